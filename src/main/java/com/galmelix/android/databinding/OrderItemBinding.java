/*
 * Fills one order row from a ResGetOrderList record. Order number, attributes, price, quantity,
 * creation time, total and status go into text views, and the isShowPay flag chooses which of two
 * areas is visible. setBean stores the record and sets dirty bit 0x1, invalidateAll sets 0x4, and
 * both schedule a rebind. executeBindings takes and clears the bits under the instance lock and,
 * if either bit is set, reads every getter once and writes every bound view. The image, name view
 * and two buttons are exposed as fields, but nothing here writes to them. The static inflate and
 * bind methods wrap a view from the order_item layout.
 */
package com.galmelix.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetOrderList;
import com.galmelix.android.widget.MTextView;

public class OrderItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views in slots 10 to 13 are found by layout id, after the tagged slots 0 to 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 10);
        sViewsWithIds.put(R.id.goodsName, 11);
        sViewsWithIds.put(R.id.cancelBtn, 12);
        sViewsWithIds.put(R.id.confirmBtn, 13);
    }
    /**
     * These four id-only views are public for callers; the binding pass never touches them.
     */
    public final Button cancelBtn;
    public final Button confirmBtn;
    public final MTextView goodsName;
    public final android.widget.ImageView img;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.view.View mboundView8;
    private final android.widget.RelativeLayout mboundView9;
    public final TextView payStatusTv;
    /**
     * The only bound variable; everything the row shows is read from it during executeBindings.
     */
    private ResGetOrderList mBean;

    /**
     * Pending bits: 0x1 for a new bean and 0x4 for a full refresh, tested together as 0x5. The
     * constructor's invalidateAll turns this initial all-ones value into 0x4.
     */
    private long mDirtyFlags = -1;
    public OrderItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots; each cast below must match the view type at that slot in the layout, or
        // construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.cancelBtn = (Button) bindings[12];
        this.confirmBtn = (Button) bindings[13];
        this.goodsName = (MTextView) bindings[11];
        this.img = (android.widget.ImageView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags of the views found by binding tag are cleared as they are captured; the id-only
        // button, name and image views are not cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.payStatusTv = (TextView) bindings[2];
        this.payStatusTv.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with no bean set yet, the texts are cleared and the visibility
        // rule is applied with isShowPay as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with 0x4, which the 0x5 mask still catches, so the next pass
                // re-reads the current bean.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from a setBean or invalidateAll until executeBindings resets the
                // flags.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2: {
                // Variable id 2 is the order record; a value of any other type fails this cast.
                setBean((ResGetOrderList) variable);
                return true;
            }
            case 8: {
                // accepted, but nothing is bound to it
                return true;
            }
            default: {
                variableSet = false;
            }
        }
        // False signals an id that this layout does not declare.
        return variableSet;
    }

    public void setGood(com.galmelix.android.bean.ResGetOrderList.GoodsEntity Good) {
    }
    public com.galmelix.android.bean.ResGetOrderList.GoodsEntity getGood() {
        return null;
    }

    public void setBean(ResGetOrderList Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // ORing keeps a pending full refresh, so after construction and setBean the flags read
            // 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // This only schedules the work; the views update when executeBindings next runs.
        super.requestRebind();
    }
    public ResGetOrderList getBean() {
        return mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bean property is observed, so changing the record after setBean leaves the row stale
        // until setBean or invalidateAll is called.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock lets a setBean that arrives mid-pass set a new
            // bit and get its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanIsShowPay = false;
        int beanShowPayIsShowPayVISIBLE = 0;
        int beanIsShowPayisShowPayGONEVie = 0;
        java.lang.String beanTotal = null;
        java.lang.String beanStatus = null;
        java.lang.String beanOrder_no = null;
        java.lang.String beanPrice = null;
        java.lang.String beanAttrsStr = null;
        java.lang.String beanCreate_time = null;
        com.galmelix.android.bean.ResGetOrderList bean = mBean;
        java.lang.String beanNum = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null bean leaves every string null and isShowPay false, so the texts clear and
                // mboundView8 is the area shown.
                if (bean != null) {
                    // read bean.isShowPay
                    beanIsShowPay = bean.isShowPay();
                    // read bean.Total
                    beanTotal = bean.getTotal();
                    // read bean.status
                    beanStatus = bean.getStatus();
                    // read bean.order_no
                    beanOrder_no = bean.getOrder_no();
                    // read bean.price
                    beanPrice = bean.getPrice();
                    // read bean.AttrsStr
                    beanAttrsStr = bean.getAttrsStr();
                    // read bean.create_time
                    beanCreate_time = bean.getCreate_time();
                    // read bean.num
                    beanNum = bean.getNum();
                }


                if (beanIsShowPay) {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }

                // bean.isShowPay ? View.VISIBLE : View.GONE
                beanShowPayIsShowPayVISIBLE = ((beanIsShowPay) ? (View.VISIBLE) : (View.GONE));
                // bean.isShowPay ? View.GONE : View.VISIBLE
                beanIsShowPayisShowPayGONEVie = ((beanIsShowPay) ? (View.GONE) : (View.VISIBLE));
        }
        // The writes use the same 0x5 test as the reads, so views change only when the bean was
        // replaced or a full refresh was requested.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanOrder_no);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanAttrsStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanCreate_time);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, beanTotal);
            // Example: isShowPay true makes mboundView8 GONE and mboundView9 VISIBLE; false does
            // the reverse, so exactly one of the two areas is visible.
            this.mboundView8.setVisibility(beanIsShowPayisShowPayGONEVie);
            this.mboundView9.setVisibility(beanShowPayIsShowPayVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payStatusTv, beanStatus);
        }
    }
    public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, the library inflates the layout against root, follows attachToRoot, and
        // returns the binding it creates.
        return (OrderItemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.galmelix.android.R.layout.order_item, root, attachToRoot, bindingComponent);
    }
    public static OrderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag in bind.
        return bind(inflater.inflate(com.galmelix.android.R.layout.order_item, null, false), bindingComponent);
    }
    public static OrderItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent){
        // only views inflated from this layout carry the expected tag
        if (!"layout/order_item_0".equals(view.getTag())) {
            // Reached for views from another layout or with no tag; calling equals on the literal
            // avoids a NullPointerException on a null tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderItemBinding(bindingComponent, view);
    }
}
