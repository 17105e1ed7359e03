/*
 * Binds LoginCodeActivity's list, floating header and side bar fields to views in its window,
 * throwing if one is missing or of another type, and clears them again in unbind. No click
 * listeners are attached here; the activity sets up its own in initViews.
 */
package com.syridex.driver.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.driver.R;
import com.syridex.driver.view.sortlistview.SideBar;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  private LoginCodeActivity target;

  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCodeHead = Utils.findRequiredViewAsType(source, R.id.tv_code_head, "field 'tvCodeHead'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCodeActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCodeHead = null;
    target.sidrbar = null;
  }
}
