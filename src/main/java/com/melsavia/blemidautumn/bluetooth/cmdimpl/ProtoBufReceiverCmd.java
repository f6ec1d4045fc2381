/*
 * turns the protobuf payloads a band sends back into model objects or json strings. decode walks a
 * payload once into a map from field number to its values, and every parse method reads that map.
 * intField and stringField look only at the first value of a field, and named maps fields 1, 2,
 * 3... to the names it is given. parse70RealInfo and parse80HisData decode a nested byte field a
 * second time. Nothing is kept between calls, so the methods can be called in any order.
 */
package com.melsavia.blemidautumn.bluetooth.cmdimpl;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufConnectParmas;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHardwareInfo;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufRealTimeData;
import com.melsavia.blemidautumn.library.KLog;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * the payloads a protobuf band answers with, laid out as ProtoBufSendBluetoothCmdImpl writes them:
 * field 1 is the operation (or the result code of a reply), then the values in order
 */
public class ProtoBufReceiverCmd {

    /**
     * the fields of a payload by number; a field that comes more than once keeps all its values
     * (ints, or byte[] for length-delimited fields)
     */
    static Map<Integer, List<Object>> decode(byte[] payload) {
        // a linked map keeps the fields in the order they arrive, which is also the key order of
        // each record in parse80HisData.
        Map<Integer, List<Object>> fields = new LinkedHashMap<>();
        try {
            CodedInputStream in = CodedInputStream.newInstance(payload);
            int tag;
            // readTag returns 0 at the end of the input, which ends the loop, so an empty payload
            // gives an empty map.
            while ((tag = in.readTag()) != 0) {
                int number = WireFormat.getTagFieldNumber(tag);
                Object value;
                switch (WireFormat.getTagWireType(tag)) {
                    case WireFormat.WIRETYPE_VARINT:
                        // varints are read as 64 bits and cast, so only the low 32 bits are kept:
                        // a negative int32, which the sender writes as a ten-byte varint, comes
                        // back as the same negative int.
                        value = (int) in.readInt64();
                        break;
                    case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                        value = in.readByteArray();
                        break;
                    default:
                        // other wire types (fixed32, fixed64, groups) are skipped and leave no
                        // entry in the map.
                        in.skipField(tag);
                        continue;
                }
                List<Object> values = fields.get(number);
                if (values == null) {
                    values = new ArrayList<>();
                    fields.put(number, values);
                }
                values.add(value);
            }
        } catch (IOException e) {
            // a truncated or malformed payload is only logged, and the fields read before the bad
            // bytes are still returned.
            KLog.e("bad protobuf payload " + e);
        }
        return fields;
    }

    /**
     * gives 0 when the field is absent or its first value is bytes, so a missing field and a field
     * holding 0 read the same; later values of a repeated field are ignored.
     */
    private static int intField(Map<Integer, List<Object>> fields, int number) {
        List<Object> values = fields.get(number);
        return values == null || !(values.get(0) instanceof Integer) ? 0 : (Integer) values.get(0);
    }

