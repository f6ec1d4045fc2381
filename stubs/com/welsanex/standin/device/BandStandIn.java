// Stands in for a legacy band on Robolectric's Bluetooth shadows: the band's GATT service (fee7, write fec7, notify
// fec8) and its command frames, read with its own decoders of the two layouts, so a framing fault of the app's
// command classes shows: the MTK/melsavia bands (sdk types 1 and 2: 0x21 0xFF, a header byte of packet type and
// command, a one-byte length, the payload) and the protobuf bands (sdk types 4 and 5: 0xDF, flags, payload length,
// payload byte sum and command number, each 16-bit little endian, then the protobuf payload). It keeps every
// command it got, the protobuf ones with their fields, and shows the alerts (message command 3/1: the alert type,
// 0xFF, the UTF-8 text) on its screen. A protobuf band pushes its real-time data (command 0x70: code, steps,
// distance, calories) while it is worn, and between the BP test's sensor start and stop commands (0x70, operation 0
// or 2, sensor type 3) its PPG samples (packed field 5: a pulse of pulseHeight at pulseRate, 25 a second, five a
// frame), answering the stop with its totals. It answers a read of its device information (command 0) with a result
// code and its serial number and firmware version, or, asked for the battery, its battery percent. It advertises its
// name, so the band SDK's scan lists it.
package com.welsanex.standin.device;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class BandStandIn extends BleStandIn {
    private static final UUID SERVICE = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000fec7-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000fec8-0000-1000-8000-00805f9b34fb");

    /** One alert the band shows: its type (0 call, 1 call answered/ended, 2 SMS, 3 app) and text. */
    public static final class Alert {
        public final int type;
        public final String text;

        Alert(int type, String text) {
            this.type = type;
            this.text = text;
        }

        @Override
        public String toString() {
            return type + ":" + text;
        }
    }

    /** One command frame: packet type, command and payload. */
    public static final class Command {
        public final int packetType, command;
        public final byte[] payload;

        Command(int header, byte[] payload) {
            this.packetType = (header >> 4) & 0x0F;
            this.command = header & 0x0F;
            this.payload = payload;
        }
    }

    /** One protobuf command: its number and its fields (number -> values; varints as numbers, others as bytes). */
    public static final class ProtoCommand {
        public final int command;
        public final Map<Integer, List<Object>> fields;

        ProtoCommand(int command, Map<Integer, List<Object>> fields) {
            this.command = command;
            this.fields = fields;
        }

        /** The first value of a varint field, or -1. */
        public long number(int field) {
            List<Object> v = fields.get(field);
            return v == null || !(v.get(0) instanceof Long) ? -1 : (Long) v.get(0);
        }
    }

    public final List<Alert> alerts = new ArrayList<>();
    public final List<Command> commands = new ArrayList<>();
    public final List<ProtoCommand> protoCommands = new ArrayList<>();
    /** Protobuf frames whose payload sum did not match the header. */
    public int badFrames;
    /** What the protobuf band answers a device-information read with. */
    public String serial = "LB0000001", firmware = "1.0.0";
    public int battery = 80;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    /** The wearer's pulse as the band's PPG sensor sees it (a height below 16000 keeps a frame in one notification). */
    public int pulseRate = 72, pulseHeight = 2000;
    private static final int PPG_HZ = 25, PPG_PER_FRAME = 5;
    private final Handler clock = new Handler(Looper.getMainLooper());
    private int steps, distance, calories, ppgSample;
    private final Runnable ppgTick = new Runnable() {
        @Override
        public void run() {
            if (!isConnected()) return;
            ByteArrayOutputStream samples = new ByteArrayOutputStream();
            try {
                CodedOutputStream out = CodedOutputStream.newInstance(samples);
                for (int i = 0; i < PPG_PER_FRAME; i++, ppgSample++) {
                    out.writeSInt32NoTag((int) (pulseHeight / 2.0 * Math.sin(2 * Math.PI * pulseRate / 60.0 * ppgSample / PPG_HZ)));
                }
                out.flush();
                ByteArrayOutputStream payload = new ByteArrayOutputStream();
                CodedOutputStream p = CodedOutputStream.newInstance(payload);
                p.writeByteArray(5, samples.toByteArray());
                p.flush();
                sendProto(0x70, payload.toByteArray());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            clock.postDelayed(this, 1000L * PPG_PER_FRAME / PPG_HZ);
        }
    };

    public BandStandIn(String name, String address) {
        super(name, address, SERVICE, WRITE, NOTIFY);
    }

    /** Flags and the complete local name. */
    @Override
    protected byte[] advertisingData() {
        byte[] name = device.getName().getBytes(StandardCharsets.UTF_8);
        byte[] ad = new byte[5 + name.length];
        ad[0] = 2;
        ad[1] = 0x01;
        ad[2] = 0x06;
        ad[3] = (byte) (name.length + 1);
        ad[4] = 0x09;
        System.arraycopy(name, 0, ad, 5, name.length);
        return ad;
    }

    /**
     * The band asks for a 247-byte MTU on connecting, so each frame comes in one notification, as the band SDK's
     * receiver reads them.
     */
    @Override
    protected int chunk() {
        return 244;
    }

    /** The band SDK's BleImpl overrides only the deprecated onCharacteristicChanged. */
    @Override
    protected boolean legacyCallback() {
        return true;
    }

    @Override
    protected void onWrite(byte[] chunk) {
        pending.write(chunk, 0, chunk.length);
        byte[] b = pending.toByteArray();
        int at = 0;
        while (b.length - at >= 4) {
            if ((b[at] & 0xFF) == 0xDF) {
                if (b.length - at < 8) break;
                int len = (b[at + 2] & 0xFF) | (b[at + 3] & 0xFF) << 8;
                if (b.length - at < 8 + len) break;
                handleProto(b[at + 4] & 0xFF | (b[at + 5] & 0xFF) << 8, b[at + 6] & 0xFF | (b[at + 7] & 0xFF) << 8,
                        Arrays.copyOfRange(b, at + 8, at + 8 + len));
                at += 8 + len;
                continue;
            }
            if ((b[at] & 0xFF) != 0x21 || (b[at + 1] & 0xFF) != 0xFF) {
                at++;  // not a frame start: the band skips the byte
                continue;
            }
            int len = b[at + 3] & 0xFF;
            if (b.length - at < 4 + len) break;  // the rest of the frame comes in the next writes
            handle(b[at + 2] & 0xFF, Arrays.copyOfRange(b, at + 4, at + 4 + len));
            at += 4 + len;
        }
        pending.reset();
        pending.write(b, at, b.length - at);
    }

    private void handle(int header, byte[] payload) {
        Command c = new Command(header, payload);
        commands.add(c);
        if (c.packetType == 3 && c.command == 1 && payload.length >= 2 && (payload[1] & 0xFF) == 0xFF) {
            alerts.add(new Alert(payload[0] & 0xFF, new String(payload, 2, payload.length - 2, StandardCharsets.UTF_8)));
        }
    }

    private void handleProto(int sum, int command, byte[] payload) {
        int own = 0;
        for (byte x : payload) own += x & 0xFF;
        if ((own & 0xFFFF) != sum) {
            badFrames++;
            return;
        }
        Map<Integer, List<Object>> fields = new TreeMap<>();
        try {
            CodedInputStream in = CodedInputStream.newInstance(payload);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                Object value = (tag & 7) == 0 ? (Object) in.readInt64() : (tag & 7) == 2 ? in.readByteArray() : null;
                if (value == null) {
                    in.skipField(tag);
                    continue;
                }
                fields.computeIfAbsent(tag >>> 3, k -> new ArrayList<>()).add(value);
            }
        } catch (IOException e) {
            badFrames++;
            return;
        }
        ProtoCommand c = new ProtoCommand(command, fields);
        protoCommands.add(c);
        if (command == 0x70 && c.number(2) == 3) {
            clock.removeCallbacks(ppgTick);
            if (c.number(1) == 0) {
                clock.post(ppgTick);
            } else if (c.number(1) == 2) {
                totals();
            }
        }
        if (command == 0 && c.number(1) == 0) {
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try {
                CodedOutputStream out = CodedOutputStream.newInstance(answer);
                out.writeInt32(1, 0);
                if (c.number(2) == 1) {  // the battery
                    out.writeInt32(4, battery);
                } else {
                    out.writeString(2, serial);
                    out.writeString(3, firmware);
                }
                out.flush();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            sendProto(0, answer.toByteArray());
        }
    }

    /** The wearer walked: the protobuf band pushes its real-time totals (distance as the band counts it). */
    public void walk(int steps, int distance, int calories) {
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
        totals();
    }

    private void totals() {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        try {
            CodedOutputStream out = CodedOutputStream.newInstance(payload);
            out.writeInt32(1, 0);
            out.writeInt32(2, steps);
            out.writeInt32(3, distance);
            out.writeInt32(4, calories);
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sendProto(0x70, payload.toByteArray());
    }

    /** A protobuf frame: 0xDF, flags, payload length, payload byte sum, command number, then the payload. */
    private void sendProto(int command, byte[] p) {
        int sum = 0;
        for (byte x : p) sum += x & 0xFF;
        byte[] frame = new byte[8 + p.length];
        frame[0] = (byte) 0xDF;
        frame[2] = (byte) p.length;
        frame[3] = (byte) (p.length >> 8);
        frame[4] = (byte) sum;
        frame[5] = (byte) (sum >> 8);
        frame[6] = (byte) command;
        System.arraycopy(p, 0, frame, 8, p.length);
        send(frame);
    }
}
