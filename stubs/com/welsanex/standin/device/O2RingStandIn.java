// Stands in for an O2Ring-family oximeter (its BLE data service): answers the app's command frames with 0x55
// replies framed and CRC-8 checked by its own encoder (not the app's): device info JSON with the file list, parameter
// sync, real-time SpO2/PR/PI with a pleth wave, and reading record files laid out as OxyBleFile reads them.
// Its data come from a simulated patient (setPatient) and from recordings built from given samples. Asked for PPG
// (0x1C) it answers, once they are taken, the infrared samples since the last ask (4 bytes LE each) of a pulse at
// the wearer's rate and pulseHeight.
package com.welsanex.standin.device;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class O2RingStandIn extends BleStandIn {
    // The ring's frame: header (0xAA from the phone, 0x55 from the ring), command (a reply's state, 0 = done),
    // its complement, packet number (2 bytes LE), payload length (2 bytes LE), payload, CRC-8 of all bytes before it
    // (polynomial x^8 + x^2 + x + 1, starting from 0).
    private static final int CMD_READ_START = 0x03, CMD_READ_CONTENT = 0x04, CMD_READ_END = 0x05, CMD_INFO = 0x14,
            CMD_PARA_SYNC = 0x16, CMD_RT_PARAM = 0x17, CMD_FACTORY_RESET = 0x18, CMD_RT_WAVE = 0x1B, CMD_PPG_RT = 0x1C;
    private static final int[] CRC_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int c = i;
            for (int k = 0; k < 8; k++) c = (c & 0x80) != 0 ? (c << 1 ^ 0x07) & 0xFF : c << 1 & 0xFF;
            CRC_TABLE[i] = c;
        }
    }

    private static final int PKG = 512;
    private static final int WAVE_HZ = 125;
    private static final int WAVE_N = 25;
    private static final int PPG_HZ = 150;
    private static final int PPG_N = 30;

    private final String sn;
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private JSONObject settings = defaults();
    private byte[] rx = new byte[0];
    private byte[] open;
    private int openOffset;
    private long waveSample;

    public int spo2, pr, pi, motion, battery = 87;
    /** The height of the infrared pulse the ring's PPG sensor takes while worn. */
    public int pulseHeight = 4000;
    private long ppgSample;
    /** The next reply goes out with a wrong CRC byte (a frame garbled on the air). */
    public boolean garbleNextReply;

    public O2RingStandIn(String name, String address, String sn) {
        super(name, address, UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339"),
                UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3"),
                UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57"));
        this.sn = sn;
    }

    /** The wearer now: SpO2 %, pulse rate /min, PI x10 (0, 0: ring not worn). */
    public void setPatient(int spo2, int pr, int pi) {
        this.spo2 = spo2;
        this.pr = pr;
        this.pi = pi;
    }

    /** Asked to pair (the ring's pairing gesture): the advertisement carries the pairing mark (manufacturer data 4E F3 01). */
    public void showPairingMark() {
        advertise(new byte[]{2, 0x01, 0x06, 4, (byte) 0xFF, 0x4E, (byte) 0xF3, 0x01});
    }

    /** A setting the oximeter keeps now, as its info reports it ("OxiThr", "Motor", ...); 0 when unset. */
    public int setting(String key) {
        return settings.optInt(key);
    }

    /** A night recorded from these samples, one every intervalSec from start; returns its file name. */
    public String record(Calendar start, int intervalSec, int[] spo2s, int[] prs) {
        int n = spo2s.length, size = 40 + 5 * n;
        byte[] f = new byte[size];
        f[0] = 3;
        f[1] = 1;
        le(f, 2, start.get(Calendar.YEAR), 2);
        f[4] = (byte) (start.get(Calendar.MONTH) + 1);
        f[5] = (byte) start.get(Calendar.DAY_OF_MONTH);
        f[6] = (byte) start.get(Calendar.HOUR_OF_DAY);
        f[7] = (byte) start.get(Calendar.MINUTE);
        f[8] = (byte) start.get(Calendar.SECOND);
        le(f, 9, size, 4);
        le(f, 13, n * intervalSec, 4);
        int thr = settings.optInt("OxiThr");
        for (int i = 0; i < n; i++) {
            int p = 40 + 5 * i;
            f[p] = (byte) spo2s[i];
            le(f, p + 1, prs[i], 2);
            f[p + 4] = (byte) (spo2s[i] < thr ? 1 : 0);
        }
        String name = String.format(Locale.US, "%1$tY%1$tm%1$td%1$tH%1$tM%1$tS", start);
        files.put(name, f);
        return name;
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
        switch (cmd) {
            case CMD_INFO:
                reply(0, 0, info().toString().getBytes(StandardCharsets.UTF_8));
                break;
            case CMD_PARA_SYNC:
                reply(sync(payload) ? 0 : 1, 0, null);
                break;
            case CMD_FACTORY_RESET:
                settings = defaults();
                reply(0, 0, null);
                break;
            case CMD_RT_PARAM:
                reply(0, 0, Arrays.copyOf(realTime(0), 10));
                break;
            case CMD_RT_WAVE:
                reply(0, 0, realTime(spo2 == 0 ? 0 : WAVE_N));
                break;
            case CMD_PPG_RT:
                new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> reply(0, 0, ppg()), 1000L * PPG_N / PPG_HZ);
                break;
            case CMD_READ_START:
                int nul = 0;
                while (nul < payload.length && payload[nul] != 0) nul++;
                open = files.get(new String(payload, 0, nul, StandardCharsets.US_ASCII));
                openOffset = nul + 5 <= payload.length ? u16(payload, nul + 1) | u16(payload, nul + 3) << 16 : 0;
                byte[] size = new byte[4];
                if (open != null) le(size, 0, open.length, 4);
                reply(open == null ? 1 : 0, 0, open == null ? null : size);
                break;
            case CMD_READ_CONTENT:
                int from = openOffset + pkgNo * PKG;
                if (open == null || from >= open.length) reply(1, pkgNo, null);
                else reply(0, pkgNo, Arrays.copyOfRange(open, from, Math.min(open.length, from + PKG)));
                break;
            case CMD_READ_END:
                open = null;
                reply(0, 0, null);
                break;
            default:
                reply(1, pkgNo, null);
        }
    }

    private JSONObject info() {
        try {
            JSONObject js = new JSONObject(settings.toString());
            StringBuilder list = new StringBuilder();
            for (String name : files.keySet()) list.append(name).append(',');
            return js.put("SN", sn).put("HardwareVer", "AA").put("SoftwareVer", "1.5.0").put("BootloaderVer", "1.0.0")
                    .put("CurBAT", battery).put("CurBatState", 0).put("PinCode", sn.substring(sn.length() - 4))
                    .put("FileList", list.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {"SetOxiThr":88} sets OxiThr; SetTIME sets the clock, which this ring does not keep. */
    private boolean sync(byte[] payload) {
        try {
            JSONObject js = new JSONObject(new String(payload, StandardCharsets.US_ASCII));
            for (Iterator<String> keys = js.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.startsWith("Set")) return false;
                if (!key.equals("SetTIME")) settings.put(key.substring(3), js.get(key));
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** SpO2, PR (2), battery, charge state, PI, state, motion, invalid flag, 0, wave length (2), wave. */
    private byte[] realTime(int waveN) {
        byte[] b = new byte[12 + waveN];
        b[0] = (byte) spo2;
        le(b, 1, pr, 2);
        b[3] = (byte) battery;
        b[5] = (byte) pi;
        b[6] = (byte) (spo2 == 0 ? 0 : 1);
        b[7] = (byte) motion;
        le(b, 10, waveN, 2);
        for (int i = 0; i < waveN; i++, waveSample++) {
            b[12 + i] = (byte) (128 + 100 * Math.sin(2 * Math.PI * pr / 60.0 * waveSample / WAVE_HZ));
        }
        return b;
    }

    private byte[] ppg() {
        byte[] b = new byte[4 * PPG_N];
        int height = spo2 == 0 ? 0 : pulseHeight;
        for (int i = 0; i < PPG_N; i++, ppgSample++) {
            le(b, 4 * i, 200000 + (int) (height / 2.0 * Math.sin(2 * Math.PI * pr / 60.0 * ppgSample / PPG_HZ)), 4);
        }
        return b;
    }

    private void reply(int state, int pkgNo, byte[] payload) {
        int len = payload == null ? 0 : payload.length;
        byte[] frame = new byte[8 + len];
        frame[0] = 0x55;
        frame[1] = (byte) state;
        frame[2] = (byte) (0xFF - state);
        le(frame, 3, pkgNo, 2);
        le(frame, 5, len, 2);
        if (len > 0) System.arraycopy(payload, 0, frame, 7, len);
        frame[7 + len] = (byte) crc(frame, 7 + len);
        if (garbleNextReply) frame[frame.length - 1] ^= 0x5A;
        garbleNextReply = false;
        send(frame);
    }

    private static JSONObject defaults() {
        try {
            return new JSONObject().put("OxiSwitch", 1).put("OxiThr", 90).put("Motor", 5).put("HRSwitch", 0)
                    .put("HRLowThr", 50).put("HRHighThr", 120).put("Buzzer", 0).put("LightingMode", 0).put("LightStr", 1);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int crc(byte[] b, int n) {
        int c = 0;
        for (int i = 0; i < n; i++) c = CRC_TABLE[(c ^ b[i]) & 0xFF];
        return c;
    }

    private static int u16(byte[] b, int i) {
        return (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8;
    }

    private static void le(byte[] b, int i, int v, int n) {
        for (int k = 0; k < n; k++) b[i + k] = (byte) (v >> 8 * k);
    }
}