    /**
     * decodes the first value as utf-8, or gives null when the field is absent or holds a varint.
     */
    private static String stringField(Map<Integer, List<Object>> fields, int number) {
        List<Object> values = fields.get(number);
        return values == null || !(values.get(0) instanceof byte[]) ? null : new String((byte[]) values.get(0), java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * the int fields of a payload under the given names, in field order from 1
     */
    private static String named(byte[] payload, String... names) {
        // fields are looked up by position: names[0] is field 1, names[1] is field 2. A field
        // absent from the payload leaves its name out of the json instead of writing 0, and fields
        // past the last name are dropped; e.g. an alarm reply with only field 1 = 0 and field 2 =
        // 3 gives {"code":0,"index":3}.
        Map<Integer, List<Object>> fields = decode(payload);
        Map<String, Object> result = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) {
            if (fields.containsKey(i + 1)) {
                result.put(names[i], intField(fields, i + 1));
            }
        }
        return JsonTool.toJson(result);
    }

    //code, serial number, firmware version, battery percent
    public static ProtoBufHardwareInfo parse00DeviceInfo(byte[] payload) {
        // field 1, the result code, is not read here; sn and version stay null when absent, and
        // the battery is only set when field 4 came, so an absent battery keeps the model's
        // default.
        Map<Integer, List<Object>> fields = decode(payload);
        ProtoBufHardwareInfo info = new ProtoBufHardwareInfo();
        info.setSn(stringField(fields, 2));
        info.setVersion(stringField(fields, 3));
        if (fields.containsKey(4)) {
            info.setBattery(intField(fields, 4));
        }
        return info;
    }

    public static String parse01PeerInfo(byte[] payload) {
        return named(payload, "code", "time", "timeZone");
    }

    public static String parse02MsgNotify(byte[] payload) {
        return named(payload, "code", "off", "startHour", "endHour", "startMinute", "endMinute");
    }

    public static String parse03Weather(byte[] payload) {
        return named(payload, "code");
    }

    public static String parse04Alarm(byte[] payload) {
        return named(payload, "code", "index", "repeat", "week", "hour", "minute");
    }

    public static String parse05Sedentariness(byte[] payload) {
        return named(payload, "code", "repeat", "enable", "week", "startHour", "endHour", "interval",
                "stepThreshold", "restSwitch");
    }

    public static String parse06DeviceConf(byte[] payload) {
        return named(payload, "code");
    }

    public static String parse07Calendar(byte[] payload) {
        return named(payload, "code");
    }

    public static String parse08MotorConf(byte[] payload) {
        return named(payload, "code", "mode", "round", "type");
    }

    //code, then the count of stored records of each kind
    public static String parse09DataInfo(byte[] payload) {
        return named(payload, "code", "healthCount", "gnssCount", "ecgCount", "rriCount");
    }

    //code, steps, distance, calories; sensor samples come as a packed field 5
    public static ProtoBufRealTimeData parse70RealInfo(byte[] payload) {
        Map<Integer, List<Object>> fields = decode(payload);
        ProtoBufRealTimeData data = new ProtoBufRealTimeData();
        data.setSteps(intField(fields, 2));
        data.setDistance(intField(fields, 3));
        data.setCalorie(intField(fields, 4));
        // only the first field 5 is used; it holds sint32 values back to back, zigzag coded, e.g.
        // bytes 03 04 decode to -2 and 2.
        List<Object> sensor = fields.get(5);
        if (sensor != null && sensor.get(0) instanceof byte[]) {
            List<Object> samples = new ArrayList<>(decodePacked((byte[]) sensor.get(0)));
            int[] values = new int[samples.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = (Integer) samples.get(i);
            }
            // the sensor flag is set whenever field 5 is present, even if it decodes to no
            // samples.
            data.setSensorData(true);
            data.setSensorValues(values);
        }
        return data;
    }

    private static List<Integer> decodePacked(byte[] packed) {
        List<Integer> values = new ArrayList<>();
        try {
            CodedInputStream in = CodedInputStream.newInstance(packed);
            // each readSInt32 takes one varint until the bytes run out; a value cut short ends the
            // list with the values read so far.
            while (!in.isAtEnd()) {
                values.add(in.readSInt32());
            }
        } catch (IOException e) {
            KLog.e("bad packed field " + e);
        }
        return values;
    }

    /**
     * history: hisDataCase (field 1: 0 the index, 1 the data), hisDataType (2), then the records
     * as length-delimited field 3, handed on as their int fields
     */
    public static String parse80HisData(byte[] payload) {
        // absent fields 1 and 2 read as 0.
        Map<Integer, List<Object>> fields = decode(payload);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("hisDataCase", intField(fields, 1));
        result.put("hisDataType", intField(fields, 2));
        List<Object> records = new ArrayList<>();
        if (fields.get(3) != null) {
            for (Object record : fields.get(3)) {
                Map<String, Object> item = new LinkedHashMap<>();
                // each record is decoded on its own and keyed by its field number as a string,
                // with only the first value of each field; e.g. a record with field 1 = 5 and
                // field 2 = 100 becomes {"1":5,"2":100}.
                for (Map.Entry<Integer, List<Object>> e : decode((byte[]) record).entrySet()) {
                    item.put(String.valueOf(e.getKey()), e.getValue().get(0));
                }
                records.add(item);
            }
        }
        // data is written even when there are no records, as an empty list.
        result.put("data", records);
        return JsonTool.toJson(result);
    }

    public static String parse90FileDescUpdate(byte[] payload) {
        return named(payload, "code", "offset");
    }

    //mtu, interval, timeout and largest packet the band accepts
    public static String parseFFConnectParmas(byte[] payload) {
        Map<Integer, List<Object>> fields = decode(payload);
        ProtoBufConnectParmas parmas = new ProtoBufConnectParmas();
        // all four values are always set, 0 where the band left a field out.
        parmas.setMtu(intField(fields, 1));
        parmas.setIntervalMs(intField(fields, 2));
        parmas.setTimeoutMs(intField(fields, 3));
        parmas.setMaxSize(intField(fields, 4));
        return JsonTool.toJson(parmas);
    }
}
