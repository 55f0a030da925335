// Stand-in for the Hyphenate chat SDK (its native library cannot load here): a client with no chat server, so no sign-in succeeds.
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

/**
 * There is no chat server to check a user against: {@link #login} always answers
 * {@code onError(ERROR_NO_SERVER, …)} and the client stays signed out, so {@link #logout} has
 * nothing to end and answers {@code onSuccess()}. Answers come at once, on the caller's thread.
 */
public class EMClient {
    /** The code that {@link #login} gives to onError. */
    public static final int ERROR_NO_SERVER = 1;
    private static final String TAG = "EMClient";
    private static final EMClient INSTANCE = new EMClient();

    private boolean debugMode;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        if (debugMode) {
            Log.d(TAG, "init " + options);
        }
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void login(String user, String password, EMCallBack callback) {
        if (debugMode) {
            Log.d(TAG, "login " + user + ": no chat server");
        }
        callback.onError(ERROR_NO_SERVER, "no chat server: " + user + " is not logged in");
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        callback.onSuccess();
    }
}
