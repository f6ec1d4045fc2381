/*
 * Builds command frames for a wristband over Bluetooth LE and, for some commands, queues them for
 * writing. Every frame is 0x21, 0xFF, a header byte, a one-byte payload length, then the payload.
 * form_Header packs the header byte from a feature nibble and a sub-type nibble, and
 * writeWristBandData or either writeWristBandDataByte assembles the frame. Methods that return
 * byte[] only build the frame and leave sending to the caller. Void methods hand frames to
 * BackgroundThreadManager, cutting long frames into 20-byte pieces first. Senders without their
 * own Context argument write through the static mContext, which getInstance fills once with the
 * application context.
 */
package com.melsavia.blemidautumn.bluetooth.cmdimpl;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.melsavia.blemidautumn.alarm_clock.MelsaviaAlarmClockScheduleHandler;
import com.melsavia.blemidautumn.bluetooth.model.Day7WeatherInfo;
import com.melsavia.blemidautumn.bluetooth.model.Hour24WeatherInfo;
import com.melsavia.blemidautumn.bluetooth.model.MtkWeatherEvent;
import com.melsavia.blemidautumn.library.KLog;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.task.BleWriteDataTask;
import com.melsavia.blemidautumn.task.ITask;
import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.DateUtil;
import com.melsavia.blemidautumn.utils.Util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 发送设备运动数据请求类 (单例)
 */
public class MtkSendBluetoothCmdImpl extends BaseSendBluetoothCmdImpl {
    private static final String TAG = MtkSendBluetoothCmdImpl.class.getName();
    /**
     * Held volatile so that the double-checked lock in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile MtkSendBluetoothCmdImpl instance;
    /**
     * Static and set only by the private constructor, so it keeps the application context from the
     * first getInstance call. dividePackage2Send and the void senders that take no Context
     * argument write through it.
     */
    private static Context mContext;

    /**
     * Frames a list of boxed bytes by copying them into an array and appending it after the 4-byte
     * head. The length byte is the list size cast to byte, so a payload of 256 or more wraps (256
     * encodes as 0). A null list gives the 4-byte head alone with length 0.
     */
    public byte[] writeWristBandDataByte(byte type, ArrayList<Byte> data) {
        byte result[] = new byte[4];
        byte frameHeader[] = new byte[2];
        int i = 0;
        frameHeader[0] = 0x21;
        frameHeader[1] = (byte) 0xFF;
        result[0] = frameHeader[0];
        result[1] = frameHeader[1];
        result[2] = type;
        if (data != null) {
            result[3] = (byte) data.size();
            byte[] temp = new byte[data.size()];
            while (i < data.size()) {
                temp[i] = data.get(i);
                i++;
            }
            return Util.concat(result, temp);
        } else {
            result[3] = 0x00;
            return result;
        }
    }

    /**
     * Static counterpart of the list version for a plain array, with the same head, the same
     * length-byte wrap and the same null handling.
     */
    public static byte[] writeWristBandDataByte(byte type, byte[] data) {
        byte result[] = new byte[4];
        byte frameHeader[] = new byte[2];
        int i = 0;
        frameHeader[0] = 0x21;
        frameHeader[1] = (byte) 0xFF;
        result[0] = frameHeader[0];
        result[1] = frameHeader[1];
        result[2] = type;
        if (data != null) {
            result[3] = (byte) data.length;
            byte[] temp = new byte[data.length];
            while (i < data.length) {
                temp[i] = data[i];
                i++;
            }
            return Util.concat(result, temp);
        } else {
            result[3] = 0x00;
            return result;
        }
    }

    @Override
    public byte[] setQuietMode(int startHour, int startMin, int endHour, int endMin) {
        // Hours must be 0–23 and minutes 0–59 at both ends; anything else throws before a frame is
        // built.
        if (startHour < 0 || startMin < 0 || endHour < 0 || endMin < 0 || startHour > 23 || endHour > 23 || startMin > 59 || endMin > 59) {
            throw new IllegalArgumentException("argument is out of range");
        }
        // form_Header(0, 6) packs to 0x06, the header shared by every quiet-mode method here. The
        // payload is 0, 1, then start hour, start minute, end hour and end minute.
        byte header = form_Header(0, 6);
        ArrayList<byte[]> m = new ArrayList<>();
        m.add(new byte[]{0, 1, ByteUtil.int2byte(startHour), ByteUtil.int2byte(startMin), ByteUtil.int2byte(endHour), ByteUtil.int2byte(endMin)});
        return writeWristBandData(header, m);
    }

    @Override
    public byte[] setQuietMode(int mode) {
        Byte close = 0x00;
        byte header = form_Header(0, 6);
        ArrayList<Byte> data = new ArrayList<>();
        // Mode 0 sends second byte 2 and mode 1 sends 3, with the rest zero. Any other mode leaves
        // the list empty, giving a frame whose length byte is 0.
        if (mode == 0) {
            data.add(close);
            data.add((byte) 2);
            data.add(close);
            data.add(close);
            data.add(close);
            data.add(close);
        } else if (mode == 1) {
            data.add(close);
            data.add((byte) 3);
            data.add(close);
            data.add(close);
            data.add(close);
            data.add(close);
        }
        return writeWristBandDataByte(header, data);
    }

    @Override
    public byte[] setTime() {
        DateUtil dateUtil = new DateUtil();
        // Reads the current clock through DateUtil. The year is sent as an offset from 2000, and
        // month and day are zero-based, so the first day of the first month goes out as month 0,
        // day 0.
        byte[] dateStr = {(byte) (dateUtil.getYear() - 2000), (byte) (dateUtil.getMonth() - 1), (byte) (dateUtil.getDay() - 1),
                (byte) dateUtil.getHour(), (byte) dateUtil.getMinute(), (byte) dateUtil.getSecond()};
        return writeWristBandDataByte(form_Header(1, 0), dateStr);
    }

    @Override
    public byte[] setTime(int year, int month, int day, int hour, int min, int second, int week) {
        // Same six-byte encoding as the no-argument setTime, taken from caller values and framed
        // through writeWristBandData instead.
        byte[] dateStr = {(byte) (year - 2000), (byte) (month - 1), (byte) (day - 1), (byte) hour, (byte) min, (byte) second};
        byte header = form_Header(1, 0);
        ArrayList<byte[]> m = new ArrayList<>();
        m.add(dateStr);
        return writeWristBandData(header, m);
    }

    @Override
    public void writeR1Data() {
        // R1 数据类型 0x68
        getIndexTableAccordingType(104);
    }

