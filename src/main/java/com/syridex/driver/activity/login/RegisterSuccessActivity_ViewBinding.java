/*
 * Connects the success screen's OK button to the activity's onViewClicked through a debounced
 * listener, and removes that listener on unbind. No activity field holds the button, so the
 * private btOKClick reference is the only way unbind can reach it. Binding and unbinding run once
 * each, and a second unbind throws.
 */
package com.syridex.driver.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  private View btOKClick;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method because this view fills no field. It appears in the
    // exception thrown when btOK is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btOK, "method 'onViewClicked'");
    btOKClick = view;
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
    // No activity fields need clearing here, so target is nulled directly without a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btOKClick.setOnClickListener(null);
    btOKClick = null;
  }
}
