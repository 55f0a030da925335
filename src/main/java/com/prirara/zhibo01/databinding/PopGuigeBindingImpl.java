/*
 * Fills the typed view fields of PopGuigeBinding, two of them RecyclerViews, from the inflated
 * pop_guige layout. mapBindings places each of the 11 id'd views at its slot, and the private
 * constructor casts each slot into the field the superclass expects. From then on only a dirty
 * flag is set, reported and cleared, as the layout binds no data.
 */
package com.prirara.zhibo01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.zhibo01.R;

/**
 * Implementation with no variables. It only fills the view fields of PopGuigeBinding.
 */
public class PopGuigeBindingImpl extends PopGuigeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, and the 11 id'd views take slots 1..11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.price2, 3);
        sViewsWithIds.put(R.id.name, 4);
        // yanse and chima take slots 5 and 6, but they are passed last and third, following
        // parameter name order.
        sViewsWithIds.put(R.id.yanse, 5);
        sViewsWithIds.put(R.id.chima, 6);
        sViewsWithIds.put(R.id.reduce, 7);
        sViewsWithIds.put(R.id.number, 8);
        sViewsWithIds.put(R.id.increase, 9);
        sViewsWithIds.put(R.id.add_cart, 10);
        sViewsWithIds.put(R.id.buy, 11);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Example: slots 0..11 need 12 entries; with 11, reading bindings[11] for buy would throw
     * ArrayIndexOutOfBoundsException.
     */
    public PopGuigeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one above the highest slot (11). It must grow whenever an id is added to
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopGuigeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (Button) bindings[11]
            , (RecyclerView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[5]
            );
        // Slot 0 is the root itself; this cast fails if the layout's root stops being a
        // LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the rebind it schedules runs against a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses; requestRebind then schedules
                // executeBindings through the base class.
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the same lock that invalidateAll and hasPendingBindings use; no views
            // are refreshed since nothing is bound.
            mDirtyFlags = 0;
        }
    }
}
