/*
 * Binds the single WebView field of DriverGuideActivity for ButterKnife, searching the window
 * decor view unless another root is given. unbind clears that field and throws if called a second
 * time.
 */
package com.syridex.driver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class DriverGuideActivity_ViewBinding implements Unbinder {
	private DriverGuideActivity target;

	@UiThread
	public DriverGuideActivity_ViewBinding(DriverGuideActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DriverGuideActivity_ViewBinding(DriverGuideActivity target, View source) {
		this.target = target;

		// Throws, naming the field, if the id is missing or the view is not a WebView.
		target.mailOpenHtml = Utils.findRequiredViewAsType(source, R.id.mail_open_html, "field 'mailOpenHtml'",
				WebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DriverGuideActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulled first so that a repeat unbind throws.
		this.target = null;

		target.mailOpenHtml = null;
	}
}
