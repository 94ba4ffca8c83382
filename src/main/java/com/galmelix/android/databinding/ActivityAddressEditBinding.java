/*
 * Binds an AddressBean to five EditText fields of the address edit layout, copying the bean's
 * name, phone, postcode, address and addr values into them. The constructor finds the views once,
 * mostly by binding tag and one by resource id, and keeps them as fields. setBean and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes the values into the views. Instances come from the
 * static inflate and bind methods, and bind first checks the root view's tag.
 */
package com.galmelix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galmelix.android.R;
import com.galmelix.android.bean.AddressBean;

public class ActivityAddressEditBinding extends ViewDataBinding {

    public final EditText addrEdt;
    public final EditText nameEdt;
    public final EditText pcaEdt;
    public final EditText phoneEdt;
    public final EditText postCodeEdt;
    public final LinearLayout postCustomClearanceId;
    private AddressBean mBean;
    private final LinearLayout rootLayout;
    /**
     * Pending-change bits: 0x1 means the bean was replaced and 0x2 means everything must be
     * redone. It starts at -1, with every bit set, and the constructor's invalidateAll call resets
     * it to 2.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached by resource id rather than by a binding tag, mapped to their slot in the
     * bindings array; here there is only the clearance layout, at slot 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.post_custom_clearance_id, 6);
    }

    public ActivityAddressEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 to 5 are the edit fields and 6 is the id-mapped layout.
        // Tagged views get setTag(null) below to clear their binding tags; the id-mapped layout is
        // left as it is.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addrEdt = (EditText) bindings[4];
        this.addrEdt.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdt = (EditText) bindings[1];
        this.nameEdt.setTag(null);
        this.pcaEdt = (EditText) bindings[3];
        this.pcaEdt.setTag(null);
        this.phoneEdt = (EditText) bindings[2];
        this.phoneEdt.setTag(null);
        this.postCodeEdt = (EditText) bindings[5];
        this.postCodeEdt.setTag(null);
        this.postCustomClearanceId = (LinearLayout) bindings[6];
        setRootTag(root);
        // Marks everything dirty, so the first pass writes whatever the bean holds; the bean is
        // still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bits rather than ORing them in; 2 falls inside the 0x3 mask that
                // executeBindings tests, so the next pass rewrites every field.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the 0x2 from invalidateAll, means a binding pass has
            // not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 2, the bean, is accepted, and any other id returns false. A value
            // that is not an AddressBean fails the cast with a ClassCastException.
            if (2 == variableId) {
                setBean((AddressBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setBean(AddressBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-2 listeners first, then schedules the rebind that reads the new bean.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public AddressBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setBean arriving during this pass sets its bit
            // again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        java.lang.String beanPhone = null;
        java.lang.String beanPostcode = null;
        com.galmelix.android.bean.AddressBean Bean = mBean;
        java.lang.String beanAddress = null;
        java.lang.String beanAddr = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every local stays null, and null is passed to all five fields.
                if (Bean != null) {
                    // read bean.name
                    beanName = Bean.getName();
                    // read bean.phone
                    beanPhone = Bean.getPhone();
                    // read bean.postcode
                    beanPostcode = Bean.getPostcode();
                    // read bean.address
                    beanAddress = Bean.getAddress();
                    // read bean.addr
                    beanAddr = Bean.getAddr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // addrEdt shows getAddr() while pcaEdt shows getAddress().
            TextViewBindingAdapter.setText(this.addrEdt, beanAddr);
            TextViewBindingAdapter.setText(this.nameEdt, beanName);
            TextViewBindingAdapter.setText(this.pcaEdt, beanAddress);
            TextViewBindingAdapter.setText(this.phoneEdt, beanPhone);
            TextViewBindingAdapter.setText(this.postCodeEdt, beanPostcode);
        }
    }
    public static ActivityAddressEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload lets a caller supply its
        // own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddressEditBinding>inflate(inflater, com.galmelix.android.R.layout.activity_address_edit, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddressEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressEditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nowhere; bind then checks the root tag.
        return bind(inflater.inflate(com.galmelix.android.R.layout.activity_address_edit, null, false), bindingComponent);
    }
    public static ActivityAddressEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag for variant 0 of activity_address_edit; any other view,
        // including one with no tag, throws with the tag it found.
        if (!"layout/activity_address_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressEditBinding(bindingComponent, view);
    }
}
