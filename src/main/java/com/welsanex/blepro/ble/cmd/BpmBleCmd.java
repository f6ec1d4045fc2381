/*
 * Builds and identifies fixed-layout controller packets. Each builder writes four header bytes and
 * a type byte, appends any parameters, and ends the packet with the XOR checksum from
 * computeChecksum. getCommand and getCommandWithParams pass an integer id to a builder in the
 * nested BPMCmd. getCommandId maps the type byte at index 4 back to the same ids. Unknown ids give
 * an empty array or -1 rather than an exception.
 */
package com.welsanex.blepro.ble.cmd;

import com.welsanex.blepro.utils.ByteArrayKt;

import java.util.Calendar;
import java.util.Map;

public class BpmBleCmd {

    /**
     * Starts from 0x40 and XORs each byte from index 2 up to, but not including, the last one.
     * That skips the two leading bytes and the checksum slot, so callers must fill every other
     * byte first. For the start-measure packet: 0x40 ^ 0xDC ^ 0x01 ^ 0xAB = 0x36.
     */
    public static byte computeChecksum(byte[] packet) {
        byte checksum = 0x40;
        for (int i = 2; i < packet.length - 1; i++) {
            checksum ^= packet[i];
        }
        return checksum;
    }

    public static byte[] getCommand(int cmd) {
        return BPMCmd.buildCommand(cmd);
    }

    public static byte[] getCommandWithParams(int cmd, Map<String, Object> params) {
        return BPMCmd.buildCommandWithParams(cmd, params);
    }

    public static int getCommandId(byte[] packet) {
        return BPMCmd.parseCommandId(packet);
    }

    public static class BPMCmd {
        public static byte[] buildCommand(int cmd) {
            // Ids 24, 21 and 22 select the three query packets, 3 selects start and 4 selects set
            // time. Id 23 clears data with both indexes zero. Any other id returns an empty array,
            // so callers must check the length before sending.
            switch (cmd) {
                case 24:
                    return buildQueryStateA();
                case 21:
                    return buildQueryStateB();
                case 22:
                    return buildQueryStateC();
                case 3:
                    return buildStartMeasure();
                case 4:
                    return buildSetTime();
                case 23:
                    return buildClearData();
                default:
                    return new byte[0];
            }
        }

        public static byte[] buildCommandWithParams(int cmd, Map<String, Object> params) {
            // Only id 23 takes parameters. It builds the same 0xB1 layout as buildClearData but
            // with caller-chosen start and end indexes. Each map value is unboxed through an int
            // cast, so a missing key throws NullPointerException and a non-Integer value throws
            // ClassCastException.
            switch (cmd) {
                case 23:
                    int storeIdA = (int) params.get("storeIdA");
                    int storeIdB = (int) params.get("storeIdB");
                    return buildSetStoreIds(storeIdA, storeIdB);
                default:
                    return new byte[0];
            }
        }

        /* Start Measure */
        public static byte[] buildStartMeasure() {
            // Six bytes: four header bytes, one action byte and the checksum. The three query
            // builders reuse this shape and change only byte 4.
            byte[] packet = new byte[6];
            packet[0] = 0x02;         // Command: Controller Action
            packet[1] = 0x40;         // Device Address
            packet[2] = (byte) 0xDC;  // Data Length
            packet[3] = 0x01;         // Data Length
            packet[4] = (byte) 0xAB;  // Action: Start Measure
            packet[5] = computeChecksum(packet);
            return packet;
        }

        /* Clear Data */
        public static byte[] buildClearData() {
            // Byte 3 is 5: the type byte plus four index bytes. With start and end both zero, this
            // is the packet that getCommand(23) returns.
            byte[] data = new byte[10];
            data[0] = 0x02;           // Command: Controller Action
            data[1] = 0x40;           // Device Address
            data[2] = (byte) 0xDC;    // Data Length
            data[3] = 0x05;           // Data Length
            data[4] = (byte) 0xB1;    // Type: WL

            data[5] = 0x00;           // Start Store A Index (int:short)
            data[6] = 0x00;
            data[7] = 0x00;           // End Store A Index (int:short)
            data[8] = 0x00;

            data[9] = computeChecksum(data);
            return data;
        }

        public static byte[] buildSetStoreIds(int storeIdA, int storeIdB) {
            byte[] cmdBytes = new byte[10];
            // Each index becomes two bytes through ByteArrayKt.intToBigEndianShort. Element 0 then
            // element 1 are copied into bytes 5–6 and 7–8.
            byte[] startStoreAIndexBytes = ByteArrayKt.intToBigEndianShort(storeIdA);
            byte[] end = ByteArrayKt.intToBigEndianShort(storeIdB);
            cmdBytes[0] = 0x02;      //Command: Controller Action
            cmdBytes[1] = 0x40;      //Device Address
            cmdBytes[2] = (byte) 0xdc; //Data Length
            cmdBytes[3] = 5;      //Data Length
            cmdBytes[4] = (byte) 0xb1; //Type: WL
            cmdBytes[5] = startStoreAIndexBytes[0];       //Start Store A Index
            cmdBytes[6] = startStoreAIndexBytes[1];
            cmdBytes[7] = end[0];          //End Store A Index
            cmdBytes[8] = end[1];
            cmdBytes[9] = computeChecksum(cmdBytes);
            return cmdBytes;
        }

