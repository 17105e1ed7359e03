/*
 * Attaches a DirectorGrabOrderAdapter.ViewHolder's name text and row container to the views with
 * matching ids in an inflated row, and detaches them in unbind. Construction must come first.
 * unbind clears the held target and both fields, and a second call throws IllegalStateException
 * because target is then null.
 */
package com.syridex.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class DirectorGrabOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DirectorGrabOrderAdapter.ViewHolder target;

    @UiThread
    public DirectorGrabOrderAdapter$ViewHolder_ViewBinding(DirectorGrabOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws with the quoted field name in the
        // message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.relativeLayoutItem = Utils.findRequiredViewAsType(source, R.id.relativeLayoutItem, "field 'relativeLayoutItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectorGrabOrderAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.relativeLayoutItem = null;
    }
}
