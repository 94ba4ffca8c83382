/*
 * Binds one unpaid-order row of the order_item_unpay layout to an order entry (bean) and its goods
 * entry (good), copying their string getters into text views. The two buttons, the payRL container
 * and img are found by id and exposed as public fields, with no bound data, so outside code can
 * reach them directly. Setters mark per-variable bits in mDirtyFlags and request a rebind.
 * executeBindings clears those bits under lock and rewrites only the matching views. The static
 * inflate and bind factories build instances, and bind rejects a root whose tag names another
 * layout.
 */
package com.galmelix.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galmelix.android.R;

public class OrderItemUnpayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Four views are found by resource id, into slots 9 to 12, after the data-bound slots 0 to
        // 8.
        sViewsWithIds.put(R.id.img, 9);
        sViewsWithIds.put(R.id.payRL, 10);
        sViewsWithIds.put(R.id.cancelBtn, 11);
        sViewsWithIds.put(R.id.confirmBtn, 12);
    }
    // views
    public final android.widget.Button cancelBtn;
    public final android.widget.Button confirmBtn;
    public final android.widget.TextView goodsName;
    public final android.widget.ImageView img;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    public final android.widget.RelativeLayout payRL;
    public final android.widget.TextView payStatusTv;
    // variables
    private com.galmelix.android.bean.ResGetOrder.ListEntity mBean;
    private com.galmelix.android.bean.ResGetOrder.ListEntity.GoodsEntity mGood;

    public OrderItemUnpayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots, indices 0 to 12. The Button and RelativeLayout casts below depend on those
        // views being at indices 11, 12 and 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cancelBtn = (android.widget.Button) bindings[11];
        // Like img and payRL, the buttons keep their tags, because only views found through
        // binding tags have them cleared.
        this.confirmBtn = (android.widget.Button) bindings[12];
        this.goodsName = (android.widget.TextView) bindings[3];
        this.goodsName.setTag(null);
        this.img = (android.widget.ImageView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.payRL = (android.widget.RelativeLayout) bindings[10];
        this.payStatusTv = (android.widget.TextView) bindings[2];
        this.payStatusTv.setTag(null);
        setRootTag(root);
        // Schedules the first full bind right after the views are captured.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks below (0x5 and 0x6), so a full rebind rewrites every text
                // view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // The ids match those passed to notifyPropertyChanged in setBean and setGood.
            if (2 == variableId) {
                setBean((com.galmelix.android.bean.ResGetOrder.ListEntity) variable);
            }
            else if (8 == variableId) {
                setGood((com.galmelix.android.bean.ResGetOrder.ListEntity.GoodsEntity) variable);
            }
            else {
                // Returns false so that generic callers know this layout does not use that
                // variable.
                variableSet = false;
            }
            return variableSet;
    }

    public void setBean(com.galmelix.android.bean.ResGetOrder.ListEntity bean) {
        this.mBean = bean;
        synchronized(this) {
            // OR-ing in the bit keeps a change to good that has not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.galmelix.android.bean.ResGetOrder.ListEntity getBean() {
        return mBean;
    }
    public void setGood(com.galmelix.android.bean.ResGetOrder.ListEntity.GoodsEntity good) {
        this.mGood = good;
        synchronized(this) {
            // Bit 0x2 marks good, for the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public com.galmelix.android.bean.ResGetOrder.ListEntity.GoodsEntity getGood() {
        return mGood;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock keeps a setter from losing its bit
            // between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanOrderNoStrBean = null;
        java.lang.String beanStatus = null;
        java.lang.String beanPrice = null;
        java.lang.String beanAttrsStr = null;
        java.lang.String beanCreateTime = null;
        com.galmelix.android.bean.ResGetOrder.ListEntity Bean = mBean;
        java.lang.String goodName = null;
        java.lang.String beanNumStr = null;
        java.lang.String beanTotalStr = null;
        // Both variables are read into locals once, so this pass uses a single, consistent pair.
        com.galmelix.android.bean.ResGetOrder.ListEntity.GoodsEntity Good = mGood;

        // 0x5 is bean (0x1) or invalidateAll (0x4). After only setGood, the flags are 0x2, 0x2 &
        // 0x5 = 0, and the bean views are not touched.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves all seven strings null, and those nulls are what the bean
                // views receive.
                if (Bean != null) {
                    // read bean.orderNoStr
                    beanOrderNoStrBean = Bean.getOrder_noStr();
                    // read bean.status
                    beanStatus = Bean.getStatus();
                    // read bean.price
                    beanPrice = Bean.getPrice();
                    // read bean.attrsStr
                    beanAttrsStr = Bean.getAttrsStr();
                    // read bean.createTime
                    beanCreateTime = Bean.getCreate_time();
                    // read bean.numStr
                    beanNumStr = Bean.getNumStr();
                    // read bean.totalStr
                    beanTotalStr = Bean.getTotalStr();
                }
        }
        // 0x6 is good (0x2) or invalidateAll (0x4).
        if ((dirtyFlags & 0x6L) != 0) {


                if (Good != null) {
                    // read Good.name
                    goodName = Good.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, goodName);
        }
        // The write mask equals the read mask, so a view is only given a value computed in this
        // same pass.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanOrderNoStrBean);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanAttrsStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanNumStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, beanCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, beanTotalStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payStatusTv, beanStatus);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so no field changes can come in.
        return false;
    }

    public static OrderItemUnpayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderItemUnpayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates order_item_unpay and returns its binding, attaching the view to
        // root when attachToRoot is true.
        return (OrderItemUnpayBinding)android.databinding.DataBindingUtil.<OrderItemUnpayBinding>inflate(inflater, com.galmelix.android.R.layout.order_item_unpay, root, attachToRoot, bindingComponent);
    }
    public static OrderItemUnpayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderItemUnpayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and sends the view through bind for the tag check.
        return bind(inflater.inflate(com.galmelix.android.R.layout.order_item_unpay, null, false), bindingComponent);
    }
    public static OrderItemUnpayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderItemUnpayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must name this layout exactly. A missing tag or another layout's tag throws
        // before the constructor runs.
        if (!"layout/order_item_unpay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderItemUnpayBinding(bindingComponent, view);
    }
				/**
				 * Holds -1 only until the constructor body runs, where invalidateAll sets it to
				 * 0x4.
				 */
				private long mDirtyFlags = -1L;
}
