/*
 * Drives ServiceKilledByAppStop with simulated network fixes and checks which positions and
 * polylines reach the test server. fix() feeds one fix, runs the main looper task by task to
 * collect every HTTP client the uploads created, and waits until each client has finished a
 * request. onDuty() taps the main button and builds the service from the start intent that tap
 * produced. The tests cover uploads on duty, batching while an order is in hand, a retry after a
 * failed batch, the service stopping itself off duty, a destroyed service sending nothing, and a
 * fix kept without a session and resent when connectivity returns.
 */
package com.syridex.driver.server;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;

import com.loopj.android.http.AsyncHttpClient;
import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;
import com.syridex.driver.activity.main.MainActivity;
import com.syridex.driver.activity.main.fragment.GrabOrdersFragment;
import com.syridex.driver.activity.main.fragment.NoOrderFragment;
import com.syridex.driver.activity.main.fragment.PickPassengersFragment;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.tools.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The location service uploads each fix, batches the points of an order in hand, and resends when the network is back. */
public class LocationTrackingTest extends AppTestCase {

    private ServiceController<ServiceKilledByAppStop> service;
    /**
     * A fake elapsed-realtime clock that each fix advances by 2 s, the fused location's minimum
     * interval. For example, a clock read as T at construction gives the first fix T+2e9 ns and
     * the second T+4e9 ns, so no fix arrives too soon.
     */
    private long elapsed = SystemClock.elapsedRealtimeNanos();

    @After
    public void stopService() {
        // Null when a test builds no service into this field, as
        // aFixAfterTheServiceIsDestroyedIsNotSent does with its own local controller.
        if (service != null) service.destroy();
    }

