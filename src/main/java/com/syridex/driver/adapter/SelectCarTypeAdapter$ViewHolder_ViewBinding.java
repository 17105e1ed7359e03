/*
 * Looks up the three views of one car-type row and stores them in the holder's fields, throwing if
 * an id is missing or has the wrong view type; unbind() later sets those fields to null.
 */
package com.syridex.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class SelectCarTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCarTypeAdapter.ViewHolder target;

  @UiThread
  public SelectCarTypeAdapter$ViewHolder_ViewBinding(SelectCarTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCarTypeName = Utils.findRequiredViewAsType(source, R.id.tv_car_type_name, "field 'tvCarTypeName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarTypeAdapter.ViewHolder target = this.target;
    // Setting target to null right after this check makes a second unbind() throw here, so the
    // bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarTypeName = null;
    target.tvNumber = null;
    target.llCarType = null;
  }
}
