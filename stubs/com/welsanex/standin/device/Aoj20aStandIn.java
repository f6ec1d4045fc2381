// Stands in for the AOJ-20A infrared thermometer: a clock the app sets on connecting, a battery, and a memory
// of the temperatures taken on it (measure), which it reports and empties when asked. Its replies are framed by
// the app's own BtpBleCmd.buildFrame; the app's frames are checked with its own CRC-8 (polynomial 0x07).
package com.welsanex.standin.device;

import com.welsanex.blepro.ble.cmd.BtpBleCmd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class Aoj20aStandIn extends BleStandIn {
    private final List<long[]> memory = new ArrayList<>();  // {taken at (device clock, ms), temperature x100}
    private byte[] rx = new byte[0];
    private long clockOffset;

    /** Battery in tenths (0-10), firmware version. */
    public int battery = 8, major = 1, minor = 3;

    public Aoj20aStandIn(String name, String address) {
        super(name, address, UUID.fromString("0000FFF0-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000FFF2-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000FFF1-0000-1000-8000-00805f9b34fb"));
    }

    /** A temperature taken now on the thermometer (deg C); it keeps the last 20. */
    public void measure(double celsius) {
        memory.add(new long[] {clock(), Math.round(celsius * 100)});
        if (memory.size() > 20) memory.remove(0);
    }

    public int stored() {
        return memory.size();
    }

    private long clock() {
        return System.currentTimeMillis() + clockOffset;
    }

    @Override
    protected void onWrite(byte[] chunk) {
        byte[] all = Arrays.copyOf(rx, rx.length + chunk.length);
        System.arraycopy(chunk, 0, all, rx.length, chunk.length);
        rx = all;
        while (rx.length >= 12) {
            int total = rx[0] & 0xFF;
            if (crc(rx, 0, 3) != rx[3] || (rx[4] & 0xFF) != 0xA5 || total < 12) {
                rx = Arrays.copyOfRange(rx, 1, rx.length);
                continue;
            }
            if (total > rx.length) return;
            byte[] inner = Arrays.copyOfRange(rx, 4, total);
            rx = Arrays.copyOfRange(rx, total, rx.length);
            int n = (inner[5] & 0xFF) | (inner[6] & 0xFF) << 8;
            if (inner[2] != (byte) ~inner[1] || n != inner.length - 8 || crc(inner, 0, inner.length - 1) != inner[inner.length - 1]) continue;
            command(inner[1] & 0xFF, Arrays.copyOfRange(inner, 7, 7 + n));
        }
    }

    private void command(int cmd, byte[] data) {
        switch (cmd) {
            case 0xEC: {  // set the clock: year (LE16), month, day, hour, minute, second
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set((data[0] & 0xFF) | (data[1] & 0xFF) << 8, data[2] - 1, data[3], data[4], data[5], data[6]);
                clockOffset = c.getTimeInMillis() - System.currentTimeMillis();
                send(BtpBleCmd.buildFrame(cmd, new byte[] {0}));
                break;
            }
            case 0xE3:
                send(BtpBleCmd.buildFrame(cmd, new byte[] {(byte) battery, (byte) major, (byte) minor}));
                break;
            case 0x02: {  // the memory: count, then per record its age (ms, LE32), time to the minute, temperature x100
                byte[] out = new byte[1 + 11 * memory.size()];
                out[0] = (byte) memory.size();
                long now = clock();
                for (int i = 0; i < memory.size(); i++) {
                    long[] r = memory.get(i);
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(r[0]);
                    int at = 1 + 11 * i;
                    le(out, at, (int) (now - r[0]), 4);
                    out[at + 4] = (byte) (c.get(Calendar.YEAR) - 2000);
                    out[at + 5] = (byte) (c.get(Calendar.MONTH) + 1);
                    out[at + 6] = (byte) c.get(Calendar.DAY_OF_MONTH);
                    out[at + 7] = (byte) c.get(Calendar.HOUR_OF_DAY);
                    out[at + 8] = (byte) c.get(Calendar.MINUTE);
                    le(out, at + 9, (int) r[1], 2);
                }
                send(BtpBleCmd.buildFrame(cmd, out));
                break;
            }
            case 0x03:
                memory.clear();
                send(BtpBleCmd.buildFrame(cmd, new byte[] {0}));
                break;
            default:
                break;
        }
    }

    private static void le(byte[] b, int at, int v, int n) {
        for (int i = 0; i < n; i++) b[at + i] = (byte) (v >> (8 * i));
    }

    static byte crc(byte[] b, int from, int to) {
        int crc = 0;
        for (int i = from; i < to; i++) {
            crc ^= b[i] & 0xFF;
            for (int k = 0; k < 8; k++) crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
        }
        return (byte) crc;
    }
}