        /* Set Time */
        public static byte[] buildSetTime() {
            byte[] startTimePacket = new byte[12];

            // Uses the default calendar, so the device receives local wall-clock time.
            // Calendar.MONTH is zero-based, hence the +1. The year is sent in one byte as its
            // offset from 2000.
            final Calendar c = Calendar.getInstance();
            byte yy = (byte) (c.get(Calendar.YEAR) - 2000);
            byte mm1 = (byte) (c.get(Calendar.MONTH) + 1);
            byte dd = (byte) c.get(Calendar.DAY_OF_MONTH);
            byte hh = (byte) c.get(Calendar.HOUR_OF_DAY);
            byte mm2 = (byte) c.get(Calendar.MINUTE);
            byte ss = (byte) c.get(Calendar.SECOND);

            startTimePacket[0] = 0x02;         // Command: Controller Action
            startTimePacket[1] = 0x40;         // Device Address
            startTimePacket[2] = (byte) 0xDC;  // Data Length
            startTimePacket[3] = 0x07;         // Data Length
            startTimePacket[4] = (byte) 0xB0;  // Type
            startTimePacket[5] = yy;
            startTimePacket[6] = mm1;
            startTimePacket[7] = dd;
            startTimePacket[8] = hh;
            startTimePacket[9] = mm2;
            startTimePacket[10] = ss;
            startTimePacket[11] = computeChecksum(startTimePacket);

            return startTimePacket;
        }

        /* Query state A */
        public static byte[] buildQueryStateA() {
            byte[] stateAQueryPacket = new byte[6];
            stateAQueryPacket[0] = 0x02;    // Command: Controller Action
            stateAQueryPacket[1] = 0x40;    // Device Address
            stateAQueryPacket[2] = (byte) 0xDC; // Data Length
            stateAQueryPacket[3] = 0x01;    // Data Length
            stateAQueryPacket[4] = (byte) 0xB2; // Query State A
            stateAQueryPacket[5] = computeChecksum(stateAQueryPacket);
            return stateAQueryPacket;
        }


        /* Query state B */
        public static byte[] buildQueryStateB() {
            byte[] stateQueryPacket = new byte[6];
            stateQueryPacket[0] = 0x02;    // Command: Controller Action
            stateQueryPacket[1] = 0x40;    // Device Address
            stateQueryPacket[2] = (byte) 0xDC; // Data Length
            stateQueryPacket[3] = 0x01;    // Data Length
            stateQueryPacket[4] = (byte) 0xA1; // Query State B
            stateQueryPacket[5] = computeChecksum(stateQueryPacket);
            return stateQueryPacket;
        }

        /* Query state C */
        public static byte[] buildQueryStateC() {
            byte[] stateQueryPacket = new byte[6];
            stateQueryPacket[0] = 0x02;    // Command: Controller Action
            stateQueryPacket[1] = 0x40;    // Device Address
            stateQueryPacket[2] = (byte) 0xDC; // Data Length
            stateQueryPacket[3] = 0x01;    // Data Length
            stateQueryPacket[4] = (byte) 0xA2; // Query State C
            stateQueryPacket[5] = computeChecksum(stateQueryPacket);
            return stateQueryPacket;
        }

        /* 解析命令 */
        public static int parseCommandId(byte[] packet) {

            // Reads the type byte at index 4, so a packet shorter than five bytes throws
            // ArrayIndexOutOfBoundsException. A packet built for id 3 carries 0xAB, which maps
            // back to 3. Both 0xB1 and 0xB3 give 23. 0xA1 and 0xA2, written by the state B and C
            // queries, have no case here and give -1, like every unlisted byte.
            byte cmd = packet[4];
            int id = -1;
            switch (cmd) {
                case (byte) 0xB0:
                    id = 4;
                    break;
                case (byte) 0xB1:
                case (byte) 0xB3:
                    id = 23;
                    break;
                case (byte) 0xB2:
                    id = 24;
                    break;
                case (byte) 0xAB:
                    id = 3;
                    break;
                case 0x00:
                    id = 25;
                    break;
                case 0x1C:
                    id = 26;
                    break;
                case 0x3C:
                    id = 27;
                    break;
                default:
                    id = -1;
                    break;
            }
            return id;
        }
    }


}
