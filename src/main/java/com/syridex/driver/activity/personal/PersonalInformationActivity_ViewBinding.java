/*
 * Ten fields are assigned and four listeners set, one of them on relativeTel, which is also a
 * field. The one-argument constructor searches the activity's whole window, and the two-argument
 * one searches any given root. unbind reverses both steps and may run once, leaving every bound
 * field null. All four rows call the same onViewClicked, which has to tell them apart by the
 * clicked view.
 */
package com.syridex.driver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of PersonalInformationActivity and wires the avatar, sex, phone and
 * change-password rows to onViewClicked. Every view is required.
 */
public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  private View relativeTelView;

  private View relativeAvatarView;

  private View relativeSexView;

  private View relativeChangePasswordView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // The decor view is the window's top view, so it contains every id of the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, naming the field, if the id is missing or the view is of another
    // type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tvCarNumber, "field 'tvCarNumber'", TextView.class);
    // relativeEmail is only a field, and its row gets no click listener here.
    target.relativeEmail = Utils.findRequiredViewAsType(source, R.id.relativeEmail, "field 'relativeEmail'", RelativeLayout.class);
    // relativeTel is both a field and a click target, so one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.relativeTel, "field 'relativeTel' and method 'onViewClicked'");
    // castView checks the type of the view already found, and a mismatch fails with the field
    // name.
    target.relativeTel = Utils.castView(view, R.id.relativeTel, "field 'relativeTel'", RelativeLayout.class);
    relativeTelView = view;
    // The debouncing listener drops a click that follows the previous one too quickly, so a double
    // tap dispatches once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvNotAdded = Utils.findRequiredViewAsType(source, R.id.tvNotAdded, "field 'tvNotAdded'", TextView.class);
    // The remaining rows have no field; they are kept only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.relativeAvatar, "method 'onViewClicked'");
    relativeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeSex, "method 'onViewClicked'");
    relativeSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeChangePassword, "method 'onViewClicked'");
    relativeChangePasswordView = view;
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
    PersonalInformationActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgAvatar = null;
    target.tvEmail = null;
    target.tvTel = null;
    target.tvSex = null;
    target.tvCarNumber = null;
    target.relativeEmail = null;
    target.relativeTel = null;
    target.imageView = null;
    target.tvNotAdded = null;

    // Only views that got a listener are detached here, and taking the listeners off drops their
    // reference to the activity.
    relativeTelView.setOnClickListener(null);
    relativeTelView = null;
    relativeAvatarView.setOnClickListener(null);
    relativeAvatarView = null;
    relativeSexView.setOnClickListener(null);
    relativeSexView = null;
    relativeChangePasswordView.setOnClickListener(null);
    relativeChangePasswordView = null;
  }
}
