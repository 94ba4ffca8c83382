/*
 * Robolectric tests of the Mine tab and the screens it leads to: coupons, notices, feedback, liked
 * outfits, followed themes and about, plus the app's response to a WeChat refresh broadcast. Each
 * test either stores a token through demo() or signs up through Accounts before it starts an
 * activity. It then drives clicks and checks what lists, toasts and recorded intents show. The
 * static helpers drain the main looper before clicks and read back which drawable resource an
 * ImageView holds.
 */
package com.galmelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galmelix.android.UI.AboutUsActivity;
import com.galmelix.android.UI.AddressActivity;
import com.galmelix.android.UI.CouponsActivity;
import com.galmelix.android.UI.FeedBackActivity;
import com.galmelix.android.UI.MainPageColloctionActivity;
import com.galmelix.android.UI.MainUI;
import com.galmelix.android.UI.MainmineFragment;
import com.galmelix.android.UI.MyFocusThemeActivity;
import com.galmelix.android.UI.MyRedHeartActivity;
import com.galmelix.android.UI.NotifyicationActivity;
import com.galmelix.android.UI.ThemeDetailActivity;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.widget.CustomTitle;
import com.tencent.mm.sdk.openapi.WXAPIFactory;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MineTest extends AppTest {

    /**
     * Stores a fixed token in the PreferenceManager instance for the application context, so
     * screens started afterwards see a logged-in user without signing up; it must run before
     * start().
     */
    private static void demo() {
        PreferenceManager.getInstances(RuntimeEnvironment.getApplication()).setToken("demo-token");
    }

    /**
     * Runs every pending main-looper task before the click, so listeners set up by posted work or
     * fragment transactions are in place when the click lands.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * Returns the resource id that the image's current drawable was created from, so tests can
     * compare it with R.mipmap ids; the image must already hold a drawable.
     */
    private static int drawn(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks the Mine tab, then idles the looper again so the fragment transaction commits before
     * the fragment is looked up by its tag; a tab that was never added yields null.
     */
    private static MainmineFragment mineTab(MainUI main) {
        click(main.findViewById(R.id.mainMineRl));
        shadowOf(Looper.getMainLooper()).idle();
        return (MainmineFragment) main.getSupportFragmentManager().findFragmentByTag("mainmine");
    }

    @Test
    public void couponsShowTheirState() {
        demo();
        CouponsActivity coupons = start(CouponsActivity.class);
        ListView list = (ListView) coupons.findViewById(R.id.pullListview);
        // Two of the counted rows are not coupons, so 2 + 4 waits for four coupons to arrive.
        waitFor("coupons", () -> list.getAdapter().getCount() == 2 + 4);
        // Laying the list out at 480 by 1600 creates its row views, which texts and getChildAt
        // then read.
        layout(list, 480, 1600);
        String shown = texts(list);
        assertTrue(shown, shown.contains("满 50 减 10") && shown.contains("有效期至：2027-12-31"));
        // Row 1 is unused; row 3 is used, so its "can't use" mark shows.
        assertEquals(View.GONE, ((android.view.ViewGroup) list.getChildAt(1)).getChildAt(1).getVisibility());
        // Child 1 of each row view is the "can't use" mark; both checks rely on that child order
        // within the row layout.
        assertEquals(View.VISIBLE, ((android.view.ViewGroup) list.getChildAt(3)).getChildAt(1).getVisibility());
        // The pulled header must end at height 0, which shows it closed again without starting a
        // refresh.
        assertEquals("a pull with no refresh springs back", 0, pullDown(list).getLayoutParams().height);
    }

    @Test
    public void readingNoticesClearsTheMineTabBell() {
        Accounts.signUp();
        MainUI main = start(MainUI.class);
        MainmineFragment mine = mineTab(main);
        ImageView bell = ((CustomTitle) mine.getView().findViewById(R.id.title)).getImgRight();
        // The bell switches to notification_icon_new only after the notices load, so this wait
        // covers an asynchronous fetch.
        waitFor("new notices", () -> drawn(bell) == R.mipmap.notification_icon_new);

        click(bell);
        // The click only records the intent in the shadow; starting the activity by hand with that
        // same intent keeps its extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        NotifyicationActivity notices = start(NotifyicationActivity.class, intent);
        ListView list = (ListView) notices.findViewById(R.id.pullListview);
        waitFor("notices", () -> list.getAdapter().getCount() == 2 + 1);
        assertTrue(texts(layout(list, 480, 1600)).contains("欢迎加入"));
        // The back press must set RESULT_OK; handing that result to MainUI with the original
        // intent is what returns the bell to the plain icon.
        notices.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(notices).getResultCode());
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        waitFor("plain bell", () -> drawn(bell) == R.mipmap.notification_icon);
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        FeedBackActivity feedback = start(FeedBackActivity.class);
        CustomTitle title = (CustomTitle) feedback.findViewById(R.id.title);
        // An empty feedback is refused with the not_full_msg toast before anything is sent.
        title.getRightBtn().performClick();
        assertEquals(string(R.string.not_full_msg), lastToast());
        ((EditText) feedback.findViewById(R.id.feedbackContent)).setText("希望多些尺码");
        title.getRightBtn().performClick();
        // The wait ends when the screen finishes, which follows the second click with text filled
        // in.
        waitFor("feedback sent", feedback::isFinishing);
        assertEquals("感谢您的反馈", lastToast());
    }

    @Test
    public void mineTabOpensAboutAndTheGridScreens() {
        demo();
        MainUI main = start(MainUI.class);
        View tab = mineTab(main).getView();
        GridView grid = (GridView) tab.findViewById(R.id.gv);
        // Index i maps to grid position i + 1, so positions 1, 2, 3 and 5 are checked; the null at
        // index 3 skips position 4.
        Class<?>[] screens = {MyRedHeartActivity.class, CouponsActivity.class, MyFocusThemeActivity.class, null, AddressActivity.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] != null) {
                grid.performItemClick(null, i + 1, i + 1);
                // getNextStartedActivity removes the intent it returns, so each iteration sees
                // only the intent started by its own click.
                assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }
        click(tab.findViewById(R.id.aboutll));
        AboutUsActivity about = next(main, AboutUsActivity.class);
        // The about page text is read from the whole decor view and must include the version label
        // V1.0.
        assertTrue(texts(about.getWindow().getDecorView()).contains("V1.0"));
    }

    @Test
    public void likedOutfitsOpenTheOutfitScreen() {
        demo();
        MyRedHeartActivity hearts = start(MyRedHeartActivity.class);
        RecyclerView grid = (RecyclerView) hearts.findViewById(R.id.listView);
        waitFor("liked outfits", () -> grid.getAdapter().getItemCount() == 2);
        layout(grid, 480, 1600);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, which is
        // why layout comes first.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.readHeartImg).performClick();
        Intent intent = shadowOf(hearts).getNextStartedActivity();
        assertEquals(MainPageColloctionActivity.class.getName(), intent.getComponent().getClassName());
        // The first liked outfit carries id 1; 0 is the default value, so a missing extra fails
        // the check.
        assertEquals(1, intent.getIntExtra("id", 0));
    }

    @Test
    public void followedThemesUnfollowRefreshAndOpen() {
        Accounts.signUp();
        Accounts.follow(1);
        Accounts.follow(3);
        MyFocusThemeActivity themes = start(MyFocusThemeActivity.class);
        ListView list = (ListView) themes.findViewById(R.id.pullListview);
        // Themes 1 and 3 were followed before the start, so the list holds two themes plus two
        // other rows, 2 + 2.
        waitFor("followed themes", () -> list.getAdapter().getCount() == 2 + 2);

        // findViewById returns the first cancel button in the laid-out list, which unfollows theme
        // 1 and leaves only theme 3.
        layout(list, 480, 1600).findViewById(R.id.cancelBtn).performClick();
        waitFor("row removed", () -> list.getAdapter().getCount() == 2 + 1);
        assertEquals("已取消关注", lastToast());

        // A pull refreshes from the server, which no longer holds the unfollowed theme, and the
        // header closes again.
        View header = pullDown(list);
        // Right after the pull the header is open, which shows that a refresh is running.
        assertTrue(header.getLayoutParams().height > 0);
        waitFor("refresh done", () -> header.getLayoutParams().height == 0);
        // The count stays at three because the refreshed data no longer includes the unfollowed
        // theme.
        assertEquals(2 + 1, list.getAdapter().getCount());

        View row = layout(list, 480, 1600).getChildAt(1);
        // Position 1 is the first row below the header; the only theme left is 3, so the detail
        // screen receives "3" as a string.
        list.performItemClick(row, 1, 0);
        Intent intent = shadowOf(themes).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("data_extra"));
    }

    @Test
    public void wechatRefreshBroadcastRegistersTheApp() {
        // The recorded app id is cleared first, so the final check proves that this broadcast set
        // it and not an earlier registration.
        WXAPIFactory.registeredAppId = null;
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(
                new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Broadcasts are delivered on the main looper, so it must be idled before the registered
        // id is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("YOUR_WECHAT_APP_ID", WXAPIFactory.registeredAppId);
    }
}
