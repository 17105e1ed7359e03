/*
 * Connects an OrdersFinishFragment to its inflated layout. The constructor looks up each view by
 * id, writes it into the fragment's matching field, and routes taps on the close and see-amount
 * views to onViewClicked; unbind undoes all of this once. ButterKnife.bind creates this object,
 * and the fragment keeps it as its Unbinder.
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

public class OrdersFinishFragment_ViewBinding implements Unbinder {
  private OrdersFinishFragment target;

  private View ibtCloseView;
  private View tvSeeAmountView;

  @UiThread
  public OrdersFinishFragment_ViewBinding(final OrdersFinishFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout and
    // uses the description string in its message. castView throws when the view has another type.
    target.tvAccountAmount = Utils.findRequiredViewAsType(source, R.id.tvAccountAmount, "field 'tvAccountAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtClose, "field 'ibtClose' and method 'onViewClicked'");
    target.ibtClose = Utils.castView(view, R.id.ibtClose, "field 'ibtClose'", ImageButton.class);
    ibtCloseView = view;
    // ButterKnife's debouncing listener drops a tap that follows another before the next frame, so
    // one gesture does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeAmount, "field 'tvSeeAmount' and method 'onViewClicked'");
    target.tvSeeAmount = Utils.castView(view, R.id.tvSeeAmount, "field 'tvSeeAmount'", TextView.class);
    tvSeeAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.includeOrdersFinish = Utils.findRequiredViewAsType(source, R.id.include_orders_finish, "field 'includeOrdersFinish'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersFinishFragment target = this.target;
    // Guards against a second unbind, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountAmount = null;
    target.ibtClose = null;
    target.tvSeeAmount = null;
    target.relativeLayout = null;
    target.tvFinish = null;
    target.includeOrdersFinish = null;

    // The anonymous listeners capture target, so they are removed to stop these views from keeping
    // the fragment reachable.
    ibtCloseView.setOnClickListener(null);
    ibtCloseView = null;
    tvSeeAmountView.setOnClickListener(null);
    tvSeeAmountView = null;
  }
}
