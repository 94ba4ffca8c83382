/*
 * Lists the content of one special, identified by the id in the 'data_extra' extra, in a vertical
 * RecyclerView. onCreate binds the views and calls initViews, which sets up the list and adapter.
 * Only when the id is non-empty does initViews ask getData to fetch v3/special/view. A successful
 * reply replaces the adapter's data, and a failed one shows the server message. The back button
 * finishes the activity.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.R;
import com.galmelix.android.adapter.SpecialViewAdapter;
import com.galmelix.android.bean.ReqSpecialView;
import com.galmelix.android.bean.ResGetSpecialView;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResListEntity;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.widget.CustomTitle;

import java.util.ArrayList;
import java.util.List;

public class SpecialViewActivity extends BaseActivity{
    @InjectView(R.id.title) CustomTitle mTitle;
    @InjectView(R.id.list) RecyclerView mList;
    SpecialViewAdapter adapter;
    List<ResGetSpecialView> datas = new ArrayList<ResGetSpecialView>();
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_view);
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews() {
        mTitle.setmTitleText(R.string.special_view, this);
        mList.setItemAnimator(new DefaultItemAnimator());
        mList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpecialViewAdapter(this);
        mList.setAdapter(adapter);
        // With an empty or missing id, no request is made and the list stays empty.
        id = getIntent().getStringExtra("data_extra");
        if (!TextUtils.isEmpty(id)){
            getData();
        }
    }

    private void getData() {
        ReqSpecialView req = new ReqSpecialView();
        req.setId(id);
        APIMananger.doGet(this, "v3/special/view", req, new AbsResultCallback<ResListEntity<ResGetSpecialView>>() {
            @Override
            public void onSuccess(ResListEntity<ResGetSpecialView> entity) {
                // On failure the adapter keeps whatever it already held.
                if (!entity.isSuccess()) {
                    EasyToast.showShort(SpecialViewActivity.this, entity.getMsg());
                    return;
                }
                // The fetched list replaces datas outright rather than being appended, so the
                // screen shows only the latest reply.
                datas = entity.getData();
                adapter.setmDatas(datas);
            }
        });
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        finish();
    }
}
