/*
 * Makes an activity's status bar translucent by adding one window flag and leaving the other flags
 * as they are.
 */
package com.prirara.zhibo01.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 描述:状态栏工具
 */
public class StatusBarUtil {

    /**
     * 透明状态栏
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
