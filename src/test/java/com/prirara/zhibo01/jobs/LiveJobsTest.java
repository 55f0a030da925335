/*
 * Robolectric tests that drive the home tab, room search and the go-live tab against the stub
 * server that StubEnv.server() starts once for the class. Each test begins with app(), which
 * builds MainActivity and keeps its controller in a field, so a test can pause and resume the main
 * screen after it changes the login state or covers the screen with a picker. The rooms and roomOf
 * helpers read the server's store under its lock and return the store's own objects, so a test can
 * flip a room's live state and the server sees it. ShadowUriImageView is registered for every test
 * here through @Config, so cover pictures chosen by file Uri can be shown.
 */
package com.prirara.zhibo01.jobs;

import static com.prirara.zhibo01.StubEnv.idleFor;
import static com.prirara.zhibo01.StubEnv.logIn;
import static com.prirara.zhibo01.StubEnv.nextStartedIntent;
import static com.prirara.zhibo01.StubEnv.openNextScreen;
import static com.prirara.zhibo01.StubEnv.runRefreshListener;
import static com.prirara.zhibo01.StubEnv.showTab;
import static com.prirara.zhibo01.StubEnv.text;
import static com.prirara.zhibo01.StubEnv.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prirara.zhibo01.MainActivity;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.StubEnv;
import com.prirara.zhibo01.adapter.ZhiBoJianAdapter2;
import com.prirara.zhibo01.bean.ZhiBoBean;
import com.prirara.zhibo01.mine.LoginActivity;
import com.prirara.zhibo01.mine.MineActivity;
import com.prirara.zhibo01.mine.ShiMingRenZhengActivity;
import com.prirara.zhibo01.search.SearchRoomActivity;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;
import com.prirara.zhibo01.zhibo.laliu.PLMediaPlayerActivity;
import com.prirara.zhibo01.zhibo.tuiliu.AVStreamingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Issue 10: the home tab's rooms, room search, going live. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LiveJobsTest.ShadowUriImageView.class)
public class LiveJobsTest {

    /** Robolectric's legacy graphics cannot decode a file: Uri through ImageDecoder, so setImageURI reads it with BitmapFactory. */
    @Implements(ImageView.class)
    public static class ShadowUriImageView extends ShadowView {
        /**
         * Robolectric injects the ImageView this shadow belongs to, so the replacement below can
         * call that view's real setImageDrawable.
         */
        @RealObject
        private ImageView real;

        /**
         * Only the Uri's path is used, so this serves the file: Uris that pickCover hands back; a
         * path that cannot be decoded gives a null drawable and the image is cleared.
         */
        @Implementation
        protected void setImageURI(Uri uri) {
            real.setImageDrawable(Drawable.createFromPath(uri.getPath()));
        }
    }

