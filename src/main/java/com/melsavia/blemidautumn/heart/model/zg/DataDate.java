/*
 * Collects the dates a band reports across the packets of one reply, as yyyy-MM-dd strings, in one
 * shared singleton. The first packet clears the list and every later packet appends to it, so
 * callers should read getDataDateObject only after the last packet of the reply.
 */
package com.melsavia.blemidautumn.heart.model.zg;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * the days a zg band holds data of (0x88 frames): byte 1 (low nibble) is the kind of data, byte 2
 * the packet (0x01 the first, 0x83 the last) and each day from byte 4 is 4 bytes: year (2, little
 * endian), month, day
 */
public class DataDate {

    private static DataDate instance;

    /**
     * One shared object that getDataDateObject returns itself, so a list a caller still holds is
     * emptied by the next 0x01 packet.
     */
    private final DataDateObject dataDateObject = new DataDateObject();

    public static class DataDateObject {
        private int type;
        private List<String> dates = new ArrayList<>();

        public int getType() {
            return type;
        }

        public List<String> getDates() {
            return dates;
        }
    }

    public static synchronized DataDate getInstance() {
        if (instance == null) {
            instance = new DataDate();
        }
        return instance;
    }

    /**
     * Each 4-byte day slot becomes a string; a slot with year 0 is skipped, and a trailing slot
     * shorter than 4 bytes is left out by the loop bound. E.g. E2 07 03 1A gives 2018-03-26.
     */
    public void setData(byte[] data, byte packet) {
        if (packet == 0x01) {
            dataDateObject.dates.clear();
        }
        // Overwritten by every packet, so type holds the kind of the most recent one.
        dataDateObject.type = data[1] & 0x0f;
        for (int i = 4; i + 4 <= data.length; i += 4) {
            int year = ByteUtil.bytesToInt(new byte[]{data[i], data[i + 1]});
            if (year == 0) {
                continue;
            }
            dataDateObject.dates.add(String.format("%04d-%02d-%02d", year, data[i + 2] & 0xff, data[i + 3] & 0xff));
        }
    }

    public DataDateObject getDataDateObject() {
        return dataDateObject;
    }
}
