// Stand-in for the interstitial ad service's ad of a shrunk build: shows nothing, and closes as soon as it is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    private boolean loaded;
    private b_2 listener;

    public h(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(d_2 request) {
        // Marks the ad loaded at once; the real interstitial loads asynchronously and reports
        // loaded only after its request succeeds.
        loaded = true;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
        if (listener != null) {
            listener.c();
        }
    }
}
