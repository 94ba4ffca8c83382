/*
 * Shows all brands in one sectioned, fast-scrolling list. onCreate builds the adapter over datas,
 * then getData requests v3/brand/all, whose data field is a JSON string. handlerData parses that
 * string into a map from section key to brands and flattens it in section order. Tapping a row
 * opens BrandViewActivity with that brand's id, and when the intent carried no brand id the
 * flattened list is also saved to preferences.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.galmelix.android.R;
import com.galmelix.android.adapter.BrandNamesAdapter;
import com.galmelix.android.bean.BrandBean;
import com.galmelix.android.bean.ReqAllBrand;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.IndexableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AllBrandActivity extends BaseActivity {

    @InjectView(R.id.title)
    CustomTitle mTitle;

    @InjectView(R.id.listview)
    IndexableListView mListview;
    /**
     * Sent as the request id; null when the intent has no DATA_EXTRA.
     */
    private String brandId;
    private ArrayList<String> mItems = new ArrayList<>();
    private BrandNamesAdapter adapter;
    /**
     * The adapter is built on this same list object, and handlerData only appends to it, so it
     * must run once per load.
     */
    private List<BrandBean> datas = new ArrayList<>();
    private ArrayList<String> namesList = new ArrayList<>();
    private String jsonData;
    Map<String, List<BrandBean>> maps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ctivity_all_thematic);
        ButterKnife.inject(this);
        initViews();
        getData();
    }

    private void dumyData() {
        namesList.add("Zadig & Voltaire");
        namesList.add("Zac Posen");
        namesList.add("Zigi");
        namesList.add("Zero Gravity");
        namesList.add("Zella");
        namesList.add("Zimmermann");
        namesList.add("ZCO");
        namesList.add("Zara Terez");
        namesList.add("Zimmerli");
        namesList.add("Zappos");
        Collections.sort(namesList);
    }

    /**
     * 获取品牌列表数据
     */
    private void getData() {
        ReqAllBrand reqAllBrand = new ReqAllBrand();
        reqAllBrand.setId(brandId);
        APIMananger.doGet(this, "v3/brand/all", reqAllBrand, new AbsResultCallback<ResEntity<String>>() {
            @Override
            public void onSuccess(ResEntity<String> entity) {
                jsonData = entity.getData();
                handlerData();
            }
        });
    }

    /**
     * 处理数据，使之排序
     */
    private void handlerData() {
        maps = JSON.parseObject(jsonData, new TypeReference<Map<String, List<BrandBean>>>() {
        });
        // A null or empty data field parses to no map: there is nothing to list.
        if (maps == null) {
            return;
        }
        // The order of this string fixes the display order: the leading space trims to the
        // empty-string key, then #, then A to Z, 28 keys in all. A map key outside this set, such
        // as a lower-case letter, is never shown.
        String mSections = " #ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        for (int i = 0; i < mSections.length(); i++) {
            String key = String.valueOf(mSections.charAt(i)).trim();
            if (TextUtils.isEmpty(key)) {
                key = "";
            }
            // A section absent from the map returns null and adds nothing.
            List<BrandBean> sectionBrands = maps.get(key);
            if (sectionBrands != null) {
                datas.addAll(sectionBrands);
            }
        }
        adapter.setList(datas);
        // The whole list, not one hot section's, is what BrandSearchActivity searches.
        if (TextUtils.isEmpty(brandId)) {
            PreferenceManager.getInstances(this).setAllBrand(datas);
        }
    }

    private void initViews() {
        brandId = getIntent().getStringExtra(DATA_EXTRA);
        mTitle.setmTitleText(R.string.found_all_brand, this);
        adapter = new BrandNamesAdapter(this, datas);
        mListview.setAdapter(adapter);
        mListview.setFastScrollEnabled(true);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through the parent's adapter rather than datas, so the position
                // matches whatever adapter the list actually holds.
                BrandBean bean = (BrandBean) parent.getAdapter().getItem(position);
                if (bean != null) {
                    BrandViewActivity.goWithExtra(AllBrandActivity.this, BrandViewActivity.class, bean.getId());
                }
            }
        });
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        finish();
    }
}
