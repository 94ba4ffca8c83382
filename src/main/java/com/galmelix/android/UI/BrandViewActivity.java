/*
 * Shows one brand's goods in a two-column grid that loads further pages as the user scrolls down.
 * The brand id arrives as the "data_extra" intent string. getData requests one page of
 * v3/brand/view, and its callback stores the response in resBean and calls bindData. bindData
 * appends the goods to datas, hands the list to the adapter, updates the title and builds the
 * brand header. pageIndex and canLoadMore, set from the response's page count, decide whether
 * reaching the bottom fetches another page. Picasso image loading for the list is paused while it
 * scrolls.
 */
package com.galmelix.android.UI;

import android.databinding.DataBindingUtil;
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

import com.galmelix.android.R;
import com.galmelix.android.adapter.BaseRecyclerAdapter;
import com.galmelix.android.adapter.TwoGoodsList;
import com.galmelix.android.bean.ReqBrandView;
import com.galmelix.android.bean.ResBrandView;
import com.galmelix.android.bean.ResSearch;
import com.galmelix.android.databinding.ActivityBrandViewBinding;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.util.DensityUtil;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.OnRcvScrollListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BrandViewActivity extends BaseActivity {
    public static String TAG = BrandViewActivity.class.getSimpleName();
    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.listView)
    RecyclerView mListView;
    ActivityBrandViewBinding binding;
    private String brandId;
    TwoGoodsList adapter;

    /**
     * Collects goods across every loaded page. Each response is appended rather than replacing the
     * list, so the adapter always gets the whole list loaded so far.
     */
    ArrayList<ResSearch.ListEntity> datas = new ArrayList<>();
    /**
     * 1-based page number sent with each request. It is raised only when the bottom is reached and
     * more pages exist.
     */
    int pageIndex = 1;
    /**
     * Stays false until a response reports more pages than the current one, so the bottom listener
     * does nothing before the first page arrives.
     */
    boolean canLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and sets it as the content view. ButterKnife.inject
        // runs afterwards so the injected views come from that same hierarchy.
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_brand_view);
        ButterKnife.inject(this);

        initViews();
    }

    private void initViews() {
        brandId = getIntent().getStringExtra("data_extra");

        // Without a brand id nothing is requested and the grid stays empty.
        if (brandId != null) {
            getData();
        }

        mListView.setLayoutManager(new GridLayoutManager(this, 2));
        mListView.setItemAnimator(new DefaultItemAnimator());
        adapter = new TwoGoodsList(this);
        mListView.setAdapter(adapter);
        mListView.setHasFixedSize(true);

        mListView.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                // Example: after page 1 of 3, canLoadMore is true, so reaching the bottom raises
                // pageIndex to 2 and requests that page. After page 3 it is false and further
                // bottoms are ignored.
                if (canLoadMore) {
                    pageIndex++;
                    getData();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Picasso requests tagged with the adapter's TAG are paused while the list moves
                // and resumed once it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Picasso.with(BrandViewActivity.this).resumeTag(
                            TwoGoodsList.TAG);
                } else {
                    Picasso.with(BrandViewActivity.this).pauseTag(
                            TwoGoodsList.TAG);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The clicked item's numeric id is turned into a string extra for the goods detail
                // screen.
                MainGoodsDetailActivity.goWithExtra(BrandViewActivity.this,
                        MainGoodsDetailActivity.class, ((ResSearch.ListEntity) data).getId() + "");
            }
        });
    }

    private void getData() {
        ReqBrandView bean = new ReqBrandView();
        bean.setId(brandId);
        bean.setPage(pageIndex);
        APIMananger.doGet(this, "v3/brand/view", bean,
                new AbsResultCallback<ResEntity<ResBrandView>>() {
                    @Override
                    public void onSuccess(ResEntity<ResBrandView> entity) {
                        // The response data is kept in resBean because bindData and setListHeader
                        // both read it from there.
                        resBean = entity.getData();
                        bindData();
                    }
                });
    }

    ResBrandView resBean;

    private void bindData() {
        // The binding receives the bean before the null check, so a null response still reaches
        // the layout.
        binding.setBean(resBean);
        if (resBean != null) {
            datas.addAll(resBean.getGoods());
            adapter.setmDatas(datas);
            mTitle.setmTitleText(resBean.getName(), this);
            // Paging continues only while the server's page count is above the page just loaded.
            // An equal or smaller count stops it.
            if (resBean.get_meta().getPageCount() > pageIndex) {
                canLoadMore = true;
            } else {
                canLoadMore = false;
            }
            // Runs after every successful page, inflating a header and giving it to the adapter
            // each time.
            setListHeader();
        }
    }

    private ImageView brandCoverImg;
    private TextView brandNameTv;
    private TextView brandIntroTv;
    private TextView brandDesTv;
    private View headView;

    private void setListHeader() {
        headView = LayoutInflater.from(this).inflate(
                R.layout.brandview_head, null);
        brandCoverImg = (ImageView) headView.findViewById(R.id.brandCover);
        brandNameTv = (TextView) headView.findViewById(R.id.brandNameTv);

        brandIntroTv = (TextView) headView.findViewById(R.id.brandIntroTv);
        brandDesTv = (TextView) headView.findViewById(R.id.brandDesTv);
        String coverUrl = resBean.getLogo();
        // The logo is loaded only when a URL is present. It is scaled to fit an 80 dp square and
        // decoded as RGB_565, which uses two bytes per pixel.
        if (!TextUtils.isEmpty(coverUrl)) {
            Picasso.with(this).load(coverUrl)
                    .placeholder(R.mipmap.cheese_120)
                    .resize(DensityUtil.dip2px(this, 80), DensityUtil.dip2px(this, 80))
                    .centerInside()
                    .config(Bitmap.Config.RGB_565)
                    .into(brandCoverImg);
        }
        brandDesTv.setText(resBean.getDescription());
        brandIntroTv.setText(resBean.getIntro());
        brandNameTv.setText(resBean.getName());
        // The intro line is hidden when empty so that it takes no space in the header.
        brandIntroTv
                .setVisibility(TextUtils.isEmpty(resBean.getIntro()) ? View.GONE
                        : View.VISIBLE);
        adapter.setHeaderView(headView);
    }

    @Override
    public void onLeftClick() {
        // The title bar's left button closes this screen.
        super.onLeftClick();
        finish();
    }
}
