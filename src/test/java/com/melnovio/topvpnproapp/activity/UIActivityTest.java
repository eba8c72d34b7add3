/*
 * Drives the real UIActivity fragment inside MainActivity against HydraSdk, whose static fields
 * and report methods play the VPN service. SDK answers are posted to the main looper, so each
 * click, pick and report is followed by idle() before asserting. The screen is read back through
 * view ids, the resource the status image's background came from, and Robolectric's record of
 * toasts.
 */
package com.melnovio.topvpnproapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.exceptions.NetworkRelatedException;
import com.anchorfree.hydrasdk.exceptions.VPNException;
import com.anchorfree.hydrasdk.vpnservice.r;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.h;
import com.melnovio.topvpnproapp.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UIActivityTest {
    /**
     * One mebibyte, the divisor of TrafficFormatter.format(long), so 5 * MB reads back as 5Mb.
     */
    private static final long MB = 1048576;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // These fields are static: without this reset, a failure, session or listener left by an
        // earlier test would reach this one.
        HydraSdk.signedIn = true;
        HydraSdk.state = r.IDLE;
        HydraSdk.used = 0;
        HydraSdk.limit = 0;
        HydraSdk.failure = null;
        HydraSdk.session = null;
        HydraSdk.stateListeners.clear();
        HydraSdk.trafficListeners.clear();
        // setup() creates, starts and resumes the activity, so the fragment is attached before any
        // test step.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return view(id).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private void pick(int position) {
        ((Spinner) activity.findViewById(R.id.aUpload_spLanguage)).setSelection(position);
        idle();
    }

    /**
     * Robolectric records which drawable resource the background was inflated from, so tests
     * compare it with R.drawable.on and off.
     */
    private int image() {
        return shadowOf(activity.findViewById(R.id.main_ivImage).getBackground()).getCreatedFromResId();
    }

    private UIActivity screen() {
        return (UIActivity) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void opensSignedInAndIdle() {
        assertEquals("Connect", text(R.id.connect_btn));
        assertEquals("Disconnected", text(R.id.connection_state));
        assertEquals("Log out", text(R.id.login_btn));
        assertEquals("Logged in", text(R.id.login_state));
        assertEquals(R.drawable.off, image());
        Spinner spinner = activity.findViewById(R.id.aUpload_spLanguage);
        assertEquals(28, spinner.getCount());
        // Asks the adapter for a drop-down row, which passes through CountryAdapter.withFlag;
        // index 0 of getCompoundDrawables is the left drawable.
        TextView row = (TextView) spinner.getAdapter().getDropDownView(2, null, spinner);
        assertEquals("Germany", row.getText().toString());
        assertEquals(R.drawable.germany, shadowOf(row.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals("Netherlands", spinner.getItemAtPosition(27));
    }

    @Test
    public void connectButtonConnectsAndDisconnects() {
        click(R.id.connect_btn);
        assertEquals("m_ui", HydraSdk.session.reason);
        // Nothing was picked, so the session carries an empty country.
        assertEquals("", HydraSdk.session.country);
        assertEquals("bypass", HydraSdk.session.dnsRules.get(0).action);
        assertEquals(Arrays.asList("*facebook.com", "*wtfismyip.com"), HydraSdk.session.dnsRules.get(0).domains);
        assertEquals("Disconnect", text(R.id.connect_btn));
        assertEquals("Connected", text(R.id.connection_state));
        assertEquals(R.drawable.on, image());

        click(R.id.connect_btn);
        assertEquals(r.IDLE, HydraSdk.state);
        assertEquals("Connect", text(R.id.connect_btn));
        assertEquals("Disconnected", text(R.id.connection_state));
        assertEquals(R.drawable.off, image());

        // session is cleared so that assertNull proves the signed-out click started no session.
        HydraSdk.signedIn = false;
        HydraSdk.session = null;
        click(R.id.connect_btn);
        assertEquals("Login please", ShadowToast.getTextOfLatestToast());
        assertNull(HydraSdk.session);
    }

    /**
     * A pick while idle is only kept for the next connect; a pick while connected reconnects at
     * once with the new country.
     */
    @Test
    public void pickingCountryKeepsItOrReconnects() {
        pick(2);
        click(R.id.connect_btn);
        assertEquals("de", HydraSdk.session.country);

        pick(5);
        assertEquals("Reconnecting VPN with Japan", ShadowToast.getTextOfLatestToast());
        // Stopping and starting again each post answers; idle() in pick also runs tasks posted
        // while it drains, so the reconnect has finished here.
        assertEquals("jp", HydraSdk.session.country);
        assertEquals(r.CONNECTED, HydraSdk.state);
    }

    @Test
    public void reportedStatesSetButtonAndServerLabels() {
        pick(2);
        click(R.id.connect_btn);
        HydraSdk.report(r.PAUSED);
        idle();
        assertFalse(view(R.id.connect_btn).isEnabled());
        assertEquals("Paused", text(R.id.connect_btn));
        assertEquals("Paused", text(R.id.connection_state));
        for (r connecting : new r[]{r.CONNECTING_CREDENTIALS, r.CONNECTING_PERMISSIONS, r.CONNECTING_VPN}) {
            HydraSdk.report(connecting);
            idle();
            assertFalse(view(R.id.connect_btn).isEnabled());
            assertEquals("Connecting", text(R.id.connect_btn));
            assertEquals("Connecting", text(R.id.connection_state));
            assertEquals(R.drawable.off, image());
        }

        // Swaps the session without a new pick, so a shown fr can only come from the screen's
        // lookup of the current session.
        HydraSdk.session = new SessionConfig.a_2().c("fr").b();
        HydraSdk.report(r.CONNECTED);
        idle();
        assertTrue(view(R.id.connect_btn).isEnabled());
        assertEquals("Current server", text(R.id.optimal_server_btn));
        assertEquals("fr", text(R.id.selected_server));

        HydraSdk.report(r.CONNECTED);
        // failure is set after report but before idle(), so the session lookup the screen makes
        // while the looper drains gets the error, and the label falls back to the picked de.
        HydraSdk.failure = new HydraException("no session");
        idle();
        assertEquals("de", text(R.id.selected_server));

        HydraSdk.report(r.IDLE);
        idle();
        assertEquals("Connect", text(R.id.connect_btn));
        assertEquals("de", text(R.id.selected_server));
    }

    /**
     * Remaining traffic is fetched on connect and then every 10 seconds, only while resumed and
     * connected; resuming fetches at once, and after a disconnect nothing is fetched.
     */
    @Test
    public void remainingTrafficRefreshesEvery10sWhileConnected() {
        click(R.id.connect_btn);
        assertEquals("UNLIMITED available", text(R.id.traffic_limit));
        // Changed after connect, so only the 10-second refresh can show them.
        HydraSdk.used = 5 * MB;
        HydraSdk.limit = 100 * MB;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("5Mb of 100Mb used", text(R.id.traffic_limit));

        // While paused no refresh runs, so the label keeps 5Mb though used is now 6 * MB.
        controller.pause();
        HydraSdk.used = 6 * MB;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("5Mb of 100Mb used", text(R.id.traffic_limit));
        controller.resume();
        idle();
        assertEquals("6Mb of 100Mb used", text(R.id.traffic_limit));

        click(R.id.connect_btn);
        // After disconnecting, even a pause and resume starts no refresh, so 7 * MB never shows.
        controller.pause().resume();
        HydraSdk.used = 7 * MB;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("6Mb of 100Mb used", text(R.id.traffic_limit));
    }

    @Test
    public void reportedTrafficCountsAreFormatted() {
        // 2048 bytes is exactly 2.0 KiB; 1500000 / 1048576 is about 1.43, shown as 1.4 MiB, so
        // these counts use the binary form of TrafficFormatter.format.
        HydraSdk.report(2048, 1500000);
        idle();
        assertEquals("Up 2.0 KiB, down 1.4 MiB", text(R.id.traffic_stats));
    }

    /**
     * VPNException maps by code, ApiHydraException by content, NetworkRelatedException by class; a
     * plain HydraException shows no toast.
     */
    @Test
    public void errorsBecomeToasts() {
        Object[][] cases = {
                {new NetworkRelatedException("offline"), "Check internet connection"},
                {new VPNException(-7), "User canceled to grant vpn permissions"},
                {new VPNException(-5), "User revoked vpn permissions"},
                {new VPNException(181), "Connection with vpn service was lost"},
                {new VPNException(191), "Client traffic exceeded"},
                {new VPNException(1), "Error in VPN Service"},
                {new ApiHydraException("NOT_AUTHORIZED"), "User unauthorized"},
                {new ApiHydraException("TRAFFIC_EXCEED"), "Server unavailable"},
                {new ApiHydraException("OTHER"), "Other error. Check RequestException constants"},
        };
        for (Object[] c : cases) {
            HydraSdk.report((HydraException) c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        int shown = ShadowToast.shownToastCount();
        HydraSdk.report(new HydraException("other"));
        idle();
        assertEquals(shown, ShadowToast.shownToastCount());

        // failure makes the next SDK call answer with this error; connect() on the fragment then
        // toasts it and starts no session.
        HydraSdk.failure = new NetworkRelatedException("offline");
        ShadowToast.reset();
        screen().connect();
        idle();
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(HydraSdk.session);
    }

    @Test
    public void loginButtonLogsOut() {
        pick(2);
        click(R.id.optimal_server_btn);
        assertEquals(0, ShadowToast.shownToastCount());
        click(R.id.login_btn);
        assertFalse(HydraSdk.signedIn);
        assertEquals("Log in", text(R.id.login_btn));
        assertEquals("Logged out", text(R.id.login_state));
        assertEquals("", text(R.id.selected_server));

        click(R.id.login_btn);
        assertEquals("Log in", text(R.id.login_btn));
        click(R.id.optimal_server_btn);
        assertEquals("Login please", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialShowsOnPickAndOncePerConnection() throws Exception {
        // Reaches the private field by name, so renaming it in UIActivity breaks this test.
        Field field = UIActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        h ad = (h) field.get(screen());
        assertTrue(ad.a());
        int[] shown = {0};
        // Counts shows and forwards to the original ad, so a close listener the screen set on it
        // runs as when that ad closes.
        h watched = new h(activity) {
            @Override
            public void b() {
                shown[0]++;
                super.b();
                ad.b();
            }
        };
        watched.a(new d_2.a_2().a());
        field.set(screen(), watched);

        pick(2);
        assertEquals(1, shown[0]);
        // super.b() cleared loaded, so true here means the screen requested the ad again after
        // showing it.
        assertTrue(watched.a());
        click(R.id.connect_btn);
        assertEquals(2, shown[0]);
        // Ten seconds of polling and a traffic report within the same connection show no second
        // ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        HydraSdk.report(1, 1);
        idle();
        assertEquals(2, shown[0]);
        click(R.id.connect_btn);
        click(R.id.connect_btn);
        // Disconnecting and connecting again counts as a new connection, hence the third show.
        assertEquals(3, shown[0]);
    }
}
