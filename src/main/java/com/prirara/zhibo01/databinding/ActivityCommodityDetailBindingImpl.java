/*
 * Concrete binding for activity_commodity_detail. sViewsWithIds numbers the 18 identified views,
 * mapBindings collects them from the inflated tree into an array, and the constructor casts each
 * slot to the base class's field type. The layout binds no variables, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under the instance
 * lock.
 */
package com.prirara.zhibo01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import com.prirara.zhibo01.R;

public class ActivityCommodityDetailBindingImpl extends ActivityCommodityDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots start at 1 because mapBindings puts the root view at slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.price, 2);
    sViewsWithIds.put(R.id.price2, 3);
    sViewsWithIds.put(R.id.name, 4);
    sViewsWithIds.put(R.id.content, 5);
    sViewsWithIds.put(R.id.address, 6);
    sViewsWithIds.put(R.id.kucun, 7);
    sViewsWithIds.put(R.id.tag1, 8);
    sViewsWithIds.put(R.id.tag2, 9);
    sViewsWithIds.put(R.id.tag3, 10);
    sViewsWithIds.put(R.id.tag4, 11);
    sViewsWithIds.put(R.id.guige, 12);
    sViewsWithIds.put(R.id.canshu, 13);
    sViewsWithIds.put(R.id.bottom_detail, 14);
    sViewsWithIds.put(R.id.bottom_detail2, 15);
    sViewsWithIds.put(R.id.bottom_detail3, 16);
    sViewsWithIds.put(R.id.add_cart, 17);
    sViewsWithIds.put(R.id.buy, 18);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityCommodityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 19 is the 18 ids in sViewsWithIds plus the root's slot 0; it has to grow with the
    // table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityCommodityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reorders slots to the base constructor's alphabetical parameters, for example bindings[17]
    // for addCart before bindings[6] for address.
    super(bindingComponent, root, 0
        , (Button) bindings[17]
        , (TextView) bindings[6]
        , (Banner) bindings[1]
        , (ImageView) bindings[14]
        , (ImageView) bindings[15]
        , (ImageView) bindings[16]
        , (Button) bindings[18]
        , (RelativeLayout) bindings[13]
        , (TextView) bindings[5]
        , (RelativeLayout) bindings[12]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        );
    // Slot 0 is the root, a RelativeLayout here; it is kept in mboundView0 before its plain tag is
    // cleared and setRootTag attaches this binding.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value marks pending work; this single bit is enough because nothing else is
        // tracked.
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
    // Returns true for every variableId and keeps no reference to the value.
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
      // Fetching and resetting inside one synchronized block keeps a concurrent invalidateAll from
      // being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