    @Override
    public void writeR1Data(int year, int month, int day, int hour, int min) {
        // Requests records of type 104 (header 0x68) from the given time onward, through
        // getDetailDataAsIndex.
        getDetailDataAsIndex(year, month, day, hour, min, 104);
    }


    /**
     * Private so that instances come only from getInstance; each call overwrites the static
     * context.
     */
    private MtkSendBluetoothCmdImpl(Context context) {
        mContext = context;
    }

    /**
     * Cuts a whole frame into chunks of at most 20 bytes and queues each one in order on
     * BackgroundThreadManager with mContext. The chunk count is the length divided by 20, rounded
     * up.
     */
    private void dividePackage2Send(byte[] all) {
        int len = 20;
        int count = 0;

        // Example: 45 bytes gives 45 / 20 + 1 = 3 chunks covering 0–20, 20–40 and 40–45, while
        // exactly 40 bytes gives 2.
        if ((all.length % len) == 0) {
            count = all.length / len;
        } else {
            count = all.length / len + 1;
        }

        for (int i = 0; i < count; i++) {
            int start = i * len;
            int end = (i + 1) * len;
            byte[] dataInc;
            // Only the last chunk can run past the end, so it is cut at all.length.
            if (end > all.length) {
                dataInc = Arrays.copyOfRange(all, start, all.length); //返回的是：[from,to）

            } else {
                dataInc = Arrays.copyOfRange(all, start, end);
            }
            BackgroundThreadManager.getInstance().addWriteData(mContext, dataInc);
        }


    }

    /**
     * 形成数据帧头( 0 ~ F )
     *
     * @param featureValue 高四位接口功能值值
     * @param typeValue    低四位接口子类功能值
     */
    public static byte form_Header(int featureValue, int typeValue) {
        // Each argument is masked to its low four bits, then the feature nibble is shifted left
        // four places and ORed with the type nibble. So form_Header(6, 8) gives 0x68, and a value
        // of 16 or more loses its upper bits.
        byte result = 0;
        byte high, low;
        high = (byte) ((byte) featureValue & 0xF);
        high <<= 4;
        low = (byte) ((byte) typeValue & 0xF);
        result = (byte) (high | low);
        return result;
    }


    /**
     * 获取单例对象(注:该单例对象中的context对象永远保持应用的生命周期)
     *
     * @param context 上下文
     */
    public static MtkSendBluetoothCmdImpl getInstance(Context context) {
        // Double-checked locking: the unlocked read skips synchronization once the instance is
        // set. The second check inside the lock stops two threads that both saw null from each
        // building an instance. Only the first caller's context is kept and later context
        // arguments are ignored. A null context on that first call throws NullPointerException at
        // getApplicationContext.
        if (instance == null) {
            synchronized (MtkSendBluetoothCmdImpl.class) {
                if (instance == null) {
                    instance = new MtkSendBluetoothCmdImpl(context.getApplicationContext());
                }
            }
        }
        return instance;
    }


    /**
     * Frames only the first array in the list; elements after it are not copied. A null list gives
     * the 4-byte head with length 0, while an empty list throws IndexOutOfBoundsException at
     * get(0). As in the byte variants, the length byte wraps above 255.
     */
    public static byte[] writeWristBandData(byte type, ArrayList<byte[]> data) {
        byte result[] = new byte[4];
        result[0] = 0x21;
        result[1] = (byte) 0xFF;
        result[2] = type;
        if (data == null) {
            result[3] = 0x00;
            return result;
        } else {
            result[3] = (byte) data.get(0).length;
            byte[] temp = new byte[data.get(0).length];
            for (int i = 0; i < data.get(0).length; i++) {
                temp[i] = data.get(0)[i];
            }
            return Util.concat(result, temp);
        }
    }

    @Override
    public void clearAllSchedule(Context context) {
        // Header 0x1D with payload 1. closeSchedule uses the same header with leading byte 2, and
        // setSchedule uses it with a payload from MelsaviaAlarmClockScheduleHandler.
        ArrayList<byte[]> list = new ArrayList<>();
        byte[] b1 = {0x01};
        list.add(b1);
        byte[] result = writeWristBandData(form_Header(1, 13), list);
        BackgroundThreadManager.getInstance().addWriteData(context, result);
    }

    @Override
    public byte[] clearQuietMode() {
        byte header = form_Header(0, 6);
        ArrayList<Byte> datas = new ArrayList<Byte>();
        for (int i = 0; i < 6; i++) {
            datas.add((byte) 0x00);
        }
        return writeWristBandDataByte(header, datas);
    }

    @Override
    public void closeAlarm(int index, Context context) {
        // The superclass version runs first. Then a frame with header 0x14, the header
        // writeAlarmClock also uses, and payload index plus five zeros is queued on the given
        // context rather than mContext.
        super.closeAlarm(index, context);
        byte[] b = {(byte) index, 0x00, 0x00, 0x00, 0x00, 0x00};
        ArrayList<byte[]> list = new ArrayList<>();
        list.add(b);
        byte[] result = writeWristBandData(form_Header(1, 4), list);
        BackgroundThreadManager.getInstance().addWriteData(context, result);
        KLog.d("closeAlarm");
    }

    @Override
    public void closeSchedule(Context context, int year, int month, int day, int hour, int minutes) {
        ArrayList<byte[]> list = new ArrayList<>();
        // Leading byte 2, then the schedule time in the same encoding as setTime: year minus 2000,
        // zero-based month and day, hour and minute.
        byte[] b = {2, ByteUtil.int2byte(year - 2000), ByteUtil.int2byte(month - 1), ByteUtil.int2byte(day - 1), ByteUtil.int2byte(hour), ByteUtil.int2byte(minutes)};
        list.add(b);
        byte[] result = writeWristBandData(form_Header(1, 13), list);
        KLog.d("删除 开始时间测试");
        KLog.d("删除 addTask");
        BackgroundThreadManager.getInstance().addWriteData(context, result);

    }

    @Override
    public void dailyHealthDataSwitch(boolean isStart) {
        // Header 0x60 with a single byte, 1 to start and 0 to stop, queued through mContext.
        int high = 6;
        int low = 0;
        byte header = form_Header(high, low);
        ArrayList<byte[]> list = new ArrayList<>();
        byte[] startWrite = {1};
        byte[] stopWrite = {0};
        list.add(isStart ? startWrite : stopWrite);
        byte[] dataByte = writeWristBandData(header, list);
        BackgroundThreadManager.getInstance().addWriteData(mContext, dataByte);
    }

