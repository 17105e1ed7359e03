/*
 * Fills a CarTypeAdapter.ViewHolder's name label, check box and click area from its row view by
 * id, and clears them in unbind. A missing id or a wrong view class throws during binding.
 */
package com.syridex.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class CarTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarTypeAdapter.ViewHolder target;

  @UiThread
  public CarTypeAdapter$ViewHolder_ViewBinding(CarTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_car_type_name, "field 'mName'", TextView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.ck_car_type, "field 'mCheck'", CheckBox.class);
    target.mClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mClick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeAdapter.ViewHolder target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mCheck = null;
    target.mClick = null;
  }
}
