/*
 * Fills the five view fields of a DirOrderDayAdapter.ViewHolder from an inflated row, and later
 * releases them. The constructor looks up each view by id in the row and casts it to the field's
 * type. unbind is a one-time teardown: it drops the holder and nulls every field, so it must
 * follow construction.
 */
package com.syridex.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class DirOrderDayAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DirOrderDayAdapter.ViewHolder target;

    @UiThread
    public DirOrderDayAdapter$ViewHolder_ViewBinding(DirOrderDayAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, and the quoted
        // field name goes into the message. mTimeNav comes from tv_time_nav.
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.itemClick = Utils.findRequiredViewAsType(source, R.id.itemClick, "field 'itemClick'", LinearLayout.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
        target.mTimeNav = Utils.findRequiredViewAsType(source, R.id.tv_time_nav, "field 'mTimeNav'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DirOrderDayAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDay = null;
        target.tvStatus = null;
        target.itemClick = null;
        target.imgRight = null;
        target.mTimeNav = null;
    }
}
