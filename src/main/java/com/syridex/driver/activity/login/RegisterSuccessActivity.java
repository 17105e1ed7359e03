/*
 * Shows the registration-success screen under its title string and closes it when the OK button is
 * tapped.
 */
package com.syridex.driver.activity.login;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;

public class RegisterSuccessActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_register_success;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.registerSuccess));
    }

    @Override
    protected void setRequest() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the OK button's click to onViewClicked through the generated binding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btOK)
    public void onViewClicked() {
        // Closing this screen returns to whichever screen started it.
        finish();
    }

}
