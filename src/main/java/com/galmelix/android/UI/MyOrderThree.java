/*
 * Lists the orders fetched with type 3 from v1/order/index in a pull-to-refresh list, and each tap
 * opens that order's detail screen. The datas list is shared by reference with the adapter, and
 * every fetch appends to it, so a refresh empties it before requesting again. Views are injected
 * before initView wires listeners onto them, and they are reset in onDestroyView.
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
import com.galmelix.android.adapter.MyOrderThreeAdapter;
import com.galmelix.android.bean.ReqGetOrder;
import com.galmelix.android.bean.ResGetOrder;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderThree extends Fragment {
    private int pageIndex = 1;
    @InjectView(R.id.swipLayout)
    SwipeRefreshLayout mSwipLayout;
    @InjectView(R.id.listView)
    PullRefreshListView mListView;
    private MyOrderThreeAdapter adapter;
    private List<ResGetOrder.ListEntity> datas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_my_order_two, container, false);
        ButterKnife.inject(this, rootView);
        initView();
        doGetOrder();
        return rootView;
    }

    private void initView() {

        // The adapter receives the same list object that doGetOrder later fills.
        adapter = new MyOrderThreeAdapter(getActivity(), datas);
        mListView.setAdapter(adapter);
        mSwipLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first keeps a refresh from appending the new page after the old rows,
                // and notifying empties the list on screen at once.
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
                // The tapped item is read through the list's own adapter, and only its order
                // number is passed on.
                String orderNum = ((ResGetOrder.ListEntity) parent.getAdapter().getItem(position)).getOrder_no();
                OrderDetailActivity.goWithExtra(getActivity(), OrderDetailActivity.class, orderNum);
            }
        });
    }

    private void doGetOrder() {
        ReqGetOrder reqGetOrder = new ReqGetOrder();
        // Type 3 selects this tab's orders; the sibling tabs send 1 and 2.
        reqGetOrder.setType(3);
        APIMananger.doGet(getActivity(), "v1/order/index", reqGetOrder, new AbsResultCallback<ResEntity<ResGetOrder>>() {
            @Override
            public void onSuccess(ResEntity<ResGetOrder> entity) {
                // Appends the new rows, then hands the same list to setList so the adapter redraws
                // it.
                datas.addAll(entity.getData().getList());
                adapter.setList(datas);
            }

            @Override
            public void onFinsh() {
                // The views are reset when the screen is left before the answer comes.
                if (mSwipLayout != null)
                    mSwipLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mSwipLayout and mListView, so a late onFinsh finds null and skips the spinner.
        ButterKnife.reset(this);
    }
}
