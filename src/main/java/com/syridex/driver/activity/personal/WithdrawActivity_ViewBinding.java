/*
 * Connects WithdrawActivity's view fields to the views in its layout by id, sends btOK clicks to
 * onViewClicked, and undoes all of it in unbind. The one-argument constructor uses the window's
 * decor view as the root to search. Every lookup is required: a missing id or a view of the wrong
 * class throws at bind time and names the field in the error. unbind can run once; a second call
 * throws IllegalStateException.
 */
package com.syridex.driver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Kept so that unbind can remove the click listener after the btOK field has been cleared.
   */
  private View btOKView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches the whole window, so setContentView must already have run when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.editWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.editWithdrawAmount, "field 'editWithdrawAmount'", EditText.class);
    target.editCardNumber = Utils.findRequiredViewAsType(source, R.id.editCardNumber, "field 'editCardNumber'", EditText.class);
    target.editCardholder = Utils.findRequiredViewAsType(source, R.id.editCardholder, "field 'editCardholder'", EditText.class);
    target.editBankAddress = Utils.findRequiredViewAsType(source, R.id.editBankAddress, "field 'editBankAddress'", EditText.class);
    target.editBankCode = Utils.findRequiredViewAsType(source, R.id.editBankCode, "field 'editBankCode'", EditText.class);
    target.ibtBack = Utils.findRequiredViewAsType(source, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);
    target.titleRelative = Utils.findRequiredViewAsType(source, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // btOK is found once and then cast, so the same view fills the field and receives the
    // listener; the description names both uses for the error.
    view = Utils.findRequiredView(source, R.id.btOK, "field 'btOK' and method 'onViewClicked'");
    target.btOK = Utils.castView(view, R.id.btOK, "field 'btOK'", Button.class);
    btOKView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so one fast double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editWithdrawAmount = null;
    target.editCardNumber = null;
    target.editCardholder = null;
    target.editBankAddress = null;
    target.editBankCode = null;
    target.ibtBack = null;
    target.tvTitle = null;
    target.btRight = null;
    target.titleRelative = null;
    target.tvCardNumber = null;
    target.linearLayout = null;
    target.btOK = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    btOKView.setOnClickListener(null);
    btOKView = null;
  }
}
