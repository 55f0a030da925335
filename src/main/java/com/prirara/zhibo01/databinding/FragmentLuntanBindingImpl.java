/*
 * Builds the forum screen's view holder from the inflated layout. mapBindings places the five id'd
 * views into slots 1..5 of an array using sViewsWithIds, and the private constructor casts them
 * and passes them to FragmentLuntanBinding in its parameter order, e.g. news_rl from slot 5 goes
 * second as newsRl. The rest only drives ViewDataBinding's dirty-flag cycle, as there is no data
 * to bind.
 */
package com.prirara.zhibo01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.youth.banner.Banner;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.view.CustomScrollView;

/**
 * Implementation with no variables. It only fills the view fields of FragmentLuntanBinding.
 */
public class FragmentLuntanBindingImpl extends FragmentLuntanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null since the layout has no include tags, so no nested bindings are created.
        sIncludes = null;
        // Slot 0 is the root LinearLayout, and the 5 id'd views take slots 1..5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.type_rv, 4);
        sViewsWithIds.put(R.id.news_rl, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * 6 is one above the highest slot (5); it must grow whenever an id is added to sViewsWithIds,
     * or the array has no room for the new slot.
     */
    public FragmentLuntanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLuntanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (Banner) bindings[3]
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[1]
            , (CustomScrollView) bindings[2]
            , (RecyclerView) bindings[4]
            );
        // The root is kept privately; the cast fails if the layout's root stops being a
        // LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set: from construction, and after each invalidateAll, until
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored; true is returned for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock and binds nothing else.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
