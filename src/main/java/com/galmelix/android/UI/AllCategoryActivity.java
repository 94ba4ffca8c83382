/*
 * Shows the top-level categories as swipeable tabs. onCreate requests v2/category/index with no
 * request object, and the callback stores the returned list. bindData then builds a pager with one
 * FindCategoryFragment per category, titled by its name, and links the tab strip to it.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResFindIndex;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResListEntity;
import com.galmelix.android.widget.CustomTitle;

import java.util.List;

public class AllCategoryActivity extends BaseActivity {


    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.id_tablayout)
    TabLayout mIdTablayout;
    @InjectView(R.id.id_viewpager)
    ViewPager mIdViewpager;
    /**
     * Set only by the request callback; the pager adapter reads it by position, so it must not
     * change after bindData.
     */
    private List<ResFindIndex.CategoryEntity> bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_category);
        ButterKnife.inject(this);
        mTitle.setmTitleText(R.string.all_category, this);
        getData();
    }

    private void getData() {
        APIMananger.doGet(this, "v2/category/index", new AbsResultCallback<ResListEntity<ResFindIndex.CategoryEntity>>() {
            @Override
            public void onSuccess(ResListEntity<ResFindIndex.CategoryEntity> entity) {
                bean = entity.getData();
                bindData();
            }
        });
    }

    private void bindData() {
        // If the server returns no data, the pager gets no adapter and the tab strip stays empty.
        if (bean != null) {
            // A limit equal to the category count keeps every category fragment alive once it has
            // been created.
            mIdViewpager.setOffscreenPageLimit(bean.size());
            mIdViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return FindCategoryFragment.newInstance(bean.get(position));
                }

                @Override
                public int getCount() {
                    return bean.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return bean.get(position).getName();
                }
            });
            // This call comes after setAdapter so that the tabs are built from getPageTitle.
            mIdTablayout.setupWithViewPager(mIdViewpager);
        }
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        finish();
    }
}
