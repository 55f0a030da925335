package com.prirara.zhibo01;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirara.zhibo01.utils.RequestManager;
import com.prirara.zhibo01.utils.SharedPreferencesHelper;

import devlight.io.library.ntb.NavigationTabBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;

import stubserver.StubServer;

/**
 * Starts the server stand-in that the tests point the app at, once per Robolectric sandbox, and
 * sets zhibo.baseurl, zhibo.uploadhost and zhibo.imageurl to it before the app's classes read
 * them. It also holds the screen helpers that the job tests share.
 */
public final class StubEnv {
    private static StubServer server;

    private StubEnv() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("zhibo.baseurl", server.baseUrl());
            System.setProperty("zhibo.uploadhost", server.uploadHost());
            System.setProperty("zhibo.imageurl", server.imageUrl());
        }
        return server;
    }

    /** Runs the main looper until done holds (a request's callback has run), for at most 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Runs the main looper for about this many milliseconds of real time. */
    public static void idleFor(long milliseconds) {
        long end = System.currentTimeMillis() + milliseconds;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Runs run with the app's requests sent to a closed local port, so each of them fails. */
    public static void offline(Runnable run) {
        try {
            Field field = RequestManager.class.getDeclaredField("mOkHttpClient");
            field.setAccessible(true);
            RequestManager manager = RequestManager.getInstance(RuntimeEnvironment.getApplication());
            Object client = field.get(manager);
            field.set(manager, new OkHttpClient.Builder().proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1))).build());
            try {
                run.run();
            } finally {
                field.set(manager, client);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The Intent of the next screen that from started, checked to be one for screen. */
    public static Intent nextStartedIntent(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds and sets up the next screen that from started (the last tap's), checked to be screen. */
    public static <T extends Activity> T openNextScreen(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, nextStartedIntent(from, screen)).setup().get();
    }

    /** Taps tab index of MainActivity's tab bar and returns the fragment it shows. */
    public static Fragment showTab(MainActivity main, int index) {
        main.<NavigationTabBar>findViewById(R.id.ntb_horizontal).getChildAt(index).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().getFragments().get(index);
    }

    /** The text of the TextView id on screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the TextView id under parent. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Types text into the EditText id on screen. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types text into the EditText id under parent. */
    public static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    /** Stores the login state as LoginActivity does, as far as the user's id and phone go. */
    public static void logIn(String userId, String phone) {
        SharedPreferencesHelper.put("isLogin", true);
        SharedPreferencesHelper.put("user_id", userId);
        SharedPreferencesHelper.put("user_name", phone);
    }

    /** Checks that the server stand-in serves, at this address, the file uploaded under its key. */
    public static void assertServesUpload(String address) throws IOException {
        String prefix = server().imageUrl();
        assertTrue(address, address.startsWith(prefix));
        byte[] uploaded;
        synchronized (server().store) {
            uploaded = server().store.uploads.get(address.substring(prefix.length()));
        }
        assertNotNull(address, uploaded);
        assertArrayEquals(uploaded, StubServer.readAll(new URL(address).openStream()));
    }

    /** The bytes of a black PNG of this size. */
    public static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Runs the layout's refresh listener, as a pull ends; the spinner's animation that starts it does not run under Robolectric. */
    public static void runRefreshListener(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
