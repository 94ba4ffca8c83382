/*
 * Drives the all-categories screen through to a goods detail. It picks the second category tab,
 * taps the first sub-category cell on that tab's page, checks the goods list that opens, taps a
 * goods row and checks the id handed to the detail screen. The row helper lays a RecyclerView out
 * before asking for a view holder, so rows further down have been bound.
 */
package com.galmelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galmelix.android.UI.AllCategoryActivity;
import com.galmelix.android.UI.CategoryDetailActivity;
import com.galmelix.android.UI.MainGoodsDetailActivity;

import org.junit.Test;

public class CategoryTest extends AppTest {

    @Test
    public void aCategoryTabOpensASubCategoryItsGoodsAndAGoods() {
        AllCategoryActivity all = start(AllCategoryActivity.class);
        TabLayout tabs = (TabLayout) all.findViewById(R.id.id_tablayout);
        waitFor("category tabs", () -> tabs.getTabCount() == 2);
        assertEquals("美妆", String.valueOf(tabs.getTabAt(1).getText()));
        tabs.getTabAt(1).select();
        waitFor("second tab", () -> tabs.getSelectedTabPosition() == 1);
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds the fragment for tab 1.
        Fragment page = all.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":1");
        View cell = row((RecyclerView) page.getView().findViewById(R.id.list), 0);
        assertEquals("护肤\n", texts(cell));
        cell.findViewById(R.id.categoryCover).performClick();

        CategoryDetailActivity detail = next(all, CategoryDetailActivity.class);
        RecyclerView goods = (RecyclerView) detail.findViewById(R.id.list);
        // Three items: row 0 repeats the sub-category name, and the goods start at position 1.
        waitFor("goods of 护肤", () -> goods.getAdapter().getItemCount() == 3);
        assertEquals("护肤\n", texts(row(goods, 0)));
        assertEquals("7Days 保湿精华\n￥159.00\n", texts(row(goods, 1)));
        row(goods, 1).performClick();
        MainGoodsDetailActivity shown = next(detail, MainGoodsDetailActivity.class);
        assertEquals("5", shown.getIntent().getStringExtra("data_extra"));
    }

    /** Lays the list out tall enough for every row and gives the row at the adapter position. */
    static View row(RecyclerView list, int position) {
        layout(list, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means nothing is bound at that position, and the message names the
        // position.
        assertTrue("row " + position, holder != null);
        return holder.itemView;
    }
}
