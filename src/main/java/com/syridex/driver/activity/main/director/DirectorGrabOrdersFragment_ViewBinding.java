/*
 * Connects DirectorGrabOrdersFragment's annotated fields to views in its inflated layout and sends
 * clicks on the close, guide and phone buttons to onViewClicked. The constructor does every lookup
 * at once and throws if a required view is missing or has the wrong type. unbind reverses this by
 * setting each field to null and detaching the three click listeners. ButterKnife.bind in the
 * fragment creates this object and hands it back as the Unbinder.
 */
package com.syridex.driver.activity.main.director;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class DirectorGrabOrdersFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DirectorGrabOrdersFragment target;

  /**
   * These references let unbind detach the click listeners even after it has cleared the
   * fragment's fields.
   */
  private View ibtCloseView;
  private View ibtGuideView;
  private View ibtPhoneView;

  /**
   * Runs on the UI thread. Each required lookup throws with the quoted field description if the id
   * is absent, so the layout must keep every id listed here.
   */
  @UiThread
  public DirectorGrabOrdersFragment_ViewBinding(final DirectorGrabOrdersFragment target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tvDayCount, "field 'tvDayCount'", TextView.class);
    target.relativeLayoutBookingOrders = Utils.findRequiredViewAsType(source, R.id.relativeLayoutBookingOrders, "field 'relativeLayoutBookingOrders'", RelativeLayout.class);
    View view;
    // Each view with a click binding is looked up once, cast for the fragment field, and also
    // remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.ibtClose, "field 'ibtClose' and method 'onViewClicked'");
    target.ibtClose = Utils.castView(view, R.id.ibtClose, "field 'ibtClose'", ImageButton.class);
    ibtCloseView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has been
    // handled, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.linearLayoutImg = Utils.findRequiredViewAsType(source, R.id.linearLayoutImg, "field 'linearLayoutImg'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvStartPrompt = Utils.findRequiredViewAsType(source, R.id.tvStartPrompt, "field 'tvStartPrompt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linearLayoutSafetySeats = Utils.findRequiredViewAsType(source, R.id.linearLayoutSafetySeats, "field 'linearLayoutSafetySeats'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.linearLayoutTip = Utils.findRequiredViewAsType(source, R.id.linearLayoutTip, "field 'linearLayoutTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtGuide, "field 'ibtGuide' and method 'onViewClicked'");
    target.ibtGuide = Utils.castView(view, R.id.ibtGuide, "field 'ibtGuide'", ImageButton.class);
    ibtGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtPhone, "field 'ibtPhone' and method 'onViewClicked'");
    target.ibtPhone = Utils.castView(view, R.id.ibtPhone, "field 'ibtPhone'", ImageButton.class);
    ibtPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectorGrabOrdersFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvDayCount = null;
    target.relativeLayoutBookingOrders = null;
    target.ibtClose = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.linearLayoutImg = null;
    target.tvStart = null;
    target.tvStartPrompt = null;
    target.recyclerView = null;
    target.linearLayoutSafetySeats = null;
    target.tvTip = null;
    target.linearLayoutTip = null;
    target.ibtGuide = null;
    target.ibtPhone = null;
    target.linearLayout = null;
    target.tvRemark = null;

    // Clears the listeners so the views no longer hold a reference to the fragment.
    ibtCloseView.setOnClickListener(null);
    ibtCloseView = null;
    ibtGuideView.setOnClickListener(null);
    ibtGuideView = null;
    ibtPhoneView.setOnClickListener(null);
    ibtPhoneView = null;
  }
}
