package com.syridex.driver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.PreferenceUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server (started once, before Api reads its address, and reset before each
 * test), permissions granted as a driver would, and a wait that runs the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final StandInServer server = StandInServer.start();

    @Before
    public void reset() throws ReflectiveOperationException {
        server.reset();
        // PreferenceUtil keeps the first application's preferences for the process; each test has a new application
        Field preferences = PreferenceUtil.class.getDeclaredField("mSharedPreferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
        ServiceKilledByAppStop.orderStatus = 0;   // static, and never reset by the app
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void grantAll() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.VIBRATE,
                Manifest.permission.CHANGE_CONFIGURATION);
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), or fails after thirty seconds. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Logs in through the login screen as driver 1 of the stand-in's data file (area code +39,
     * phone 3331234567, password 123456) or driver 2 (phone 3337654321).
     */
    protected static void logIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_code)).setText("+39");
        ((EditText) login.findViewById(R.id.editAccount)).setText(phone);
        ((EditText) login.findViewById(R.id.editPassword)).setText("123456");
        click(login.findViewById(R.id.btLogin));
        awaitStarted(login);
    }

    /** Taps a view as a person would: ButterKnife's click listener takes one tap per turn of the main looper. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that the given one started, once it has started one. */
    protected static Intent awaitStarted(Activity from) {
        Intent[] next = new Intent[1];
        await("an activity to start", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
