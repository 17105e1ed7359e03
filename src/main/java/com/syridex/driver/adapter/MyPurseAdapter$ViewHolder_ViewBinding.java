/*
 * Binds the three views of one purse row (date, type, amount) into a MyPurseAdapter.ViewHolder by
 * id, throwing if one is missing or has another type. unbind nulls them and can run once per
 * instance, because target is cleared first.
 */
package com.syridex.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class MyPurseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPurseAdapter.ViewHolder target;

  @UiThread
  public MyPurseAdapter$ViewHolder_ViewBinding(MyPurseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPurseAdapter.ViewHolder target = this.target;
    // Throws on a second call, since the first unbind left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvType = null;
    target.tvAmount = null;
  }
}
