/*
 * Checks the main screen from startup. The app is expected to register the device on the local
 * ApiServer. The goods list and toolbar title are checked, then the drawer's routes, both logged
 * out and logged in. A pull-down must reload the same number of goods, and reading the notices
 * must clear the "new" bell. Each started activity is read back through Robolectric's queue of
 * started intents. The helpers started and bell turn that queue and the title's left button into
 * plain values for the assertions.
 */
package com.galmelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galmelix.android.UI.AddressActivity;
import com.galmelix.android.UI.CollectionActivity;
import com.galmelix.android.UI.CouponsActivity;
import com.galmelix.android.UI.FeedBackActivity;
import com.galmelix.android.UI.LoginActivity;
import com.galmelix.android.UI.MainActivity;
import com.galmelix.android.UI.MainGoodsDetailActivity;
import com.galmelix.android.UI.MyOrderActivity;
import com.galmelix.android.UI.NotifyicationActivity;
import com.galmelix.android.bean.UserBean;
import com.galmelix.android.widget.CustomTitle;
import com.umeng.message.UmengRegistrar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import api.example.ApiServer;

public class MainActivityTest extends AppTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call reads the next launch in
     * order. With no launch left, it returns null and this throws.
     */
    private static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Gives the drawable resource id the left title button was built from. Tests compare it with
     * home_new for unread notices and home_photo otherwise.
     */
    private static int bell(MainActivity main) {
        ImageView left = ((CustomTitle) main.findViewById(R.id.title)).getLeftBtn();
        return shadowOf(left.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startRegistersTheDevice() {
        // The device token is the same constant in every run. A fresh ANDROID_ID is what tells
        // this run's record apart from one an earlier test left on the server.
        String imei = "imei-" + System.nanoTime();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, imei);
        start(MainActivity.class);
        waitFor("device registered", () -> ApiServer.device(UmengRegistrar.LOCAL_DEVICE_TOKEN) != null
                && imei.equals(ApiServer.device(UmengRegistrar.LOCAL_DEVICE_TOKEN).getString("imei")));
        assertEquals(Build.MODEL, ApiServer.device(UmengRegistrar.LOCAL_DEVICE_TOKEN).getString("device_name"));
        assertEquals(Build.VERSION.RELEASE, ApiServer.device(UmengRegistrar.LOCAL_DEVICE_TOKEN).getString("version"));
    }

    @Test
    public void goodsListRefreshDetailAndLoginPrompts() {
        MainActivity main = start(MainActivity.class);
        ListView list = (ListView) main.findViewById(R.id.pullListview);
        waitFor("goods", () -> list.getAdapter().getCount() > 2);
        // Kept so the count after the pull-down reload can be compared with the count before it.
        int goods = list.getAdapter().getCount();

        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        // The title is the last TextView child of the toolbar. If there is none it stays null, and
        // the assertion below throws.
        TextView title = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                title = (TextView) toolbar.getChildAt(i);
            }
        }
        assertEquals(string(R.string.main_title), title.getText().toString());
        assertEquals(main.getResources().getColor(R.color.text_color_title), title.getCurrentTextColor());

        NavigationView drawer = (NavigationView) main.findViewById(R.id.mNavigationView);
        View header = drawer.getHeaderView(0);
        assertEquals(string(R.string.not_login_show), ((TextView) header.findViewById(android.R.id.text1)).getText().toString());
        // Logged out, the header and the address entry both lead to login, while feedback opens
        // directly. Each started(main) consumes the launch of the step just before it.
        header.performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
        drawer.getMenu().performIdentifierAction(R.id.navigation_address, 0);
        assertEquals(LoginActivity.class.getName(), started(main));
        drawer.getMenu().performIdentifierAction(R.id.navigation_feedback, 0);
        assertEquals(FeedBackActivity.class.getName(), started(main));

        // A one-element array, because the anonymous observer can only capture effectively final
        // locals.
        boolean[] told = {false};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        // The header must be expanded while the reload runs and collapse to height 0 once the
        // answer arrives.
        View header0 = pullDown(list);
        assertTrue("the adapter is told at once that its list was emptied for the reload", told[0]);
        assertTrue(header0.getLayoutParams().height > 0);
        waitFor("refreshed", () -> header0.getLayoutParams().height == 0);
        assertEquals(goods, list.getAdapter().getCount());

        // The list is laid out at 480x1600 first, so child 1 exists to be clicked.
        list.performItemClick(layout(list, 480, 1600).getChildAt(1), 1, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MainGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("data_extra").length() > 0);
    }

    @Test
    public void loggedInDrawerOpensItsScreensAndReadingNoticesClearsTheBell() {
        // The account exists before MainActivity starts, so the drawer header shows its username.
        UserBean user = Accounts.signUp();
        MainActivity main = start(MainActivity.class);
        NavigationView drawer = (NavigationView) main.findViewById(R.id.mNavigationView);
        assertEquals(user.getUsername(), ((TextView) drawer.getHeaderView(0).findViewById(android.R.id.text1)).getText().toString());
        waitFor("new notices", () -> bell(main) == R.mipmap.home_new);
        Menu menu = drawer.getMenu();
        assertTrue(menu.findItem(R.id.navigation_notification).getTitle().toString().endsWith("(New)"));

        menu.performIdentifierAction(R.id.navigation_order, 0);
        assertEquals(MyOrderActivity.class.getName(), started(main));
        menu.performIdentifierAction(R.id.navigation_collection, 0);
        assertEquals(CollectionActivity.class.getName(), started(main));
        menu.performIdentifierAction(R.id.navigation_address, 0);
        assertEquals(AddressActivity.class.getName(), started(main));
        menu.performIdentifierAction(R.id.navigation_Coupons, 0);
        assertEquals(CouponsActivity.class.getName(), started(main));

        menu.performIdentifierAction(R.id.navigation_notification, 0);
        NotifyicationActivity notices = next(main, NotifyicationActivity.class);
        ListView list = (ListView) notices.findViewById(R.id.pullListview);
        // Waits until the notices screen has loaded its list, so the notices count as read before
        // going back.
        waitFor("notices read", () -> list.getAdapter().getCount() == 2 + 1);
        notices.onBackPressed();
        // Feeds the notices screen's RESULT_OK back to main. After that, the bell is expected to
        // return to home_photo and the menu title to lose its "(New)" suffix.
        shadowOf(main).receiveResult(notices.getIntent(), Activity.RESULT_OK, null);
        waitFor("plain bell", () -> bell(main) == R.mipmap.home_photo);
        assertEquals(string(R.string.navigation_notification), menu.findItem(R.id.navigation_notification).getTitle().toString());
    }
}
