/*
 * Binds one ResGetGoods record onto a list row: its intro, name, prices and discount go into text
 * views, and its remain flag sets whether an image is shown. setBean stores the record, sets dirty
 * bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x4. executeBindings later takes
 * and clears those bits under the instance lock and, if either is set, reads every getter once and
 * writes every bound view. The static inflate and bind methods wrap a view from the
 * myorder_adapter_item layout, and the constructor captures the views and schedules the first
 * bind. The dirty-flag field is the only state that the setters share with the binding pass.
 */
package com.galmelix.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetGoods;

public class MyorderAdapterItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array for views that have no binding tag; slots 8
     * to 11 are filled this way, after the tagged slots 0 to 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo, 8);
        sViewsWithIds.put(R.id.ll, 9);
        sViewsWithIds.put(R.id.discount, 10);
        sViewsWithIds.put(R.id.logo, 11);
    }
    public final TextView des;
    public final android.widget.LinearLayout discount;
    public final android.widget.LinearLayout ll;
    public final android.widget.ImageView logo;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView6;
    public final TextView oldPrice;
    public final android.widget.ImageView photo;
    public final TextView recommadReason;
    public final TextView sellPrice;
    private ResGetGoods mBean;

    /**
     * Pending changes: 0x1 means the bean was replaced and 0x4 means a full refresh. The
     * constructor's invalidateAll replaces this initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1;
    public MyorderAdapterItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the root's view tree into a 12-slot array; each field below takes its slot, so the
        // indices must agree with the layout's tags and with the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.des = (TextView) bindings[2];
        // Each view found by its binding tag has that tag cleared once it is captured; the four
        // id-only views (photo, ll, discount, logo) are not cleared here.
        this.des.setTag(null);
        this.discount = (android.widget.LinearLayout) bindings[10];
        this.ll = (android.widget.LinearLayout) bindings[9];
        this.logo = (android.widget.ImageView) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.oldPrice = (TextView) bindings[5];
        this.oldPrice.setTag(null);
        this.photo = (android.widget.ImageView) bindings[8];
        this.recommadReason = (TextView) bindings[7];
        this.recommadReason.setTag(null);
        this.sellPrice = (TextView) bindings[4];
        this.sellPrice.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which clears every text and hides the image if no bean has
        // been set by the time it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the bits rather than ORing them, but 0x4 still falls inside the
                // 0x5 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setBean or invalidateAll until executeBindings takes the flags
            // and resets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2: {
                // Variable id 2 is the bean; a value of another type fails this cast with
                // ClassCastException instead of returning false.
                setBean((ResGetGoods) variable);
                return true;
            }
            case 16: {
                // accepted, but nothing is bound to it
                return true;
            }
            default: {
                variableSet = false;
            }
        }
        // False tells the caller that the id is not a variable of this layout.
        return variableSet;
    }

    public void setVendor(com.galmelix.android.bean.VenderBean Vendor) {
    }
    public com.galmelix.android.bean.VenderBean getVendor() {
        return null;
    }

    public void setBean(ResGetGoods Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // ORing keeps any pending 0x4 refresh, so after construction plus setBean the flags
            // read 0x4 | 0x1 = 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // This only schedules the work; the views change when executeBindings runs, so a view read
        // right after setBean still holds its old text.
        super.requestRebind();
    }
    public ResGetGoods getBean() {
        return mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bean property is observed, so editing the bean after setBean leaves the row stale
        // until setBean or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setBean that arrives during this pass
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanIntro = null;
        int BeanIsRemainVISIBLEV = 0;
        java.lang.String beanName = null;
        java.lang.String beanPrice = null;
        java.lang.String beanMarket_price = null;
        boolean beanIsRemain = false;
        com.galmelix.android.bean.ResGetGoods bean = mBean;
        java.lang.String beanDiscount = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null bean every string stays null and isRemain stays false, so all texts
                // are cleared and the image is hidden.
                if (bean != null) {
                    // read bean.intro
                    beanIntro = bean.getIntro();
                    // read bean.Name
                    beanName = bean.getName();
                    // read bean.price
                    beanPrice = bean.getPrice();
                    // read bean.market_price
                    beanMarket_price = bean.getMarket_price();
                    // read bean.discount
                    beanDiscount = bean.getDiscount();
                    // read bean.isRemain
                    beanIsRemain = bean.isRemain();
                }


                if (beanIsRemain) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // Example: isRemain true gives View.VISIBLE for mboundView1; false gives
                // View.GONE, so the image takes no layout space.
                BeanIsRemainVISIBLEV = ((beanIsRemain) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.des, beanName);
            this.mboundView1.setVisibility(BeanIsRemainVISIBLEV);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanDiscount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanIntro);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oldPrice, beanMarket_price);
            // The intro is written into both mboundView6 and recommadReason.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.recommadReason, beanIntro);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sellPrice, beanPrice);
        }
    }
    public static MyorderAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyorderAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, the library inflates the layout against root, follows attachToRoot, and
        // returns the binding it creates.
        return (MyorderAdapterItemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.galmelix.android.R.layout.myorder_adapter_item, root, attachToRoot, bindingComponent);
    }
    public static MyorderAdapterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyorderAdapterItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent the view is inflated detached, then passed through bind, which checks its
        // tag.
        return bind(inflater.inflate(com.galmelix.android.R.layout.myorder_adapter_item, null, false), bindingComponent);
    }
    public static MyorderAdapterItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyorderAdapterItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent){
        // only views inflated from this layout carry the expected tag
        if (!"layout/myorder_adapter_item_0".equals(view.getTag())) {
            // Calling equals on the string literal means a view with a null tag is rejected by
            // this exception instead of throwing NullPointerException.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyorderAdapterItemBinding(bindingComponent, view);
    }
}
