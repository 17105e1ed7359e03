/*
 * Drives driver 1 through one order at a time on MainActivity: going on duty, taking an offer,
 * pick-up, driving, the fare and payment. Each step is checked against fragments, texts, started
 * intents and the server's order status. The static helpers open, onDuty, take and ride chain in
 * that order and are shared with PushTest. shown and text idle the paused main looper before each
 * read, so posted fragment changes are applied first. Steps driven by polls are moved on with
 * idleFor. The current_location preference holds the fix from which the distance and remaining-way
 * figures come.
 */
package com.syridex.driver.activity.main;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syridex.driver.AppTestCase;
import com.syridex.driver.MyApplication;
import com.syridex.driver.R;
import com.syridex.driver.activity.main.fragment.DrivingFragment;
import com.syridex.driver.activity.main.fragment.GrabOrdersFragment;
import com.syridex.driver.activity.main.fragment.NoOrderFragment;
import com.syridex.driver.activity.main.fragment.OrdersFinishFragment;
import com.syridex.driver.activity.main.fragment.PaymentFragment;
import com.syridex.driver.activity.main.fragment.PickPassengersFragment;
import com.syridex.driver.activity.personal.AmountDetailActivity;
import com.syridex.driver.tools.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick-up, drive and fare, on the main screen against the stand-in server. */
public class RideTest extends AppTestCase {

    /** Driver 1's last fix from the location service: 1 km north of the sample pick-up. */
    static final String FIX = "41.8992,12.4922";

    /** The main screen of driver 1 after logging in, once its current order is known (none). */
    static MainActivity open() {
        // Grants every permission and logs in with driver 1's number before the activity is built,
        // so MainActivity starts with a session.
        grantAll();
        logIn("3331234567");
        // setup takes the activity through create, start, resume and visible before the wait for
        // the idle screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the idle screen", () -> shown(main) instanceof NoOrderFragment && !main.mLoadingDialog.isShowing());
        return main;
    }

    /** Goes on duty with the main button; the offers come over the socket. */
    static void onDuty(MainActivity main) {
        click(main.btClick);
        // Waits until is_work is saved as 1 and driver 1's socket is connected, because offers
        // arrive only over the socket.
        await("on duty", () -> PrefUtils.getInt("is_work") == 1 && server.isConnected(1));
    }

    /** A passenger orders a ride of the sample route (the data file fills what the form leaves out); the main button takes it. */
    static int take(MainActivity main, Map<String, String> form) {
        // The server returns the new order's id, which callers use to query its status.
        int id = server.placeOrder(form);
        await("the offer", () -> shown(main) instanceof GrabOrdersFragment);
        click(main.btClick);
        // Waits until the server's status leaves 1, the loading dialog closes and the pick-up
        // fragment shows. The caller then starts with the grab fully applied.
        await("the order taken", () -> server.orderStatus(id) != 1 && !main.mLoadingDialog.isShowing()
                && shown(main) instanceof PickPassengersFragment);
        return id;
    }

    static int take(MainActivity main, int carType) {
        // Sends order_type 1 with the given car type. For example, car type 4 sends {order_type=1,
        // car_type=4}, and the server's data file fills the rest.
        return take(main, Map.of("order_type", "1", "car_type", "" + carType));
    }

    /** Passenger on board, the first fare poll 5 s later, arrived: the fare screen. */
    static void ride(MainActivity main) {
        // The first click boards the passenger. The click after the fare appears marks arrival.
        click(main.btClick);
        await("the driving screen", () -> shown(main) instanceof DrivingFragment);
        // The fare poll is due 5 s after boarding on the paused looper, so the clock is moved on
        // instead of waited for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await("the fare", () -> !text(main, R.id.tvCurrentBilling).isEmpty());
        click(main.btClick);
        await("the fare screen", () -> shown(main) instanceof PaymentFragment);
    }

    static Fragment shown(MainActivity main) {
        // Runs everything queued on the paused main looper first, so pending fragment transactions
        // are applied before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout);
    }

