/*
 * Computes a CRC-8 with polynomial 0x07, most significant bit first, over the first size bytes,
 * then takes the result's low byte through the little-endian conversion helper.
 */
package com.welsanex.lepucare.socket.utils;

public class SocketCRC {
	public static final char[] EMPTY_CHARS = new char[0];

	public static byte computeCrc8(byte[] bytes, int size, int beginpos) {// beginpos 初始 CRC 值
		int i, j, crc = beginpos;
		for (i = 0; i < size; ++i) {
			// Sign-extended and shifted-out bits only move upward and never reach bit 0x80, so
			// they leave the returned low byte unchanged.
			crc ^= bytes[i];
			for (j = 0; j < 8; ++j) {
				if ((crc & 0x80) != 0)
					crc = (crc << 1) ^ 0x07;
				else
					crc <<= 1;
			}
		}
		return (intToBytes(crc, true))[0];
	}

	public static byte[] intToBytes(int value, boolean littleEndian) {
		byte[]result = new byte[4];
		if (littleEndian) {
			for (int i = 0; i < 4; i++) {
				result[i] = (byte) (value & 0xFF);
				value >>= 8;
			}
		} else {
			for (int i = 3; i >= 0; i--) {
				result[i] = (byte) (value & 0xFF);
				value >>= 8;
			}
		}
		return result;
	}

}
