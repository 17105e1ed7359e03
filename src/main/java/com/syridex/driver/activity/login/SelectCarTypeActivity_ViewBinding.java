/*
 * Binds the car-type screen's list and title-bar views into the activity's fields by id, with no
 * click listeners, and clears them again on unbind. Binding must happen once before the fields are
 * used. A second unbind throws instead of clearing twice.
 */
package com.syridex.driver.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class SelectCarTypeActivity_ViewBinding implements Unbinder {
  private SelectCarTypeActivity target;

  @UiThread
  public SelectCarTypeActivity_ViewBinding(SelectCarTypeActivity target) {
    // Searches from the window's decor view, so any view in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarTypeActivity_ViewBinding(SelectCarTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. It throws, with the quoted field
    // description, if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ibtBack = Utils.findRequiredViewAsType(source, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);
    target.titleRelative = Utils.findRequiredViewAsType(source, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be nulled after this.target has already been cleared.
    SelectCarTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ibtBack = null;
    target.tvTitle = null;
    target.btRight = null;
    target.titleRelative = null;
  }
}
