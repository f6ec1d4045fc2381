/*
 * Builds the factory configuration frame from flags, a code character, a serial number and a date
 * string. toBytes lays out flags, code, the serial characters, the date's length, and then a date
 * field of fixed size length, padded with zeros.
 */
package com.evvelor.v2.ble.item;

public class FactoryConfig {

    public String serialNumber = "40010000";
    public int length = 18;
    public String date = "2017022211";

    public int flags;

    public char code = 'A';

    public byte[] toBytes() {
        char[] serialBytes = serialNumber.toCharArray();
        char[] dateBytes = date.toCharArray();

        // The size is 2 leading bytes, the serial characters, 1 length byte and length date bytes,
        // so the default 8-character serial gives 8 + 18 + 3 = 29.
        byte[] data = new byte[serialBytes.length + length + 3];

        data[0] = (byte) flags;
        data[1] = (byte) code;

        for (int i = 0; i < serialBytes.length; i++) {
            data[2 + i] = (byte) serialBytes[i];
        }

        // Records the real date length rather than the padded field size; the default date gives
        // 10.
        data[2 + serialBytes.length] = (byte) date.length();

        for (int i = 0; i < length; i++) {
            if (i > dateBytes.length - 1) {
                data[2 + i + serialBytes.length + 1] = 0;
            } else {
                data[2 + i + serialBytes.length + 1] = (byte) dateBytes[i];
            }
        }
        return data;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Only ORs bits in, so a false argument never clears a bit set by an earlier call.
     */
    public void setFlags(boolean gameEnable, boolean relaxEnable, boolean eegEnable) {
        if (gameEnable) {
            flags |= 0x01;
        }
        if (relaxEnable) {
            flags |= 0x02;
        }
        if (eegEnable) {
            flags |= 0x04;
        }
    }

    public void setCode(char code) {
        this.code = code;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
