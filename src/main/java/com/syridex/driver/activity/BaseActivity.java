/*
 * Abstract base for the app's activities that performs shared setup in onCreate and offers helpers
 * for titles, image loading, navigation, dialogs, permissions and keyboard handling. onCreate
 * fixes portrait orientation, inflates the layout from attachLayoutRes, binds views, registers
 * with CommonApp, builds the loading dialog, MyDialog and RxPermissions, and applies the saved or
 * system language. Only then does it call initViews and setRequest, so subclasses can use bound
 * views and the shared dialogs in those hooks. Layouts must contain ibtBack, tvTitle and btRight
 * for the title helpers, otherwise findViewById returns null and the calls throw.
 */
package com.syridex.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.jaeger.library.StatusBarUtil;
import com.squareup.picasso.Picasso;
import com.syridex.driver.R;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.MyDialog;
import com.syridex.driver.tools.NotificationUtil;
import com.syridex.driver.tools.PrefUtils;
import com.syridex.driver.tools.PreferenceUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created in onCreate; showLoading assumes it exists, while closeLoading checks for null and
     * for whether it is showing.
     */
    public LoadingDailog mLoadingDialog;

    //在父类中绑定ButterKnife，子类不用再写ButterKnife.bind(this)
    private Unbinder unbinder;
    /**
     * One dialog shared by takePhone, showPermission, openNotification and openGPS; each of them
     * overwrites its text and click action before showing it.
     */
    public MyDialog myDialog;

    public RxPermissions rxPermissions;
    /**
     * Request code used when openGPS starts the location settings screen, so subclasses can match
     * it in onActivityResult.
     */
    public int GPS_REQUEST_CODE = 10;

    /**
     * 所有继承BaseActivity的子类都有效,相当于全局配置
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置屏幕朝向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Repeats the PrefUtils setup that the application also does, on every activity creation.
        PrefUtils.init(getApplicationContext(), getPackageName());
        // The layout must be set before ButterKnife.bind, because binding looks up the views it
        // injects.
        setContentView(attachLayoutRes());
        unbinder = ButterKnife.bind(this);
        CommonApp.getInstance().addActivity(this);
        StatusBarUtil.setTransparent(this);
        if (mLoadingDialog == null) {
            // Back dismisses the loading dialog, but a touch outside it does not.
            mLoadingDialog = new LoadingDailog.Builder(this)
                    .setMessage(getString(R.string.loading))
                    .setCancelable(true)
                    .setCancelOutside(false)
                    .create();
        }
        if (myDialog == null) {
            myDialog = new MyDialog(this);
        }
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        PreferenceUtil.init(this);
        // When en_it is "true", the user's stored language (default "zh") is applied; otherwise
        // the value from PreferenceUtil.isLanguage is used.
        if (PreferenceUtil.getString("en_it", "").equals("true")) {
            PreferenceUtil.switchLanguage(this, PreferenceUtil.getString("language", "zh"));
        } else {
            PreferenceUtil.switchLanguage(this, PreferenceUtil.isLanguage(this));
        }

        // The hooks run last, so subclasses already have bound views, dialogs, permissions and the
        // chosen language.
        initViews();
        setRequest();
    }

    /**
     * 打电话
     */
    public void takePhone(String tel) {
        // The dialog text is the call label followed by the number. Only OK opens the dialer with
        // the number filled in; ACTION_DIAL does not place the call itself.
        myDialog.setContent(getString(R.string.call) + tel, getString(R.string.cancel), getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Returns one of the six names only when en_it is "true" and the stored language matches one
     * of them exactly, otherwise an empty string. Without en_it it returns PreferenceUtil.isZh.
     */
    public String getLanguage() {
        String lan = "";
        if (PreferenceUtil.getString("en_it", "").equals("true")) {
            if (PreferenceUtil.getString("language", "").equals("China")) {
                lan = "China";
            } else if (PreferenceUtil.getString("language", "").equals("English")) {
                lan = "English";
            } else if (PreferenceUtil.getString("language", "").equals("Italy")) {
                lan = "Italy";
            } else if (PreferenceUtil.getString("language", "").equals("Spain")) {
                lan = "Spain";
            } else if (PreferenceUtil.getString("language", "").equals("French")) {
                lan = "French";
            } else if (PreferenceUtil.getString("language", "").equals("Arabic")) {
                lan = "Arabic";
            }
        } else {
            lan = PreferenceUtil.isZh(this);
        }
        return lan;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder = null;
        }
    }

    public void showLoading() {
        // Needs onCreate to have run first, since mLoadingDialog is created there.
        mLoadingDialog.show();
    }

    public void closeLoading() {
        // Does nothing if the dialog was never created or is already hidden, so it can be called
        // unconditionally after a request ends.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /*
    设置标题
     */
    public void setTitle(boolean isShow, String title) {
        ImageButton ibtBack = (ImageButton) findViewById(R.id.ibtBack);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        // With isShow true the back button finishes the activity; with false it is hidden and has
        // no listener.
        if (isShow) {
            ibtBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            ibtBack.setVisibility(View.GONE);
        }
        tvTitle.setText(title);
    }

    /*
    设置标题
     */
    public void setTitle(String title) {
        final ImageButton ibtBack = (ImageButton) findViewById(R.id.ibtBack);
        final TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        // Same as the boolean variant with isShow true: back always finishes the activity.
        ibtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(title);
    }

    /*
    设置标题
     */
    public void setTitle(int rid, String title) {
        final ImageButton ibtBack = (ImageButton) findViewById(R.id.ibtBack);
        final TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        // Swaps the back button's background for rid. Its click listener is empty, so this variant
        // never closes the activity.
        ibtBack.setBackgroundResource(rid);
        ibtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvTitle.setText(title);
    }

    /**
     * 设置右上角按钮
     */
    public void setRight(String text, View.OnClickListener onClickListener) {
        TextView btRight = (TextView) findViewById(R.id.btRight);
        btRight.setText(text);
        // The caller's listener replaces any earlier one on btRight.
        btRight.setOnClickListener(onClickListener);
    }

    public void imgDisplay(String url, int rid, ImageView imageView) {
        // null, an empty string and the literal text "null" all count as having no URL; in that
        // case the fallback resource rid is loaded directly.
        if (url == null || url.equals("") || url.equals("null")) {
            Picasso.with(this).load(rid).fit().placeholder(rid).error(rid).centerCrop().into(imageView);
            return;
        }
        // The placeholder shows while loading and the error image replaces a failed load; fit
        // waits for the view's measured size, and centerCrop fills it.
        Picasso.with(this).load(url).placeholder(rid).error(rid).fit().centerCrop().into(imageView);
    }

    public void imgDisplay(String url, ImageView imageView) {
        if (url == null || url.equals("") || url.equals("null")) {
            // Same rules as above, with home_logo_bg as the fallback image.
            Picasso.with(this).load(R.drawable.home_logo_bg).fit().placeholder(R.drawable.home_logo_bg).error(R.drawable.home_logo_bg).centerCrop().into(imageView);
            return;
        }
        Picasso.with(this).load(url).placeholder(R.drawable.home_logo_bg).error(R.drawable.home_logo_bg).fit().centerCrop().into(imageView);
    }
    /**
     * 司机头像
     */
    public void avatarDisplay(String url, ImageView imageView) {
        if (url == null || url.equals("") || url.equals("null")) {
            // Same rules, with avatar_driver as the fallback for driver photos.
            Picasso.with(this).load(R.drawable.avatar_driver).fit().placeholder(R.drawable.avatar_driver).error(R.drawable.avatar_driver).centerCrop().into(imageView);
            return;
        }
        Picasso.with(this).load(url).placeholder(R.drawable.avatar_driver).error(R.drawable.avatar_driver).fit().centerCrop().into(imageView);
    }

    public void passengersAvatarLoading(String url, ImageView imageView) {
        if (url == null || url.equals("") || url.equals("null")) {
            // Same rules, with avatar_passengers as the fallback for passenger photos.
            Picasso.with(this).load(R.drawable.avatar_passengers).fit().placeholder(R.drawable.avatar_passengers).error(R.drawable.avatar_passengers).centerCrop().into(imageView);
            return;
        }
        Picasso.with(this).load(url).placeholder(R.drawable.avatar_passengers).error(R.drawable.avatar_passengers).fit().centerCrop().into(imageView);
    }
    public String getIntentStringValue(String key) {
        // Returns "" when the extra is missing. If the extra is present but not a String,
        // getStringExtra still gives null.
        return getIntent().hasExtra(key) ? getIntent().getStringExtra(key) : "";
    }

    public int getIntentIntValue(String key) {
        // A missing extra gives 0, the same result as an extra stored as 0, so callers cannot tell
        // the two apart.
        return getIntent().hasExtra(key) ? getIntent().getIntExtra(key, 0) : 0;
    }

    public void setSelection(EditText editText) {
        // Moves the cursor to the end of the text; for "hello" it ends up at index 5.
        editText.setSelection(editText.getText().toString().length());
    }

    /*
    Toast显示信息
     */
    public void toastShow(EditText editText) {
        // Shows the field's hint as the message, so the field must have a hint or toString throws.
        Toast.makeText(this, editText.getHint().toString(), Toast.LENGTH_SHORT).show();
    }

    public void toastShow(String res) {
        Toast.makeText(this, res, Toast.LENGTH_SHORT).show();
    }
    public void startNewAct(Class<?> cls) {
        startNewAct(cls, null);
    }

    public void startNewAct(Class<?> cls,boolean isFinished) {
        // Opens cls with no extras, and finishes this activity only when isFinished is true.
        startNewAct(cls, null);
        if(isFinished)finish();
    }

    public void startNewAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startNewAct(Class<?> cls, Bundle bundle,boolean isFinished) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if(isFinished)finish();
    }

    public void startNewAct(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result arrives in onActivityResult under requestCode.
        startActivityForResult(intent, requestCode);
    }

    /*
    隐藏软件盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches that no view consumed. With a focused view it hides the
        // keyboard and returns that result instead of calling the superclass.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so one gesture hides the keyboard at most once, before any
        // view sees it; the event is always passed on afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText counts. A touch strictly inside its window bounds keeps the
        // keyboard, and anywhere else hides it. For a field at left 100, top 200, sized 300x80,
        // inside means x in (100,400) and y in (200,280); the edges themselves count as outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token means there is no window to hide the keyboard from.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 是否给了权限
     */
    public static boolean isPermissionGranted(String[] permissions, int[] grantResults, String needPermission) {
        // Uses the first matching entry only and returns false if needPermission is absent.
        // grantResults must line up index by index with permissions, as they do in
        // onRequestPermissionsResult.
        boolean isGranted = false;
        for (int i = 0; i < permissions.length; i++) {
            if (needPermission.equals(permissions[i])) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    isGranted = true;
                } else {
                    // 没有申请到权限
                    isGranted = false;
                }
                break;
            }
        }
        return isGranted;
    }

    /**
     * 显示获取权限
     *
     * @param message 提示信息
     */
    public void showPermission(String message) {
        // The click opens the app's details settings without dismissing the dialog, and show is
        // skipped while the dialog is already visible.
        myDialog.setContent(message, getString(R.string.setting), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppDetailSettings();
            }
        });
        if (!myDialog.isShowing()) {
            myDialog.show();
        }
    }

    /**
     * 跳转应用详情设置页面
     */
    public void openAppDetailSettings() {
        Intent localIntent = new Intent();
        // NEW_TASK is set on the intent whichever branch builds it below.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // SDK 9 and later use the details-settings action with a package URI; older releases open
        // the settings component directly, passing the package name as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }

    public void openNotification() {
        myDialog.setContent(getString(R.string.open_notification), getString(R.string.setting), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands off to NotificationUtil with the application context, then closes the
                // dialog.
                NotificationUtil.openNotification(getApplicationContext());
                myDialog.dismiss();
            }
        });
        if (!myDialog.isShowing()) {
            myDialog.show();
        }
    }

    /**
     * 检测GPS是否打开
     */
    public boolean checkGPSIsOpen() {
        boolean isOpen;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network-only location still returns false.
        isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isOpen;
    }

    /**
     * 跳转GPS设置
     */
    public void openGPS() {
        myDialog.setContent(getString(R.string.open_gps), getString(R.string.setting), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Started for a result so the activity can call checkGPSIsOpen again when
                // GPS_REQUEST_CODE comes back.
                startActivityForResult(intent, GPS_REQUEST_CODE);
                myDialog.dismiss();
            }
        });
        if (!myDialog.isShowing()) {
            myDialog.show();
        }
    }
    /**
     * Layout resource that onCreate inflates before binding the views.
     */
    protected abstract int attachLayoutRes();

    /**
     * Called after binding, dialog setup and language switching.
     */
    protected abstract void initViews();

    /**
     * Called last in onCreate, right after initViews.
     */
    protected abstract void setRequest();
}
