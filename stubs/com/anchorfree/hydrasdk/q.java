// Stand-in for the Hydra VPN SDK of a shrunk build: the current session.
package com.anchorfree.hydrasdk;

public class q {
    private final String country;

    q(String country) {
        this.country = country;
    }

    public String a() {
        return country;
    }
}
