// Stand-in for the Hydra VPN SDK of a shrunk build: the VPN state listener.
package com.anchorfree.hydrasdk.a;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.r;

public interface f {
    void vpnStateChanged(r vpnState);

    void vpnError(HydraException e);
}
