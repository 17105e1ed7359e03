/*
 * Binds LoginActivity's annotated fields to views found in the activity's window and sends clicks
 * on six views to onViewClicked. The constructor looks up each view by id, casts it to the field's
 * type, and keeps the clickable ones so unbind can detach their listeners. unbind reverses all of
 * this and may run only once.
 */
package com.syridex.driver.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

/**
 * Holds the target and the clickable views between binding and unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View llLoginPhoneView;

  private View llLoginEmailView;

  private View llLoginCodeView;

  private View tvForgetPasswordView;

  private View btLoginView;

  private View tvRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has a different type, so a layout
    // change shows up at binding time.
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.editAccount, "field 'editAccount'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    target.ivLoginPhone = Utils.findRequiredViewAsType(source, R.id.iv_login_phone, "field 'ivLoginPhone'", ImageView.class);
    target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
    // The description names both the field and the method because this view is also a click
    // target; it appears only in the error message.
    view = Utils.findRequiredView(source, R.id.ll_login_phone, "field 'llLoginPhone' and method 'onViewClicked'");
    target.llLoginPhone = Utils.castView(view, R.id.ll_login_phone, "field 'llLoginPhone'", LinearLayout.class);
    llLoginPhoneView = view;
    // The debouncing listener drops a second click that comes before it re-enables itself, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLoginEmail = Utils.findRequiredViewAsType(source, R.id.iv_login_email, "field 'ivLoginEmail'", ImageView.class);
    target.tvLoginEmail = Utils.findRequiredViewAsType(source, R.id.tv_login_email, "field 'tvLoginEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_email, "field 'llLoginEmail' and method 'onViewClicked'");
    target.llLoginEmail = Utils.castView(view, R.id.ll_login_email, "field 'llLoginEmail'", LinearLayout.class);
    llLoginEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_code, "field 'llLoginCode' and method 'onViewClicked'");
    target.llLoginCode = Utils.castView(view, R.id.ll_login_code, "field 'llLoginCode'", LinearLayout.class);
    llLoginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llAcount is bound but gets no click handler.
    target.llAcount = Utils.findRequiredViewAsType(source, R.id.ll_acount, "field 'llAcount'", LinearLayout.class);
    // Views bound only for clicks are found but not stored in the activity.
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "method 'onViewClicked'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btLogin, "method 'onViewClicked'");
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    tvRegisterView = view;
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
    LoginActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references.
    target.editAccount = null;
    target.editPassword = null;
    target.ivLoginPhone = null;
    target.tvLoginPhone = null;
    target.llLoginPhone = null;
    target.ivLoginEmail = null;
    target.tvLoginEmail = null;
    target.llLoginEmail = null;
    target.etLoginCode = null;
    target.llLoginCode = null;
    target.llAcount = null;

    // Removing the listeners stops the views calling back into the activity.
    llLoginPhoneView.setOnClickListener(null);
    llLoginPhoneView = null;
    llLoginEmailView.setOnClickListener(null);
    llLoginEmailView = null;
    llLoginCodeView.setOnClickListener(null);
    llLoginCodeView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
