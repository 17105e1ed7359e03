/*
 * Connects a MyOrdersDetailsActivity to the views of its layout. The constructor looks up each
 * view by resource id under a root view and stores it in the activity's matching field, and unbind
 * later clears those fields. Two views, the call button and the see-amount text, also get a click
 * listener that passes the clicked view to the activity's onViewClicked, so that one method serves
 * both and must tell them apart by the view it receives. The binder keeps its own references to
 * those two views so unbind can still detach their listeners after the activity's fields are
 * nulled. A binder is bound once and can be unbound only once.
 */
package com.syridex.driver.activity.personal;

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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity only while bound; once unbind has run, target is null and a second unbind
 * fails instead of touching views again.
 */
public class MyOrdersDetailsActivity_ViewBinding implements Unbinder {
  private MyOrdersDetailsActivity target;

  /**
   * Kept separately from target.ibtCall because unbind clears the activity's field before it
   * removes this view's listener.
   */
  private View ibtCallView;

  private View tvSeeAmountView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window
   * rather than one sub-tree.
   */
  @UiThread
  public MyOrdersDetailsActivity_ViewBinding(MyOrdersDetailsActivity target) {
	this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: if an id is missing from source, or the view is not of the
   * expected class, ButterKnife throws and the error message names the field. Because the views
   * are assigned in order, an earlier field may already be set when a later lookup fails.
   */
  @UiThread
  public MyOrdersDetailsActivity_ViewBinding(final MyOrdersDetailsActivity target, View source) {
	this.target = target;

	View view;
	// Look up the view, check its class, and store it in the activity's package-visible field in
	// one step.
	target.ibtBack = Utils.findRequiredViewAsType(source, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
	target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
	target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);
	target.titleRelative = Utils.findRequiredViewAsType(source, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
	target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
	target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
	target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", TextView.class);
	target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
	target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
	target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
	target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
	target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
	target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
	target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
	// The lookup and the cast are split here because the untyped view is needed again, both to
	// attach the listener and to keep in ibtCallView.
	view = Utils.findRequiredView(source, R.id.ibtCall, "field 'ibtCall' and method 'onViewClicked'");
	target.ibtCall = Utils.castView(view, R.id.ibtCall, "field 'ibtCall'", ImageButton.class);
	ibtCallView = view;
	// DebouncingOnClickListener drops a click that comes before the previous debounced click has
	// been re-enabled on the main thread, so a fast double tap triggers only one call.
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		// The same handler is used for tvSeeAmount below; the activity receives p0 and must branch
		// on its id.
		target.onViewClicked(p0);
	  }
	});
	target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
	target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
	target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
	target.relativeOrderCancel = Utils.findRequiredViewAsType(source, R.id.relativeOrderCancel, "field 'relativeOrderCancel'", RelativeLayout.class);
	target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
	target.tvStartingPrice = Utils.findRequiredViewAsType(source, R.id.tvStartingPrice, "field 'tvStartingPrice'", TextView.class);
	target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
	target.tvMileagePrice = Utils.findRequiredViewAsType(source, R.id.tvMileagePrice, "field 'tvMileagePrice'", TextView.class);
	target.tvDurationFee = Utils.findRequiredViewAsType(source, R.id.tvDurationFee, "field 'tvDurationFee'", TextView.class);
	target.tvDurationFeePrice = Utils.findRequiredViewAsType(source, R.id.tvDurationFeePrice, "field 'tvDurationFeePrice'", TextView.class);
	target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
	target.relativeOrderFinish = Utils.findRequiredViewAsType(source, R.id.relativeOrderFinish, "field 'relativeOrderFinish'", RelativeLayout.class);
	target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tvOrderSn, "field 'tvOrderSn'", TextView.class);
	target.linearLayoutVisible = Utils.findRequiredViewAsType(source, R.id.linearLayoutVisible, "field 'linearLayoutVisible'", LinearLayout.class);
	target.tvOtherAmount = Utils.findRequiredViewAsType(source, R.id.tvOtherAmount, "field 'tvOtherAmount'", TextView.class);
	target.linearLayoutOtherAmount = Utils.findRequiredViewAsType(source, R.id.linearLayoutOtherAmount, "field 'linearLayoutOtherAmount'", LinearLayout.class);
	target.tvDirOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvDirOrderAmount, "field 'tvDirOrderAmount'", TextView.class);
	// Same pattern as ibtCall: the view is found, cast into the field, kept in tvSeeAmountView,
	// and routed to onViewClicked with the clicked view.
	view = Utils.findRequiredView(source, R.id.tvSeeAmount, "field 'tvSeeAmount' and method 'onViewClicked'");
	target.tvSeeAmount = Utils.castView(view, R.id.tvSeeAmount, "field 'tvSeeAmount'", TextView.class);
	tvSeeAmountView = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.onViewClicked(p0);
	  }
	});
	target.relativeDirOrderFinish = Utils.findRequiredViewAsType(source, R.id.relativeDirOrderFinish, "field 'relativeDirOrderFinish'", RelativeLayout.class);
	target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
	target.tvNightPrice = Utils.findRequiredViewAsType(source, R.id.tvNightPrice, "field 'tvNightPrice'", TextView.class);
	target.tvRemotePrice = Utils.findRequiredViewAsType(source, R.id.tvRemotePrice, "field 'tvRemotePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
	MyOrdersDetailsActivity target = this.target;
	// Guards against a second unbind, which would otherwise write nulls into an activity that may
	// have bound again.
	if (target == null) throw new IllegalStateException("Bindings already cleared.");
	// Cleared first, so that even if a later step fails, the binder is already marked as unbound.
	this.target = null;

	// Nulling each field lets the activity drop its references to the view tree. Any activity code
	// that reads these fields after unbind will get null.
	target.ibtBack = null;
	target.tvTitle = null;
	target.btRight = null;
	target.titleRelative = null;
	target.tvTime = null;
	target.line1 = null;
	target.imgType = null;
	target.tvStart = null;
	target.line2 = null;
	target.tvEnd = null;
	target.tvStatus = null;
	target.line3 = null;
	target.imgAvatar = null;
	target.tvName = null;
	target.ibtCall = null;
	target.linearLayout = null;
	target.line = null;
	target.imageView = null;
	target.relativeOrderCancel = null;
	target.tvOrderAmount = null;
	target.tvStartingPrice = null;
	target.tvMileage = null;
	target.tvMileagePrice = null;
	target.tvDurationFee = null;
	target.tvDurationFeePrice = null;
	target.tvTip = null;
	target.relativeOrderFinish = null;
	target.tvOrderSn = null;
	target.linearLayoutVisible = null;
	target.tvOtherAmount = null;
	target.linearLayoutOtherAmount = null;
	target.tvDirOrderAmount = null;
	target.tvSeeAmount = null;
	target.relativeDirOrderFinish = null;
	target.recyclerView = null;
	target.tvOther = null;
	target.tvNightPrice = null;
	target.tvRemotePrice = null;

	// Uses the binder's own saved references, since target.ibtCall and target.tvSeeAmount were
	// already set to null above.
	ibtCallView.setOnClickListener(null);
	ibtCallView = null;
	tvSeeAmountView.setOnClickListener(null);
	tvSeeAmountView = null;
  }
}
