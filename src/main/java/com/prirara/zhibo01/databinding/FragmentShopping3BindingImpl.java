/*
 * Fills FragmentShopping3Binding's seventeen views from an inflated view tree that has no data
 * variables. The static table gives each of the 17 ids a slot from 1 to 17, and mapBindings
 * gathers them into an 18-slot array with the root LinearLayout in slot 0. The private constructor
 * reorders the slots into the superclass's parameter order, tags the root and requests a first
 * rebind. The dirty flag shared by invalidateAll, hasPendingBindings and executeBindings is the
 * only state that changes later.
 */
package com.prirara.zhibo01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.youth.banner.Banner;
import com.prirara.zhibo01.R;

public class FragmentShopping3BindingImpl extends FragmentShopping3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this listing, not the superclass field order. R.id.goods_rv10 takes slot
        // 17, even though goodsRv10 is the third constructor argument.
        sViewsWithIds.put(R.id.searchTxv, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.type_rv, 5);
        sViewsWithIds.put(R.id.img, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.goods_rv1, 8);
        sViewsWithIds.put(R.id.goods_rv2, 9);
        sViewsWithIds.put(R.id.goods_rv3, 10);
        sViewsWithIds.put(R.id.goods_rv4, 11);
        sViewsWithIds.put(R.id.goods_rv5, 12);
        sViewsWithIds.put(R.id.goods_rv6, 13);
        sViewsWithIds.put(R.id.goods_rv7, 14);
        sViewsWithIds.put(R.id.goods_rv8, 15);
        sViewsWithIds.put(R.id.goods_rv9, 16);
        sViewsWithIds.put(R.id.goods_rv10, 17);
    }
    /**
     * Every bit is set at first, so hasPendingBindings is true from construction. Later the flag
     * holds 0x1 or 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentShopping3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is one more than the top slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentShopping3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace of the reordering: slot 4 (banner) goes first, then slots 8 and 17 for goodsRv1
        // and goodsRv10, then 9 through 16 for goodsRv2 to goodsRv9. Slot 5 (type_rv) goes last.
        super(bindingComponent, root, 0
            , (Banner) bindings[4]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[16]
            , (ImageView) bindings[6]
            , (SwipeRefreshLayout) bindings[2]
            , (ScrollView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[5]
            );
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
        // Returns true for any id while keeping nothing, as this layout declares no variables.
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
