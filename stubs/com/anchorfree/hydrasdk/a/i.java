// Stand-in for the Hydra VPN SDK of a shrunk build: the traffic listener.
package com.anchorfree.hydrasdk.a;

public interface i {
    void a(long uploaded, long downloaded);
}
