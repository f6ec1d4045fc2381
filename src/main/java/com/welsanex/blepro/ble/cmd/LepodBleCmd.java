/*
 * Builds fixed-layout request frames as byte arrays for sending to a BLE device. Each frame is
 * 0xA5, the command byte, its bitwise complement, a zero byte, the current sequence number, a
 * two-byte little-endian payload length, the payload, and one trailing CRC byte from
 * BleCRC.calcCrc. All builders share the static sequence counter. Each one writes the counter into
 * byte 4, computes the CRC and then calls advanceSequence, so consecutive frames carry consecutive
 * numbers. Several builders also log the finished frame as hex.
 */
package com.welsanex.blepro.ble.cmd;

import com.welsanex.blepro.ble.data.TimeData;
import com.welsanex.blepro.utils.ByteArrayKt;
import com.welsanex.blepro.utils.LepuBleLog;

import java.util.Date;

public class LepodBleCmd {
    /**
     * Shared by every builder in this class and separate from LewBleCmd's counter; it stays in
     * 0..254 as long as only advanceSequence changes it.
     */
    public static int sequence = 0;

    // Sequence number wraps back to 0 once it reaches 255
    public static void advanceSequence() {
        sequence++;
        // Because the reset happens on reaching 255, the value 255 is never sent: after 254 the
        // next frame uses 0.
        if (sequence >= 255) {
            sequence = 0;
        }
    }

    public static byte[] buildRequestE3() {
        byte[] command = new byte[8];
        command[0] = (byte) 0xa5;
        command[1] = (byte) 0xe3;
        // 0x1C is the bitwise complement of 0xE3; every builder here puts the complement of byte 1
        // into byte 2.
        command[2] = 0x1c;
        command[3] = 0x00;
        command[4] = (byte) sequence;
        // Bytes 5 and 6 hold the payload length; it is zero here, so the frame is only header plus
        // CRC.
        command[5] = 0x00;
        command[6] = 0x00;
        // The CRC slot is still 0 when the array is passed to calcCrc.
        command[7] = BleCRC.calcCrc(command);
        // Advancing after the CRC keeps the sent frame on the pre-increment number.
        advanceSequence();
        LepuBleLog.debug(ByteArrayKt.bytesToHex(command));

        return command;
    }

    public static byte[] buildRequestEE() {
        byte[] command = new byte[8];
        command[0] = (byte) 0xa5;
        command[1] = (byte) 0xee;
        command[2] = 0x11;
        command[3] = 0x00;
        command[4] = (byte) sequence;
        command[5] = 0x00;
        command[6] = 0x00;
        command[7] = BleCRC.calcCrc(command);
        advanceSequence();
        LepuBleLog.debug(ByteArrayKt.bytesToHex(command));
        return command;
    }

    public static byte[] buildRequestE1() {
        byte[] command = new byte[8];
        command[0] = (byte) 0xa5;
        command[1] = (byte) 0xe1;
        command[2] = 0x1e;
        command[3] = 0x00;
        command[4] = (byte) sequence;
        command[5] = 0x00;
        command[6] = 0x00;
        command[7] = BleCRC.calcCrc(command);
        advanceSequence();
        return command;
    }

    public static byte[] buildRequest03FC() {
        byte[] command = new byte[8];
        command[0] = (byte) 0xa5;
        command[1] = (byte) 0x03;
        command[2] = (byte) 0xfc;
        command[3] = 0x00;
        command[4] = (byte) sequence;
        command[5] = 0x00;
        command[6] = 0x00;
        command[7] = BleCRC.calcCrc(command);
        advanceSequence();
        return command;
    }

    public static byte[] buildRequestWithValue(int value) {
        byte[] command = new byte[12];
        command[0] = (byte) 0xa5;
        command[1] = (byte) 0xf3;
        command[2] = 0x0c;
        command[3] = (byte) 0;
        command[4] = (byte) sequence;
        // Payload length of 4, matching the four value bytes that follow.
        command[5] = (byte) 4;
        command[6] = (byte) 0;
        // The value goes out little-endian, so 0x12345678 gives 78 56 34 12 in bytes 7 to 10.
        command[7] = (byte) value;
        command[8] = (byte) (value >> 8);
        command[9] = (byte) (value >> 16);
        command[10] = (byte) (value >> 24);
        command[11] = BleCRC.calcCrc(command);
        advanceSequence();
        LepuBleLog.debug(ByteArrayKt.bytesToHex(command));
        return command;
    }

