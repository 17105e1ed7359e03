/*
 * Splash screen that, when it is the root of its task, requests runtime permissions and then after
 * two seconds opens either the main screen or the login screen. initViews calls setPermission, and
 * once the permission stream completes, time schedules a single Timer task. That task routes by
 * the stored driver id and status and then finishes this screen. onDestroy cancels the timer so a
 * pending jump does not fire after the screen is gone. toLoginActivity clears stored preferences,
 * stops the background service, opens login and closes every activity.
 */
package com.syridex.driver.activity.login;

import android.Manifest;
import android.content.Intent;

import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.main.MainActivity;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.json.JSONObject;

public class WelcomeAct extends BaseActivity implements AsyncUtils.AsyncCallback {

    private Timer timer;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_welcome;
    }

    @Override
    protected void initViews() {
        // When the app is relaunched on top of an existing task, this screen closes at once and
        // leaves the running screens as they are.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setPermission();
    }

    @Override
    protected void setRequest() {

    }

    private void setPermission() {
        // The per-permission results in onNext are ignored. Navigation starts on completion
        // whether each permission was granted or not.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.VIBRATE,
                Manifest.permission.CHANGE_CONFIGURATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        time();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is still null if the permission stream never completed before the screen was
        // destroyed.
        if (timer != null)
            timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void success(int requestCode, JSONObject obj) {

    }

    @Override
    public void fail(int requestCode, int errorCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

    }

    @Override
    public void toLoginActivity() {
        // Stored data is cleared before login opens, and all other activities are finished last,
        // so only the login screen remains.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    private void time() {
        timer = new Timer();
        // Runs once after 2 * 1000 = 2000 ms on the Timer's own background thread, not the UI
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                /*
                已登录且 status 为 1
                 */
                if (PrefUtils.getDriverId() != 0 && PrefUtils.getInt("status") == 1) {
                    startNewAct(MainActivity.class);
                } else {
                    // Any other case, such as no stored driver or a status other than 1, goes to
                    // login.
                    startNewAct(LoginActivity.class);
                }
                // Finishes in both branches so the splash screen does not stay in the back stack.
                finish();
            }
        }, 2 * 1000);
    }
}
