package com.prirara.zhibo01.jobs;

import static com.prirara.zhibo01.StubEnv.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prirara.zhibo01.MainActivity;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.StubEnv;
import com.prirara.zhibo01.luntan.LunTanDetailsActivity;
import com.prirara.zhibo01.luntan.LunTanTitleActivity;
import com.prirara.zhibo01.luntan.LunTanTypeActivity;
import com.prirara.zhibo01.view.CustomScrollView;

import devlight.io.library.ntb.NavigationTabBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        View tab = openTab(main, 3);
        RecyclerView types = tab.findViewById(R.id.type_rv), posts = tab.findViewById(R.id.news_rl);
        assertEquals(4, ((GridLayoutManager) types.getLayoutManager()).getSpanCount());
        assertEquals("闲聊 晒单 求助 活动", texts(types, R.id.text));
        assertTrue(texts(posts, R.id.title).startsWith("周末去哪玩 今天天气好 推荐部电影"));
        ViewPager banner = tab.findViewById(R.id.banner);
        assertEquals(3, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertEquals("点击了第1张图片", ShadowToast.getTextOfLatestToast());
        // the scroll reaches the end: the next 10 from offset 10 (2 left), then an empty page
        CustomScrollView scroll = tab.findViewById(R.id.scrollView);
        scrollToEnd(scroll);
        idleUntil(() -> posts.getAdapter().getItemCount() == 13);
        assertEquals("正在加载更多...", footer(posts));
        scrollToEnd(scroll);
        idleUntil(() -> "到底了...".equals(footer(posts)));
        assertEquals(13, posts.getAdapter().getItemCount());
        // pull to refresh: the first page again, alone
        scroll.scrollTo(0, 0);
        drag(scroll, 800);
        idleUntil(() -> posts.getAdapter().getItemCount() == 11);
        assertEquals("正在加载更多...", footer(posts));

        // a category: its posts, back
        types.getChildAt(1).performClick();
        Activity type = open(main, LunTanTypeActivity.class);
        RecyclerView typeRows = type.findViewById(R.id.rv);
        idleUntil(() -> typeRows.getAdapter().getItemCount() == 4);
        assertEquals("晒单", ((TextView) type.findViewById(R.id.title)).getText());
        assertEquals("晒新耳机 晒连衣裙 晒坚果", texts(typeRows, R.id.title));
        type.findViewById(R.id.left).performClick();
        assertTrue(type.isFinishing());

        // a post: its titles and times; a title: its texts and pictures
        idleUntil(() -> posts.getChildCount() > 0);
        posts.getChildAt(0).performClick();
        Activity title = open(main, LunTanTitleActivity.class);
        assertEquals("周末去哪玩", ((TextView) title.findViewById(R.id.title)).getText());
        RecyclerView titles = title.findViewById(R.id.titles_rl);
        idleUntil(() -> titles.getChildCount() == 1);
        assertEquals("去哪玩", texts(titles, R.id.tv1));
        assertEquals("2019-11-01 10:00:00", texts(titles, R.id.tv2));
        titles.getChildAt(0).performClick();
        Activity details = open(title, LunTanDetailsActivity.class);
        TextView content2 = details.findViewById(R.id.content2);
        idleUntil(() -> content2.length() > 0);
        assertEquals("周末", ((TextView) details.findViewById(R.id.title)).getText());
        assertEquals("去哪玩", ((TextView) details.findViewById(R.id.biaoti)).getText());
        assertEquals("想去近郊走走", ((TextView) details.findViewById(R.id.content)).getText());
        assertEquals("有推荐吗", content2.getText());
        ImageView image = details.findViewById(R.id.image), image2 = details.findViewById(R.id.image2);
        idleUntil(() -> image.getDrawable() != null && image2.getDrawable() != null);
        assertNotNull(image.getDrawable());
        assertNotNull(image2.getDrawable());
        details.findViewById(R.id.left).performClick();
        title.findViewById(R.id.left).performClick();
        assertTrue(details.isFinishing() && title.isFinishing());
    }

    /** Taps the tab and waits for its categories and first page; returns the tab's view. */
    private static View openTab(MainActivity main, int index) {
        ((NavigationTabBar) main.findViewById(R.id.ntb_horizontal)).getChildAt(index).performClick();
        View tab = main.getSupportFragmentManager().getFragments().get(index).getView();
        RecyclerView types = tab.findViewById(R.id.type_rv), posts = tab.findViewById(R.id.news_rl);
        idleUntil(() -> types.getChildCount() > 0 && posts.getAdapter().getItemCount() > 1 && posts.getChildCount() > 1);
        return tab;
    }

    /** Builds the screen that the last tap on from started. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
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
        idleUntil(() -> scroll.getChildAt(0).getHeight() > scroll.getHeight() + scroll.getScrollY());
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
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
