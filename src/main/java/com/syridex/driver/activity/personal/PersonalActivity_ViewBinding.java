/*
 * Connects PersonalActivity's annotated fields and click handler to its layout: the constructor
 * looks up seven views into the activity's fields and attaches a click listener to eight views,
 * each of which forwards to onViewClicked. The views that carry listeners are also kept in this
 * object's fields so unbind can detach them. unbind may be called only once; after it, neither the
 * activity nor this object holds the views.
 */
package com.syridex.driver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalActivity_ViewBinding implements Unbinder{
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private PersonalActivity target;

  /**
   * Kept only so unbind can remove this view's listener, like the other view fields below.
   */
  private View btClickView;

  private View relativePersonalInformationView;

  private View relativeMyOrderView;

  private View relativeMyPurseView;

  private View relativeShareView;

  private View relativeMyCoursesView;

  private View relativeSettingView;

  private View relativeMsgView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout mismatch fails at bind time rather than showing up later as a null
    // view.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    // btClick is both a field and a click source, so it is found once as a View, cast to Button
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btClick, "field 'btClick' and method 'onViewClicked'");
    target.btClick = Utils.castView(view, R.id.btClick, "field 'btClick'", Button.class);
    btClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot start two
    // screens or send two on-duty requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows bound only for clicks have no field in the activity, but their ids still have to exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.relativePersonalInformation, "method 'onViewClicked'");
    relativePersonalInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeMyOrder, "method 'onViewClicked'");
    relativeMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeMyPurse, "method 'onViewClicked'");
    relativeMyPurseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeShare, "method 'onViewClicked'");
    relativeShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeMyCourses, "method 'onViewClicked'");
    relativeMyCoursesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeSetting, "method 'onViewClicked'");
    relativeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeMsg, "method 'onViewClicked'");
    relativeMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are not reached after unbinding.
    target.imgAvatar = null;
    target.tvName = null;
    target.tvIntegral = null;
    target.tvTel = null;
    target.tvAmount = null;
    target.tvNumber = null;
    target.btClick = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    btClickView.setOnClickListener(null);
    btClickView = null;
    relativePersonalInformationView.setOnClickListener(null);
    relativePersonalInformationView = null;
    relativeMyOrderView.setOnClickListener(null);
    relativeMyOrderView = null;
    relativeMyPurseView.setOnClickListener(null);
    relativeMyPurseView = null;
    relativeShareView.setOnClickListener(null);
    relativeShareView = null;
    relativeMyCoursesView.setOnClickListener(null);
    relativeMyCoursesView = null;
    relativeSettingView.setOnClickListener(null);
    relativeSettingView = null;
    relativeMsgView.setOnClickListener(null);
    relativeMsgView = null;
  }
}
