/*
 * Robolectric tests that drive the me tab of MainActivity against the shared HTTP server reached
 * through StubEnv.server(). Each test writes login prefs first, then builds a fresh MainActivity.
 * meTab shows tab 5 and clears intents already started, so the next intent read belongs to a
 * click. Tests seed users 4 and 5 in the Store while holding the store's lock. Tests that change
 * rows or handlers undo them in finally blocks, so later tests using the same store start from the
 * same data.
 */
package com.prirara.zhibo01.jobs;

import static com.prirara.zhibo01.StubEnv.idleFor;
import static com.prirara.zhibo01.StubEnv.idleUntil;
import static com.prirara.zhibo01.StubEnv.logIn;
import static com.prirara.zhibo01.StubEnv.nextStartedIntent;
import static com.prirara.zhibo01.StubEnv.openNextScreen;
import static com.prirara.zhibo01.StubEnv.png;
import static com.prirara.zhibo01.StubEnv.showTab;
import static com.prirara.zhibo01.StubEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prirara.zhibo01.MainActivity;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.StubEnv;
import com.prirara.zhibo01.commodity.AddressActivity;
import com.prirara.zhibo01.commodity.OrderActivity;
import com.prirara.zhibo01.commodity.PayResultActivity;
import com.prirara.zhibo01.commodity.ShoppingCartActivity;
import com.prirara.zhibo01.commodity.WuLiuActivity;
import com.prirara.zhibo01.mine.AboutUsActivity;
import com.prirara.zhibo01.mine.ChongZhiActivity;
import com.prirara.zhibo01.mine.KeFuActivity;
import com.prirara.zhibo01.mine.LoginActivity;
import com.prirara.zhibo01.mine.MineActivity;
import com.prirara.zhibo01.mine.SettingActivity;
import com.prirara.zhibo01.mine.SuYuanActivity;
import com.prirara.zhibo01.mine.XieYiActivity;
import com.prirara.zhibo01.mine.ZhiFuResultActivity;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Store;

