/*
 * Concrete binding for activity_confirm_order. A static table assigns slots 1 to 15 to the
 * identified views, and mapBindings fills those slots, plus slot 0 for the root, from the inflated
 * tree. The constructor casts the slots into the base class's fields. With no variables bound, the
 * only runtime state is mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
 * share under the instance lock.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.zhibo01.R;

public class ActivityConfirmOrderBindingImpl extends ActivityConfirmOrderBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each entry maps a view id to its slot in the array built by mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.mybreak, 2);
    sViewsWithIds.put(R.id.top, 3);
    sViewsWithIds.put(R.id.layout_address, 4);
    sViewsWithIds.put(R.id.nameHead, 5);
    sViewsWithIds.put(R.id.name, 6);
    sViewsWithIds.put(R.id.phone, 7);
    sViewsWithIds.put(R.id.address, 8);
    sViewsWithIds.put(R.id.please_choose, 9);
    sViewsWithIds.put(R.id.left, 10);
    sViewsWithIds.put(R.id.order_rcv, 11);
    sViewsWithIds.put(R.id.bottom, 12);
    sViewsWithIds.put(R.id.left2, 13);
    sViewsWithIds.put(R.id.total, 14);
    sViewsWithIds.put(R.id.pay, 15);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityConfirmOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 16 is 15 mapped ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityConfirmOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable local fields, then views in the base constructor's alphabetical order.
    super(bindingComponent, root, 0
        , (TextView) bindings[8]
        , (RelativeLayout) bindings[12]
        , (RelativeLayout) bindings[4]
        , (ImageView) bindings[10]
        , (TextView) bindings[13]
        , (ImageView) bindings[2]
        , (TextView) bindings[6]
        , (ImageView) bindings[5]
        , (RecyclerView) bindings[11]
        , (TextView) bindings[15]
        , (TextView) bindings[7]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[1]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[14]
        );
    // The root is a RelativeLayout in slot 0; its plain tag is cleared before setRootTag attaches
    // this binding to it.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single set bit is enough to make hasPendingBindings return true.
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
    // Every variableId is reported as set and the value is discarded.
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
      // The read and the reset share one lock so a concurrent invalidateAll is not overwritten.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
