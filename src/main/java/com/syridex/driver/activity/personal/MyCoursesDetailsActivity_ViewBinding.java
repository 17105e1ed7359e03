/*
 * Binds MyCoursesDetailsActivity's four text views, sign-up button and logo image, and sends
 * button clicks to onViewClicked. unbind sets the fields to null and removes the click listener.
 */
package com.syridex.driver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class MyCoursesDetailsActivity_ViewBinding implements Unbinder {
  private MyCoursesDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from the button after the activity's fields are
   * cleared.
   */
  private View btWantSignUpView;

  @UiThread
  public MyCoursesDetailsActivity_ViewBinding(MyCoursesDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoursesDetailsActivity_ViewBinding(final MyCoursesDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCoursesName = Utils.findRequiredViewAsType(source, R.id.tvCoursesName, "field 'tvCoursesName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction, "field 'tvIntroduction'", TextView.class);
    target.tvCoursesDetail = Utils.findRequiredViewAsType(source, R.id.tvCoursesDetail, "field 'tvCoursesDetail'", TextView.class);
    // The view is looked up untyped first because it is needed both as the typed btWantSignUp
    // field and as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.btWantSignUp, "field 'btWantSignUp' and method 'onViewClicked'");
    target.btWantSignUp = Utils.castView(view, R.id.btWantSignUp, "field 'btWantSignUp'", Button.class);
    btWantSignUpView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a double tap does not send two sign-up requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoursesDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoursesName = null;
    target.tvIntegral = null;
    target.tvIntroduction = null;
    target.tvCoursesDetail = null;
    target.btWantSignUp = null;
    target.ivLogo = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btWantSignUpView.setOnClickListener(null);
    btWantSignUpView = null;
  }
}
