/*
 * Runs the main VPN screen: it fills a country spinner, handles the connect, login and server
 * buttons, and copies connection state, current server, traffic and login status into its views
 * through HydraSdk callbacks. Most actions end in updateUi(), which takes the r value that
 * HydraSdk.c delivers and rewrites button text, labels and the on/off image. While connected, a
 * single self-rescheduling Runnable on a main-looper Handler polls the state and the remaining
 * traffic; startUpdates() and stopUpdates() start and cancel it. selectedCountryCode is the one
 * piece of shared state that country selection writes and connect() reads, and mInterstitialAd is
 * shared between country selection and the CONNECTED branch of updateUi().
 */
package com.melnovio.topvpnproapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.d;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.a.b;
import com.anchorfree.hydrasdk.a.c;
import com.anchorfree.hydrasdk.a.f;
import com.anchorfree.hydrasdk.a.i;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.dns.DnsRule;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.exceptions.NetworkRelatedException;
import com.anchorfree.hydrasdk.exceptions.VPNException;
import com.anchorfree.hydrasdk.q;
import com.anchorfree.hydrasdk.vpnservice.r;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.h;
import com.melnovio.topvpnproapp.R;
import com.melnovio.topvpnproapp.dialog.CountryAdapter;
import com.melnovio.topvpnproapp.dialog.LoginDialog;
import com.melnovio.topvpnproapp.util.TrafficFormatter;

import java.util.LinkedList;
import java.util.List;

public class UIActivity extends d implements f, i, LoginDialog.LoginListener {
    protected static final String TAG = UIActivity.class.getSimpleName();
    @BindView
    Spinner countrySpinner;
    @BindView
    TextView loginBtnTextView;
    @BindView
    TextView loginStateTextView;
    @BindView
    ProgressBar loginProgressBar;
    @BindView
    TextView connectBtnTextView;
    @BindView
    TextView connectionStateTextView;
    @BindView
    ProgressBar connectionProgressBar;
    @BindView
    TextView trafficStats;
    @BindView
    ImageView mImageOnOff;
    @BindView
    TextView trafficLimitTextView;
    @BindView
    TextView currentServerBtn;
    @BindView
    TextView selectedServerTextView;
    /**
     * Created in a(LayoutInflater, ...); whenever its b_2 callback c() runs, a fresh d_2 request
     * is passed to the same object, and b() is only ever called after a() returns true.
     */
    private h mInterstitialAd;
    /**
     * Set when updateUi() sees CONNECTED and calls mInterstitialAd.b(), cleared in the IDLE
     * branch, so that call happens at most once between an IDLE and the next CONNECTED.
     */
    private boolean connectedAdShown;
    /**
     * Read by connect() for the session config; it starts as the same empty code that spinner
     * position 0 ("Auto Select") maps to, and logout() resets it to that code.
     */
    private String selectedCountryCode = "";
    /**
     * Bound to the main looper, so trafficUpdater runs on the main thread whichever thread calls
     * startUpdates().
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * countryNames, countryCodes and countryFlags are parallel arrays; spinner position i indexes
     * countryCodes and countryNames directly, so all three must keep the same length (28 now) and
     * order.
     */
    String[] countryNames;
    String[] countryCodes;
    int[] countryFlags;

