/*
 * Sorts each watch callback into an SPUtils entry and an EventBus Event. onConnectStatue decides
 * whether a connection is a new band, and onDataArrived routes each packet by SDK type and data
 * type to the battery, device-information, PPG or real-time branch; connectStatue, battery and
 * savePpg do the storing and posting. State outlives single calls: binding holds a first-connected
 * protobuf band until device information with a serial number arrives. The static ppg list with
 * ppgStart gathers one BP test's samples over many packets until a totals packet hands them to
 * savePpg.
 */
package com.welsanex.lepucare.ble.receiver;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.model.Power;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHardwareInfo;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufRealTimeData;
import com.melsavia.blemidautumn.utils.JsonTool;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.welsanex.lepucare.ble.SportWatchCmdHelper;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.mvvm.di.ServicesModule;
import com.welsanex.lepucare.util.FileUploadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app-wide receiver MyBleUtil registers for the watch callbacks, turning them into the EventBus events the screens
 * listen for: scan results ("Ble_Scan_Result" with the "device"), connection changes ("BleConnectStatue"; for a band
 * connected for the first time it also carries the "device", which the bind screens bind, and the band's name and
 * address are kept; a protobuf band's comes once its serial number is in), the battery ("BleConnectBattery", kept
 * for the device pages) and the protobuf band's device information ("BleConnectHardware", kept as
 * Const.KEY_HARDWARE_INFO). Once a band's link is set up it is asked for its battery, firmware information and
 * state, and given the phone's time. The band's real-time data (type 112, command 0x70) is kept as the last reading
 * (Const.KEY_REAL_DATA) and posted to the sport pages. Between the BP test's sensor start and stop commands the band
 * streams PPG samples instead: the first ones tell the test that the band measures ("BleConnectPPGStart"); when the
 * band is back to its totals the samples are written to the test's PPG file (named by its start time), put on COS
 * and the test is told the recording is there ("BleConnectPPG").
 */
public class BluetoothDataParseReceiver extends BluetoothCallbackReceiver {

    /** The PPG samples of the BP test that runs, and its start time (a test left unfinished is dropped). */
    private static final List<Integer> ppg = new ArrayList<>();
    /**
     * The test start the collected samples belong to; a different stored start means a new test,
     * and the old samples are discarded.
     */
    private static long ppgStart;

