package com.syridex.driver.activity.login;

import android.content.Intent;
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
        assertEquals(((EditText) login.findViewById(R.id.editPassword)).getHint().toString(), ShadowToast.getTextOfLatestToast());

        type(login, "+39", "3331234567", "wrong");
        await("the refusal", () -> ShadowToast.shownToastCount() == 2);
        assertEquals(0, PrefUtils.getDriverId());

        type(login, "+39", "3331234567", "123456");
        Intent next = awaitStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, PrefUtils.getDriverId());
        assertNotEquals("", PrefUtils.getString("token"));
        assertEquals("+39", PrefUtils.getCode(login));
    }
}
