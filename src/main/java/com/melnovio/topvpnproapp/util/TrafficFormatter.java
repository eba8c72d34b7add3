/*
 * Turns byte counts into display text: whole mebibytes by truncating division, or a value scaled
 * to the largest fitting prefix.
 */
package com.melnovio.topvpnproapp.util;

public final class TrafficFormatter {
    /** Whole megabytes, without a unit. */
    public static String format(long bytes) {
        return String.valueOf(bytes / 1048576);
    }

    /** One decimal with its unit: kB, MB... in steps of 1000 when si, else KiB, MiB... of 1024. */
    public static String format(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        double value = bytes;
        int exp = 0;
        // Example: 1500000 with si divides twice to 1.5, exp 2, picking 'M' for "1.5 MB".
        while (value >= unit) {
            value /= unit;
            exp++;
        }
        return String.format("%.1f %s%sB", value, (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1), si ? "" : "i");
    }
}
