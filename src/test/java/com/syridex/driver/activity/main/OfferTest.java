/*
 * Tests how the main screen handles order offers for driver 1, with driver 2 acting over the HTTP
 * API from MainScreenTest when needed. Each test first calls onDuty, which logs in, builds the
 * screen into the controller field, waits for the socket and goes on duty. Orders are then placed
 * on the server, and the tests wait for the fragment in the main frame to change. The cases are an
 * offer and its notification tap, a grab, a grab lost to driver 2, a rejection, a cancellation and
 * a silent withdrawal.
 */
package com.syridex.driver.activity.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;
import com.syridex.driver.activity.main.fragment.GrabOrdersFailFragment;
import com.syridex.driver.activity.main.fragment.GrabOrdersFragment;
import com.syridex.driver.activity.main.fragment.NoOrderFragment;
import com.syridex.driver.activity.main.fragment.PickPassengersFragment;
import com.syridex.driver.tools.GrabOrdersDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

import static com.syridex.driver.activity.main.MainScreenTest.frame;
import static com.syridex.driver.activity.main.MainScreenTest.post;
import static com.syridex.driver.activity.main.MainScreenTest.shown;
import static com.syridex.driver.activity.main.MainScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OfferTest extends AppTestCase {

    /**
     * Set by onDuty; the notification test uses it to deliver new intents to the same screen.
     */
    private ActivityController<MainActivity> controller;

    /** Driver 1 logs in, opens the main screen and goes on duty. */
    private MainActivity onDuty() {
        grantAll();
        logIn("3331234567");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        await("the socket", () -> server.isConnected(1));
        await("the idle screen", () -> frame(main) instanceof NoOrderFragment);
        click(main.findViewById(R.id.btClick));
        // On duty the button reads clickOnTheCar, which the tests take as the waiting state.
        await("on duty", () -> text(main, R.id.btClick).equals(main.getString(R.string.clickOnTheCar)));
        return main;
    }

    /** Driver 2 on its own phone: logs in and goes on duty over the HTTP API; returns its token. */
    private static String driverTwoOnDuty() throws IOException {
        // Driver 2's token is read from data.token in the login reply and sent with its is_work
        // call.
        String token = post("/driver/login", null, "username=393337654321&password=123456").getAsJsonObject("data").get("token").getAsString();
        post("/driver/is_work", token, "driver_id=2&is_work=1");
        return token;
    }

    private static <T extends Fragment> T awaitFrame(MainActivity main, Class<T> type) {
        // Waits for the view as well as the fragment type, since a fragment can be attached before
        // its view exists, and textIn and visible would then fail.
        await("a " + type.getSimpleName(), () -> type.isInstance(frame(main)) && frame(main).getView() != null);
        return type.cast(frame(main));
    }

    private static String textIn(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static boolean visible(Fragment f, int id) {
        return f.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Notification offerNotification() {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The offer notification is taken as the first one on the chat channel; null when none is
        // posted.
        for (Notification n : shadowOf(nm).getAllNotifications()) if ("chat".equals(n.getChannelId())) return n;
        return null;
    }

    private static void pass(long seconds) {
        // Advances the main looper's clock, running the delayed messages due within that many
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void offerByPushShowsTheImmediateOrBookedOrderAndANotificationTapShowsItAgain() throws Exception {
        MainActivity main = onDuty();
        // An immediate order with a tip: appoint_time 0 and tip_fee 2.5. It shows the ordinary
        // layout and the tip row.
        int now = server.placeOrder(Map.of("order_type", "1", "car_type", "1", "appoint_time", "0", "tip_fee", "2.5"));
        GrabOrdersFragment offer = awaitFrame(main, GrabOrdersFragment.class);
        assertTrue(visible(offer, R.id.relativeLayoutOrdinaryOrders));
        assertEquals("Colosseum", textIn(offer, R.id.tvStart));
        assertEquals("Piazza dei Cinquecento, Roma", textIn(offer, R.id.tvEndPrompt));
        assertEquals("1.44", textIn(offer, R.id.tvFullCourse));
        assertTrue(visible(offer, R.id.linearLayoutTip));
        assertEquals(main.getString(R.string.GrabSingle), text(main, R.id.btClick));
        // The saved intent of the notification's PendingIntent carries the raw message, which must
        // contain this order's id.
        Intent tap = shadowOf(offerNotification().contentIntent).getSavedIntent();
        assertTrue(tap.getStringExtra("message").contains("\"order_id\":" + now));

        // The booked time is two hours ahead in seconds. The expected date is the same instant, at
        // times 1000 in milliseconds, formatted MM/dd/yyyy HH:mm.
        long at = System.currentTimeMillis() / 1000 + 7200;
        server.placeOrder(2, 1, at);
        await("the booked offer", () -> frame(main) != offer);
        GrabOrdersFragment booked = awaitFrame(main, GrabOrdersFragment.class);
        assertTrue(visible(booked, R.id.relativeLayoutBookingOrders));
        assertFalse(visible(booked, R.id.relativeLayoutOrdinaryOrders));
        assertFalse(visible(booked, R.id.linearLayoutTip));
        assertEquals(new SimpleDateFormat("MM/dd/yyyy HH:mm").format(new Date(at * 1000)), textIn(booked, R.id.tvDate));

        // A notification that carries no order (as a reminder's) changes nothing; the offer's tap shows its order.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(new ComponentName(main, MainActivity.class), 0).launchMode);
        // A plain intent without a message keeps the booked fragment. The tap's intent builds a
        // new offer fragment showing the first, immediate order.
        controller.newIntent(new Intent(main, MainActivity.class));
        assertSame(booked, frame(main));
        controller.newIntent(tap);
        GrabOrdersFragment again = awaitFrame(main, GrabOrdersFragment.class);
        assertNotSame(booked, again);
        assertTrue(visible(again, R.id.relativeLayoutOrdinaryOrders));
    }

    @Test
    public void grabTakesTheOfferAndLeadsToThePickUp() {
        MainActivity main = onDuty();
        int id = server.placeOrder(1, 1, 0);
        awaitFrame(main, GrabOrdersFragment.class);
        click(main.findViewById(R.id.btClick));
        GrabOrdersDialog dialog = shown(GrabOrdersDialog.class);
        // The grab's reply is awaited through its toast. The dialog then shows tools_grab_success,
        // and the offer notification is gone.
        await("the grab's answer", () -> "The order is yours".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(main.getString(R.string.tools_grab_success), text(dialog, R.id.tvGrabState));
        assertTrue(offerNotification() == null);
        // After two seconds of looper time the dialog is closed and the pick-up fragment follows;
        // the server then reports status 2 for the order.
        pass(2);
        assertFalse(dialog.isShowing());
        awaitFrame(main, PickPassengersFragment.class);
        assertEquals(2, server.orderStatus(id));
    }

    @Test
    public void grabOfAnOrderAnotherDriverTookFailsAndContinueGoesBackToWaiting() throws IOException {
        String driverTwo = driverTwoOnDuty();
        MainActivity main = onDuty();
        int id = server.placeOrder(1, 1, 0);
        awaitFrame(main, GrabOrdersFragment.class);
        // Driver 2 confirms the order after driver 1 has been offered it, so driver 1's grab that
        // follows loses.
        post("/driver/order/order_confirm", driverTwo, "driver_id=2&order_id=" + id);

        click(main.findViewById(R.id.btClick));
        // The lost grab shows the fail fragment without the grab dialog, and the button turns into
        // ContinueToOrder, which leads back to waiting.
        GrabOrdersFailFragment fail = awaitFrame(main, GrabOrdersFailFragment.class);
        assertEquals(main.getString(R.string.grabFail), textIn(fail, R.id.tvFail));
        assertFalse(shown(GrabOrdersDialog.class) != null);
        assertEquals(main.getString(R.string.ContinueToOrder), text(main, R.id.btClick));

        click(main.findViewById(R.id.btClick));
        NoOrderFragment waiting = awaitFrame(main, NoOrderFragment.class);
        assertEquals(main.getString(R.string.Orders), textIn(waiting, R.id.tvWorkStatus));
    }

    @Test
    public void rejectedOfferIsDroppedOnThePhoneAndAWithdrawnOneGoesWithOrWithoutAWord() throws IOException {
        MainActivity main = onDuty();
        int rejected = server.placeOrder(1, 1, 0);
        GrabOrdersFragment offer = awaitFrame(main, GrabOrdersFragment.class);
        // Closing the offer only drops it on this phone.
        click(offer.getView().findViewById(R.id.ibtClose));
        awaitFrame(main, NoOrderFragment.class);
        assertEquals(1, server.orderStatus(rejected));   // still open for other drivers

        // The passenger cancels: a toast and the cancel screen, then back to waiting.
        int cancelled = server.placeOrder(1, 1, 0);
        awaitFrame(main, GrabOrdersFragment.class);
        // Cancelling on the server brings the grabCancel screen and a toast; three seconds of
        // looper time then return to waiting.
        server.cancelOrder(cancelled);
        GrabOrdersFailFragment gone = awaitFrame(main, GrabOrdersFailFragment.class);
        assertEquals(main.getString(R.string.grabCancel), textIn(gone, R.id.tvFail));
        assertEquals("The passenger cancelled the order", ShadowToast.getTextOfLatestToast());
        pass(3);
        awaitFrame(main, NoOrderFragment.class);

        // Another driver takes it: silently back to waiting.
        String driverTwo = driverTwoOnDuty();
        int taken = server.placeOrder(1, 1, 0);
        GrabOrdersFragment third = awaitFrame(main, GrabOrdersFragment.class);
        // The toast count before the withdrawal lets the last assertion show that no toast was
        // added.
        int toasts = ShadowToast.shownToastCount();
        post("/driver/order/order_confirm", driverTwo, "driver_id=2&order_id=" + taken);
        // Each check first advances the looper one second, so a delayed switch back to waiting can
        // run between checks.
        await("the offer withdrawn", () -> {
            pass(1);
            return frame(main) instanceof NoOrderFragment;
        });
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