    @Override
    public void getAlarmClock(Context context, int index) {
        // The payload comes whole from MelsaviaAlarmClockScheduleHandler.readAlarm and is framed
        // under header 0x15. It is queued as one item without 20-byte splitting.
        byte[] dataStr = MelsaviaAlarmClockScheduleHandler.readAlarm(index);
        byte data[] = writeWristBandDataByte(form_Header(1, 5), dataStr);
        BackgroundThreadManager.getInstance().addWriteData(context, data);
    }

    @Override
    public byte[] getBattery() {
        // Request-only commands like this one send a bare 4-byte frame with length 0; here the
        // header is 0x01.
        return writeWristBandData(form_Header(0, 1), null);
    }

    @Override
    public byte[] getBle() {
        return writeWristBandData(form_Header(1, 3), null);
    }

    @Override
    public void getDetailDataAsIndex(int year, int month, int day, int hour, int min, int identy) {
        // The record type is split into the two header nibbles. For example, 104 gives 104 / 16 =
        // 6 and 104 % 16 = 8, so the header is 0x68.
        int high = identy / 16;
        int low = identy % 16;
        byte header = form_Header(high, low);
        ArrayList<byte[]> list = new ArrayList<>();
        byte[] dateStr = new byte[8];
        // Payload byte 0 is 1 here, while getIndexTableAccordingType sends 0 and
        // stopSyncDetailData sends 2 under the same per-type header.
        dateStr[0] = 0x01;
        dateStr[1] = (byte) (year - 2000);
        dateStr[2] = (byte) (month - 1);
        dateStr[3] = (byte) (day - 1);

        // Hour and minute each travel as two little-endian bytes. Hour 300 gives a low byte of 300
        // % 256 = 44 and a high byte of (300 - 44) / 256 = 1.
        int hourLow = hour % 256;
        int hourHigh = (hour - hourLow) / 256;
        dateStr[4] = (byte) (hourLow);
        dateStr[5] = (byte) (hourHigh);

        int minLow = min % 256;
        int minHigh = (min - minLow) / 256;
        dateStr[6] = (byte) (minLow);
        dateStr[7] = (byte) (minHigh);

        list.add(dateStr);
        byte[] dataWrite = writeWristBandData(header, list);
        BackgroundThreadManager.getInstance().addWriteData(mContext, dataWrite);
    }

    @Override
    public byte[] getDeviceStateDate() {
        return writeWristBandData(form_Header(1, 9), null);
    }

    @Override
    public byte[] getFirmwareInformation() {
        return writeWristBandData(form_Header(0, 0), null);
    }

    @Override
    public byte[] getHeartRateWarming() {
        return writeWristBandData(form_Header(2, 4), null);
    }

    @Override
    public void getIndexTableAccordingType(int... types) {
        // Builds one frame per type and queues each separately in argument order; an empty varargs
        // call sends nothing.
        for (int type : types) {
            int high = type / 16;
            int low = type % 16;
            byte header = form_Header(high, low);
            ArrayList<byte[]> list = new ArrayList<>();
            byte[] dateStr = {0};
            list.add(dateStr);
            byte[] dataByte = writeWristBandData(header, list);
            BackgroundThreadManager.getInstance().addWriteData(mContext, dataByte);
        }

    }

    @Override
    public byte[] getQuietModeInfo() {
        // Built as a literal rather than through the framers. The third byte evaluates to 0x06,
        // the quiet-mode header from form_Header(0, 6).
        byte[] b = {0x21, (byte) 0xFF, (byte) ((0x00 << 4) | 0x06), 0x01, 0x01, 0x01};
        return b;
    }

    public byte[] getRtSensorData(int sensorID, int timeout) {

        // Payload is the sensor id, then the timeout as four little-endian bytes, so 1000 (0x3E8)
        // gives E8 03 00 00. The cast to byte keeps only the low eight bits, so the sign-extending
        // shift on the top byte does not change what is sent.
        byte[] data = new byte[5];
        data[0] = (byte) sensorID;
        data[1] = (byte) (timeout & 0x000000FF);
        data[2] = (byte) ((timeout & 0x0000FF00) >> 8);
        data[3] = (byte) ((timeout & 0x00FF0000) >> 16);
        data[4] = (byte) ((timeout & 0xFF000000) >> 24);


        return writeWristBandDataByte(form_Header(4, 4), data);
    }

    @Override
    public byte[] getSedentary() {
        return writeWristBandData(form_Header(1, 7), null);
    }

    public byte[] getSn() {

        // Shares header 0x0B with sendSn. This one sends payload byte 1, while sendSn starts its
        // payload with 0.
        return writeWristBandDataByte(form_Header(0, 11), new byte[]{1});
    }

    @Override
    public byte[] getTime() {
        return writeWristBandData(form_Header(1, 1), null);
    }

    @Override
    public byte[] getUserProfile() {
        return writeWristBandData(form_Header(2, 1), null);
    }

    @Override
    public byte[] readCustomDevSettings() {
        return writeWristBandData(form_Header(4, 15), null);
    }

    @Override
    public void readScheduleInfo(Context mContext) {
        // The Context parameter shadows the static field of the same name, so the frame is queued
        // on the caller's context.
        byte[] dataStr = MelsaviaAlarmClockScheduleHandler.readScheduleInfo();
        byte[] b = writeWristBandDataByte(form_Header(1, 14), dataStr);
        BackgroundThreadManager.getInstance().addWriteData(mContext, b);
    }

    @Override
    public void realTimeLocationDataSwitch(boolean isStart) {
        int high = 6;
        int low = 3;
        byte header = form_Header(high, low);
        ArrayList<byte[]> list = new ArrayList<>();
        // Header 0x63; the single payload byte starts at 0 and becomes 1 only when starting.
        byte[] dateStr = new byte[]{0};
        if (isStart) {
            dateStr[0] = 1;
        }
        list.add(dateStr);
        byte[] dateByte = writeWristBandData(header, list);
        BackgroundThreadManager.getInstance().addWriteData(mContext, dateByte);
    }

    public byte[] sendSn(String sn) {
        // Payload is 0, a count byte taken from sn.length(), then the bytes from
        // Util.stringToBytes. A null sn throws NullPointerException no later than sn.length().
        byte header = form_Header(0, 11);
        byte[] data1 = new byte[2];
        byte[] data2 = Util.stringToBytes(sn);
        data1[0] = 0;
        data1[1] = (byte) (sn.length());

        byte[] alldata = Util.concat(data1, data2);

        return writeWristBandDataByte(header, alldata);
    }

