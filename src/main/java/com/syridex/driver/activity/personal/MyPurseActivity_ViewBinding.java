/*
 * Connects a MyPurseActivity to its layout views by id, wires the withdraw button to the
 * activity's no-argument onViewClicked, and undoes both in unbind.
 */
package com.syridex.driver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.driver.R;

public class MyPurseActivity_ViewBinding implements Unbinder {
  private MyPurseActivity target;

  /**
   * Kept so unbind can remove the listener after target.btWithdraw has been nulled.
   */
  private View btWithdrawView;

  @UiThread
  public MyPurseActivity_ViewBinding(MyPurseActivity target) {
	// Searches the whole window, starting from its decor view.
	this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPurseActivity_ViewBinding(final MyPurseActivity target, View source) {
	this.target = target;

	View view;
	target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
	view = Utils.findRequiredView(source, R.id.btWithdraw, "field 'btWithdraw' and method 'onViewClicked'");
	target.btWithdraw = Utils.castView(view, R.id.btWithdraw, "field 'btWithdraw'", Button.class);
	btWithdrawView = view;
	// Debounced: a second tap before the first has been re-enabled on the main thread is dropped,
	// so one tap opens at most one withdraw dialog.
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.onViewClicked();
	  }
	});
	target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
	target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	target.ibtBack = Utils.findRequiredViewAsType(source, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
	target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
	target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);
	target.titleRelative = Utils.findRequiredViewAsType(source, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
	target.tvNoAmountDetails = Utils.findRequiredViewAsType(source, R.id.tvNoAmountDetails, "field 'tvNoAmountDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
	MyPurseActivity target = this.target;
	// A second unbind fails here instead of clearing an activity that might be bound again.
	if (target == null) throw new IllegalStateException("Bindings already cleared.");
	this.target = null;

	// After these assignments, any activity code that reads the fields gets null.
	target.tvTotalAmount = null;
	target.btWithdraw = null;
	target.swipeRefresh = null;
	target.recyclerView = null;
	target.ibtBack = null;
	target.tvTitle = null;
	target.btRight = null;
	target.titleRelative = null;
	target.tvNoAmountDetails = null;

	btWithdrawView.setOnClickListener(null);
	btWithdrawView = null;
  }
}
