/*
 * Drives MainActivity for driver 1 with pushes and request failures sent by the test server, and
 * checks screens, dialogs, toasts and server state after each one. Each test opens the idle main
 * screen through RideTest.open and waits for driver 1's socket. It then makes the server push,
 * cancel or fail, and awaits the fragment that results. The RideTest helpers shown and text idle
 * the main looper before each read. The tests cover reminders for a booking and a guide order,
 * cash payment and cancel by the passenger, failed requests retried from the network-error screen,
 * and session ends with codes 100 and 8.
 */
package com.syridex.driver.activity.main;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.activity.main.fragment.GrabOrdersFragment;
import com.syridex.driver.activity.main.fragment.NetworkErrorFragment;
import com.syridex.driver.activity.main.fragment.NoOrderFragment;
import com.syridex.driver.activity.main.fragment.OrdersFinishFragment;
import com.syridex.driver.activity.main.fragment.PaymentFragment;
import com.syridex.driver.activity.main.fragment.PickPassengersFragment;
import com.syridex.driver.tools.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static com.syridex.driver.activity.main.RideTest.open;
import static com.syridex.driver.activity.main.RideTest.shown;
import static com.syridex.driver.activity.main.RideTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reminders and refreshes by push, the session ended by push, the network-error screen, on the main screen against the stand-in server. */
public class PushTest extends AppTestCase {

