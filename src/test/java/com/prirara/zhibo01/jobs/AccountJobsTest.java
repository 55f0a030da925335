package com.prirara.zhibo01.jobs;

import static com.prirara.zhibo01.StubEnv.logIn;
import static com.prirara.zhibo01.StubEnv.nextStartedIntent;
import static com.prirara.zhibo01.StubEnv.openNextScreen;
import static com.prirara.zhibo01.StubEnv.png;
import static com.prirara.zhibo01.StubEnv.showTab;
import static com.prirara.zhibo01.StubEnv.text;
import static com.prirara.zhibo01.StubEnv.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.prirara.zhibo01.MainActivity;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.StubEnv;
import com.prirara.zhibo01.mine.LoginActivity;
import com.prirara.zhibo01.mine.MineActivity;
import com.prirara.zhibo01.mine.RegisterActivity;
import com.prirara.zhibo01.mine.XieYiActivity;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Issue 9: register, reset the password, log in (password or SMS code) and out, edit the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = StubEnv.server();
    }

    // ---- the jobs, each from the app's start through its own screens ----

    @Test
    public void registerFromTheLoginScreen() {
        // Reaches the login screen the way a logged-out user does, through the me tab's head.
        LoginActivity login = loginFromMeTab();
        login.findViewById(R.id.register).performClick();
        RegisterActivity reg = openNextScreen(login, RegisterActivity.class);
        assertEquals("注册", text(reg, R.id.title));
        // The agreement row shows only in register mode. The reset-password test checks that it is
        // GONE there.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.llxieyi).getVisibility());
        type(reg, R.id.user_name, "13900000031");
        askCode(reg, "13900000031");
        type(reg, R.id.pwd, "abc123");
        type(reg, R.id.pwd_again, "abc123");
        type(reg, R.id.et_code, code("13900000031"));
        reg.findViewById(R.id.rb).performClick();
        assertEquals("注册成功", tap(reg.findViewById(R.id.register)));
        // A successful register closes both itself and the login screen that opened it.
        assertTrue(reg.isFinishing() && login.isFinishing());
        assertEquals("abc123", user("13900000031").getString("password"));
        // Register then opens a fresh login screen, prefilled with the phone and password just
        // used.
        LoginActivity again = openNextScreen(reg, LoginActivity.class);
        assertEquals("13900000031", text(again, R.id.user_name));
        assertEquals("abc123", text(again, R.id.pwd));
    }

    @Test
    public void resetThePasswordThenLogInWithTheNewOne() {
        // The account has to exist, since the reset screen refuses unknown phones.
        addUser("13900000032", "oldpw1");
        LoginActivity login = loginFromMeTab();
        login.findViewById(R.id.forget_pwd).performClick();
        RegisterActivity reg = openNextScreen(login, RegisterActivity.class);
        assertEquals("重置密码", text(reg, R.id.title));
        assertEquals(View.GONE, reg.findViewById(R.id.llxieyi).getVisibility());
        // Typing an unknown phone triggers a server check at once: a toast appears and the submit
        // button is disabled.
        assertEquals("账号不存在", typeAndWait(reg, "13900000038"));
        assertFalse(reg.findViewById(R.id.register).isEnabled());
        type(reg, R.id.user_name, "13900000032");
        // The button becomes enabled again only after the server confirms that the existing phone
        // is known.
        StubEnv.idleUntil(() -> reg.findViewById(R.id.register).isEnabled());
        askCode(reg, "13900000032");
        type(reg, R.id.pwd, "newpw1");
        type(reg, R.id.pwd_again, "newpw1");
        type(reg, R.id.et_code, code("13900000032"));
        assertEquals("密码已重置", tap(reg.findViewById(R.id.register)));
        assertTrue(reg.isFinishing() && login.isFinishing());
        assertEquals("newpw1", user("13900000032").getString("password"));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The new login screen is prefilled with the password stored at reset.
        assertEquals("newpw1", text(again, R.id.pwd));
        type(again, R.id.user_name, "13900000032");
        type(again, R.id.pwd, "oldpw1");
        // The old password is rejected by the server, which proves the stored one was replaced.
        assertEquals("密码错误", tap(again.findViewById(R.id.login)));
        type(again, R.id.pwd, "newpw1");
        assertEquals("登录成功", tap(again.findViewById(R.id.login)));
    }

    @Test
    public void logInWithThePassword() {
        // the home tab's avatar of user 1 is served here, so that its reload can be seen
        AtomicInteger avatarLoads = new AtomicInteger();
        HttpServer http = server.http();
        http.createContext("/acct-avatar/", ex -> {
            avatarLoads.incrementAndGet();
            byte[] png = png(8, 8);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
            ex.close();
        });
        JSONObject u1 = user("13800000001");
        synchronized (server.store) {
            u1.put("img", server.baseUrl() + "acct-avatar/u1.png");
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // When logged out, tapping the avatar on tab 0 opens the login screen.
            showTab(main, 0).requireView().findViewById(R.id.touxiang).performClick();
            LoginActivity login = openNextScreen(main, LoginActivity.class);
            type(login, R.id.user_name, "13800000001");
            type(login, R.id.pwd, "123456");
            assertEquals("登录成功", tap(login.findViewById(R.id.login)));
            assertTrue(login.isFinishing());
            assertEquals(true, pref("isLogin"));
            assertEquals("1", pref("user_id"));
            assertEquals("13800000001", pref("user_name"));
            assertEquals("1", pref("room_id"));
            assertEquals("小林的数码间", pref("zhibo_name"));
            assertEquals("新品手机开箱", pref("zhibo_introduce"));
            assertEquals("zhibo1", pref("qiniuStreamId"));
            assertEquals("u1", pref("huanxin_id"));
            assertEquals(1, pref("renzheng"));
            assertEquals(4, pref("category_id"));
            // After login, the app tries a second, chat login. The first log under tag liaotianshi
            // records that it failed.
            assertTrue(ShadowLog.getLogsForTag("liaotianshi").get(0).msg.startsWith("环信登录失败"));
            // Waits for the home tab to request the planted avatar, which shows it refreshed after
            // login.
            StubEnv.idleUntil(() -> avatarLoads.get() > 0);
            assertTrue(avatarLoads.get() > 0);
        } finally {
            // Restores the record and removes the handler even on failure, so later tests see user
            // 1 as planted.
            synchronized (server.store) {
                u1.put("img", "未填写");
            }
            http.removeContext("/acct-avatar/");
        }
    }

    @Test
    public void logInWithAnSmsCode() {
        LoginActivity login = loginFromMeTab();
        // Switches to code mode: the code field tl_pwd2 shows and the password field tl_pwd hides.
        login.findViewById(R.id.code_login).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.tl_pwd2).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tl_pwd).getVisibility());
        type(login, R.id.user_name, "13800000002");
        askCode(login, "13800000002");
        // Prefixing "x" gives a code that cannot match the one stored for this phone.
        type(login, R.id.pwd2, "x" + code("13800000002"));
        assertEquals("验证码错误", tap(login.findViewById(R.id.login)));
        type(login, R.id.pwd2, code("13800000002"));
        assertEquals("登录成功", tap(login.findViewById(R.id.login)));
        assertEquals("2", pref("user_id"));
        assertEquals(true, pref("isLogin"));
    }

    @Test
    public void logOutFromTheMeTab() {
        // Stores the login state directly, skipping the login screen.
        logIn("1", "13800000001");
        SharedPreferencesHelper.put("room_id", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View me = showTab(main, 5).requireView();
        assertEquals("13800000001", text(me, R.id.user_val));
        me.findViewById(R.id.exit_login).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录么？", shadowOf(dialog).getTitle());
        // The positive button logs out and toasts "退出成功".
        assertEquals("退出成功", tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE)));
        assertEquals("未登录", text(me, R.id.user_val));
        assertEquals(View.GONE, me.findViewById(R.id.user_name).getVisibility());
        assertEquals(false, pref("isLogin"));
        // Logout writes empty strings rather than removing the keys, so pref returns "" instead of
        // null.
        assertEquals("", pref("user_id"));
        assertEquals("", pref("room_id"));
        // A second tap while logged out only toasts and shows no dialog.
        assertEquals("未登录", tap(me.findViewById(R.id.exit_login)));
        me.findViewById(R.id.user_val).performClick();
        // Once logged out, tapping the user label opens the login screen.
        nextStartedIntent(main, LoginActivity.class);
    }

    @Test
    public void editTheProfile() throws Exception {
        // A nickname is planted so the profile screen has a known value to load.
        JSONObject u = addUser("13900000033", "abc123");
        synchronized (server.store) {
            u.put("nickname", "小王");
        }
        logIn(u.getString("id"), "13900000033");
        // The controller is kept so main can later be paused and resumed, which makes the me tab
        // reload.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        View me = showTab(mainController.get(), 5).requireView();
        me.findViewById(R.id.h_head).performClick();
        MineActivity mine = openNextScreen(mainController.get(), MineActivity.class);
        StubEnv.idleUntil(() -> "小王".equals(text(mine, R.id.name)));
        assertEquals("小王", text(mine, R.id.name));
        assertEquals("请设置", text(mine, R.id.sextv));
        assertEquals("请设置", text(mine, R.id.age));

        mine.findViewById(R.id.nicheng).performClick();
        answer("大王");
        mine.findViewById(R.id.ageupdate).performClick();
        // Reset so that the latest toast is the one caused by the bad age.
        ShadowToast.reset();
        // "3a" is not a number: the screen toasts and leaves the age at "请设置".
        answer("3a");
        assertEquals("输入有误", ShadowToast.getTextOfLatestToast());
        assertEquals("请设置", text(mine, R.id.age));
        mine.findViewById(R.id.ageupdate).performClick();
        answer("30");
        mine.findViewById(R.id.sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.woman).performClick();
        assertEquals("大王", text(mine, R.id.name));
        assertEquals("30", text(mine, R.id.age));
        assertEquals("女", text(mine, R.id.sextv));

        mine.findViewById(R.id.imgrl).performClick();
        // Tapping the avatar row starts a GET_CONTENT pick for a result, captured here without
        // running a real picker.
        Intent pick = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(mine.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), png(80, 60));
        // Hands back an 80×60 PNG written to the cache, as a picker would return it.
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        assertEquals("修改成功", tap(mine.findViewById(R.id.save)));
        synchronized (server.store) {
            assertEquals("大王", u.getString("nickname"));
            assertEquals("女", u.getString("sex"));
            assertEquals("30", u.getString("age"));
            // The saved avatar URL in preferences matches the one the server stored.
            assertEquals(SharedPreferencesHelper.get("image", ""), u.getString("img"));
            String key = u.getString("img").replace(server.imageUrl(), "");
            assertTrue(key, key.startsWith("13900000033") && server.store.uploads.containsKey(key));
            BufferedImage sent = ImageIO.read(new ByteArrayInputStream(server.store.uploads.get(key)));
            // The 80×60 pick arrives as 500×500, so the app rescales the image before uploading.
            assertEquals("500x500", sent.getWidth() + "x" + sent.getHeight());
        }
        StubEnv.assertServesUpload(u.getString("img"));
        mine.finish();
        // Pausing and resuming main makes the me tab fetch the profile again.
        mainController.pause().resume();
        StubEnv.idleUntil(() -> "大王".equals(text(me, R.id.user_name)));
        assertEquals("大王", text(me, R.id.user_name));
    }

    // ---- the rules these jobs rest on ----

    @Test
    public void registerRefusesEachMistakeInTurn() {
        // Each mistake is fixed in turn, so every toast below belongs to the next rule that the
        // register screen checks.
        RegisterActivity reg = register("register");
        View button = reg.findViewById(R.id.register);
        // Both the code button and the register button check the phone before anything else.
        assertEquals("手机号不能为空", tap(reg.findViewById(R.id.code)));
        assertEquals("手机号不能为空", tap(button));
        // "12345678901" has the right length but is refused as a mobile number.
        type(reg, R.id.user_name, "12345678901");
        assertEquals("手机号错误", tap(reg.findViewById(R.id.code)));
        assertEquals("手机号错误", tap(button));
        type(reg, R.id.user_name, "13900000034");
        askCode(reg, "13900000034");
        assertEquals("密码不能为空", tap(button));
        // A five-character password is one short of the six-character minimum.
        type(reg, R.id.pwd, "abc12");
        assertEquals("密码不能小于六位", tap(button));
        type(reg, R.id.pwd, "abc123");
        type(reg, R.id.pwd_again, "abc124");
        assertEquals("两次密码不一致", tap(button));
        type(reg, R.id.pwd_again, "abc123");
        type(reg, R.id.et_code, "x" + code("13900000034"));
        assertEquals("验证码错误", tap(button));
        type(reg, R.id.et_code, code("13900000034"));
        // Every field is now valid, so the only thing refused is the unticked agreement.
        assertEquals("请同意用户协议", tap(button));
        reg.findViewById(R.id.rb).performClick();
        // a phone that is registered already is refused as soon as it is typed, and again on the tap
        assertEquals("账号已存在", typeAndWait(reg, "13800000003"));
        assertEquals("账号已存在", tap(button));
        // The refusal changes nothing: the existing password stays, and the other phone never got
        // a record.
        assertEquals("123456", user("13800000003").getString("password"));
        assertEquals(null, user("13900000034"));
        assertFalse(reg.isFinishing());

        reg.findViewById(R.id.xieyi).performClick();
        XieYiActivity xieyi = openNextScreen(reg, XieYiActivity.class);
        assertEquals("用户协议", text(xieyi, R.id.title));
        // the countdown of `code` ends after 60 s and the code can be asked for again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", text(reg, R.id.code));
        assertTrue(reg.findViewById(R.id.code).isClickable());
    }

    @Test
    public void loginRefusesBadInputAndUnknownAccounts() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.login);
        // Ten digits, one short of a mobile number.
        type(login, R.id.user_name, "1380000000");
        assertEquals("手机号错误", tap(button));
        type(login, R.id.user_name, "13800000001");
        // The login screen's empty-password toast ends with "！", unlike the register screen's.
        assertEquals("密码不能为空！", tap(button));
        type(login, R.id.pwd, "12345");
        assertEquals("密码不能小于六位", tap(button));
        type(login, R.id.pwd, "654321");
        assertEquals("密码错误", tap(button));
        type(login, R.id.user_name, "13900000035");
        assertEquals("账号不存在", tap(button));
        // numbers starting 16 and 19 are mobile numbers too
        type(login, R.id.user_name, "19900000035");
        assertEquals("账号不存在", tap(button));
        type(login, R.id.user_name, "13900000035");
        // A failed login never writes isLogin, so it reads null, not false.
        assertEquals(null, pref("isLogin"));
        assertFalse(login.isFinishing());

        // SMS mode: an unknown phone is sent to the register screen
        login.findViewById(R.id.code_login).performClick();
        // In code mode, the code field is checked instead of the password.
        assertEquals("验证码不能为空！", tap(button));
        // with no code asked for, no typed code is right
        type(login, R.id.pwd2, "yzm");
        assertEquals("验证码错误", tap(button));
        askCode(login, "13900000035");
        type(login, R.id.pwd2, code("13900000035"));
        // A correct code for an unknown phone toasts and opens the register screen in register
        // mode.
        assertEquals("账号不存在", tap(button));
        Intent next = nextStartedIntent(login, RegisterActivity.class);
        assertEquals("register", next.getStringExtra("type"));
        assertEquals(null, pref("isLogin"));
    }

    @Test
    public void profileSavedWithoutANewAvatarKeepsTheStoredOne() {
        JSONObject u = addUser("13900000036", "abc123");
        logIn(u.getString("id"), "13900000036");
        // An avatar URL is planted in preferences; the save must send it back unchanged.
        SharedPreferencesHelper.put("image", server.baseUrl() + "img/keep.png");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View me = showTab(main, 5).requireView();
        // Waits for the me tab to load the new user's nickname, which defaults to "未填写".
        StubEnv.idleUntil(() -> "未填写".equals(text(me, R.id.user_name)));
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        StubEnv.idleUntil(() -> "请设置".equals(text(mine, R.id.name)));
        mine.findViewById(R.id.nicheng).performClick();
        answer("阿新");
        assertEquals("修改成功", tap(mine.findViewById(R.id.save)));
        synchronized (server.store) {
            assertEquals("阿新", u.getString("nickname"));
            // With no new pick, the saved avatar is the stored one, and age keeps its default.
            assertEquals(server.baseUrl() + "img/keep.png", u.getString("img"));
            assertEquals("未填写", u.getString("age"));
        }
        // The me tab shows the new nickname with no pause or resume.
        assertEquals("阿新", text(me, R.id.user_name));
    }

    // ---- helpers ----

    /** Starts the app and taps the me tab's head while logged out: the login screen. */
    private static LoginActivity loginFromMeTab() {
        // The me tab is index 5; tapping its head while logged out opens login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        showTab(main, 5).requireView().findViewById(R.id.h_head).performClick();
        return openNextScreen(main, LoginActivity.class);
    }

    /** Taps the view and returns the toast it leads to (waiting for the server's answer). */
    private static String tap(View view) {
        // Resetting first means any toast found afterwards comes from this tap.
        ShadowToast.reset();
        view.performClick();
        // Runs the looper until a toast appears, which covers server replies. After about 10 s it
        // gives up and returns null.
        StubEnv.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static RegisterActivity register(String type) {
        return Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    /** Types a phone into the register screen and returns the toast of the server's check. */
    private static String typeAndWait(Activity a, String phone) {
        // Same pattern as tap, but triggered by typing, which starts the screen's phone check.
        ShadowToast.reset();
        type(a, R.id.user_name, phone);
        StubEnv.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps `code`: the countdown starts and the screen gets the server's code. */
    private static void askCode(Activity a, String phone) {
        // Removing the stored code means the wait below can only be satisfied by the code this tap
        // asks for.
        synchronized (server.store) {
            server.store.codes.remove(phone);
        }
        a.findViewById(R.id.code).performClick();
        // the screen keeps the code of the user/getCode reply in its field yzm
        StubEnv.idleUntil(() -> code(phone) != null && code(phone).equals(ReflectionHelpers.getField(a, "yzm")));
        assertEquals(code(phone), ReflectionHelpers.getField(a, "yzm"));
        // The label counts down from 60 with a trailing "s ". After a second it reads, for
        // example, "59s ", while the button stays unclickable.
        StubEnv.idleUntil(() -> text(a, R.id.code).startsWith("5"));
        assertTrue(text(a, R.id.code), text(a, R.id.code).matches("5\\ds "));
        assertFalse(a.findViewById(R.id.code).isClickable());
    }

    /** Types into the input dialog that is showing and confirms. */
    private static void answer(String s) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.content)).setText(s);
        d.findViewById(R.id.confirm).performClick();
    }

    /**
     * A null default lets tests tell a key that was never written from one set to "".
     */
    private static Object pref(String key) {
        return SharedPreferencesHelper.get(key, null);
    }

    private static String code(String phone) {
        synchronized (server.store) {
            return server.store.codes.get(phone);
        }
    }

    private static JSONObject user(String phone) {
        synchronized (server.store) {
            return server.store.user(phone);
        }
    }

    /**
     * Registers through the store's handler directly, without HTTP, then returns the stored record
     * so a test can change it under the lock.
     */
    private static JSONObject addUser(String phone, String password) {
        synchronized (server.store) {
            JSONObject p = new JSONObject();
            p.put("username", phone);
            p.put("password", password);
            server.store.call("user/register", p);
            return server.store.user(phone);
        }
    }
}
