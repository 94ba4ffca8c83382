/*
 * Takes the price, order number, goods name and two payment urls from its intent, and fetches the
 * order again from the server for display. Tapping one of the two pay buttons starts a payment
 * through PayAgent. The extras drive the payment itself, while the fetched detail only fills the
 * screen. PayAgent reports back through onPayResult, which closes the screen with RESULT_OK on
 * success and otherwise leaves it open for another attempt.
 */
package com.galmelix.android.UI;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galmelix.android.R;
import com.galmelix.android.bean.ReqGetOrderDetail;
import com.galmelix.android.bean.ResGetOrderDetail;
import com.galmelix.android.databinding.ActivityPayBinding;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.pay.PayAgent;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.widget.CustomTitle;
import com.squareup.picasso.Picasso;

/**
 * Shows the order to pay and hands it to Alipay or WeChat Pay. The caller gets RESULT_OK only
 * when the payment went through.
 */
public class PayActivity extends BaseActivity implements PayAgent.PayCallback {

    /**
     * Intent keys shared by goPay and onCreate; each value is read back under the key it was put
     * with.
     */
    private static final String PRICEEXTRA = "priceextra";
    private static final String ORDERNOEXTRA = "ordernoextra";
    private static final String GOODSNAMEEXTRA = "goodsnameextra";
    private static final String ALIPAYURLEXTRA = "alipayurlextra";
    private static final String WXPAYURLEXTRA = "wxpayurlextra";

    private ActivityPayBinding binding;
    /**
     * Read once in onCreate, then kept for the detail request and for every pay attempt.
     */
    private String price, orderNo, goodsName, alipayUrl, wxpayUrl;

    /**
     * Started for a result: RESULT_OK comes back once the order is paid.
     */
    public static void goPay(Activity act, String price, String orderNo, String goodsName,
                             String alipayUrl, String wxpayUrl, int requestCode) {
        Intent goIntent = new Intent(act, PayActivity.class);
        goIntent.putExtra(PRICEEXTRA, price);
        goIntent.putExtra(ORDERNOEXTRA, orderNo);
        goIntent.putExtra(GOODSNAMEEXTRA, goodsName);
        goIntent.putExtra(ALIPAYURLEXTRA, alipayUrl);
        goIntent.putExtra(WXPAYURLEXTRA, wxpayUrl);
        // The request code comes back unchanged in the caller's onActivityResult, so the caller
        // can tell this result from others.
        act.startActivityForResult(goIntent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay);
        ((CustomTitle) findViewById(R.id.title)).setmTitleText(R.string.pay, this);
        price = getIntent().getStringExtra(PRICEEXTRA);
        orderNo = getIntent().getStringExtra(ORDERNOEXTRA);
        goodsName = getIntent().getStringExtra(GOODSNAMEEXTRA);
        alipayUrl = getIntent().getStringExtra(ALIPAYURLEXTRA);
        wxpayUrl = getIntent().getStringExtra(WXPAYURLEXTRA);
        binding.payByAlibaba.setOnClickListener(this);
        binding.payByWechat.setOnClickListener(this);
        // The fetched detail is only displayed. If the fetch fails, the server message is shown,
        // and the pay buttons still work from the extras.
        doGetOrderDetail();
    }

    private void doGetOrderDetail() {
        ReqGetOrderDetail req = new ReqGetOrderDetail();
        req.setOrder_no(orderNo);
        APIMananger.doGet(this, "v1/order/view", req, new AbsResultCallback<ResEntity<ResGetOrderDetail>>() {
            @Override
            public void onSuccess(ResEntity<ResGetOrderDetail> entity) {
                if (entity.isSuccess() && entity.getData() != null) {
                    ResGetOrderDetail detail = entity.getData();
                    binding.setBean(detail);
                    binding.setGood(detail.getGoods());
                    // The image is loaded only for goods with a cover url; otherwise the layout's
                    // own image stays.
                    if (detail.getGoods() != null && !TextUtils.isEmpty(detail.getGoods().getCover())) {
                        Picasso.with(PayActivity.this).load(detail.getGoods().getCover())
                                .placeholder(R.mipmap.loading_200).config(Bitmap.Config.RGB_565)
                                .into(binding.img);
                    }
                } else {
                    EasyToast.showShort(PayActivity.this, entity.getMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Each channel gets its own url from the extras. The order number, price and goods
            // name are the same for both, and this activity receives the result.
            case R.id.payByAlibaba:
                PayAgent.pay(this, PayAgent.CHANNEL_ALIPAY, orderNo, price, goodsName, alipayUrl, this);
                break;
            case R.id.payByWechat:
                PayAgent.pay(this, PayAgent.CHANNEL_WECHAT, orderNo, price, goodsName, wxpayUrl, this);
                break;
        }
    }

    /**
     * PayAgent passes the channel and order number, but only the paid flag decides what happens.
     */
    @Override
    public void onPayResult(int channel, String orderNo, boolean paid) {
        if (paid) {
            // The result is set before finish so that it is the one handed back to the caller. An
            // unpaid result sets nothing, and the screen stays open for another try.
            setResult(RESULT_OK);
            finish();
        } else {
            EasyToast.showShort(this, R.string.pay_not_paid);
        }
    }
}
