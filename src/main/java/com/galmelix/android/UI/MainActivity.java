/*
 * Shows the home screen: a pull-to-refresh list of goods from v1/goods/index, a navigation drawer
 * whose items open account screens, and a title whose left icon signals unread notices. onCreate
 * binds views, sets up the title, manager, drawer listener and list, then requests goods and
 * notices, registers for push, checks for updates and starts ShareSDK. onResume redraws the drawer
 * header from the stored user, so it reflects logins made on other screens. Drawer items that need
 * an account open LoginActivity when no user is logged in.
 */
package com.galmelix.android.UI;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.sharesdk.framework.ShareSDK;

import com.galmelix.android.R;
import com.galmelix.android.adapter.MainOrderAdapter;
import com.galmelix.android.bean.ReqPushAddDevice;
import com.galmelix.android.bean.ResGetGoods;
import com.galmelix.android.bean.ResGetNewMsgCount;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.BaseRequest;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.http.ResListEntity;
import com.galmelix.android.util.D;
import com.galmelix.android.util.Device;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.PullRefreshListView;
import com.squareup.picasso.Picasso;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.update.UmengUpdateAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        AdapterView.OnItemClickListener, PullRefreshListView.PullRefreshListener {
    /**
     * Request code for the notification screen. Its result triggers a fresh unread count in
     * onActivityResult.
     */
    private static final int REQ_READ_NOTIFICATION = 0x110;

    @InjectView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;
    @InjectView(R.id.mNavigationView)
    NavigationView mNavigationView;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.pullListview)
    PullRefreshListView mPullListview;
    @InjectView(R.id.title)
    CustomTitle mTitle;
    private CircleImageView userHead;
    private TextView userName;


    /**
     * Push registration id shared across screens: startUMPush assigns it and
     * LoginActivity.bindToken reads it.
     */
    public static String device_token;
    private MainOrderAdapter myAdapter;
    /**
     * Starts empty. doGetGoods replaces it with the server's list, and onRefresh clears whichever
     * list it holds.
     */
    private List<ResGetGoods> goodses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        // initTitel sets manager, which onResume, setHeadInfo and checkLogin rely on, so it runs
        // before them.
        initTitel();
        initClick();
        initListView();
        doGetGoods();
        doGetNotifiCations();
        startUMPush();
        UMUpdate();
        initShareSDK();

    }

    private void doGetNotifiCations() {
        APIMananger.doGet(this, "notice/new", new BaseRequest(), new AbsResultCallback<ResEntity<ResGetNewMsgCount>>() {
            @Override
            public void onSuccess(ResEntity<ResGetNewMsgCount> res) {
                // A count above zero marks the title and menu item. A zero count, a missing body
                // or a failed response all reset them.
                if (res.isSuccess() && res.getData() != null) {
                    if(res.getData().getCount()>0){
                        setNotification();
                    }else{
                        hideNotification();
                    }
                } else {
                    hideNotification();
                }
            }
        });
    }

    private void hideNotification() {
        mTitle.setLeftBack(R.mipmap.home_photo);
        mNavigationView.getMenu().findItem(R.id.navigation_notification).setTitle(R.string.navigation_notification);
    }

    private void setNotification() {
        mTitle.setLeftBack(R.mipmap.home_new);
        MenuItem item = mNavigationView.getMenu().findItem(R.id.navigation_notification);
        String title=getString(R.string.navigation_notification);
        title=title+"(New)";

        //设置的是某个单词
        SpannableString sColored = new SpannableString(title);
        BackgroundColorSpan csColored = new BackgroundColorSpan(Color.TRANSPARENT);
        sColored.setSpan(csColored, title.length()-5, title.length(), 0);
        ForegroundColorSpan foreColored = new ForegroundColorSpan(Color.RED);
        sColored.setSpan(foreColored, title.length()-5, title.length(), 0);
        item.setTitle(sColored);
    }

    private void initShareSDK() {
        ShareSDK.initSDK(this);
    }

    private void UMUpdate() {
        UmengUpdateAgent.update(this);
        // Updates are offered on any network, not only Wi-Fi.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
    }

    private void startUMPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.enable();

        // The registration id is read right after enabling push and sent with the device id, model
        // and OS release to device/add. The reply is ignored.
        device_token = UmengRegistrar.getRegistrationId(this);
        D.d(MainActivity.class, "device_token--->" + device_token);

        ReqPushAddDevice req = new ReqPushAddDevice();
        req.setDevice_token(device_token);
        req.setImei(Device.getDeviceId(this));
        req.setDevice_name(Build.MODEL);
        req.setVersion(Build.VERSION.RELEASE);
        APIMananger.doGet(this, "device/add", req, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon res) {

            }
        });
    }

    private void initListView() {
        myAdapter = new MainOrderAdapter(this, goodses);
        mPullListview.setAdapter(myAdapter);
        // Load-more is off, matching the empty onLoadMore, and only pull-to-refresh is active.
        mPullListview.setCanLoadMore(false);
        mPullListview.setCanRefresh(true);
        mPullListview.setOnItemClickListener(this);
        mPullListview.setPullRefreshListener(this);
    }

    private void doGetGoods() {
        APIMananger.doGet(this, "v1/goods/index", new BaseRequest(), new AbsResultCallback<ResListEntity<ResGetGoods>>() {
            @Override
            public void onSuccess(ResListEntity<ResGetGoods> res) {
                if (res.isSuccess()) {
                    // On success the field is replaced by the server's list and handed to the
                    // adapter. On a non-success reply the previous list stays.
                    goodses = res.getData();
                    myAdapter.setList(goodses);
                }
                // onRefreshComplete runs after any reply and again in onFailure, so the pull
                // header stops whether or not the request worked.
                mPullListview.onRefreshComplete(new Date(System.currentTimeMillis()));
            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                mPullListview.onRefreshComplete(new Date(System.currentTimeMillis()));
            }
        });
    }

    private void initTitel() {
        manager = PreferenceManager.getInstances(this);
        setSupportActionBar(mToolbar);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.text_color_title));
        mToolbar.setTitle(R.string.main_title);
        // Both views come from the navigation drawer's first header, not from the activity layout.
        userName = (TextView) mNavigationView.getHeaderView(0).findViewById(android.R.id.text1);
        userHead = (CircleImageView) mNavigationView.getHeaderView(0).findViewById(R.id.avatar);
        mTitle.setmTitleText("", this);
        mTitle.showTitleImag();
        mTitle.setLeftBack(R.mipmap.home_photo);
    }

    @Override
    public void onResume() {
        super.onResume();
        setHeadInfo();
    }

    private void setHeadInfo() {
        // When logged in, it loads the stored user's head image with a placeholder and shows the
        // username. Otherwise it shows the default head and a not-logged-in label.
        if (manager.isLogin()) {
            Picasso.with(this).load(manager.getUserBean().getHeadimg()).placeholder(R.mipmap.my_head_small)
                    .fit().centerInside().config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(userHead);
            userName.setText(manager.getUserBean().getUsername());
        } else {
            Picasso.with(this).load(R.mipmap.my_head_small).config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(userHead);
            userName.setText(R.string.not_login_show);
        }
    }

    private void initClick() {
        mNavigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The drawer closes first for every item, whether or not the chosen screen opens.
        mDrawerLayout.closeDrawer(Gravity.LEFT);
        switch (menuItem.getItemId()) {
            case R.id.navigation_order:
                if (checkLogin()) {
                    MyOrderActivity.goThis(this, MyOrderActivity.class);
                }
                break;
            case R.id.navigation_collection:
                if (checkLogin()) {
                    CollectionActivity.goThis(this, CollectionActivity.class);
                }

                break;
            case R.id.navigation_address:
                if (checkLogin()) {
                    AddressActivity.goThis(this, AddressActivity.class);
                }

                break;
            case R.id.navigation_Coupons:
                if (checkLogin()) {
                    CouponsActivity.goThis(this, CouponsActivity.class);
                }

                break;
            case R.id.navigation_notification:
                if (checkLogin()) {
                    Intent notificationInent = new Intent(this, NotifyicationActivity.class);
                    // Started for a result so that returning from notifications rechecks the
                    // unread count.
                    startActivityForResult(notificationInent, REQ_READ_NOTIFICATION);
                }

                break;
            case R.id.navigation_feedback:
                // Feedback is the only item in this switch that opens without a login check.
                FeedBackActivity.goThis(this, FeedBackActivity.class);

                break;
        }
        // Returning false leaves the tapped item unselected in the drawer.
        return false;
    }

    /**
     * Opens LoginActivity and returns false when no user is logged in, so callers open their
     * screen only on true.
     */
    private boolean checkLogin() {
        if (manager.isLogin()) {
            return true;
        } else {
            LoginActivity.goThis(this, LoginActivity.class);
            return false;
        }
    }

    @Override
    public void onLeftClick() {
        // The title's left icon, set to the head or new-notice image, opens the drawer.
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    public void showAccount(View v) {
        mDrawerLayout.closeDrawer(Gravity.LEFT);
        // Login state is read from PreferenceManager.getInstances here rather than from the
        // manager field.
        if (PreferenceManager.getInstances(this).isLogin()) {
            UserInfo.goThis(this, UserInfo.class);
        } else {
            LoginActivity.goLogin(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the parent's adapter at the clicked position, and positions that
        // give null are ignored.
        ResGetGoods bean = (ResGetGoods) parent.getAdapter().getItem(position);
        if (bean != null) {
            MainGoodsDetailActivity.goWithExtra(this, MainGoodsDetailActivity.class, bean.getId());
        }
    }

    @Override
    public void onRefresh() {
        // Clears the current list and redraws before fetching, so the list is empty until the
        // reply arrives and stays empty if the reply is not a success.
        goodses.clear();
        myAdapter.notifyDataSetChanged();
        doGetGoods();
    }

    @Override
    public void onLoadMore() {

    }

    long backTime;
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawers();
        } else {
            // backTime starts at 0, so the first press always warns. A press at time t sets
            // backTime to t; a second press before t+2000 ms exits, while a later one warns again.
            if((System.currentTimeMillis()-backTime)>2000){
                //按两次退出 2秒
                EasyToast.showShort(this,R.string.press_again_finish);
                backTime=System.currentTimeMillis();
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the notification request code is handled here. Every other code gets only the
        // superclass call above.
        switch (requestCode) {
            case REQ_READ_NOTIFICATION: {
                doGetNotifiCations();
                break;
            }
        }
    }
}
