// Stands in for the cuff monitors of the Lepu protocol: BP2 / BP2A (they name their record files), BP2 Pro and
// BP3 (they hand over list files, keep a user list and join Wi-Fi networks). It answers the app's frames (0xA5,
// cmd, ~cmd, 0, seq, length LE, payload, CRC-8) with replies of its own framing and CRC (the app's framing was
// written later than its data classes, so a fault there shows): device info, clock, settings, the run state with
// a measurement whose cuff pressure rises, then falls, then gives a result computed from a simulated person, the
// records it keeps (files laid out as the app's Bp2BpResult / Bp3BpList / LeBp2wBpList read them), the networks in
// reach and the outcome of joining one (no network is joined: the password is checked against the one given; the
// upload server written is reported reached once joined), and the
// BP3's measurement reminders (kept as written, read back).
package com.welsanex.standin.device;

import android.os.SystemClock;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Bp2StandIn extends BleStandIn {
    /** Run states of the real-time frame. */
    public static final int READY = 3, BP_MEASURING = 4, BP_END = 5;
    private static final long INFLATE_MS = 8_000, DEFLATE_MS = 12_000;
    private static final int PKG = 512;

    private final String sn;
    /** Kinds: BP2 / BP2A name their record files; BP2 Pro and BP3 hand over list files. */
    public static final int BP2 = 0, BP2_PRO = 1, BP3 = 2;
    private final int kind;
    private final boolean namesFiles;
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<String[]> networks = new ArrayList<>();
    private byte[] rx = new byte[0];
    private byte[] open, writing;
    private int seq;

    /** The person in the cuff: systolic, diastolic, pulse rate. */
    public int sys = 118, dia = 76, pr = 68;
    public int battery = 80, state = READY;
    /** Settings: sound on, volume 0..15, unit (0 mmHg, 1 kPa), averaging interval. */
    public boolean sound = true;
    public int volume = 5, unit, interval;
    /** Bound to a phone (BP3), and the user list written last (type 6 file). */
    public int boundStatus;
    /** BP3: the measurement reminders as the app writes them (switch, count, then 4 bytes per reminder). */
    public byte[] timing = {0, 0};
    public byte[] userList;
    /** The network joined (ssid, password), and the outcome of the last join: 2 joined, 255 wrong password. */
    public String joinedSsid = "", joinedPwd = "";
    public int wifiState;
    /** The upload server written last (length-prefixed address, port LE), reached (state 2) once a network is joined. */
    private byte[] server = {0, 0, 0};
    private long measureStart;
    private int lastResult = -1;

    /** Pairing mode (the bind button held): it advertises the pairing flag (manufacturer data 4E F3 01). */
    public boolean pairing;

    @Override
    protected byte[] advertisingData() {
        return pairing ? new byte[]{2, 0x01, 0x06, 4, (byte) 0xFF, 0x4E, (byte) 0xF3, 0x01} : null;
    }

    public Bp2StandIn(String name, String address, String sn, int kind) {
        super(name, address, UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339"),
                UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3"),
                UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57"));
        this.sn = sn;
        this.kind = kind;
        this.namesFiles = kind == BP2;
    }

    /** Starts a measurement, as the monitor's own start button does (and the app's switch to state 4). */
    public void measure() {
        state = BP_MEASURING;
        measureStart = SystemClock.uptimeMillis();
    }

    /** A network in reach, with the password it takes. */
    public void addNetwork(String ssid, String password, int rssi) {
        networks.add(new String[]{ssid, password, String.valueOf(rssi)});
    }

    /** A reading the monitor took earlier and keeps; returns its file name (yyyyMMddHHmmss). */
    public String record(Calendar when, int sys, int dia, int pr) {
        String name = String.format(Locale.US, "%1$tY%1$tm%1$td%1$tH%1$tM%1$tS", when);
        byte[] f = new byte[20];
        f[0] = 1;
        f[1] = 1;
        le(f, 2, (int) (wallClock(when) / 1000), 4);
        le(f, 11, sys, 2);
        le(f, 13, dia, 2);
        le(f, 15, mean(sys, dia), 2);
        f[17] = (byte) pr;
        files.put(name, f);
        return name;
    }

    /** The monitor's clock keeps the wall-clock time it was set to, with no zone: its seconds count as if UTC. */
    private static long wallClock(Calendar when) {
        return when.getTimeInMillis() + when.get(Calendar.ZONE_OFFSET) + when.get(Calendar.DST_OFFSET);
    }

    public List<String> fileNames() {
        return new ArrayList<>(files.keySet());
    }

    private static int mean(int sys, int dia) {
        return dia + (sys - dia) / 3;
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
            int end = 8 + u16(rx, 5);
            if (end > rx.length) return;
            byte[] frame = Arrays.copyOf(rx, end);
            rx = Arrays.copyOfRange(rx, end, rx.length);
            if (frame[end - 1] == crc8(frame)) command(frame[1] & 0xFF, Arrays.copyOfRange(frame, 7, end - 1));
        }
    }

    private void command(int cmd, byte[] p) {
        switch (cmd) {
            case 0xE1: reply(cmd, true, info()); break;
            case 0xEC:
            case 0xE2: reply(cmd, true, null); break;
            case 0xE3:
            case 0xEE:
                sound = true;
                volume = 5;
                unit = 0;
                interval = 0;
                reply(cmd, true, null);
                break;
            case 0x00: reply(cmd, true, new byte[]{(byte) (sound ? 1 : 0), (byte) volume, (byte) unit, (byte) interval}); break;
            case 0x0B:
                sound = p[0] == 1;
                volume = p[1];
                unit = p[2];
                interval = p[3];
                reply(cmd, true, null);
                break;
            case 0x08: reply(cmd, true, realTime()); break;
            case 0x09:
                if (p[0] == BP_MEASURING) {
                    measure();
                } else {
                    state = READY;
                }
                reply(cmd, true, null);
                break;
            case 0x10: boundStatus = p[0]; reply(cmd, true, null); break;
            case 0x11: unit = p[0]; reply(cmd, true, null); break;
            case 0x12: reply(cmd, join(p), null); break;
            case 0x13: reply(cmd, true, wifiConfig()); break;
            case 0x15: reply(cmd, true, networkList()); break;
            case 0x14: timing = p.clone(); reply(cmd, true, null); break;
            case 0x33: reply(cmd, true, timing); break;
            case 0xF1: reply(cmd, true, namesFiles ? nameList() : listFile(p[0])); break;
            case 0xF2:
                open = files.get(text(p, 0, 16));
                byte[] size = new byte[4];
                if (open != null) le(size, 0, open.length, 4);
                reply(cmd, open != null, open == null ? null : size);
                break;
            case 0xF3:
                int from = (int) u32(p, 0);
                boolean ok = open != null && from < open.length;
                reply(cmd, ok, ok ? Arrays.copyOfRange(open, from, Math.min(open.length, from + PKG)) : null);
                break;
            case 0xF4: open = null; reply(cmd, true, null); break;
            case 0xF5: writing = new byte[0]; reply(cmd, true, null); break;
            case 0xF6:
                byte[] w = Arrays.copyOf(writing, writing.length + p.length);
                System.arraycopy(p, 0, w, writing.length, p.length);
                writing = w;
                reply(cmd, true, null);
                break;
            case 0xF7:
                userList = writing;
                byte[] crc = new byte[5];
                crc[0] = writing.length > 1 ? writing[1] : 0;
                le(crc, 1, Arrays.hashCode(writing), 4);
                reply(cmd, true, crc);
                break;
            case 0xF8:
                if (p.length == 0) files.clear();
                else files.remove(text(p, 0, 16));
                reply(cmd, true, null);
                break;
            default: reply(cmd, false, null);
        }
    }

    /** Lepu GET_INFO layout: hw, fw and bootloader versions (last part first), branch code, type, protocol, time, sn. */
    private byte[] info() {
        byte[] b = new byte[38 + sn.length()];
        b[0] = 'A';
        b[1] = 3; b[2] = 1; b[3] = 0; b[4] = 1;  // 1.0.1.3
        b[5] = 0; b[6] = 0; b[7] = 1; b[8] = 1;  // 1.1.0.0
        System.arraycopy("32010001".getBytes(StandardCharsets.US_ASCII), 0, b, 9, 8);
        le(b, 20, namesFiles ? 0x8001 : 0x8002, 2);
        b[22] = 1;
        b[23] = 1;
        // The reported time is always the host's current time, not a clock the monitor keeps
        // itself.
        Calendar c = Calendar.getInstance();
        le(b, 24, c.get(Calendar.YEAR), 2);
        b[26] = (byte) (c.get(Calendar.MONTH) + 1);
        b[27] = (byte) c.get(Calendar.DAY_OF_MONTH);
        b[28] = (byte) c.get(Calendar.HOUR_OF_DAY);
        b[29] = (byte) c.get(Calendar.MINUTE);
        b[30] = (byte) c.get(Calendar.SECOND);
        le(b, 31, PKG, 2);
        b[37] = (byte) sn.length();
        System.arraycopy(sn.getBytes(StandardCharsets.US_ASCII), 0, b, 38, sn.length());
        return b;
    }

    /**
     * Run state (status, battery state/percent/mV, average count and wait, reserved) and the wave block (type,
     * 20 content bytes, wave length): while measuring the cuff pressure (it rises to 30 above the systolic, then
     * falls), then the result, which is kept as a record.
     */
    private byte[] realTime() {
        byte[] b = new byte[8 + 23];
        int waveType = 0;
        if (state == BP_MEASURING) {
            // The measurement advances only when the app polls the run state (0x08). The end, the
            // result and the stored record all come from the first poll made 20 s or more after
            // the start, where a real monitor finishes whether or not it is asked.
            long t = SystemClock.uptimeMillis() - measureStart;
            int top = sys + 30;
            if (t < INFLATE_MS) {
                // Cuff pressure here follows two straight lines. With sys 118 the top is 148,
                // reached after 8 s, so a poll at 4 s reads 74. It then falls over 12 s toward top
                // - (top - dia + 20) = dia - 20, which is 56 for dia 76.
                le(b, 10, (int) (top * t / INFLATE_MS), 2);
            } else if (t < INFLATE_MS + DEFLATE_MS) {
                b[9] = 1;  // deflating
                le(b, 10, (int) (top - (top - dia + 20) * (t - INFLATE_MS) / DEFLATE_MS), 2);
                le(b, 12, pr, 2);
            } else {
                state = BP_END;
                Calendar now = Calendar.getInstance();
                now.set(Calendar.MILLISECOND, 0);
                record(now, sys, dia, pr);
                lastResult = 0;
            }
        }
        if (state == BP_END) {
            waveType = 1;
            Arrays.fill(b, 9, 29, (byte) 0);
            b[9] = (byte) lastResult;
            // The result is exactly the person's sys, dia and pr, with mean dia + (sys - dia) / 3
            // (90 for 118/76) and result code 0, where a real monitor reports what it measured.
            le(b, 10, sys, 2);
            le(b, 12, dia, 2);
            le(b, 14, mean(sys, dia), 2);
            le(b, 16, pr, 2);
        }
        b[0] = (byte) state;
        b[2] = (byte) battery;
        // Battery voltage is always 3900 mV, whatever the battery percent is set to.
        le(b, 3, 3900, 2);
        b[8] = (byte) waveType;
        return b;
    }

    /** BP2: file count, then 16-byte names. */
    private byte[] nameList() {
        byte[] b = new byte[1 + 16 * files.size()];
        b[0] = (byte) files.size();
        int i = 0;
        for (String n : files.keySet()) {
            byte[] s = n.getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(s, 0, b, 1 + 16 * i++, Math.min(16, s.length));
        }
        return b;
    }

    /** BP2 Pro / BP3: the list file of a type: 10-byte header, then 20-byte BP records (type 1), none for others. */
    private byte[] listFile(int type) {
        List<byte[]> bp = type == 1 ? new ArrayList<>(files.values()) : new ArrayList<>();
        byte[] b = new byte[10 + 20 * bp.size()];
        b[0] = 1;
        b[1] = (byte) type;
        for (int i = 0; i < bp.size(); i++) {
            byte[] f = bp.get(i);
            int o = 10 + 20 * i;
            System.arraycopy(f, 2, b, o, 4);  // time
            // BP2 Pro keeps a record id before the mode (LeBp2wBpList); BP3 the mean after dia (Bp3BpList).
            boolean pro = kind == BP2_PRO;
            le(b, o + 8, i + 1, pro ? 4 : 0);
            int s = pro ? o + 13 : o + 9;
            System.arraycopy(f, 11, b, s, 4);  // sys, dia
            if (pro) le(b, o + 17, f[17] & 0xFF, 2);
            else {
                System.arraycopy(f, 15, b, o + 13, 2);  // mean
                le(b, o + 15, f[17] & 0xFF, 2);
            }
        }
        return b;
    }

    /** Option, Wi-Fi state, the network block (rssi, ssid, password), server state, server block. */
    private byte[] wifiConfig() {
        byte[] s = joinedSsid.getBytes(StandardCharsets.UTF_8), pw = joinedPwd.getBytes(StandardCharsets.UTF_8);
        byte[] b = new byte[2 + 3 + s.length + pw.length + 1 + server.length];
        b[0] = 3;
        b[1] = (byte) wifiState;
        // The joined network's signal is always -50, not the rssi given to addNetwork.
        b[2] = (byte) -50;
        b[3] = (byte) s.length;
        System.arraycopy(s, 0, b, 4, s.length);
        b[4 + s.length] = (byte) pw.length;
        System.arraycopy(pw, 0, b, 5 + s.length, pw.length);
        b[5 + s.length + pw.length] = (byte) (wifiState == 2 && server[0] != 0 ? 2 : 0);
        System.arraycopy(server, 0, b, 6 + s.length + pw.length, server.length);
        return b;
    }

    /** Count, then each network (rssi, ssid, empty password). */
    private byte[] networkList() {
        byte[] b = {(byte) networks.size()};
        for (String[] n : networks) {
            byte[] s = n[0].getBytes(StandardCharsets.UTF_8);
            byte[] e = new byte[3 + s.length];
            e[0] = (byte) Integer.parseInt(n[2]);
            e[1] = (byte) s.length;
            System.arraycopy(s, 0, e, 2, s.length);
            byte[] all = Arrays.copyOf(b, b.length + e.length);
            System.arraycopy(e, 0, all, b.length, e.length);
            b = all;
        }
        return b;
    }

    /** Takes a Wi-Fi config (option, state, network block, ...): joins when the password is the network's. */
    private boolean join(byte[] p) {
        int n = p[3] & 0xFF, end = 5 + n + (p[4 + n] & 0xFF);
        if ((p[0] & 2) != 0) server = Arrays.copyOfRange(p, end + 1, p.length);
        if ((p[0] & 1) == 0) return true;
        String ssid = new String(p, 4, n, StandardCharsets.UTF_8);
        String pwd = new String(p, 5 + n, p[4 + n] & 0xFF, StandardCharsets.UTF_8);
        for (String[] net : networks) {
            if (net[0].equals(ssid)) {
                joinedSsid = ssid;
                joinedPwd = pwd;
                wifiState = net[1].equals(pwd) ? 2 : 255;
                return true;
            }
        }
        return false;
    }

    private void reply(int cmd, boolean ok, byte[] payload) {
        int n = payload == null ? 0 : payload.length;
        byte[] f = new byte[8 + n];
        f[0] = (byte) 0xA5;
        f[1] = (byte) cmd;
        f[2] = (byte) ~cmd;
        f[3] = (byte) (ok ? 1 : 0);
        f[4] = (byte) seq++;
        le(f, 5, n, 2);
        if (n > 0) System.arraycopy(payload, 0, f, 7, n);
        f[f.length - 1] = crc8(f);
        send(f);
    }

    /** CRC-8, polynomial x^8 + x^2 + x + 1, over all bytes but the last. */
    private static byte crc8(byte[] f) {
        int c = 0;
        for (int i = 0; i < f.length - 1; i++) {
            c ^= f[i] & 0xFF;
            for (int k = 0; k < 8; k++) c = ((c & 0x80) != 0 ? (c << 1) ^ 0x07 : c << 1) & 0xFF;
        }
        return (byte) c;
    }

    private static String text(byte[] b, int from, int max) {
        int n = 0;
        while (n < max && from + n < b.length && b[from + n] != 0) n++;
        return new String(b, from, n, StandardCharsets.US_ASCII);
    }

    private static int u16(byte[] b, int i) {
        return (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8;
    }

    private static long u32(byte[] b, int i) {
        return u16(b, i) | (long) u16(b, i + 2) << 16;
    }

    private static void le(byte[] b, int i, int v, int n) {
        for (int k = 0; k < n; k++) b[i + k] = (byte) (v >> 8 * k);
    }
}
