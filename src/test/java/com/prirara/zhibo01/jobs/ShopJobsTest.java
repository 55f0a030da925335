/*
 * Robolectric tests that start the app and drive the shop tab, a category page, goods search and
 * the goods detail screen against a stub server. The server is fetched once before any test, and
 * `cartNum` reads its store directly. The helpers build on one another: `shopTab` waits until
 * every shop list has data, `row` lays out a row before returning it, `changed` reports a list's
 * full refresh, and `scrollToEnd` triggers paging. Each test polls with `StubEnv.idleUntil` until
 * replies arrive, then checks texts, row counts, toasts, popups and the intents that were started.
 */
package com.prirara.zhibo01.jobs;

import static com.prirara.zhibo01.StubEnv.nextStartedIntent;
import static com.prirara.zhibo01.StubEnv.openNextScreen;
import static com.prirara.zhibo01.StubEnv.runRefreshListener;
import static com.prirara.zhibo01.StubEnv.showTab;
import static com.prirara.zhibo01.StubEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prirara.zhibo01.MainActivity;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.StubEnv;
import com.prirara.zhibo01.adapter.CommodityAdapter;
import com.prirara.zhibo01.adapter.CommodityAdapter3;
import com.prirara.zhibo01.adapter.GoodsTypeDetailsAdapter;
import com.prirara.zhibo01.bean.GoodsDomain;
import com.prirara.zhibo01.bean.GoodsDetailDomain;
import com.prirara.zhibo01.commodity.CommodityDetailActivity;
import com.prirara.zhibo01.commodity.ConfirmOrderActivity;
import com.prirara.zhibo01.commodity.TypeDetailsActivity;
import com.prirara.zhibo01.mine.LoginActivity;
import com.prirara.zhibo01.search.SearchGoodsActivity;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StubServer;

