/*
 * Turns the inflated ActivityLogin layout into a typed binding. The public constructor has
 * mapBindings walk the root view and drop each id'd view into a 13-slot array. The private
 * constructor then casts the slots for the superclass's view fields. After construction, only a
 * dirty flag changes: invalidateAll sets it and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it. No data ever reaches the views.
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
 * Implementation with no variables. It only fills the view fields of ActivityLoginBinding.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, and the 12 id'd views take slots 1..12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myreturn, 1);
        sViewsWithIds.put(R.id.pwd_login, 2);
        sViewsWithIds.put(R.id.code_login, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.tl_pwd, 5);
        sViewsWithIds.put(R.id.pwd, 6);
        sViewsWithIds.put(R.id.tl_pwd2, 7);
        sViewsWithIds.put(R.id.pwd2, 8);
        sViewsWithIds.put(R.id.code, 9);
        sViewsWithIds.put(R.id.login, 10);
        sViewsWithIds.put(R.id.register, 11);
        sViewsWithIds.put(R.id.forget_pwd, 12);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x1, so the binding
     * reads as pending from the start.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one above the highest slot (12).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * R.id.tl_pwd takes slot 5, so bindings[5] is cast to LinearLayout, and R.id.login's slot 10
     * is cast to Button. If the layout holds another widget type under an id, the cast fails with
     * ClassCastException.
     */
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (Button) bindings[10]
            , (TextView) bindings[1]
            , (EditText) bindings[6]
            , (EditText) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (EditText) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a later pass runs executeBindings once
        // and clears the flag.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use when they
        // change it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores no variable and returns true whatever id or value comes in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observable fields, so no change is ever reported and none
        // triggers a rebind.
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
