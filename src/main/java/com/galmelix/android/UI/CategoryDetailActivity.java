/*
 * Shows the goods of one category in a two-column grid under a header that holds the category
 * title and cover, loading further pages on demand. onCreate builds the views, header and adapter
 * in initViews before calling getData, so the callback finds them in place. Each successful
 * v2/category/view response appends its goods to datas, refreshes the header and sets canLoadMore
 * from the page count. Reaching the list bottom then advances pageIndex and requests the next
 * page.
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
import com.galmelix.android.adapter.TwoGoodsList;
import com.galmelix.android.bean.ReqGetCategoryDetail;
import com.galmelix.android.bean.ResGetCategoryDetail;
import com.galmelix.android.bean.ResSearch;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.util.DensityUtil;
import com.galmelix.android.widget.OnRcvScrollListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryDetailActivity extends BaseActivity {
    @InjectView(R.id.list)
    RecyclerView mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);
        ButterKnife.inject(this);

        initViews();
        getData();
    }

    private TwoGoodsList adapter;
    private View headView;
    TextView categoryTitle;
    ImageView categoryCover;
    private String categoryId;

    private void initViews() {
        // Category id from the "data_extra" intent string. It is sent with every page request.
        categoryId = getIntent().getStringExtra("data_extra");
        mList.setItemAnimator(new DefaultItemAnimator());
        mList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new TwoGoodsList(this);
        // The header is inflated once and given to the adapter before any data arrives. Each
        // response only updates its title and cover.
        headView = LayoutInflater.from(this).inflate(
                R.layout.category_detail_head, null);
        categoryTitle = (TextView) headView.findViewById(R.id.categoryTitle);
        categoryCover = (ImageView) headView.findViewById(R.id.categoryCover);
        adapter.setHeaderView(headView);
        mList.setHasFixedSize(true);
        // datas is still empty at this point.
        adapter.addDatas(datas);
        mList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The item's numeric id becomes the string extra for the goods detail screen.
                String id = ((ResSearch.ListEntity) data).getId() + "";
                if (!TextUtils.isEmpty(id)) {
                    MainGoodsDetailActivity.goWithExtra(
                            CategoryDetailActivity.this,
                            MainGoodsDetailActivity.class, id);
                }
            }
        });

        mList.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                // Ignored until a response shows that more pages remain.
                if (canLoadMore) {
                    pageIndex++;
                    getData();
                }
            }
        });
    }

    /**
     * 1-based page index sent with each request.
     */
    int pageIndex = 1;
    boolean canLoadMore = false;
    ArrayList<ResSearch.ListEntity> datas = new ArrayList<>();

    private void getData() {
        ReqGetCategoryDetail bean = new ReqGetCategoryDetail();
        bean.setId(categoryId);
        bean.setPage(pageIndex);
        APIMananger.doGet(this, "v2/category/view", bean,
                new AbsResultCallback<ResEntity<ResGetCategoryDetail>>() {
                    @Override
                    public void onSuccess(ResEntity<ResGetCategoryDetail> entity) {
                        // Goods are appended to those of earlier pages, and the full list is
                        // passed back to the adapter.
                        datas.addAll(entity.getData().getGoods());
                        adapter.setmDatas(datas);
                        categoryTitle.setText(entity.getData().getTitle());
                        // The cover is scaled to fit within Constants.screenWidth by 200 dp,
                        // keeping its aspect ratio, and decoded as RGB_565.
                        Picasso.with(CategoryDetailActivity.this)
                                .load(entity.getData().getCover())
                                .resize(Constants.screenWidth,
                                        DensityUtil.dip2px(
                                                CategoryDetailActivity.this,
                                                200))
                                .centerInside()
                                .config(Bitmap.Config.RGB_565)
                                .config(Bitmap.Config.RGB_565)
                                .into(categoryCover);

                        // Example: with a page count of 4, pages 1 to 3 leave paging on and page 4
                        // turns it off.
                        if (entity.getData().get_meta().getPageCount() > pageIndex) {
                            canLoadMore = true;
                        } else {
                            canLoadMore = false;
                        }
                    }
                });
    }

    /**
     * The injector binds this to the back image. It closes the screen.
     */
    @OnClick(R.id.backImg)
    public void onClick() {
        finish();
    }
}
