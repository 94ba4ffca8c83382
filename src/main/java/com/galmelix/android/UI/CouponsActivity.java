/*
 * Lists the user's coupons. goCoupons starts the screen. onCreate injects the views, titles the
 * page, attaches a CouponsAdapter over an empty list and requests v1/coupon/index. A successful
 * result replaces that list, and data binding draws each row from its CouponsBean.
 */
package com.galmelix.android.UI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.R;
import com.galmelix.android.adapter.BaseDatabindAdapter;
import com.galmelix.android.bean.CouponsBean;
import com.galmelix.android.databinding.ActivityCouponsAdapterItemBinding;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.BaseRequest;
import com.galmelix.android.http.ResListEntity;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CouponsActivity extends BaseActivity {
    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.pullListview)
    PullRefreshListView mPullListview;
    CouponsAdapter adapter;
    private List<CouponsBean> datas = new ArrayList<CouponsBean>();

    /**
     * Accepts any Context and passes no extras, since the screen fetches its own data.
     */
    public static void goCoupons(Context act) {
        act.startActivity(new Intent(act, CouponsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        ButterKnife.inject(this);
        mTitle.setmTitleText(R.string.navigation_coupons, this);

        adapter = new CouponsAdapter(this, datas);
        mPullListview.setAdapter(adapter);
        // Shown while no coupons are loaded, including after a response that reports failure.
        mPullListview.setEmptyView(findViewById(android.R.id.empty));
        doGetConpous();
    }

    private void doGetConpous() {
        APIMananger.doGet(this, "v1/coupon/index", new BaseRequest(),
                new AbsResultCallback<ResListEntity<CouponsBean>>() {
                    @Override
                    public void onSuccess(ResListEntity<CouponsBean> entity) {
                        // A response that is not successful is ignored, leaving the current list
                        // in place.
                        if (entity.isSuccess()) {
                            datas = entity.getData();
                            adapter.setList(datas);
                        }
                    }
                });
    }

    /**
     * A non-static inner class, so it holds a reference to the activity. It only supplies the row
     * layout and binds each row's bean.
     */
    class CouponsAdapter extends BaseDatabindAdapter<CouponsBean, ActivityCouponsAdapterItemBinding> {

        public CouponsAdapter(Context context, List list) {
            super(context, list);
        }

        @Override
        protected void setBind(ActivityCouponsAdapterItemBinding binding, int position) {
            // The bean at this position comes from the base adapter's mList and is set on the row
            // binding.
            binding.setBean(mList.get(position));
        }

        @Override
        protected int getLayoutId() {
            return R.layout.activity_coupons_adapter_item;
        }


    }
}
