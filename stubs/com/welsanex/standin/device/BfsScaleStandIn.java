// Stands in for the BFS body-fat scale (a vtble broadcast scale): it advertises each reading in its manufacturer
// data and accepts the SDK's GATT link, which it needs before it calls a reading final. Someone stepping on it
// gives readings that climb to the weight, then the final reading with the impedance the body's water gives.
// Manufacturer data (its own layout, as the SDK's WyScale reads it): company id (2), vtble device type 0 (1),
// reserved (5), state 5 = final (1), reserved (1), weight in 1/100 kg (2), impedance in ohm (2), MAC (6),
// reserved (2), weight in 1/10 kg (2, what the app's own wake-up scan reads after the MAC).
// Built with heartRate, it is the ECG-capable model: it notifies on FFE4, and someone holding its handles gets
// 125 Hz ECG samples (a beat at the given rate) in heart-rate frames of its own encoder (0xE1, protocol version,
// index, 25 samples little-endian), then the end frame (0xE2, version, 10 = complete).
package com.welsanex.standin.device;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class BfsScaleStandIn extends BleStandIn {
    private static final int STEPS = 4;
    private static final long STEP_MS = 400;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String name;
    private final byte[] mac = new byte[6];
    private double weight;
    private int impedance;
    private boolean done;

    /** The heart-rate protocol version its frames carry. */
    public int hrVersion = 35;

    public BfsScaleStandIn(String name, String address) {
        this(name, address, false);
    }

    public BfsScaleStandIn(String name, String address, boolean heartRate) {
        super(name, address, UUID.fromString("0000FFE0-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000FFE1-0000-1000-8000-00805f9b34fb"),
                UUID.fromString(heartRate ? "0000FFE4-0000-1000-8000-00805f9b34fb" : "0000FFE2-0000-1000-8000-00805f9b34fb"));
        this.name = name;
        String[] parts = address.split(":");
        for (int i = 0; i < 6; i++) mac[i] = (byte) Integer.parseInt(parts[i], 16);
    }

    /** The scale takes no commands: it only advertises. */
    @Override
    protected void onWrite(byte[] chunk) {
    }

    /**
     * A person of this weight (kg) and impedance (ohm) steps on: readings climb to the weight, then the
     * final reading is advertised every step until the person steps off.
     */
    public void stepOn(double kg, int ohm) {
        done = false;
        for (int i = 1; i <= STEPS; i++) {
            double w = kg * i / STEPS;
            boolean last = i == STEPS;
            main.postDelayed(() -> {
                weight = w;
                impedance = last ? ohm : 0;
                done = last;
                advertise();
            }, i * STEP_MS);
        }
        for (int i = 1; i <= 10; i++) main.postDelayed(() -> { if (done) advertise(); }, (STEPS + i) * STEP_MS);
    }

    /** The person holds the handles for this many seconds with a pulse of bpm: the ECG streams, then the end frame. */
    public void holdHandles(int seconds, int bpm) {
        int packets = seconds * 125 / 25;
        for (int p = 0; p < packets; p++) {
            byte[] f = new byte[4 + 50];
            f[0] = (byte) 0xE1;
            f[1] = (byte) hrVersion;
            f[2] = (byte) (p >> 8);
            f[3] = (byte) p;
            for (int i = 0; i < 25; i++) {
                int n = p * 25 + i;
                // Each sample here takes one of two levels. It is 1200 for the first three samples
                // of every beat and 40 otherwise, so it is not an ECG trace. At 60 bpm a beat is
                // 125 * 60 / 60 = 125 samples, so samples 0 to 2, 125 to 127 and so on are high.
                int v = n % (125 * 60 / bpm) < 3 ? 1200 : 40;
                f[4 + 2 * i] = (byte) v;
                f[5 + 2 * i] = (byte) (v >> 8);
            }
            main.postDelayed(() -> send(f), (p + 1) * 200L);
        }
        main.postDelayed(() -> send(new byte[]{(byte) 0xE2, (byte) hrVersion, 10}), (packets + 1) * 200L);
    }

    @Override
    protected int chunk() {
        return 64;
    }

    /** The scale SDK's GATT callback takes notifications in the deprecated form. */
    @Override
    protected boolean legacyCallback() {
        return true;
    }

    /** The person steps off: the final reading stops. */
    public void stepOff() {
        done = false;
        main.removeCallbacksAndMessages(null);
        weight = 0;
        impedance = 0;
    }

    @Override
    protected byte[] advertisingData() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] n = name.getBytes(StandardCharsets.US_ASCII);
        out.write(n.length + 1);
        out.write(0x09);
        out.write(n, 0, n.length);
        int centi = (int) Math.round(weight * 100), deci = (int) Math.round(weight * 10);
        byte[] m = new byte[24];
        m[0] = (byte) 0xC0;
        m[1] = 0x0A;
        m[2] = 0;
        m[8] = (byte) (done ? 5 : 1);
        m[10] = (byte) (centi >> 8);
        m[11] = (byte) centi;
        m[12] = (byte) (impedance >> 8);
        m[13] = (byte) impedance;
        System.arraycopy(mac, 0, m, 14, 6);
        m[22] = (byte) (deci >> 8);
        m[23] = (byte) deci;
        out.write(m.length + 1);
        out.write(0xFF);
        out.write(m, 0, m.length);
        return out.toByteArray();
    }
}
