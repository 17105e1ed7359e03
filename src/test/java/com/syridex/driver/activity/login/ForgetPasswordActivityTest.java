/*
 * Walks through a password reset that starts on the login screen. The account typed there is
 * carried over to the reset screen, and the code request is checked by its validation type. A
 * reset without a code is refused, and the correct code taken from the server's SMS record resets
 * the password. The login screen then receives the result, clears its password field and logs in
 * with the new password.
 */
package com.syridex.driver.activity.login;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;
import com.syridex.driver.activity.main.MainActivity;
import com.syridex.driver.tools.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgetPasswordActivityTest extends AppTestCase {

    private static EditText field(android.app.Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void aCodeSentToThePhoneSetsANewPasswordAndLoginClearsTheOldOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        field(login, R.id.editAccount).setText("3331234567");
        field(login, R.id.editPassword).setText("forgotten");
        click(login.findViewById(R.id.tvForgetPassword));
        Intent toForget = awaitStarted(login);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, toForget).setup().get();
        assertEquals("3331234567", field(forget, R.id.editAccount).getText().toString());

        Button getCode = forget.findViewById(R.id.btGetCode);
        click(getCode);
        // await turns the main looper until the code button is disabled, which the test takes as
        // the sign that the request was handled; only then is the SMS record read.
        await("the code", () -> !getCode.isEnabled());
        assertEquals(4, server.smsOutbox().get(0).validType());
        field(forget, R.id.editPassword).setText("newpass1");
        field(forget, R.id.editPasswordAgain).setText("newpass1");
        click(forget.findViewById(R.id.btOK));
        assertEquals(forget.getString(R.string.PleaseEnter) + field(forget, R.id.editCode).getHint(), ShadowToast.getTextOfLatestToast());

        field(forget, R.id.editCode).setText(server.lastSmsCode("393331234567"));
        click(forget.findViewById(R.id.btOK));
        await("the reset", forget::isFinishing);
        assertEquals("Password reset, please log in", ShadowToast.getTextOfLatestToast());
        // Results are not delivered between separately built activities, so the reset screen's
        // result code and intent are handed to the login screen by hand.
        shadowOf(login).receiveResult(toForget, shadowOf(forget).getResultCode(), shadowOf(forget).getResultIntent());
        assertEquals("", field(login, R.id.editPassword).getText().toString());

        field(login, R.id.editPassword).setText("newpass1");
        click(login.findViewById(R.id.btLogin));
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        assertEquals(1, PrefUtils.getDriverId());
    }
}
