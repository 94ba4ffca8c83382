/*
 * Binds a CouponsBean to a selectable coupon row: description, price and validity text, and an
 * image shown only when the coupon cannot be used. The row's checkbox and root LinearLayout are
 * public fields, but the bean never writes to them. setBean and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits and updates the
 * four bound views when bit 0x1 or 0x2 is present. The static inflate and bind methods create
 * instances, and bind insists on this layout's root tag.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.CouponsBean;

public class ActivityCouponsSelectAdapterItemBinding extends ViewDataBinding {

    public final TextView conpousDes;
    public final CheckBox itemCheckbox;
    private CouponsBean mBean;
    private final TextView priceText;
    private final TextView validText;
    private final ImageView canUseImage;
    public final LinearLayout rootView;
    /**
     * 0x1 is a replaced bean and 0x2 a full invalidation. The -1 start value is overwritten with 2
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The checkbox has no binding tag, so it is located by its resource id at slot 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.itemCheckbox, 5);
    }

    public ActivityCouponsSelectAdapterItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 to 3 the texts, 4 the image and 5 the checkbox.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.conpousDes = (TextView) bindings[2];
        this.conpousDes.setTag(null);
        // Found by id, so its tag is not cleared and no binding pass writes to it.
        this.itemCheckbox = (CheckBox) bindings[5];
        this.priceText = (TextView) bindings[1];
        this.priceText.setTag(null);
        this.validText = (TextView) bindings[3];
        this.validText.setTag(null);
        this.canUseImage = (ImageView) bindings[4];
        this.canUseImage.setTag(null);
        // The root layout is kept public, unlike the other bound views.
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 lies inside the 0x3 mask, forcing all bound views to be rewritten.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any dirty bit remains unconsumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 2 is the only variable; any other id returns false, and a value of the wrong type
            // fails the CouponsBean cast.
            if (2 == variableId) {
                setBean((CouponsBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setBean(CouponsBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 2 and then schedules the rebind that picks up the new bean.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public CouponsBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always declines to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset atomically, so a setBean racing this pass sets its bit
            // again and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanDes = null;
        java.lang.String beanPriceStr = null;
        boolean beanCanUse = false;
        int beanCanUseGONEViewVI = 0;
        java.lang.String beanValidStr = null;
        com.galmelix.android.bean.CouponsBean Bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean all strings stay null and beanCanUse stays false.
                if (Bean != null) {
                    // read bean.des
                    beanDes = Bean.getDes();
                    // read bean.priceStr
                    beanPriceStr = Bean.getPriceStr();
                    // read bean.canUse
                    beanCanUse = Bean.isCanUse();
                    // read bean.validStr
                    beanValidStr = Bean.getValidStr();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(beanCanUse) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read beanCanUse ? View.GONE : View.VISIBLE
                    beanCanUseGONEViewVI = ((beanCanUse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.conpousDes, beanDes);
            TextViewBindingAdapter.setText(this.priceText, beanPriceStr);
            TextViewBindingAdapter.setText(this.validText, beanValidStr);
            // Example: a coupon with canUse true hides the image with View.GONE; canUse false or a
            // null bean leaves it VISIBLE.
            this.canUseImage.setVisibility(beanCanUseGONEViewVI);
        }
    }
    public static ActivityCouponsSelectAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCouponsSelectAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCouponsSelectAdapterItemBinding>inflate(inflater, com.galmelix.android.R.layout.activity_coupons_select_adapter_item, root, attachToRoot, bindingComponent);
    }
    public static ActivityCouponsSelectAdapterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCouponsSelectAdapterItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and not attached; bind validates its root tag.
        return bind(inflater.inflate(com.galmelix.android.R.layout.activity_coupons_select_adapter_item, null, false), bindingComponent);
    }
    public static ActivityCouponsSelectAdapterItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCouponsSelectAdapterItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the variant-0 tag of activity_coupons_select_adapter_item, and any
        // other tag, or a missing one, throws.
        if (!"layout/activity_coupons_select_adapter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponsSelectAdapterItemBinding(bindingComponent, view);
    }
}
