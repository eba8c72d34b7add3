// Stand-in for the Hydra VPN SDK of a shrunk build: a country of its server list.
package com.anchorfree.hydrasdk.api.data;

public class Country {
}
