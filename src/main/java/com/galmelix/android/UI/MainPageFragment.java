package com.galmelix.android.UI;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

/**
 * 首页 tab: the recommend feed and the followed feed, as two pages under tabs.
 */
public class MainPageFragment extends Fragment {

    /**
     * titles and the pages are parallel: tab 0 is the recommend feed, tab 1 the followed feed.
     */
    private String[] titles = {"推荐", "关注"};
    private MainPageRecommandFragment recommandFragment = new MainPageRecommandFragment();
    private MainPageAttentionFragment attentionFragment = new MainPageAttentionFragment();

    public MainPageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_page, container, false);
        CustomTitle mTitle = (CustomTitle) rootView.findViewById(R.id.title);
        mTitle.setmTitleText(R.string.main_title);
        mTitle.hideOrShowLeftBtn(false);
        TabLayout mTablayout = (TabLayout) rootView.findViewById(R.id.id_tablayout);
        ViewPager mViewpager = (ViewPager) rootView.findViewById(R.id.id_viewpager);
        // The pages are children of this fragment, so they live and go with it.
        mViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? recommandFragment : attentionFragment;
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
        mTablayout.setupWithViewPager(mViewpager);
        return rootView;
    }

    /**
     * Reloads both feeds from page 1, e.g. after the user logged in or out, so the follow and
     * favourite marks are the new user's. Does nothing for a page that has no view.
     */
    public void doRefresh() {
        if (recommandFragment.getView() != null) {
            recommandFragment.onRefresh();
        }
        if (attentionFragment.getView() != null) {
            attentionFragment.onRefresh();
        }
    }
}