    private void loadCountries() {
        // The spinner only gets an adapter and listener once the List<Country> result arrives; the
        // error branch does nothing, so on failure the spinner stays empty.
        HydraSdk.b(new b<List<Country>>() {
            @Override
            public void a(HydraException e) {
            }
            @Override
            public void a(List<Country> result) {
                CountryAdapter adapter = new CountryAdapter(p(), countryFlags, countryNames, result);
                countrySpinner.setAdapter(adapter);
                countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // The ad is shown only if mInterstitialAd.a() is true, and the code for
                        // position i is stored before the state check below.
                        if (mInterstitialAd.a()){
                            mInterstitialAd.b();
                        }
                            updateUi();
                            selectedCountryCode = countryCodes[i];
                        HydraSdk.c(new b<r>() {
                            @Override
                            public void a(HydraException e) {
                                }
                            @Override
                            public void a(r vpnState) {
                                // Only a CONNECTED state triggers a reconnect; in any other state
                                // the new code just waits for the next connect(). Both outcomes of
                                // HydraSdk.a("m_ui", ...), the call disconnect() also makes, store
                                // the code again and call connect(), so a failed stop still tries
                                // the new country. Example: picking "Japan" (position 5) while
                                // connected stores "jp", shows the toast and reconnects with "jp".
                                if (vpnState == r.CONNECTED) {
                                        showToast("Reconnecting VPN with " + countryNames[i]);
                                        HydraSdk.a("m_ui", new c() {
                                            @Override
                                            public void a() {
                                                selectedCountryCode = countryCodes[i];
                                                connect();
                                            }
                                            @Override
                                            public void a(HydraException e) {
                                                selectedCountryCode = countryCodes[i];
                                                connect();
                                            }
                                        });
                                }
                            }
                        });
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }
        });
    }

    @Override
    public void A() {
        super.A();
        // A() and B() form a pair: A() restarts polling only when checkConnected reports true, and
        // B() always cancels it.
        checkConnected(new b<Boolean>() {
            @Override
            public void a(HydraException e) {
            }

            @Override
            public void a(Boolean value) {
                if (value) {
                    startUpdates();
                }
            }
        });
    }

    @Override
    public void B() {
        super.B();
        stopUpdates();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the ad setup and loadCountries() run, because loadCountries() and
        // later callbacks write to the bound fields.
        View inflate = inflater.inflate(R.layout.activity_main, container, false);
        ButterKnife.a(this, inflate);
        d_2 adRequest = new d_2.a_2().a();
        mInterstitialAd = new h(p());
        // The unit id comes from the admob_interstitial_id string resource.
        mInterstitialAd.a(a(R.string.admob_interstitial_id));
        mInterstitialAd.a(adRequest);
        // Passing a new request from c() lets later a() checks turn true again without creating
        // another object.
        mInterstitialAd.a(new b_2() {
            @Override
            public void c() {
                mInterstitialAd.a(new d_2.a_2().a());
            }
        });
        loadCountries();
        return inflate;
    }

    protected void startUpdates() {
        // Removing any pending trafficUpdater first keeps a single polling chain; without it, each
        // call would add another chain posting every 10 seconds.
        stopUpdates();
        handler.post(trafficUpdater);
    }

    @Override
    public void a(long uploaded, long download) {
        updateUi();
        showTrafficStats(uploaded, download);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        countryNames = new String[]{"Auto Select", "Norway", "Germany", "Russia", "Hong Kong", "Japan",
            "Denmark", "Ukraine", "France", "Brazil", "Sweden", "Singapore","Great Britain","Indonesia",
            "Ireland","Canada","USA","India","Switzerland","Mexico","Italy","Spain","Argentina","Australia"
            ,"Czechia","Romania","Turkey","Netherlands"};
        // Index 0 pairs "Auto Select" with the empty code that is also the initial and post-logout
        // selection.
        countryCodes = new String[]{"", "no", "de", "ru", "hk", "jp", "dk", "ua", "fr", "br", "se", "sg", "gb","id",
            "ie", "ca", "us", "in", "ch", "mx","it","es","ar","au","cz","ro","tr","nl"};
        countryFlags = new int[]{R.drawable.autoselect, R.drawable.norway, R.drawable.germany, R.drawable.russia,
            R.drawable.hongkong, R.drawable.japan, R.drawable.denmark, R.drawable.ukraine, R.drawable.france,
            R.drawable.brazil, R.drawable.sweden, R.drawable.singapore,R.drawable.unitedkingdom,R.drawable.indonesia
    ,R.drawable.ireland,R.drawable.canada,R.drawable.unitedstates,R.drawable.india,R.drawable.switzerland,R.drawable.mexico,
    R.drawable.italy,R.drawable.spain,R.drawable.argentina,R.drawable.australia,R.drawable.czechia,R.drawable.romania
    ,R.drawable.turkey,R.drawable.netherlands
    };
    }

