/*
 * Drives one jump-rope device over Bluetooth LE and turns its protocol packets into skip, history,
 * battery and device-info events for the upper layer. The device is reached either by listening to
 * its advertisements or through a GATT connection. In connect mode the callbacks form one chain:
 * connect, discover services, read the six Device Information characteristics one at a time,
 * discover the main service, enable notifications, then send the user profile and report
 * Connected. Bytes from notifications and from advertisement manufacturer data both pass through
 * one ICBleProtocol instance into handlePacketData. That method keeps the running session in
 * _skipData and drops repeated records using _lastTime, _lastJumpTime and _lastUploadTime. Setting
 * commands are encoded by the same protocol object and written to the write characteristic, with a
 * 150 ms sleep on the calling thread after each chunk.
 */
package cn.galvilio.icdevicemanager.manager.worker.skip;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.common.ICCommon;
import cn.galvilio.icdevicemanager.common.ICLoggerHandler;
import cn.galvilio.icdevicemanager.common.ICTimer;
import cn.galvilio.icdevicemanager.manager.worker.base.ICBaseWorker;
import cn.galvilio.icdevicemanager.model.data.ICSkipData;
import cn.galvilio.icdevicemanager.model.data.ICSkipFreqData;
import cn.galvilio.icdevicemanager.model.data.ICSkipSoundSettingData;
import cn.galvilio.icdevicemanager.model.device.ICSkipDeviceInfo;
import cn.galvilio.icdevicemanager.model.device.ICSkipParam;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUScanDeviceModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class ICSkipWorker extends ICBaseWorker {
    /**
     * Main vendor service and its two characteristics. Commands are written to FFB1, device
     * packets arrive as notifications on FFB2, and stop() turns those notifications off again.
     */
    private static final String CHARACTERISTICS_WRITE_UUID = "0000FFB1-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_NOTIFY_UUID = "0000FFB2-0000-1000-8000-00805F9B34FB";
    private static final String SERVICE_UUID = "0000FFB0-0000-1000-8000-00805F9B34FB";

    /**
     * Standard Bluetooth Device Information service. When discovery lists it, its characteristics
     * are read before the main service is set up.
     */
    private static final String DEVINFO_SERVICE_UUID = "0000180a-0000-1000-8000-00805f9b34fb";
    /**
     * The value read from this characteristic is not stored; the matching branch in onUploadData
     * copies device.getMacAddr() instead.
     */
    private static final String CHARACTERISTICS_MAC_UUID = "00002a23-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTICS_MODEL_UUID = "00002a24-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTICS_SOFTWAREVER_UUID = "00002a28-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTICS_FIRMWAREVER_UUID = "00002a26-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTICS_HARDWAREVER_UUID = "00002a27-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTICS_MANFNAME_UUID = "00002a29-0000-1000-8000-00805f9b34fb";

    private ICSkipDeviceInfo _deviceInfo;
    /**
     * Read order for the Device Information characteristics. _deviceInfoUUIDsReadIndex points at
     * the next entry to request, and reaching the list size (6) ends the reads.
     */
    private ArrayList<String> _deviceInfoUUIDs;
    private int _deviceInfoUUIDsReadIndex;

    /**
     * One protocol instance per worker. addData keeps partial packets between calls, so broadcast
     * and notify bytes share its buffer state, and encodeData builds every outgoing command.
     */
    private ICBleProtocol _protocolHandler;

    /**
     * Set once notifications are confirmed. It gates setting commands and keeps the Connected
     * event from being posted a second time.
     */
    boolean _isConnected;

    private ArrayList<ICBleWriteDataObject> _writeDatas;
    private Integer _writeIndex;

    /**
     * Start time and elapsed time of the last A1/A3-family record, used to recognise a record the
     * device sends again.
     */
    private int _lastTime = 0;
    private int _lastJumpTime = 0;
    /**
     * Start time of the last result record handled on a tmts device, so each start time is
     * uploaded or filtered at most once.
     */
    private int _lastUploadTime = 0;

    private boolean _isWriting;

    private ICTimer _delayTimer;

    boolean _bStabilized;

    /**
     * In-progress session shared by the live packets (A0, B0) and the result packets (A1/A4, B1).
     * A skip_count of -1 marks a fresh object that cannot match the repeat check.
     */
    ICSkipData _skipData;

    /**
     * Last battery level reported. It is -1 until the first report, so the first level received is
     * always posted.
     */
    int  _battery;
    boolean _isCall;
    /**
     * True when the broadcast name is tmts in any letter case; such devices get the start-time
     * filtering in the result branches.
     */
    private boolean isShouba = false;
    /**
     * Makes sure the device-info event is posted only for the first A0 packet this worker sees.
     */
    private boolean isCallDevInfo = false;


    /**
     * Resets per-connection state and picks the transport. Broadcast devices are reported
     * Connected at once and get their data only from scan results. Connect devices start the GATT
     * chain that ends in onUpdateNotificationState.
     */
    @Override
    public void initWorker() {
        _isConnected = false;
        if (scanInfo.broadcastName.equalsIgnoreCase("tmts")) {
            isShouba = true;
        }
        _deviceInfoUUIDs = new ArrayList<>();
        _deviceInfoUUIDs.add(CHARACTERISTICS_MAC_UUID);
        _deviceInfoUUIDs.add(CHARACTERISTICS_MODEL_UUID);
        _deviceInfoUUIDs.add(CHARACTERISTICS_SOFTWAREVER_UUID);
        _deviceInfoUUIDs.add(CHARACTERISTICS_FIRMWAREVER_UUID);
        _deviceInfoUUIDs.add(CHARACTERISTICS_HARDWAREVER_UUID);
        _deviceInfoUUIDs.add(CHARACTERISTICS_MANFNAME_UUID);
        _deviceInfoUUIDsReadIndex = 0;
        _deviceInfo = new ICSkipDeviceInfo();

        _bStabilized = false;

        _isCall = false;

        _isWriting = false;
        _writeDatas = new ArrayList<>();
        _writeIndex = 0;

        _battery = -1;

        // Created before connect or scan starts, because both paths feed bytes into it.
        _protocolHandler = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerJumpRope);
        if (self.scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
            startScan();
        } else {
            connect();
        }
    }

    /**
     * Any state other than Connected is handled as a disconnect. The delay timer is stopped,
     * stabilization is cleared, the worker is marked over, and then DisConnected is posted.
     */
    @Override
    public void onConnectState(ICConstant.ICDeviceConnectState connectState, Exception error) {
        if (connectState == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            discoverServices();
        } else {
            if(_delayTimer != null) {
                _delayTimer.stop();
                _delayTimer = null;
            }
            _bStabilized = false;
            postWorkerOver();
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
        }
    }

    /**
     * Feeds advertisement manufacturer data to the shared protocol buffer and handles any result
     * exactly like notified bytes. Advertisements without manufacturer data are ignored.
     */
    @Override
    public void onScanDevice(ICBleUScanDeviceModel deviceModel) {
        byte[] data = deviceModel.manfactureData;
        if(data != null) {
            ICBleProtocolPacketData resultData = _protocolHandler.addData(data);
            handlePacketData(resultData, "BROAD");
        }
    }

    /**
     * Reads Device Information first when that service is present; otherwise it goes straight to
     * the main service. A discovery error or a null list cancels the connection.
     */
    @Override
    public void onDiscoverServices(List<String> uuids, Exception error) {
        if(error == null && uuids != null) {
            if(uuids.contains(DEVINFO_SERVICE_UUID)) {
                discoverCharacteristics(DEVINFO_SERVICE_UUID);
            } else {
                discoverCharacteristics(SERVICE_UUID);
            }
        }else {
            cancelConnect();
        }
    }

    /**
     * For Device Information this starts the read chain at entry 0, and each onUploadData response
     * then requests the next entry. For the main service it ends with enabling notifications on
     * FFB2. Any discovery error cancels the connection.
     */
    @Override
    public void onDiscoverCharacteristics(String serviceUUID, List<ICBleCharacteristicModel> cUUIDs, Exception error) {
        if(error != null) {
            cancelConnect();
            return;
        }
        if (serviceUUID.equalsIgnoreCase(DEVINFO_SERVICE_UUID)) {
            // The index is advanced after the request, so when the response arrives it already
            // points at the next characteristic.
            readData(DEVINFO_SERVICE_UUID, _deviceInfoUUIDs.get(_deviceInfoUUIDsReadIndex));
            _deviceInfoUUIDsReadIndex++;
            return;
        }else if(serviceUUID.equalsIgnoreCase(SERVICE_UUID)) {
            for (ICBleCharacteristicModel u : cUUIDs) {
                if (u.characteristic.equalsIgnoreCase(CHARACTERISTICS_WRITE_UUID)) {
                    if ((u.property & ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyWriteWithoutResponse.getValue()) == 1) {
                        break;
                    }
                }
            }
            // Enabling notifications is the step that leads to onUpdateNotificationState, which
            // completes the connection.
            setNotify(true, SERVICE_UUID, CHARACTERISTICS_NOTIFY_UUID);
        }
    }

    /**
     * Any user profile change is pushed to the device with mode 0 and param 0, the same values
     * sent right after connecting.
     */
    @Override
    public void onUpdateUserInfo(ICUserInfo userInfo, ICUserInfo oldUserInfo) {
        updateInfo(0, 0);
    }

    /**
     * Device Information responses are decoded with the platform default charset and stored on
     * _deviceInfo, then the next read is issued; after the last one, main-service discovery
     * starts. Main-service bytes go to the protocol parser.
     */
    @Override
    public void onUploadData(byte[] data, String serviceUUID, ICBleCharacteristicModel characteristicModel, Exception error) {
        if(serviceUUID.equalsIgnoreCase(DEVINFO_SERVICE_UUID)) {
            if(characteristicModel.characteristic.equalsIgnoreCase(CHARACTERISTICS_MAC_UUID)) {
                _deviceInfo.mac = device.getMacAddr();
            } else if(characteristicModel.characteristic.equalsIgnoreCase(CHARACTERISTICS_MODEL_UUID)) {
                _deviceInfo.model = new String(data);
            }else if(characteristicModel.characteristic.equalsIgnoreCase(CHARACTERISTICS_FIRMWAREVER_UUID)) {
                _deviceInfo.firmwareVer = new String(data);
            }else if(characteristicModel.characteristic.equalsIgnoreCase(CHARACTERISTICS_SOFTWAREVER_UUID)) {
                _deviceInfo.softwareVer = new String(data);
            }else if(characteristicModel.characteristic.equalsIgnoreCase(CHARACTERISTICS_HARDWAREVER_UUID)) {
                _deviceInfo.hardwareVer = new String(data);
            }else if(characteristicModel.characteristic.equalsIgnoreCase(CHARACTERISTICS_MANFNAME_UUID)) {
                _deviceInfo.manufactureName = new String(data);
            }

            // Example: after the sixth read request the index is 6, equal to the list size, so
            // this response is the last one and the chain moves on.
            if(_deviceInfoUUIDsReadIndex == _deviceInfoUUIDs.size()) {
                discoverCharacteristics(SERVICE_UUID);
            }else {
                readData(DEVINFO_SERVICE_UUID, _deviceInfoUUIDs.get(_deviceInfoUUIDsReadIndex));
                _deviceInfoUUIDsReadIndex++;
            }
        } else if (serviceUUID.equalsIgnoreCase(SERVICE_UUID)) {
            ICBleProtocolPacketData resultData = _protocolHandler.addData(data);
            handlePacketData(resultData, characteristicModel.characteristic);
        }
    }

    /**
     * Any Bluetooth adapter state change ends this worker.
     */
    @Override
    public void onBleStateChange(ICConstant.ICBleState newState) {
        postWorkerOver();
    }

    /**
     * Broadcast workers only stop scanning and mark themselves over. Connected workers first turn
     * off notifications if the link is still up, pause 150 ms, then hand over to the base stop.
     */
    @Override
    public void stop() {
        if (scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            bStop = true;
            stopScan();
            postWorkerOver();
        } else {
            if(state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
                setNotify(false, SERVICE_UUID, CHARACTERISTICS_NOTIFY_UUID);
            }
            try {
                Thread.sleep(150);
            }catch (InterruptedException e) {
                e.printStackTrace();
            }
            super.stop();
        }
    }


    @Override
    public void onWriteResult(String serviceUUID, ICBleCharacteristicModel characteristicModel, Exception error){

    }
    /**
     * Calls the base handler first. The first successful update completes setup: the user profile
     * is sent with mode 0 and only then is Connected posted. Later updates, such as the notify-off
     * in stop(), return early; an error cancels the connection.
     */
    @Override
    public void onUpdateNotificationState(String serviceUUID, ICBleCharacteristicModel cUUID, Exception error) {
        super.onUpdateNotificationState(serviceUUID, cUUID, error);
        if(error != null) {
            cancelConnect();
            return;
        }
        if(_isConnected) {
            return;
        }
        updateInfo(0, 0);
        _isConnected = true;
        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);

    }

    /**
     * Requires a finished connection, otherwise the command fails at once. Each path answers the
     * eventId with one feedback code. A SetUserInfo profile is stored before the transport check,
     * so a broadcast worker keeps it even though its command is answered FunctionIsNotSupport.
     */
    @Override
    public void onSettingCmdEvent(Integer eventId, ICSettingPublishEvent.ICSettingPublishCode cmd, Object data) {
        if (_isConnected == false) {
            postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
            return;
        }
        if(cmd == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetUserInfo) {
            // Stores a clone of the profile with push_type 1. updateInfo and the calorie
            // calculations read weight and the other fields from the stored user info.
            self.push_type = 1;
            self.userInfo = ((ICUserInfo)data).clone();
        }
        if(self.scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
            return;
        } else if(cmd == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetSkipMode) {
            // data is a map. Type 0 carries mode and setting directly; any other type carries an
            // ICSkipParam under ext, and a missing ext fails the command.
            Map<String, Object> map = (Map)data;
            Integer type = (Integer)map.get("type");
            if(type.intValue() == 0) {
                ICConstant.ICSkipMode mode = (ICConstant.ICSkipMode) map.get("mode");
                int setting = ((Integer) map.get("setting")).intValue();
                // A mode-0 update is sent before the real one. The mode goes out as ordinal + 1,
                // so ordinal 2 is sent as 3, which leaves 0 for the plain updates.
                updateInfo(0, 0);
                updateInfo(mode.ordinal() + 1, setting);
            } else {
                ICSkipParam p = (ICSkipParam)map.get("ext");
                if(p == null) {
                    postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
                    return;
                }
                updateInfo(0, 0);
                updateInfo(p.mode.ordinal() + 1, p.param);
            }
            postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        } else if(cmd == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetSkipLightSetting) {
            Map<String, Object> map = (Map)data;
            // colors is passed to the encoder as it is; the light mode is sent as its ordinal.
            List<HashMap<String, Integer>> colors = (List<HashMap<String, Integer>>)map.get("colors");
            ICConstant.ICSkipLightMode mode =(ICConstant.ICSkipLightMode)map.get("mode");
            updateLightSetting(colors, mode.ordinal());
            postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        } else if(cmd == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetSkipStop) {
            // Success is posted once the writes are issued; onWriteResult is empty, so no device
            // reply is awaited.
            stopSkip();
            postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        } else if(cmd == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetSkipSoundSetting) {
            // Sound settings are accepted only when deviceFlag is 2.
            if(scanInfo.deviceFlag != 2) {
                self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
                return;
            }
            ICSkipSoundSettingData settingData = (ICSkipSoundSettingData)data;
            updateSoundSetting(settingData);
            postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        } else {
            self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
        }
    }
    /**
     * Dispatches one parse result from the protocol handler. Only Perfect packets are decoded;
     * Imperfect is ignored, and Error and VerifyError are only logged. A packet can decode to
     * several maps, and each is handled by its package_type.
     */
    private void handlePacketData(ICBleProtocolPacketData data, String chuuid) {
        if(data.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "packet data error");
        } else if(data.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusImperfect) {
        } else if(data.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            List<Map<String, Object>> decodeDatas = _protocolHandler.decodeData(data.data, 0);
            // A break below ends this loop and skips the remaining maps. A return also skips the
            // decode-failed check after the loop.
            for (Map<String, Object> map : decodeDatas) {
                Integer pType = (Integer)map.get("package_type");
                ICLoggerHandler.logInfo(device.getMacAddr(), "decode data:%s", ICCommon.convertArrayToString(decodeDatas));
                // 0xA0: live progress. Posts device info once, the battery level when it changes,
                // and the running _skipData when count, elapsed time or mode differ from the last
                // post.
                if(pType == 0xA0) {
                    int mode = (int)map.get("mode");
                    int setting = (int)map.get("param");
                    int totalTime = (int)map.get("count_time");
                    int count = (int)map.get("count");
                    int battery = (int)map.get("battery");
                    int workoutType = (int)map.get("type");
                    int realTime = 0;
                    // realTime first holds maxSkipCount. It is overwritten with the real time only
                    // when workoutType is 1, the only case where it is read further down.
                    if(map.containsKey("maxSkipCount")) {
                        realTime = (int) map.get("maxSkipCount");
                    }
                    if(isCallDevInfo == false) {
                        isCallDevInfo = true;
                        // A missing or zero maxSkipCount is reported as 9999.
                        if(realTime == 0) {
                            realTime = 9999;
                        }
                        _deviceInfo.maxSkipCount = realTime;
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadDeviceInfo, _deviceInfo.clone());
                    }
                    if(workoutType == 0x01) {
                        realTime = (int)map.get("realTime");
                    }
                    // Clears _lastTime on tmts devices, the same way the result branches do.
                    if(_lastTime > 0 && isShouba == true) {
                        _lastTime = 0;
                    }
                    // Battery changes go out as a separate UploadData map with type 4.
                    if(_battery != battery) {
                        _battery = battery;
                        HashMap<String, Object> uploadBattery = new HashMap<>();
                        uploadBattery.put("battery", battery);
                        uploadBattery.put("type", 4);
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, uploadBattery);
                    }

                    if(_skipData == null) {
                        _skipData = new ICSkipData();
                        // -1 makes the first comparison below fail, so the first progress packet
                        // is always posted.
                        _skipData.skip_count = -1;
                    }

                    ICConstant.ICSkipMode mMode = ICConstant.ICSkipMode.ICSkipModeFreedom;
                    // Mode 0 ends processing of this packet. Values outside 0..3 keep the Freedom
                    // default.
                    if (mode == 0) {
                        break;
                    } else if (mode == 1) {
                        mMode = ICConstant.ICSkipMode.ICSkipModeFreedom;
                    } else if (mode == 2) {
                        mMode = ICConstant.ICSkipMode.ICSkipModeTiming;
                    } else if (mode == 3) {
                        mMode = ICConstant.ICSkipMode.ICSkipModeCount;
                    }
                    // Repeats with the same count, elapsed time and mode are dropped. For example,
                    // two packets both showing 120 jumps at 60 s in Timing mode produce one post.
                    if(_skipData.skip_count == count && _skipData.elapsed_time == totalTime && mMode == _skipData.mode) {
                        break;
                    }
                    _skipData.mode = mMode;
                    // Live data is stamped with the phone clock in seconds, not with a device
                    // time.
                    _skipData.time = (int)(System.currentTimeMillis() / 1000L);
                    _skipData.elapsed_time = totalTime;
                    // actual_time and the calorie time use realTime only when workoutType is 1;
                    // otherwise they use count_time.
                    _skipData.actual_time = workoutType == 1 ?realTime :totalTime;
                    _skipData.skip_count = count;
                    _skipData.setting = setting;

                    int calTime = workoutType == 1 ? realTime :totalTime;
                    // The estimated calories are replaced by the device's own value when the map
                    // has a calorie key; that value must be a Double for the cast to succeed.
                    double cal = calcCalories(calTime, self.userInfo.weight);
                    if(map.containsKey("calorie")) {
                        cal = (double)map.get("calorie");
                    }
                    _skipData.calories_burned = cal;
                    _skipData.fat_burn_efficiency = calcFatBurned(calTime, cal);
                    _skipData.isStabilized = false;
                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _skipData.clone());
                } else if(pType == 0xA1 || pType == 0xA4) {
                    int mode = (int)map.get("mode");
                    int setting = (int)map.get("setting");
                    int totalTime = (int)map.get("jumptime");
                    int startTime = (int)map.get("time");
                    int totalJump = (int)map.get("jump");
                    int avgFreq = (int)map.get("avg");
                    int maxFreq = (int)map.get("fast");
                    int durationCount = (int)map.get("freqsCount");
                    int mostJump = (int)map.get("mostJump");
                    List<Integer> d = (List<Integer>)map.get("durations");
                    int realTime = 0;
                    if(pType == 0xA4) {
                        realTime = (int)map.get("realTime");
                    }
                    // On tmts devices _lastTime is cleared first. The repeat check below can then
                    // only match a start time of 0, and _lastUploadTime does the de-duplication
                    // instead.
                    if(_lastTime > 0 && isShouba == true) {
                        _lastTime = 0;
                    }
                    // A record whose start time equals the last one, where the last elapsed time
                    // was over 2, is treated as a resend. The method returns without posting or
                    // acknowledging it.
                    if(_lastTime == startTime && _lastJumpTime > 2) {
                        return;
                    }
                    if(_skipData == null) {
                        _skipData = new ICSkipData();
                    }
                    _skipData.time = startTime;
                    _skipData.isStabilized = true;
                    _lastTime = startTime;
                    _lastJumpTime = totalTime;
                    _skipData.freq_count = durationCount;
                    _skipData.most_jump = mostJump;
                    if (mode == 1) {
                        _skipData.mode = ICConstant.ICSkipMode.ICSkipModeFreedom;
                    } else if (mode == 2) {
                        _skipData.mode = ICConstant.ICSkipMode.ICSkipModeTiming;
                    } else if (mode == 3) {
                        _skipData.mode = ICConstant.ICSkipMode.ICSkipModeCount;
                    }
                    List<ICSkipFreqData> freqDatas = new ArrayList<>();
                    // durations is a flat list of pairs, each a duration followed by a skip count.
                    // For example, [30, 80, 25, 60] gives two entries: 30/80 and 25/60.
                    for(int i=0;i<d.size();i+=2) {
                        ICSkipFreqData item = new ICSkipFreqData();
                        item.duration = d.get(i);
                        item.skip_count = d.get(i+1);
                        freqDatas.add(item);
                    }
                    _skipData.freqs = freqDatas;
                    _skipData.avg_freq = avgFreq;
                    _skipData.fastest_freq = maxFreq;
                    _skipData.elapsed_time = totalTime;
                    _skipData.actual_time = pType == 0xA4 ? realTime : totalTime;
                    _skipData.skip_count = totalJump;
                    _skipData.setting = setting;

                    int tt = pType == 0xA4 ? realTime : totalTime;

                    double cal = calcCalories(tt, self.userInfo.weight);
                    if(map.containsKey("calorie")) {
                        cal = (double)map.get("calorie");
                    }
                    _skipData.calories_burned = cal;
                    _skipData.fat_burn_efficiency = calcFatBurned(tt, cal);
                    if(isShouba) {
                        // Each start time is handled once. _lastUploadTime is set even for
                        // filtered records, so a filtered resend is not logged again.
                        if(_lastUploadTime != startTime) {
                            // records with an implausibly early start time are dropped
                            if(startTime < 978279517) {
                                ICLoggerHandler.logInfo(device.getMacAddr(), "filter");
                            } else {
                                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _skipData.clone());
                            }
                            _lastUploadTime = startTime;
                        }
                    } else {
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _skipData.clone());
                    }
                    // Cleared after posting so the next A0 or B0 packet creates a new session
                    // object with the -1 sentinel.
                    _skipData = null;
                    // Acknowledges the record by its own package type.
                    writeResp(pType);
                }else if(pType == 0xA3 || pType == 0xA5) {
                    int mode = (int)map.get("mode");
                    int setting = (int)map.get("setting");
                    int totalTime = (int)map.get("jumptime");
                    int startTime = (int)map.get("time");
                    int totalJump = (int)map.get("jump");
                    int avgFreq = (int)map.get("avg");
                    int maxFreq = (int)map.get("fast");
                    int durationCount = (int)map.get("freqsCount");
                    int mostJump = (int)map.get("mostJump");
                    List<Integer> d = (List<Integer>)map.get("durations");
                    int realTime = 0;
                    if(pType == 0xA5) {
                        realTime = (int)map.get("realTime");
                    }
                    if(_lastTime > 0 && isShouba == true) {
                        _lastTime = 0;
                    }
                    if(_lastTime == startTime && _lastJumpTime > 2) {
                        return;
                    }
                    ICSkipData historyData = new ICSkipData();
                    historyData.time = startTime;
                    historyData.isStabilized = true;
                    _lastTime = startTime;
                    _lastJumpTime = totalTime;
                    if (mode == 1) {
                        historyData.mode = ICConstant.ICSkipMode.ICSkipModeFreedom;
                    } else if (mode == 2) {
                        historyData.mode = ICConstant.ICSkipMode.ICSkipModeTiming;
                    } else if (mode == 3) {
                        historyData.mode = ICConstant.ICSkipMode.ICSkipModeCount;
                    }
                    // Same duration/count pair layout as in the A1 branch.
                    List<ICSkipFreqData> freqDatas = new ArrayList<>();
                    for(int i=0;i<d.size();i+=2) {
                        ICSkipFreqData item = new ICSkipFreqData();
                        item.duration = d.get(i);
                        item.skip_count = d.get(i+1);
                        freqDatas.add(item);
                    }
                    historyData.freq_count = durationCount;
                    historyData.most_jump = mostJump;
                    historyData.freqs = freqDatas;
                    historyData.avg_freq = avgFreq;
                    historyData.fastest_freq = maxFreq;
                    historyData.elapsed_time = totalTime;
                    historyData.actual_time = pType == 0xA5 ? realTime : totalTime;
                    historyData.skip_count = totalJump;
                    historyData.setting = setting;

                    int tt = pType == 0xA5 ? realTime : totalTime;

                    double cal = calcCalories(tt, self.userInfo.weight);
                    if(map.containsKey("calorie")) {
                        cal = (double)map.get("calorie");
                    }
                    historyData.calories_burned = cal;
                    historyData.fat_burn_efficiency = calcFatBurned(tt, cal);
                    if(isShouba) {
                        if(_lastUploadTime != startTime) {
                            // records with an implausibly early start time are dropped
                            if(startTime < 978279517) {
                                ICLoggerHandler.logInfo(device.getMacAddr(), "filter");
                            } else {
                                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadHistoryData, historyData.clone());
                            }
                            _lastUploadTime = startTime;
                        }
                    } else {
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadHistoryData, historyData.clone());
                    }
                    // Each history record is acknowledged, as in the A1 branch, so the device can
                    // move on to the next one.
                    writeResp(pType);
                } else if(pType == 0xB0) {
                    int mode = (int)map.get("mode");
                    int setting = (int)map.get("param");
                    int totalTime = (int)map.get("count_time");
                    int count = (int)map.get("count");
                    int battery = (int)map.get("battery");
                    int type = (int)map.get("type");
                    int realTime = (int)map.get("realTime");

                    if(_battery != battery) {
                        _battery = battery;
                        HashMap<String, Object> uploadBattery = new HashMap<>();
                        uploadBattery.put("battery", battery);
                        uploadBattery.put("type", 4);
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, uploadBattery);
                    }

                    // A stabilized object left by a B1 result is discarded. A new session then
                    // starts from the -1 sentinel instead of being compared against the finished
                    // one.
                    if(_skipData != null && _skipData.isStabilized) {
                        _skipData = null;
                    }
                    if(_skipData == null) {
                        _skipData = new ICSkipData();
                        _skipData.skip_count = -1;
                    }

                    ICConstant.ICSkipMode mMode = ICConstant.ICSkipMode.ICSkipModeFreedom;
                    if (mode == 0) {
                        break;
                    } else if (mode == 1) {
                        mMode = ICConstant.ICSkipMode.ICSkipModeFreedom;
                    } else if (mode == 2) {
                        mMode = ICConstant.ICSkipMode.ICSkipModeTiming;
                    } else if (mode == 3) {
                        mMode = ICConstant.ICSkipMode.ICSkipModeCount;
                    }
                    if(_skipData.skip_count == count && _skipData.elapsed_time == totalTime && mMode == _skipData.mode) {
                        break;
                    }
                    _skipData.mode = mMode;
                    _skipData.time = (int)(System.currentTimeMillis() / 1000L);
                    _skipData.elapsed_time = totalTime;
                    _skipData.actual_time = realTime;
                    _skipData.skip_count = count;
                    _skipData.setting = setting;

                    double cal = calcCalories(realTime, self.userInfo.weight);
                    _skipData.calories_burned = cal;
                    _skipData.fat_burn_efficiency = calcFatBurned(realTime, cal);
                    _skipData.isStabilized = false;
                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _skipData.clone());
                }else if(pType == 0xB1) {
                    int mode = (int)map.get("mode");
                    int setting = (int)map.get("setting");
                    int totalTime = (int)map.get("jumptime");
                    long  time = ICCommon.getTimestamp();
                    int count = (int)map.get("jump");
                    int avgFreq = (int)map.get("avg");
                    int maxFreq = (int)map.get("fast");
                    // Stays empty, so freqs is always an empty list here and freq_count and
                    // most_jump are 0.
                    List<Integer> d = new ArrayList<>();
                    int realTime = (int)map.get("realTime");

                    ICConstant.ICSkipMode mMode = ICConstant.ICSkipMode.ICSkipModeFreedom;
                    if (mode == 0) {
                        return;
                    } else if (mode == 1) {
                        mMode = ICConstant.ICSkipMode.ICSkipModeFreedom;
                    } else if (mode == 2) {
                        mMode = ICConstant.ICSkipMode.ICSkipModeTiming;
                    } else if (mode == 3) {
                        mMode = ICConstant.ICSkipMode.ICSkipModeCount;
                    }

                    // Drops a resend only when the stored object is already a stabilized result
                    // with the same count, elapsed time and mode.
                    if(_skipData != null && _skipData.skip_count == count && _skipData.elapsed_time == totalTime && mMode == _skipData.mode && _skipData.isStabilized) {
                        ICLoggerHandler.logInfo(device.getMacAddr(), "filter");
                        return;
                    }
                    // A new object replaces _skipData and stays marked stabilized, so the next B0
                    // discards it.
                    _skipData = new ICSkipData();
                    _skipData.time = (int)time - totalTime;
                    _skipData.freq_count = 0;
                    _skipData.most_jump = 0;
                    _skipData.mode = mMode;
                    List<ICSkipFreqData> freqDatas = new ArrayList<>();
                    for(int i=0;i<d.size();i+=2) {
                        ICSkipFreqData item = new ICSkipFreqData();
                        item.duration = d.get(i);
                        item.skip_count = d.get(i+1);
                        freqDatas.add(item);
                    }
                    _skipData.isStabilized = true;
                    _skipData.freqs = freqDatas;
                    _skipData.avg_freq = avgFreq;
                    _skipData.fastest_freq = maxFreq;
                    _skipData.elapsed_time = totalTime;
                    _skipData.actual_time = realTime;
                    _skipData.skip_count = count;
                    _skipData.setting = setting;

                    _skipData.calories_burned = calcCalories(realTime, self.userInfo.weight);
                    _skipData.fat_burn_efficiency = calcFatBurned(realTime, _skipData.calories_burned);
                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _skipData.clone());
                } else if (pType == 0xA2) {
                    int battery = (int)map.get("battery");
                    if(_battery != battery) {
                        _battery = battery;
                        HashMap<String, Object> uploadBattery = new HashMap<>();
                        uploadBattery.put("battery", battery);
                        uploadBattery.put("type", 4);
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, uploadBattery);
                    }
                }
            }

            // A Perfect packet that decodes to nothing is logged with its hex bytes.
            if (decodeDatas.size() == 0) {
                ICLoggerHandler.logWarn(device.getMacAddr(), "decode failed:%s", ICCommon.byte2hex(data.data));
            }
       } else if(data.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "verify data error");
        }
    }

    /**
     * Sends the user profile together with a skip mode and parameter using command 0xC0. Mode 0
     * and param 0 are sent on connect, on profile changes and before each mode change.
     */
    private void updateInfo(int mode, int param) {
        int time = (int) (System.currentTimeMillis() / 1000);
        // getRawOffset is in milliseconds and ignores daylight saving. UTC+8 gives 28,800,000 ms,
        // which is sent as 28800 seconds.
        int localSeconds = TimeZone.getDefault().getRawOffset();
        int timeZone = localSeconds / 1000;
        HashMap<String, Object> sendMap = new HashMap<>();
        int weight = 0;
        // Weight goes out in tenths, capped at 3200. For example, 72.5 becomes 725, and anything
        // above 320 becomes 3200.
        if (userInfo.weight > 320.0) {
            weight = 3200;
        } else {
            weight = (int) (userInfo.weight * 10.0);
        }
        sendMap.put("device_type", getDeviceType());
        sendMap.put("time", time);
        sendMap.put("mode", mode);
        sendMap.put("param", param);
        sendMap.put("utc_offset", timeZone);
        sendMap.put("height", userInfo.height);
        sendMap.put("age", userInfo.age);
        sendMap.put("weight", weight);
        int sex = 0;
        // Only sex ordinal 1 is sent as 1; every other value is sent as 0.
        if (userInfo.sex.ordinal() == 1) {
            sex = 1;
        }
        sendMap.put("sex", sex);
        // encodeData may return several chunks. Each is written with response and followed by a
        // 150 ms sleep that blocks the caller, so a two-chunk command takes at least 300 ms.
        List<byte[]> bytesL = _protocolHandler.encodeData(sendMap, 0xC0);
        if (bytesL != null && bytesL.size() > 0) {
            for (byte[] d : bytesL) {
                writeData(d, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
                try {
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Encodes the sound settings with command 198. Booleans are sent as 2 for on and 1 for off,
     * sound_flag is 2 when auto-stop is on and 1 otherwise, and enums go out as ordinals.
     */
    public void updateSoundSetting(ICSkipSoundSettingData data){
        HashMap<String, Object> sendMap = new HashMap<>();
        sendMap.put("device_type", getDeviceType());
        sendMap.put("sound_enable", (data.soundOn ?2 :1));
        sendMap.put("sound_type", data.soundType.ordinal());
        sendMap.put("sound_vol", data.soundVolume);
        sendMap.put("win_enable", (data.fullScoreOn ?2 :1));
        sendMap.put("win_bpm", data.fullScoreBPM);
        sendMap.put("sound_mode", data.soundMode.ordinal());
        sendMap.put("sound_value", data.modeParam);
        sendMap.put("sound_flag", (!data.isAutoStop ?1 :2));

        List<byte[]> bytesL = _protocolHandler.encodeData(sendMap, 198);
        if (bytesL != null && bytesL.size() > 0) {
            for (byte[] d : bytesL) {
                writeData(d, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
                try {
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Acknowledges a received record with command 0xC2, type 0 and the package type in cmd; after
     * a session result, for example, cmd is 0xA1.
     */
    private void writeResp(int type) {
        HashMap<String, Object> sendMap = new HashMap<>();
        sendMap.put("device_type", getDeviceType());
        sendMap.put("type", 0);
        sendMap.put("cmd", type);
        List<byte[]> bytesL = _protocolHandler.encodeData(sendMap, 0xC2);
        if (bytesL != null && bytesL.size() > 0) {
            for (byte[] d : bytesL) {
                writeData(d, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
                try {
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Asks the device to stop the session with command 0xC2 and type 1, the same command writeResp
     * uses with type 0.
     */
    private void stopSkip(){
        HashMap<String, Object> sendMap = new HashMap<>();
        sendMap.put("device_type", getDeviceType());
        sendMap.put("type", 1);
        List<byte[]> bytesL = _protocolHandler.encodeData(sendMap, 0xC2);
        if (bytesL != null && bytesL.size() > 0) {
            for (byte[] d : bytesL) {
                writeData(d, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
                try {
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the light colors and mode with command 197, using the same chunked write and sleep as
     * the other senders.
     */
    private void updateLightSetting(List<HashMap<String, Integer>> colors, int mode) {
        HashMap<String, Object> sendMap = new HashMap<>();
        sendMap.put("device_type", getDeviceType());
        sendMap.put("colors", colors);
        sendMap.put("mode", mode);

        List<byte[]> bytesL = _protocolHandler.encodeData(sendMap, 197);
        if (bytesL != null && bytesL.size() > 0) {
            for (byte[] d : bytesL) {
                writeData(d, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
                try {
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void enterOTA() {
        HashMap<String, Object> sendMap = new HashMap<>();
        sendMap.put("device_type", getDeviceType());
        sendMap.put("ota_flag", 1);

        List<byte[]> bytesL = _protocolHandler.encodeData(sendMap, 0xC1);
        if (bytesL != null && bytesL.size() > 0) {
            for (byte[] d : bytesL) {
                writeData(d, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
                try {
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void addWriteDatas(ICBleWriteDataObject obj) {
        if (obj == null || obj.datas.size() == 0) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "write data is empty");
            return;
        }
        Integer crrCount = _writeDatas.size();
        _writeDatas.add(obj);
        if (!_isWriting && crrCount == 0) {
            _writeIndex = 0;
            List<byte[]> dd = _writeDatas.get(0).datas;
            _isWriting = true;
            writeData(dd.get(_writeIndex), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }

    private void writeNext() {
        if(_writeDatas.size() == 0) {
            _writeIndex = 0;
            _isWriting = false;
            return;
        }
        _writeIndex++;
        _isWriting = false;
        List<byte[]> dd = _writeDatas.get(0).datas;
        if (_writeIndex >= dd.size()) {
            _writeIndex = 0;
            _writeDatas.remove(0);
            if (_writeDatas.size() == 0) {
                dd = null;
            } else {
                dd = _writeDatas.get(0).datas;
            }
        }
        if (dd != null) {
            _isWriting = true;
            writeData(dd.get(_writeIndex), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }

    private void addWriteDatasNoEventId(List<byte[]> datas) {
        ICBleWriteDataObject obj = new ICBleWriteDataObject();
        obj.eventId = 0;
        obj.datas = datas;
        addWriteDatas(obj);
    }

    /**
     * Builds the device_type value sent in every command: 0x60 in connect mode, 0xE0 otherwise,
     * OR'd with deviceSubType. Subtype 3 on a connect device gives 0x63.
     */
    private int getDeviceType() {
        int type = 0;
        if (self.scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect) {
            type = 0x60;
        } else {
            type = 0xE0;
        }
        type = type | self.scanInfo.deviceSubType;
        return type;
    }

    /**
     * Calories from time in seconds and body weight, using whole-number long arithmetic. Weight is
     * truncated first and each division drops the fraction. For example, 60 s at 60.5 kg gives 60
     * * 720 * 1000 / 3600 / 1000 = 12. A time below 1 or a weight of 0 or less returns 0.
     */
    private double calcCalories(long totalTime, double weight) {
        if (totalTime < 1 || weight <= 0)
            return 0;
        long _time = (long)totalTime;

        // Because the math is in longs, truncation shows at short times: 10 s at 50 kg gives
        // 6,000,000 / 3600 = 1666, then 1.
        long _c = _time * ((long)weight * 12) *1000 / 3600 / 1000;
        double _ret = ICCommon.ceil(_c);

        return _ret;
    }

    /**
     * Calories per hour of exercise, calories / seconds * 3600, so 12 calories over 60 s gives
     * 720. Returns 0 when the time is under 1 or the calories are not positive, which also avoids
     * dividing by zero.
     */
    private double calcFatBurned(long totalTime, double calories) {
        if (totalTime < 1 || calories <= 0)
            return 0;

        double _ret = totalTime;
        _ret = calories / _ret * 3600;
        _ret = ICCommon.ceil(_ret);
        return _ret;
    }


}
