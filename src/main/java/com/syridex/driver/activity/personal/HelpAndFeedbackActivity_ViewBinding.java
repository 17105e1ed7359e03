/*
 * Binds the feedback field of HelpAndFeedbackActivity and wires the submit button to onViewClicked
 * for ButterKnife. The button view is kept in a field so that unbind can remove its listener.
 * unbind clears everything and throws if called twice.
 */
package com.syridex.driver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
	private HelpAndFeedbackActivity target;

	/**
	 * Held only so unbind can detach the click listener.
	 */
	private View btSubmit;

	@UiThread
	public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HelpAndFeedbackActivity_ViewBinding(final HelpAndFeedbackActivity target, View source) {
		this.target = target;

		target.editFeedback = Utils.findRequiredViewAsType(source, R.id.editFeedback, "field 'editFeedback'",
				EditText.class);
		View view;
		view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onViewClicked'");
		btSubmit = view;
		// DebouncingOnClickListener ignores a second click that arrives before the re-enable it
		// posts to the main thread has run.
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
		HelpAndFeedbackActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.editFeedback = null;

		// Removing the listener stops a later click from calling onViewClicked on an unbound
		// activity.
		btSubmit.setOnClickListener(null);
		btSubmit = null;
	}
}
