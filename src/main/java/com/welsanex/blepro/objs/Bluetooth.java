package com.welsanex.blepro.objs;

import android.bluetooth.BluetoothDevice;

/**
 * A device found by the scan: its model id (worked out from the advertised name), name, the
 * Android BluetoothDevice and the signal strength.
 */
public class Bluetooth {
    public int model;
    public String name;
    public BluetoothDevice device;
    public int rssi;
    public String macAddr;

    /**
     * Name fragment to model id; checked in order, so a name comes before the shorter names it
     * contains (BP3C before BP3, LP-BP2W, BP2B and BP2A before BP2, ER2-S before ER2, BabyO2N before
     * BabyO2, KidsO2/WearO2/BabyO2 before "O2 "). A model whose advertised name the app never names
     * (the other ER1 builds 145-148, the second BP3 137, the second PC80B 92) has no row.
     */
    private static final Object[][] NAME_MODELS = {
            {"O2Ring", 4}, {"WearO2", 5}, {"KidsO2", 11}, {"BBSM S2", 29}, {"BabyO2N", 65},
            {"BabyO2", 13}, {"Oxyfit", 20}, {"Checkme o2 Max", 25}, {"O2M", 25}, {"CheckmeLP", 161},
            {"Pulsebit", 9}, {"AOJ-20A", 18}, {"Bioland-BGM", 82}, {"Lepod", 96},
            {"Le-F2 Pro", 163}, {"POD-1", 37}, {"PF-10AW", 85}, {"FHR", 28}, {"PC-100", 17},
            {"PC80B", 43}, {"PC-60F", 30}, {"BP3C", 155}, {"BP3", 136}, {"LP-BP2W", 52},
            {"BP2B", 177}, {"BP2A", 23}, {"BP2", 19}, {"BPM", 26}, {"VBeat", 127}, {"ER1", 7},
            {"DuoEK", 8}, {"ER2-S", 149}, {"ER2", 33}, {"O2 ", 1},
    };

    public Bluetooth(int model, String name, BluetoothDevice device, int rssi) {
        this.model = model;
        this.name = name == null ? "" : name;
        this.device = device;
        this.rssi = rssi;
        this.macAddr = device == null ? "" : device.getAddress();
    }

    /** Model id of an advertised name, 0 when the name belongs to no known model. */
    public static int getDeviceModel(String name) {
        if (name == null) return 0;
        for (Object[] entry : NAME_MODELS) {
            if (name.contains((String) entry[0])) return (Integer) entry[1];
        }
        return 0;
    }

    public static int getProductType(String name) {
        return getDeviceModel(name);
    }

    public int getModel() { return model; }

    public String getName() { return name; }

    public BluetoothDevice getDevice() { return device; }

    public String getMacAddr() { return macAddr; }
    public String getMacAddress() { return macAddr; }
    public String getAddress() { return macAddr; }

    public int getRssi() { return rssi; }

    @Override
    public String toString() {
        return "Bluetooth(model=" + model + ", name=" + name + ", mac=" + macAddr + ", rssi=" + rssi + ")";
    }
}
