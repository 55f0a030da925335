package com.prirara.zhibo01.zhibo.laliu.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Reads the result of a runtime permission request. It needs no Activity for that, so the one
 * given may be null (LiveBroadcastFragment builds it before it is attached).
 */
public class PermissionChecker {

    public PermissionChecker(Activity activity) {
    }

    /**
     * Returns whether every requested permission was granted (false when the request was cancelled).
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
