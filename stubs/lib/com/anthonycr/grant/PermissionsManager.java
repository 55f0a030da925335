// Stand-in for the anthonycr grant library (1.x API): asks for the app's missing dangerous permissions and hands the answers to the waiting actions.
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide; the Activity passes its onRequestPermissionsResult answers to
 * {@link #notifyPermissionsChange(String[], int[])}.
 */
public class PermissionsManager {
    private static final int REQUEST_CODE = 1;
    private static PermissionsManager instance;

    /** Each waiting action with the permissions it still waits for. */
    private final Map<PermissionsResultAction, Set<String>> pending = new LinkedHashMap<>();

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /**
     * Asks for every dangerous permission in the app's manifest that is not granted yet. With none
     * to ask for, {@code action.onGranted()} runs at once.
     */
    public synchronized void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        Set<String> missing = new LinkedHashSet<>();
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo info = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                            && isDangerous(pm, permission)) {
                        missing.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always known.
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        pending.put(action, missing);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Hands the answers to every waiting action: a refusal of one of its permissions calls its
     * onDenied and ends its wait; the last grant it waits for calls its onGranted.
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        for (Map.Entry<PermissionsResultAction, Set<String>> entry : new ArrayList<>(pending.entrySet())) {
            PermissionsResultAction action = entry.getKey();
            Set<String> waiting = entry.getValue();
            boolean denied = false;
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                if (waiting.remove(permissions[i]) && results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied = true;
                    action.onDenied(permissions[i]);
                }
            }
            if (denied || waiting.isEmpty()) {
                pending.remove(action);
                if (!denied) {
                    action.onGranted();
                }
            }
        }
    }

    /**
     * Permissions the system does not describe are taken as dangerous: asking is then up to it.
     */
    private static boolean isDangerous(PackageManager pm, String permission) {
        try {
            PermissionInfo info = pm.getPermissionInfo(permission, 0);
            return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
