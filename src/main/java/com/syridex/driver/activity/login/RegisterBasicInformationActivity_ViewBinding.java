/*
 * Connects RegisterBasicInformationActivity's annotated fields to views in its layout. It also
 * sends clicks on the three checkboxes, the car-type row and the next button to onViewClicked. The
 * constructor looks up every view and keeps the clickable ones. unbind later clears both the
 * activity's fields and those listeners. The activity creates it through ButterKnife.bind in
 * onCreate.
 */
package com.syridex.driver.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.driver.R;

public class RegisterBasicInformationActivity_ViewBinding implements Unbinder {
    private RegisterBasicInformationActivity target;

    private View checkboxSharedCarView;
    private View checkboxTaxiView;
    private View checkboxDirectorView;
    private View llCarTypeView;
    private View btNextView;

    @UiThread
    public RegisterBasicInformationActivity_ViewBinding(RegisterBasicInformationActivity target) {
        // With no explicit root, views are searched under the window's decor view, which contains
        // the content the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterBasicInformationActivity_ViewBinding(final RegisterBasicInformationActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is missing or
        // the view has another type; the description strings supply that name.
        target.editFirstName = Utils.findRequiredViewAsType(source, R.id.editFirstName, "field 'editFirstName'", EditText.class);
        target.editLastName = Utils.findRequiredViewAsType(source, R.id.editLastName, "field 'editLastName'", EditText.class);
        target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
        target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.editNumberPlate = Utils.findRequiredViewAsType(source, R.id.editNumberPlate, "field 'editNumberPlate'", EditText.class);
        // Each clickable view is kept in a field of this class so unbind can detach its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.checkboxSharedCar, "field 'checkboxSharedCar' and method 'onViewClicked'");
        target.checkboxSharedCar = Utils.castView(view, R.id.checkboxSharedCar, "field 'checkboxSharedCar'", CheckBox.class);
        checkboxSharedCarView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks until the first has been handled,
        // then forwards the view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkboxTaxi, "field 'checkboxTaxi' and method 'onViewClicked'");
        target.checkboxTaxi = Utils.castView(view, R.id.checkboxTaxi, "field 'checkboxTaxi'", CheckBox.class);
        checkboxTaxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkboxDirector, "field 'checkboxDirector' and method 'onViewClicked'");
        target.checkboxDirector = Utils.castView(view, R.id.checkboxDirector, "field 'checkboxDirector'", CheckBox.class);
        checkboxDirectorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_car_type, "field 'mRecyclerView'", RecyclerView.class);
        target.tvCarTypeName = Utils.findRequiredViewAsType(source, R.id.tv_car_type_name, "field 'tvCarTypeName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_car_type, "field 'llCarType' and method 'onViewClicked'");
        target.llCarType = Utils.castView(view, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
        llCarTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btNext, "field 'btNext' and method 'onViewClicked'");
        target.btNext = Utils.castView(view, R.id.btNext, "field 'btNext'", Button.class);
        btNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second call throw instead of running the cleanup twice.
        RegisterBasicInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views of its layout.
        target.editFirstName = null;
        target.editLastName = null;
        target.rbMale = null;
        target.rbFemale = null;
        target.radioGroup = null;
        target.editNumberPlate = null;
        target.checkboxSharedCar = null;
        target.checkboxTaxi = null;
        target.checkboxDirector = null;
        target.mRecyclerView = null;
        target.tvCarTypeName = null;
        target.llCarType = null;
        target.btNext = null;
        target.tvPeople = null;

        // Removing the listeners stops the views from calling back into the activity after
        // unbinding.
        checkboxSharedCarView.setOnClickListener(null);
        checkboxSharedCarView = null;
        checkboxTaxiView.setOnClickListener(null);
        checkboxTaxiView = null;
        checkboxDirectorView.setOnClickListener(null);
        checkboxDirectorView = null;
        llCarTypeView.setOnClickListener(null);
        llCarTypeView = null;
        btNextView.setOnClickListener(null);
        btNextView = null;
    }
}
