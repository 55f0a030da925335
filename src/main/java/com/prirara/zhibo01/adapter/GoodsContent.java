/*
 * Contract for goods content: whether it is clickable, its layout id, and a View built from a
 * context and layout.
 */
package com.prirara.zhibo01.adapter;

import android.content.Context;
import android.view.View;

public interface GoodsContent {
    boolean isClickAble();

    int getLayout();

    View getView(Context context, View layout);
}
