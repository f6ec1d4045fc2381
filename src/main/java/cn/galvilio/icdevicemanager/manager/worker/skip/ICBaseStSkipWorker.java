/*
 * Runs one Bluetooth jump-rope station, either by listening to its broadcasts or by connecting to
 * it. In connect mode the flow is fixed: connect, discover the FFC0 service and its
 * characteristics, enable notifications, send a time sync, then accept setting commands. Incoming
 * notify data goes through the ICBleProtocol handler in onUploadData. handlePacketData then turns
 * each decoded entry into live, final or history ICSkipData events, or into node and battery
 * events. Commands are encoded into frames and written to FFF1, and some received frames are
 * answered with writeResp.
 */
package cn.galvilio.icdevicemanager.manager.worker.skip;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocol.ICBleProtocolVer;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.common.ICCommon;
import cn.galvilio.icdevicemanager.common.ICLoggerHandler;
import cn.galvilio.icdevicemanager.common.ICTimer;
import cn.galvilio.icdevicemanager.manager.worker.base.ICBaseWorker;
import cn.galvilio.icdevicemanager.model.data.ICSkipData;
import cn.galvilio.icdevicemanager.model.data.ICSkipFreqData;
import cn.galvilio.icdevicemanager.model.device.ICDeviceInfo;
import cn.galvilio.icdevicemanager.model.device.ICSkipParam;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICBleState;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICDeviceConnectState;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICSkipMode;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel.ICBlePWriteDataType;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel.ICBleCharacteristicProperty;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent.ICSettingPublishCode;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent.ICWUploadEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static cn.galvilio.icbleprotocol.ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect;
import static cn.galvilio.icdevicemanager.model.other.ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast;
import static cn.galvilio.icdevicemanager.model.other.ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect;
import static cn.galvilio.icdevicemanager.model.other.ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected;
import static cn.galvilio.icdevicemanager.model.other.ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed;
import static cn.galvilio.icdevicemanager.model.other.ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport;
import static cn.galvilio.icdevicemanager.model.other.ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess;
import static cn.galvilio.icdevicemanager.model.other.ICConstant.ICSkipMode.ICSkipModeCount;
import static cn.galvilio.icdevicemanager.model.other.ICConstant.ICSkipMode.ICSkipModeFreedom;
import static cn.galvilio.icdevicemanager.model.other.ICConstant.ICSkipMode.ICSkipModeTiming;
import static cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeBindDevice;
import static cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeChangeStName;
import static cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeQueryNode;
import static cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetSkipMode;
import static cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetSkipStop;
import static cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetUserInfo;
import static cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected;
import static cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected;
import static cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData;
import static cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadHistoryData;

public class ICBaseStSkipWorker extends ICBaseWorker {
    /**
     * The 0x2A23 to 0x2A29 UUIDs are the standard Bluetooth Device Information characteristics
     * (system ID, model number, firmware, hardware and software revision, manufacturer name).
     * initWorker lists them in _deviceInfoUUIDs.
     */
    private static final String CHARACTERISTICS_FIRMWAREVER_UUID = "00002a26-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTICS_HARDWAREVER_UUID = "00002a27-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTICS_MAC_UUID = "00002a23-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTICS_MANFNAME_UUID = "00002a29-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTICS_MODEL_UUID = "00002a24-0000-1000-8000-00805f9b34fb";
    /**
     * The notify characteristic that all station frames arrive on. onDiscoverCharacteristics
     * enables it and stop disables it, though both spell out the UUID string rather than using
     * this constant.
     */
    private static final String CHARACTERISTICS_NOTIFY_UUID = "0000FFF4-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_SOFTWAREVER_UUID = "00002a28-0000-1000-8000-00805f9b34fb";
    /**
     * The write characteristic that every outgoing frame targets, both queued writes and the
     * direct writes from the command methods.
     */
    private static final String CHARACTERISTICS_WRITE_UUID = "0000FFF1-0000-1000-8000-00805F9B34FB";
    private static final String DEVINFO_SERVICE_UUID = "0000180a-0000-1000-8000-00805f9b34fb";
    /**
     * The station's service. onUploadData ignores data from any other service, and characteristic
     * discovery is only requested for this one.
     */
    private static final String SERVICE_UUID = "0000FFC0-0000-1000-8000-00805F9B34FB";

