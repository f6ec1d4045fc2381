/*
 * builds the byte frames written to a protobuf band. message packs a row of ints into fields 1, 2,
 * 3..., while commands that need a string, a nested message or repeated entries write their
 * payload by hand with CodedOutputStream; frame then puts the 8-byte header in front. deviceConf
 * wraps one setting as a nested message under its own field number of command 0x06. Every method
 * only returns the bytes, except setLanguage, which queues them itself; the replies are read back
 * by ProtoBufReceiverCmd.
 */
package com.melsavia.blemidautumn.bluetooth.cmdimpl;

import android.content.Context;

import com.google.protobuf.CodedOutputStream;
import com.melsavia.blemidautumn.bluetooth.model.WeatherEvent;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.TimeZone;

/**
 * the commands of the protobuf bands (sdk type 4/5). A frame is an 8-byte header, then the
 * protobuf payload: byte 0 the magic 0xDF, byte 1 the flags (0), bytes 2-3 the payload length,
 * bytes 4-5 the sum of the payload bytes and bytes 6-7 the command number (all little endian), the
 * numbers BaseBleReceiver reads back. Field 1 of a payload is the operation.
 */
public class ProtoBufSendBluetoothCmdImpl extends BaseSendBluetoothCmdImpl {

    /**
     * the command numbers go in bytes 6-7 of the header; each reply is read by the
     * ProtoBufReceiverCmd parse method with the same number.
     */
    private static final int CMD_DEVICE_INFO = 0x00;
    private static final int CMD_PEER_INFO = 0x01;
    private static final int CMD_MSG_NOTIFY = 0x02;
    private static final int CMD_WEATHER = 0x03;
    private static final int CMD_ALARM = 0x04;
    private static final int CMD_SEDENTARINESS = 0x05;
    private static final int CMD_DEVICE_CONF = 0x06;
    private static final int CMD_MOTOR_CONF = 0x08;
    private static final int CMD_DATA_INFO = 0x09;
    private static final int CMD_RT_DATA = 0x70;
    private static final int CMD_HIS_DATA = 0x80;
    private static final int CMD_FILE_UPDATE = 0x90;

    /**
     * the operation written as field 1 of most payloads.
     */
    private static final int OP_READ = 0;
    private static final int OP_WRITE = 1;
    private static final int OP_CLEAR = 2;

    //field numbers of the device settings (command 0x06)
    private static final int CONF_HOUR_FORMAT = 2;
    private static final int CONF_HABITUAL_HAND = 3;
    private static final int CONF_DATE_FORMAT = 4;
    private static final int CONF_LANGUAGE = 5;
    private static final int CONF_AUTO_HEARTRATE = 6;
    private static final int CONF_AUTO_SPORT = 7;
    private static final int CONF_BACKLIGHT = 8;
    private static final int CONF_DISTANCE_UNIT = 9;
    private static final int CONF_LCD_GS = 10;
    private static final int CONF_HEART_ALARM = 11;

    /**
     * created on the first getInstance call and then shared by every caller.
     */
    private static ProtoBufSendBluetoothCmdImpl instance;

    private ProtoBufSendBluetoothCmdImpl() {
    }

    public static ProtoBufSendBluetoothCmdImpl getInstance() {
        if (instance == null) {
            instance = new ProtoBufSendBluetoothCmdImpl();
        }
        return instance;
    }

