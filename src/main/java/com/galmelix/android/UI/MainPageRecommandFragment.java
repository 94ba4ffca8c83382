/*
 * Shows a paged recommendation feed in a RecyclerView with a carousel header, and handles taps on
 * its rows. onCreateView binds the views, wires the adapter and the pull-to-refresh and
 * bottom-of-list listeners, then asks the server for page 1 through doGetMainPage. Each accepted
 * response appends its rows to datas, hands the whole list to the adapter, rebuilds the header
 * when the response has top items, and sets canLoadMore from the page count. pageIndex is shared
 * by refresh, load-more and the response check, so a reset to page 1 makes replies for older pages
 * be ignored. Row taps post favorite or follow requests and patch the matching entries in datas.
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

import com.galmelix.android.R;
import com.galmelix.android.adapter.MainHeadViewPagerAdapter;
import com.galmelix.android.adapter.MainPagerRecommandAdapter;
import com.galmelix.android.bean.ReqCreateFavorite;
import com.galmelix.android.bean.ReqCreateFocus;
import com.galmelix.android.bean.ResCreateFavorite;
import com.galmelix.android.bean.ResGetMainPage;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ReqGetMainPage;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.interfaces.OnItemClick;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.widget.ChildViewPager;
import com.galmelix.android.widget.OnRcvScrollListener;
import com.galmelix.android.widget.PullRefreshListView;
import com.galmelix.android.widget.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class MainPageRecommandFragment extends Fragment implements PullRefreshListView.PullRefreshListener,View.OnClickListener,OnItemClick {
	@InjectView(R.id.swipLayout) VerticalSwipeRefreshLayout mSwipLayout;
	@InjectView(R.id.pullListview) RecyclerView mPullListview;
	/**
	 * Holds every page loaded so far. Each response appends to it, and only a refresh or a rebuilt
	 * view clears it.
	 */
	private List<ResGetMainPage.ListEntity> datas = new ArrayList<ResGetMainPage.ListEntity>();
	/**
	 * 1-based page number sent with each request; refresh sets it back to 1 and load-more raises
	 * it by one.
	 */
	private Integer pageIndex =1;
	private MainPagerRecommandAdapter adapter;
	private MainHeadViewPagerAdapter pagerAdapter;
	private LayoutInflater mInfalter;
	private List<String> pagerAdapterUrls = new ArrayList<String>();
	private CircleIndicator indicator;
	private ChildViewPager viewPager;
	private LinearLayout hotBrandLL,goodsCategoryLL;
	/**
	 * Set only by an accepted response, so it stays false until the first one arrives and reaching
	 * the bottom does nothing before then.
	 */
	private boolean canLoadMore = false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_main_page_recommand, container, false);
		mInfalter = inflater ;
		// Must run before the lines below, which use the two injected views.
		ButterKnife.inject(this, rootView);
		adapter = new MainPagerRecommandAdapter(getActivity());
		mPullListview.setItemAnimator(new DefaultItemAnimator());
		mPullListview.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
		mPullListview.setAdapter(adapter);
		adapter.setOnItemClick(this);
		
		mSwipLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			
			@Override public void onRefresh() {
				mSwipLayout.setRefreshing(true);
				// Emptying the list and notifying the adapter first takes the old rows off screen
				// before page 1 is fetched.
				datas.clear();
				adapter.notifyDataSetChanged();
				pageIndex = 1;
				doGetMainPage();
			}
		});
		mPullListview.addOnScrollListener(new OnRcvScrollListener(){
			@Override
			public void onBottom() {
				super.onBottom();
				// For example, with a page count of 3 and page 3 loaded, canLoadMore is false and
				// reaching the bottom sends nothing.
				if (canLoadMore){
					pageIndex++ ;
					doGetMainPage();
				}
			}
		});
		// A rebuilt view loads from page 1 again, into a list emptied of the old view's pages.
		datas.clear();
		pageIndex = 1;
		doGetMainPage();
		return rootView;
	}
	
	/**
	 * Replaces the header only when the response has a top list; a null list leaves the current
	 * header in place. Removing the old header first keeps a single header in the adapter.
	 */
	private void addHeadView(List<ResGetMainPage.TopEntity> topEntities) {
		if (topEntities != null){
			if (adapter.getHeaderView() != null ){
				adapter.removeHeadView();
			}
			View headView = mInfalter.inflate(R.layout.main_page_recommand_fragment_head, null);
			viewPager = (ChildViewPager) headView.findViewById(R.id.viewPager);
			indicator = (CircleIndicator) headView.findViewById(R.id.indicator);
			hotBrandLL = (LinearLayout) headView.findViewById(R.id.hotBrandLL);
			goodsCategoryLL = (LinearLayout) headView.findViewById(R.id.goodsCategory);
			pagerAdapter = new MainHeadViewPagerAdapter(topEntities,getActivity());
			viewPager.setAdapter(pagerAdapter);
			indicator.setViewPager(viewPager);
			adapter.setHeaderView(headView);
			
			goodsCategoryLL.setOnClickListener(this);
			hotBrandLL.setOnClickListener(this);
			
		}
	}

	/**
	 * 获取推荐列表
	 */
	private void doGetMainPage() {
		mSwipLayout.setRefreshing(true);
		ReqGetMainPage reqGetMainPage = new ReqGetMainPage();
		reqGetMainPage.setPage(pageIndex);
		// The requested page is captured so the callback can tell whether pageIndex has moved on
		// while the request was in flight.
		final int page = pageIndex;
		APIMananger.doGet(false,getActivity(), "v3/home/index", reqGetMainPage,
				new AbsResultCallback<ResEntity<ResGetMainPage>>() {
					@Override public void onSuccess(
							ResEntity<ResGetMainPage> entity) {
						// A page asked for before a refresh went back to page 1 is dropped.
						if (page != pageIndex){
							return;
						}
						if (!entity.isSuccess()){
							EasyToast.showShort(getActivity(), entity.getMsg());
							return;
						}
						List<ResGetMainPage.TopEntity> topEntities = entity.getData().getTop();
						addHeadView(topEntities);
						datas.addAll(entity.getData().getList());
						// The adapter receives the whole accumulated list, not just the new page.
						adapter.setmDatas(datas);
						// For example, a page count of 5 after loading page 2 gives 2 < 5, so more
						// can load; after page 5 it turns false.
						if (pageIndex < entity.getData().get_meta().getPageCount()){
							canLoadMore = true ;
						}else{
							canLoadMore = false ;
						}
					}
					// Runs when the request ends, so the spinner is hidden on failure too. The view
					// may be gone by then.
					@Override public void onFinsh() {
						super.onFinsh();
						if (mSwipLayout != null){
							mSwipLayout.setRefreshing(false);
						}
					}
				});
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// Nulls both injected views, which is what onFinsh's null check relies on when a reply
		// arrives after the view is gone.
		ButterKnife.reset(this);
	}

	/**
	 * Same steps as the swipe listener without turning the spinner on first; doGetMainPage turns
	 * it on anyway.
	 */
	@Override public void onRefresh() {
		datas.clear();
		adapter.notifyDataSetChanged();
		pageIndex = 1;
		doGetMainPage();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hotBrandLL:
			BrandHotActivity.goThis(getActivity(), BrandHotActivity.class);
			break;
		case R.id.goodsCategory:
			AllCategoryActivity.goThis(getActivity(), AllCategoryActivity.class);
			
			break;
		}
	}

	/**
	 * Moves to the next page without checking canLoadMore, unlike the scroll listener.
	 */
	@Override public void onLoadMore() {
		pageIndex++;
		doGetMainPage();
	}

	@Override
	public void onItemClick(final View view,int position) {
		ReqCreateFavorite reqCreateFavorite = new ReqCreateFavorite();
		reqCreateFavorite.setCollocation_id(datas.get(position).getData().getId());
		APIMananger.doPost(getActivity(), "v2/favorite/create", reqCreateFavorite, new AbsResultCallback<ResEntity<ResCreateFavorite>>() {
			@Override
			public void onSuccess(ResEntity<ResCreateFavorite> entity) {
				if(!entity.isSuccess()){
					EasyToast.showShort(getActivity(), entity.getMsg());
				}else{
					((ImageView)view).setImageResource(entity.getData().isIs_favorite()?R.mipmap.main_page_collcetion_p:R.mipmap.main_page_collection_n);
					datas.get(position).getData().setIs_favorite(entity.getData().isIs_favorite());
					int favorite = datas.get(position).getData().getFavorite();
					if(entity.getData().isIs_favorite()){
						favorite ++; 
					}else{
						favorite --; 
					}
					datas.get(position).getData().setFavorite(favorite);
					adapter.setmDatas(datas);
				}
			}
		});
	}
	
	@Override
	public void onItemLongClick(final View view,int position) {
		ReqCreateFocus reqCreateFocus = new ReqCreateFocus();
		// Follows the theme of the row at position; a failed reply shows the server's message and
		// changes nothing.
		reqCreateFocus.setTheme_id(datas.get(position).getData().getTheme().getId());
		APIMananger.doPost(getActivity(), "v2/focus/create", reqCreateFocus, new AbsResultCallback<ResEntityCommon>() {
			@Override
			public void onSuccess(ResEntityCommon entity) {
				if(entity.isSuccess()){
					EasyToast.showShort(getActivity(), "关注成功");
					view.setVisibility(View.GONE);
					// Every row of the followed theme drops its follow icon, not only the tapped one.
					int themeId = datas.get(position).getData().getTheme().getId();
					for (ResGetMainPage.ListEntity item : datas) {
						if (item.getData().getTheme().getId() == themeId) {
							item.getData().setIs_focus(true);
						}
					}
					// The adapter gets the patched list so the other rows of the same theme
					// redraw.
					adapter.setmDatas(datas);
				}else{
					EasyToast.showShort(getActivity(), entity.getMsg());
				}
			}
		});
	}

}