    /**
     * Device-information characteristic UUIDs in a fixed order, paired with a read cursor that
     * initWorker resets to 0.
     */
    private ArrayList<String> _deviceInfoUUIDs;
    private int _deviceInfoUUIDsReadIndex;

    private ICDeviceInfo _deviceInfo;
    private ICBleProtocol _protocolHandler;
    private boolean _isWriting;
    /**
     * FIFO of pending write jobs. Only the head job is in flight, and _writeIndex is the position
     * of the packet being written within the head's datas. _isWriting stays true while a packet
     * waits for its write callback.
     */
    private ArrayList<ICBleWriteDataObject> _writeDatas;
    private Integer _writeIndex;
    /**
     * Becomes true only at the end of onDiscoverCharacteristics. onSettingCmdEvent fails every
     * connect-mode command while this is false.
     */
    boolean _isConnected;
    boolean _bStabilized;
    /**
     * Accumulator for a live session. It is created by the first 0xf5 frame and reused by the
     * frames that follow. It is set back to null after an 0xf6 or 0xf9 result is posted, so the
     * next session starts from a new object.
     */
    ICSkipData _skipData;
    int _battery;
    boolean _isCall;

    /**
     * _lastTime holds the time field of the most recent 0xf6 or 0xf9 result.
     */
    private int _lastTime = 0;
    private int _lastUploadTime = 0;

    private ICTimer _delayTimer;
    private boolean isShouba = false;

    /**
     * Node number parsed from the broadcast name in initWorker. It goes into every decode context
     * in onUploadData and into the updateTime frame.
     */
    private int nodeId = 0;

