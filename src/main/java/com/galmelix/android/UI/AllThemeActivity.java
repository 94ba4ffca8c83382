/*
 * Shows four fixed theme tabs, each a ThemeFragment created with an id, with the tab strip linked
 * to the pager; this screen makes no network request itself.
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
import com.galmelix.android.widget.CustomTitle;

public class AllThemeActivity extends BaseActivity {
    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.id_tablayout)
    TabLayout mIdTablayout;
    @InjectView(R.id.id_viewpager)
    ViewPager mIdViewpager;

    /**
     * The ResFindIndex passed under DATA_EXTRA, or null if the intent has none.
     */
    ResFindIndex dataExtra;
    /**
     * titles and ids are parallel arrays: tab i is titled titles[i] and its fragment gets ids[i],
     * so both must keep the same length and order, since getCount uses only titles.length.
     */
    private String[] titles = {"场合", "风格", "钟爱", "热潮"};
    private String[] ids = {"5", "6", "7", "8"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_theme);
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews() {
        mTitle.setmTitleText(R.string.all_theme, this);
        dataExtra = (ResFindIndex) getIntent().getSerializableExtra(DATA_EXTRA);
        setViewPager();
    }

    private void setViewPager() {
        mIdViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ThemeFragment.newInstance(ids[position]);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // A limit equal to the tab count keeps all four fragments alive, so switching tabs does
        // not recreate them.
        mIdViewpager.setOffscreenPageLimit(titles.length);
        mIdTablayout.setupWithViewPager(mIdViewpager);
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        finish();
    }
}
