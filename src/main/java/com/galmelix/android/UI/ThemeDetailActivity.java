/*
 * Shows one theme, identified by the id in 'data_extra', as a header above a two-column grid of
 * collocations that loads more on scroll. initViews sets up the grid and its listeners, and starts
 * the first getData when the id is non-empty. Each reply sets canLoadMore, appends that page's
 * collocations to the shared list and rebuilds the header. Reaching the bottom requests the next
 * page only while canLoadMore is true. The header's focus button posts v2/focus/create for a
 * logged-in user.
 */
package com.galmelix.android.UI;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.adapter.BaseRecyclerAdapter;
import com.galmelix.android.adapter.TwoGoodsThemeDetailAdapter;
import com.galmelix.android.bean.ReqCreateFocus;
import com.galmelix.android.bean.ReqGetThemeView;
import com.galmelix.android.bean.ResThemeView;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.util.DensityUtil;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.widget.BlurTransformation;
import com.galmelix.android.widget.OnRcvScrollListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ThemeDetailActivity extends BaseActivity {

    @InjectView(R.id.list) RecyclerView mList;
    /**
     * Page number sent with each request. It starts at 1 and is raised only by the bottom-of-list
     * listener, just before it fetches.
     */
    int pageIndex = 1;
    /**
     * Stays false until a reply reports more pages, so scrolling cannot fetch before the first
     * page arrives.
     */
    boolean canLoadMore = false;
    int avaterWidth;
    int backHeight;
    TextView titleTv;
    TextView introTv;
    TextView collectionsNumTv;
    TextView focusTv;
    ImageView avatarImg;
    ImageView backgroundImg;
    ImageView focusImg;
    private LayoutInflater mInflater;
    private TwoGoodsThemeDetailAdapter adapter;
    private String themeId;
    private ResThemeView bean;
    /**
     * Accumulates every page fetched. The adapter is handed this same list again after each
     * append.
     */
    private ArrayList<ResThemeView.CollocationsEntity> collocations = new ArrayList<ResThemeView.CollocationsEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_detail);
        ButterKnife.inject(this);

        initViews();
    }

    private void initViews() {
        manager = PreferenceManager.getInstances(this);

        themeId = getIntent().getStringExtra("data_extra");
        mInflater = LayoutInflater.from(this);
        avaterWidth = DensityUtil.dip2px(this,60);
        backHeight = DensityUtil.dip2px(this,196+24);
        adapter = new TwoGoodsThemeDetailAdapter(this);
        adapter.addDatas(collocations);
        mList.setLayoutManager(new GridLayoutManager(this, 2));
        mList.setItemAnimator(new DefaultItemAnimator());
        mList.setAdapter(adapter);
        // canLoadMore stops requests past the last page: with a page count of 3, the reply to page
        // 3 sets it false and further scrolling does nothing.
        mList.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                if (canLoadMore) {
                    pageIndex++;
                    getData();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                if (data instanceof ResThemeView.CollocationsEntity) {
                    final int id = ((ResThemeView.CollocationsEntity) data).getId();
                    // themeId is parsed to an int here, so this path expects the extra to hold a
                    // number.
                    MainPageColloctionActivity.goColloction(id, Integer.valueOf(themeId), ThemeDetailActivity.this);
                }
            }
        });
        if (!TextUtils.isEmpty(themeId)) {
            getData();
        }
    }

    private void getData() {
        ReqGetThemeView reqGetThemeView = new ReqGetThemeView();
        reqGetThemeView.setId(themeId);
        reqGetThemeView.setPage(pageIndex);
        APIMananger.doGet(this, "v2/theme/view", reqGetThemeView, new AbsResultCallback<ResEntity<ResThemeView>>() {
            @Override
            public void onSuccess(ResEntity<ResThemeView> entity) {
                bean = entity.getData();
                // More pages exist only while the page count exceeds the page just requested: a
                // page count of 3 with pageIndex 1 sets canLoadMore to true.
                if (entity.getData().get_meta().getPageCount() > pageIndex) {
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                }
                // The collocations are appended before the header is built, and addHeader runs on
                // every page, inflating a fresh header each time.
                updateAdapter();
                addHeader();
            }
        });
    }

    private void updateAdapter() {
        // Appends rather than replaces, so earlier pages stay above the newly fetched one.
        collocations.addAll(bean.getCollocations());
        adapter.setmDatas(collocations);
    }

    private void addHeader() {
        // Each call points the view fields at this new header's children, so listeners always act
        // on the newest header.
        View headView = mInflater.inflate(R.layout.theme_detail_head, null);
        titleTv = (TextView) headView.findViewById(R.id.titleTv);
        introTv = (TextView) headView.findViewById(R.id.introTv);
        collectionsNumTv = (TextView) headView.findViewById(R.id.collocationNumTv);
        focusTv = (TextView) headView.findViewById(R.id.focusTv);
        avatarImg = (ImageView)headView.findViewById(R.id.avatarImg);
        backgroundImg = (ImageView)headView.findViewById(R.id.backImg);
        focusImg = (ImageView) headView.findViewById(R.id.focusImg);

        if (bean != null) {
            titleTv.setText(bean.getTitle());
            introTv.setText(bean.getIntro());
            collectionsNumTv.setText(bean.getCollocation_num_str());
            focusTv.setText(bean.getFocusStr());
            focusImg.setVisibility(bean.isIs_focus() ? View.GONE : View.VISIBLE);
            focusImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // manager is set in initViews. A logged-out user only gets a prompt, and no
                    // request is sent.
                    if (!manager.isLogin()) {
                        EasyToast.showShort(ThemeDetailActivity.this, R.string.login_first);
                    } else {
                        ReqCreateFocus reqCreateFocus = new ReqCreateFocus();
                        reqCreateFocus.setTheme_id(bean.getId());
                        APIMananger.doPost(ThemeDetailActivity.this, "v2/focus/create", reqCreateFocus, new AbsResultCallback<ResEntityCommon>() {
                            @Override
                            public void onSuccess(ResEntityCommon entity) {
                                // On success the focus button hides. On failure it stays visible
                                // and the server message is shown.
                                if(entity.isSuccess()){
                                    focusImg.setVisibility(View.GONE);
                                }else {
                                    focusImg.setVisibility(View.VISIBLE);
                                    EasyToast.showShort(ThemeDetailActivity.this,entity.getMsg());
                                }
                            }
                        });
                    }
                }
            });
            if(!TextUtils.isEmpty(bean.getAvatar())){
                // The avatar is resized to a 60dp square and decoded as RGB_565, which takes two
                // bytes per pixel instead of the default four.
                Picasso.with(ThemeDetailActivity.this).load(bean.getAvatar()).resize(avaterWidth,avaterWidth).centerInside().config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(avatarImg);
            }
            if (!TextUtils.isEmpty(bean.getBackground())){
                // The background is blurred, then center-cropped to screen width by backHeight.
                Picasso.with(ThemeDetailActivity.this).load(bean.getBackground()).transform(new BlurTransformation(this)).resize(Constants.screenWidth,backHeight).centerCrop().config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(backgroundImg);
            }
            // The header is attached only when the reply carried data. The adapter decides where
            // it sits above the grid.
            adapter.setHeaderView(headView);
        }
    }

    /**
     * The injector binds this to the backImg view in the activity layout at inject time, before
     * any header with a view of the same id exists.
     */
    @OnClick(R.id.backImg) public void onClick() {
        finish();
    }

}
