/*
 * Confirms an order before payment. It reads a pre-order result and a goods id from the launching
 * intent and shows them through data binding. It loads the user's addresses to preselect one, and
 * lets coupon and address screens report back through onActivityResult. It then posts the order
 * and opens the pay screen. price, couponsId, addressBean and addressSelectedPos are shared
 * between the result handlers and doCreateOrder. Toggling the protocol checkbox turns the order
 * button's clickability on or off.
 */
package com.galmelix.android.UI;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.R;
import com.galmelix.android.bean.AddressBean;
import com.galmelix.android.bean.ReqCreateOrder;
import com.galmelix.android.bean.ResCreatOrderPre;
import com.galmelix.android.bean.ResCreateOrder;
import com.galmelix.android.databinding.ActivityCreateOrderBinding;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.BaseRequest;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResListEntity;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.MathsUtil;
import com.galmelix.android.widget.CustomTitle;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

public class CreateOrderActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Data-binding object for the layout; it carries the address, good and bean variables.
     */
    ActivityCreateOrderBinding binding;
    /**
     * Request codes let onActivityResult tell the coupon and address results apart. REQ_PAY is
     * only handed to PayActivity.goPay.
     */
    private static final int REQ_SELECT_COUPONS = 0x101;
    private static final int REQ_PAY = 0x103;
    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.createOrderBtn)
    Button mCreateOrderBtn;
    @InjectView(R.id.seletCoupons)
    LinearLayout mSeletCoupons;
    @InjectView(R.id.couponsTv)
    TextView mCouponsTv;
    @InjectView(R.id.totalPriceTv)
    TextView mTotalPriceTv;
    @InjectView(R.id.has_address_ll)
    LinearLayout mHasAddressLl;
    @InjectView(R.id.no_address_ll)
    LinearLayout mNoAddressLl;
    /**
     * Null means no address is chosen. bindAddress then shows the add-address row, and the order
     * is sent without an address id.
     */
    private AddressBean addressBean;
    private static final int REQ_ADD_ADDRESS = 0x102;
    ResCreatOrderPre resCreatOrderPre;
    @InjectView(R.id.coverImg)
    ImageView mCoverImg;
    @InjectView(R.id.couponsDes)
    TextView mCouponsDes;
    @InjectView(R.id.consumTv)
    TextView mConsumTv;
    @InjectView(R.id.protocolCB)
    CheckBox mProtocolCB;
    /**
     * Both callback URLs are filled from the create-order response and passed on to the pay
     * screen.
     */
    private String callBack_url_alipay = null;
    private String callBack_url_wechat = null;
    /**
     * Zero means no coupon. It is set from the coupon screen's result and reset to zero when that
     * screen returns no coupon.
     */
    int couponsId = 0;
    /**
     * Starts as the pre-order total and is lowered by the coupon amount. Both the order's total
     * field and the pay screen use this value.
     */
    private double price;
    private String goods_id;
    /**
     * Index of the chosen address in the server's list, or -1 when none is picked. The address
     * screen receives it and returns a new index.
     */
    private int addressSelectedPos=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before init, because ButterKnife.inject in init looks the
        // views up in the activity.
        binding= DataBindingUtil.setContentView(this,R.layout.activity_create_order);
        init();
        doGetAddress();
    }

    /**
     * 获取地址列表，默认选中默认地址
     **/
    private void doGetAddress() {
        // Example: with three addresses and the second marked default, addressBean becomes that
        // entry and addressSelectedPos becomes 1. With an empty list, addressBean stays null and
        // the no-address row is shown.
        APIMananger.doGet(CreateOrderActivity.this,
                "v1/address/info",
                new BaseRequest(),
                new AbsResultCallback<ResListEntity<AddressBean>>() {
                    @Override
                    public void onSuccess(ResListEntity<AddressBean> entity) {
                        if (entity.isSuccess() && entity.getData() != null) {
                            if(entity.getData().size()>0) {
                                addressBean = getDefaultAddress(entity.getData());
                                addressSelectedPos = entity.getData().indexOf(addressBean);
                            }
                            bindAddress();
                        }
                    }
                }
        );
    }

    /**
     * Takes the entry at the index returned by the address screen. That index must exist in the
     * refreshed list, or get throws. An empty list keeps the previous addressBean.
     */
    private void doGetAddressFromResult() {
        APIMananger.doGet(CreateOrderActivity.this,
                "v1/address/info",
                new BaseRequest(),
                new AbsResultCallback<ResListEntity<AddressBean>>() {
                    @Override
                    public void onSuccess(ResListEntity<AddressBean> entity) {
                        if (entity.isSuccess() && entity.getData() != null) {
                            if(entity.getData().size()>0)
                                addressBean=entity.getData().get(addressSelectedPos);
                            bindAddress();
                        }
                    }
                }
        );
    }

    /**
     * Shows exactly one of the two address rows, depending on whether addressBean is null.
     */
    private void bindAddress() {
        if (addressBean != null) {
            mHasAddressLl.setVisibility(View.VISIBLE);
            mNoAddressLl.setVisibility(View.GONE);
            binding.setAddress(addressBean);
        } else {
            mHasAddressLl.setVisibility(View.GONE);
            mNoAddressLl.setVisibility(View.VISIBLE);
        }


    }

    /**
     * A lone address is returned even if it is not flagged as default. With two or more, the first
     * flagged one wins. A null list, an empty list, or no flagged entry gives null.
     */
    private AddressBean getDefaultAddress(List<AddressBean> addressBeans) {
        if (addressBeans != null && addressBeans.size() > 0) {
            if (addressBeans.size() == 1)
                return addressBeans.get(0);
            for (AddressBean addressBean : addressBeans) {
                if (addressBean.isDefault()) {
                    return addressBean;
                }
            }
        }
        return null;
    }

    @OnClick(R.id.createOrderBtn)
    void createOrder() {
        doCreateOrder();
    }

    /**
     * Puts the payload under "data_extra" and the id under "extra_id", the same keys init reads
     * back.
     */
    public static void goWithSeriable(final Context context, Class cls, Serializable serializable,
                                      String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("data_extra", serializable);
        intent.putExtra(CreateOrderActivity.EXTRA_ID, id);
        context.startActivity(intent);
    }

    private static final String EXTRA_ID = "extra_id";

    @OnClick({R.id.no_address_ll})
    void goAddAddress() {
        // Both address rows open the same selection screen with the current index. The result
        // arrives under REQ_ADD_ADDRESS.
        SelectAddressActivity.selectAddress(this, REQ_ADD_ADDRESS,addressSelectedPos);
    }
    @OnClick({R.id.has_address_ll})
    void selectAddress() {
        SelectAddressActivity.selectAddress(this, REQ_ADD_ADDRESS,addressSelectedPos);
    }

    /**
     * Needs resCreatOrderPre to be non-null. With no address none is sent, and the server's message
     * is shown. "price" takes the pre-order price, while "total" takes the coupon-adjusted value.
     */
    private void doCreateOrder() {
        ReqCreateOrder reqCreateOrder = new ReqCreateOrder();
        reqCreateOrder.setNum(resCreatOrderPre.getNum());
        reqCreateOrder.setAttrs(resCreatOrderPre.getAttrs());
        reqCreateOrder.setAddress(addressBean == null ? null : addressBean.getId());
        reqCreateOrder.setGoods_id(goods_id);
        reqCreateOrder.setPrice(resCreatOrderPre.getPrice());
        reqCreateOrder.setTotal(String.valueOf(price));
        reqCreateOrder.setCoupon_id(couponsId);
        // Consume tax, ocean freight and weight come from the goods entry. Vendor freight comes
        // from the pre-order itself.
        reqCreateOrder.setConsume_tax(resCreatOrderPre.getGoods().getConsume_tax());
        reqCreateOrder.setVendor_freight(resCreatOrderPre.getVendor_freight());
        reqCreateOrder.setFreight(resCreatOrderPre.getGoods().getOcean_freight());
        reqCreateOrder.setWeight(resCreatOrderPre.getGoods().getWeight());
        APIMananger.doPost(CreateOrderActivity.this,
                "v1/order/create",
                reqCreateOrder,
                new AbsResultCallback<ResEntity<ResCreateOrder>>() {
                    @Override
                    public void onSuccess(ResEntity<ResCreateOrder> entity) {
                        if (entity.isSuccess()) {
                            callBack_url_alipay = entity.getData().getCallback_alipay_url();
                            callBack_url_wechat = entity.getData().getCallback_wxpay_url();
                            // The pay screen gets the coupon-adjusted total. It is started for a
                            // result under REQ_PAY.
                            PayActivity.goPay(CreateOrderActivity.this, String.valueOf(price),
                                    entity.getData().getOrder_no(), resCreatOrderPre.getGoods().getName(),
                                    callBack_url_alipay, callBack_url_wechat,REQ_PAY);
                        }else {
                            EasyToast.showShort(CreateOrderActivity.this,entity.getMsg());
                        }

                    }
                }
        );
    }

    @OnClick(R.id.seletCoupons)
    void selectCoupons() {
        Intent intent = new Intent(this, SelectCouponsActivity.class);
        // Passes the undiscounted pre-order total, not the current price, so an earlier coupon
        // does not affect the choice.
        intent.putExtra("data_extra", resCreatOrderPre.getTotal());
        startActivityForResult(intent, REQ_SELECT_COUPONS);
    }

    private void init() {
        ButterKnife.inject(this);
        // The text is parsed as HTML so part of the label shows in the given colour.
        mConsumTv.setText(Html.fromHtml("关税（<font color='#488bfd'>关税说明</font>)"));
        mTitle.setmTitleText(R.string.order_confirm, this);
        mProtocolCB.setOnCheckedChangeListener(this);
        resCreatOrderPre =
                (ResCreatOrderPre) getIntent().getSerializableExtra
                        ("data_extra");
        goods_id = getIntent().getStringExtra(EXTRA_ID);
        // price starts at the undiscounted total, before any coupon is chosen.
        price = Double.valueOf(resCreatOrderPre.getTotal());
        if (resCreatOrderPre != null) {
            binding.setGood(resCreatOrderPre.getGoods());
            binding.setBean(resCreatOrderPre);
            // Shows a placeholder while the cover loads. RGB_565 uses two bytes per pixel instead
            // of four.
            Picasso.with(CreateOrderActivity.this)
                    .load(resCreatOrderPre.getGoods().getCover())
                    .placeholder(R.mipmap.cheese_120)
                    .config(Bitmap.Config.RGB_565)
                    .config(Bitmap.Config.RGB_565)
                    .into(mCoverImg);
        }
    }

    @OnClick(R.id.consumTv)
    void goConsumActivity() {
        ProtocolActivity.goHereWithTitle(getString(R.string.consumtax_title), ProtocolActivity.CONSUMTAXPROTOCOL,
                this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. For RESULT_OK, data is read without a null check.
        if(resultCode==RESULT_OK){
            switch (requestCode) {
                case REQ_SELECT_COUPONS:
                    int couponsPrice = data.getIntExtra("data_extra", -1);
                    couponsId=data.getIntExtra("conponsId",0);
                    // price is rebuilt from the full total each time, so choosing a second coupon
                    // replaces the first instead of stacking. Example: total 100 with a coupon of
                    // 20 gives price 80.0.
                    price = Double.valueOf(resCreatOrderPre.getTotal());
                    // A missing coupon amount reads as -1, meaning no coupon. The coupon id is
                    // then forced back to 0.
                    if (couponsPrice == -1) {
                        mCouponsTv.setText(R.string.coupons_not_select);
                        mCouponsTv.setTextColor(getResources().getColor(R.color.text_color));
                        mCouponsDes.setVisibility(View.GONE);
                        couponsId = 0;
                        mTotalPriceTv.setText(String.valueOf(price));
                    } else {
                        mCouponsTv.setText("-￥" + couponsPrice);
                        mCouponsTv.setTextColor(getResources().getColor(R.color.red_deep));
                        mCouponsDes.setText("减免" + couponsPrice + "元");
                        mCouponsDes.setVisibility(View.VISIBLE);
                        price = MathsUtil.sub(price, couponsPrice);
                        mTotalPriceTv.setText(String.valueOf(price));
                    }
                    break;
                case REQ_ADD_ADDRESS:
                    // A missing index reads as 0, so the first address is taken.
                    addressSelectedPos=data.getIntExtra("data_extra",0);
                    doGetAddressFromResult();
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When unchecked, the button shows the unclickable colour and ignores taps, so createOrder
        // cannot run.
        mCreateOrderBtn.setBackgroundResource(isChecked ? R.drawable.custom_btn_bg : R.color.unclik_color);
        mCreateOrderBtn.setClickable(isChecked);
    }
    
    @OnClick(R.id.purchaseProtocol)
    void  goPurchaseProtocol(){
        // Opens the purchase-protocol page with its title string.
        ProtocolActivity.goHereWithTitle(getString(R.string.purchase_title),ProtocolActivity.PURCHASEPROTOCOL,this);
    }
}