    /**
     * Reduces the r value to a boolean that is true only for r.CONNECTED; an error is passed on as
     * false, so a caller's error branch is never reached through this method.
     */
    protected void checkConnected(final b<Boolean> callback) {
        HydraSdk.c(new b<r>() {
            @Override
            public void a(HydraException e) {
                callback.a(false);
            }

            @Override
            public void a(r vpnState) {
                callback.a(r.CONNECTED == vpnState);
            }
        });
    }

    protected void showTraffic(RemainingTraffic t) {
        // When isUnlimited() is true no numbers are shown; otherwise used and limit are each
        // formatted and given an "Mb" suffix before filling the traffic_limit format string.
        if (t.isUnlimited()) {
            trafficLimitTextView.setText("UNLIMITED available");
        } else {
            String used = TrafficFormatter.format(t.getTrafficUsed()) + "Mb";
            String limit = TrafficFormatter.format(t.getTrafficLimit()) + "Mb";
            trafficLimitTextView.setText(s().getString(R.string.traffic_limit, used, limit));
        }
    }

    /**
     * Every throwable is logged, but only three exception types lead to a toast; any other type
     * returns before showToast. VPNException is matched on its numeric code and ApiHydraException
     * on its content string, each with a generic message for unlisted values.
     */
    public void showError(Throwable t) {
        Log.w(TAG, t);
        String message = "";
        if (t instanceof NetworkRelatedException) {
            message = "Check internet connection";
        } else if (t instanceof VPNException) {
            switch (((VPNException) t).getCode()) {
                case -7:
                    message = "User canceled to grant vpn permissions";
                    break;
                case -5:
                    message = "User revoked vpn permissions";
                    break;
                case 181:
                    message = "Connection with vpn service was lost";
                    break;
                case 191:
                    message = "Client traffic exceeded";
                    break;
                default:
                    message = "Error in VPN Service";
            }
        } else if (t instanceof ApiHydraException) {
            switch (((ApiHydraException) t).getContent()) {
                case "NOT_AUTHORIZED":
                    message = "User unauthorized";
                    break;
                case "TRAFFIC_EXCEED":
                    message = "Server unavailable";
                    break;
                default:
                    message = "Other error. Check RequestException constants";
            }
        } else {
            return;
        }
        showToast(message);
    }

    // Refreshes the UI state and remaining traffic every 10 seconds
    final Runnable trafficUpdater = new Runnable() {
        @Override
        public void run() {
            updateUi();
            refreshTraffic();
            // Re-posting at the end of run() is what keeps polling going; removeCallbacks in
            // stopUpdates() drops the pending post and so ends the chain.
            handler.postDelayed(trafficUpdater, 10000);
        }
    };

    protected void showLoginProgress() {
        // The progress bar and the login state text are always switched in opposite directions, so
        // only one of them is visible.
        loginProgressBar.setVisibility(View.VISIBLE);
        loginStateTextView.setVisibility(View.GONE);
    }

