// Stands in for an ER3 / Lepod 12-lead ECG recorder (Lepu data service). It takes the app's 0xA5 request
// frames, read with the first commit's RespPkg and checked with its CRCUtils, and answers in the same layout
// built with its RequestPkg (status byte 1 = done, 0xFF refused): time set, device info, the real-time run
// state (20 bytes: run state, lead type, battery, HR, measuring seconds, lead wire in, lead-off bits) with the
// wave since the last request (a frame count, then frames of I, II, V1..V6 as signed 16-bit samples), the end
// of the measurement and the resets. Its data come from a simulated wearer (setPatient, electrodes off).
package com.welsanex.standin.device;

import android.os.SystemClock;

import com.evvelor.v2.ble.protocol.RequestPkg;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.utils.CRCUtils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class Er3StandIn extends BleStandIn {
    private static final int OK = 1, REFUSED = 0xFF;
    private static final int HZ = 250;
    /** One sample unit in mV (the wave block's scale). */
    private static final double MV = 0.00244;

    private final String sn;
    private byte[] rx = new byte[0];
    private long sample, lastRt, measureStart;

    /** Heart rate /min (0: no wearer), battery %, run state (0 idle, 1 preparing, 2 measuring). */
    public int hr, battery = 88, runState;
    /** Lead type: 0 the 12-lead cable, otherwise the limb-lead cable. */
    public int leadType;
    /** The lead wire is plugged into the recorder. */
    public boolean wireIn = true;
    /** Electrodes off: bit 0 RA, 1 LA, 2 RL, 3 LL, 4..9 V1..V6. */
    public int leadOff;
    /** The time the app last set (seven bytes), null before. */
    public byte[] clock;
    /** Times the app ended a measurement. */
    public int stops;

    public Er3StandIn(String name, String address, String sn) {
        super(name, address, UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339"),
                UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3"),
                UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57"));
        this.sn = sn;
    }

    /** The wearer now: heart rate /min with every electrode on (measuring), 0 for none (idle). */
    public void setPatient(int hr) {
        this.hr = hr;
        leadOff = hr > 0 ? 0 : 0x3FF;
        if (hr > 0 && runState != 2) measureStart = SystemClock.uptimeMillis();
        runState = hr > 0 ? 2 : 0;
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
            if (frame[end - 1] == CRCUtils.crc8(frame)) {
                RespPkg req = new RespPkg(frame);
                command(req.command & 0xFF, req.flag, req.payload);
            }
        }
    }

    private void command(int cmd, byte seq, byte[] payload) {
        switch (cmd) {
            case 0xEC:
                clock = payload.length == 7 ? payload : null;
                reply(cmd, seq, clock == null ? REFUSED : OK, null);
                break;
            case 0xE1:
                reply(cmd, seq, OK, info());
                break;
            case 0x03:
                reply(cmd, seq, OK, realTime());
                break;
            case 0x08:
                stops++;
                runState = 0;
                reply(cmd, seq, OK, null);
                break;
            case 0xE2:
            case 0xE3:
            case 0xEE:
                runState = 0;
                reply(cmd, seq, OK, null);
                break;
            default:
                reply(cmd, seq, REFUSED, null);
        }
    }

    /** hw 'A', bootloader 1.0.0.0 and firmware 0.3.2.1 (last part first), branch code, serial number. */
    private byte[] info() {
        byte[] b = new byte[38 + sn.length()];
        b[0] = 'A';
        b[1] = 0;
        b[4] = 1;
        b[5] = 1;
        b[6] = 2;
        b[7] = 3;
        System.arraycopy("ER300001".getBytes(StandardCharsets.US_ASCII), 0, b, 9, 8);
        b[18] = 96;
        b[31] = (byte) 0xF4;
        b[32] = 1;
        b[37] = (byte) sn.length();
        System.arraycopy(sn.getBytes(StandardCharsets.US_ASCII), 0, b, 38, sn.length());
        return b;
    }

    /** RtParam (20 bytes), then the wave block: frame count, frames of I, II, V1..V6 since the last request. */
    private byte[] realTime() {
        long now = SystemClock.uptimeMillis();
        int n = runState == 0 ? 0 : (int) Math.min(HZ, lastRt == 0 ? HZ / 5 : (now - lastRt) * HZ / 1000);
        lastRt = now;
        byte[] b = new byte[22 + 16 * n];
        b[0] = (byte) runState;
        b[1] = (byte) leadType;
        b[2] = (byte) battery;
        le(b, 3, hr, 2);
        le(b, 5, runState == 2 ? (int) ((now - measureStart) / 1000) : 0, 4);
        b[9] = (byte) (wireIn ? 1 : 0);
        le(b, 10, leadOff, 2);
        le(b, 20, n, 2);
        for (int i = 0; i < n; i++, sample++) {
            // one narrow R wave per beat, 1 mV in lead II, smaller in I and across the chest
            double phase = (sample * hr / 60.0 / HZ) % 1.0;
            double r = Math.exp(-Math.pow((phase - 0.3) / 0.015, 2));
            double[] mv = {0.6 * r, r, -0.3 * r, 0.2 * r, 0.5 * r, 0.9 * r, 1.1 * r, 0.8 * r};
            for (int c = 0; c < 8; c++) le(b, 22 + 16 * i + 2 * c, (int) Math.round(mv[c] / MV), 2);
        }
        return b;
    }

    private void reply(int cmd, byte seq, int status, byte[] payload) {
        byte[] frame = new RequestPkg().setCommand((byte) cmd).setFlag(seq).setPayload(payload).build().getPacket();
        frame[3] = (byte) status;
        frame[frame.length - 1] = CRCUtils.crc8(frame);
        send(frame);
    }

    private static int u16(byte[] b, int i) {
        return (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8;
    }

    private static void le(byte[] b, int i, int v, int n) {
        for (int k = 0; k < n; k++) b[i + k] = (byte) (v >> 8 * k);
    }
}
