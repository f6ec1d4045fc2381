/*
 * Declares the getter and setter pairs a DeviceTime proxy implements: year as an int, five
 * single-byte fields (month, date, hour, minute, second) and a raw data byte array.
 */
package io.realm;

public interface com_welsanex_db_data_DeviceTimeRealmProxyInterface {
    public int realmGet$year();
    public void realmSet$year(int value);
    public byte realmGet$month();
    public void realmSet$month(byte value);
    public byte realmGet$date();
    public void realmSet$date(byte value);
    public byte realmGet$hour();
    public void realmSet$hour(byte value);
    public byte realmGet$minute();
    public void realmSet$minute(byte value);
    public byte realmGet$second();
    public void realmSet$second(byte value);
    public byte[] realmGet$data();
    public void realmSet$data(byte[] value);
}
