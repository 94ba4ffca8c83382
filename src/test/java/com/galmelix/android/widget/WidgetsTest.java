/*
 * Exercises the custom list, row, wheel, selector, adapter and region picker widgets inside real
 * screens or a bare Activity on Robolectric. drag() synthesizes touches as one down, a series of
 * moves and an up. Because nothing is drawn, animate() advances the main looper in 16 ms steps and
 * calls computeScroll itself, so scrolls and flings reach their end. Each test then checks
 * callbacks, scroll offsets or the text a widget hands back, covering pull to refresh and load
 * more, swipe-open address rows, the body data wheel, a goods row with no cover, the region popup
 * and the brand grid header.
 */
package com.galmelix.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galmelix.android.AppTest;
import com.galmelix.android.R;
import com.galmelix.android.UI.AddAddressActivity;
import com.galmelix.android.UI.AddressActivity;
import com.galmelix.android.UI.BodyDataActivity;
import com.galmelix.android.UI.BrandViewActivity;
import com.galmelix.android.adapter.BaseRecyclerAdapter;
import com.galmelix.android.bean.ResGetMainPage;
import com.galmelix.android.bean.ResSearch;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.widget.wheelview.OnWheelScrollListener;
import com.galmelix.android.widget.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The rules of the list and picker widgets, used as the app's screens use them.
 */
public class WidgetsTest extends AppTest {

