/*
 * Three tests cover the personal information screen. The first picks an avatar through the picture
 * selector's album path, sees it uploaded, cached and shown, then edits sex. The second runs a
 * password change through its checks. The third binds a phone number with an SMS code sent to the
 * chosen area code and number. Each result a started activity would return is relayed by hand with
 * receiveResult. The server's stored profile is read back with a driver call to confirm that each
 * change reached it.
 */
package com.syridex.driver.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;
import com.syridex.driver.activity.login.ForgetPasswordActivity;
import com.syridex.driver.activity.login.LoginCodeActivity;
import com.syridex.driver.tools.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.syridex.driver.activity.personal.MyOrdersTest.open;
import static com.syridex.driver.activity.personal.MyOrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalInformationTest extends AppTestCase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String hint(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getHint().toString();
    }

    @Test
    public void aPickedAvatarReachesThePersonalCentreAndTheServerAndSexIsEdited() throws IOException {
        grantAll();
        logIn("3331234567");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(personal.findViewById(R.id.relativePersonalInformation));
        PersonalInformationActivity info = open(PersonalInformationActivity.class, awaitStarted(personal));
        View screen = info.getWindow().getDecorView();
        assertEquals("RossiMarco", text(screen, R.id.tvName));
        assertEquals("Male", text(screen, R.id.tvSex));
        assertEquals("marco.rossi@example.com", text(screen, R.id.tvEmail));
        assertEquals("AB123CD", text(screen, R.id.tvCarNumber));
        // While a phone number is bound, the phone row is disabled.
        assertFalse(info.findViewById(R.id.relativeTel).isEnabled());

        click(info.findViewById(R.id.relativeAvatar));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.choose_from_album));
        Intent toPicker = awaitStarted(info);
        PictureSelectorActivity picker = open(PictureSelectorActivity.class, toPicker);
        // The selector forwards to the system content picker. The test answers that request with a
        // file URI instead of a real gallery choice.
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File image = new File(app().getCacheDir(), "avatar.png");
        // An 8 by 6 blue PNG is written to the cache directory. Its width of 8 is checked again on
        // the personal screen, showing that the picked image itself is displayed.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(picker.isFinishing());
        // The selector's result goes back to the information screen under the intent that started
        // the selector, which starts the upload.
        shadowOf(info).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        await("the upload", () -> PrefUtils.getString("avatar").startsWith(server.host + "/img/1_2_"));
        // personal was built before info and shows the new avatar without being rebuilt.
        Bitmap shown = ((BitmapDrawable) ((ImageView) personal.findViewById(R.id.imgAvatar)).getDrawable()).getBitmap();
        assertEquals(8, shown.getWidth());
        assertTrue(MyOrdersTest.driverCall("/driver/profile").contains("\"avatar\":\"" + PrefUtils.getString("avatar")));

        click(info.findViewById(R.id.relativeSex));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btFemale));
        await("the sex saved", () -> "Female".equals(text(screen, R.id.tvSex)));
        // Female is stored as 0 both in preferences and on the server.
        assertEquals(0, PrefUtils.getInt("sex"));
        assertTrue(MyOrdersTest.driverCall("/driver/profile").contains("\"sex\":0"));
    }

    @Test
    public void passwordChangeNeedsEveryFieldAndTheOldPassword() {
        logIn("3331234567");
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        click(info.findViewById(R.id.relativeChangePassword));
        ChangePasswordActivity change = open(ChangePasswordActivity.class, awaitStarted(info));

        type(change, R.id.editOldPassword, "123456");
        click(change.findViewById(R.id.btOK));
        // With only the old password filled, the toast is the new password field's hint, so no
        // request is made.
        assertEquals(hint(change, R.id.editPassword), ShadowToast.getTextOfLatestToast());

        type(change, R.id.editOldPassword, "654321");
        type(change, R.id.editPassword, "abcdef");
        type(change, R.id.editPasswordAgain, "abcdef");
        click(change.findViewById(R.id.btOK));
        // A wrong old password with matching new ones does reach the server, which refuses while
        // the screen stays open.
        await("the refusal", () -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        type(change, R.id.editOldPassword, "123456");
        click(change.findViewById(R.id.btOK));
        await("the change", change::isFinishing);
        // Logging in with the new password proves the server stored it; the username is 39
        // followed by the number used for logIn.
        assertTrue(MyOrdersTest.driverCall("/driver/login", "username=393331234567", "password=abcdef").contains("\"code\":true"));

        click(change.findViewById(R.id.tvForgetPassword));
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPhoneIsBoundWithTheCodeSentToTheAreaCodeAndNumber() {
        logIn("3331234567");
        PrefUtils.setString("tel", "");   // as for a driver who signed up by e-mail
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        assertEquals(View.VISIBLE, info.findViewById(R.id.tvNotAdded).getVisibility());
        click(info.findViewById(R.id.relativeTel));
        Intent toAddTel = awaitStarted(info);
        AddTelActivity addTel = open(AddTelActivity.class, toAddTel);

        click(addTel.findViewById(R.id.ll_login_code));
        Intent toCodes = awaitStarted(addTel);
        assertEquals(LoginCodeActivity.class.getName(), toCodes.getComponent().getClassName());
        // The area code picker's answer is supplied by hand as +44.
        shadowOf(addTel).receiveResult(toCodes, Activity.RESULT_OK, new Intent().putExtra("AREA_CODE", "+44"));

        click(addTel.findViewById(R.id.btGetCode));
        // With the number empty, the toast is the account field's hint and no code is requested.
        assertEquals(hint(addTel, R.id.editAccount), ShadowToast.getTextOfLatestToast());
        type(addTel, R.id.editAccount, "7700900123");
        click(addTel.findViewById(R.id.btGetCode));
        // The server files the code under 44 plus the number, without the plus sign. A toast count
        // of 2 is the earlier hint toast plus one more after the send.
        await("the code", () -> server.lastSmsCode("447700900123") != null && ShadowToast.shownToastCount() == 2);
        // The get-code button stays disabled after a code is sent.
        assertFalse(addTel.findViewById(R.id.btGetCode).isEnabled());
        assertEquals(6, server.smsOutbox().get(0).validType());

        click(addTel.findViewById(R.id.btOK));
        // The empty-code toast is PleaseEnter followed by the code field's hint.
        assertEquals(addTel.getString(R.string.PleaseEnter) + hint(addTel, R.id.editCode), ShadowToast.getTextOfLatestToast());
        type(addTel, R.id.editCode, server.lastSmsCode("447700900123"));
        click(addTel.findViewById(R.id.btOK));
        await("the binding", addTel::isFinishing);
        // Locally the number is stored without the area code, while the server profile holds
        // 447700900123.
        assertEquals("7700900123", PrefUtils.getString("tel"));
        assertTrue(MyOrdersTest.driverCall("/driver/profile").contains("\"tel\":\"447700900123\""));

        // Relaying the add-phone result makes the information screen show the number and disable
        // the phone row again.
        shadowOf(info).receiveResult(toAddTel, shadowOf(addTel).getResultCode(), shadowOf(addTel).getResultIntent());
        assertEquals("7700900123", text(info.getWindow().getDecorView(), R.id.tvTel));
        assertFalse(info.findViewById(R.id.relativeTel).isEnabled());
    }
}
