/*
 * Binds the registration-finish screen's views into the activity's fields and sends taps on its
 * ten image views to one handler. The constructor looks up each view by id under the source view
 * and casts it into the matching activity field. For each image it also keeps a private reference
 * and attaches a debounced listener that passes the tapped view to onViewClicked. The job-number
 * field and submit button are only bound, with no listeners. unbind undoes all of this by clearing
 * the activity fields, detaching every listener and dropping the private references, and it works
 * only once per binding.
 */
package com.syridex.driver.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

/**
 * Created when the activity binds itself, and kept by the caller so that unbind can be called when
 * the activity is torn down.
 */
public class RegisterFinishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RegisterFinishActivity target;

  /**
   * Each of these private click-view references survives the nulling of the activity's own fields,
   * so unbind can still reach the view to remove its listener.
   */
  private View imgIDPositiveClick;

  private View imgIDNegativeClick;

  private View imgDriverLicensePositiveClick;

  private View imgDriverLicenseNegativeClick;

  private View imgDrivingLicensePositiveClick;

  private View imgDrivingLicenseNegativeClick;

  private View imgQualificationPositiveClick;

  private View imgQualificationNegativeClick;

  private View imgOtherWorkProofPositiveClick;

  private View imgOtherWorkProofNegativeClick;

  @UiThread
  public RegisterFinishActivity_ViewBinding(RegisterFinishActivity target) {
    // Uses the window's decor view as the search root, so every id inside the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterFinishActivity_ViewBinding(final RegisterFinishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. Every view below is looked up the same way.
    view = Utils.findRequiredView(source, R.id.imgIDPositive, "field 'imgIDPositive' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.imgIDPositive = Utils.castView(view, R.id.imgIDPositive, "field 'imgIDPositive'", ImageView.class);
    imgIDPositiveClick = view;
    // The debounced listener drops rapid repeat taps, so one quick double tap reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten images share this one handler, so the tapped view is passed on for the activity
        // to tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgIDNegative, "field 'imgIDNegative' and method 'onViewClicked'");
    target.imgIDNegative = Utils.castView(view, R.id.imgIDNegative, "field 'imgIDNegative'", ImageView.class);
    imgIDNegativeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDriverLicensePositive, "field 'imgDriverLicensePositive' and method 'onViewClicked'");
    target.imgDriverLicensePositive = Utils.castView(view, R.id.imgDriverLicensePositive, "field 'imgDriverLicensePositive'", ImageView.class);
    imgDriverLicensePositiveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDriverLicenseNegative, "field 'imgDriverLicenseNegative' and method 'onViewClicked'");
    target.imgDriverLicenseNegative = Utils.castView(view, R.id.imgDriverLicenseNegative, "field 'imgDriverLicenseNegative'", ImageView.class);
    imgDriverLicenseNegativeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDrivingLicensePositive, "field 'imgDrivingLicensePositive' and method 'onViewClicked'");
    target.imgDrivingLicensePositive = Utils.castView(view, R.id.imgDrivingLicensePositive, "field 'imgDrivingLicensePositive'", ImageView.class);
    imgDrivingLicensePositiveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDrivingLicenseNegative, "field 'imgDrivingLicenseNegative' and method 'onViewClicked'");
    target.imgDrivingLicenseNegative = Utils.castView(view, R.id.imgDrivingLicenseNegative, "field 'imgDrivingLicenseNegative'", ImageView.class);
    imgDrivingLicenseNegativeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgQualificationPositive, "field 'imgQualificationPositive' and method 'onViewClicked'");
    target.imgQualificationPositive = Utils.castView(view, R.id.imgQualificationPositive, "field 'imgQualificationPositive'", ImageView.class);
    imgQualificationPositiveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgQualificationNegative, "field 'imgQualificationNegative' and method 'onViewClicked'");
    target.imgQualificationNegative = Utils.castView(view, R.id.imgQualificationNegative, "field 'imgQualificationNegative'", ImageView.class);
    imgQualificationNegativeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgOtherWorkProofPositive, "field 'imgOtherWorkProofPositive' and method 'onViewClicked'");
    target.imgOtherWorkProofPositive = Utils.castView(view, R.id.imgOtherWorkProofPositive, "field 'imgOtherWorkProofPositive'", ImageView.class);
    imgOtherWorkProofPositiveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgOtherWorkProofNegative, "field 'imgOtherWorkProofNegative' and method 'onViewClicked'");
    target.imgOtherWorkProofNegative = Utils.castView(view, R.id.imgOtherWorkProofNegative, "field 'imgOtherWorkProofNegative'", ImageView.class);
    imgOtherWorkProofNegativeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener here, so any reaction to them must be set up in the activity
    // itself.
    target.editJobNumber = Utils.findRequiredViewAsType(source, R.id.editJobNumber, "field 'editJobNumber'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btSubmit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local reference so the fields can still be cleared after this.target is set to null.
    RegisterFinishActivity target = this.target;
    // A second call to unbind fails here instead of running into null click-view references
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object lives on.
    target.imgIDPositive = null;
    target.imgIDNegative = null;
    target.imgDriverLicensePositive = null;
    target.imgDriverLicenseNegative = null;
    target.imgDrivingLicensePositive = null;
    target.imgDrivingLicenseNegative = null;
    target.imgQualificationPositive = null;
    target.imgQualificationNegative = null;
    target.imgOtherWorkProofPositive = null;
    target.imgOtherWorkProofNegative = null;
    target.editJobNumber = null;
    target.btSubmit = null;

    // Each anonymous listener holds the activity. Removing it breaks the link from the view back
    // to the activity before the reference is dropped.
    imgIDPositiveClick.setOnClickListener(null);
    imgIDPositiveClick = null;
    imgIDNegativeClick.setOnClickListener(null);
    imgIDNegativeClick = null;
    imgDriverLicensePositiveClick.setOnClickListener(null);
    imgDriverLicensePositiveClick = null;
    imgDriverLicenseNegativeClick.setOnClickListener(null);
    imgDriverLicenseNegativeClick = null;
    imgDrivingLicensePositiveClick.setOnClickListener(null);
    imgDrivingLicensePositiveClick = null;
    imgDrivingLicenseNegativeClick.setOnClickListener(null);
    imgDrivingLicenseNegativeClick = null;
    imgQualificationPositiveClick.setOnClickListener(null);
    imgQualificationPositiveClick = null;
    imgQualificationNegativeClick.setOnClickListener(null);
    imgQualificationNegativeClick = null;
    imgOtherWorkProofPositiveClick.setOnClickListener(null);
    imgOtherWorkProofPositiveClick = null;
    imgOtherWorkProofNegativeClick.setOnClickListener(null);
    imgOtherWorkProofNegativeClick = null;
  }
}
