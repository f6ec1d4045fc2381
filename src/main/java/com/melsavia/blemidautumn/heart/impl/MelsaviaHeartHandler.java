/*
 * Decodes two fixed-layout byte frames into model objects and returns each as a JSON string
 * through JsonTool. parseDetail reads a header into DataDetailHeart and then a type, start and end
 * values, energy and five indexed time/calorie/Hr groups. parseHour reads the same header plus an
 * hour byte into DataHourHeart and then up to 60 one-byte rates. Both methods are static, share no
 * state and can be called in any order. Both stop after the header and set last when the raw year,
 * month and day values all equal 0xff.
 */
package com.melsavia.blemidautumn.heart.impl;

import com.melsavia.blemidautumn.heart.model.melsavia.DataDetailHeart;
import com.melsavia.blemidautumn.heart.model.melsavia.DataHourHeart;
import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.Arrays;

public class MelsaviaHeartHandler {
    private static final String Tag = MelsaviaHeartHandler.class.getName();

    /**
     * Expects a frame of at least 41 bytes for a full record. Arrays.copyOfRange pads with zeros
     * when only the end of a range passes the array, but throws once a start offset is beyond the
     * length.
     */
    public static String parseDetail(byte[] data){
        // Two-byte value at offsets 4 and 5, stored unchanged as nowAdd51.
        int nowAdd51 =  ByteUtil.bytesToInt(Arrays.copyOfRange(data, 4, 6));
        // Year arrives as an offset from 2000, and month and day arrive zero-based. Raw values 24,
        // 2 and 9 become 2024, 3 and 10.
        int year = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 6, 7)) + 2000;
        int month = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 7, 8)) + 1;
        int day = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 8, 9)) + 1;
        DataDetailHeart dataDetail = new DataDetailHeart();
        dataDetail.setYear(year);
        dataDetail.setMonth(month);
        dataDetail.setDay(day);
        dataDetail.setNowAdd51(nowAdd51);
        // The offsets are subtracted back so that the raw bytes are compared. On this path only
        // the date, nowAdd51 and last are set, and every other field stays zero in the JSON.
        if(year - 2000 == 0xff && 	month - 1 == 0xff && day - 1 == 0xff){
            //如果是最后一笔
            dataDetail.setLast(true);
            return JsonTool.toJson(dataDetail);
        }
        int type = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 9, 10));
        int start_time = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 10, 12));
        int end_time = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 12, 14));
        // The raw value is in tenths: 1234 * 0.1 * 10 is about 1234.0, Math.round gives 1234, and
        // dividing by 10f gives 123.4. The rounding absorbs floating error from the 0.1 factor.
        float energy = Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(data, 14, 16)) * 0.1 * 10) / 10f;
        // Five consecutive two-byte time values at offsets 16 to 25, in r1 to r5 order.
        int r1Time = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 16, 18));
        int r2Time = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 18, 20));
        int r3Time = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 20, 22));
        int r4Time = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 22, 24));
        int r5Time = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 24, 26));
        // Five two-byte calorie values at offsets 26 to 35, scaled to tenths in the same way as
        // energy.
        float r1calorie = Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(data, 26, 28)) * 0.1 * 10) / 10f;
        float r2calorie = Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(data, 28, 30)) * 0.1 * 10) / 10f;
        float r3calorie = Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(data, 30, 32)) * 0.1 * 10) / 10f;
        float r4calorie = Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(data, 32, 34)) * 0.1 * 10) / 10f;
        float r5calorie = Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(data, 34, 36)) * 0.1 * 10) / 10f;
        // Five single-byte Hr values at offsets 36 to 40, one byte each.
        int r1Hr = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 36, 37));
        int r2Hr = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 37, 38));
        int r3Hr = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 38, 39));
        int r4Hr = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 39, 40));
        int r5Hr = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 40, 41));
        dataDetail.setType(type);
        dataDetail.setStart_time(start_time);
        dataDetail.setEnd_time(end_time);
        dataDetail.setEnergy(energy);
        dataDetail.setR1Time(r1Time);
        dataDetail.setR2Time(r2Time);
        dataDetail.setR3Time(r3Time);
        dataDetail.setR4Time(r4Time);
        dataDetail.setR5Time(r5Time);
        dataDetail.setR1calorie(r1calorie);
        dataDetail.setR2calorie(r2calorie);
        dataDetail.setR3calorie(r3calorie);
        dataDetail.setR4calorie(r4calorie);
        dataDetail.setR5calorie(r5calorie);
        dataDetail.setR1Hr(r1Hr);
        dataDetail.setR2Hr(r2Hr);
        dataDetail.setR3Hr(r3Hr);
        dataDetail.setR4Hr(r4Hr);
        dataDetail.setR5Hr(r5Hr);
        return JsonTool.toJson(dataDetail);
    }


    /**
     * Uses the same header layout as parseDetail, plus an hour byte at offset 9 that is kept raw,
     * with no offset added.
     */
    public static String parseHour(byte[] data){
        int nowAdd53 =  ByteUtil.bytesToInt(Arrays.copyOfRange(data, 4, 6));
        int year = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 6, 7)) + 2000;
        int month = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 7, 8)) + 1;
        int day = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 8, 9)) + 1;
        int hour = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 9, 10));
        DataHourHeart dataHour = new DataHourHeart();
        dataHour.setNowAdd53(nowAdd53);
        dataHour.setYear(year);
        dataHour.setMonth(month);
        dataHour.setDay(day);
        dataHour.setHour(hour);
        // The end marker leaves the rates unset, so the JSON carries only the header and last.
        if(year - 2000 == 0xff && month - 1 == 0xff && day - 1 == 0xff){
            dataHour.setLast(true);
            return JsonTool.toJson(dataHour);
        }
        // One slot for each of 60 bytes starting at offset 10. Slots that the frame does not reach
        // stay 0.
        int rates[] = new int[60];
        for(int m = 0; m < 60; m++){
            // This breaks only when 10 + m exceeds the length. When the two are equal, copyOfRange
            // returns one padded zero byte for that slot. With a 65-byte frame, slots 0 to 54 read
            // bytes 10 to 64, slot 55 reads the padding, and slots 56 to 59 stay 0.
            if(10 + m > data.length){
                break ;
            }
            rates[m] = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 10 + m, 11 + m));
        }
        dataHour.setRates(rates);
        return JsonTool.toJson(dataHour);
    }
}
