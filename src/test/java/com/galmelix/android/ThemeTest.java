/*
 * Robolectric tests of the theme screens: the theme tabs and follow button, a theme's detail grid
 * and the outfit it opens, rebinding of a reused AllThemeAdapter row, and a page fragment that is
 * detached and reattached. Before each test, Picasso's private singleton is replaced with an
 * instance whose request transformer points every picture at a missing file. After each test the
 * singleton is cleared, so the next use of Picasso builds a fresh default instance.
 */
package com.galmelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.galmelix.android.UI.AllThemeActivity;
import com.galmelix.android.UI.MainPageColloctionActivity;
import com.galmelix.android.UI.ThemeDetailActivity;
import com.galmelix.android.adapter.AllThemeAdapter;
import com.galmelix.android.adapter.BaseRecyclerAdapter;
import com.galmelix.android.bean.ResAllTheme;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

public class ThemeTest extends AppTest {

    /**
     * The theme page blurs its downloaded header, and Robolectric's legacy bitmaps decoded from a
     * stream have no pixels to blur: here every picture fails to load, as a missing file would.
     */
    @Before
    public void loadNoPictures() throws Exception {
        // Setting the static field with a null receiver replaces the shared instance that Picasso
        // hands out to the app.
        picasso().set(null, new Picasso.Builder(RuntimeEnvironment.getApplication())
                .requestTransformer(new Picasso.RequestTransformer() {
                    @Override
                    public Request transformRequest(Request request) {
                        return request.buildUpon().setUri(Uri.parse("file:///none")).build();
                    }
                }).build());
    }

    @After
    public void loadPictures() throws Exception {
        // Clearing the singleton keeps the failing instance out of later tests.
        picasso().set(null, null);
    }

    private static Field picasso() throws NoSuchFieldException {
        // singleton is the private static field in which Picasso keeps its shared instance.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        return singleton;
    }

    @Test
    public void themeTabsFollowAfterLoginAndOpenATheme() {
        AllThemeActivity all = start(AllThemeActivity.class);
        TabLayout tabs = (TabLayout) all.findViewById(R.id.id_tablayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("场合", String.valueOf(tabs.getTabAt(0).getText()));
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so this tag
        // finds page 0, 场合.
        Fragment page = all.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":0");
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.list);
        waitFor("themes of 场合", () -> list.getAdapter().getItemCount() == 2);
        View first = CategoryTest.row(list, 0);
        assertEquals("通勤上班\n", texts(first));
        View follow = first.findViewById(R.id.focusImg);
        follow.performClick();
        // Without a login, the follow click only shows login_first.
        assertEquals(string(R.string.login_first), lastToast());

        Accounts.signUp();
        follow.performClick();
        // After sign-up the same button follows the theme and hides itself once that succeeds.
        waitFor("followed", () -> follow.getVisibility() == View.GONE);
        first.findViewById(R.id.avatarImg).performClick();

        ThemeDetailActivity theme = next(all, ThemeDetailActivity.class);
        RecyclerView grid = (RecyclerView) theme.findViewById(R.id.list);
        // Three items: the header row plus the two collocations that the header counts as 2套搭配.
        waitFor("collocations of the theme", () -> grid.getAdapter().getItemCount() == 3);
        View head = CategoryTest.row(grid, 0);
        assertTrue(texts(head), texts(head).startsWith("通勤上班\n得体又舒适的工作日穿搭\n2套搭配\n"));
        // The theme was already followed from the list, so its header shows no follow button.
        assertEquals(View.GONE, head.findViewById(R.id.focusImg).getVisibility());
        // Row 2 is the second collocation, which opens outfit 6 within theme 1.
        CategoryTest.row(grid, 2).performClick();
        MainPageColloctionActivity coll = next(theme, MainPageColloctionActivity.class);
        assertEquals(6, coll.getIntent().getIntExtra("id", 0));
        assertEquals(1, coll.getIntent().getIntExtra("tid", 0));
    }

    @Test
    public void aReusedThemeRowKeepsNothingOfTheThemeBefore() {
        AllThemeActivity all = start(AllThemeActivity.class);
        Fragment page = all.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":0");
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.list);
        waitFor("themes of 场合", () -> list.getAdapter().getItemCount() == 2);
        AllThemeAdapter adapter = (AllThemeAdapter) list.getAdapter();
        // Creating and binding a holder by hand stands in for the list recycling a row that first
        // showed theme 0.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, BaseRecyclerAdapter.TYPE_NORMAL);
        adapter.onBindViewHolder(row, 0);
        // The row is reused for a theme with neither an avatar nor collocations.
        adapter.onBind(row, 1, JSON.parseObject("{id:9,title:'新主题',avatar:''}", ResAllTheme.ListEntity.class));
        // With an empty avatar the click must start nothing, and the nested collocations list must
        // have no adapter or an empty one.
        row.itemView.findViewById(R.id.avatarImg).performClick();
        assertNull(shadowOf(all).getNextStartedActivity());
        RecyclerView.Adapter<?> nested = ((RecyclerView) row.itemView.findViewById(R.id.collectionsList)).getAdapter();
        assertTrue(nested == null || nested.getItemCount() == 0);
    }

    @Test
    public void aRebuiltThemePageShowsItsThemesOnce() {
        AllThemeActivity all = start(AllThemeActivity.class);
        FragmentManager pages = all.getSupportFragmentManager();
        Fragment page = pages.findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":0");
        waitFor("themes of 场合", () -> ((RecyclerView) page.getView().findViewById(R.id.list)).getAdapter().getItemCount() == 2);
        // Detaching and reattaching rebuilds the page's view; the exact count of 2 checks that the
        // themes are shown once and not added again to the old rows.
        pages.beginTransaction().detach(page).commitNow();
        pages.beginTransaction().attach(page).commitNow();
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.list);
        waitFor("themes again", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
