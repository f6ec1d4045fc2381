/*
 * Drives a connectable body-composition scale over Bluetooth LE: it connects, optionally reads the
 * Device Information service, enables indications then notifications on a vendor service, and
 * exchanges framed commands with the scale. Outgoing commands are built as key/value maps, encoded
 * by an ICBleProtocol handler into packets and fed through a write queue that sends one packet per
 * write acknowledgement. Incoming bytes are reassembled by two protocol handlers, decoded into
 * maps and dispatched on their "cmd" value to real-time weight, stable measurement, history,
 * setting-reply, state and device-info handling, each ending in a worker event. Most commands
 * carry a rolling package index shared by all senders, and the device-info reply is what unlocks
 * the user upload and the Connected event, so the order connect, discover, indicate, notify,
 * device info must hold.
 */
package cn.galvilio.icdevicemanager.manager.worker.scale;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.common.ICAlgorithmManager;
import cn.galvilio.icdevicemanager.common.ICCommon;
import cn.galvilio.icdevicemanager.common.ICLoggerHandler;
import cn.galvilio.icdevicemanager.common.ICTimer;
import cn.galvilio.icdevicemanager.manager.worker.base.ICBaseWorker;
import cn.galvilio.icdevicemanager.model.data.ICScaleSoundSettingData;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.data.ICWeightHistoryData;
import cn.galvilio.icdevicemanager.model.device.ICScaleDeviceInfo;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUScanDeviceModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import cn.galvilio.icdevicemanager.notify.worker.model.upload.ICWUUploadDataExModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Every callback below is invoked by ICBaseWorker; the fields hold the connection's whole protocol
 * state, and initWorker resets them on each start.
 */
public class ICWeightScaleV3Worker extends ICBaseWorker {
    /**
     * Vendor service: commands go out on the write characteristic, while replies arrive on both
     * the notify and the indicate characteristics and are routed by UUID in onUploadData and
     * handlePacketData.
     */
    private static final String SERVICE_UUID = "0000FFB0-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_WRITE_UUID = "0000FFB1-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_NOTIFY_UUID = "0000FFB2-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_INDICATE_UUID = "0000FFB3-0000-1000-8000-00805F9B34FB";
    /**
     * Device Information service and the characteristics whose values onUploadData copies into
     * _deviceInfo; the MAC entry is not read from the bytes but taken from device.macAddr.
     */
    private static final String DEVINFO_SERVICE_UUID = "0000180A-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_MAC_UUID = "00002A23-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_MODEL_UUID = "00002A24-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_SN_UUID = "00002A25-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_FIRMWAREVER_UUID = "00002A26-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_HARDWAREVER_UUID = "00002A27-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_SOFTWAREVER_UUID = "00002A28-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_MANFNAME_UUID = "00002A29-0000-1000-8000-00805F9B34FB";
    /**
     * True means packets are sent one at a time, each waiting for onWriteResult; cleared in
     * onDiscoverCharacteristics when the write characteristic's masked property equals 1.
     */
    boolean _isWriteWithResp;
    /**
     * Rolling sequence number put into every outgoing command that carries one; it runs 0..255 and
     * wraps, e.g. a command sent with 255 leaves 0 for the next.
     */
    private int _package_index;
    /**
     * Ensures the device-info event is posted only for the first device-info packet of this
     * connection.
     */
    boolean _isFirstCallDevInfo;
    /**
     * Set once the notify characteristic is enabled; checkAndWriteUser does nothing until then.
     */
    boolean _isAllNotify;
    /**
     * Set when the scale lists the WiFi function in support_funs, enabling the 0xb9 WiFi command
     * and non-default modes.
     */
    boolean _isNewConfigWifi;
    /**
     * Protocol version reported in the device-info packet; -1 until it arrives, in which case the
     * command choice for device type 0x28 falls back to scanInfo.protocol_ver.
     */
    int _protocol_ver2 = -1;
    /**
     * True after a stable measurement was handled; the next real-time packet then starts a fresh
     * ICWeightData instead of updating the finished one.
     */
    boolean _bStabilized;
    /**
     * Last device-info map, passed as context to every decodeData call; replaced whole by each
     * 0xa1/0xaa packet.
     */
    private Map _deviceInfoDict;
    /**
     * Last non-1 real-time state already reported, so repeated packets with the same state post
     * nothing; reset to 0 after a stable measurement.
     */
    private int _nLastState;
    double _temperature;
    private ICScaleDeviceInfo _deviceInfo;
    /**
     * Two independent reassemblers: the first receives every vendor-service chunk, the second only
     * chunks from the indicate characteristic, so a frame split across both characteristics does
     * not corrupt the indicate stream.
     */
    private ICBleProtocol _protocolHandler;
    private ICBleProtocol _protocolHandlerIndicate;
    /**
     * Maps "EVE_ID:<package index>" to the setting event id waiting for the scale's 0xa0 reply to
     * that package; since the index wraps at 256, a later command with the same index overwrites
     * the entry.
     */
    HashMap<String, Integer> _settings;
    ICWeightData _weightData;
    /**
     * Unit last reported upward; a decoded packet only posts a unit-change event when its unit
     * differs from this.
     */
    ICConstant.ICWeightUnit _lastUploadWeight;
    boolean _bWriteUser;
    /**
     * Timestamp of the last history record; a record with the same time is acknowledged but not
     * posted again.
     */
    int _nHistoryTime;
    /**
     * Stays true unless service discovery found the Device Information service, in which case the
     * device-info event may be posted.
     */
    boolean _noDeviceInfo;
    /**
     * Characteristics of the Device Information service, read one after another; the index points
     * at the next one to read.
     */
    private ArrayList<String> _deviceInfoUUIDs;
    private int _deviceInfoUUIDsReadIndex;
    private boolean _isWriting;
    /**
     * Write queue: each entry is one command split into packets; the packet at _writeIndex of the
     * head entry is the one in flight.
     */
    private ArrayList<ICBleWriteDataObject> _writeDatas;
    private Integer _writeIndex;
    /**
     * Package index of the last stable measurement posted, used to drop a repeated stable packet;
     * set to -1 by each real-time packet so the next stable one always passes.
     */
    int _nLastPackageIndex;
    /**
     * Guards the Connected event so it is posted only on the first device-info packet.
     */
    boolean _isFirstRev;
    /**
     * True from the moment indications are enabled until stop; settings, write results and user
     * updates are ignored or refused while it is false.
     */
    boolean _isReady;
    /**
     * Guard timer created once indications are on; if no device-info packet stops it first, its
     * callback cancels the connection.
     */
    ICTimer _timer;
    boolean _isCall;
    /**
     * Stops the guard timer before releasing the worker so its callback can no longer call
     * cancelConnect after teardown.
     */
    @Override
    public void dealloc() {
        if (_timer != null) {
            _timer.stop();
            _timer = null;
        }
        super.dealloc();
    }

