/*
 * Connects a DrivingFragment to its inflated layout. The constructor looks up each view by id,
 * stores it into the fragment's fields and routes clicks on the guide button to onViewClicked.
 * unbind reverses all of this. Each instance binds one fragment and can be unbound only once.
 */
package com.syridex.driver.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class DrivingFragment_ViewBinding implements Unbinder {
  private DrivingFragment target;

  /**
   * Kept only so unbind can detach the click listener, since the fragment has no field for the
   * guide button.
   */
  private View ibtGuideView;

  @UiThread
  public DrivingFragment_ViewBinding(final DrivingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view is not a TextView, so any layout
    // change must keep these ids.
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tvRemaining, "field 'tvRemaining'", TextView.class);
    target.tvCurrentBilling = Utils.findRequiredViewAsType(source, R.id.tvCurrentBilling, "field 'tvCurrentBilling'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvStartPrompt = Utils.findRequiredViewAsType(source, R.id.tvStartPrompt, "field 'tvStartPrompt'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.tvEndPrompt = Utils.findRequiredViewAsType(source, R.id.tvEndPrompt, "field 'tvEndPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtGuide, "method 'onViewClicked'");
    ibtGuideView = view;
    // The debouncing listener drops extra clicks that arrive before it resets, so a fast double
    // tap starts navigation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivingFragment target = this.target;
    // target is cleared just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderType = null;
    target.tvRemaining = null;
    target.tvCurrentBilling = null;
    target.tvStart = null;
    target.tvStartPrompt = null;
    target.tvEnd = null;
    target.tvEndPrompt = null;

    // Removing the listener drops the button's reference to the fragment, which the anonymous
    // listener captured.
    ibtGuideView.setOnClickListener(null);
    ibtGuideView = null;
  }
}
