/*
 * Hosts four tab fragments in one container and switches among them from a bottom bar of four
 * clickable rows. onCreate binds the views, recovers fragments saved under their tags when the
 * activity is recreated, and then selects tab 0. setTabSelection resets every button and label,
 * hides each existing fragment, then either shows the chosen fragment or creates and adds it under
 * its tag, and marks its button and label. A back press finishes only when it comes within two
 * seconds of the previous one.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.R;
import com.galmelix.android.util.EasyToast;

public class MainUI extends BaseActivity {

    /**
     * Tags under which each fragment is added, so initFragment can find them again after
     * recreation.
     */
    private String MAINPAGE = "mainpage"; //首页
    private String MAINFOUND = "mainfound";//发现
    private String MAINFWEAR = "mainfwear";//我要穿
    private String MAINMINE = "mainmine";//我的
    private MainPageFragment mainPageFrament;
    private MainFoundFragment mainFoundFragment;
    private MainWearFragment mainWearFragment;
    private MainmineFragment mainmineFragment;
    private int pageIndex = 0;//fragment的下标
    /**
     * Time in ms of the last back press that showed the exit hint.
     */
    private long backTime;
    private int from = 0;

    public MainmineFragment getMainmineFragment() {
        return mainmineFragment;
    }

    FragmentManager fragmentManager;

    @InjectView(R.id.container) FrameLayout mContainer;
    @InjectView(R.id.mainPageBtn) RadioButton mMainPageBtn;
    @InjectView(R.id.mainFoundBtn)  RadioButton mMainFoundBtn;
    @InjectView(R.id.mainWearBtn) RadioButton mMainWearBtn;
    @InjectView(R.id.mainMineBtn) RadioButton mMainMineBtn;
    @InjectView(R.id.mainPageTv) TextView mMainPageTv;
    @InjectView(R.id.mainFoundTv) TextView mMainFoundTv;
    @InjectView(R.id.mainWearTv) TextView mMainWearTv;
    @InjectView(R.id.mainMineTv) TextView mMainMineTv;
    @InjectView(R.id.mainPageRl) RelativeLayout mMainPageRl;
    @InjectView(R.id.mainFoundRl) RelativeLayout mMainFoundRl;
    @InjectView(R.id.mainWearRl) RelativeLayout mMainWearRl;
    @InjectView(R.id.mainMineRl) RelativeLayout mMainMineRl;
    /**
     * Asks the mine and main page fragments to reload, skipping any not yet created.
     */
    public void refresh() {
        if (mainmineFragment != null)
            mainmineFragment.refresh();
        if (mainPageFrament != null)
            mainPageFrament.doRefresh();
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ui);
        ButterKnife.inject(this);
        initFragment(savedInstanceState);
        initView();

    }

    /**
     * 初始化fragment
     */
    private void initFragment(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // Only a recreated activity has fragments left in the manager; on a fresh start all four
        // fields stay null and each is created on first selection.
        if (savedInstanceState != null) {
            mainPageFrament = (MainPageFragment) fragmentManager.findFragmentByTag(MAINPAGE);
            mainFoundFragment = (MainFoundFragment) fragmentManager.findFragmentByTag(MAINFOUND);
            mainWearFragment = (MainWearFragment) fragmentManager.findFragmentByTag(MAINFWEAR);
            mainmineFragment = (MainmineFragment) fragmentManager.findFragmentByTag(MAINMINE);

        }
    }

    private void initView() {
        mMainPageRl.setOnClickListener(this);
        mMainWearRl.setOnClickListener(this);
        mMainMineRl.setOnClickListener(this);
        mMainFoundRl.setOnClickListener(this);
        setTabSelection(0);
    }

    @Override public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.mainPageRl:
                setTabSelection(0);
                break;
            case R.id.mainFoundRl:
                setTabSelection(1);
                break;
            case R.id.mainWearRl:
                setTabSelection(2);
                break;
            case R.id.mainMineRl:
                setTabSelection(3);
                break;
        }
    }

    /**
     * Any index other than 0 to 3 hides every fragment and leaves all buttons unchecked.
     */
    public synchronized void setTabSelection(int index) {

        resetBtnStatus();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Hiding every existing fragment first means only the chosen one is visible after commit.
        hideAllFragemnt(ft);
        switch (index) {
            case 0:
                if (mainPageFrament == null) {
                    mainPageFrament = new MainPageFragment();
                    ft.add(R.id.container, mainPageFrament, MAINPAGE);
                } else {
                    ft.show(mainPageFrament);
                }
                mMainPageBtn.setChecked(true);
                mMainPageTv.setTextColor(getResources().getColor(R.color.red_deep));
                break;
            case 1:
                if (mainFoundFragment == null) {
                    mainFoundFragment = new MainFoundFragment();
                    ft.add(R.id.container, mainFoundFragment, MAINFOUND);
                } else {
                    ft.show(mainFoundFragment);
                }
                mMainFoundBtn.setChecked(true);
                mMainFoundTv.setTextColor(getResources().getColor(R.color.red_deep));
                break;
            case 2:
                if (mainWearFragment == null) {
                    mainWearFragment = new MainWearFragment();
                    ft.add(R.id.container, mainWearFragment, MAINFWEAR);
                } else {
                    ft.show(mainWearFragment);
                }
                mMainWearBtn.setChecked(true);
                mMainWearTv.setTextColor(getResources().getColor(R.color.red_deep));
                break;
            case 3:
                if (mainmineFragment == null) {
                    mainmineFragment = new MainmineFragment();
                    ft.add(R.id.container, mainmineFragment, MAINMINE);
                } else {
                    ft.show(mainmineFragment);
                }
                mMainMineBtn.setChecked(true);
                mMainMineTv.setTextColor(getResources().getColor(R.color.red_deep));
                break;
        }
        // Unlike commit, this does not throw when called after the activity's state has been
        // saved.
        ft.commitAllowingStateLoss();

    }

    /**
     * Puts all four buttons unchecked and all four labels in the normal color before the chosen
     * tab is marked.
     */
    private void resetBtnStatus() {
        mMainPageBtn.setChecked(false);
        mMainFoundBtn.setChecked(false);
        mMainWearBtn.setChecked(false);
        mMainMineBtn.setChecked(false);
        mMainPageTv.setTextColor(getResources().getColor(R.color.text_color_compared));
        mMainFoundTv.setTextColor(getResources().getColor(R.color.text_color_compared));
        mMainWearTv.setTextColor(getResources().getColor(R.color.text_color_compared));
        mMainMineTv.setTextColor(getResources().getColor(R.color.text_color_compared));
    }

    private void hideAllFragemnt(FragmentTransaction ft) {
        if (mainPageFrament!=null)
            ft.hide(mainPageFrament);
        if (mainFoundFragment!=null)
            ft.hide(mainFoundFragment);
        if (mainWearFragment!=null)
            ft.hide(mainWearFragment);
        if (mainmineFragment!=null)
            ft.hide(mainmineFragment);
    }
    @Override public void onBackPressed() {
        // backTime starts at 0, so the first press always shows the hint. For example, a press at
        // 10,000 ms records that time; another at 11,500 ms is 1,500 ms later, not over 2000, so
        // the activity finishes.
        if (System.currentTimeMillis() - backTime > 2000) {
            EasyToast.showShort(this, R.string.press_again_finish);
            backTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

}
