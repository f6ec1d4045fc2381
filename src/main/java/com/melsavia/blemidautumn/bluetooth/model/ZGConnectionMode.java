/*
 * Lists connect modes; ordinals 1 to 3 match the reported byte values.
 */
package com.melsavia.blemidautumn.bluetooth.model;

/**
 * the connect mode a zg band reports in its 0x81 reply (byte 5: 1 direct, 2 ios, 3 android)
 */
public enum ZGConnectionMode {
    NotSupport, Direct, iOS, Android
}
