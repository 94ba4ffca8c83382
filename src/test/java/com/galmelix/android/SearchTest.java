/*
 * Robolectric tests of search: a hot word or a typed term opens SearchResultActivity, results load
 * page by page and can be refreshed, and searched terms are kept as recent words. The first test
 * resets the static Constants.searchs so the recent list starts empty. It destroys the first
 * search screen before starting a new one, to read what was remembered. The paging and offline
 * tests reach the SwipeRefreshLayout's private listener through reflection to trigger a refresh
 * without a swipe, and the offline test removes the active network first.
 */
package com.galmelix.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galmelix.android.UI.FoundSearchActivity;
import com.galmelix.android.UI.MainGoodsDetailActivity;
import com.galmelix.android.UI.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

public class SearchTest extends AppTest {

    @Test
    public void hotAndTypedWordsSearchAndAreRememberedAsRecent() {
        // The static search list persists between tests, so it is cleared here to keep earlier
        // searches out of the recent words checked at the end.
        Constants.searchs = null;
        ActivityController<FoundSearchActivity> controller = Robolectric.buildActivity(FoundSearchActivity.class).setup();
        FoundSearchActivity found = controller.get();
        ViewGroup hot = (ViewGroup) found.findViewById(R.id.searchHot);
        waitFor("hot words", () -> hot.getChildCount() == 4);
        assertEquals("连衣裙\n风衣\n口红\n7Days\n", texts(hot));
        // Child 1 is 风衣, the second hot word, which opens a result screen with a single goods.
        hot.getChildAt(1).performClick();
        SearchResultActivity result = next(found, SearchResultActivity.class);
        RecyclerView list = (RecyclerView) result.findViewById(R.id.list);
        waitFor("goods for 风衣", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bellwood 双排扣风衣\n￥899.00\n", texts(CategoryTest.row(list, 0)));
        // The cover image opens the goods detail for that row, passing goods id 3 as a string.
        CategoryTest.row(list, 0).findViewById(R.id.coverImg).performClick();
        assertEquals("3", next(result, MainGoodsDetailActivity.class).getIntent().getStringExtra("data_extra"));

        EditText edit = (EditText) found.findViewById(R.id.searchEdit);
        edit.setText("无此商品");
        // IME_ACTION_SEARCH has the same effect as pressing search on the keyboard.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity none = next(found, SearchResultActivity.class);
        // With no match the swipe layout is hidden and the no-result text names the term.
        waitFor("no result", () -> none.findViewById(R.id.swipLayout).getVisibility() == View.GONE);
        assertEquals("没有搜索到'无此商品'相关产品", ((TextView) none.findViewById(R.id.noResultTv)).getText().toString());
        ((ViewGroup) none.findViewById(R.id.searchHot)).getChildAt(0).performClick();
        RecyclerView again = (RecyclerView) none.findViewById(R.id.list);
        // The result screen has its own hot words; clicking 连衣裙 searches again on the same screen,
        // and the list becomes visible once goods arrive.
        waitFor("goods for 连衣裙", () -> none.findViewById(R.id.swipLayout).getVisibility() == View.VISIBLE);
        assertEquals("Aurora 碎花连衣裙\n￥199.00\n", texts(CategoryTest.row(again, 0)));

        // The first screen is fully torn down before a new one starts; the recent words show 风衣
        // then 无此商品, in the order they were searched.
        controller.pause().stop().destroy();
        FoundSearchActivity back = start(FoundSearchActivity.class);
        assertEquals("风衣\n无此商品\n", texts(back.findViewById(R.id.searchRecent)));
    }

    @Test
    public void resultsPageOnAndRefreshWithoutRepeats() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("data_extra", "");
        SearchResultActivity result = start(SearchResultActivity.class, intent);
        RecyclerView list = (RecyclerView) result.findViewById(R.id.list);
        // An empty term matches all goods; >= 6 accepts the first page whether or not more has
        // arrived yet.
        waitFor("first page", () -> list.getAdapter().getItemCount() >= 6);
        CategoryTest.row(list, 0);
        // Eight goods in total once the second page has been added.
        waitFor("next page", () -> list.getAdapter().getItemCount() == 8);
        CategoryTest.row(list, 7);

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) result.findViewById(R.id.swipLayout);
        // mListener is the private field in which SwipeRefreshLayout keeps its refresh listener;
        // calling onRefresh on it stands in for the pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor("refreshed", () -> !swipe.isRefreshing());
        CategoryTest.row(list, 0);
        // After the refresh the two pages must be present exactly once: eight goods, with the same
        // first and last rows as before.
        waitFor("both pages again", () -> list.getAdapter().getItemCount() == 8);
        assertEquals("Aurora 碎花连衣裙\n￥199.00\n", texts(CategoryTest.row(list, 0)));
        assertEquals("青木 眼影盘\n￥189.00\n", texts(CategoryTest.row(list, 7)));
    }

    @Test
    public void aRefreshWhileOfflineLeavesNoStaleRows() throws Exception {
        SearchResultActivity result = start(SearchResultActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchResultActivity.class).putExtra("data_extra", "风衣"));
        RecyclerView list = (RecyclerView) result.findViewById(R.id.list);
        waitFor("a row", () -> list.getChildCount() == 1);
        // A null active network makes the connectivity service report no connection, so the
        // refresh runs offline.
        shadowOf((ConnectivityManager) result.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(result.findViewById(R.id.swipLayout))).onRefresh();
        // The refresh must empty the list instead of keeping the earlier row.
        waitFor("emptied list", () -> list.getChildCount() == 0);
    }
}
