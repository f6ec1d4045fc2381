/*
 * Holds the Bluetooth LE UUIDs that the bands are reached through. Each nested class holds one
 * band family's main service with its notify and write characteristics, plus the same service as a
 * ParcelUuid. The client configuration descriptor below is shared by all families.
 */
package com.melsavia.blemidautumn;

import android.os.ParcelUuid;

import java.util.UUID;

public class Constants {

    /**
     * The band service and characteristic UUIDs are not held anywhere in the tree; they are
     * defined once here, and the device stand-ins answer on the same values.
     */
    public static class CustomUUID {
        public static final UUID BAND_SERVICE_MAIN = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
        public static final UUID BAND_CHARACTERISTIC_NOTIFY = UUID.fromString("0000fec8-0000-1000-8000-00805f9b34fb");
        public static final UUID BAND_CHARACTERISTIC_WRITE = UUID.fromString("0000fec7-0000-1000-8000-00805f9b34fb");
        /**
         * The same service UUID wrapped as a ParcelUuid, the parcelable form that Android's
         * Bluetooth scan filters take.
         */
        public static final ParcelUuid BAND_SERVICE_MAIN_Parcel = new ParcelUuid(BAND_SERVICE_MAIN);
    }

    public static class ZGUUID {
        /**
         * Same layout as CustomUUID: service, notify characteristic, write characteristic, then
         * the service as a ParcelUuid.
         */
        public static final UUID BAND_SERVICE_MAIN_ZG = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
        public static final UUID BAND_CHARACTERISTIC_NOTIFY_ZG = UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb");
        public static final UUID BAND_CHARACTERISTIC_WRITE_ZG = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb");
        public static final ParcelUuid BAND_SERVICE_MAIN_ZG_Parce = new ParcelUuid(BAND_SERVICE_MAIN_ZG);
    }

    public static class R1UUID {
        /**
         * The same layout again for the R1 family.
         */
        public static final UUID BAND_SERVICE_MAIN_R1 = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
        public static final UUID BAND_CHARACTERISTIC_NOTIFY_R1 = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
        public static final UUID BAND_CHARACTERISTIC_WRITE_R1 = UUID.fromString("00002a39-0000-1000-8000-00805f9b34fb");
        public static final ParcelUuid BAND_SERVICE_R1_Parcel = new ParcelUuid(BAND_SERVICE_MAIN_R1);
    }

    //the descriptor to enable notifications on a characteristic
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
