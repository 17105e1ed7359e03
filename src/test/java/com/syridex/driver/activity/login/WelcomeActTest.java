/*
 * Checks the launcher screen: which screen it opens depending on the stored driver id and status,
 * and that leaving it early with back opens none.
 */
package com.syridex.driver.activity.login;

import android.app.Activity;
import android.content.Intent;

import com.syridex.driver.AppTestCase;
import com.syridex.driver.activity.main.MainActivity;
import com.syridex.driver.tools.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActTest extends AppTestCase {

    @SuppressWarnings("unchecked")
    private String screenAfterLaunch() throws Exception {
        // The launcher activity is read from the package's launch intent rather than named, so the
        // test follows whichever activity is declared as launcher.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity welcome = Robolectric.buildActivity(cls, launcher).setup().get();
        return awaitStarted(welcome).getComponent().getClassName();
    }

    @Test
    public void launcherOpensLoginUnlessAnApprovedDriverIsStored() throws Exception {
        grantAll();
        assertEquals(LoginActivity.class.getName(), screenAfterLaunch());

        PrefUtils.setDriverId(7);
        // A stored driver with status 8 still gets the login screen; of the statuses tried, only 1
        // leads to MainActivity.
        PrefUtils.setInt("status", 8);
        assertEquals(LoginActivity.class.getName(), screenAfterLaunch());

        PrefUtils.setInt("status", 1);
        assertEquals(MainActivity.class.getName(), screenAfterLaunch());
    }

    @Test
    public void leavingWithBackBeforeTheDelayOpensNoScreen() throws Exception {
        grantAll();
        ActivityController<WelcomeAct> controller = Robolectric.buildActivity(WelcomeAct.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // A real 2.5-second sleep gives a pending delayed start time to run. None may, since the
        // screen was left with back and destroyed.
        Thread.sleep(2500);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
