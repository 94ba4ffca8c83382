/*
 * Fills a customs-clearance form from one object: a status text plus name and id-number edit
 * fields. setBean stores the object, sets a dirty bit and schedules a rebind. executeBindings then
 * copies the three strings into the views. The binding only writes into the edit fields; nothing
 * here reads typed text back into the object. The image views and containers for the front and
 * back of the id card have no bound values and are exposed as public fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.UserPostCleanBean;

public class ActivityPostCustomClearanceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 7 hold the id-card containers and images. Slots 0 to 3 hold the root, status,
     * name and id number.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_front_ll, 4);
        sViewsWithIds.put(R.id.id_front, 5);
        sViewsWithIds.put(R.id.id_back_ll, 6);
        sViewsWithIds.put(R.id.id_back, 7);
    }

    public final ImageView idBack;
    public final LinearLayout idBackLl;
    public final ImageView idFront;
    public final LinearLayout idFrontLl;
    public final EditText idNumber;
    public final EditText name;
    public final TextView status;
    private final LinearLayout mboundView0;
    private UserPostCleanBean mBean;
    /**
     * Bit 0x1 means the bean changed and 0x2 means a full refresh. The initial -1 marks everything
     * pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityPostCustomClearanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, one per view that has a marker tag or an id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.idBack = (ImageView) bindings[7];
        this.idBackLl = (LinearLayout) bindings[6];
        this.idFront = (ImageView) bindings[5];
        this.idFrontLl = (LinearLayout) bindings[4];
        this.idNumber = (EditText) bindings[3];
        // Clears the marker tag so the view's tag is free. The same applies to the other bound
        // views.
        this.idNumber.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (EditText) bindings[2];
        this.name.setTag(null);
        this.status = (TextView) bindings[1];
        this.status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 falls inside the single mask 0x3, so all three views are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 2 is known. Any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setBean((UserPostCleanBean) variable);
                return true;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field change events never trigger a rebind.
        return false;
    }

    /**
     * Sets bit 0x1 and notifies with id 2. Passing null clears all three views on the next pass.
     */
    public void setBean(UserPostCleanBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public UserPostCleanBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear happen under one lock so bits set by a concurrent setBean survive for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameBean = null;
        java.lang.String statusDesBean = null;
        java.lang.String idNumberBean = null;
        com.galmelix.android.bean.UserPostCleanBean bean = mBean;

        // One group covers both bits. Any change rewrites status, name and id number together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three strings null.
                if (bean != null) {
                    // read bean.name
                    nameBean = bean.getName();
                    // read bean.statusDes
                    statusDesBean = bean.getStatusDes();
                    // read bean.id_number
                    idNumberBean = bean.getId_number();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Replaces any text the user has typed whenever the bean or a full refresh is applied.
            // Equal text is skipped.
            TextViewBindingAdapter.setText(this.idNumber, idNumberBean);
            TextViewBindingAdapter.setText(this.name, nameBean);
            TextViewBindingAdapter.setText(this.status, statusDesBean);
        }
    }

    public static ActivityPostCustomClearanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPostCustomClearanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates activity_post_custom_clearance with the given component, attaching to root only
        // when attachToRoot is true.
        return (ActivityPostCustomClearanceBinding)DataBindingUtil.<ActivityPostCustomClearanceBinding>inflate(inflater, com.galmelix.android.R.layout.activity_post_custom_clearance, root, attachToRoot, bindingComponent);
    }
    public static ActivityPostCustomClearanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPostCustomClearanceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check.
        return bind(inflater.inflate(com.galmelix.android.R.layout.activity_post_custom_clearance, null, false), bindingComponent);
    }
    public static ActivityPostCustomClearanceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPostCustomClearanceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout passes. Any other tag, or a null tag, throws with the tag
        // that was found in the message.
        if (!"layout/activity_post_custom_clearance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPostCustomClearanceBinding(bindingComponent, view);
    }
}
