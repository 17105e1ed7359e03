/*
 * Binds the eleven views of one order row into a MyOrdersAdapter.ViewHolder and later releases
 * them. The constructor looks up each view by id inside the row's root view and casts it to the
 * field's declared type. ButterKnife's findRequiredViewAsType throws if an id is absent or the
 * view has another type. unbind nulls the same fields and works once per instance, so the order is
 * construction, then at most one unbind.
 */
package com.syridex.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class MyOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private MyOrdersAdapter.ViewHolder target;

  @UiThread
  public MyOrdersAdapter$ViewHolder_ViewBinding(MyOrdersAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // Bound as a TextView to match the field in ViewHolder, so the view under this id in
    // item_my_orders must be a TextView or the cast fails.
    target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.tvHistoricalJourney = Utils.findRequiredViewAsType(source, R.id.tvHistoricalJourney, "field 'tvHistoricalJourney'", TextView.class);
    target.linearLayoutDot = Utils.findRequiredViewAsType(source, R.id.linearLayoutDot, "field 'linearLayoutDot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that any later unbind call sees null and fails at
    // once.
    this.target = null;

    target.tvTime = null;
    target.imgType = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvStatus = null;
    target.relativeLayout = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.tvHistoricalJourney = null;
    target.linearLayoutDot = null;
  }
}
