// Stand-in for the scale SDK's BLE protocol codec library (cn.galvilio.icbleprotocol). The vendor's
// wire layouts can't be had, so frames use one self-describing layout: 0xA5, package type, frame
// index, frame count, payload length, payload (at most 14 bytes), XOR checksum. The payload of all
// frames together holds the message's fields as typed key/value pairs; device stand-ins build their
// frames with encodeData, and workers read decodeData's maps.
package cn.galvilio.icbleprotocol;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ICBleProtocol {

    public enum ICBleProtocolVer {
        ICBleProtocolVerScale,
        ICBleProtocolVerScaleNew,
        ICBleProtocolVerScaleNew2,
        ICBleProtocolVerScaleA4,
        ICBleProtocolVerWeightGeneral,
        ICBleProtocolVerBroadcastScale,
        ICBleProtocolVerAppBoradcast,
        ICBleProtocolVerJumpRope,
        ICBleProtocolVerJumpRopeSt
    }

    private static final int HEAD = 0xA5;
    private static final int CHUNK = 14;

    public final ICBleProtocolVer ver;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private int expected = -1;

    private ICBleProtocol(ICBleProtocolVer ver) {
        this.ver = ver;
    }

    public static ICBleProtocol create(ICBleProtocolVer ver) {
        return new ICBleProtocol(ver);
    }

    /** The frames that carry the fields of map as a message of the given package type. */
    public List<byte[]> encodeData(Map<String, Object> map, int packageType) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            writeValue(new DataOutputStream(bos), map);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        byte[] payload = bos.toByteArray();
        int count = Math.max(1, (payload.length + CHUNK - 1) / CHUNK);
        List<byte[]> frames = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int off = i * CHUNK;
            int len = Math.min(CHUNK, payload.length - off);
            byte[] f = new byte[6 + len];
            f[0] = (byte) HEAD;
            f[1] = (byte) packageType;
            f[2] = (byte) i;
            f[3] = (byte) count;
            f[4] = (byte) len;
            System.arraycopy(payload, off, f, 5, len);
            f[5 + len] = checksum(f, 5 + len);
            frames.add(f);
        }
        return frames;
    }

    /** Adds one received frame; the result is perfect once the last frame of a message is in. */
    public ICBleProtocolPacketData addData(byte[] frame) {
        ICBleProtocolPacketData result = new ICBleProtocolPacketData();
        if (frame == null || frame.length < 6 || (frame[0] & 0xff) != HEAD || (frame[4] & 0xff) != frame.length - 6) {
            reset();
            result.status = ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError;
            return result;
        }
        if (checksum(frame, frame.length - 1) != frame[frame.length - 1]) {
            reset();
            result.status = ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError;
            return result;
        }
        int index = frame[2] & 0xff;
        int count = frame[3] & 0xff;
        if (index == 0) {
            reset();
            pending.write(frame[1]);
            expected = 0;
        }
        if (index != expected) {
            reset();
            result.status = ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError;
            return result;
        }
        pending.write(frame, 5, frame.length - 6);
        expected++;
        if (expected < count) {
            result.status = ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusImperfect;
            return result;
        }
        result.status = ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect;
        result.data = pending.toByteArray();
        reset();
        return result;
    }

    /** Same as addData(frame); the extra parameters of some protocol versions change nothing here. */
    public ICBleProtocolPacketData addData(byte[] frame, Map<String, Object> param) {
        return addData(frame);
    }

    /** The message's fields, with its package type under "package_type". */
    public List<Map<String, Object>> decodeData(byte[] data, int offset) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (data == null || data.length <= offset) return list;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("package_type", data[offset] & 0xff);
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data, offset + 1, data.length - offset - 1));
            Object fields = readValue(in);
            if (fields instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) fields).entrySet()) map.put(String.valueOf(e.getKey()), e.getValue());
            }
        } catch (IOException e) {
            return list;
        }
        list.add(map);
        return list;
    }

    public List<Map<String, Object>> decodeData(byte[] data, int offset, Map<String, Object> param) {
        return decodeData(data, offset);
    }

    private void reset() {
        pending.reset();
        expected = -1;
    }

    private static byte checksum(byte[] b, int len) {
        byte x = 0;
        for (int i = 0; i < len; i++) x ^= b[i];
        return x;
    }

    private static void writeValue(DataOutputStream out, Object v) throws IOException {
        if (v == null) {
            out.writeByte('N');
        } else if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            out.writeByte('I');
            out.writeInt(((Number) v).intValue());
        } else if (v instanceof Long) {
            out.writeByte('J');
            out.writeLong((Long) v);
        } else if (v instanceof Float) {
            out.writeByte('F');
            out.writeFloat((Float) v);
        } else if (v instanceof Double) {
            out.writeByte('D');
            out.writeDouble((Double) v);
        } else if (v instanceof Boolean) {
            out.writeByte('Z');
            out.writeBoolean((Boolean) v);
        } else if (v instanceof byte[]) {
            byte[] b = (byte[]) v;
            out.writeByte('B');
            out.writeShort(b.length);
            out.write(b);
        } else if (v instanceof List) {
            List<?> l = (List<?>) v;
            out.writeByte('L');
            out.writeShort(l.size());
            for (Object o : l) writeValue(out, o);
        } else if (v instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) v;
            out.writeByte('M');
            out.writeShort(m.size());
            for (Map.Entry<?, ?> e : m.entrySet()) {
                out.writeUTF(String.valueOf(e.getKey()));
                writeValue(out, e.getValue());
            }
        } else if (v instanceof Enum) {
            out.writeByte('I');
            out.writeInt(((Enum<?>) v).ordinal());
        } else {
            out.writeByte('S');
            out.writeUTF(String.valueOf(v));
        }
    }

    private static Object readValue(DataInputStream in) throws IOException {
        int tag = in.readByte();
        switch (tag) {
            case 'N': return null;
            case 'I': return in.readInt();
            case 'J': return in.readLong();
            case 'F': return in.readFloat();
            case 'D': return in.readDouble();
            case 'Z': return in.readBoolean();
            case 'B': {
                byte[] b = new byte[in.readUnsignedShort()];
                in.readFully(b);
                return b;
            }
            case 'L': {
                int n = in.readUnsignedShort();
                List<Object> l = new ArrayList<>();
                for (int i = 0; i < n; i++) l.add(readValue(in));
                return l;
            }
            case 'M': {
                int n = in.readUnsignedShort();
                Map<String, Object> m = new LinkedHashMap<>();
                for (int i = 0; i < n; i++) {
                    String k = in.readUTF();
                    m.put(k, readValue(in));
                }
                return m;
            }
            case 'S': return in.readUTF();
            default: throw new IOException("bad tag " + tag);
        }
    }
}
