/*
 * Links a GrabOrdersFragment to its layout. The constructor finds every annotated view by id and
 * stores it in the fragment's fields. The close button is both stored as ibtClose and wired to
 * onViewClicked through a debouncing listener. unbind clears all those fields and the listener,
 * and it can be called only once per binding.
 */
package com.syridex.driver.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class GrabOrdersFragment_ViewBinding implements Unbinder {
  private GrabOrdersFragment target;

  /**
   * The same view as target.ibtClose, held here so unbind can still remove its listener after the
   * fragment field is nulled.
   */
  private View ibtCloseView;

  @UiThread
  public GrabOrdersFragment_ViewBinding(final GrabOrdersFragment target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvBookFullCourse = Utils.findRequiredViewAsType(source, R.id.tvBookFullCourse, "field 'tvBookFullCourse'", TextView.class);
    target.relativeLayoutBookingOrders = Utils.findRequiredViewAsType(source, R.id.relativeLayoutBookingOrders, "field 'relativeLayoutBookingOrders'", RelativeLayout.class);
    target.tvFullCourse = Utils.findRequiredViewAsType(source, R.id.tvFullCourse, "field 'tvFullCourse'", TextView.class);
    target.relativeLayoutOrdinaryOrders = Utils.findRequiredViewAsType(source, R.id.relativeLayoutOrdinaryOrders, "field 'relativeLayoutOrdinaryOrders'", RelativeLayout.class);
    // The view is looked up once and then cast, because it serves both the ibtClose field and the
    // click handler; the cast throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.ibtClose, "field 'ibtClose' and method 'onViewClicked'");
    target.ibtClose = Utils.castView(view, R.id.ibtClose, "field 'ibtClose'", ImageButton.class);
    ibtCloseView = view;
    // Rapid repeated taps are dropped by the debouncer, so a double tap reports only one
    // rejection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Every remaining lookup is required: a missing id in the layout makes construction throw, so
    // the fragment never receives a partial set of views.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvStartPrompt = Utils.findRequiredViewAsType(source, R.id.tvStartPrompt, "field 'tvStartPrompt'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.tvEndPrompt = Utils.findRequiredViewAsType(source, R.id.tvEndPrompt, "field 'tvEndPrompt'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.linearLayoutTip = Utils.findRequiredViewAsType(source, R.id.linearLayoutTip, "field 'linearLayoutTip'", LinearLayout.class);
    target.linearLayoutImg = Utils.findRequiredViewAsType(source, R.id.linearLayoutImg, "field 'linearLayoutImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabOrdersFragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvBookFullCourse = null;
    target.relativeLayoutBookingOrders = null;
    target.tvFullCourse = null;
    target.relativeLayoutOrdinaryOrders = null;
    target.ibtClose = null;
    target.tvStart = null;
    target.tvStartPrompt = null;
    target.tvEnd = null;
    target.tvEndPrompt = null;
    target.tvTip = null;
    target.linearLayoutTip = null;
    target.linearLayoutImg = null;

    // Detaching the listener breaks the button's reference to the captured fragment.
    ibtCloseView.setOnClickListener(null);
    ibtCloseView = null;
  }
}
