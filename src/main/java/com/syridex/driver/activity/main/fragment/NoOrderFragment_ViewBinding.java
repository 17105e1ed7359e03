/*
 * Binds the one tvWorkStatus view of a NoOrderFragment and clears it again on unbind. It has no
 * click handlers, so no view needs to be kept for later cleanup.
 */
package com.syridex.driver.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class NoOrderFragment_ViewBinding implements Unbinder {
  private NoOrderFragment target;

  @UiThread
  public NoOrderFragment_ViewBinding(NoOrderFragment target, View source) {
    this.target = target;

    target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tvWorkStatus, "field 'tvWorkStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoOrderFragment target = this.target;
    // Throws on a second call because target is nulled before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkStatus = null;
  }
}
