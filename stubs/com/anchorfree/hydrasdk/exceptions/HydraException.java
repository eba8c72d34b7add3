// Stand-in for the Hydra VPN SDK of a shrunk build: its base exception.
package com.anchorfree.hydrasdk.exceptions;

public class HydraException extends Exception {
    public HydraException(String message) {
        super(message);
    }
}
