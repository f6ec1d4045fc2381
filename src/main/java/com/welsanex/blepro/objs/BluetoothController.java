package com.welsanex.blepro.objs;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices found by the current scan, one entry per MAC address.
 */
public class BluetoothController {
    private static final List<Bluetooth> devices = new ArrayList<>();

    /** Adds a scan result; returns false when its address was already known. */
    public static synchronized boolean addDevice(Bluetooth bluetooth) {
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).macAddr.equals(bluetooth.macAddr)) {
                devices.set(i, bluetooth);
                return false;
            }
        }
        devices.add(bluetooth);
        return true;
    }

    public static synchronized List<Bluetooth> getDevices() {
        return new ArrayList<>(devices);
    }

    /** The found devices of one model. */
    public static synchronized List<Bluetooth> getDevices(int model) {
        List<Bluetooth> list = new ArrayList<>();
        for (Bluetooth b : devices) {
            if (b.model == model) list.add(b);
        }
        return list;
    }

    public static synchronized void clear() {
        devices.clear();
    }
}
