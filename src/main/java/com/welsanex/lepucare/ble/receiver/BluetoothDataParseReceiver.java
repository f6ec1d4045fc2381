package com.welsanex.lepucare.ble.receiver;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.model.Power;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHardwareInfo;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufRealTimeData;
import com.melsavia.blemidautumn.utils.JsonTool;
import com.welsanex.lepucare.ble.SportWatchCmdHelper;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The app-wide receiver MyBleUtil registers for the watch callbacks, turning them into the EventBus events the screens
 * listen for: scan results ("Ble_Scan_Result" with the "device"), connection changes ("BleConnectStatue"; for a band
 * connected for the first time it also carries the "device", which the bind screens bind, and the band's name and
 * address are kept; a protobuf band's comes once its serial number is in), the battery ("BleConnectBattery", kept
 * for the device pages) and the protobuf band's device information ("BleConnectHardware", kept as
 * Const.KEY_HARDWARE_INFO). Once a band's link is set up it is asked for its battery, firmware information and
 * state, and given the phone's time. The band's real-time data (type 112, command 0x70) is kept as the last reading
 * (Const.KEY_REAL_DATA) and posted to the sport pages.
 */
public class BluetoothDataParseReceiver extends BluetoothCallbackReceiver {

    @Override
    public void onScanResult(Context context, WristBand band) {
        if (band == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("device", band);
        EventBus.getDefault().post(new Event("com.melsavia.app.Ble_Scan_Result", map));
    }

    /** A protobuf band connected for the first time: it is bound once its device information (serial number) is in. */
    private WristBand binding;

    @Override
    public void onConnectStatue(Context context, boolean connected) {
        WristBand band = BluetoothUtil.getWristBand2();
        binding = null;
        if (connected && band != null && !band.getAddress().equals(
                SPUtils.getInstance(Const.SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_ADDRESS"))) {
            if (SuperBleSDK.isProtoBuf(context)) {
                binding = band;
            } else {
                connectStatue(true, band);
            }
            return;
        }
        connectStatue(connected, null);
    }

    /** The connection event; with the band, for a band to bind, whose name and address are kept. */
    private static void connectStatue(boolean connected, WristBand band) {
        Map<String, Object> map = new HashMap<>();
        map.put("com.melsavia.app.BleConnectStatue", connected);
        if (band != null) {
            SPUtils.getInstance(Const.SP_NAME).put("com.melsavia.app.ACTION_DEVICE_NAME", band.getName());
            SPUtils.getInstance(Const.SP_NAME).put("com.melsavia.app.ACTION_DEVICE_ADDRESS", band.getAddress());
            map.put("device", band);
        }
        EventBus.getDefault().post(new Event("com.melsavia.app.BleConnectStatue", map));
    }

    @Override
    public void onBluetoothInit(Context context) {
        SportWatchCmdHelper.sendDeviceStatusCommands(context);
    }

    @Override
    public void onDataArrived(Context context, int address, int typeByte, String dataValueJson) {
        if ((address == 1 || address == 2) && typeByte == 1) {
            Power power = JsonTool.fromJson(dataValueJson, Power.class);
            if (power != null) battery(power.getPower());
            return;
        }
        if (address == 4 && typeByte == 0) {
            ProtoBufHardwareInfo info = JsonTool.fromJson(dataValueJson, ProtoBufHardwareInfo.class);
            if (info == null) return;
            if (info.getBattery() != null) battery(info.getBattery());
            if (info.getSn() == null) return;
            SPUtils.getInstance(Const.SP_APP).put(Const.KEY_HARDWARE_INFO, dataValueJson);
            EventBus.getDefault().post(new Event("com.melsavia.app.BleConnectHardware"));
            if (binding != null) {
                connectStatue(true, binding);
                binding = null;
            }
            return;
        }
        if (typeByte != 112) return;
        ProtoBufRealTimeData data = JsonTool.fromJson(dataValueJson, ProtoBufRealTimeData.class);
        // Raw sensor samples are for the PPG/accelerometer test screen, not steps.
        if (data == null || data.isSensorData()) return;
        SPUtils.getInstance(Const.SP_REAL_DATA).put(Const.KEY_REAL_DATA, dataValueJson);
        Map<String, Object> map = new HashMap<>();
        map.put("com.melsavia.app.Ble_real_data", data);
        EventBus.getDefault().post(new Event("com.melsavia.app.Ble_real_data", map));
    }

    private static void battery(int percent) {
        SPUtils.getInstance(Const.SP_APP).put("com.melsavia.app.ACTION_DEVICE_Battery", String.valueOf(percent));
        Map<String, Object> map = new HashMap<>();
        map.put("com.melsavia.app.BleConnectBattery", percent);
        EventBus.getDefault().post(new Event("com.melsavia.app.BleConnectBattery", map));
    }
}
