/*
 * Collects the packets of one day's gps track in a shared buffer and decodes them into a
 * ZgGpsDetailInfo rendered as json. addList is called for each packet; when isOver sees packet
 * 0x84, parse adds that packet and decodes, or parseOver decodes what was already gathered.
 * Decoding reads the date header once, then fixed 15-byte points, and empties the buffer either
 * way.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * the gps track of one day of a zg band (0x8c detail stream). The first packet (0x01) starts with
 * the utc date: year (2), month, day; then points: utc hour, minute, second, speed in
 * 0.1 km/h (2), altitude in m (2), longitude and latitude in 1e-6 degrees (4 each, two's
 * complement, east and north positive); 15 bytes with the 2-byte altitude
 */
public class ZgGpsDetailParse {

    private static final int POINT_SIZE = 15;
    private static ZgGpsDetailParse instance;
    private final ByteArrayOutputStream mData = new ByteArrayOutputStream();

    public static synchronized ZgGpsDetailParse getInstance() {
        if (instance == null) {
            instance = new ZgGpsDetailParse();
        }
        return instance;
    }

    public void addList(byte[] value) {
        // Packet 0x01 starts a new track and discards leftovers from an earlier one.
        if (value[2] == 0x01) {
            mData.reset();
        }
        if (value.length > 4) {
            mData.write(value, 4, value.length - 4);
        }
    }

    public boolean isOver(byte packet) {
        // Only the exact value 0x84 counts; the cast is needed because 0x84 as an int is 132 while
        // the byte reads as -124.
        return packet == (byte) 0x84;
    }

    public String parse(byte[] value) {
        addList(value);
        return parseOver();
    }

    //parses what was gathered, without a further packet
    public String parseOver() {
        byte[] data = mData.toByteArray();
        mData.reset();
        ZgGpsDetailInfo info = new ZgGpsDetailInfo();
        List<ZgGpsDetailInfo.ZgGpsDetailList> points = new ArrayList<>();
        // Fewer than 4 gathered bytes give json with no date set and an empty point list.
        if (data.length >= 4) {
            info.setGPS_utc_year(ByteUtil.bytesToInt(Arrays.copyOfRange(data, 0, 2)));
            info.setGPS_utc_month(ByteUtil.byteToInt(data[2]));
            info.setGPS_utc_day(ByteUtil.byteToInt(data[3]));
            // Points start after the 4-byte date, so 41 bytes give two points (4 + 2 × 15) and the
            // 7 bytes left over are ignored.
            for (int i = 4; i + POINT_SIZE <= data.length; i += POINT_SIZE) {
                ZgGpsDetailInfo.ZgGpsDetailList point = new ZgGpsDetailInfo.ZgGpsDetailList();
                point.setGPS_utc_hour(ByteUtil.byteToInt(data[i]));
                point.setGPS_utc_minute(ByteUtil.byteToInt(data[i + 1]));
                point.setGPS_utc_second(ByteUtil.byteToInt(data[i + 2]));
                int speed = ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 3, i + 5));
                // A raw speed of 123 gives 12.3, round part 12 and decimal 3.
                point.setGPS_speed(speed / 10f);
                point.setGPS_speed_round(speed / 10);
                point.setGPS_speed_decimal(speed % 10);
                point.setGPS_altitude_round(ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 5, i + 7)));
                int longitude = ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 7, i + 11));
                int latitude = ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 11, i + 15));
                // Dividing by 1e6 turns units of 1e-6 degrees into degrees, for example -1500000
                // into -1.5; a negative value also sets direction 1 and a positive one 0, while
                // the degree value keeps its sign.
                point.setGPS_Longitude(longitude / 1e6);
                point.setGPS_Latitude(latitude / 1e6);
                point.setGPS_Longitude_direction(longitude < 0 ? 1 : 0);
                point.setGPS_Latitude_direction(latitude < 0 ? 1 : 0);
                points.add(point);
            }
        }
        info.setZgGpsDetailLists(points);
        return JsonTool.toJson(info);
    }
}
