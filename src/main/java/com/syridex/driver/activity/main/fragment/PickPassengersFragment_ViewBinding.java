/*
 * ButterKnife.bind in the fragment's onCreateView builds one binding, which looks up each
 * annotated view in that root, assigns it to the fragment's field and points both buttons at
 * onViewClicked. unbind, called from onDestroyView, nulls the same fields and detaches the
 * listeners, and the fragment's setFromYou and setBookFullCourse test for that null. A binding can
 * be unbound once only.
 */
package com.syridex.driver.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PickPassengersFragment's views and sends the guide and phone buttons to onViewClicked.
 */
public class PickPassengersFragment_ViewBinding implements Unbinder {
  private PickPassengersFragment target;

  private View ibtGuideView;

  private View ibtPhoneView;

  @UiThread
  public PickPassengersFragment_ViewBinding(final PickPassengersFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once, naming the field, when the layout lacks the id or holds a
    // different view type.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.relativeLayoutOrdinaryOrders = Utils.findRequiredViewAsType(source, R.id.relativeLayoutOrdinaryOrders, "field 'relativeLayoutOrdinaryOrders'", RelativeLayout.class);
    target.tvFromYou = Utils.findRequiredViewAsType(source, R.id.tvFromYou, "field 'tvFromYou'", TextView.class);
    target.relativeLayoutBookingOrders = Utils.findRequiredViewAsType(source, R.id.relativeLayoutBookingOrders, "field 'relativeLayoutBookingOrders'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvBookFullCourse = Utils.findRequiredViewAsType(source, R.id.tvBookFullCourse, "field 'tvBookFullCourse'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvStartPrompt = Utils.findRequiredViewAsType(source, R.id.tvStartPrompt, "field 'tvStartPrompt'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.tvEndPrompt = Utils.findRequiredViewAsType(source, R.id.tvEndPrompt, "field 'tvEndPrompt'", TextView.class);
    // The buttons have no field on the fragment, so their views are kept only so that unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.ibtGuide, "method 'onViewClicked'");
    ibtGuideView = view;
    // The debouncing listener ignores a second click that follows too quickly, so one quick double
    // tap dispatches only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtPhone, "method 'onViewClicked'");
    ibtPhoneView = view;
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
    PickPassengersFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvNickname = null;
    target.relativeLayoutOrdinaryOrders = null;
    target.tvFromYou = null;
    target.relativeLayoutBookingOrders = null;
    target.tvDate = null;
    target.tvBookFullCourse = null;
    target.tvStart = null;
    target.tvStartPrompt = null;
    target.tvEnd = null;
    target.tvEndPrompt = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment, so a detached
    // view can no longer reach it.
    ibtGuideView.setOnClickListener(null);
    ibtGuideView = null;
    ibtPhoneView.setOnClickListener(null);
    ibtPhoneView = null;
  }
}
