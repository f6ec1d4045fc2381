/*
 * Drives a Bluetooth body-fat scale through the VTDeviceManager SDK and reports everything it sees
 * as FatScaleBLELinkStateBean or Event objects on EventBus. The constructor sets up the shared
 * manager with this object as its listener. requestScanPermission goes through a
 * storage-permission request to startScan, and the manager callbacks then keep the connection
 * flags current. Once services are found, setupFatScale registers scaleListener: weight packets
 * become UI events, and the final body-fat result becomes a saved BodyFatItem. Heart-rate waveform
 * packets arrive through onDataReceived and build up in the static WaveData buffer, which
 * saveEcgRecord later writes out. The flags isReceiving, dataAllowed and isWaveDone decide which
 * packets are handled; startScan resets them and releaseBleManager clears them.
 */
package com.welsanex.lepucare.ble.util;

import android.Manifest;
import android.annotation.SuppressLint;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.BodyFatScaleBleResponse;
import com.welsanex.lepucare.ble.bean.data.FatScaleBLELinkStateBean;
import com.welsanex.lepucare.ble.bean.data.HRDataBean;
import com.welsanex.lepucare.ble.bean.data.HRDateResBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.entity.EcgDataTypeEnum;
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.DialogHelper;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.WaveData;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.evvelor.lib.duoek.utils.Constant;
import com.quanolin.vtble.VTCallback.VTHRDataCallback;
import com.quanolin.vtble.VTDevice;
import com.quanolin.vtble.VTDeviceManager;
import com.quanolin.vtble.VTDeviceScale;
import com.quanolin.vtble.VTModelIdentifier;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.Constants;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the manager listener and as the heart-rate data callback, so one instance
 * receives connection events, scale packets and waveform packets, and all of them share the flags
 * below.
 */
public class BodyFatScaleBLEUtils implements VTDeviceManager.VTDeviceManagerListener, VTHRDataCallback {
    public VTDeviceManager deviceManager;//体脂秤SDK管理类
    public VTDeviceScale scaleDevice;//体脂秤设备
    public boolean isFatDeviceSet = false;//体脂秤是否已经设置
    public boolean isDeviceConnected = false;//脂秤连接设备
    public boolean isScanning = false;//脂秤是否正在扫描
    /**
     * Set to false by any scale error code and by releaseBleManager; while false, both the scale
     * listener and onHeartRateData drop every packet until startScan sets it back to true.
     */
    public boolean isReceiving = true;//是否可以接收数据
    /**
     * Set to false after the first final result of a scan has been saved and by releaseBleManager,
     * so later code 0 packets are ignored until startScan.
     */
    public boolean dataAllowed = true;//体脂秤数据接受只接受一次
    /**
     * Reset to 0 in startScan and set to the timeStamp of the BodyFatItem most recently saved by
     * saveBodyFatItem.
     */
    public long lastMeasureTime;
    /**
     * Built once in initDeviceManager and passed to scaleDevice.a0 after every weight packet with
     * code 200.
     */
    public JSONObject paramsJson;
    /**
     * Becomes true on heart-rate code 10 or on any heart-rate error code; after that
     * onHeartRateData returns at once for the rest of the scan.
     */
    public boolean isWaveDone = false;
    /**
     * Static, and passed to the manager's E0 call each time initDeviceManager runs.
     */
    public static String apiKey = "YOUR_VTBLE_API_KEY";

    /**
     * Sets up the manager at once, so an instance is already registered with it before any scan is
     * requested.
     */
    public BodyFatScaleBLEUtils() {
        initDeviceManager();
    }

    /**
     * getInstance returns one shared manager, so each new instance calls C0 with itself on that
     * same object; E0 and C0 run before init(Utils.getApp()).
     */
    public final void initDeviceManager() {
        //体脂秤基本信息设置
        paramsJson = BodyFatDataParser.buildFatScaleJson();
        //获取体脂秤SDK管理类
        deviceManager = VTDeviceManager.getInstance();
        deviceManager.E0(apiKey);
        deviceManager.C0(this);
        deviceManager.init(Utils.getApp());
    }

