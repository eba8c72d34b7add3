// Stand-in for the interstitial ad service's ad request of a shrunk build.
package com.google.android.gms.ads;

public class d_2 {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
