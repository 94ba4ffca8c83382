/*
 * Shows paged search results in a two-column grid for a query passed in the data_extra intent
 * extra, with pull-to-refresh, load-more at the bottom and a row of hot-search tags. Each reload
 * path (refresh or a tag tap) clears datas, resets pageIndex to 1 and calls getSearchResult, while
 * scrolling to the bottom raises pageIndex and appends. getSearchResult's success handler stores
 * the response in bean, and bindData appends its list and sets canLoadMore from the page count.
 * Tapping a result opens MainGoodsDetailActivity with the item's id.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.adapter.GoodTwoListAdapter;
import com.galmelix.android.bean.ReqFoundSearch;
import com.galmelix.android.bean.ResSearch;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.interfaces.OnItemClick;
import com.galmelix.android.widget.OnRcvScrollListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {
    @InjectView(R.id.searchEdit)
    TextView mSearchEdit;
    @InjectView(R.id.list)
    RecyclerView mList;
    @InjectView(R.id.swipLayout)
    SwipeRefreshLayout mSwipLayout;
    @InjectView(R.id.noResultTv)
    TextView mNoResultTv;
    @InjectView(R.id.searchHot)
    TagFlowLayout mSearchHot;

    String searchContent;
    GoodTwoListAdapter adapter;
    /**
     * datas is shared with GoodTwoListAdapter, and this activity only appends to it or clears it,
     * so every page fetched since the last reset stays in it.
     */
    List<ResSearch.ListEntity> datas = new ArrayList<>();
    ResSearch bean;
    /**
     * pageIndex is one-based, and canLoadMore starts false, so no bottom-scroll load happens until
     * a first page reports that more pages exist.
     */
    int pageIndex = 1;
    boolean canLoadMore = false;

    List<String> hotSearchs ;
    LayoutInflater mLayouInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.inject(this);
        // init must run first, because it assigns hotSearchs, the inflater and the adapter that
        // setHotSearch's tag adapter and click handler use.
        init();
        setRefresh();
        getSearchResult();
        setHotSearch();
    }

    private void setHotSearch() {
        mSearchHot.setAdapter(new TagAdapter<String>(hotSearchs){

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mLayouInflater.inflate(R.layout.search_hot_item,mSearchHot,false);
                tv.setText(s);
                return tv;
            }
        });
        mSearchHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tag tap replaces the query and clears the old results before fetching, so page
                // 1 of the new search is not appended to them.
                searchContent =  hotSearchs.get(position);
                mSearchEdit.setText(searchContent);
                datas.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                getSearchResult();
                return true;
            }
        });
    }


    /**
     * 返回键
     */
    @OnClick(R.id.backImg)
    void back() {
        finish();
    }

    /**
     * 搜索输入框
     */
    @OnClick(R.id.searchLL)
    void goSearcPage() {
        finish();
    }

    private void init() {
        hotSearchs = Constants.hotSearchs;
        mLayouInflater = LayoutInflater.from(this);
        searchContent = getIntent().getStringExtra("data_extra");
        mSearchEdit.setText(searchContent);

        mList.setLayoutManager(new GridLayoutManager(this, 2));
        mList.setItemAnimator(new DefaultItemAnimator());

        adapter = new GoodTwoListAdapter(this, datas);
        mList.setAdapter(adapter);
        mList.addOnScrollListener(new OnRcvScrollListener() {

            @Override
            public void onBottom() {
                super.onBottom();
                if (canLoadMore) {
                    // Raises pageIndex before fetching, so the request asks for the next page and
                    // bindData compares the page count against that new number.
                    pageIndex++;
                    getSearchResult();
                }
            }
        });
        adapter.setmOnitemClick(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes datas directly, and the item's id is sent as a
                // string.
                MainGoodsDetailActivity.goWithExtra(SearchResultActivity.this, MainGoodsDetailActivity.class, "" + datas.get(position).getId());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void setRefresh() {
        mSwipLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mSwipLayout.setRefreshing(true);
                datas.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                getSearchResult();
            }
        });
    }

    private void getSearchResult() {
        ReqFoundSearch reqFoundSearch = new ReqFoundSearch();
        reqFoundSearch.setS(searchContent);
        reqFoundSearch.setPage(pageIndex);
        APIMananger.doGet(this, "v3/search/index", reqFoundSearch, new AbsResultCallback<ResEntity<ResSearch>>() {

            @Override
            public void onSuccess(ResEntity<ResSearch> entity) {
                bean = entity.getData();
                bindData();
            }

            @Override
            public void onFinsh() {
                super.onFinsh();
                // Stops the refresh spinner from onFinsh, separately from the data handling in
                // onSuccess.
                mSwipLayout.setRefreshing(false);
            }
        });
    }

    private void bindData() {
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            mSwipLayout.setVisibility(View.VISIBLE);
            datas.addAll(bean.getList());
            adapter.setmDatas(datas);
            // For example, with a page count of 3, a pageIndex of 1 or 2 leaves canLoadMore true,
            // while a pageIndex of 3 sets it false and bottom scrolls stop fetching.
            if (bean.get_meta().getPageCount() > pageIndex) {
                canLoadMore = true;
            } else {
                canLoadMore = false;
            }
        } else {
            // A missing or empty list hides the whole refresh layout and writes the no-result
            // message with the query, leaving canLoadMore and datas as they were.
            mSwipLayout.setVisibility(View.GONE);
            mNoResultTv.setText("没有搜索到'"+searchContent+"'相关产品");
        }
    }
}
