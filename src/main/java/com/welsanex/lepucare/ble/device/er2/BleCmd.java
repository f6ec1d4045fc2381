/*
 * Builds request packets for this package's device through RequestPkg, each stamped with a rolling
 * sequence number. Every builder first advances the shared static sequence and then passes it as
 * the packet's flag byte, so consecutive packets carry different flags. The switcher and time
 * commands get payloads from SwitcherConfig and TimeData; the other commands send an empty
 * payload.
 */
package com.welsanex.lepucare.ble.device.er2;

import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.v2.ble.item.SwitcherConfig;
import com.evvelor.v2.ble.item.TimeData;
import com.evvelor.v2.ble.protocol.RequestPkg;

import java.util.Date;

public class BleCmd {
    /**
     * Shared by all builders across the process. It starts at 0, so the first packet is built with
     * flag 1.
     */
    public static int sequence;

    /**
     * Keeps values in 0..254: at 254 the increment gives 255, which is reset to 0.
     */
    public static void incrementSequence() {
        sequence++;
        if (sequence >= 255) {
            sequence = 0;
        }
    }


    public static byte[] buildSetupRequest() {
        incrementSequence();
        return buildPacket((byte) 0xE3, (byte) sequence, new byte[]{});
    }

    public static byte[] buildResetRequest() {
        incrementSequence();
        return buildPacket((byte) 0xE1, (byte) sequence, new byte[]{});
    }

    public static byte[] buildQueryRequest() {
        incrementSequence();
        return buildPacket((byte) 0x03, (byte) sequence, new byte[]{});
    }

    public static byte[] buildStatusRequest() {
        incrementSequence();
        return buildPacket((byte) 0x00, (byte) sequence, new byte[]{});
    }

    public static byte[] buildDataRequest() {
        incrementSequence();
        return buildPacket((byte) 0xF1, (byte) sequence, new byte[]{});
    }

    /**
     * Mode, intensity and duration are read from static Constant fields at call time; only the
     * enabled flag comes from the caller.
     */
    public static byte[] buildSwitcherConfig(boolean enable) {
        incrementSequence();

        SwitcherConfig config = new SwitcherConfig();
        config.setEnabled(enable);
        config.setMode(Constant.switcherMode);
        config.setIntensity(Constant.switcherIntensity);
        config.setDuration(Constant.switcherDuration);

        return buildPacket((byte) 0x04, (byte) sequence, config.toBytes());
    }

    public static byte[] buildTimeSync(){
        // The current time is captured before the sequence advances, which does not affect the
        // packet's contents.
        TimeData config = new TimeData(new Date());

        incrementSequence();
        return buildPacket((byte) 0xEC, (byte) sequence, config.toBytes());
    }

    /*
     * Wraps command, flag and payload into a request packet.
     */
    public static byte[] buildPacket(byte command, byte flag, byte[] data) {
        RequestPkg aRequest = new RequestPkg();
        // build() runs before getPacket() is read, so the packet is assembled from the command,
        // flag and payload set just above.
        aRequest.setCommand(command).setFlag(flag).setPayload(data).build();
        return aRequest.getPacket();
    }

}
