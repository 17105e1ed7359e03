/*
 * Opens the personal centre from the main screen after one finished ride. It checks that the
 * profile fetched from the server fills the header and is cached in preferences. It then taps each
 * of the seven rows in turn and checks which activity each one starts, without building those
 * screens.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;

import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;
import com.syridex.driver.activity.main.MainActivity;
import com.syridex.driver.tools.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.syridex.driver.activity.personal.MyOrdersTest.open;
import static com.syridex.driver.activity.personal.MyOrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PersonalCentreTest extends AppTestCase {

    @Test
    public void personalCentreShowsTheServersProfileAndOpensItsScreens() {
        grantAll();
        logIn("3331234567");
        MyOrdersTest.finishedRide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ibtPersonal));
        PersonalActivity personal = open(PersonalActivity.class, awaitStarted(main));

        // Login cached no currency and the balance before the ride; the profile brings both, and they are cached.
        await("the profile", () -> "€4.80".equals(text(personal.getWindow().getDecorView(), R.id.tvAmount)));
        assertEquals("€", PrefUtils.getString("mark"));
        assertEquals("4.8", PrefUtils.getString("amount"));
        assertEquals("RossiMarco", text(personal.getWindow().getDecorView(), R.id.tvName));
        assertEquals("Score: 5TP", text(personal.getWindow().getDecorView(), R.id.tvIntegral));
        assertEquals("AB123CD", text(personal.getWindow().getDecorView(), R.id.tvNumber));

        // rows and screens are parallel arrays: the row at each index must start the screen at the
        // same index.
        int[] rows = {R.id.relativeMsg, R.id.relativePersonalInformation, R.id.relativeMyOrder, R.id.relativeMyPurse,
                R.id.relativeShare, R.id.relativeMyCourses, R.id.relativeSetting};
        Class<?>[] screens = {MessageCenterActivity.class, PersonalInformationActivity.class, MyOrdersActivity.class,
                MyPurseActivity.class, ShareActivity.class, MyCoursesActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(personal.findViewById(rows[i]));
            // getNextStartedActivity takes each intent off the queue, so every click is checked
            // against the intent it started itself.
            Intent next = shadowOf(personal).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }
}
