package com.syridex.driver.socket;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The keep-alive notification, and the socket rebuilt when the app goes to the background and comes back. */
public class KeepAliveTest extends AppTestCase {

    /** As in a new process: no socket manager yet (its fields are static and outlive other tests' screens). */
    @Before
    public void noSocketYet() {
        ReflectionHelpers.setStaticField(WsManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(WsManager.class, "mContext", null);
    }

    /** The socket is dropped on the switch, and rebuilt 3 s (of the main looper's clock) after the drop is seen. */
    private static void rebuilt(String switched) {
        await("the socket dropped " + switched, () -> !server.isConnected(1));
        await("the socket rebuilt " + switched, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return server.isConnected(1);
        });
    }

    @Test
    public void keepAliveShowsItsNotificationAndTheSocketIsRebuiltOnEachSwitch() {
        shadowOf(Looper.getMainLooper()).idle();
        Notification running = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(app().getString(R.string.app_name), running.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app().getString(R.string.app_running), running.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.icon, running.getSmallIcon().getResId());

        grantAll();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.pause().stop();   // to the background and back before the main screen has opened: no socket yet
        login.restart().resume();
        ((TextView) login.get().findViewById(R.id.et_login_code)).setText("+39");
        ((EditText) login.get().findViewById(R.id.editAccount)).setText("3331234567");
        ((EditText) login.get().findViewById(R.id.editPassword)).setText("123456");
        click(login.get().findViewById(R.id.btLogin));
        Intent next = awaitStarted(login.get());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        login.pause().stop().destroy();
        await("the socket", () -> server.isConnected(1));

        main.pause().stop();
        rebuilt("in the background");
        main.restart().resume();
        rebuilt("in the foreground");
    }
}