    public byte[] set24HourWeather(MtkWeatherEvent mtkWeatherEvent) {
        // A null event returns an empty array instead of a frame.
        if (mtkWeatherEvent == null) {
            return new byte[0];
        }
        // Each list must be present with exactly 24 hourly entries and, on the next check,
        // exactly 7 daily entries, or an empty array is returned. A null list also returns an
        // empty array.
        if ((mtkWeatherEvent.getHour24WeatherInfoList() == null) || (mtkWeatherEvent.getHour24WeatherInfoList().size() != 24)) {
            return new byte[0];
        }
        if ((mtkWeatherEvent.getDay7WeatherInfoList() == null) || (mtkWeatherEvent.getDay7WeatherInfoList().size() != 7)) {
            return new byte[0];
        }

        ArrayList<Byte> data = new ArrayList<>();
        // Head of the payload: year minus 2000, zero-based month and day, the hour, then the
        // temperature-unit byte.
        data.add((byte) (mtkWeatherEvent.getYear() - 2000));
        data.add((byte) (mtkWeatherEvent.getMonth() - 1));
        data.add((byte) (mtkWeatherEvent.getDay() - 1));
        data.add((byte) (mtkWeatherEvent.getHour()));
        data.add((byte) (mtkWeatherEvent.getTempUnit()));   // 0 = 摄氏度,1=华氏度

        List<Hour24WeatherInfo> hour24WeatherInfoList = mtkWeatherEvent.getHour24WeatherInfoList();
        List<Day7WeatherInfo> day7WeatherInfoList = mtkWeatherEvent.getDay7WeatherInfoList();

        // Each hour adds five bytes and each day five more. The payload is therefore 5 + 24 × 5 +
        // 7 × 5 = 160 bytes, which fits the one-byte length field.
        for (int i = 0; i < hour24WeatherInfoList.size(); i++) {

            Hour24WeatherInfo hour24WeatherInfo = hour24WeatherInfoList.get(i);
            data.add((byte) (hour24WeatherInfo.getTemp() & 0x000000FF));
            data.add((byte) (hour24WeatherInfo.getTemp() & 0));
            data.add((byte) hour24WeatherInfo.getWeatherDesc());
            data.add((byte) (hour24WeatherInfo.getPm25() & 0x000000FF));
            data.add((byte) (hour24WeatherInfo.getPm25() & 0));
        }
        for (int i = 0; i < day7WeatherInfoList.size(); i++) {
            Day7WeatherInfo day7WeatherInfo = day7WeatherInfoList.get(i);
            data.add((byte) (day7WeatherInfo.getMinTemp() & 0x000000FF));
            data.add((byte) (day7WeatherInfo.getMinTemp() & 0));
            data.add((byte) (day7WeatherInfo.getMaxTemp() & 0x000000FF));
            data.add((byte) (day7WeatherInfo.getMinTemp() & 0));
            data.add((byte) day7WeatherInfo.getWeatherDesc());
        }

        // Header 0x0F. The 164-byte frame is returned whole, so the caller decides how to split
        // and send it.
        return writeWristBandDataByte(form_Header(0, 15), data);
    }


    @Override
    public byte[] setBle() {
        // Header 0x12 is shared with setWristBandBle, showConnectionTipIcon and
        // showExceptionTipIcon. This variant sends the two-byte payload 0, 1.
        byte header = form_Header(1, 2);
        ArrayList<byte[]> m = new ArrayList<>();
        m.add(new byte[]{0, 1});
        return writeWristBandData(header, m);
    }

    public void setCustomDial(Context context, byte[] part1, byte[] part2) {
        // Both parts go under header 0x2F as separate frames, each with its own length byte. They
        // are queued in order, part1 then part2, without 20-byte splitting, and a null part yields
        // a bare 4-byte frame.
        byte header = form_Header(2, 15);
        byte[] b = writeWristBandDataByte(header, part1);
        BackgroundThreadManager.getInstance().addWriteData(context, b);

        byte[] b1 = writeWristBandDataByte(header, part2);
        BackgroundThreadManager.getInstance().addWriteData(context, b1);
    }


    @Override
    public byte[] setGestureSensitivity(int secondtes) {
        // Header 0x4E, the same one switchFindPhoneFunc uses. The caller's value lands in the
        // fourth byte after the fixed bytes 1, 2, 1.
        int high = 4;
        int low = 14;
        byte header = form_Header(high, low);
        byte[] dateStr = {0x01, 0x02, 0x01, (byte) secondtes};
        ArrayList<byte[]> m = new ArrayList<>();
        m.add(dateStr);
        byte[] dateByte = writeWristBandData(header, m);
        return dateByte;
    }

    @Override
    public byte[] setHeartBeat(int time) {
        // Header 0x09 with the value as a single byte, so values above 255 wrap.
        byte header = form_Header(0, 9);
        byte[] dateStr = {(byte) time};
        ArrayList<byte[]> m = new ArrayList<>();
        m.add(dateStr);
        return writeWristBandData(header, m);
    }

    @Override
    public byte[] setHeartRateParams(int day, int night, int type) {
        int high = 5;
        int low = 0;
        byte header = form_Header(high, low);
        ArrayList<Byte> dateStr = new ArrayList<>();
        byte[] data = null;
        // Type 0 sends type, day and night, and type 1 sends only the type byte. Any other type
        // leaves data null, and the method returns null.
        if (type == 0) { // 设置
            dateStr.add((byte) type);
            dateStr.add((byte) day);
            dateStr.add((byte) night);
            data = writeWristBandDataByte(header, dateStr);
        } else if (type == 1) { // 获取
            dateStr.add((byte) type);
            data = writeWristBandDataByte(header, dateStr);
        }
        return data;
    }

    @Override
    public byte[] setHeartRateWarming(boolean state, int time, int power, int qiye, int min) {
        // Header 0x23 with five bytes: an on/off flag, then the four caller values, each cast to
        // one byte.
        byte header = form_Header(2, 3);
        byte[] dateStr = new byte[5];
        if (state) {
            dateStr[0] = 0x01;
        } else {
            dateStr[0] = 0x00;
        }
        dateStr[1] = (byte) time;
        dateStr[2] = (byte) power;
        dateStr[3] = (byte) qiye;
        dateStr[4] = (byte) min;

        ArrayList<byte[]> m = new ArrayList<>();
        m.add(dateStr);
        return writeWristBandData(header, m);
    }


    @Override
    public byte[] setRestart() {
        // Header 0x02 with one zero byte as payload.
        byte header = form_Header(0, 2);
        ArrayList<byte[]> m = new ArrayList<>();
        m.add(new byte[]{0});
        return writeWristBandData(header, m);
    }

