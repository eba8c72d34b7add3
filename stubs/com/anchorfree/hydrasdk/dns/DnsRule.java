// Stand-in for the Hydra VPN SDK of a shrunk build: a DNS rule of a session.
package com.anchorfree.hydrasdk.dns;

import java.util.List;

public class DnsRule {
    public final String action;
    public final List<String> domains;

    DnsRule(String action, List<String> domains) {
        this.action = action;
        this.domains = domains;
    }

    public static class Builder {
        private final String action;

        private Builder(String action) {
            this.action = action;
        }

        public static Builder bypass() {
            return new Builder("bypass");
        }

        public DnsRule fromDomains(List<String> domains) {
            return new DnsRule(action, domains);
        }
    }
}
