/*
 * Binds one address entry to an item view. setBean stores the bean and marks it dirty, and
 * requestRebind schedules executeBindings. That pass copies the name, phone, id-card string,
 * detail address and default flag onto the views. The dirty-flag word is shared between the
 * setters and the binding pass, so every read and write of it happens under the instance lock. The
 * static inflate and bind helpers build the binding from a view whose root tag matches this
 * layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.AddressBean;

public class AddressItemSelectBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only selecImg is looked up by id, at slot 7; slots 0 to 6 are found from the binding tags
     * placed in the layout.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView addressTextView;
    public final ImageView defaultImg;
    private AddressBean mBean;
    /**
     * Bit 1 means the bean changed and bit 2 means everything was invalidated; starting at -1
     * keeps every bit set until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView nameTextView;
    public final TextView phoneTextView;
    public final TextView postIdTextView;
    public final ImageView selecImg;
    public final TextView setDefault;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selecImg, 7);
    }

    public AddressItemSelectBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Eight slots, one per view; the casts below rely on the slot order fixed by sViewsWithIds
        // and the layout tags.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addressTextView = (TextView)bindings[4];
        // Clearing the tag drops the marker that mapBindings used to find this view.
        this.addressTextView.setTag(null);
        this.defaultImg = (ImageView)bindings[6];
        this.defaultImg.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextView = (TextView)bindings[1];
        this.nameTextView.setTag(null);
        this.phoneTextView = (TextView)bindings[2];
        this.phoneTextView.setTag(null);
        this.postIdTextView = (TextView)bindings[5];
        this.postIdTextView.setTag(null);
        // selecImg is found by id rather than by tag, so it has no binding tag to clear.
        this.selecImg = (ImageView)bindings[7];
        this.setDefault = (TextView)bindings[3];
        this.setDefault.setTag(null);
        setRootTag(root);
        // Ensures a first binding pass even if setBean is never called; with a null bean the texts
        // are set from null values and only setDefault is shown.
        invalidateAll();
    }

    public void invalidateAll()
    {
        synchronized (this){
            // Replaces the flags rather than ORing them; 2 still falls inside the mask 3 that
            // executeBindings tests, so a full refresh follows.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings()
    {
        synchronized (this){
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only id 2 is accepted; a value that is not an AddressBean fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)
    {
        boolean handled;
        switch(variableId){
            case 2:
                setBean((AddressBean)variable);
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public void setBean(AddressBean Bean)
    {
        this.mBean = Bean;
        synchronized (this){
            // ORing keeps an invalidateAll bit that is still pending.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public AddressBean getBean()
    {
        return this.mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being wiped.
        synchronized (this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String nameBean = null;
        String phoneBean = null;
        int isDefaultBeanVISIBLE = 0;
        String idCardStrBean = null;
        AddressBean bean = this.mBean;
        String addressDetailBean = null;
        int isDefaultBeanGONEVie = 0;
        boolean isDefaultBean = false;
        // Mask 3 covers both the bean bit (1) and the invalidate bit (2); for example, after
        // invalidateAll dirtyFlags is 2, 2 & 3 = 2, so the views are refreshed.
        if ((3L & dirtyFlags) != 0L){
            // A null bean leaves every string null and isDefaultBean false, so defaultImg is
            // hidden and setDefault is shown.
            if (bean != null){
                nameBean = bean.getName();
                phoneBean = bean.getPhone();
                idCardStrBean = bean.getId_card_str();
                addressDetailBean = bean.getAddressDetail();
                isDefaultBean = bean.isDefault();
            }

            if ((3L & dirtyFlags) != 0L){
                if (isDefaultBean){
                    dirtyFlags |= 8L | 0x20L;
                }else{
                    dirtyFlags |= 4L | 0x10L;
                }
            }
            // defaultImg shows only for the default address, and setDefault shows only for the
            // others.
            if (isDefaultBean){
                isDefaultBeanVISIBLE = View.VISIBLE;
            }else{
                isDefaultBeanVISIBLE = View.GONE;
            }
            if (isDefaultBean){
                isDefaultBeanGONEVie = View.GONE;
            }else{
                isDefaultBeanGONEVie = View.VISIBLE;
            }

        }

        if ((dirtyFlags & 3L) != 0L){
            TextViewBindingAdapter.setText(this.addressTextView, addressDetailBean);
            this.defaultImg.setVisibility(isDefaultBeanVISIBLE);
            TextViewBindingAdapter.setText(this.nameTextView, nameBean);
            TextViewBindingAdapter.setText(this.phoneTextView, phoneBean);
            TextViewBindingAdapter.setText(this.postIdTextView, idCardStrBean);
            this.setDefault.setVisibility(isDefaultBeanGONEVie);
        }
    }

    public static AddressItemSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AddressItemSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        return (AddressItemSelectBinding)DataBindingUtil.inflate(inflater, R.layout.address_item_select, root, attachToRoot, bindingComponent);
    }

    public static AddressItemSelectBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AddressItemSelectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        // Inflated with no parent and not attached, then passed through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.address_item_select, null, false), bindingComponent);
    }

    public static AddressItemSelectBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AddressItemSelectBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // The root must carry the tag this layout gives its root view; any other view, including
        // one with a null tag, throws.
        if (!"layout/address_item_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressItemSelectBinding(bindingComponent, view);
    }
}
