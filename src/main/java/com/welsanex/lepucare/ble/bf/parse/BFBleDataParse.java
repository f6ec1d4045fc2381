/*
 * Stores up to two records from one measurement file: a weight record when the file carries scale
 * data, then an ECG record when it carries an ECG result. The ECG takes the saved weight's
 * timestamp, or the current time when no weight was saved. The upload events are posted only after
 * the record they announce is saved, so a failed save starts no upload.
 */
package com.welsanex.lepucare.ble.bf.parse;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.evvelor.lib.duoek.utils.Constant;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.bf.event.BodyFatEvent;
import com.welsanex.lepucare.ble.bf.res.S1BleResponse;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.entity.EcgDataTypeEnum;
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.WaveData;

import java.text.SimpleDateFormat;

import me.jessyan.armscomponent.commonsdk.core.Constants;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a measurement file read from the S1 scale into local records of the current member: the
 * weight (with the impedance kept in the original data) as a BodyFatItem, and the ECG part, when
 * present, as an EcgItem whose wave file has the same measure time. Both are stored as not yet
 * uploaded; the upload events make the app send them. The test page is told through
 * "bfParseFinishState_refresh_test_page" (with the time) and
 * "ecgMeasureFinishState_refresh_test_page".
 */
public class BFBleDataParse {
    /** Sampling rate of the S1 ECG. */
    private static final int ECG_RATE = 125;

    private static volatile BFBleDataParse instance;

    public static BFBleDataParse getInstance() {
        if (instance == null) {
            synchronized (BFBleDataParse.class) {
                if (instance == null) {
                    instance = new BFBleDataParse();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized, so files parsed on different threads are stored one after another.
     */
    public synchronized void parseFileData(Context context, S1BleResponse.FileData fileData) {
        long measureTime = 0;
        S1BleResponse.FileScaleData scaleData = fileData.getScaleData();
        // Missing scale data skips the weight and leaves measureTime at 0.
        if (fileData.hasScaleData() && scaleData != null) {
            BodyFatItem item = saveScaleData(scaleData);
            if (item != null) {
                // Taken from the saved item, so the ECG below gets the same time.
                measureTime = item.timeStamp;
                EventBus.getDefault().post(new Event("uploadFatScaleData"));
                EventBus.getDefault().post(new Event("refreshMainFatModuleData"));
                // The time travels as the event value and is read back through BodyFatEvent.time.
                EventBus.getDefault().post(new BodyFatEvent("bfParseFinishState_refresh_test_page", measureTime));
            }
        }
        byte[] ecgData = fileData.getEcgData();
        // At least 2 bytes, which is one sample.
        if (fileData.hasEcgResult() && ecgData != null && ecgData.length >= 2) {
            if (measureTime == 0) {
                // saveEcgRecord treats the time as milliseconds; an ECG without a saved weight is
                // dated when it is parsed.
                measureTime = System.currentTimeMillis();
            }
            saveEcgRecord(measureTime, ecgData);
            EventBus.getDefault().post(new BodyFatEvent("ecgMeasureFinishState_refresh_test_page"));
        }
    }

    /** Saves the weight of the file for the current member, measured now. */
    private BodyFatItem saveScaleData(S1BleResponse.FileScaleData scaleData) {
        JSONObject total = new JSONObject();
        try {
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("deviceType", "");
            // Unsigned decimal text; for example, byte 0x81 gives "129".
            deviceInfo.put("deviceSubType", String.valueOf(scaleData.getSubType() & 0xFF));
            deviceInfo.put("deviceVendor", String.valueOf(scaleData.getVendor() & 0xFF));
            MyDevice device = BindDeviceUtils.findCurrentDevice();
            // Uses an empty MAC when no device is current.
            deviceInfo.put("deviceMac", device != null && device.MacAddress != null ? device.MacAddress : "");
            deviceInfo.put("fwVer", "");

            JSONObject details = new JSONObject();
            details.put("weight", scaleData.getResultWeight());
            details.put("impedance", scaleData.getResistance());
            details.put("deviceInfo", deviceInfo);
            total.put("details", details);
        } catch (JSONException e) {
            LogUtils.e("BFBleDataParse", e.getMessage());
            // Nothing is saved, so parseFileData posts no weight events.
            return null;
        }
        BodyFatItem item = new BodyFatItem(total.toString());
        item.localDeviceType = "2";
        boolean saved = item.saveMySelf();
        LogUtils.i("BFBleDataParse weight " + item.weight + " saved: " + saved);
        // Returns null when the save fails, so no events follow for a row that isn't stored.
        return saved ? item : null;
    }

    /**
     * Writes the ECG samples (2 bytes each, as in the real-time wave) to the wave file of an
     * EcgItem measured at ecgTime. The file holds the voltages times the gain in its header.
     */
    private boolean saveEcgRecord(long ecgTime, byte[] ecgData) {
        WaveData wave = new WaveData(ecgData);
        // This gain goes into the item, the header and the sample scaling below; all three must
        // stay the same value.
        double gain = WaveData.getFormattedConstant();

        EcgItem ecgItem = new EcgItem();
        ecgItem.setCurrentWaveGain("" + gain);
        ecgItem.setCurrentWaveRate(ECG_RATE + "");
        ecgItem.setEcgDataType(EcgDataTypeEnum.S1_FAT_SCALE.getType());
        ecgItem.setUserID(LoginUtil.getUserId());
        ecgItem.setFamilyID(BodyFatDataParser.getCurrentFamilyId());
        ecgItem.setDataFrom(CustomUtils.getCurrentFatScaleName());
        // Both formats read ecgTime in the default time zone; the day key has no separators.
        ecgItem.setDataYmd(TimeUtils.millis2String(ecgTime, new SimpleDateFormat("yyyyMMdd")));
        ecgItem.setIsUploadService(Const.NOT_UPLOADED);
        ecgItem.setMeasureTime(TimeUtils.millis2String(ecgTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        // Taken after the setters, as the name is derived from the item's fields.
        String fileName = EcgItem.getEcgFileName(ecgItem);
        ecgItem.setOriginalFileName(fileName);
        // The wave is written locally below, not fetched.
        ecgItem.setFileDownloaded(true);

        // For example, gain 2.0 and voltages 0.5 and -0.25 give Constant.aiFileHeader, then
        // "125,II,2.0,", then "1,0", since the int cast truncates toward zero.
        StringBuilder sb = new StringBuilder(Constant.aiFileHeader + ECG_RATE + ",II," + gain + ",");
        float[] voltages = wave.getVoltages();
        for (int i = 0; i < voltages.length; i++) {
            sb.append((int) (voltages[i] * gain));
            if (i < voltages.length - 1) {
                sb.append(",");
            }
        }
        // false overwrites a file of the same name instead of appending to it.
        boolean written = FileIOUtils.writeFileFromString(Constants.PATH.ECG_FILE_DIR + fileName, sb.toString(), false);
        // The item is saved only after its wave file is written, so no record points at a missing
        // file.
        boolean saved = written && EcgItem.saveOrUpdate(ecgItem);
        LogUtils.i("BFBleDataParse ecg file " + fileName + " written: " + written + " saved: " + saved);

        // Refresh and upload events go out only for a stored record.
        if (saved) {
            EventBus.getDefault().post(new Event("refreshMainECGData"));
            EventBus.getDefault().post(new Event("uploadFatScaleECGData"));
            LiveEventBus.get("upload_ecg_data").post(new LivenEventDevice(4));
        }
        return saved;
    }
}
