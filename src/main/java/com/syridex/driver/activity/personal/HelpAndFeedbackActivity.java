/*
 * Lets the driver send free-text feedback. Nothing is requested when the screen opens. The submit
 * button, bound through ButterKnife, calls onViewClicked, which checks the text and sends it.
 * success closes the screen when the server accepts the feedback and toasts the server message
 * either way.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class HelpAndFeedbackActivity extends BaseActivity implements AsyncUtils.AsyncCallback {

	@BindView(R.id.editFeedback)
	EditText editFeedback;

	@Override
	protected int attachLayoutRes() {
		return R.layout.act_help_and_feedback;
	}

	@Override
	protected void initViews() {
		setTitle(getString(R.string.helpAndFeedback));
	}

	/**
	 * Empty: this screen loads nothing from the server.
	 */
	@Override
	protected void setRequest() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}


	@OnClick(R.id.btSubmit)
	public void onViewClicked() {
		String feedback = editFeedback.getText().toString();
		// Only zero-length text is rejected; text of spaces alone passes and is sent. toastShow is
		// given the field itself, and no request is made.
		if (feedback.isEmpty()) {
			toastShow(editFeedback);
			return;
		}
		// Loading is closed again in both success and fail.
		showLoading();
		Request.setFeedback(this, feedback, this);
	}

	@Override
	public void success(int serviceCode, JSONObject msg) {
		closeLoading();
		if (serviceCode == Request.FEEDBACK) {
			BaseBean bean = new Gson().fromJson(msg.toString(), BaseBean.class);
			// Accepted feedback finishes the screen; rejected feedback keeps it open with the
			// typed text intact.
			if (bean.isCode()) {
				finish();
			}
			toastShow(bean.getMsg());
		}
	}

	@Override
	public void fail(int MsgType, int errorNo, Header[] headers, Throwable error, JSONObject msg) {
		// No message on a network failure; the typed text stays for another try.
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
}
