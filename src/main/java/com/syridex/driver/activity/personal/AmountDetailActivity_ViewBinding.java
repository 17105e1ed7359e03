/*
 * Connects the twenty-one @BindView fields of AmountDetailActivity to views in its layout, and
 * clears them in unbind. Each view is found by its id under the given root and cast to the field's
 * declared type. No click listeners are set, because the activity declares no @OnClick method. Its
 * onClick comes from the OnClickListener interface and is never attached here. The binding keeps
 * only its target between the constructor and unbind.
 */
package com.syridex.driver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class AmountDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it both as a guard and to reach the
   * fields.
   */
  private AmountDetailActivity target;

  @UiThread
  public AmountDetailActivity_ViewBinding(AmountDetailActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmountDetailActivity_ViewBinding(AmountDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not found or the view has a
    // different type. A layout missing any one of these ids therefore fails while binding, before
    // initViews fills the text.
    target.ibtBack = Utils.findRequiredViewAsType(source, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);
    // Container views are bound with their layout classes, not as TextView; a changed container
    // type in the layout would fail this cast.
    target.titleRelative = Utils.findRequiredViewAsType(source, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvStartingPrice = Utils.findRequiredViewAsType(source, R.id.tvStartingPrice, "field 'tvStartingPrice'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
    target.tvMileagePrice = Utils.findRequiredViewAsType(source, R.id.tvMileagePrice, "field 'tvMileagePrice'", TextView.class);
    target.tvDurationFee = Utils.findRequiredViewAsType(source, R.id.tvDurationFee, "field 'tvDurationFee'", TextView.class);
    target.tvDurationFeePrice = Utils.findRequiredViewAsType(source, R.id.tvDurationFeePrice, "field 'tvDurationFeePrice'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvCouponDeduction = Utils.findRequiredViewAsType(source, R.id.tvCouponDeduction, "field 'tvCouponDeduction'", TextView.class);
    // Both divider views, line and line1, are declared as TextView, so their layout elements must
    // be TextViews or subclasses.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvPlatformExtraction = Utils.findRequiredViewAsType(source, R.id.tvPlatformExtraction, "field 'tvPlatformExtraction'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.tvOtherAmount = Utils.findRequiredViewAsType(source, R.id.tvOtherAmount, "field 'tvOtherAmount'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    // The message carries the field name mRemoveFee while the lookup uses tvRemoveFee, so an error
    // names the field, not the id.
    target.mRemoveFee = Utils.findRequiredViewAsType(source, R.id.tvRemoveFee, "field 'mRemoveFee'", TextView.class);
    target.tvNightFee = Utils.findRequiredViewAsType(source, R.id.tvNightFee, "field 'tvNightFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountDetailActivity target = this.target;
    // A second unbind on the same binding throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the activity holds no view references after unbind. There are no
    // listeners to remove.
    target.ibtBack = null;
    target.tvTitle = null;
    target.btRight = null;
    target.titleRelative = null;
    target.linearLayout = null;
    target.tvStartingPrice = null;
    target.tvMileage = null;
    target.tvMileagePrice = null;
    target.tvDurationFee = null;
    target.tvDurationFeePrice = null;
    target.tvTip = null;
    target.tvCouponDeduction = null;
    target.line = null;
    target.tvTotal = null;
    target.tvPlatformExtraction = null;
    target.line1 = null;
    target.tvIncome = null;
    target.tvOtherAmount = null;
    target.tvOther = null;
    target.mRemoveFee = null;
    target.tvNightFee = null;
  }
}
