// Stand-in for the Hydra VPN SDK of a shrunk build: the VPN states.
package com.anchorfree.hydrasdk.vpnservice;

public enum r {
    IDLE, CONNECTING_CREDENTIALS, CONNECTING_PERMISSIONS, CONNECTING_VPN, CONNECTED, PAUSED
}