    public static byte[] buildRequestF4() {
        byte[] command = new byte[8];
        command[0] = (byte) 0xa5;
        command[1] = (byte) 0xf4;
        command[2] = 0x0b;
        command[3] = (byte) 0;
        command[4] = (byte) sequence;
        command[5] = (byte) 0;
        command[6] = (byte) 0;
        command[7] = BleCRC.calcCrc(command);
        advanceSequence();
        LepuBleLog.debug(ByteArrayKt.bytesToHex(command));
        return command;
    }

    /**
     * Packs a chunk of at most 16 bytes and the overall total size into a fixed 28-byte frame. A
     * shorter chunk leaves zeros up to byte 22, and a longer one is cut at 16 bytes, so the length
     * field always says 20. totalSize follows little-endian, e.g. 1000 gives E8 03 00 00.
     */
    public static byte[] buildDataPacket(byte[] data, int totalSize) {
        byte[] command = new byte[28]; // 7 bytes header + 16 bytes data + 4 bytes size + 1 byte CRC
        command[0] = (byte) 0xa5;
        command[1] = (byte) 0xf2;
        command[2] = 0x0d;
        command[3] = (byte) 0;
        command[4] = (byte) sequence;
        command[5] = (byte) 20; // Length of the following data and size field
        command[6] = (byte) 0;

        // Copy up to 16 bytes of data
        System.arraycopy(data, 0, command, 7, Math.min(data.length, 16));

        // Add the total size at the end
        command[23] = (byte) totalSize;
        command[24] = (byte) (totalSize >> 8);
        command[25] = (byte) (totalSize >> 16);
        command[26] = (byte) (totalSize >> 24);

        // Add CRC
        command[27] = BleCRC.calcCrc(command);

        advanceSequence();
        LepuBleLog.debug(ByteArrayKt.bytesToHex(command));
        return command;
    }

    public static byte[] buildRequestE2() {
        byte[] command = new byte[8];
        command[0] = (byte) 0xa5;
        command[1] = (byte) 0xe2;
        command[2] = 0x1d;
        command[3] = (byte) 0;
        command[4] = (byte) sequence;
        command[5] = (byte) 0;
        command[6] = (byte) 0;
        command[7] = BleCRC.calcCrc(command);
        advanceSequence();
        LepuBleLog.debug(ByteArrayKt.bytesToHex(command));
        return command;
    }

    public static byte[] buildTimeRequest() {
        // The payload is the current time as TimeData encodes it, taken when this method runs.
        byte[] data = new TimeData(new Date()).toBytes();

        // Adds seven header bytes and one CRC byte around the payload, e.g. a 7-byte payload gives
        // a 15-byte frame with length bytes 07 00.
        byte[] command = new byte[data.length + 8];
        command[0] = (byte) 0xa5;
        command[1] = (byte) 0xec;
        command[2] = 0x13;
        command[3] = (byte) 0;
        command[4] = (byte) sequence;
        command[5] = (byte) (data.length & 0xff);
        command[6] = (byte) ((data.length >> 8) & 0xff);
        for (int i = 0; i < data.length; i++) {
            command[i + 7] = data[i];
        }
        command[command.length - 1] = BleCRC.calcCrc(command);

        advanceSequence();
        return command;
    }

    public static byte[] buildRequest08() {
        byte[] command = new byte[8];
        command[0] = (byte) 0xa5;
        command[1] = (byte) 0x08;
        command[2] = (byte) 0xf7;
        command[3] = (byte) 0;
        command[4] = (byte) sequence;
        command[5] = (byte) 0;
        command[6] = (byte) 0;
        command[7] = BleCRC.calcCrc(command);
        advanceSequence();
        return command;
    }

    public static byte[] buildRequest07() {
        byte[] command = new byte[8];
        command[0] = (byte) 0xa5;
        command[1] = (byte) 0x07;
        command[2] = (byte) 0xf8;
        command[3] = (byte) 0;
        command[4] = (byte) sequence;
        command[5] = (byte) 0;
        command[6] = (byte) 0;
        command[7] = BleCRC.calcCrc(command);
        advanceSequence();
        return command;
    }
}
