// Stand-in for the NavigationTabBar library (devlight.io 1.2 API): a row of tabs, each an icon with its title, one of them selected.
package devlight.io.library.ntb;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * One tab per {@link Model}, side by side with equal widths. The selected tab is drawn in full,
 * on its model's colour; the others are dimmed. A tap on a tab selects it and reports it to the
 * {@link OnTabBarSelectedIndexListener}.
 */
public class NavigationTabBar extends LinearLayout {
    private static final float UNSELECTED_ALPHA = 0.5f;

    private List<Model> models;
    private int modelIndex = -1;
    private OnTabBarSelectedIndexListener listener;

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the tabs with one per model, in list order; none is selected until setModelIndex.
     */
    public void setModels(List<Model> models) {
        this.models = models;
        modelIndex = -1;
        removeAllViews();
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        for (int i = 0; i < models.size(); i++) {
            final Model model = models.get(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(model.title);
            model.icon.setBounds(0, 0, iconSize, iconSize);
            tab.setCompoundDrawables(null, model.icon, null, null);
            tab.setAlpha(UNSELECTED_ALPHA);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setModelIndex(index);
                    if (listener != null) {
                        listener.onStartTabSelected(model, index);
                        listener.onEndTabSelected(model, index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Marks the tab at {@code index} as the selected one; the listener is not called.
     */
    public void setModelIndex(int index) {
        if (modelIndex >= 0) {
            View old = getChildAt(modelIndex);
            old.setSelected(false);
            old.setAlpha(UNSELECTED_ALPHA);
            old.setBackgroundColor(0);
        }
        modelIndex = index;
        View tab = getChildAt(index);
        tab.setSelected(true);
        tab.setAlpha(1f);
        tab.setBackgroundColor(models.get(index).color);
    }

    public void setOnTabBarSelectedIndexListener(OnTabBarSelectedIndexListener listener) {
        this.listener = listener;
    }

    /**
     * One tab: its icon, its colour (the background of the tab while selected) and its title.
     */
    public static class Model {
        private final Drawable icon;
        private final int color;
        private final String title;

        private Model(Builder builder) {
            icon = builder.icon;
            color = builder.color;
            title = builder.title;
        }

        public static class Builder {
            private final Drawable icon;
            private final int color;
            private String title = "";

            public Builder(Drawable icon, int color) {
                this.icon = icon;
                this.color = color;
            }

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Model build() {
                return new Model(this);
            }
        }
    }

    public interface OnTabBarSelectedIndexListener {
        void onStartTabSelected(Model model, int index);

        void onEndTabSelected(Model model, int index);
    }
}
