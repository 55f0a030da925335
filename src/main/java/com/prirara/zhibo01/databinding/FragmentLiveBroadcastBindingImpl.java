/*
 * Collects the fourteen id'd views of the live-broadcast setup layout into slots and passes them,
 * cast to their widget types, to FragmentLiveBroadcastBinding. mapBindings fills the slot array
 * from sViewsWithIds, and the private constructor reorders the slots into the superclass parameter
 * order. For example, create_btn sits in slot 13 and becomes the third argument as a Button, while
 * rb1..rb4 in slots 7..10 become the fifth to eighth arguments. A cast that no longer matches the
 * layout's widget type throws ClassCastException when the binding is built. No variables or
 * observables exist, so the rebind methods only manage mDirtyFlags.
 */
package com.prirara.zhibo01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prirara.zhibo01.R;

/**
 * Implementation with no variables. It only fills the view fields of FragmentLiveBroadcastBinding.
 */
public class FragmentLiveBroadcastBindingImpl extends FragmentLiveBroadcastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, and the 14 id'd views take slots 1..14.
        sViewsWithIds = new SparseIntArray();
        // The radio group rg (slot 6) and its four buttons rb1..rb4 (slots 7..10) keep consecutive
        // slots.
        sViewsWithIds.put(R.id.uploadimg, 1);
        sViewsWithIds.put(R.id.addrl, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.zhiboname, 4);
        sViewsWithIds.put(R.id.zhibo_introduce, 5);
        sViewsWithIds.put(R.id.rg, 6);
        sViewsWithIds.put(R.id.rb1, 7);
        sViewsWithIds.put(R.id.rb2, 8);
        sViewsWithIds.put(R.id.rb3, 9);
        sViewsWithIds.put(R.id.rb4, 10);
        sViewsWithIds.put(R.id.bianji, 11);
        sViewsWithIds.put(R.id.save, 12);
        sViewsWithIds.put(R.id.create_btn, 13);
        sViewsWithIds.put(R.id.start_btn, 14);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLiveBroadcastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one above the highest slot (14). It must grow whenever an id is added to
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLiveBroadcastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (Button) bindings[13]
            , (ImageView) bindings[3]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[10]
            , (RadioGroup) bindings[6]
            , (TextView) bindings[12]
            , (Button) bindings[14]
            , (RelativeLayout) bindings[1]
            , (EditText) bindings[5]
            , (EditText) bindings[4]
            );
        // The root must stay a LinearLayout for this cast to hold.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit and schedules executeBindings through the framework.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock as executeBindings, so a clear made there is seen; true
     * until a rebind runs, and again after each invalidateAll.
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
     * Holds no variables; the value is ignored and the call reports true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing bound, a rebind consists only of taking and zeroing the flags under the lock.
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
