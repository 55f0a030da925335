/*
 * Builds the concrete binding for activity_chong_zhi. A static table gives each view id a slot in
 * an array, mapBindings fills that array from the inflated tree, and the constructor casts the
 * slots into the base class's fields. No variables or expressions are bound, so the binding's only
 * state is mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings read and write
 * under the instance lock.
 */
package com.prirara.zhibo01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prirara.zhibo01.R;

public class ActivityChongZhiBindingImpl extends ActivityChongZhiBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 of the bindings array is kept for the root view, so ids are numbered from 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl, 1);
    sViewsWithIds.put(R.id.left, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.chongzhi1, 4);
    sViewsWithIds.put(R.id.chongzhi1_1, 5);
    sViewsWithIds.put(R.id.chongzhi1_2, 6);
    sViewsWithIds.put(R.id.chongzhi2, 7);
    sViewsWithIds.put(R.id.chongzhi2_1, 8);
    sViewsWithIds.put(R.id.chongzhi2_2, 9);
    sViewsWithIds.put(R.id.chongzhi3, 10);
    sViewsWithIds.put(R.id.chongzhi3_1, 11);
    sViewsWithIds.put(R.id.chongzhi3_2, 12);
    sViewsWithIds.put(R.id.chongzhi4, 13);
    sViewsWithIds.put(R.id.chongzhi4_1, 14);
    sViewsWithIds.put(R.id.chongzhi4_2, 15);
    sViewsWithIds.put(R.id.chongzhi5, 16);
    sViewsWithIds.put(R.id.chongzhi5_1, 17);
    sViewsWithIds.put(R.id.chongzhi5_2, 18);
    sViewsWithIds.put(R.id.chongzhi6, 19);
    sViewsWithIds.put(R.id.chongzhi6_1, 20);
    sViewsWithIds.put(R.id.chongzhi6_2, 21);
    sViewsWithIds.put(R.id.zhifu, 22);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityChongZhiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 23 covers the 22 ids in sViewsWithIds (slots 1 to 22) plus slot 0 for the
    // root; adding an id to the table means raising this count to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivityChongZhiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local observable fields, then reorders the slots into the base constructor's
    // field-name order.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (LinearLayout) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (LinearLayout) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (LinearLayout) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[22]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-bits-set starting value with a single bit; both are non-zero, which is
        // all hasPendingBindings tests.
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
    // Accepts any variableId and reports it as set without storing the value.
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
      // Reading and clearing in one locked block means an invalidateAll cannot slip in between and
      // be wiped out; once cleared, hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
