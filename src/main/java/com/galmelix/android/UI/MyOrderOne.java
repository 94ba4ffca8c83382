/*
 * Shows the orders fetched with type 1 from v1/order/index in a pull-to-refresh list. The datas
 * list is handed to the adapter once, and every fetch appends into that same list, so each reload
 * path clears it first to avoid doubled rows. Tapping a row opens the order detail, while the
 * adapter's two row callbacks either cancel an order through v1/order/off and then refetch, or
 * start payment.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.R;
import com.galmelix.android.adapter.MyOrderOneAdapter;
import com.galmelix.android.bean.ReqCancelOrder;
import com.galmelix.android.bean.ReqGetOrder;
import com.galmelix.android.bean.ResGetOrder;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.interfaces.OnItemClick;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderOne extends Fragment {
    private int pageIndex = 1;
    @InjectView(R.id.swipLayout)
    SwipeRefreshLayout mSwipLayout;
    @InjectView(R.id.listView)
    PullRefreshListView mListView;
    private MyOrderOneAdapter adapter;
    private List<ResGetOrder.ListEntity> datas = new ArrayList<>();
    /**
     * Request code passed to PayActivity.goPay together with the order's amount and number.
     */
    private static final int PAY_REQ = 0x100;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_my_order_one, container, false);
        // Injection has to come first, because initView and the later refresh callback use
        // mListView and mSwipLayout.
        ButterKnife.inject(this,rootView);
        initView();
        doGetOrder();
        return rootView;
    }

    private void initView() {
        adapter = new MyOrderOneAdapter(getActivity(), datas);
        mListView.setAdapter(adapter);
        mSwipLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying the shared list and notifying before the request makes the old rows
                // vanish at once, and the fetched page is then appended to an empty list instead
                // of after the previous one.
                datas.clear();
                adapter.notifyDataSetChanged();
                mSwipLayout.setRefreshing(true);
                pageIndex = 1;
                doGetOrder();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order number comes from the item the list's adapter returns for the tapped
                // position, and it is the only extra handed to OrderDetailActivity.
                String orderNum = ((ResGetOrder.ListEntity) parent.getAdapter().getItem(position)).getOrder_no();
                OrderDetailActivity.goWithExtra(getActivity(), OrderDetailActivity.class, orderNum);
            }
        });

        //关闭订单以及再次支付监听
        adapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                // The adapter's plain click callback cancels the order at that position; the
                // long-click callback below starts payment for it.
                doCancelOrder(datas.get(position).getOrder_no());
            }

            @Override
            public void onItemLongClick(View v, int position) {
                ResGetOrder.ListEntity bean=datas.get(position);
                String  callBackUrlAlipay=bean.getCallback_alipay_url();
                String  callBackUrlWXpay=bean.getCallback_wxpay_url();
                PayActivity.goPay(getActivity(),bean.getTotal(),bean.getOrder_no(),bean.getGoods().getName() ,callBackUrlAlipay,callBackUrlWXpay,PAY_REQ);
            }
        });
    }

    /**
     * Sends the order number as the id of a cancel request. On success the list is cleared and
     * loaded again so the cancelled order's new state appears; otherwise the server's message is
     * shown as a toast.
     */
    private void doCancelOrder(String id) {
        ReqCancelOrder reqCancelOrder = new ReqCancelOrder();
        reqCancelOrder.setId(id);
        APIMananger.doGet(getActivity(), "v1/order/off", reqCancelOrder, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon entity) {
                if (entity.isSuccess()) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    doGetOrder();
                } else
                    EasyToast.showShort(getActivity(), entity.getMsg());


            }
        });
    }

    /**
     * Type 1 picks this tab's orders, and the sibling fragments send 2 and 3. The result is
     * appended to datas and the same list is passed back to setList, so callers decide whether to
     * clear first.
     */
    private void doGetOrder() {
        ReqGetOrder reqGetOrder = new ReqGetOrder();
        reqGetOrder.setType(1);
        APIMananger.doGet(getActivity(), "v1/order/index", reqGetOrder, new AbsResultCallback<ResEntity<ResGetOrder>>() {
            @Override
            public void onSuccess(ResEntity<ResGetOrder> entity) {
                datas.addAll(entity.getData().getList());
                adapter.setList(datas);
            }

            @Override
            public void onFinsh() {
                // onSuccess never touches the spinner; only this callback turns it off.
                // The views are reset when the screen is left before the answer comes.
                if (mSwipLayout != null)
                    mSwipLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views, which is what the null check in onFinsh relies on.
        ButterKnife.reset(this);
    }
}
