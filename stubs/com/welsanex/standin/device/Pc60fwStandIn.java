// Stands in for a PC-60FW-family fingertip oximeter (PC-60FW, PF-10AW): once a finger is in (setPatient) it
// streams, unasked, its values (SpO2, PR, PI, status, a spare byte) and working status (mode) once a second, a
// pleth wave five times a second and its battery level (in the menu, only its working status), and answers the
// info request with its versions and serial number. Frames are the family's 0xAA 0x55 frames built by the app's
// own Sp20BleCmd.buildFrame (with its CRC-8).
package com.welsanex.standin.device;

import android.os.Handler;
import android.os.Looper;

import com.welsanex.blepro.ble.cmd.Sp20BleCmd;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class Pc60fwStandIn extends BleStandIn {
    private static final int TYPE_DATA = 0x0F, TYPE_INFO = 0xF0;
    private static final int WAVE_HZ = 50, WAVE_N = 10;

    private final String sn;
    private final Handler main = new Handler(Looper.getMainLooper());
    private byte[] rx = new byte[0];
    private long waveSample;
    private int tick;
    private boolean streaming;

    public int spo2, pr, pi, battery = 3;
    /** Status bits of the values frame: bit 1 probe off, bit 2 searching for a pulse. */
    public int status;
    /** Working mode: 1 spot check, 2 continuous, 3 menu (the user left the measurement). */
    public int mode = 2;

    public Pc60fwStandIn(String name, String address, String sn) {
        super(name, address, UUID.fromString("0000FFF0-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000FFF2-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000FFF1-0000-1000-8000-00805f9b34fb"));
        this.sn = sn;
    }

    /** The finger now: SpO2 %, pulse rate /min, PI x10; (0, 0, 0) is no finger, which stops the stream. */
    public void setPatient(int spo2, int pr, int pi) {
        this.spo2 = spo2;
        this.pr = pr;
        this.pi = pi;
        status = spo2 == 0 ? 0x02 : 0;
        if (!streaming) {
            streaming = true;
            main.post(this::stream);
        }
    }

    /** Every 200 ms while connected: a wave frame; each fifth time the values, each tenth the battery. */
    private void stream() {
        if (spo2 == 0 && pr == 0) {
            streaming = false;
            return;
        }
        if (isConnected()) {
            if (tick % 5 == 0) send(Sp20BleCmd.buildFrame(TYPE_DATA, 0x21, new byte[] {(byte) mode, 2, 0, 0}));
            if (mode == 3) {
                tick++;
                main.postDelayed(this::stream, 200);
                return;
            }
            if (tick % 5 == 0) {
                byte[] v = {(byte) spo2, (byte) pr, (byte) (pr >> 8), (byte) pi, (byte) status, 0};
                send(Sp20BleCmd.buildFrame(TYPE_DATA, 0x01, v));
            }
            if (tick % 10 == 0) send(Sp20BleCmd.buildFrame(TYPE_DATA, 0x03, new byte[] {(byte) battery}));
            byte[] w = new byte[WAVE_N];
            for (int i = 0; i < WAVE_N; i++, waveSample++) {
                w[i] = (byte) (64 + 50 * Math.sin(2 * Math.PI * pr / 60.0 * waveSample / WAVE_HZ));
            }
            send(Sp20BleCmd.buildFrame(TYPE_DATA, 0x02, w));
            tick++;
        }
        main.postDelayed(this::stream, 200);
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
            byte[] frame = Arrays.copyOf(rx, end);
            rx = Arrays.copyOfRange(rx, end, rx.length);
            byte[] payload = Arrays.copyOfRange(frame, 5, end - 1);
            byte[] check = Sp20BleCmd.buildFrame(frame[2] & 0xFF, frame[4] & 0xFF, payload);
            if (check[check.length - 1] == frame[end - 1]) command(frame[4] & 0xFF);
        }
    }

    private void command(int cmd) {
        if (cmd == 0x81) {
            // fw 1.2, hw 2.0, branch code (8), serial number length and text
            byte[] s = sn.getBytes(StandardCharsets.US_ASCII);
            byte[] info = new byte[13 + s.length];
            info[0] = 1;
            info[1] = 2;
            info[2] = 2;
            byte[] branch = "60FW0001".getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(branch, 0, info, 4, 8);
            info[12] = (byte) s.length;
            System.arraycopy(s, 0, info, 13, s.length);
            send(Sp20BleCmd.buildFrame(TYPE_INFO, 0x81, info));
        }
    }
}
