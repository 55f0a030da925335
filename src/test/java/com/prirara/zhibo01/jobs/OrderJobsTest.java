/*
 * Robolectric tests for the cart, addresses, checkout, payment and order screens, against the
 * Store of the shared server from StubEnv. Each test seeds rows for its own user under a lock on
 * server.store and writes login prefs. It then opens a screen from the me tab, or builds an
 * adapter on a bare activity, and drives clicks, dialogs and toasts. Store rows are read back
 * through the filtering helpers at the bottom. PayTask.answerPaidForTests makes payment answer
 * paid; the @After method turns it off again. Several tests bind one ViewHolder to different
 * positions, checking that ticks and counts follow the item, not the row.
 */
package com.prirara.zhibo01.jobs;

import static com.prirara.zhibo01.StubEnv.idleUntil;
import static com.prirara.zhibo01.StubEnv.logIn;
import static com.prirara.zhibo01.StubEnv.nextStartedIntent;
import static com.prirara.zhibo01.StubEnv.openNextScreen;
import static com.prirara.zhibo01.StubEnv.runRefreshListener;
import static com.prirara.zhibo01.StubEnv.showTab;
import static com.prirara.zhibo01.StubEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.prirara.zhibo01.MainActivity;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.StubEnv;
import com.prirara.zhibo01.adapter.MyCartAdapter;
import com.prirara.zhibo01.adapter.OrderAdapter2;
import com.prirara.zhibo01.adapter.OrderDetailAdapter;
import com.prirara.zhibo01.adapter.OrderDetailAdapter2;
import com.prirara.zhibo01.adapter.PayDetailAdapter;
import com.prirara.zhibo01.bean.AddressBean;
import com.prirara.zhibo01.bean.CalculationPriceBean;
import com.prirara.zhibo01.bean.CartBean;
import com.prirara.zhibo01.bean.GoodsDetailDomain;
import com.prirara.zhibo01.bean.OrderDomain;
import com.prirara.zhibo01.bean.OrderGoods;
import com.prirara.zhibo01.commodity.AddAddressActivity;
import com.prirara.zhibo01.commodity.AddressActivity;
import com.prirara.zhibo01.commodity.ConfirmOrderActivity;
import com.prirara.zhibo01.commodity.OrderActivity;
import com.prirara.zhibo01.commodity.OrderDetailActivity;
import com.prirara.zhibo01.commodity.PayResultActivity;
import com.prirara.zhibo01.commodity.ShoppingCartActivity;
import com.prirara.zhibo01.commodity.WuLiuActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/**
 * Issue 12: cart, addresses, confirm and pay, orders. Users 3 (addresses), 4 (cart, paying) and 5
 * (orders) get their rows here, so other tests' changes to user 1 do not matter.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Set once before the tests. The helpers read server.store through it.
     */
    private static StubServer server;

    @BeforeClass
    public static void start() {
        server = StubEnv.server();
    }

    /**
     * Resets the pay answer after every test, so a test that set it to paid cannot make later
     * tests pay.
     */
    @After
    public void unpaid() {
        PayTask.answerPaidForTests = false;
    }

    @Test
    public void cartJob() {
        ShoppingCartActivity cart = cartOfTwoGoods();
        RecyclerView list = cart.findViewById(R.id.cart_list);
        // row waits until the list has 2 rows and a holder exists for the position.
        View row0 = row(list, 0, 2), row1 = row(list, 1, 2);
        assertEquals("蓝牙耳机", text(row0, R.id.name));
        assertEquals("2", text(row1, R.id.number));
        TextView total = cart.findViewById(R.id.total);

        // With nothing ticked, checkout shows "请选择商品" and starts nothing.
        tap(cart, R.id.jiesuan);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Ticking all gives 159 × 1 + 129 × 2 = 417.0. Unticking row 1 then removes 258, leaving
        // 159.0.
        tap(cart, R.id.quanxuan);
        idleUntil(() -> "417.0".equals(total.getText().toString()));
        assertEquals("417.0", total.getText().toString());
        tap(row(list, 1, 2), R.id.is_check);
        assertEquals("159.0", total.getText().toString());
        row0 = row(list, 0, 2);
        // Raising row 0 to 2 gives 318.0. The first reduce goes back to 1 (159.0); the second is
        // refused at 1 with "不可减少".
        tap(row0, R.id.increase);
        assertEquals("318.0", total.getText().toString());
        tap(row0, R.id.reduce);
        tap(row0, R.id.reduce);
        assertEquals("不可减少", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(row0, R.id.number));
        assertEquals("159.0", total.getText().toString());

        // Checkout passes only ticked rows, in the "calculationPriceBeans" extra: goods 7 with num
        // 1.
        tap(cart, R.id.jiesuan);
        Intent toConfirm = nextStartedIntent(cart, ConfirmOrderActivity.class);
        @SuppressWarnings("unchecked")
        List<CalculationPriceBean> chosen = (List<CalculationPriceBean>) toConfirm.getSerializableExtra("calculationPriceBeans");
        assertEquals(1, chosen.size());
        assertEquals(7, chosen.get(0).getGoodsDomain().getId());
        assertEquals(1, chosen.get(0).getNum());

        // Delete removes the ticked goods 7 after the dialog is confirmed. The list then holds
        // only 碎花连衣裙, and the store holds only goods 1 for user 4.
        tap(cart, R.id.delete);
        confirmDialog("确定要删除商品么？");
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getChildCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("碎花连衣裙", text(row(list, 0, 1), R.id.name));
        // goodsIds takes the same lock again inside; Java monitors are reentrant, so this nesting
        // cannot block.
        synchronized (server.store) {
            assertEquals("[1]", goodsIds(4).toString());
        }
    }

    @Test
    public void aDeletedGoodNoLongerCountsInTheTotalOrTheCheckout() {
        ShoppingCartActivity cart = cartOfTwoGoods();
        RecyclerView list = cart.findViewById(R.id.cart_list);
        TextView total = cart.findViewById(R.id.total);
        // Ticks goods 7 and raises it to 2, giving 318.0. After it is deleted, nothing ticked is
        // left, so the total must drop to 0.0.
        tap(row(list, 0, 2), R.id.is_check);
        tap(row(list, 0, 2), R.id.increase);
        assertEquals("318.0", total.getText().toString());
        tap(cart, R.id.delete);
        confirmDialog("确定要删除商品么？");
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getChildCount() == 1);
        assertEquals("0.0", total.getText().toString());
        // The remaining goods 1 is ticked and raised from 2 to 3: 129 × 3 = 387.0. Checkout must
        // carry only goods 1 with num 3.
        tap(row(list, 0, 1), R.id.is_check);
        tap(row(list, 0, 1), R.id.increase);
        assertEquals("387.0", total.getText().toString());
        tap(cart, R.id.jiesuan);
        @SuppressWarnings("unchecked")
        List<CalculationPriceBean> chosen = (List<CalculationPriceBean>) nextStartedIntent(cart, ConfirmOrderActivity.class)
                .getSerializableExtra("calculationPriceBeans");
        assertEquals(1, chosen.size());
        assertEquals(1, chosen.get(0).getGoodsDomain().getId());
        assertEquals(3, chosen.get(0).getNum());
    }

    @Test
    public void aCartRowReusedForOtherGoodsKeepsTheTickedGoodsAndTheRaisedCount() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TextView total = new TextView(host);
        // The adapter is built directly on a bare activity. total is a loose TextView the adapter
        // writes its sum into.
        MyCartAdapter adapter = new MyCartAdapter(host, JSON.parseArray("[{\"num\":1,\"goods\":{\"id\":7,\"price\":159.0}},"
                + "{\"num\":2,\"goods\":{\"id\":1,\"price\":129.0}}]", CartBean.class), total);
        // One holder is bound to both positions in turn, as a recycling list does while scrolling.
        MyCartAdapter.MyViewHolder row = adapter.createViewHolder(new RecyclerView(host), 0);
        adapter.bindViewHolder(row, 0);
        tap(row.itemView, R.id.is_check);
        tap(row.itemView, R.id.increase);
        adapter.bindViewHolder(row, 1); // scrolled off, the holder shows the other goods
        // Goods 7 stays ticked at num 2 after its holder shows the other item, so the total stays
        // 159 × 2 = 318.0.
        assertEquals("318.0", total.getText().toString());
        adapter.bindViewHolder(row, 0); // and back
        assertEquals("2", text(row.itemView, R.id.number));
    }

    @Test
    public void addressJob() {
        Fragment me = meTab(3);
        ActivityController<AddressActivity> controller = open(me, R.id.my_address, AddressActivity.class);
        AddressActivity addresses = controller.get();
        ListView list = addresses.findViewById(R.id.address);
        // Counts user 3's addresses not marked deleted, then waits for the list to show that many
        // rows.
        int before = addressesOf(3).size();
        idleUntil(() -> list.getChildCount() == before);

        tap(addresses, R.id.add);
        AddAddressActivity form = openNextScreen(addresses, AddAddressActivity.class);
        fill(form, "周三", "13912345678", "文三路2号");
        tap(form, R.id.address);
        // Each pick clicks an item in the latest dialog: first province, then city, then district.
        // The expected result is "浙江省 杭州市 拱墅区".
        pick(1);
        pick(0);
        pick(2);
        assertEquals("浙江省 杭州市 拱墅区", text(form.getWindow().getDecorView(), R.id.address_tv));
        tap(form, R.id.save);
        idleUntil(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The saved address is expected at index before among user 3's rows, after the existing
        // ones.
        JSONObject added = addressesOf(3).get(before);
        assertEquals("周三 13912345678 浙江省 杭州市 拱墅区 文三路2号", line(added));

        // Pausing and resuming the address screen makes it load again, so the new row shows up as
        // the last one.
        controller.pause().resume();
        idleUntil(() -> list.getChildCount() == before + 1);
        tap(list.getChildAt(before), R.id.bianji);
        AddAddressActivity edit = openNextScreen(addresses, AddAddressActivity.class);
        assertEquals("浙江省 杭州市 拱墅区", text(edit.getWindow().getDecorView(), R.id.address_tv));
        fill(edit, "周三", "13912345678", "文三路3号");
        tap(edit, R.id.save);
        idleUntil(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("周三 13912345678 浙江省 杭州市 拱墅区 文三路3号", line(addressesOf(3).get(before)));

        // Calls the long-click listener directly with the new row and its position. After
        // confirming, the address must leave both the list and the non-deleted rows in the store.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(before), before, 0);
        confirmDialog("确定删除么？");
        idleUntil(() -> ShadowToast.showedToast("删除成功") && list.getChildCount() == before);
        assertEquals(before, addressesOf(3).size());

        // Runs the swipe-refresh listener, which is expected to toast "已刷新".
        runRefreshListener(addresses.findViewById(R.id.swipeRefreshLayout));
        assertEquals("已刷新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressFormChecksStopAtTheFirstMistake() {
        logIn("3", "13800000003");
        int before = addressesOf(3).size();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // Each case holds name, phone and the expected toast. The checks stop at the first bad
        // field: an empty name is reported before an empty phone. An empty phone, a 169 prefix and
        // a 10-digit number all give "手机号码错误". Valid fields with no region give "请选择所在地区". The
        // phone doubles as the failure message.
        String[][] cases = {
                {"", "13912345678", "收货人不能为空"},
                {"周三", "", "手机号码错误"},
                {"周三", "16912345678", "手机号码错误"},
                {"周三", "1391234567", "手机号码错误"},
                {"周三", "13912345678", "请选择所在地区"},
        };
        for (String[] c : cases) {
            fill(form, c[0], c[1], "文三路2号");
            tap(form, R.id.save);
            assertEquals(c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        // With a region now picked, an empty detail is the only error left. The form must stay
        // open and the store must not grow.
        tap(form, R.id.address);
        pick(0);
        pick(1);
        pick(0);
        fill(form, "周三", "13912345678", "");
        tap(form, R.id.save);
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(before, addressesOf(3).size());
    }

    @Test
    public void confirmAndPayJob() {
        synchronized (server.store) {
            server.store.carts.removeIf(c -> ((JSONObject) c).getIntValue("userId") == 4);
            // User 4's cart is reset to goods 7 × 1 only.
            server.store.carts.add(obj("userId", 4, "goodsId", 7, "num", 1));
        }
        int address = addAddress(4, "老周");
        ShoppingCartActivity cart = open(meTab(4), R.id.my_cart, ShoppingCartActivity.class).get();
        RecyclerView cartList = cart.findViewById(R.id.cart_list);
        tap(row(cartList, 0, 1), R.id.is_check);
        tap(cart, R.id.jiesuan);
        ConfirmOrderActivity confirm = openNextScreen(cart, ConfirmOrderActivity.class);
        RecyclerView lines = confirm.findViewById(R.id.order_rcv);
        View line = row(lines, 0, 1);
        TextView total = confirm.findViewById(R.id.total);
        assertEquals("159.0", total.getText().toString());

        // Paying before an address is chosen shows "请选择地址".
        tap(confirm, R.id.pay);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        chooseAddress(confirm, address);
        assertEquals("老周", text(confirm.findViewById(R.id.layout_address), R.id.name));
        assertEquals(View.GONE, confirm.findViewById(R.id.please_choose).getVisibility());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.layout_address).getVisibility());
        // Quantity 1 cannot go down. Raising it to 2 gives 2 × 159 = 318.0.
        tap(line, R.id.reduce);
        assertEquals("不可减少", ShadowToast.getTextOfLatestToast());
        tap(line, R.id.increase);
        assertEquals("318.0", total.getText().toString());

        // Counted before paying, so the new order is found at this index of user 4's orders.
        int orders = ordersOf(4).size();
        // answerPaidForTests is false here, so the order is stored unpaid. Both confirm and cart
        // close, and the result screen names the order_id in its failure text. The cart is emptied
        // on the server asynchronously, hence the wait.
        tap(confirm, R.id.pay);
        idleUntil(confirm::isFinishing);
        assertTrue(cart.isFinishing());
        JSONObject order = ordersOf(4).get(orders);
        assertEquals(0, order.getIntValue("is_paid"));
        assertEquals(318.0, order.getDoubleValue("total_amount"), 0.001);
        assertEquals(2, order.getJSONArray("goods").getJSONObject(0).getIntValue("num"));
        assertEquals(address, order.getIntValue("address_id"));
        PayResultActivity result = openNextScreen(confirm, PayResultActivity.class);
        assertEquals("抱歉，无法完成付款", text(result.getWindow().getDecorView(), R.id.result_text));
        assertEquals("本机未接入支付服务，订单" + order.getString("order_id") + "未付款",
                text(result.getWindow().getDecorView(), R.id.total_amount));
        idleUntil(() -> goodsIds(4).isEmpty());
        assertTrue(goodsIds(4).isEmpty());

        // show_order finishes the result screen and starts OrderActivity.
        tap(result, R.id.show_order);
        assertTrue(result.isFinishing());
        assertEquals(OrderActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkoutTotalsRowsNotYetShownAndKeepsARaisedQuantityOnRebind() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TextView total = new TextView(host);
        PayDetailAdapter adapter = new PayDetailAdapter(host, JSON.parseArray("[{\"num\":1,\"goodsDomain\":{\"id\":7,\"price\":159.0}},"
                + "{\"num\":2,\"goodsDomain\":{\"id\":1,\"price\":129.0}}]", CalculationPriceBean.class), total);
        // Before any row is bound, the total already counts every item: 159 + 2 × 129 = 417.0.
        assertEquals(417.0, adapter.getTotal(), 0.001); // no row bound yet
        PayDetailAdapter.MyViewHolder row = adapter.createViewHolder(new RecyclerView(host), 0);
        adapter.bindViewHolder(row, 0);
        // Raises row 0 to 2. After binding row 1 and back, the count stays 2 and the total is 159
        // × 2 + 129 × 2 = 576.0.
        tap(row.itemView, R.id.increase);
        adapter.bindViewHolder(row, 1); // scrolled off and back
        adapter.bindViewHolder(row, 0);
        assertEquals("2", text(row.itemView, R.id.number));
        assertEquals("576.0", total.getText().toString());
    }

    @Test
    public void paidAnswerShowsSuccessAndMarksTheOrderPaid() {
        logIn("4", "13800000004");
        int address = addAddress(4, "老周");
        GoodsDetailDomain goods;
        synchronized (server.store) {
            // Copies goods index 9 through JSON into a GoodsDetailDomain. The "goods" extra opens
            // checkout for that single item, whose total is expected as 88.0.
            goods = JSON.parseObject(server.store.goods.getJSONObject(9).toJSONString(), GoodsDetailDomain.class);
        }
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent().putExtra("goods", goods)).setup().get();
        row(confirm.findViewById(R.id.order_rcv), 0, 1);
        assertEquals("88.0", text(confirm.getWindow().getDecorView(), R.id.total));
        chooseAddress(confirm, address);
        // Set just before paying, so the pay answer is paid. The result screen shows 支付成功 with the
        // amount, and the order's is_paid becomes 1 asynchronously.
        PayTask.answerPaidForTests = true;
        int orders = ordersOf(4).size();
        tap(confirm, R.id.pay);
        idleUntil(confirm::isFinishing);
        PayResultActivity result = openNextScreen(confirm, PayResultActivity.class);
        assertEquals("支付成功", text(result.getWindow().getDecorView(), R.id.result_text));
        assertEquals("实付款￥88.0", text(result.getWindow().getDecorView(), R.id.total_amount));
        idleUntil(() -> ordersOf(4).get(orders).getIntValue("is_paid") == 1);
        assertEquals(1, ordersOf(4).get(orders).getIntValue("is_paid"));
    }

    @Test
    public void paidAnswerForAnOrderGoneFromTheServerSaysItStaysUnpaid() {
        logIn("4", "13800000004");
        int address = addAddress(4, "老周");
        synchronized (server.store) {
            // The order is created with store.call directly, not through the app, and the newest
            // row for user 4 is read back.
            server.store.call("order/createOrder", obj("user_id", 4, "address_id", address,
                    "goods", JSON.parseArray("[{\"goodsid\":1,\"num\":1}]")));
        }
        List<JSONObject> mine = ordersOf(4);
        OrderDomain order = JSON.parseObject(mine.get(mine.size() - 1).toJSONString(), OrderDomain.class);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderDomain", order)).setup().get();
        synchronized (server.store) { // deleted elsewhere while this screen is open
            server.store.call("order/deleteOrder", obj("orderId", order.getId()));
        }
        PayTask.answerPaidForTests = true;
        // Clicking the order row pays with a paid answer. Marking the order paid then fails with a
        // 404 toast, because the server no longer has it.
        row(detail.findViewById(R.id.order_rcv), 0, 1).performClick();
        idleUntil(() -> ShadowToast.showedToast("订单状态更新失败：服务器错误:404"));
        assertTrue(ShadowToast.showedToast("订单状态更新失败：服务器错误:404"));
    }

    @Test
    public void ordersJob() {
        int address = addAddress(5, "小雨");
        synchronized (server.store) {
            // User 5 gets exactly two orders: goods 1 made paid through order/payState, then an
            // unpaid one for goods 10 × 2.
            server.store.orders.removeIf(o -> ((JSONObject) o).getIntValue("user_id") == 5);
            JSONObject paid = (JSONObject) server.store.call("order/createOrder", obj("user_id", 5, "address_id", address,
                    "goods", JSON.parseArray("[{\"goodsid\":1,\"num\":1}]")));
            server.store.call("order/payState", obj("orderId", paid.get("id")));
            server.store.call("order/createOrder", obj("user_id", 5, "address_id", address,
                    "goods", JSON.parseArray("[{\"goodsid\":10,\"num\":2}]")));
        }
        Fragment me = meTab(5);
        // the list shows the newest first: the unpaid order, then the paid one
        int[][] views = {{R.id.order, 2}, {R.id.order1, 1}, {R.id.order2, 1}, {R.id.order4, 1}};
        String[] titles = {"订单中心", "待付款", "待发货", "已签收"};
        // The expected ispay text of each screen's top row. look_order is expected hidden for the
        // first two screens and shown for the paid lists.
        String[] first = {"未完成", "未完成", "已完成", "已完成"};
        ActivityController<OrderActivity> centre = null;
        for (int i = 0; i < 4; i++) {
            ActivityController<OrderActivity> orders = open(me, views[i][0], OrderActivity.class);
            // The title is looked up inside the view whose id is increase.
            assertEquals(titles[i], text(orders.get().findViewById(R.id.increase), R.id.title));
            View top = row(orders.get().findViewById(R.id.order_rcv), 0, views[i][1]);
            assertEquals(titles[i], first[i], text(top, R.id.ispay));
            assertEquals(titles[i], i == 0 || i == 1 ? View.GONE : View.VISIBLE, top.findViewById(R.id.look_order).getVisibility());
            // Keeps the order-centre controller from the first pass, so it can be paused and
            // resumed later.
            centre = i == 0 ? orders : centre;
        }
        OrderActivity all = centre.get();
        RecyclerView list = all.findViewById(R.id.order_rcv);

        // Row 0 of the centre is the unpaid order. Its detail screen loads the address, which is
        // built from addAddress's fields for user 5.
        row(list, 0, 2).performClick();
        OrderDetailActivity detail = openNextScreen(all, OrderDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        idleUntil(() -> text(screen, R.id.mobile).length() > 0);
        assertEquals("小雨 13800000005 浙江省 杭州市 西湖区 文三路5号",
                text(screen, R.id.name) + " " + text(screen, R.id.mobile) + " " + text(screen, R.id.address));
        View order = row(detail.findViewById(R.id.order_rcv), 0, 1);
        assertEquals("继续支付", text(order, R.id.ispay));
        // Continuing payment with the answer left unpaid must open the failure result screen.
        order.performClick();
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        PayResultActivity result = openNextScreen(detail, PayResultActivity.class);
        assertEquals("抱歉，无法完成付款", text(result.getWindow().getDecorView(), R.id.result_text));
        // Confirming the delete closes the detail screen and leaves one order in the store.
        tap(order, R.id.delete_order);
        confirmDialog("确认要删除订单么？");
        idleUntil(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ordersOf(5).size());

        centre.pause().resume(); // back on the order centre, which reloads
        View paid = row(list, 0, 1);
        tap(paid, R.id.look_order);
        // The remaining paid order's tracking must use its order_id.
        checkTracking(openNextScreen(all, WuLiuActivity.class), ordersOf(5).get(0).getString("order_id"));
        // order3 opens tracking with no order id, which checkNoTracking expects to be empty.
        me.getView().findViewById(R.id.order3).performClick();
        checkNoTracking(openNextScreen(me.getActivity(), WuLiuActivity.class));
        // Inside StubEnv.offline, a fresh tracking screen is expected to toast a message
        // containing ConnectException.
        StubEnv.offline(() -> {
            Robolectric.buildActivity(WuLiuActivity.class).setup();
            idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ConnectException"));
            assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        });

        // Deleting the paid order from the centre must empty both the list and user 5's orders.
        tap(paid, R.id.delete_order);
        confirmDialog("确认要删除订单么？");
        idleUntil(() -> ShadowToast.showedToast("删除成功") && list.getChildCount() == 0);
        assertEquals(0, list.getChildCount());
        assertTrue(ordersOf(5).isEmpty());
    }

    @Test
    public void anOrderRowReusedForAnUnpaidOrderHidesTracking() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Row 0 is paid and row 1 unpaid. Binding the same holder to 0 then 1 must hide look_order
        // again.
        OrderAdapter2 adapter = new OrderAdapter2(host, JSON.parseArray("[{\"is_paid\":1,\"goods\":[]},{\"is_paid\":0,\"goods\":[]}]", OrderDomain.class));
        OrderAdapter2.MyViewHolder row = adapter.createViewHolder(new RecyclerView(host), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.look_order).getVisibility());
    }

    @Test
    public void orderGoodsListsLoadWithTheirOwnScreenAfterAnotherCloses() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        List<OrderGoods> goods = JSON.parseArray("[{\"num\":1}]", OrderGoods.class);
        // Adapters are made for two activities, and then the second is destroyed. The first
        // activity's adapters must still bind: the line shows "x1", and the thumbnail bind must
        // not throw.
        OrderDetailAdapter lines = new OrderDetailAdapter(first, goods);
        OrderDetailAdapter2 thumbs = new OrderDetailAdapter2(first, goods);
        new OrderDetailAdapter(second.get(), goods);
        new OrderDetailAdapter2(second.get(), goods);
        second.pause().stop().destroy();
        OrderDetailAdapter.MyViewHolder line = lines.createViewHolder(new RecyclerView(first), 0);
        lines.bindViewHolder(line, 0);
        assertEquals("x1", text(line.itemView, R.id.number));
        thumbs.bindViewHolder(thumbs.createViewHolder(new RecyclerView(first), 0), 0);
    }

    // ---- helpers ----

    /** WuLiuActivity opened with no order id, as the app opens it: the server finds no shipment, so no traces. */
    private static void checkNoTracking(WuLiuActivity wuLiu) {
        View screen = wuLiu.getWindow().getDecorView();
        RecyclerView rest = wuLiu.findViewById(R.id.rcv);
        // Waits until the screen has set an adapter, then expects zero traces, "未知快递" and empty
        // number and message fields.
        idleUntil(() -> rest.getAdapter() != null);
        assertEquals(0, rest.getAdapter().getItemCount());
        assertEquals("未知快递", text(screen, R.id.kuaidi_type));
        assertEquals("", text(screen, R.id.kuaidi_num) + text(screen, R.id.message1) + text(screen, R.id.message4));
    }

    /** WuLiuActivity for this order: ZTO, the stand-in's 3 traces; copy puts the number on the clipboard. */
    private static void checkTracking(WuLiuActivity wuLiu, String orderId) {
        View screen = wuLiu.getWindow().getDecorView();
        // Waits for the tracking number "ZT" plus the order id. The trace list still holds 0
        // items, while message4 and message1 carry text. The copy button must put that number on
        // the clipboard.
        idleUntil(() -> ("ZT" + orderId).equals(text(screen, R.id.kuaidi_num)));
        assertEquals("中通快递", text(screen, R.id.kuaidi_type));
        assertEquals("ZT" + orderId, text(screen, R.id.kuaidi_num));
        assertEquals("商家已接单", text(screen, R.id.message4));
        assertEquals("快件已到达转运中心", text(screen, R.id.message1));
        assertEquals(0, ((RecyclerView) wuLiu.findViewById(R.id.rcv)).getAdapter().getItemCount());
        tap(wuLiu, R.id.copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) wuLiu.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZT" + orderId, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** please_choose → the address list in choose mode → tap the row of this address → back. */
    private static void chooseAddress(ConfirmOrderActivity confirm, int addressId) {
        tap(confirm, R.id.please_choose);
        // The address list was opened for a result, with extra chooseAddress set to
        // "chooseAddress".
        Intent request = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals("chooseAddress", request.getStringExtra("chooseAddress"));
        AddressActivity choose = Robolectric.buildActivity(AddressActivity.class, request).setup().get();
        ListView list = choose.findViewById(R.id.address);
        List<JSONObject> mine = addressesOf(4);
        int pos = 0;
        // Finds the row index of addressId among user 4's addresses. An id that is not there would
        // run off the list and throw.
        while (mine.get(pos).getIntValue("id") != addressId) {
            pos++;
        }
        idleUntil(() -> list.getChildCount() == mine.size());
        // a long press asks to delete the address and picks nothing
        View held = list.getChildAt(pos);
        // A press held 2 seconds before release counts as a long press. It must open the delete
        // dialog and leave the screen open. The dialog is dismissed, and a plain item click then
        // finishes with result code 1 and an AddressBean under "result".
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, held.getLeft() + 5, held.getTop() + 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, held.getLeft() + 5, held.getTop() + 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("确定删除么？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(choose.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        list.performItemClick(list.getChildAt(pos), pos, 0);
        assertTrue(choose.isFinishing());
        assertEquals(1, shadowOf(choose).getResultCode());
        AddressBean bean = (AddressBean) shadowOf(choose).getResultIntent().getSerializableExtra("result");
        assertEquals(addressId, bean.getId());
        // Feeds the chosen address back to checkout as the answer to the original request.
        shadowOf(confirm).receiveResult(request, 1, shadowOf(choose).getResultIntent());
    }

    /** Logs the user in as LoginActivity stores it, starts the app and taps the me tab. */
    private static Fragment meTab(int uid) {
        logIn(String.valueOf(uid), "1380000000" + uid);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Empty loop: it takes and drops every intent MainActivity has started, such as the
        // permission request.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops the app's permission request
        }
        Fragment me = showTab(main, 5);
        assertTrue(me.isVisible());
        return me;
    }

    /** Taps view id of the me tab and sets up the screen it starts; the controller, to pause and resume it. */
    private static <T extends Activity> ActivityController<T> open(Fragment me, int id, Class<T> screen) {
        me.getView().findViewById(id).performClick();
        // Returns the controller, not the activity, so callers can pause and resume the screen.
        return Robolectric.buildActivity(screen, nextStartedIntent(me.getActivity(), screen)).setup();
    }

    /** User 4's cart, holding 蓝牙耳机 ×1 (159.0) and 碎花连衣裙 ×2 (129.0), opened from the me tab. */
    private static ShoppingCartActivity cartOfTwoGoods() {
        synchronized (server.store) {
            server.store.carts.removeIf(c -> ((JSONObject) c).getIntValue("userId") == 4);
            server.store.carts.add(obj("userId", 4, "goodsId", 7, "num", 1)); // 蓝牙耳机 159.0
            server.store.carts.add(obj("userId", 4, "goodsId", 1, "num", 2)); // 碎花连衣裙 129.0
        }
        return open(meTab(4), R.id.my_cart, ShoppingCartActivity.class).get();
    }

    /** The view of row pos once the list shows rows rows. */
    private static View row(RecyclerView list, int pos, int rows) {
        // Waits until the adapter has exactly rows items and position pos has a bound holder. The
        // assertion afterwards reports a wrong count.
        idleUntil(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(pos) != null);
        assertEquals(rows, list.getAdapter().getItemCount());
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void tap(View v, int id) {
        v.findViewById(id).performClick();
    }

    private static void fill(AddAddressActivity form, String name, String phone, String detail) {
        ((TextView) form.findViewById(R.id.name)).setText(name);
        ((TextView) form.findViewById(R.id.phone)).setText(phone);
        ((TextView) form.findViewById(R.id.address_details)).setText(detail);
    }

    /** Picks item i of the region picker's open list (province, then city, then district). */
    private static void pick(int i) {
        // Acts on whichever AlertDialog opened last, so the region picker's three levels must be
        // picked in order.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
    }

    private static void confirmDialog(String title) {
        // Handles the platform AlertDialog and the AppCompat one. The title is only checked on the
        // platform dialog; the positive button is clicked on both.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof AlertDialog) {
            assertEquals(title, shadowOf((AlertDialog) d).getTitle().toString());
            ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
    }

    private static JSONObject obj(Object... kv) {
        // JSONObject(true) keeps keys in insertion order. Arguments alternate key and value, so an
        // odd count throws on kv[i + 1].
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /**
     * Joins the six address fields with spaces, in the order the expected strings use.
     */
    private static String line(JSONObject a) {
        return a.getString("name") + " " + a.getString("mobile") + " " + a.getString("province") + " "
                + a.getString("city") + " " + a.getString("area") + " " + a.getString("detail");
    }

    /** Adds an address in 浙江省 杭州市 西湖区 for this user on the server and gives its id. */
    private static int addAddress(int uid, String name) {
        synchronized (server.store) {
            // Sends the address as a JSON string under "address", with id 0. For uid 4 the mobile
            // is 13800000004 and the detail is 文三路4号. The id is read from the store's last address
            // row.
            server.store.call("address/add_address", obj("address", obj("id", 0, "userId", uid, "name", name,
                    "mobile", "1380000000" + uid, "province", "浙江省", "city", "杭州市", "area", "西湖区",
                    "detail", "文三路" + uid + "号").toJSONString()));
            return server.store.addresses.getJSONObject(server.store.addresses.size() - 1).getIntValue("id");
        }
    }

    private static List<JSONObject> addressesOf(int uid) {
        // Only addresses leave out rows whose deleted flag is set; orders and carts are not
        // filtered.
        return of(server.store.addresses, "userId", uid, a -> !a.getBooleanValue("deleted"));
    }

    private static List<JSONObject> ordersOf(int uid) {
        return of(server.store.orders, "user_id", uid, o -> true);
    }

    private static List<Integer> goodsIds(int uid) {
        synchronized (server.store) {
            return of(server.store.carts, "userId", uid, c -> true).stream().map(c -> c.getIntValue("goodsId"))
                    .collect(java.util.stream.Collectors.toList());
        }
    }

    private static List<JSONObject> of(JSONArray rows, String key, int uid, java.util.function.Predicate<JSONObject> also) {
        // Filters under the store lock into a new list that holds the same JSONObject instances as
        // the store.
        synchronized (server.store) {
            return rows.stream().map(o -> (JSONObject) o).filter(o -> o.getIntValue(key) == uid && also.test(o))
                    .collect(java.util.stream.Collectors.toList());
        }
    }
}
