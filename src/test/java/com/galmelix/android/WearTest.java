/*
 * Drives the wear tab from start to finish on Robolectric. A signed-up user opens the tab on
 * MainUI and picks a style and then a scene through their picker activities; with a style alone
 * the try-it button opens nothing, and with both it opens WhatWearTomorrow. That screen is checked
 * for its suggestion list, following, changing the suggestion, and opening goods detail and the
 * collection, and a fresh instance must remember the follow. A second test starts the suggestion
 * screen directly and holds back requests, so early follow and cover clicks can be shown to start
 * nothing. The pick helper plays the result round trip of a real picker.
 */
package com.galmelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galmelix.android.UI.MainGoodsDetailActivity;
import com.galmelix.android.UI.MainPageColloctionActivity;
import com.galmelix.android.UI.MainUI;
import com.galmelix.android.UI.SceneSelectActivity;
import com.galmelix.android.UI.StyleSelectActivity;
import com.galmelix.android.UI.WhatWearTomorrow;
import com.galmelix.android.widget.CustomTitle;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class WearTest extends AppTest {

    @Test
    public void styleAndSceneGiveASuggestionToFollowChangeAndOpen() {
        // The user is signed up before MainUI starts, so the whole flow runs as a logged-in
        // account.
        Accounts.signUp();
        MainUI main = start(MainUI.class);
        main.findViewById(R.id.mainWearRl).performClick();
        waitFor("wear tab", () -> main.getSupportFragmentManager().findFragmentByTag("mainfwear") != null);
        View tab = main.getSupportFragmentManager().findFragmentByTag("mainfwear").getView();
        View tryIt = tab.findViewById(R.id.wearTv);
        // With no pick made, the try-it button has the unpressed colour; its background is read as
        // a ColorDrawable, so any other drawable type would fail this cast.
        assertEquals(main.getResources().getColor(R.color.unpress_btn), ((ColorDrawable) tryIt.getBackground()).getColor());
        tab.findViewById(R.id.wearStyleImg).performClick();
        pick(main, StyleSelectActivity.class);
        assertEquals("小清新", ((TextView) tab.findViewById(R.id.wearStyleTv)).getText().toString());
        tryIt.performClick();
        assertNull("only a style is chosen", shadowOf(main).getNextStartedActivity());
        tab.findViewById(R.id.wearDestinationImg).performClick();
        pick(main, SceneSelectActivity.class);
        assertEquals("工作", ((TextView) tab.findViewById(R.id.wearDestinationTv)).getText().toString());
        tryIt.performClick();

        // With both picks made, the click opens the suggestion screen, and its data_extra must be
        // exactly "1,12" after the first entries of both pickers.
        WhatWearTomorrow wear = next(main, WhatWearTomorrow.class);
        assertEquals("1,12", wear.getIntent().getStringExtra("data_extra"));
        RecyclerView goods = (RecyclerView) wear.findViewById(R.id.goodsList);
        waitFor("a suggestion", () -> goods.getAdapter().getItemCount() == 2);
        assertTrue(texts(wear.getWindow().getDecorView()).contains("得体又舒适的工作日穿搭"));
        // Row 0's text is kept so a changed suggestion shows as a text difference, since the item
        // count stays at 2.
        String first = texts(CategoryTest.row(goods, 0));
        View follow = wear.findViewById(R.id.focusImg);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        // The follow icon is hidden after a wait, not at once on the click.
        waitFor("followed", () -> follow.getVisibility() == View.GONE);
        wear.findViewById(R.id.changeRecommandTv).performClick();
        waitFor("another suggestion", () -> !first.equals(texts(CategoryTest.row(goods, 0))));
        CategoryTest.row(goods, 1).findViewById(R.id.goodsImg).performClick();
        // A goods image in row 1 opens the detail screen; only that some data_extra is set is
        // checked.
        assertNotEquals(null, next(wear, MainGoodsDetailActivity.class).getIntent().getStringExtra("data_extra"));
        wear.findViewById(R.id.coverImg).performClick();
        assertEquals(1, next(wear, MainPageColloctionActivity.class).getIntent().getIntExtra("tid", 0));

        // A new screen built from the same intent must load the same two items without the follow
        // icon, so the follow outlives the first screen's views.
        WhatWearTomorrow again = start(WhatWearTomorrow.class, wear.getIntent());
        waitFor("the suggestion again", () -> ((RecyclerView) again.findViewById(R.id.goodsList)).getAdapter().getItemCount() == 2);
        assertEquals("a followed theme shows no follow icon", View.GONE, again.findViewById(R.id.focusImg).getVisibility());
        // Back on the tab the earlier picks no longer count, so try-it starts nothing until both
        // are made again.
        tryIt.performClick();
        assertNull("both picks are asked again", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void followAndCoverBeforeTheSuggestionArriveDoNothing() {
        // Declared outside the try so the same screen can be used after the held requests are
        // released.
        WhatWearTomorrow wear;
        try (HeldRequests slow = new HeldRequests()) {
            wear = start(WhatWearTomorrow.class, new Intent(RuntimeEnvironment.getApplication(), WhatWearTomorrow.class)
                    .putExtra("data_extra", "1,12"));
            // Inside the block no suggestion has been shown yet; follow and cover are clicked
            // then, and neither may start an activity.
            wear.findViewById(R.id.focusImg).performClick();
            wear.findViewById(R.id.coverImg).performClick();
            assertNull(shadowOf(wear).getNextStartedActivity());
        }
        // Once the block closes, the same cover click opens the collection with tid 1, so the
        // early click was ignored and nothing was left broken.
        wear.findViewById(R.id.coverImg).performClick();
        assertEquals(1, next(wear, MainPageColloctionActivity.class).getIntent().getIntExtra("tid", 0));
    }

    /** Follows the picker the tab started for its result, confirms its first page and hands the choice back. */
    private static void pick(MainUI main, Class<? extends Activity> picker) {
        // Drains the plain started-activity record of the picker launch, so the later assertNull
        // checks on main see only activities started after the pick.
        shadowOf(main).getNextStartedActivity();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // The result request must target the expected picker class.
        assertEquals(picker.getName(), asked.intent.getComponent().getClassName());
        Activity chooser = start(picker, asked.intent);
        ((CustomTitle) chooser.findViewById(R.id.title)).getRightBtn().performClick();
        assertTrue(chooser.isFinishing());
        // The picker's result code and intent are fed back to main as if the picker had returned,
        // which sets the tab's label.
        shadowOf(main).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }
}
