/*
 * Covers the Discover tab of MainUI. The first test opens the tab and waits for its fragment view.
 * It then checks the hot brands, the category and theme title strips and the theme pager. Finally
 * it taps each brand, category, theme, thematic banner, search and view-all link. Every tap is
 * checked through expect, which pops the next started intent and compares its class and optional
 * "data_extra". The second test detaches and reattaches the fragment. This checks that the title
 * strips of the rebuilt view still move the pager's underline.
 */
package com.galmelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galmelix.android.UI.AllBrandActivity;
import com.galmelix.android.UI.AllCategoryActivity;
import com.galmelix.android.UI.AllThemeActivity;
import com.galmelix.android.UI.BrandViewActivity;
import com.galmelix.android.UI.CategoryDetailActivity;
import com.galmelix.android.UI.FoundSearchActivity;
import com.galmelix.android.UI.MainFoundFragment;
import com.galmelix.android.UI.MainUI;
import com.galmelix.android.UI.ThemeDetailActivity;
import com.galmelix.android.bean.ResFindIndex;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Discover tab: hot brands, category and theme pagers, thematic banners and the links out. */
public class MainFoundTest extends AppTest {

    @Test
    public void discoverTabShowsItsSectionsAndOpensTheirScreens() {
        MainUI main = start(MainUI.class);
        main.findViewById(R.id.mainFoundRl).performClick();
        // The fragment is added by tag before its view exists, so both must be non-null before any
        // lookup.
        waitFor("discover tab", () -> main.getSupportFragmentManager().findFragmentByTag("mainfound") != null
                && main.getSupportFragmentManager().findFragmentByTag("mainfound").getView() != null);
        View found = main.getSupportFragmentManager().findFragmentByTag("mainfound").getView();
        RecyclerView brands = (RecyclerView) found.findViewById(R.id.brandRecyclerView);
        // Waiting on the child count too means three view holders are laid out for the clicks
        // further on.
        waitFor("hot brands", () -> brands.getAdapter().getItemCount() == 3 && brands.getChildCount() == 3);

        ViewGroup categoryTitles = (ViewGroup) found.findViewById(R.id.categoryTitleLL);
        ViewGroup themeTitles = (ViewGroup) found.findViewById(R.id.themeTitleLL);
        assertEquals("女装\n美妆\n", texts(categoryTitles));
        assertEquals("场合\n风格\n钟爱\n热潮\n", texts(themeTitles));
        ViewPager themes = (ViewPager) found.findViewById(R.id.themeViewPager);
        assertEquals(4, themes.getAdapter().getCount());
        // Tapping title 1 should move the theme pager to page 1 and its underline. Idling the main
        // looper for a second lets the page switch and its callbacks run first.
        themeTitles.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, themes.getCurrentItem());
        assertEquals(View.VISIBLE, themeTitles.getChildAt(1).findViewById(R.id.line).getVisibility());
        assertEquals(View.INVISIBLE, themeTitles.getChildAt(0).findViewById(R.id.line).getVisibility());

        // The brand at adapter position 1 is expected to open BrandViewActivity with data_extra
        // "2".
        brands.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img).performClick();
        expect(main, BrandViewActivity.class, "2");
        // Page 0 of the category pager is itself a RecyclerView of category cells.
        RecyclerView category = (RecyclerView) ((ViewPager) found.findViewById(R.id.id_viewpager)).getChildAt(0);
        waitFor("category cells", () -> category.findViewHolderForAdapterPosition(0) != null);
        category.findViewHolderForAdapterPosition(0).itemView.performClick();
        expect(main, CategoryDetailActivity.class, "11");
        RecyclerView theme = (RecyclerView) themes.getChildAt(0);
        waitFor("theme cells", () -> theme.findViewHolderForAdapterPosition(0) != null);
        theme.findViewHolderForAdapterPosition(0).itemView.performClick();
        expect(main, ThemeDetailActivity.class, "1");
        found.findViewById(R.id.thematic2).performClick();
        expect(main, CategoryDetailActivity.class, "21");

        found.findViewById(R.id.searchLL).performClick();
        expect(main, FoundSearchActivity.class, null);
        found.findViewById(R.id.viewAllBrandTv).performClick();
        expect(main, AllBrandActivity.class, null);
        found.findViewById(R.id.viewAll).performClick();
        expect(main, AllCategoryActivity.class, null);
        found.findViewById(R.id.viewAlltheme).performClick();
        // The returned intent lets the all-themes screen's extra be checked as a ResFindIndex.
        Intent all = expect(main, AllThemeActivity.class, null);
        assertTrue(all.getSerializableExtra("data_extra") instanceof ResFindIndex);
    }

    @Test
    public void aRebuiltDiscoverTabMarksThePageChosen() {
        MainUI main = start(MainUI.class);
        main.findViewById(R.id.mainFoundRl).performClick();
        FragmentManager tabs = main.getSupportFragmentManager();
        waitFor("discover tab", () -> tabs.findFragmentByTag("mainfound") != null
                && tabs.findFragmentByTag("mainfound").getView() != null);
        Fragment found = tabs.findFragmentByTag("mainfound");
        waitFor("sections", () -> ((ViewGroup) found.getView().findViewById(R.id.themeTitleLL)).getChildCount() == 4);
        // Detaching and reattaching rebuilds the fragment's view. Every lookup after this goes
        // through found.getView() so it reaches the new views.
        tabs.beginTransaction().detach(found).commitNow();
        tabs.beginTransaction().attach(found).commitNow();
        // The same check runs for both strips: tap title 1, then expect its line visible and title
        // 0's line invisible.
        for (int id : new int[] {R.id.themeTitleLL, R.id.categoryTitleLL}) {
            ViewGroup titles = (ViewGroup) found.getView().findViewById(id);
            waitFor("sections again", () -> titles.getChildCount() > 1);
            titles.getChildAt(1).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(View.VISIBLE, titles.getChildAt(1).findViewById(R.id.line).getVisibility());
            assertEquals(View.INVISIBLE, titles.getChildAt(0).findViewById(R.id.line).getVisibility());
        }
    }

    /**
     * Pops the next started intent and fails if none was started. A null extra skips the
     * data_extra check.
     */
    private static Intent expect(MainUI main, Class<?> screen, String extra) {
        Intent started = shadowOf(main).getNextStartedActivity();
        assertTrue("nothing started for " + screen.getSimpleName(), started != null);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        if (extra != null) {
            assertEquals(extra, started.getStringExtra("data_extra"));
        }
        return started;
    }
}
