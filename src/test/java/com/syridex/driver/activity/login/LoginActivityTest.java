/*
 * Drives the login screen through its paths against the test server. For a phone account it tries
 * an empty password, a wrong one and the right one. For email accounts, the driver's registration
 * status decides which screen opens next. Each type call is one login attempt, and the preferences
 * read afterwards show what the app stored.
 */
package com.syridex.driver.activity.login;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;
import com.syridex.driver.activity.main.MainActivity;
import com.syridex.driver.tools.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    private static void type(LoginActivity login, String code, String account, String password) {
        ((TextView) login.findViewById(R.id.et_login_code)).setText(code);
        ((EditText) login.findViewById(R.id.editAccount)).setText(account);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        click(login.findViewById(R.id.btLogin));
    }

    @Test
    public void phoneLoginOfAnApprovedDriverOpensTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "+39", "3331234567", "");
        // An empty password is refused on the device, with the password field's hint as the toast
        // text.
        assertEquals(((EditText) login.findViewById(R.id.editPassword)).getHint().toString(), ShadowToast.getTextOfLatestToast());

        type(login, "+39", "3331234567", "wrong");
        // The count of two separates the server's refusal from the earlier empty-password toast;
        // the driver id staying 0 shows that nothing was stored.
        await("the refusal", () -> ShadowToast.shownToastCount() == 2);
        assertEquals(0, PrefUtils.getDriverId());

        type(login, "+39", "3331234567", "123456");
        Intent next = awaitStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, PrefUtils.getDriverId());
        assertNotEquals("", PrefUtils.getString("token"));
        assertEquals("+39", PrefUtils.getCode(login));
    }

    @Test
    public void emailLoginRestoresTheAccountAndFollowsTheDriversStatus() {
        OtherPhone.register("anna@example.com", false);
        OtherPhone.register("bea@example.com", true);
        // Two email drivers are registered, one without and one with basic information. A refused
        // review is recorded for driver 2. The saved account and area code are what the screen
        // should restore when it opens.
        server.review(2, false);
        PrefUtils.setAccount(app(), "anna@example.com");
        PrefUtils.setCode(app(), "+44");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("anna@example.com", ((EditText) login.findViewById(R.id.editAccount)).getText().toString());
        // An email account hides the area code row and switches the field to email input, while
        // the stored area code still fills its view.
        assertEquals(View.GONE, login.findViewById(R.id.ll_login_code).getVisibility());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                ((EditText) login.findViewById(R.id.editAccount)).getInputType());
        assertEquals("+44", ((TextView) login.findViewById(R.id.et_login_code)).getText().toString());
        type(login, "", "anna@example.com", "secret1");
        assertEquals(RegisterBasicInformationActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        assertEquals("Please fill in your basic information", ShadowToast.getTextOfLatestToast());

        type(login, "", "bea@example.com", "secret1");
        assertEquals(RegisterFinishActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        // The second driver has basic information, so the app opens the finishing screen and
        // stores status 8.
        assertEquals(8, PrefUtils.getInt("status"));

        type(login, "", "luca.bianchi@example.com", "123456");
        await("the refusal", () -> "Your application was not approved".equals(ShadowToast.getTextOfLatestToast()));
        // A refused driver starts no screen, yet the account typed is still saved.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("luca.bianchi@example.com", PrefUtils.getAccount(login));
    }
}
