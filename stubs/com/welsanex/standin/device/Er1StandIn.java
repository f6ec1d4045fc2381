// Stands in for an ER1 / VBeat single-lead ECG patch (Lepu data service). It takes the app's Lepu request
// frames (0xA5, cmd, ~cmd, 0, number, length LE, payload, CRC-8), read with the first commit's RespPkg and
// checked with its CRCUtils, and answers in the same layout built with its RequestPkg (status 1 = ok):
// device info, clock, real-time HR and ECG wave, the heart-rate alert config, the file list and record files
// in the recorder's layout (10-byte header, delta-compressed 125 Hz wave, 20-byte trailer with the magic),
// event files (16-byte tags). Its data come from a simulated wearer (setPatient) and recordings it is given.
package com.welsanex.standin.device;

import android.os.SystemClock;

import com.evvelor.v2.ble.protocol.RequestPkg;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.utils.CRCUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Er1StandIn extends BleStandIn {
    private static final int HZ = 125;
    private static final int PKG = 512;
    private static final int MAGIC = 0xA55A0438;
    private static final byte[] DEFAULT_CONFIG = {0x01, 120, (byte) 170, 40, 0, 0, 0, 0, 0, 0, 0, 0};

    private final String sn;
    private final String branchCode;
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private byte[] config = DEFAULT_CONFIG.clone();
    private byte[] rx = new byte[0];
    private byte[] open;
    private long sample, lastRt;
    private final long measureStart = SystemClock.uptimeMillis();

    /** Heart rate /min (0: patch not on the skin), battery %, run state (low nibble: 0 idle, 2 measuring). */
    public int hr, battery = 76, runState;
    /** The skin contact is poor (status bit 2). */
    public boolean poorSignal;
    /** The next reply goes out with a wrong CRC byte (a frame garbled on the air). */
    public boolean garbleNextReply;

    public Er1StandIn(String name, String address, String sn, String branchCode) {
        super(name, address, UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339"),
                UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3"),
                UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57"));
        this.sn = sn;
        this.branchCode = branchCode;
    }

    /** The wearer now: heart rate /min; 0 takes the patch off (idle). */
    public void setPatient(int hr) {
        this.hr = hr;
        runState = hr > 0 ? 0x02 : 0x00;
    }

    /** The patch's alert config as it keeps it (Er1Config layout: switches, high 1, high 2, low). */
    public byte[] config() {
        return config.clone();
    }

    public boolean hasFile(String name) {
        return files.containsKey(name);
    }

    /** A file as the patch keeps it (what a user copies off the patch to share into the app). */
    public byte[] file(String name) {
        return files.get(name).clone();
    }

    /** A recording of seconds at heart rate hr, starting at start; returns its file name ("R" + time). */
    public String record(Calendar start, int seconds, int hr) {
        ByteArrayOutputStream wave = new ByteArrayOutputStream();
        int prev = 0;
        for (int i = 0; i < seconds * HZ; i++) {
            int v = ecg(i, hr), d = v - prev;
            if (d >= -126 && d <= 126) {
                wave.write(d);
            } else {
                wave.write(0x80);
                wave.write(v);
                wave.write(v >> 8);
            }
            prev = v;
        }
        byte[] w = wave.toByteArray();
        byte[] f = new byte[10 + w.length + 20];
        f[0] = 1;
        System.arraycopy(w, 0, f, 10, w.length);
        int t = f.length - 20;
        le(f, t, seconds, 4);
        le(f, t + 4, crc16(w), 2);
        le(f, f.length - 4, MAGIC, 4);
        String name = "R" + stamp(start);
        files.put(name, f);
        return name;
    }

    /** The events the wearer marked during the recording that started at start, as sample indexes. */
    public String marks(Calendar start, int... tagIndexes) {
        byte[] f = new byte[10 + 16 * tagIndexes.length];
        f[0] = 1;
        f[1] = 2;
        le(f, 8, 7, 2);
        for (int i = 0; i < tagIndexes.length; i++) {
            le(f, 10 + 16 * i, tagIndexes[i], 4);
            le(f, 14 + 16 * i, 1, 2);
        }
        String name = "E" + stamp(start);
        files.put(name, f);
        return name;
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
            int end = 8 + ((rx[5] & 0xFF) | (rx[6] & 0xFF) << 8);
            if (end > rx.length) return;
            byte[] frame = Arrays.copyOf(rx, end);
            rx = Arrays.copyOfRange(rx, end, rx.length);
            RespPkg req = new RespPkg(frame);
            if (req.getChecksum() == CRCUtils.crc8(frame)) command(req.getCommand() & 0xFF, req.getFlag(), req.getPayload());
        }
    }

    private void command(int cmd, byte no, byte[] p) {
        switch (cmd) {
            case 0xE1:
                reply(cmd, no, true, info());
                break;
            case 0xEC:
                reply(cmd, no, p.length == 7, null);
                break;
            case 0x03:
                reply(cmd, no, true, realTime());
                break;
            case 0x00:
                reply(cmd, no, true, config.clone());
                break;
            case 0x04:
                boolean ok = p.length >= 4;
                if (ok) config = Arrays.copyOf(p, 12);
                reply(cmd, no, ok, null);
                break;
            case 0xE2:
                reply(cmd, no, true, null);
                break;
            case 0xE3:
                config = DEFAULT_CONFIG.clone();
                reply(cmd, no, true, null);
                break;
            case 0xEE:
                config = DEFAULT_CONFIG.clone();
                files.clear();
                reply(cmd, no, true, null);
                break;
            case 0xF1:
                byte[] list = new byte[1 + 16 * files.size()];
                list[0] = (byte) files.size();
                int i = 0;
                for (String name : files.keySet()) {
                    byte[] n = name.getBytes(StandardCharsets.US_ASCII);
                    System.arraycopy(n, 0, list, 1 + 16 * i++, Math.min(16, n.length));
                }
                reply(cmd, no, true, list);
                break;
            case 0xF2:
                int nul = 0;
                while (nul < 16 && nul < p.length && p[nul] != 0) nul++;
                open = files.get(new String(p, 0, nul, StandardCharsets.US_ASCII));
                byte[] size = new byte[4];
                if (open != null) le(size, 0, open.length, 4);
                reply(cmd, no, open != null, open == null ? null : size);
                break;
            case 0xF3:
                int from = p.length >= 4 ? (p[0] & 0xFF) | (p[1] & 0xFF) << 8 | (p[2] & 0xFF) << 16 | (p[3] & 0xFF) << 24 : -1;
                if (open == null || from < 0 || from >= open.length) reply(cmd, no, false, null);
                else reply(cmd, no, true, Arrays.copyOfRange(open, from, Math.min(open.length, from + PKG)));
                break;
            case 0xF4:
                reply(cmd, no, open != null, null);
                open = null;
                break;
            default:
                reply(cmd, no, false, null);
        }
    }

    /** Info: hardware 'A', bootloader and firmware (last part first), branch, file version, type, protocol, time, max length, sn. */
    public byte[] info() {
        byte[] s = sn.getBytes(StandardCharsets.US_ASCII);
        byte[] b = new byte[38 + s.length];
        b[0] = 'A';
        b[1] = 0; b[2] = 0; b[3] = 1; b[4] = 0;  // bootloader 0.1.0.0
        b[5] = 0; b[6] = 4; b[7] = 1; b[8] = 0;  // firmware 0.1.4.0
        System.arraycopy(branchCode.getBytes(StandardCharsets.US_ASCII), 0, b, 9, Math.min(8, branchCode.length()));
        b[17] = 1;
        le(b, 20, 7, 2);
        b[22] = 1;
        b[23] = 1;
        le(b, 31, PKG, 2);
        b[37] = (byte) s.length;
        System.arraycopy(s, 0, b, 38, s.length);
        return b;
    }

    /** hr (2), status, battery, recording time (4), run state, 11 reserved; then sample count (2) and the samples. */
    private byte[] realTime() {
        long now = SystemClock.uptimeMillis();
        int n = hr == 0 ? 0 : (int) Math.max(5, Math.min(2 * HZ, (now - lastRt) * HZ / 1000));
        lastRt = now;
        byte[] b = new byte[22 + 2 * n];
        le(b, 0, hr == 0 ? 0xFFFF : hr, 2);
        b[2] = (byte) (poorSignal ? 0x04 : 0);
        b[3] = (byte) battery;
        le(b, 4, hr == 0 ? 0 : (int) ((now - measureStart) / 1000), 4);
        b[8] = (byte) runState;
        le(b, 20, n, 2);
        for (int i = 0; i < n; i++) le(b, 22 + 2 * i, ecg((int) sample++, hr), 2);
        return b;
    }

    /** A plain ECG-like trace in units of 1/768 mV: an R spike once a beat over a small baseline wave. */
    private static int ecg(int i, int hr) {
        if (hr <= 0) return 0;
        int beat = HZ * 60 / hr, at = i % beat;
        double v = 40 * Math.sin(2 * Math.PI * i / (double) beat);
        if (at < 3) v += 700 * (at + 1) / 3.0;
        else if (at < 6) v += 700 * (6 - at) / 3.0 - 150;
        return (int) v;
    }

    private void reply(int cmd, byte no, boolean ok, byte[] payload) {
        byte[] frame = new RequestPkg().setCommand((byte) cmd).setFlag(no).setPayload(payload).build().getPacket();
        frame[3] = (byte) (ok ? 1 : 0xE0);
        frame[frame.length - 1] = CRCUtils.crc8(frame);
        if (garbleNextReply) frame[frame.length - 1] ^= 0x5A;
        garbleNextReply = false;
        send(frame);
    }

    private static String stamp(Calendar c) {
        return String.format(Locale.US, "%1$tY%1$tm%1$td%1$tH%1$tM%1$tS", c);
    }

    private static int crc16(byte[] b) {
        int crc = 0xFFFF;
        for (byte x : b) {
            crc ^= (x & 0xFF) << 8;
            for (int k = 0; k < 8; k++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
        }
        return crc & 0xFFFF;
    }

    private static void le(byte[] b, int i, int v, int n) {
        for (int k = 0; k < n; k++) b[i + k] = (byte) (v >> 8 * k);
    }
}
