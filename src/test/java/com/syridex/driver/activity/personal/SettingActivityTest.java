/*
 * Tests the settings screen as reached from the personal centre, running in Robolectric. Each test
 * logs in, opens PersonalActivity and clicks its settings row, then builds SettingActivity from
 * the intent that click started. The first test walks through legal provisions, the about-us
 * dialog, the driver guide page and the feedback form. The second picks Italian and checks the
 * saved preference, the restart of the main screen and the locale later screens use. The third
 * logs out and checks that the stored session values are cleared.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.activity.main.MainActivity;
import com.syridex.driver.tools.MyDialog;
import com.syridex.driver.tools.PrefUtils;
import com.syridex.driver.tools.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTestCase {

    /**
     * Set by openSettings so the language and logout tests can assert that the personal centre
     * behind the settings screen finishes too.
     */
    private PersonalActivity personal;

    /** Logs in and opens the settings from the personal centre. */
    private SettingActivity openSettings() {
        logIn("3331234567");
        personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(personal.findViewById(R.id.relativeSetting));
        // The settings screen is built from the very intent the settings row started, so it gets
        // whatever extras PersonalActivity put there.
        return Robolectric.buildActivity(SettingActivity.class, awaitStarted(personal)).setup().get();
    }

    /**
     * Clicks a row and asserts by class name that the started intent targets the expected screen.
     * It returns that intent so the caller can build the screen from it, and a wrong target fails
     * before any screen is built.
     */
    private static Intent open(SettingActivity settings, int row, Class<?> screen) {
        click(settings.findViewById(row));
        Intent intent = awaitStarted(settings);
        // An intent without an explicit component would throw here instead of failing the
        // assertion.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void settingsRowsOpenTheGuideFeedbackAndLegalScreensAndShowAboutUs() {
        SettingActivity settings = openSettings();
        open(settings, R.id.relativeLegalProvisions, LegalProvisionsActivity.class);

        click(settings.findViewById(R.id.relativeAboutUs));
        // The about-us dialog may not appear at once, so the wait is for the latest dialog to be a
        // showing MyDialog rather than any other dialog.
        await("about us", () -> ShadowDialog.getLatestDialog() instanceof MyDialog && ShadowDialog.getLatestDialog().isShowing());
        String about = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMessage)).getText().toString();
        // The text has to start with the heading words and contain no literal <p> tag, so raw
        // markup reaching the view fails the check.
        assertTrue(about, about.startsWith("About us") && about.contains("We connect passengers") && !about.contains("<p>"));

        // The guide screen is built from the intent its row started; its web view is filled
        // through loadDataWithBaseURL, which may come later, hence the wait.
        WebView guide = Robolectric.buildActivity(DriverGuideActivity.class,
                open(settings, R.id.relativeDriverGuide, DriverGuideActivity.class)).setup().get().findViewById(R.id.mail_open_html);
        await("the guide", () -> shadowOf(guide).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(guide).getLastLoadDataWithBaseURL().data.startsWith("<h3>Driver guide</h3>"));

        HelpAndFeedbackActivity feedback = Robolectric.buildActivity(HelpAndFeedbackActivity.class,
                open(settings, R.id.relativeHelpAndFeedback, HelpAndFeedbackActivity.class)).setup().get();
        EditText text = feedback.findViewById(R.id.editFeedback);
        // An empty submission must toast the field's own hint, so the check follows whatever hint
        // the layout gives.
        click(feedback.findViewById(R.id.btSubmit));
        assertEquals(text.getHint().toString(), ShadowToast.getTextOfLatestToast());
        text.setText("The map is slow at night");
        click(feedback.findViewById(R.id.btSubmit));
        // A non-empty submission finishes the screen once it is sent, and the thank-you toast
        // follows.
        await("the feedback sent", feedback::isFinishing);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingALanguageSavesItAndReopensTheMainScreenInIt() {
        SettingActivity settings = openSettings();
        LanguageSettingActivity language = Robolectric.buildActivity(LanguageSettingActivity.class,
                open(settings, R.id.relativeLanguageSetting, LanguageSettingActivity.class)).setup().get();
        // The Italy row should save the choice, start MainActivity and finish the settings,
        // personal and language screens together.
        click(language.findViewById(R.id.relativeItaly));
        assertEquals(MainActivity.class.getName(), awaitStarted(language).getComponent().getClassName());
        assertEquals("Language changed", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing() && personal.isFinishing() && language.isFinishing());
        // The stored value is the row's name "Italy" under the key language, not a locale code.
        assertEquals("Italy", PreferenceUtil.getString("language", ""));
        // Each screen applies the saved language when it opens.
        SettingActivity next = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A fresh SettingActivity built without any intent must still report Locale.ITALY, so the
        // saved preference alone decides the locale.
        assertEquals(Locale.ITALY, next.getResources().getConfiguration().locale);
        // A reopened language screen ticks the Italy box from the same preference.
        assertTrue(((CheckBox) Robolectric.buildActivity(LanguageSettingActivity.class).setup().get().findViewById(R.id.checkboxItaly)).isChecked());
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensTheLoginScreen() {
        SettingActivity settings = openSettings();
        click(settings.findViewById(R.id.btLogout));
        assertEquals(LoginActivity.class.getName(), awaitStarted(settings).getComponent().getClassName());
        // Both the settings screen and the personal centre behind it must finish when the login
        // screen opens.
        assertTrue(settings.isFinishing() && personal.isFinishing());
        assertEquals(0, PrefUtils.getDriverId());
        assertEquals("", PrefUtils.getString("token"));
    }
}
