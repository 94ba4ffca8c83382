/*
 * Exercises the Home tab of MainUI against the local ApiServer. The tests cover the recommend
 * feed, the favourite and follow buttons, the followed-themes feed and reloads that race with page
 * loads. The page, find, feed and swipe helpers locate each feed's child fragment under the
 * "mainpage" fragment, and row scrolls until a position is bound. freshUser and call talk straight
 * to the server over HTTP to create accounts and follows. HeldRequests keeps the app's answers
 * back so that reloads and teardowns happen while requests are still in flight. The recommend
 * feed's page 1 has seven items: a header row of banners and links, then six outfits. Page 2 adds
 * one outfit, for eight items.
 */
package com.galmelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galmelix.android.UI.AllCategoryActivity;
import com.galmelix.android.UI.AllThemeActivity;
import com.galmelix.android.UI.BrandHotActivity;
import com.galmelix.android.UI.BrandViewActivity;
import com.galmelix.android.UI.ChromeWebActivity;
import com.galmelix.android.UI.MainGoodsDetailActivity;
import com.galmelix.android.UI.MainPageAttentionFragment;
import com.galmelix.android.UI.MainPageColloctionActivity;
import com.galmelix.android.UI.MainPageRecommandFragment;
import com.galmelix.android.UI.MainUI;
import com.galmelix.android.UI.SpecialViewActivity;
import com.galmelix.android.util.Device;
import com.galmelix.android.util.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import api.example.ApiServer;

/** Home tab: the recommend feed, its favourite and follow buttons, and the followed feed. */
public class MainPageTest extends AppTest {

    @Test
    public void recommendFeedShowsBannersRowsAndPagesAndOpensTheirScreens() throws Exception {
        MainUI main = start(MainUI.class);
        RecyclerView list = feed(main, MainPageRecommandFragment.class);
        // Seven items means the header row plus six outfits.
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 7);
        assertTrue(texts(list).contains("风衣配针织长裙，干练又温柔"));

        ViewPager banner = (ViewPager) row(list, 0).findViewById(R.id.viewPager);
        assertEquals(3, banner.getAdapter().getCount());
        // The expected screen and data_extra for each banner page. A null extra means a web page,
        // checked through "urlextra" instead.
        String[][] targets = {{SpecialViewActivity.class.getName(), "1"}, {BrandViewActivity.class.getName(), "1"},
                {ChromeWebActivity.class.getName(), null}};
        for (int i = 0; i < 3; i++) {
            // Switches without animation, then waits until some child sits at the pager's scroll
            // offset.
            banner.setCurrentItem(i, false);
            waitFor("banner " + i, () -> shownPage(banner) != null);
            shownPage(banner).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(targets[i][0], started.getComponent().getClassName());
            if (targets[i][1] != null) {
                assertEquals(targets[i][1], started.getStringExtra("data_extra"));
            } else {
                assertTrue(started.getStringExtra("urlextra").endsWith("page/about.html"));
            }
        }
        row(list, 0).findViewById(R.id.hotBrandLL).performClick();
        assertEquals(BrandHotActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(list, 0).findViewById(R.id.goodsCategory).performClick();
        assertEquals(AllCategoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The cover of outfit 1 should open the collection screen with id 1 and tid 1.
        row(list, 1).findViewById(R.id.coverImg).performClick();
        Intent outfit = shadowOf(main).getNextStartedActivity();
        assertEquals(MainPageColloctionActivity.class.getName(), outfit.getComponent().getClassName());
        assertEquals(1, outfit.getIntExtra("id", 0));
        assertEquals(1, outfit.getIntExtra("tid", 0));
        RecyclerView goods = (RecyclerView) row(list, 1).findViewById(R.id.itemScrollview);
        waitFor("goods strip", () -> goods.findViewHolderForAdapterPosition(0) != null);
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MainGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(Integer.parseInt(detail.getStringExtra("data_extra")) > 0);

        // The bottom loads page 2 (7 outfits in all); a pull reloads page 1 instead of adding to it.
        list.scrollToPosition(6);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 8);
        list.scrollToPosition(0);
        waitFor("top", () -> list.findViewHolderForAdapterPosition(0) != null);
        // The listener is called directly, because SwipeRefreshLayout.setRefreshing does not
        // invoke it. The scroll that follows reaches the bottom mid-reload, yet exactly seven
        // items must remain, with no page 2 appended.
        swipeListener(main, MainPageRecommandFragment.class).onRefresh();
        list.scrollBy(0, 2000); // the user scrolls on while the reload runs
        waitFor("reload", () -> !swipe(main, MainPageRecommandFragment.class).isRefreshing());
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void favouriteAndFollowNeedLoginThenToggleHeartCountAndIcon() throws Exception {
        MainUI main = start(MainUI.class);
        RecyclerView list = feed(main, MainPageRecommandFragment.class);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 7);
        // Logged out, both buttons only toast login_first. Resetting the toasts makes the second
        // check see a new toast rather than the first one.
        row(list, 1).findViewById(R.id.favoriteImg).performClick();
        assertEquals(string(R.string.login_first), lastToast());
        ShadowToast.reset();
        row(list, 1).findViewById(R.id.focusImg).performClick();
        assertEquals(string(R.string.login_first), lastToast());

        // A user who already follows theme 1 logs in; MainUI.refresh() reloads the feed for them.
        String token = freshUser();
        // The follow is created on the server before the app gets the token. The reloaded feed
        // must therefore mark theme 1 (row 1) as followed by hiding its icon.
        call("v2/focus/create?theme_id=1&token=" + token);
        PreferenceManager.getInstances(main).setToken(token);
        main.refresh();
        waitFor("theme 1 marked followed", () -> row(list, 1).findViewById(R.id.focusImg).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.focusImg).getVisibility());

