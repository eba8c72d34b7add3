// Stand-in for the Hydra VPN SDK of a shrunk build: the completion callback of a call.
package com.anchorfree.hydrasdk.a;

import com.anchorfree.hydrasdk.exceptions.HydraException;

public interface c {
    c f = new c() {
        @Override
        public void a() {
        }

        @Override
        public void a(HydraException e) {
        }
    };

    void a();

    void a(HydraException e);
}