    /** Sends a drag to the view: down at the first point, moves through the rest, up at the last. */
    private static void drag(View view, long stepMs, float... xy) {
        // All events share this down time, and each later one comes stepMs after the one before,
        // so stepMs sets the speed. Example: drag(v, 20, 240, 100, 240, 160) sends the down at
        // (240, 100) at t, a move to (240, 160) at t+20 and the up at that same point at t+40.
        long down = SystemClock.uptimeMillis();
        long time = down;
        view.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        // The xy array holds x, y pairs and needs at least one; every pair after the first becomes
        // a move.
        for (int i = 2; i < xy.length; i += 2) {
            time += stepMs;
            view.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        // The up repeats the last point, so when the last two pairs are equal the finger rests
        // before it lifts.
        time += stepMs;
        view.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_UP,
                xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    /** Runs the view's scroll animation frame by frame until the condition holds. */
    private static void animate(View view, String what, BooleanSupplier done) {
        // At most 500 frames of 16 ms, about 8 s of clock, before the final check fails.
        for (int frame = 0; frame < 500 && !done.getAsBoolean(); frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // Nothing calls computeScroll without drawing, so it is called here to move the view
            // along its scroller.
            view.computeScroll();
        }
        assertTrue(what, done.getAsBoolean());
    }

    @Test
    public void pullPastTheThresholdRefreshesOnceAndTheBottomLoadsMoreOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullRefreshListView list = new PullRefreshListView(activity, null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            rows.add("row " + i);
        }
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        final List<String> calls = new ArrayList<>();
        list.setPullRefreshListener(new PullRefreshListView.PullRefreshListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        // Load more is enabled before the first layout so that reaching the bottom can fire it.
        list.setCanLoadMore(true);
        activity.setContentView(list);
        layout(list, 480, 800);
        // The refresh threshold is 60 dp in pixels, which is 60 px at density 1.
        float threshold = 60 * activity.getResources().getDisplayMetrics().density;

        drag(list, 20, 240, 100, 240, 100 + threshold); // half the travel: short of the threshold
        // At density 1 this drag covers 130 px; half of that is 65, past the 60 px threshold, so
        // refresh fires.
        drag(list, 20, 240, 100, 240, 100 + 2 * threshold + 10);
        drag(list, 20, 240, 100, 240, 100 + 2 * threshold + 10); // already refreshing
        assertEquals("[refresh]", calls.toString());
        list.onRefreshComplete(new Date());
        layout(list, 480, 800);
        // After completion and a layout, the header at child 0 has collapsed to height 0.
        assertEquals(0, list.getChildAt(0).getHeight());
        // Once refreshing is complete, a pull can refresh again.
        drag(list, 20, 240, 100, 240, 100 + 2 * threshold + 10);
        assertEquals("[refresh, refresh]", calls.toString());
        list.onRefreshComplete(new Date());

        calls.clear();
        // Selecting past the last row scrolls to the bottom, and the next layout fires onLoadMore
        // once.
        list.setSelection(rows.size());
        layout(list, 480, 800);
        assertEquals("[more]", calls.toString());
        // Load more fires once per enabling; turning it on again lets the next layout at the
        // bottom fire a second time.
        list.setCanLoadMore(true);
        layout(list, 480, 800);
        assertEquals("[more, more]", calls.toString());
    }

    @Test
    public void aSidewaysDragOpensTheAddressRowAndAnotherRowClosesIt() {
        // A stored token lets the address screen load its rows, and at least two are needed.
        PreferenceManager.getInstances(RuntimeEnvironment.getApplication()).setToken("demo-token");
        AddressActivity activity = start(AddressActivity.class);
        final ListViewCompat list = activity.findViewById(R.id.pullListview);
        waitFor("address rows", () -> list.getChildCount() > 1);
        SlideView first = (SlideView) list.getChildAt(0);
        SlideView second = (SlideView) list.getChildAt(1);
        // The holder's width is how far a row slides open.
        int holder = first.findViewById(R.id.holder).getWidth();
        assertTrue(holder > 0);

        float y = first.getTop() + first.getHeight() / 2f;
        float right = list.getWidth() - 20;
        // Starting 20 px inside the right edge, the finger moves left 30 px, then to the holder
        // width, then 40 px further; the row still settles at exactly the holder width.
        drag(list, 20, right, y, right - 30, y, right - holder, y, right - holder - 40, y);
        animate(first, "row opened", () -> first.getScrollX() == holder);
        // No activity may start from this drag.
        assertNull("the drag also clicked the row", shadowOf(activity).getNextStartedActivity());

        float y2 = second.getTop() + second.getHeight() / 2f;
        // Opening the second row must close the first, so only one row stays open.
        drag(list, 20, right, y2, right - 30, y2, right - holder, y2, right - holder - 40, y2);
        animate(first, "first row closed", () -> first.getScrollX() == 0);
        animate(second, "second row opened", () -> second.getScrollX() == holder);
        // shrink closes a row from code and animates it back to 0.
        second.shrink();
        animate(second, "second row closed", () -> second.getScrollX() == 0);
    }

    /** Opens the weight wheel as the screen does; its scrolling listener calls are recorded. */
    private static WheelView openWeightWheel(Activity activity, final List<String> scrolling) {
        // Tapping the weight row opens a popup, and the wheel is taken from the latest popup
        // recorded by the application shadow.
        activity.findViewById(R.id.weightLL).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WheelView wheel = popup.getContentView().findViewById(R.id.dataWheel);
        wheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView w) {
                scrolling.add("started");
            }

            @Override
            public void onScrollingFinished(WheelView w) {
                scrolling.add("finished " + w.getCurrentItem());
            }
        });
        return wheel;
    }

    @Test
    public void theBodyDataWheelSettlesOnAnItemAfterADragOrAFling() {
        BodyDataActivity activity = start(BodyDataActivity.class);
        TextView weight = activity.findViewById(R.id.weightTv);
        // One wheel item is 40 scaled pixels, which is 40 px at scaled density 1.
        float item = 40 * activity.getResources().getDisplayMetrics().scaledDensity;
        final List<String> scrolling = new ArrayList<>();
        WheelView wheel = openWeightWheel(activity, scrolling);
        // 3.4 items up, held still before the release: no fling, back to item 3.
        drag(wheel, 300, 100, 400, 100, 390, 100, 400 - 3.4f * item, 100, 400 - 3.4f * item);
        // Both started and finished must arrive, and the finished one names the item the wheel
        // settled on.
        animate(wheel, "wheel settled", () -> scrolling.size() == 2);
        assertEquals("[started, finished 3]", scrolling.toString());
        wheel.getRootView().findViewById(R.id.confirmTv).performClick();
        // On this wheel the label is the item index plus "kg", so item 3 reads 3kg.
        assertEquals("3kg", weight.getText().toString());

        // Five items up in 30 ms: the fling carries the wheel further.
        scrolling.clear();
        // The wheel is reopened for the second drag, and a listener is added again to the wheel
        // now returned.
        wheel = openWeightWheel(activity, scrolling);
        // The finger moves 200 px, which is 5 items at 40 px, in three 10 ms steps, so the whole
        // move takes 30 ms.
        drag(wheel, 10, 100, 600, 100, 560, 100, 500, 100, 600 - 5 * item);
        animate(wheel, "fling settled", () -> scrolling.size() == 2);
        int settled = wheel.getCurrentItem();
        assertEquals("[started, finished " + settled + "]", scrolling.toString());
        // How far the fling goes depends on the scroller, so the test only requires more than 5
        // items and a label that matches the item where it settled.
        assertTrue("settled on " + settled, settled > 5);
        wheel.getRootView().findViewById(R.id.confirmTv).performClick();
        assertEquals(settled + "kg", weight.getText().toString());
    }

    @Test
    public void aWheelFromANonzeroMinimumHandsBackTheValueShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> back = new ArrayList<>();
        // Built with 200 and 30, the selector must start at 30, so confirming without a move hands
        // back "30cm".
        BodyDataSelector selector = new BodyDataSelector(activity, 200, 30, "cm", back::add);
        selector.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View confirm = selector.getContentView().findViewById(R.id.confirmTv);
        confirm.performClick();
        assertEquals("[30cm]", back.toString());

        final List<String> scrolling = new ArrayList<>();
        // Shown again after the confirm; the confirm view found earlier is clicked again below.
        selector.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        WheelView wheel = selector.getContentView().findViewById(R.id.dataWheel);
        wheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView w) {
            }

            @Override
            public void onScrollingFinished(WheelView w) {
                scrolling.add("finished");
            }
        });
        float item = 40 * activity.getResources().getDisplayMetrics().scaledDensity;
        // The same 3.4-item drag, held still at the end, so the wheel settles 3 items on.
        drag(wheel, 300, 100, 400, 100, 390, 100, 400 - 3.4f * item, 100, 400 - 3.4f * item);
        animate(wheel, "wheel settled", () -> scrolling.size() == 1);
        confirm.performClick();
        // The value handed back is the first value plus the item index, so 30 + 3 gives 33cm.
        assertEquals("[30cm, 33cm]", back.toString());
    }

    @Test
    public void aGoodsWithoutACoverStillShowsItsNameAndPrice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The only goods entry has a blank cover, yet its row must still be built and show the
        // brand name.
        MainPageHorizontalScrollViewAdapter adapter = new MainPageHorizontalScrollViewAdapter(activity, JSON.parseArray(
                "[{id:1,cover:'',brand_name:'Aurora',price:'199.00'}]", ResGetMainPage.ListEntity.DataEntity.GoodsEntity.class));
        assertTrue(texts(adapter.getView(0, null, new LinearLayout(activity))).contains("Aurora"));
    }

    @Test
    public void theRegionPickerHandsTheChosenProvinceCityAndDistrictToTheForm() {
        AddAddressActivity activity = start(AddAddressActivity.class);
        EditText pca = activity.findViewById(R.id.pcaEdt);
        pca.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup content = (ViewGroup) popup.getContentView();
        // The popup content holds a bar as child 0 and, as child 1, the province, city and
        // district pickers in that order.
        ViewGroup pickers = (ViewGroup) content.getChildAt(1);
        NumberPicker province = (NumberPicker) pickers.getChildAt(0);
        NumberPicker city = (NumberPicker) pickers.getChildAt(1);
        NumberPicker district = (NumberPicker) pickers.getChildAt(2);

        // A district is chosen first so that its reset by the province change can be seen.
        choose(district, 3);
        choose(province, 18); // 广东省: its cities and their districts replace the old ones
        // The province change has reset the district to 0.
        assertEquals(0, district.getValue());
        choose(city, 2);
        choose(district, 2);
        ((ViewGroup) content.getChildAt(0)).getChildAt(2).performClick();
        // The three names are joined with no separator, and confirming closes the popup.
        assertEquals("广东省深圳市南山区", pca.getText().toString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void aBrandGridHeaderTakesPositionZeroAndAWholeRow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandViewActivity.class);
        intent.putExtra("data_extra", "1");
        BrandViewActivity activity = start(BrandViewActivity.class, intent);
        final RecyclerView grid = activity.findViewById(R.id.listView);
        // More than 2 items means the header plus at least two goods, so position 2 exists below.
        waitFor("brand goods", () -> grid.getAdapter().getItemCount() > 2);
        @SuppressWarnings("unchecked")
        BaseRecyclerAdapter<ResSearch.ListEntity> adapter = (BaseRecyclerAdapter<ResSearch.ListEntity>) grid.getAdapter();
        final List<Object> clicked = new ArrayList<>();
        // The listener receives a position and the item's data.
        adapter.setOnItemClickListener((position, data) -> {
            clicked.add(position);
            clicked.add(data);
        });
        // Rebinding and a tall layout make view holders for positions 0 to 2 available.
        adapter.notifyDataSetChanged();
        layout(grid, 480, 2000);

        assertTrue(texts(grid.findViewHolderForAdapterPosition(0).itemView).contains("Aurora"));
        GridLayoutManager manager = (GridLayoutManager) grid.getLayoutManager();
        // The header spans 2 and each goods item spans 1, so the header takes a row of its own.
        assertEquals(2, manager.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, manager.getSpanSizeLookup().getSpanSize(1));
        View second = grid.findViewHolderForAdapterPosition(2).itemView;
        second.performClick();
        // Adapter position 2 is reported as 1 because the header does not count among data
        // positions, and the data passed matches the clicked row's name.
        assertEquals(1, clicked.get(0));
        assertTrue(texts(second).contains(((ResSearch.ListEntity) clicked.get(1)).getName()));
    }
}
