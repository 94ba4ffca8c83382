/*
 * Binds one shipped-order row of the order_item_send_good layout to three variables: an order
 * entry (bean), its goods entry (good) and one logistics entry. bean fills text views and sets
 * whether a LinearLayout is visible. good fills the goods name, and the logistics entry fills two
 * more text views. Each setter sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings clears the bits under lock and rewrites only the view groups whose masks match.
 * setVariable and the static inflate and bind factories work as in the other order-item bindings.
 */
package com.galmelix.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galmelix.android.R;

public class OrderItemSendGoodBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // img is found by resource id into slot 12; slots 0 to 11 hold the views with data.
        sViewsWithIds.put(R.id.img, 12);
    }
    // views
    public final android.widget.TextView goodsName;
    public final android.widget.ImageView img;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    public final android.widget.TextView payStatusTv;
    // variables
    private com.galmelix.android.bean.ResGetOrder.ListEntity mBean;
    private com.galmelix.android.bean.ResGetOrder.ListEntity.GoodsEntity mGood;
    private com.galmelix.android.bean.ResGetOrderDetail.LogisticsEntity mLogisticsEntity;

    public OrderItemSendGoodBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 13 slots, indices 0 to 12. mboundView7 at index 7 is a LinearLayout and the
        // rest are TextViews, so these casts must match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.goodsName = (android.widget.TextView) bindings[3];
        this.goodsName.setTag(null);
        this.img = (android.widget.ImageView) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.payStatusTv = (android.widget.TextView) bindings[2];
        this.payStatusTv.setTag(null);
        setRootTag(root);
        // The constructor ends with a full bind request, so a new row is filled without any setter
        // being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "everything" bit here, not 0x4, because this class has three
                // variables using bits 0x1, 0x2 and 0x4.
                mDirtyFlags = 0x8L;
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
            // Id 11 adds the logistics entry to the two ids shared with the other order-item
            // bindings.
            if (2 == variableId) {
                setBean((com.galmelix.android.bean.ResGetOrder.ListEntity) variable);
            }
            else if (8 == variableId) {
                setGood((com.galmelix.android.bean.ResGetOrder.ListEntity.GoodsEntity) variable);
            }
            else if (11 == variableId) {
                setLogisticsEntity((com.galmelix.android.bean.ResGetOrderDetail.LogisticsEntity) variable);
            }
            else {
                // An unrecognised id changes nothing and returns false.
                variableSet = false;
            }
            return variableSet;
    }

    public void setLogisticsEntity(com.galmelix.android.bean.ResGetOrderDetail.LogisticsEntity logisticsEntity) {
        this.mLogisticsEntity = logisticsEntity;
        synchronized(this) {
            // The logistics entry owns bit 0x1, so bean and good move to 0x2 and 0x4, unlike the
            // other bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public com.galmelix.android.bean.ResGetOrderDetail.LogisticsEntity getLogisticsEntity() {
        return mLogisticsEntity;
    }
    public void setBean(com.galmelix.android.bean.ResGetOrder.ListEntity bean) {
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags |= 0x4L;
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
            // Takes and clears the flags together so that changes made during this pass cause
            // another rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanOrderNoStrBean = null;
        java.lang.String beanStatus = null;
        java.lang.String logisticsEntityContext = null;
        java.lang.String beanPrice = null;
        java.lang.String beanAttrsStr = null;
        java.lang.String logisticsEntityTime = null;
        java.lang.String beanCreateTime = null;
        com.galmelix.android.bean.ResGetOrderDetail.LogisticsEntity LogisticsEntity = mLogisticsEntity;
        // GONE is not the default here. If bean is null, beanIsDeliver stays false and the
        // visibility below works out to GONE.
        int beanIsDeliverVisibility = 0;
        boolean beanIsDeliver = false;
        com.galmelix.android.bean.ResGetOrder.ListEntity Bean = mBean;
        java.lang.String goodName = null;
        java.lang.String beanNumStr = null;
        java.lang.String beanTotalStr = null;
        com.galmelix.android.bean.ResGetOrder.ListEntity.GoodsEntity Good = mGood;

        // 0x9 is logistics (0x1) or invalidateAll (0x8). For example, after only setBean the flags
        // are 0x2, 0x2 & 0x9 = 0, and the logistics getters are not called.
        if ((dirtyFlags & 0x9L) != 0) {


            // A null logistics entry leaves context and time null for mboundView8 and mboundView9.
            if (LogisticsEntity != null) {
                // read logisticsEntity.context
                logisticsEntityContext = LogisticsEntity.getContext();
                // read logisticsEntity.time
                logisticsEntityTime = LogisticsEntity.getTime();
            }
        }
        // 0xa is bean (0x2) or invalidateAll (0x8).
        if ((dirtyFlags & 0xaL) != 0) {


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
                    // read bean.isDeliver
                    beanIsDeliver = Bean.isDeliver();
                }
            // Bits 0x20 and 0x10 record which branch of isDeliver was taken. They go into the
            // local copy only and are not written back to mDirtyFlags.
            if((dirtyFlags & 0xaL) != 0) {
                if(beanIsDeliver) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read bean.isDeliver ? View.VISIBLE : View.GONE
                beanIsDeliverVisibility = (beanIsDeliver) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xc is good (0x4) or invalidateAll (0x8).
        if ((dirtyFlags & 0xcL) != 0) {


                if (Good != null) {
                    // read Good.name
                    goodName = Good.getName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, goodName);
        }
        // One mask covers all the bean views, including the visibility of mboundView7, so they
        // always refresh together from one read of bean.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanOrderNoStrBean);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, beanCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, beanTotalStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanAttrsStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanNumStr);
            // The visibility is set directly on the view, not through a binding adapter.
            this.mboundView7.setVisibility(beanIsDeliverVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payStatusTv, beanStatus);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Logistics text is written only when the logistics entry changed or on a full rebind.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, logisticsEntityContext);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, logisticsEntityTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields given to super(), there is nothing to report, so this returns
        // false.
        return false;
    }

    public static OrderItemSendGoodBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderItemSendGoodBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates order_item_send_good and returns its binding, attaching to root
        // only when attachToRoot is true.
        return (OrderItemSendGoodBinding)android.databinding.DataBindingUtil.<OrderItemSendGoodBinding>inflate(inflater, com.galmelix.android.R.layout.order_item_send_good, root, attachToRoot, bindingComponent);
    }
    public static OrderItemSendGoodBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderItemSendGoodBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so layout params from a container are not applied.
        return bind(inflater.inflate(com.galmelix.android.R.layout.order_item_send_good, null, false), bindingComponent);
    }
    public static OrderItemSendGoodBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderItemSendGoodBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Views inflated from other layouts, or with no tag, are rejected before any field is
        // cast.
        if (!"layout/order_item_send_good_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderItemSendGoodBinding(bindingComponent, view);
    }
				/**
				 * Starts with all bits set. Since initializers run before the constructor body,
				 * invalidateAll then narrows it to 0x8.
				 */
				private long mDirtyFlags = -1L;
}
