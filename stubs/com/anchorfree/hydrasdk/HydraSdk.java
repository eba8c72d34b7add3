// Stand-in for the Hydra VPN SDK of a shrunk build, with its sign-in and backend: no tunnel, no network.
// Each answer is posted on the main looper. The public fields and report() let tests play the service.
package com.anchorfree.hydrasdk;

import android.os.Handler;
import android.os.Looper;

import com.anchorfree.hydrasdk.a.b;
import com.anchorfree.hydrasdk.a.c;
import com.anchorfree.hydrasdk.a.f;
import com.anchorfree.hydrasdk.a.i;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.r;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public final class HydraSdk {
    public static boolean signedIn = true;
    public static r state = r.IDLE;
    public static long used;
    public static long limit;
    public static HydraException failure;
    public static SessionConfig session;
    public static final Set<f> stateListeners = new LinkedHashSet<>();
    public static final Set<i> trafficListeners = new LinkedHashSet<>();

    private static void answer(Consumer<HydraException> onError, Runnable onResult) {
        // An injected failure answers only the next call and is then cleared, so a later call
        // succeeds unless the test sets it again. The real SDK takes its errors from its backend
        // and VPN service instead.
        HydraException e = failure;
        failure = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (e == null) {
                onResult.run();
            } else {
                onError.accept(e);
            }
        });
    }

    public static boolean a() {
        return signedIn;
    }

    public static void b(c callback) {
        signedIn = false;
        answer(callback::a, callback::a);
    }

    public static void b(b<List<Country>> callback) {
        answer(callback::a, () -> callback.a(new ArrayList<>()));
    }

    public static void c(b<r> callback) {
        answer(callback::a, () -> callback.a(state));
    }

    public static void a(SessionConfig config, b<ServerCredentials> callback) {
        answer(callback::a, () -> {
            session = config;
            report(r.CONNECTED);
            callback.a(new ServerCredentials());
        });
    }

    public static void a(String reason, c callback) {
        answer(callback::a, () -> {
            report(r.IDLE);
            callback.a();
        });
    }

    public static void a(b<RemainingTraffic> callback) {
        answer(callback::a, () -> callback.a(new RemainingTraffic(used, limit)));
    }

    public static void e(b<q> callback) {
        answer(callback::a, () -> callback.a(new q(session.country)));
    }

    public static void a(f listener) {
        stateListeners.add(listener);
    }

    public static void b(f listener) {
        stateListeners.remove(listener);
    }

    public static void b(i listener) {
        trafficListeners.add(listener);
    }

    public static void a(i listener) {
        trafficListeners.remove(listener);
    }

    public static void report(r vpnState) {
        state = vpnState;
        for (f listener : new ArrayList<>(stateListeners)) {
            listener.vpnStateChanged(vpnState);
        }
    }

    public static void report(HydraException e) {
        for (f listener : new ArrayList<>(stateListeners)) {
            listener.vpnError(e);
        }
    }

    public static void report(long uploaded, long downloaded) {
        for (i listener : new ArrayList<>(trafficListeners)) {
            listener.a(uploaded, downloaded);
        }
    }
}
