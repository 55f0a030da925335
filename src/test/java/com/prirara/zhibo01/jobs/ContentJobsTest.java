package com.prirara.zhibo01.jobs;

import static com.prirara.zhibo01.StubEnv.idleFor;
import static com.prirara.zhibo01.StubEnv.idleUntil;
import static com.prirara.zhibo01.StubEnv.openNextScreen;
import static com.prirara.zhibo01.StubEnv.runRefreshListener;
import static com.prirara.zhibo01.StubEnv.showTab;
import static com.prirara.zhibo01.StubEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.prirara.zhibo01.MainActivity;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.StubEnv;
import com.prirara.zhibo01.luntan.LunTanDetailsActivity;
import com.prirara.zhibo01.luntan.LunTanTitleActivity;
import com.prirara.zhibo01.luntan.LunTanTitleBean;
import com.prirara.zhibo01.luntan.LunTanTypeActivity;
import com.prirara.zhibo01.news.NewsDetailsActivity;
import com.prirara.zhibo01.news.NewsTitleActivity;
import com.prirara.zhibo01.news.NewsTitleBean;
import com.prirara.zhibo01.news.NewsTypeActivity;
import com.prirara.zhibo01.news.NewsTypeBean;
import com.prirara.zhibo01.view.CustomScrollView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Issue 13: the forum (论坛) and news (书城) tabs and the screens they open, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    @BeforeClass
    public static void server() {
        StubEnv.server();
    }

    @Test
    public void forumJob() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = browseTab(main, 3, "闲聊 晒单 求助 活动", "周末去哪玩 今天天气好 推荐部电影");
        RecyclerView types = tab.findViewById(R.id.type_rv), posts = tab.findViewById(R.id.news_rl);
        // a category: its posts, back
        types.getChildAt(1).performClick();
        Activity type = openNextScreen(main, LunTanTypeActivity.class);
        RecyclerView typeRows = type.findViewById(R.id.rv);
        idleUntil(() -> typeRows.getAdapter().getItemCount() == 4);
        assertEquals("晒单", text(type, R.id.title));
        assertEquals("晒新耳机 晒连衣裙 晒坚果", texts(typeRows, R.id.title));
        type.findViewById(R.id.left).performClick();
        assertTrue(type.isFinishing());

        // a post: its titles and times; a title: its texts and pictures
        posts.getChildAt(0).performClick();
        Activity title = openNextScreen(main, LunTanTitleActivity.class);
        assertEquals("周末去哪玩", text(title, R.id.title));
        RecyclerView titles = title.findViewById(R.id.titles_rl);
        idleUntil(() -> titles.getChildCount() == 1);
        assertEquals("去哪玩", texts(titles, R.id.tv1));
        assertEquals("2019-11-01 10:00:00", texts(titles, R.id.tv2));
        titles.getChildAt(0).performClick();
        Activity details = openNextScreen(title, LunTanDetailsActivity.class);
        ImageView image = details.findViewById(R.id.image), image2 = details.findViewById(R.id.image2);
        idleUntil(() -> image.getDrawable() != null && image2.getDrawable() != null);
        assertEquals("周末|去哪玩|想去近郊走走|有推荐吗", text(details, R.id.title) + "|" + text(details, R.id.biaoti)
                + "|" + text(details, R.id.content) + "|" + text(details, R.id.content2));
        assertNotNull(image.getDrawable());
        assertNotNull(image2.getDrawable());
        details.findViewById(R.id.left).performClick();
        title.findViewById(R.id.left).performClick();
        assertTrue(details.isFinishing() && title.isFinishing());
    }

    @Test
    public void newsJob() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = browseTab(main, 4, "科技 财经 文化 生活", "手机新品发布 五G基站过万 智能家居走红");
        RecyclerView types = tab.findViewById(R.id.type_rv), posts = tab.findViewById(R.id.news_rl);
        types.getChildAt(2).performClick();
        Activity type = openNextScreen(main, NewsTypeActivity.class);
        RecyclerView typeRows = type.findViewById(R.id.rv);
        idleUntil(() -> typeRows.getAdapter().getItemCount() == 4);
        assertEquals("文化", text(type, R.id.title));
        assertEquals("非遗进校园 博物馆夜场 新书推荐", texts(typeRows, R.id.title));
        type.findViewById(R.id.left).performClick();
        assertTrue(type.isFinishing());

        posts.getChildAt(0).performClick();
        Activity title = openNextScreen(main, NewsTitleActivity.class);
        assertEquals("手机新品发布", text(title, R.id.title));
        RecyclerView titles = title.findViewById(R.id.titles_rl);
        idleUntil(() -> titles.getChildCount() == 2);
        assertEquals("发布会 评测", texts(titles, R.id.tv1));
        assertEquals("要点回顾 上手体验", texts(titles, R.id.tv2));
        titles.getChildAt(1).performClick();
        Activity details = openNextScreen(title, NewsDetailsActivity.class);
        idleUntil(() -> text(details, R.id.content).length() > 0);
        assertEquals("评测", text(details, R.id.title));
        assertEquals("握持手感好，拍照清晰。\n\n\n\n", text(details, R.id.content));
        details.findViewById(R.id.left).performClick();
        title.findViewById(R.id.left).performClick();
        assertTrue(details.isFinishing() && title.isFinishing());
    }

    /** Scrolling that stops asks for the next page; the end and an empty category differ; a pull reloads from 0. */
    @Test
    public void categoryScreensPageWhenScrollingStopsAndRefreshFromStart() {
        for (Class<? extends Activity> screen : Arrays.asList(LunTanTypeActivity.class, NewsTypeActivity.class)) {
            RecyclerView rows = category(screen, 1).findViewById(R.id.rv);
            // a second pull before the first one's page has come: the first page, once
            runRefreshListener((SwipeRefreshLayout) rows.getParent());
            runRefreshListener((SwipeRefreshLayout) rows.getParent());
            idleUntil(() -> rows.getAdapter().getItemCount() == 4 && rows.getChildCount() > 0);
            assertEquals("正在加载更多...", footer(rows));
            drag(rows, -300);
            idleUntil(() -> "到底了...".equals(footer(rows)));
            assertEquals("到底了...", footer(rows));
            assertEquals(4, rows.getAdapter().getItemCount());
            rows.scrollToPosition(0);
            idleUntil(() -> !rows.canScrollVertically(-1));
            pull(rows);
            idleUntil(() -> "正在加载更多...".equals(footer(rows)));
            assertEquals("正在加载更多...", footer(rows));
            assertEquals(screen.getSimpleName(), 4, rows.getAdapter().getItemCount());
            RecyclerView none = category(screen, 9).findViewById(R.id.rv);
            idleUntil(() -> "没有数据了...".equals(footer(none)));
            assertEquals("没有数据了...", footer(none));
            assertEquals(1, none.getAdapter().getItemCount());
        }
    }

    /** A failed request on a details screen shows the error as a toast (here: a title the server does not know). */
    @Test
    public void detailsOfAnUnknownTitleToastTheServerError() {
        NewsTitleBean news = new NewsTitleBean();
        news.setId(999);
        Robolectric.buildActivity(NewsDetailsActivity.class, new Intent().putExtra("NewsTitleBean", news).putExtra("title", "t")).setup();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("服务器错误:404", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        LunTanTitleBean forum = new LunTanTitleBean();
        forum.setId(999);
        Robolectric.buildActivity(LunTanDetailsActivity.class, new Intent().putExtra("LunTanTitleBean", forum).putExtra("title", "a@b")).setup();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("服务器错误:404", ShadowToast.getTextOfLatestToast());
    }

    private static Activity category(Class<? extends Activity> screen, int id) {
        NewsTypeBean type = new NewsTypeBean();
        type.setId(id);
        type.setName("c" + id);
        return Robolectric.buildActivity(screen, new Intent().putExtra("type", type)).setup().get();
    }

    /**
     * Taps the tab and checks what the forum and news tabs share: banner, categories four to a row, pages of
     * 10 from an item offset while the scroll reaches the end, and a pull to refresh. Returns the tab's view.
     */
    private static View browseTab(MainActivity main, int index, String categories, String firstPosts) {
        View tab = showTab(main, index).getView();
        RecyclerView types = tab.findViewById(R.id.type_rv), posts = tab.findViewById(R.id.news_rl);
        // every row of the page is laid out in the scroll view, not only those that fit on the screen
        idleUntil(() -> types.getChildCount() == 4 && posts.getChildCount() == 11);
        assertEquals(11, posts.getChildCount());
        assertEquals(4, ((GridLayoutManager) types.getLayoutManager()).getSpanCount());
        assertEquals(categories, texts(types, R.id.text));
        assertTrue(texts(posts, R.id.title).startsWith(firstPosts));
        ViewPager banner = tab.findViewById(R.id.banner);
        assertEquals(3, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertEquals("点击了第1张图片", ShadowToast.getTextOfLatestToast());
        // the scroll reaches the end twice before the reply: the next 10 from offset 10 (2 of 12 left),
        // once; then an empty page
        CustomScrollView scroll = tab.findViewById(R.id.scrollView);
        scrollToEnd(scroll);
        scroll.scrollBy(0, -1);
        scrollToEnd(scroll);
        idleUntil(() -> posts.getChildCount() == 13);
        assertEquals(13, posts.getChildCount());
        assertEquals("正在加载更多...", footer(posts));
        scrollToEnd(scroll);
        idleUntil(() -> "到底了...".equals(footer(posts)));
        assertEquals("到底了...", footer(posts));
        assertEquals(13, posts.getAdapter().getItemCount());
        // pull to refresh: the first page again, alone
        scroll.scrollTo(0, 0);
        pull(scroll);
        idleUntil(() -> posts.getChildCount() == 11);
        assertEquals(11, posts.getAdapter().getItemCount());
        assertEquals("正在加载更多...", footer(posts));
        return tab;
    }

    /** The texts of view id in every row of the list as its adapter binds them, space-separated. */
    private static String texts(RecyclerView list, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView text = row.itemView.findViewById(id);
            if (text != null) {
                out.append(out.length() > 0 ? " " : "").append(text.getText());
            }
        }
        return out.toString();
    }

    private static String footer(RecyclerView list) {
        return texts(list, R.id.tips);
    }

    private static void scrollToEnd(CustomScrollView scroll) {
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
    }

    /**
     * A pull to refresh: the finger drag starts the spinner; the refresh itself starts when the spinner's
     * animation (200 ms) ends, which Robolectric never draws, so its listener is called here after that time.
     */
    private static void pull(View v) {
        drag(v, 800);
        SwipeRefreshLayout layout = (SwipeRefreshLayout) v.getParent();
        assertTrue(layout.isRefreshing());
        idleFor(300);
        runRefreshListener(layout);
    }

    /** A finger drag from the middle of v by dy pixels (down when positive). */
    private static void drag(View v, float dy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
