/*
 * Resets a password using a verification code. The user picks phone or email; for phone, the
 * account key is the chosen area code joined to the number with every '+' removed. getCode asks
 * for a code, and when the server confirms it starts a 60-second countdown on the button.
 * setForgetPassword checks the fields and sends the reset. Both replies arrive in success() and
 * are told apart by request code, while the area code comes back from LoginCodeActivity through
 * onActivityResult.
 */
package com.syridex.driver.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.bean.BaseBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.tools.Countdown;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 忘记密码
 */

public class ForgetPasswordActivity extends BaseActivity implements AsyncUtils.AsyncCallback {

    @BindView(R.id.editAccount)
    EditText editAccount;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.editPasswordAgain)
    EditText editPasswordAgain;
    @BindView(R.id.btGetCode)
    Button btGetCode;

    @BindView(R.id.iv_login_phone)
    ImageView ivLoginPhone;
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    @BindView(R.id.ll_login_phone)
    LinearLayout llLoginPhone;
    @BindView(R.id.iv_login_email)
    ImageView ivLoginEmail;
    @BindView(R.id.tv_login_email)
    TextView tvLoginEmail;
    @BindView(R.id.ll_login_email)
    LinearLayout llLoginEmail;
    @BindView(R.id.ll_login_tip)
    LinearLayout llLoginTip;
    @BindView(R.id.et_login_code)
    TextView etLoginCode;
    @BindView(R.id.ll_login_code)
    LinearLayout llLoginCode;

    /**
     * Request code for the area-code picker, matched again in onActivityResult.
     */
    private static final int LOGIN_CODE = 0x000064;
    private static final String TAG_PHONE = "TAG_PHONE"; //手机号方式登陆
    private static final String TAG_EMAIL = "TAG_EMAIL"; //邮箱方式登陆

    /**
     * Starts as phone and is also set through the performClick in initViews.
     */
    private String tagLogin = TAG_PHONE; //登陆方式
    /**
     * Filled from the intent first, then overwritten each time getCode or setForgetPassword runs.
     */
    String account;
    private Countdown countdown;

    /**
     * 初始化参数
     */
    @Override
    protected void initViews() {

        setTitle(getString(R.string.forgetPassword));
        // The countdown is only created here. success() starts it, and only after the server
        // confirms that a code was sent.
        countdown = new Countdown(60, btGetCode, this);
        account = getIntentStringValue("account");

        editAccount.setText(account);
        setSelection(editAccount);

        // The simulated click goes through onViewClicked, so the phone tab's UI is applied at
        // startup and the click listeners must already be bound.
        llLoginPhone.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_forget_password;
    }

    @Override
    protected void setRequest() {

    }

    //===========================Event click===========================
    @OnClick({R.id.btGetCode, R.id.btOK,  R.id.ll_login_phone, R.id.ll_login_email,R.id.ll_login_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btGetCode:
                getCode();
                break;
            case R.id.btOK:
                setForgetPassword();
                break;

            case R.id.ll_login_phone:
                tagLogin = TAG_PHONE;
                updateLoginUI(tagLogin);
                break;
            case R.id.ll_login_email:
                tagLogin = TAG_EMAIL;
                updateLoginUI(tagLogin);
                break;
            case R.id.ll_login_code:
                // No bundle is passed; the picked code returns in onActivityResult under
                // LOGIN_CODE.
                startNewAct(LoginCodeActivity.class, null, LOGIN_CODE);
                break;

        }
    }

    /**
     * 更新选择登陆方式ui
     */
    private void updateLoginUI(String tag){
        if(TAG_PHONE.equals(tag)){
            ivLoginPhone.setImageResource(R.drawable.login_select);
            editAccount.setHint(getString(R.string.input_phone));
            ivLoginEmail.setImageResource(R.drawable.login_unselect);
            tvLoginPhone.setTextColor(getResources().getColor(R.color.yellow));
            tvLoginEmail.setTextColor(getResources().getColor(R.color.white));
            // The area-code row is shown only in phone mode; email mode hides it.
            llLoginCode.setVisibility(View.VISIBLE);
        }else{
            ivLoginPhone.setImageResource(R.drawable.login_unselect);
            editAccount.setHint(getString(R.string.input_email));
            ivLoginEmail.setImageResource(R.drawable.login_select);
            tvLoginPhone.setTextColor(getResources().getColor(R.color.white));
            tvLoginEmail.setTextColor(getResources().getColor(R.color.yellow));
            llLoginCode.setVisibility(View.GONE);
        }

    }

    private void getCode() {
        String area_code = etLoginCode.getText().toString().trim();
        account = editAccount.getText().toString();
        if (account.isEmpty()) {
            toastShow(editAccount);
            return;
        }
        String account_unique;
        if(TAG_EMAIL.equals(tagLogin)){
            account_unique = account;
        }else{
            // Example: area code "+1" and account "5550100" give "15550100".
            account_unique = (area_code + account).replace("+","");
        }

        showLoading();
        // The value 4 is passed to the request as is. The reply reaches success with
        // Request.GET_SMS_CODE.
        Request.setGetSmsCode(this, account_unique, 4, this);
    }

    private void setForgetPassword() {
        String area_code = etLoginCode.getText().toString().trim();
        account = editAccount.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        String password = editPassword.getText().toString().trim();
        String passwordAgain = editPasswordAgain.getText().toString().trim();

        // Fields are checked in order and only the first empty one is reported. The code field's
        // message adds the PleaseEnter text to its hint, while the other fields show the hint
        // alone.
        if (account.isEmpty()) {
            toastShow(editAccount);
            return;
        } else if (code.isEmpty()) {
            Toast.makeText(ForgetPasswordActivity.this, getString(R.string.PleaseEnter) +
                    editCode.getHint().toString(), Toast.LENGTH_SHORT).show();
            return;
        } else if (password.isEmpty()) {
            toastShow(editPassword);
            return;
        } else if (passwordAgain.isEmpty()) {
            toastShow(editPasswordAgain);
            return;
        }

        String account_unique;
        if(TAG_EMAIL.equals(tagLogin)){
            account_unique = account;
        }else{
            account_unique = (area_code+account).replace("+","");
        }

        showLoading();
        // Both password entries are sent as typed, and this method does not compare them.
        Request.setForgetPassword(this, account_unique, password, passwordAgain,
                code, this);
    }

    //===========================Request Callback===========================
    @Override
    public void toLoginActivity() {
        startNewAct(LoginActivity.class, true);
    }

    @Override
    public void success(int requestCode, JSONObject response) {
        closeLoading();
        switch (requestCode) {
            case Request.GET_SMS_CODE:
                BaseBean baseBean = new Gson().fromJson(response.toString(), BaseBean.class);
                // The countdown starts only when the server reports success, but its message is
                // shown either way.
                if (baseBean.isCode()) {
                    countdown.setCountDown();
                }
                toastShow(baseBean.getMsg());
                break;
            case Request.FORGET_PASSWORD:
                BaseBean setPasswordBean = new Gson().fromJson(response.toString(), BaseBean.class);
                if (setPasswordBean.isCode()) {
                    // RESULT_OK tells the activity that started this screen that the reset went
                    // through, and the toast still shows after finish().
                    setResult(RESULT_OK);
                    finish();
                }
                toastShow(setPasswordBean.getMsg());
                break;
        }
    }

    @Override
    public void fail(int requestCode, int errorCode, Header[] headers, Throwable throwable,
                     JSONObject response) {
        // On failure this only closes the loading dialog and shows no message.
        closeLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With RESULT_OK, data is expected to carry the AREA_CODE extra that fills the area-code
        // label.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case LOGIN_CODE:
                    String area_code = data.getStringExtra("AREA_CODE");
                    etLoginCode.setText(area_code);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
