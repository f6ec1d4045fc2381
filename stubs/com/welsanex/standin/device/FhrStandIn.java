// Stands in for the fetal heart rate doppler: once the probe finds a heart (setFetus) it streams, unasked, its
// status once a second (heart rate, signal strength) and the doppler sound, 4000 samples a second: a thump per
// beat at the heart rate, IMA ADPCM coded (4-bit, low nibble first) in packets of a body length and its bytes.
// Frames (0xAA, type, payload length LE16, payload, CRC-8 polynomial 0x07) and the coder are its own.
package com.welsanex.standin.device;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

public class FhrStandIn extends BleStandIn {
    private static final int RATE = 4000, PACKETS_PER_SECOND = 4;
    private static final int[] INDEX = {-1, -1, -1, -1, 2, 4, 6, 8, -1, -1, -1, -1, 2, 4, 6, 8};
    private static final int[] STEP = {7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31, 34, 37, 41, 45,
            50, 55, 60, 66, 73, 80, 88, 97, 107, 118, 130, 143, 157, 173, 190, 209, 230, 253, 279, 307, 337, 371, 408,
            449, 494, 544, 598, 658, 724, 796, 876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066, 2272, 2499,
            2749, 3024, 3327, 3660, 4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635,
            13899, 15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767};

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private boolean streaming;
    private long sample;
    private int tick, predictor, index;

    public int heartRate, strength;

    public FhrStandIn(String name, String address) {
        super(name, address, UUID.fromString("0000FFF0-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000FFF2-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000FFF1-0000-1000-8000-00805f9b34fb"));
    }

    /** The heart the probe hears: rate /min and signal strength 0-3; rate 0 is the probe off, which stops the stream. */
    public void setFetus(int heartRate, int strength) {
        this.heartRate = heartRate;
        this.strength = strength;
        if (!streaming && heartRate > 0) {
            streaming = true;
            main.post(this::stream);
        }
    }

    /** The 16-bit sound samples sent so far (as the app's decoder turns them back). */
    public synchronized byte[] soundSent() {
        return sent.toByteArray();
    }

    private void stream() {
        if (heartRate == 0) {
            streaming = false;
            return;
        }
        if (isConnected()) {
            if (tick % PACKETS_PER_SECOND == 0) send(frame(0x01, new byte[] {(byte) heartRate, (byte) strength}));
            send(frame(0x02, audioPacket(RATE / PACKETS_PER_SECOND)));
            tick++;
        }
        main.postDelayed(this::stream, 1000 / PACKETS_PER_SECOND);
    }

    /** n samples of the doppler: a decaying 180 Hz thump at each beat. */
    private synchronized byte[] audioPacket(int n) {
        byte[] body = new byte[n / 2];
        double beat = RATE * 60.0 / heartRate;
        for (int k = 0; k < n; k++, sample++) {
            double t = (sample % beat) / RATE;
            int s = (int) (6000 * Math.exp(-t * 25) * Math.sin(2 * Math.PI * 180 * t));
            sent.write(s & 0xFF);
            sent.write((s >> 8) & 0xFF);
            body[k / 2] |= (byte) (encode(s) << (k % 2 == 0 ? 0 : 4));
        }
        byte[] packet = new byte[2 + body.length];
        packet[0] = (byte) body.length;
        packet[1] = (byte) (body.length >> 8);
        System.arraycopy(body, 0, packet, 2, body.length);
        return packet;
    }

    private int encode(int s) {
        int step = STEP[index], diff = s - predictor, nibble = 0;
        if (diff < 0) {
            nibble = 8;
            diff = -diff;
        }
        int delta = step >> 3;
        if (diff >= step) { nibble |= 4; diff -= step; delta += step; }
        if (diff >= step >> 1) { nibble |= 2; diff -= step >> 1; delta += step >> 1; }
        if (diff >= step >> 2) { nibble |= 1; delta += step >> 2; }
        predictor = Math.max(-32768, Math.min(32767, (nibble & 8) != 0 ? predictor - delta : predictor + delta));
        index = Math.max(0, Math.min(STEP.length - 1, index + INDEX[nibble]));
        return nibble;
    }

    private static byte[] frame(int type, byte[] payload) {
        byte[] f = new byte[payload.length + 5];
        f[0] = (byte) 0xAA;
        f[1] = (byte) type;
        f[2] = (byte) payload.length;
        f[3] = (byte) (payload.length >> 8);
        System.arraycopy(payload, 0, f, 4, payload.length);
        f[f.length - 1] = Aoj20aStandIn.crc(f, 0, f.length - 1);
        return f;
    }

    @Override
    protected void onWrite(byte[] chunk) {
        // the doppler takes no commands
    }
}