    /**
     * Set by each call to app(); any test that pauses or resumes the main screen must call app()
     * first, and JUnit gives each test a fresh instance of this class.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void server() {
        StubEnv.server();
    }

    /**
     * Waits for the first page of all rooms (10 rows plus the footer), one live-strip row per
     * on-air room in the store, four category icons and more than one banner child, so
     * getChildAt(1) on the banner exists.
     */
    @Test
    public void homeTabShowsBannerCategoriesAndRoomsAndALiveRoomOpensThePlayer() {
        MainActivity app = app();
        View home = showTab(app, 0).getView();
        RecyclerView live = home.findViewById(R.id.room_list), all = home.findViewById(R.id.room_all_list);
        RecyclerView icons = home.findViewById(R.id.icon_list);
        ViewPager banner = home.findViewById(R.id.banner);
        // Counted from the server's store before the screen loads, so the live strip is checked
        // against the server's own data, not a fixed number.
        int onAir = rooms(true).size();
        idle(() -> all.getChildCount() == 11 && live.getChildCount() == onAir && icons.getChildCount() == 4
                && banner.getChildCount() > 1);
        assertEquals(3, banner.getAdapter().getCount());
        // The banner's second child gives a toast that counts from 1, so index 1 reads as the 2nd
        // picture.
        banner.getChildAt(1).performClick();
        assertEquals("点击了第2张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("美食", text(icons.getChildAt(2), R.id.text));
        assertEquals(View.VISIBLE, home.findViewById(R.id.zhibo_ing).getVisibility());
        // the first page: rooms 1..10 once each, then the footer
        idleFor(300);
        // Waiting a further 300 ms lets a late duplicate reply land first, so a count of still 11
        // shows the first page was added only once.
        assertEquals(11, all.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            // rooms(false) keeps the store's order, which the list shows row for row.
            assertEquals(rooms(false).get(i).getString("RoomName"), text(all.getChildAt(i), R.id.room_name));
        }
        assertEquals("正在加载更多...", text(all.getChildAt(10), R.id.tips));

        // Index 1 among the on-air rooms is the second row of the live strip; its click carries
        // the room's play URL and hx_room_id to the player, and the player built from that Intent
        // titles itself with the room name.
        JSONObject room = rooms(true).get(1);
        assertEquals(room.getString("RoomName"), text(live.getChildAt(1), R.id.room_name));
        live.getChildAt(1).performClick();
        Intent play = nextStartedIntent(app, PLMediaPlayerActivity.class);
        assertEquals(room.getString("RTMPPlayURL"), play.getStringExtra("videoPath"));
        assertEquals(room.getString("hx_room_id"), play.getStringExtra("roomid"));
        PLMediaPlayerActivity player = Robolectric.buildActivity(PLMediaPlayerActivity.class, play).setup().get();
        assertEquals(room.getString("RoomName"), text(player.getWindow().getDecorView(), R.id.title));
    }

    /**
     * Covers the guard against rooms that are not live, paging at the scroll's end, a refresh with
     * no live room, and where the avatar leads with and without a login.
     */
    @Test
    public void homeTabPagesRefreshesGuardsOfflineRoomsAndHidesAnEmptyLiveStrip() {
        MainActivity app = app();
        View home = showTab(app, 0).getView();
        RecyclerView all = home.findViewById(R.id.room_all_list);
        List<JSONObject> rooms = rooms(false);
        idle(() -> all.getChildCount() == 11);
        // a room that is not live gives a toast, not the player
        int off = 0;
        while ("1".equals(rooms.get(off).getString("Live_State"))) {
            off++;
        }
        all.getChildAt(off).performClick();
        assertEquals("主播暂时不在，请休息片刻", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // the scroll's end, reached twice before the reply, loads the next page once, and then an empty one
        scrollToEnd(home);
        scrollToEnd(home);
        idle(() -> all.getChildCount() == rooms.size() + 1);
        assertEquals(rooms.get(rooms.size() - 1).getString("RoomName"), text(all.getChildAt(rooms.size() - 1), R.id.room_name));
        assertEquals("正在加载更多...", text(all.getChildAt(rooms.size()), R.id.tips));
        // A third end of scroll gets an empty page: the footer turns to 到底了 and the row count
        // stays the same.
        scrollToEnd(home);
        idle(() -> "到底了...".equals(text(all.getChildAt(rooms.size()), R.id.tips)));
        assertEquals(rooms.size() + 1, all.getAdapter().getItemCount());
        // with no live room, a pull to refresh hides the strip and reloads the first page
        List<JSONObject> onAir = rooms(true);
        // The store is shared with the server's threads, so it is changed under its lock; the
        // objects from rooms(true) are the store's own, so setting "0" takes every room off air
        // for the server.
        synchronized (StubEnv.server().store) {
            onAir.forEach(r -> r.put("Live_State", "0"));
        }
        // The finally puts the rooms back on air, since the store lives for the whole class and
        // the other tests count on-air rooms.
        try {
            runRefreshListener(home.findViewById(R.id.refreshLayout));
            // Both the hidden strip and a list back to 11 rows must hold; the extra 300 ms wait
            // then shows no second page was appended after the refresh.
            idle(() -> home.findViewById(R.id.zhibo_ing).getVisibility() == View.GONE && all.getAdapter().getItemCount() == 11);
            idleFor(300);
            assertEquals(11, all.getAdapter().getItemCount());
        } finally {
            synchronized (StubEnv.server().store) {
                onAir.forEach(r -> r.put("Live_State", "1"));
            }
        }
        // the avatar: login when logged out, the profile when logged in
        home.findViewById(R.id.touxiang).performClick();
        // Nothing has set isLogin yet in this test, so the avatar leads to login; after isLogin is
        // set, the same tap leads to the profile.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        SharedPreferencesHelper.put("isLogin", true);
        home.findViewById(R.id.touxiang).performClick();
        assertEquals(MineActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds the adapter directly, without a screen, to check what it announces to observers when
     * a page is added after it already holds rooms.
     */
    @Test
    public void roomListBuiltWithRoomsShowsThemAndAnnouncesAPageAddedLater() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZhiBoJianAdapter2 adapter = new ZhiBoJianAdapter2(host, JSON.parseArray("[{\"RoomName\":\"一号\"}]", ZhiBoBean.class));
        // A bare RecyclerView is enough as the parent for inflating a row of view type 0.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new RecyclerView(host), 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("一号", text(row.itemView, R.id.room_name));
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                told.add("changed " + start + "+" + count);
            }
        });
        // Two empty beans after the one room: the expected calls are an insert of 2 at position 1,
        // then a change of the single row at position 3, the row right after the three rooms.
        adapter.updateList(JSON.parseArray("[{},{}]", ZhiBoBean.class), true);
        assertEquals("[inserted 1+2, changed 3+1]", told.toString());
    }

