/*
 * Each of the six rows is wired to onClick, which opens one of four screens directly. For about us
 * and log out it instead shows a loading indicator and sends a request with this activity as the
 * callback. success and fail both close the indicator. success then handles the reply by request
 * code: it shows the about-us text in a dialog or, after a successful logout, runs
 * toLoginActivity. A failed request shows nothing further.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.bean.BaseBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;

import org.apache.http.Header;
import org.json.JSONObject;

/*
 * 设置: language, help and feedback, driver guide, legal provisions, about us and log out.
 */
public class SettingActivity extends BaseActivity implements AsyncUtils.AsyncCallback, View.OnClickListener {

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_setting;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.setting));
        findViewById(R.id.relativeLanguageSetting).setOnClickListener(this);
        findViewById(R.id.relativeHelpAndFeedback).setOnClickListener(this);
        findViewById(R.id.relativeDriverGuide).setOnClickListener(this);
        findViewById(R.id.relativeLegalProvisions).setOnClickListener(this);
        findViewById(R.id.relativeAboutUs).setOnClickListener(this);
        findViewById(R.id.btLogout).setOnClickListener(this);
    }

    @Override
    protected void setRequest() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relativeLanguageSetting:
                startNewAct(LanguageSettingActivity.class);
                break;
            case R.id.relativeHelpAndFeedback:
                startNewAct(HelpAndFeedbackActivity.class);
                break;
            case R.id.relativeDriverGuide:
                startNewAct(DriverGuideActivity.class);
                break;
            case R.id.relativeLegalProvisions:
                startNewAct(LegalProvisionsActivity.class);
                break;
            case R.id.relativeAboutUs://关于我们
                // The indicator stays up until success or fail closes it, whichever arrives.
                showLoading();
                Request.getAboutUs(this, this);
                break;
            case R.id.btLogout://退出登录
                showLoading();
                Request.setLogout(this, this);
                break;
        }
    }

    @Override
    public void success(int requestCode, JSONObject object) {
        closeLoading();
        switch (requestCode) {
            case Request.ABOUT_US:
                // Like the other /system texts, "data" carries the text as HTML.
                if (object.optBoolean("code")) {
                    // Html.fromHtml parses the tags and toString keeps only the visible text,
                    // because the dialog takes a plain string. A false code shows the server's msg
                    // instead.
                    myDialog.setContent(Html.fromHtml(object.optString("data")).toString(), getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                } else {
                    toastShow(object.optString("msg"));
                }
                break;
            case Request.LOGOUT:
                // The logout reply is read through Gson as the bare envelope of code and msg,
                // while about us reads the JSONObject directly.
                BaseBean baseBean = new Gson().fromJson(object.toString(), BaseBean.class);
                // The server has ended the session, so the app leaves it the same way as on 510.
                if (baseBean.isCode()) {
                    toLoginActivity();
                } else {
                    toastShow(baseBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void fail(int requestCode, int httpCode, Header[] headers, Throwable throwable, JSONObject jo) {
        // Both requests share this handler, so any failure only hides the indicator and leaves the
        // screen as it was.
        closeLoading();
    }

    @Override
    public void toLoginActivity() {
        // Every stored preference is removed, not only login data, and the service is stopped
        // before the login screen starts. Finishing all activities comes last, after LoginActivity
        // has been requested.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }
}
