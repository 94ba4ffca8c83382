/*
 * Exercises the order screens against the API whose base URL comes from the galmelix.api system
 * property. Each test uses either the seeded demo-token account or a new account from
 * freshUserWithAddress(), and it places orders directly over HTTP through order() instead of going
 * through the UI. login() only stores a token in PreferenceManager, and screens started after it
 * read that token. rows() lays a list out tall enough that every row is a child view and drops
 * header and footer positions; list() waits on it until a tab's first answer has rows. call()
 * fails the test on any answer whose code is not 0.
 */
package com.galmelix.android.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galmelix.android.HeldRequests;
import com.galmelix.android.AppTest;
import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetOrderList;
import com.galmelix.android.util.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The four-tab order screen, the order detail and the old order list. */
public class OrdersTest extends AppTest {

    /**
     * Starts at (milliseconds mod 9000) × 100 so that runs at different times use different
     * ranges; with 1234, the first phone is "139" + (55000000 + 123401) = "13955123401".
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.currentTimeMillis() % 9000) * 100);

    @Test
    public void myOrderTabsShowEachTypeAndOpenDetailAndPay() {
        login("demo-token");
        MyOrderNewActivity screen = start(MyOrderNewActivity.class);
        TabLayout tabs = screen.findViewById(R.id.id_tablayout);
        // The screen has four tabs, and the third is the shipped one.
        assertEquals(4, tabs.getTabCount());
        assertEquals("已发货", tabs.getTabAt(2).getText().toString());

        // Each call waits until that tab's fragment has a view and a non-empty first answer.
        ListView one = list(screen, MyOrderOne.class);
        ListView two = list(screen, MyOrderTwo.class);
        ListView three = list(screen, MyOrderThree.class);
        ListView four = list(screen, MyOrderFour.class);
        String unpaid = texts(rows(one).get(0));
        assertTrue(unpaid, unpaid.contains("待付款") && unpaid.contains("Aurora 碎花连衣裙"));
        assertEquals(View.VISIBLE, rows(one).get(0).findViewById(R.id.payRL).getVisibility());
        assertTrue(texts(rows(two).get(0)).contains("7Days 保湿精华"));
        assertEquals(View.GONE, rows(two).get(0).findViewById(R.id.payRL).getVisibility());
        String shipped = texts(rows(three).get(0));
        // The shipped tab shows the latest tracking step, not the earlier one.
        assertTrue(shipped, shipped.contains("快件已到达上海转运中心") && !shipped.contains("商家已发货"));
        TextView refund = rows(four).get(0).findViewById(R.id.payStatusTv);
        assertEquals("退款中", refund.getText().toString());
        // The refund status is drawn in red_deep.
        assertEquals(screen.getResources().getColor(R.color.red_deep), refund.getCurrentTextColor());

        View row = rows(one).get(0);
        // Clicking the first order row opens the order detail, and the intent carries the order
        // number shown in the row.
        one.performItemClick(row, 1, 1);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(texts(row).contains("订单号：" + detail.getStringExtra("data_extra")));

        // The row's pay button starts PayActivity for a result.
        row.findViewById(R.id.confirmBtn).performClick();
        assertEquals(PayActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void pullingRefreshesTheUnpaidTabAndCancelTakesTheOrderOff() throws Exception {
        String token = freshUserWithAddress();
        // One unpaid order, placed with coupon 0 and no coupon.
        String first = order(token, "1", "红,M,", 0);
        login(token);
        MyOrderNewActivity screen = start(MyOrderNewActivity.class);
        ListView one = list(screen, MyOrderOne.class);
        assertEquals(1, rows(one).size());

        String second = order(token, "2", "黑,均码,", 0);
        // Placing the second order on the server alone changes nothing on screen; only the pull
        // reloads the list.
        pull((SwipeRefreshLayout) one.getParent());
        // The list is emptied as soon as the reload starts.
        assertTrue("the emptied list shows no rows while it reloads", rows(one).isEmpty());
        waitFor("refreshed list", () -> rows(one).size() == 2);
        assertFalse(((SwipeRefreshLayout) one.getParent()).isRefreshing());
        assertTrue(texts(one).contains(second) && texts(one).contains(first));

        // The row that holds the first order is chosen, whichever of the two positions it has.
        View row = rows(one).get(texts(rows(one).get(0)).contains(first) ? 0 : 1);
        row.findViewById(R.id.cancelBtn).performClick();
        waitFor("cancelled order gone", () -> rows(one).size() == 1);
        assertFalse(texts(one).contains(first));
        // The server also counts just one unpaid order after the cancel.
        assertEquals(1, typeCount(token, 1));
    }

    /** The tabs' answers come after the screen was left, when their views are gone. */
    @Test
    public void leavingBeforeTheOrdersArrive() {
        login("demo-token");
        try (HeldRequests slow = new HeldRequests()) {
            // setup() takes the activity through create, start and resume.
            ActivityController<MyOrderNewActivity> controller = Robolectric.buildActivity(MyOrderNewActivity.class).setup();
            // Waits until all four tab fragments exist before tearing down.
            waitFor("four tabs", () -> controller.get().getSupportFragmentManager().getFragments().size() == 4);
            // The test passes if nothing throws when the held answers are released after
            // destroy().
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void orderDetailShowsAddressIdentityGoodsPricesTaxCouponAndTimeline() throws Exception {
        login("demo-token");
        // The first shipped order of the demo account.
        String shipped = call("v1/order/index", "token", "demo-token", "type", "3")
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("order_no");
        OrderDetailActivity detail = start(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("data_extra", shipped));
        ListView timeline = detail.findViewById(R.id.deliver_list);
        // The timeline adapter is set only when the answer arrives.
        waitFor("timeline", () -> timeline.getAdapter() != null);
        String shown = texts(detail.getWindow().getDecorView());
        for (String part : new String[]{"李雪", "上海市上海市浦东新区世纪大道 100 号", "3101**********0026",
                "Bellwood 双排扣风衣", "卡其 M 常规", "￥899.00", "X1", "￥25.00", "￥53.90", "￥977.90"}) {
            assertTrue(part + " in\n" + shown, shown.contains(part));
        }
        // Three tracking steps; the latest, at position 0, is drawn in red.
        assertEquals(3, timeline.getAdapter().getCount());
        View latest = timeline.getAdapter().getView(0, null, timeline);
        TextView step = latest.findViewById(R.id.delTv);
        assertEquals("快件已到达上海转运中心", step.getText().toString());
        assertEquals(detail.getResources().getColor(R.color.red_deep), step.getCurrentTextColor());

        // An order of goods without tax, paid with a coupon: no tax row, the coupon taken off in red.
        String token = freshUserWithAddress();
        String coupon = call("v1/coupon/index", "token", token).getJSONArray("data").getJSONObject(0).getString("id");
        // Goods 2 is ordered with the new account's first coupon.
        String no = order(token, "2", "黑,均码,", Integer.parseInt(coupon));
        login(token);
        OrderDetailActivity withCoupon = start(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("data_extra", no));
        View root = withCoupon.getWindow().getDecorView();
        waitFor("coupon", () -> texts(root).contains("-￥10"));
        ArrayList<View> found = new ArrayList<>();
        // Finds the views whose text is the coupon amount, to check the colour of the first one.
        root.findViewsWithText(found, "-￥10", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(withCoupon.getResources().getColor(R.color.red_deep), ((TextView) found.get(0)).getCurrentTextColor());
        // Goods 2 has no tax, so no tax label appears.
        assertFalse(texts(root).contains("关税"));
    }

    @Test
    public void oldOrderListPaysOpensDetailAndCancels() throws Exception {
        String token = freshUserWithAddress();
        String no = order(token, "1", "蓝,L,", 0);
        login(token);
        MyOrderActivity screen = start(MyOrderActivity.class);
        ListView list = screen.findViewById(R.id.pullListview);
        waitFor("order row", () -> rows(list).size() == 1);
        View row = rows(list).get(0);
        assertTrue(texts(row).contains("待付款") && texts(row).contains("订单号：" + no));

        row.findViewById(R.id.confirmBtn).performClick();
        // The pay button starts PayActivity for a result; its intent is kept so that the result
        // can be replayed below.
        waitFor("pay", () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());

        // A list item click and a click on the row both start the detail with the serialized order
        // of this number.
        list.performItemClick(row, list.getPositionForView(row), 0);
        assertEquals(no, ((ResGetOrderList) shadowOf(screen).getNextStartedActivity().getSerializableExtra("data_extra")).getOrder_noOrigin());
        row.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(no, ((ResGetOrderList) open.getSerializableExtra("data_extra")).getOrder_noOrigin());
        OrderDetailActivity detail = start(OrderDetailActivity.class, open);
        waitFor("detail", () -> texts(detail.getWindow().getDecorView()).contains("Aurora 碎花连衣裙"));

        row.findViewById(R.id.cancelBtn).performClick();
        waitFor("cancelled", () -> texts(list).contains("已取消"));
        // After cancelling, the row shows the cancelled status and no longer offers the cancel
        // text.
        assertFalse(texts(rows(list).get(0)).contains("取消订单"));
        assertEquals(0, typeCount(token, 1));

        String later = order(token, "2", "黑,均码,", 0);
        // A RESULT_OK from the pay screen makes the list reload, which brings in the order placed
        // just before.
        shadowOf(screen).receiveResult(pay, Activity.RESULT_OK, null);
        waitFor("list read again after paying", () -> texts(list).contains(later));
    }

    // ------------------------------------------------------------ helpers

    static void login(String token) {
        // Only stores the token; nothing is checked against the server here.
        PreferenceManager.getInstances(RuntimeEnvironment.getApplication()).setToken(token);
    }

    /** The list of the tab fragment, once its first answer has arrived. */
    private static ListView list(MyOrderNewActivity screen, Class<? extends Fragment> tab) {
        // Waits until the fragment of that class has a view and its list has at least one order
        // row.
        waitFor(tab.getSimpleName(), () -> fragment(screen, tab) != null && !rows(fragment(screen, tab)).isEmpty());
        return fragment(screen, tab);
    }

    private static ListView fragment(MyOrderNewActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // A fragment with no view yet is skipped, so this returns null until the tab has been
            // created.
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.listView);
            }
        }
        return null;
    }