    @Test
    public void searchFromTheHomeTabListsMatchesOrSaysNoneAndOpensThePlayer() {
        MainActivity app = app();
        showTab(app, 0).getView().findViewById(R.id.searchTxv).performClick();
        // The search tap only starts an Intent here; the search screen is then built from that
        // Intent by hand.
        Intent next = shadowOf(app).getNextStartedActivity();
        SearchRoomActivity search = Robolectric.buildActivity(SearchRoomActivity.class, next).setup().get();
        SearchView box = search.findViewById(R.id.search_view);
        RecyclerView result = search.findViewById(R.id.search_result);
        TextView state = search.findViewById(R.id.search_ing);
        // Passing true submits the query, as pressing search on the keyboard would.
        box.setQuery("没有这个直播间", true);
        idle(() -> "没有找到您要的直播间".equals(state.getText().toString()));
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.search_ll).getVisibility());

        box.setQuery("美妆", true);
        idle(() -> result.getChildCount() == 1);
        assertEquals(View.GONE, state.getVisibility());
        // The one result for 美妆 must be the room owned by user 3, and its click must pass play
        // URL, room id and room name to the player.
        JSONObject room = roomOf(3);
        assertEquals(room.getString("RoomName"), text(result.getChildAt(0), R.id.room_name));
        result.getChildAt(0).performClick();
        Intent play = nextStartedIntent(search, PLMediaPlayerActivity.class);
        assertEquals(room.getString("RTMPPlayURL"), play.getStringExtra("videoPath"));
        assertEquals(room.getString("hx_room_id"), play.getStringExtra("roomid"));
        assertEquals(room.getString("RoomName"), play.getStringExtra("roomName"));

        // a search the server can't be reached for: the error shows and the last results come back
        StubEnv.offline(() -> {
            box.setQuery("美妆", true);
            idle(() -> state.getVisibility() == View.GONE);
        });
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_ll).getVisibility());
    }

    @Test
    public void goLive_loginVerifyPickCoverCreateRoomAndStream() throws IOException {
        MainActivity app = app();
        View live = showTab(app, 1).getView();
        // The category buttons are filled from a server reply, so rb4 having text means the
        // categories have arrived.
        idle(() -> ((TextView) live.findViewById(R.id.rb4)).getText().length() > 0);
        assertEquals("服饰", text(live, R.id.rb2));
        // logged out: the button opens login; log in as the user not yet verified
        live.findViewById(R.id.create_btn).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        type(login, R.id.user_name, "13800000002");
        type(login, R.id.pwd, "123456");
        login.findViewById(R.id.login).performClick();
        idle(login::isFinishing);
        // Pausing and resuming puts the main screen through onPause and onResume, as when the
        // login screen closes over it.
        controller.pause().resume();
        // the cover asks for the real-name check; 是 opens it
        live.findViewById(R.id.uploadimg).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's 是 may start the verification screen only after queued work runs, so the
        // loop is idled until an Intent is waiting.
        idle(() -> shadowOf(app).peekNextStartedActivity() != null);
        ShiMingRenZhengActivity verify = openNextScreen(app, ShiMingRenZhengActivity.class);
        type(verify, R.id.name, "王二");
        type(verify, R.id.id_card, "11010119900202123X");
        verify.findViewById(R.id.submit).performClick();
        idle(verify::isFinishing);
        // The check is kept both in the app's preferences and in the server's user record.
        assertEquals(1, SharedPreferencesHelper.get("renzheng", -1));
        assertEquals(1, StubEnv.server().store.user("13800000002").getIntValue("renzheng"));
        // verified: the cover opens the picker; then name, introduction, category, create
        pickCover(app, live);
        type(live, R.id.zhiboname, "小二的直播间");
        type(live, R.id.zhibo_introduce, "聊聊天");
        ((RadioButton) live.findViewById(R.id.rb3)).performClick();
        live.findViewById(R.id.create_btn).performClick();
        idle(() -> live.findViewById(R.id.start_btn).getVisibility() == View.VISIBLE);
        assertEquals("创建直播间成功", ShadowToast.getTextOfLatestToast());
        // The new room is found by owner id 2, the user id of 13800000002 in the store; rb3 chose
        // category 3, and the stored cover path must match the one saved locally and be served by
        // the stub.
        JSONObject room = roomOf(2);
        assertEquals("小二的直播间", room.getString("RoomName"));
        assertEquals(3, room.getIntValue("category_id"));
        assertEquals(SharedPreferencesHelper.get("roomimg", ""), room.getString("coverPic"));
        StubEnv.assertServesUpload(room.getString("coverPic"));
        // start: the publish URL goes to the streaming screen, and the room is live on the home tab
        live.findViewById(R.id.start_btn).performClick();
        idle(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent stream = nextStartedIntent(app, AVStreamingActivity.class);
        assertEquals("rtmp://127.0.0.1/live/" + room.getString("stream"), stream.getStringExtra("INPUT_TEXT"));
        AVStreamingActivity streaming = Robolectric.buildActivity(AVStreamingActivity.class, stream).setup().get();
        assertEquals("直播中: " + stream.getStringExtra("INPUT_TEXT"), text(streaming.getWindow().getDecorView(), R.id.text));
        RecyclerView liveList = showTab(app, 0).getView().findViewById(R.id.room_list);
        int onAir = rooms(true).size();
        idle(() -> liveList.getChildCount() == onAir);
        // The new room is the last stored room on air, so it is the last row of the live strip.
        assertEquals("小二的直播间", text(liveList.getChildAt(onAir - 1), R.id.room_name));
        // back on the live tab: 编辑, new words and category, then a new cover (the picker covers
        // the app); the words and the category chosen stay for 保存
        showTab(app, 1);
        live.findViewById(R.id.bianji).performClick();
        type(live, R.id.zhiboname, "小二的新直播间");
        type(live, R.id.zhibo_introduce, "换个封面");
        ((RadioButton) live.findViewById(R.id.rb2)).performClick();
        // The picker covers the app, so the main screen is paused around the pick as it would be
        // on a device; the typed words must survive that pause and resume.
        controller.pause();
        pickCover(app, live);
        controller.resume();
        assertEquals("小二的新直播间", text(live, R.id.zhiboname));
        assertEquals("换个封面", text(live, R.id.zhibo_introduce));
        live.findViewById(R.id.save).performClick();
        idle(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        room = roomOf(2);
        assertEquals("小二的新直播间", room.getString("RoomName"));
        assertEquals(2, room.getIntValue("category_id"));
        assertEquals(SharedPreferencesHelper.get("roomimg", ""), room.getString("coverPic"));
        StubEnv.assertServesUpload(room.getString("coverPic"));
    }

    @Test
    public void goLiveRulesLoggedOutButtonsVerificationChecksMissingFieldsNoRoomAndEditing() throws IOException {
        MainActivity app = app();
        View live = showTab(app, 1).getView();
        idle(() -> ((TextView) live.findViewById(R.id.rb4)).getText().length() > 0);
        // With no login each of these five buttons starts the login screen and nothing else.
        for (int id : new int[]{R.id.create_btn, R.id.bianji, R.id.save, R.id.start_btn, R.id.uploadimg}) {
            live.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        ShiMingRenZhengActivity verify = Robolectric.buildActivity(ShiMingRenZhengActivity.class).setup().get();
        verify.findViewById(R.id.submit).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.name, "王二");
        // A 10-character id number is refused, while the 18-character one in the go-live test is
        // accepted.
        type(verify, R.id.id_card, "1101011990");
        verify.findViewById(R.id.submit).performClick();
        assertEquals("身份证号错误", ShadowToast.getTextOfLatestToast());

        // User 13800000005 has no room, so its preferences hold empty strings and category 0.
        loggedIn("13800000005");
        controller.pause().resume();
        live.findViewById(R.id.start_btn).performClick();
        assertEquals("直播间还未创建", ShadowToast.getTextOfLatestToast());
        String[] toasts = {"直播间名称不能为空", "直播间简介不能为空", "请上传直播间封面", "请选择直播间类别"};
        // Each pass fills one more field, so the toast names the first still missing in the order
        // name, introduction, cover, category; the category is never chosen, so no room is made.
        for (int step = 0; step < 4; step++) {
            if (step == 1) {
                type(live, R.id.zhiboname, "小雨的直播间");
            } else if (step == 2) {
                type(live, R.id.zhibo_introduce, "唱歌");
            } else if (step == 3) {
                pickCover(app, live);
            }
            live.findViewById(R.id.create_btn).performClick();
            assertEquals(toasts[step], ShadowToast.getTextOfLatestToast());
        }
        assertNull(roomOf(5));

        // editing the room of 13800000004: 编辑, change, 保存
        loggedIn("13800000004");
        controller.pause().resume();
        // User 13800000004 owns a room: the create button is hidden, and the room's stored name
        // and category fill the form.
        assertEquals(View.GONE, live.findViewById(R.id.create_btn).getVisibility());
        assertTrue(((RadioButton) live.findViewById(R.id.rb3)).isChecked());
        assertEquals(roomOf(4).getString("RoomName"), text(live, R.id.zhiboname));
        live.findViewById(R.id.bianji).performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.save).getVisibility());
        type(live, R.id.zhiboname, "老周小厨");
        type(live, R.id.zhibo_introduce, "今晚红烧肉");
        ((RadioButton) live.findViewById(R.id.rb2)).performClick();
        live.findViewById(R.id.save).performClick();
        idle(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, live.findViewById(R.id.save).getVisibility());
        JSONObject room = roomOf(4);
        assertEquals("老周小厨", room.getString("RoomName"));
        assertEquals("今晚红烧肉", room.getString("Description"));
        assertEquals(2, room.getIntValue("category_id"));
        assertEquals("老周小厨", SharedPreferencesHelper.get("zhibo_name", ""));
        // 编辑, the cover tapped but the picker left with back, 保存: the failed upload is told
        live.findViewById(R.id.bianji).performClick();
        live.findViewById(R.id.uploadimg).performClick();
        // Answering the picker with RESULT_CANCELED and no data stands for leaving it with back;
        // the save that follows must report the failed upload.
        shadowOf(app).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        live.findViewById(R.id.save).performClick();
        // String.valueOf turns a null toast text into "null", so the wait does not throw before
        // any toast appears.
        idle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片上传失败"));
    }

    /**
     * Each getNextStartedActivity call takes one started Intent off the queue, so the empty loop
     * drains all those started during setup; later checks then see only Intents the test's own
     * taps started.
     */
    private MainActivity app() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        while (shadowOf(controller.get()).getNextStartedActivity() != null) {
            // the permission request of the start
        }
        return controller.get();
    }

    /** Answers the picker with a real picture; the picker stand-in crops it into the cover. */
    private static void pickCover(MainActivity app, View live) throws IOException {
        live.findViewById(R.id.uploadimg).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(app.getCacheDir(), "cover.png");
        Files.write(png.toPath(), StubEnv.png(300, 400));
        shadowOf(app).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(View.VISIBLE, live.findViewById(R.id.img).getVisibility());
    }

    /** The login state LoginActivity stores for this user. */
    private static void loggedIn(String phone) {
        JSONObject u = StubEnv.server().store.user(phone), r = roomOf(u.getIntValue("id"));
        logIn(u.getString("id"), phone);
        SharedPreferencesHelper.put("renzheng", u.getInteger("renzheng"));
        SharedPreferencesHelper.put("room_id", r == null ? "" : r.getString("id"));
        SharedPreferencesHelper.put("qiniuStreamId", r == null ? "" : r.getString("stream"));
        SharedPreferencesHelper.put("zhibo_name", r == null ? "" : r.getString("RoomName"));
        SharedPreferencesHelper.put("zhibo_introduce", r == null ? "" : r.getString("Description"));
        SharedPreferencesHelper.put("roomimg", r == null ? "" : r.getString("coverPic"));
        SharedPreferencesHelper.put("category_id", r == null ? 0 : r.getIntValue("category_id"));
    }

    /**
     * Scrolling to 0 first makes the second scroll a real change even when already at the end,
     * since a scroll to the current position fires no change; 1 << 20 (1,048,576 px) is past any
     * content and the scroll view stops at its end.
     */
    private static void scrollToEnd(View home) {
        View scroll = home.findViewById(R.id.scrollView);
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 1 << 20);
    }

    /** The server's rooms in order; only those on air when onAir. */
    private static List<JSONObject> rooms(boolean onAir) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (StubEnv.server().store) {
            for (Object r : StubEnv.server().store.rooms) {
                if (!onAir || "1".equals(((JSONObject) r).getString("Live_State"))) {
                    out.add((JSONObject) r);
                }
            }
        }
        return out;
    }

    /**
     * Returns the first room whose user_id matches, or null if none; a room with no user_id reads
     * as 0.
     */
    private static JSONObject roomOf(int userId) {
        synchronized (StubEnv.server().store) {
            for (Object r : StubEnv.server().store.rooms) {
                if (((JSONObject) r).getIntValue("user_id") == userId) {
                    return (JSONObject) r;
                }
            }
            return null;
        }
    }

    /**
     * If idleUntil gives up before done holds, this fails at once with "timed out" instead of at a
     * later assertion.
     */
    private static void idle(BooleanSupplier done) {
        StubEnv.idleUntil(done);
        assertTrue("timed out", done.getAsBoolean());
    }
}
