/*
 * Lists the user's orders from "v1/order/index" in one unpaged request, replacing datas with the
 * server's list each time. Cancel and pay actions arrive as Handler messages through getHandler:
 * CANCELORER carries an order id string, and PAYBYALIBABA carries a ResGetOrderList. Cancelling
 * calls "v1/order/off" and reloads the whole list on success. Paying opens PayActivity with
 * REQ_PAY, and a RESULT_OK return reloads the list as well.
 */
package com.galmelix.android.UI;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.R;
import com.galmelix.android.adapter.OrderAdapter;
import com.galmelix.android.bean.ReqCancelOrder;
import com.galmelix.android.bean.ResGetOrderList;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.BaseRequest;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.http.ResListEntity;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {


    @InjectView(R.id.title)
    CustomTitle mTitle;

    @InjectView(R.id.pullListview)
    PullRefreshListView mPullListview;
    private OrderAdapter adapter;

    private List<ResGetOrderList> datas = new ArrayList<ResGetOrderList>();
    /**
     * Request code matched in onActivityResult to recognise the return from PayActivity.
     */
    private static final int REQ_PAY = 0x0101;
    /**
     * Message code for cancelling: msg.obj must be the order id as a String, or the cast in
     * handleMessage fails.
     */
    public static final int CANCELORER = 0x10;
    /**
     * Message code for paying: msg.obj must be a ResGetOrderList, and a null obj is ignored.
     */
    public static final int PAYBYALIBABA = 0x11;
    /**
     * Copied from the order being paid and passed on to PayActivity.
     */
    private String callBackUrlAlipay = null;
    private String callBackUrlWXpay = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.inject(this);
        initViews();
        doGetMyOrderList();
    }

    /**
     * A Handler made with no Looper argument runs its messages on the thread that created the
     * activity.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CANCELORER:
                    String id = (String) msg.obj;
                    doCancelOrder(id);
                    break;
                case PAYBYALIBABA:
                    ResGetOrderList resGetOrderList = (ResGetOrderList) msg.obj;
                    if (resGetOrderList!=null){
                        callBackUrlAlipay = resGetOrderList.getCallback_alipay_url();
                        callBackUrlWXpay = resGetOrderList.getCallback_wxpay_url();
                        // The order's goods must be non-null, since their name is read for the
                        // payment screen.
                        PayActivity.goPay(MyOrderActivity.this, resGetOrderList.getTotalOri(), resGetOrderList.getOrder_noOrigin(), resGetOrderList.getGoods().getName(), callBackUrlAlipay,callBackUrlWXpay, REQ_PAY);
                    }
                    break;
            }
        }
    };


    private void doCancelOrder(String id) {

        ReqCancelOrder reqCancelOrder = new ReqCancelOrder();
        reqCancelOrder.setId(id);
        APIMananger.doGet(this, "v1/order/off", reqCancelOrder, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon entity) {
                if (entity.isSuccess()) {
                    // After a cancel, the list is fetched again rather than changed locally, so
                    // order states come from the server.
                    doGetMyOrderList();

                } else {
                    EasyToast.showShort(MyOrderActivity.this, entity.getMsg());
                }
            }
        });
    }

    public Handler getHandler() {
        return handler;
    }
    private void doGetMyOrderList() {
        // A plain BaseRequest carries no page or type, so every response replaces the whole list.
        APIMananger.doGet(this, "v1/order/index", new BaseRequest(), new AbsResultCallback<ResListEntity<ResGetOrderList>>() {
            @Override
            public void onSuccess(ResListEntity<ResGetOrderList> entity) {
                if (entity.isSuccess()) {
                    // The old list is emptied, then datas is pointed at the returned list, which
                    // the adapter receives.
                    datas.clear();
                    datas = entity.getData();
                    adapter.setList(datas);
                } else {
                    EasyToast.showShort(MyOrderActivity.this, entity.getMsg());
                }
            }
        });
    }

    private void initViews() {
        mTitle.setmTitleText(R.string.myorder, this);
        adapter = new OrderAdapter(this, datas);
        mPullListview.setAdapter(adapter);
        // The view with android.R.id.empty is shown while the adapter has no rows.
        mPullListview.setEmptyView(findViewById(android.R.id.empty));
        mPullListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's adapter counts the header, so the item is taken from it, not from datas.
                OrderDetailActivity.goWithSeriable(MyOrderActivity.this, OrderDetailActivity.class,
                        (ResGetOrderList) parent.getAdapter().getItem(position));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A paid order changes its state, so the list is read again.
        if (requestCode == REQ_PAY && resultCode == RESULT_OK) {
            doGetMyOrderList();
        }
    }

}
