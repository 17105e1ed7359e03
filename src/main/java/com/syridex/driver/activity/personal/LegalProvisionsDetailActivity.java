/*
 * Shows one legal document in a WebView. initViews reads the integer "tag" from the intent extras
 * and picks the title. setRequest shows a loading indicator and asks the server for that document,
 * and the AsyncCallback methods close the indicator and load the returned HTML. The tag field is
 * shared by the title choice and the request, and toLoginActivity clears stored preferences and
 * the background service, then returns to the login screen.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 法律条款详情
* **/
public class LegalProvisionsDetailActivity extends BaseActivity implements AsyncUtils.AsyncCallback {

    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btRight)
    TextView btRight;
    @BindView(R.id.titleRelative)
    RelativeLayout titleRelative;
    @BindView(R.id.mail_open_html)
    WebView mailOpenHtml;

    /**
     * Set only from the extras in initViews; it stays 0 when there are none, and that 0 is what
     * setRequest then sends.
     */
    private int tag;

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tag = bundle.getInt("tag");
            // Tag values outside 1 to 5 set no title.
            switch (tag) {
                case 1:
                    setTitle(getString(R.string.tv_law_app));
                    break;
                case 2:
                    setTitle(getString(R.string.tv_law_share));
                    break;
                case 3:
                    setTitle(getString(R.string.tv_law_taxi));
                    break;
                case 4:
                    setTitle(getString(R.string.tv_law_guide));
                    break;
                case 5:
                    setTitle(getString(R.string.tv_law_private));
                    break;
            }
        }
    }

    @Override
    protected void setRequest() {
        showLoading();
        // Passes this as the callback, so success, fail or toLoginActivity receives the reply.
        Request.getLawDetail(LegalProvisionsDetailActivity.this, tag, this);
    }

    @Override
    public void success(int requestCode, JSONObject object) {
        // Loading is closed before parsing, so a JSONException below still removes the indicator.
        closeLoading();
        try {
            // code is read as a boolean; false, like empty or null data, leaves the WebView
            // untouched.
            if (object.getBoolean("code")) {
                String myHtmlString = object.getString("data");
                if (!TextUtils.isEmpty(myHtmlString)) {
                    Log.d("showPassageGuide  ", myHtmlString);
                    mailOpenHtml.getSettings().setJavaScriptEnabled(true);
                    // The HTML string is loaded directly with empty base and history URLs;
                    // JavaScript is switched on just before, so scripts in the returned page run.
                    mailOpenHtml.loadDataWithBaseURL("", myHtmlString, "text/html", "UTF-8", "");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void toLoginActivity() {
        // Session data is cleared and the service stopped before the login screen opens;
        // finishAllActivity then closes the remaining activities.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(),ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    public void fail(int requestCode, int statusCode, Header[] headers, Throwable throwable, JSONObject object) {
        // Only the loading indicator is closed; no message is shown and the page stays empty.
        closeLoading();

    }

    @OnClick(R.id.ibtBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtBack:
                finish();
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_legal_provisions_detail;
    }
}
