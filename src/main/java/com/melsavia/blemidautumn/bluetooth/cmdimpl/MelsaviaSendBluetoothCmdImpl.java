/*
 * Builds the byte frames sent to a wristband and, for some commands, queues them for writing. Each
 * frame made through the helper methods is the bytes 33 and 0xFF, then a header byte from
 * form_Header, then a payload length byte, then the payload. Most public methods only build and
 * return a frame for the caller to send. The alarm, schedule, sport-clearing and font methods
 * instead hand frames to BackgroundThreadManager, and the longer ones are first cut into 20-byte
 * pieces. Alarm, schedule and heart-rate payloads come from MelsaviaAlarmClockScheduleHandler, and
 * one shared instance is reached through getInstance.
 */
package com.melsavia.blemidautumn.bluetooth.cmdimpl;

import android.content.Context;
import android.util.SparseBooleanArray;

import com.melsavia.blemidautumn.alarm_clock.MelsaviaAlarmClockScheduleHandler;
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

public class MelsaviaSendBluetoothCmdImpl extends BaseSendBluetoothCmdImpl {

	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	private static MelsaviaSendBluetoothCmdImpl instance;

	/**
	 * Private, so getInstance is the only way to obtain an object of this class.
	 */
	private MelsaviaSendBluetoothCmdImpl() {
	}

	/**
	 * Creates the instance only when the field is still null, so repeated calls return the same
	 * object.
	 */
	public static MelsaviaSendBluetoothCmdImpl getInstance() {
		if (instance == null) {
			instance = new MelsaviaSendBluetoothCmdImpl();
		}
		return instance;
	}

	/**
	 * Packs packet_type into the high four bits and packe_cmd into the low four bits. For example,
	 * (2, 0) gives 0x20, (1, 13) gives 0x1D and (4, 14) gives 0x4E. Only the low nibble of each
	 * argument is kept, so a value of 17 acts like 1.
	 */
	public static byte form_Header(int packet_type, int packe_cmd) {
		byte result = (byte) (((((byte) packet_type) & 0x0f) << 4) | ((byte) packe_cmd & 0x0f));
		return result;
	}

	/**
	 * Builds a frame from the fixed prefix, the header and a length byte, followed by a copy of
	 * the first array in the list. Later list entries are ignored. A non-null list must hold at
	 * least one array. A null list gives a bare 4-byte frame whose length byte is 0, which the
	 * get-style commands use.
	 */
	public static byte[] writeWristBandData(byte header_byte, ArrayList<byte[]> writeData) {
		byte[] fristCmd = new byte[4];
		byte dh = 33;
		byte dl = ((byte) 255);
		fristCmd[0] = dh;
		fristCmd[1] = dl;
		fristCmd[2] = header_byte;
		if (writeData != null) {
			int length = writeData.get(0).length;
			// The length is cast to one byte, so only the low eight bits of the payload size are
			// kept. A 6-byte payload writes 0x06.
			fristCmd[3] = ((byte) length);
			byte[] secondCmd = new byte[writeData.get(0).length];
			for (int i = 0; i < writeData.get(0).length; i++) {
				secondCmd[i] = ((byte[]) writeData.get(0))[i];
			}
			return Util.concat(fristCmd, secondCmd);
		}
		fristCmd[3] = ((byte) 0);
		return fristCmd;
	}

	/**
	 * Same frame layout as the list overload, but the payload comes straight from a plain array. A
	 * null array also gives the 4-byte frame with length 0.
	 */
	public static byte[] writeWristBandDataByte(byte header_byte, byte[] writeData) {
		byte[] fristCmd = new byte[4];
		byte dh = 33;
		byte dl = ((byte) 255);
		fristCmd[0] = dh;
		fristCmd[1] = dl;
		fristCmd[2] = header_byte;
		if (writeData != null) {
			fristCmd[3] = ((byte) writeData.length);
			byte[] secondCmd = new byte[writeData.length];
			for (int i = 0; i < writeData.length; i++) {
				secondCmd[i] = writeData[i];
			}
			return Util.concat(fristCmd, secondCmd);
		}
		fristCmd[3] = 0;
		return fristCmd;
	}

	/**
	 * Same layout again, but the payload is built from a list of boxed bytes, each unboxed in
	 * order. Callers use it when they add payload bytes one at a time. A null entry in the list
	 * would fail on byteValue.
	 */
	public byte[] writeWristBandDataByte(byte header_byte, ArrayList<Byte> writeData) {
		byte[] fristCmd = new byte[4];
		byte dh = 33;
		byte dl = ((byte) 255);
		fristCmd[0] = dh;
		fristCmd[1] = dl;
		fristCmd[2] = header_byte;
		if (writeData != null) {
			int length = writeData.size();
			fristCmd[3] = ((byte) length);
			byte[] secondCmd = new byte[writeData.size()];
			for (int i = 0; i < writeData.size(); i++) {
				secondCmd[i] = ((Byte) writeData.get(i)).byteValue();
			}
			return Util.concat(fristCmd, secondCmd);
		}
		fristCmd[3] = ((byte) 0);
		return fristCmd;
	}

