/*
 * Shows the driver guide as HTML fetched from the server. setRequest shows loading and sends the
 * request. success parses the reply with Gson into DriverGuideBean and loads its data string into
 * the WebView that ButterKnife binds in onCreate, or toasts the server message when the code is
 * false. fail only hides loading.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.bean.DriverGuideBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;

import org.apache.http.Header;
import org.json.JSONObject;

public class DriverGuideActivity extends BaseActivity implements AsyncUtils.AsyncCallback {

	/**
	 * Bound by ButterKnife in onCreate; success writes the page into it.
	 */
	@BindView(R.id.mail_open_html)
	WebView mailOpenHtml;

	@Override
	protected int attachLayoutRes() {
		return R.layout.act_driver_guide;
	}

	@Override
	protected void initViews() {
		setTitle(getString(R.string.driverGuide));
	}

	@Override
	protected void setRequest() {
		// Closed again in both success and fail.
		showLoading();
		Request.getProDriver(this, this);
	}

	@Override
	public void success(int serviceCode, JSONObject msg) {
		closeLoading();
		if (serviceCode == Request.PRO_DRIVER) {
			DriverGuideBean bean = new Gson().fromJson(msg.toString(), DriverGuideBean.class);
			if (bean.isCode()) {
				String html = bean.getData();
				// JavaScript is enabled before the page loads so that scripts in the returned HTML
				// can run.
				mailOpenHtml.getSettings().setJavaScriptEnabled(true);
				// The data field is HTML content; it is loaded with an empty base URL as UTF-8
				// text/html.
				mailOpenHtml.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
			} else {
				toastShow(bean.getMsg());
			}
		}
	}

	@Override
	public void fail(int MsgType, int errorNo, Header[] headers, Throwable error, JSONObject msg) {
		// On a network failure the WebView stays empty and no message is shown.
		closeLoading();
	}

	@Override
	public void toLoginActivity() {
		// Signs out: clears preferences, stops ServiceKilledByAppStop, opens LoginActivity and
		// finishes every activity.
		PrefUtils.removeAll();
		stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
		startNewAct(LoginActivity.class);
		CommonApp.finishAllActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}
}
