/*
 * Fills a DirOrderAmountDetailAdapter.ViewHolder's fields from its row view by id: the day label,
 * amount and date-range texts, the overtime hours and fee texts, and the overnight and other-fee
 * texts together with the layouts that hold them. unbind sets every field back to null. Each
 * lookup is required, so a layout without one of these ids, or with a view of a different class,
 * throws during binding and names the field.
 */
package com.syridex.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class DirOrderAmountDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DirOrderAmountDetailAdapter.ViewHolder target;

  @UiThread
  public DirOrderAmountDetailAdapter$ViewHolder_ViewBinding(DirOrderAmountDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvOvertime = Utils.findRequiredViewAsType(source, R.id.tvOvertime, "field 'tvOvertime'", TextView.class);
    target.tvOvertimeFee = Utils.findRequiredViewAsType(source, R.id.tvOvertimeFee, "field 'tvOvertimeFee'", TextView.class);
    // The three RelativeLayout fields are the containers the adapter shows or hides for each
    // optional fee.
    target.relativeLayoutOvertime = Utils.findRequiredViewAsType(source, R.id.relativeLayoutOvertime, "field 'relativeLayoutOvertime'", RelativeLayout.class);
    target.tvOvernightFee = Utils.findRequiredViewAsType(source, R.id.tvOvernightFee, "field 'tvOvernightFee'", TextView.class);
    target.relativeLayoutOvernight = Utils.findRequiredViewAsType(source, R.id.relativeLayoutOvernight, "field 'relativeLayoutOvernight'", RelativeLayout.class);
    target.tvOtherAmount = Utils.findRequiredViewAsType(source, R.id.tvOtherAmount, "field 'tvOtherAmount'", TextView.class);
    target.relativeLayoutotherAmount = Utils.findRequiredViewAsType(source, R.id.relativeLayoutotherAmount, "field 'relativeLayoutotherAmount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirOrderAmountDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvAmount = null;
    target.tvDate = null;
    target.tvOvertime = null;
    target.tvOvertimeFee = null;
    target.relativeLayoutOvertime = null;
    target.tvOvernightFee = null;
    target.relativeLayoutOvernight = null;
    target.tvOtherAmount = null;
    target.relativeLayoutotherAmount = null;
  }
}
