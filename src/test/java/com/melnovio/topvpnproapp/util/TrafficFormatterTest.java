/*
 * Checks both formats at their edges: truncation around whole mebibytes, and the step from plain
 * bytes to a prefix at exactly 1000 or 1024.
 */
package com.melnovio.topvpnproapp.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TrafficFormatterTest {
    @Test
    public void wholeMegabytes() {
        assertEquals("0", TrafficFormatter.format(1048575));
        assertEquals("5", TrafficFormatter.format(5 * 1048576 + 1));
    }

    @Test
    public void unitsOf1000Or1024() {
        assertEquals("999 B", TrafficFormatter.format(999, true));
        assertEquals("1.0 kB", TrafficFormatter.format(1000, true));
        assertEquals("1.5 MB", TrafficFormatter.format(1500000, true));
        assertEquals("1000 B", TrafficFormatter.format(1000, false));
        assertEquals("1.0 KiB", TrafficFormatter.format(1024, false));
        // 3L << 29 is 1610612736; three divisions by 1024 give 1.5 and 'G'.
        assertEquals("1.5 GiB", TrafficFormatter.format(3L << 29, false));
    }
}
