/*
 * Drives driver sign-up under Robolectric: from the login screen to RegisterActivity with an SMS
 * or e-mail code, through basic information and the car-type choice, to the document photos and
 * the success screen. Each test builds every activity itself and feeds it the intent the previous
 * screen started, so the chain of screens is followed by hand. Screens started for a result answer
 * through returnResult. The shared server object is then checked for what the app sent, such as
 * the SMS outbox and the stored driver position.
 */
package com.syridex.driver.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTestCase {

    /**
     * Casting to TextView lets one helper fill any EditText or TextView id. An id of another view
     * type throws ClassCastException, and an id missing from the layout throws
     * NullPointerException.
     */
    private static void text(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Rows are bound after the adapter is filled, so the holder for the position may be null at
     * first. The helper waits for it and only then taps the child with the given id inside that
     * row.
     */
    private static void clickRow(RecyclerView list, int position, int id) {
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    /** Hands the result of a started screen back to the screen that started it, as the system does. */
    private static void returnResult(Activity from, Intent started, Activity next) {
        // The finished screen's shadow holds what setResult stored. receiveResult hands that code
        // and intent to from's onActivityResult, using the request code Robolectric recorded for
        // the started intent.
        ShadowActivity shadow = shadowOf(next);
        shadowOf(from).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void theSmsCodeStartsTheCountdownAndTheAccountIsCreatedWhereTheServiceLocatedThePhone() {
        grantAll();
        ServiceController<ServiceKilledByAppStop> service = Robolectric.buildService(ServiceKilledByAppStop.class).create();
        // Runs whatever the service's creation posted to the main thread, so any listener it
        // registers that way is in place before the fix below is simulated.
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(41.9028);
        fix.setLongitude(12.4964);
        // simulateLocation hands this fix to listeners registered on the shadowed LocationManager.
        // The last assertion expects these same coordinates as the new driver's stored position.
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        text(login, R.id.editAccount, "3401112233");
        click(login.findViewById(R.id.tvRegister));
        // The intent LoginActivity started is passed on, so the number typed on login reaches the
        // register screen, as the next assertion checks.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, awaitStarted(login)).setup().get();
        assertEquals("3401112233", ((EditText) register.findViewById(R.id.editAccount)).getText().toString());

        Button getCode = register.findViewById(R.id.btGetCode);
        click(getCode);
        await("the code", () -> !getCode.isEnabled());
        assertEquals("60s", getCode.getText().toString());
        // The number reaches the server with 39 in front of the ten digits typed: 3401112233
        // becomes 393401112233, and the request's validType is 3.
        assertEquals("393401112233", server.smsOutbox().get(0).username());
        assertEquals(3, server.smsOutbox().get(0).validType());
        // Advancing the main looper 60 seconds runs the whole countdown, after which the button is
        // enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(getCode.isEnabled());

        text(register, R.id.editPassword, "secret1");
        text(register, R.id.editPasswordAgain, "secret1");
        // Next with an empty code field shows a toast made of the PleaseEnter string followed by
        // the code field's hint.
        click(register.findViewById(R.id.btNext));
        EditText code = register.findViewById(R.id.editCode);
        assertEquals(register.getString(R.string.PleaseEnter) + code.getHint(), ShadowToast.getTextOfLatestToast());

        // The code is fetched by the same prefixed number the SMS went to.
        code.setText(server.lastSmsCode("393401112233"));
        click(register.findViewById(R.id.btNext));
        assertEquals(RegisterBasicInformationActivity.class.getName(), awaitStarted(register).getComponent().getClassName());
        assertTrue(register.isFinishing());
        // The position stored for the new driver id must match the simulated fix to within 1e-9 on
        // both latitude and longitude.
        assertArrayEquals(new double[]{41.9028, 12.4964}, server.driverPosition(PrefUtils.getDriverId()), 1e-9);
        service.destroy();
    }

    @Test
    public void anEMailAccountGetsItsCodeAtTheAddressAsTyped() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Tapping ll_login_email switches to e-mail mode. The address, plus sign included, must
        // reach the server unchanged, with no country prefix.
        click(register.findViewById(R.id.ll_login_email));
        text(register, R.id.editAccount, "anna+work@example.com");
        click(register.findViewById(R.id.btGetCode));
        // The wait is on the outbox rather than on the button, since only the request is checked
        // here.
        await("the code", () -> !server.smsOutbox().isEmpty());
        assertEquals("anna+work@example.com", server.smsOutbox().get(0).username());
    }

    @Test
    public void basicInformationTakesACarTypeOfTheChosenCategory() {
        // The id OtherPhone.register returns for the account is stored as the current driver
        // before the info screen is built.
        PrefUtils.setDriverId(OtherPhone.register("anna@example.com", false));
        RegisterBasicInformationActivity info = Robolectric.buildActivity(RegisterBasicInformationActivity.class).setup().get();
        text(info, R.id.editFirstName, "Anna");
        text(info, R.id.editLastName, "Neri");
        ((RadioButton) info.findViewById(R.id.rbFemale)).setChecked(true);
        text(info, R.id.editNumberPlate, "XY987ZW");
        // Tapping the car type before any category is chosen only shows the carTypeSelect toast.
        click(info.findViewById(R.id.ll_car_type));
        assertEquals(info.getString(R.string.carTypeSelect), ShadowToast.getTextOfLatestToast());

        RecyclerView categories = info.findViewById(R.id.rv_car_type);
        assertEquals(3, categories.getAdapter().getItemCount());
        // Of the three categories, the third (position 2) is chosen. For that category, the
        // selection screen below shows the director title.
        clickRow(categories, 2, R.id.ll_click);
        click(info.findViewById(R.id.ll_car_type));
        Intent toSelect = awaitStarted(info);
        // The selection screen is built from the intent the info screen started, so it receives
        // the chosen category; it lists seven types.
        SelectCarTypeActivity select = Robolectric.buildActivity(SelectCarTypeActivity.class, toSelect).setup().get();
        assertEquals(info.getString(R.string.director), ((TextView) select.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView types = select.findViewById(R.id.recyclerView);
        assertEquals(7, types.getAdapter().getItemCount());
        // Tapping the fifth type (position 4) finishes the selection screen with its result, which
        // returnResult passes back to the info screen.
        clickRow(types, 4, R.id.ll_car_type);
        assertTrue(select.isFinishing());
        returnResult(info, toSelect, select);
        View chosen = info.findViewById(R.id.ll_car_type);   // the rows of the category list have a tv_car_type_name too
        assertEquals(info.getString(R.string.mini_bus), ((TextView) chosen.findViewById(R.id.tv_car_type_name)).getText().toString());
        // The chosen type's passenger range, 1-16, is shown beside its name.
        assertEquals("1-16", ((TextView) info.findViewById(R.id.tv_people)).getText().toString());

        click(info.findViewById(R.id.btNext));
        Intent next = awaitStarted(info);
        assertEquals(RegisterFinishActivity.class.getName(), next.getComponent().getClassName());
        // Next opens RegisterFinishActivity with type 3 in the intent, and a positive car_id is
        // stored.
        assertEquals(3, next.getIntExtra("type", 0));
        assertTrue(PrefUtils.getInt("car_id") > 0);
    }

    /** In the PictureDialog a tapped slot opened, chooses the album and answers the system's gallery with the image. */
    private static void pickFromAlbum(RegisterFinishActivity finish, int slot, File image) {
        ImageView view = finish.findViewById(slot);
        // The drawable before the pick is kept so the final wait can tell, by reference, when the
        // slot has been given a new one.
        Object before = view.getDrawable();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.choose_from_album));
        // The album choice starts the picker for a result. Its intent is taken from the finish
        // screen's shadow and used to build the picker.
        Intent toPicker = shadowOf(finish).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, toPicker).create().get();
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The gallery answers with a file Uri of the given image, delivered to the picker as the
        // system would.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The picker's own result then goes back to the finish screen, which fills the slot once
        // the image is uploaded.
        returnResult(finish, toPicker, picker);
        await("the uploaded image in its slot", () -> view.getDrawable() != before);
    }

    @Test
    public void documentPhotosAreUploadedBeforeTheRegistrationIsSubmitted() throws Exception {
        // The account is registered with true as its second argument. Logging in with it opens
        // RegisterFinishActivity directly.
        OtherPhone.register("bea@example.com", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.ll_login_email));
        text(login, R.id.editAccount, "bea@example.com");
        text(login, R.id.editPassword, "secret1");
        click(login.findViewById(R.id.btLogin));
        RegisterFinishActivity finish = Robolectric.buildActivity(RegisterFinishActivity.class, awaitStarted(login)).setup().get();

        click(finish.findViewById(R.id.btSubmit));
        // Submitting with no photos only shows the pleaseDocumentUpload toast.
        assertEquals(finish.getString(R.string.pleaseDocumentUpload), ShadowToast.getTextOfLatestToast());

        File image = new File(app().getCacheDir(), "document.png");
        // A blank 64 by 48 RGB PNG in the app's cache directory serves as every document photo.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", image);
        click(finish.findViewById(R.id.imgIDPositive));
        // The first tap asks for CAMERA and READ_EXTERNAL_STORAGE in that order. The test grants
        // both and answers with the same request code, which leaves the picture dialog open for
        // this slot.
        ShadowActivity.PermissionsRequest asked = shadowOf(finish).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), List.of(asked.requestedPermissions));
        grantAll();
        finish.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        pickFromAlbum(finish, R.id.imgIDPositive, image);
        // The remaining six slots are tapped with the permissions already granted, and
        // pickFromAlbum expects each tap to open the picture dialog directly.
        for (int slot : new int[]{R.id.imgIDNegative, R.id.imgDriverLicensePositive, R.id.imgDriverLicenseNegative,
                R.id.imgDrivingLicensePositive, R.id.imgDrivingLicenseNegative, R.id.imgOtherWorkProofNegative}) {
            click(finish.findViewById(slot));
            pickFromAlbum(finish, slot, image);
        }
        text(finish, R.id.editJobNumber, "RM0099");
        // Earlier started activities are cleared from the application's queue, so the next one
        // found is the one submit opens.
        shadowOf(app()).clearNextStartedActivities();
        click(finish.findViewById(R.id.btSubmit));
        Intent toSuccess = awaitStarted(finish);
        assertEquals(RegisterSuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        RegisterSuccessActivity success = Robolectric.buildActivity(RegisterSuccessActivity.class, toSuccess).setup().get();
        click(success.findViewById(R.id.btOK));
        assertTrue(success.isFinishing());

        assertFalse(login.isFinishing());   // awaiting the review: logging in again opens nothing
        shadowOf(app()).clearNextStartedActivities();
        // Logging in again only stores status 0 and starts no screen from login.
        click(login.findViewById(R.id.btLogin));
        await("the login", () -> PrefUtils.getInt("status") == 0);
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