    /** Lays the list out and returns its order rows (without the refresh header and the footer). */
    static List<View> rows(ListView list) {
        // Laying the list out 6000 pixels tall makes every row a child view.
        layout(list, 1080, 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            int position = list.getFirstVisiblePosition() + i;
            // Keeps only adapter positions between the headers and the footers; with one header,
            // one footer and a count of 4, positions 1 and 2 are kept.
            if (position >= list.getHeaderViewsCount() && position < list.getCount() - list.getFooterViewsCount()) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * What the layout calls once a pull is let go (the spinner's end-of-animation callback, which
     * Robolectric does not draw).
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The refresh listener is a private field, read by reflection; if no listener has been
        // set, the call below throws NullPointerException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    static JSONObject call(String path, String... params) throws Exception {
        StringBuilder query = new StringBuilder();
        // params are name/value pairs; only the values are URL-encoded, and an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            query.append(i == 0 ? "?" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("galmelix.api") + path + query).openConnection();
        try (InputStream in = c.getInputStream()) {
            JSONObject out = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Any answer whose code is not 0 fails the test, with the server's msg in the failure
            // text.
            assertEquals(path + ": " + out.getString("msg"), 0, out.getIntValue("code"));
            return out;
        }
    }

    /** Registers a new account with one address and returns its token. */
    static String freshUserWithAddress() throws Exception {
        // 55000000 plus the counter always gives eight digits, so every phone has eleven digits
        // and starts with 139.
        String phone = "139" + String.format("%08d", 55000000 + PHONES.incrementAndGet());
        call("sms/send", "phone", phone, "type", "1");
        call("v1/user/register", "phone", phone, "scode", api.example.ApiServer.smsCode(phone), "password", "e14fcd72fc01736928c70c08a0328de5");
        String token = call("v1/user/login", "phone", phone, "password", "e14fcd72fc01736928c70c08a0328de5")
                .getJSONObject("data").getString("token");
        call("v1/address/add", "token", token, "name", "王芳", "phone", phone, "province", "北京市", "city", "北京市",
                "district", "朝阳区", "addr", "建国路 1 号");
        return token;
    }

    /** Places an unpaid order as CreateOrderActivity does and returns its number. */
    private static String order(String token, String goods, String attrs, int coupon) throws Exception {
        // Uses the account's first address.
        String address = call("v1/address/info", "token", token).getJSONArray("data").getJSONObject(0).getString("id");
        return call("v1/order/create", "token", token, "goods_id", goods, "attrs", attrs, "num", "1",
                "address", address, "coupon_id", String.valueOf(coupon)).getJSONObject("data").getString("order_no");
    }

    private static int typeCount(String token, int type) throws Exception {
        // Counts the orders of one type, such as type 1 for unpaid.
        JSONArray list = call("v1/order/index", "token", token, "type", String.valueOf(type)).getJSONObject("data").getJSONArray("list");
        return list.size();
    }
}
