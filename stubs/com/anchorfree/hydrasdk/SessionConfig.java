// Stand-in for the Hydra VPN SDK of a shrunk build: the settings of a session.
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.dns.DnsRule;

import java.util.ArrayList;
import java.util.List;

public class SessionConfig {
    public final String reason;
    public final String country;
    public final List<DnsRule> dnsRules;

    SessionConfig(String reason, String country, List<DnsRule> dnsRules) {
        this.reason = reason;
        this.country = country;
        this.dnsRules = dnsRules;
    }

    public static class a_2 {
        private String reason;
        private String country;
        private final List<DnsRule> dnsRules = new ArrayList<>();

        public a_2 b(String reason) {
            this.reason = reason;
            return this;
        }

        public a_2 c(String country) {
            this.country = country;
            return this;
        }

        public a_2 a(DnsRule rule) {
            dnsRules.add(rule);
            return this;
        }

        public SessionConfig b() {
            return new SessionConfig(reason, country, dnsRules);
        }
    }
}
