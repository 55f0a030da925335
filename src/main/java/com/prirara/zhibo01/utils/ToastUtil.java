/*
 * Shows short or long toasts on the application context from any thread. It checks the calling
 * thread's looper and, off the main thread, posts the toast to a main-looper Handler.
 */
package com.prirara.zhibo01.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.prirara.zhibo01.MyApplication;

/**
 * 描述:Toast 工具, 用应用的 context, 任意线程可调用
 */
public class ToastUtil {

    /**
     * Shared by every call, and bound to the main looper where toasts must be shown.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        // On the main thread the toast is shown directly, without a post delay.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getAppContext(), msg, duration).show();
        } else {
            handler.post(() -> Toast.makeText(MyApplication.getAppContext(), msg, duration).show());
        }
    }
}