/** Issue 14: the me tab (我的), top-up and the information screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest {

    /**
     * Clickable entries of the tab. meTabJob pairs index i with screens[i], and the first five
     * with orderTitles[i], so all three arrays must stay in the same order.
     * loggedOutEveryEntryOpensLogin walks the same ids and expects login for each.
     */
    private static final int[] ENTRIES = {R.id.order, R.id.order1, R.id.order2, R.id.order3, R.id.order4, R.id.shouhou,
            R.id.my_address, R.id.my_cart, R.id.setting, R.id.chongzhi, R.id.kefu, R.id.about, R.id.help, R.id.suyuan, R.id.h_head};

    /**
     * Calls StubEnv.server() once before any test. Every test then reaches the same object through
     * StubEnv.server() again.
     */
    @BeforeClass
    public static void server() {
        StubEnv.server();
    }

    /** Logged in (user 4, 老周, with one unpaid and two paid orders and an avatar): name, avatar, badges, and every entry. */
    @Test
    public void meTabJob() throws Exception {
        Store store = StubEnv.server().store;
        HttpServer http = StubEnv.server().http();
        // Counts requests for the avatar path, so the wait below needs a real fetch by the app and
        // not just any drawable on the head view.
        AtomicInteger avatarHits = new AtomicInteger();
        // The avatar body is the byte array StubEnv.png(30, 20) gives. The handler sends exactly
        // this many bytes.
        byte[] avatar = png(30, 20);
        // Registered on the shared HttpServer. Content-Length is the exact array length, and close
        // ends each exchange. The finally block removes the context, so the path does not outlive
        // this test.
        http.createContext("/me-avatar4.png", ex -> {
            avatarHits.incrementAndGet();
            ex.sendResponseHeaders(200, avatar.length);
            ex.getResponseBody().write(avatar);
            ex.close();
        });
        JSONObject user;
        // Store rows are changed under the store's monitor, the lock the other blocks here use
        // when reading or changing the same arrays.
        synchronized (store) {
            user = store.user("13800000004");
            user.put("img", StubEnv.server().baseUrl() + "me-avatar4.png");
            // The first stored order serves as a template. Each copy goes through toJSONString and
            // parseObject, so the three new orders share no nested objects with it or with each
            // other.
            JSONObject template = store.orders.getJSONObject(0);
            // Drops any orders user 4 already has, so the badges count only the three added below.
            store.orders.removeIf(o -> ((JSONObject) o).getIntValue("user_id") == 4);
            // is_paid 0, 1, 1 gives one unpaid and two paid orders. Hence badges "1 2 2" and
            // titles "订单中心 3", "待付款 1", "待发货 2", "已签收 2".
            for (int paid : new int[]{0, 1, 1}) {
                JSONObject order = JSON.parseObject(template.toJSONString());
                // The size grows by one per add, so the ids stay distinct within the loop. With 5
                // orders left after removal, the ids are 9005, 9006 and 9007.
                order.put("id", 9000 + store.orders.size());
                order.put("user_id", 4);
                order.put("is_paid", paid);
                store.orders.add(order);
            }
        }
        try {
            // Prefs are written before MainActivity is built.
            logInWithPasswordAndChat("4", "13800000004");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View tab = meTab(main);
            TextView name = tab.findViewById(R.id.user_name);
            ImageView head = tab.findViewById(R.id.h_head);
            // The name, the order counts and the image arrive by separate asynchronous loads, so
            // the wait needs all of them. A visible right_icon2 shows the counts have arrived.
            idleUntil(() -> "老周".equals(name.getText().toString()) && tab.findViewById(R.id.right_icon2).getVisibility() == View.VISIBLE
                    && avatarHits.get() > 0 && head.getDrawable() != null);
            assertEquals("13800000004", text(tab, R.id.user_val));
            assertEquals("老周", name.getText().toString());
            assertEquals(View.VISIBLE, name.getVisibility());
            assertNotNull(head.getDrawable());
            // right_icon1 holds the one unpaid order; right_icon2 and right_icon3 each hold 2 for
            // the two paid ones.
            assertEquals("1 2 2", text(tab, R.id.right_icon1) + " " + text(tab, R.id.right_icon2) + " " + text(tab, R.id.right_icon3));

            // screens[i] is the screen expected after clicking ENTRIES[i]. shouhou and kefu both
            // expect KeFuActivity, order3 expects WuLiuActivity, and h_head expects MineActivity.
            Class<?>[] screens = {OrderActivity.class, OrderActivity.class, OrderActivity.class, WuLiuActivity.class, OrderActivity.class,
                    KeFuActivity.class, AddressActivity.class, ShoppingCartActivity.class, SettingActivity.class, ChongZhiActivity.class,
                    KeFuActivity.class, AboutUsActivity.class, XieYiActivity.class, SuYuanActivity.class, MineActivity.class};
            // Covers ENTRIES 0 to 4 only. The null at index 3 skips order3, whose screen is
            // WuLiuActivity, not an order list.
            String[] orderTitles = {"订单中心 3", "待付款 1", "待发货 2", null, "已签收 2"};
            for (int i = 0; i < ENTRIES.length; i++) {
                tab.findViewById(ENTRIES[i]).performClick();
                Intent next = nextStartedIntent(main, screens[i]);
                if (i < orderTitles.length && orderTitles[i] != null) {
                    // The OrderActivity is built from the intent the click started, so its extras
                    // decide which title and filtered list it shows.
                    Activity orders = Robolectric.buildActivity(OrderActivity.class, next).setup().get();
                    RecyclerView list = orders.findViewById(R.id.order_rcv);
                    String want = orderTitles[i];
                    // The order list loads from the server after setup, so the test waits for the
                    // title and adapter count to reach the expected pair, e.g. "待发货 2".
                    idleUntil(() -> want.equals(text(orders, R.id.title) + " " + list.getAdapter().getItemCount()));
                    assertEquals(want, text(orders, R.id.title) + " " + list.getAdapter().getItemCount());
                }
            }
        } finally {
            // Runs whether the test passes or fails. It removes the handler, sets img back to
            // "未填写" and deletes every user 4 order, including the three added above.
            http.removeContext("/me-avatar4.png");
            synchronized (store) {
                user.put("img", "未填写");
                store.orders.removeIf(o -> ((JSONObject) o).getIntValue("user_id") == 4);
            }
        }
    }

    /** A tap on an amount highlights its card alone and names the sum; 立即支付 opens the result screen. */
    @Test
    public void topUpJob() {
        logInWithPasswordAndChat("4", "13800000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        meTab(main).findViewById(R.id.chongzhi).performClick();
        Activity topUp = openNextScreen(main, ChongZhiActivity.class);
        // Parallel arrays: card k is expected to name sums[k] yuan.
        int[] cards = {R.id.chongzhi1, R.id.chongzhi2, R.id.chongzhi3, R.id.chongzhi4, R.id.chongzhi5, R.id.chongzhi6};
        int[] sums = {10, 20, 50, 100, 200, 500};
        // Picks cards 2, 5 and 0 in that order, so the highlight must move forward and then back
        // to the first card. Picking 5 expects "立即支付:500元".
        for (int pick : new int[]{2, 5, 0}) {
            topUp.findViewById(cards[pick]).performClick();
            assertEquals("立即支付:" + sums[pick] + "元", text(topUp, R.id.zhifu));
            for (int i = 0; i < cards.length; i++) {
                View card = topUp.findViewById(cards[i]);
                // Only the picked card may use bg_blue_4_10_2 and white text in its first two
                // children. Every other card must show bg_blue_4_10 and blue text. The card index
                // is in the failure message.
                assertEquals("card " + i, i == pick ? R.drawable.bg_blue_4_10_2 : R.drawable.bg_blue_4_10,
                        shadowOf(card.getBackground()).getCreatedFromResId());
                int colour = topUp.getResources().getColor(i == pick ? R.color.white : R.color.blue);
                for (int t = 0; t < 2; t++) {
                    assertEquals("card " + i, colour, ((TextView) ((ViewGroup) card).getChildAt(t)).getCurrentTextColor());
                }
            }
        }
        topUp.findViewById(R.id.zhifu).performClick();
        Activity result = openNextScreen(topUp, ZhiFuResultActivity.class);
        assertEquals("支付结果", text(result, R.id.title));
        // Each screen's left button must finish that screen itself, so both are tapped before the
        // check.
        result.findViewById(R.id.left).performClick();
        topUp.findViewById(R.id.left).performClick();
        assertTrue(result.isFinishing() && topUp.isFinishing());
    }

    /** §1.3 "1": a payment result screen makes the tab ask the server for the orders again; zero counts stay hidden. */
    @Test
    public void paymentResultReloadsTheBadges() {
        logInWithPasswordAndChat("5", "13800000005");
        Store store = StubEnv.server().store;
        JSONObject template;
        synchronized (store) {
            // The template is read before user 5's orders are removed, so it exists even if the
            // first order belonged to user 5.
            template = store.orders.getJSONObject(0);
            store.orders.removeIf(o -> ((JSONObject) o).getIntValue("user_id") == 5);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = meTab(main);
        // Gives the first order load time to finish. With no orders, right_icon1 must stay GONE.
        idleFor(500);
        assertEquals(View.GONE, tab.findViewById(R.id.right_icon1).getVisibility());
        // A single unpaid order is added only after the tab has loaded, so it can appear only if
        // the tab loads the orders again.
        synchronized (store) {
            JSONObject order = JSON.parseObject(template.toJSONString());
            order.put("id", 9100);
            order.put("user_id", 5);
            order.put("is_paid", 0);
            store.orders.add(order);
        }
        try {
            // Only PayResultActivity with result "success" is built; the tab is never touched. A
            // changed badge therefore shows that the result screen caused the reload.
            Robolectric.buildActivity(PayResultActivity.class, new Intent().putExtra("result", "success")).setup();
            idleUntil(() -> tab.findViewById(R.id.right_icon1).getVisibility() == View.VISIBLE);
            assertEquals("1", text(tab, R.id.right_icon1));
            // Paid counts are zero here, so right_icon2 and right_icon3 must stay GONE.
            assertEquals(View.GONE, tab.findViewById(R.id.right_icon2).getVisibility());
            assertEquals(View.GONE, tab.findViewById(R.id.right_icon3).getVisibility());
        } finally {
            synchronized (store) {
                store.orders.removeIf(o -> ((JSONObject) o).getIntValue("user_id") == 5);
            }
        }
    }

    /** The info screens: about us, the agreement, customer service (twice), settings, traceability. */
    @Test
    public void informationScreensOpenFromTheTabAndGoBack() {
        logInWithPasswordAndChat("4", "13800000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = meTab(main);
        // entries, screens and titles are parallel arrays. shouhou and kefu both open KeFuActivity
        // titled "客服".
        int[] entries = {R.id.about, R.id.help, R.id.kefu, R.id.shouhou, R.id.setting, R.id.suyuan};
        Class<?>[] screens = {AboutUsActivity.class, XieYiActivity.class, KeFuActivity.class, KeFuActivity.class,
                SettingActivity.class, SuYuanActivity.class};
        String[] titles = {"关于我们", "用户协议", "客服", "客服", "设置", "溯源"};
        for (int i = 0; i < entries.length; i++) {
            tab.findViewById(entries[i]).performClick();
            // Unchecked cast, because screens is typed Class<?>[].
            Activity screen = openNextScreen(main, (Class<? extends Activity>) screens[i]);
            // Looks for the title anywhere in the screen's text, gathered by screenTexts from the
            // whole decor view, not in one fixed view id.
            assertTrue(titles[i], screenTexts(screen.getWindow().getDecorView()).contains(titles[i]));
            screen.findViewById(R.id.left).performClick();
            assertTrue(titles[i], screen.isFinishing());
        }
    }

    /** Logged out, the tab says 未登录, hides the name and badges, and every entry opens login. */
    @Test
    public void loggedOutEveryEntryOpensLogin() {
        // Login prefs are cleared before MainActivity is built.
        SharedPreferencesHelper.put("isLogin", false);
        SharedPreferencesHelper.put("user_id", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = meTab(main);
        idleFor(500);
        assertEquals("未登录", text(tab, R.id.user_val));
        assertEquals(View.GONE, tab.findViewById(R.id.user_name).getVisibility());
        for (int badge : new int[]{R.id.right_icon1, R.id.right_icon2, R.id.right_icon3}) {
            assertEquals(View.GONE, tab.findViewById(badge).getVisibility());
        }
        for (int entry : ENTRIES) {
            tab.findViewById(entry).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent.
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        tab.findViewById(R.id.user_val).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // While logged out, exit_login only shows a toast; the null next intent proves it starts
        // nothing.
        tab.findViewById(R.id.exit_login).performClick();
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The prefs that LoginActivity stores on a successful login: StubEnv.logIn's, the password, chat id and renzheng. */
    private static void logInWithPasswordAndChat(String id, String phone) {
        logIn(id, phone);
        SharedPreferencesHelper.put("pass_word", "123456");
        SharedPreferencesHelper.put("huanxin_id", "u" + id);
        SharedPreferencesHelper.put("renzheng", 1);
    }

    private static View meTab(MainActivity main) {
        // Showing the tab can start activities. Clearing them here makes later reads of started
        // intents see only the test's clicks.
        View tab = showTab(main, 5).getView();
        shadowOf(main).clearNextStartedActivities();
        return tab;
    }

    private static String screenTexts(View view) {
        // Depth-first walk. Each TextView adds its text followed by "|", and the loop only runs
        // for ViewGroups, visiting children in order.
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(screenTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
