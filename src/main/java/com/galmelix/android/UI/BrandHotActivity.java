/*
 * Shows hot brands in a one-column list loaded from the server. initViews sets up the list with an
 * adapter holding the still-empty datas. getData then requests "v3/brand/hot" and puts the
 * returned list into the adapter. The search row opens BrandSearchActivity, and the title's left
 * button closes the screen.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.R;
import com.galmelix.android.adapter.BrandHotAdapter;
import com.galmelix.android.adapter.DividerItemDecoration;
import com.galmelix.android.bean.ResBrandHot;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.widget.CustomTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * des： 热门品牌
 */
public class BrandHotActivity extends BaseActivity {
    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.list)
    RecyclerView mList;

    BrandHotAdapter adapter;
    private List<ResBrandHot.ListEntity> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_hot);
        ButterKnife.inject(this);
        initViews();
        // getData must run after initViews, because its success callback uses adapter.
        getData();
    }

    /**
     * 获取推荐品牌信息
     */
    private void getData() {
        APIMananger.doGet(this, "v3/brand/hot", new AbsResultCallback<ResEntity<ResBrandHot>>() {
            @Override
            public void onSuccess(ResEntity<ResBrandHot> entity) {
                // datas now points at the server's list instead of the initial empty list. The
                // adapter receives that same reference through setmDatas.
                datas = entity.getData().getList();
                adapter.setmDatas(datas);
            }
        });
    }

    private void initViews() {
        mTitle.setmTitleText(R.string.brand_hot, this);
        mList.setItemAnimator(new DefaultItemAnimator());
        mList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // A GridLayoutManager with a span count of 1 lays the items out as a single vertical
        // column.
        mList.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new BrandHotAdapter(this);
        adapter.addDatas(datas);
        mList.setAdapter(adapter);
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        // The activity finishes after the base class has handled the left-button click.
        finish();
    }

    @OnClick(R.id.searchLL)
    public void onClick() {
        BrandSearchActivity.goThis(this, BrandSearchActivity.class);
    }
}
