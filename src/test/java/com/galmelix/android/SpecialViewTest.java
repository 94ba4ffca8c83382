/*
 * A Robolectric test that opens special 1, waits for its two sections, checks the texts of the
 * second section's goods, and follows the first of those goods to MainGoodsDetailActivity with
 * goods id 7.
 */
package com.galmelix.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galmelix.android.UI.MainGoodsDetailActivity;
import com.galmelix.android.UI.SpecialViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SpecialViewTest extends AppTest {

    @Test
    public void aSpecialShowsItsSectionsAndOpensAGoods() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialViewActivity.class)
                .putExtra("data_extra", "1");
        SpecialViewActivity special = start(SpecialViewActivity.class, intent);
        RecyclerView list = (RecyclerView) special.findViewById(R.id.list);
        waitFor("sections", () -> list.getAdapter().getItemCount() == 2);
        // Row 1 is the second section; its goods sit inside goodsListLL, so child 0 is 青木 丝绒口红,
        // the goods with id 7.
        View section = CategoryTest.row(list, 1);
        assertEquals("美妆加购\n青木\n青木 丝绒口红\n￥129.00\n7.6折\n青木\n青木 眼影盘\n￥189.00\n新品\n",
                texts(section));
        ((ViewGroup) section.findViewById(R.id.goodsListLL)).getChildAt(0).performClick();
        MainGoodsDetailActivity goods = next(special, MainGoodsDetailActivity.class);
        assertEquals("7", goods.getIntent().getStringExtra("data_extra"));
    }
}
