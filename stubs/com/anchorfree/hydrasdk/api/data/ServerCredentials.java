// Stand-in for the Hydra VPN SDK of a shrunk build: the credentials of a started session.
package com.anchorfree.hydrasdk.api.data;

public class ServerCredentials {
}
