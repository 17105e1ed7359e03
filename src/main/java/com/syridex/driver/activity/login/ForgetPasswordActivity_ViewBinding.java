/*
 * Connects ForgetPasswordActivity's annotated fields to the views under a root view and sends
 * clicks on five views to onViewClicked. The one-argument constructor uses the window's decor view
 * as that root. Each lookup fails with an error naming its description string if the id is absent
 * or the view has the wrong type. unbind clears the fields and removes the listeners, and a second
 * call throws.
 */
package com.syridex.driver.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ForgetPasswordActivity target;

  /**
   * Views that got click listeners are kept so unbind can detach the listeners even after the
   * activity's fields are cleared.
   */
  private View btGetCodeView;
  private View llLoginPhoneView;
  private View llLoginEmailView;
  private View llLoginCodeView;
  private View btOkView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one step, because nothing else needs their raw View.
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.editAccount, "field 'editAccount'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    target.editPasswordAgain = Utils.findRequiredViewAsType(source, R.id.editPasswordAgain, "field 'editPasswordAgain'", EditText.class);
    // Views that also get a listener are looked up and then cast separately, so the uncast view
    // can be stored and given the listener.
    view = Utils.findRequiredView(source, R.id.btGetCode, "field 'btGetCode' and method 'onViewClicked'");
    target.btGetCode = Utils.castView(view, R.id.btGetCode, "field 'btGetCode'", Button.class);
    btGetCodeView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view to
    // onViewClicked, whose switch picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLoginPhone = Utils.findRequiredViewAsType(source, R.id.iv_login_phone, "field 'ivLoginPhone'", ImageView.class);
    target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_phone, "field 'llLoginPhone' and method 'onViewClicked'");
    target.llLoginPhone = Utils.castView(view, R.id.ll_login_phone, "field 'llLoginPhone'", LinearLayout.class);
    llLoginPhoneView = view;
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
    // The tip row and area-code label get fields only and no listener.
    target.llLoginTip = Utils.findRequiredViewAsType(source, R.id.ll_login_tip, "field 'llLoginTip'", LinearLayout.class);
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
    // btOK has a listener but no field, so only its raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btOK, "method 'onViewClicked'");
    btOkView = view;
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
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a later call hits the check above and
    // throws.
    this.target = null;

    target.editAccount = null;
    target.editCode = null;
    target.editPassword = null;
    target.editPasswordAgain = null;
    target.btGetCode = null;
    target.ivLoginPhone = null;
    target.tvLoginPhone = null;
    target.llLoginPhone = null;
    target.ivLoginEmail = null;
    target.tvLoginEmail = null;
    target.llLoginEmail = null;
    target.llLoginTip = null;
    target.etLoginCode = null;
    target.llLoginCode = null;

    // Listeners are removed through the stored views, since the activity's fields were already
    // nulled above.
    btGetCodeView.setOnClickListener(null);
    btGetCodeView = null;
    llLoginPhoneView.setOnClickListener(null);
    llLoginPhoneView = null;
    llLoginEmailView.setOnClickListener(null);
    llLoginEmailView = null;
    llLoginCodeView.setOnClickListener(null);
    llLoginCodeView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
