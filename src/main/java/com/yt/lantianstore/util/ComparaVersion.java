package com.yt.lantianstore.util;

/**
 * Version name comparison for the update check.
 */
public class ComparaVersion {

    /**
     * Returns true when newVersion is higher than localVersion. The names are compared part by
     * part as numbers ("1.10.0" is higher than "1.9.2"); a missing part counts as 0, so "1.2" and
     * "1.2.0" are equal.
     */
    public static boolean comparaVersion(String localVersion, String newVersion) {
        if (localVersion == null || newVersion == null) {
            return false;
        }
        String[] local = localVersion.trim().split("\\.");
        String[] remote = newVersion.trim().split("\\.");
        int len = Math.max(local.length, remote.length);
        for (int i = 0; i < len; i++) {
            long l = i < local.length ? partValue(local[i]) : 0;
            long r = i < remote.length ? partValue(remote[i]) : 0;
            if (r != l) {
                return r > l;
            }
        }
        return false;
    }

    /**
     * Numeric value of the leading digits of one part, e.g. "3-beta" gives 3 and "" gives 0.
     */
    private static long partValue(String part) {
        long value = 0;
        for (int i = 0; i < part.length(); i++) {
            char c = part.charAt(i);
            if (c < '0' || c > '9') {
                break;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }
}
