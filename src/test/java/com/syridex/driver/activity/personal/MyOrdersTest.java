/*
 * Exercises a logged-in driver's orders. Helpers place passenger orders on the test server and
 * push them through the driver's own HTTP calls, then the tests open the orders list through the
 * main and personal screens. The first test pages through ten finished rides and one booked ride
 * and opens a finished one's detail and call dialog. It then taps the booked one so that its
 * result travels back, activity by activity, until the main screen shows the pickup fragment. The
 * second test builds a guide order whose first day has started and checks that only the later day,
 * tapped through a correctly bound row, returns the order to its caller. The purse, personal
 * centre and personal information tests also use these static helpers.
 */
package com.syridex.driver.activity.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;
import com.syridex.driver.activity.main.MainActivity;
import com.syridex.driver.activity.main.fragment.PickPassengersFragment;
import com.syridex.driver.tools.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyOrdersTest extends AppTestCase {

    /** The logged-in driver's own call to the server, as the main screen sends it (form fields "k=v"). */
    static String driverCall(String path, String... fields) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.host + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("token", PrefUtils.getString("token"));
            try (OutputStream out = c.getOutputStream()) {
                out.write(("driver_id=" + PrefUtils.getDriverId() + "&" + String.join("&", fields)).getBytes(StandardCharsets.UTF_8));
            }
            // An HTTP error status makes getInputStream throw; the IOException is rethrown
            // unchecked so callers need no throws clause.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A passenger's order that the driver grabs; given steps ("shuttle_guests", ...) follow it. Returns its id. */
    static int ride(int orderType, String... steps) {
        int id = server.placeOrder(orderType, 1, 0);
        // The driver grabs the order with order_confirm before any step. Each step name is then
        // posted to /driver/order/<step>, in the order given.
        driverCall("/driver/order/order_confirm", "order_id=" + id);
        for (String step : steps) driverCall("/driver/order/" + step, "order_id=" + id);
        return id;
    }

    /** A ride run to its end: grabbed, passenger on board, arrived, cash received. */
    static int finishedRide() {
        // Order type 1 is taken through all three steps; the purse test counts each such ride as
        // one +4.80 income record.
        return ride(1, "shuttle_guests", "arrival", "confirm_cash");
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Fails unless the started intent names exactly this class, so a tap that opens the wrong
        // screen is caught before anything is built.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Unlike the adapter-binding helpers in the other tests, this forces a measure and a 1000
        // by 5000 layout so real holders exist. findViewHolderForAdapterPosition returns null for
        // a position that was not laid out, and that null would throw on itemView.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersPageThenAFinishedOneShowsItsFeesAndABookedOneResumesOnTheMainScreen() {
        grantAll();
        logIn("3331234567");
        // Ten finished rides plus one grabbed and still booked make eleven orders, one more than a
        // page of ten.
        for (int i = 0; i < 10; i++) finishedRide();
        int booked = ride(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ibtPersonal));
        Intent toPersonal = awaitStarted(main);
        PersonalActivity personal = open(PersonalActivity.class, toPersonal);
        click(personal.findViewById(R.id.relativeMyOrder));
        Intent toOrders = awaitStarted(personal);
        MyOrdersActivity orders = open(MyOrdersActivity.class, toOrders);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        await("the first page", () -> list.getAdapter().getItemCount() == 10);

        // The order in hand comes first; the history header goes above the first finished one.
        assertEquals(View.GONE, row(orders, 0).findViewById(R.id.tvHistoricalJourney).getVisibility());
        // Row 0 is the booked order and has no history header. Row 1 is the first finished ride:
        // it carries the header and shows its fare in tvStatus.
        assertEquals(View.VISIBLE, row(orders, 1).findViewById(R.id.tvHistoricalJourney).getVisibility());
        assertEquals("€6.00", text(row(orders, 1), R.id.tvStatus));

        SmartRefreshLayout refresh = orders.findViewById(R.id.swipe_refresh);
        // A load-more that fails on the network is asked for again by the next one.
        server.failNext("/driver/order/list", 1);
        // autoLoadmore returning true both before and after the failed request shows that a
        // network failure leaves load-more enabled.
        assertTrue(refresh.autoLoadmore());
        await("the failure", () -> orders.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(refresh.autoLoadmore());
        // 11 is the ten rows already shown plus the one order left.
        await("the second page", () -> list.getAdapter().getItemCount() == 11);
        refresh.autoLoadmore();
        await("the end of the list", () -> "No more orders".equals(ShadowToast.getTextOfLatestToast()));
        // Once the server has reported the end, load-more is switched off and autoLoadmore returns
        // false.
        assertFalse(refresh.autoLoadmore());

        click(row(orders, 1).findViewById(R.id.relativeLayout));
        MyOrdersDetailsActivity detail = open(MyOrdersDetailsActivity.class, awaitStarted(orders));
        await("the detail", () -> detail.findViewById(R.id.linearLayoutVisible).getVisibility() == View.VISIBLE);
        assertEquals("Giulia", text(detail.getWindow().getDecorView(), R.id.tvName));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.relativeOrderFinish).getVisibility());
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tvOrderAmount).endsWith("6.00"));
        // The call button asks first; only the dialog's OK starts a dial intent with a tel: URI.
        click(detail.findViewById(R.id.ibtCall));
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("Call +393339876543", text(call.getWindow().getDecorView(), R.id.tvDialogMessage));
        click(call.findViewById(R.id.btDialogOk));
        assertEquals("tel:+393339876543", shadowOf(detail).getNextStartedActivity().getDataString());

        // Tapping the booked order opens no detail. The list finishes with a result instead, and
        // the test relays that result up through the personal screen to the main screen, each of
        // which finishes in turn.
        click(row(orders, 0).findViewById(R.id.relativeLayout));
        assertTrue(orders.isFinishing());
        shadowOf(personal).receiveResult(toOrders, Activity.RESULT_OK, shadowOf(orders).getResultIntent());
        assertTrue(personal.isFinishing());
        shadowOf(main).receiveResult(toPersonal, Activity.RESULT_OK, shadowOf(personal).getResultIntent());
        await("the booked ride on the main screen", () ->
                main.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout) instanceof PickPassengersFragment);
        // The fragment's message argument carries the booked order as JSON text, so its id is
        // searched for as "order_id":<id>.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout).getArguments()
                .getString("message").contains("\"order_id\":" + booked));
    }

    @Test
    public void aGuideOrderOpensItsDaysAndADayInHandGoesBackThroughTheList() {
        logIn("3331234567");
        // The due time is one day, 86400 seconds, after now, counted in seconds since the epoch.
        int guide = server.placeDirectorOrder(3, 2, 2, System.currentTimeMillis() / 1000 + 86400);
        driverCall("/driver/order/order_confirm", "order_id=" + guide);
        // The first day's service has started, so its row is not one to tap.
        Matcher firstDay = Pattern.compile("\"dir_order_id\":(\\d+)").matcher(driverCall("/driver/order/detail", "order_id=" + guide));
        assertTrue(firstDay.find());
        driverCall("/driver/guide/service_start", "dir_order_id=" + firstDay.group(1), "order_start_time=2030-01-01 09:00:00");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(personal.findViewById(R.id.relativeMyOrder));
        MyOrdersActivity orders = open(MyOrdersActivity.class, awaitStarted(personal));
        await("the list", () -> ((RecyclerView) orders.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        // tvEnd joins the two counts with their localized units, here 1 and 2.
        assertEquals("1" + orders.getString(R.string.people) + "/2" + orders.getString(R.string.day), text(row(orders, 0), R.id.tvEnd));

        click(row(orders, 0).findViewById(R.id.relativeLayout));
        Intent toDetail = awaitStarted(orders);
        MyOrdersDetailsActivity detail = open(MyOrdersDetailsActivity.class, toDetail);
        RecyclerView days = detail.findViewById(R.id.recyclerView);
        await("the days", () -> days.getVisibility() == View.VISIBLE && days.getAdapter().getItemCount() == 2);
        // A holder that showed the tappable second day and is bound again to the first does not act on a tap.
        RecyclerView.ViewHolder recycled = days.getAdapter().createViewHolder(days, 0);
        days.getAdapter().bindViewHolder(recycled, 1);
        days.getAdapter().bindViewHolder(recycled, 0);
        click(recycled.itemView.findViewById(R.id.itemClick));
        assertFalse(detail.isFinishing());
        // Row 1, the day not yet started, finishes the detail with a result. Handing that result
        // to the list makes the list finish too, passing on the order's id and a status of 12.
        click(row(detail, 1).findViewById(R.id.itemClick));
        assertTrue(detail.isFinishing());
        shadowOf(orders).receiveResult(toDetail, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertTrue(orders.isFinishing());
        assertEquals(guide, shadowOf(orders).getResultIntent().getIntExtra("orderId", 0));
        assertEquals(12, shadowOf(orders).getResultIntent().getIntExtra("status", 0));
    }
}
