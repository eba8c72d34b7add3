// Stand-in for the Hydra VPN SDK of a shrunk build: the callback of a call.
package com.anchorfree.hydrasdk.a;

import com.anchorfree.hydrasdk.exceptions.HydraException;

public interface b<T> {
    void a(T result);

    void a(HydraException e);
}
