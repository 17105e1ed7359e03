/*
 * Connects RouteDetailsActivity's annotated fields to views in the activity's window. The
 * one-argument constructor searches from the window's decor view, and the two-argument one does
 * the lookups. Every view is required, so a missing id or a wrong type throws during binding.
 * There are no click bindings, so unbind only clears target and each field.
 */
package com.syridex.driver.activity.main.director;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class RouteDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null after unbind.
   */
  private RouteDetailsActivity target;

  @UiThread
  public RouteDetailsActivity_ViewBinding(RouteDetailsActivity target) {
    // Uses the whole window as the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteDetailsActivity_ViewBinding(RouteDetailsActivity target, View source) {
    this.target = target;

    target.ibtBack = Utils.findRequiredViewAsType(source, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);
    target.titleRelative = Utils.findRequiredViewAsType(source, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvStartPrompt = Utils.findRequiredViewAsType(source, R.id.tvStartPrompt, "field 'tvStartPrompt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Two fields do not match their ids: mRoute is bound to relativeRoute and mGuide to ibtGuide.
    target.mRoute = Utils.findRequiredViewAsType(source, R.id.relativeRoute, "field 'mRoute'", RelativeLayout.class);
    target.mGuide = Utils.findRequiredViewAsType(source, R.id.ibtGuide, "field 'mGuide'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteDetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtBack = null;
    target.tvTitle = null;
    target.btRight = null;
    target.titleRelative = null;
    target.imageView = null;
    target.tvStart = null;
    target.tvStartPrompt = null;
    target.recyclerView = null;
    target.mRoute = null;
    target.mGuide = null;
  }
}
