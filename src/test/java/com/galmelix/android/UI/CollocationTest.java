/*
 * Robolectric tests of the outfit screen, MainPageColloctionActivity, opened with an outfit id and
 * a theme id. One test follows and comments while replies are held back, then checks that the
 * comment appears once they go through. The other walks through comments, likers, follow, goods
 * detail and the buy popup down to the order confirmation screen. OrdersTest helpers create and
 * log in a user with an address before the actions that need one.
 */
package com.galmelix.android.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmelix.android.HeldRequests;
import com.galmelix.android.AppTest;
import com.galmelix.android.R;
import com.galmelix.android.bean.ResCreatOrderPre;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One outfit (collocation). */
public class CollocationTest extends AppTest {

    @Test
    public void followAndCommentBeforeTheOutfitArrives() throws Exception {
        OrdersTest.login(OrdersTest.freshUserWithAddress());
        MainPageColloctionActivity outfit;
        // The follow and comment clicks run inside this block, before the outfit has arrived; the
        // comment is expected only after the block closes.
        try (HeldRequests slow = new HeldRequests()) {
            outfit = start(MainPageColloctionActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainPageColloctionActivity.class).putExtra("id", 5).putExtra("tid", 5));
            outfit.findViewById(R.id.focusRL).performClick();
            outfit.findViewById(R.id.commentLL).performClick();
            // The comment popup is taken as the latest popup window the application shadow
            // recorded.
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((EditText) popup.findViewById(R.id.commentEt)).setText("早到的评论");
            popup.findViewById(R.id.sendTv).performClick();
        }
        waitFor("the comment", () -> texts(outfit.findViewById(R.id.commentListLL)).contains("早到的评论"));
    }

    @Test
    public void outfitShowsCommentsTakesACommentFollowsAndBuys() throws Exception {
        MainPageColloctionActivity outfit = start(MainPageColloctionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainPageColloctionActivity.class).putExtra("id", 2).putExtra("tid", 2));
        LinearLayout comments = outfit.findViewById(R.id.commentListLL);
        // Outfit 2 starts with one comment.
        waitFor("comments", () -> comments.getChildCount() == 1);
        String shown = texts(outfit.getWindow().getDecorView());
        assertTrue(shown, shown.contains("周末约会") && shown.contains("碎花裙加一抹正红") && shown.contains("约会穿很合适")
                && shown.contains("Aurora 碎花连衣裙"));
        assertEquals(View.GONE, outfit.findViewById(R.id.emptyView).getVisibility());
        // The outfit shows one picture in the pager and has one liker.
        assertEquals(1, ((ViewPager) outfit.findViewById(R.id.theme_img_viewPager)).getAdapter().getCount());
        LinearLayout likers = outfit.findViewById(R.id.commenter);
        assertEquals(1, likers.getChildCount());

        outfit.findViewById(R.id.commentLL).performClick();
        // Without a login, the comment click only shows login_first.
        assertEquals(string(R.string.login_first), lastToast());

        OrdersTest.login(OrdersTest.freshUserWithAddress());
        outfit.findViewById(R.id.commentLL).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof CommentPopuwindow && popup.isShowing());
        popup.getContentView().findViewById(R.id.sendTv).performClick();
        // Sending an empty comment is refused with empty_msg.
        assertEquals(string(R.string.empty_msg), lastToast());
        ((EditText) popup.getContentView().findViewById(R.id.commentEt)).setText("裙子很显白");
        popup.getContentView().findViewById(R.id.sendTv).performClick();
        waitFor("new comment", () -> texts(comments).contains("裙子很显白"));
        // The new comment joins the one already there, giving two.
        assertEquals(2, comments.getChildCount());
        assertEquals("评论成功", lastToast());

        View follow = outfit.findViewById(R.id.focusRL);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        waitFor("followed", () -> follow.getVisibility() == View.GONE);
        // After following, the liker row still holds one entry.
        assertEquals(1, likers.getChildCount());

        ListView goods = outfit.findViewById(R.id.goodList);
        // Laying the goods list out at 1080 by 2000 creates its first row so it can be clicked.
        layout(goods, 1080, 2000);
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        // Row 0 is goods 1, passed to the detail screen as a string.
        assertEquals("1", next(outfit, MainGoodsDetailActivity.class).getIntent().getStringExtra("data_extra"));

        goods.getChildAt(0).findViewById(R.id.buyNowTv).performClick();
        PopupWindow choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(choose instanceof NewGoodsSelectPopuWindow && choose.isShowing());
        View content = choose.getContentView();
        EditText num = content.findViewById(R.id.numEdt);
        // With the number field empty, minus leaves it empty and plus sets it to 1.
        num.setText("");
        content.findViewById(R.id.reduceCountBtn).performClick();
        assertEquals("", num.getText().toString());
        content.findViewById(R.id.addCountBtn).performClick();
        assertEquals("1", num.getText().toString());
        // A colour alone is no combination that is sold, nor is 红 in L: the popup refuses both and stays open.
        ((ViewGroup) content.findViewById(R.id.id_flowlayout_one)).getChildAt(0).performClick();
        content.findViewById(R.id.confirmBtn).performClick();
        assertTrue(choose.isShowing());
        assertEquals(string(R.string.attrs_wrong), lastToast());
        // Toasts are reset so the next check cannot pass on the toast left by the first refusal.
        ShadowToast.reset();
        ((ViewGroup) content.findViewById(R.id.id_flowlayout_one)).getChildAt(0).performClick();
        ((ViewGroup) content.findViewById(R.id.id_flowlayout_two)).getChildAt(2).performClick();
        content.findViewById(R.id.confirmBtn).performClick();
        assertTrue(choose.isShowing());
        assertEquals(string(R.string.attrs_wrong), lastToast());
        ((ViewGroup) content.findViewById(R.id.id_flowlayout_one)).getChildAt(1).performClick();
        ((ViewGroup) content.findViewById(R.id.id_flowlayout_two)).getChildAt(2).performClick();
        TextView price = content.findViewById(R.id.price);
        // Colour 1 with size L is a combination on sale at ￥209.00; one more press of plus makes
        // two, so the price doubles to ￥418.00.
        waitFor("price of the choice", () -> "￥209.00".equals(price.getText().toString()));
        content.findViewById(R.id.addCountBtn).performClick();
        waitFor("price of two", () -> "￥418.00".equals(price.getText().toString()));
        content.findViewById(R.id.confirmBtn).performClick();
        // Confirm starts the order screen only after a reply; peekNextStartedActivity leaves the
        // intent in place for next().
        waitFor("confirm order", () -> shadowOf(outfit).peekNextStartedActivity() != null);
        CreateOrderActivity confirm = next(outfit, CreateOrderActivity.class);
        ResCreatOrderPre pre = (ResCreatOrderPre) confirm.getIntent().getSerializableExtra("data_extra");
        // Attributes are joined with a trailing comma, here 蓝 and L; the count is 2 and extra_id
        // is goods 1.
        assertEquals("蓝,L,", pre.getAttrs());
        assertEquals("2", pre.getNum());
        assertEquals("1", confirm.getIntent().getStringExtra("extra_id"));
    }
}
