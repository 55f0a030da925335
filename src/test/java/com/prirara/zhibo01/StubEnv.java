package com.prirara.zhibo01;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the server stand-in that the tests point the app at, once per Robolectric sandbox, and
 * sets zhibo.baseurl and zhibo.uploadhost to it before the app's classes read them.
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
}
