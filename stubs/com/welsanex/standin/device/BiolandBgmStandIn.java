// Stands in for the Bioland blood glucose meter: it answers the info request (battery, versions, serial number),
// counts down while a strip reacts and then sends the reading (measure), keeps its readings and sends them all
// when the app asks for its memory. Frames (0x5A, cmd, payload length, payload, CRC-8 polynomial 0x07) are its own.
package com.welsanex.standin.device;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class BiolandBgmStandIn extends BleStandIn {
    private final String sn;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<byte[]> memory = new ArrayList<>();
    private byte[] rx = new byte[0];

    public int battery = 76;

    public BiolandBgmStandIn(String name, String address, String sn) {
        super(name, address, UUID.fromString("0000FFF0-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000FFF2-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000FFF1-0000-1000-8000-00805f9b34fb"));
        this.sn = sn;
    }

    /** A reading taken earlier and kept in the meter's memory (mg/dL at the given time). */
    public void stored(Calendar at, int mgdl) {
        memory.add(reading(at, mgdl));
    }

    /** Blood on a strip now: five seconds of count-down, then the reading, which the meter also keeps. */
    public void measure(int mgdl) {
        for (int left = 5; left >= 1; left--) {
            int s = left;
            main.postDelayed(() -> send(frame(0x02, new byte[] {(byte) s})), (5 - left) * 1000L);
        }
        main.postDelayed(() -> {
            byte[] r = reading(Calendar.getInstance(), mgdl);
            memory.add(r);
            send(frame(0x03, r));
        }, 5000L);
    }

    private static byte[] reading(Calendar at, int mgdl) {
        return new byte[] {(byte) (at.get(Calendar.YEAR) - 2000), (byte) (at.get(Calendar.MONTH) + 1),
                (byte) at.get(Calendar.DAY_OF_MONTH), (byte) at.get(Calendar.HOUR_OF_DAY), (byte) at.get(Calendar.MINUTE),
                (byte) mgdl, (byte) (mgdl >> 8)};
    }

    @Override
    protected void onWrite(byte[] chunk) {
        byte[] all = Arrays.copyOf(rx, rx.length + chunk.length);
        System.arraycopy(chunk, 0, all, rx.length, chunk.length);
        rx = all;
        while (rx.length >= 4) {
            if ((rx[0] & 0xFF) != 0x5A) {
                rx = Arrays.copyOfRange(rx, 1, rx.length);
                continue;
            }
            int end = 4 + (rx[2] & 0xFF);
            if (end > rx.length) return;
            byte[] f = Arrays.copyOf(rx, end);
            rx = Arrays.copyOfRange(rx, end, rx.length);
            if (Aoj20aStandIn.crc(f, 0, end - 1) == f[end - 1]) command(f[1] & 0xFF);
        }
    }

    private void command(int cmd) {
        if (cmd == 0x01) {
            byte[] s = sn.getBytes(StandardCharsets.US_ASCII);
            byte[] info = new byte[9 + s.length];
            info[0] = (byte) battery;
            System.arraycopy("V1.2".getBytes(StandardCharsets.US_ASCII), 0, info, 1, 4);
            System.arraycopy("F2.0".getBytes(StandardCharsets.US_ASCII), 0, info, 5, 4);
            System.arraycopy(s, 0, info, 9, s.length);
            send(frame(0x01, info));
        } else if (cmd == 0x04) {
            for (byte[] r : memory) send(frame(0x03, r));
            send(frame(0x04, new byte[] {(byte) memory.size()}));
        }
    }

    private static byte[] frame(int cmd, byte[] payload) {
        byte[] f = new byte[payload.length + 4];
        f[0] = 0x5A;
        f[1] = (byte) cmd;
        f[2] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 3, payload.length);
        f[f.length - 1] = Aoj20aStandIn.crc(f, 0, f.length - 1);
        return f;
    }
}
