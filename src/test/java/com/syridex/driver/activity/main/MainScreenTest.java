/*
 * Tests the driver's main screen and holds helpers that OfferTest imports: a form POST with a
 * driver's token, the fragment in the main frame, a view's text in an activity or dialog, the
 * first showing dialog of a type, and the next started service of a class. The first test prepares
 * orders and a newer version, then checks the day's count, the guide order, the update and guide
 * prompts, the results from My orders, and that the screen's clock thread stops with it. The
 * second checks that the duty button asks for a phone first, then switches duty and the location
 * service.
 */
package com.syridex.driver.activity.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syridex.driver.AppTestCase;
import com.syridex.driver.MyApplication;
import com.syridex.driver.R;
import com.syridex.driver.activity.main.director.DirectorGrabOrdersFragment;
import com.syridex.driver.activity.main.fragment.NoOrderFragment;
import com.syridex.driver.activity.main.fragment.PickPassengersFragment;
import com.syridex.driver.activity.personal.AddTelActivity;
import com.syridex.driver.activity.personal.MyOrdersActivity;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.MyDialog;
import com.syridex.driver.tools.PrefUtils;
import com.syridex.driver.tools.VersionUpdateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTestCase {

    /** A call to the stand-in's HTTP API as another copy of the app makes it: a form POST with the driver's token. */
    static JsonObject post(String path, String token, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.host + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // A null token sends no token header, as for the login call.
        if (token != null) c.setRequestProperty("token", token);
        // The output stream is closed before the reply is read, so the whole form is sent first.
        // getInputStream throws IOException on an error status, so only successful replies are
        // parsed.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The body must be a JSON object; any other JSON makes getAsJsonObject throw.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The clock threads (MainActivity.TimeThread) of the main screens running now. */
    private static Set<Thread> clocks() {
        // Copies all live threads and keeps only TimeThread instances. Taking this set before and
        // after building a screen and subtracting leaves the clock that screen started.
        Set<Thread> clocks = new HashSet<>(Thread.getAllStackTraces().keySet());
        clocks.removeIf(t -> !(t instanceof MainActivity.TimeThread));
        return clocks;
    }

    static Fragment frame(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static <T extends Dialog> T shown(Class<T> type) {
        // Only dialogs still showing count. The first match in ShadowDialog's order is returned,
        // or null if there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    static Intent startedService(Class<?> type) {
        // Each call drains the started-service queue up to the first match, so services of other
        // classes started before it are consumed and lost to later calls.
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(type.getName())) return i;
        return null;
    }

    @Test
    public void mainScreenRestoresTheDriversDayAndOffersTheUpdateAndTodaysGuideOrders() throws IOException {
        grantAll();
        logIn("3331234567");
        String token = PrefUtils.getString("token");
        int done = server.placeOrder(1, 1, 0);
        // Driver 1 takes this order through all four steps. With the two orders confirmed below,
        // today's count is expected to read 1.
        for (String step : new String[]{"order_confirm", "shuttle_guests", "arrival", "confirm_cash"})
            post("/driver/order/" + step, token, "driver_id=1&order_id=" + done);
        // The booked order is set two hours ahead: the current time in seconds plus 7200.
        int booked = server.placeOrder(2, 1, System.currentTimeMillis() / 1000 + 7200);
        int guide = server.placeDirectorOrder(3, 2, 1, System.currentTimeMillis() / 1000);
        for (int id : new int[]{booked, guide}) post("/driver/order/order_confirm", token, "driver_id=1&order_id=" + id);
        server.setLatestVersion("1.1", "Faster offers");
        // isGoogle is reset so the later wait shows that the screen sets it to true itself.
        MyApplication.isGoogle = false;

        Set<Thread> others = clocks();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Set<Thread> clock = clocks();
        // Clock threads alive before the screen was built are removed, leaving the one this screen
        // started.
        clock.removeAll(others);
        assertTrue(text(main, R.id.tvToday).startsWith(new SimpleDateFormat("dd/MM ").format(new Date())));
        await("today's count", () -> text(main, R.id.tvOrderCount).equals("Today's orders: 1"));
        await("the guide order in hand", () -> frame(main) instanceof DirectorGrabOrdersFragment);
        assertEquals(main.getString(R.string.LeadOrders), text(main, R.id.tvTitle));
        await("the socket", () -> server.isConnected(1));
        await("the Google probe", () -> MyApplication.isGoogle);

        await("the update prompt", () -> shown(VersionUpdateDialog.class) != null);
        VersionUpdateDialog update = shown(VersionUpdateDialog.class);
        click(update.findViewById(R.id.btVersionPositive));
        Intent store = shadowOf(main).getNextStartedActivity();
        // The update button opens this package's store page through a market URI and closes the
        // dialog.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertTrue(!update.isShowing());

        await("today's guide prompt", () -> shown(MyDialog.class) != null);
        MyDialog prompt = shown(MyDialog.class);
        // The message is also passed as the assertion's text, so a failure shows it.
        assertTrue(text(prompt, R.id.tvDialogMessage), text(prompt, R.id.tvDialogMessage).contains("1 guide order"));
        click(prompt.findViewById(R.id.btDialogOk));
        ShadowActivity.IntentForResult orders = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MyOrdersActivity.class.getName(), orders.intent.getComponent().getClassName());
        // My orders is started for a result with MAIN_CODE. The two results below reuse the same
        // intent, so they arrive under that code.
        assertEquals(MainActivity.MAIN_CODE, orders.requestCode);

        // The driver backs out of My orders: nothing changes.
        Fragment before = frame(main);
        shadowOf(main).receiveResult(orders.intent, Activity.RESULT_CANCELED, null);
        assertSame(before, frame(main));
        // The driver picks the booked ride, as MyOrdersActivity hands it back.
        shadowOf(main).receiveResult(orders.intent, Activity.RESULT_OK, new Intent().putExtra("orderId", booked).putExtra("status", 10));
        await("the booked ride", () -> frame(main) instanceof PickPassengersFragment);

        // Closing the screen stops its clock.
        controller.pause().stop().destroy();
        // iterator().next() takes the thread found above; an empty set would throw
        // NoSuchElementException here.
        await("the clock to stop", () -> !clock.iterator().next().isAlive());
    }

    @Test
    public void dutyButtonAsksForAPhoneFirstThenFlipsTheDutyAndTheLocationService() {
        grantAll();
        logIn("3331234567");
        PrefUtils.setString("tel", "");   // as for a driver who signed up by e-mail
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the idle screen", () -> frame(main) instanceof NoOrderFragment);
        assertEquals(main.getString(R.string.startOrder), ((TextView) frame(main).getView().findViewById(R.id.tvWorkStatus)).getText().toString());
        assertEquals("Go on duty", text(main, R.id.btClick));

        // With no phone stored, the duty button only asks for one. Confirming opens
        // AddTelActivity, and is_work stays 2.
        click(main.findViewById(R.id.btClick));
        MyDialog ask = shown(MyDialog.class);
        assertEquals(main.getString(R.string.addPhone), text(ask, R.id.tvDialogMessage));
        click(ask.findViewById(R.id.btDialogOk));
        assertEquals(AddTelActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, PrefUtils.getInt("is_work"));

        PrefUtils.setString("tel", "393331234567");
        // With a phone stored, the same button puts the driver on duty: the label becomes Go off
        // duty and is_work becomes 1.
        click(main.findViewById(R.id.btClick));
        await("on duty", () -> text(main, R.id.btClick).equals("Go off duty"));
        assertEquals(1, PrefUtils.getInt("is_work"));
        await("the waiting screen", () -> frame(main).getView() != null);
        assertEquals(main.getString(R.string.Orders), ((TextView) frame(main).getView().findViewById(R.id.tvWorkStatus)).getText().toString());
        // startedService drains the queue up to the tracking service's intent, and the service is
        // then created from it by hand.
        Intent tracking = startedService(ServiceKilledByAppStop.class);
        Robolectric.buildService(ServiceKilledByAppStop.class, tracking).create();   // the system starts it

        // A third tap goes off duty again: is_work returns to 2 and the tracking service is
        // stopped.
        click(main.findViewById(R.id.btClick));
        await("resting", () -> text(main, R.id.btClick).equals("Go on duty"));
        assertEquals(2, PrefUtils.getInt("is_work"));
        assertEquals(ServiceKilledByAppStop.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }
}
