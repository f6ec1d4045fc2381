// Stands in for the S1 body-fat scale with hand-grip ECG electrodes (Lepu data service, 0xA5 frames: header, cmd,
// ~cmd, status (1 = done), sequence, payload length LE16, payload, CRC-8 poly 0x07; encoded and checked here, not
// with the app's S1 classes). It answers the real-time request (0x03) with its run state and readings: RtParam
// (16: state, heart rate LE16, ECG seconds LE32, lead-on from the grip until the record is handed over), the scale
// data (11: measure mask, precision in the high nibble, weight big-endian in 1/10 kg, impedance LE32) and, while
// recording, the ECG samples since the last request (sequence LE16, then 125 Hz samples LE16, about 405 units per
// mV). A person who steps on (measure) is weighed (state 1), grips the handles (3), records the ECG (4), and the
// scale then keeps the measurement as a file (5) that it lists (0xF1) and hands over (0xF2 start with the size,
// 0xF3 parts from an offset, 0xF4 end): a 10-byte header, the data tag (bit 0 scale data, bit 1 ECG), the scale
// data (mask 0xAA: final), a 38-byte ECG result (record time, heart rate) and the samples. A file handed over is
// gone from the scale, which goes idle.
package com.welsanex.standin.device;

import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class S1ScaleStandIn extends BleStandIn {
    private static final int OK = 1, REFUSED = 0xFF;
    private static final int HZ = 125, PART = 256;
    private static final int WEIGHING_POLLS = 4;

    private byte[] rx = new byte[0];
    private int state, poll, seq;
    private double kg;
    private int ohm, hr, ecgSeconds;
    private long ecgStart, lastRt, sample;
    private final ByteArrayOutputStream ecg = new ByteArrayOutputStream();
    private String fileName;
    private byte[] file, open;

    public S1ScaleStandIn(String name, String address) {
        super(name, address, UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339"),
                UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3"),
                UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57"));
    }

    /**
     * A person of this weight (kg) and impedance (ohm) steps on, then holds the handles for ecgSeconds with this
     * heart rate (0 seconds: lets go at once, no ECG).
     */
    public void measure(double kg, int ohm, int hr, int ecgSeconds) {
        this.kg = kg;
        this.ohm = ohm;
        this.hr = hr;
        this.ecgSeconds = ecgSeconds;
        ecg.reset();
        sample = 0;
        poll = 0;
        state = 1;
    }

    @Override
    protected byte[] advertisingData() {
        return new byte[]{2, 0x01, 0x06};
    }

    @Override
    protected void onWrite(byte[] chunk) {
        byte[] all = Arrays.copyOf(rx, rx.length + chunk.length);
        System.arraycopy(chunk, 0, all, rx.length, chunk.length);
        rx = all;
        while (rx.length >= 8) {
            if ((rx[0] & 0xFF) != 0xA5 || rx[1] != (byte) ~rx[2]) {
                rx = Arrays.copyOfRange(rx, 1, rx.length);
                continue;
            }
            int end = 8 + le(rx, 5, 2);
            if (end > rx.length) return;
            byte[] frame = Arrays.copyOf(rx, end);
            rx = Arrays.copyOfRange(rx, end, rx.length);
            if (frame[end - 1] == crc8(frame, end - 1)) command(frame[1] & 0xFF, frame[4], Arrays.copyOfRange(frame, 7, end - 1));
        }
    }

    private void command(int cmd, byte seqNo, byte[] payload) {
        switch (cmd) {
            case 0x03:
                reply(cmd, seqNo, OK, realTime());
                break;
            case 0xF1:
                byte[] list = new byte[file == null ? 1 : 17];
                if (file != null) {
                    list[0] = 1;
                    byte[] n = fileName.getBytes(StandardCharsets.US_ASCII);
                    System.arraycopy(n, 0, list, 1, Math.min(16, n.length));
                }
                reply(cmd, seqNo, OK, list);
                break;
            case 0xF2:
                int nul = 0;
                while (nul < Math.min(16, payload.length) && payload[nul] != 0) nul++;
                open = file != null && fileName.equals(new String(payload, 0, nul, StandardCharsets.US_ASCII)) ? file : null;
                byte[] size = new byte[4];
                if (open != null) put(size, 0, open.length, 4);
                reply(cmd, seqNo, open == null ? REFUSED : OK, open == null ? new byte[0] : size);
                break;
            case 0xF3:
                int from = payload.length == 4 ? le(payload, 0, 4) : -1;
                if (open == null || from < 0 || from >= open.length) reply(cmd, seqNo, REFUSED, new byte[0]);
                else reply(cmd, seqNo, OK, Arrays.copyOfRange(open, from, Math.min(open.length, from + PART)));
                break;
            case 0xF4:
                if (open != null) {
                    file = null;
                    state = 0;
                }
                open = null;
                reply(cmd, seqNo, OK, new byte[0]);
                break;
            default:
                reply(cmd, seqNo, REFUSED, new byte[0]);
        }
    }

    /** RtParam, scale data and (while recording) the samples since the last request; moves the measurement on. */
    private byte[] realTime() {
        long now = SystemClock.uptimeMillis();
        byte[] wave = new byte[0];
        poll++;
        if (state == 1 && poll > WEIGHING_POLLS) state = ecgSeconds > 0 ? 3 : 5;
        else if (state == 3) {
            state = 4;
            ecgStart = lastRt = now;
        }
        if (state == 4) {
            int n = (int) Math.min(HZ, (now - lastRt) * HZ / 1000);
            lastRt = now;
            wave = new byte[2 + 2 * n];
            put(wave, 0, seq++, 2);
            for (int i = 0; i < n; i++, sample++) {
                // one narrow R wave of 1 mV per beat
                double phase = (sample * hr / 60.0 / HZ) % 1.0;
                put(wave, 2 + 2 * i, (int) (405 * Math.exp(-Math.pow((phase - 0.3) / 0.02, 2))), 2);
            }
            ecg.write(wave, 2, wave.length - 2);
            if (now - ecgStart >= ecgSeconds * 1000L) state = 5;
        }
        if (state == 5 && file == null) keep();
        double shown = state == 1 ? kg * poll / WEIGHING_POLLS : kg;
        byte[] b = new byte[16 + 11 + wave.length];
        b[0] = (byte) state;
        put(b, 1, state == 4 ? hr : 0, 2);
        put(b, 3, state == 4 ? (int) ((now - ecgStart) / 1000) : 0, 4);
        b[7] = (byte) (state >= 3 && ecgSeconds > 0 ? 1 : 0);  // the hands stay on until the record is handed over
        System.arraycopy(scaleData(shown, state == 1 ? 0 : 0xAA, state == 1 ? 0 : ohm), 0, b, 16, 11);
        System.arraycopy(wave, 0, b, 27, wave.length);
        return b;
    }

    /** The finished measurement as the scale's record file. */
    private void keep() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[10], 0, 10);
        byte[] samples = ecg.toByteArray();
        out.write(samples.length > 0 ? 3 : 1);
        byte[] scale = scaleData(kg, 0xAA, ohm);
        out.write(scale, 0, scale.length);
        if (samples.length > 0) {
            byte[] result = new byte[38];
            put(result, 0, samples.length / 2 / HZ, 4);
            put(result, 11, hr, 2);
            out.write(result, 0, result.length);
            out.write(samples, 0, samples.length);
        }
        file = out.toByteArray();
        fileName = "S1" + (System.currentTimeMillis() / 1000);
    }

    private static byte[] scaleData(double kg, int mask, int ohm) {
        byte[] s = new byte[11];
        int deci = (int) Math.round(kg * 10);
        s[2] = (byte) mask;
        s[3] = 0x10;
        s[4] = (byte) (deci >> 8);
        s[5] = (byte) deci;
        put(s, 6, ohm, 4);
        s[10] = crc8(s, 10);
        return s;
    }

    private void reply(int cmd, byte seqNo, int status, byte[] payload) {
        byte[] f = new byte[8 + payload.length];
        f[0] = (byte) 0xA5;
        f[1] = (byte) cmd;
        f[2] = (byte) ~cmd;
        f[3] = (byte) status;
        f[4] = seqNo;
        put(f, 5, payload.length, 2);
        System.arraycopy(payload, 0, f, 7, payload.length);
        f[f.length - 1] = crc8(f, f.length - 1);
        send(f);
    }

    private static byte crc8(byte[] b, int n) {
        int c = 0;
        for (int i = 0; i < n; i++) {
            c ^= b[i] & 0xFF;
            for (int k = 0; k < 8; k++) c = (c & 0x80) != 0 ? (c << 1 ^ 0x07) & 0xFF : c << 1 & 0xFF;
        }
        return (byte) c;
    }

    private static int le(byte[] b, int i, int n) {
        int v = 0;
        for (int k = n - 1; k >= 0; k--) v = v << 8 | b[i + k] & 0xFF;
        return v;
    }

    private static void put(byte[] b, int i, int v, int n) {
        for (int k = 0; k < n; k++) b[i + k] = (byte) (v >> 8 * k);
    }
}