    protected void hideLoginProgress() {
        loginProgressBar.setVisibility(View.GONE);
        loginStateTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Empty hooks called around every connect and disconnect attempt and from updateUi() state
     * branches; being protected, they can be overridden to react to those moments.
     */
    protected void onConnectStart() {
    }

    protected void onConnectEnd() {
    }

    public boolean isLoggedIn() {
        return HydraSdk.a();
    }

    protected void logout() {
        // Progress is shown and hidden inside the same call, because nothing here waits on
        // HydraSdk.b(c.f); resetting the code makes the next connect() use the default selection
        // again.
        showLoginProgress();
        HydraSdk.b(c.f);
        selectedCountryCode = "";
        hideLoginProgress();
        updateUi();
    }

    protected void connect() {
        // When not logged in nothing is sent and the user only sees a toast.
        if (isLoggedIn()) {
            onConnectStart();
            // The bypass list is rebuilt on every call and handed to
            // DnsRule.Builder.bypass().fromDomains for this session.
            List<String> domainsToBypass = new LinkedList<>();
            domainsToBypass.add("*facebook.com");
            domainsToBypass.add("*wtfismyip.com");
            // The session is tagged "m_ui", the same string disconnect() and the reconnect in
            // loadCountries() pass, and carries selectedCountryCode as it stands at this moment.
            HydraSdk.a(
                    new SessionConfig.a_2()
                            .b("m_ui")
                            .c(selectedCountryCode)
                            .a(DnsRule.Builder.bypass().fromDomains(domainsToBypass))
                            .b(),
                    new b<ServerCredentials>() {
                        @Override
                        public void a(ServerCredentials data) {
                            onConnectEnd();
                            // Starting polling also redraws the views, first through stopUpdates()
                            // and then on each trafficUpdater run.
                            startUpdates();
                        }

                        @Override
                        public void a(HydraException e) {
                            onConnectEnd();
                            updateUi();
                            showError(e);
                        }
                    }
            );
        } else {
            showToast("Login please");
        }
    }

    protected void disconnect() {
        onConnectStart();
        // On success stopUpdates() both cancels polling and redraws the views; on failure polling
        // is left running as it was.
        HydraSdk.a("m_ui", new c() {
            @Override
            public void a() {
                onConnectEnd();
                stopUpdates();
            }

            @Override
            public void a(HydraException e) {
                onConnectEnd();
                updateUi();
                showError(e);
            }
        });
    }

    protected void requireLogin() {
        // Only informs the user; callers keep going, as onServerChooserClick shows.
        if (!isLoggedIn()) {
            showToast("Login please");
        }
    }

    protected void refreshTraffic() {
        // Errors redraw the state views through updateUi() before showError() picks a message.
        HydraSdk.a(new b<RemainingTraffic>() {
            @Override
            public void a(RemainingTraffic data) {
                showTraffic(data);
            }

            @Override
            public void a(HydraException e) {
                updateUi();
                showError(e);
            }
        });
    }

    protected void showTrafficStats(long uploaded, long download) {
        String up = TrafficFormatter.format(uploaded, false);
        String down = TrafficFormatter.format(download, false);
        trafficStats.setText(s().getString(R.string.traffic_stats, up, down));
    }

    protected void getCurrentServer(final b<String> callback) {
        // The label comes from one of three sources: when connected, HydraSdk.e's q result passed
        // through com.anchorfree.hydrasdk.b.a_2.d(data.a()); when that lookup fails, or when not
        // connected, the stored selectedCountryCode. Only a failure of the first state query
        // reaches the callback's error branch.
        HydraSdk.c(new b<r>() {
            @Override
            public void a(HydraException e) {
                callback.a(e);
            }

            @Override
            public void a(r vpnState) {
                if (r.CONNECTED == vpnState) {
                    HydraSdk.e(new b<q>() {
                        @Override
                        public void a(HydraException e) {
                            callback.a(selectedCountryCode);
                        }

                        @Override
                        public void a(q data) {
                            callback.a(com.anchorfree.hydrasdk.b.a_2.d(data.a()));
                        }
                    });
                } else {
                    callback.a(selectedCountryCode);
                }
            }
        });
    }

    protected void showToast(final String message) {
        Toast.makeText(p(), message, Toast.LENGTH_SHORT).show();
    }

    protected void stopUpdates() {
        // Besides cancelling polling, this redraws the views, so callers such as disconnect() need
        // no separate updateUi().
        handler.removeCallbacks(trafficUpdater);
        updateUi();
    }
    @OnClick
    public void onConnectBtnClick(View v) {
        // One button toggles: CONNECTED leads to disconnect(), and anything else, including a
        // failed state query that checkConnected turns into false, leads to connect().
        checkConnected(new b<Boolean>() {
            @Override
            public void a(HydraException e) {
            }
            @Override
            public void a(Boolean connected) {
                if (connected) {
                    disconnect();
                } else {
                    connect();
                }
            }
        });
    }
    @OnClick
    public void onLoginBtnClick(View v) {
        // The click only logs out; when logged out it does nothing here.
        if (isLoggedIn()) {
            logout();
        }
    }
    protected void updateUi() {
        // Views are refreshed in three parts: the state callback sets the button, label and image,
        // the login texts are set at once, and the server labels are set when getCurrentServer
        // answers.
        HydraSdk.c(new b<r>() {
            @Override
            public void a(HydraException e) {
            }
            @Override
            public void a(r vpnState) {
                trafficStats.setVisibility(View.GONE);
                trafficLimitTextView.setVisibility(View.GONE);
                switch (vpnState) {
                    case CONNECTED:{
                        connectBtnTextView.setEnabled(true);
                        connectBtnTextView.setText(R.string.disconnect);
                        connectionStateTextView.setText(R.string.connected);
                        mImageOnOff.setBackgroundResource(R.drawable.on);
                        // With the IDLE reset, this shows the ad once per connection even though
                        // updateUi() runs every 10 seconds while connected.
                        if (!connectedAdShown && mInterstitialAd.a()){
                            connectedAdShown = true;
                            mInterstitialAd.b();
                        }
                        onConnectEnd();
                        break;
                    }
                    case PAUSED:{
                        // PAUSED disables the button and leaves the on/off image as it was.
                        connectBtnTextView.setEnabled(false);
                        connectBtnTextView.setText(R.string.paused);
                        connectionStateTextView.setText(R.string.paused);
                        break;
                    }
                    // All three connecting states share one branch that disables the button until
                    // a later state enables it again.
                    case CONNECTING_CREDENTIALS:
                    case CONNECTING_PERMISSIONS:
                    case CONNECTING_VPN:{
                        connectBtnTextView.setText(R.string.connecting);
                        connectionStateTextView.setText(R.string.connecting);
                        mImageOnOff.setBackgroundResource(R.drawable.off);
                        connectBtnTextView.setEnabled(false);
                        onConnectStart();
                        break;
                    }
                    case IDLE: {
                        connectBtnTextView.setEnabled(true);
                        connectBtnTextView.setText(R.string.connect);
                        mImageOnOff.setBackgroundResource(R.drawable.off);
                        connectionStateTextView.setText(R.string.disconnected);
                        connectedAdShown = false;
                        onConnectEnd();
                        break;
                    }
                }
            }
        });
        loginBtnTextView.setText(isLoggedIn() ? R.string.log_out : R.string.log_in);
        loginStateTextView.setText(isLoggedIn() ? R.string.logged_in : R.string.logged_out);
        getCurrentServer(new b<String>() {
            @Override
            public void a(HydraException e) {
                currentServerBtn.setText(R.string.optimal_server);
                selectedServerTextView.setText("UNKNOWN");
            }

            @Override
            public void a(final String data) {
                // The labels are written inside runOnUiThread; a null answer falls back to
                // optimal_server and "UNKNOWN".
                p().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currentServerBtn.setText(data != null ? R.string.current_server : R.string.optimal_server);
                        selectedServerTextView.setText(data != null ? data : "UNKNOWN");
                    }
                });
            }
        });
    }
    @Override
    public void h() {
        super.h();
        // h() and i() use the same two HydraSdk methods with the listener roles swapped: h()
        // passes this as f to a and as i to b, and i() does the reverse.
        HydraSdk.a((f) this);
        HydraSdk.b((i) this);
    }
    @Override
    public void i() {
        super.i();
        HydraSdk.a((i) this);
        HydraSdk.b((f) this);
    }

    @Override
    public void j() {
        super.j();
    }
    @OnClick
    public void onServerChooserClick(View v) {
        requireLogin();
    }

    @Override
    public void vpnError(HydraException e) {
        updateUi();
        showError(e);
    }
    @Override
    public void vpnStateChanged(r vpnState) {
        updateUi();
    }
}
