/*
 * Static process-wide buffers for live ECG data, one for raw bytes and one for decoded shorts.
 * Each buffer is an array whose length is its capacity, plus a count of how many leading entries
 * are valid. Appends double the capacity when needed; takes copy out the front and shift the rest
 * down. clear drops both buffers.
 */
package com.evvelor.lib.vbeat.utils;

import java.util.Arrays;

/**
 * Cache of the ECG samples taken while a live recording runs on a dashboard.
 * <p>
 * The Bluetooth callbacks append the raw wave bytes of each frame (two bytes per sample, the frame's
 * two-byte header already cut off), or for the Checkme Pro the decoded samples as shorts; a timer or
 * the stop of the recording takes them out in arrival order. Appends and takes come from different
 * threads, so every access is synchronized on the class.
 */
public final class DataCache {

    /**
     * Only the first byteCount entries hold data; the rest is spare capacity.
     */
    private static byte[] bytes = new byte[0];
    private static int byteCount;

    /**
     * Same layout as the byte buffer: only the first shortCount entries are valid.
     */
    private static short[] shorts = new short[0];
    private static int shortCount;

    private DataCache() {
    }

    // ---- raw wave bytes

    /**
     * Appends raw wave bytes at the end of the cache; null or empty arrays add nothing.
     */
    public static synchronized void append(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        // Grows to at least double: appending 100 bytes to an empty cache gives capacity 100, and
        // the next 100 give max(200, 200) = 200.
        if (byteCount + data.length > bytes.length) {
            bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, byteCount + data.length));
        }
        System.arraycopy(data, 0, bytes, byteCount, data.length);
        byteCount += data.length;
    }

    /** Same as {@link #append(byte[])}: the ER1/VBeat dashboard's name for it. */
    public static void put(byte[] data) {
        append(data);
    }

    /** Same as {@link #append(byte[])}. */
    public static void add(byte[] data) {
        append(data);
    }

    /** Same as {@link #append(byte[])}: wave bytes of an ER2 frame. */
    public static void cacheWaveData(byte[] data) {
        append(data);
    }

    /** Same as {@link #append(byte[])}: wave bytes of a DuoEK frame. */
    public static void addBeatData(byte[] data) {
        append(data);
    }

    /**
     * Number of bytes in the cache.
     */
    public static synchronized int size() {
        return byteCount;
    }

    /**
     * Removes and returns the first {@code length} bytes (fewer when the cache holds fewer), or null
     * when the cache is empty or {@code length} is not positive.
     */
    public static synchronized byte[] poll(int length) {
        // A request larger than the cache returns everything there is: asking for 500 with 320
        // cached returns 320 bytes.
        int n = Math.min(length, byteCount);
        if (n <= 0) {
            return null;
        }
        // copyOf takes exactly the first n bytes, the oldest ones.
        byte[] out = Arrays.copyOf(bytes, n);
        // The remaining bytes move to the front so the next poll starts at index 0; this costs a
        // copy of everything left on each poll.
        System.arraycopy(bytes, n, bytes, 0, byteCount - n);
        byteCount -= n;
        return out;
    }

    // ---- decoded samples (Checkme Pro)

    /**
     * Appends decoded ECG samples at the end of the sample cache; null or empty arrays add nothing.
     */
    public static synchronized void addShort(short[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        if (shortCount + data.length > shorts.length) {
            shorts = Arrays.copyOf(shorts, Math.max(shorts.length * 2, shortCount + data.length));
        }
        System.arraycopy(data, 0, shorts, shortCount, data.length);
        shortCount += data.length;
    }

    /**
     * Number of samples in the sample cache.
     */
    public static synchronized int shortSize() {
        return shortCount;
    }

    /**
     * Removes and returns the first {@code length} samples (fewer when the cache holds fewer); an
     * empty array when there are none.
     */
    public static synchronized short[] takeShort(int length) {
        // A negative length or an empty cache gives n = 0, so an empty array is returned instead
        // of null, unlike poll.
        int n = Math.max(0, Math.min(length, shortCount));
        short[] out = Arrays.copyOf(shorts, n);
        System.arraycopy(shorts, n, shorts, 0, shortCount - n);
        shortCount -= n;
        return out;
    }

    /**
     * Empties both caches, for a new recording or after one was saved.
     */
    public static synchronized void clear() {
        // Fresh empty arrays release whatever capacity the last recording grew to.
        bytes = new byte[0];
        byteCount = 0;
        shorts = new short[0];
        shortCount = 0;
    }
}
