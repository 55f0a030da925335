/*
 * Connects an inflated view tree to FragmentMineBinding's typed view fields; the layout has no
 * data variables. The static table gives 22 view ids slots 1 to 22. The public constructor has
 * mapBindings walk the tree into a 23-slot array, and the private constructor passes those slots
 * to the superclass and tags the root. A dirty flag guarded by this instance's lock ties
 * invalidateAll, hasPendingBindings and executeBindings together: construction marks the binding
 * dirty, and the next executeBindings clears it without touching any view.
 */
package com.prirara.zhibo01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prirara.zhibo01.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. Slot 0 is kept for the
        // root LinearLayout, so the highest slot here, 22, sets the array size of 23 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.h_back, 1);
        sViewsWithIds.put(R.id.h_head, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.user_val, 4);
        sViewsWithIds.put(R.id.order, 5);
        sViewsWithIds.put(R.id.order1, 6);
        sViewsWithIds.put(R.id.right_icon1, 7);
        sViewsWithIds.put(R.id.order2, 8);
        sViewsWithIds.put(R.id.right_icon2, 9);
        sViewsWithIds.put(R.id.order3, 10);
        sViewsWithIds.put(R.id.right_icon3, 11);
        sViewsWithIds.put(R.id.order4, 12);
        sViewsWithIds.put(R.id.shouhou, 13);
        sViewsWithIds.put(R.id.my_address, 14);
        sViewsWithIds.put(R.id.my_cart, 15);
        sViewsWithIds.put(R.id.setting, 16);
        sViewsWithIds.put(R.id.chongzhi, 17);
        sViewsWithIds.put(R.id.kefu, 18);
        sViewsWithIds.put(R.id.about, 19);
        sViewsWithIds.put(R.id.help, 20);
        sViewsWithIds.put(R.id.suyuan, 21);
        sViewsWithIds.put(R.id.exit_login, 22);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 is one more than the largest slot in sViewsWithIds, so slots 0 to 22 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor's parameter order, not slot order. For example,
        // slot 19, mapped from R.id.about, is the first view argument, and slot 1, R.id.h_back, is
        // the fourth, a TextView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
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

    /**
     * Accepts any variable id and returns true without storing anything, since the class has no
     * variables to update.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock makes hasPendingBindings return false once this
            // runs. No view setter follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
