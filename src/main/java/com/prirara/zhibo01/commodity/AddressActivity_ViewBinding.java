/*
 * Connects AddressActivity's four annotated view fields to its layout, looking each one up by id
 * in the source view (the decor view by default) with a type check. unbind nulls the fields and
 * refuses a second call.
 */
package com.prirara.zhibo01.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirara.zhibo01.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The list field is bound from the id R.id.address, not from an id named after the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.address, "field 'listView'", ListView.class);
    target.mybreak = Utils.findRequiredViewAsType(source, R.id.mybreak, "field 'mybreak'", ImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // target is cleared before the fields, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
    target.mybreak = null;
    target.add = null;
  }
}