	/**
	 * Sends gender, age, unit flag, height and weight as a 6-byte payload under header 0x20.
	 */
	@Override
	public byte[] setUserProfile(int gender, int age, boolean unit, int height, int weight) {

		byte[] data = new byte[6];
		data[0] = ((byte) gender);
		data[1] = ((byte) age);
		// The unit flag is inverted on the wire: true is sent as 0 and false as 1.
		data[2] = ((byte) (unit ? 0 : 1));

		try {
			data[3] = ((byte) height);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Splits weight into its high and low bytes. For example, 300 gives data4 = 0x01 and data5
		// = 0x2C.
		byte data4 = (byte) (weight >>> 8);
		byte data5 = (byte) (weight & 0xFF);

		// The low byte is written before the high byte, so 300 goes out as 0x2C, 0x01.
		data[4] = data5;
		data[5] = data4;

		byte header_byte = form_Header(2, 0);
		ArrayList<byte[]> writeData = new ArrayList();
		writeData.add(data);

		byte[] writeValue = writeWristBandData(header_byte, writeData);
		return writeValue;
	}

	@Override
	public byte[] getTime() {
		// A read request with header 0x11 and no payload, so the result is the 4-byte frame 33,
		// 0xFF, 0x11, 0.
		byte header_byte = form_Header(1, 1);
		byte[] writeValue = writeWristBandData(header_byte, null);
		return writeValue;
	}

	@Override
	public byte[] setTime(int year, int month, int day, int hour, int minute, int second, int state) {
		byte[] data = new byte[6];
		// The year is sent as an offset from 2000, and month and day are sent zero-based. Month 1
		// becomes 0 and day 31 becomes 30.
		data[0] = ((byte) (year - 2000));
		data[1] = ((byte) (month - 1));
		data[2] = ((byte) (day - 1));
		data[3] = ((byte) hour);
		data[4] = ((byte) minute);
		data[5] = ((byte) second);
		byte header_byte = form_Header(1, 0);
		ArrayList<byte[]> writeData = new ArrayList();
		writeData.add(data);

		byte[] writeValue = writeWristBandData(header_byte, writeData);
		return writeValue;
	}

	@Override
	public byte[] setTime() {
		DateUtil dateUtil = new DateUtil();
		byte[] data = new byte[6];

		data[0] = (byte) (dateUtil.getYear() - 2000);
		data[1] = (byte) (dateUtil.getMonth() - 1);
		data[2] = (byte) (dateUtil.getDay() - 1);
		data[3] = (byte) dateUtil.getHour();
		data[4] = (byte) dateUtil.getMinute();
		data[5] = (byte) dateUtil.getSecond();

		byte header_byte = form_Header(1, 0);

		byte[] writeValue = writeWristBandDataByte(header_byte, data);
		return writeValue;
	}

	@Override
	public byte[] getBle() {
		// A read request with header 0x13 and no payload.
		byte header_byte = form_Header(1, 3);
		byte[] writeValue = writeWristBandData(header_byte, null);
		return writeValue;
	}

	@Override
	public byte[] setBle() {
		byte header_byte = form_Header(1, 2);
		ArrayList<byte[]> writeData = new ArrayList();
		byte[] writeData_content = {0, 1};
		writeData.add(writeData_content);
		byte[] writeValue = writeWristBandData(header_byte, writeData);
		return writeValue;
	}

	/**
	 * Writes the six arguments, each cast to one byte, in the order given, under header 0x12.
	 */
	@Override
	public byte[] setWristBandBle(int ble_status, int screen, int blemode, int micolor, int aw, int IndexofLanguage) {

		byte header_byte = form_Header(1, 2);
		ArrayList<byte[]> writeData = new ArrayList();
		byte[] writeData_content = new byte[6];

		writeData_content[0] = (byte) ble_status;
		writeData_content[1] = (byte) screen;
		writeData_content[2] = (byte) blemode;
		writeData_content[3] = (byte) micolor;
		writeData_content[4] = (byte) aw;
		writeData_content[5] = (byte) IndexofLanguage;

		writeData.add(writeData_content);
		byte[] writeValue = writeWristBandData(header_byte, writeData);
		return writeValue;
	}

	@Override
	public byte[] setSedentary(int begin_hour, int begin_minute, int end_hour, int end_minute, int min, int activeTime) {
		byte[] writeData_content = {0, 0, 0, 0, 0, 0, 0};

		byte header_byte = form_Header(1, 6);
		ArrayList<byte[]> writeData = new ArrayList();
		writeData_content[0] = (byte) begin_hour;
		writeData_content[1] = (byte) begin_minute;
		writeData_content[2] = (byte) end_hour;
		writeData_content[3] = (byte) end_minute;
		// The interval is stored in 5-minute units. The hex-string round trip returns min / 5
		// unchanged, so 30 gives 6 and 7 gives 1. Values below 5 fall back to 1.
		if (min >= 5 && min >= 0) {
			String hexStr = Integer.toHexString(min / 5); // 以5分钟为单位
			int value = Integer.parseInt(hexStr, 16);
			writeData_content[4] = (byte) value;
		} else {
			writeData_content[4] = 1; // 默认5分钟
		}


		// Splits activeTime into bytes and writes the low byte first. For example, 1000 gives low
		// 232 and high 3.
		int high = activeTime / 256;
		int low = activeTime % 256;

		writeData_content[5] = (byte) low;
		writeData_content[6] = (byte) high;
		writeData.add(writeData_content);
		byte[] writeValue = writeWristBandData(header_byte, writeData);
		return writeValue;
	}


	@Override
	public byte[] getSedentary() {
		byte header_byte = form_Header(1, 7);
		byte[] writeValue = writeWristBandData(header_byte, null);
		return writeValue;
	}


	@Override
	public byte[] setDialydata28(int state, boolean is_enable, int seconds) {

		byte header_byte = form_Header(2, 8);
		ArrayList<byte[]> writeData = new ArrayList();
		byte[] writeData_content;
		if (is_enable) {
			writeData_content = new byte[1];
			writeData_content[0] = (byte) state;
		} else {
			writeData_content = new byte[3];
			writeData_content[0] = (byte) state;
			int high = seconds / 256;
			int low = seconds % 256;
			writeData_content[1] = (byte) low;// 低位
			writeData_content[2] = (byte) high; // 高位
		}
		writeData.add(writeData_content);
		byte[] writeValue = writeWristBandData(header_byte, writeData);
		return writeValue;
	}


	@Override
	public byte[] setDialydata29(int state) {

		byte header_byte = form_Header(2, 9);
		ArrayList<byte[]> writeData = new ArrayList();
		byte[] writeData_content;
		writeData_content = new byte[1];
		writeData_content[0] = (byte) state;
		writeData.add(writeData_content);
		byte[] writeValue = writeWristBandData(header_byte, writeData);
		return writeValue;

	}


	@Override
	public byte[] setHeartRateWarming(boolean is_open, int begin_hour, int begin_minute, int end_hour, int end_minute) {

		byte header_byte = form_Header(2, 3);
		ArrayList<byte[]> writeData = new ArrayList();
		byte[] writeData_content = new byte[5];
		if (is_open) {
			writeData_content[0] = 1;
		} else {
			writeData_content[0] = 0;
		}

		writeData_content[1] = (byte) begin_hour;
		writeData_content[2] = (byte) begin_minute;
		writeData_content[3] = (byte) end_hour;
		writeData_content[4] = (byte) end_minute;
		writeData.add(writeData_content);
		byte[] writeValue = writeWristBandData(header_byte, writeData);
		return writeValue;
	}

	@Override
	public byte[] getHeartRateWarming() {
		byte header_byte = form_Header(2, 4);
		byte[] writeValue = writeWristBandData(header_byte, null);
		return writeValue;
	}

	@Override
	public byte[] setWristBandGestureAndLight(SparseBooleanArray param, int lightscreen, int shocktime) {

		byte header_byte = form_Header(1, 8);
		ArrayList<Byte> writeData = new ArrayList();

		if (param.get(0)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}
		if (param.get(1)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}
		if (param.get(2)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}

		// 勿扰模式
		if (param.get(3)) {
			writeData.add((byte) 0);
		} else {
			writeData.add((byte) 1);
		}

		if (param.get(4)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}

		// This slot always carries 1, whatever param holds.
		writeData.add((byte) 1); // 轻击
		writeData.add((byte) lightscreen);
		writeData.add((byte) shocktime); // 震动

		// Keys 5, 6 and 7 fill the last three slots, each as 1 for true and 0 for false.
		if (param.get(5)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}

		// 左右手模式 电话推送 短信推送 用这个数值

		if (param.get(6)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}

		// 单位设置

		if (param.get(7)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}

		byte[] writeValue = writeWristBandDataByte(header_byte, writeData);

		return writeValue;
	}

	@Override
	public byte[] setWristBandGestureAndLight(SparseBooleanArray param, int lightscreen, int shocktime, int flag) {

		byte header_byte = form_Header(1, 8);
		ArrayList<Byte> writeData = new ArrayList();

		if (param.get(0)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}
		if (param.get(1)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}
		if (param.get(2)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}

		// 勿扰模式
		if (param.get(3)) {
			writeData.add((byte) 0);
		} else {
			writeData.add((byte) 1);
		}

		if (param.get(4)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}

		// 轻击
		writeData.add((byte) 1);
		// 亮屏
		writeData.add((byte) lightscreen);
		// 震动
		writeData.add((byte) shocktime);
		// 锁屏设置
		if (param.get(5)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}

		// 左右手模式 电话推送 短信推送 用这个数值
		if (flag == 0) {
			writeData.add((byte) 0);
		} else if (flag == 1) {
			writeData.add((byte) 1);
		} else if (flag == 255) {
			writeData.add((byte) 255);
		} else if (flag == 2) {
			writeData.add((byte) 2);
		} else if (flag == 3) {
			writeData.add((byte) 3);
		} else {
			writeData.add((byte) (flag - 1));
		}
		// bit7

		if (param.get(7)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}

		if (param.get(8)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}

		byte[] writeValue = writeWristBandDataByte(header_byte, writeData);

		return writeValue;

	}

	@Override
	public byte[] setWristBandGestureAndLight(SparseBooleanArray param, int defaultLightScreen, int shake, int shakeTime,
	                                          int attachedScreen, int leftOrRight, int unit) { // 统一版本设置手势

		byte header_byte = form_Header(1, 8);
		ArrayList<Byte> writeData = new ArrayList();

		if (param.get(0)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}
		if (param.get(1)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}
		if (param.get(2)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}

		// 勿扰模式
		if (param.get(3)) {
			writeData.add((byte) 0);
		} else {
			writeData.add((byte) 1);
		}

		if (param.get(4)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}

		// 轻击
		writeData.add((byte) 1);
		// 亮屏
		writeData.add((byte) defaultLightScreen);
		// 震动
		writeData.add((byte) shake);
		// 锁屏设置
		if (param.get(5)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}

		// 左右手模式 电话推送 短信推送 用这个数值
		if (shakeTime == -1) {
			if (param.get(6)) {
				writeData.add((byte) 1);
			} else {
				writeData.add((byte) 0);
			}
		} else if (shakeTime == 255) {
			writeData.add((byte) 255);
		} else {
			writeData.add((byte) shakeTime);
		}

		// bit7

		if (param.get(7)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}
		// param中没有bit8时不写入该值
		if (param.size() >= 9) {
			writeData.add((byte) attachedScreen);
		}
		writeData.add((byte) leftOrRight);
		writeData.add((byte) unit);

		if (param.get(9)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}

		if (param.get(10)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}

		if (param.get(11)) {
			writeData.add((byte) 1);
		} else {
			writeData.add((byte) 0);
		}

		byte[] writeValue = writeWristBandDataByte(header_byte, writeData);

		return writeValue;

	}

	@Override
	public byte[] showConnectionTipIcon() {
		// 发送命令给手表实现连接图标显示功能
		byte header_byte = form_Header(1, 2);
		ArrayList<byte[]> writeData = new ArrayList();
		byte[] writeData_content_close = {0, 1, 1, 1, 0, 1};
		writeData.add(writeData_content_close);
		byte[] writeValue = writeWristBandData(header_byte, writeData);
		return writeValue;
	}

	@Override
	public byte[] showExceptionTipIcon(int type) {
		// 发送命令给手表实现异常信息提醒图标显示功能
		byte header_byte = form_Header(1, 2);
		ArrayList<byte[]> writeData = new ArrayList();

		byte writeData_content_open = Byte.parseByte("-127", 10);
		byte[] writeData_content = new byte[6];
		// A type of zero or below sends 64. A positive type is ORed with -127 (0x81), so type 2
		// sends 0x83.
		if (type <= 0) {
			writeData_content[0] = Byte.parseByte("64", 10);
		} else {
			writeData_content[0] = (byte) ((byte) type | writeData_content_open);
		}
		writeData_content[1] = 1;
		writeData_content[2] = 1;
		writeData_content[3] = 1;
		writeData_content[4] = 0;
		writeData_content[5] = 1;
		writeData.add(writeData_content);
		byte[] writeValue = writeWristBandData(header_byte, writeData);
		return writeValue;
	}

	@Override
	public byte[] setWristBandSelfie(boolean isOpen) {
		// 自拍模式
		byte header_byte = form_Header(4, 0);
		ArrayList<byte[]> writeData = new ArrayList();
		byte[] writeData_content;
		writeData_content = new byte[1];
		if (isOpen) {
			writeData_content[0] = (byte) 1;
		} else {
			writeData_content[0] = (byte) 0;
		}
		writeData.add(writeData_content);
		byte[] writeValue = writeWristBandData(header_byte, writeData);
		return writeValue;
	}

	@Override
	public byte[] setWeather(int weather, int temperature, int pmDegress, int cityId) {
		/*
		 * int weather：天气类型，只接受 0 或 1，其余按 0 发送
		 * int temperature：当前温度，第一个字节为低八位，第二个字节为高八位
		 * int pmDegress：pm2.5级别，超出 0~9 时按 0 发送
		 * int cityId：城市ID，低八位在前，高八位在后
		 */
		byte header_byte = form_Header(0, 7);
		byte[] writeData_content = new byte[6];
		// 前两个字节 当前温度
		if (temperature < 0) {
			int temp = ((temperature | 0x8000) & 0xFFFF);
			byte tempLow = (byte) (temp & 0xFF);
			byte tempHigh = (byte) ((temp >> 8) & 0xFF);
			writeData_content[0] = tempLow;
			writeData_content[1] = tempHigh;
		} else {
			// A non-negative temperature keeps only its low 16 bits, low byte first. For example,
			// 25 gives 0x19, 0x00.
			byte tempLow = (byte) (((temperature & 0xFFFF)) & 0xFF);
			byte tempHigh = (byte) (((temperature & 0xFFFF) >> 8) & 0xFF);
			writeData_content[0] = tempLow;
			writeData_content[1] = tempHigh;
		}

		// 第三个字节 天气类型
		if (weather == 0 || weather == 1) {
			writeData_content[2] = (byte) weather;
		} else {
			writeData_content[2] = 0;
		}

		// 第四个字节 pm2.5级别
		if (pmDegress < 0 || pmDegress > 9) {
			writeData_content[3] = 0;
		} else {
			writeData_content[3] = (byte) pmDegress;
		}

		// cityId is written low byte first. For example, 300 gives 0x2C, 0x01.
		writeData_content[4] = (byte) (cityId & 0xFF);// 第五个字节：低位
		writeData_content[5] = (byte) ((cityId >> 8) & 0xFF); // 第六个字节：高位

		ArrayList<byte[]> writeData = new ArrayList();
		writeData.add(writeData_content);

		byte[] writeValue = writeWristBandData(header_byte, writeData);

		return writeValue;
	}

	@Override
	public byte[] setRestart() {

		byte header_byte = form_Header(0, 2);
		ArrayList<byte[]> writeData = new ArrayList();
		byte[] writeData_content = new byte[1];
		writeData.add(writeData_content);
		byte[] writeValue = writeWristBandData(header_byte, writeData);
		return writeValue;

	}

	@Override
	public byte[] setShakeMode(int shakeNumType, int shakeTimeOfClock, int shakeDurationTime, ArrayList<Map<String, Integer>> shakeFlexionParam) {
		// 震动方式设置
		byte header_byte = form_Header(4, 1);
		ArrayList<Byte> writeData = new ArrayList();
		if (shakeNumType == 0) {
			writeData.add((byte) 0);
		} else if (shakeNumType == 1) {
			writeData.add((byte) 1);
		} else if (shakeNumType == 2) {
			writeData.add((byte) 2);
			writeData.add((byte) shakeTimeOfClock);
			writeData.add((byte) shakeDurationTime);
		} else if (shakeNumType == 3) {
			writeData.add((byte) 3);
			// For type 3, each map adds an index, number, type triple in list order. Every map
			// must hold all three keys, because unboxing a missing value throws.
			for (int i = 0; i < shakeFlexionParam.size(); i++) {
				Map<String, Integer> map = shakeFlexionParam.get(i);
				int index = map.get("index");
				int number = map.get("number");
				int type = map.get("type");
				writeData.add((byte) index);
				writeData.add((byte) number);
				writeData.add((byte) type);
			}
		}
		byte[] writeValue = writeWristBandDataByte(header_byte, writeData);
		return writeValue;
	}

	@Override
	public byte[] setGestureSensitivity(int treeoption) {
		/**
		 * 设置灵敏度
		 *
		 */
		byte header_byte = form_Header(4, 14);
		byte[] data = {1, 2, 1, (byte) treeoption};
		ArrayList<byte[]> writeData = new ArrayList();
		writeData.add(data);
		byte[] writeValue = writeWristBandData(header_byte, writeData);
		return writeValue;
	}

	@Override
	public byte[] clearQuietMode() {
		/**
		 * 清除定时勿扰模式所有时间段设置
		 */
		byte header_byte = form_Header(0, 6);
		ArrayList<Byte> writeData = new ArrayList();
		for (int i = 0; i < 6; i++) {
			writeData.add((byte) 0);
		}
		byte[] writeValue = writeWristBandDataByte(header_byte, writeData);
		return writeValue;
	}

	@Override
	public byte[] setQuietMode(int quietModeStatus) {
		/**
		 * 发送定时静音模式 0 关闭定时静音 1 开启定时静音
		 *
		 */
		byte header_byte = form_Header(0, 6);
		ArrayList<Byte> writeData = new ArrayList();
		if (quietModeStatus == 0) {
			writeData.add((byte) 0);
			writeData.add((byte) 2);
			writeData.add((byte) 0);
			writeData.add((byte) 0);
			writeData.add((byte) 0);
			writeData.add((byte) 0);
		} else if (quietModeStatus == 1) {
			writeData.add((byte) 0);
			writeData.add((byte) 3);
			writeData.add((byte) 0);
			writeData.add((byte) 0);
			writeData.add((byte) 0);
			writeData.add((byte) 0);
		}
		byte[] writeValue = writeWristBandDataByte(header_byte, writeData);
		return writeValue;

	}

	@Override
	public byte[] setQuietMode(int begintime_hour, int begintime_minute, int endtime_hour, int endtime_minute) {
		/**
		 * begintime_hour 开始时钟（小时）
		 *
		 * begintime_minute 开始时钟（分钟）
		 *
		 * endtime_hour 结束时钟（小时）
		 *
		 * endtime_minute 结束时钟（分钟）
		 */
		if ((begintime_hour < 0) || (begintime_minute < 0) || (endtime_hour < 0) || (endtime_minute < 0)
				|| (begintime_hour > 23) || (endtime_hour > 23) || (begintime_minute > 59)
				|| (endtime_minute > 59)) {
			throw new IllegalArgumentException("argument is out of range");
		}
		byte header_byte = form_Header(0, 6);
		byte[] writeNeedData = new byte[6];
		writeNeedData[0] = 0;
		writeNeedData[1] = 1;
		byte[] message = {(byte) begintime_hour, (byte) begintime_minute, (byte) endtime_hour,
				(byte) endtime_minute};
		writeNeedData[2] = message[0];
		writeNeedData[3] = message[1];
		writeNeedData[4] = message[2];
		writeNeedData[5] = message[3];

		ArrayList<byte[]> writeData = new ArrayList();
		writeData.add(writeNeedData);

		byte[] writeValue = writeWristBandData(header_byte, writeData);
		return writeValue;

	}

	@Override
	public byte[] setUnbind() {
		byte header_byte = form_Header(0, 5);
		byte[] writeValue = writeWristBandData(header_byte, null);
		return writeValue;
	}

	@Override
	public byte[] setUpgrade() {
		byte header_byte = form_Header(0, 3);
		byte[] writeValue = writeWristBandData(header_byte, null);
		return writeValue;
	}

	@Override
	public byte[] getSportGoles(int sportType) {

		byte header_byte = form_Header(1, 12);
		ArrayList<Byte> writeData = new ArrayList();
		writeData.add((byte) sportType);
		byte[] writeValue = writeWristBandDataByte(header_byte, writeData);
		return writeValue;
	}

	@Override
	public byte[] setSportGole(ArrayList<Byte> param) {

		/**
		 *
		 * 设置不同运动类型的目标提醒
		 *
		 */

		byte header_byte = form_Header(1, 11);
		byte[] writeValue = writeWristBandDataByte(header_byte, param);
		return writeValue;

	}

	@Override
	public void writeAlarmClock(Context context, int alarmId, int alarmHour, int alarmMinute, int repeatMode, String title) {

		byte[] writeAlarmIdArr = MelsaviaAlarmClockScheduleHandler.writeAlarm(alarmId, alarmHour,
				alarmMinute, repeatMode, title);

		byte header_byte = form_Header(1, 4);
		byte[] writeValue = writeWristBandDataByte(header_byte, writeAlarmIdArr);

		// 按20字节分包写入
		int start = 0;
		// end is clamped only for the last piece. After that, start = end moves start to or past
		// the frame length, which ends the loop.
		while (start < writeValue.length) {
			int end = start + 20;
			if (end > writeValue.length) {
				byte[] temp = Arrays.copyOfRange(writeValue, start, writeValue.length);
				BackgroundThreadManager.getInstance().addWriteData(context, temp);
			} else {
				byte[] temp = Arrays.copyOfRange(writeValue, start, end);
				BackgroundThreadManager.getInstance().addWriteData(context, temp);
			}
			start = end;
		}
	}

	@Override
	public void readScheduleInfo(Context context) {

		byte[] writeAlarmIdArr = MelsaviaAlarmClockScheduleHandler.readScheduleInfo();
		byte header_byte = form_Header(1, 14);
		byte[] writeValue = writeWristBandDataByte(header_byte, writeAlarmIdArr);
		BackgroundThreadManager.getInstance().addWriteData(context, writeValue);

	}

	@Override
	public void setSchedule(Context context, int scheduleContentType, int scheduleTimeHour,
	                        int scheduleTimeMinute, int schedulePeriod, int scheduleId, String scheduleTitle) {
		/**
		 * 日程设置
		 * scheduleContentType：日程内容类型
		 * scheduleTimeHour：提醒时间的时 scheduleTimeMinute:提醒时间的分
		 * schedulePeriod：日程周期循环
		 *
		 */

		byte[] packageScheduleIdArr = MelsaviaAlarmClockScheduleHandler.setSchedule(scheduleContentType,
				scheduleTimeHour, scheduleTimeMinute, schedulePeriod, scheduleId, scheduleTitle);

		byte header_byte = form_Header(1, 13);
		byte[] writeValue = writeWristBandDataByte(header_byte, packageScheduleIdArr);

		// 按20字节分包写入
		int start = 0;
		while (start < writeValue.length) {
			int end = start + 20;
			if (end > writeValue.length) {
				byte[] temp = Arrays.copyOfRange(writeValue, start, writeValue.length);
				BackgroundThreadManager.getInstance().addWriteData(context, temp);
			} else {
				byte[] temp = Arrays.copyOfRange(writeValue, start, end);
				BackgroundThreadManager.getInstance().addWriteData(context, temp);
			}
			start = end;
		}
	}

	@Override
	public void getAlarmClock(Context context, int alarmId) {
		byte[] writeAlarmIdArr = MelsaviaAlarmClockScheduleHandler.readAlarm(alarmId);
		byte header_byte = form_Header(1, 5);
		byte[] writeValue = writeWristBandDataByte(header_byte, writeAlarmIdArr);
		BackgroundThreadManager.getInstance().addWriteData(context, writeValue);
	}

	@Override
	public void closeAlarm(int alarmCloseId, Context context) {
		super.closeAlarm(alarmCloseId, context);

		byte[] writeAlarmIdArr = new byte[]{(byte) alarmCloseId, 0, 0, 0, 0, 0};
		ArrayList<byte[]> writeData = new ArrayList<>();
		writeData.add(writeAlarmIdArr);
		byte header_byte = form_Header(1, 4);
		final byte[] writeValue = writeWristBandData(header_byte, writeData);
		BackgroundThreadManager.getInstance().addWriteData(context, writeValue);
		KLog.d("closeAlarm");
	}

	@Override
	public void closeSchedule(Context context, int year,
	                          int month, int day, int hour, int min) {

		byte[] writeAlarmIdArr = new byte[6];
		writeAlarmIdArr[0] = 2;

		writeAlarmIdArr[1] = ByteUtil.int2byte(year - 2000);
		writeAlarmIdArr[2] = ByteUtil.int2byte(month - 1);
		writeAlarmIdArr[3] = ByteUtil.int2byte(day - 1);
		writeAlarmIdArr[4] = ByteUtil.int2byte(hour);
		writeAlarmIdArr[5] = ByteUtil.int2byte(min);
		ArrayList<byte[]> writeData = new ArrayList<>();
		writeData.add(writeAlarmIdArr);
		byte header_byte = form_Header(1, 13);
		final byte[] writeValue = writeWristBandData(header_byte, writeData);

		KLog.d("删除 开始时间测试");
		KLog.d("删除 addTask");
		BackgroundThreadManager.getInstance().addWriteData(context, writeValue);
	}

	@Override
	public void clearAllSport(Context context) {
		ArrayList<Byte> writeData = new ArrayList<>();
		for (int sportType = 1; sportType <= 7; sportType++) {
			writeData.clear();
			if (sportType == 1) {
				writeData.add(0, (byte) 0);
			} else if (sportType == 2) {
				writeData.add(0, (byte) 6);
			} else if (sportType == 3) {
				writeData.add(0, (byte) 5);
			} else if (sportType == 4) {
				writeData.add(0, (byte) 4);
			} else if (sportType == 5) {
				writeData.add(0, (byte) 3);
			} else if (sportType == 6) {
				writeData.add(0, (byte) 2);
			} else if (sportType == 7) {
				writeData.add(0, (byte) 1);
			}
			writeData.add((byte) 32);
			writeData.add((byte) 3);
			writeData.add((byte) 1);
			byte header_byte = form_Header(1, 11);
			final byte[] writeValue = writeWristBandDataByte(header_byte, writeData);
			BackgroundThreadManager.getInstance().addWriteData(context, writeValue);
		}
	}

	@Override
	public void clearAllSchedule(Context context) {
		ArrayList<byte[]> writeData = new ArrayList<>();
		writeData.add(new byte[]{1});
		byte header_byte = form_Header(1, 13);
		final byte[] writeValue = writeWristBandData(header_byte, writeData);
		BackgroundThreadManager.getInstance().addWriteData(context, writeValue);
	}

	@Override
	public byte[] getBattery() {
		byte header_byte = form_Header(0, 1);
		byte[] writeValue = writeWristBandData(header_byte, null);
		return writeValue;
	}

	@Override
	public byte[] setHeartRateParams(int param1, int param2, int param3) {

		byte header_byte = form_Header(5, 0);
		byte[] writeNeedData = null;
		ArrayList<Byte> writeData = new ArrayList();
		if (param3 == 0) {
			writeData.add((byte) param3);
			writeData.add((byte) param1);
			writeData.add((byte) param2);
			writeNeedData = writeWristBandDataByte(header_byte, writeData);
		} else if (param3 == 1) {

			writeData.add((byte) param3);
			writeNeedData = writeWristBandDataByte(header_byte, writeData);
		}
		return writeNeedData;
	}

	@Override
	public byte[] syncHeartRateHourData(int hourTimeHeart) {

		byte header_byte = form_Header(5, 3);

		byte[] writeNeedData = MelsaviaAlarmClockScheduleHandler.syncHeartRateSegmentData(hourTimeHeart);

		byte[] writeValue = writeWristBandDataByte(header_byte, writeNeedData);
		return writeValue;
	}

	@Override
	public byte[] syncHeartRateSegmentData(int minuteHeart) {

		byte header_byte = form_Header(5, 1);

		byte[] writeNeedData = MelsaviaAlarmClockScheduleHandler.syncHeartRateHourData(minuteHeart);

		byte[] writeValue = writeWristBandDataByte(header_byte, writeNeedData);
		return writeValue;
	}

	@Override
	public byte[] setHeartBeat(int timeInterval) {
		/*
		 * 心率智能检测
		 */

		byte header_byte = form_Header(0, 9);
		byte[] writeNeedData = new byte[1];
		writeNeedData[0] = (byte) timeInterval;
		ArrayList<byte[]> writeData = new ArrayList();
		writeData.add(writeNeedData);
		byte[] writeValue = writeWristBandData(header_byte, writeData);
		return writeValue;
	}

	@Override
	public byte[] switchFindPhoneFunc(boolean isSwitch) {

		byte header_byte = form_Header(4, 14);
		byte[] writeNeedData = new byte[4];

		writeNeedData[0] = 1;
		writeNeedData[1] = 1;
		writeNeedData[2] = 1;

		if (isSwitch) {
			writeNeedData[3] = 1;
		} else {
			writeNeedData[3] = 0;
		}
		ArrayList<byte[]> writeData = new ArrayList();
		writeData.add(writeNeedData);
		byte[] writeValue = writeWristBandData(header_byte, writeData);
		return writeValue;
	}

	@Override
	public void writeAlertFontLibrary(final Context context, final int packageNum, String msg) {
		/**
		 * 写入字库
		 *
		 * @param packageNum 分包的个数
		 * @param msg        发送的数据具体的内容
		 */

		byte header_byte = form_Header(3, 1);
		ArrayList<Byte> msgByteArrList = new ArrayList<>();

		msgByteArrList.add((byte) packageNum);
		msgByteArrList.add((byte) (0xff));
		String utftrans = "utf-8";
		byte[] bytes = new byte[0];
		try {
			bytes = msg.getBytes(utftrans);

			// Capping the text at 253 bytes keeps the payload at no more than 2 + 253 = 255 bytes,
			// which still fits the single length byte.
			if (bytes.length > 253) {
				bytes = Arrays.copyOfRange(bytes, 0, 253);
			}

			for (byte bt : bytes) {
				msgByteArrList.add(bt);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		byte[] writeValue = writeWristBandDataByte(header_byte, msgByteArrList);
		List<ITask> taskList = new ArrayList<>();
		// 按20字节分包写入
		int start = 0;
		while (start < writeValue.length) {
			int end = start + 20;
			if (end > writeValue.length) {
				byte[] temp = Arrays.copyOfRange(writeValue, start, writeValue.length);
				BleWriteDataTask task = new BleWriteDataTask(context, temp);
				task.setFlag(false);
				taskList.add(task);
			} else {
				byte[] temp = Arrays.copyOfRange(writeValue, start, end);
				BleWriteDataTask task = new BleWriteDataTask(context, temp);
				task.setFlag(false);
				taskList.add(task);

			}
			start = end;
		}
		// The pieces are handed over together as one ordered list rather than queued one at a
		// time.
		BackgroundThreadManager.getInstance().addAllTaskSecond(taskList);

	}

	@Override
	public byte[] getSportType() {

		byte header_byte = form_Header(1, 10);
		byte[] writeValue = writeWristBandData(header_byte, null);
		return writeValue;

	}

	@Override
	public byte[] getFirmwareInformation() {
		/**
		 * 读取固件信息
		 */

		byte header_byte = form_Header(0, 0);
		byte[] writeValue = writeWristBandData(header_byte, null);
		return writeValue;
	}

	@Override
	public byte[] getUserProfile() {

		byte header_byte = form_Header(2, 1);
		byte[] writeValue = writeWristBandData(header_byte, null);
		return writeValue;

	}

	@Override
	public byte[] getQuietModeInfo() {

		byte header_byte = form_Header(0, 6);
		byte[] writeValue = new byte[6];
		writeValue[0] = (byte) 33;
		writeValue[1] = (byte) 255;
		writeValue[2] = header_byte;
		writeValue[3] = (byte) 1;
		writeValue[4] = (byte) 1;
		writeValue[5] = (byte) 1;
		return writeValue;

	}

	@Override
	public byte[] getDeviceStateDate() {
		/**
		 * 读取设备状态参数
		 */

		byte header_byte = form_Header(1, 9);
		byte[] writeValue = writeWristBandData(header_byte, null);
		return writeValue;

	}

	@Override
	public byte[] getDataAccordingIndex(int pack_head, int pack_index) {

		// Splitting pack_head into its quotient and remainder by 16 rebuilds the same header byte
		// for values 0 to 255. For example, 37 (0x25) becomes form_Header(2, 5) = 0x25.
		byte header_byte = form_Header(pack_head / 16, pack_head % 16);
		byte[] writeValue = new byte[3];
		int packetNumberInt = pack_index;
		// The payload is a leading 2 followed by the index, low byte first. For example, index 300
		// gives dl = 44 and dh = 1.
		int dl = packetNumberInt % 256;
		int dh = (packetNumberInt - dl) / 256;

		writeValue[0] = (byte) (2);

		writeValue[1] = (byte) dl;
		writeValue[2] = (byte) dh;

		ArrayList<byte[]> writeData = new ArrayList();
		writeData.add(writeValue);

		return writeWristBandData(header_byte, writeData);
	}

	@Override
	public byte[] readDataInfoStored() {

		byte header_byte = form_Header(0, 8);
		byte[] writeValue = new byte[1];
		writeValue[0] = (byte) 0;
		ArrayList<byte[]> writeData = new ArrayList();
		writeData.add(writeValue);
		return writeWristBandData(header_byte, writeData);
	}

	@Override
	public byte[] readCustomDevSettings() {
		byte header_byte = form_Header(4, 15);
		return writeWristBandData(header_byte, null);
	}

}