    @Override
    public void setSchedule(Context mContext, int year, int month, int day, int hour, int min, String content) {
        // The handler builds the schedule payload. The result, framed under header 0x1D, is then
        // queued in 20-byte slices in order, with the last slice shorter.
        byte[] dataStr = MelsaviaAlarmClockScheduleHandler.setSchedule(year, month, day, hour, min, content);
        byte[] dataWrite = writeWristBandDataByte(form_Header(1, 13), dataStr);

        int len = 20;
        int startIndex = 0;
        // A 50-byte frame, for example, goes out as slices 0–20, 20–40 and 40–50. startIndex grows
        // by 20 each pass, so the loop ends once it reaches or passes the length.
        while (startIndex < dataWrite.length) {
            int endIndex = startIndex + len;
            byte[] dataInc;
            if (endIndex > dataWrite.length) {
                dataInc = Arrays.copyOfRange(dataWrite, startIndex, dataWrite.length); //返回的是：[from,to）
                BackgroundThreadManager.getInstance().addWriteData(mContext, dataInc);
            } else {
                dataInc = Arrays.copyOfRange(dataWrite, startIndex, endIndex);
                BackgroundThreadManager.getInstance().addWriteData(mContext, dataInc);
            }


            startIndex = endIndex;
        }
    }

    @Override
    public byte[] setSedentary(int start1, int end1, int start2, int end2, int duration, int threshold) {
        // Seven bytes: two start/end pairs, a duration byte, then the threshold as a low byte
        // followed by a high byte.
        byte[] dateStr = {0, 0, 0, 0, 0, 0, 0};
        byte header = form_Header(1, 6);
        ArrayList<byte[]> m = new ArrayList<>();

        dateStr[0] = (byte) start1;
        dateStr[1] = (byte) end1;
        dateStr[2] = (byte) start2;
        dateStr[3] = (byte) end2;

        // Durations of 5 or more are sent divided by 5; for example, 30 gives 6, since the hex
        // string round trip returns the same number. Below 5 the byte is 1.
        if (duration >= 5 && duration >= 0) {
            dateStr[4] = (byte) Integer.parseInt(Integer.toHexString(duration / 5), 16);
        } else {
            dateStr[4] = 0x01;
        }


        // A threshold of 1000 gives a low byte of 1000 % 256 = 232 and a high byte of (1000 - 232)
        // / 256 = 3.
        int second = threshold % 256;
        int firth = (threshold - second) / 256;

        dateStr[5] = (byte) (second);
        dateStr[6] = (byte) (firth);
        m.add(dateStr);
        byte[] datByte = writeWristBandData(header, m);
        return datByte;
    }

    @Override
    @Deprecated
    public byte[] setShakeMode(int mode, int Type, int enabledble, ArrayList<Map<String, Integer>> listMap) {
        // Header 0x41. The first payload byte is the mode, and only mode 2 adds Type and
        // enabledble.
        byte header = form_Header(4, 1);
        ArrayList<Byte> dateStr = new ArrayList<>();
        if (mode == 0x00) {
            //炫酷摇一摇
            dateStr.add((byte) 0x00);
        } else if (mode == 0x01) {
            //徒手健身
            dateStr.add((byte) 0x01);
        } else if (mode == 0x02) {
            //球类运动
            dateStr.add((byte) 0x02);
            dateStr.add((byte) Type);
            dateStr.add((byte) enabledble);
        } else if (mode == 0x03) {
            //自定义
            dateStr.add((byte) 0x03);
            // Mode 3 appends three bytes per map, from the keys index, number and type. A map
            // missing one of these keys throws NullPointerException when the null Integer is
            // unboxed, and a null listMap throws as well.
            for (int i = 0; i < listMap.size(); i++) {
                Map<String, Integer> map = listMap.get(i);
                int index = map.get("index");
                int duration = map.get("number");
                int type = map.get("type");
                dateStr.add((byte) index);
                dateStr.add((byte) duration);
                dateStr.add((byte) type);
            }
        }

        // Modes outside 0–3 leave the list empty, producing a frame with length 0. Unlike
        // setShakeMode2, this method returns the frame instead of queuing it.
        return writeWristBandDataByte(header, dateStr);
    }


    @Override
    public void setShakeMode2(int mode, int Type, int enabledble, ArrayList<Map<String, Integer>> listMap) {
        // Calls the superclass first, then builds the same payload as setShakeMode.
        super.setShakeMode2(mode, Type, enabledble, listMap);
        byte header = form_Header(4, 1);
        ArrayList<Byte> dateStr = new ArrayList<>();

        if (mode == 0x00) {
            //炫酷摇一摇
            dateStr.add((byte) 0x00);
        } else if (mode == 0x01) {
            //徒手健身
            dateStr.add((byte) 0x01);
        } else if (mode == 0x02) {
            //球类运动
            dateStr.add((byte) 0x02);
            dateStr.add((byte) Type);
            dateStr.add((byte) enabledble);
        } else if (mode == 0x03) {
            //自定义
            dateStr.add((byte) 0x03);
            for (int i = 0; i < listMap.size(); i++) {
                Map<String, Integer> map = listMap.get(i);
                int index = map.get("index");
                int duration = map.get("number");
                int type = map.get("type");
                dateStr.add((byte) index);
                dateStr.add((byte) duration);
                dateStr.add((byte) type);
            }
        }
        byte[] result = writeWristBandDataByte(header, dateStr);
        // Sent through dividePackage2Send. A mode 3 list of five entries fills exactly 4 + 1 + 15
        // = 20 bytes, and a sixth entry spills into a second chunk.
        dividePackage2Send(result);
    }

    @Override
    public byte[] setUnbind() {
        // Header 0x05 with no payload.
        return writeWristBandData(form_Header(0, 5), null);
    }


