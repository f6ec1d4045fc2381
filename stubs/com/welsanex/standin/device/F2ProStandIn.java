// Stands in for the Le-F2 Pro body-fat scale (a connecting scale of the ICDevice scale SDK): it advertises its
// name and, in its FFB0 service data, what it is (fat scale 2, sub type 6, codec version ScaleA4, protocol 0,
// flags 0), serves FFB0 (write FFB1, notify FFB2) and keeps the user the app writes (package 1: device type,
// unit, height, sex, age). Someone stepping on it gives weight packets (0xA5) that climb to the weight, a
// stable one, then the impedance packet (0xA6) with the device type and unit the app wrote. Frames go through
// the codec stand-in (cn.galvilio.icbleprotocol), as the scale SDK's frames do.
package com.welsanex.standin.device;

import android.os.Handler;
import android.os.Looper;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class F2ProStandIn extends BleStandIn {
    private static final int STEPS = 4;
    private static final long STEP_MS = 300;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ICBleProtocol codec = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerScaleA4);
    private final String name;
    private boolean on;
    /** The user the app last wrote (package 1), null before. */
    public Map<String, Object> user;

    public F2ProStandIn(String name, String address) {
        super(name, address, UUID.fromString("0000FFB0-0000-1000-8000-00805F9B34FB"),
                UUID.fromString("0000FFB1-0000-1000-8000-00805F9B34FB"),
                UUID.fromString("0000FFB2-0000-1000-8000-00805F9B34FB"));
        this.name = name;
    }

    /** Switched on, the scale advertises every half second until a phone connects. */
    public void powerOn() {
        on = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!on) return;
                if (!isConnected()) advertise();
                main.postDelayed(this, 500);
            }
        });
    }

    @Override
    protected void onWrite(byte[] chunk) {
        ICBleProtocolPacketData packet = codec.addData(chunk);
        if (packet.status != ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) return;
        for (Map<String, Object> m : codec.decodeData(packet.data, 0)) {
            if (Integer.valueOf(1).equals(m.get("package_type"))) user = m;
        }
    }

    /** A person of this weight (kg) and impedance (ohm) steps on: the weight climbs, holds, then the impedance. */
    public void stepOn(double kg, int ohm) {
        for (int i = 1; i <= STEPS + 1; i++) {
            double w = kg * Math.min(i, STEPS) / STEPS;
            int state = i > STEPS ? 1 : 0;
            main.postDelayed(() -> send(0xA5, weight(w, state)), i * STEP_MS);
        }
        main.postDelayed(() -> {
            Map<String, Object> adc = new HashMap<>();
            List<Double> adcs = new ArrayList<>();
            adcs.add((double) ohm);
            adc.put("adcs", adcs);
            adc.put("unit", user == null ? 0 : user.get("unit"));
            adc.put("device_type", user == null ? 0 : user.get("device_type"));
            send(0xA6, adc);
        }, (STEPS + 3) * STEP_MS);
    }

    private static Map<String, Object> weight(double kg, int state) {
        double lb = Math.round(kg * 2.20462 * 10) / 10.0;
        Map<String, Object> m = new HashMap<>();
        m.put("state", state);
        m.put("dianji", 0);
        m.put("supportZx", 0);
        m.put("supportPh", 0);
        m.put("supportHr", 0);
        m.put("unit", 0);
        m.put("precision_lb", 1);
        m.put("precision_kg", 1);
        m.put("weight_kg", Math.round(kg * 10) / 10.0);
        m.put("weight_g", (int) Math.round(kg * 1000));
        m.put("weight_lb", lb);
        m.put("weight_st", (int) (lb / 14));
        m.put("weight_st_lb", lb - 14 * (int) (lb / 14));
        m.put("kg_scale_division", 1);
        m.put("lb_scale_division", 1);
        m.put("has_temperature", 0);
        return m;
    }

    private void send(int packageType, Map<String, Object> fields) {
        for (byte[] frame : codec.encodeData(fields, packageType)) send(frame);
    }

    @Override
    protected byte[] advertisingData() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] n = name.getBytes(StandardCharsets.US_ASCII);
        out.write(n.length + 1);
        out.write(0x09);
        out.write(n, 0, n.length);
        byte[] info = {(byte) 0xB0, (byte) 0xFF, 2, 6, (byte) ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerScaleA4.ordinal(), 0, 0};
        out.write(info.length + 1);
        out.write(0x16);
        out.write(info, 0, info.length);
        return out.toByteArray();
    }
}
