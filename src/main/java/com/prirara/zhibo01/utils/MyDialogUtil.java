/*
 * Shows one shared spinner dialog while a network request loads, and closes it either on request
 * or after twenty seconds, whichever comes first.
 */
package com.prirara.zhibo01.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

//网络请求加载动画显示和消失
public class MyDialogUtil {
    /**
     * Kept while shown and reused, so the context passed to a later show is ignored until a
     * dismissal clears the field.
     */
    private static ProgressDialog progressDialog;//这是网络加载框
    /**
     * Bound to the main looper, so the auto-close timer runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 显示网络请求数据 加载中框
     */
    public static void showProgressDialog(Context context, String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // 让ProgressDialog显示
        progressDialog.setMessage(msg);

        progressDialog.setCancelable(false);
        progressDialog.show();

        //设置20秒后不论是否显示，都自己关闭（先取消上一次的计时）
        handler.removeCallbacksAndMessages(null);
        // Earlier timers are removed first, so each show gets a full 20000 ms: a second show at 15
        // s closes the dialog at 35 s, not at 20 s.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        },20000);

    }

    /**
     * 关闭 网络请求数据 加载中框
     */
    public static Boolean dismissProgressDialog() {
        // Returns true only when a showing dialog was closed; clearing the field lets the next
        // show build a fresh dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
            return true;
        }
        return false;
    }
}
