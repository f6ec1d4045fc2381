/*
 * Builds fixed-layout command frames for the blood-pressure device and maps reply frames back to
 * integer ids. Callers pass an id to buildCommand or buildCommandWithParams, which dispatch to one
 * builder per frame. Each builder fills every byte except the last and only then stores checksum()
 * there, so the checksum must be computed after all other bytes are set. parseResponseType reads
 * the command byte at index 4 of a received frame and returns the id that buildCommand uses for
 * that command byte, where one exists.
 */
package com.welsanex.lepucare.ble.device.bpm;

import com.welsanex.lepucare.ble.device.base.ByteArrayKt;

import java.util.Calendar;
import java.util.Map;

public class BleCmd {
    // XOR of bytes 2 .. length-2, seeded with 0x40; the last byte is the checksum slot
    public static byte checksum(byte[] buffer) {
        int checksum = 0x40;
        for (int i = 2; i < (buffer.length -1); i++) {
            checksum ^= buffer[i];
        }
        return (byte) checksum;
    }

    /**
     * Delegates to BPMCmd. An id with no builder yields an empty array, not an exception.
     */
    public static byte[] buildCommand(int cmdId) {
        return BPMCmd.buildCommand(cmdId);
    }

    /**
     * Only id 23 reads the map. It expects Integer values under "storeIdA" and "storeIdB"; a
     * missing key or a non-Integer value makes the unboxing cast throw.
     */
    public static byte[] buildCommandWithParams(int cmdId, Map<String, Object> params) {
        return BPMCmd.buildCommandWithParams(cmdId, params);
    }

    /**
     * data must hold at least 5 bytes, since the lookup indexes byte 4.
     */
    public static int parseResponseType(byte[] data) {
        return BPMCmd.getResponseType(data);
    }


    public static class BPMCmd {
        public static byte[] buildCommand(int cmdId) {
            // Ids 3, 4 and 21 to 24 each map to one parameterless builder. Here id 23 sends the
            // fixed store-id frame, while buildCommandWithParams uses 23 for caller-supplied ids.
            switch (cmdId) {
                case 4:
                    return buildSetTimeCommand();
                case 21:
                    return buildRequestDataCommand();
                case 22:
                    return buildRequestResultCommand();
                case 23:
                    return buildDefaultStoreIdCommand();
                case 24:
                    return buildQueryCommand();
                case 3:
                    return buildStartCommand();
                default:
                    return new byte[]{};
            }
        }

        public static byte[] buildCommandWithParams(int cmdId, Map<String, Object> map) {
            switch (cmdId) {
                case 23:
                    return buildSetStoreIdCommand((int) map.get("storeIdA"), (int) map.get("storeIdB"));
                default:
                    return new byte[]{};
            }
        }

        public static byte[] buildQueryCommand() {
            byte[] bytes = new byte[]{
                    0x02, 0x40, (byte) (0xdc & 0xff), 0x01, (byte) (0xb2 & 0xff), 0
            };
            bytes[5] = checksum(bytes);
            return bytes;
        }

        public static byte[] buildStartCommand() {
            byte[] bytes = new byte[]{
                    0x02, 0x40, (byte) (0xdc & 0xff), 0x01, (byte) (0xab & 0xff), 0
            };
            bytes[5] = checksum(bytes);
            return bytes;
        }

        /**
         * Reply bytes 0xb1 and 0xb3 both become 23, and 0x00 and 0x1c return 25 and 26, which
         * buildCommand has no builder for. Any other byte returns -1, including 0xa1 and 0xa2, the
         * command bytes of the request builders.
         */
        public static int getResponseType(byte[] data) {
            switch (data[4]) { // cmd
                case (byte) (0xb0 & 0xff):
                    return 4;
                case (byte) (0xab & 0xff):
                    return 3;
                case (byte) (0xb2 & 0xff):
                    return 24;
                case (byte) (0xb1 & 0xff):
                case (byte) (0xb3 & 0xff):
                    return 23;
                case (byte) (0x00 & 0xff):
                    return 25;
                case (byte) (0x1c & 0xff):
                    return 26;
                default:
                    return -1;
            }
        }

