/*
 * Checks the share screen opened from the personal centre. After logging in and following the
 * share row, the test waits for the share button to become enabled, which marks the QR code as
 * ready. It then clicks the button and inspects the chooser it starts and the ACTION_SEND intent
 * wrapped inside that chooser.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;
import android.view.View;

import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareActivityTest extends AppTestCase {

    @Test
    public void theDriversQrCodeAndLinkGoToTheShareSheet() {
        logIn("3337654321");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(personal.findViewById(R.id.relativeShare));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, awaitStarted(personal)).setup().get();
        View button = share.findViewById(R.id.btShare);
        await("the QR code", button::isEnabled);

        click(button);
        // The click starts a chooser rather than the send intent itself, so the send intent is
        // read back from the chooser's EXTRA_INTENT extra.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(share.getString(R.string.shareQrCode), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text has three lines split on newline: the share text, the invite link, and the QR
        // image URL on the test server's host, both the link and the URL carrying inviter id 2.
        String[] lines = send.getStringExtra(Intent.EXTRA_TEXT).split("\n");
        assertEquals(share.getString(R.string.shareText), lines[0]);
        assertEquals("https://example.com/join?inviter=2", lines[1]);
        assertEquals(server.host + "/qr/2.png", lines[2]);
    }
}
