/*
 * Lets the driver pick one of six app languages. initViews checks the box for the current
 * language. onViewClicked unchecks all boxes, checks the chosen one, stores its token in the
 * language field and sends it to the server at once. On an accepted reply, the token is applied
 * through PreferenceUtil.switchLanguage, the en_it flag is stored and the activity stack restarts
 * at MainActivity. On a network failure the boxes are reset to the language in use. The tokens
 * China, English, Italy, Spain, French and Arabic serve as the stored value, the request value and
 * the switchLanguage argument.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.activity.main.MainActivity;
import com.syridex.driver.bean.BaseBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;
import com.syridex.driver.tools.PreferenceUtil;

import org.apache.http.Header;
import org.json.JSONObject;

public class LanguageSettingActivity extends BaseActivity implements AsyncUtils.AsyncCallback {

	@BindView(R.id.checkboxChinese)
	CheckBox checkboxChinese;
	@BindView(R.id.checkboxItaly)
	CheckBox checkboxItaly;
	@BindView(R.id.checkboxEnglish)
	CheckBox checkboxEnglish;
	@BindView(R.id.checkboxSpain)
	CheckBox checkboxSpain;
	@BindView(R.id.checkboxFrench)
	CheckBox checkboxFrench;
	@BindView(R.id.checkboxArabic)
	CheckBox checkboxArabic;
	/**
	 * Token of the last tapped language. success reads it when the reply arrives, so the latest
	 * tap decides what is applied.
	 */
	private String language = "";

	@Override
	protected int attachLayoutRes() {
		return R.layout.act_language_setting;
	}

	@Override
	protected void initViews() {
		setTitle(getString(R.string.languageSetting));
		// en_it is set to "true" only after a successful change here. Until then the box follows
		// getLanguage(); after that it follows the stored language preference. A value that
		// matches no token leaves all boxes unchecked.
		if (PreferenceUtil.getString("en_it", "").equals("true")) {
			if (PreferenceUtil.getString("language", "").equals("China")) {
				checkboxChinese.setChecked(true);
			}else if (PreferenceUtil.getString("language", "").equals("English")) {
				checkboxEnglish.setChecked(true);
			}else if (PreferenceUtil.getString("language", "").equals("Italy")) {
				checkboxItaly.setChecked(true);
			}else if (PreferenceUtil.getString("language", "").equals("Spain")) {
				checkboxSpain.setChecked(true);
			}else if (PreferenceUtil.getString("language", "").equals("French")) {
				checkboxFrench.setChecked(true);
			}else if (PreferenceUtil.getString("language", "").equals("Arabic")) {
				checkboxArabic.setChecked(true);
			}
		} else {
			if (getLanguage().equals("China")) {
				checkboxChinese.setChecked(true);
			}else if (getLanguage().equals("English")) {
				checkboxEnglish.setChecked(true);
			}else if (getLanguage().equals("Italy")) {
				checkboxItaly.setChecked(true);
			}else if (getLanguage().equals("Spain")) {
				checkboxSpain.setChecked(true);
			}else if (getLanguage().equals("French")) {
				checkboxFrench.setChecked(true);
			}else if (getLanguage().equals("Arabic")) {
				checkboxArabic.setChecked(true);
			}
		}
	}

	/**
	 * Empty: nothing loads when the screen opens; requests go out only on taps.
	 */
	@Override
	protected void setRequest() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	/**
	 * Each language has a checkbox and a surrounding row, and either id selects that language.
	 */
	@OnClick({R.id.checkboxChinese, R.id.relativeChinese, R.id.checkboxEnglish, R.id.relativeEnglish, R.id.checkboxSpain, R.id.relativeSpain, R.id.checkboxFrench, R.id.relativeFrench, R.id.checkboxItaly, R.id.relativeItaly, R.id.checkboxArabic, R.id.relativeArabic})
	public void onViewClicked(View view) {
		// Clearing all boxes first leaves exactly one checked. A tap on a checkbox toggles that
		// box by itself, so the chosen box is set to true explicitly afterwards.
		setCheckBox();
		switch (view.getId()) {
			case R.id.checkboxChinese:
			case R.id.relativeChinese:
				checkboxChinese.setChecked(true);
				language = "China";
				break;
			case R.id.checkboxEnglish:
			case R.id.relativeEnglish:
				checkboxEnglish.setChecked(true);
				language = "English";
				break;
			case R.id.checkboxSpain:
			case R.id.relativeSpain:
				checkboxSpain.setChecked(true);
				language = "Spain";
				break;
			case R.id.checkboxFrench:
			case R.id.relativeFrench:
				checkboxFrench.setChecked(true);
				language = "French";
				break;
			case R.id.checkboxItaly:
			case R.id.relativeItaly:
				checkboxItaly.setChecked(true);
				language = "Italy";
				break;
			case R.id.checkboxArabic:
			case R.id.relativeArabic:
				checkboxArabic.setChecked(true);
				language = "Arabic";
				break;
		}
		// Sent on every tap, even for the language already in use, and without a loading
		// indicator.
		Request.setLanguage(this, this, language);
	}

	/**
	 * 将checkbox的状态都设为未被选中状态
	 */
	private void setCheckBox() {
		checkboxItaly.setChecked(false);
		checkboxEnglish.setChecked(false);
		checkboxChinese.setChecked(false);
		checkboxSpain.setChecked(false);
		checkboxFrench.setChecked(false);
		checkboxArabic.setChecked(false);
	}

	@Override
	public void success(int serviceCode, JSONObject msg) {
		if (serviceCode == Request.LANGUAGE) {
			BaseBean bean = new Gson().fromJson(msg.toString(), BaseBean.class);
			if (bean.isCode()) {
				// The tapped token is saved as the app language, and en_it makes later visits read
				// it back in initViews.
				PreferenceUtil.switchLanguage(this, language);
				PreferenceUtil.commitString("en_it", "true");
				// All open activities are finished and MainActivity is opened fresh, so no screen
				// built under the old language remains.
				CommonApp.finishAllActivity();
				startNewAct(MainActivity.class);
			}
			// The server message is toasted whether or not the change was accepted; a rejected
			// change leaves the tapped box checked.
			toastShow(bean.getMsg());
		}
	}

	@Override
	public void fail(int i, int i1, Header[] headers, Throwable throwable, JSONObject jsonObject) {
		// The language was not applied, so the box of the one in use is checked again.
		setCheckBox();
		// initViews also sets the title again. If no language matches, no box ends up checked.
		initViews();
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