    /**
     * the payload of one command: each value goes to the next field number, from 1
     */
    private static byte[] message(int... values) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CodedOutputStream coded = CodedOutputStream.newInstance(out);
            // writeInt32 writes every value, 0 included, so the field positions never shift; e.g.
            // message(0) is the two bytes 08 00 (the tag of field 1, then 0), and a negative value
            // takes ten bytes.
            for (int i = 0; i < values.length; i++) {
                coded.writeInt32(i + 1, values[i]);
            }
            // flush moves the buffered bytes into out; without it toByteArray could come back
            // short or empty.
            coded.flush();
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] frame(int cmdNo, byte[] payload) {
        // the sum adds the payload bytes as unsigned values and only its low 16 bits reach the
        // header; e.g. getFirmwareInformation's payload 08 00 gives length 2, sum 8 and the frame
        // DF 00 02 00 08 00 00 00 08 00.
        int sum = 0;
        for (byte b : payload) {
            sum += b & 0xFF;
        }
        byte[] result = new byte[8 + payload.length];
        // byte 1, the flags, stays 0 from the new array.
        result[0] = (byte) 0xDF;
        // only the low 16 bits of the length are written, so a payload must stay under 65536
        // bytes.
        result[2] = (byte) payload.length;
        result[3] = (byte) (payload.length >> 8);
        result[4] = (byte) sum;
        result[5] = (byte) (sum >> 8);
        result[6] = (byte) cmdNo;
        result[7] = (byte) (cmdNo >> 8);
        System.arraycopy(payload, 0, result, 8, payload.length);
        return result;
    }

    private static int bool(boolean value) {
        return value ? 1 : 0;
    }

    //one device setting: the operation, then the setting's field with its values
    private static byte[] deviceConf(int field, int... values) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CodedOutputStream coded = CodedOutputStream.newInstance(out);
            // e.g. setHourFormat(true) gives the payload 08 01 12 02 08 01: field 1 = 1, then
            // field 2 as a two-byte nested message whose field 1 is 1, for a frame sum of 38.
            coded.writeInt32(1, OP_WRITE);
            coded.writeBytes(field, com.google.protobuf.ByteString.copyFrom(message(values)));
            coded.flush();
            return frame(CMD_DEVICE_CONF, out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] getFirmwareInformation() {
        return frame(CMD_DEVICE_INFO, message(OP_READ));
    }

    @Override
    public byte[] getBattery() {
        // field 2 = 1 is what sets this read apart from the plain read of getFirmwareInformation.
        return frame(CMD_DEVICE_INFO, message(OP_READ, 1));
    }

    //writes the serial number and hardware features of the band
    public byte[] writeHardwareFeatures(String sn) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CodedOutputStream coded = CodedOutputStream.newInstance(out);
            coded.writeInt32(1, OP_WRITE);
            // the serial goes as a utf-8 string in field 2, where parse00DeviceInfo reads it back.
            coded.writeString(2, sn);
            coded.flush();
            return frame(CMD_DEVICE_INFO, out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    //the phone's time: operation, seconds since 1970, time zone offset in minutes
    @Override
    public byte[] setTime() {
        int seconds = (int) (System.currentTimeMillis() / 1000);
        // getOffset includes daylight saving at this moment; e.g. a zone 8 hours ahead gives
        // 28800000 / 60000 = 480 minutes, and zones behind utc give a negative value sent as a
        // ten-byte varint.
        int zone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return frame(CMD_PEER_INFO, message(OP_WRITE, seconds, zone));
    }

    @Override
    public byte[] setUnbind() {
        return frame(CMD_PEER_INFO, message(OP_CLEAR));
    }

    @Override
    public byte[] getDeviceStateDate() {
        return frame(CMD_DATA_INFO, message(OP_READ));
    }

    //quiet hours of the notifications: off, start hour, end hour, start minute, end minute
    public byte[] setMsgNotificationTime(boolean off, int startHour, int endHour, int startMinute, int endMinute) {
        // off is sent as 1 or 0 in field 2, and the hours and minutes follow in fields 3 to 6, in
        // the order parse02MsgNotify names the reply.
        return frame(CMD_MSG_NOTIFY, message(OP_WRITE, bool(off), startHour, endHour, startMinute, endMinute));
    }

    /**
     * one repeated field 2 per hour: time, description, type, highest, lowest, pm2.5
     */
    public byte[] setWeather(List<WeatherEvent> events) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CodedOutputStream coded = CodedOutputStream.newInstance(out);
            coded.writeInt32(1, OP_WRITE);
            // each event becomes one nested message under field 2, in list order; an empty list
            // sends only the operation.
            for (WeatherEvent e : events) {
                coded.writeBytes(2, com.google.protobuf.ByteString.copyFrom(message(e.getTimeMills(),
                        e.getWeatherDesc(), e.getWeatherType(), e.getDegreeMax(), e.getDegreeMin(), e.getPm2p5())));
            }
            coded.flush();
            return frame(CMD_WEATHER, out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    //slot, repeat, days of the week (bit 0 = monday), hour, minute, then the title
    @Override
    public byte[] addAlarm(int index, boolean repeat, int weekByte, int hour, int minute, String title) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CodedOutputStream coded = CodedOutputStream.newInstance(out);
            byte[] fields = message(OP_WRITE, index, bool(repeat), weekByte, hour, minute);
            // message already gives fields 1 to 6, written raw so the title can follow as field 7
            // in the same flat payload.
            coded.writeRawBytes(fields);
            // a null title is sent as an empty string, so field 7 is always present.
            coded.writeString(7, title == null ? "" : title);
            coded.flush();
            return frame(CMD_ALARM, out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] clearAlarm() {
        return frame(CMD_ALARM, message(OP_CLEAR));
    }

    public byte[] setSedentariness(boolean repeat, int enable, int week, int startHour, int endHour,
                                   int interval, int stepThreshold, boolean restSwitch) {
        // repeat and restSwitch become 1 or 0 while enable is sent as given; the fields follow the
        // order parse05Sedentariness names them.
        return frame(CMD_SEDENTARINESS, message(OP_WRITE, bool(repeat), enable, week, startHour, endHour,
                interval, stepThreshold, bool(restSwitch)));
    }

    public byte[] clearSedentariness() {
        return frame(CMD_SEDENTARINESS, message(OP_CLEAR));
    }

    @Override
    public byte[] setHourFormat(boolean is24Hour) {
        return deviceConf(CONF_HOUR_FORMAT, bool(is24Hour));
    }

    @Override
    public byte[] setHabitualHand(boolean isLeft) {
        return deviceConf(CONF_HABITUAL_HAND, bool(isLeft));
    }

    @Override
    public byte[] setDateFormat(boolean isMonthFirst) {
        return deviceConf(CONF_DATE_FORMAT, bool(isMonthFirst));
    }

    @Override
    public void setLanguage(Context context, int language) {
        // unlike the other settings, this one is queued at once through BackgroundThreadManager
        // with the given context instead of being returned.
        BackgroundThreadManager.getInstance().addWriteData(context, deviceConf(CONF_LANGUAGE, language));
    }

    public byte[] setAutoHeartrate(boolean on) {
        return deviceConf(CONF_AUTO_HEARTRATE, bool(on));
    }

    public byte[] setAutoSport(boolean on) {
        return deviceConf(CONF_AUTO_SPORT, bool(on));
    }

    public byte[] setBackLightTime(int seconds) {
        return deviceConf(CONF_BACKLIGHT, seconds);
    }

    public byte[] setDistenceUnit(boolean metric) {
        return deviceConf(CONF_DISTANCE_UNIT, bool(metric));
    }

    //raise-to-wake: on, start hour, end hour
    public byte[] setLcdGsTime(boolean on, int startHour, int endHour) {
        // the three values land in fields 1 to 3 of the nested message under field 10.
        return deviceConf(CONF_LCD_GS, bool(on), startHour, endHour);
    }

    @Override
    public byte[] setHeartAlarm(boolean isOpen, int min, int max, int duration, int interval) {
        // these go in fields 1 to 5 of the nested message under field 11: the on flag, min, max,
        // duration, interval.
        return deviceConf(CONF_HEART_ALARM, bool(isOpen), min, max, duration, interval);
    }

    //vibration of one kind of alert: mode, rounds, type
    public byte[] setMototConf(int mode, int round, int type) {
        return frame(CMD_MOTOR_CONF, message(OP_WRITE, mode, round, type));
    }

    //starts or stops the real-time sensor data of a type
    public byte[] getRtSensorData(int operation, int type) {
        // operation is written as given in field 1 rather than as one of the OP constants.
        return frame(CMD_RT_DATA, message(operation, type));
    }

    public byte[] setUpgradeCmd() {
        return frame(CMD_FILE_UPDATE, message(OP_WRITE));
    }

    public byte[] setUpgradeNotification() {
        return frame(CMD_FILE_UPDATE, message(OP_READ));
    }

    //history: the index table of one kind of record (hisDataCase 3, then the hisDataType)
    public byte[] getHisIndexTable(int hisDataType) {
        // 3 goes in field 1 as hisDataCase, not as an OP constant; the reply's field 1 then tells
        // index or data, as parse80HisData reads it.
        return frame(CMD_HIS_DATA, message(3, hisDataType));
    }

    //history: the records of one kind from one sequence number to another (hisDataCase 4)
    public byte[] getHisData(int hisDataType, int startSeq, int endSeq) {
        // the sequence range goes in fields 3 and 4, after hisDataCase 4 and the type.
        return frame(CMD_HIS_DATA, message(4, hisDataType, startSeq, endSeq));
    }
}
