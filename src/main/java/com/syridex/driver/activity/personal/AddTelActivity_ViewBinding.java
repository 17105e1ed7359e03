/*
 * Connects AddTelActivity's annotated fields and its click handler to views in the layout, and
 * undoes that in unbind. Each view is found by id and cast to the field's type. The three
 * clickable views all forward to onViewClicked, which tells them apart by id. Their references are
 * kept so that unbind can detach the listeners later.
 */
package com.syridex.driver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class AddTelActivity_ViewBinding implements Unbinder {
  private AddTelActivity target;

  /**
   * Held only so unbind can remove the click listeners; they are set in the constructor.
   */
  private View btGetCodeView;
  private View btOKView;
  private View llLoginCodeView;

  @UiThread
  public AddTelActivity_ViewBinding(AddTelActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTelActivity_ViewBinding(final AddTelActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is not found or the view has a different
    // type.
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.editAccount, "field 'editAccount'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btGetCode, "field 'btGetCode' and method 'onViewClicked'");
    target.btGetCode = Utils.castView(view, R.id.btGetCode, "field 'btGetCode'", Button.class);
    btGetCodeView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap cannot send two SMS
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", TextView.class);
    // btOK has no field in the activity, so only its view reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btOK, "method 'onViewClicked'");
    btOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_code, "method 'onViewClicked'");
    llLoginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTelActivity target = this.target;
    // A second unbind on the same binding throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAccount = null;
    target.editCode = null;
    target.btGetCode = null;
    target.etLoginCode = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    btGetCodeView.setOnClickListener(null);
    btGetCodeView = null;
    btOKView.setOnClickListener(null);
    btOKView = null;
    llLoginCodeView.setOnClickListener(null);
    llLoginCodeView = null;
  }
}
