/*
 * Lists getter and setter pairs for seven stored values (an int year, five byte-sized time parts
 * and a byte array), through which the Realm proxy code reads and writes DeviceTime objects.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_DeviceTimeRealmProxyInterface {

    int realmGet$year();

    void realmSet$year(int value);

    byte realmGet$month();

    void realmSet$month(byte value);

    byte realmGet$date();

    void realmSet$date(byte value);

    byte realmGet$hour();

    void realmSet$hour(byte value);

    byte realmGet$minute();

    void realmSet$minute(byte value);

    byte realmGet$second();

    void realmSet$second(byte value);

    byte[] realmGet$data();

    void realmSet$data(byte[] value);
}
