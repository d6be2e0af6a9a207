/*
 * Stand-in for the vivo ad SDK's report of the ads of another network, which cannot be had here:
 * it counts the shows (b) and clicks (a) of each slot and index.
 */
package com.vivo.mobilead.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class k0 {

    private static final Map<String, Integer> clicks = new ConcurrentHashMap<>();
    private static final Map<String, Integer> shows = new ConcurrentHashMap<>();

    public static void a(String slotId, int index) {
        clicks.merge(slotId + "#" + index, 1, Integer::sum);
    }

    public static void b(String slotId, int index) {
        shows.merge(slotId + "#" + index, 1, Integer::sum);
    }

    public static int clicks(String slotId, int index) {
        return clicks.getOrDefault(slotId + "#" + index, 0);
    }

    public static int shows(String slotId, int index) {
        return shows.getOrDefault(slotId + "#" + index, 0);
    }
}
