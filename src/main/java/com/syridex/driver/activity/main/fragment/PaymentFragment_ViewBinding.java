/*
 * Connects a PaymentFragment to its inflated layout. The constructor looks up seventeen views by
 * id and writes them into the fragment's fields, hooking the close and other-amount views to
 * onViewClicked; unbind reverses this exactly once. The fragment gets this object from
 * ButterKnife.bind and keeps it as its Unbinder until onDestroyView.
 */
package com.syridex.driver.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as already released.
   */
  private PaymentFragment target;

  /**
   * Kept apart from the fragment fields so unbind can still detach the listeners after those
   * fields are nulled.
   */
  private View ibtCloseView;
  private View btOtherAmountView;

  @UiThread
  public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the layout lacks the
    // id, so every id here must exist in the fragment's layout.
    target.tvFail = Utils.findRequiredViewAsType(source, R.id.tvFail, "field 'tvFail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtClose, "field 'ibtClose' and method 'onViewClicked'");
    target.ibtClose = Utils.castView(view, R.id.ibtClose, "field 'ibtClose'", ImageButton.class);
    ibtCloseView = view;
    // Taps pass through ButterKnife's debouncing listener, which drops a tap that follows another
    // before the next frame, and then reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvStartingPrice = Utils.findRequiredViewAsType(source, R.id.tvStartingPrice, "field 'tvStartingPrice'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
    target.tvMileagePrice = Utils.findRequiredViewAsType(source, R.id.tvMileagePrice, "field 'tvMileagePrice'", TextView.class);
    target.tvDurationFee = Utils.findRequiredViewAsType(source, R.id.tvDurationFee, "field 'tvDurationFee'", TextView.class);
    target.tvDurationFeePrice = Utils.findRequiredViewAsType(source, R.id.tvDurationFeePrice, "field 'tvDurationFeePrice'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    // The other-amount view is both a field and a click source, so it is looked up once, cast to
    // Button, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btOtherAmount, "field 'btOtherAmount' and method 'onViewClicked'");
    target.btOtherAmount = Utils.castView(view, R.id.btOtherAmount, "field 'btOtherAmount'", Button.class);
    btOtherAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayoutFee = Utils.findRequiredViewAsType(source, R.id.relativeLayoutFee, "field 'relativeLayoutFee'", RelativeLayout.class);
    target.tvTablePricing = Utils.findRequiredViewAsType(source, R.id.tvTablePricing, "field 'tvTablePricing'", TextView.class);
    target.relativeLayoutTablePricing = Utils.findRequiredViewAsType(source, R.id.relativeLayoutTablePricing, "field 'relativeLayoutTablePricing'", RelativeLayout.class);
    target.linearLayoutFee = Utils.findRequiredViewAsType(source, R.id.linearLayoutFee, "field 'linearLayoutFee'", LinearLayout.class);
    // Field names need not match ids: mTvMoveFee is filled from tvMoveFee and mTvNightPrice from
    // tvNightFeePrice.
    target.mTvMoveFee = Utils.findRequiredViewAsType(source, R.id.tvMoveFee, "field 'mTvMoveFee'", TextView.class);
    target.mTvMoveFeePrice = Utils.findRequiredViewAsType(source, R.id.tvMoveFeePrice, "field 'mTvMoveFeePrice'", TextView.class);
    target.mTvNightPrice = Utils.findRequiredViewAsType(source, R.id.tvNightFeePrice, "field 'mTvNightPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFragment target = this.target;
    // A second unbind throws here instead of failing later on the already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment
    // instance lives on.
    target.tvFail = null;
    target.ibtClose = null;
    target.tvOrderAmount = null;
    target.tvStartingPrice = null;
    target.tvMileage = null;
    target.tvMileagePrice = null;
    target.tvDurationFee = null;
    target.tvDurationFeePrice = null;
    target.tvTip = null;
    target.btOtherAmount = null;
    target.relativeLayoutFee = null;
    target.tvTablePricing = null;
    target.relativeLayoutTablePricing = null;
    target.linearLayoutFee = null;
    target.mTvMoveFee = null;
    target.mTvMoveFeePrice = null;
    target.mTvNightPrice = null;

    // Removing the listeners drops the reference to the fragment that each of them captured.
    ibtCloseView.setOnClickListener(null);
    ibtCloseView = null;
    btOtherAmountView.setOnClickListener(null);
    btOtherAmountView = null;
  }
}
