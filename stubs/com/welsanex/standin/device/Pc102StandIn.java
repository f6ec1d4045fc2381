// Stands in for the PC-102 monitor (blood pressure and SpO2): answers the app's 0xAA 0x55 frames (type, length,
// cmd, payload, CRC-8; its own encoder and checker here, since the app's PC-102 framing was written later) with its
// device info (0x81: battery, charge flag, hardware and firmware versions, serial number) and the blood-pressure
// start and stop (0x30, 0x31, answered with the same cmd). While measuring it streams the cuff pressure (0x32)
// every 250 ms, rising to 30 above the simulated person's systolic value, then falling to under the diastolic
// one, then sends the result (0x33: systolic, mean, diastolic, pulse rate) or, with the cuff loose, error 0x34.
// With a finger in it streams SpO2 and pulse rate (0x41) once a second; taking it out sends 0x42.
package com.welsanex.standin.device;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class Pc102StandIn extends BleStandIn {
    private static final int INFO = 0x81, BP_START = 0x30, BP_STOP = 0x31, BP_RT = 0x32, BP_RESULT = 0x33,
            BP_ERROR = 0x34, BO_PARAM = 0x41, BO_OUT = 0x42;

    private final String sn;
    private final Handler main = new Handler(Looper.getMainLooper());
    private byte[] rx = new byte[0];
    private int pressure;
    private boolean measuring, deflating, fingerIn;

    /** The person: systolic, diastolic, pulse rate, SpO2. */
    public int sys = 120, dia = 78, pr = 70, spo2 = 97;
    /** The cuff is not wrapped: the measurement ends with an error instead of a result. */
    public boolean cuffLoose;

    public Pc102StandIn(String name, String address, String sn) {
        super(name, address, UUID.fromString("0000FFF0-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000FFF2-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000FFF1-0000-1000-8000-00805f9b34fb"));
        this.sn = sn;
    }

    /** A finger put in (true) or taken out of the probe. */
    public void finger(boolean in) {
        fingerIn = in;
        if (in) main.post(this::oximeter);
        else if (isConnected()) send(frame(BO_OUT, new byte[0]));
    }

    private void oximeter() {
        if (!fingerIn) return;
        if (isConnected()) send(frame(BO_PARAM, new byte[]{(byte) spo2, (byte) pr, (byte) (pr >> 8), 20, 0}));
        main.postDelayed(this::oximeter, 1000);
    }

    @Override
    protected void onWrite(byte[] chunk) {
        byte[] all = Arrays.copyOf(rx, rx.length + chunk.length);
        System.arraycopy(chunk, 0, all, rx.length, chunk.length);
        rx = all;
        while (rx.length >= 6) {
            if ((rx[0] & 0xFF) != 0xAA || (rx[1] & 0xFF) != 0x55) {
                rx = Arrays.copyOfRange(rx, 1, rx.length);
                continue;
            }
            int end = 4 + (rx[3] & 0xFF);
            if (end > rx.length) return;
            byte[] f = Arrays.copyOf(rx, end);
            rx = Arrays.copyOfRange(rx, end, rx.length);
            if (f[end - 1] == crc8(f)) command(f[4] & 0xFF);
        }
    }

    private void command(int cmd) {
        switch (cmd) {
            case INFO:
                byte[] s = sn.getBytes(StandardCharsets.US_ASCII);
                byte[] info = new byte[5 + s.length];
                info[0] = 3;
                info[2] = 'A';
                info[3] = 1;
                info[4] = 2;
                System.arraycopy(s, 0, info, 5, s.length);
                send(frame(INFO, info));
                break;
            case BP_START:
                send(frame(BP_START, new byte[0]));
                measuring = true;
                deflating = false;
                pressure = 0;
                main.postDelayed(this::cuff, 250);
                break;
            case BP_STOP:
                measuring = false;
                send(frame(BP_STOP, new byte[0]));
                break;
            default:
                break;
        }
    }

    private void cuff() {
        if (!measuring || !isConnected()) return;
        if (!deflating) {
            pressure += 10;
            if (pressure >= sys + 30) deflating = true;
        } else {
            pressure -= 6;
        }
        if (deflating && (cuffLoose || pressure < dia - 10)) {
            measuring = false;
            if (cuffLoose) {
                send(frame(BP_ERROR, new byte[]{1, 2}));
            } else {
                int mean = dia + (sys - dia) / 3;
                send(frame(BP_RESULT, new byte[]{0, (byte) sys, (byte) (sys >> 8), (byte) mean, (byte) dia, (byte) pr, 0}));
            }
            return;
        }
        send(frame(BP_RT, new byte[]{(byte) pressure, (byte) (pressure >> 8), 0}));
        main.postDelayed(this::cuff, 250);
    }

    private static byte[] frame(int cmd, byte[] payload) {
        byte[] f = new byte[6 + payload.length];
        f[0] = (byte) 0xAA;
        f[1] = 0x55;
        f[2] = 0x0F;
        f[3] = (byte) (payload.length + 2);
        f[4] = (byte) cmd;
        System.arraycopy(payload, 0, f, 5, payload.length);
        f[f.length - 1] = crc8(f);
        return f;
    }

    /** CRC-8, polynomial 0x07, over every byte but the last. */
    private static byte crc8(byte[] f) {
        int crc = 0;
        for (int i = 0; i < f.length - 1; i++) {
            crc ^= f[i] & 0xFF;
            for (int b = 0; b < 8; b++) crc = (crc & 0x80) != 0 ? (crc << 1 ^ 0x07) & 0xFF : crc << 1 & 0xFF;
        }
        return (byte) crc;
    }
}