/** Issue 11: the shop tab, a category, goods search and goods detail, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Shared by all tests; `cartNum` and `server.store.user` read its data directly.
     */
    private static StubServer server;

    /**
     * Runs once before any test, so every helper that touches `server.store` can rely on it being
     * set.
     */
    @BeforeClass
    public static void startServer() {
        server = StubEnv.server();
    }

    /** Starts the app and opens the shop tab; returns the tab's view once all its lists are in. */
    static View shopTab(MainActivity main) {
        // Tab index 2 is the shop tab; its fragment view holds every list the tests inspect.
        View shop = showTab(main, 2).getView();
        // `count` yields 0 while an adapter is still null, so this condition can be polled safely
        // before any reply arrives; 7 rows is the first page of `goods_rv1`.
        StubEnv.idleUntil(() -> count(shop, R.id.goods_rv1) == 7 && count(shop, R.id.goods_rv2) > 0
                && count(shop, R.id.goods_rv3) > 0 && count(shop, R.id.type_rv) > 0
                && ((Banner) shop.findViewById(R.id.banner)).getAdapter() != null);
        return shop;
    }

    static int count(View root, int id) {
        RecyclerView.Adapter<?> a = ((RecyclerView) root.findViewById(id)).getAdapter();
        // A list with no adapter yet counts as empty rather than throwing.
        return a == null ? 0 : a.getItemCount();
    }

    /** The row at position of the RecyclerView id, laid out. */
    static View row(View root, int id, int position) {
        RecyclerView rv = root.findViewById(id);
        // Scrolling first makes the RecyclerView create a holder for that position; without the
        // 100 ms idle the layout has not run, and `findViewHolderForAdapterPosition` returns null,
        // which would throw here.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Set once the adapter of the RecyclerView id reports a change (a reply has been shown). */
    static AtomicBoolean changed(View root, int id) {
        // Only `onChanged` is overridden, so the flag is set by a whole-list change notification,
        // not by item-range inserts or removals.
        AtomicBoolean changed = new AtomicBoolean();
        ((RecyclerView) root.findViewById(id)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed.set(true);
            }
        });
        return changed;
    }

    static void scrollToEnd(View shop) {
        // Pending layout is flushed first so the scroll view has its full height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View sv = shop.findViewById(R.id.scrollView);
        // Going to the top before jumping to 1 << 20 (1,048,576 px, clamped to the bottom) makes
        // sure the position really changes and a scroll-change event fires even when the view
        // already sits at the end.
        sv.scrollTo(0, 0);
        sv.scrollTo(0, 1 << 20);
    }

    /** How many of goods gid the user uid has in the cart on the server. */
    static int cartNum(int uid, int gid) {
        // The store's monitor is also what the category test holds to stall a server reply, so
        // reading carts under it keeps this read consistent with the server's writes.
        synchronized (server.store) {
            for (Object o : server.store.carts) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("userId") == uid && c.getIntValue("goodsId") == gid) {
                    // The first cart line for this user and goods wins; with no line the method
                    // returns 0.
                    return c.getIntValue("num");
                }
            }
            return 0;
        }
    }

    static PopupWindow popup() {
        // Whichever popup the app showed most recently; null until one has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void shopTabShowsItsListsPagesRefreshesAndOpensGoods() {
        // `setup()` takes the activity through create, start and resume, which starts the shop
        // tab's requests.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View shop = shopTab(main);
        // 3 banner pages, 5 categories, 5 and 4 goods in the sale-type lists.
        assertEquals(3, ((Banner) shop.findViewById(R.id.banner)).getAdapter().getCount());
        assertEquals(5, count(shop, R.id.type_rv));
        assertEquals("女装", text(row(shop, R.id.type_rv, 0), R.id.text));
        assertEquals(5, count(shop, R.id.goods_rv2)); // sale_type 1
        assertEquals(4, count(shop, R.id.goods_rv3)); // sale_type 2
        assertEquals("碎花连衣裙", text(row(shop, R.id.goods_rv1, 0), R.id.name));
        // The price is shown with a ￥ prefix and one decimal place.
        assertEquals("￥129.0", text(row(shop, R.id.goods_rv1, 0), R.id.price));
        // the end reached twice before the reply: the next page comes once
        scrollToEnd(shop);
        // The second scroll comes before the first page reply; had it asked again, the list would
        // go past 13.
        scrollToEnd(shop);
        // 7 rows grow to 13, then to 15: pages of 6 and then 2 more rows.
        StubEnv.idleUntil(() -> count(shop, R.id.goods_rv1) == 13);
        assertEquals(13, count(shop, R.id.goods_rv1));
        scrollToEnd(shop);
        StubEnv.idleUntil(() -> count(shop, R.id.goods_rv1) == 15);
        // Registered only after the 15-row state, so only the final, empty page's reply can set
        // the flag.
        AtomicBoolean end = changed(shop, R.id.goods_rv1);
        scrollToEnd(shop);
        StubEnv.idleUntil(end::get);
        // The last row (position 14 of 15) carries the tips text, which now reads as the end of
        // the list.
        assertEquals("到底了...", text(row(shop, R.id.goods_rv1, 14), R.id.tips));

        // two pulls, the second before the first one's replies have come: each list once
        runRefreshListener(shop.findViewById(R.id.refreshLayout));
        // Called straight after the first refresh, before any reply has been handled.
        runRefreshListener(shop.findViewById(R.id.refreshLayout));
        // A refresh clears the lists at once; `goods_rv1` keeps a single row while `goods_rv2`
        // drops to none.
        assertEquals(1, count(shop, R.id.goods_rv1));
        assertEquals(0, count(shop, R.id.goods_rv2));
        StubEnv.idleUntil(() -> count(shop, R.id.goods_rv1) == 7 && count(shop, R.id.goods_rv2) == 5);
        // The extra 300 ms gives a duplicate reply time to land, so the counts below prove each
        // list was filled once.
        StubEnv.idleFor(300);
        assertEquals(7, count(shop, R.id.goods_rv1));
        assertEquals(5, count(shop, R.id.goods_rv2)); // emptied first, not appended to
        assertEquals(4, count(shop, R.id.goods_rv3));

        // Row 1 of the first list and row 0 of the third list both open goods id 2.
        row(shop, R.id.goods_rv1, 1).performClick();
        assertEquals(2, nextStartedIntent(main, CommodityDetailActivity.class).getIntExtra("id", 0));
        row(shop, R.id.goods_rv3, 0).performClick();
        assertEquals(2, nextStartedIntent(main, CommodityDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aGoodsRowReusedForGoodsWithFewerTagsHidesTheRest() {
        // A bare activity only hosts the inflated rows; no server call is involved.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The first goods has four comma-separated tags and the second has one, so binding the
        // second into the same holder must clear tags 2 to 4.
        List<GoodsDomain> goods = JSON.parseArray("[{\"tags\":\"a,b,c,d\"},{\"tags\":\"e\"}]", GoodsDomain.class);
        for (RecyclerView.Adapter list : new RecyclerView.Adapter[]{new CommodityAdapter(host, goods),
                new CommodityAdapter3(host, goods), new GoodsTypeDetailsAdapter(host, goods)}) {
            // One holder per adapter, bound twice in a row, models a RecyclerView reusing a row.
            RecyclerView.ViewHolder row = list.createViewHolder(new RecyclerView(host), 0);
            list.bindViewHolder(row, 0);
            list.bindViewHolder(row, 1);
            assertEquals("e", text(row.itemView, R.id.tag1));
            assertEquals(View.GONE, row.itemView.findViewById(R.id.tag2).getVisibility());
            assertEquals(View.GONE, row.itemView.findViewById(R.id.tag4).getVisibility());
        }
    }

    @Test
    public void categoryListsItsGoodsPagesRefreshesAndGoesBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View shop = shopTab(main);
        // Category row 1 is "男装".
        row(shop, R.id.type_rv, 1).performClick();
        TypeDetailsActivity type;
        synchronized (server.store) { // the first page's reply waits while a scroll comes to rest
            // While this thread holds the store lock the server's first-page reply is stalled, so
            // the scroll starts and stops before any rows exist.
            type = openNextScreen(main, TypeDetailsActivity.class);
            ((RecyclerView) type.findViewById(R.id.rv)).smoothScrollBy(0, 50);
            ((RecyclerView) type.findViewById(R.id.rv)).stopScroll();
        }
        View root = type.getWindow().getDecorView();
        assertEquals("男装", text(root, R.id.title));
        // 4 rows in all, the last being the tips row.
        StubEnv.idleUntil(() -> count(root, R.id.rv) == 4);
        // Idling a further 300 ms shows that the scroll made during the stalled reply brought no
        // second page.
        StubEnv.idleFor(300);
        assertEquals(4, count(root, R.id.rv));
        assertEquals("纯棉衬衫", text(row(root, R.id.rv, 0), R.id.name));
        assertEquals("宁波", text(row(root, R.id.rv, 0), R.id.address));
        assertEquals("上滑加载更多...", text(row(root, R.id.rv, 3), R.id.tips));
        // a scroll that comes to rest asks for the next page: here there is none
        AtomicBoolean end = changed(root, R.id.rv);
        ((RecyclerView) root.findViewById(R.id.rv)).smoothScrollBy(0, 50);
        // The empty next-page reply only changes the footer; the count stays 4.
        StubEnv.idleUntil(end::get);
        assertEquals("到底了...", text(row(root, R.id.rv, 3), R.id.tips));
        assertEquals(4, count(root, R.id.rv));

        runRefreshListener(root.findViewById(R.id.refreshLayout));
        // As on the shop tab, a refresh clears the list down to the tips row before the reply
        // comes.
        assertEquals(1, count(root, R.id.rv));
        StubEnv.idleUntil(() -> count(root, R.id.rv) == 4);
        assertEquals("休闲夹克", text(row(root, R.id.rv, 1), R.id.name));
        row(root, R.id.rv, 1).performClick();
        // Row 1 of this category is goods id 5.
        assertEquals(5, nextStartedIntent(type, CommodityDetailActivity.class).getIntExtra("id", 0));
        root.findViewById(R.id.left).performClick();
        // The back button finishes the category screen.
        assertTrue(type.isFinishing());
    }

    @Test
    public void searchListsMatchingGoodsOrSaysNoneFound() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shopTab(main).findViewById(R.id.search).performClick();
        SearchGoodsActivity search = openNextScreen(main, SearchGoodsActivity.class);
        View root = search.getWindow().getDecorView();
        SearchView box = root.findViewById(R.id.search_view);
        // Passing true submits the query, which starts the search.
        box.setQuery("耳机", true);
        // The status text shows at once, before any reply.
        assertEquals("搜索中", text(root, R.id.search_ing));
        StubEnv.idleUntil(() -> count(root, R.id.search_goods) == 1);
        // On a match the result list shows and the status text is hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.id.search_goods).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.search_ing).getVisibility());
        assertEquals("蓝牙耳机", text(row(root, R.id.search_goods, 0), R.id.name));
        row(root, R.id.search_goods, 0).performClick();
        // The only match is goods id 7.
        assertEquals(7, nextStartedIntent(search, CommodityDetailActivity.class).getIntExtra("id", 0));

        box.setQuery("没有这种东西", true);
        // A query with no match empties the list, hides it and shows the not-found message.
        StubEnv.idleUntil(() -> count(root, R.id.search_goods) == 0);
        assertEquals("没有找到您要的商品", text(root, R.id.search_ing));
        assertEquals(View.VISIBLE, root.findViewById(R.id.search_ing).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.search_goods).getVisibility());
    }

    @Test
    public void detailShowsTheGoodsItsPopupsAddsToCartAndBuys() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first goods on the shop tab is "碎花连衣裙"; `cartNum` below counts it as goods id 1.
        row(shopTab(main), R.id.goods_rv1, 0).performClick();
        CommodityDetailActivity detail = openNextScreen(main, CommodityDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        // The name stays empty until the detail reply is shown.
        StubEnv.idleUntil(() -> !text(root, R.id.name).isEmpty());
        assertEquals(2, ((Banner) root.findViewById(R.id.banner)).getAdapter().getCount());
        assertEquals("￥129.0", text(root, R.id.price));
        assertEquals("￥129.0", text(root, R.id.price2));
        TextView price2 = root.findViewById(R.id.price2);
        // The second price is drawn struck through, as the original price.
        assertTrue((price2.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("碎花连衣裙", text(root, R.id.name));
        assertEquals("雪纺面料 清爽透气", text(root, R.id.content));
        assertEquals("杭州", text(root, R.id.address));
        assertEquals("库存:80", text(root, R.id.kucun));
        assertEquals("七天退换", text(root, R.id.tag3));
        assertEquals(View.GONE, root.findViewById(R.id.tag4).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.bottom_detail3).getVisibility());

        root.findViewById(R.id.guige).performClick();
        StubEnv.idleUntil(() -> popup() != null && popup().isShowing());
        View pop = popup().getContentView();
        // The spec popup lists the goods' colours and sizes as two lists.
        assertEquals(2, count(pop, R.id.yanse)); // 红, 蓝
        assertEquals(3, count(pop, R.id.chima)); // S, M, L
        assertEquals("蓝", text(row(pop, R.id.yanse, 1), R.id.text));
        // The quantity starts at 1.
        assertEquals("1", text(pop, R.id.number));
        popup().dismiss();

        root.findViewById(R.id.canshu).performClick();
        PopupWindow canshu = popup();
        assertTrue(canshu.isShowing());
        canshu.getContentView().findViewById(R.id.image).performClick();
        // The image in the parameters popup closes it.
        assertFalse(canshu.isShowing());

        root.findViewById(R.id.add_cart).performClick();
        // With no login stored, adding to the cart opens the login screen instead.
        nextStartedIntent(detail, LoginActivity.class);
        JSONObject user = server.store.user("13800000005");
        // The count from before is captured, so the later check holds whatever earlier tests left
        // in the cart.
        int before = cartNum(user.getIntValue("id"), 1);
        SharedPreferencesHelper.put("isLogin", true);
        // Login state lives in shared preferences, with the user id stored as a string.
        SharedPreferencesHelper.put("user_id", user.getString("id"));
        root.findViewById(R.id.add_cart).performClick();
        PopupWindow add = popup();
        View p = add.getContentView();
        p.findViewById(R.id.reduce).performClick();
        // At quantity 1, reduce toasts and leaves the number unchanged.
        assertEquals("不可减少", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(p, R.id.number));
        p.findViewById(R.id.increase).performClick();
        p.findViewById(R.id.increase).performClick();
        // 1 + 2 increases = 3.
        assertEquals("3", text(p, R.id.number));
        p.findViewById(R.id.add_cart).performClick();
        assertFalse(add.isShowing());
        StubEnv.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The server's cart line for this goods grew by exactly the chosen quantity.
        assertEquals(before + 3, cartNum(user.getIntValue("id"), 1));

        root.findViewById(R.id.buy).performClick();
        // The detail passes the loaded goods to order confirmation as a serializable extra.
        GoodsDetailDomain goods = (GoodsDetailDomain) nextStartedIntent(detail, ConfirmOrderActivity.class)
                .getSerializableExtra("goods");
        assertEquals("碎花连衣裙", goods.getTitle());
    }

    @Test
    public void detailFailuresShowAndTheSpecPopupBuysWhileStayingOpen() {
        // a goods the server lacks: the failure is toasted and the buttons stay dead
        CommodityDetailActivity missing = Robolectric.buildActivity(CommodityDetailActivity.class,
                new Intent().putExtra("id", 999)).setup().get();
        // Goods id 999 has no data, so the detail request fails with 404 and the failure is
        // toasted.
        StubEnv.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("服务器错误:404", ShadowToast.getTextOfLatestToast());
        missing.findViewById(R.id.add_cart).performClick();
        missing.findViewById(R.id.canshu).performClick();
        // Neither button acts without loaded goods: no screen is started and no popup is shown.
        assertNull(shadowOf(missing).getNextStartedActivity());
        assertNull(popup());

        // a user the server doesn't know: the spec popup's add says it failed
        SharedPreferencesHelper.put("isLogin", true);
        // A logged-in user id that the server does not know.
        SharedPreferencesHelper.put("user_id", "999");
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class,
                new Intent().putExtra("id", 7)).setup().get();
        View root = detail.getWindow().getDecorView();
        StubEnv.idleUntil(() -> !text(root, R.id.name).isEmpty());
        root.findViewById(R.id.guige).performClick();
        StubEnv.idleUntil(() -> popup() != null);
        PopupWindow guige = popup();
        View pop = guige.getContentView();
        assertEquals(2, count(pop, R.id.yanse)); // 白, 黑
        assertEquals(0, count(pop, R.id.chima));
        row(pop, R.id.yanse, 1).performClick();
        int orange = detail.getColor(R.color.orange);
        // The tapped colour turns orange and the other one does not.
        assertEquals(orange, ((TextView) row(pop, R.id.yanse, 1).findViewById(R.id.text)).getCurrentTextColor());
        assertFalse(orange == ((TextView) row(pop, R.id.yanse, 0).findViewById(R.id.text)).getCurrentTextColor());
        pop.findViewById(R.id.reduce).performClick();
        assertEquals("不可减少", ShadowToast.getTextOfLatestToast());
        pop.findViewById(R.id.buy).performClick();
        GoodsDetailDomain goods = (GoodsDetailDomain) nextStartedIntent(detail, ConfirmOrderActivity.class).getSerializableExtra("goods");
        assertEquals("蓝牙耳机", goods.getTitle());
        // Buying from the spec popup opens order confirmation but leaves the popup showing.
        assertTrue(guige.isShowing());
        pop.findViewById(R.id.add_cart).performClick();
        // Adding to the cart from the popup closes it before the reply comes.
        assertFalse(guige.isShowing());
        StubEnv.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("添加失败"));
        // The server's 404 for the unknown user is appended to the failure prefix.
        assertEquals("添加失败：服务器错误:404", ShadowToast.getTextOfLatestToast());
    }
}
