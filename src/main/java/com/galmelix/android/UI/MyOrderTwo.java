/*
 * Lists the orders fetched with type 2 from v1/order/index in a pull-to-refresh list, and each tap
 * opens that order's detail screen. It reuses MyOrderOneAdapter over a datas list shared by
 * reference, and every fetch appends to that list, so a refresh clears it first. Unlike the type 1
 * tab, it sets no cancel or pay callbacks on the adapter.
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
import com.galmelix.android.bean.ReqGetOrder;
import com.galmelix.android.bean.ResGetOrder;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderTwo extends Fragment {
    private int pageIndex = 1;
    @InjectView(R.id.swipLayout)
    SwipeRefreshLayout mSwipLayout;
    @InjectView(R.id.listView)
    PullRefreshListView mListView;
    private MyOrderOneAdapter adapter;
    private List<ResGetOrder.ListEntity> datas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_my_order_two, container, false);
        ButterKnife.inject(this,rootView);
        initView();
        doGetOrder();
        return rootView;
    }

    private void initView() {
        // This is the same adapter class as the type 1 tab, built with an extra false argument,
        // and it shares the list object that doGetOrder fills.
        adapter = new MyOrderOneAdapter(getActivity(), datas,false);
        mListView.setAdapter(adapter);
        mSwipLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the fetch keeps the new page from landing after the old rows,
                // and notifying empties the screen at once.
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
                // number goes to the detail screen.
                String orderNum = ((ResGetOrder.ListEntity) parent.getAdapter().getItem(position)).getOrder_no();
                OrderDetailActivity.goWithExtra(getActivity(), OrderDetailActivity.class, orderNum);
            }
        });
    }

    private void doGetOrder() {
        ReqGetOrder reqGetOrder = new ReqGetOrder();
        // Type 2 selects this tab's orders; the sibling tabs send 1 and 3.
        reqGetOrder.setType(2);

        APIMananger.doGet(getActivity(), "v1/order/index", reqGetOrder, new AbsResultCallback<ResEntity<ResGetOrder>>() {
            @Override
            public void onSuccess(ResEntity<ResGetOrder> entity) {
                // Appends the new rows, then passes the same list back to setList so the adapter
                // redraws.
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
        // Nulls the injected views, so a late onFinsh sees null and leaves the spinner alone.
        ButterKnife.reset(this);
    }
}
