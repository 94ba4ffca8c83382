/*
 * Checks that body data chosen on BodyDataActivity is kept after the screen is destroyed and
 * opened again. A stored token lets the Mine tab's grid open the screen. The test picks a body
 * style, drags the weight wheel to its end, and confirms the bra wheel without moving it. It then
 * tears the activity down completely and checks the same three values on a new instance.
 */
package com.galmelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galmelix.android.UI.BodyDataActivity;
import com.galmelix.android.UI.MainUI;
import com.galmelix.android.util.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** My body data, from the Mine tab's grid. */
public class BodyDataTest extends AppTest {

    @Test
    public void valuesSetWithTheWheelAreKept() {
        // Only a token is stored, not a user bean, which is enough for the Mine tab here.
        PreferenceManager.getInstances(RuntimeEnvironment.getApplication()).setToken("demo-token");
        MainUI main = start(MainUI.class);
        main.findViewById(R.id.mainMineRl).performClick();
        // Runs the tab switch so the mine fragment and its grid exist before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = main.getMainmineFragment().getView().findViewById(R.id.gv);

        // Grid position 4 is the body-data entry; the null view works because only the position
        // and id are used here.
        grid.performItemClick(null, 4, 4);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BodyDataActivity.class.getName(), intent.getComponent().getClassName());
        // Built through its controller rather than next, so the test can later take it through
        // pause, stop and destroy.
        ActivityController<BodyDataActivity> controller = Robolectric.buildActivity(BodyDataActivity.class, intent).setup();
        BodyDataActivity body = controller.get();
        body.findViewById(R.id.body_style_3).performClick();

        body.findViewById(R.id.weightLL).performClick();
        View selector = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A drag of −100000 pixels goes far past the wheel's end, so it settles on the last value,
        // which the assertion reads as 200kg.
        drag(selector.findViewById(R.id.dataWheel), -100000);
        selector.findViewById(R.id.confirmTv).performClick();
        assertEquals("200kg", ((TextView) body.findViewById(R.id.weightTv)).getText().toString());

        body.findViewById(R.id.braTv).performClick();
        selector = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Confirming without moving the wheel keeps its first value, 0cm.
        selector.findViewById(R.id.confirmTv).performClick();
        assertEquals("0cm", ((TextView) body.findViewById(R.id.braTv)).getText().toString());
        // After a full teardown, the values shown by the next instance can only come from stored
        // state.
        controller.pause().stop().destroy();

        grid.performItemClick(null, 4, 4);
        BodyDataActivity again = next(main, BodyDataActivity.class);
        assertTrue(((RadioButton) again.findViewById(R.id.body_style_3)).isChecked());
        assertEquals("200kg", ((TextView) again.findViewById(R.id.weightTv)).getText().toString());
        assertEquals("0cm", ((TextView) again.findViewById(R.id.braTv)).getText().toString());
    }

    /** A finger drag by dy pixels, held still before it is lifted, so the wheel does not fling. */
    private static void drag(View wheel, int dy) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        // Moves at half-second intervals; the last move repeats the final position one second
        // later, so the speed at lift-off is about zero. For dy = −100000 that position is y =
        // −99600.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 400 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10, 400 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, 10, 400 + dy, 0));
    }
}
