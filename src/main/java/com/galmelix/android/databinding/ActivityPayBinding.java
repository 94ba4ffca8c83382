/*
 * Fills a payment screen's text views from an order object and a goods object. Each setter stores
 * its object, sets a dirty bit and schedules a rebind. executeBindings then takes and clears the
 * bits under a lock and writes the order number, status, attributes, total and count from the
 * order, and the name from the goods. The image and the two image buttons have ids but no bound
 * values, and are exposed as public fields for other code to use. The static inflate and bind
 * methods create the binding from the activity_pay layout.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetOrderDetail;

public class ActivityPayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 7 to 9 hold the views that have only an id. Slots 0 to 6 hold the root and the bound
     * text views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 7);
        sViewsWithIds.put(R.id.payByAlibaba, 8);
        sViewsWithIds.put(R.id.payByWechat, 9);
    }

    public final ImageView img;
    public final ImageButton payByAlibaba;
    public final ImageButton payByWechat;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final LinearLayout mboundView0;
    private ResGetOrderDetail mBean;
    private ResGetOrderDetail.GoodsEntity mGood;
    /**
     * Bits are 0x1 bean, 0x2 good and 0x4 full refresh. The initial -1 marks everything pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, matching the highest index used below plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.img = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.payByAlibaba = (ImageButton) bindings[8];
        this.payByWechat = (ImageButton) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 appears in both masks used by executeBindings (0x5 and 0x6), so every view
                // is rewritten.
                mDirtyFlags = 0x4L;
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
        // Id 2 routes to setBean and id 8 to setGood. Any other id returns false so the caller
        // knows the layout has no such variable.
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setBean((ResGetOrderDetail) variable);
                return true;
            case 8 :
                setGood((ResGetOrderDetail.GoodsEntity) variable);
                return true;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never trigger a rebind here.
        return false;
    }

    /**
     * Sets bit 0x1 and notifies with id 2. Only the five order texts are rewritten.
     */
    public void setBean(ResGetOrderDetail Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public ResGetOrderDetail getBean() {
        return mBean;
    }

    /**
     * Sets bit 0x2 and notifies with id 8. Only mboundView3 is rewritten.
     */
    public void setGood(ResGetOrderDetail.GoodsEntity good) {
        this.mGood = good;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public ResGetOrderDetail.GoodsEntity getGood() {
        return mGood;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under one lock, so a setter running during the pass sets
        // bits for the next pass and none are lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderNoStrBean = null;
        java.lang.String attrsStrBean = null;
        com.galmelix.android.bean.ResGetOrderDetail bean = mBean;
        java.lang.String statusBean = null;
        java.lang.String nameGood = null;
        java.lang.String numStrBean = null;
        com.galmelix.android.bean.ResGetOrderDetail.GoodsEntity good = mGood;
        java.lang.String totalStrBean = null;

        // Order group: bean bit or full refresh (0x1 | 0x4). A null bean leaves every string null,
        // which clears all five texts.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bean != null) {
                    // read bean.order_noStr
                    orderNoStrBean = bean.getOrder_noStr();
                    // read bean.status
                    statusBean = bean.getStatus();
                    // read bean.attrsStr
                    attrsStrBean = bean.getAttrsStr();
                    // read bean.numStr
                    numStrBean = bean.getNumStr();
                    // read bean.totalStr
                    totalStrBean = bean.getTotalStr();
                }
        }
        // Goods group: good bit or full refresh (0x2 | 0x4). A null good clears the name.
        if ((dirtyFlags & 0x6L) != 0) {



                if (good != null) {
                    // read good.name
                    nameGood = good.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Equal text is not reset, so repeated binds with the same bean cost no relayout.
            TextViewBindingAdapter.setText(this.mboundView1, orderNoStrBean);
            TextViewBindingAdapter.setText(this.mboundView2, statusBean);
            TextViewBindingAdapter.setText(this.mboundView4, attrsStrBean);
            TextViewBindingAdapter.setText(this.mboundView5, totalStrBean);
            TextViewBindingAdapter.setText(this.mboundView6, numStrBean);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the goods name depends on good. Setting the bean alone leaves this view as it
            // was.
            TextViewBindingAdapter.setText(this.mboundView3, nameGood);
        }
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates activity_pay through DataBindingUtil with the given component and optional
        // attachment.
        return (ActivityPayBinding)DataBindingUtil.<ActivityPayBinding>inflate(inflater, com.galmelix.android.R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }
    public static ActivityPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind so the marker tag is checked.
        return bind(inflater.inflate(com.galmelix.android.R.layout.activity_pay, null, false), bindingComponent);
    }
    public static ActivityPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a null tag, and puts
        // the tag that was found in the message.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayBinding(bindingComponent, view);
    }
}
