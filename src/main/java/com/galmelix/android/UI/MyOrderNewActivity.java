/*
 * Order screen with four tabs, each a fragment page of a ViewPager linked to a TabLayout.
 * tabTitles supplies both the page count and the tab labels, so its length must match the cases
 * handled in getItem. getItem creates each fragment only the first time its position is asked for
 * and keeps it in a field, returning the same instance afterwards. All four pages are kept alive
 * off screen.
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
import com.galmelix.android.widget.CustomTitle;

/**
 * 订单界面
 */
public class MyOrderNewActivity extends BaseActivity {

    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.id_tablayout)
    TabLayout mIdTablayout;
    @InjectView(R.id.id_viewpager)
    ViewPager mIdViewpager;
    /**
     * Index order sets which fragment each tab shows: 0 is MyOrderOne, 1 is MyOrderTwo, 2 is
     * MyOrderThree and 3 is MyOrderFour.
     */
    private String[] tabTitles = {"待付款", "待发货", "已发货", "退款订单"};
    private MyOrderOne myOrderOne;
    private MyOrderTwo myOrderTwo;
    private MyOrderThree myOrderThree;
    private MyOrderFour myOrderFour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_new);
        ButterKnife.inject(this);

        mTitle.setmTitleText(R.string.navigation_order, this);

        // With four pages, a limit of 4 covers the three pages beside the visible one, so no tab's
        // views are torn down when it is swiped away.
        mIdViewpager.setOffscreenPageLimit(4);
        mIdViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A position outside 0 to 3 would return null. getCount keeps positions within the
                // four titles.
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        if (myOrderOne == null) {
                            myOrderOne = new MyOrderOne();
                        }
                        fragment = myOrderOne;
                        break;
                    case 1:
                        if (myOrderTwo == null) {
                            myOrderTwo = new MyOrderTwo();
                        }
                        fragment = myOrderTwo;
                        break;
                    case 2:
                        if (myOrderThree == null) {
                            myOrderThree = new MyOrderThree();
                        }
                        fragment = myOrderThree;
                        break;
                    case 3:
                        if (myOrderFour == null) {
                            myOrderFour = new MyOrderFour();
                        }
                        fragment = myOrderFour;
                        break;
                }

                return fragment;
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // Called after setAdapter, so the tabs are built from the adapter's page titles and stay
        // in step with swipes.
        mIdTablayout.setupWithViewPager(mIdViewpager);
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        // The screen closes after the base class handles the title's left button.
        finish();
    }

}
