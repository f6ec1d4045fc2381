// Stands in for the Baby O2 and Baby O2 S2 baby oximeters (the oximeter protocol of the Lepu data service):
// a simulated baby monitor that shows its pairing mark in the advertisement while its button is held, and
// answers the app's oximeter frames (0xAA, cmd, ~cmd, packet number, length, payload, CRC-8) with 0x55 replies
// framed by its own encoder here: device info JSON with its settings, parameter sync (the alarm thresholds and
// options the settings screens send), factory reset and real-time SpO2/PR/PI with the probe and alarm state.
package com.welsanex.standin.device;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.UUID;

public class BabyO2StandIn extends BleStandIn {
    private static final int CMD_INFO = 0x14, CMD_SYNC = 0x16, CMD_RT_PARAM = 0x17, CMD_RESET = 0x18, CMD_RT_WAVE = 0x1B;
    private static final int WAVE_N = 25;

    private final String sn;
    private JSONObject settings = defaults();
    private byte[] rx = new byte[0];
    private long waveSample;

    /** The baby now: SpO2 %, PR /min, PI x10; probe 0 off the foot, 1 on and reading, 2 searching. */
    public int spo2, pr, pi, probe, motion, battery = 76;
    /** Parameter syncs the device took, in order (the JSON the app sent). */
    public final java.util.List<String> synced = new java.util.ArrayList<>();

    /** name: "BabyO2 ..." (model 13) or "BabyO2N ..." (the S2, model 65). */
    public BabyO2StandIn(String name, String address, String sn) {
        super(name, address, UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339"),
                UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3"),
                UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57"));
        this.sn = sn;
    }

    public void setBaby(int spo2, int pr, int pi) {
        this.spo2 = spo2;
        this.pr = pr;
        this.pi = pi;
        probe = spo2 == 0 ? 0 : 1;
    }

    /** The value the device keeps for a setting ("OxiThr", "PrLowThr", "MtSW" ...). */
    public int setting(String key) {
        return settings.optInt(key);
    }

    /** The pair button held: the advertisement carries the pairing mark (manufacturer data 4E F3 01). */
    public void pressPairButton() {
        advertise(new byte[]{2, 0x01, 0x06, 4, (byte) 0xFF, 0x4E, (byte) 0xF3, 0x01});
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
            if (frame[end - 1] == crc8(frame)) command(frame[1] & 0xFF, Arrays.copyOfRange(frame, 7, end - 1));
        }
    }

    private void command(int cmd, byte[] payload) {
        switch (cmd) {
            case CMD_INFO:
                reply(0, info().toString().getBytes(StandardCharsets.UTF_8));
                break;
            case CMD_SYNC:
                reply(sync(new String(payload, StandardCharsets.US_ASCII)) ? 0 : 1, null);
                break;
            case CMD_RESET:
                settings = defaults();
                reply(0, null);
                break;
            case CMD_RT_PARAM:
                reply(0, Arrays.copyOf(realTime(0), 10));
                break;
            case CMD_RT_WAVE:
                reply(0, realTime(probe == 1 ? WAVE_N : 0));
                break;
            default:
                reply(1, null);
        }
    }

    private JSONObject info() {
        try {
            return new JSONObject(settings.toString()).put("SN", sn).put("HardwareVer", "AB").put("SoftwareVer", "1.2.0")
                    .put("BootloaderVer", "1.0.0").put("CurBAT", battery).put("CurBatState", 0).put("FileList", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {"SetOxiThr":90,...}: each Set key sets its setting; SetTIME sets the clock, which is not kept here. */
    private boolean sync(String json) {
        try {
            JSONObject js = new JSONObject(json);
            JSONObject next = new JSONObject(settings.toString());
            for (Iterator<String> keys = js.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.startsWith("Set")) return false;
                if (!key.equals("SetTIME")) next.put(key.substring(3), js.getInt(key));
            }
            settings = next;
            synced.add(json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** SpO2, PR (2), battery, charge state, PI, probe state, motion, invalid flag, 0, wave length (2), wave. */
    private byte[] realTime(int waveN) {
        byte[] b = new byte[12 + waveN];
        b[0] = (byte) spo2;
        b[1] = (byte) pr;
        b[2] = (byte) (pr >> 8);
        b[3] = (byte) battery;
        b[5] = (byte) pi;
        b[6] = (byte) probe;
        b[7] = (byte) (settings.optInt("MtSW") == 1 ? motion : 0);
        b[8] = (byte) (probe == 1 && (spo2 == 0 || spo2 == 255) ? 1 : 0);
        b[10] = (byte) waveN;
        for (int i = 0; i < waveN; i++, waveSample++) {
            b[12 + i] = (byte) (128 + 100 * Math.sin(2 * Math.PI * pr / 60.0 * waveSample / 125));
        }
        return b;
    }

    private void reply(int state, byte[] payload) {
        int len = payload == null ? 0 : payload.length;
        byte[] f = new byte[8 + len];
        f[0] = 0x55;
        f[1] = (byte) state;
        f[2] = (byte) ~state;
        f[5] = (byte) len;
        f[6] = (byte) (len >> 8);
        if (len > 0) System.arraycopy(payload, 0, f, 7, len);
        f[f.length - 1] = crc8(f);
        send(f);
    }

    /** CRC-8, polynomial x^8+x^2+x+1 (0x07), from 0, over all bytes but the last. */
    private static byte crc8(byte[] f) {
        int crc = 0;
        for (int i = 0; i < f.length - 1; i++) {
            crc ^= f[i] & 0xFF;
            for (int k = 0; k < 8; k++) crc = ((crc & 0x80) != 0 ? (crc << 1) ^ 0x07 : crc << 1) & 0xFF;
        }
        return (byte) crc;
    }

    private static JSONObject defaults() {
        try {
            return new JSONObject().put("OxiSwitch", 1).put("OxiThr", 90).put("PrSwitch", 1).put("PrLowThr", 80)
                    .put("PrHighThr", 180).put("HRSwitch", 1).put("HRLowThr", 80).put("HRHighThr", 180).put("Motor", 5)
                    .put("Buzzer", 2).put("MtSW", 0).put("IvThr", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int u16(byte[] b, int i) {
        return (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8;
    }
}
