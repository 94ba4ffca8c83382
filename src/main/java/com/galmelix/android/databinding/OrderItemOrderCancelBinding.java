/*
 * Binds one order row of the order_item_order_cancel layout to an order entry (bean) and its goods
 * entry (good) by copying their string getters into text views. Each setter stores its value, sets
 * its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object's lock, then reads and writes only the views whose bits are set.
 * setVariable sets the same two variables by numeric id, and the static inflate and bind factories
 * build instances; bind rejects a root view whose tag does not name this layout.
 */
package com.galmelix.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galmelix.android.R;

public class OrderItemOrderCancelBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the bindings slot for views found by resource id. Here only img is found this way, in
     * slot 9, after slots 0 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img, 9);
    }
    // views
    public final android.widget.TextView goodsName;
    public final android.widget.ImageView img;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    public final android.widget.TextView payStatusTv;
    // variables
    private com.galmelix.android.bean.ResGetOrder.ListEntity mBean;
    private com.galmelix.android.bean.ResGetOrder.ListEntity.GoodsEntity mGood;

    public OrderItemOrderCancelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 10 slots, indices 0 to 9. Each cast below depends on the layout putting
        // that view type at that index, so a changed layout needs matching indices here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.goodsName = (android.widget.TextView) bindings[3];
        // The tag is cleared once the view is captured. img, found by id, is left as it is.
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
        this.payStatusTv = (android.widget.TextView) bindings[2];
        this.payStatusTv.setTag(null);
        // Marks the root as belonging to this binding, then invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 is the "everything" bit. It matches both masks in
                // executeBindings (0x5 and 0x6), so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids 2 and 8 are the same ids the setters pass to notifyPropertyChanged. A value of
            // the wrong type throws ClassCastException from the cast here.
            if (2 == variableId) {
                setBean((com.galmelix.android.bean.ResGetOrder.ListEntity) variable);
            }
            else if (8 == variableId) {
                setGood((com.galmelix.android.bean.ResGetOrder.ListEntity.GoodsEntity) variable);
            }
            else {
                // An unknown id leaves both variables as they were and returns false, so the
                // caller can tell that nothing was bound.
                variableSet = false;
            }
            return variableSet;
    }

    public void setBean(com.galmelix.android.bean.ResGetOrder.ListEntity bean) {
        this.mBean = bean;
        synchronized(this) {
            // Bit 0x1 marks bean as changed. It is OR-ed in so a pending change to good is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that bean changed, then schedules executeBindings rather than
        // updating views at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.galmelix.android.bean.ResGetOrder.ListEntity getBean() {
        return mBean;
    }
    public void setGood(com.galmelix.android.bean.ResGetOrder.ListEntity.GoodsEntity good) {
        this.mGood = good;
        synchronized(this) {
            // Bit 0x2 marks good as changed, for the 0x6 mask in executeBindings.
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
        // Copies and zeroes the flags in one locked step. A setter called while binding runs then
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanOrderNoStrBean = null;
        java.lang.String beanStatus = null;
        java.lang.String beanPrice = null;
        java.lang.String beanAttrsStr = null;
        java.lang.String beanCreateTime = null;
        // The variables are read into locals once, so every view in this pass comes from the same
        // objects even if a setter runs meanwhile.
        com.galmelix.android.bean.ResGetOrder.ListEntity Bean = mBean;
        java.lang.String goodName = null;
        java.lang.String beanNumStr = null;
        java.lang.String beanTotalStr = null;
        com.galmelix.android.bean.ResGetOrder.ListEntity.GoodsEntity Good = mGood;

        // 0x5 is bean (0x1) or invalidateAll (0x4). After only setGood, the flags are 0x2, 0x2 &
        // 0x5 = 0, and the bean getters are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean, every bean string stays null and that null is passed on to the
                // views below.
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
            // goodsName gets null when good is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, goodName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Same mask as the read block above, so views are written only when their values were
            // just recomputed.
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
        // The superclass was given 0 observed fields, so no field change is ever reported here.
        return false;
    }

    public static OrderItemOrderCancelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderItemOrderCancelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which attaches the view to root when attachToRoot is true.
        return (OrderItemOrderCancelBinding)android.databinding.DataBindingUtil.<OrderItemOrderCancelBinding>inflate(inflater, com.galmelix.android.R.layout.order_item_order_cancel, root, attachToRoot, bindingComponent);
    }
    public static OrderItemOrderCancelBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderItemOrderCancelBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the same tag check in bind.
        return bind(inflater.inflate(com.galmelix.android.R.layout.order_item_order_cancel, null, false), bindingComponent);
    }
    public static OrderItemOrderCancelBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderItemOrderCancelBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The inflated root carries this tag. Any other view, including an untagged one, fails
        // here.
        if (!"layout/order_item_order_cancel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderItemOrderCancelBinding(bindingComponent, view);
    }
				/**
				 * Field initializers run after super() and before the constructor body. So the -1
				 * (all bits set) is replaced by 0x4 when the constructor calls invalidateAll.
				 */
				private long mDirtyFlags = -1L;
}
