package com.prirara.zhibo01.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * A ScrollView that tells its listener when it reaches the top or the bottom. The tabs that page
 * their lists ask for the next page in onScrollToEnd. It is a NestedScrollView, which measures its
 * content unbounded, so the RecyclerViews inside show all their rows (a ScrollView would cut a
 * list to the height left on screen).
 */
public class CustomScrollView extends NestedScrollView {

    private OnScrollChangeListener onScrollChangeListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any listener set before.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    /**
     * Fires once per scroll step that lands on an edge: at y 0 for the start, and where the
     * bottom of the content meets the bottom of this view for the end.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener == null || t == oldt) {
            return;
        }
        if (t <= 0) {
            onScrollChangeListener.onScrollToStart();
            return;
        }
        View content = getChildAt(0);
        // The same bound ScrollView keeps its scroll within: content height less the visible
        // height inside the padding.
        if (content != null && t >= content.getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom())) {
            onScrollChangeListener.onScrollToEnd();
        }
    }

    public interface OnScrollChangeListener {
        void onScrollToStart();

        void onScrollToEnd();
    }
}
