// Stands in for a PC-80B handheld ECG recorder: answers the app's 0xA5 frames (0xA5, token, length, payload,
// CRC-8; its own encoder and checker here, since the app's PC-80B reply parsing was written later) with the
// device info (0x11: versions and serial number), the time set (0x33) and the query (0xFF: battery level 0-3),
// which it also sends unasked every 5 seconds while connected; while the user measures (startTrack: the 30-second fast measure, startContinuous/stopContinuous) it streams
// unasked, five times a second, its track packets (0xDD: type, mode, stage, HR, lead off, samples) or
// continuous packets (0xDE: HR, lead off, samples) and the end of a continuous run (0xDF). The ECG comes from
// a simulated patient: one 1 mV R wave per beat at 150 Hz, 330 units per mV.
package com.welsanex.standin.device;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class Pc80bStandIn extends BleStandIn {
    private static final int WAVE_HZ = 150, WAVE_N = 30;
    /** Track stages by tick (200 ms): preparing 1 s, measuring 30 s, then analysing, result and stopped. */
    private static final int PREPARE_END = 5, MEASURE_END = 155;

    private final String sn;
    private final Handler main = new Handler(Looper.getMainLooper());
    private byte[] rx = new byte[0];
    private long waveSample;
    private int mode, tick;

    public int hr = 72, battery = 3;
    public boolean leadOff;
    /** The time the app last set (TimeData's seven bytes), null before. */
    public byte[] clock;

    public Pc80bStandIn(String name, String address, String sn) {
        super(name, address, UUID.fromString("0000FFF0-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000FFF2-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000FFF1-0000-1000-8000-00805f9b34fb"));
        this.sn = sn;
        main.postDelayed(this::heartbeat, 5000);
    }

    private void heartbeat() {
        if (isConnected()) send(frame(0xFF, new byte[] {(byte) battery}));
        main.postDelayed(this::heartbeat, 5000);
    }

    /** The user presses measure: the 30-second fast (track) measure. */
    public void startTrack() {
        start(1);
    }

    /** The user starts a continuous measure; it runs until stopContinuous. */
    public void startContinuous() {
        start(2);
    }

    public void stopContinuous() {
        if (mode != 2) return;
        mode = 0;
        if (isConnected()) send(frame(0xDF, new byte[] {0}));
    }

    private void start(int m) {
        boolean running = mode != 0;
        mode = m;
        tick = 0;
        if (!running) main.post(this::stream);
    }

    private void stream() {
        if (mode == 0 || !isConnected()) {
            mode = 0;
            return;
        }
        if (mode == 1) {
            int stage = tick < PREPARE_END ? 1 : tick < MEASURE_END ? 2 : 3 + tick - MEASURE_END;
            boolean measuring = stage == 2;
            byte[] wave = measuring ? wave() : new byte[0];
            byte[] p = new byte[6 + wave.length];
            p[0] = 0;
            p[1] = 1;
            p[2] = (byte) stage;
            p[3] = (byte) (measuring && !leadOff ? hr : 0);
            p[4] = (byte) (leadOff ? 1 : 0);
            p[5] = (byte) (wave.length / 2);
            System.arraycopy(wave, 0, p, 6, wave.length);
            send(frame(0xDD, p));
            if (stage == 5) mode = 0;
        } else {
            byte[] wave = wave();
            byte[] p = new byte[2 + wave.length];
            p[0] = (byte) (leadOff ? 0 : hr);
            p[1] = (byte) (leadOff ? 1 : 0);
            System.arraycopy(wave, 0, p, 2, wave.length);
            send(frame(0xDE, p));
        }
        tick++;
        if (mode != 0) main.postDelayed(this::stream, 200);
    }

    private byte[] wave() {
        byte[] w = new byte[2 * WAVE_N];
        for (int i = 0; i < WAVE_N; i++, waveSample++) {
            double phase = (waveSample * hr / 60.0 / WAVE_HZ) % 1.0;
            int v = leadOff ? 0 : (int) (330 * Math.exp(-Math.pow((phase - 0.3) / 0.02, 2)));
            w[2 * i] = (byte) v;
            w[2 * i + 1] = (byte) (v >> 8);
        }
        return w;
    }

    @Override
    protected void onWrite(byte[] chunk) {
        byte[] all = Arrays.copyOf(rx, rx.length + chunk.length);
        System.arraycopy(chunk, 0, all, rx.length, chunk.length);
        rx = all;
        while (rx.length >= 4) {
            if ((rx[0] & 0xFF) != 0xA5) {
                rx = Arrays.copyOfRange(rx, 1, rx.length);
                continue;
            }
            int end = 4 + (rx[2] & 0xFF);
            if (end > rx.length) return;
            byte[] f = Arrays.copyOf(rx, end);
            rx = Arrays.copyOfRange(rx, end, rx.length);
            if (f[end - 1] == crc8(f)) command(f[1] & 0xFF, Arrays.copyOfRange(f, 3, end - 1));
        }
    }

    private void command(int token, byte[] payload) {
        switch (token) {
            case 0x11:
                byte[] s = sn.getBytes(StandardCharsets.US_ASCII);
                byte[] info = new byte[4 + s.length];
                info[0] = 2;
                info[1] = 1;
                info[2] = 1;
                info[3] = 0;
                System.arraycopy(s, 0, info, 4, s.length);
                send(frame(0x11, info));
                break;
            case 0x33:
                clock = payload.length == 7 ? payload : null;
                send(frame(0x33, new byte[] {(byte) (clock == null ? 1 : 0)}));
                break;
            case 0xFF:
                send(frame(0xFF, new byte[] {(byte) battery}));
                break;
            default:
                break;
        }
    }

    private static byte[] frame(int token, byte[] payload) {
        byte[] f = new byte[4 + payload.length];
        f[0] = (byte) 0xA5;
        f[1] = (byte) token;
        f[2] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 3, payload.length);
        f[f.length - 1] = crc8(f);
        return f;
    }

    /** CRC-8, polynomial 0x07, over every byte but the last. */
    private static byte crc8(byte[] f) {
        int crc = 0;
        for (int i = 0; i < f.length - 1; i++) {
            crc ^= f[i] & 0xFF;
            for (int b = 0; b < 8; b++) crc = (crc & 0x80) != 0 ? (crc << 1 ^ 0x07) & 0xFF : crc << 1 & 0xFF;
        }
        return (byte) crc;
    }
}
