/*
 * Drives the goods detail screen through Robolectric against a local API server, from the detail
 * page to the attribute popup, the order confirmation screen and the payment screen. Each test
 * that needs an account calls login(), which registers a new phone number over HTTP through get()
 * and stores the returned token in PreferenceManager, so screens started afterwards find a
 * logged-in user. detail() and confirmedOrder() chain screens: each waits for server data to
 * appear before clicking, and next() takes over the activity that the previous click started. A
 * static flag on PayAgent decides whether paying succeeds, and the @After hook resets it after
 * every test.
 */
package com.galmelix.android.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galmelix.android.AppTest;
import com.galmelix.android.R;
import com.galmelix.android.adapter.GoodsColorAdapter;
import com.galmelix.android.adapter.GoodsMQAdapter;
import com.galmelix.android.adapter.GoodsSizeAdapter;
import com.galmelix.android.adapter.SelectGoodsPopuwindowNew;
import com.galmelix.android.async_http.AsyncHttpClient;
import com.galmelix.android.bean.ResGetGoodsDetail;
import com.galmelix.android.bean.ResGetGoodsDetailNew;
import com.galmelix.android.interfaces.GoodsSelectPopuwindowCallBack;
import com.galmelix.android.pay.PayAgent;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.GoodsSelectPopowindow;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import api.example.ApiServer;

/**
 * Goods detail → choosing in the popup → confirming the order → paying.
 */
public class MainGoodsDetailTest extends AppTest {

    /**
     * Added to the timestamp in login() so that two logins within the same microsecond still
     * produce different phone numbers; static, so it keeps counting across tests in the same JVM.
     */
    private static int users;

    @After
    public void unpaid() throws Exception {
        // Runs after failing tests too, so a test that switched the flag to paid cannot leak that
        // state into the tests after it.
        setPaid(false);
    }

    /** The payment stand-in answers unpaid; only this test turns it to paid, on its private flag. */
    private static void setPaid(boolean paid) throws Exception {
        // The field is static and private, so it is read by reflection and set with a null
        // receiver; a renamed field makes getDeclaredField throw, and every test then fails in
        // @After.
        Field flag = PayAgent.class.getDeclaredField("paid");
        flag.setAccessible(true);
        flag.setBoolean(null, paid);
    }

    @Test
    public void detailShowsTheGoodsAndKeepsItAsFavourite() {
        // Logs in first because adding a favourite and listing favourites need a stored token;
        // without one, the detail buttons lead to the login screen instead.
        login();
        MainGoodsDetailActivity detail = detail("1");
        // texts() joins every text under the content view into one string, so each value seeded
        // for goods 1 can be checked with contains().
        String shown = texts(detail.findViewById(android.R.id.content));
        for (String text : new String[]{"199.00", "299.00", "6.7", "Aurora", "北欧简约女装", "东京优选", "日本", "东京"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // The description is loaded as HTML through loadDataWithBaseURL rather than from a URL, so
        // the shadow's last data load is where its text can be found.
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.goodsDesWebview))
                .getLastLoadDataWithBaseURL().data.contains("轻盈雪纺"));

