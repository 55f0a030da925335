/*
 * Tests the shop screen when a plain FragmentActivity hosts it, against the stub server from
 * StubEnv. The test follows one path through the screen: it checks the tab titles and the search
 * button, the home page's banner, list and category link, then the second tab's three lists and a
 * row that opens a product's detail screen. page() lets each step reach a pager page's view by its
 * fragment class, after the main looper has run.
 */
package com.prirara.zhibo01.jobs;

import static com.prirara.zhibo01.StubEnv.nextStartedIntent;
import static com.prirara.zhibo01.StubEnv.openNextScreen;
import static com.prirara.zhibo01.StubEnv.text;
import static com.prirara.zhibo01.jobs.ShopJobsTest.count;
import static com.prirara.zhibo01.jobs.ShopJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.StubEnv;
import com.prirara.zhibo01.commodity.CommodityDetailActivity;
import com.prirara.zhibo01.commodity.TypeDetailsActivity;
import com.prirara.zhibo01.commodity.fragment.HomePageFragment;
import com.prirara.zhibo01.commodity.fragment.MenWearFragment;
import com.prirara.zhibo01.fragment.ShoppingFragment2;
import com.prirara.zhibo01.search.SearchGoodsActivity;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 15: the tabbed shop screen, hosted by an activity of the host's own. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingFragment2Test {

    @BeforeClass
    public static void server() {
        // This runs once for the class, before any test, because the pages' lists below are filled
        // from this server's answers.
        StubEnv.server();
    }

    /** The view of the pager's page of this type, once the pager has laid its pages out. */
    static View page(FragmentActivity host, Class<? extends Fragment> type) {
        // Idling first runs pending fragment transactions and layout. Without it, the pager's page
        // may not be attached yet and the search below would miss it.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // The fragment type's name goes into the failure, so a missing page is told apart from a
        // page with a missing view.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void hostedShopShowsTabsSearchesAndOpensCategoriesAndGoods() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShoppingFragment2 shop = new ShoppingFragment2();
        // commitNow, not commit, because getView() on the next line would still be null until a
        // queued transaction ran.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        TabLayout tabs = shop.getView().findViewById(R.id.tabs);
        assertEquals(6, tabs.getTabCount());
        assertEquals("首页", tabs.getTabAt(0).getText());
        assertEquals("食品", tabs.getTabAt(5).getText());
        shop.getView().findViewById(R.id.searchtv).performClick();
        nextStartedIntent(host, SearchGoodsActivity.class);

        View home = page(host, HomePageFragment.class);
        assertEquals(3, ((Banner) home.findViewById(R.id.banner)).getAdapter().getCount());
        // The list loads asynchronously. Counting at once would see at most the footer, so the
        // test waits for more than one row.
        StubEnv.idleUntil(() -> count(home, R.id.rv) > 1);
        assertEquals(3 * 14 + 1, count(home, R.id.rv)); // the server's list three times, and the footer
        home.findViewById(R.id.type2).performClick();
        TypeDetailsActivity type = openNextScreen(host, TypeDetailsActivity.class);
        assertEquals("数码", text(type.getWindow().getDecorView(), R.id.title));

        tabs.getTabAt(1).select();
        View men = page(host, MenWearFragment.class);
        // Only rv3 is waited on, so rv1 and rv2 are expected to be filled by the time rv3 is.
        StubEnv.idleUntil(() -> count(men, R.id.rv3) > 1);
        assertEquals(14, count(men, R.id.rv1));
        assertEquals(14, count(men, R.id.rv2));
        assertEquals(15, count(men, R.id.rv3));
        // row() with index 3 picks the fourth row of rv2, which is expected to open the detail of
        // the product asserted below.
        row(men, R.id.rv2, 3).performClick();
        CommodityDetailActivity detail = openNextScreen(host, CommodityDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        // The name is blank until the detail screen's own load finishes, so the test waits for
        // non-empty text.
        StubEnv.idleUntil(() -> !text(root, R.id.name).isEmpty());
        assertEquals("纯棉衬衫", text(root, R.id.name));
    }
}
