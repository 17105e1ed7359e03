/*
 * Shows one course, identified by the "course_id" int extra, and lets the driver sign up for it.
 * setRequest shows the loading dialog and calls Request.getCourseDetail. The 1020 response fills
 * the name, score, introduction, a time and venue block formatted for the stored language, the
 * sign-up button and the logo. The button calls Request.setCourseSign, and a successful 1021
 * response reloads the details and sets RESULT_OK so the calling list refreshes.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.bean.BaseBean;
import com.syridex.driver.bean.MyCoursesDetailsBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;
import com.syridex.driver.tools.PreferenceUtil;
import com.syridex.driver.tools.TimeUtil;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 我的课程详情
 */
public class MyCoursesDetailsActivity extends BaseActivity implements AsyncUtils.AsyncCallback {

    @BindView(R.id.tvCoursesName)
    TextView tvCoursesName;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.tvIntroduction)
    TextView tvIntroduction;
    @BindView(R.id.tvCoursesDetail)
    TextView tvCoursesDetail;
    @BindView(R.id.btWantSignUp)
    Button btWantSignUp;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @Override
    protected void initViews() {
        setTitle(getString(R.string.courseDetails));
    }

    @Override
    protected void setRequest() {
        // Paired with closeLoading, which runs first in both success and fail.
        showLoading();
        Request.getCourseDetail(this, this, getIntentIntValue("course_id"));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_my_courses_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Bound to btWantSignUp through ButterKnife. It sends the same course_id extra as the detail
     * request.
     */
    @OnClick(R.id.btWantSignUp)
    public void onViewClicked() {
        showLoading();
        Request.setCourseSign(this, getIntentIntValue("course_id"), this);
    }

    @Override
    public void success(int code, JSONObject base) {
        closeLoading();
        switch (code) {
            case Request.COURSE_DETAIL:
                Gson gson = new Gson();
                MyCoursesDetailsBean coursesDetailsBean = gson.fromJson(base.toString(), MyCoursesDetailsBean.class);
                // When the server reports failure nothing is filled in and no message is shown.
                if (coursesDetailsBean.isCode()) {
                    tvCoursesName.setText(coursesDetailsBean.getData().getCourse_name());
                    // The score is shown after the getScore label with a "TP" suffix.
                    tvIntegral.setText(getString(R.string.getScore) + coursesDetailsBean.getData().getScore() + "TP");
                    tvIntroduction.setText(getString(R.string.Introduction) + coursesDetailsBean.getData().getCourse_introduction());

                    // The stored language picks the date pattern: "China" gives year-month-day
                    // with Chinese unit characters, "Italy" gives dd/MM/yyyy, and any other value
                    // gives MM/dd/yyyy.
                    String language = PreferenceUtil.isLanguage(this);
                    String period;
                    if (language.equals("China")) {
                        // Times are multiplied by 1000L before formatting. The long literal keeps
                        // the product in long arithmetic, so a value like 1600000000 becomes
                        // 1600000000000 instead of overflowing int. The text has three lines:
                        // start-end of registration, holding time, then venue.
                        period = getString(R.string.registrationTime) + TimeUtil.longToTimeStr(coursesDetailsBean.getData().getReg_time_start() * 1000L, "yyyy年MM月dd日 HH:mm") + "-" +
                                TimeUtil.longToTimeStr(coursesDetailsBean.getData().getReg_time_end() * 1000L, "yyyy年MM月dd日 HH:mm") + "\n" +

                                getString(R.string.holdingTime) + TimeUtil.longToTimeStr(coursesDetailsBean.getData().getCourse_time() * 1000L, "yyyy年MM月dd日 HH:mm") + "\n" +

                                getString(R.string.Venue) + coursesDetailsBean.getData().getAddress_detail();
                    } else if (language.equals("Italy")) {
                        period = getString(R.string.registrationTime) + TimeUtil.longToTimeStr(coursesDetailsBean.getData().getReg_time_start() * 1000L, "dd/MM/yyyy HH:mm") + "-" +
                                TimeUtil.longToTimeStr(coursesDetailsBean.getData().getReg_time_end() * 1000L, "dd/MM/yyyy HH:mm") + "\n" +

                                getString(R.string.holdingTime) + TimeUtil.longToTimeStr(coursesDetailsBean.getData().getCourse_time() * 1000L, "dd/MM/yyyy HH:mm") + "\n" +

                                getString(R.string.Venue) + coursesDetailsBean.getData().getAddress_detail();
                    } else {
                        period = getString(R.string.registrationTime) + TimeUtil.longToTimeStr(coursesDetailsBean.getData().getReg_time_start() * 1000L, "MM/dd/yyyy HH:mm") + "-" +
                                TimeUtil.longToTimeStr(coursesDetailsBean.getData().getReg_time_end() * 1000L, "MM/dd/yyyy HH:mm") + "\n" +

                                getString(R.string.holdingTime) + TimeUtil.longToTimeStr(coursesDetailsBean.getData().getCourse_time() * 1000L, "MM/dd/yyyy HH:mm") + "\n" +

                                getString(R.string.Venue) + coursesDetailsBean.getData().getAddress_detail();
                    }
                    tvCoursesDetail.setText(period);

                    // Only 1 hides the button; any other value shows it. A successful sign-up
                    // reloads the details, so the button disappears once the server reports the
                    // course as signed.
                    long is_sign = coursesDetailsBean.getData().getIs_sign();
                    if (is_sign == 1) {
                        btWantSignUp.setVisibility(View.GONE);
                    } else {
                        btWantSignUp.setVisibility(View.VISIBLE);
                    }

                    String logo = coursesDetailsBean.getData().getLogo();
                    // An empty or null logo skips loading, leaving the image view as the layout
                    // defines it. user_message_bg serves as both placeholder and error image.
                    if (!TextUtils.isEmpty(logo)) {
                        Picasso.with(this).load(logo).fit().placeholder(R.drawable.user_message_bg).error(R.drawable.user_message_bg).centerCrop()
                                .into(ivLogo);
                    }
                }
                break;
            case Request.COURSE_SIGN:
                BaseBean baseBean = new Gson().fromJson(base.toString(), BaseBean.class);
                if (baseBean.isCode()) {
                    // The details are reloaded and RESULT_OK is recorded only on success. The
                    // toast below shows the server message in both cases.
                    setRequest();
                    setResult(RESULT_OK);
                }
                toastShow(baseBean.getMsg());
                break;
        }
    }

    @Override
    public void toLoginActivity() {
        // Logs the driver out: clears preferences, stops ServiceKilledByAppStop, starts
        // LoginActivity and finishes tracked activities.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    public void fail(int code, int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
        // A failed request only closes the dialog and shows no message.
        closeLoading();
    }

}