        // Goods 1 has two thumbnails; clicking the second swaps the main image, which is expected
        // to show the loading placeholder resource.
        ViewGroup thumbs = (ViewGroup) detail.findViewById(R.id.id_gallery);
        assertEquals(2, thumbs.getChildCount());
        thumbs.getChildAt(1).performClick();
        ImageView main = (ImageView) detail.findViewById(R.id.img);
        assertEquals(R.mipmap.loading_540, shadowOf(main.getDrawable()).getCreatedFromResId());
        main.performClick();
        // next() returns the activity started by the last click, here the image scanner.
        ImageScanActivity scan = next(detail, ImageScanActivity.class);
        ViewPager pager = scan.findViewById(R.id.viewpager);
        // The pager builds its pages asynchronously, so the test waits until both exist; item 1 is
        // current because the second thumbnail was the one chosen.
        waitFor("pages", () -> pager.getChildCount() == 2);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, ((ViewGroup) scan.findViewById(R.id.indicator)).getChildCount());
        pager.setCurrentItem(0);
        assertEquals(0, pager.getCurrentItem());
        // Tapping a page closes the scanner.
        pager.getChildAt(0).performClick();
        assertTrue(scan.isFinishing());

        detail.findViewById(R.id.linkBtn).performClick();
        ChromeWebActivity web = next(detail, ChromeWebActivity.class);
        // The link button opens a web screen whose URL ends with the page of goods 1.
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("page/goods_1.html"));

        // Sharing is only clicked; the test requires nothing more than that the click does not
        // throw.
        detail.findViewById(R.id.shareFavorite).performClick();

        detail.findViewById(R.id.addFavorite).performClick();
        // Adding the favourite is asynchronous, and its success toast is the signal that it has
        // finished.
        waitFor("favourite added", () -> "收藏成功".equals(lastToast()));
        CollectionActivity favourites = start(CollectionActivity.class);
        ListView list = (ListView) favourites.findViewById(R.id.pullListview);
        // Waits until the favourites adapter reports three entries, then checks that position 1 is
        // the goods just added.
        waitFor("favourites listed", () -> list.getAdapter().getCount() == 3);
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("Aurora 碎花连衣裙"));
    }

    @Test
    public void popupPricesTheChoiceAndConfirmsTheOrder() {
        MainGoodsDetailActivity detail = detail("1");
        detail.findViewById(R.id.seletGoodBtn).performClick();
        // Without a stored token, the choose button opens the login screen instead of the popup.
        next(detail, LoginActivity.class);

        login();
        detail.findViewById(R.id.seletGoodBtn).performClick();
        // The popup is read from the activity's field, because it is not part of the activity's
        // view tree.
        PopupWindow popup = detail.popuWindow;
        assertTrue(popup.isShowing());
        View view = popup.getContentView();
        // Goods 1 needs only two attribute rows, so the third one stays hidden.
        assertEquals(View.GONE, view.findViewById(R.id.id_flowlayout_three).getVisibility());
        view.findViewById(R.id.confirmBtn).performClick();
        // Confirming before any value is chosen is refused with the attrs_wrong toast.
        assertEquals(string(R.string.attrs_wrong), lastToast());
        // Every seeded goods has an attribute value with its sku, so its popup can confirm.
        for (Object g : JSON.parseObject(get("v1/goods/index")).getJSONArray("data")) {
            // ",*" matches an empty string or commas only, so an attr such as "红,M," passes and
            // ",," fails; every goods in the index is checked, not just goods 1.
            String id = ((JSONObject) g).getString("id");
            assertFalse(id, JSON.parseObject(get("v1/goods/view?id=" + id)).getJSONObject("data")
                    .getJSONArray("attrs_price").getJSONObject(0).getString("attr").matches(",*"));
        }

        TagFlowLayout colours = (TagFlowLayout) view.findViewById(R.id.id_flowlayout_one);
        // Choosing the second colour deselects the first, so only one value per row is ever
        // selected.
        colours.getChildAt(1).performClick();
        assertTrue(colours.getChildAt(1).isSelected());
        assertFalse(colours.getChildAt(0).isSelected());
        TextView price = (TextView) view.findViewById(R.id.price);
        // The price is updated asynchronously after each choice; 蓝 alone is priced at 199.00.
        waitFor("price of 蓝", () -> "￥199.00".equals(price.getText().toString()));
        ((TagFlowLayout) view.findViewById(R.id.id_flowlayout_two)).getChildAt(2).performClick();
        // The third size, L, raises the price of 蓝 to 209.00.
        waitFor("price of 蓝, L", () -> "￥209.00".equals(price.getText().toString()));
        view.findViewById(R.id.addCountBtn).performClick();
        assertEquals("2", ((EditText) view.findViewById(R.id.numEdt)).getText().toString());
        // The price follows the count: 2 × 209.00 = 418.00.
        waitFor("price of two", () -> "￥418.00".equals(price.getText().toString()));

        view.findViewById(R.id.sizeTips).performClick();
        // Consuming the size helper here keeps the later peekNextStartedActivity wait from
        // matching this screen instead of the order screen.
        next(detail, SizeHelperActivity.class);

        view.findViewById(R.id.confirmBtn).performClick();
        // Confirming is asynchronous, so the test waits until some activity has been started
        // before taking it.
        waitFor("order confirmed", () -> shadowOf(detail).peekNextStartedActivity() != null);
        CreateOrderActivity order = next(detail, CreateOrderActivity.class);
        String shown = texts(order.findViewById(android.R.id.content));
        // The order screen shows the chosen colour, size, count X2 and the 418.00 total.
        assertTrue(shown, shown.contains("蓝") && shown.contains("L") && shown.contains("X2") && shown.contains("￥418.00"));
    }

    @Test
    public void popupsTakeOnlyWholeExistingChoicesAndAClearedCount() {
        MainGoodsDetailActivity detail = detail("1");
        // The goods are parsed locally: three value rows, but only one priced combination,
        // 红,XL,加长.
        ResGetGoodsDetailNew goods = JSON.parseObject("{id:9,name:'x',attrs:[['红'],['L','XL'],['常规','加长']],"
                + "attrs_price:[{attr:'红,XL,加长'}]}", ResGetGoodsDetailNew.class);
        View view = LayoutInflater.from(detail).inflate(R.layout.goods_select_popu_new, null);
        SelectGoodsPopuwindowNew popup = new SelectGoodsPopuwindowNew(view, 480, 800, true, goods.getAttrs(), goods);
        // Collects every string the popup passes to the one-argument selectAttrs, in order.
        final List<String> priced = new ArrayList<>();
        popup.setmCallBack(new GoodsSelectPopuwindowCallBack() {
            @Override
            public void selectAttrs(String content) {
                priced.add(content);
            }

            @Override
            public void selectAttrs(String content, String pos, String posValue) {
            }
        });
        ((TagFlowLayout) view.findViewById(R.id.id_flowlayout_three)).getChildAt(1).performClick();
        ((TagFlowLayout) view.findViewById(R.id.id_flowlayout_one)).getChildAt(0).performClick();
        ((TagFlowLayout) view.findViewById(R.id.id_flowlayout_two)).getChildAt(0).performClick();
        ((TagFlowLayout) view.findViewById(R.id.id_flowlayout_two)).getChildAt(1).performClick();
        // Of the four clicks, only two send anything. Choosing 加长 alone sends nothing, and picking
        // 红 then sends "红,,加长", with an empty slot for the unchosen size. Picking L sends nothing,
        // because 红,L,加长 has no attrs_price entry. Picking XL sends the whole priced combination.
        assertEquals("[红,,加长, 红,XL,加长]", priced.toString());
        // The same cleared-count rule is checked on the new popup here and on the older popup
        // below.
        clearedCountGoesUp(view);

        // The older popup, for goods with a single list of values, and its value adapters.
        GoodsSelectPopowindow older = new GoodsSelectPopowindow(detail, JSON.parseObject(
                "{id:9,name:'x',attachments:['img/x.png'],attrs:[['红']]}", ResGetGoodsDetail.class));
        // The older popup takes a goods that has a single list of values.
        clearedCountGoesUp(older.getContentView());
        final List<Object> sent = new ArrayList<>();
        // Replacing the activity's handler captures what the adapters post; only msg.obj is kept.
        detail.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                sent.add(msg.obj);
            }
        };
        GridView grid = new GridView(detail);
        // Size adapter over four sizes; views for S and M are built at positions 0 and 1.
        GoodsSizeAdapter sizes = new GoodsSizeAdapter(detail, Arrays.asList("S", "M", "L", "XL"));
        CheckBox s = (CheckBox) sizes.getView(0, null, grid);
        CheckBox m = (CheckBox) sizes.getView(1, null, grid);
        // Only M is available, listed twice; S becomes unchecked and unclickable, and M stays
        // clickable.
        sizes.setCheckStatus(Arrays.asList(size("M"), size("M")));
        assertFalse("S is not available", s.isChecked() || s.isClickable());
        assertTrue(m.isClickable());
        // The S view is recycled as position 3 (XL), and XL is then selected.
        sizes.getView(3, s, grid);
        sizes.setSelectedPostion(3);
        sizes.setCheckStatus(Arrays.asList(size("XL"), size("M")));
        ShadowLooper.idleMainLooper();
        // With XL selected and still available, the adapter posts "XL" to the handler; running the
        // looper delivers it.
        assertEquals("[XL]", sent.toString());
        // The recycled view now shows XL, checked and clickable.
        assertTrue(s.isChecked() && s.isClickable() && m.isClickable());
        GoodsMQAdapter lengths = new GoodsMQAdapter(detail, Arrays.asList("短", "常规", "加长"));
        // The view made for position 0 is reused for position 2 (加长), which is available, so it is
        // clickable.
        View length = lengths.getView(2, lengths.getView(0, null, grid), grid);
        lengths.setCheckStatus(Arrays.asList(size("加长")));
        assertTrue(length.isClickable());

        GoodsColorAdapter colours = new GoodsColorAdapter(detail, Arrays.asList("红", "蓝"));
        colours.getView(0, null, grid);
        colours.getView(1, null, grid);
        // Views for both colours are built before 红's view is fetched again.
        View red = colours.getView(0, null, grid);
        colours.setCheckStatus(Arrays.asList(size("蓝")));
        // With only 蓝 available, 红's view still carries a ColorDrawable background.
        assertTrue(red.getBackground() instanceof ColorDrawable);
        // An adapter whose only colour name is an empty string must also accept setCheckStatus
        // without throwing.
        new GoodsColorAdapter(detail, Arrays.asList("")).setCheckStatus(Arrays.asList(size("蓝")));
    }

    /**
     * Sets one value as both size and mq, so the same helper feeds the size adapter and the length
     * adapter.
     */
    private static ResGetGoodsDetail.AttrsEntity size(String size) {
        ResGetGoodsDetail.AttrsEntity entity = new ResGetGoodsDetail.AttrsEntity();
        entity.setSize(size);
        entity.setMq(size);
        return entity;
    }

    /** A cleared count counts as one: plus makes two, minus leaves it. */
    private static void clearedCountGoesUp(View popup) {
        EditText count = (EditText) popup.findViewById(R.id.numEdt);
        count.setText("");
        // Only the final text is checked, so the effect of minus shows only because plus lands on
        // 2.
        popup.findViewById(R.id.reduceCountBtn).performClick();
        popup.findViewById(R.id.addCountBtn).performClick();
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void confirmOrderTakesAddressCouponAndProtocolsThenPays() {
        login();
        CreateOrderActivity order = confirmedOrder();
        // A new account has no address, so the empty-address block appears once the order screen
        // has loaded.
        waitFor("empty address block", () -> order.findViewById(R.id.no_address_ll).getVisibility() == View.VISIBLE);
        // 230.9 is the total before any coupon is applied.
        assertTrue(texts(order.findViewById(android.R.id.content)).contains("230.9"));
        order.findViewById(R.id.createOrderBtn).performClick();
        waitFor("no address refused", () -> "请选择收货地址".equals(lastToast()));
        // Creating an order without an address must not open any screen.
        assertEquals(null, shadowOf(order).peekNextStartedActivity());

        order.findViewById(R.id.no_address_ll).performClick();
        // The intent is taken off the queue and used both to start the select screen and, later,
        // to deliver its result.
        Intent selectIntent = shadowOf(order).getNextStartedActivity();
        SelectAddressActivity select = start(SelectAddressActivity.class, selectIntent);
        addAddress(select, "文三路 8 号");
        addAddress(select, "世纪大道 100 号");
        ListView rows = (ListView) select.findViewById(R.id.pullListview);
        // The adapter's four entries hold the two added addresses; position 2 is the second one,
        // as the default check below shows.
        waitFor("two addresses", () -> rows.getAdapter().getCount() == 4);
        rows.getAdapter().getView(2, null, rows).findViewById(R.id.setDefault).performClick();
        waitFor("second is default", () -> rows.getAdapter().getView(2, null, rows)
                .findViewById(R.id.defaultImg).getVisibility() == View.VISIBLE);
        // Choosing a row finishes the select screen with a result.
        rows.performItemClick(null, 2, 0);
        assertTrue(select.isFinishing());
        // receiveResult replays that result into the order screen's onActivityResult with the
        // original request intent.
        shadowOf(order).receiveResult(selectIntent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        waitFor("chosen address shown", () -> texts(order.findViewById(R.id.has_address_ll)).contains("世纪大道 100 号"));
        // A new order preselects the default address, not the first one.
        CreateOrderActivity again = confirmedOrder();
        waitFor("default address preselected", () -> texts(again.findViewById(R.id.has_address_ll)).contains("世纪大道 100 号"));

        // A coupon picked and then dropped for "not use" is not applied; picked alone it is.
        chooseCoupon(order, true);
        // After "not use", the coupon line shows the unselected text and the total stays at 230.9.
        assertEquals(string(R.string.coupons_not_select), ((TextView) order.findViewById(R.id.couponsTv)).getText().toString());
        assertEquals("230.9", ((TextView) order.findViewById(R.id.totalPriceTv)).getText().toString());
        chooseCoupon(order, false);
        assertEquals("-￥10", ((TextView) order.findViewById(R.id.couponsTv)).getText().toString());
        // A picked coupon takes 10 off: 230.9 − 10 = 220.9.
        assertEquals("220.9", ((TextView) order.findViewById(R.id.totalPriceTv)).getText().toString());

        // The tax and purchase protocol links each open a ProtocolActivity with its own text.
        order.findViewById(R.id.consumTv).performClick();
        ProtocolActivity tax = next(order, ProtocolActivity.class);
        waitFor("tax protocol", () -> texts(tax.findViewById(android.R.id.content)).contains("行邮税"));
        order.findViewById(R.id.purchaseProtocol).performClick();
        ProtocolActivity purchase = next(order, ProtocolActivity.class);
        waitFor("purchase protocol", () -> texts(purchase.findViewById(android.R.id.content)).contains("海外直邮"));

        CheckBox protocol = (CheckBox) order.findViewById(R.id.protocolCB);
        protocol.performClick();
        // Unchecking the protocol makes the create button unclickable, and checking it again
        // restores it.
        assertFalse(order.findViewById(R.id.createOrderBtn).isClickable());
        protocol.performClick();
        assertTrue(order.findViewById(R.id.createOrderBtn).isClickable());

        order.findViewById(R.id.createOrderBtn).performClick();
        waitFor("order created", () -> shadowOf(order).peekNextStartedActivity() != null);
        PayActivity pay = next(order, PayActivity.class);
        // The pay screen shows the discounted total, 220.9.
        waitFor("order total", () -> texts(pay.findViewById(android.R.id.content)).contains("￥220.9"));
    }

    @Test
    public void payingStaysUnpaidUnlessTheStandInIsPaid() throws Exception {
        login();
        get("v1/address/add?token=" + token() + "&name=Li&phone=13900000000&province=Shanghai&city=Shanghai&district=Pudong&addr=x&postcode=200120");
        CreateOrderActivity order = confirmedOrder();
        waitFor("address", () -> order.findViewById(R.id.has_address_ll).getVisibility() == View.VISIBLE);
        order.findViewById(R.id.createOrderBtn).performClick();
        waitFor("order created", () -> shadowOf(order).peekNextStartedActivity() != null);
        PayActivity pay = next(order, PayActivity.class);
        waitFor("order shown", () -> texts(pay.findViewById(android.R.id.content)).contains("订单号："));
        String shown = texts(pay.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("Aurora 碎花连衣裙") && shown.contains("待付款"));
        // The order number is the rest of the line after the four-character label; for
        // "订单号：123\n…" the result is "123".
        String orderNo = shown.substring(shown.indexOf("订单号：") + 4).split("\n")[0];

        pay.findViewById(R.id.payByAlibaba).performClick();
        // With the flag unpaid, paying shows pay_not_paid and the pay screen stays open.
        assertEquals(string(R.string.pay_not_paid), lastToast());
        assertFalse(pay.isFinishing());
        MyOrderNewActivity orders = start(MyOrderNewActivity.class);
        waitFor("unpaid tab lists the order", () -> {
            // The first fragment is the unpaid tab; its view is null until it has been created,
            // hence the check inside the wait.
            MyOrderOne one = (MyOrderOne) orders.getSupportFragmentManager().getFragments().get(0);
            return one.getView() != null && texts(one.getView()).contains(orderNo);
        });

        // Only after the flag is set does paying finish the screen with RESULT_OK.
        setPaid(true);
        pay.findViewById(R.id.payByWechat).performClick();
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }

    @Test
    public void aGoodsThatFailedToLoadIgnoresItsButtons() throws Exception {
        login();
        MainGoodsDetailActivity detail = start(MainGoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainGoodsDetailActivity.class).putExtra("data_extra", "999"));
        // Blocks until an empty task submitted to the HTTP client's executor has run, then runs
        // the main looper's pending messages, so the failed answer is handled before the buttons
        // are clicked.
        new AsyncHttpClient().getHttpClient().submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        for (int id : new int[]{R.id.linkBtn, R.id.shareFavorite, R.id.addFavorite, R.id.seletGoodBtn}) {
            detail.findViewById(id).performClick();
        }
        // None of the four buttons starts a screen or creates the popup after the failed load.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        assertEquals(null, detail.popuWindow);
    }

    /** Registers and logs in a fresh account, stored as the app stores it. */
    private static void login() {
        // "1394" followed by seven digits: microseconds plus the counter, modulo 10^7 and
        // zero-padded, so 12345 becomes "13940012345".
        String phone = String.format("1394%07d", (System.nanoTime() / 1000 + ++users) % 10000000);
        get("sms/send?type=1&phone=" + phone);
        get("v1/user/register?phone=" + phone + "&scode=" + ApiServer.smsCode(phone) + "&password=pw");
        String token = JSON.parseObject(get("v1/user/login?phone=" + phone + "&password=pw"))
                .getJSONObject("data").getString("token");
        // The token is stored where the app reads it, so screens started later are logged in.
        PreferenceManager.getInstances(RuntimeEnvironment.getApplication()).setToken(token);
    }

    private static String token() {
        return PreferenceManager.getInstances(RuntimeEnvironment.getApplication()).getToken();
    }

    private static String get(String path) {
        try (InputStream in = new URL(ApiServer.start() + path).openStream()) {
            // "\\A" as the delimiter makes next() return the whole body; an empty body makes
            // Scanner throw NoSuchElementException.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        } catch (java.io.IOException e) {
            // IOException is turned into AssertionError so that callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    private static MainGoodsDetailActivity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainGoodsDetailActivity.class);
        intent.putExtra("data_extra", id);
        MainGoodsDetailActivity detail = start(MainGoodsDetailActivity.class, intent);
        // Waits until the goods name has been loaded from the server before any click.
        waitFor("goods detail", () -> texts(detail.findViewById(android.R.id.content)).contains("Aurora 碎花连衣裙"));
        return detail;
    }

    /** Goods 1 in 蓝, L, one piece, confirmed from its detail popup. */
    private static CreateOrderActivity confirmedOrder() {
        MainGoodsDetailActivity detail = detail("1");
        detail.findViewById(R.id.seletGoodBtn).performClick();
        View view = detail.popuWindow.getContentView();
        ((TagFlowLayout) view.findViewById(R.id.id_flowlayout_one)).getChildAt(1).performClick();
        ((TagFlowLayout) view.findViewById(R.id.id_flowlayout_two)).getChildAt(2).performClick();
        view.findViewById(R.id.confirmBtn).performClick();
        waitFor("order confirmed", () -> shadowOf(detail).peekNextStartedActivity() != null);
        return next(detail, CreateOrderActivity.class);
    }

    /** Picks the one usable coupon in SelectCouponsActivity, then maybe "not use", and confirms. */
    private static void chooseCoupon(CreateOrderActivity order, boolean thenNotUse) {
        order.findViewById(R.id.seletCoupons).performClick();
        Intent intent = shadowOf(order).getNextStartedActivity();
        SelectCouponsActivity coupons = start(SelectCouponsActivity.class, intent);
        ListView rows = (ListView) coupons.findViewById(R.id.listView);
        // Waits for exactly one usable coupon; any other count keeps the wait going.
        waitFor("usable coupons", () -> rows.getAdapter().getCount() == 1);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.itemCheckbox).performClick();
        // Runs what the checkbox click posted before "not use" or confirm is pressed.
        ShadowLooper.idleMainLooper();
        if (thenNotUse) {
            coupons.findViewById(R.id.not_use_coupons).performClick();
        }
        ((CustomTitle) coupons.findViewById(R.id.title)).getRightBtn().performClick();
        // Feeds the coupon screen's result back into the order screen with the request intent it
        // was started from.
        shadowOf(order).receiveResult(intent, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
    }

    /** Adds an address through AddAddressActivity, as the select screen's add button opens it. */
    private static void addAddress(SelectAddressActivity select, String addr) {
        select.findViewById(R.id.addAddressBtn).performClick();
        Intent intent = shadowOf(select).getNextStartedActivity();
        AddAddressActivity add = start(AddAddressActivity.class, intent);
        ((EditText) add.findViewById(R.id.nameEdt)).setText("李雪");
        ((EditText) add.findViewById(R.id.phoneEdt)).setText("13900000000");
        ((EditText) add.findViewById(R.id.addrEdt)).setText(addr);
        ((EditText) add.findViewById(R.id.postCodeEdt)).setText("200120");
        // Fills province, city and district directly instead of going through a region picker.
        add.selectResult("上海市", "上海市", "浦东新区");
        add.onRightClick();
        // Saving is asynchronous; the add screen finishes once the server has answered.
        waitFor("address added", add::isFinishing);
        // Only the result code is forwarded; the select screen is given null data.
        shadowOf(select).receiveResult(intent, shadowOf(add).getResultCode(), null);
    }
}
