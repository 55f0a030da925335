// Stand-in for the youth banner library (1.4 API): loads one banner picture into its page's view.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts the picture {@code path} (whatever the app handed to {@code Banner.setImages}) into
 * {@code imageView}.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
