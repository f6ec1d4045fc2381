// Stands in for a Checkme Pro (Checkme LP protocol on the Lepu data service): it takes the app's 0xAA request
// frames and answers with 0x55 replies, framed and CRC-8 checked by its own encoder (not the app's): the clock
// set by the app's SetTIME JSON and the device info JSON (serial number, versions, branch code). Requests it does
// not know are refused (state 1).
package com.welsanex.standin.device;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class CheckmeProStandIn extends BleStandIn {
    // Frame: header (0xAA from the phone, 0x55 from the device), command (a reply's state, 0 = done), its
    // complement, packet number (2 bytes LE), payload length (2 bytes LE), payload, CRC-8 of all bytes before it
    // (polynomial x^8 + x^2 + x + 1, starting from 0).
    private static final int CMD_INFO = 0x14, CMD_PARA_SYNC = 0x16;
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
    /** The time the app last set ("SetTIME" of its sync JSON), null before. */
    public String clock;

    public CheckmeProStandIn(String name, String address, String sn) {
        super(name, address, UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339"),
                UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3"),
                UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57"));
        this.sn = sn;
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
            if ((frame[end - 1] & 0xFF) == crc(frame, end - 1)) command(frame[1] & 0xFF, Arrays.copyOfRange(frame, 7, end - 1));
        }
    }

    private void command(int cmd, byte[] payload) {
        try {
            switch (cmd) {
                case CMD_PARA_SYNC:
                    clock = new JSONObject(new String(payload, StandardCharsets.US_ASCII)).getString("SetTIME");
                    reply(0, null);
                    break;
                case CMD_INFO:
                    reply(0, new JSONObject().put("SN", sn).put("FirmwareVer", "2.3.0").put("SoftwareVer", "1.4.1")
                            .put("HardwareVer", "B").put("BranchCode", "CKP00001").toString().getBytes(StandardCharsets.UTF_8));
                    break;
                default:
                    reply(1, null);
            }
        } catch (JSONException e) {
            reply(1, null);
        }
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
