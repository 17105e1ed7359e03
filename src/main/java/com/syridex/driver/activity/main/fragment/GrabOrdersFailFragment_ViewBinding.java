/*
 * Binds tvFail and mTime of a GrabOrdersFailFragment to their views and sends debounced
 * close-button clicks to onViewClicked. unbind clears those fields and the listener, and it may
 * run only once.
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

public class GrabOrdersFailFragment_ViewBinding implements Unbinder {
  private GrabOrdersFailFragment target;

  private View ibtCloseView;

  @UiThread
  public GrabOrdersFailFragment_ViewBinding(final GrabOrdersFailFragment target, View source) {
    this.target = target;

    View view;
    target.tvFail = Utils.findRequiredViewAsType(source, R.id.tvFail, "field 'tvFail'", TextView.class);
    // The field name mTime differs from the id tv_time, so both must be kept in step when either
    // one is renamed.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtClose, "method 'onViewClicked'");
    ibtCloseView = view;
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
    GrabOrdersFailFragment target = this.target;
    // target is nulled first, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFail = null;
    target.mTime = null;

    ibtCloseView.setOnClickListener(null);
    ibtCloseView = null;
  }
}
