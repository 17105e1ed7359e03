/*
 * Connects the four views of a MyCoursesAdapter.ViewHolder (row container, logo, sign label and
 * course name) to views found by id in an inflated row. unbind must run once, after construction.
 * It drops the target and nulls each field, and a repeat call throws IllegalStateException.
 */
package com.syridex.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class MyCoursesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyCoursesAdapter.ViewHolder target;

    @UiThread
    public MyCoursesAdapter$ViewHolder_ViewBinding(MyCoursesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.relativeMyCourses = Utils.findRequiredViewAsType(source, R.id.relativeMyCourses, "field 'relativeMyCourses'", RelativeLayout.class);
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgPic, "field 'imgPic'", ImageView.class);
        // imgStatus is looked up under ivStatus, so the field name and the id differ. A missing id
        // or a wrong view type throws, with the quoted field name in the message.
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'imgStatus'", ImageView.class);
        target.tvCoursesName = Utils.findRequiredViewAsType(source, R.id.tvCoursesName, "field 'tvCoursesName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCoursesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeMyCourses = null;
        target.imgPic = null;
        target.imgStatus = null;
        target.tvCoursesName = null;
    }
}
