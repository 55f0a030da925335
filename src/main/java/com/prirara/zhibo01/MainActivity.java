/*
 * Hosts six fragments in one container and switches among them from a bottom NavigationTabBar,
 * keeping all six added and changing only their visibility. onCreate stores the instance in the
 * static mainActivity field and asks for every manifest permission through PermissionsManager. It
 * then runs initUI, which adds the fragments, shows the first one, builds the tab models and wires
 * tab selection to show/hide transactions. onRequestPermissionsResult hands results back to
 * PermissionsManager so its pending request can complete. Back presses are intercepted so that
 * leaving takes two presses within two seconds.
 */
package com.prirara.zhibo01;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.prirara.zhibo01.base.BaseActivity;
import com.prirara.zhibo01.fragment.HomeFragment;
import com.prirara.zhibo01.fragment.LiveBroadcastFragment;
import com.prirara.zhibo01.fragment.LunTanFragment;
import com.prirara.zhibo01.fragment.MineFragment;
import com.prirara.zhibo01.fragment.NewsFragment;
import com.prirara.zhibo01.fragment.ShoppingFragment;
import com.prirara.zhibo01.utils.ToastUtil;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private HomeFragment homeFragment;
    private NewsFragment newsFragment;
    private ShoppingFragment shoppingFragment;
    private LiveBroadcastFragment liveBroadcastFragment;
    private MineFragment mineFragment;
    private LunTanFragment lunTanFragment;
    private NavigationTabBar navigationTabBar;
    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press always shows the toast.
     */
    private long mExitTime;
    /**
     * Static handle set in onCreate; it points at the most recently created instance and nothing
     * here ever clears it.
     */
    public static MainActivity mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No fragments are restored: initUI adds all six afresh, also when the activity is recreated.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        mainActivity = this;
        // The grant and deny callbacks are empty, so nothing in this class waits on or reacts to
        // the permission outcome.
        requestAllPermission();
        initUI();
    }

    private void requestAllPermission() {
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionsManager needs these results forwarded to dispatch the outcome to the
        // PermissionsResultAction registered in requestAllPermission.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    private void initUI() {
        homeFragment = new HomeFragment();
        newsFragment = new NewsFragment();
        liveBroadcastFragment = new LiveBroadcastFragment();
        mineFragment = new MineFragment();
        shoppingFragment = new ShoppingFragment();
        lunTanFragment = new LunTanFragment();

        // All six fragments are added once into the same container. Later tab switches only hide
        // and show them, so each keeps its view and state between tab changes.
        // commitAllowingStateLoss lets the commit proceed even after state has been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.act_all_fragment_fl, homeFragment).add(R.id.act_all_fragment_fl, liveBroadcastFragment)
                .add(R.id.act_all_fragment_fl, shoppingFragment).add(R.id.act_all_fragment_fl, lunTanFragment).add(R.id.act_all_fragment_fl, newsFragment).add(R.id.act_all_fragment_fl, mineFragment)
                .commitAllowingStateLoss();
        // A second transaction sets the starting visibility: only homeFragment is shown, which
        // matches model index 0 set on the tab bar below.
        getSupportFragmentManager().beginTransaction().show(homeFragment).hide(liveBroadcastFragment).hide(shoppingFragment)
                .hide(newsFragment).hide(lunTanFragment).hide(mineFragment).commitAllowingStateLoss();

        navigationTabBar = findViewById(R.id.ntb_horizontal);

        // Titles and icons are paired by index and must keep the same length and order as the
        // switch cases in the listener; for example, index 3 is the lunTanFragment tab in both
        // places.
        String[] titles = {"主页", "直播", "购物", "论坛", "书城", "我的"};
        List<NavigationTabBar.Model> models = new ArrayList<>();
        int[] imgs = {R.drawable.icon_home, R.drawable.zhibo, R.drawable.shopping, R.drawable.luntan, R.drawable.news, R.drawable.icon_me};
        for (int i = 0; i < titles.length; i++) {
            // Each model gets the icon at the same index and a fully transparent color (alpha 0),
            // with the title added by the builder.
            models.add(
                    new NavigationTabBar.Model.Builder(
                            getResources().getDrawable(imgs[i]),
                            Color.parseColor("#00000000"))

                            .title(titles[i])
                            .build()
            );
            final View blockView = new View(MainActivity.this);
        }


        navigationTabBar.setModels(models);
        // Selects the first tab so the bar agrees with the fragment visibility set above.
        navigationTabBar.setModelIndex(0);
        navigationTabBar.setOnTabBarSelectedIndexListener(new NavigationTabBar.OnTabBarSelectedIndexListener() {
            @Override
            public void onStartTabSelected(NavigationTabBar.Model model, int index) {
                // Each case shows one fragment and hides the other five in a single transaction;
                // an index outside 0 to 5 changes nothing.
                switch (index) {
                    case 0:

                        getSupportFragmentManager().beginTransaction().show(homeFragment).hide(liveBroadcastFragment).hide(mineFragment).hide(newsFragment).hide(lunTanFragment).hide(shoppingFragment).commitAllowingStateLoss();

                        break;

                    case 1:
                        getSupportFragmentManager().beginTransaction().show(liveBroadcastFragment).hide(mineFragment).hide(homeFragment).hide(newsFragment).hide(lunTanFragment).hide(shoppingFragment).commitAllowingStateLoss();
                        break;
                    case 2:
                        getSupportFragmentManager().beginTransaction().show(shoppingFragment).hide(homeFragment).hide(liveBroadcastFragment).hide(mineFragment).hide(lunTanFragment).hide(newsFragment).commitAllowingStateLoss();
                        break;
                    case 3:
                        getSupportFragmentManager().beginTransaction().show(lunTanFragment).hide(homeFragment).hide(liveBroadcastFragment).hide(shoppingFragment).hide(newsFragment).hide(mineFragment).commitAllowingStateLoss();
                        break;
                    case 4:
                        getSupportFragmentManager().beginTransaction().show(newsFragment).hide(homeFragment).hide(liveBroadcastFragment).hide(shoppingFragment).hide(lunTanFragment).hide(mineFragment).commitAllowingStateLoss();
                        break;
                    case 5:
                        getSupportFragmentManager().beginTransaction().show(mineFragment).hide(homeFragment).hide(liveBroadcastFragment).hide(shoppingFragment).hide(newsFragment).hide(lunTanFragment).commitAllowingStateLoss();
                        break;
                }
            }

            @Override
            public void onEndTabSelected(NavigationTabBar.Model model, int index) {

            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A gap of more than 2000 ms since the recorded press counts as a first press, which
            // shows the toast and records the time. A press within 2000 ms finishes the activity.
            // For example, presses at t=10000 and t=11500 exit, while presses at t=10000 and
            // t=12500 only show the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.showShortToast("再按一次退出APP");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key in both branches, so the default handling never
            // finishes the activity on the first press.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
