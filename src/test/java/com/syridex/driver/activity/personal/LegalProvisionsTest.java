/*
 * Checks that each legal-text entry, on the legal provisions screen and on the register screen,
 * starts the detail screen with the right numeric tag. It also checks that the detail shows the
 * matching title and loads into its WebView exactly the text the test server returns for that tag.
 * One helper drives a whole tap: it clicks, takes the started intent, builds the detail activity
 * from it, then compares the result against a direct fetch from the server.
 */
package com.syridex.driver.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;
import com.syridex.driver.activity.login.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LegalProvisionsTest extends AppTestCase {

    /** Opens the detail screen that the tap started and checks its title and the server's text for the tag. */
    private static void opensText(Activity from, int view, int tag, int title) throws Exception {
        click(from.findViewById(view));
        Intent next = awaitStarted(from);
        // A missing extra reads as 0, which no row uses, so a tap that drops the tag fails here.
        assertEquals(tag, next.getIntExtra("tag", 0));
        LegalProvisionsDetailActivity detail = Robolectric.buildActivity(LegalProvisionsDetailActivity.class, next).setup().get();
        assertEquals(detail.getString(title), ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.mail_open_html));
        // The HTML reaches the WebView asynchronously, so the comparison waits until the view has
        // been given any data at all.
        await("the text of law " + tag, () -> web.getLastLoadDataWithBaseURL() != null);
        // Fetches the same law straight from the server and unwraps the JSON field data, so the
        // expected text follows whatever the server holds rather than a string copied into the
        // test.
        try (InputStream in = new URL(server.host + "/system/get_law/" + tag).openStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(JsonParser.parseString(reply).getAsJsonObject().get("data").getAsString(), web.getLastLoadDataWithBaseURL().data);
        }
    }

    @Test
    public void theFiveRowsAndTheRegisterLinksShowTheirLegalTexts() throws Exception {
        LegalProvisionsActivity legal = Robolectric.buildActivity(LegalProvisionsActivity.class).setup().get();
        opensText(legal, R.id.relativeSoftwareUseAgreement, 1, R.string.tv_law_app);
        opensText(legal, R.id.relativeSharedCarDriverTerms, 2, R.string.tv_law_share);
        opensText(legal, R.id.relativePersonalTaxiAndPolicy, 3, R.string.tv_law_taxi);
        opensText(legal, R.id.relativePersonalGuideAndPolicy, 4, R.string.tv_law_guide);
        opensText(legal, R.id.relativePersonalPrivacyAndPolicy, 5, R.string.tv_law_private);

        // The register screen's two links reuse tags 1 and 5, so they must show the same texts as
        // the first and fifth rows above.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        opensText(register, R.id.tv_go_user, 1, R.string.tv_law_app);
        opensText(register, R.id.tv_go_user_a, 5, R.string.tv_law_private);
    }
}
