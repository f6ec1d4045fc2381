/*
 * Keeps the app's list of paired devices and blood-pressure appraisal records in static fields. It
 * also loads them from shared preferences, writes them back, and reports new bindings to a server.
 * loadLocalData fills the static state from stored JSON. The selection, add, unbind, sync and
 * merge methods change deviceList in place and then call saveDevices, which rewrites the stored
 * list without type "0" entries. addDevice, syncDevicesFromServer and mergeDevices remove existing
 * entries of a device type before appending a new one of that type. The selection methods set each
 * entry's current flag together with the currentDevice field, and findCurrentDevice falls back to
 * the first entry. Other helpers map device names and type codes to groups and route disconnects
 * by type.
 */
package com.welsanex.lepucare.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.blepro.ble.cmd.OxyBleResponse;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.util.AppSettingReminderDSKey;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.ble.util.SpKeyKt;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.device.Device;
import com.welsanex.lepucare.manager.BleBfsRealMeasureManager;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.AppraisalInfo;
import com.welsanex.lepucare.mvp.model.entity.DeviceListResponse;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.armscomponent.commonservice.user.bean.User;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class BindDeviceUtils {

    /**
     * Order matters: the selection methods move the chosen type to index 0, and findCurrentDevice
     * falls back to index 0. Only addDevice holds the class lock; every other method reads or
     * changes this list without it.
     */
    public static List<MyDevice> deviceList = new ArrayList<>();
    /**
     * Set by selectDeviceType, selectDevice and setCurrentDevice, and returned by
     * getSelectedDevice; it stays null until one of them finds a matching entry.
     */
    public static MyDevice currentDevice;
    /**
     * Holds the same records as appraisalMap's values; putAppraisalInfo rebuilds it from the map,
     * and this list is what gets serialized to preferences.
     */
    public static List<AppraisalInfo> appraisalList = new ArrayList<>();
    public static Map<String , AppraisalInfo> appraisalMap = new HashMap<>();
    /**
     * Last value passed to saveOxyInfo; null until then.
     */
    public static OxyBleResponse.OxyInfo oxyInfo = null;

    /**
     * The device string is replaced wholesale by the parsed list, while appraisal records are
     * appended to the existing list and map.
     */
    public static void loadLocalData() {
        String strDevice = SPTool.getGlobalMyDeviceList();
        String bpAppraisalInfo = SPUtils.getInstance(Const.SP_NAME).getString("bp_appraisal_info");
        LogUtils.i("device: " + strDevice);

        // Appraisal records are loaded only when a stored device list exists; with a null or empty
        // device string, the static fields keep their current values.
        if (strDevice != null && !strDevice.isEmpty()) {
            BindDeviceUtils.deviceList = JSON.parseArray(strDevice, MyDevice.class);
            List<AppraisalInfo> list1 = JSON.parseArray(bpAppraisalInfo, AppraisalInfo.class);
            if (list1 != null) {
                appraisalList.addAll(JSON.parseArray(bpAppraisalInfo, AppraisalInfo.class));
                for (AppraisalInfo v : appraisalList) {
                    // Keyed by family id here; a later record with the same id overwrites the
                    // earlier one in the map but stays in appraisalList.
                    appraisalMap.put(v.getFamilyId(), v);
                }
            }
        }
    }


    /**
     * A null or empty list stores an empty string, which loadLocalData treats as "nothing stored".
     */
    public static void saveDevices() {
        LogUtils.i("saveDevice", BindDeviceUtils.deviceList);
        if (BindDeviceUtils.deviceList != null && BindDeviceUtils.deviceList.size() != 0) {
            JSONArray deviceArray = new JSONArray();

            for (Iterator deviceIterator = BindDeviceUtils.deviceList.iterator(); deviceIterator.hasNext(); ) {
                MyDevice m = (MyDevice) deviceIterator.next();
                // Type "0" entries are never persisted. For example, a list of types ["0", "3"]
                // stores a one-element array holding only the type-3 device.
                if(!"0".equals(m.DeviceType)){
                    deviceArray.add(m.toJson());
                }
            }

            SPTool.setGlobalMyDeviceList(deviceArray.toJSONString());
            LogUtils.i("device: " + deviceArray.toJSONString());
        } else {
            SPTool.setGlobalMyDeviceList("");
        }
    }

    /**
     * 保存血压对比信息
     * 键值对为 [当前用户记录者Id]+[当前用户会员Id],[血压对比信息json]
     */
    public static void putAppraisalInfo(String key, AppraisalInfo info) {

        // A put with an existing key replaces that record. Rebuilding the list from the map keeps
        // the two free of duplicates, but the stored order follows HashMap iteration rather than
        // insertion.
        appraisalMap.put(key, info);
        appraisalList.clear();
        for (AppraisalInfo v : appraisalMap.values()) {
            appraisalList.add(v);
        }
        String jsonStr = JSON.toJSONString(appraisalList);
        SPUtils.getInstance(Const.SP_NAME).put("bp_appraisal_info", jsonStr);
    }


    /**
     * Works in two passes. The first moves the first entry of the given type to the front. The
     * second flags every entry of that type as current and all others as not current. For example,
     * with types ["3","1a","1b"] and type 1, the list becomes ["1a","3","1b"], both type-1 entries
     * are flagged, and currentDevice ends as 1b, the last match.
     */
    public static void selectDeviceType(int type) {

        Iterator<MyDevice> iterator = BindDeviceUtils.deviceList.iterator();
        while (iterator.hasNext()) {
            MyDevice m = iterator.next();
            if (String.valueOf(type).equals(m.getDeviceType())) {
                // The break right after add(0, m) is required: changing the list outside the
                // iterator would make the next next() call throw ConcurrentModificationException.
                iterator.remove();
                BindDeviceUtils.deviceList.add(0, m);
                break;
            }
        }

        Iterator deviceIterator = BindDeviceUtils.deviceList.iterator();

        while (deviceIterator.hasNext()) {
            MyDevice m = (MyDevice) deviceIterator.next();
            if (!String.valueOf(type).equals(m.getDeviceType()) ) {
                m.setCurrent(false);
            } else {
                m.setCurrent(true);
                // Runs once for every matching entry, so duplicate types write the same preference
                // again.
                SPTool.setGlobalDeviceType(type, true);

                currentDevice = m;
            }
        }

        BindDeviceUtils.saveDevices();
    }

    /**
     * Same two passes as selectDeviceType, keyed by the argument's type string. Only list entries
     * of that type get the current flag; the argument object itself is changed only if it is one
     * of them.
     */
    public static void selectDevice(MyDevice currentDevice) {
        //把选中类型的设备挪到第一个
        Iterator<MyDevice> iterator = BindDeviceUtils.deviceList.iterator();

        while (iterator.hasNext()) {
            MyDevice m = iterator.next();
            if (currentDevice.getDeviceType().equals(m.getDeviceType())) {
                iterator.remove();
                BindDeviceUtils.deviceList.add(0, m);
                break;
            }
        }

        Iterator deviceIterator = BindDeviceUtils.deviceList.iterator();

        while (deviceIterator.hasNext()) {
            MyDevice m = (MyDevice) deviceIterator.next();
            if (!currentDevice.getDeviceType().equals(m.getDeviceType()) ) {
                m.setCurrent(false);
            } else {
                m.setCurrent(true);
                // Integer.parseInt throws NumberFormatException if the stored type is not numeric.
                SPTool.setGlobalDeviceType(Integer.parseInt(m.getDeviceType()), true);

                BindDeviceUtils.currentDevice = m;
            }
        }

        BindDeviceUtils.saveDevices();
    }

    /** Sends a bind built from the given request fields (DeviceType, MacAddress, SerialNumber...). */
    public static void uploadBindDevice(Map<String, Object> parameters) {
        // With Android's org.json, a null map value removes that key, so null fields do not appear
        // in the body.
        bindDeviceToServer(new JSONObject(parameters));
    }

    /**
     * Builds the request body and the value from PasmUtil.sign from the same toString output, so
     * both describe identical bytes. Only a successful response is logged; onError and a
     * non-success response do nothing. doFinally runs onBindFinish after either completion or
     * error.
     */
    public static void bindDeviceToServer(JSONObject jsonObject) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // Uses OkHttp's create(String, MediaType) argument order.
        RequestBody requestBody = RequestBody.create(jsonObject.toString(),JSON);
        ArmsUtils.obtainAppComponentFromContext(com.blankj.utilcode.util.Utils.getApp()).repositoryManager().obtainRetrofitService(CommonService.class)
                .bindDevice(PasmUtil.sign(jsonObject.toString()),requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onBindStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->onBindFinish())
                .subscribe(new Observer<NewBaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }
                    @Override
                    public void onNext(@NotNull NewBaseResponse<Object> newBaseResponse) {
                        if (newBaseResponse.isSuccess()) {
                            LogUtils.i("user/device/bind","绑定成功");
                        }
                    }
                    @Override
                    public void onError(@NotNull Throwable e) {

                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Because findBondedDeviceByType treats types 1 and 2 as one group, unbindDeviceType(2) can
     * unbind a bonded type-1 entry that comes first in the list.
     */
    public static void unbindDeviceType(int type) {
        MyDevice m = BindDeviceUtils.findBondedDeviceByType(type);

        if (m != null) {
            BindDeviceUtils.unbindDevice(m);
        } else {
            LogUtils.i("bptype == null");
        }
    }

    /**
     * Entries stay in the list with only the bonded flag cleared. Matching uses MyDevice.equals,
     * so every entry equal to the argument is cleared, and then the list is persisted.
     */
    public static void unbindDevice(MyDevice device) {
        LogUtils.i("unbindDevice", device);
        Iterator deviceIterator = BindDeviceUtils.deviceList.iterator();

        while (deviceIterator.hasNext()) {
            MyDevice m = (MyDevice) deviceIterator.next();
            if (m.equals(device)) {
                LogUtils.i("m == device");
                m.setBonded(false);
            }
        }

        saveDevices();
    }

    /**
     * Caches the info and then copies its thresholds into per-user reminder preferences. The
     * helpers skip any threshold reported as 0.
     */
    public static void saveOxyInfo(OxyBleResponse.OxyInfo info) {
        oxyInfo = info;
        saveSpo2Reminder(info.getSpo2Threshold(),info.getMacAddress());
        savePrReminder(info.getPrHighThreshold(),info.getPrLowThreshold(),info.getMacAddress());
    }

    /**
     * Zero means "no value". Each threshold is written only when it is non-zero and differs from
     * the stored value. Keys are built with the logged-in user's id, so each account keeps its own
     * thresholds.
     */
    public static void savePrReminder(int h, int l, String mac) {
        if(h != 0) {
            String keyHigh = SpKeyKt.buildUserKey(AppSettingReminderDSKey.PR_REMINDER_DSKey_HIGH, LoginUtil.getUserId());
            if(SPUtils.getInstance(Const.SP_NAME).getInt(keyHigh) != h){
                SPUtils.getInstance(Const.SP_NAME).put(keyHigh, h);
            }
        }
        if(l != 0) {
            String keyLow = SpKeyKt.buildUserKey(AppSettingReminderDSKey.PR_REMINDER_DSKey_LOW, LoginUtil.getUserId());
            if(SPUtils.getInstance(Const.SP_NAME).getInt(keyLow) != l){
                SPUtils.getInstance(Const.SP_NAME).put(keyLow, l);
            }
        }
    }

    /**
     * Returns without writing when the threshold is 0; otherwise it writes only if the stored
     * value differs.
     */
    public static void saveSpo2Reminder(int h, String mac) {
        if(h == 0){
            return;
        }
        String key = SpKeyKt.buildUserKey(AppSettingReminderDSKey.SPO2_REMINDER_DSKey_VALUE, LoginUtil.getUserId());
        if(SPUtils.getInstance(Const.SP_NAME).getInt(key) != h){
            SPUtils.getInstance(Const.SP_NAME).put(key, h);
        }
    }

    /**
     * Synchronized on the class, so concurrent adds cannot interleave their list edits. A null
     * device is ignored, and an empty or "0" type is only logged. Otherwise the method records the
     * type in global preferences and removes every entry of the same type. It marks the new device
     * bonded, appends it, then lets selectDevice move it to the front, flag it current and save.
     * Finally it posts a bind request.
     */
    public static synchronized void addDevice(MyDevice device) {
        if (device == null) return;
        LogUtils.i(device.toString());
        if (!device.DeviceType.isEmpty() && !"0".equals(device.DeviceType)) {
            SPTool.setGlobalDeviceType(Integer.parseInt(device.DeviceType), true);
            Iterator<MyDevice> iterator = BindDeviceUtils.deviceList.iterator();
            // Carries over the isFilterDevice flag of the last removed same-type entry, so
            // replacing a device keeps that flag. It is false when no entry of that type existed.
            boolean currentDestory = false;
            while (iterator.hasNext()) {
                MyDevice m = iterator.next();
                if (m.getDeviceType().equals(device.DeviceType) ) {
                    currentDestory = m.isFilterDevice;
                    iterator.remove();

                }
            }
            device.setBonded(true);
            device.setFilterDevice(currentDestory);
            BindDeviceUtils.deviceList.add(device);
            selectDevice(device);

            // For type codes 1, 2, 51, 21, 36 and 48, the server bind is sent only when the serial
            // number contains "LW" or "LB". For example, type "21" with serial "X123" sends
            // nothing. All other types always post.
            if("1".equals(device.DeviceType) || "2".equals(device.DeviceType)
                    || String.valueOf(51).equals(device.DeviceType )
                    || String.valueOf(21).equals(device.DeviceType )
                    || String.valueOf(36).equals(device.DeviceType)
                    || String.valueOf(48).equals(device.DeviceType)){
                try {
                    String sn = device.getSerialNumber();
                    if(sn != null && (sn.contains("LW") || sn.contains("LB")) && !TextUtils.isEmpty(sn)){
                        JSONObject jsonObject = new JSONObject();
                        // A non-numeric user id makes Integer.parseInt throw
                        // NumberFormatException, which the JSONException catch below does not
                        // handle.
                        jsonObject.put("accountId", Integer.parseInt(LoginUtil.getUserId()));
                        jsonObject.put("deviceType",device.DeviceType);

                        if(!TextUtils.isEmpty(sn)){
                            jsonObject.put("deviceSn",device.SerialNumber);
                            jsonObject.put("macAddress",device.getMacAddress());
                            jsonObject.put("deviceName",device.getDeviceName());
                            bindDeviceToServer(jsonObject);
                            Map<String ,Object> map = new HashMap<>();
                            map.put("DeviceType",String.valueOf(device.getDeviceType()));
                            map.put("MacAddress",device.getMacAddress());
                            map.put("SDKType",4);
                            map.put("DeviceName",device.getDeviceName());
                            map.put("SerialNumber",device.getSerialNumber());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{

                // Every other type posts unconditionally. With Android's org.json, a null serial
                // or MAC simply drops that key from the body.
                HashMap<String, Object> h = new HashMap<>();

                LogUtils.i("BindUtils: device.toJson() == " + device.toJson());
                h.put("DeviceList", device.toJson());

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("accountId", Integer.parseInt(LoginUtil.getUserId()));
                    jsonObject.put("deviceType",device.DeviceType);
                    jsonObject.put("deviceSn",device.SerialNumber);
                    jsonObject.put("macAddress",device.getMacAddress());
                    jsonObject.put("deviceName",device.getDeviceName());
                    bindDeviceToServer(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            LogUtils.i(device.toJson().toJSONString() + " 设备信息不完整");
        }
    }

    /**
     * Called by bindDeviceToServer's doOnSubscribe when the request is subscribed; it is currently
     * empty.
     */
    public static void onBindStart(Disposable disposable) {
    }

    /**
     * Called by bindDeviceToServer's doFinally after success or error; it is currently empty.
     */
    public static void onBindFinish() {
    }

    /**
     * Linear scan that returns the first entry whose type string equals the argument, or null if
     * none does or the list is empty.
     */
    public static MyDevice findDeviceByType(String type) {
        Iterator deviceIterator = deviceList.iterator();

        MyDevice m;
        do {
            if (!deviceIterator.hasNext()) {
                return null;
            }

            m = (MyDevice) deviceIterator.next();
        } while (!m.getDeviceType().equals(type));

        return m;
    }



    /**
     * Saving the emptied list stores an empty string. currentDevice is left unchanged.
     */
    public static void clearDevices() {
        deviceList.clear();
        saveDevices();
    }

    /**
     * Routes by numeric type. Types 1 and 2 reset the shared Bluetooth connection only when it is
     * connected. Types 3, 6, 8, 9 and 12–15 go through BleUtilService. Type 10 stops a scan
     * instead of disconnecting. Type 44 removes the device by MAC. Any other type goes to
     * Device.getInstance(). A non-numeric type throws NumberFormatException.
     */
    public static void disconnectDevice(MyDevice device) {
        if (device == null) return;
        int type = Integer.parseInt(device.DeviceType);
        if(type == 1 || type == 2) {
            if (BluetoothUtil.isConnected()) {
                BluetoothUtil.resetConnection(false);
            }
        }else if(type == 3 || type == 6 || type == 8 || type == 9){
            BleUtilService.Companion.disconnectDevice(device, false);
        }else if(type == 10) {
            BleBfsRealMeasureManager.INSTANCE.stopScanBleBfsDevice();
        }else if(type == 44){
            LescaleBleUtils.Companion.removeDevice2(device.getMacAddress());
        }else{
            switch (type){
                case 12:
                case 13:
                case 14:
                case 15:
                    BleUtilService.Companion.disconnectDevice(device, false);
                    break;
                default:

                    Device.getInstance().disconnectDevice(type, device);
            }
        }
    }

    /**
     * Unlike selectDevice, this matches by equals rather than by type and does not reorder the
     * list. If no entry equals the argument, every entry is flagged not current and currentDevice
     * keeps its old value, yet the list is still saved.
     */
    public static void setCurrentDevice(MyDevice myDevice) {
        SPTool.setGlobalDeviceType(Integer.parseInt(myDevice.DeviceType), true);

        Iterator deviceIterator = deviceList.iterator();

        while (deviceIterator.hasNext()) {
            MyDevice m = (MyDevice) deviceIterator.next();
            if (!m.equals(myDevice)) {
                m.setCurrent(false);
            } else {
                m.setCurrent(true);

                currentDevice = myDevice;
            }
        }

        saveDevices();
    }

    /**
     * The first substring test that matches wins, so order matters. "BP3C" is checked before "BP3"
     * because "BP3C-x" also contains "BP3". "O2Ring" is checked before the general "O2" branch.
     * Null or empty names return 0, as do names containing "O2" that match no sub-case. Any other
     * unmatched name is resolved by Device.findTypeByCommonName.
     */
    public static int getDeviceTypeByName(String name) {
        if (TextUtils.isEmpty(name)) return 0;

        if (name.contains("le W")) {
            return 1;
        } else if(name.contains("le B")){
            return 2;
        } else if (name.contains("le S")) {
            return 4;
        } else if (name.contains("Evvelor")) {
            return 10;
        } else if(name.contains("ER1")){
            return 3;
        }else if(name.contains("BPM")){
            return 8;
        }else if(name.contains("DuoEK") || name.contains("ER2-S")){
            return 6;
        }else if (name.contains("O2Ring")) {
            return 9;
        }else if(name.contains("BP2")){ //BP2,BP2 A,BP2 W
            // Only the first space-separated token decides. "BP2A 1234" gives 13, "BP2B 1234"
            // gives 21, and "BP2 1234" or "BP2W 1234" gives 12, since "BP2W" is not "LP-BP2W".
            String[] parts = name.split(" ");
            String type = parts[0];
            if("BP2A".equals(type)){
                return 13;
            }else if("LP-BP2W".equals(type) || "BP2B".equals(type)){
                return 21;
            }else{
                return 12;
            }
        }else if(name.contains("BP3C")){
            return 48;
        }else if(name.contains("BP3")){
            return 51;
        } else if (name.contains("PC80B")) {
            return 14;
        }else if (name.contains("PC-60F")) {
            return 15;
        }else if (name.contains("BBSM S2")) {
            // Both this name and names containing "BabyO2N" map to 24.
            return 24;
        } else if (name.contains("O2")) {
            if(name.contains("BabyO2N")){
                return 24;
            }else if(name.contains("BabyO2")){
                return 20; //baby O2
            }else if(name.contains("WearO2")){
                return 37;  //wear O2
            }else if(name.contains("KidsO2")){
                return 45;  //kids O2
            }else if(name.contains("O2M")){
                return 50;
            }else if(name.length() > 3 && name.substring(0,3).contains("O2 ")){
                return 34;  //o2
            }
            return 0;
        } else {
            return Device.getInstance().findTypeByCommonName(name);
        }
    }


    public static MyDevice getSelectedDevice() {
        return currentDevice;
    }

    /**
     * findCurrentDevice returns null for an empty list, and this line then throws
     * NullPointerException. Even on success, that call rewrites the current flags and saves the
     * list.
     */
    public static int getCurrentBluetoothType() {
        MyDevice device = findCurrentDevice();
        return Bluetooth.getDeviceModel(device.DeviceName);
    }

    public static int getBluetoothType(MyDevice device) {
        return Bluetooth.getDeviceModel(device.getDeviceName());
    }

    /**
     * Types 1, 8, 12 and 13 are accepted directly; any other type is supported only if Device
     * reports a second data type for it. For example, type 3 depends on that check.
     */
    public static boolean isSupportedDevice(MyDevice device) {
        int type = Integer.parseInt(device.DeviceType);
        if (type == 1 || type == 8 ||
                type == 12 || type == 13) {
            return true;
        }
        return Device.getInstance().supportsSecondDataType(type);
    }

    /**
     * Returns true at the first entry that passes the same test as isSupportedDevice, and false
     * for an empty list. A non-numeric type throws NumberFormatException.
     */
    public static boolean hasSupportedDevice() {
        Iterator deviceIterator = deviceList.iterator();

        int type;
        do {
            if (!deviceIterator.hasNext()) {
                return false;
            }

            MyDevice device = (MyDevice) deviceIterator.next();
            type = Integer.parseInt(device.DeviceType);
        } while (type != 1 && type != 8 &&
                type != 12 && type != 13 &&
                !Device.getInstance().supportsSecondDataType(type));

        return true;
    }

    /**
     * Returns true at the first entry whose type is one of "1", "2", "3", "4", "6", "7", "8", "12"
     * or "14", or that Device reports as having a first data type. An empty list returns false.
     */
    public static boolean hasSupportedType() {
        Iterator deviceIterator = deviceList.iterator();
        MyDevice device;
        do {
            if (!deviceIterator.hasNext()) {
                return false;
            }

            device = (MyDevice) deviceIterator.next();
        } while (
                        !device.getDeviceType().equals("3")
                        && !device.getDeviceType().equals("1")
                        && !device.getDeviceType().equals("2")
                        && !device.getDeviceType().equals("4")
                        && !device.getDeviceType().equals("6")
                        && !device.getDeviceType().equals("7")
                        && !device.getDeviceType().equals("12")
                        && !device.getDeviceType().equals("14")
                        && !device.getDeviceType().equals("8")
                        && !Device.getInstance().supportsFirstDataType(Integer.parseInt(device.getDeviceType())));

        return true;
    }

    /**
     * This set and the one in isGroupTwoType share no type. A type in neither set, such as 8,
     * returns false from both.
     */
    public static boolean isGroupOneType(int type) {
        if (type == 1 || type == 2 || type == 3 ||
                type == 23 || type == 25 ||
                type == 50 || type == 34 || type == 35 || type == 37 || type == 38
                || type == 15 || type == 16 || type == 17) {
            return true;
        }
        return false;
    }



    public static boolean isGroupTwoType(int type) {

        switch (type){
            case 4:
            case 6:
            case 24:
            case 36:
            case 48:
            case 51:
            case 9:
            case 10:
            case 32:
            case 33:
            case 12:
            case 13:
            case 14:
            case 20:
            case 21:
            case 22:
                return true;
            default:
                return false;
        }
    }




    /**
     * Skips unbonded entries and returns the first bonded match in list order. Types 1 and 2 are
     * interchangeable here, so asking for 2 can return a type-1 device.
     */
    public static MyDevice findBondedDeviceByType(int type) {

        for (MyDevice m : deviceList) {
            if(!m.isBonded){
                continue;
            }

            if(type == 1 || type == 2){
                if(m.getDeviceType().equals(String.valueOf(1)) || m.getDeviceType().equals(String.valueOf(2))){
                    return m;
                }
            }else{
                LogUtils.i("mgetDeviceType======",m.getDeviceType(),type,m.isBonded());
                if(m.getDeviceType().equals(String.valueOf(type))){
                    return m;
                }
            }
        }

        return null;
    }


    /**
     * Returns the first entry flagged current, then runs setCurrentDevice on it, which updates the
     * flags, the preference and currentDevice and saves the list on every call. With no flagged
     * entry, the first entry is promoted instead. An empty list returns null.
     */
    public static MyDevice findCurrentDevice() {
        Iterator deviceIterator = deviceList.iterator();

        MyDevice device;
        do {
            if(!deviceIterator.hasNext()){
                if (deviceList != null && deviceList.size() > 0) {
                    setCurrentDevice(deviceList.get(0));
                    return deviceList.get(0);
                }
                return null;
            }
            device = (MyDevice)deviceIterator.next();
        } while(!device.isCurrent());

        setCurrentDevice(device);

        return device;
    }



    /**
     * ans holds local type strings in list order. When both records are found, they sort by local
     * position. Otherwise the result is indexS2 - indexS1, which puts a known type before an
     * unknown one. For example, s1 at index 2 and s2 missing gives -1 - 2 = -3, so s1 comes first.
     * Two unknown types compare equal.
     */
    public static int compareByTypeOrder(List ans, DeviceListResponse.Record s1, DeviceListResponse.Record s2) {
        // local types are stored as strings
        int indexS1 = ans.indexOf(String.valueOf(s1.getDeviceType()));
        int indexS2 = ans.indexOf(String.valueOf(s2.getDeviceType()));

        if (indexS1 != -1 && indexS2 != -1) {
            return indexS1 - indexS2;
        } else {
            return indexS2 - indexS1;
        }
    }


    /**
     * Sorts server records so types already held locally keep their local order, with new types
     * after them. Each record with a non-zero type then replaces local entries of that type. For
     * example, local types ["3","1"] and server types [1, 9, 3] sort to [3, 1, 9]. Local entries
     * whose type the server did not send stay at the front, and the server records follow in
     * sorted order.
     */
    public static void syncDevicesFromServer(List<DeviceListResponse.Record> datas) {
        if (datas == null) {
            return;
        }
        LogUtils.i("getDeviceFromServer");
        List<String> ans = new ArrayList<>();


        for (MyDevice device : deviceList) {
            ans.add(device.getDeviceType());
        }

        datas.sort((s1, s2) -> compareByTypeOrder(ans, s1, s2));
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            DeviceListResponse.Record data = datas.get(i);

            if(data.getDeviceType() != 0) {
                Iterator iterator = BindDeviceUtils.deviceList.iterator();
                while (iterator.hasNext()) {
                    MyDevice device = (MyDevice) iterator.next();
                    if (device.getDeviceType().equals("" + data.getDeviceType())) {
                        iterator.remove();
                    }
                }
                MyDevice currentDevice = new MyDevice(data.getDeviceName(), "" + data.getDeviceType(),
                        data.getMacAddress(), data.getDeviceSn(),
                        false);

                // Only types 36, 51 and 48 take the bonded flag from the server's bind state;
                // every other type is added as unbonded.
                int type = datas.get(i).getDeviceType();
                if(type == 36 || type == 51 || type == 48){
                    if(datas.get(i).isBind()){
                        currentDevice.setBonded(true);
                    }else{
                        currentDevice.setBonded(false);
                    }
                }else{
                    currentDevice.setBonded(false);
                }

                // Only the first sorted record is flagged current, and it gets no entry if its
                // type is 0.
                if (i == 0) {
                    currentDevice.setCurrent(true);
                } else {
                    currentDevice.setCurrent(false);
                }
                deviceList.add(currentDevice);
            }
            // A bonded type-7 record stores its MAC address as the Cor-Patch serial together with
            // a fixed name; this check also runs for records skipped above.
            if (7 == data.getDeviceType() && data.isBonded()) {
                SPTool.setCorPatchDeviceSn(data.getMacAddress());
                SPTool.setCorPatchDeviceName("Cor-Patch");
            }
        }
        saveDevices();
    }

    /**
     * First, the user's own device fields become a current entry unless the list already contains
     * an equal device; in that case, same-type entries are replaced. Then each checked device with
     * a non-"0" type that is not already contained replaces same-type entries and is appended as
     * unbonded. Finally, the list is saved.
     */
    public static void mergeDevices(User user, List<MyDevice> checkDevices) {
        String deviceType = user.DeviceType;
        if(deviceType != null && !"0".equals(deviceType)){
            MyDevice localDevice = new MyDevice();
            localDevice.setDeviceName(user.DeviceName);
            localDevice.setMacAddress(user.MacAddress);
            localDevice.setDeviceType(user.DeviceType);
            localDevice.setSerialNumber(user.SerialNumber);
            localDevice.setCurrent(true);
            if(!deviceList.contains(localDevice)){
                Iterator<MyDevice> iterator = deviceList.iterator();
                while (iterator.hasNext()){
                    MyDevice d = iterator.next();
                    if(d.getDeviceType().equals(localDevice.DeviceType) ){
                        iterator.remove();
                    }
                }
                deviceList.add(localDevice);
            }
        }

        for (MyDevice v : checkDevices) {
            if("8".equals(v.getDeviceType())){
                LogUtils.i("BindUtils: getDeviceFromServer device.toJson() == " + v.toJson());
            }
            if("0".equals(v.DeviceType)){
                continue;
            }
            if(!deviceList.contains(v)){
                Iterator<MyDevice> iterator = deviceList.iterator();
                while (iterator.hasNext()){
                    MyDevice d = iterator.next();
                    if(d.getDeviceType().equals(v.DeviceType) ){
                        iterator.remove();
                    }
                }
                // Because a newly appended device is set unbonded here, the Cor-Patch check below
                // can pass only for a type-7 device that was already in the list and carries its
                // own bonded flag.
                v.setBonded(false);
                deviceList.add(v);
            }

            if ("7".equals(v.DeviceType) && v.isBonded) {
                SPTool.setCorPatchDeviceSn(v.MacAddress);
                SPTool.setCorPatchDeviceName("Cor-Patch");
            }
        }

        saveDevices();
    }


    public static AppraisalInfo getCurrentAppraisalInfo() {
        // The key is the user id followed directly by the saved member id, the format described at
        // putAppraisalInfo. A missing key returns null.
        String key = LoginUtil.getUserId() + MemberUtil.getSavedUserId();
        return appraisalMap.get(key);
    }

    /**
     * Walks the list in order and selects the first entry whose type is 1, 8, 12 or 13, or whose
     * supported data type names include DeviceDataType.labels[1]. If none qualifies, nothing
     * changes.
     */
    public static void selectPreferredDevice() {
        for (int i = 0; i < deviceList.size(); i++) {
            int type = Integer.valueOf(deviceList.get(i).DeviceType);
            if (type == 1 || type == 8 || type == 12 || type == 13) {
                // selectDevice reorders deviceList, so the loop must break right away rather than
                // keep indexing the changed list.
                selectDevice(deviceList.get(i));
                break;
            }

            String[] ds = Device.getInstance().getSupportDataTypeNames(type);
            if(ds != null){
                boolean isInit = false;
                for (String s : ds) {
                    if (s.equals(DeviceDataType.labels[1])) {
                        isInit = true;
                    }
                }
                if(isInit) {
                    selectDevice(deviceList.get(i));
                    break;
                }

            }
        }
    }
}
