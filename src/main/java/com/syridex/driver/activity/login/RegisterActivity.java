/*
 * Runs the driver registration screen, where the user picks phone or email mode, enters an
 * account, verification code, password twice and an optional referrer, then asks for a code and
 * submits. The mode lives in tagLogin, and getCode and setRegister both read it to build the
 * identifier sent to the server. In email mode the identifier is the raw account; in phone mode it
 * is the area code plus the number with "+" removed. Both requests report back through success,
 * keyed by request code. The area code is chosen in LoginCodeActivity and comes back through
 * onActivityResult into etLoginCode.
 */
package com.syridex.driver.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.personal.LegalProvisionsDetailActivity;
import com.syridex.driver.bean.BaseBean;
import com.syridex.driver.bean.RegisterBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.Countdown;
import com.syridex.driver.tools.PrefUtils;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements AsyncUtils.AsyncCallback {
    private static final int LOGIN_CODE = 100; // 选择区号的请求码
    private static final String TAG_PHONE = "TAG_PHONE";
    private static final String TAG_EMAIL = "TAG_EMAIL";
    @BindView(R.id.editAccount)
    EditText editAccount;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.editPasswordAgain)
    EditText editPasswordAgain;
    @BindView(R.id.editReferrerAccount)
    EditText editReferrerAccount;
    @BindView(R.id.tvUserAgreement)
    TextView tvUserAgreement;
    @BindView(R.id.btGetCode)
    Button btGetCode;
    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btRight)
    TextView btRight;
    @BindView(R.id.titleRelative)
    RelativeLayout titleRelative;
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
     * Current account mode, TAG_PHONE or TAG_EMAIL; getCode and setRegister decide on it, and
     * updateLoginUI redraws the screen from it.
     */
    private String tagLogin = TAG_PHONE;
    private Countdown countdown;
    /**
     * Replaced in initViews by getLanguage(); only setRegister sends it, as the last field of the
     * register request.
     */
    private String language = "English";
    /**
     * Overwritten with the trimmed account text by both getCode and setRegister; success saves
     * whatever it holds when a register reply succeeds.
     */
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_register;
    }

    /**
     * 初始化
     */
    @Override
    protected void initViews() {
        language = getLanguage();
        setTitle(getString(R.string.register));
        // Built with 60 and the get-code button; success starts it only after a code request
        // succeeds.
        countdown = new Countdown(60, btGetCode, this);
        String s = "<font color='#999999'>" + getString(R.string.ReadAndAgree) + "</font>";
        tvUserAgreement.setText(Html.fromHtml(s));
        // Prefills the account field from the "account" extra passed by the caller.
        account = getIntentStringValue("account");
        editAccount.setText(account);
        setSelection(editAccount);
        // 默认手机登录
        llLoginPhone.performClick();

        // Starts the service only while its static isOpenService flag is false, so reopening this
        // screen does not start it a second time.
        if (!ServiceKilledByAppStop.isOpenService) {
            startService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        }
    }

    @OnClick({R.id.btGetCode, R.id.btNext, R.id.tvUserAgreement, R.id.ll_login_phone,
            R.id.ll_login_email, R.id.ll_login_code, R.id.tv_go_user, R.id.tv_go_user_a})
    public void onViewClicked(View view) {
        // Dispatches every bound click by view id; a click on tvUserAgreement matches no case and
        // does nothing here.
        switch (view.getId()) {
            case R.id.btGetCode:
                getCode();
                break;
            case R.id.btNext:
                setRegister();
                break;
            case R.id.ll_login_phone:
                // Switching mode only updates tagLogin and the UI; text already typed into the
                // account field is kept.
                tagLogin = TAG_PHONE;
                updateLoginUI(tagLogin);
                break;
            case R.id.ll_login_email:
                tagLogin = TAG_EMAIL;
                updateLoginUI(tagLogin);
                break;
            case R.id.ll_login_code:
                // Opens the area code picker for a result; the chosen code arrives in
                // onActivityResult under LOGIN_CODE.
                startNewAct(LoginCodeActivity.class, null, LOGIN_CODE);
                break;
            case R.id.tv_go_user:
                Bundle b2 = new Bundle();
                // The two legal links open the same detail screen and differ only by the int under
                // "tag", 1 here and 5 below.
                b2.putInt("tag", 1);
                startNewAct(LegalProvisionsDetailActivity.class, b2);
                break;
            case R.id.tv_go_user_a:
                Bundle b = new Bundle();
                b.putInt("tag", 5);
                startNewAct(LegalProvisionsDetailActivity.class, b);
                break;
        }
    }

    /**
     * 更新UI 显示和隐藏某个控件
     */
    private void updateLoginUI(String tag) {
        // Phone mode shows the area code row and a phone keyboard; email mode hides that row and
        // uses an email text input type.
        if (TAG_PHONE.equals(tag)) {
            ivLoginPhone.setImageResource(R.drawable.login_select);
            editAccount.setHint(getString(R.string.input_phone));
            editAccount.setInputType(InputType.TYPE_CLASS_PHONE);
            ivLoginEmail.setImageResource(R.drawable.login_unselect);
            tvLoginPhone.setTextColor(getResources().getColor(R.color.yellow));
            tvLoginEmail.setTextColor(getResources().getColor(R.color.white));
            llLoginCode.setVisibility(View.VISIBLE);
        } else {
            ivLoginPhone.setImageResource(R.drawable.login_unselect);
            editAccount.setHint(getString(R.string.input_email));
            editAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            ivLoginEmail.setImageResource(R.drawable.login_select);
            tvLoginPhone.setTextColor(getResources().getColor(R.color.white));
            tvLoginEmail.setTextColor(getResources().getColor(R.color.yellow));
            llLoginCode.setVisibility(View.GONE);
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Reads the area code first, though in email mode it is replaced by the account below.
        String areaCode = etLoginCode.getText().toString().trim();
        account = editAccount.getText().toString().trim();
        // 字段非空判断
        if (account.isEmpty()) {
            toastShow(editAccount);
            return;
        }
        if (TAG_EMAIL.equals(tagLogin)) {
            areaCode = account;
        } else {
            // For example, area code "+44" and number "7700900000" give "447700900000".
            areaCode = (areaCode + account).replace("+", "");
        }
        showLoading();
        // The reply comes back in success under Request.GET_SMS_CODE, where the loading shown
        // above is closed.
        Request.setGetSmsCode(this, areaCode, 3, this);
    }

    /**
     * 注册
     */
    private void setRegister() {
        String areaCode = etLoginCode.getText().toString().trim();
        account = editAccount.getText().toString().trim();
        String verificationCode = editCode.getText().toString().trim();
        String password = editPassword.getText().toString().trim();
        String passwordAgain = editPasswordAgain.getText().toString().trim();
        // The referrer is not trimmed and may be empty; it is sent as entered.
        String recommendedPhone = editReferrerAccount.getText().toString();

        // 字段非空判断
        if (account.isEmpty()) {
            toastShow(editAccount);
            return;
        }
        if (verificationCode.isEmpty()) {
            // For the code field the toast is built from the PleaseEnter string plus the field's
            // hint rather than through toastShow.
            Toast.makeText(this, getString(R.string.PleaseEnter) + editCode.getHint().toString(), Toast.LENGTH_SHORT).show();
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

        // Builds the identifier the same way as getCode, so the account that received the code is
        // also the one registered.
        if (TAG_EMAIL.equals(tagLogin)) {
            areaCode = account;
        } else {
            areaCode = (areaCode + account).replace("+", "");
        }

        showLoading();
        // Both password entries go to the server; no comparison of the two is made in this method.
        Request.setRegister(this, areaCode, password, passwordAgain, verificationCode, recommendedPhone, language, this);
    }


    @Override
    public void success(int requestCode, JSONObject response) {
        // Closes loading before looking at the reply, so the spinner ends whichever request
        // returned.
        closeLoading();
        switch (requestCode) {
            case Request.REGISTER: // 注册
                RegisterBean registerBean = new Gson().fromJson(response.toString(), RegisterBean.class);
                // On success the saved account, the driver id from the reply data, and the move to
                // RegisterBasicInformationActivity all happen before this screen finishes.
                if (registerBean.isCode()) {
                    PrefUtils.setAccount(this,account);
                    PrefUtils.setDriverId(registerBean.getData().getDriver_id());
                    startNewAct(RegisterBasicInformationActivity.class);
                    finish();
                } else {
                    toastShow(registerBean.getMsg());
                }
                break;
            case Request.GET_SMS_CODE: // 获取验证码
                BaseBean baseBean = new Gson().fromJson(response.toString(), BaseBean.class);
                if (baseBean.isCode()) {
                    // The countdown starts only when the code request succeeds, but the server
                    // message is toasted in either case.
                    countdown.setCountDown();
                }
                toastShow(baseBean.getMsg());
                break;
        }
    }

    @Override
    public void fail(int requestCode, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // A failed request only closes the loading spinner, leaving the form as it was for another
        // try.
        closeLoading();

    }

    /**
     * 重新登录
     */
    @Override
    public void toLoginActivity() {

        // Clears all stored preferences, stops the background service, opens LoginActivity and
        // closes every tracked activity.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the area code picker is handled; the "AREA_CODE" extra
        // replaces the text shown in etLoginCode.
        if (resultCode == RESULT_OK && requestCode == LOGIN_CODE) {
            String areaCode = data.getStringExtra("AREA_CODE");
            etLoginCode.setText(areaCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void setRequest() {

    }
}