    public byte[] setUserInfo(int stepLength, int age, boolean isMale, int heightTemp, int heightDeci, int weightTemp, int weightDeci, int targetTemp, int targetDeci, int sleepHour, int sleepMin) {
        // Twelve bytes under header 0x20, the same header setUserProfile uses with only eight.
        byte[] dateStr = new byte[12];
        dateStr[0] = (byte) stepLength;
        dateStr[1] = (byte) age;
        dateStr[2] = (byte) (isMale ? 0 : 1);
        try {
            dateStr[3] = (byte) heightTemp;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // heightDeci is split into a low byte and the next eight bits, so 400 gives 0x90 then
        // 0x01.
        dateStr[4] = (byte) (heightDeci & 0xff);
        dateStr[5] = (byte) (heightDeci >>> 8);
        // Both weight bytes fall back to 100 when outside 50–200. Values above 127 go out as their
        // unsigned byte, for example 200 as 0xC8.
        if (weightTemp >= 50 && weightTemp <= 200) {
            dateStr[6] = (byte) weightTemp;
        } else {
            dateStr[6] = (byte) 100;
        }
        if (weightDeci >= 50 && weightDeci <= 200) {
            dateStr[7] = (byte) weightDeci;
        } else {
            dateStr[7] = (byte) 100;
        }
        dateStr[8] = (byte) targetTemp;

        dateStr[9] = (byte) targetDeci;

        dateStr[10] = (byte) sleepHour;

        dateStr[11] = (byte) sleepMin;

        byte header = form_Header(2, 0);

        ArrayList<byte[]> m = new ArrayList<>();

        m.add(dateStr);

        return writeWristBandData(header, m);

    }

    @Override
    public byte[] setUserProfile(int stepLength, int age, boolean isMale, int bmi, int target) {
        byte[] dateStr = new byte[8];
        dateStr[0] = (byte) stepLength;
        dateStr[1] = (byte) age;
        dateStr[2] = (byte) (isMale ? 0 : 1);
        try {
            dateStr[3] = (byte) bmi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // target is split low byte first, so 10000 gives 0x10 then 0x27; the last two bytes are
        // fixed at 100.
        dateStr[4] = (byte) (target & 0xff);
        dateStr[5] = (byte) (target >>> 8);
        dateStr[6] = (byte) 100;
        dateStr[7] = (byte) 100;

        byte header = form_Header(2, 0);

        ArrayList<byte[]> m = new ArrayList<>();

        m.add(dateStr);

        return writeWristBandData(header, m);

    }

    @Override
    public byte[] setWeather(int temperUnit, int temperature, int weatherType, int date) {
        byte header = form_Header(0, 7);
        byte[] dateStr = new byte[6];
        // Temperature goes out as two little-endian bytes. For a negative value such as -5, the OR
        // with 0x8000 leaves the two's-complement bits unchanged, so it is sent as FB FF.
        if (temperature < 0) {
            temperature = temperature | 0x8000;
            dateStr[0] = (byte) (temperature & 0xff);
            dateStr[1] = (byte) ((temperature >> 8) & 0xff);
        } else {
            dateStr[0] = (byte) (temperature & 0xff);
            dateStr[1] = (byte) ((temperature >> 8) & 0xff);
        }

        // The unit is forced to 0 unless it is 0 or 1, and weatherType is forced to 0 unless it
        // lies within 0–9.
        dateStr[2] = (byte) ((temperUnit == 0 || temperUnit == 1) ? temperUnit : 0);
        dateStr[3] = (byte) ((weatherType < 0 || weatherType > 9) ? 0 : weatherType);
        // date follows as two little-endian bytes; values above 65535 lose their upper bits.
        dateStr[4] = (byte) (date & 0xff);
        dateStr[5] = (byte) ((date >> 8) & 0xff);

        ArrayList<byte[]> m = new ArrayList<>();
        m.add(dateStr);

        return writeWristBandData(header, m);
    }

    @Override
    public byte[] setWristBandBle(int sms, int cell, int social, int digitalKey, int email, int schedule) {
        // Six caller values, one byte each, under header 0x12.
        byte header = form_Header(1, 2);
        ArrayList<byte[]> m = new ArrayList<>();
        m.add(new byte[]{(byte) sms, (byte) cell, (byte) social, (byte) digitalKey, (byte) email, (byte) schedule});
        return writeWristBandData(header, m);
    }

    @Override
    public void setWristBandGestureAndLight2(SparseIntArray sparseArray) {
        super.setWristBandGestureAndLight2(sparseArray);
        // Builds 17 bytes from keys 0–15, with a fixed 1 inserted after key 4. SparseIntArray.get
        // returns 0 for any absent key.
        byte header = form_Header(1, 8);
        ArrayList<Byte> data = new ArrayList<>();
        data.add((byte) sparseArray.get(0));
        data.add((byte) sparseArray.get(1));
        data.add((byte) sparseArray.get(2));
        data.add((byte) sparseArray.get(3));
        data.add((byte) sparseArray.get(4));
        data.add((byte) 1);
        data.add((byte) sparseArray.get(5));
        data.add((byte) sparseArray.get(6));
        data.add((byte) sparseArray.get(7));
        data.add((byte) sparseArray.get(8));
        data.add((byte) sparseArray.get(9));
        data.add((byte) sparseArray.get(10));
        data.add((byte) sparseArray.get(11));
        data.add((byte) sparseArray.get(12));
        data.add((byte) sparseArray.get(13));
        data.add((byte) sparseArray.get(14));
        data.add((byte) sparseArray.get(15));
        byte[] result = writeWristBandDataByte(header, data);
        // The 21-byte frame is queued by dividePackage2Send as a 20-byte chunk followed by a
        // 1-byte chunk.
        dividePackage2Send(result);
    }

    @Override
    public byte[] setWristBandSelfie(boolean state) {
        // Header 0x40 with one byte: 1 when state is true, 0 otherwise.
        byte header = form_Header(4, 0);
        ArrayList<byte[]> dateStr = new ArrayList<>();
        byte[] data = {0};
        if (state) {
            data[0] = 1;
        }
        dateStr.add(data);
        return writeWristBandData(header, dateStr);
    }


    @Override
    public byte[] setWristBandGestureAndLight(SparseBooleanArray sparseArray, int Dynamic, int Static) {
        // Header 0x18, as in the other gesture-and-light builders. SparseBooleanArray.get returns
        // false for absent keys, so a missing switch is sent as 0, or as 1 for the inverted key 3.
        byte header = form_Header(1, 8);
        ArrayList<Byte> data = new ArrayList<>();
        Byte open = 0x01, close = 0x00;
        if (sparseArray.get(0))
            data.add(open);
        else
            data.add(close);

        if (sparseArray.get(1))
            data.add(open);
        else
            data.add(close);

        if (sparseArray.get(2))
            data.add(open);
        else
            data.add(close);

        // Key 3 is inverted, so true sends 0 and false sends 1, unlike the other keys in this
        // method.
        if (sparseArray.get(3))
            data.add(close);
        else
            data.add(open);

        if (sparseArray.get(4))
            data.add(open);
        else
            data.add(close);

        data.add(open);// 轻抬亮屏
        data.add((byte) Dynamic);   // 动帧
        data.add((byte) Static);   // 静帧

        if (sparseArray.get(5))
            data.add(open);
        else
            data.add(close);

        if (sparseArray.get(6))
            data.add(open);
        else
            data.add(close);

        if (sparseArray.get(7))
            data.add(open);
        else
            data.add(close);

        // The payload is 11 bytes: five switches, the fixed 1, the two frame values, then keys
        // 5–7.
        return writeWristBandDataByte(header, data);
    }


    /**
     * Extended gesture-and-light payload of 24 bytes under header 0x18, returned unsplit.
     */
    public byte[] setWristBandGestureAndLight(SparseBooleanArray sparseArray, int Dynamic, int Static, int step, int daily, int runningsteps, int total, int sleep, int Ta, int Tb, int Tc, boolean typeDaneKeySets) {
        byte header = form_Header(1, 8);
        ArrayList<Byte> data = new ArrayList<>();
        Byte open = 0x01, close = 0x00;
        if (sparseArray.get(0))
            data.add(open);
        else
            data.add(close);

        if (sparseArray.get(1))
            data.add(open);
        else
            data.add(close);

        if (sparseArray.get(2))
            data.add(open);
        else
            data.add(close);

        if (sparseArray.get(3))
            data.add(close);
        else
            data.add(open);

        if (sparseArray.get(4))
            data.add(open);
        else
            data.add(close);

        data.add(open);// 轻抬亮屏
        data.add((byte) Dynamic);   // 动帧
        data.add((byte) Static);   // 静帧

        if (sparseArray.get(5))
            data.add(open);
        else
            data.add(close);

        // A step of -1 falls back to key 6 as a switch; any other value is sent as one byte, with
        // 255 going out as 0xFF.
        if (step == -1) {
            if (sparseArray.get(6))
                data.add(open);
            else
                data.add(close);
        } else {
            if (step == 255) {
                data.add((byte) -1);
            } else {
                data.add((byte) step);
            }
        }

        if (sparseArray.get(7))
            data.add(open);
        else
            data.add(close);

        data.add((byte) daily);
        data.add((byte) runningsteps);
        data.add((byte) total);

        if (sparseArray.get(9))
            data.add(open);
        else
            data.add(close);

        if (sparseArray.get(10))
            data.add(open);
        else
            data.add(close);

        if (sparseArray.get(11))
            data.add(open);
        else
            data.add(close);

        if (sparseArray.get(12))
            data.add(open);
        else
            data.add(close);
        // sleep is sent minus one, so 1 goes out as 0.
        data.add((byte) (sleep - 1));

        // When typeDaneKeySets is false, keys 13 and 14 are replaced by two 0xFF bytes, so the
        // payload length is the same either way.
        if (typeDaneKeySets) {
            if (sparseArray.get(13))
                data.add(open);
            else
                data.add(close);

            if (sparseArray.get(14))
                data.add(open);
            else
                data.add(close);


        } else {
            data.add((byte) -1);
            data.add((byte) -1);
        }
        data.add((byte) Ta);
        data.add((byte) Tb);
        data.add((byte) Tc);
        return writeWristBandDataByte(header, data);
    }

    @Override
    public byte[] setWristBandGestureAndLight(SparseBooleanArray sparseArray, int Dynamic, int Static, int step, int daily, int runningsteps, int total) {
        byte header = form_Header(1, 8);
        ArrayList<Byte> data = new ArrayList<>();
        Byte open = 0x01, close = 0x00;
        if (sparseArray.get(0))
            data.add(open);
        else
            data.add(close);

        if (sparseArray.get(1))
            data.add(open);
        else
            data.add(close);

        if (sparseArray.get(2))
            data.add(open);
        else
            data.add(close);

        if (sparseArray.get(3))
            data.add(close);
        else
            data.add(open);

        if (sparseArray.get(4))
            data.add(open);
        else
            data.add(close);

        data.add(open);// 轻抬亮屏
        data.add((byte) Dynamic);   // 动帧
        data.add((byte) Static);   // 静帧

        if (sparseArray.get(5))
            data.add(open);
        else
            data.add(close);

        // Same step rule as the 13-argument overload: -1 sends key 6 as a switch, and otherwise
        // the value itself is sent.
        if (step == -1) {
            if (sparseArray.get(6))
                data.add(open);
            else
                data.add(close);
        } else {
            if (step == 255) {
                data.add((byte) -1);
            } else {
                data.add((byte) step);
            }
        }

        if (sparseArray.get(7))
            data.add(open);
        else
            data.add(close);

        // daily is included only when sparseArray holds at least nine entries, so the payload is
        // 17 or 18 bytes.
        if (sparseArray.size() >= 9) {
            data.add((byte) daily);
        }
        data.add((byte) runningsteps);
        data.add((byte) total);

        if (sparseArray.get(9))
            data.add(open);
        else
            data.add(close);

        if (sparseArray.get(10))
            data.add(open);
        else
            data.add(close);

        if (sparseArray.get(11))
            data.add(open);
        else
            data.add(close);

        return writeWristBandDataByte(header, data);
    }


    @Override
    public byte[] showConnectionTipIcon() {
        byte header = form_Header(1, 2);
        ArrayList<byte[]> list = new ArrayList<>();
        // Fixed six-byte payload under header 0x12. The same bytes 1, 1, 1, 0, 1 follow the first
        // byte in showExceptionTipIcon.
        byte[] data = {0x00, 0x01, 0x01, 0x01, 0x00, 0x01};
        list.add(data);
        return writeWristBandData(header, list);
    }

    @Override
    public byte[] showExceptionTipIcon(int status) {
        byte header = form_Header(1, 2);
        byte[] data = new byte[6];
        // The first byte is 64 for a status of 0 or below. Otherwise status is ORed with -127
        // (0x81), so 2 gives 0x83, and that branch always sets the top and lowest bits.
        if (status <= 0) {
            data[0] = Byte.parseByte("64", 10);
        } else {
            data[0] = (byte) ((byte) status | Byte.parseByte("-127", 10));
        }

        data[1] = 1;
        data[2] = 1;
        data[3] = 1;
        data[4] = 0;
        data[5] = 1;

        ArrayList<byte[]> list = new ArrayList<>();
        list.add(data);
        return writeWristBandData(header, list);
    }

    @Override
    public void stopSyncDetailData(int... types) {
        // Builds one frame per type with payload 2, under the same per-type header as
        // getIndexTableAccordingType and getDetailDataAsIndex. Each frame is queued through
        // mContext.
        for (int i = 0; i < types.length; i++) {
            int type = types[i];
            int high = type / 16;
            int low = type % 16;
            byte header = form_Header(high, low);
            ArrayList<byte[]> list = new ArrayList<>();
            byte[] b = {2};
            list.add(b);
            byte[] dataByte = writeWristBandData(header, list);
            BackgroundThreadManager.getInstance().addWriteData(mContext, dataByte);
        }
    }

    @Override
    public byte[] switchFindPhoneFunc(boolean isOn) {
        // Header 0x4E is shared with setGestureSensitivity; the last byte follows isOn.
        byte header = form_Header(4, 14);
        byte[] dataStr = {1, 1, 1, (byte) (isOn ? 1 : 0)};//按键类型,按键次数,按键间隔,BLE广播状态
        ArrayList<byte[]> m = new ArrayList<>();
        m.add(dataStr);
        return writeWristBandData(header, m);
    }


    @Override
    public void writeAlarmClock(Context context, int index, int startHour, int startMinute, int days, String continent) {
        // The handler builds the alarm payload. Framed under header 0x14, it is queued on the
        // caller's context in 20-byte slices, as in setSchedule.
        byte dataStr[] = MelsaviaAlarmClockScheduleHandler.writeAlarm(index, startHour, startMinute, days, continent);
        byte[] dataWrite = writeWristBandDataByte(form_Header(1, 4), dataStr);
        int len = 20;
        int startIndex = 0;
        while (startIndex < dataWrite.length) {
            int endIndex = startIndex + len;
            byte[] dataInc;
            if (endIndex > dataWrite.length) {
                dataInc = Arrays.copyOfRange(dataWrite, startIndex, dataWrite.length); //返回的是：[from,to）

            } else {
                dataInc = Arrays.copyOfRange(dataWrite, startIndex, endIndex);
            }
            BackgroundThreadManager.getInstance().addWriteData(context, dataInc);
            startIndex = endIndex;
        }
    }


    @Override
    public void writeAlertFontLibrary(Context context, int index, String message) {

        ArrayList<Byte> list = new ArrayList<>();
        // The payload starts with index and 0xFF, followed by the message's UTF-8 bytes.
        list.add((byte) index);
        list.add((byte) 0xFF);
        try {
            byte strData[] = message.getBytes("utf-8");
            // The text is capped at 253 bytes so that, with the two leading bytes, the payload
            // stays at most 255, the largest value the length byte holds.
            if (strData.length > 253) {
                strData = Arrays.copyOfRange(strData, 0, 253);
            }

            for (byte b : strData) {
                list.add(b);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Header 0x31. For example, a 30-byte message gives a 32-byte payload and a 36-byte frame,
        // sent as slices of 20 and 16.
        byte[] source = writeWristBandDataByte(form_Header(3, 1), list);
        List<ITask> tasks = new ArrayList<>();
        int len = 20;
        int startIndex = 0;
        // Unlike the other senders, each slice is wrapped in its own BleWriteDataTask built with 4
        // and flag false. The whole list is handed over at once through addAllTaskSecond.
        while (startIndex < source.length) {
            int endIndex = startIndex + len;
            byte[] dataInc;
            if (endIndex > source.length) {
                dataInc = Arrays.copyOfRange(source, startIndex, source.length); //返回的是：[from,to）
                BleWriteDataTask bleWriteDataTask = new BleWriteDataTask(context, dataInc, 4);
                bleWriteDataTask.setFlag(false);
                tasks.add(bleWriteDataTask);
            } else {
                dataInc = Arrays.copyOfRange(source, startIndex, endIndex);
                BleWriteDataTask bleWriteDataTask = new BleWriteDataTask(context, dataInc, 4);
                bleWriteDataTask.setFlag(false);
                tasks.add(bleWriteDataTask);
            }


            startIndex = endIndex;
        }
        BackgroundThreadManager.getInstance().addAllTaskSecond(tasks);
    }

    @Override
    public void writeEpo() {
        //GPS和EPO信息
        byte header = form_Header(6, 5);
        // Header 0x65 with payload 1, 1, queued through mContext.
        ArrayList<byte[]> list = new ArrayList<>();
        byte[] data = {1, 1};
        list.add(data);
        byte[] dataByte = writeWristBandData(header, list);
        BackgroundThreadManager.getInstance().addWriteData(mContext, dataByte);
    }

    @Override
    public void writeGnssParams(int sportType, String longitude, String latitude, int timeout) {
        // Payload: one sport-type byte, then longitude and latitude, each cut to 11 characters and
        // UTF-8 encoded with no length or separator between them, then the timeout as two
        // little-endian bytes.
        byte highbit = form_Header(2, 5);
        byte[] all = new byte[0];

        byte[] controlType = {(byte) sportType};
        all = Util.concat(all, controlType); //运动类型
        // A null longitude or latitude throws NullPointerException here.
        int longitudeLen = longitude.length();
        int latitudeLen = latitude.length();
        StringBuilder longitudeSp = new StringBuilder(longitude);
        if (longitudeLen > 11) {
            longitudeSp.setLength(11);
        }
        longitude = longitudeSp.toString();

        StringBuilder latitudeSp = new StringBuilder(latitude);
        if (latitudeLen > 11) {
            latitudeSp.setLength(11);
        }
        latitude = latitudeSp.toString();
        try {
            byte[] longitudeByte = longitude.getBytes("UTF-8");
            byte[] latitudeByte = latitude.getBytes("UTF-8");
            all = Util.concat(all, longitudeByte);
            all = Util.concat(all, latitudeByte);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        int time = timeout;
        // A timeout of 600 gives 600 % 256 = 88, then 600 / 256 = 2; values above 65535 wrap in
        // the high byte's cast.
        byte timout[] = {(byte) (time % 256), (byte) (time / 256)};
        all = Util.concat(all, timout);
        {
            ArrayList<byte[]> list = new ArrayList<>();
            list.add(all);
            // With two 11-character ASCII coordinates, the payload is 1 + 11 + 11 + 2 = 25 bytes
            // and the frame 29, queued as chunks of 20 and 9.
            byte[] result = writeWristBandData(highbit, list);
            dividePackage2Send(result);
        }
    }

    @Override
    public byte[] writeP1Target(int run, int step) {
        // Header 0x66, with run and step each turned into four bytes by ByteUtil.intToByte, run
        // first, for an 8-byte payload.
        byte header = form_Header(6, 6);
        byte[] b1 = ByteUtil.intToByte(run, 4);
        byte[] b2 = ByteUtil.intToByte(step, 4);
        byte[] b3 = Util.concat(b1, b2);
        ArrayList<byte[]> list = new ArrayList<>();
        list.add(b3);
        return writeWristBandData(header, list);
    }
}
