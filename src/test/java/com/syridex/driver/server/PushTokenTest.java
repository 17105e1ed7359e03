package com.syridex.driver.server;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.activity.main.MainActivity;
import com.syridex.driver.http.Request;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import push.standin.PushService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The push token goes with the login and to fill_device_token. */
public class PushTokenTest extends AppTestCase {

    /** Runs the push registration that the screen asked for, as the system would, until it has announced the token. */
    private static void register() {
        Intent started;
        while (!(started = shadowOf(app()).getNextStartedService()).getComponent().getClassName()
                .equals(RegistrationIntentService.class.getName())) ;
        RegistrationIntentService service = Robolectric.buildService(RegistrationIntentService.class, started)
                .create().startCommand(0, 1).get();
        await("the push token", () -> shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLoginCarriesThePushTokenAndTheMainScreenResendsItAfterAFailedUpload() {
        grantAll();
        String token = PushService.getToken(app());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        register();
        ((TextView) login.findViewById(R.id.et_login_code)).setText("+39");
        ((EditText) login.findViewById(R.id.editAccount)).setText("3331234567");
        ((EditText) login.findViewById(R.id.editPassword)).setText("123456");
        click(login.findViewById(R.id.btLogin));
        Intent next = awaitStarted(login);
        assertEquals(token, server.deviceToken(1));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        register();
        // Signed in again before the push service answered: the server holds no token.
        logIn("3331234567");
        assertEquals("", server.deviceToken(1));
        // The main screen's upload failed: its main button resends the token it was given.
        main.fail(Request.FILL_DEVICE_TOKEN, 0, null, new IOException("offline"), null);
        click(main.findViewById(R.id.btClick));
        await("the resent token", () -> token.equals(server.deviceToken(1)));
    }
}