    @Override
    public void onUploadData(byte[] data, String service, ICBleCharacteristicModel characteristic, Exception error) {
        // Frames from other services are dropped. The protocol handler gets the raw bytes plus a
        // context map carrying nodeId. handlePacketData then decides from the returned packet
        // status whether there is anything to decode.
        if (service.equalsIgnoreCase(SERVICE_UUID)) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("nodeId",nodeId);
            ICBleProtocolPacketData resultData = _protocolHandler.addData(data,map);
            this.handlePacketData(resultData, characteristic.characteristic);

        }
    }

    @Override
    public void onWriteResult(String service, ICBleCharacteristicModel characteristic, Exception error) {
        // Every write callback advances the queue, whether or not error is set and whichever write
        // it belongs to. With an empty queue, writeNext only resets the queue state.
        writeNext();
    }

    /**
     * Acknowledges a received frame by encoding cmd, opcode, nodeId and success as frame type 161
     * (0xA1). Each packet is sent without response, straight through writeData rather than the
     * write queue. handlePacketData calls this with (0xe1, 0xf6, node, 1) after a final result and
     * with (0xe1, 0xf8, node, 3) after an 0xf9 or 0xf8 frame.
     */
    public void writeResp(int cmd,int opcode,int nodeId,int success){
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("cmd",cmd);
        param.put("opcode",opcode);
        param.put("nodeId",nodeId);
        param.put("success",success);
        List<byte[]> writeDatas = _protocolHandler.encodeData(param,161);
        for(byte[] data : writeDatas){
            this.writeData(data, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
        }
    }

    /**
     * Combines the scan's sub type with a mode flag. For example, sub type 0x01 gives 0x61 in
     * connect mode and 0xE1 in broadcast mode. Every command encoder puts this value in its
     * device_type field, except stopSkip.
     */
    private int getDeviceType(){
        boolean isConect = self.scanInfo.communication_type == ICDeviceCommunicationTypeConnect;
        int type = self.scanInfo.deviceSubType;
        if (isConect) {
                return type|0x60;
        }else{
                return type|0xE0;
        }

    }

    public ICBaseStSkipWorker() {
    }

    /**
     * Uses a fixed MET of 12 with long integer arithmetic. For example, weight 60 and 600 s give
     * 60*12*600*1000 = 432,000,000, then /3600 = 120,000, then /1000 = 120, which is passed to
     * ICCommon.ceil. A time below 1 s or a non-positive weight yields 0.0.
     */
    private double calcCalories(long totalTime, double weight) {
        if (totalTime < 1 || weight <= 0) {
            return 0.0;
        }
        double MET = 12.0;
        return ICCommon.ceil(((long) weight * (long) MET * totalTime * 1000) / 3600 / 1000);
    }

    /**
     * Scales calories to an hourly rate. For example, 120 calories over 600 s gives 120/600*3600 =
     * 720. Zero time or non-positive calories return 0.0, which also avoids dividing by zero.
     */
    private double calcFatBurned(long totalTime, double calories) {
        if (totalTime < 1 || calories <= 0) {
            return 0.0;
        }
        return ICCommon.ceil(calories / (double) totalTime * 3600);
    }


    @Override
    public void stop() {
        // In broadcast mode there is no link to tear down, so the worker stops scanning and
        // reports itself finished. In connect mode it switches notifications off first, but only
        // when a link exists.
        if (scanInfo.communication_type == ICDeviceCommunicationTypeBroadcast) {
            bStop = true;
            stopScan();
            postWorkerOver();
        } else {
            if (state == ICDeviceConnectStateConnected) {
                setNotify(false, SERVICE_UUID, "0000FFF4-0000-1000-8000-00805F9B34FB");
            }

            try {
                // Blocks the calling thread for 150 ms, which gives the notification-off request
                // time before super.stop() runs.
                Thread.sleep(150);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            super.stop();
        }
    }

    @Override
    public void dealloc() {
        // Stops and drops the delay timer before the base class releases the worker, so no timer
        // callback outlives it.
        if (_delayTimer != null) {
            _delayTimer.stop();
            _delayTimer = null;
        }
        super.dealloc();
    }

    @Override
    public void onConnectState(ICDeviceConnectState connectState, Exception error) {
        // A successful connection starts service discovery. Any other state ends the session: the
        // timer is cleared, _bStabilized is reset, and both a worker-over and a disconnected event
        // are posted.
        if (connectState == ICDeviceConnectStateConnected) {
            discoverServices();
        } else {
            if (_delayTimer != null) {
                _delayTimer.stop();
                _delayTimer = null;
            }
            _bStabilized = false;
            postWorkerOver();
            postWorkerEvent(ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
        }
    }

    @Override
    public void onBleStateChange(ICBleState state) {
        // Any Bluetooth adapter state change ends the worker, whatever the new state is.
        postWorkerOver();
    }

    @Override
    public void onDiscoverServices(List<String> services, Exception error) {
        // Any non-null service list without an error is enough to go on. Characteristics are then
        // requested only for FFC0, and failure drops the connection.
        if (error == null && services != null) {
            discoverCharacteristics(SERVICE_UUID);
        } else {
            cancelConnect();
        }
    }

    @Override
    public void onDiscoverCharacteristics(String service, List<ICBleCharacteristicModel> characteristics, Exception error) {
        // Finishes connect-mode setup. It enables notify on FFF4, waits 100 ms, sends the time
        // sync, and only then marks the worker connected and posts the connected event. Setting
        // commands are therefore rejected until the time sync has been issued.
        if (service.equalsIgnoreCase(SERVICE_UUID)) {
            boolean find = false;
            for (ICBleCharacteristicModel characteristic : characteristics) {
                if (characteristic.characteristic.equalsIgnoreCase(CHARACTERISTICS_WRITE_UUID)) {
                    int property = characteristic.property;
                    find = (property & ICBleCharacteristicProperty.ICBleCharacteristicPropertyWriteWithoutResponse.getValue()) == 1;
                    if (find) {
                        break;
                    }
                }
            }
            setNotify(true, "0000FFC0-0000-1000-8000-00805F9B34FB","0000FFF4-0000-1000-8000-00805F9B34FB");
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            updateTime();
            _isConnected = true;
            postWorkerEvent(ICWUploadEventTypeConnected, null);
        }
    }

    /**
     * Enqueues a multi-packet write job. Only the first packet is written here, and only when
     * nothing is in flight and the queue was empty. Otherwise onWriteResult, through writeNext,
     * reaches the job in turn. Null or empty jobs are logged and dropped.
     */
    private void addWriteDatas(ICBleWriteDataObject data) {
        if (data == null || data.datas.size() == 0) {
            ICLoggerHandler.logWarn(device.macAddr, "write data is empty");
            return;
        }
        Integer oriCount = _writeDatas.size();
        _writeDatas.add(data);
        if (_isWriting == false && oriCount == 0) {
            _writeIndex = 0;
            List<byte[]> datas = _writeDatas.get(0).datas;
            _isWriting = true;
            writeData(datas.get(_writeIndex), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }

    /**
     * Wraps a packet list as a queue job with eventId 0.
     */
    private void addWriteDatasNoEventId(List<byte[]> datas) {
        ICBleWriteDataObject data = new ICBleWriteDataObject();
        data.eventId = 0;
        data.datas = datas;
        addWriteDatas(data);
    }

    /**
     * Advances the write queue by one packet. For a head job with 3 packets, each callback moves
     * _writeIndex from 0 to 1 to 2 and writes that packet. The third callback makes it 3, which is
     * at least the size, so the job is removed and the next job starts at packet 0. If no job
     * remains, _isWriting stays false.
     */
    private void writeNext() {
        List<byte[]> datas = null;

        int dataCount = _writeDatas.size();
        if (dataCount == 0) {
            _writeIndex = 0;
            _isWriting = false;
            return;
        }

        // 未执行完毕, 写下一条数据
        _writeIndex++;
        _isWriting = false;

        datas = _writeDatas.get(0).datas;
        if (_writeIndex >= datas.size()) {
            // 已经执行完毕, 进行最后处理
            _writeIndex = 0;
            _writeDatas.remove(0);
            if (_writeDatas.size() != 0) {
                datas = _writeDatas.get(0).datas;
            } else {
                datas = null;
            }
        }

        if (datas != null) {
            // continue write
            _isWriting = true;
            writeData(datas.get(_writeIndex), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }

    @Override
    public void initWorker() {

        _isConnected = false;
        // isShouba is true only for the broadcast name "tmts", compared without case.
        isShouba = scanInfo.broadcastName.equalsIgnoreCase("tmts");
        _deviceInfoUUIDs = new ArrayList<String>();
        _deviceInfoUUIDs.add(CHARACTERISTICS_MAC_UUID);
        _deviceInfoUUIDs.add(CHARACTERISTICS_MODEL_UUID);
        _deviceInfoUUIDs.add(CHARACTERISTICS_SOFTWAREVER_UUID);
        _deviceInfoUUIDs.add(CHARACTERISTICS_FIRMWAREVER_UUID);
        _deviceInfoUUIDs.add(CHARACTERISTICS_HARDWAREVER_UUID);
        _deviceInfoUUIDs.add(CHARACTERISTICS_MANFNAME_UUID);
        _deviceInfoUUIDsReadIndex = 0;

        _deviceInfo = new ICDeviceInfo();
        _bStabilized = false;
        _isCall = false;
        _isWriting = false;
        _writeDatas = new ArrayList<ICBleWriteDataObject>();
        _writeIndex = 0;
        // the node id is the hex part after "_" in the broadcast name
        String[] nameParts = self.scanInfo.broadcastName.split("_");
        // For example, the name "ST_1F" splits into ["ST", "1F"] and gives nodeId 31. A name
        // without "_" gives 0, and a second part that is not hex makes Integer.parseInt throw
        // NumberFormatException.
        nodeId = nameParts.length > 1 ? Integer.parseInt(nameParts[1],16) : 0;
        _battery = -1;
        _protocolHandler = ICBleProtocol.create(ICBleProtocolVer.ICBleProtocolVerJumpRopeSt);
        // Broadcast workers report themselves connected at once, because there is no link and no
        // discovery step to wait for.
        if (self.scanInfo.communication_type == ICDeviceCommunicationTypeBroadcast) {
            postWorkerEvent(ICWUploadEventTypeConnected, null);
            this.startScan();
        } else {
            this.connect();
        }
    }

    @Override
    public void onUpdateNotificationState(String service, ICBleCharacteristicModel characteristic, Exception error) {
        super.onUpdateNotificationState(service, characteristic, error);
    }

    @Override
    public void onSettingCmdEvent(Integer eventId, ICSettingPublishCode publishCode, Object object) {
        // Every command to a connect-mode device fails until characteristic discovery has completed.
        if (_isConnected == false && self.scanInfo.communication_type != ICDeviceCommunicationTypeBroadcast) {
            this.postFeedBackSettingEvent(eventId, ICSettingCallBackCodeFailed);
            return;
        }
        if (publishCode == ICSettingPublishCodeSetUserInfo) {
            // 设置用户信息
            self.push_type = 1;
            self.userInfo = ((ICUserInfo) object).clone();
        }

        if (self.scanInfo.communication_type == ICDeviceCommunicationTypeBroadcast) {
            postFeedBackSettingEvent(eventId, ICSettingCallBackCodeFunctionIsNotSupport);
            return;
        }

        // type 0 carries the mode and setting directly, while any other type carries an
        // ICSkipParam under "ext". A missing ext fails the command without writing anything.
        if (publishCode == ICSettingPublishCodeSetSkipMode) {
            Map<String, Object> map = (Map<String, Object>) object;
            int type = (int)map.get("type");
            if (type == 0) {
                ICSkipMode mode = (ICSkipMode) map.get("mode");
                int setting = (int) map.get("setting");
                // The enum ordinal is shifted by one for the device, so ordinal 0 is sent as mode
                // 1.
                updateInfo(mode.ordinal()+1, setting);
            } else {
                ICSkipParam param = (ICSkipParam) map.get("ext");
                if (param != null) {
                    updateInfo(param.mode.ordinal()+1, param.param);
                } else {
                    postFeedBackSettingEvent(eventId, ICSettingCallBackCodeFailed);
                    return;
                }
            }

            // 设置状态同步
            postFeedBackSettingEvent(eventId, ICSettingCallBackCodeSuccess);
        } else if (publishCode == ICSettingPublishCodeSetSkipStop) {
            Map<String, Object> map = (Map<String, Object>) object;
            // The "type" value is passed to the stop frame unchanged.
            stopSkip((int) map.get("type"));
            postFeedBackSettingEvent(eventId, ICSettingCallBackCodeSuccess);
        } else if (publishCode == ICSettingPublishCodeQueryNode){
            queryNode();
            postFeedBackSettingEvent(eventId, ICSettingCallBackCodeSuccess);
        } else if (publishCode == ICSettingPublishCodeChangeStName){
            Map<String, Object> map = (Map<String, Object>) object;
            // 0xffff is passed as both the source and the destination id.
            changeName((String) map.get("name"),0xffff,0xffff);
            postFeedBackSettingEvent(eventId, ICSettingCallBackCodeSuccess);
        } else if (publishCode == ICSettingPublishCodeBindDevice){
            Map<String, Object> map = (Map<String, Object>) object;

            // Binds with 0xffff as source and destination, plus the station number taken from the
            // "st_no" key.
            bindDevice(0xffff,0xffff,(int)map.get("st_no"));
            postFeedBackSettingEvent(eventId, ICSettingCallBackCodeSuccess);
        }
        else {
            // Any other code, including SetUserInfo, is answered as not supported.
            postFeedBackSettingEvent(eventId, ICSettingCallBackCodeFunctionIsNotSupport);
        }
    }

    /**
     * Decodes a complete packet into one or more entries and dispatches each by opcode. 0xf5 is
     * live progress, 0xf6 and 0xf9 are final results, 0xf8 is a history record, 0xff is a node
     * list, 0xf1 and 0xf4 are node connect and disconnect, and 0xf7 is a battery report. Packets
     * whose status is not perfect are logged and skipped.
     */
    public void handlePacketData(ICBleProtocolPacketData packetData, String characteristic) {
        if (packetData.status != ICBlePacketStatusPerfect) {
            ICLoggerHandler.logError(self.device.macAddr, "decode failed: status = %s", packetData.status);
            return;
        }
        List<Map<String, Object>> dataArr = _protocolHandler.decodeData(packetData.data, 0);
        // This local nodeId shadows the field and takes each entry's own nodeId, so replies and
        // events name the node that sent the frame.
        int nodeId = 0;
        for (Map<String, Object> data : dataArr) {
            ICLoggerHandler.logInfo(self.device.macAddr, "decode data:%s", ICCommon.convertDictToString(data));
            int cmd = (int) data.get("cmd");
            int opcode = (int) data.get("opcode");
            nodeId = (int) data.get("nodeId");
            int nodeInfo = (int) data.get("nodeInfo");
            // Live progress. The shared accumulator is updated and a clone is posted with
            // isStabilized false, so later frames can keep changing it without affecting what
            // listeners received.
            if (opcode == 0xf5) {
                int mode = (int) data.get("mode");
                int param = (int) data.get("param");
                int countTime = (int) data.get("count_time");
                int realTime = countTime;
                int skipCount = (int) data.get("count");
                int freqCount = (int) data.get("freq_count");
                int avgFreq = 0;
                int topFreq = 0;
                int battery = (int) data.get("battery");
                if(_skipData==null){
                    _skipData = new ICSkipData();
                    // A new accumulator starts with skip_count -1, which is overwritten below from
                    // the frame's count.
                    _skipData.skip_count =-1;
                }
                ICSkipMode modeEn = ICSkipModeFreedom;
                // Mode 0 leaves the whole method, so any later entries in dataArr and the
                // empty-result log are skipped. Values other than 1 to 3 keep the Freedom default.
                switch (mode) {
                    case 0:
                        return;
                    case 1: {
                        modeEn = ICSkipModeFreedom;
                    }
                    break;
                    case 2: {
                        modeEn = ICSkipModeTiming;
                    }
                    break;
                    case 3: {
                        modeEn = ICSkipModeCount;
                    }
                    break;
                    default:
                        break;
                }
                _skipData.nodeId = nodeId;
                _skipData.battery = battery;
                _skipData.nodeInfo = nodeInfo;
                _skipData.mode = modeEn;
                _skipData.time = (int)(ICCommon.getTimestamp());
                _skipData.elapsed_time = countTime;
                _skipData.skip_count = skipCount;
                _skipData.setting = param;
                _skipData.freq_count = freqCount;
                _skipData.actual_time = realTime;
                _skipData.avg_freq = avgFreq;
                _skipData.fastest_freq = topFreq;
                _skipData.freq_count = 0;
                // Calories depend on self.userInfo being set, and fat-burn efficiency is derived
                // from those calories over the same count_time.
                _skipData.calories_burned = calcCalories(countTime,self.userInfo.weight);
                _skipData.fat_burn_efficiency = calcFatBurned(countTime,_skipData.calories_burned);
                _skipData.isStabilized = false;
                postWorkerEvent(ICWUploadEventTypeUploadData, _skipData.clone());
            }else if (opcode == 0xf6) {
                int mode = (int) data.get("mode");
                int param = (int) data.get("param");
                int countTime = (int) data.get("count_time");
                int realTime = countTime;
                int time = (int) data.get("time");
                int skipCount = (int) data.get("count");
                int freqCount = (int) data.get("freq_count");
                int avgFreq = (int) data.get("avg");
                int topFreq = (int) data.get("fast");
                if(_skipData==null){
                    _skipData = new ICSkipData();
                }
                if (nodeId==0){
                    nodeId = (int)data.get("nodeId");
                }
                _skipData.nodeId = nodeId;
                _skipData.nodeInfo = nodeInfo;
                _skipData.time = time;
                _skipData.isStabilized = true;
                _lastTime = time;
                _skipData.freq_count = freqCount;
                _skipData.most_jump = 0;
                switch (mode) {
                    case 1: {
                        _skipData.mode = ICSkipModeFreedom;
                    }
                    break;
                    case 2: {
                        _skipData.mode = ICSkipModeTiming;
                    }
                    break;
                    case 3: {
                        _skipData.mode = ICSkipModeCount;
                    }
                    break;
                    default:
                        break;
                }
                _skipData.freqs = null;
                _skipData.avg_freq = avgFreq;
                _skipData.fastest_freq = topFreq;
                _skipData.elapsed_time = countTime;
                _skipData.actual_time = realTime;
                _skipData.skip_count = skipCount;
                _skipData.setting = param;
                _skipData.calories_burned = calcCalories(countTime,self.userInfo.weight);
                _skipData.fat_burn_efficiency = calcFatBurned(countTime,_skipData.calories_burned);
                postWorkerEvent(ICWUploadEventTypeUploadData, _skipData.clone());
                // Clearing the accumulator ends the session. The clone posted above is what
                // listeners keep, and the acknowledgment goes back with opcode 0xf6.
                _skipData = null;
                writeResp(0xe1,0xf6,nodeId,1);


            }else if (opcode == 0xff) {
                // Each entry in "nodes" is posted as its own connected event, with the raw map as
                // the payload.
                List<Map> nodes =(List<Map>) data.get("nodes");
                for (Map node : nodes){
                    postWorkerEvent(ICWUploadEventTypeConnected, node);
                }

            }else if (opcode == 0xf4) {
                // Node disconnect and connect are reported as maps that hold only nodeId.
                HashMap map1 = new HashMap();
                map1.put("nodeId",nodeId);
                postWorkerEvent(ICWUploadEventTypeDisConnected, map1);
            }else if (opcode == 0xf1) {
                HashMap map1 = new HashMap();
                map1.put("nodeId",nodeId);
                postWorkerEvent(ICWUploadEventTypeConnected, map1);
            }else if (opcode == 0xf7) {
                // Battery reports are posted as upload data tagged type 0xff1f with nodeId and
                // battery, rather than as an ICSkipData object.
                int battery = (int) data.get("battery");
                HashMap map1 = new HashMap();
                map1.put("type",0xff1f);
                map1.put("nodeId",nodeId);
                map1.put("battery",battery);
                postWorkerEvent(ICWUploadEventTypeUploadData, map1);
            }else if (opcode==0xf9){
                    // A final result with frequency segments and the longest streak. It fills the
                    // shared accumulator like 0xf6, then clears it after posting, and acknowledges
                    // with opcode 0xf8.
                    int mode = (int) data.get("mode");
                    int param = (int) data.get("param");
                    int countTime = (int) data.get("count_time");
                    int realTime = (int) data.get("realTime");
                    int time = (int) data.get("time");
                    int skipCount = (int) data.get("count");
                    int freqCount = (int) data.get("freq_count");
                    int avgFreq = (int) data.get("avg");
                    int topFreq = (int) data.get("fast");
                    int mostJump = (int) data.get("mostJump");
                    int mostJumpTime = (int) data.get("mostJumpTime");
                    List freqs = (List) data.get("durations");
                    if (_skipData == null) {
                        _skipData = new ICSkipData();
                    }
                    if (nodeId==0){
                        nodeId = (int)data.get("nodeId");
                    }
                    _skipData.nodeId = nodeId;
                    _skipData.nodeInfo = nodeInfo;
                    _skipData.time = time;
                    _skipData.isStabilized = true;
                    _lastTime = time;
                    _skipData.freq_count = freqCount;
                    _skipData.most_jump = mostJump;
                    switch (mode) {
                        case 1: {
                            _skipData.mode = ICSkipModeFreedom;
                        }
                        break;
                        case 2: {
                            _skipData.mode = ICSkipModeTiming;
                        }
                        break;
                        case 3: {
                            _skipData.mode = ICSkipModeCount;
                        }
                        break;
                        default:
                            break;
                    }
                    // durations come as pairs of (duration, skip count)
                    List<ICSkipFreqData> arr = new ArrayList<ICSkipFreqData>();
                    for (int i = 0; i < freqs.size(); i += 2) {
                        ICSkipFreqData freq = new ICSkipFreqData();
                        freq.duration = (int) freqs.get(i);
                        freq.skip_count = (int) freqs.get(i + 1);
                        arr.add(freq);
                    }
                _skipData.freqs = arr;
                _skipData.avg_freq = avgFreq;
                _skipData.fastest_freq = topFreq;
                _skipData.elapsed_time = countTime;
                _skipData.actual_time = realTime;
                _skipData.skip_count = skipCount;
                _skipData.setting = param;
                _skipData.calories_burned = calcCalories(countTime,self.userInfo.weight);
                _skipData.fat_burn_efficiency = calcFatBurned(countTime,_skipData.calories_burned);
                    postWorkerEvent(ICWUploadEventTypeUploadData, _skipData.clone());
                    _skipData = null;
                    writeResp(0xe1,0xf8,nodeId,3);
            }else if (opcode==0xf8){
                    // A history record uses a new local ICSkipData, so an ongoing live session in
                    // _skipData is left untouched. It is posted as history data and acknowledged
                    // the same way as 0xf9.
                    int mode = (int) data.get("mode");
                    int param = (int) data.get("param");
                    int countTime = (int) data.get("count_time");
                    int realTime = (int) data.get("realTime");
                    int time = (int) data.get("time");
                    int skipCount = (int) data.get("count");
                    int freqCount = (int) data.get("freq_count");
                    int avgFreq = (int) data.get("avg");
                    int topFreq = (int) data.get("fast");
                    int mostJump = (int) data.get("mostJump");
                    int mostJumpTime = (int) data.get("mostJumpTime");
                    List freqs = (List) data.get("durations");
                    ICSkipData skipData = new ICSkipData();
                    if (nodeId==0){
                        nodeId = (int)data.get("nodeId");
                    }
                    skipData.nodeId = nodeId;
                    skipData.nodeInfo = nodeInfo;
                    skipData.time = time;
                    skipData.isStabilized = true;
                    skipData.freq_count = freqCount;

                    skipData.most_jump = mostJump;
                    switch (mode) {
                        case 1: {
                            skipData.mode = ICSkipModeFreedom;
                        }
                        break;
                        case 2: {
                            skipData.mode = ICSkipModeTiming;
                        }
                        break;
                        case 3: {
                            skipData.mode = ICSkipModeCount;
                        }
                        break;
                        default:
                            break;
                    }
                    List<ICSkipFreqData> arr = new ArrayList<ICSkipFreqData>();
                    for (int i = 0; i < freqs.size(); i += 2) {
                        ICSkipFreqData freq = new ICSkipFreqData();
                        freq.duration = (int) freqs.get(i);
                        freq.skip_count = (int) freqs.get(i + 1);
                        arr.add(freq);
                    }
                skipData.freqs = arr;
                skipData.avg_freq = avgFreq;
                skipData.fastest_freq = topFreq;
                skipData.elapsed_time = countTime;
                skipData.actual_time = realTime;
                skipData.skip_count = skipCount;
                skipData.setting = param;
                skipData.calories_burned = calcCalories(countTime,self.userInfo.weight);
                skipData.fat_burn_efficiency = calcFatBurned(countTime,skipData.calories_burned);
                postWorkerEvent(ICWUploadEventTypeUploadHistoryData, skipData.clone());

                writeResp(0xe1,0xf8,nodeId,3);
            }
        }
        // An empty decode result is only logged. A perfect packet that yields no entries produces
        // no events.
        if (dataArr.size() == 0) {
            ICLoggerHandler.logWarn(self.device.macAddr, "decode failed");
        }
    }

    /**
     * Sends mode and parameter as frame type 0xC0, together with the current timestamp, the device
     * type and a send_interval of 10. Each encoded packet is written without response, outside the
     * write queue.
     */
    public void updateInfo(int mode, int param) {
        int time = (int) ICCommon.getTimestamp();
        Map<String,Object> map = new HashMap<String,Object>();
        int t =  getDeviceType();
        map.put("device_type",t);
        map.put("time",time);
        map.put("send_interval",10);
        map.put("mode",mode);
        map.put("param",param);

        List<byte[]> writeDatas = _protocolHandler.encodeData(map,0xC0);
        for(byte[] data : writeDatas){
            this.writeData(data, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
        }
    }
    /**
     * Time sync frame type 0xC1, carrying this worker's nodeId. onDiscoverCharacteristics sends it
     * once notifications are requested.
     */
    public void updateTime() {
        int time = (int) ICCommon.getTimestamp();
        Map<String,Object> map = new HashMap<String,Object>();
        int t =  getDeviceType();
        map.put("device_type",t);
        map.put("time",time);
        map.put("nodeId",nodeId);

        List<byte[]> writeDatas = _protocolHandler.encodeData(map,0xC1);
        for(byte[] data : writeDatas){
            this.writeData(data, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
        }
    }

    /**
     * Frame type 0xe1 with type 1. The station's reply is handled as opcode 0xff in
     * handlePacketData.
     */
    public void queryNode() {
        Map<String,Object> map = new HashMap<String,Object>();
        int t =  getDeviceType();
        map.put("device_type",t);
        map.put("type",1);

        List<byte[]> writeDatas = _protocolHandler.encodeData(map,0xe1);
        for(byte[] data : writeDatas){
            this.writeData(data, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
        }
    }

    /**
     * Frame type 0xC5 carrying the source id, the destination id and the station number.
     */
    public void bindDevice(int srcId,int dstId,int stNo) {
        Map<String,Object> map = new HashMap<String,Object>();
        int t =  getDeviceType();
        map.put("device_type",t) ;
        map.put("srcId",srcId);
        map.put("dstId",dstId);
        map.put("st_no",stNo);
        List<byte[]> writeDatas = _protocolHandler.encodeData(map,0xC5);
        for(byte[] data : writeDatas){
            this.writeData(data, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
        }
    }

    /**
     * Frame type 0xC4 carrying the new name with the destination and source ids.
     */
    public void changeName(String name,int srcId,int dstId) {
        Map<String,Object> map = new HashMap<String,Object>();
        int t =  getDeviceType();

        map.put("device_type",t);
        map.put("name",name);
        map.put("dstId",dstId);
        map.put("srcId",srcId);
        List<byte[]> writeDatas = _protocolHandler.encodeData(map,0xC4);
        for(byte[] data : writeDatas){
            this.writeData(data, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
        }
    }

    /**
     * Frame type 0xC2. The device type is the literal 96 (0x60), which is what getDeviceType
     * returns for sub type 0 in connect mode, and the argument goes in the "type" field.
     */
    public void stopSkip(int node) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("device_type",96) ;
        map.put("type",node);
        List<byte[]> writeDatas = _protocolHandler.encodeData(map,0xC2);
        for(byte[] data : writeDatas){
            this.writeData(data, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
        }
    }
}
