// Stands in for a DuoEK / ER2 single-lead ECG recorder (Lepu data service): answers the app's 0xA5 request
// frames with replies framed by the app's own RequestPkg and CRCUtils (status byte 1 for done, 0xFF refused):
// time set, device info (versions, branch code, serial number), the factory burn of those (0xEA), the heart-rate switch config (get 0x00 and
// set 0x04), real-time HR, battery, run state and ECG wave (0x03), the file list (0xF1), reading a file
// (0xF2 start with its name and offset, 0xF3 content from an offset, 0xF4 end) and the resets. Its live data
// come from a simulated wearer (setPatient); its recordings are built from given samples in the recorder's
// file layout (10-byte header, delta-coded 125 Hz samples, 20-byte trailer with the length and the magic).
// It advertises its pairing flag in its manufacturer data while in pairing mode.
package com.welsanex.standin.device;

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

public class Er2StandIn extends BleStandIn {
    private static final int OK = 1, REFUSED = 0xFF;
    private static final int PKG = 256;
    private static final int WAVE_HZ = 125;

    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private byte[] rx = new byte[0];
    private byte[] open;
    private long waveSample;
    private long lastRt;

    /** The heart-rate sound switch and the motion settings (Er2Config's five bytes). */
    public byte[] config = defaults();
    public int hr, battery = 80, recordSeconds;
    /** Run state: 0 idle, 1 preparing, 2 measuring (low nibble; the high nibble keeps the last state). */
    public int runState;
    /** The time the app last set (TimeData's seven bytes), null before. */
    public byte[] clock;
    /** Pairing mode: the recorder advertises the pairing flag (manufacturer data 4E F3 01) the bind screens look for. */
    public boolean pairing = true;
    /** Factory data the device info reports: hardware version letter, branch code, serial number. */
    public char hw = 'A';
    public String branchCode = "ER200001", sn;

