/*
 * Holds a device clock reading as year, month, date, hour, minute and second in a Realm object,
 * and converts between those parts and a 7-byte array. setData decodes an array into the parts and
 * keeps the raw array. convert2Data encodes the current parts into a new array. Every getter and
 * setter goes through the realmGet$/realmSet$ pair, so a subclass that overrides that pair
 * supplies the stored values; on a plain instance the pair reads and writes the fields.
 */
package com.evvelor.lib.duoek.model;

import androidx.annotation.NonNull;

import io.realm.RealmObject;
import io.realm.com_evvelor_lib_duoek_model_DeviceTimeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DeviceTime extends RealmObject implements com_evvelor_lib_duoek_model_DeviceTimeRealmProxyInterface {
    /**
     * Year is an int, but only its low 16 bits survive the byte form. The other parts are signed
     * bytes, so a value above 127 reads back negative.
     */
    private int year;
    private byte month;
    private byte date;
    private byte hour;
    private byte minute;
    private byte second;
    /**
     * Raw bytes last passed to setData. The single-part setters never update this array, and
     * convert2Data builds from the parts rather than from it, so the two can differ.
     */
    private byte[] data;

    /**
     * Does work only when the runtime object is a RealmObjectProxy, which gets its object context
     * injected; a plain instance keeps zeroed parts and a null array.
     */
    public DeviceTime() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    @NonNull
    public String toString() {
        // Parts are not zero-padded, so month 3 prints as 3, not 03.
        return String.valueOf(getYear())
                .concat("-")
                .concat(String.valueOf(getMonth()))
                .concat("-")
                .concat(String.valueOf(getDate()))
                .concat(" ")
                .concat(String.valueOf(getHour()))
                .concat(":")
                .concat(String.valueOf(getMinute()))
                .concat(":")
                .concat(String.valueOf(getSecond()));
    }

    /**
     * Builds a 7-byte array with the year low byte first, as setData reads it, e.g. 2000 gives 0xD0,
     * 0x07, then month, date, hour, minute, second. Only the low 16 bits of the year survive.
     */
    public byte[] convert2Data() {
        byte h = (byte) (getYear() >> 8 & 0xff);
        byte l = (byte) (getYear() & 0xff);
        byte[] data = new byte[7];
        data[0] = l;
        data[1] = h;

        data[2] = getMonth();
        data[3] = getDate();
        data[4] = getHour();
        data[5] = getMinute();
        data[6] = getSecond();
        return data;
    }

    public void setYear(int year) {
        realmSet$year(year);
    }

    public void setMonth(byte month) {
        realmSet$month(month);
    }

    public void setDate(byte date) {
        realmSet$date(date);
    }

    public void setHour(byte hour) {
        realmSet$hour(hour);
    }

    public void setMinute(byte minute) {
        realmSet$minute(minute);
    }

    public void setSecond(byte second) {
        realmSet$second(second);
    }

    public void setData(byte[] data) {
        // The raw array is stored before decoding. The array must hold at least 7 bytes; a shorter
        // one throws ArrayIndexOutOfBoundsException after the array is already stored and before
        // any part changes.
        realmSet$data(data);
        // Little-endian 16-bit year, e.g. 0xD0 | (0x07 << 8) = 208 + 1792 = 2000. The masks stop
        // sign extension of bytes at or above 0x80.
        int year = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8);
        byte month = data[2];
        byte date = data[3];
        byte hour = data[4];
        byte minute = data[5];
        byte second = data[6];
        realmSet$year(year);
        realmSet$month(month);
        realmSet$date(date);
        realmSet$hour(hour);
        realmSet$minute(minute);
        realmSet$second(second);
    }

    public int getYear() {
        return realmGet$year();
    }

    public byte getMonth() {
        return realmGet$month();
    }

    public byte getDate() {
        return realmGet$date();
    }

    public byte getHour() {
        return realmGet$hour();
    }

    public byte getMinute() {
        return realmGet$minute();
    }

    public byte getSecond() {
        return realmGet$second();
    }


    @Override
    public int realmGet$year() {
        return year;
    }

    @Override
    public byte realmGet$month() {
        return month;
    }

    @Override
    public byte realmGet$date() {
        return date;
    }

    @Override
    public byte realmGet$hour() {
        return hour;
    }

    @Override
    public byte realmGet$minute() {
        return minute;
    }

    @Override
    public byte realmGet$second() {
        return second;
    }

    @Override
    public byte[] realmGet$data() {
        return data;
    }

    @Override
    public void realmSet$year(int year) {
        this.year = year;
    }

    @Override
    public void realmSet$month(byte month) {
        this.month = month;
    }

    @Override
    public void realmSet$date(byte date) {
        this.date = date;
    }

    @Override
    public void realmSet$hour(byte hour) {
        this.hour = hour;
    }

    @Override
    public void realmSet$minute(byte minute) {
        this.minute = minute;
    }

    @Override
    public void realmSet$second(byte second) {
        this.second = second;
    }

    @Override
    public void realmSet$data(byte[] data) {
        this.data = data;
    }
}
