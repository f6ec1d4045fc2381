/*
 * Shares static sample state across callers: appendData queues ints at the end of pendingData and
 * takeData removes blocks from the front, both synchronized on the class, while writeToRing places
 * samples into a circular array starting at writeIndex, which clear resets to 0.
 */
package com.welsanex.lepucare.ble;

public final class OxyDataController {
    public static int writeIndex;
    public static int sampleCount;
    public static float scaleFactor;
    public static int[] presetLevels = {5, 10, 20};
    public static int[] defaultBuffer = {121, 121, 121, 121, 121};
    public static int[] pendingData = new int[0];

    public static synchronized void clear() {
        writeIndex = 0;
        pendingData = new int[0];
    }

    /**
     * Returns null and leaves the queue as it is when len is 0 or more than is queued; with 5
     * queued, len 3 returns the first 3 and keeps the last 2.
     */
    public static synchronized int[] takeData(int len) {
        int[] returned = null;
        if (len != 0 && len <= pendingData.length) {
            returned = new int[len];
            int[] remaining = new int[pendingData.length - len];
            System.arraycopy(pendingData, 0, returned, 0, len);
            System.arraycopy(pendingData, len, remaining, 0, pendingData.length - len);
            pendingData = remaining;
        }
        return returned;
    }

    /**
     * A null ring means the shared defaultBuffer itself is written; with ring length 5, writeIndex
     * 3 and 4 samples, slots 3, 4, 0 and 1 are filled and writeIndex becomes 2.
     */
    public static int[] writeToRing(int[] ring, int[] data) {
        if (data == null || data.length == 0) {
            data = new int[5];
        }
        if (ring == null) {
            ring = defaultBuffer;
        }
        for (int i = 0; i < data.length; i++) {
            ring[(writeIndex + i) % ring.length] = data[i];
        }
        writeIndex = (writeIndex + data.length) % ring.length;
        return ring;
    }

    /**
     * Gives n entries of 121, the value defaultBuffer starts with; n of 0 gives an empty array.
     */
    public static int[] createDefaultArray(int n) {
        int[] result = new int[n];
        for (int i = 0; i < n; i++) {
            result[i] = 121;
        }
        return result;
    }

    public static synchronized void appendData(int[] append) {
        if (append != null) {
            if (append.length != 0) {
                int[] combined = new int[pendingData.length + append.length];
                System.arraycopy(pendingData, 0, combined, 0, pendingData.length);
                System.arraycopy(append, 0, combined, pendingData.length, append.length);
                pendingData = combined;
            }
        }
    }
}
