/*
 * Fills DirectorFinishFragment's view fields from a root view and sends taps on its close and
 * other-amount views to onViewClicked. The constructor looks up each id under source and casts it
 * to the field's type. The two clickable views also get debouncing listeners and are kept here so
 * their listeners can be removed later. unbind nulls every field on the fragment, removes both
 * listeners, and throws if called a second time.
 */
package com.syridex.driver.activity.main.director;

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

public class DirectorFinishFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the binding as already cleared.
   */
  private DirectorFinishFragment target;

  /**
   * Kept apart from the fragment's fields, which unbind nulls before it removes the listeners.
   */
  private View ibtCloseView;
  private View btOtherAmountView;

  @UiThread
  public DirectorFinishFragment_ViewBinding(final DirectorFinishFragment target, View source) {
    this.target = target;

    View view;
    target.tvServiceDay = Utils.findRequiredViewAsType(source, R.id.tvServiceDay, "field 'tvServiceDay'", TextView.class);
    // The view is looked up once and used both as the field value and as the listener host;
    // castView fails if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.ibtClose, "field 'ibtClose' and method 'onViewClicked'");
    target.ibtClose = Utils.castView(view, R.id.ibtClose, "field 'ibtClose'", ImageButton.class);
    ibtCloseView = view;
    // The debouncing listener drops repeated taps that arrive before the first has been handled,
    // so the handler does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that need no
    // listener.
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvOvertime = Utils.findRequiredViewAsType(source, R.id.tvOvertime, "field 'tvOvertime'", TextView.class);
    target.tvOvertimeFee = Utils.findRequiredViewAsType(source, R.id.tvOvertimeFee, "field 'tvOvertimeFee'", TextView.class);
    target.tvOvernightFee = Utils.findRequiredViewAsType(source, R.id.tvOvernightFee, "field 'tvOvernightFee'", TextView.class);
    target.relativeLayoutFee = Utils.findRequiredViewAsType(source, R.id.relativeLayoutFee, "field 'relativeLayoutFee'", RelativeLayout.class);
    target.linearLayoutFee = Utils.findRequiredViewAsType(source, R.id.linearLayoutFee, "field 'linearLayoutFee'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btOtherAmount, "field 'btOtherAmount' and method 'onViewClicked'");
    target.btOtherAmount = Utils.castView(view, R.id.btOtherAmount, "field 'btOtherAmount'", Button.class);
    btOtherAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOtherAmount = Utils.findRequiredViewAsType(source, R.id.tvOtherAmount, "field 'tvOtherAmount'", TextView.class);
    target.relativeLayoutOtherAmount = Utils.findRequiredViewAsType(source, R.id.relativeLayoutOtherAmount, "field 'relativeLayoutOtherAmount'", RelativeLayout.class);
    target.linearLayoutPayment = Utils.findRequiredViewAsType(source, R.id.linearLayoutPayment, "field 'linearLayoutPayment'", LinearLayout.class);
    target.linearLayoutEnd = Utils.findRequiredViewAsType(source, R.id.linearLayoutEnd, "field 'linearLayoutEnd'", LinearLayout.class);
    // The layout id and the field name differ here; the string names the field for the error
    // raised when the lookup fails.
    target.mtvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub_day, "field 'mtvSub'", TextView.class);
    target.mtvSubMoney = Utils.findRequiredViewAsType(source, R.id.tv_sub_money, "field 'mtvSubMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared first while the fragment's fields are still
    // reachable.
    DirectorFinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceDay = null;
    target.ibtClose = null;
    target.tvOrderAmount = null;
    target.tvOvertime = null;
    target.tvOvertimeFee = null;
    target.tvOvernightFee = null;
    target.relativeLayoutFee = null;
    target.linearLayoutFee = null;
    target.btOtherAmount = null;
    target.tvOtherAmount = null;
    target.relativeLayoutOtherAmount = null;
    target.linearLayoutPayment = null;
    target.linearLayoutEnd = null;
    target.mtvSub = null;
    target.mtvSubMoney = null;

    // Uses the references kept here, because target.ibtClose and target.btOtherAmount are already
    // null.
    ibtCloseView.setOnClickListener(null);
    ibtCloseView = null;
    btOtherAmountView.setOnClickListener(null);
    btOtherAmountView = null;
  }
}
