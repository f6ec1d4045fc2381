/*
 * Holds a firmware getter that always returns null and an empty nested FirmwareBean type.
 */
package com.evvelor.lib.duoek.element;

public class O2MobilePatchDFU {

    public FirmwareBean getFirmware() {
        return null;
    }

    public static class FirmwareBean {

    }
}
