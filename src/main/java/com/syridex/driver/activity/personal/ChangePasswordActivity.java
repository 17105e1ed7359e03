/*
 * Lets the driver change the password from the old one and a new one entered twice. It checks that
 * no field is empty and then sends all three values in one request, with this activity as the
 * AsyncCallback. A successful reply closes the screen. The forgotten-password link opens
 * ForgetPasswordActivity instead.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.login.ForgetPasswordActivity;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.bean.BaseBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;

import org.apache.http.Header;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements AsyncUtils.AsyncCallback {
    @BindView(R.id.editOldPassword)
    EditText editOldPassword;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.editPasswordAgain)
    EditText editPasswordAgain;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_change_password;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.changePassword));
    }

    @Override
    protected void setRequest() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three password fields and wires onViewClicked through
        // ChangePasswordActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.btOK, R.id.tvForgetPassword})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btOK:
                setChangePassword();
                break;
            case R.id.tvForgetPassword:
                startNewAct(ForgetPasswordActivity.class);
                break;
        }
    }

    /**
     * 修改密码
     */
    private void setChangePassword() {
        String oldPassword = editOldPassword.getText().toString();
        String password = editPassword.getText().toString();
        String passwordAgain = editPasswordAgain.getText().toString();
        // Checks stop at the first empty field, in screen order. The two new values are not
        // compared here; both are sent as typed.
        if (oldPassword.isEmpty()) {
            toastShow(editOldPassword);
            return;
        }
        if (password.isEmpty()) {
            toastShow(editPassword);
            return;
        }
        if (passwordAgain.isEmpty()) {
            toastShow(editPasswordAgain);
            return;
        }
        // Closed again by success or fail, whichever reply arrives.
        showLoading();
        Request.setChangePassword(this, oldPassword, password, passwordAgain, this);
    }


    @Override
    public void success(int requestId, JSONObject response) {
        closeLoading();
        switch (requestId) {
            case Request.CHANGE_PASSWORD://修改密码
                BaseBean baseBean = new Gson().fromJson(response.toString(), BaseBean.class);
                // finish only marks the activity to close, so the toast below still runs and the
                // server message shows whether or not the change succeeded.
                if (baseBean.isCode()) {
                    finish();
                }
                toastShow(baseBean.getMsg());
                break;
        }
    }

    @Override
    public void toLoginActivity() {
        PrefUtils.removeAll();
        this.stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }


    @Override
    public void fail(int requestId, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // Only hides the loading indicator; the entered values stay, so the user can press OK
        // again.
        closeLoading();
    }
}
