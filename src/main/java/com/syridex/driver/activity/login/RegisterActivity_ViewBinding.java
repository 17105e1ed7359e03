/*
 * Connects RegisterActivity to its layout: the constructor finds each view by id under a root view
 * and stores it in the activity's field. Eight clickable views get a debouncing listener that
 * forwards to onViewClicked, and a reference to each is kept so the listener can be removed later.
 * unbind reverses both steps, nulling every field and detaching every listener. A second call to
 * unbind throws.
 */
package com.syridex.driver.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  private RegisterActivity target;

  /**
   * References to clickable views, kept only so unbind can remove their listeners.
   */
  private View viewTvUserAgreement;
  private View viewBtGetCode;
  private View viewLlLoginPhone;
  private View viewLlLoginEmail;
  private View viewLlLoginCode;
  private View viewBtNext;
  private View viewTvGoUser;
  private View viewTvGoUserA;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no root given, the lookup starts from the activity window's decor view, so the whole
    // content layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws at bind time, so layout mismatches fail at
    // once instead of leaving a null field.
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.editAccount, "field 'editAccount'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    target.editPasswordAgain = Utils.findRequiredViewAsType(source, R.id.editPasswordAgain, "field 'editPasswordAgain'", EditText.class);
    target.editReferrerAccount = Utils.findRequiredViewAsType(source, R.id.editReferrerAccount, "field 'editReferrerAccount'", EditText.class);
    // The description names both the field and the click method, so an error message can point to
    // either use of the id.
    view = Utils.findRequiredView(source, R.id.tvUserAgreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tvUserAgreement, "field 'tvUserAgreement'", TextView.class);
    viewTvUserAgreement = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btGetCode, "field 'btGetCode' and method 'onViewClicked'");
    target.btGetCode = Utils.castView(view, R.id.btGetCode, "field 'btGetCode'", Button.class);
    viewBtGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar views are bound as fields only; none of them gets a listener here.
    target.ibtBack = Utils.findRequiredViewAsType(source, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);
    target.titleRelative = Utils.findRequiredViewAsType(source, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
    target.ivLoginPhone = Utils.findRequiredViewAsType(source, R.id.iv_login_phone, "field 'ivLoginPhone'", ImageView.class);
    target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_phone, "field 'llLoginPhone' and method 'onViewClicked'");
    target.llLoginPhone = Utils.castView(view, R.id.ll_login_phone, "field 'llLoginPhone'", LinearLayout.class);
    viewLlLoginPhone = view;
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
    viewLlLoginEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginTip = Utils.findRequiredViewAsType(source, R.id.ll_login_tip, "field 'llLoginTip'", LinearLayout.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_code, "field 'llLoginCode' and method 'onViewClicked'");
    target.llLoginCode = Utils.castView(view, R.id.ll_login_code, "field 'llLoginCode'", LinearLayout.class);
    viewLlLoginCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btNext and the two legal links have no activity field, so they are looked up only to attach
    // click forwarding.
    view = Utils.findRequiredView(source, R.id.btNext, "method 'onViewClicked'");
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_user, "method 'onViewClicked'");
    viewTvGoUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_user_a, "method 'onViewClicked'");
    viewTvGoUserA = view;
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
    RegisterActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-cleared view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including ones that also carry a listener.
    target.editAccount = null;
    target.editCode = null;
    target.editPassword = null;
    target.editPasswordAgain = null;
    target.editReferrerAccount = null;
    target.tvUserAgreement = null;
    target.btGetCode = null;
    target.ibtBack = null;
    target.tvTitle = null;
    target.btRight = null;
    target.titleRelative = null;
    target.ivLoginPhone = null;
    target.tvLoginPhone = null;
    target.llLoginPhone = null;
    target.ivLoginEmail = null;
    target.tvLoginEmail = null;
    target.llLoginEmail = null;
    target.llLoginTip = null;
    target.etLoginCode = null;
    target.llLoginCode = null;

    // Each anonymous listener holds the activity as target, so removing it stops the view from
    // keeping the activity reachable.
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
    viewBtGetCode.setOnClickListener(null);
    viewBtGetCode = null;
    viewLlLoginPhone.setOnClickListener(null);
    viewLlLoginPhone = null;
    viewLlLoginEmail.setOnClickListener(null);
    viewLlLoginEmail = null;
    viewLlLoginCode.setOnClickListener(null);
    viewLlLoginCode = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewTvGoUser.setOnClickListener(null);
    viewTvGoUser = null;
    viewTvGoUserA.setOnClickListener(null);
    viewTvGoUserA = null;
  }
}
