/*
 * Turns the inflated ActivityLiaoTianShiTest layout into a typed binding. The public constructor
 * has mapBindings walk the root view and drop each view whose id is in sViewsWithIds into an
 * 11-slot array. The private constructor then casts those slots to their widget types for the
 * superclass and tags the root. A single dirty flag carries the rebind cycle: invalidateAll sets
 * it and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it, with no
 * data written to any view.
 */
package com.prirara.zhibo01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prirara.zhibo01.R;

/**
 * Implementation with no variables. It only fills the view fields of
 * ActivityLiaoTianShiTestBinding.
 */
public class ActivityLiaoTianShiTestBindingImpl extends ActivityLiaoTianShiTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags whose views would need slots of their own.
        sIncludes = null;
        // Slot 0 is the root LinearLayout, and the 10 id'd views take slots 1..10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_name, 1);
        sViewsWithIds.put(R.id.password, 2);
        sViewsWithIds.put(R.id.register, 3);
        sViewsWithIds.put(R.id.login, 4);
        sViewsWithIds.put(R.id.connect, 5);
        sViewsWithIds.put(R.id.leave_room, 6);
        sViewsWithIds.put(R.id.exit, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.chat_content, 9);
        sViewsWithIds.put(R.id.send, 10);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLiaoTianShiTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one above the highest slot (10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * For example, R.id.send sits in slot 10, so bindings[10] arrives as a Button. A view of
     * another type under that id would throw ClassCastException in the super call.
     */
    private ActivityLiaoTianShiTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (EditText) bindings[9]
            , (Button) bindings[5]
            , (TextView) bindings[8]
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (Button) bindings[4]
            , (EditText) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[10]
            , (EditText) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find it from that view
        // later.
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
            mDirtyFlags = 0;
        }
    }
}
