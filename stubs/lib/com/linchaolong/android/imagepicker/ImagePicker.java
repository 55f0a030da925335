// Stand-in for the linchaolong image picker (1.x API): picks a picture with the system's picker and crops it into a file of the app.
package com.linchaolong.android.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.linchaolong.android.imagepicker.cropper.CropImage;

import java.io.IOException;

/**
 * The screen that calls {@code startChooser} passes its onActivityResult to
 * {@code onActivityResult}; the picked picture then goes to {@link Callback#onPickImage(Uri)},
 * and its crop, made as {@link Callback#cropConfig} sets it up, to {@link Callback#onCropImage(Uri)}.
 */
public class ImagePicker {
    private static final int REQUEST_PICK = 201;
    private static final String TAG = "ImagePicker";

    private Callback callback;

    public void startChooser(Activity activity, Callback callback) {
        this.callback = callback;
        activity.startActivityForResult(pickIntent(), REQUEST_PICK);
    }

    public void startChooser(Fragment fragment, Callback callback) {
        this.callback = callback;
        fragment.startActivityForResult(pickIntent(), REQUEST_PICK);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        onResult(activity, requestCode, resultCode, data);
    }

    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        onResult(fragment.requireContext(), requestCode, resultCode, data);
    }

    /**
     * The system's picker needs no permission (it grants read access to the picture it returns),
     * so no request of this picker is ever waiting for these answers.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * See {@link #onRequestPermissionsResult(Activity, int, String[], int[])}.
     */
    public void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
    }

    private static Intent pickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    private void onResult(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || data.getData() == null
                || callback == null) {
            return;
        }
        Uri picked = data.getData();
        callback.onPickImage(picked);
        CropImage.ActivityBuilder builder = new CropImage.ActivityBuilder();
        callback.cropConfig(builder);
        try {
            callback.onCropImage(builder.crop(context, picked));
        } catch (IOException e) {
            Log.e(TAG, "cannot crop " + picked, e);
        }
    }

    /**
     * What the screen does with the picked picture and its crop.
     */
    public static abstract class Callback {

        public abstract void onPickImage(Uri imageUri);

        /**
         * @param imageUri a file: Uri of the cropped picture, in the app's cache directory
         */
        public void onCropImage(Uri imageUri) {
        }

        /**
         * Sets up the crop; left as it is, the whole picture is kept at its own size.
         */
        public void cropConfig(CropImage.ActivityBuilder builder) {
        }

        public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
        }
    }
}
