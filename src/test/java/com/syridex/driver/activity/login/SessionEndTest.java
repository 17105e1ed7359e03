/*
 * Checks what happens when the session was ended by a login on another phone. The driver logs in,
 * fills the basic information and chooses a car type; then OtherPhone logs in with the same
 * account before Next is tapped. The reply must send the app back to LoginActivity, finish both
 * open screens, clear the stored driver id and token, and stop the location service.
 */
package com.syridex.driver.activity.login;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SessionEndTest extends AppTestCase {

    @Test
    public void aReplyForASessionEndedByALoginElsewhereClosesTheScreensAndOpensLogin() {
        OtherPhone.register("anna@example.com", false);
        // With the account stored, the login screen only needs the password.
        PrefUtils.setAccount(app(), "anna@example.com");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.editPassword)).setText("secret1");
        click(login.findViewById(R.id.btLogin));
        RegisterBasicInformationActivity info = Robolectric.buildActivity(RegisterBasicInformationActivity.class, awaitStarted(login)).setup().get();
        ((TextView) info.findViewById(R.id.editFirstName)).setText("Anna");
        ((TextView) info.findViewById(R.id.editLastName)).setText("Neri");
        ((RadioButton) info.findViewById(R.id.rbFemale)).setChecked(true);
        ((TextView) info.findViewById(R.id.editNumberPlate)).setText("XY987ZW");
        RecyclerView categories = info.findViewById(R.id.rv_car_type);
        await("the categories", () -> categories.findViewHolderForAdapterPosition(1) != null);
        click(categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_click));
        click(info.findViewById(R.id.ll_car_type));
        // The car-type result is handed back directly, with id 2, name Comfort and 1-3 people,
        // without building the selection screen.
        shadowOf(info).receiveResult(awaitStarted(info), RegisterBasicInformationActivity.RESULT_OK,
                new Intent().putExtra("id", "2").putExtra("name", "Comfort").putExtra("people", "1-3"));

        // This second login, made while the info screen is open, is what ends this app's session.
        OtherPhone.logIn("anna@example.com", "secret1");
        click(info.findViewById(R.id.btNext));
        assertEquals(LoginActivity.class.getName(), awaitStarted(info).getComponent().getClassName());
        assertTrue(info.isFinishing());
        assertTrue(login.isFinishing());
        // Driver id 0 and an empty token are what remains once the session is cleared.
        assertEquals(0, PrefUtils.getDriverId());
        assertEquals("", PrefUtils.getString("token"));
        assertEquals(ServiceKilledByAppStop.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }
}
