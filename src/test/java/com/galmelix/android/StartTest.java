/*
 * A Robolectric test of the app's launch: after two seconds of looper time the splash finishes and
 * starts MainUI. Its four bottom tabs are then clicked in turn and checked. Leaving the app by
 * back takes two presses.
 */
package com.galmelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.galmelix.android.UI.LoadActivity;
import com.galmelix.android.UI.MainUI;
import com.galmelix.android.UI.MainPageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

public class StartTest extends AppTest {

    @Test
    public void splashHandsOverToMainUiWhoseTabsSwitchAndBackTwiceLeaves() {
        LoadActivity load = start(LoadActivity.class);
        // Advancing the main looper by two seconds runs the splash's delayed handover to MainUI.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(load.isFinishing());
        MainUI main = next(load, MainUI.class);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mainpage") instanceof MainPageFragment);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.mainPageBtn)).isChecked());

        // Each bottom tab shows its own fragment alone and colours its own title.
        int[] tabs = {R.id.mainFoundRl, R.id.mainWearRl, R.id.mainMineRl, R.id.mainPageRl};
        int[] titles = {R.id.mainFoundTv, R.id.mainWearTv, R.id.mainMineTv, R.id.mainPageTv};
        String[] tags = {"mainfound", "mainfwear", "mainmine", "mainpage"};
        // After tab i is clicked, every tab j is checked: only j == i has a visible fragment and a
        // red_deep title, and the others use text_color_compared. The last click returns to the
        // home tab.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            for (int j = 0; j < tabs.length; j++) {
                Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tags[j]);
                // A fragment that was never added counts as not visible.
                assertEquals(tags[j], i == j, fragment != null && fragment.isVisible());
                assertEquals(main.getResources().getColor(i == j ? R.color.red_deep : R.color.text_color_compared),
                        ((TextView) main.findViewById(titles[j])).getCurrentTextColor());
            }
        }

        // A first back press only warns; a second one within 2 s leaves.
        main.onBackPressed();
        assertEquals(string(R.string.press_again_finish), lastToast());
        assertFalse(main.isFinishing());
        // One second passes between the presses, inside the two-second window, so the second press
        // finishes the activity.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
