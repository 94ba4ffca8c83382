/*
 * Lists the user's saved goods. initViews sets up the title, adapter and list with refresh and
 * load-more turned off. A single v1/favorite/info request then fills the adapter, or shows the
 * server message as a toast when the response reports failure. Tapping an item opens its goods
 * detail screen.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.R;
import com.galmelix.android.adapter.MainOrderAdapter;
import com.galmelix.android.bean.ResGetGoods;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.BaseRequest;
import com.galmelix.android.http.ResListEntity;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity {

    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.pullListview)
    PullRefreshListView mPullListview;
    private MainOrderAdapter adapter;
    /**
     * Starts empty so the adapter has a list before the request completes. The response later
     * replaces this reference.
     */
    private List<ResGetGoods> datas = new ArrayList<ResGetGoods>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.inject(this);

        initViews();
        doGetMyCollections();
    }

    private void doGetMyCollections() {
        APIMananger.doGet(this, "v1/favorite/info", new BaseRequest(),
                new AbsResultCallback<ResListEntity<ResGetGoods>>() {
                    @Override
                    public void onSuccess(ResListEntity<ResGetGoods> entity) {
                        if (entity.isSuccess()) {
                            // The whole result replaces the current list in one step, since this
                            // screen loads a single response with no paging.
                            datas = entity.getData();
                            adapter.setList(datas);
                        } else {
                            EasyToast.showShort(CollectionActivity.this,
                                    entity.getMsg());
                        }
                    }
                });
    }

    private void initViews() {
        mTitle.setmTitleText(R.string.navigation_collection, this);
        adapter = new MainOrderAdapter(this, datas);
        mPullListview.setAdapter(adapter);
        // Both pull gestures are off, so only the request made in onCreate fills the list.
        mPullListview.setCanRefresh(false);
        mPullListview.setCanLoadMore(false);
        // The view with the platform empty id is shown while the adapter has no rows.
        mPullListview.setEmptyView(findViewById(android.R.id.empty));
        mPullListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the list's own adapter at the clicked position. A null
                // item opens nothing.
                ResGetGoods bean = (ResGetGoods) parent.getAdapter().getItem(position);
                if (bean != null) {
                    MainGoodsDetailActivity.goWithExtra(CollectionActivity.this, MainGoodsDetailActivity.class, bean.getId());
                }
            }
        });
    }
}
