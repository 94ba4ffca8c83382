/*
 * Covers the brand screens against the test server's brand data. The first test walks the
 * all-brands list into one brand's page and a goods item. It then opens the hot sections, a cover,
 * a section's full list, and the search screen, which narrows the list as text is typed. The
 * second test rebinds a row holder by hand to a second section. It checks that nothing from the
 * first binding remains visible or tappable. Each step confirms navigation through the intent's
 * data_extra.
 */
package com.galmelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.galmelix.android.UI.AllBrandActivity;
import com.galmelix.android.UI.BrandHotActivity;
import com.galmelix.android.UI.BrandSearchActivity;
import com.galmelix.android.UI.BrandViewActivity;
import com.galmelix.android.UI.MainGoodsDetailActivity;
import com.galmelix.android.adapter.BaseRecyclerAdapter;
import com.galmelix.android.adapter.BrandHotAdapter;
import com.galmelix.android.bean.ResBrandHot;

import org.junit.Test;

public class BrandTest extends AppTest {

    @Test
    public void allBrandsHotSectionsSearchAndABrandPage() {
        AllBrandActivity all = start(AllBrandActivity.class);
        ListView names = (ListView) all.findViewById(R.id.listview);
        // The server's list has four brands; the first three are checked by name, in the order the
        // adapter holds them.
        waitFor("all brands", () -> names.getAdapter().getCount() == 4);
        assertEquals("青木", name(names, 0));
        assertEquals("7Days", name(names, 1));
        assertEquals("Aurora", name(names, 2));
        // Position 2 is Aurora, whose page is checked next.
        names.performItemClick(null, 2, 2);
        BrandViewActivity brand = next(all, BrandViewActivity.class);
        RecyclerView goods = (RecyclerView) brand.findViewById(R.id.listView);
        waitFor("goods of Aurora", () -> goods.getAdapter().getItemCount() == 3);
        assertTrue(texts(brand.findViewById(R.id.title)).contains("Aurora"));
        // Row 0 of the brand page holds the brand's name, tagline and description, joined one per
        // line by texts.
        assertEquals("Aurora\n北欧简约女装\nAurora 以简洁线条和自然面料著称。\n", texts(CategoryTest.row(goods, 0)));
        CategoryTest.row(goods, 2).performClick();
        // The goods page receives the id as a string extra.
        assertEquals("2", next(brand, MainGoodsDetailActivity.class).getIntent().getStringExtra("data_extra"));

        BrandHotActivity hot = start(BrandHotActivity.class);
        RecyclerView sections = (RecyclerView) hot.findViewById(R.id.list);
        waitFor("hot sections", () -> sections.getAdapter().getItemCount() == 2);
        View section = CategoryTest.row(sections, 1);
        assertTrue(texts(section).startsWith("美妆精选\n"));
        GridView covers = (GridView) section.findViewById(R.id.brandRecyclerView);
        // The second cover of the second section opens brand "4".
        covers.getAdapter().getView(1, null, covers).findViewById(R.id.img).performClick();
        assertEquals("4", next(hot, BrandViewActivity.class).getIntent().getStringExtra("data_extra"));
        section.findViewById(R.id.viewAllBrandTv).performClick();
        AllBrandActivity ofSection = next(hot, AllBrandActivity.class);
        ListView sectionNames = (ListView) ofSection.findViewById(R.id.listview);
        waitFor("brands of the section", () -> sectionNames.getAdapter().getCount() == 2);

        hot.findViewById(R.id.searchLL).performClick();
        BrandSearchActivity search = next(hot, BrandSearchActivity.class);
        RecyclerView found = (RecyclerView) search.findViewById(R.id.list);
        // Before any text is typed, search shows all four brands, the same count as the full list.
        assertEquals("the whole list is searched", 4, found.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.searchEdit)).setText("Bell");
        assertEquals("Bellwood\n", texts(CategoryTest.row(found, 0)));
        assertEquals(1, found.getAdapter().getItemCount());
        CategoryTest.row(found, 0).performClick();
        assertEquals("2", next(search, BrandViewActivity.class).getIntent().getStringExtra("data_extra"));
    }

    @Test
    public void aReusedHotRowShowsOnlyItsOwnSection() {
        BrandHotActivity hot = start(BrandHotActivity.class);
        RecyclerView sections = (RecyclerView) hot.findViewById(R.id.list);
        waitFor("hot sections", () -> sections.getAdapter().getItemCount() == 2);
        BrandHotAdapter adapter = (BrandHotAdapter) sections.getAdapter();
        // The holder is created and bound directly, so the test controls which section it shows
        // first and reuses it as a recycled row would be.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(sections, BaseRecyclerAdapter.TYPE_NORMAL);
        adapter.onBindViewHolder(row, 0);
        GridView covers = (GridView) row.itemView.findViewById(R.id.brandRecyclerView);
        // This cell is kept and passed back below as the convert view, so the reused cell is
        // checked as well as the row.
        View cell = covers.getAdapter().getView(0, null, covers);
        // The row is reused for a section without a banner, whose one brand has no cover yet.
        adapter.onBind(row, 1, JSON.parseObject("{id:3,name:'新品',brands:[{brand_id:4,cover:''}]}", ResBrandHot.ListEntity.class));
        // The new section has one brand, so the cover grid must shrink to one cell.
        assertEquals(1, covers.getAdapter().getCount());
        // Section 1 in the JSON has no banner, so any banner image from section 0 must be cleared.
        assertNull(((ImageView) row.itemView.findViewById(R.id.bannerImg)).getDrawable());
        // Passing the old cell as the convert view exercises the adapter's reuse path rather than
        // a fresh inflate.
        ImageView img = (ImageView) covers.getAdapter().getView(0, cell, covers).findViewById(R.id.img);
        assertNull(img.getDrawable());
        img.performClick();
        // A cover with an empty image is expected to start nothing when tapped.
        assertNull(shadowOf(hot).getNextStartedActivity());
    }

    /**
     * Assumes the adapter's items are BrandBean; any other item type throws ClassCastException.
     */
    private static String name(ListView names, int position) {
        return ((com.galmelix.android.bean.BrandBean) names.getAdapter().getItem(position)).getName();
    }
}
