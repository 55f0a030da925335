package com.prirara.zhibo01;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the local server that the tests point the app at, once per JVM, and sets zhibo.baseurl
 * and zhibo.uploadhost to it before the app reads them. The HttpServer is kept in the system
 * properties so that every Robolectric sandbox finds the same one.
 */
public final class StubEnv {
    private static final String KEY = "zhibo.test.http";

    private StubEnv() {
    }

    public static synchronized HttpServer http() {
        Object server = System.getProperties().get(KEY);
        if (server == null) {
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                http.start();
                server = http;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            int port = ((HttpServer) server).getAddress().getPort();
            System.getProperties().put(KEY, server);
            System.setProperty("zhibo.baseurl", "http://127.0.0.1:" + port + "/");
            System.setProperty("zhibo.uploadhost", "127.0.0.1:" + port);
        }
        return (HttpServer) server;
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
