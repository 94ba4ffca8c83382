/*
 * Shows the logged-in user's followed feed as a paged list with pull-to-refresh and
 * load-on-scroll. onCreateView binds the views, sets up the list and its listeners, then loads
 * page 1. doGetMainPage requests the page in pageIndex, appends the rows to datas and sets
 * canLoadMore from the server's page count. datas, pageIndex and canLoadMore are shared by the
 * refresh, scroll and response handlers, so a refresh must clear datas and reset pageIndex before
 * it requests. Tapping an item toggles its favorite on the server and updates that row's icon and
 * count.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.R;
import com.galmelix.android.adapter.MainPageFocusAdapter;
import com.galmelix.android.bean.ReqCreateFavorite;
import com.galmelix.android.bean.ResCreateFavorite;
import com.galmelix.android.bean.ResGetMainPage;
import com.galmelix.android.bean.ResGetMainPageFocusIndex;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ReqGetMainPage;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.interfaces.OnItemClick;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.widget.OnRcvScrollListener;
import com.galmelix.android.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MainPageAttentionFragment extends Fragment implements PullRefreshListView.PullRefreshListener, OnItemClick {

    private MainPageFocusAdapter adapter;
    /**
     * Holds the rows of every page loaded since the last reset to page 1, and is handed to the
     * adapter after each change.
     */
    private List<ResGetMainPage.ListEntity.DataEntity> datas = new ArrayList<>();
    /**
     * Holds the 1-based page last asked for; it is raised before a load-more request is sent.
     */
    private Integer pageIndex = 1;
    /**
     * Stays false until an answer reports more pages, so reaching the bottom before the first
     * answer loads nothing.
     */
    private boolean canLoadMore = false;

    @InjectView(R.id.pullListview)
    RecyclerView mPullListview;
    @InjectView(R.id.emptyView)
    LinearLayout mEmptyView;
    @InjectView(R.id.swipLayout)
    SwipeRefreshLayout mSwipLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_page_attention, container, false);
        // Must run before any view field is used; it fills the three views and the button's
        // listener.
        ButterKnife.inject(this, rootView);
        adapter = new MainPageFocusAdapter(getActivity());
        mPullListview.setItemAnimator(new DefaultItemAnimator());
        mPullListview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPullListview.setAdapter(adapter);
        mPullListview.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                // For example, with a page count of 3, reaching the bottom after page 1 asks for
                // page 2; once page 3 arrives this turns false and later bottom events do nothing.
                if (canLoadMore) {
                    pageIndex++;
                    doGetMainPage();
                }
            }
        });
        adapter.setOnItemClick(this);
        mSwipLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipLayout.setRefreshing(true);
                // Old rows are cleared and shown gone before the request. Resetting pageIndex to 1
                // also makes the page check drop any answer still pending for a later page.
                datas.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                doGetMainPage();
            }
        });
        // A rebuilt view loads from page 1 again, into a list emptied of the old view's pages.
        datas.clear();
        pageIndex = 1;
        doGetMainPage();
        return rootView;
    }


    public void doGetMainPage() {
        // Logged-out users get no request; the list is emptied and the empty view is shown.
        if (PreferenceManager.getInstances(getActivity()).isLogin()) {
            mSwipLayout.setRefreshing(true);
            ReqGetMainPage reqGetMainPage = new ReqGetMainPage();
            reqGetMainPage.setPage(pageIndex);
            // Records which page this request is for, so the answer can be matched against
            // pageIndex when it arrives.
            final int page = pageIndex;
            APIMananger.doGet(false, getActivity(), "v2/focus/index", reqGetMainPage, new AbsResultCallback<ResEntity<ResGetMainPageFocusIndex>>() {
                @Override
                public void onSuccess(ResEntity<ResGetMainPageFocusIndex> entity) {
                    // A page asked for before a refresh went back to page 1 is dropped.
                    if (page != pageIndex) {
                        return;
                    }
                    if (!entity.isSuccess()) {
                        EasyToast.showShort(getActivity(), entity.getMsg());
                        return;
                    }
                    // Rows are appended after earlier pages, so a refresh depends on datas having
                    // been cleared first.
                    datas.addAll(entity.getData().getList());
                    adapter.setmDatas(datas);
                    // For example, page 2 of a page count of 2 fails 2 < 2 and paging stops, while
                    // page 1 of 2 lets it continue.
                    if (pageIndex < entity.getData().get_meta().getPageCount()) {
                        canLoadMore = true;
                    } else {
                        canLoadMore = false;
                    }
                    // Runs after every accepted page, so an empty first page swaps the list for
                    // the empty view.
                    setEmptyView();
                }

                @Override
                public void onFinsh() {
                    super.onFinsh();
                    // The view may be gone by the time the answer arrives.
                    if (mSwipLayout != null) {
                        mSwipLayout.setRefreshing(false);
                    }
                }
            });
        } else {
            datas.clear();
            setEmptyView();
        }

    }

    /**
     * Shows the refresh layout when datas has rows and hides it otherwise, with the empty view
     * shown in its place; it reads the view fields, so the view must be bound.
     */
    private void setEmptyView() {
        if (datas != null && datas.size() > 0) {
            mSwipLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mSwipLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRefresh() {
        // Does the same reset as the swipe listener: clear the rows, go back to page 1 and request
        // it.
        datas.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        doGetMainPage();
    }

    @Override
    public void onLoadMore() {
        // Raises the page without checking canLoadMore.
        pageIndex++;
        doGetMainPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, which onFinsh checks before touching the refresh layout.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.findWear)
    public void onClick() {
        AllThemeActivity.goThis(getActivity(), AllThemeActivity.class);
    }

    @Override
    public void onItemClick(final View view, final int position) {
        ReqCreateFavorite reqCreateFavorite = new ReqCreateFavorite();
        // position is used as an index into datas, and that row's id names the item whose favorite
        // is toggled.
        reqCreateFavorite.setCollocation_id(datas.get(position).getId());
        APIMananger.doPost(getActivity(), "v2/favorite/create", reqCreateFavorite, new AbsResultCallback<ResEntity<ResCreateFavorite>>() {
            @Override
            public void onSuccess(ResEntity<ResCreateFavorite> entity) {
                if (!entity.isSuccess()) {
                    EasyToast.showShort(getActivity(), entity.getMsg());
                } else {
                    ((ImageView) view).setImageResource(entity.getData().isIs_favorite() ? R.mipmap.main_page_collcetion_p : R.mipmap.main_page_collection_n);
                    datas.get(position).setIs_favorite(entity.getData().isIs_favorite());
                    int fav = datas.get(position).getFavorite();
                    // The count follows the new state: becoming a favorite adds one and leaving
                    // subtracts one, so 5 becomes 6 or 4.
                    if (entity.getData().isIs_favorite()) {
                        fav++;
                    } else {
                        fav--;
                    }
                    datas.get(position).setFavorite(fav);
                    adapter.setmDatas(datas);
                }
            }
        });
    }

    /**
     * Long clicks do nothing here.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }
}
