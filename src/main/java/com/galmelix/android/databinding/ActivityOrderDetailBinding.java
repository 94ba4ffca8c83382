/*
 * Fills an order-detail screen from four objects it keeps: an order, its address, its coupon and
 * its clearance record. The constructor maps the layout's views into fields and marks everything
 * dirty. Each setter stores its object, sets one bit in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits in one locked step and writes only the affected
 * text, color and visibility into the views. mDirtyFlags is the only state shared between setters
 * and binding, and every access to it is guarded by synchronizing on the binding. The static
 * inflate and bind methods build an instance from the activity_order_detail layout.
 */
package com.galmelix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetOrderDetail;
import com.galmelix.android.widget.MTextView;

public class ActivityOrderDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no bound expression to their slot in the bindings
     * array, so the constructor can expose them as public fields. Slots 15 to 19 follow slots 0 to
     * 14, which hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout includes no other binding layouts, so there is nothing to map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.has_address_ll, 15);
        sViewsWithIds.put(R.id.goodImg, 16);
        sViewsWithIds.put(R.id.goodsName, 17);
        sViewsWithIds.put(R.id.deliver_list, 18);
        sViewsWithIds.put(R.id.consumTv, 19);
    }

    public final TextView consumTv;
    public final ListView deliverList;
    public final ImageView goodImg;
    public final MTextView goodsName;
    public final LinearLayout hasAddressLl;
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final LinearLayout mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    private final LinearLayout mboundView0;
    private ResGetOrderDetail.AddressEntity mAddress;
    private ResGetOrderDetail mBean;
    private ResGetOrderDetail.CouponEntity mCoupon;
    private ResGetOrderDetail.ClearanceEntity mClear;
    /**
     * Bits are 0x1 coupon, 0x2 address, 0x4 bean, 0x10 clear and 0x20 full refresh. Starting at -1
     * sets every bit, so the binding counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree and fills 20 slots. The indices read below must agree with
        // sViewsWithIds and with the markers in the layout, or the casts fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.consumTv = (TextView) bindings[19];
        this.deliverList = (ListView) bindings[18];
        this.goodImg = (ImageView) bindings[16];
        this.goodsName = (MTextView) bindings[17];
        this.hasAddressLl = (LinearLayout) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view, which leaves the tag
        // free. The same is done for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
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
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Forces a first full bind, so every view is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is part of every mask tested in executeBindings (0x21, 0x22, 0x24, 0x30),
                // so this one bit refreshes all views. That is why assigning it, rather than
                // OR-ing it in, loses nothing.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setAddress((ResGetOrderDetail.AddressEntity) variable);
                return true;
            case 2 :
                setBean((ResGetOrderDetail) variable);
                return true;
            case 8 :
                setGood((ResGetOrderDetail.GoodsEntity) variable);
                return true;
            case 6 :
                setCoupon((ResGetOrderDetail.CouponEntity) variable);
                return true;
            case 4 :
                setClear((ResGetOrderDetail.ClearanceEntity) variable);
                return true;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered here, so field change events never mark anything
        // dirty.
        return false;
    }

    /**
     * Keeps nothing and sets no dirty bit, so getGood returns null whatever is passed in.
     */
    public void setGood(ResGetOrderDetail.GoodsEntity good) {
    }

    public ResGetOrderDetail.GoodsEntity getGood() {
        return null;
    }

    /**
     * Stores the coupon, sets bit 0x1 under the lock, notifies listeners with id 6 and requests a
     * rebind. Only mboundView13 is then refreshed. Null is accepted: the price text is cleared and
     * the non-coupon color is used.
     */
    public void setCoupon(ResGetOrderDetail.CouponEntity Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public ResGetOrderDetail.CouponEntity getCoupon() {
        return mCoupon;
    }

    /**
     * Sets bit 0x2. The next pass rewrites only the detail, name and phone texts in mboundView1 to
     * mboundView3.
     */
    public void setAddress(ResGetOrderDetail.AddressEntity Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ResGetOrderDetail.AddressEntity getAddress() {
        return mAddress;
    }

    /**
     * Sets bit 0x4. The next pass rewrites the order texts in mboundView5 to mboundView10,
     * mboundView12 and mboundView14, and the visibility of mboundView11.
     */
    public void setBean(ResGetOrderDetail Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public ResGetOrderDetail getBean() {
        return mBean;
    }

    /**
     * Sets bit 0x10. The next pass rewrites only mboundView4 with the id-card text.
     */
    public void setClear(ResGetOrderDetail.ClearanceEntity clear) {
        this.mClear = clear;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public ResGetOrderDetail.ClearanceEntity getClear() {
        return mClear;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under one lock. A setter that runs while the views are
        // being written then sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressDetailAddress = null;
        java.lang.String freightBean = null;
        int isShowConsumTxBeanVI = 0;
        java.lang.String priceStrBean = null;
        int hasUseConponsCouponA = 0;
        java.lang.String nameAddress = null;
        boolean isShowConsumTxBean = false;
        java.lang.String vendorFreightStrBean = null;
        java.lang.String priceStrCoupon = null;
        java.lang.String totalStrBean = null;
        java.lang.String numStrBean = null;
        java.lang.String idCardClear = null;
        java.lang.String phoneAddress = null;
        java.lang.String attrsStrBean = null;
        boolean hasUseConponsCoupon = false;
        java.lang.String showPriceStrBean = null;
        java.lang.String consumeTaxStrBean = null;
        // Each field is read once into a local, so one pass works on a single consistent set of
        // objects even if a setter swaps a field meanwhile.
        ResGetOrderDetail.CouponEntity coupon = mCoupon;
        ResGetOrderDetail.AddressEntity address = mAddress;
        ResGetOrderDetail bean = mBean;
        ResGetOrderDetail.ClearanceEntity clear = mClear;

        // True when the coupon bit or the full-refresh bit is set (0x1 | 0x20).
        if ((dirtyFlags & 0x21L) != 0) {



                // With a null coupon, priceStrCoupon stays null and hasUseConponsCoupon stays
                // false.
                if (coupon != null) {
                    // read coupon.priceStr
                    priceStrCoupon = coupon.getPriceStr();
                    // read coupon.hasUseConpons
                    hasUseConponsCoupon = coupon.isHasUseConpons();
                }
            // The color is resolved from resources through the root view: red_deep when the coupon
            // was used, text_color_compared otherwise. For example, a null coupon yields
            // text_color_compared.
            if((dirtyFlags & 0x21L) != 0) {
                if(hasUseConponsCoupon) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read coupon.hasUseConpons ? @color/red_deep : @color/text_color_compared
                hasUseConponsCouponA = hasUseConponsCoupon ? DynamicUtil.getColorFromResource(getRoot(), R.color.red_deep) : DynamicUtil.getColorFromResource(getRoot(), R.color.text_color_compared);
        }
        // True for the address bit or a full refresh (0x2 | 0x20). A null address leaves all three
        // strings null, which clears the three texts.
        if ((dirtyFlags & 0x22L) != 0) {



                if (address != null) {
                    // read address.addressDetail
                    addressDetailAddress = address.getAddressDetail();
                    // read address.name
                    nameAddress = address.getName();
                    // read address.phone
                    phoneAddress = address.getPhone();
                }
        }
        // True for the bean bit or a full refresh (0x4 | 0x20). A null bean clears every order
        // text and hides the tax row.
        if ((dirtyFlags & 0x24L) != 0) {



                if (bean != null) {
                    // read bean.priceStr
                    priceStrBean = bean.getPriceStr();
                    // read bean.consume_taxStr
                    consumeTaxStrBean = bean.getConsume_taxStr();
                    // read bean.showConsumTx
                    isShowConsumTxBean = bean.isShowConsumTx();
                    // read bean.freight
                    freightBean = bean.getFreight();
                    // read bean.attrsStr
                    attrsStrBean = bean.getAttrsStr();
                    // read bean.show_priceStr
                    showPriceStrBean = bean.getShow_priceStr();
                    // read bean.vendor_freightStr
                    vendorFreightStrBean = bean.getVendor_freightStr();
                    // read bean.numStr
                    numStrBean = bean.getNumStr();
                    // read bean.totalStr
                    totalStrBean = bean.getTotalStr();
                }
            // showConsumTx chooses VISIBLE, otherwise GONE, so a hidden row also takes up no
            // layout space.
            if((dirtyFlags & 0x24L) != 0) {
                if(isShowConsumTxBean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read bean.showConsumTx ? View.VISIBLE : View.GONE
                isShowConsumTxBeanVI = isShowConsumTxBean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // True for the clear bit or a full refresh (0x10 | 0x20).
        if ((dirtyFlags & 0x30L) != 0) {



                if (clear != null) {
                    // read clear.id_card
                    idCardClear = clear.getId_card();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {

            // TextViewBindingAdapter.setText leaves a view untouched when its text is already
            // equal, so rebinding unchanged data causes no relayout.
            TextViewBindingAdapter.setText(this.mboundView1, addressDetailAddress);
            TextViewBindingAdapter.setText(this.mboundView2, nameAddress);
            TextViewBindingAdapter.setText(this.mboundView3, phoneAddress);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Only views that depend on the bean are written here. mboundView13 belongs to the
            // coupon group and mboundView4 to the clear group.
            TextViewBindingAdapter.setText(this.mboundView10, freightBean);
            this.mboundView11.setVisibility(isShowConsumTxBeanVI);
            TextViewBindingAdapter.setText(this.mboundView12, consumeTaxStrBean);
            TextViewBindingAdapter.setText(this.mboundView14, totalStrBean);
            TextViewBindingAdapter.setText(this.mboundView5, attrsStrBean);
            TextViewBindingAdapter.setText(this.mboundView6, priceStrBean);
            TextViewBindingAdapter.setText(this.mboundView7, numStrBean);
            TextViewBindingAdapter.setText(this.mboundView8, showPriceStrBean);
            TextViewBindingAdapter.setText(this.mboundView9, vendorFreightStrBean);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The color is set together with the coupon price text, so both always change in the
            // same pass.
            this.mboundView13.setTextColor(hasUseConponsCouponA);
            TextViewBindingAdapter.setText(this.mboundView13, priceStrCoupon);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The id-card text comes from the clearance record only.
            TextViewBindingAdapter.setText(this.mboundView4, idCardClear);
        }
    }

    /**
     * Uses the process-wide default DataBindingComponent.
     */
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns the binding created for it.
        return (ActivityOrderDetailBinding)DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, com.galmelix.android.R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the new view has no parent layout params. It then passes
        // through bind, which checks the layout marker tag.
        return bind(inflater.inflate(com.galmelix.android.R.layout.activity_order_detail, null, false), bindingComponent);
    }
    public static ActivityOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this marker tag. Any other view, or a view with a null
        // tag, fails the equals check and throws, and the message shows the tag that was found.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
}
