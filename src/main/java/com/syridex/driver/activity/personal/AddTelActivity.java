/*
 * Lets the driver attach a phone number to the account. It first requests an SMS code for the
 * selected area code plus the typed number. It then sends that code with the same number to bind
 * it. Both calls go through Request with this activity as the AsyncCallback, so replies arrive in
 * success or fail and are told apart by request id. Each call shows a loading indicator that
 * either callback closes. The area code is picked in LoginCodeActivity and returned through
 * onActivityResult. On a successful bind, the number is stored in preferences and RESULT_OK goes
 * back to the caller.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.activity.login.LoginCodeActivity;
import com.syridex.driver.bean.BaseBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.Countdown;
import com.syridex.driver.tools.PrefUtils;

import org.apache.http.Header;
import org.json.JSONObject;

public class AddTelActivity extends BaseActivity implements AsyncUtils.AsyncCallback {
    /**
     * Request code for the area code picker; onActivityResult acts on a result only when this code
     * and RESULT_OK both match.
     */
    private static final int LOGIN_CODE = 100;

    @BindView(R.id.editAccount)
    EditText editAccount;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.btGetCode)
    Button btGetCode;
    @BindView(R.id.et_login_code)
    TextView etLoginCode;

    /**
     * Set from the input by both getCode and setBingTel, and read later in success, so the stored
     * number is the one typed when the bind button was pressed, without the area code.
     */
    private String account;
    /**
     * Created in initViews around btGetCode with 60. It is started only after the server accepts
     * an SMS code request.
     */
    private Countdown countdown;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_add_tel;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.addTel));
        countdown = new Countdown(60, btGetCode, this);
    }

    @Override
    protected void setRequest() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked through AddTelActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.btOK, R.id.btGetCode, R.id.ll_login_code})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btOK:
                setBingTel();
                break;
            case R.id.btGetCode:
                getCode();
                break;
            case R.id.ll_login_code:
                // Opened for a result so that the chosen area code can come back through
                // onActivityResult under LOGIN_CODE.
                startNewAct(LoginCodeActivity.class, null, LOGIN_CODE);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String areaCode = etLoginCode.getText().toString().trim();
        account = editAccount.getText().toString();
        // The number is not trimmed, so input made only of spaces passes this check.
        if (account.isEmpty()) {
            toastShow(editAccount);
            return;
        }
        // The area code and the number are joined, and every '+' is then removed. For example,
        // "+1" and "5550100" become "15550100".
        String tel = areaCode + account;
        tel = tel.replace("+", "");
        // Closed again by success or fail, whichever reply arrives.
        showLoading();
        Request.setGetSmsCode(this, tel, 6, this);
    }


    /**
     * 绑定电话号码
     */
    private void setBingTel() {
        String areaCode = etLoginCode.getText().toString().trim();
        account = editAccount.getText().toString();
        String code = editCode.getText().toString();
        if (account.isEmpty()) {
            toastShow(editAccount);
            return;
        }
        // The empty-code toast is built from the PleaseEnter string followed by the field's hint
        // text.
        if (code.isEmpty()) {
            Toast.makeText(this, getString(R.string.PleaseEnter) + editCode.getHint().toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Builds the number the same way as getCode, so the bind request carries the same digits
        // the SMS code was sent to.
        String tel = areaCode + account;
        tel = tel.replace("+", "");
        showLoading();
        Request.setBindTel(this, tel, code, this);
    }

    @Override
    public void success(int requestId, JSONObject response) {
        // Closed for every request id before the reply is examined.
        closeLoading();
        switch (requestId) {
            case Request.GET_SMS_CODE://获取短信验证码
                BaseBean baseBean = new Gson().fromJson(response.toString(), BaseBean.class);
                // The countdown starts only when the server reports success, but the server
                // message is toasted in either case.
                if (baseBean.isCode()) {
                    countdown.setCountDown();
                }
                toastShow(baseBean.getMsg());
                break;
            case Request.BIND_TEL://绑定电话号码
                BaseBean baseBeanBind = new Gson().fromJson(response.toString(), BaseBean.class);
                toastShow(baseBeanBind.getMsg());
                if (baseBeanBind.isCode()) {
                    // Stores the typed number without its area code under the "tel" key.
                    PrefUtils.setString("tel", account);
                    setResult(RESULT_OK);
                    finish();
                }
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
        // Only hides the loading indicator. No message is shown and the countdown is not started,
        // so the user can press the button again.
        closeLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case LOGIN_CODE:
                    // Reads the "AREA_CODE" extra into etLoginCode, which getCode and setBingTel
                    // read on their next run.
                    String areaCode = data.getStringExtra("AREA_CODE");
                    etLoginCode.setText(areaCode);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
