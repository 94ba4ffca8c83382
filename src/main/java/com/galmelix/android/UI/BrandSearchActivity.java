/*
 * Lets the user filter the locally stored brand list by name. initViews loads every brand from
 * PreferenceManager, shows them in a list, and attaches a text watcher. On each edit, the watcher
 * recomputes the matching brands from the full list and swaps them into the adapter. Tapping a
 * brand opens BrandViewActivity with that brand's id, and cancel closes the screen.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.R;
import com.galmelix.android.adapter.BaseRecyclerAdapter;
import com.galmelix.android.adapter.BrandAearchAdapter;
import com.galmelix.android.bean.BrandBean;
import com.galmelix.android.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * des：品牌检索页面
 */
public class BrandSearchActivity extends BaseActivity {
    @InjectView(R.id.searchEdit)
    EditText mSearchEdit;
    @InjectView(R.id.list)
    RecyclerView mList;

    BrandAearchAdapter adapter;

    private List<BrandBean> datas = new ArrayList<>();

    PreferenceManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_search);
        ButterKnife.inject(this);
        initViews();

    }

    private void initViews() {
        manager = PreferenceManager.getInstances(this);
        mList.setItemAnimator(new DefaultItemAnimator());
        mList.setLayoutManager(new LinearLayoutManager(this));
        datas = manager.getAllBrand();

        // When no brands are stored, setup stops here. No adapter, item-click listener or text
        // watcher is installed.
        if (datas == null) return;
        adapter = new BrandAearchAdapter(this);
        adapter.addDatas(datas);
        mList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The item data is cast to BrandBean, the type of the items added to the adapter
                // above.
                String brandId = ((BrandBean) data).getId();
                BrandViewActivity.goWithExtra(BrandSearchActivity.this, BrandViewActivity.class, brandId);
            }
        });

        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged fires after every change, so the list is filtered again on each
                // keystroke.
                String searchContent = s.toString();
                updateSearchTips(searchContent);
            }
        });

    }


    /**
     * 更新热词提示
     */
    private void updateSearchTips(String searchContent) {

        // Filtering always starts from the full datas list, so deleting characters widens the
        // results again. The match is case-sensitive: "Ab" does not match "abc". An empty search
        // string matches every brand, because contains("") is true.
        List<BrandBean> result = new ArrayList<>();
        for (BrandBean item : datas) {
            if (item.getName().contains(searchContent)) {
                result.add(item);
            }
        }
        adapter.setmDatas(result);

    }

    @OnClick(R.id.cancelTv)
    public void onClick() {
        // Cancel just closes the screen and keeps no search state.
        finish();
    }
}
