/*
 * Loads one order from the server and shows it through data binding. onCreate works out the order
 * number from the extra, and doGetOrderDetail sends it to the order view endpoint. bindData then
 * pushes the returned detail, with its address, clearance, coupon and goods, into the binding. It
 * also fills the parts the layout does not bind itself: address visibility, goods name, cover
 * image and the delivery list. Tapping the tax label opens the tax explanation.
 */
package com.galmelix.android.UI;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.galmelix.android.R;
import com.galmelix.android.adapter.DeliverAdapter;
import com.galmelix.android.bean.ReqGetOrderDetail;
import com.galmelix.android.bean.ResGetOrderDetail;
import com.galmelix.android.bean.ResGetOrderList;
import com.galmelix.android.databinding.ActivityOrderDetailBinding;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.ListViewHelper;
import com.galmelix.android.widget.CustomTitle;
import com.squareup.picasso.Picasso;

import java.io.Serializable;

/**
 * One order: address, customs id, goods, prices and the delivery steps. DATA_EXTRA holds the
 * order number, or the ResGetOrderList row it was opened from.
 */
public class OrderDetailActivity extends BaseActivity {

    private ActivityOrderDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        ((CustomTitle) findViewById(R.id.title)).setmTitleText(R.string.order_detail, this);
        // fromHtml renders the font tag, so only the explanation part is drawn in that color,
        // while the click listener covers the whole label.
        binding.consumTv.setText(Html.fromHtml("关税（<font color='#488bfd'>关税说明</font>)"));
        binding.consumTv.setOnClickListener(this);

        String orderNo = null;
        // Two extra types are accepted: a list row gives its original order number, and a plain
        // string is used as is. Anything else, or no extra, leaves orderNo null.
        Serializable extra = getIntent().getSerializableExtra(DATA_EXTRA);
        if (extra instanceof ResGetOrderList) {
            orderNo = ((ResGetOrderList) extra).getOrder_noOrigin();
        } else if (extra instanceof String) {
            orderNo = (String) extra;
        }
        // With no order number, no request is made and the screen stays empty.
        if (!TextUtils.isEmpty(orderNo)) {
            doGetOrderDetail(orderNo);
        }
    }

    private void doGetOrderDetail(String orderNo) {
        ReqGetOrderDetail req = new ReqGetOrderDetail();
        req.setOrder_no(orderNo);
        APIMananger.doGet(this, "v1/order/view", req, new AbsResultCallback<ResEntity<ResGetOrderDetail>>() {
            @Override
            public void onSuccess(ResEntity<ResGetOrderDetail> entity) {
                // A failed answer, or one without data, only shows the server's message, and the
                // screen keeps its empty state.
                if (entity.isSuccess() && entity.getData() != null) {
                    bindData(entity.getData());
                } else {
                    EasyToast.showShort(OrderDetailActivity.this, entity.getMsg());
                }
            }
        });
    }

    private void bindData(ResGetOrderDetail detail) {
        binding.setBean(detail);
        binding.setAddress(detail.getAddress());
        binding.setClear(detail.getClearance());
        binding.setCoupon(detail.getCoupon());
        binding.setGood(detail.getGoods());
        // The address block is hidden outright when the order has no address, instead of being
        // shown with blank fields.
        binding.hasAddressLl.setVisibility(detail.getAddress() != null ? View.VISIBLE : View.GONE);
        if (detail.getGoods() != null) {
            binding.goodsName.setMText(detail.getGoods().getName());
            // The cover is requested only when there is a url, with the placeholder shown while it
            // loads; RGB_565 uses two bytes per pixel instead of the four of ARGB_8888.
            if (!TextUtils.isEmpty(detail.getGoods().getCover())) {
                Picasso.with(this).load(detail.getGoods().getCover()).placeholder(R.mipmap.loading_200)
                        .config(Bitmap.Config.RGB_565).into(binding.goodImg);
            }
        }
        if (detail.getLogistics() != null) {
            // An order without logistics leaves the delivery list with no adapter.
            binding.deliverList.setAdapter(new DeliverAdapter(this, detail.getLogistics()));
            // The list sits in the scrolling page, so it is given the full height of its rows.
            ListViewHelper.setListViewHeightBasedOnChildren(binding.deliverList);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.consumTv) {
            ProtocolActivity.goHereWithTitle(getString(R.string.consumtax_title),
                    ProtocolActivity.CONSUMTAXPROTOCOL, this);
        }
    }
}
