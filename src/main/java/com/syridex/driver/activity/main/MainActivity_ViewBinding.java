/*
 * Connects four clickable views of the main activity's layout to the activity's single
 * onViewClicked handler, and disconnects them again. The constructor looks up each view by id
 * under a root view and keeps a reference to it. It installs a debouncing click listener that
 * passes the clicked view on, so the handler tells the buttons apart by id. unbind drops the
 * activity and every listener, and may run only once per binding.
 */
package com.syridex.driver.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These references exist only so unbind can remove the listeners; the activity itself has no
   * fields for these views.
   */
  private View ibtPersonalView;
  private View btClickView;
  private View tvClosedCarView;
  private View btCashReceivedView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error if the id is absent under source; the quoted text names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.ibtPersonal, "method 'onViewClicked'");
    ibtPersonalView = view;
    // Each listener forwards to the same method, so adding a clickable view means adding a case on
    // its id in the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btClick, "method 'onViewClicked'");
    btClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClosedCar, "method 'onViewClicked'");
    tvClosedCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btCashReceived, "method 'onViewClicked'");
    btCashReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped; after this the views no longer call
    // into the cleared activity.
    ibtPersonalView.setOnClickListener(null);
    ibtPersonalView = null;
    btClickView.setOnClickListener(null);
    btClickView = null;
    tvClosedCarView.setOnClickListener(null);
    tvClosedCarView = null;
    btCashReceivedView.setOnClickListener(null);
    btCashReceivedView = null;
  }
}
