/*
 * Binds the seven views of one route-stop row into a RouteDetailsAdapter.ViewHolder by looking
 * each id up in the row's root view. The constructor throws if a view is missing or has another
 * type. unbind nulls every field and can run only once per instance, because it clears target
 * first and rejects a null target.
 */
package com.syridex.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class RouteDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null after unbind, which is how a repeated call is detected.
   */
  private RouteDetailsAdapter.ViewHolder target;

  @UiThread
  public RouteDetailsAdapter$ViewHolder_ViewBinding(RouteDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvStartPrompt = Utils.findRequiredViewAsType(source, R.id.tvStartPrompt, "field 'tvStartPrompt'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.relativeLayoutClick = Utils.findRequiredViewAsType(source, R.id.relativeLayoutClick, "field 'relativeLayoutClick'", RelativeLayout.class);
    // The guide button is bound as an ImageButton; RouteDetailsAdapter shows it only on the
    // selected row.
    target.ibtGuide = Utils.findRequiredViewAsType(source, R.id.ibtGuide, "field 'ibtGuide'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteDetailsAdapter.ViewHolder target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.tvStartPrompt = null;
    target.linearLayout = null;
    target.relativeLayout = null;
    target.imageView = null;
    target.relativeLayoutClick = null;
    target.ibtGuide = null;
  }
}
