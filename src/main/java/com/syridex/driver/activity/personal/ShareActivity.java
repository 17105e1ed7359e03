/*
 * setRequest asks for the share data with a loading indicator shown. success fills both addresses
 * from the reply's data object, shows the QR image and enables the share button. The button calls
 * share, which passes the title, text, image address and link to OnekeyShare together with a
 * content-customizing callback. fail and a false code only close the indicator, the latter after a
 * toast with the server's msg, so in those cases the button is not enabled.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.bean.ShareContentCustomizeDemo;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.onekeyshare.OnekeyShare;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;

import org.apache.http.Header;
import org.json.JSONObject;

/*
 * 分享: shows the driver's share QR code and hands it to the one-key share.
 */
public class ShareActivity extends BaseActivity implements AsyncUtils.AsyncCallback {

    private ImageView imgQrCode;
    private Button btShare;
    /**
     * Address of the QR image from the 1018 reply; the share button stays disabled until it
     * arrives.
     */
    private String qrcodeUrl;
    /** The driver's share link, or the QR image's address when the reply has none. */
    private String shareUrl;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_share;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.shareQrCode));
        imgQrCode = findViewById(R.id.imgQrCode);
        btShare = findViewById(R.id.btShare);
        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    @Override
    protected void setRequest() {
        showLoading();
        Request.getShare(this, this);
    }

    private void share() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(getString(R.string.shareQrCode));
        oks.setText(getString(R.string.shareText));
        oks.setImageUrl(qrcodeUrl);
        oks.setUrl(shareUrl);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
        oks.show(this);
    }

    @Override
    public void success(int requestCode, JSONObject object) {
        closeLoading();
        // Replies to any other request code are ignored apart from closing the indicator.
        if (requestCode == Request.SHARE_QR_CODE) {
            if (object.optBoolean("code")) {
                JSONObject data = object.optJSONObject("data");
                qrcodeUrl = data.optString("qrcode");
                // With data {"qrcode":"A"} and no share_url key, both fields become "A".
                shareUrl = data.optString("share_url", qrcodeUrl);
                imgDisplay(qrcodeUrl, imgQrCode);
                // The button is enabled only once both addresses are assigned above, since share()
                // reads them.
                btShare.setEnabled(true);
            } else {
                toastShow(object.optString("msg"));
            }
        }
    }

    @Override
    public void fail(int requestCode, int httpCode, Header[] headers, Throwable throwable, JSONObject jo) {
        closeLoading();
    }

    @Override
    public void toLoginActivity() {
        // This is the same exit as SettingActivity: every preference is removed and the service
        // stopped before LoginActivity starts, and then all tracked activities are finished.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }
}
