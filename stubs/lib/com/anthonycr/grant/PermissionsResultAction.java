// Stand-in for the anthonycr grant library (1.x API): what to do with the answers to one permission request.
package com.anthonycr.grant;

/**
 * Gets {@link #onDenied(String)} once per refused permission, or {@link #onGranted()} once all of
 * the asked permissions are granted.
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
