/*
 * Handles one scan event as a Runnable. It returns early when no service is bound or when the RSSI
 * is below the manager's limit. Otherwise it parses the raw scan record into packets and routes
 * each vendor packet, by device type, to the matching manager handler. Separately from the packet
 * contents, devices with certain advertised names go to the KS or HS scale handlers. All fields
 * are final and set at construction, so each task holds one scan event.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.util.List;

class ScanRecordTask implements Runnable {

    public final int rssi;
    /**
     * SDK level passed in by the creator; here it appears only in the diagnostic string.
     */
    public final int version;

    public final BluetoothDevice device;
    public final byte[] scanRecord;
    public final VTDeviceManager manager;

    public ScanRecordTask(VTDeviceManager manager, int rssi, int version, BluetoothDevice device, byte[] scanRecord) {
        this.manager = manager;
        this.rssi = rssi;
        this.version = version;
        this.device = device;
        this.scanRecord = scanRecord;
    }

    @Override
    public void run() {
        if (VTDeviceManager.getService(manager) == null) {
            Logger2.debug(VTDeviceManager.getTag(), "service is null");
            return;
        }

        //handle rssi limit
        if (rssi < VTDeviceManager.getRssiLimit(manager)) {
            Log.e(VTDeviceManager.getTag(), "run: rssi :" + rssi + "< mRssiLimit so return");
            return;
        }
        //handle device data
        VTDeviceManager.getTag();
        new StringBuilder().append(Thread.currentThread().getName()).append(" version:").append(version).append(",,")
                .append(device.getName()).append(",address: ").append(device.getAddress()).append(":::")
                .append(HexUtils.toHexString(scanRecord));

        // Entries in the returned list may be null, and the loop skips those.
        List<AdvertisementPacket> packets = AdvertisementPacket.parse(scanRecord);

        for (int i = 0; i < packets.size(); i++) {
            AdvertisementPacket advertisementPacket = packets.get(i);
            // Vendor dispatch requires VT scanning to be enabled, flag -1, vendor data and a
            // non-null scan filter. Types 0 and -2 share the default handler, and types not listed
            // are ignored.
            if (VTDeviceManager.isVtScanEnabled(manager) && advertisementPacket != null && advertisementPacket.getFlag() == -1) {
                if (advertisementPacket.getVendorData() != null && VTDeviceManager.getScanFilter(manager) != null) {
                    switch (advertisementPacket.getVendorData().getDeviceType()) {
                        case 0:
                        case -2:
                            VTDeviceManager.handleDefaultAdvertisement(manager, device, scanRecord, advertisementPacket, rssi);
                            break;
                        case 48:
                            VTDeviceManager.handleHealthScaleAdvertisement(manager, device, scanRecord, advertisementPacket, rssi);
                            break;
                        case 64:
                            VTDeviceManager.handleBtmAdvertisement(manager, device, scanRecord, advertisementPacket, rssi);
                            break;
                        case -40:
                            VTDeviceManager.handleToyAdvertisement(manager, device, scanRecord, advertisementPacket, rssi);
                            break;
                        case -1:
                            VTDeviceManager.handleTriColorScale(manager, device, rssi, scanRecord);
                            break;

                    }

                }
            }
        }
        ///for KS
        if ("HOLTEK".equals(device.getName()) || "KS_Scale".equals(device.getName())) {
            // Matched by exact, case-sensitive name, independently of VT scanning, and given null
            // in place of a packet.
            VTDeviceManager.handleKsScale(manager, device, scanRecord, null);
        }
        ///for scale
        if (VTDeviceManager.isVtScanEnabled(manager)) {
            // HS names are compared ignoring case, and the handler receives the packet at index 2
            // of the parsed list.
            if ("HS11".equalsIgnoreCase(device.getName()) || "HS23".equalsIgnoreCase(device.getName()) || "HS25".equalsIgnoreCase(device.getName())) {
                VTDeviceManager.handleHsScale(manager, device, scanRecord, packets.get(2), rssi);
            }
        }
    }

}
