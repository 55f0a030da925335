/*
 * Builds the concrete logistics binding. The public constructor has mapBindings fill a 17-slot
 * array with the root at 0 and the sixteen id'd views at 1..16, and the private one casts those
 * slots into the superclass's alphabetical parameters. The instance then marks itself dirty and
 * schedules a rebind, which only clears the flag because no data is bound.
 */
package com.prirara.zhibo01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.zhibo01.R;

/**
 * Implementation with no variables. It only fills the view fields of ActivityWuLiuBinding.
 */
public class ActivityWuLiuBindingImpl extends ActivityWuLiuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, and the 16 id'd views take slots 1..16.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of these put calls; mapBindings places each view found by
        // its id into the slot given here.
        sViewsWithIds.put(R.id.kuaidi_type, 1);
        sViewsWithIds.put(R.id.kuaidi_num, 2);
        sViewsWithIds.put(R.id.copy, 3);
        sViewsWithIds.put(R.id.date1, 4);
        sViewsWithIds.put(R.id.time1, 5);
        sViewsWithIds.put(R.id.message1, 6);
        sViewsWithIds.put(R.id.date2, 7);
        sViewsWithIds.put(R.id.time2, 8);
        sViewsWithIds.put(R.id.message2, 9);
        sViewsWithIds.put(R.id.date3, 10);
        sViewsWithIds.put(R.id.time3, 11);
        sViewsWithIds.put(R.id.message3, 12);
        // rcv takes slot 13, between message3 at 12 and date4 at 14.
        sViewsWithIds.put(R.id.rcv, 13);
        sViewsWithIds.put(R.id.date4, 14);
        sViewsWithIds.put(R.id.time4, 15);
        sViewsWithIds.put(R.id.message4, 16);
    }
    /**
     * -1L marks everything dirty, so a new instance has pending bindings until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWuLiuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one above the highest slot (16).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Example: copy is the first parameter and was put at slot 3, so bindings[3] leads;
     * kuaidiType, at slot 1, is the seventh argument, and rcv is cast from slot 13 as the only
     * RecyclerView.
     */
    private ActivityWuLiuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, read while mapping, before setRootTag stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit suffices because there is nothing to bind.
                mDirtyFlags = 0x1L;
        }
        // Scheduled after the flag is set, so the coming pass finds pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them, and reports the variable as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset under the lock; no view is written, so this only ends
            // the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