        /**
         * Byte 3 equals the number of bytes from the command byte at index 4 up to the one before
         * the checksum. It is 5 here (command plus four id bytes), 1 in the single-command frames
         * and 7 in the time frame.
         */
        public static byte[] buildDefaultStoreIdCommand() {
            byte[] bytes = new byte[]{
                    0x02, 0x40, (byte) (0xdc & 0xff), 0x05, (byte) (0xb1 & 0xff), 0x00, 0x01, 0x00, 0x02, 0
            };
            bytes[9] = checksum(bytes); // 计算校验和
            return bytes;
        }

        /**
         * currentId fills bytes 5..6 and defaultId fills bytes 7..8, each as the two bytes
         * ByteArrayKt.shortToBytes returns, in the order it returns them.
         */
        public static byte[] buildSetStoreIdCommand(int currentId, int defaultId) {
            byte[] bytes = new byte[10];
            byte[] currentBytes = ByteArrayKt.shortToBytes(currentId);
            byte[] defaultBytes = ByteArrayKt.shortToBytes(defaultId);
            bytes[0] = 0x02;
            bytes[1] = 0x40; // '@'
            bytes[2] = (byte) (0xdc & 0xff);
            bytes[3] = 5;
            bytes[4] = (byte) (0xb1 & 0xff); // cmd
            bytes[5] = currentBytes[0];
            bytes[6] = currentBytes[1];
            bytes[7] = defaultBytes[0];
            bytes[8] = defaultBytes[1];
            bytes[9] = checksum(bytes); // 计算校验和
            return bytes;
        }

        public static byte[] buildSetTimeCommand() {
            byte[] bytes = new byte[12];
            // Reads the clock once in the default time zone, so all six fields come from the same
            // instant.
            Calendar calendar = Calendar.getInstance();
            // Only the low 8 bits of the year's offset from 2000 are sent.
            byte year = (byte) (calendar.get(Calendar.YEAR) - 2000);
            // Calendar.MONTH is zero-based, so January (0) is sent as 1.
            byte month = (byte) (calendar.get(Calendar.MONTH) + 1);
            byte day = (byte) calendar.get(Calendar.DAY_OF_MONTH);
            byte hour = (byte) calendar.get(Calendar.HOUR_OF_DAY);
            byte minute = (byte) calendar.get(Calendar.MINUTE);
            byte second = (byte) calendar.get(Calendar.SECOND);
            bytes[0] = 0x02;
            bytes[1] = 0x40; // '@'
            bytes[2] = (byte) (0xdc & 0xff);
            bytes[3] = 7;
            bytes[4] = (byte) (0xb0 & 0xff); // cmd
            bytes[5] = year;
            bytes[6] = month;
            bytes[7] = day;
            bytes[8] = hour;
            bytes[9] = minute;
            bytes[10] = second;
            bytes[11] = checksum(bytes); // 计算校验和
            return bytes;
        }

        /**
         * Same one-command layout as the query frame; only the command byte differs (0xa1), which
         * changes the checksum.
         */
        public static byte[] buildRequestDataCommand() {
            byte[] bytes = new byte[]{
                    0x02, 0x40, (byte) (0xdc & 0xff), 0x01, (byte) (0xa1 & 0xff), 0
            };
            bytes[5] = checksum(bytes); // 计算校验和
            return bytes;
        }

        public static byte[] buildRequestResultCommand() {
            byte[] bytes = new byte[]{
                    0x02, 0x40, (byte) (0xdc & 0xff), 0x01, (byte) (0xa2 & 0xff), 0
            };
            bytes[5] = checksum(bytes); // 计算校验和
            return bytes;
        }
    }
}
