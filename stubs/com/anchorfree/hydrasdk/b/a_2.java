// Stand-in for the Hydra VPN SDK of a shrunk build: its country code helper.
package com.anchorfree.hydrasdk.b;

public final class a_2 {
    public static String d(String country) {
        return country;
    }
}
