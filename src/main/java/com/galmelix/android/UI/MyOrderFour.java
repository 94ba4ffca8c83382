/*
 * Fragment listing orders requested from "v1/order/index" with type 4, appended into datas, which
 * backs MyOrderFourAdapter. Views are bound in onCreateView and released in onDestroyView, so an
 * answer that arrives after the view is gone finds the view fields null. A swipe refresh empties
 * the list on screen at once, shows the spinner and fetches again. Tapping a row opens
 * OrderDetailActivity with that order's number.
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
import com.galmelix.android.adapter.MyOrderFourAdapter;
import com.galmelix.android.bean.ReqGetOrder;
import com.galmelix.android.bean.ResGetOrder;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFour extends Fragment {

    private MyOrderFourAdapter adapter;
    @InjectView(R.id.swipLayout)
    SwipeRefreshLayout mSwipLayout;
    @InjectView(R.id.listView)
    PullRefreshListView mListView;
    private int pageIndex = 1;
    private List<ResGetOrder.ListEntity> datas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_my_order_two, container, false);
        ButterKnife.inject(this, rootView);
        initView();
        // The first fetch runs once the adapter exists, since its callback uses it.
        doGetOrder();

        return rootView;
    }

    private void initView() {
        adapter = new MyOrderFourAdapter(getActivity(), datas);
        mListView.setAdapter(adapter);

        mSwipLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                datas.clear();
                // Notifying right away clears the old rows from the screen before the response
                // arrives.
                adapter.notifyDataSetChanged();
                mSwipLayout.setRefreshing(true);
                pageIndex = 1;
                doGetOrder();

            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's entry is read from the list view's adapter, and only its order number
                // is passed on.
                String orderNum = ((ResGetOrder.ListEntity) parent.getAdapter().getItem(position)).getOrder_no();
                OrderDetailActivity.goWithExtra(getActivity(), OrderDetailActivity.class, orderNum);
            }
        });

    }

    private void doGetOrder() {
        ReqGetOrder reqGetOrder = new ReqGetOrder();
        // The request is filtered by type 4.
        reqGetOrder.setType(4);
        APIMananger.doGet(getActivity(), "v1/order/index", reqGetOrder, new AbsResultCallback<ResEntity<ResGetOrder>>() {
            @Override
            public void onSuccess(ResEntity<ResGetOrder> entity) {
                // The returned entries are appended to datas, which was emptied beforehand on a
                // refresh.
                MyOrderFour.this.datas.addAll(entity.getData().getList());
                adapter.setList(datas);
            }

            @Override
            public void onFinsh() {
                // Stops the swipe spinner started in onRefresh.
                // The views are reset when the screen is left before the answer comes.
                if (mSwipLayout != null)
                    mSwipLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, and the null check in onFinsh relies on this.
        ButterKnife.reset(this);
    }
}
