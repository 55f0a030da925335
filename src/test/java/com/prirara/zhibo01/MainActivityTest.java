package com.prirara.zhibo01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import devlight.io.library.ntb.NavigationTabBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The app starts with its six tabs; each tab shows its fragment alone; two back presses leave. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() {
        StubEnv.server();
    }

    @Test
    public void tabsSwitchFragmentsAndTwoBackPressesFinish() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationTabBar bar = activity.findViewById(R.id.ntb_horizontal);
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(6, fragments.size());
        assertTrue(fragments.get(0).isVisible());
        // the order of the tabs is the order in which the fragments were added
        for (int tab = 5; tab >= 0; tab--) {
            bar.getChildAt(tab).performClick();
            activity.getSupportFragmentManager().executePendingTransactions();
            for (int i = 0; i < 6; i++) {
                // The fragment at index i must be unhidden exactly when i is the tapped tab. For
                // example, after tapping tab 2, fragments 0, 1, 3, 4 and 5 are hidden.
                assertEquals("tab " + tab + ", fragment " + i, i == tab, !fragments.get(i).isHidden());
            }
        }
        // each fragment's view made again while the fragment lives on, as back from the back stack;
        // the forum's list starts again from its first page
        RecyclerView before = fragments.get(3).getView().findViewById(R.id.news_rl);
        // Waiting for the first load to finish (11 items) before detaching means any later growth
        // can only come from the reload.
        StubEnv.idleUntil(() -> before.getAdapter().getItemCount() == 11);
        for (Fragment fragment : fragments) {
            activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        }
        RecyclerView posts = fragments.get(3).getView().findViewById(R.id.news_rl);
        StubEnv.idleUntil(() -> posts.getAdapter().getItemCount() > 1);
        // The extra 300 ms gives a duplicate or second-page load time to land. The count must
        // still be 11, not 22.
        StubEnv.idleFor(300);
        assertEquals(11, posts.getAdapter().getItemCount());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows the toast and leaves the activity running.
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedScreenHoldsOneSetOfTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // After recreate there are still 6 fragments, not 12, and only the first one is visible.
        assertEquals(6, fragments.size());
        assertTrue(fragments.get(0).isVisible());
        assertEquals(1, fragments.stream().filter(Fragment::isVisible).count());
    }
}
