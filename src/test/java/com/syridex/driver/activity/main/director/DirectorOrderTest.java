/*
 * Runs one guide order for driver 1 on MainActivity, from the offer through two days of service to
 * its fee detail, keeping the activity in the main field. It checks queued and cancelled offers,
 * the stop list and route screen, phone and navigation intents, and each day's fare with an extra
 * amount. It also checks the final cash summary against the server's order status. The private
 * helpers read either the fragment in main_frame_layout or the activity's own views. For each day,
 * dayCard runs before serve, because serve starts from the OnTheTrain button that the reminder
 * brings up.
 */
package com.syridex.driver.activity.main.director;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syridex.driver.AppTestCase;
import com.syridex.driver.MyApplication;
import com.syridex.driver.R;
import com.syridex.driver.activity.main.MainActivity;
import com.syridex.driver.activity.main.fragment.NoOrderFragment;
import com.syridex.driver.activity.main.fragment.OrdersFinishFragment;
import com.syridex.driver.activity.personal.DirOrderAmountDetailActivity;
import com.syridex.driver.adapter.RouteDetailsAdapter;
import com.syridex.driver.tools.OrdersTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DirectorOrderTest extends AppTestCase {

    /**
     * The test sets this before any helper runs, and every helper reads through it.
     */
    private MainActivity main;

    /**
     * Looks up the fragment without idling the main looper first, unlike RideTest.shown.
     */
    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout);
    }

    /**
     * The return type is inferred from the caller, so a wrong type shows up as a
     * ClassCastException where the value is used.
     */
    private <T extends View> T inShown(int id) {
        return shown().getView().findViewById(id);
    }

    /**
     * Searches the whole activity, so ids outside the fragment, such as tvTitle and btClick, are
     * found.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Takes a string resource id and waits until btClick's label equals that string.
     */
    private void awaitButton(int text) {
        await("the main button to read " + main.getString(text), () -> text(R.id.btClick).equals(main.getString(text)));
    }

    /** Types an amount into MyDialog's amount entry (MainActivity.setOtherAmount) and confirms it. */
    private void otherAmount(String amount) {
        click(inShown(R.id.btOtherAmount));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editDialogAmount)).setText(amount);
        click(dialog.findViewById(R.id.btDialogOk));
    }

    /** The platform's reminder (push 14) opens the day's card. */
    private void dayCard(int orderId) {
        server.remind(orderId);
        awaitButton(R.string.OnTheTrain);
    }

    /** Starts and ends the day's service: the day's fare screen. */
    private void serve() {
        // The first click starts the day, and the button becomes EndServiceToday. The second ends
        // the day on DirectorFinishFragment, with the button reading SendOrder.
        click(main.findViewById(R.id.btClick));
        awaitButton(R.string.EndServiceToday);
        click(main.findViewById(R.id.btClick));
        awaitButton(R.string.SendOrder);
        assertTrue(shown() instanceof DirectorFinishFragment);
    }

    @Test
    @Config(qualifiers = "xhdpi")   // the summary's smaller text is given in pixels of this density
    public void aTwoDayGuideOrderRunsFromTheOfferToTheFeeDetail() {
        grantAll();
        logIn("3331234567");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the socket", () -> server.isConnected(1));
        // The on-duty click is confirmed by the button's clickOnTheCar label before any order is
        // placed.
        click(main.findViewById(R.id.btClick));
        awaitButton(R.string.clickOnTheCar);

        // Epoch seconds one hour ahead, shared by every offer in this test.
        long inAnHour = System.currentTimeMillis() / 1000 + 3600;
        server.placeDirectorOrder(3, 1, 4, inAnHour);
        await("the first offer", () -> shown() instanceof DirectorGrabOrdersFragment);
        // A second offer queues behind the first (which is shown again); the second's cancel leaves the first.
        Fragment first = shown();
        int second = server.placeDirectorOrder(9, 1, 1, inAnHour);
        // Each offer gets a new fragment instance, so the wait compares identity and also checks
        // that the view is created.
        await("the second offer", () -> shown() != first && shown().getView() != null);
        Fragment again = shown();
        server.cancelOrder(second);
        await("the cancel", () -> shown() != again && shown().getView() != null);
        // The expected count is built with OrdersTools.getServiceQty from the first offer's
        // values, so it shows the first offer came back.
        assertEquals("(1" + main.getString(R.string.people) + "/" + OrdersTools.getServiceQty(main, 4, 1) + ")",
                ((TextView) inShown(R.id.tvDayCount)).getText().toString());
        // Closing the offer rejects it and returns to the idle screen.
        click(inShown(R.id.ibtClose));
        await("the offer rejected", () -> shown() instanceof NoOrderFragment);

        int id = server.placeDirectorOrder(8, 2, 2, inAnHour);
        await("the offer", () -> shown() instanceof DirectorGrabOrdersFragment);
        // This offer asks for a child seat, so the safety-seat row shows. 360.00 is two days at
        // the 180.00 day fare seen later.
        assertEquals(View.VISIBLE, inShown(R.id.linearLayoutSafetySeats).getVisibility());
        assertEquals("A child seat, please", ((TextView) inShown(R.id.tvRemark)).getText().toString());
        assertEquals("(1" + main.getString(R.string.people) + "/2" + main.getString(R.string.day) + ")",
                ((TextView) inShown(R.id.tvDayCount)).getText().toString());
        assertEquals("360.00", ((TextView) inShown(R.id.tvTip)).getText().toString());
        RecyclerView stops = inShown(R.id.recyclerView);
        assertEquals(3, stops.getAdapter().getItemCount());
        // A holder that showed "view all" and is bound again to a stop does not open the route.
        RecyclerView.ViewHolder recycled = stops.getAdapter().createViewHolder(stops, 0);
        stops.getAdapter().bindViewHolder(recycled, 2);
        stops.getAdapter().bindViewHolder(recycled, 0);
        click(recycled.itemView.findViewById(R.id.relativeLayoutItem));
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main.findViewById(R.id.btClick));
        await("the grab", () -> text(R.id.tvTitle).equals(main.getString(R.string.successfulSingleGrab)));

        // Day 1: the passenger is called, the route opened at "view all", a stop handed to navigation.
        dayCard(id);
        click(inShown(R.id.ibtPhone));
        // The phone tap asks for confirmation first. OK in the latest dialog leads to the tel
        // intent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btDialogOk));
        assertEquals("tel:+393339876543", awaitStarted(main).getData().toString());
        stops = inShown(R.id.recyclerView);
        // Measuring and laying out the list by hand gives it child views to click. The last child
        // is tapped.
        stops.measure(0, 0);
        stops.layout(0, 0, 1000, 1000);
        click(stops.getChildAt(stops.getChildCount() - 1));
        Intent route = awaitStarted(main);
        // The route screen is built from the started intent, so it receives whatever that intent
        // carries.
        RouteDetailsActivity details = Robolectric.buildActivity(RouteDetailsActivity.class, route).setup().get();
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        // The route screen's rows load asynchronously, four in all, one more than the offer
        // listed.
        await("the stops", () -> rows.getAdapter().getItemCount() == 4);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // The item listener hears the tap once, not each bind of the selected row.
        int[] taps = new int[1];
        ((RouteDetailsAdapter) rows.getAdapter()).setOnItemListenerListener(() -> taps[0]++);
        click(rows.getChildAt(1).findViewById(R.id.relativeLayoutClick));
        // A relayout and a fresh bind of row 1 follow the tap. The count must still be 1 after
        // both.
        rows.layout(0, 0, 1000, 2000);
        rows.getAdapter().bindViewHolder(rows.getAdapter().createViewHolder(rows, 0), 1);
        assertEquals(1, taps[0]);
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "Maps");
        IntentFilter navigation = new IntentFilter(Intent.ACTION_VIEW);
        navigation.addCategory(Intent.CATEGORY_DEFAULT);
        navigation.addDataScheme("google.navigation");
        // Registers Maps for google.navigation intents on the route screen's package manager.
        shadowOf(details.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(details.getPackageManager()).addIntentFilterForActivity(maps, navigation);
        await("the check of Google", () -> MyApplication.isGoogle);
        click(rows.getChildAt(1).findViewById(R.id.ibtGuide));
        // Navigation targets row 1's stop coordinates.
        assertEquals("google.navigation:q=41.9009,12.4833&mode=d", shadowOf(details).getNextStartedActivity().getData().toString());

        serve();
        // 180.00 is the day's fare before any extra amount.
        assertEquals("180.00", ((TextView) inShown(R.id.tvOrderAmount)).getText().toString());
        // A zero typed as the extra amount counts as none: the day closes at once.
        otherAmount("0");
        assertEquals(main.getString(R.string.otherAmount), ((TextView) inShown(R.id.btOtherAmount)).getText().toString());
        click(main.findViewById(R.id.btClick));
        awaitButton(R.string.again_listen_order);
        // The day's summary shows TodayServiceFinish and a sub-day line. Under the xhdpi qualifier
        // that line's size in pixels equals the sp_8 dimension.
        assertEquals(main.getString(R.string.TodayServiceFinish), ((TextView) inShown(R.id.tvServiceDay)).getText().toString());
        assertEquals(main.getResources().getDimension(R.dimen.sp_8), ((TextView) inShown(R.id.tv_sub_day)).getTextSize(), 0.01f);
        // Closing day 1 leaves the order at server status 10.
        assertEquals(10, server.orderStatus(id));
        // Returns to the idle state, so day 2's reminder can open the card.
        click(main.findViewById(R.id.btClick));

        // Day 2: an extra amount, the bill, cash received, the order's summary and its fee detail.
        dayCard(id);
        // Day 2's card names the day by number: TheFirst, then 2, then DayService.
        assertEquals(main.getString(R.string.TheFirst) + 2 + main.getString(R.string.DayService),
                ((TextView) inShown(R.id.tvDate)).getText().toString());
        serve();
        otherAmount("20");
        // The extra 20 is added to the day fare: 180.00 + 20 = 200.00.
        assertEquals("200.00", ((TextView) inShown(R.id.tvOrderAmount)).getText().toString());
        click(main.findViewById(R.id.btClick));
        await("the bill", () -> text(R.id.tvTitle).equals(main.getString(R.string.waitForPayment)));
        // Sending day 2's bill gives status 13 and the waiting-for-payment title.
        assertEquals(13, server.orderStatus(id));
        click(main.findViewById(R.id.btCashReceived));
        await("the summary", () -> shown() instanceof OrdersFinishFragment);
        // The cash total covers both days: 180.00 + 200.00 = 380.00.
        assertEquals(main.getString(R.string.cash) + "380.00", ((TextView) inShown(R.id.tvAccountAmount)).getText().toString());
        click(inShown(R.id.tvSeeAmount));
        Intent fees = awaitStarted(main);
        // The fee-detail intent carries the order's id under order_id.
        assertEquals(id, fees.getIntExtra("order_id", 0));
        DirOrderAmountDetailActivity detail = Robolectric.buildActivity(DirOrderAmountDetailActivity.class, fees).setup().get();
        TextView total = detail.findViewById(R.id.tvTotal);
        // The detail fills in asynchronously, so its total is awaited before the list's two rows
        // are counted.
        await("the fee detail", () -> total.getText().toString().endsWith("380.00"));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
