/*
 * Connects each bound field of DirOrderAmountDetailActivity to its view for ButterKnife.bind in
 * the activity's onCreate, and detaches the fields again. The one-argument constructor searches
 * the window's decor view; the two-argument one searches any given root. Every lookup is required,
 * so a missing id or a view of another type stops binding with an exception that names the field.
 * unbind clears the fields and the stored target, which means it may be called only once.
 */
package com.syridex.driver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class DirOrderAmountDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Kept only so unbind can reach the activity; it is null after unbind.
	 */
	private DirOrderAmountDetailActivity target;

	@UiThread
	public DirOrderAmountDetailActivity_ViewBinding(DirOrderAmountDetailActivity target) {
		// Uses the whole window as the search root, so the activity's layout must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DirOrderAmountDetailActivity_ViewBinding(DirOrderAmountDetailActivity target, View source) {
		this.target = target;

		// The quoted text names the field in the exception thrown when the id is absent or the
		// view cannot be cast to the requested type.
		target.ibtBack = Utils.findRequiredViewAsType(source, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);
		target.titleRelative = Utils.findRequiredViewAsType(source, R.id.titleRelative, "field 'titleRelative'",
				RelativeLayout.class);
		target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'",
				LinearLayout.class);
		target.tvBasicExpenses = Utils.findRequiredViewAsType(source, R.id.tvBasicExpenses, "field 'tvBasicExpenses'",
				TextView.class);
		target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
		target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tvServiceFee, "field 'tvServiceFee'",
				TextView.class);
		target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
				RecyclerView.class);
		target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
		target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
		target.tvPlatformExtraction = Utils.findRequiredViewAsType(source, R.id.tvPlatformExtraction,
				"field 'tvPlatformExtraction'", TextView.class);
		target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
		target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
		target.linearLayoutAmount = Utils.findRequiredViewAsType(source, R.id.linearLayoutAmount,
				"field 'linearLayoutAmount'", LinearLayout.class);
		target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'",
				RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copying to a local and nulling the field first makes a second unbind fail with
		// IllegalStateException instead of clearing twice.
		DirOrderAmountDetailActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Nulling each view field releases the views while the activity object lives on, so the
		// activity must not touch these fields afterwards.
		target.ibtBack = null;
		target.tvTitle = null;
		target.btRight = null;
		target.titleRelative = null;
		target.linearLayout = null;
		target.tvBasicExpenses = null;
		target.tvService = null;
		target.tvServiceFee = null;
		target.tvTip = null;
		target.recyclerView = null;
		target.line = null;
		target.tvTotal = null;
		target.tvPlatformExtraction = null;
		target.line1 = null;
		target.tvIncome = null;
		target.linearLayoutAmount = null;
		target.relativeLayout = null;
	}
}
