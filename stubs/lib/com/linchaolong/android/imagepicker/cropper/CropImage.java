// Stand-in for the linchaolong image picker's cropper (1.x API): crops a picture to an aspect ratio and size, without a crop screen.
package com.linchaolong.android.imagepicker.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CropImage {

    private CropImage() {
    }

    /**
     * The crop settings. There is no crop screen: the crop is the largest centred rectangle of
     * the aspect ratio, scaled to fit inside the requested size, so the settings of the screen
     * (touch, guidelines) change nothing and the shape is always a rectangle.
     */
    public static class ActivityBuilder {
        private int aspectX;
        private int aspectY;
        private int reqWidth;
        private int reqHeight;

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight) {
            this.reqWidth = reqWidth;
            this.reqHeight = reqHeight;
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectX, int aspectY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            return this;
        }

        /**
         * Crops the picture at {@code source} (read through the ContentResolver) into a new JPEG
         * in the app's cache directory and returns its file: Uri.
         */
        public Uri crop(Context context, Uri source) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not a picture: " + source);
            }
            int[] box = cropSize(options.outWidth, options.outHeight);
            int outWidth = box[0];
            int outHeight = box[1];
            if (reqWidth > 0 && reqHeight > 0) {
                float scale = Math.min((float) reqWidth / outWidth, (float) reqHeight / outHeight);
                outWidth = Math.max(1, Math.round(outWidth * scale));
                outHeight = Math.max(1, Math.round(outHeight * scale));
            }
            // Large photos are decoded at a power-of-two fraction that still covers the output.
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (box[0] / (options.inSampleSize * 2) >= outWidth && box[1] / (options.inSampleSize * 2) >= outHeight) {
                options.inSampleSize *= 2;
            }
            Bitmap decoded;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            if (decoded == null) {
                throw new IOException("not a picture: " + source);
            }
            box = cropSize(decoded.getWidth(), decoded.getHeight());
            Bitmap cropped = Bitmap.createBitmap(decoded, (decoded.getWidth() - box[0]) / 2,
                    (decoded.getHeight() - box[1]) / 2, box[0], box[1]);
            Bitmap out = Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
            File file = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(file)) {
                out.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            return Uri.fromFile(file);
        }

        /**
         * Width and height of the largest rectangle of the aspect ratio inside width x height
         * (the whole of it when no ratio is set).
         */
        private int[] cropSize(int width, int height) {
            if (aspectX <= 0 || aspectY <= 0) {
                return new int[]{width, height};
            }
            if ((long) width * aspectY > (long) height * aspectX) {
                return new int[]{Math.max(1, (int) ((long) height * aspectX / aspectY)), height};
            }
            return new int[]{width, Math.max(1, (int) ((long) width * aspectY / aspectX))};
        }
    }
}
