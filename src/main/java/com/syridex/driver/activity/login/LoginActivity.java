/*
 * Login screen for drivers: it lets the user pick phone or e-mail login, collects the account and
 * password, and sends them with the device push token and the interface language in the login
 * request. Views are bound through ButterKnife in onCreate, and every tappable row routes into
 * onViewClicked. The push token arrives later through a local broadcast receiver that initViews
 * creates and onResume registers. The reply comes back through the AsyncCallback methods, where a
 * successful login stores the driver profile in PrefUtils and the returned status picks the next
 * screen. Area codes are chosen in LoginCodeActivity and come back through onActivityResult.
 */
package com.syridex.driver.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.main.MainActivity;
import com.syridex.driver.bean.BaseBean;
import com.syridex.driver.bean.LoginBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.RegistrationIntentService;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity implements AsyncUtils.AsyncCallback {

    /**
     * Mode markers held in tagLogin; they are compared with equals, so only their text matters.
     */
    private static final String TAG_PHONE = "TAG_PHONE";
    private static final String TAG_EMAIL = "TAG_EMAIL";
    @BindView(R.id.editAccount)
    EditText editAccount;
    @BindView(R.id.editPassword)
    EditText editPassword;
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
    @BindView(R.id.et_login_code)
    TextView etLoginCode;
    @BindView(R.id.ll_login_code)
    LinearLayout llLoginCode;
    /**
     * Push token set by the broadcast receiver; it stays null until a broadcast with a token extra
     * arrives, and login sends whatever value is held at that moment.
     */
    private String device_token;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Current login mode; it starts as phone and is set again in initViews from the saved account.
     */
    private String tagLogin = TAG_PHONE;
    /**
     * Request code for the area code picker, matched in onActivityResult.
     */
    private static final int LOGIN_CODE = 100;
    @BindView(R.id.ll_acount)
    LinearLayout llAcount;

    /**
     * Sent with the login request; getLanguage() replaces this default in initViews.
     */
    private String language ="English";

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_login;
    }
    @Override
    protected void setRequest() {
    }

    @Override
    protected void initViews() {

        language = getLanguage();

        setTitle(false, getString(R.string.login));

        // Prefills the last account that logged in successfully; success stores it without the
        // area code.
        if (!PrefUtils.getAccount(LoginActivity.this).equals("")) {
            editAccount.setText(PrefUtils.getAccount(LoginActivity.this));
        }

        // Starts the push registration service; the receiver below picks up the token, but only
        // once onResume has registered it.
        startService(new Intent(this, RegistrationIntentService.class));

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                device_token = intent.getStringExtra("token");
                Log.e("GCM   device_token", "device_token = " + device_token);


            }
        };

        // Restores the mode by simulating a tap, which goes through the click listener into
        // onViewClicked, so tagLogin and the UI change together; an account containing '@' is
        // treated as e-mail, anything else, including an empty one, as phone.
        if (PrefUtils.getAccount(this).contains("@")) {
            llLoginEmail.performClick();
        } else {
            llLoginPhone.performClick();
        }
        //设置区号

        String code = PrefUtils.getCode(this);
        // A saved area code replaces the field text; an empty one leaves whatever the layout
        // shows.
        if (!TextUtils.isEmpty(code)) {
            etLoginCode.setText(code);
        }


    }


    /**
     * One handler for all tappable views; each case keys on the view id.
     */
    @OnClick({R.id.btLogin, R.id.tvForgetPassword, R.id.tvRegister, R.id.ll_login_phone, R.id.ll_login_email, R.id.ll_login_code})
    public void onViewClicked(View view) {
        Bundle data;
        switch (view.getId()) {
            case R.id.btLogin:
                login();
                break;
            case R.id.tvForgetPassword:
                data = new Bundle();
                // The typed account is passed on only when non-empty, so the next screen can
                // prefill it.
                if (!editAccount.getText().toString().isEmpty()) {
                    data.putString("account", editAccount.getText().toString());
                }
                // Started with request code 0, so a RESULT_OK reply clears the password field in
                // onActivityResult.
                startNewAct(ForgetPasswordActivity.class, data, 0);
                break;
            case R.id.tvRegister:
                data = new Bundle();
                if (!editAccount.getText().toString().isEmpty()) {
                    data.putString("account", editAccount.getText().toString());
                }
                startNewAct(RegisterActivity.class, data);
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
                // Opens the area code list; the chosen code comes back as the AREA_CODE extra.
                startNewAct(LoginCodeActivity.class, null, LOGIN_CODE);
                break;
        }
    }

    /**
     * Phone mode shows the area code row and a numeric keyboard; e-mail mode hides the row and
     * changes the hint. Any tag other than TAG_PHONE selects e-mail mode.
     */
    private void updateLoginUI(String tag) {
        if (TAG_PHONE.equals(tag)) {
            ivLoginPhone.setImageResource(R.drawable.login_select);
            editAccount.setHint(getString(R.string.input_phone));
            ivLoginEmail.setImageResource(R.drawable.login_unselect);
            tvLoginPhone.setTextColor(getResources().getColor(R.color.yellow));
            tvLoginEmail.setTextColor(getResources().getColor(R.color.white));
            llLoginCode.setVisibility(View.VISIBLE);
            editAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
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

    //登录操作
    private void login() {
        String code = etLoginCode.getText().toString().trim();

        String account = editAccount.getText().toString().trim();
        String password = editPassword.getText().toString().trim();
        // An empty account or password, after trimming, stops here with a prompt for that field;
        // the password is checked only when the account is filled.
        if (account.isEmpty()) {
            toastShow(editAccount);
            return;
        } else if (password.isEmpty()) {
            toastShow(editPassword);
            return;
        }
        // In phone mode the area code is prefixed and every '+' stripped: code "+44" with account
        // "7000" sends "447000". E-mail accounts are sent as typed.
        if (!TAG_EMAIL.equals(tagLogin)) {
            account = (code + account).replace("+", "");
        }

        // The code is saved before the request, so it is kept even if login then fails.
        PrefUtils.setCode(this, code);
        showLoading();

        // The reply arrives in success or fail on this activity, and both close the loading
        // indicator.
        Request.setLogin(this, account, password, device_token, language, this);
        Log.e("GCM    login","device_token = "+device_token);
    }

    //请求回调执行
    @Override
    public void success(int statusCode, JSONObject jsonObject) {

        LoginBean loginbean;
        BaseBean baseBean;
        closeLoading();
        // statusCode identifies which request replied; 1000 is handled as the login reply.
        switch (statusCode) {
            case Request.LOGIN://登陆
                loginbean = new Gson().fromJson(jsonObject.toString(), LoginBean.class);

                // Profile fields are saved only when the server's code flag is true; otherwise its
                // message is shown and nothing is stored.
                if (loginbean.isCode()) {
                    // Saves the account as typed, without the area code, so initViews can refill
                    // it and pick the mode next time.
                    PrefUtils.setAccount(LoginActivity.this, editAccount.getText().toString().trim());
                    PrefUtils.setString("token", loginbean.getData().getToken());
                    PrefUtils.setString("webSocket_token", loginbean.getData().getWebSocket_token());
                    PrefUtils.setInt("status", loginbean.getData().getStatus());
                    PrefUtils.setDriverId(loginbean.getData().getDriver_id());
                    PrefUtils.setString("avatar", loginbean.getData().getAvatar());
                    PrefUtils.setInt("car_id", loginbean.getData().getCar_id());
                    PrefUtils.setInt("is_work", loginbean.getData().getIs_work());
                    PrefUtils.setInt("sex", loginbean.getData().getSex());
                    PrefUtils.setInt("score", loginbean.getData().getScore());
                    PrefUtils.setString("number", loginbean.getData().getNumber());
                    PrefUtils.setString("first_name",loginbean.getData().getFirst_name());
                    PrefUtils.setString("last_name",loginbean.getData().getLast_name());
                    PrefUtils.setString("email",loginbean.getData().getEmail());
                    PrefUtils.setString("tel",loginbean.getData().getTel());
                    PrefUtils.setString("amount", loginbean.getData().getAmount() + "");

                    // Only status 1 finishes this screen; for 7 and 8 the next screen opens on
                    // top, so going back returns here, and for 2 and 0 the user stays here.
                    switch (loginbean.getData().getStatus()) {
                        case 7://需要登录时候填写基础信息
                            toastShow(loginbean.getMsg());
                            startNewAct(RegisterBasicInformationActivity.class);
                            break;
                        case 8://完善资料
                            toastShow(loginbean.getMsg());
                            startNewAct(RegisterFinishActivity.class);
                            break;
                        case 1://首页进入
                            startNewAct(MainActivity.class);
                            finish();
                            break;
                        case 2://审核不通过提示
                            toastShow(loginbean.getMsg());

                            break;
                        case 0://待审核提示
                            break;
                        default:
                            break;
                    }
                } else {
                    toastShow(loginbean.getMsg());
                }
                break;
            case Request.LANGUAGE:
                baseBean = new Gson().fromJson(jsonObject.toString(), BaseBean.class);
                if (baseBean.isCode()) {

                } else {

                }

                break;
            default:
                break;

        }
    }


    //需要重新登陆提示
    @Override
    public void toLoginActivity() {

        // Clears all stored preferences, stops the background service, closes every activity, then
        // opens a fresh login screen.
        PrefUtils.removeAll();

        stopService(new Intent(this.getApplicationContext(), ServiceKilledByAppStop.class));

        CommonApp.finishAllActivity();

        startNewAct(LoginActivity.class);
    }

    @Override
    public void fail(int statusCode, int i, Header[] headers, Throwable throwable, JSONObject jsonObject) {
        // A failure only hides the loading indicator; no message is shown.
        closeLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies act: request 100 copies the picked area code, and request 0
        // (forgot password) clears the password.
        if (resultCode == RESULT_OK) {
            if (requestCode == LOGIN_CODE) {
                String code = data.getStringExtra("AREA_CODE");
                etLoginCode.setText(code);
            } else if (requestCode == 0) {
                editPassword.setText("");
            }
        }
    }

    @Override
    protected void onResume() {
        // Listens for the token broadcast on this action; the receiver is unregistered in
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("com.example.pushtest.COMPLETED"));
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers after the base activity's onCreate.
        ButterKnife.bind(this);
    }
}
