/*
 * Binds the create-order screen's views to three variables (an address, an order preview bean and
 * a goods entry) and copies their string fields into TextViews. Each setter stores its variable,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and refreshes only the view groups whose bits are set. Bit 0x8 means refresh everything and
 * is part of every group mask, so the constructor's invalidateAll call fills all views once.
 * Instances come from the static inflate and bind methods, which require the root view to carry
 * this layout's tag.
 */
package com.galmelix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.AddressBean;
import com.galmelix.android.bean.ResCreatOrderPre;

public class ActivityCreateOrderBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build for this screen.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that have no binding expression to their slot in the bindings
     * array: slots 15 to 24 are found by id, while slots 0 to 14 are found through the tags on
     * bound views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galmelix.android.R.id.has_address_ll, 15);
        sViewsWithIds.put(com.galmelix.android.R.id.no_address_ll, 16);
        sViewsWithIds.put(com.galmelix.android.R.id.coverImg, 17);
        sViewsWithIds.put(com.galmelix.android.R.id.seletCoupons, 18);
        sViewsWithIds.put(com.galmelix.android.R.id.couponsDes, 19);
        sViewsWithIds.put(com.galmelix.android.R.id.couponsTv, 20);
        sViewsWithIds.put(com.galmelix.android.R.id.consumTv, 21);
        sViewsWithIds.put(com.galmelix.android.R.id.protocolCB, 22);
        sViewsWithIds.put(com.galmelix.android.R.id.purchaseProtocol, 23);
        sViewsWithIds.put(com.galmelix.android.R.id.createOrderBtn, 24);
    }

    /**
     * Public handles for the activity to wire listeners and content that executeBindings never
     * writes; only totalPriceTv among them is also filled from the bean.
     */
    public final TextView consumTv;
    public final TextView couponsDes;
    public final TextView couponsTv;
    public final ImageView coverImg;
    public final Button createOrderBtn;
    public final LinearLayout hasAddressLl;
    public final LinearLayout noAddressLl;
    public final CheckBox protocolCB;
    public final TextView purchaseProtocol;
    public final LinearLayout seletCoupons;
    public final TextView totalPriceTv;
    /**
     * Views written by executeBindings, named by their slot index in the bindings array.
     */
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final LinearLayout mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    private AddressBean mAddress;
    private ResCreatOrderPre mBean;
    private ResCreatOrderPre.GoodsEntity mGood;
    /**
     * Pending-update bitmask: 0x1 address, 0x2 bean, 0x4 good, 0x8 everything. It starts with
     * every bit set, and each read and write of it happens inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells ViewDataBinding there are no observable fields to watch, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // 25 slots, indices 0 to 24, one per view that has an id or a binding; each assignment
        // below takes its view from the matching slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.consumTv = (TextView) bindings[21];
        this.couponsDes = (TextView) bindings[19];
        this.couponsTv = (TextView) bindings[20];
        this.coverImg = (ImageView) bindings[17];
        this.createOrderBtn = (Button) bindings[24];
        this.hasAddressLl = (LinearLayout) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag drops the marker mapBindings used to find this view; the same is done
        // for every view that executeBindings writes.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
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
        this.noAddressLl = (LinearLayout) bindings[16];
        this.protocolCB = (CheckBox) bindings[22];
        this.purchaseProtocol = (TextView) bindings[23];
        this.seletCoupons = (LinearLayout) bindings[18];
        this.totalPriceTv = (TextView) bindings[14];
        this.totalPriceTv.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Forces a first full pass, so views are filled even if no setter is ever called: all
        // texts become empty and the mboundView12 row becomes GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any pending bits instead of adding to them; because 0x8 is
            // inside masks 0x9, 0xa and 0xc, all three groups still refresh.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 1:
                setAddress((AddressBean) variable);
                return true;
            case 2:
                setBean((ResCreatOrderPre) variable);
                return true;
            case 8:
                setGood((ResCreatOrderPre.GoodsEntity) variable);
                return true;
            default:
                return false;
        }
    }

    public void setAddress(AddressBean Address) {
        // The field is stored before the flag is set, so the rebind reads the new value; passing
        // null empties the four address views on the next pass.
        this.mAddress = Address;
        synchronized (this) {
            // Only the address group refreshes: 0x1 matches mask 0x9 but neither 0xa nor 0xc.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public AddressBean getAddress() {
        return mAddress;
    }

    public void setBean(ResCreatOrderPre Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // 0x2 matches only mask 0xa, so only the bean's six text views refresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public ResCreatOrderPre getBean() {
        return mBean;
    }

    public void setGood(ResCreatOrderPre.GoodsEntity Good) {
        this.mGood = Good;
        synchronized (this) {
            // 0x4 matches only mask 0xc, so only the goods name, freight and consumption-tax views
            // refresh.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public ResCreatOrderPre.GoodsEntity getGood() {
        return mGood;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a bean appear only after its
        // setter or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressAddressDetail = null;
        java.lang.String goodConsumeTaxStr = null;
        int goodShowConsumTxVisibility = 0;
        java.lang.String beanPriceStr = null;
        java.lang.String addressIdCardStr = null;
        java.lang.String addressPhone = null;
        // Variables are read into locals once; a null variable leaves its strings null, and the
        // views show empty text.
        com.galmelix.android.bean.AddressBean address = mAddress;
        com.galmelix.android.bean.ResCreatOrderPre bean = mBean;
        java.lang.String beanNumStr = null;
        java.lang.String beanAttrsStr = null;
        java.lang.String goodOceanFreightStr = null;
        boolean goodShowConsumTx = false;
        java.lang.String beanShowPriceStr = null;
        com.galmelix.android.bean.ResCreatOrderPre.GoodsEntity good = mGood;
        java.lang.String goodName = null;
        java.lang.String beanTotal = null;
        java.lang.String beanVendorFreightStr = null;
        java.lang.String addressName = null;

        // 0x9 is the address bit 0x1 plus the full bit 0x8. For example, after only setAddress the
        // flags are 0x1, so 0x1 & 0x9 = 1 and this block runs, while 0x1 & 0xa and 0x1 & 0xc are
        // 0.
        if ((dirtyFlags & 0x9L) != 0) {




            if (address != null) {
                // read address.addressDetail
                addressAddressDetail = address.getAddressDetail();
                // read address.name
                addressName = address.getName();
                // read address.phone
                addressPhone = address.getPhone();
                // read address.id_card_str
                addressIdCardStr = address.getId_card_str();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {





            if (bean != null) {
                // read bean.total
                beanTotal = bean.getTotal();
                // read bean.priceStr
                beanPriceStr = bean.getPriceStr();
                // read bean.numStr
                beanNumStr = bean.getNumStr();
                // read bean.attrsStr
                beanAttrsStr = bean.getAttrsStr();
                // read bean.show_priceStr
                beanShowPriceStr = bean.getShow_priceStr();
                // read bean.vendor_freightStr
                beanVendorFreightStr = bean.getVendor_freightStr();
            }
        }
        // When good is null, goodShowConsumTx stays false and the visibility computed below is
        // GONE, so the tax row takes no space.
        if ((dirtyFlags & 0xcL) != 0) {


            if (good != null) {
                // read good.consume_taxStr
                goodConsumeTaxStr = good.getConsume_taxStr();
                // read good.ocean_freightStr
                goodOceanFreightStr = good.getOcean_freightStr();
                // read good.showConsumTx
                goodShowConsumTx = good.isShowConsumTx();
                // read good.name
                goodName = good.getName();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (goodShowConsumTx) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read good.showConsumTx ? View.VISIBLE : View.GONE
            goodShowConsumTxVisibility = ((goodShowConsumTx) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are written only after every value is read, so each group is set from one snapshot
        // of its variable.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addressAddressDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addressName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, addressPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, addressIdCardStr);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, beanVendorFreightStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanAttrsStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, beanPriceStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, beanNumStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, beanShowPriceStr);
            // The total price goes into the public totalPriceTv, so the activity can read it from
            // there as well.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceTv, beanTotal);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, goodOceanFreightStr);
            // Hides or shows the whole consumption-tax container, while mboundView13 inside it
            // still gets the tax text either way.
            this.mboundView12.setVisibility(goodShowConsumTxVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, goodConsumeTaxStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, goodName);
        }
    }

    public static ActivityCreateOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default-component overloads delegate to the ones that take an explicit
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root (attaching only if attachToRoot is true)
        // and creates this binding for it.
        return android.databinding.DataBindingUtil.<ActivityCreateOrderBinding>inflate(inflater, com.galmelix.android.R.layout.activity_create_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityCreateOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the new root through bind for
        // the tag check.
        return bind(inflater.inflate(com.galmelix.android.R.layout.activity_create_order, null, false), bindingComponent);
    }

    public static ActivityCreateOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this exact tag, including a null tag, throws RuntimeException here
        // before a binding is built.
        if (!"layout/activity_create_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateOrderBinding(bindingComponent, view);
    }
}