    /**
     * A network fix (the service's own network listener takes the first); the fused location takes one every 2 s at most.
     * Returns once the uploads that it started have all been answered, since they land in any order.
     */
    private void fix(double lat, double lng) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(elapsed += 2_000_000_000L);
        // The shadow delivers the fix to the listeners registered with the location manager for
        // this fix's provider.
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
        Set<AsyncHttpClient> sent = new HashSet<>();   // AsyncUtils gives each request a client of its own
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Tasks run one at a time because AsyncUtils.client is replaced by each new request.
        // Sampling it after every task catches each client, where a single idle() would leave only
        // the last.
        while (!main.isIdle()) {
            main.runOneTask();
            if (AsyncUtils.client != null) sent.add(AsyncUtils.client);
        }
        // Each upload runs on its own client's thread pool, so it counts as answered once that
        // pool's completed-task count rises above zero.
        for (AsyncHttpClient client : sent)
            await("the fix's uploads", () -> ((ThreadPoolExecutor) client.getThreadPool()).getCompletedTaskCount() > 0);
    }

    /**
     * Exact == comparison, so the uploaded coordinates must arrive unchanged; a NaN position,
     * which these tests read as nothing sent, never matches.
     */
    private static boolean at(double lat, double lng) {
        double[] p = server.driverPosition(1);
        return p[0] == lat && p[1] == lng;
    }

    /**
     * Runs pending main-looper work first so fragment transactions are committed before reading
     * which fragment fills main_frame_layout.
     */
    private static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout);
    }

    private static MainActivity mainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the idle screen", () -> shown(main) instanceof NoOrderFragment);
        return main;
    }

    /** Goes on duty on the main screen, and creates the location service that this started. */
    private void onDuty(MainActivity main) {
        click(main.findViewById(R.id.btClick));
        await("on duty", () -> PrefUtils.getInt("is_work") == 1);
        Intent started;
        // Skips other started services in order until the location service's intent is found; if
        // the queue empties first, started is null and the service is built without an intent.
        while ((started = shadowOf(app()).getNextStartedService()) != null
                && !started.getComponent().getClassName().equals(ServiceKilledByAppStop.class.getName())) ;
        // Only onCreate runs; no start command is delivered to the service.
        service = Robolectric.buildService(ServiceKilledByAppStop.class, started).create();
        // Runs whatever the service posted to the main looper while being created, before the
        // first fix arrives.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onDutyEachFixIsUploadedAndTheFixesOfAnOrderInHandGoInBatchesOfThirty() {
        grantAll();
        logIn("3331234567");
        MainActivity main = mainScreen();
        onDuty(main);

        fix(41.9028, 12.4964);
        await("the first fix", () -> at(41.9028, 12.4964));
        fix(41.9035, 12.4970);
        await("the second fix", () -> at(41.9035, 12.4970));
        // With no order in hand, fixes only move the position and no polyline is sent.
        assertTrue(server.polylines(1).isEmpty());

        int order = server.placeOrder(1, 1, 0);
        await("the offer", () -> shown(main) instanceof GrabOrdersFragment);
        // The offer screen must show first; the same main button then takes the order.
        click(main.findViewById(R.id.btClick));
        await("the order taken", () -> shown(main) instanceof PickPassengersFragment);
        // i/10000.0 gives 41.9001 for i=1 up to 41.903 for i=30, so the batch's first and last
        // points can be compared exactly.
        for (int i = 1; i <= 30; i++) fix(41.9 + i / 10000.0, 12.49);
        await("the batch", () -> server.polylines(1).size() == 1);
        List<double[]> batch = server.polylines(1).get(0);
        assertEquals(30, batch.size());
        assertArrayEquals(new double[]{41.9001, 12.49}, new double[]{batch.get(0)[0], batch.get(0)[1]}, 0);
        assertArrayEquals(new double[]{41.903, 12.49}, new double[]{batch.get(29)[0], batch.get(29)[1]}, 0);
        await("the last fix", () -> at(41.903, 12.49));
        assertEquals(2, server.orderStatus(order));

        // The next polyline upload fails once, so the batch built from fixes 31 to 60 has to be
        // sent a second time.
        server.failNext("/driver/polyline", 1);
        for (int i = 31; i <= 60; i++) fix(41.9 + i / 10000.0, 12.49);
        await("the failed batch sent again", () -> {
            // Each check advances the main looper by 1 s so a delayed retry can run; the wait
            // keeps advancing until the second batch is stored.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return server.polylines(1).size() == 2;
        });
        assertEquals(30, server.polylines(1).get(1).size());
    }

    @Test
    public void aFixWhileRestingStopsTheServiceAndGoingOnDutyStartsItAgain() {
        grantAll();
        logIn("3331234567");
        MainActivity main = mainScreen();
        service = Robolectric.buildService(ServiceKilledByAppStop.class).create();   // as the system restarts it
        shadowOf(Looper.getMainLooper()).idle();
        // The driver is off duty here, so this first fix makes the service stop itself.
        fix(41.9028, 12.4964);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();   // as the system does with a service that stopped itself

        onDuty(main);
        // Two fixes go to the new service and the wait is on the later one, since the first is
        // taken by the service's own network listener.
        fix(41.9035, 12.4970);
        fix(41.9040, 12.4975);
        await("a fix on duty", () -> at(41.9040, 12.4975));
    }

    /** The network listener, still waiting for its first fix, goes with the service. */
    @Test
    public void aFixAfterTheServiceIsDestroyedIsNotSent() {
        grantAll();
        logIn("3331234567");
        ServiceController<ServiceKilledByAppStop> stopped = Robolectric.buildService(ServiceKilledByAppStop.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        stopped.destroy();
        fix(45.4642, 9.19);
        // A NaN latitude is read as no position ever stored for driver 1.
        assertTrue(Double.isNaN(server.driverPosition(1)[0]));
    }

    @Test
    public void aFixWithoutASessionIsKeptAndSentWhenTheNetworkComesBack() {
        grantAll();
        service = Robolectric.buildService(ServiceKilledByAppStop.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        fix(45.4642, 9.19);   // no one logged in: nothing is sent

        logIn("3331234567");
        mainScreen();
        // Logging in and opening the main screen does not by itself send the kept fix.
        assertTrue(Double.isNaN(server.driverPosition(1)[0]));
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // Clearing the active network and broadcasting CONNECTIVITY_ACTION makes the app see
        // itself offline, and the fix must still stay unsent.
        shadowOf(network).setActiveNetworkInfo(null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Double.isNaN(server.driverPosition(1)[0]));

        // Restoring the saved network info and broadcasting again is what leads to the resend.
        shadowOf(network).setActiveNetworkInfo(online);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await("the resent fix", () -> at(45.4642, 9.19));
    }
}