    /**
     * Clears the gates first so callbacks that arrive during shutdown are dropped, then calls L
     * and w0 only when the manager exists; isDeviceConnected and isFatDeviceSet keep their values.
     */
    public void releaseBleManager() {
        LogUtils.d("releaseBleManager");
        dataAllowed = false;
        isReceiving = false;
        isScanning = false;
        isWaveDone = false;

        if (deviceManager != null) {
            deviceManager.L();
            deviceManager.w0();
        }
    }

    public void requestScanPermission() {
        // A request made while a scan is running is ignored; nothing else blocks a new scan.
        if (isScanning) return;
        requestStoragePermission();
    }

    @SuppressLint("WrongConstant")
    public final void requestStoragePermission() {
        PermissionUtils.permission(PermissionUtils.getStoragePermissions()).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // The scan starts only when READ_EXTERNAL_STORAGE is among the granted
                // permissions; a grant that leaves it out does nothing.
                if (permissionsGranted.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    startScan();
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // The settings dialog appears only for a permanent denial; an ordinary denial ends
                // the request silently.
                if (!permissionsDeniedForever.isEmpty()) {
                    DialogHelper.showPermissionSettingDialogOnCurrent(Utils.getApp().getResources().getString(R.string.reading_and_writing_tip) + "\n" + Utils.getApp().getResources().getString(R.string.string_go_to_authorize_access_to_external_storage));
                }
            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                // Shows the same settings dialog as a permanent denial.
                DialogHelper.showPermissionSettingDialogOnCurrent(Utils.getApp().getResources().getString(R.string.reading_and_writing_tip) + "\n" + Utils.getApp().getResources().getString(R.string.string_go_to_authorize_access_to_external_storage));
            }
        }).request();
    }

    @Override
    public void onInited() {//初始化完毕
        LogUtils.d("BodyFatScaleBLEUtils  onInited 初始化完毕");
    }

    @Override
    public void onDeviceAdvDiscovered(VTDevice device) {
        LogUtils.d("BodyFatScaleBLEUtils  onDeviceAdvDiscovered   ");
        // Every advertised device is cast to a scale and replaces scaleDevice; setupFatScale later
        // registers the listener again behind an instanceof check.
        scaleDevice = (VTDeviceScale) device;
        scaleDevice.W(scaleListener);
    }

    @Override
    public void onDeviceDiscovered(VTDevice device, int i) {
        LogUtils.d("BodyFatScaleBLEUtils  onDeviceDiscovered");
        // A non-null discovered device is enough to mark the scale as connected, and onScanStop
        // uses that flag to decide whether to report a scan that ended without a connection.
        boolean isCon = device != null;
        LogUtils.d("isCon  " + isCon);
        isDeviceConnected = isCon;
    }

    @Override
    public void onDeviceConnected(VTDevice device) {
        LogUtils.d("BodyFatScaleBLEUtils  onDeviceConnected  已连接");
        // The bindFatScale event, carrying a MyDevice with fixed type and serial values, is sent
        // only when a Bluetooth device is attached; the connected state is posted in either case.
        if (device.getBluetoothDevice() != null) {
            MyDevice myDevice = new MyDevice();
            myDevice.setDeviceName(device.getBluetoothDevice().getName());
            myDevice.setDeviceType("4");
            myDevice.setMacAddress(device.getBluetoothDevice().getAddress());
            myDevice.setSerialNumber("00000000");
            //保存当前连接上的体脂秤名称
            CustomUtils.setCurrentFatScaleName(device.getBluetoothDevice().getName());
            Event event = new Event("bindFatScale");
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put(MyDevice.class.getSimpleName(), myDevice);
            event.setData(hashMap);
            EventBus.getDefault().post(event);
        }
        EventBus.getDefault().post(new FatScaleBLELinkStateBean(FatScaleBLELinkStateBean.STATE_FAT_SCALE_CONNECTED));
    }

    @Override
    public void onDeviceDisconnected(VTDevice device) {
        LogUtils.d("BodyFatScaleBLEUtils  onDeviceDisconnected  已断开");
        // Resets the flags that requestScanPermission and onScanStop read, so a new scan can
        // start. isReceiving and dataAllowed stay as they are until startScan.
        isFatDeviceSet = false;
        isScanning = false;
        isDeviceConnected = false;
        EventBus.getDefault().post(new FatScaleBLELinkStateBean(FatScaleBLELinkStateBean.STATE_FAT_SCALE_DISCONNECTED));
    }

    @Override
    public void onDeviceServiceDiscovered(VTDevice device) {
        LogUtils.d("正式连接设备");
        // The scale is set up before status 14 is posted, so listeners of that status find
        // scaleDevice already registered.
        setupFatScale(device);
        EventBus.getDefault().post(new FatScaleBLELinkStateBean(14));
    }

    @Override
    public void onScanTimeOut() {
        LogUtils.d("扫描超时");
    }

    @Override
    public void onScanStop() {
        LogUtils.d("BodyFatScaleBLEUtils  onScanStop  已停止扫描");
        isScanning = false;
        // STOP_SCAN_NO_CONNECTED is posted only when no device was discovered, and always before
        // the general STOP_SCAN event.
        if (!isDeviceConnected) {
            EventBus.getDefault().post(new FatScaleBLELinkStateBean(FatScaleBLELinkStateBean.STATE_FAT_SCALE_STOP_SCAN_NO_CONNECTED));
        }
        EventBus.getDefault().post(new FatScaleBLELinkStateBean(FatScaleBLELinkStateBean.STATE_FAT_SCALE_STOP_SCAN));
    }

    public final void startScan() {
        ArrayList<VTModelIdentifier> list = new ArrayList<>();
        list.add(new VTModelIdentifier((byte) 1, (byte) 8, (byte) 26, (byte) 65));
        // Resets all per-measurement state, including the static WaveData buffer, before the
        // manager is asked to scan, so packets from an earlier session cannot mix into this one.
        lastMeasureTime = 0;
        WaveData.reset();
        isScanning = true;
        isReceiving = true;
        isWaveDone = false;
        isDeviceConnected = false;
        dataAllowed = true;
        // Calls U and then I0 with 20 and the single model identifier built above.
        deviceManager.U();
        deviceManager.I0(20, list);
        LogUtils.d("开始扫描");
    }

    /**
     * 初始化体脂秤
     */
    public final void setupFatScale(VTDevice device) {
        // A null or non-scale device is ignored and leaves isFatDeviceSet false.
        if (device == null) return;
        if (!(device instanceof VTDeviceScale)) return;
        scaleDevice = (VTDeviceScale) device;
        scaleDevice.W(scaleListener);
        //设置当前连接上的体脂秤的数据对齐方式
        int MIN_PROTOCOL_VERSION = 35;
        // Only when T() returns true are X(true) and S(35, this) called; passing this hands over
        // the VTHRDataCallback whose onDataReceived feeds the waveform path.
        if (scaleDevice.T()) {
            scaleDevice.X(true);
            scaleDevice.S(MIN_PROTOCOL_VERSION, this);
        }
        isFatDeviceSet = true;
        LogUtils.d("setFatDeviceSetting");
    }

    /**
     * 体脂秤回调
     */
    public VTDeviceScale.VTDeviceScaleListener scaleListener = new VTDeviceScale.VTDeviceScaleListener() {
        @Override
        public void a(String json) {//体脂秤数据回调
            super.a(json);
            // Once an error has cleared isReceiving, every later scale packet of the scan is
            // dropped.
            if (!isReceiving) return;
            LogUtils.json(new Gson().toJson(json));
            try {
                JSONObject object = new JSONObject(json);
                // Code 200 is a weight reading. On the main thread it is parsed with the app's
                // Gson, the weight is posted, and paramsJson is sent back through a0.
                if (object.opt("code") != null && (int) object.opt("code") == 200) {
                    //发送到主线程
                    Observable.just(0).subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer integer) {
                                    BodyFatScaleBleResponse fatScaleBleResponse = ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).gson()
                                            .fromJson(json, BodyFatScaleBleResponse.class);
                                    FatScaleBLELinkStateBean fatScaleBLELinkStateBean = new FatScaleBLELinkStateBean(fatScaleBleResponse.getDetails().getWeight());
                                    EventBus.getDefault().post(fatScaleBLELinkStateBean);
                                    scaleDevice.a0(paramsJson);
                                }
                            });
                } else if ((int) (object.opt("code")) == 0) {//体脂秤数据接受完毕
                    // Code 0 is the final result. dataAllowed is tested here on the callback
                    // thread but cleared only inside the main-thread consumer.
                    if (!dataAllowed) return;
                    JSONObject details = object.optJSONObject("details");
                    //发送到主线程
                    Observable.just(0).subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer integer) {
                                    LogUtils.d("收到体脂模块数据");
                                    // The item is saved first, so listeners of uploadFatScaleData
                                    // and refreshMainFatModuleData find the new row.
                                    saveBodyFatItem(details, json);
                                    EventBus.getDefault().post(new Event("uploadFatScaleData"));
                                    EventBus.getDefault().post(new Event("refreshMainFatModuleData"));
                                    dataAllowed = false;
                                }
                            });
                } else {//错误处理
                    // Any other code stops all further receiving. Only codes above 4000 reach the
                    // UI, as status 13 with a tip id: for example 4003 gives str_0b44 and 4099
                    // gives the default str_078a. Lower codes only stop receiving.
                    isReceiving = false;
                    int errCode = object.optInt("code");
                    int errorTipId = getErrorTipResId(errCode);
                    if (errCode > 4000) {
                        FatScaleBLELinkStateBean fatScaleBLELinkStateBean = new FatScaleBLELinkStateBean();
                        fatScaleBLELinkStateBean.status = 13;
                        fatScaleBLELinkStateBean.errorTipId = errorTipId;
                        EventBus.getDefault().post(fatScaleBLELinkStateBean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void c(int i) {
            super.c(i);
        }
    };

    // 错误码对应的提示文字资源 id
    public final int getErrorTipResId(int errCode) {
        int errorTipId;
        switch (errCode) {
            case 4001:
                errorTipId = R.string.str_0b3d;
                break;
            case 4002:
                errorTipId = R.string.str_0b43;
                break;
            case 4003:
                errorTipId = R.string.str_0b44;
                break;
            case 4004:
                errorTipId = R.string.str_0b45;
                break;
            case 4005:
                errorTipId = R.string.str_0b46;
                break;
            case 4006:
                errorTipId = R.string.str_0b47;
                break;
            case 4007:
                errorTipId = R.string.str_0b48;
                break;
            case 4008:
                errorTipId = R.string.str_0b49;
                break;
            case 4009:
                errorTipId = R.string.str_0b4a;
                break;
            case 4010:
                errorTipId = R.string.str_0b3e;
                break;
            case 4011:
                errorTipId = R.string.str_0b3f;
                break;
            case 4012:
                errorTipId = R.string.str_0b40;
                break;
            case 4013:
                errorTipId = R.string.str_0b41;
                break;
            case 4014:
                errorTipId = R.string.str_0b42;
                break;
            default:
                errorTipId = R.string.str_078a;
                break;
        }

        return errorTipId;
    }

    /**
     * Moves each waveform packet to the main thread, so onHeartRateData and the synchronized
     * appendWaveData run there in arrival order.
     */
    @Override
    public void onDataReceived(String json) {
        //发送到主线程
        Observable.just(0).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        onHeartRateData(json);
                    }
                });
    }

    public final void onHeartRateData(String json) {
        if (!isReceiving) return;
        // Once the recording has finished or failed, packets are dropped until startScan clears
        // isWaveDone.
        if (isWaveDone) {
            return;
        }
        LogUtils.json(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            // Code 0 carries a waveform chunk. Its HRData field is a JSON string that is parsed a
            // second time into HRDataBean, and status 10 with the chunk index is posted before the
            // samples are appended.
            if (code == 0) {
                Gson gson = new Gson();
                HRDateResBean hrDateResBean = gson.fromJson(json, HRDateResBean.class);
                HRDataBean hrDataBean = gson.fromJson(hrDateResBean.getHRData(), HRDataBean.class);
                //心率图数据
                WaveData wd = new WaveData(hrDataBean.getWaveform());
                //发送到界面
                FatScaleBLELinkStateBean fatScaleBLELinkStateBean = new FatScaleBLELinkStateBean();
                fatScaleBLELinkStateBean.status = 10;
                fatScaleBLELinkStateBean.index = hrDataBean.getIndex();
                EventBus.getDefault().post(fatScaleBLELinkStateBean);
                //合并心率图数据
                appendWaveData(hrDataBean.getIndex(), hrDataBean.getWaveform(), wd);
            } else if (code == 10) {//数据接收完毕
                isWaveDone = true;
                LogUtils.d("所有点" + WaveData.floatBuffer.length);
                // 3750 samples at the 125 rate written by saveEcgRecord is 30 seconds. Status 11
                // keeps the buffer for saveEcgRecord; a shorter recording is discarded and
                // reported as status 12.
                if (WaveData.floatBuffer.length >= 3750) {
                    LogUtils.d("心电图的总数量完整,至少有30秒的数据");
                    FatScaleBLELinkStateBean fatScaleBLELinkStateBean = new FatScaleBLELinkStateBean();
                    fatScaleBLELinkStateBean.status = 11;
                    EventBus.getDefault().post(fatScaleBLELinkStateBean);
                } else {
                    LogUtils.d("心电图的总数量不完整");
                    WaveData.reset();
                    FatScaleBLELinkStateBean fatScaleBLELinkStateBean = new FatScaleBLELinkStateBean();
                    fatScaleBLELinkStateBean.status = 12;
                    EventBus.getDefault().post(fatScaleBLELinkStateBean);
                }
            } else {//数据测量中断,清理临时变量
                LogUtils.d("体脂秤心电数据测量中断，清理临时变量");
                // Codes 1, 11 and 12 differ only in their log line; every other non-zero code also
                // ends here, with the same reset and status 12 as a recording that is too short.
                if (code == 1) {
                    LogUtils.d("体脂秤心电通讯出错");
                } else if (code == 11) {
                    LogUtils.d("体脂秤心电导联出错");
                } else if (code == 12) {
                    LogUtils.d("体脂秤心电测试出错");
                }
                isWaveDone = true;
                WaveData.reset();
                FatScaleBLELinkStateBean fatScaleBLELinkStateBean = new FatScaleBLELinkStateBean();
                fatScaleBLELinkStateBean.status = 12;
                EventBus.getDefault().post(fatScaleBLELinkStateBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存体脂秤数据
    public final BodyFatItem saveBodyFatItem(final JSONObject details, final String json) {
        // The item is built from the whole packet JSON and stamped with local device type "2"; its
        // timestamp becomes lastMeasureTime.
        BodyFatItem bodyFatItem = new BodyFatItem(json);
        bodyFatItem.localDeviceType = "2";
        this.lastMeasureTime = bodyFatItem.timeStamp;
        LogUtils.d("体脂秤 固件版本号 " + bodyFatItem.fwVer);
        LogUtils.d("体脂秤 MAC " + bodyFatItem.deviceMac);
        LogUtils.d("体脂秤 deviceVendor " + bodyFatItem.deviceVendor);
        LogUtils.json(new Gson().toJson(bodyFatItem));
        // Keyed on user, label and measure time, so a repeated result for the same measurement
        // updates its row instead of adding a new one.
        boolean isSuccess = bodyFatItem.saveOrUpdate("masterUserId= ? and fatLable=? and MeasureTime=?", bodyFatItem.masterUserId, bodyFatItem.fatLable, bodyFatItem.MeasureTime);
        LogUtils.d("isSuccess = " + isSuccess);
        EventBus.getDefault().post(new FatScaleBLELinkStateBean(bodyFatItem.timeStamp, bodyFatItem.fatLable));
        return bodyFatItem;
    }

    //合并心率图数据
    public final synchronized void appendWaveData(int index, String waveData, WaveData wd) {
        // Index 0 starts a new recording by clearing the static buffer; every other chunk is
        // appended in arrival order, and this method does not check gaps or repeated indices.
        if (index == 0) {
            WaveData.reset();
        }
        WaveData.appendWaveData(wd.getRawSamples(), wd.getVoltages());
        EventBus.getDefault().post(new FatScaleBLELinkStateBean(FatScaleBLELinkStateBean.STATE_FAT_SCALE_ECG_DATA));
    }

    /**
     * Turns the static WaveData buffer into a text file under ECG_FILE_DIR and an EcgItem row. It
     * uses a rate of 125 and lead II, then clears the buffer, so each recording can be saved only
     * once.
     */
    public static boolean saveEcgRecord(long ecgTime) {
        EcgItem ecgItem = new EcgItem();
        double waveGain = WaveData.getFormattedConstant();
        LogUtils.d("waveGainInt =" + waveGain);
        ecgItem.setCurrentWaveGain("" + waveGain);
        ecgItem.setCurrentWaveRate(125 + "");
        ecgItem.setEcgDataType(EcgDataTypeEnum.S1_FAT_SCALE.getType() + "");
        ecgItem.setUserID(LoginUtil.getUserId());
        ecgItem.setFamilyID(BodyFatDataParser.getCurrentFamilyId());
        ecgItem.setDataFrom(CustomUtils.getCurrentFatScaleName());
        // Both date strings come from ecgTime formatted with SimpleDateFormat, which uses the
        // device's default time zone.
        ecgItem.setDataYmd(TimeUtils.millis2String(ecgTime, new SimpleDateFormat("yyyyMMdd")));
        ecgItem.setIsUploadService(Const.NOT_UPLOADED);
        ecgItem.setMeasureTime(TimeUtils.millis2String(ecgTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        String fileName = EcgItem.getEcgFileName(ecgItem);
        ecgItem.setOriginalFileName(fileName);
        String ecgPath = Constants.PATH.ECG_FILE_DIR + fileName;
        ecgItem.setFileDownloaded(true);
        StringBuffer sb = new StringBuffer(Constant.aiFileHeader + "125,II," + waveGain + ",");
        float[] data = WaveData.floatBuffer;
        for (int i = 0; i < data.length; i++) {
            // Each sample is multiplied by the gain, truncated toward zero and joined with commas,
            // with no trailing comma. For example, gain 2.5 and samples 0.4 and -1.0 give "1,-2".
            sb.append((int) (data[i] * WaveData.getFormattedConstant()));
            if (i < data.length - 1) {
                sb.append(",");
            }
        }
        LogUtils.d("ecgContent " + sb.toString());
        boolean iswriteFileSuccess = FileIOUtils.writeFileFromString(ecgPath, sb.toString(), false);
        LogUtils.d("iswriteFileSuccess " + iswriteFileSuccess);
        // The buffer is cleared before the row is saved, and the return value reflects only that
        // save, not the file write.
        WaveData.reset();
        boolean isSave = EcgItem.saveOrUpdate(ecgItem);
        LogUtils.i("ecgItem isSave：" + isSave + " ecgItem measureTime" + ecgItem.getMeasureTime());

        EventBus.getDefault().post(new Event("refreshMainECGData"));
        EventBus.getDefault().post(new Event("uploadFatScaleECGData"));
        LiveEventBus.get("upload_ecg_data").post(new LivenEventDevice(4));
        return isSave;
    }

    //十六进制字符串转字节数组
    public static byte[] hexStringToBytes(String hex) {
        // Two characters form one byte, so an odd final character is ignored and an empty string
        // gives an empty array; "1aF0" gives 0x1A and 0xF0.
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        int pos = 0;
        for (int i = 0; i < length; i++) {
            char high = hex.charAt(pos++);
            char low = hex.charAt(pos++);
            bytes[i] = (byte) (hexCharToInt(high) << 4 | hexCharToInt(low));
        }
        return bytes;
    }

    //单个十六进制字符转数值
    public static int hexCharToInt(char c) {
        int value;
        // Checks the ranges from the highest first: 'a' and above as lower case, then 'A' and
        // above, then digits. The final mask keeps only 4 bits, so 'f' gives 15 and '7' gives 7,
        // and any other character also yields some value from 0 to 15 rather than an error.
        if (c >= 'a') {
            value = c - 'a' + 10;
        } else if (c >= 'A') {
            value = c - 'A' + 10;
        } else {
            value = c - '0';
        }
        return value & 0xf;
    }

}