    @Override
    public void onScanResult(Context context, WristBand band) {
        // A null band, as from an absent extra, posts nothing.
        if (band == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("device", band);
        EventBus.getDefault().post(new Event("com.melsavia.app.Ble_Scan_Result", map));
    }

    /** A protobuf band connected for the first time: it is bound once its device information (serial number) is in. */
    private WristBand binding;

    @Override
    public void onConnectStatue(Context context, boolean connected) {
        // Every connection change clears a pending binding first, so a band that drops before its
        // serial number arrives is never bound.
        WristBand band = BluetoothUtil.getWristBand2();
        binding = null;
        // A band counts as new when its address differs from the one connectStatue stored; a
        // reconnect of the stored band falls through to a plain status event without the device.
        if (connected && band != null && !band.getAddress().equals(
                SPUtils.getInstance(Const.SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_ADDRESS"))) {
            // Non-protobuf bands have no serial-number step, so they are bound here at once with
            // the device in the event.
            if (SuperBleSDK.isProtoBuf(context)) {
                binding = band;
            } else {
                connectStatue(true, band);
            }
            return;
        }
        // Also reached for disconnects and for connects of the stored band: no device goes in the
        // event, and the stored name and address stay as they are.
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
        // SDK types 1 and 2 with data type 1 carry a Power reading; the packet ends here whether
        // or not it parsed.
        if ((address == 1 || address == 2) && typeByte == 1) {
            Power power = JsonTool.fromJson(dataValueJson, Power.class);
            if (power != null) battery(power.getPower());
            return;
        }
        // SDK type 4 with data type 0 is the protobuf device information, which may also carry the
        // battery.
        if (address == 4 && typeByte == 0) {
            ProtoBufHardwareInfo info = JsonTool.fromJson(dataValueJson, ProtoBufHardwareInfo.class);
            if (info == null) return;
            if (info.getBattery() != null) battery(info.getBattery());
            // Without a serial number nothing is stored, and a pending binding keeps waiting for a
            // later packet.
            if (info.getSn() == null) return;
            SPUtils.getInstance(Const.SP_APP).put(Const.KEY_HARDWARE_INFO, dataValueJson);
            EventBus.getDefault().post(new Event("com.melsavia.app.BleConnectHardware"));
            // The first complete device information after a first connection completes the bind
            // once; binding is cleared so later packets do not post it again.
            if (binding != null) {
                connectStatue(true, binding);
                binding = null;
            }
            return;
        }
        // Every other data type is ignored, whatever its SDK type.
        if (typeByte != 112) return;
        ProtoBufRealTimeData data = JsonTool.fromJson(dataValueJson, ProtoBufRealTimeData.class);
        if (data == null) return;
        if (data.isSensorData()) {
            long start = SPUtils.getInstance().getLong(Const.ppgStartKey, 0);
            // A new series starts when nothing is collected yet or the stored test start changed;
            // e.g. if the stored start is B while ppgStart still holds an earlier A, the old
            // samples are cleared and BleConnectPPGStart is posted once for B.
            if (ppg.isEmpty() || start != ppgStart) {
                ppg.clear();
                ppgStart = start;
                EventBus.getDefault().post(new Event("com.melsavia.app.BleConnectPPGStart"));
            }
            // Sensor packets only extend the list; they are neither stored as real-time data nor
            // posted.
            for (int v : data.getSensorValues()) ppg.add(v);
            return;
        }
        // The first totals packet after sensor packets closes the recording before the totals are
        // stored. The list is then empty, so later totals packets skip this step.
        if (!ppg.isEmpty()) savePpg(context);
        SPUtils.getInstance(Const.SP_REAL_DATA).put(Const.KEY_REAL_DATA, dataValueJson);
        Map<String, Object> map = new HashMap<>();
        map.put("com.melsavia.app.Ble_real_data", data);
        EventBus.getDefault().post(new Event("com.melsavia.app.Ble_real_data", map));
    }

    /** Writes the samples (4 bytes each, little endian) and uploads them under the month's PPG folder. */
    private static void savePpg(Context context) {
        File file = new File(new File(context.getFilesDir(), "ppg"), BeanBp.getPpgFileName(TimeUtils.millis2String(ppgStart)));
        // Four bytes per sample, lowest byte first; e.g. 300 (0x12C) becomes 2C 01 00 00, and a
        // negative value keeps its sign bits in the top byte.
        byte[] bytes = new byte[4 * ppg.size()];
        for (int i = 0; i < ppg.size(); i++) {
            int v = ppg.get(i);
            bytes[4 * i] = (byte) v;
            bytes[4 * i + 1] = (byte) (v >> 8);
            bytes[4 * i + 2] = (byte) (v >> 16);
            bytes[4 * i + 3] = (byte) (v >> 24);
        }
        // Cleared here, so the samples are gone even if the write below fails, and the next sensor
        // packet starts a new series.
        ppg.clear();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            LogUtils.e("PPG file not written", e);
        }
        // The object key is the upload path for "ppg" followed by the local file name, so the
        // local file and the uploaded object share a name.
        COSXMLUploadTask task = ServicesModule.instance.provideTransferManager().upload("YOUR_COS_BUCKET",
                FileUploadUtils.buildUploadPath("ppg") + file.getName(), file.getAbsolutePath(), null);
        // Either way the test goes on to the evaluation, which answers for a recording that is not there.
        task.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // scheduleDirect makes the post from the main thread, whichever thread the upload
                // reports on.
                AndroidSchedulers.mainThread().scheduleDirect(() -> EventBus.getDefault().post(new Event("com.melsavia.app.BleConnectPPG")));
            }

            @Override
            public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException,
                               @Nullable CosXmlServiceException serviceException) {
                LogUtils.e("PPG upload failed", clientException, serviceException);
                AndroidSchedulers.mainThread().scheduleDirect(() -> EventBus.getDefault().post(new Event("com.melsavia.app.BleConnectPPG")));
            }
        });
    }

    private static void battery(int percent) {
        // Stored as text while the event carries the int; e.g. 85 is kept as "85".
        SPUtils.getInstance(Const.SP_APP).put("com.melsavia.app.ACTION_DEVICE_Battery", String.valueOf(percent));
        Map<String, Object> map = new HashMap<>();
        map.put("com.melsavia.app.BleConnectBattery", percent);
        EventBus.getDefault().post(new Event("com.melsavia.app.BleConnectBattery", map));
    }
}