    public Er2StandIn(String name, String address, String sn) {
        super(name, address, UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339"),
                UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3"),
                UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57"));
        this.sn = sn;
    }

    @Override
    protected byte[] advertisingData() {
        // flags (LE general discoverable, no BR/EDR), then manufacturer-specific data (type 0xFF)
        return new byte[]{2, 0x01, 0x06, 4, (byte) 0xFF, 0x4E, (byte) 0xF3, (byte) (pairing ? 1 : 0)};
    }

    /** The wearer now: heart rate /min while the electrodes are on (0: taken off, the recorder goes idle). */
    public void setPatient(int hr) {
        int next = hr == 0 ? 0 : 2;
        if (next != (runState & 0x0F)) runState = (runState & 0x0F) << 4 | next;
        this.hr = hr;
    }

    /** A recording of these samples (125 Hz, 1 unit = 1/768 mV) started at start; returns its file name. */
    public String record(Calendar start, short[] samples) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        out.write(new byte[9], 0, 9);
        int last = 0;
        for (short s : samples) {
            int d = s - last;
            if (d > -127 && d < 127) {
                out.write(d);
            } else {
                out.write(0x80);
                out.write(s & 0xFF);
                out.write(s >> 8 & 0xFF);
            }
            last = s;
        }
        byte[] trailer = new byte[20];
        le(trailer, 0, samples.length / WAVE_HZ, 4);
        le(trailer, 16, 0xA55A0438, 4);
        out.write(trailer, 0, 20);
        String name = String.format(Locale.US, "R%1$tY%1$tm%1$td%1$tH%1$tM%1$tS", start);
        files.put(name, out.toByteArray());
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
            case 0x00:
                reply(cmd, seq, OK, config);
                break;
            case 0x04:
                boolean fits = payload.length == 5;
                if (fits) config = payload;
                reply(cmd, seq, fits ? OK : REFUSED, null);
                break;
            case 0x03:
                reply(cmd, seq, OK, realTime());
                break;
            case 0xF1:
                byte[] list = new byte[1 + 16 * files.size()];
                list[0] = (byte) files.size();
                int i = 0;
                for (String name : files.keySet()) {
                    byte[] n = name.getBytes(StandardCharsets.US_ASCII);
                    System.arraycopy(n, 0, list, 1 + 16 * i++, Math.min(16, n.length));
                }
                reply(cmd, seq, OK, list);
                break;
            case 0xF2:
                int nul = 0;
                while (nul < Math.min(16, payload.length) && payload[nul] != 0) nul++;
                open = files.get(new String(payload, 0, nul, StandardCharsets.US_ASCII));
                byte[] size = new byte[4];
                if (open != null) le(size, 0, open.length, 4);
                reply(cmd, seq, open == null ? REFUSED : OK, open == null ? null : size);
                break;
            case 0xF3:
                int from = payload.length == 4 ? u16(payload, 0) | u16(payload, 2) << 16 : -1;
                if (open == null || from < 0 || from >= open.length) reply(cmd, seq, REFUSED, null);
                else reply(cmd, seq, OK, Arrays.copyOfRange(open, from, Math.min(open.length, from + PKG)));
                break;
            case 0xF4:
                open = null;
                reply(cmd, seq, OK, null);
                break;
            case 0xEA:
                // flags (1 serial, 2 hardware version, 4 branch code), version letter, 8-byte branch
                // code, serial length, 18-byte serial field
                boolean whole = payload.length == 29 && (payload[10] & 0xFF) <= 18;
                if (whole && (payload[0] & 1) != 0) sn = new String(payload, 11, payload[10], StandardCharsets.US_ASCII);
                if (whole && (payload[0] & 2) != 0) hw = (char) payload[1];
                if (whole && (payload[0] & 4) != 0) branchCode = new String(payload, 2, 8, StandardCharsets.US_ASCII);
                reply(cmd, seq, whole ? OK : REFUSED, null);
                break;
            case 0xE2:
                reply(cmd, seq, OK, null);
                break;
            case 0xE3:
            case 0xEE:
                config = defaults();
                files.clear();
                reply(cmd, seq, OK, null);
                break;
            default:
                reply(cmd, seq, REFUSED, null);
        }
    }

    /** hw version, fw 1.2.3 and bootloader 1.0.0 (lowest part first), branch code, serial number. */
    private byte[] info() {
        byte[] b = new byte[60];
        b[0] = (byte) hw;
        b[1] = 3;
        b[2] = 2;
        b[3] = 1;
        b[7] = 1;
        byte[] c = branchCode.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(c, 0, b, 9, Math.min(8, c.length));
        byte[] s = sn.getBytes(StandardCharsets.US_ASCII);
        b[37] = (byte) Math.min(18, s.length);
        System.arraycopy(s, 0, b, 38, Math.min(18, s.length));
        return b;
    }

    /** Er2RTParam (20 bytes), then the samples since the last request (at most a second's worth). */
    private byte[] realTime() {
        long now = android.os.SystemClock.uptimeMillis();
        int n = hr == 0 ? 0 : (int) Math.min(WAVE_HZ, lastRt == 0 ? WAVE_HZ / 5 : (now - lastRt) * WAVE_HZ / 1000);
        lastRt = now;
        byte[] b = new byte[22 + 2 * n];
        le(b, 0, hr == 0 ? 0xFFFF : hr, 2);
        b[3] = (byte) battery;
        le(b, 4, recordSeconds, 4);
        b[8] = (byte) runState;
        le(b, 20, n, 2);
        for (int i = 0; i < n; i++, waveSample++) {
            // one narrow R wave of 1 mV per beat
            double phase = (waveSample * hr / 60.0 / WAVE_HZ) % 1.0;
            le(b, 22 + 2 * i, (int) (768 * Math.exp(-Math.pow((phase - 0.3) / 0.02, 2))), 2);
        }
        return b;
    }

    private void reply(int cmd, byte seq, int status, byte[] payload) {
        byte[] frame = new RequestPkg().setCommand((byte) cmd).setFlag(seq).setPayload(payload).build().getPacket();
        frame[3] = (byte) status;
        frame[frame.length - 1] = CRCUtils.crc8(frame);
        send(frame);
    }

    private static byte[] defaults() {
        return new byte[] {1, 1, 1, 1, 0};
    }

    private static int u16(byte[] b, int i) {
        return (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8;
    }

    private static void le(byte[] b, int i, int v, int n) {
        for (int k = 0; k < n; k++) b[i + k] = (byte) (v >> 8 * k);
    }
}