    /**
     * Resets every piece of per-connection state to its starting value and then starts connecting;
     * the rest of the setup continues in onConnectState.
     */
    @Override
    public void initWorker() {
        this._isNewConfigWifi = false;
        this._protocol_ver2 = -1;
        this._isAllNotify = false;
        this._nHistoryTime = -1;
        this._nLastPackageIndex = -1;
        this._isReady = false;
        this._bWriteUser = false;
        this._bStabilized = false;
        this._isFirstRev = false;
        this._isCall = false;
        this._temperature = 0;
        this._isWriteWithResp = true;
        this._noDeviceInfo = true;
        this._isFirstCallDevInfo = true;
        this._isWriting = false;
        this._writeDatas = new ArrayList<ICBleWriteDataObject>();
        this._writeIndex = 0;
        this._package_index = 0;
        this._nLastState = -1;
        // Seeded with the user's unit so the first decoded packet in the same unit does not post a
        // unit-change event.
        this._lastUploadWeight = self.userInfo.weightUnit;
        this._settings = new HashMap<String, Integer>();

        this._deviceInfoUUIDs = new ArrayList<String>();
        this._deviceInfoUUIDsReadIndex = 0;

        this._deviceInfo = new ICScaleDeviceInfo();
        // Fresh handlers per start, so no half-assembled frame from an earlier session leaks into
        // this one.
        this._protocolHandler = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerWeightGeneral);
        this._protocolHandlerIndicate = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerWeightGeneral);

        this.connect();
    }

    /**
     * Builds the one-byte device type sent in commands: bit pattern 0x20 for connectable scales,
     * 0xa0 otherwise, ORed with the advertised subtype.
     */
    private int getDeviceType() {
        ICBleUScanDeviceModel scan = self.scanInfo;
        int deviceType;

        if (scan.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect) {
            deviceType = 0x20;

        } else {
            deviceType = 0xa0;

        }

        // Example: a connectable scale with subtype 0x0b yields 0x20 | 0x0b = 0x2b, and subtype
        // 0x08 yields 0x28; these two values select different command codes below.
        deviceType |= scan.deviceSubType;

        return deviceType;
    }

    /**
     * Queues the current user's profile together with clock, time zone and unit, and returns the
     * package index it used so a caller can match the scale's 0xa0 reply to it.
     */
    private int updateInfo(ICConstant.ICWeightUnit unit, int lang) {
        int ret = 0;
        double time = System.currentTimeMillis();
        time /= 1000;
        // getRawOffset ignores daylight saving; for a UTC+8 zone this is 28800000 ms, sent as
        // 28800 seconds.
        long localZone = (TimeZone.getDefault().getRawOffset() / 1000);
        HashMap<String, Object> dic = new HashMap<String, Object>();

        // The index is read before it is advanced, so the returned value is the one actually
        // encoded into this command.
        int count = _package_index;

        ret = _package_index;
        dic.put("package_index", count);
        dic.put("unit", unit.getValue());
        _package_index++;
        if (_package_index > 255) {
            _package_index = 0;
        }

        dic.put("time", (int) time);
        dic.put("utc_offset", (int) localZone);
        dic.put("user_index", self.userInfo.userIndex);
        dic.put("height", self.userInfo.height);
        dic.put("weight", self.userInfo.weight);
        // The scale receives 1 only for the sex enum whose ordinal is 1 and 0 for every other
        // value.
        dic.put("sex", self.userInfo.sex.ordinal() == 1 ? 1 : 0);
        dic.put("age", self.userInfo.age);
        dic.put("target_weight", self.userInfo.targetWeight);
        dic.put("userId", self.userInfo.userId);
        dic.put("nickname", self.userInfo.nickName);
        dic.put("peopleType", self.userInfo.peopleType.ordinal());

        dic.put("fun_open_imp", self.userInfo.enableMeasureImpendence ? 1 : 0);
        dic.put("fun_open_banlance", self.userInfo.enableMeasureBalance ? 1 : 0);
        dic.put("fun_open_hr", self.userInfo.enableMeasureHr ? 1 : 0);
        dic.put("fun_open_gravity", self.userInfo.enableMeasureGravity ? 1 : 0);

        dic.put("lang", lang);

        // Command choice: 0xb1 by default, 0xb8 for device type 0x2b, and for 0x28 either 0xba or
        // 0xb1 depending on the protocol version.
        int cmd = 0xb1;
        int deviceType = getDeviceType();
        if (deviceType == 0x2b) {
            cmd = 0xb8;
        }

        // The version from the device-info packet wins; before that packet arrives (_protocol_ver2
        // still -1) the version from the scan record is used instead.
        if (deviceType == 0x28) {
            int proto = 1;
            if (_protocol_ver2 != -1) {
                if (_protocol_ver2 == 1) {
                    cmd = 0xba;
                } else {
                    cmd = 0xb1;
                }
            } else {
                proto = self.scanInfo.protocol_ver;
                if (proto == 1) {
                    cmd = 0xba;
                } else {
                    cmd = 0xb1;
                }
            }
        }

        // The encoder may return no packets, in which case nothing is queued and the returned
        // index is still consumed.
        List<byte[]> datas = _protocolHandler.encodeData(dic, cmd);
        if (datas != null && datas.size() > 0) {
            addWriteDatasNoEventId(datas);
        }

        return ret;
    }

    /**
     * Sends the whole user list as one command, each user as a map with the same profile keys as
     * updateInfo; only called when the scale reports user-info support.
     */
    private void updateUserList() {
        List<ICUserInfo> userInfoList = this.userInfoList;
        ArrayList users = new ArrayList();
        Iterator iterator = userInfoList.iterator();

        // The nested loops simply walk the iterator once and stop when it is exhausted, collecting
        // one map per user in list order.
        collectUsers:
        while(true) {
            while(true) {
                if (!iterator.hasNext()) {
                    break collectUsers;
                }

                ICUserInfo info = (ICUserInfo)iterator.next();
                HashMap<String, Object> dic = new HashMap();
                dic.put("user_index", info.userIndex);
                dic.put("userId", info.userId);
                dic.put("height", info.height);
                dic.put("weight", info.weight);
                dic.put("nickname", info.nickName);
                dic.put("peopleType", info.peopleType.ordinal());
                dic.put("target_weight", info.targetWeight);
                dic.put("sex", info.sex.ordinal() == 1 ? 1 : 0);
                dic.put("age", info.age);
                dic.put("fun_open_imp", info.enableMeasureImpendence ? 1 : 0);
                dic.put("fun_open_banlance", info.enableMeasureBalance ? 1 : 0);
                dic.put("fun_open_hr", info.enableMeasureHr ? 1 : 0);
                dic.put("fun_open_gravity", info.enableMeasureGravity ?1 : 0);
                users.add(dic);
            }
        }

        int deviceType = this.getDeviceType();
        HashMap<String, Object> dic = new HashMap<String, Object>();
        dic.put("users", users);
        // The list command always declares protocol version 0 and, like the others, consumes one
        // package index.
        dic.put("protocol_ver", 0x00);
        dic.put("package_index", this._package_index);
        dic.put("unit", self.userInfo.weightUnit.getValue());
        ++this._package_index;
        if (this._package_index > 255) {
            this._package_index = 0;
        }
        // Same selection scheme as updateInfo with its own codes: 178 (0xb2) by default, 0xb4 for
        // type 0x2b, and 0xbb or 178 for type 0x28 by protocol version.
        int cmd = 178;
        if (deviceType == 0x2b) {
            cmd = 0xb4;
        }

        if (deviceType == 0x28) {
            int proto = 1;
            if (_protocol_ver2 != -1) {
                if (_protocol_ver2 == 1) {
                    cmd = 0xbb;
                } else {
                    cmd = 178;
                }
            } else {
                proto = self.scanInfo.protocol_ver;
                if (proto == 1) {
                    cmd = 0xbb;
                } else {
                    cmd = 178;
                }
            }
        }

        List<byte[]> datas = _protocolHandler.encodeData(dic, cmd);
        if (datas != null && datas.size() > 0) {
            addWriteDatasNoEventId(datas);
        }


    }

    /**
     * Queues WiFi credentials with the chosen mode's ordinal; the package index is advanced before
     * the mode check, so an early return still consumes one index.
     */
    private void configWifi(String ssid, String password, ICConstant.ICConfigWifiMode mode) {
        HashMap<String, Object> dic = new HashMap<String, Object>();
        dic.put("device_type", getDeviceType());
        dic.put("ssid", ssid);
        dic.put("password", password);
        dic.put("mode", mode.ordinal());
        dic.put("package_index", _package_index);
        dic.put("unit", self.userInfo.weightUnit.getValue());
        _package_index++;
        if (_package_index > 255) {
            _package_index = 0;
        }

        int cmd;
        // Scales that announced the WiFi function take the 0xb9 command in any mode; others only
        // accept the default mode through 0xb5, and other modes queue nothing.
        if (_isNewConfigWifi) {
            cmd = 0xb9;
        } else {
            if (mode != ICConstant.ICConfigWifiMode.ICConfigWifiModeDefault) {
                return;
            }

            cmd = 0xb5;
        }

        List<byte[]> datas = _protocolHandler.encodeData(dic, cmd);
        if (datas != null && datas.size() > 0) {
            addWriteDatasNoEventId(datas);
        }
    }

    /**
     * Queues a server URL; only device type 43 (0x2b) gets a package index, unit and command 183,
     * every other type sends command 0xb5 without them.
     */
    private void setServerUrl(String server) {
        int deviceType = getDeviceType();
        HashMap<String, Object> dic = new HashMap<String, Object>();
        dic.put("device_type", deviceType);
        dic.put("url", server);
        int cmd = 0xb5;
        if (deviceType == 43) {
            dic.put("package_index", _package_index);
            dic.put("unit", self.userInfo.weightUnit.getValue());
            _package_index++;
            if (_package_index > 255) {
                _package_index = 0;
            }
            cmd = 183;
        }
        List<byte[]> datas = _protocolHandler.encodeData(dic, cmd);
        if (datas != null && datas.size() > 0) {
            addWriteDatasNoEventId(datas);
        }
    }

    /**
     * Queues the sound settings with command 183, mapping the two booleans to 1 or 0; the encoded
     * list goes to the queue, where an empty list is rejected with a warning.
     */
    private void updateSoundSetting(ICScaleSoundSettingData data) {
        int deviceType = this.getDeviceType();
        HashMap<String, Object> dic = new HashMap();
        dic.put("device_type", deviceType);
        dic.put("language_code", data.soundLanguageCode);
        dic.put("volume", data.soundVolume);
        dic.put("broadcast_enable", data.soundBroadcastOn ? 1 : 0);
        dic.put("effects_enable", data.soundEffectsOn ? 1 : 0);
        dic.put("package_index", this._package_index);
        dic.put("unit", this.self.userInfo.weightUnit.getValue());
        ++this._package_index;
        if (this._package_index > 255) {
            this._package_index = 0;
        }
        List<byte[]> datas = this._protocolHandler.encodeData(dic, 183);
        this.addWriteDatasNoEventId(datas);
    }

    /**
     * Queues the list of UI item codes to show, using command 0xb6.
     */
    private void setUIItems(List<Integer> items) {
        int deviceType = this.getDeviceType();
        HashMap<String, Object> dic = new HashMap<String, Object>();
        dic.put("device_type", deviceType);
        dic.put("items", items);
        dic.put("package_index", this._package_index);
        dic.put("unit", this.self.userInfo.weightUnit.getValue());
        ++this._package_index;
        if (this._package_index > 255) {
            this._package_index = 0;
        }
        int cmd = 0xb6;
        List<byte[]> datas = this._protocolHandler.encodeData(dic, cmd);
        if (datas != null && datas.size() > 0) {
            this.addWriteDatasNoEventId(datas);
        }
    }

    /**
     * Wraps packets with event id 0, meaning no setting event is tied to this write.
     */
    private void addWriteDatasNoEventId(List<byte[]> datas) {
        ICBleWriteDataObject obj = new ICBleWriteDataObject();
        obj.eventId = 0;
        obj.datas = datas;
        addWriteDatas(obj);
    }

    /**
     * Enqueues a command; with acknowledged writes it only starts sending when the queue was
     * empty, otherwise writeNext picks it up after the current command's packets are acknowledged.
     */
    private void addWriteDatas(ICBleWriteDataObject data) {
        if (data == null || data.datas.size() == 0) {
            ICLoggerHandler.logWarn(device.macAddr, "write data is empty");
            return;
        }
        // Queue length before the add: 0 means this command is now the head and may be sent
        // immediately.
        Integer startIndex = _writeDatas.size();
        _writeDatas.add(data);
        // Starts with packet 0 of the new head and marks a write in flight; the next packet waits
        // for onWriteResult.
        if (_isWriteWithResp && _isWriting == false && startIndex == 0) {
            _writeIndex = 0;
            List<byte[]> datas = _writeDatas.get(0).datas;
            _isWriting = true;
            writeData(datas.get(_writeIndex), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        } else {
            if (!_isWriteWithResp) {
                // Without response, every packet of the command goes out at once and is not kept
                // for writeNext.
                _writeDatas.remove(data);
                for (byte[] packet : data.datas) {
                    writeData(packet, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
                }
            }
        }

    }

    /**
     * Advances the write queue on each acknowledgement: a failure resends the same packet, a
     * success moves to the next packet or, after the last one, removes the head command and starts
     * the following command.
     */
    private void writeNext(boolean success) {
        // On failure neither the index nor the queue moves, so the same packet of the head command
        // is written again.
        if (!success) {
            _isWriting = false;
            writeData(_writeDatas.get(0).datas.get(_writeIndex), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
            _isWriting = true;
            return;
        }
        List<byte[]> datas = null;
        // An acknowledgement with an empty queue (for example one arriving after unacknowledged
        // mode removed its entry) just resets the cursor.
        if (_writeDatas.size() == 0) {
            _writeIndex = 0;
            _isWriting = false;
            return;
        }
        // Example: a head with 3 packets sent packet 0; acknowledgements move the index to 1 and
        // 2, and the third moves it to 3, which drops the head and starts the next command at 0.
        _writeIndex++;
        _isWriting = false;
        datas = _writeDatas.get(0).datas;
        if (_writeIndex >= datas.size()) {
            _writeIndex = 0;
            _writeDatas.remove(0);
            if (_writeDatas.size() != 0) {
                datas = _writeDatas.get(0).datas;
            } else {
                datas = null;
            }
        }
        // datas is null only when the queue has just been emptied, leaving _isWriting false so the
        // next addWriteDatas starts sending at once.
        if (datas != null) {
            _isWriting = true;
            writeData(datas.get(_writeIndex), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }

    }

    /**
     * Sends the current user's profile and, if supported, the user list; it is called both when
     * notifications come on and on each device-info packet, and only sends once notifications are
     * on.
     */
    private void checkAndWriteUser() {
        if (_isAllNotify == false) {
            ICLoggerHandler.logInfo(device.macAddr, "wait notify enable");
            return;
        }
        ICUserInfo info = self.userInfo;
        updateInfo(info.weightUnit, info.lang);
        // isSupportUserInfo is filled from the device-info packet, so before that packet only the
        // profile is sent.
        if (_deviceInfo.isSupportUserInfo) {
            updateUserList();
        }

    }

    /**
     * Posts a measurement step together with its data object as one extended upload event.
     */
    private void postUploadData(ICConstant.ICMeasureStep step, Object obj) {
        ICWUUploadDataExModel upload = new ICWUUploadDataExModel();
        upload.step = step;
        upload.model = obj;
        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadDataEx, upload);
    }

    /**
     * Acknowledges a received package: echoes its index as reply_package_index with state 0 for
     * success or 1 for failure, and uses command 0xb0 with its own new package index.
     */
    private void replyDevice(int package_index, boolean success) {
        HashMap<String, Object> dic = new HashMap<String, Object>();
        dic.put("reply_package_index", package_index);

        int state = 0;
        if (!success)
            state = 1;
        dic.put("state", state);
        dic.put("package_index", _package_index);
        dic.put("unit", self.userInfo.weightUnit.getValue());
        _package_index++;
        if (_package_index > 255) {
            _package_index = 0;
        }
        List<byte[]> datas = _protocolHandler.encodeData(dic, 0xb0);
        if (datas != null && datas.size() > 0) {
            addWriteDatasNoEventId(datas);
        }
    }

    /**
     * Decodes one completed frame and acts on each decoded map by its cmd value; the callers only
     * pass frames whose status is Perfect, the remaining status checks return without decoding.
     */
    private void handlePacketData(ICBleProtocolPacketData packet, String uuid) {

        if (packet.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "packet data error");
            return;
        } else if (packet.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {

        } else if (packet.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusImperfect) {
            return;
        } else if (packet.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "verify data error");
            return;
        }
        // The device-info map is passed to the decoder as context, so an empty one is created if
        // no device-info packet has arrived yet.
        if (_deviceInfoDict == null) {
            _deviceInfoDict = new HashMap<String, Object>();
        }
        List<Map<String,Object>> datas = new ArrayList<Map<String, Object>>();
        // Every frame is decoded by the general handler first; for frames from the indicate
        // characteristic the indicate handler's result replaces it when it produced anything.
        List<Map<String,Object>> decoded = _protocolHandler.decodeData(packet.data, 0, _deviceInfoDict);
        if (decoded != null && decoded.size() > 0) {
            datas.addAll(decoded);
        }
        if (uuid.equals(CHARACTERISTICS_INDICATE_UUID)) {
            decoded = _protocolHandlerIndicate.decodeData(packet.data, 0, _deviceInfoDict);
            if (decoded != null && decoded.size() > 0) {
                datas.clear();
                datas.addAll(decoded);
            }
        }

        // Each map must carry package_index, unit and cmd as Integers; unit is unboxed without a
        // null check before any cmd branch runs.
        for (Map<String,Object>data : datas) {
            Integer package_index = (Integer) data.get("package_index");
            Integer unit = (Integer) data.get("unit");
            Integer cmd = (Integer) data.get("cmd");

            // Logs the whole decoded list, so a frame with several maps logs it once per map.
            ICLoggerHandler.logInfo(device.getMacAddr(), "decode data:%s", ICCommon.convertArrayToString(datas));
            ICConstant.ICWeightUnit weight_unit = ICConstant.ICWeightUnit.valueOf(unit.intValue());

            // Posts a unit-change event (type 1) only when the scale's unit differs from the last
            // one reported, then remembers it so the same unit is not reported again.
            if (weight_unit != null && weight_unit != _lastUploadWeight) {
                _lastUploadWeight = weight_unit;
                HashMap<String, Integer> dic = new HashMap<String, Integer>();
                dic.put("unit", unit);
                dic.put("type", 1);
                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, dic);
            }

            // 0xa0 is the scale's reply to one of our commands; it closes any real-time session
            // and resolves a pending setting event when its reply index matches an entry in
            // _settings.
            if (cmd == 0xa0) {
                _bStabilized = false;
                int state = (int) data.get("state");
                int reply_package_index = (int) data.get("reply_package_index");
                // Example: the unit command sent with package index 7 was stored under "EVE_ID:7",
                // so a reply with reply_package_index 7 and state 0 posts Success for that event,
                // any other state posts Failed.
                String key = String.format("EVE_ID:%d", reply_package_index);
                if (_settings.containsKey(key)) {
                    int eventId = _settings.get(key);
                    if (state == 0) {
                        postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
                    } else {
                        postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
                    }
                }
            } else if (cmd == 0xa2) {
                if (_deviceInfoDict == null) {
                    _deviceInfoDict = new HashMap<String, Object>();
                }

                // A real-time weight packet: clearing the last stable index lets the next stable
                // packet pass the duplicate check even if its index matches an earlier one.
                _nLastPackageIndex = -1;
                // After a finished measurement the old data object is dropped so the new session
                // does not inherit its impedances or results.
                if (_bStabilized) {
                    _weightData = null;
                }
                _bStabilized = false;
                //分度
                int precision_kg = (int) data.get("precision_kg");
                int precision_lb = (int) data.get("precision_lb");
                //计算之后的重量
                int weight_g = (int) data.get("weight_g");
                double weight_kg = (double) data.get("weight_kg");
                double weight_lb = (double) data.get("weight_lb");
                double weight_st_lb = (double) data.get("weight_st_lb");
                int weight_st = (int) data.get("weight_st");
                //状态
                int state = (int) data.get("state");
                int hr = (int) data.get("hr");

                // A new data object takes the body-fat algorithm from the scale, falling back to
                // the user's setting when the scale reports none.
                if (_weightData == null) {
                    _weightData = new ICWeightData();
                    if (_deviceInfo.bfaType == ICConstant.ICBFAType.ICBFATypeUnknown) {
                        _weightData.bfa_type = userInfo.bfaType;
                    } else {
                        _weightData.bfa_type = _deviceInfo.bfaType;
                    }
                }

                Boolean needUpdate = false;

                // An update is posted only when the weight moves by more than 0.0001 kg or the
                // state or heart rate changes; identical repeats are ignored.
                if (Math.abs(weight_kg - _weightData.weight_kg) > 0.0001f || state != _weightData.state || hr != _weightData.hr) {
                    needUpdate = true;
                }

                // State and heart rate are stored before the update test's outcome is used, so
                // they stay current even when nothing is posted.
                _weightData.isSupportHR = _deviceInfo.isSupportHr;

                _weightData.state = state;
                _weightData.hr = hr;

                if (needUpdate) {
                    _weightData.kg_scale_division = (_deviceInfo.kg_scale_division);
                    _weightData.lb_scale_division = (_deviceInfo.lb_scale_division);
                    _weightData.electrode = _deviceInfo.pole;
                    _weightData.precision_kg = (precision_kg);
                    _weightData.precision_st_lb = (precision_lb);
                    _weightData.precision_lb = (precision_lb);
                    _weightData.weight_g = (weight_g);
                    _weightData.weight_kg = (weight_kg);
                    _weightData.weight_lb = (weight_lb);
                    _weightData.weight_st = (weight_st);
                    _weightData.weight_st_lb = weight_st_lb;
                    double timestamp = System.currentTimeMillis();
                    timestamp /= 1000;
                    _weightData.time = (long) timestamp;
                    _weightData.isStabilized = (false);
                    _weightData.impendenceProperty = (_deviceInfo.impendenceProperty);
                    _weightData.impendenceType = (_deviceInfo.impendenceType);
                    _weightData.state = (state);

                    // State 1 posts each changing weight; any other state is posted at most once
                    // per change: 2 and 3 as AdcStart, 4 as HrStart, others not at all.
                    if (state != 1) {
                        // This return leaves the whole method, so later maps from the same frame
                        // and the final decode check are skipped.
                        if (_nLastState == state) {
                            return;
                        }

                        _nLastState = state;
                        _weightData.isStabilized = (true);
                        if (state == 2) {
                            postUploadData(ICConstant.ICMeasureStep.ICMeasureStepAdcStart, _weightData.clone());

                        } else if (state == 3) {
                            postUploadData(ICConstant.ICMeasureStep.ICMeasureStepAdcStart, _weightData.clone());

                        } else if (state == 4) {
                            postUploadData(ICConstant.ICMeasureStep.ICMeasureStepHrStart, _weightData.clone());

                        }
                    } else {

                        // Uploads a copy so later real-time packets that keep mutating _weightData
                        // do not alter the posted object.
                        postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureWeightData, _weightData.clone());
                    }
                }
            } else if (cmd == 0xa3 || cmd == 0xa7) {
                if (_deviceInfoDict == null) {
                    _deviceInfoDict = new HashMap<String, Object>();
                }

                // Stable measurement; 0xa7 is the variant that also carries a userId, which is 0
                // for 0xa3. The impedance list from the packet must be present for the size checks
                // below.
                int precision_kg = (int) data.get("precision_kg");
                int precision_lb = (int) data.get("precision_lb");
                int bfa_type = (int) data.get("bfaType");
                int weight_g = (int) data.get("weight_g");
                double weight_kg = (double) data.get("weight_kg");
                double weight_lb = (double) data.get("weight_lb");
                double weight_st_lb = (double) data.get("weight_st_lb");
                int weight_st = (int) data.get("weight_st");
                int hr = (int) data.get("hr");
                List<Double> imps = (List<Double>) data.get("imps");


                double dtime = System.currentTimeMillis();
                dtime /= 1000;
                int time = (int) dtime;

                int userId = 0;
                // Only the 0xa7 form carries the userId key; reading it for 0xa3 would fail on
                // unboxing a missing value.
                if (cmd == 0xa7) {
                    userId = (int) data.get("userId");
                }

                // A second stable packet with the same package index as the last posted one is
                // ignored entirely, including its reply.
                if (_weightData == null) {
                    _weightData = new ICWeightData();
                } else if (_weightData.isStabilized) {
                    if (_nLastPackageIndex == package_index)
                        return;
                    _nLastPackageIndex = package_index;
                }
                // Algorithm type 0 in the packet means none given: use the scale's type from
                // device info, else the user's; a nonzero value is converted by
                // ICCommon.getBFAType.
                if (bfa_type == 0) {
                    if (_deviceInfo.bfaType == ICConstant.ICBFAType.ICBFATypeUnknown) {
                        _weightData.bfa_type = self.userInfo.bfaType;
                    } else {
                        _weightData.bfa_type = _deviceInfo.bfaType;
                    }

                } else {
                    _weightData.bfa_type = ICCommon.getBFAType(bfa_type);
                }

                _weightData.userId = userId;

                _weightData.kg_scale_division = _deviceInfo.kg_scale_division;
                _weightData.lb_scale_division = _deviceInfo.lb_scale_division;
                _weightData.electrode = _deviceInfo.pole;

                _weightData.impendenceProperty = _deviceInfo.impendenceProperty;
                _weightData.impendenceType = _deviceInfo.impendenceType;
                _weightData.state = 0;
                _weightData.hr = hr;
                _weightData.precision_kg = precision_kg;
                _weightData.precision_st_lb = precision_lb;
                _weightData.precision_lb = precision_lb;
                _weightData.weight_g = weight_g;
                _weightData.weight_kg = weight_kg;
                _weightData.weight_lb = weight_lb;
                _weightData.weight_st = weight_st;
                _weightData.weight_st_lb = weight_st_lb;
                _weightData.isStabilized = true;
                _weightData.time = time;
                _weightData.temperature = _temperature;
                // The first five raw impedances fill imp..imp5 as given; the branches below may
                // overwrite them with derived values.
                if (imps.size() > 0) {
                    _weightData.imp = imps.get(0);
                }
                if (imps.size() > 1) {
                    _weightData.imp2 = imps.get(1);
                }
                if (imps.size() > 2) {
                    _weightData.imp3 = imps.get(2);
                }
                if (imps.size() > 3) {
                    _weightData.imp4 = imps.get(3);
                }
                if (imps.size() > 4) {
                    _weightData.imp5 = imps.get(4);
                }
                _weightData.impendences = imps;


                _weightData.electrode = _deviceInfo.pole;

                // height and kgWeightStab are taken here but not used further in this branch.
                int height = self.userInfo.height.intValue();
                double kgWeightStab = _weightData.weight_kg;

                // Algorithm 0x0a with exactly six readings: all six above 10 produce five derived
                // values and electrode 8; otherwise, if the scale can change electrodes and v6 is
                // above 10, it falls back to four-electrode mode using v6 alone.
                if (_weightData.bfa_type.getValue() == 0x0a) {
                    if (imps.size() == 6) {
                        double v1;
                        double v2;
                        double v3;
                        double v4;
                        double v5;
                        double v6;


                            v1 = imps.get(0);
                            v2 = imps.get(1);
                            v3 = imps.get(2);
                            v4 = imps.get(3);
                            v5 = imps.get(4);
                            v6 = imps.get(5);



                        if (v1 > 10 && v2 > 10 && v3 > 10 && v4 > 10 && v5 > 10 && v6 > 10) {
                            // derive the five segment impedances from the six measured electrode pairs
                            double imp1;
                            double imp2;
                            double imp3;
                            double imp4;
                            double imp5;

                            // Example: v1=400, v2=1000, v3=300, v4=300, v5=200, v6=400 give
                            // imp2=(400+300-200)/2=250, imp3=150, imp4=250, imp5=150 and
                            // imp1=(1000+300+300+200-800-800)/4=50.
                            imp2 = (v1 + v3 - v5) / 2.0;
                            imp3 = (v1 + v5 - v3) / 2.0;
                            imp4 = (v6 + v4 - v5) / 2.0;
                            imp5 = (v6 + v5 - v4) / 2.0;

                            imp1 = (v2 + v3 + v4 + v5 - 2 * v1 - 2 * v6) / 4.0;

                            _weightData.imp = imp1;
                            _weightData.imp2 = imp2;
                            _weightData.imp3 = imp3;
                            _weightData.imp4 = imp4;
                            _weightData.imp5 = imp5;

                            _weightData.electrode = 8;

                            ArrayList<Double> tmp = new ArrayList<Double>();
                            tmp.add(imp1);
                            tmp.add(imp2);
                            tmp.add(imp3);
                            tmp.add(imp4);
                            tmp.add(imp5);
                            imps = tmp;
                        } else {
                            if (v6 > 10 && _deviceInfo.isSupportChangePole) {
                                _weightData.imp = v6;
                                _weightData.electrode = 4;

                                ArrayList<Double> tmp = new ArrayList<Double>();
                                tmp.add(v6);
                                tmp.add(0.0);
                                tmp.add(0.0);
                                tmp.add(0.0);
                                tmp.add(0.0);

                               imps = tmp;
                            }
                        }
                    }
                } else if (_weightData.bfa_type.getValue() == 0x11) {

                } else {
                    // Other algorithms are only reworked on eight-electrode scales; four-electrode
                    // scales keep the raw list.
                    if (_deviceInfo.pole == 8) {
                        // Algorithm 0x08 on an eight-electrode scale with six readings above 10 is
                        // switched to algorithm 0x0a; otherwise v6 above 10 gives a four-electrode
                        // result with v6 as the only impedance. This branch reads six values and
                        // so needs at least six.
                        if (_weightData.bfa_type.getValue() == 0x08) {
                            ArrayList<Double> tmp = new ArrayList<Double>();
                            double v1 = (double) imps.get(0);
                            double v2 = (double) imps.get(1);
                            double v3 = (double) imps.get(2);
                            double v4 = (double) imps.get(3);
                            double v5 = (double) imps.get(4);
                            double v6 = (double) imps.get(5);
                            if (v1 > 10 && v2 > 10 && v3 > 10 && v4 > 10 && v5 > 10 && v6 > 10) {
                                // 切换到8电极
                                _weightData.electrode = 8;
                                _weightData.bfa_type = ICConstant.ICBFAType.valueOf(0x0a);
                            } else {
                                if (v6 > 10) {
                                    _weightData.imp = v6;
                                    _weightData.electrode = 4;
                                    tmp.add(v6);
                                }
                            }
                            imps = tmp;
                        } else {
                            // Lists made of whole groups of six are converted group by group into
                            // five values each; e.g. 12 readings give two groups and up to 10
                            // values, of which the first five fill imp..imp5.
                            int len = imps.size();
                            if (len > 0 && len % 6 == 0) {
                                ArrayList<Double> tmp = new ArrayList<Double>();
                                double v1;
                                double v2;
                                double v3;
                                double v4;
                                double v5;
                                double v6;
                                for (int i = 0; i < len / 6; i++) {
                                    v1 = (double) imps.get(i * 6);
                                    v2 = (double) imps.get(i * 6 + 1);
                                    v3 = (double) imps.get(i * 6 + 2);
                                    v4 = (double) imps.get(i * 6 + 3);
                                    v5 = (double) imps.get(i * 6 + 4);
                                    v6 = (double) imps.get(i * 6 + 5);

                                    if (v1 > 10 && v2 > 10 && v3 > 10 && v4 > 10 && v5 > 10 && v6 > 10) {
                                        double imp1;
                                        double imp2;
                                        double imp3;
                                        double imp4;
                                        double imp5;

                                        imp2 = (v1 + v3 - v5) / 2;
                                        imp3 = (v1 + v5 - v3) / 2;
                                        imp4 = (v6 + v4 - v5) / 2;
                                        imp5 = (v6 + v5 - v4) / 2;

                                        imp1 = (v2 + v3 + v4 + v5 - 2 * v1 - 2 * v6) / 4.0;

                                        tmp.add(imp1);
                                        tmp.add(imp2);
                                        tmp.add(imp3);
                                        tmp.add(imp4);
                                        tmp.add(imp5);
                                    } else {
                                        // A group with any reading at or below 10 becomes v6 plus
                                        // four zeros and ends the loop when the scale can change
                                        // electrodes; otherwise it becomes five zeros and the loop
                                        // continues.
                                        if (_deviceInfo.isSupportChangePole) {
                                            tmp.add(v6);
                                            tmp.add(0.0);
                                            tmp.add(0.0);
                                            tmp.add(0.0);
                                            tmp.add(0.0);

                                            break;
                                        } else {
                                            tmp.add(0.0);
                                            tmp.add(0.0);
                                            tmp.add(0.0);
                                            tmp.add(0.0);
                                            tmp.add(0.0);
                                        }
                                    }
                                }
                                _weightData.imp = tmp.get(0);
                                _weightData.imp2 = tmp.get(1);
                                _weightData.imp3 = tmp.get(2);
                                _weightData.imp4 = tmp.get(3);
                                _weightData.imp5 = tmp.get(4);
                                _weightData.impendences = tmp;
                                imps = tmp;
                            }
                        }
                    }
                }
                _weightData.impendences = imps;


                // Body-composition results are computed on the assembled data before it is
                // acknowledged and posted.
                ICAlgorithmManager.calc(userInfo, _weightData);

                // The acknowledgement tells the scale this package was received; the copy posted
                // as MeasureOver is independent of later changes to _weightData.
                replyDevice(package_index, true);
                postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, _weightData.clone());
                _bStabilized = true;
                // Marks the session finished and resets the state memory so the next real-time
                // state change is reported again.
                _nLastState = 0;
            } else if (cmd == 0xa4 || cmd == 0xa5) {
                if (_deviceInfoDict == null) {
                    _deviceInfoDict = new HashMap<String, Object>();
                }

                int time = (int) data.get("time");
                int precision_kg = (int) data.get("precision_kg");
                int precision_lb = (int) data.get("precision_lb");
                int weight_g = (int) data.get("weight_g");
                double weight_kg = (double) data.get("weight_kg");
                double weight_lb = (double) data.get("weight_lb");
                double weight_st_lb = (double) data.get("weight_st_lb");
                int weight_st = (int) data.get("weight_st");
                int bfaType = (int) data.get("bfaType");
                int hr = (int) data.get("hr");
                List<Double> imps = (List<Double>) data.get("imps");

                int userId = 0;
                if (cmd == 0xa5) {
                    userId = (int) data.get("userId");
                }

                // A repeated record (same time as the last) is still acknowledged so the scale can
                // move on, but it is not posted twice.
                if (_nHistoryTime == time) {
                    replyDevice(package_index, true);
                    return;
                }

                _nHistoryTime = time;
                ICWeightHistoryData weightData = new ICWeightHistoryData();

                // Same algorithm fallback as for stable data: packet value, then scale value, then
                // the user's setting.
                if (bfaType == 0) {
                    if (_deviceInfo.bfaType == ICConstant.ICBFAType.ICBFATypeUnknown) {
                        weightData.bfa_type = self.userInfo.bfaType;
                    } else {
                        weightData.bfa_type = _deviceInfo.bfaType;
                    }
                } else {
                    weightData.bfa_type = ICCommon.getBFAType(bfaType);
                }

                weightData.userId = userId;

                weightData.kg_scale_division = _deviceInfo.kg_scale_division;
                weightData.lb_scale_division = _deviceInfo.lb_scale_division;
                weightData.electrode = _deviceInfo.pole;

                weightData.impendenceProperty = _deviceInfo.impendenceProperty;
                weightData.impendenceType = _deviceInfo.impendenceType;
                weightData.hr = hr;
                weightData.precision_kg = precision_kg;
                weightData.precision_st_lb = precision_lb;
                weightData.precision_lb = precision_lb;
                weightData.weight_g = weight_g;
                weightData.weight_kg = weight_kg;
                weightData.weight_lb = weight_lb;
                weightData.weight_st = weight_st;
                weightData.weight_st_lb = weight_st_lb;
                weightData.time = time;
                weightData.electrode = _deviceInfo.pole;

                if (imps.size() > 0) {
                    weightData.imp = imps.get(0);
                }
                if (imps.size() > 1) {
                    weightData.imp2 = imps.get(1);
                }
                if (imps.size() > 2) {
                    weightData.imp3 = imps.get(2);
                }
                if (imps.size() > 3) {
                    weightData.imp4 = imps.get(3);
                }
                if (imps.size() > 4) {
                    weightData.imp5 = imps.get(4);
                }
                weightData.impendences = imps;

                // Same impedance conversion rules as for a stable measurement, applied to the
                // history record instead of _weightData.
                if (weightData.bfa_type.getValue() == 0x0a) {
                    if (imps.size() == 6) {
                        double v1 = (double) imps.get(0);
                        double v2 = (double) imps.get(1);
                        double v3 = (double) imps.get(2);
                        double v4 = (double) imps.get(3);
                        double v5 = (double) imps.get(4);
                        double v6 = (double) imps.get(5);

                        if (v1 > 10 && v2 > 10 && v3 > 10 && v4 > 10 && v5 > 10 && v6 > 10) {
                            double imp1;
                            double imp2;
                            double imp3;
                            double imp4;
                            double imp5;

                            imp2 = (v1 + v3 - v5) / 2;
                            imp3 = (v1 + v5 - v3) / 2;
                            imp4 = (v6 + v4 - v5) / 2;
                            imp5 = (v6 + v5 - v4) / 2;
                            imp1 = (v2 + v3 + v4 + v5 - 2 * v1 - 2 * v6) / 4;

                            weightData.imp = imp1;
                            weightData.imp2 = imp2;
                            weightData.imp3 = imp3;
                            weightData.imp4 = imp4;
                            weightData.imp5 = imp5;

                            weightData.electrode = 8;

                            ArrayList<Double> tmp = new ArrayList<Double>();
                            tmp.add(imp1);
                            tmp.add(imp2);
                            tmp.add(imp3);
                            tmp.add(imp4);
                            tmp.add(imp5);
                            imps = tmp;
                        } else {
                            if (v6 > 10 && _deviceInfo.isSupportChangePole) {
                                weightData.imp = v6;
                                weightData.electrode = 4;

                                ArrayList<Double> tmp = new ArrayList<Double>();
                                tmp.add(v6);
                                tmp.add(Double.valueOf(0));
                                tmp.add(Double.valueOf(0));
                                tmp.add(Double.valueOf(0));
                                tmp.add(Double.valueOf(0));

                                imps = tmp;
                            }
                        }
                    }
                } else if (weightData.bfa_type.getValue() == 0x11) {

                } else {
                    if (_deviceInfo.pole == 8) {
                        if (weightData.bfa_type.getValue() == 0x08) {
                            ArrayList<Double> tmp = new ArrayList<Double>();
                            double v1 = imps.get(0);
                            double v2 = imps.get(1);
                            double v3 = imps.get(2);
                            double v4 = imps.get(3);
                            double v5 = imps.get(4);
                            double v6 = imps.get(5);
                            if (v1 > 10 && v2 > 10 && v3 > 10 && v4 > 10 && v5 > 10 && v6 > 10) {
                                weightData.electrode = 8;
                                weightData.bfa_type = ICConstant.ICBFAType.valueOf(0x0a);
                            } else {
                                if (v6 > 10) {
                                    weightData.imp = v6;
                                    weightData.electrode = 4;
                                    tmp.add(v6);
                                }
                            }
                            imps = tmp;
                        } else {
                            int len = imps.size();
                            // Unlike the stable branch this has no length > 0 test, so an empty
                            // list also enters and reaches tmp.get(0) with nothing added.
                            if (len % 6 == 0) {
                                ArrayList<Double> tmp = new ArrayList<Double>();

                                for (int i = 0; i < len / 6; i++) {
                                    double v1 = imps.get(i * 6);
                                    double v2 = imps.get(i * 6 + 1);
                                    double v3 = imps.get(i * 6 + 2);
                                    double v4 = imps.get(i * 6 + 3);
                                    double v5 = imps.get(i * 6 + 4);
                                    double v6 = imps.get(i * 6 + 5);

                                    if (v1 > 10 && v2 > 10 && v3 > 10 && v4 > 10 && v5 > 10 && v6 > 10) {
                                        double imp1;
                                        double imp2;
                                        double imp3;
                                        double imp4;
                                        double imp5;

                                        imp2 = (v1 + v3 - v5) / 2;
                                        imp3 = (v1 + v5 - v3) / 2;
                                        imp4 = (v6 + v4 - v5) / 2;
                                        imp5 = (v6 + v5 - v4) / 2;
                                        imp1 = (v2 + v3 + v4 + v5 - 2 * v1 - 2 * v6) / 4;

                                        tmp.add(imp1);
                                        tmp.add(imp2);
                                        tmp.add(imp3);
                                        tmp.add(imp4);
                                        tmp.add(imp5);
                                    } else {
                                        if (_deviceInfo.isSupportChangePole) {
                                            tmp.add(v6);
                                            tmp.add(Double.valueOf(0));
                                            tmp.add(Double.valueOf(0));
                                            tmp.add(Double.valueOf(0));
                                            tmp.add(Double.valueOf(0));
                                            break;
                                        } else {
                                            tmp.add(Double.valueOf(0));
                                            tmp.add(Double.valueOf(0));
                                            tmp.add(Double.valueOf(0));
                                            tmp.add(Double.valueOf(0));
                                            tmp.add(Double.valueOf(0));
                                        }
                                    }
                                }
                                weightData.imp = tmp.get(0);
                                weightData.imp2 = tmp.get(1);
                                weightData.imp3 = tmp.get(2);
                                weightData.imp4 = tmp.get(3);
                                weightData.imp5 = tmp.get(4);
                                weightData.impendences = tmp;
                                imps = tmp;
                            }
                        }
                    }
                }
                weightData.impendences = imps;


                // The record is acknowledged before being posted as a copy.
                replyDevice(package_index, true);
                // notify history data
                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadHistoryData, weightData.clone());
            } else if (cmd == 0xa6) {
                // Only data_type 1 is handled: its state is posted as an upload event of type 10.
                int data_type = (int) data.get("data_type");
                if (data_type == 1) {
                    int state = (int) data.get("state");

                    HashMap<String, Integer> dic = new HashMap<String, Integer>();
                    dic.put("state", state);
                    dic.put("type", 10);
                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, dic);
                }
            } else if (cmd == 0xa1 || cmd == 0xaa) {
                // Device-info packet (0xa1 or 0xaa): it ends any real-time session, becomes the
                // decoder context and stops the guard timer, which confirms the scale is talking.
                _bStabilized = false;
                _deviceInfoDict = data;
                if (_timer != null) {
                    _timer.stop();
                    _timer = null;
                }
                int kg_division = (int) data.get("kg_division");
                int lb_division = (int) data.get("lb_division");
                int supportHr = (int) data.get("supportHr");
                int supportGravity = (int) data.get("supportGravity");
                int supportBanlance = (int) data.get("supportBanlance");
                int supportOTA = (int) data.get("supportOTA");
                int supportOffline = (int) data.get("supportOffline");
                int calcType = (int) data.get("calc_type");
                int supportUserInfo = (int) data.get("supportUserInfo");
                int userCountMax = (int) data.get("userCount_max");
                int unit_support_kg = (int) data.get("unit_support_kg");
                int unit_support_lb = (int) data.get("unit_support_lb");
                int unit_support_st = (int) data.get("unit_support_st");
                int unit_support_jin = (int) data.get("unit_support_jin");
                int pole = (int) data.get("pole");
                int freq_count = (int) data.get("freq_count");
                int fun_open_imp = (int) data.get("fun_open_imp");
                int fun_open_banlance = (int) data.get("fun_open_banlance");
                int fun_open_hr = (int) data.get("fun_open_hr");
                int fun_open_gravity = (int) data.get("fun_open_gravity");
                int batter_type = (int) data.get("batter_type");
                int alg_type = (int) data.get("alg_type");
                int imp_property = (int) data.get("imp_property");
                int imp_precision = (int) data.get("imp_precision");
                int imp_count = (int) data.get("imp_count");
                int alg_type2 = (int) data.get("alg_type2");
                int pole_support = (int) data.get("pole_support");
                int battery = (int) data.get("battery");
                // Stored in the field because updateInfo and updateUserList use it to choose
                // command codes for device type 0x28.
                _protocol_ver2 = (int) data.get("protocol_ver2");
                int wifi_test = (int) data.get("wifi_test_state");
                int sound_language_code = (int) data.get("sound_language_code");
                int sound_volume = (int) data.get("sound_volume");
                int sound_broadcast_enable = (int) data.get("sound_broadcast_enable");
                int sound_effects_enable = (int) data.get("sound_effects_enable");
                ArrayList sound_support_sound_language_list = (ArrayList) data.get("sound_support_sound_language_list");
                ArrayList funs = (ArrayList) data.get("support_funs");


                _deviceInfo.kg_scale_division = kg_division;
                _deviceInfo.lb_scale_division = lb_division;
                _deviceInfo.isSupportHr = supportHr > 0;

                _deviceInfo.isSupportBalance = supportBanlance > 0;
                _deviceInfo.isSupportGravity = supportGravity > 0;
                _deviceInfo.isSupportOTA = supportOTA > 0;
                _deviceInfo.isSupportOffline = supportOffline > 0;
                _deviceInfo.bfDataCalcType = calcType;
                _deviceInfo.isSupportUserInfo = supportUserInfo > 0;
                _deviceInfo.maxUserCount = userCountMax;
                _deviceInfo.isSupportUnitKg = unit_support_kg > 0;
                _deviceInfo.isSupportUnitLb = unit_support_lb > 0;
                _deviceInfo.isSupportUnitStLb = unit_support_st > 0;
                _deviceInfo.isSupportUnitJin = unit_support_jin > 0;

                // The scale reports pole as a flag: 1 means eight electrodes, anything else four.
                _deviceInfo.pole = pole == 1 ? 0x08 : 0x04;
                _deviceInfo.impendenceType = freq_count;
                _deviceInfo.impendenceCount = imp_count;
                _deviceInfo.impendencePrecision = imp_precision;
                _deviceInfo.isSupportChangePole = pole_support > 0;

                _deviceInfo.enableMeasureBalance = fun_open_banlance > 0;
                _deviceInfo.enableMeasureImpendence = fun_open_imp > 0;
                _deviceInfo.enableMeasureGravity = fun_open_gravity > 0;
                _deviceInfo.enableMeasureHr = fun_open_hr > 0;

                _deviceInfo.batteryType = batter_type;

                // Algorithm code 0 means none; the stable and history branches then fall back to
                // the user's algorithm.
                _deviceInfo.bfaType = alg_type == 0 ? ICConstant.ICBFAType.ICBFATypeUnknown : ICCommon.getBFAType(alg_type);
                _deviceInfo.bfaType2 = alg_type2 == 0 ? ICConstant.ICBFAType.ICBFATypeUnknown : ICCommon.getBFAType(alg_type2);
                _deviceInfo.impendenceProperty = imp_property;

                ICScaleSoundSettingData settingData = new ICScaleSoundSettingData();
                settingData.soundLanguageCode = sound_language_code;
                settingData.soundVolume = sound_volume;
                settingData.soundBroadcastOn = sound_broadcast_enable == 1;
                settingData.soundEffectsOn = sound_effects_enable == 1;
                settingData.listSoundSupportLanguage = sound_support_sound_language_list != null ? sound_support_sound_language_list : new ArrayList<>();

                _deviceInfo.icScaleSoundSettingData = settingData;

                // The device-info package is acknowledged before the user data is sent, so the
                // reply is queued first.
                replyDevice(package_index, true);

                // The support_funs list decides whether WiFi setup uses the newer command with
                // selectable modes.
                if (funs != null) {
                    if (funs.contains(ICConstant.ICDeviceFunction.ICDeviceFunctionWiFi.getValue())) {
                        _isNewConfigWifi = true;
                    }
                }

                // Sends user data on each device-info packet once notifications are on, so the
                // scale gets the profile even if it resends its info.
                checkAndWriteUser();
                // The Connected event is posted on the first device-info packet, not on the BLE
                // connection itself.
                if (!_isFirstRev) {
                    _isFirstRev = true;
                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
                }

                // Device info is reported only if the Device Information service was present, and
                // only for the first packet.
                if (!_noDeviceInfo) {
                    if (_isFirstCallDevInfo) {
                        _isFirstCallDevInfo = false;
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadDeviceInfo, _deviceInfo.clone());
                    }
                }

                // Battery level is posted (type 11) only for battery types 1 and 2.
                if (batter_type == 1 || batter_type == 2) {
                    HashMap<String, Integer> dic = new HashMap<String, Integer>();
                    dic.put("battery", battery);
                    dic.put("type", 11);
                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, dic);
                }
            }
        }

        // An empty list means neither handler could decode the frame; its bytes are logged in hex.
        if (datas.size() == 0) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "decode failed:%s", ICCommon.byte2hex(packet.data));
        }
    }


    /**
     * Any Bluetooth adapter state change ends the worker.
     */
    @Override
    public void onBleStateChange(ICConstant.ICBleState state) {
        this.postWorkerOver();
    }


    /**
     * A connection continues with service discovery; any other state ends the worker and reports a
     * disconnect.
     */
    @Override
    public void onConnectState(ICConstant.ICDeviceConnectState deviceConnectState, Exception error) {
        if (deviceConnectState == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            this.discoverServices();
        } else  {
            _bStabilized = false;
            postWorkerOver();
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
        }
    }

    /**
     * Discovery errors drop the connection; when the Device Information service is present it is
     * read first and the vendor service is discovered after its last read in onUploadData.
     */
    @Override
    public void onDiscoverServices(List<String> services, Exception error) {
        if (error != null) {
            this.cancelConnect();
            return;
        }

        // Both case forms are checked because the platform may report UUIDs in lower case.
        if (services.contains(DEVINFO_SERVICE_UUID) || services.contains(DEVINFO_SERVICE_UUID.toLowerCase())) {
            _noDeviceInfo = false;
            this.discoverCharacteristics(DEVINFO_SERVICE_UUID);
        } else {
            this.discoverCharacteristics(SERVICE_UUID);
        }
    }

    @Override
    public void onDiscoverCharacteristics(String service, List<ICBleCharacteristicModel> characteristics, Exception error) {
        if (error != null) {
            this.cancelConnect();
            return;
        }
        // Collects every Device Information characteristic and reads the first one; each read
        // result triggers the next read in onUploadData. The list must not be empty for the first
        // read.
        if (service.equalsIgnoreCase(DEVINFO_SERVICE_UUID)) {
            for (ICBleCharacteristicModel model : characteristics) {
                _deviceInfoUUIDs.add(model.characteristic);
            }
            // read
            this.readData(DEVINFO_SERVICE_UUID, _deviceInfoUUIDs.get(_deviceInfoUUIDsReadIndex));
            _deviceInfoUUIDsReadIndex++;
        } else if (service.equalsIgnoreCase(SERVICE_UUID)) {
            // Unacknowledged mode is chosen when the write characteristic's property masked with
            // the write-without-response flag equals 1.
            for (ICBleCharacteristicModel model : characteristics) {
                if (model.characteristic.equalsIgnoreCase(CHARACTERISTICS_WRITE_UUID)
                        && (model.property.intValue() & ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyWriteWithoutResponse.getValue()) == 1) {
                    _isWriteWithResp = false;
                    break;
                }
            }
            // Indications are enabled first; the notify characteristic follows in
            // onUpdateNotificationState once indications are confirmed.
            setNotify(true, SERVICE_UUID, CHARACTERISTICS_INDICATE_UUID);
        }
    }

    /**
     * Applies a setting request from the app; each request gets exactly one feedback event, either
     * at once or, for the unit, when the scale replies.
     */
    @Override
    public void onSettingCmdEvent(Integer eventId, ICSettingPublishEvent.ICSettingPublishCode code, Object data) {
        // Settings are refused before indications are enabled and for broadcast-only scales, which
        // have no connection to write to.
        if (_isReady == false) {
            this.self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
            return;
        }
        ICBleUScanDeviceModel scan = this.self.scanInfo;
        if (scan.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            this.self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
            return;
        }
        // Updating the user's unit and _lastUploadWeight first keeps the scale's echo of the new
        // unit from being reported as a change; the feedback waits for the 0xa0 reply keyed by the
        // returned package index.
        if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleUnit) {
            ICConstant.ICWeightUnit weightUnit = (ICConstant.ICWeightUnit) data;
            this.self.userInfo.weightUnit = weightUnit;
            _lastUploadWeight = weightUnit;
            int ret = updateInfo(weightUnit, userInfo.lang);
            _settings.put(String.format("EVE_ID:%d", ret), eventId);
        } else if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleConfigWifi) {

            // WiFi setup is only offered for subtype 0x0b, i.e. device type 0x2b.
            if (scan.deviceSubType != 0x0b) {
                this.self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
                return;
            }
            HashMap<String, Object> configWifiData = (HashMap<String, Object>) data;
            String ssid = configWifiData.get("ssid").toString();
            String password = configWifiData.get("password").toString();
            ICConstant.ICConfigWifiMode mode = (ICConstant.ICConfigWifiMode) configWifiData.get("mode");
            // Scales without the newer WiFi command only accept the default mode; the same rule
            // inside configWifi would otherwise drop the command silently.
            if (!_isNewConfigWifi && mode != ICConstant.ICConfigWifiMode.ICConfigWifiModeDefault) {
                this.self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
                return;
            }
            // For WiFi, server URL, sound and UI items, Success means the command was queued; the
            // scale's reply does not change it.
            configWifi(ssid, password, mode);
            this.self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        } else if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleServerUrl) {
            HashMap<String, Object> serverData = (HashMap<String, Object>) data;
            setServerUrl(serverData.get("server").toString());
            this.self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        } else if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleSoundSetting) {
            updateSoundSetting((ICScaleSoundSettingData) data);
            this.self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        } else if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleUIItem) {
            HashMap<String, Object> setData = (HashMap<String, Object>) data;
            setUIItems((List<Integer>) setData.get("items"));
            this.self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        } else {
            this.self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
        }
    }

    /**
     * Write acknowledgements drive the write queue; they are ignored before the worker is ready
     * and after stop clears _isReady.
     */
    @Override
    public void onWriteResult(String service, ICBleCharacteristicModel characteristic, Exception error) {
        if (_isReady == false) {
            return;
        }
        if (error != null) {
            writeNext(false);
        } else {
            writeNext(true);
        }
    }

    /**
     * Confirmations for the vendor service: indications on starts the guard timer and enables
     * notifications, notifications on allow the first user upload.
     */
    @Override
    public void onUpdateNotificationState(String service, ICBleCharacteristicModel characteristic, Exception error) {
        if (!service.equalsIgnoreCase(SERVICE_UUID)) {
            return;
        }
        if (characteristic.characteristic.equalsIgnoreCase(CHARACTERISTICS_INDICATE_UUID)) {
            if (error != null) {
                this.cancelConnect();
                return;
            }
            // The guard timer cancels the connection if no device-info packet arrives to stop it
            // first.
            _timer = ICTimer.create(3000, new ICTimer.ICTimerCallBack() {
                @Override
                public void onCallBack() {
                    if (_timer != null) {
                        _timer.stop();
                        _timer = null;
                    }

                    cancelConnect();
                }
            });

            // Ready is set here, before notifications are confirmed, so settings and writes are
            // accepted from this point on.
            _isReady = true;
            setNotify(true, SERVICE_UUID, CHARACTERISTICS_NOTIFY_UUID);
        } else if (characteristic.characteristic.equalsIgnoreCase(CHARACTERISTICS_NOTIFY_UUID)) {
            ICLoggerHandler.logInfo(device.macAddr,"notify enabled");
            _isAllNotify = true;
            checkAndWriteUser();
        }
    }

    /**
     * Receives both characteristic reads from the Device Information service and notification or
     * indication data from the vendor service; any error drops the connection.
     */
    @Override
    public void onUploadData(byte[] bs, String service, ICBleCharacteristicModel characteristic, Exception error) {
        if (error != null) {
            ICLoggerHandler.logInfo(device.macAddr,"upload data error," + error.getMessage());
            this.cancelConnect();
            return;
        }
        if (service.equalsIgnoreCase(DEVINFO_SERVICE_UUID)) {
            // For the MAC entry the stored value is the connected device's address; the bytes read
            // are not used.
            if (characteristic.characteristic.equalsIgnoreCase(CHARACTERISTICS_MAC_UUID)) {
                // set mac address
                _deviceInfo.mac = device.macAddr;
            } else if (characteristic.characteristic.equalsIgnoreCase(CHARACTERISTICS_MODEL_UUID)) {
                // Text values are decoded with the platform charset and NUL characters are
                // removed, since fixed-length fields may be zero padded.
                _deviceInfo.model = new String(bs);
                _deviceInfo.model = _deviceInfo.model.replaceAll("\0", "");
            } else if (characteristic.characteristic.equalsIgnoreCase(CHARACTERISTICS_SN_UUID)) {
                if (bs == null || bs.length == 0) {
                    _deviceInfo.sn = "";
                } else {
                    _deviceInfo.sn = new String(bs);
                    _deviceInfo.sn = _deviceInfo.sn.replaceAll("\0", "");
                }
            } else if (characteristic.characteristic.equalsIgnoreCase(CHARACTERISTICS_FIRMWAREVER_UUID)) {
                _deviceInfo.firmwareVer = new String(bs);
                _deviceInfo.firmwareVer = _deviceInfo.firmwareVer.replaceAll("\0", "");
            } else if (characteristic.characteristic.equalsIgnoreCase(CHARACTERISTICS_HARDWAREVER_UUID)) {
                _deviceInfo.hardwareVer = new String(bs);
                _deviceInfo.hardwareVer = _deviceInfo.hardwareVer.replaceAll("\0", "");
            } else if (characteristic.characteristic.equalsIgnoreCase(CHARACTERISTICS_SOFTWAREVER_UUID)) {
                _deviceInfo.softwareVer = new String(bs);
                _deviceInfo.softwareVer = _deviceInfo.softwareVer.replaceAll("\0", "");
            } else if (characteristic.characteristic.equalsIgnoreCase(CHARACTERISTICS_MANFNAME_UUID)) {

                _deviceInfo.manufactureName = new String(bs);
                _deviceInfo.manufactureName = _deviceInfo.manufactureName.replaceAll("\0", "");
            }

            // After the last Device Information read the vendor service is discovered; until then
            // each result triggers the next read in list order.
            if (_deviceInfoUUIDsReadIndex >= _deviceInfoUUIDs.size()) {
                this.discoverCharacteristics(SERVICE_UUID);
            } else {
                this.readData(DEVINFO_SERVICE_UUID, _deviceInfoUUIDs.get(_deviceInfoUUIDsReadIndex));
                _deviceInfoUUIDsReadIndex++;
            }
        } else if (service.equalsIgnoreCase(SERVICE_UUID)) {
            // Every vendor-service chunk goes to the general handler; chunks from the indicate
            // characteristic also go to the indicate handler, whose completed frame is preferred.
            ICBleProtocolPacketData packetData = _protocolHandler.addData(bs);
            ICBleProtocolPacketData packetData_indicate = null;
            if (characteristic.characteristic.equalsIgnoreCase(CHARACTERISTICS_INDICATE_UUID)) {
                packetData_indicate = _protocolHandlerIndicate.addData(bs);
            }

            // At most one frame is handled per chunk; incomplete frames stay buffered in their
            // handler until later chunks complete them.
            if (packetData_indicate != null && packetData_indicate.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
                handlePacketData(packetData_indicate, characteristic.characteristic);
            } else {
                if (packetData != null && packetData.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
                    handlePacketData(packetData, characteristic.characteristic);
                }
            }
        }
    }

    /**
     * Keeps the remembered unit in step with the user even before the connection is ready, then
     * resends the profile once it is.
     */
    @Override
    public void onUpdateUserInfo(ICUserInfo user, ICUserInfo otherUser) {
        super.onUpdateUserInfo(user, otherUser);
        _lastUploadWeight = user.weightUnit;
        if (_isReady == false) {
            return;
        }

        updateInfo(user.weightUnit, user.lang);
    }

    /**
     * The list is only sent when ready and when the scale reported user-info support; otherwise
     * the update is dropped.
     */
    @Override
    public void onUpdateUserInfoList(List<ICUserInfo> userInfoList) {
        if (_isReady == false) {
            return;
        }
        if (_deviceInfo.isSupportUserInfo) {
            updateUserList();
        }
    }

    /**
     * Broadcast scales only stop scanning and end the worker; connected scales first switch
     * notifications and indications off before the base class stops.
     */
    @Override
    public void stop() {
        ICBleUScanDeviceModel scan = this.scanInfo;
        if (scan.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            bStop = true;
            stopScan();
            postWorkerOver();
        } else {
            _isReady = false;

            // Notifications are switched off before indications, with a 100 ms pause after each
            // request, and only while connected.
            if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
                setNotify(false, SERVICE_UUID, CHARACTERISTICS_NOTIFY_UUID);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setNotify(false, SERVICE_UUID, CHARACTERISTICS_INDICATE_UUID);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Ready was cleared above, so write results and settings arriving during the shutdown
            // are ignored.
            super.stop();
        }
    }
}
