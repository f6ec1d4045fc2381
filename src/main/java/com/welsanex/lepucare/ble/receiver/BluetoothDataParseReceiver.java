package com.welsanex.lepucare.ble.receiver;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufRealTimeData;
import com.melsavia.blemidautumn.utils.JsonTool;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.constant.Const;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The app-wide receiver MyBleUtil registers for the watch callbacks: the band's real-time data (type 112, command
 * 0x70) is kept as the last reading (Const.KEY_REAL_DATA) and posted to the sport pages.
 */
public class BluetoothDataParseReceiver extends BluetoothCallbackReceiver {

    @Override
    public void onDataArrived(Context context, int address, int typeByte, String dataValueJson) {
        if (typeByte != 112) return;
        ProtoBufRealTimeData data = JsonTool.fromJson(dataValueJson, ProtoBufRealTimeData.class);
        // Raw sensor samples are for the PPG/accelerometer test screen, not steps.
        if (data == null || data.isSensorData()) return;
        SPUtils.getInstance(Const.SP_REAL_DATA).put(Const.KEY_REAL_DATA, dataValueJson);
        Map<String, Object> map = new HashMap<>();
        map.put("com.melsavia.app.Ble_real_data", data);
        EventBus.getDefault().post(new Event("com.melsavia.app.Ble_real_data", map));
    }
}