    /**
     * Reads a TextView inside a dialog such as main.myDialog, which RideTest.text cannot reach
     * because it only searches the shown fragment.
     */
    static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void pushesGiveABookedRideRemindOfItAndReloadItWhenThePassengerPaysCash() {
        MainActivity main = open();
        // Gives driver 1 a location fix before the order, as RideTest's fare tests do before they
        // call ride, which this test runs later.
        PrefUtils.setString("current_location", RideTest.FIX);
        await("the socket", () -> server.isConnected(1));
        // Epoch seconds one hour ahead: for a clock at 1,000,000 s this gives 1,003,600. The order
        // is placed with this time as a booking.
        long appoint = System.currentTimeMillis() / 1000 + 3600;
        int id = server.placeOrder(2, 1, appoint);
        // redispatch hands the order straight to driver 1, so the booking screen appears without a
        // grab click.
        server.redispatch(id, 1);
        await("the booking", () -> shown(main) instanceof PickPassengersFragment && !main.mLoadingDialog.isShowing());
        // Converts back to milliseconds for Date. Both expected strings below format it in the
        // JVM's default time zone.
        Date time = new Date(appoint * 1000);
        assertEquals(new SimpleDateFormat("MM/dd/yyyy HH:mm").format(time), text(main, R.id.tvDate));
        assertEquals("1.44", text(main, R.id.tvBookFullCourse));
        // While the ride is booked the main button is hidden. The reminder push is what brings it
        // back.
        assertEquals(View.GONE, main.btClick.getVisibility());

        server.remind(id);
        // The push arrives asynchronously, so both the dialog's time row and the visible button
        // are awaited.
        await("the reminder", () -> main.myDialog.findViewById(R.id.tvDialogTime).isShown() && main.btClick.isShown());
        assertEquals("Your booked ride starts soon", dialogText(main.myDialog, R.id.tvDialogMessage));
        assertEquals(new SimpleDateFormat("HH:mm").format(time), dialogText(main.myDialog, R.id.tvDialogTime));
        // Closing must dismiss the dialog at once. The reload of the order follows asynchronously
        // and is awaited next.
        click(main.myDialog.findViewById(R.id.tvDialogClose));
        assertFalse(main.myDialog.isShowing());
        // An empty full-course field shows the reloaded order now uses the pick-up layout rather
        // than the booking one, with the board button.
        await("the pick-up", () -> !main.mLoadingDialog.isShowing() && text(main, R.id.tvBookFullCourse).isEmpty());
        assertEquals(main.getString(R.string.OnTheTrain), main.btClick.getText().toString());

        // Boards the passenger, lets the first fare poll run and arrives, leaving the fare screen
        // for the bill click below.
        RideTest.ride(main);
        click(main.btClick);
        // The cash push is only sent once sending the bill has taken the server's order to status
        // 5.
        await("the bill sent", () -> server.orderStatus(id) == 5 && !main.mLoadingDialog.isShowing());
        // The passenger's cash push turns the waiting screen into a confirmation: tvFail reads
        // PassengerCashPayment and the button reads CashReceived.
        server.payCash(id);
        await("the cash to confirm", () -> shown(main) instanceof PaymentFragment
                && main.getString(R.string.PassengerCashPayment).equals(text(main, R.id.tvFail)));
        assertEquals(main.getString(R.string.CashReceived), main.btClick.getText().toString());
        click(main.btClick);
        await("the finished order", () -> shown(main) instanceof OrdersFinishFragment);
        // Confirming cash takes the order to status 6, the same end status as the cash path in
        // RideTest.
        assertEquals(6, server.orderStatus(id));
        // Advances the paused main looper by 10 s, so a wake-lock release posted with a delay of
        // up to that long has run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse("the screen woken by a push is let go", ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void pushesGiveAGuideOrderRemindOfItsDayAndTellOfItsCancel() {
        MainActivity main = open();
        await("the socket", () -> server.isConnected(1));
        // Epoch seconds two hours ahead. The reminder dialog shows this start time as HH:mm.
        long start = System.currentTimeMillis() / 1000 + 7200;
        int id = server.placeDirectorOrder(3, 2, 2, start);
        server.redispatch(id, 1);
        // A redispatched guide order shows as an offer with the main button still hidden, unlike
        // the booking in the test above.
        await("the order given", () -> shown(main) instanceof GrabOrdersFragment);
        assertEquals("Colosseum", text(main, R.id.tvStart));
        assertFalse(main.btClick.isShown());

        server.remind(id);
        // The same reminder push on a guide order gives the guide-service text and brings the
        // button up labelled OnTheTrain.
        await("the reminder", () -> main.myDialog.findViewById(R.id.tvDialogTime).isShown() && main.btClick.isShown());
        assertEquals("Your guide service starts soon", dialogText(main.myDialog, R.id.tvDialogMessage));
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(start * 1000)), dialogText(main.myDialog, R.id.tvDialogTime));
        assertEquals(main.getString(R.string.OnTheTrain), main.btClick.getText().toString());

        // A cancel sent by the server returns to the idle screen and shows a toast, with no click
        // by the driver.
        server.cancelOrder(id);
        await("the idle screen", () -> shown(main) instanceof NoOrderFragment && !main.mLoadingDialog.isShowing());
        assertEquals("The passenger cancelled the order", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestsShowTheNetworkErrorScreenWhoseButtonSendsThemAgain() {
        MainActivity main = open();
        await("the socket", () -> server.isConnected(1));
        // The next two is_work calls fail. The first click and one retry therefore fail, and the
        // third click succeeds.
        server.failNext("/driver/is_work", 2);
        click(main.btClick);
        await("the network error", () -> shown(main) instanceof NetworkErrorFragment);
        assertEquals(main.getString(R.string.RefreshRetry), main.btClick.getText().toString());
        assertEquals(main.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // Counts the toasts, so the second failure can be told from the first by exactly one more
        // toast.
        int toasts = ShadowToast.shownToastCount();
        click(main.btClick);
        await("the second failure", () -> ShadowToast.shownToastCount() == toasts + 1);
        assertTrue(shown(main) instanceof NetworkErrorFragment);
        click(main.btClick);
        await("on duty", () -> PrefUtils.getInt("is_work") == 1 && shown(main) instanceof NoOrderFragment);

        // One failure of the order-detail call turns the grab of a booking into the error screen,
        // and the retry then loads the booking.
        server.failNext("/driver/order/detail", 1);
        // A departure one hour ahead gives a booking shown with a date. The later order placed
        // with time 0 gives a pick-up with an empty date.
        int booked = server.placeOrder(2, 1, System.currentTimeMillis() / 1000 + 3600);
        await("the offer", () -> shown(main) instanceof GrabOrdersFragment);
        click(main.btClick);
        await("the network error", () -> shown(main) instanceof NetworkErrorFragment);
        click(main.btClick);
        await("the booking", () -> shown(main) instanceof PickPassengersFragment && !text(main, R.id.tvDate).isEmpty());
        // The retried grab leaves the booking at server status 10.
        assertEquals(10, server.orderStatus(booked));

        // Here the current-order fetch fails once. The retry lands on the pick-up screen, whose
        // button reads OnTheTrain.
        server.failNext("/driver/order/current", 1);
        server.placeOrder(1, 1, 0);
        await("the offer", () -> shown(main) instanceof GrabOrdersFragment);
        click(main.btClick);
        await("the network error", () -> shown(main) instanceof NetworkErrorFragment);
        click(main.btClick);
        await("the pick-up", () -> shown(main) instanceof PickPassengersFragment && text(main, R.id.tvDate).isEmpty());
        assertEquals(main.getString(R.string.OnTheTrain), main.btClick.getText().toString());
    }

    @Test
    public void pushesOfTheSessionsEndOpenTheLoginScreenAndEightAlsoForgetsTheDriver() {
        MainActivity main = open();
        await("the socket", () -> server.isConnected(1));
        // With code 100 the driver is sent to login with the login_fail_tip toast, but driver id 1
        // stays saved.
        server.endSession(1, 100);
        await("the login screen", () -> ShadowToast.shownToastCount() > 0);
        assertEquals(main.getString(R.string.login_fail_tip), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity pops the intent Robolectric recorded as started by main.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, PrefUtils.getDriverId());

        // Logs in again on a new main screen, so the second push reaches a fresh activity.
        MainActivity again = open();
        await("the socket", () -> server.isConnected(1));
        // Code 8 also finishes the activity and clears the saved driver id to 0 before login
        // opens.
        server.endSession(1, 8);
        await("the session's end", () -> again.isFinishing());
        assertEquals(0, PrefUtils.getDriverId());
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
