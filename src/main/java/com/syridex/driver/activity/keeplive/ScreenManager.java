/*
 * A lazily created singleton keeps the application context and the one-pixel activity currently
 * shown. startActivity launches SinglePixelActivity, whose onCreate shrinks the window to one
 * pixel at the top-left corner and registers itself with the singleton. Only after that onCreate
 * has run can finishActivity close the activity and drop the reference, which makes a repeat call
 * a no-op.
 */
package com.syridex.driver.activity.keeplive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Keeps the process in the foreground while the screen is off by showing a one-pixel activity,
 * finished again when the screen comes on.
 */
public class ScreenManager {

    private static ScreenManager mInstance;
    private final Context mContext;
    private Activity mActivity;

    private ScreenManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static ScreenManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ScreenManager(context);
        }
        return mInstance;
    }

    public void startActivity() {
        // The application context is not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from it.
        mContext.startActivity(new Intent(mContext, SinglePixelActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void finishActivity() {
        if (mActivity != null) {
            mActivity.finish();
            mActivity = null;
        }
    }

    public static class SinglePixelActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Window window = getWindow();
            window.setGravity(Gravity.START | Gravity.TOP);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            params.width = 1;
            params.height = 1;
            window.setAttributes(params);
            getInstance(this).mActivity = this;
        }
    }
}
