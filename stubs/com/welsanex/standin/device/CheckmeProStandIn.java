// Stands in for a Checkme Pro (Checkme LP protocol on the Lepu data service): it takes the app's 0xAA request
// frames and answers with 0x55 replies, framed and CRC-8 checked by its own encoder (not the app's): the clock
// set by the app's SetTIME JSON and the device info JSON (serial number, versions, branch code); the live request
// (0x1B) is answered with an 0xA5 0x5A frame (its total length in one byte) of battery, HR, SpO2, PR, PI and the
// 125 Hz ECG since the last request, from a simulated wearer (setPatient), while its live screen is on (live). Its
// files are read by name (the size, then numbered packets, then the end): the record list 0rec.dat (24-byte entries
// of ECG recordings, oximetry and temperature readings made with recordEcg, recordOxy and recordTemp) and each ECG
// recording. Requests it does not know, and files it does not hold, are refused (state 1).
package com.welsanex.standin.device;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class CheckmeProStandIn extends BleStandIn {
    // Frame: header (0xAA from the phone, 0x55 from the device), command (a reply's state, 0 = done), its
    // complement, packet number (2 bytes LE), payload length (2 bytes LE), payload, CRC-8 of all bytes before it
    // (polynomial x^8 + x^2 + x + 1, starting from 0).
    private static final int CMD_READ_FILE = 0x03, CMD_READING_FILE = 0x04, CMD_READ_FILE_END = 0x05, CMD_INFO = 0x14,
            CMD_PARA_SYNC = 0x16, CMD_RT = 0x1B;
    private static final int PKG = 512;
    private static final int HZ = 125;
    /** Wave units in 1 mV. */
    private static final int PER_MV = 768;
    private static final int[] CRC_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int c = i;
            for (int k = 0; k < 8; k++) c = (c & 0x80) != 0 ? (c << 1 ^ 0x07) & 0xFF : c << 1 & 0xFF;
            CRC_TABLE[i] = c;
        }
    }

    private final String sn;
    private byte[] rx = new byte[0];
    private final Map<String, byte[]> files = new HashMap<>();
    private final ByteArrayOutputStream list = new ByteArrayOutputStream();
    private byte[] open;
    private long sample, lastRt;
    /** The time the app last set ("SetTIME" of its sync JSON), null before. */
    public String clock;
    /** The Checkme's live screen is on: it answers the live request; off (its menu), it refuses it. */
    public boolean live = true;
    /** The wearer's heart rate (also the pulse rate) /min and SpO2 %, 0 for none; PI in tenths; battery %. */
    public int hr, spo2, pi, battery = 76;

    public CheckmeProStandIn(String name, String address, String sn) {
        super(name, address, UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339"),
                UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3"),
                UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57"));
        this.sn = sn;
    }

    /** The wearer now: heart rate /min on the electrodes and SpO2 % with the finger in (0 for none). */
    public void setPatient(int hr, int spo2) {
        this.hr = hr;
        this.spo2 = spo2;
        pi = spo2 > 0 ? 45 : 0;
    }

    /** An ECG recording at time (yyyyMMddHHmmss) of seconds s at the wearer's rate: listed, and kept as its file. */
    public void recordEcg(String time, int seconds) {
        int n = seconds * HZ;
        byte[] file = new byte[10 + 2 * n];
        file[0] = (byte) seconds;
        file[1] = (byte) (seconds >> 8);
        for (int i = 0; i < n; i++) {
            int v = wave(i);
            file[10 + 2 * i] = (byte) v;
            file[11 + 2 * i] = (byte) (v >> 8);
        }
        files.put(time, file);
        listEntry(1, time, hr, 0);
    }

    /** An oximetry reading at time: its average SpO2 % and pulse rate /min. */
    public void recordOxy(String time, int avgSpo2, int avgPr) {
        listEntry(2, time, avgSpo2, avgPr);
    }

    /** A temperature reading at time in degrees Celsius. */
    public void recordTemp(String time, float celsius) {
        listEntry(3, time, Math.round(celsius * 100), 0);
    }

    /** One entry of 0rec.dat: type, time (epoch seconds, 4 LE), name (14), two values (2 LE each), one reserved. */
    private void listEntry(int type, String time, int v1, int v2) {
        long epoch;
        try {
            epoch = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
        byte[] e = new byte[24];
        e[0] = (byte) type;
        for (int i = 0; i < 4; i++) e[1 + i] = (byte) (epoch >> 8 * i);
        System.arraycopy(time.getBytes(StandardCharsets.US_ASCII), 0, e, 5, 14);
        e[19] = (byte) v1;
        e[20] = (byte) (v1 >> 8);
        e[21] = (byte) v2;
        e[22] = (byte) (v2 >> 8);
        list.write(e, 0, e.length);
        files.put("0rec.dat", list.toByteArray());
    }

    @Override
    protected void onWrite(byte[] chunk) {
        byte[] all = Arrays.copyOf(rx, rx.length + chunk.length);
        System.arraycopy(chunk, 0, all, rx.length, chunk.length);
        rx = all;
        while (rx.length >= 8) {
            if ((rx[0] & 0xFF) != 0xAA || rx[1] != (byte) ~rx[2]) {
                rx = Arrays.copyOfRange(rx, 1, rx.length);
                continue;
            }
            int end = 8 + u16(rx, 5);
            if (end > rx.length) return;
            byte[] frame = Arrays.copyOf(rx, end);
            rx = Arrays.copyOfRange(rx, end, rx.length);
            if ((frame[end - 1] & 0xFF) == crc(frame, end - 1)) command(frame[1] & 0xFF, u16(frame, 3), Arrays.copyOfRange(frame, 7, end - 1));
        }
    }

    private void command(int cmd, int pkgNo, byte[] payload) {
        try {
            switch (cmd) {
                case CMD_READ_FILE:
                    int nul = 0;
                    while (nul < payload.length && payload[nul] != 0) nul++;
                    open = files.get(new String(payload, 0, nul, StandardCharsets.US_ASCII));
                    reply(open == null ? 1 : 0, open == null ? null
                            : new byte[]{(byte) open.length, (byte) (open.length >> 8), (byte) (open.length >> 16), (byte) (open.length >> 24)});
                    break;
                case CMD_READING_FILE:
                    int from = pkgNo * PKG;
                    if (open == null || from >= open.length) reply(1, null);
                    else reply(0, Arrays.copyOfRange(open, from, Math.min(open.length, from + PKG)));
                    break;
                case CMD_READ_FILE_END:
                    open = null;
                    reply(0, null);
                    break;
                case CMD_PARA_SYNC:
                    clock = new JSONObject(new String(payload, StandardCharsets.US_ASCII)).getString("SetTIME");
                    reply(0, null);
                    break;
                case CMD_INFO:
                    reply(0, new JSONObject().put("SN", sn).put("FirmwareVer", "2.3.0").put("SoftwareVer", "1.4.1")
                            .put("HardwareVer", "B").put("BranchCode", "CKP00001").toString().getBytes(StandardCharsets.UTF_8));
                    break;
                case CMD_RT:
                    if (live) send(realTime());
                    else reply(1, null);
                    break;
                default:
                    reply(1, null);
            }
        } catch (JSONException e) {
            reply(1, null);
        }
    }

    /** A5 5A, total length, battery, HR (2), SpO2, PR (2), PI, oximetry state and flag, sample count, samples (2 each). */
    private byte[] realTime() {
        long now = SystemClock.uptimeMillis();
        int n = (int) Math.min((255 - 13) / 2, lastRt == 0 ? HZ / 5 : (now - lastRt) * HZ / 1000);
        lastRt = now;
        byte[] b = new byte[13 + 2 * n];
        b[0] = (byte) 0xA5;
        b[1] = 0x5A;
        b[2] = (byte) b.length;
        b[3] = (byte) battery;
        b[4] = (byte) hr;
        b[5] = (byte) (hr >> 8);
        b[6] = (byte) spo2;
        int pr = spo2 > 0 ? hr : 0;
        b[7] = (byte) pr;
        b[8] = (byte) (pr >> 8);
        b[9] = (byte) pi;
        b[12] = (byte) n;
        for (int i = 0; i < n; i++, sample++) {
            int v = wave(sample);
            b[13 + 2 * i] = (byte) v;
            b[14 + 2 * i] = (byte) (v >> 8);
        }
        return b;
    }

    /** Sample i of the wearer's ECG: one narrow R wave of 1 mV per beat. */
    private int wave(long i) {
        double phase = hr == 0 ? 0 : (i * hr / 60.0 / HZ) % 1.0;
        return hr == 0 ? 0 : (int) Math.round(PER_MV * Math.exp(-Math.pow((phase - 0.3) / 0.03, 2)));
    }

    private void reply(int state, byte[] payload) {
        int len = payload == null ? 0 : payload.length;
        byte[] frame = new byte[8 + len];
        frame[0] = 0x55;
        frame[1] = (byte) state;
        frame[2] = (byte) (0xFF - state);
        frame[5] = (byte) len;
        frame[6] = (byte) (len >> 8);
        if (len > 0) System.arraycopy(payload, 0, frame, 7, len);
        frame[7 + len] = (byte) crc(frame, 7 + len);
        send(frame);
    }

    private static int crc(byte[] b, int n) {
        int c = 0;
        for (int i = 0; i < n; i++) c = CRC_TABLE[(c ^ b[i]) & 0xFF];
        return c;
    }

    private static int u16(byte[] b, int i) {
        return (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8;
    }
}
