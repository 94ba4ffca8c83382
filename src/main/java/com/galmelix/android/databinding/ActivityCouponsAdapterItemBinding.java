/*
 * Fills one coupon list row from a CouponsBean: description, price and validity text, plus an
 * image that is hidden when the coupon can be used. The constructor looks up the five views by
 * binding tag and requests a first pass. setBean and invalidateAll set bits in mDirtyFlags and
 * schedule a rebind. executeBindings reads the bean and writes every view whenever either bit is
 * set. Static inflate and bind methods build instances, and bind refuses any root whose tag does
 * not belong to this layout.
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

import com.galmelix.android.bean.CouponsBean;

public class ActivityCouponsAdapterItemBinding extends ViewDataBinding {

    public final TextView conpousDes;
    private CouponsBean mBean;
    private final LinearLayout rootLayout;
    private final TextView priceText;
    private final TextView validText;
    private final ImageView canUseImage;
    /**
     * Bit 0x1 marks a new bean and 0x2 a full invalidation. The initial -1 is replaced by 2 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found through its binding tag, and none by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public ActivityCouponsAdapterItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 the price, 2 the description, 3 the validity text and 4 the
        // image; each one has its tag cleared after the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.conpousDes = (TextView) bindings[2];
        this.conpousDes.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[1];
        this.priceText.setTag(null);
        this.validText = (TextView) bindings[3];
        this.validText.setTag(null);
        this.canUseImage = (ImageView) bindings[4];
        this.canUseImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which the 0x3 mask in executeBindings catches, so every view is
                // rewritten on the next pass.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed every pending bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 2 is handled and other ids report false. A value that is not a CouponsBean
            // throws a ClassCastException on the cast.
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
        // Listeners for property 2 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public CouponsBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a bean set mid-pass re-marks its bit and
            // is bound on a later pass.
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

                // A null bean leaves the strings null and beanCanUse false, so the image ends up
                // VISIBLE.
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
            // Example: canUse true gives View.GONE and hides the image; canUse false, or a null
            // bean, gives View.VISIBLE.
            this.canUseImage.setVisibility(beanCanUseGONEViewVI);
        }
    }
    public static ActivityCouponsAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCouponsAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCouponsAdapterItemBinding>inflate(inflater, com.galmelix.android.R.layout.activity_coupons_adapter_item, root, attachToRoot, bindingComponent);
    }
    public static ActivityCouponsAdapterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCouponsAdapterItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and passes the root to bind for the tag check.
        return bind(inflater.inflate(com.galmelix.android.R.layout.activity_coupons_adapter_item, null, false), bindingComponent);
    }
    public static ActivityCouponsAdapterItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCouponsAdapterItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged as variant 0 of activity_coupons_adapter_item, and otherwise
        // throws with the tag it found.
        if (!"layout/activity_coupons_adapter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponsAdapterItemBinding(bindingComponent, view);
    }
}