        TextView count = (TextView) row(list, 2).findViewById(R.id.favoriteTv);
        // The count is read by stripping "人喜欢": for example "12人喜欢" gives 12. A like must show
        // "13人喜欢", and a second tap must go back to "12人喜欢".
        int before = Integer.parseInt(count.getText().toString().replace("人喜欢", ""));
        row(list, 2).findViewById(R.id.favoriteImg).performClick();
        waitFor("liked", () -> ((TextView) row(list, 2).findViewById(R.id.favoriteTv)).getText().toString()
                .equals((before + 1) + "人喜欢"));
        // The pressed-heart drawable is expected after a like.
        assertEquals(R.mipmap.main_page_collcetion_p,
                shadowOf(((ImageView) row(list, 2).findViewById(R.id.favoriteImg)).getDrawable()).getCreatedFromResId());
        row(list, 2).findViewById(R.id.favoriteImg).performClick();
        waitFor("unliked", () -> ((TextView) row(list, 2).findViewById(R.id.favoriteTv)).getText().toString()
                .equals(before + "人喜欢"));

        // Following theme 2 hides the icon on both its rows (outfits 2 and 7, the latter on page 2).
        list.scrollToPosition(6);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 8);
        list.scrollToPosition(2);
        waitFor("row 2", () -> list.findViewHolderForAdapterPosition(2) != null);
        // Needs a token, so it is expected to succeed this time and confirm with the "关注成功" toast.
        row(list, 2).findViewById(R.id.focusImg).performClick();
        waitFor("followed", () -> "关注成功".equals(lastToast()));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.focusImg).getVisibility());
        list.scrollToPosition(7);
        waitFor("row 7", () -> list.findViewHolderForAdapterPosition(7) != null);
        assertEquals(View.GONE, row(list, 7).findViewById(R.id.focusImg).getVisibility());
        // The server's follow list must now contain theme 2's "周末约会".
        assertTrue(call("v2/focus/my?page=1&token=" + token).contains("周末约会"));
    }

    @Test
    public void followedFeedIsEmptyUntilLoginThenShowsFollowedThemesOutfits() throws Exception {
        MainUI main = start(MainUI.class);
        // Logged out, the followed feed shows its empty view with the swipe layout gone, and
        // "findWear" leads to all themes.
        Fragment attention = page(main, MainPageAttentionFragment.class);
        View empty = attention.getView().findViewById(R.id.emptyView);
        waitFor("empty view", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, attention.getView().findViewById(R.id.swipLayout).getVisibility());
        attention.getView().findViewById(R.id.findWear).performClick();
        assertEquals(AllThemeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        String token = freshUser();
        PreferenceManager.getInstances(main).setToken(token);
        main.refresh();
        // Logged in but following nothing: once the refresh ends, the empty view must still be
        // showing.
        waitFor("nothing followed", () -> !swipe(main, MainPageAttentionFragment.class).isRefreshing());
        assertEquals(View.VISIBLE, empty.getVisibility());

        // After following theme 3 and refreshing, the feed holds one outfit, id 3.
        call("v2/focus/create?theme_id=3&token=" + token);
        main.refresh();
        RecyclerView list = feed(main, MainPageAttentionFragment.class);
        waitFor("followed feed", () -> empty.getVisibility() == View.GONE && list.getAdapter().getItemCount() == 1);
        assertTrue(texts(list).contains("英伦复古"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.focusImg).getVisibility());
        row(list, 0).findViewById(R.id.coverImg).performClick();
        Intent outfit = shadowOf(main).getNextStartedActivity();
        assertEquals(MainPageColloctionActivity.class.getName(), outfit.getComponent().getClassName());
        assertEquals(3, outfit.getIntExtra("id", 0));
    }

    @Test
    public void aReloadWhileTheNextPagesLoadShowsPageOneOnce() {
        // Following themes 1 to 5 fills the followed feed's page 1 with six items.
        Accounts.signUp();
        for (int theme = 1; theme <= 5; theme++) {
            Accounts.follow(theme);
        }
        MainUI main = start(MainUI.class);
        RecyclerView recommend = feed(main, MainPageRecommandFragment.class);
        RecyclerView followed = feed(main, MainPageAttentionFragment.class);
        waitFor("page 1 of both feeds", () -> recommend.getAdapter().getItemCount() == 7
                && followed.getAdapter().getItemCount() == 6);
        // While answers are held, scrolling to each feed's last row asks for page 2, and the
        // refresh then asks for page 1 again. Closing releases every answer. The counts must then
        // be page 1's exactly, so no late page 2 is appended.
        try (HeldRequests slow = new HeldRequests()) {
            row(recommend, 6);
            row(followed, 5); // both ask for page 2, then the user logs in again
            row(recommend, 0);
            row(followed, 0);
            main.refresh();
        }
        assertEquals(7, recommend.getAdapter().getItemCount());
        assertEquals(6, followed.getAdapter().getItemCount());
        assertTrue(texts(row(followed, 0)).contains("风衣配针织长裙"));
    }

    @Test
    public void aRebuiltRecommendFeedShowsPageOneOnce() {
        MainUI main = start(MainUI.class);
        Fragment recommend = page(main, MainPageRecommandFragment.class);
        waitFor("page 1", () -> feed(main, MainPageRecommandFragment.class).getAdapter().getItemCount() == 7);
        // Detach and attach rebuild the fragment's view, which reloads the feed. The exact count
        // of seven fails if page 1 is added twice.
        recommend.getFragmentManager().beginTransaction().detach(recommend).commitNow();
        recommend.getFragmentManager().beginTransaction().attach(recommend).commitNow();
        RecyclerView list = feed(main, MainPageRecommandFragment.class);
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() > 1);
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void leavingBeforeTheFeedsArriveAndARefusedFeed() {
        Accounts.signUp();
        // The activity is destroyed while its feed requests are held, and closing then delivers
        // their answers with the activity gone. A later start with a "stale" token must get the
        // server's refusal shown as the toast "请先登录".
        try (HeldRequests slow = new HeldRequests()) {
            ActivityController<MainUI> home = Robolectric.buildActivity(MainUI.class).setup();
            page(home.get(), MainPageRecommandFragment.class);
            page(home.get(), MainPageAttentionFragment.class);
            home.pause().stop().destroy();
        }
        PreferenceManager.getInstances(RuntimeEnvironment.getApplication()).setToken("stale");
        start(MainUI.class);
        waitFor("the refusal", () -> "请先登录".equals(lastToast()));
    }

    private static <T extends Fragment> T page(MainUI main, Class<T> type) {
        // The feeds are children of the "mainpage" fragment. This waits until the wanted child
        // exists and has a view.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("mainpage");
        waitFor(type.getSimpleName(), () -> find(home, type) != null && find(home, type).getView() != null);
        return find(home, type);
    }

    private static <T extends Fragment> T find(Fragment home, Class<T> type) {
        // Returns the first child fragment of the given type, or null.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static RecyclerView feed(MainUI main, Class<? extends Fragment> type) {
        return (RecyclerView) page(main, type).getView().findViewById(R.id.pullListview);
    }

    private static SwipeRefreshLayout swipe(MainUI main, Class<? extends Fragment> type) {
        return (SwipeRefreshLayout) page(main, type).getView().findViewById(R.id.swipLayout);
    }

    /** The pull-down listener the fragment set, as the layout calls it on a pull. */
    private static SwipeRefreshLayout.OnRefreshListener swipeListener(MainUI main, Class<? extends Fragment> type)
            throws Exception {
        // Reads the private field mListener of the support SwipeRefreshLayout by reflection. A
        // library version that renames the field breaks this.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(swipe(main, type));
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Only an unbound row is scrolled to, and the wait keeps going until layout has bound it.
        if (holder == null) {
            list.scrollToPosition(position);
            waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /** The banner page now on screen. */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one in view. Before
            // layout no child matches, and null is returned.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Registers and logs in a new phone on the server; returns its token. */
    private static String freshUser() throws Exception {
        // Eleven digits: "139" plus the microsecond clock mod 10^8, zero-padded. For example,
        // nanoTime 123456789012345 gives 123456789012, then 56789012, so "13956789012".
        String phone = "139" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
        // The same MD5 hash is sent both to register and to log in.
        String password = Device.md5("123456");
        call("sms/send?type=1&phone=" + phone);
        // The SMS code is read from ApiServer, since nothing is actually texted.
        call("v1/user/register?phone=" + phone + "&scode=" + ApiServer.smsCode(phone) + "&password=" + password);
        return JSON.parseObject(call("v1/user/login?phone=" + phone + "&password=" + password))
                .getJSONObject("data").getString("token");
    }

    private static String call(String pathAndQuery) throws Exception {
        // Any answer without "code":0 fails the test with the body as its message.
        // HttpURLConnection throws on error statuses before the body is read.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiServer.start() + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(body, body.contains("\"code\":0"));
            return body;
        }
    }
}