    static String text(MainActivity main, int id) {
        View view = shown(main).getView();
        // Returns an empty string while the shown fragment has no view yet, so await conditions
        // can compare text before the screen exists.
        return view == null ? "" : ((TextView) view.findViewById(id)).getText().toString();
    }

    static String title(MainActivity main) {
        // tvTitle belongs to the activity, not the fragment, so it is looked up on main.
        return ((TextView) main.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** Types into the latest MyDialog and taps its OK button. */
    static void enter(String amount) {
        // getLatestDialog is whichever dialog was shown last, so this must follow the click that
        // opened the amount entry.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editDialogAmount)).setText(amount);
        click(dialog.findViewById(R.id.btDialogOk));
    }

    /** The TimeThread polls every 10 s of real time. */
    static void awaitPoll(String what, BooleanSupplier condition) {
        // If the first await times out with an AssertionError it is tried once more. This gives
        // the condition two await periods to reach the next poll.
        try {
            await(what, condition);
        } catch (AssertionError e) {
            await(what, condition);
        }
    }

    @Test
    public void pickUpShowsTheWayToThePassengerCancelsForANoShowAndTakesThemOnBoard() throws Exception {
        MainActivity main = open();
        onDuty(main);
        // The first order taken is later cancelled as a no-show.
        int missed = take(main, 1);
        assertEquals("Giulia", text(main, R.id.tvNickname));
        assertEquals("Colosseum", text(main, R.id.tvStart));
        assertEquals("Termini Station", text(main, R.id.tvEnd));
        assertEquals(main.getString(R.string.pickUp) + " Giulia", title(main));
        assertEquals(main.getString(R.string.OnTheTrain), main.btClick.getText().toString());
        // No fix yet: no distance is asked. With one, the poll 5 s after the order came gives it.
        assertEquals("", text(main, R.id.tvFromYou));
        // FIX is 0.009° of latitude north of the pick-up at 41.8902,12.4922, which is about 1.00
        // km, the expected tvFromYou.
        PrefUtils.setString("current_location", FIX);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await("the distance to the passenger", () -> "1.00".equals(text(main, R.id.tvFromYou)));

        // isGoogle is set asynchronously, so it is awaited before the Google route is checked.
        await("the Google probe", () -> MyApplication.isGoogle);
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "Maps");
        // Registers a Maps activity for VIEW intents with the google.navigation scheme, so the
        // package manager resolves the intent the guide button starts.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter navigation = new IntentFilter(Intent.ACTION_VIEW);
        navigation.addCategory(Intent.CATEGORY_DEFAULT);
        navigation.addDataScheme("google.navigation");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(maps, navigation);
        click(shown(main).getView().findViewById(R.id.ibtGuide));
        // The query carries the pick-up coordinates, not the destination.
        assertEquals("google.navigation:q=41.8902,12.4922&mode=d", shadowOf(main).getNextStartedActivity().getDataString());

        click(main.tvClosedCar);
        // During pick-up the popup opened by tvClosedCar holds a single item, cancelOrder.
        ListView menu = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals(1, menu.getCount());
        assertEquals(main.getString(R.string.cancelOrder), menu.getItemAtPosition(0));
        // performItemClick with the row's view fires the list's item listener as a tap would.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        await("the cancel", () -> shown(main) instanceof NoOrderFragment && !main.mLoadingDialog.isShowing());
        assertEquals("The order was cancelled: the passenger did not come", ShadowToast.getTextOfLatestToast());
        // The no-show cancel leaves the order at server status 0.
        assertEquals(0, server.orderStatus(missed));

        int boarded = take(main, 1);
        // One click boards the second order, and the server records status 3.
        click(main.btClick);
        await("the driving screen", () -> shown(main) instanceof DrivingFragment);
        assertEquals(3, server.orderStatus(boarded));
        click(main.btClick);   // arrived: this screen's TimeThread stops polling the fare, which it would go on doing after the test
        await("the fare screen", () -> shown(main) instanceof PaymentFragment);
    }

    @Test
    public void drivingPollsTheFareAndTheWayLeftHandsOverToTheMapAppAndArrives() {
        // The first request under /google/ fails before the activity exists, so the probe run at
        // start sees the failure.
        server.failNext("/google/", 1);
        MainActivity main = open();
        PrefUtils.setString("current_location", FIX);
        onDuty(main);
        int id = take(main, 1);
        // Lets the poll due 5 s after the order came run on the pick-up screen before boarding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(main.btClick);
        await("the driving screen", () -> shown(main) instanceof DrivingFragment);
        assertEquals(main.getString(R.string.driving), title(main));
        assertEquals(main.getString(R.string.Arrived), main.btClick.getText().toString());
        assertEquals("Termini Station", text(main, R.id.tvEnd));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // From FIX to the destination 41.901,12.5018 is 0.0018° north (0.20 km) and 0.0096° east
        // (0.80 km at this latitude). Together that is about 0.82 km.
        await("the fare", () -> "€6.00".equals(text(main, R.id.tvCurrentBilling)) && "0.82".equals(text(main, R.id.tvRemaining)));
        // The moved fix is 0.0060° of longitude, about 0.50 km, west of the destination. The next
        // poll can be up to 10 s away, hence awaitPoll.
        PrefUtils.setString("current_location", "41.901,12.4958");
        awaitPoll("the next poll", () -> "0.50".equals(text(main, R.id.tvRemaining)));

        // The Google probe failed: Amap navigates, once installed.
        assertFalse(MyApplication.isGoogle);
        click(shown(main).getView().findViewById(R.id.ibtGuide));
        // With no Google and no Amap installed, the guide button only shows the please_install_map
        // toast.
        assertEquals(main.getString(R.string.please_install_map), ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing a package with this name is enough for the next tap to target it.
        shadowOf(app().getPackageManager()).installPackage(amap);
        click(shown(main).getView().findViewById(R.id.ibtGuide));
        Intent navigation = shadowOf(main).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navigation.getPackage());
        // The Amap URI carries the destination's latitude and longitude.
        assertEquals("androidamap://navi?sourceApplication=com.example.driverapp&lat=41.901&lon=12.5018&dev=0&style=2", navigation.getDataString());

        click(main.btClick);
        await("the fare screen", () -> shown(main) instanceof PaymentFragment);
        // Arriving leaves the order at server status 4 on the fare screen.
        assertEquals(4, server.orderStatus(id));
    }

    @Test
    public void fareTakesTheTaximeterPriceSendsTheBillAndEndsWithCashAndItsDetail() {
        MainActivity main = open();
        PrefUtils.setString("current_location", FIX);
        onDuty(main);
        // Car type 7 with a tip of 2: the taximeter price €10.00 plus the tip shows as €12.00.
        int id = take(main, Map.of("order_type", "1", "car_type", "7", "tip_fee", "2"));
        ride(main);
        assertEquals(main.getString(R.string.confirmOrder), title(main));
        assertEquals("€12.00", text(main, R.id.tvOrderAmount));
        assertEquals("€10.00", text(main, R.id.tvTablePricing));
        click(shown(main).getView().findViewById(R.id.btOtherAmount));
        // An empty amount is refused with a toast, and the dialog stays open for another try.
        enter("");
        assertEquals(main.getString(R.string.PleaseEnterTheAmount), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // For this car type a typed 20 replaces the taximeter price, so the total becomes 20 + 2
        // tip = €22.00.
        enter("20");
        assertEquals("€22.00", text(main, R.id.tvOrderAmount));
        assertEquals("€20.00", text(main, R.id.tvTablePricing));

        click(main.btClick);
        // Sending the bill takes the server to status 5 and shows the waiting-for-payment screen.
        await("the bill sent", () -> server.orderStatus(id) == 5 && !main.mLoadingDialog.isShowing());
        assertEquals(main.getString(R.string.waitForPayment), title(main));
        assertEquals(main.getString(R.string.waitingForPassengersToPay), text(main, R.id.tvFail));
        // btCashReceived closes the order without any push from the passenger, ending at status 6.
        click(main.btCashReceived);
        await("the finished order", () -> shown(main) instanceof OrdersFinishFragment && !text(main, R.id.tvAccountAmount).isEmpty());
        assertEquals(6, server.orderStatus(id));
        assertEquals(main.getString(R.string.cash) + "€22.00", text(main, R.id.tvAccountAmount));
        assertEquals(main.getString(R.string.again_listen_order), main.btClick.getText().toString());

        // tvSeeAmount starts AmountDetailActivity. Building it from the recorded intent passes on
        // whatever the intent carries.
        click(shown(main).getView().findViewById(R.id.tvSeeAmount));
        Intent next = shadowOf(main).getNextStartedActivity();
        AmountDetailActivity detail = Robolectric.buildActivity(AmountDetailActivity.class, next).setup().get();
        assertEquals(main.getString(R.string.together) + "€22.00", ((TextView) detail.findViewById(R.id.tvTotal)).getText().toString());
        assertEquals("€2.00", ((TextView) detail.findViewById(R.id.tvTip)).getText().toString());
        assertEquals(main.getString(R.string.incomes) + "€17.60", ((TextView) detail.findViewById(R.id.tvIncome)).getText().toString());
    }

    @Test
    public void meteredCarsAddTheExtraAmountAndTaximeterCarsSendTheirShownTotal() {
        MainActivity main = open();
        PrefUtils.setString("current_location", FIX);
        onDuty(main);
        int metered = take(main, 4);
        ride(main);
        // The metered car's fare screen starts at €9.00.
        assertEquals("€9.00", text(main, R.id.tvOrderAmount));
        click(shown(main).getView().findViewById(R.id.btOtherAmount));
        // "0." counts as no extra amount: the button keeps its otherAmount label and the total
        // stays €9.00.
        enter("0.");
        assertEquals(main.getString(R.string.otherAmount), text(main, R.id.btOtherAmount));
        assertEquals("€9.00", text(main, R.id.tvOrderAmount));
        click(shown(main).getView().findViewById(R.id.btOtherAmount));
        // For a metered car the typed amount is added, giving 9.00 + 5 = €14.00. With car type 7,
        // by contrast, the typed amount replaced the price.
        enter("5");
        assertEquals("€14.00", text(main, R.id.tvOrderAmount));
        click(main.btClick);
        await("the bill sent", () -> server.orderStatus(metered) == 5 && !main.mLoadingDialog.isShowing());
        // payOnline settles the bill with no driver click. The summary then reads accountedFor
        // followed by the sent total.
        server.payOnline(metered);
        await("the finished order", () -> shown(main) instanceof OrdersFinishFragment && !text(main, R.id.tvAccountAmount).isEmpty());
        assertEquals(main.getString(R.string.accountedFor) + "€14.00", text(main, R.id.tvAccountAmount));

        // On the summary the main button leads back to the idle screen, ready for the next offer.
        click(main.btClick);
        await("the idle screen", () -> shown(main) instanceof NoOrderFragment);
        int taxi = take(main, Map.of("order_type", "1", "car_type", "2", "tip_fee", "2"));
        ride(main);
        // The taxi's total is read off the screen instead of fixed, and the summary must show that
        // same text.
        String shown = text(main, R.id.tvOrderAmount);
        click(main.btClick);
        await("the bill sent", () -> server.orderStatus(taxi) == 5 && !main.mLoadingDialog.isShowing());
        server.payOnline(taxi);
        await("the finished order", () -> shown(main) instanceof OrdersFinishFragment && !text(main, R.id.tvAccountAmount).isEmpty());
        assertEquals(main.getString(R.string.accountedFor) + shown, text(main, R.id.tvAccountAmount));
    }
}
