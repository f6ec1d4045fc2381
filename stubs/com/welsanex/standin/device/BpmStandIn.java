// Stands in for the BPM cuff (BPM-188, the blood-pressure half of the BPM + ER2 pair): it takes the app's
// BpmBleCmd frames (0x02 0x40 0xDC ...) and answers in 0x02 0x40 0xDD frames of its own encoder (the app has no
// reply builder): its versions, the time set, its state, the cuff pressure while measuring (rising, then falling)
// and the result computed from a simulated person, and the records it keeps for users A and B after the store ids
// the app gives (each user's list ends with a 0xB3 frame).
package com.welsanex.standin.device;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class BpmStandIn extends BleStandIn {
    /** States of the state frame: 1 idle, 2 inflating, 3 deflating, 5 result ready. */
    public static final int IDLE = 1, INFLATING = 2, DEFLATING = 3, RESULT = 5;
    private static final long INFLATE_MS = 8_000, DEFLATE_MS = 12_000;

    private final List<int[]> records = new ArrayList<>();  // user, store id, sys, dia, pr, y, m, d, h, min
    private byte[] rx = new byte[0];
    private long start;

    /** The person in the cuff: systolic, diastolic, pulse rate; the device user measuring (0 A, 1 B). */
    public int sys = 121, dia = 79, pr = 70, user;
    public int state = IDLE;

    public BpmStandIn(String name, String address) {
        super(name, address, UUID.fromString("000018F0-0000-1000-8000-00805F9B34FB"),
                UUID.fromString("00002AF1-0000-1000-8000-00805F9B34FB"),
                UUID.fromString("00002AF0-0000-1000-8000-00805F9B34FB"));
    }

    /** A reading kept for a user (0 A, 1 B) at a time; its store id follows the user's last. */
    public void record(int user, Calendar when, int sys, int dia, int pr) {
        int id = 1;
        for (int[] r : records) if (r[0] == user) id = Math.max(id, r[1] + 1);
        records.add(new int[]{user, id, sys, dia, pr, when.get(Calendar.YEAR) - 2000, when.get(Calendar.MONTH) + 1,
                when.get(Calendar.DAY_OF_MONTH), when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE)});
    }

    @Override
    protected void onWrite(byte[] chunk) {
        byte[] all = Arrays.copyOf(rx, rx.length + chunk.length);
        System.arraycopy(chunk, 0, all, rx.length, chunk.length);
        rx = all;
        while (rx.length >= 6) {
            if (rx[0] != 0x02 || rx[1] != 0x40 || (rx[2] & 0xFF) != 0xDC) {
                rx = Arrays.copyOfRange(rx, 1, rx.length);
                continue;
            }
            int end = 5 + (rx[3] & 0xFF);
            if (end > rx.length) return;
            byte[] f = Arrays.copyOf(rx, end);
            rx = Arrays.copyOfRange(rx, end, rx.length);
            if (f[end - 1] == checksum(f)) command(f[4] & 0xFF, Arrays.copyOfRange(f, 5, end - 1));
        }
    }

    private void command(int type, byte[] p) {
        switch (type) {
            case 0xAB: reply(0xAB, 1, 2, 24, 3, 15); break;  // versions 1.2, built 2024-03-15
            case 0xB0: reply(0xB0); break;
            case 0xA1:  // start: the state frames tell how it goes
                state = INFLATING;
                start = SystemClock.uptimeMillis();
                break;
            case 0xA2: state = IDLE; break;  // stop
            case 0xB2: measure(); reply(0xB2, state); break;
            case 0xB1: list(((p[0] & 0xFF) << 8) | (p[1] & 0xFF), ((p[2] & 0xFF) << 8) | (p[3] & 0xFF)); break;
            default: break;
        }
    }

    /** Moves the measurement on; while measuring the cuff pressure goes out unasked, at the end the result. */
    private void measure() {
        if (state != INFLATING && state != DEFLATING) return;
        long t = SystemClock.uptimeMillis() - start;
        int top = sys + 30;
        if (t < INFLATE_MS) {
            reply(0x00, (int) (top * t / INFLATE_MS));
        } else if (t < INFLATE_MS + DEFLATE_MS) {
            state = DEFLATING;
            reply(0x00, (int) (top - (top - dia + 20) * (t - INFLATE_MS) / DEFLATE_MS));
        } else {
            state = RESULT;
            Calendar now = Calendar.getInstance();
            record(user, now, sys, dia, pr);
            reply(0x1C, recordPayload(records.get(records.size() - 1)));
        }
    }

    /** Each user's records after the given store id, the last of each user as 0xB3 (an empty one when none). */
    private void list(int afterA, int afterB) {
        for (int u = 0; u < 2; u++) {
            List<int[]> mine = new ArrayList<>();
            for (int[] r : records) if (r[0] == u && r[1] > (u == 0 ? afterA : afterB)) mine.add(r);
            if (mine.isEmpty()) {
                int[] empty = new int[10];
                empty[0] = u;
                reply(0xB3, recordPayload(empty));
            }
            for (int i = 0; i < mine.size(); i++) reply(i == mine.size() - 1 ? 0xB3 : 0xB1, recordPayload(mine.get(i)));
        }
    }

    /** sys, dia (LE), irregular-beat flag, pr, user, store id (LE), yy, mm, dd, hh, mm. */
    private static int[] recordPayload(int[] r) {
        return new int[]{r[2] & 0xFF, r[2] >> 8, r[3] & 0xFF, r[3] >> 8, 0, r[4], r[0], r[1] & 0xFF, r[1] >> 8,
                r[5], r[6], r[7], r[8], r[9]};
    }

    private void reply(int type, int... payload) {
        byte[] f = new byte[6 + payload.length];
        f[0] = 0x02;
        f[1] = 0x40;
        f[2] = (byte) 0xDD;
        f[3] = (byte) (1 + payload.length);
        f[4] = (byte) type;
        for (int i = 0; i < payload.length; i++) f[5 + i] = (byte) payload[i];
        f[f.length - 1] = checksum(f);
        send(f);
    }

    /** XOR of the bytes after the address up to the checksum, seeded with the address 0x40. */
    private static byte checksum(byte[] f) {
        int c = 0x40;
        for (int i = 2; i < f.length - 1; i++) c ^= f[i];
        return (byte) c;
    }
}
