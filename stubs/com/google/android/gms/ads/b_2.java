// Stand-in for the interstitial ad service's ad listener of a shrunk build.
package com.google.android.gms.ads;

public abstract class b_2 {
    public void c() {
    }
}
