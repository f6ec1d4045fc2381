// Stands in for a Pulsebit / Checkme Lite handheld ECG (model 9, Checkme data service): it takes the app's 0xAA
// request frames and answers with 0x55 replies, framed and CRC-8 checked by its own encoder (not the app's): the
// clock set by the app's SetTIME JSON, its info (firmware version, serial number), and its files read by name
// (the size first, then numbered packets, then the end): the record list and each ECG recording made with
// record(). Requests it does not know, and files it does not hold, are refused (state 1).
package com.welsanex.standin.device;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PulsebitStandIn extends BleStandIn {
    // Frame: header (0xAA from the phone, 0x55 from the device), command (a reply's state, 0 = done), its
    // complement, packet number (2 bytes LE), payload length (2 bytes LE), payload, CRC-8 of all bytes before it
    // (polynomial x^8 + x^2 + x + 1, starting from 0).
    private static final int CMD_OPEN = 0x03, CMD_PACKET = 0x04, CMD_CLOSE = 0x05, CMD_INFO = 0x14, CMD_JSON = 0x16;
    private static final int PACKET = 512;
    private static final String LIST_FILE = "ecglist.dat";

    private final String sn;
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, Integer> users = new LinkedHashMap<>();
    private byte[] rx = new byte[0];
    private byte[] open;
    /** The time the app last set ("SetTIME" of its sync JSON), null before. */
    public String clock;

    public PulsebitStandIn(String name, String address, String sn) {
        super(name, address, UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339"),
                UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3"),
                UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57"));
        this.sn = sn;
    }

    /** A recording by device user 1 or 2 at time (yyyyMMddHHmmss) of seconds s: a 1 Hz beat sampled at 125 Hz. */
    public void record(String time, int user, int seconds) {
        int n = seconds * 125;
        byte[] file = new byte[10 + 2 * n];
        file[0] = 1;
        file[2] = (byte) seconds;
        file[3] = (byte) (seconds >> 8);
        for (int i = 0; i < n; i++) {
            int v = i % 125 < 10 ? 800 - 160 * Math.abs(i % 125 - 5) : 0;
            file[10 + 2 * i] = (byte) v;
            file[11 + 2 * i] = (byte) (v >> 8);
        }
        files.put(time, file);
        users.put(time, user);
    }

    @Override
    protected byte[] advertisingData() {
        // flags (LE general discoverable, no BR/EDR) only: the name comes from the device
        return new byte[]{2, 0x01, 0x06};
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
            if ((frame[end - 1] & 0xFF) == crc(frame, end - 1)) {
                command(frame[1] & 0xFF, u16(frame, 3), Arrays.copyOfRange(frame, 7, end - 1));
            }
        }
    }

    private void command(int cmd, int packet, byte[] payload) {
        try {
            switch (cmd) {
                case CMD_JSON:
                    clock = new JSONObject(new String(payload, StandardCharsets.US_ASCII)).getString("SetTIME");
                    reply(0, null);
                    break;
                case CMD_INFO:
                    byte[] info = ("01020000" + sn).getBytes(StandardCharsets.US_ASCII);
                    reply(0, info);
                    break;
                case CMD_OPEN:
                    int z = 0;
                    while (z < payload.length && payload[z] != 0) z++;
                    String name = new String(payload, 0, z, StandardCharsets.US_ASCII);
                    open = LIST_FILE.equals(name) ? list() : files.get(name);
                    if (open == null) {
                        reply(1, null);
                    } else {
                        reply(0, new byte[] {(byte) open.length, (byte) (open.length >> 8), (byte) (open.length >> 16), 0});
                    }
                    break;
                case CMD_PACKET:
                    if (open == null || packet * PACKET >= open.length) {
                        reply(1, null);
                    } else {
                        reply(0, Arrays.copyOfRange(open, packet * PACKET, Math.min(open.length, (packet + 1) * PACKET)));
                    }
                    break;
                case CMD_CLOSE:
                    open = null;
                    reply(0, null);
                    break;
                default:
                    reply(1, null);
            }
        } catch (JSONException e) {
            reply(1, null);
        }
    }

    /** The record list: the count, then per recording its name (14 characters), its user and a spare byte. */
    private byte[] list() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(files.size());
        for (Map.Entry<String, Integer> e : users.entrySet()) {
            out.write(e.getKey().getBytes(StandardCharsets.US_ASCII), 0, 14);
            out.write(e.getValue());
            out.write(0);
        }
        return out.toByteArray();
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
        for (int i = 0; i < n; i++) {
            c ^= b[i] & 0xFF;
            for (int k = 0; k < 8; k++) c = (c & 0x80) != 0 ? (c << 1 ^ 0x07) & 0xFF : c << 1 & 0xFF;
        }
        return c;
    }

    private static int u16(byte[] b, int i) {
        return (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8;
    }
}
