/*
 * Runs one connected scale over BLE. It connects, discovers the single service, turns on
 * notifications, then sends user info, time and unit. Each notified packet goes through the
 * protocol codec and becomes weight, temperature, centre-of-gravity, impedance or body-composition
 * results, posted as upload events. Commands are either written at once without response, or
 * queued and sent one chunk at a time with response. In the queued mode each write result moves
 * the queue on, and 0xCC acknowledgements report setting results. _weightData, the _bStabilized
 * and _isCall flags and one delay timer are shared across packets. Together they decide when a
 * reading is final.
 */
package cn.galvilio.icdevicemanager.manager.worker.scale;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.common.ICAlgorithmManager;
import cn.galvilio.icdevicemanager.common.ICCommon;
import cn.galvilio.icdevicemanager.common.ICConfigManager;
import cn.galvilio.icdevicemanager.common.ICLoggerHandler;
import cn.galvilio.icdevicemanager.common.ICStreamBuffer;
import cn.galvilio.icdevicemanager.common.ICTimer;
import cn.galvilio.icdevicemanager.manager.worker.base.ICBaseWorker;
import cn.galvilio.icdevicemanager.model.data.ICWeightCenterData;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The base worker calls these callbacks in a fixed order: connect, discover services, discover
 * characteristics, enable notifications, then upload data and write results.
 */
public class ICWeightScaleWoker extends ICBaseWorker {
    /**
     * Set after the point-info request is sent, so that weight packets arriving before the 0x05
     * reply do not send the request again. Only initWorker clears it.
     */
    private boolean _is_get_point;
    /**
     * Codec for the scale protocol. addData reassembles notified bytes into a packet. decodeData
     * turns a packet into maps keyed by "package_type". encodeData builds the chunks of a command
     * from a command number.
     */
    private ICBleProtocol _protocolHandler;
    /**
     * The measurement in progress. Incoming values are compared against it so that only changes
     * are posted. It is set to null once a final reading is posted, and a new one is created when
     * the next reading arrives.
     */
    private ICWeightData _weightData;
    /**
     * Points at the same object as _weightData (not a clone) from the moment a reading stabilizes.
     * Centre-of-gravity packets subtract the left-side weight from its totals.
     */
    private ICWeightData _weightDataCopy;
    /**
     * Created once a final reading is posted. Centre packets 0xC0 and 0xC4 are handled only while
     * both this and _weightDataCopy are non-null.
     */
    private ICWeightCenterData _weightCenterData;
    /**
     * True once the final reading of the current measurement has been posted, whether by timer,
     * impedance or computed data. While true, most packet types post nothing, until a new live
     * reading clears it.
     */
    private boolean _isCall;
    /**
     * Chosen during characteristic discovery. When true, commands go through the with-response
     * queue. When false, they are written immediately without response.
     */
    private boolean _bWriteWithResp;
    /**
     * True while a queued chunk is in flight. addWriteDatas starts sending only when this is false
     * and the queue was empty.
     */
    private boolean _isWriting;
    /**
     * Last temperature taken from a packet that carried one. It is copied into every stabilized
     * reading.
     */
    private double _temperature;
    /**
     * FIFO of queued commands. The head is the command whose chunks are currently being written.
     */
    private ArrayList<ICBleWriteDataObject> _writeDatas;
    /**
     * Index, within the head command, of the chunk last sent. writeNext increments it before
     * choosing the next chunk.
     */
    private Integer _writeIndex;
    /**
     * The command whose last chunk has been written and removed from the queue, kept until its
     * acknowledgement arrives so the acknowledgement is reported with its event id.
     */
    private ICBleWriteDataObject _writeDoneData;
    /**
     * Set on the first successful acknowledgement of type 0x03. In with-response mode, that is the
     * point at which the Connected event is posted.
     */
    private boolean _bWriteUser;
    /**
     * True while a stable reading has been reported but not yet finalized. A new live reading or a
     * disconnect clears it.
     */
    private boolean _bStabilized;
    /**
     * Pending timer that posts a stabilized copy of the reading after a delay. Impedance, computed
     * data or a new live reading stops it first if they arrive in time.
     */
    private ICTimer _delayTimer;
    /**
     * Decoded 0x05 reply. Until it is set, 0x07 weight packets are skipped.
     */
    private Map<String, Object> _points;
    /**
     * Decimal count of the raw weight integers in kilograms, as toG shows. The other three point
     * fields set the rounding for each unit.
     */
    private int _point_src;
    private int _point_kg;
    private int _point_st;
    private int _point_lb;
    /**
     * A 20-byte packet that starts with 0xAC and has 0xFF as its third byte. It is held back until
     * the next 0x01 packet, and then both are fed to the codec together.
     */
    private byte[] _historyData;
    /**
     * Starts true, and a 0x10 packet turns it false for the rest of the connection. While true,
     * body composition is computed here from impedance. While false, it arrives ready-made in 0x01
     * packets.
     */
    private boolean _is_app_calc;

    /**
     * The only service this worker uses. If discovery reports characteristics for any other
     * service, the connection is cancelled.
     */
    private static final String SERVICE_UUID = "0000FFB0-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_NOTIFY_UUID = "0000FFB2-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_READ_UUID = "0000FFB3-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_WRITE_UUID = "0000FFB1-0000-1000-8000-00805F9B34FB";

    @Override
    public void dealloc() {
        // Stopping the timer first keeps a pending callback from posting a reading after the
        // worker is released.
        if(_delayTimer != null) {
            _delayTimer.stop();
            _delayTimer = null;
        }
        super.dealloc();
    }

    // MARK: - work

    @Override
    public void initWorker() {
        // Starts in write-without-response and app-calculation mode. Discovery and the device's
        // own packets may change both, and connect() then drives everything through the callbacks.
        _is_get_point = false;
        _isCall = false;
        _bWriteWithResp = false;
        _isWriting = false;
        _temperature = 0;
        _writeDatas = new ArrayList<>();
        _writeIndex = 0;
        _bWriteUser = false;
        _bStabilized = false;
        _is_app_calc = true;
        _protocolHandler = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerScale);
        connect();
    }

    @Override
    public void onBleStateChange(ICConstant.ICBleState bleState) {
        // Any change of adapter state ends the worker. There is no attempt to keep the session.
        postWorkerOver();
    }

    @Override
    public void onConnectState(ICConstant.ICDeviceConnectState connectState, Exception exception) {
        // On connect, service discovery starts. Any other state stops the pending timer before the
        // Disconnected event, so no stabilized reading is posted after it.
        if (connectState == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            discoverServices();
        } else {
            if (_delayTimer != null) {
                _delayTimer.stop();
                _delayTimer = null;
            }
            _bStabilized = false;
            postWorkerOver();
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
        }
    }

    @Override
    public void onUpdateNotificationState(String uuid_service, ICBleCharacteristicModel character, Exception exception) {
        // In queued mode, the three commands are queued once, and Connected waits for the type
        // 0x03 acknowledgement in handlePacketData. Without response there is no delivery
        // confirmation: each command is written twice and Connected is posted at once.
        if (_bWriteWithResp) {
            updateUserInfo();
            updateTime();
            updateUnit(userInfo.weightUnit);
        } else {
            updateUserInfo();
            updateUserInfo();
            updateTime();
            updateTime();
            updateUnit(this.userInfo.weightUnit);
            updateUnit(this.userInfo.weightUnit);
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        }
    }

    @Override
    public void onUpdateUserInfo(ICUserInfo newUser, ICUserInfo oldUser) {
        updateUserInfo();
        // The unit command is only sent again when the unit actually changed. User info is sent
        // every time.
        if (newUser.weightUnit != oldUser.weightUnit) {
            updateUnit(newUser.weightUnit);
        }
    }

    @Override
    public void onDiscoverServices(List<String> services, Exception e) {
        // Only the one service is requested, whatever list or error discovery returned.
        discoverCharacteristics(SERVICE_UUID);
    }

    @Override
    public void onDiscoverCharacteristics(String uuid_service, List<ICBleCharacteristicModel> characteristics, Exception e) {
        if (uuid_service.equalsIgnoreCase(SERVICE_UUID)) {
            for (ICBleCharacteristicModel character : characteristics) {
                if (character.characteristic.equalsIgnoreCase(CHARACTERISTICS_WRITE_UUID)) {
                    // A set write-property bit switches to queued writes. This has to be decided
                    // before setNotify, because onUpdateNotificationState branches on it.
                    if ((character.property & ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyWrite.getValue()) > 0) {
                        _bWriteWithResp = true;
                    }
                }
            }
            // Notifications go on only after the write mode is known. Their callback is what sends
            // the first commands.
            setNotify(true, SERVICE_UUID, CHARACTERISTICS_NOTIFY_UUID);
        } else {
            cancelConnect();
        }
    }

    @Override
    public void onUploadData(byte[] data, String s, ICBleCharacteristicModel character, Exception exception) {
        // Packets from any other service are ignored.
        if (s.equalsIgnoreCase(SERVICE_UUID)) {
            if (data.length == 20) {
                ICStreamBuffer mStream = ICStreamBuffer.createWithData(data);
                int packageType = mStream.ReadByte();
                // A 20-byte 0xAC packet whose third byte is 0xFF is not decoded alone. It is
                // stored and returns early, waiting for its partner.
                if (packageType == 0xAC) {
                    mStream.Skip(1);
                    int type = mStream.ReadByte();
                    if (type == 0xFF) {
                        _historyData = data;
                        return;
                    }
                } else if (packageType == 0x01) {
                    // A 0x01 packet that follows a held packet is appended to it. The result of
                    // the first addData is discarded, so only the combined packet is handled.
                    if (_historyData != null && _historyData.length > 0) {
                        _protocolHandler.addData(_historyData);
                        ICBleProtocolPacketData pData = _protocolHandler.addData(data);
                        _historyData = null;
                        handlePacketData(pData, character.characteristic);
                        return;
                    }
                }
            }
            // Every other packet is decoded on its own. This covers non-20-byte data and 0x01 with
            // nothing held. Statuses other than error, verify error and perfect are not acted on
            // in handlePacketData.
            ICBleProtocolPacketData pData = _protocolHandler.addData(data);
            handlePacketData(pData, character.characteristic);
        }
    }

    @Override
    public void onWriteResult(String s, ICBleCharacteristicModel character, Exception exception) {
        // Every write result moves the queue on, whether or not an exception is reported.
        writeNext();
    }

    @Override
    public void onSettingCmdEvent(Integer eventID, ICSettingPublishEvent.ICSettingPublishCode code, Object info) {
        // Only the unit setting is supported. The new unit is stored on the user before the
        // command is built.
        if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleUnit) {
            ICConstant.ICWeightUnit unit = (ICConstant.ICWeightUnit) info;
            self.userInfo.weightUnit = unit;
            int oldCount = _writeDatas.size();
            updateUnit(unit);
            // Without response, success is reported straight away. In queued mode, the event id
            // goes onto the command just appended, so its 0xCC acknowledgement reports to this
            // caller. If nothing was appended, no feedback is sent.
            if (!_bWriteWithResp) {
                self.postFeedBackSettingEvent(eventID, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
            } else if (_writeDatas.size() > oldCount) {
                _writeDatas.get(_writeDatas.size() - 1).eventId = eventID;
            }
        } else {
            self.postFeedBackSettingEvent(eventID, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
        }
    }

    // MARK: - scale

    private void handlePacketData(ICBleProtocolPacketData pData, String character) {
        if (pData.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "packet data error");
        } else if (pData.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "verify data error");
        } else if (pData.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            List<Map<String, Object>> ret = _protocolHandler.decodeData(pData.data, 0);
            for (Map<String, Object> dic : ret) {
                int package_type = (int) dic.get("package_type");
                ICLoggerHandler.logInfo(device.getMacAddr(), "decode data:%s", ICCommon.convertArrayToString(ret));
                // Acknowledgement of a queued command. A command whose last chunk was already
                // written (_writeDoneData) is matched before the queue head.
                if (package_type == 0xCC) {
                    int type = (int) dic.get("type");
                    int state = (int) dic.get("state");
                    // Example: command A has one chunk. Its write result makes writeNext move A
                    // into _writeDoneData and start B. The 0xCC that follows then reports A's
                    // event id and leaves the queue alone.
                    boolean acked = _writeDoneData != null;
                    if (acked || _writeDatas.size() > 0) {
                        ICBleWriteDataObject obj = acked ? _writeDoneData : _writeDatas.get(0);
                        _writeDoneData = null;
                        // Only acknowledgement types 0x02 to 0x04 give setting feedback. State 0
                        // reports failure and any other state reports success.
                        if (type == 0x02 || type == 0x03 || type == 0x04) {
                            ICConstant.ICSettingCallBackCode code = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess;
                            if (state == 0) {
                                code = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed;
                            }
                            if (type == 0x03 && !_bWriteUser && code == ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess) {
                                _bWriteUser = true;
                                if (_bWriteWithResp) {
                                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
                                }
                            }
                            postFeedBackSettingEvent(obj.eventId, code);
                        }
                        // The write result already moved the queue past this command.
                        if (acked) {
                            return;
                        }
                        // The head is acknowledged before its write result. It is removed here,
                        // and -1 makes writeNext's increment start the next command at chunk 0.
                        _writeIndex = -1;
                        _writeDatas.remove(0);
                        writeNext();
                        return;
                    }
                } else if (package_type == 0x05) {
                    // The point-info reply supplies the decimal counts used by toG, toKg, toLb and
                    // fixWeight. Each value is cast as an Integer.
                    _points = dic;
                    _point_src = (Integer) dic.get("point_src");
                    _point_st = (Integer) dic.get("point_st");
                    _point_lb = (Integer) dic.get("point_lb");
                    _point_kg = (Integer) dic.get("point_kg");
                } else if (package_type == 0x07) {
                    // Weight cannot be scaled without the decimal counts. The request is sent once
                    // and weight packets are skipped until the reply arrives.
                    if (_points == null) {
                        if (!_is_get_point) {
                            getPointInfo();
                            _is_get_point = true;
                        }
                        continue;
                    }

                    int state = (int) dic.get("state");
                    int weight = (int) dic.get("weight");
                    double temp = (double) dic.get("temp");
                    int has_temperature = (int) dic.get("has_temperature");
                    // State 1 is handled as a changing reading. If a stable reading was still
                    // waiting, the timer is stopped, and unless it was already finalized the
                    // reading is posted as stabilized. A new measurement then begins.
                    if (state == 1) {
                        if (_bStabilized) {
                            if (_delayTimer != null) {
                                _delayTimer.stop();
                                _delayTimer = null;
                            }
                            if (!_isCall) {
                                _weightData.isStabilized = true;
                                _weightData.temperature = _temperature;
                                _weightData.time = System.currentTimeMillis() / 1000;
                                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                            }
                            // Cleared even when _isCall was set, so the next branch always creates
                            // a fresh object after a stable phase.
                            _weightData = null;
                        }
                        _isCall = false;
                        _bStabilized = false;
                        _weightDataCopy = null;
                        _weightCenterData = null;
                        if (_weightData == null) {
                            _weightData = new ICWeightData();
                            _weightData.bfa_type = this.userInfo.bfaType;
                        }
                        // A reading is posted only when kg moves by more than 0.0001 or
                        // temperature by more than 0.001. Repeats of the same packet post nothing.
                        boolean changed = false;
                        // Example with _point_src 2 and _point_kg and _point_lb both 1, raw 7253:
                        // 72530 g, 72.5 kg, 159.8 lb, and 11 st 5.8 lb.
                        int tmp_weight_g = toG(weight);
                        double tmp_kg = toKg(weight);
                        double tmp_lb = toLb(weight);
                        List<Object> lst1 = toStLb(tmp_lb);
                        int tmp_st = (int) lst1.get(0);
                        double tmp_st_lb = (double) lst1.get(1);
                        if (Math.abs(tmp_kg - _weightData.weight_kg) > 1.0f / 10000) changed = true;
                        if (has_temperature == 1 && Math.abs(temp - _weightData.temperature) > 1.0f / 1000) {
                            changed = true;
                            _temperature = temp;
                            _weightData.temperature = temp;
                        }
                        if (changed) {
                            _weightData.weight_g = tmp_weight_g;
                            // Scale division is 3 when the unit has one decimal, and 0 otherwise.
                            _weightData.kg_scale_division = _point_kg == 1 ? (int) 3 : (int) 0;
                            _weightData.lb_scale_division = _point_lb == 1 ? (int) 3 : (int) 0;
                            _weightData.precision_kg = _point_kg;
                            _weightData.precision_st_lb = _point_st;
                            _weightData.precision_lb = _point_lb;
                            // fixWeight only corrects floating-point fractions above 0.9. The
                            // values already rounded by toKg and truncated by toLb keep their
                            // decimals.
                            _weightData.weight_kg = fixWeight(tmp_kg, _point_kg);
                            _weightData.weight_lb = fixWeight(tmp_lb, _point_lb);
                            _weightData.weight_st = tmp_st;
                            _weightData.weight_st_lb = fixWeight(tmp_st_lb, _point_st);
                            _weightData.time = System.currentTimeMillis() / 1000;
                            _weightData.isStabilized = false;
                            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                        }
                    } else if (state == 2 || state == 3) {
                        if (_bStabilized) {
                            continue;
                        }
                        if (_isCall) {
                            continue;
                        }
                        if (_weightData == null) {
                            _weightData = new ICWeightData();
                            _weightData.bfa_type = this.userInfo.bfaType;
                        }
                        boolean changed = false;
                        int tmp_weight_g = toG(weight);
                        double tmp_kg = toKg(weight);
                        double tmp_lb = toLb(weight);
                        List<Object> lst1 = toStLb(tmp_lb);
                        int tmp_st = (int) lst1.get(0);
                        double tmp_st_lb = (double) lst1.get(1);
                        // The early continue leaves _bStabilized false at this point, so changed
                        // is always true, and the block below both posts and arms the timer.
                        if (!_bStabilized) changed = true;
                        _bStabilized = true;
                        if (Math.abs(tmp_kg - _weightData.weight_kg) > 1.0f / 10000) changed = true;
                        if (has_temperature == 1 && Math.abs(temp - _weightData.temperature) > 1.0f / 1000) {
                            changed = true;
                            _temperature = temp;
                            _weightData.temperature = temp;
                        }
                        if (changed) {
                            _weightData.weight_g = _weightData.weight_g = tmp_weight_g;
                            _weightData.kg_scale_division = _point_kg == 1 ? (int) 3 : (int) 0;
                            _weightData.lb_scale_division = _point_lb == 1 ? (int) 3 : (int) 0;
                            _weightData.precision_kg = _point_kg;
                            _weightData.precision_st_lb = _point_st;
                            _weightData.precision_lb = _point_lb;
                            _weightData.weight_kg = fixWeight(tmp_kg, _point_kg);
                            _weightData.weight_lb = fixWeight(tmp_lb, _point_lb);
                            _weightData.weight_st = tmp_st;
                            _weightData.weight_st_lb = fixWeight(tmp_st_lb, _point_st);
                            // Keeps the reference that centre-of-gravity packets read their totals
                            // from, even after _weightData is cleared.
                            _weightDataCopy = _weightData;
                            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                            if (_bStabilized) {
                                // Cloned now, so the delayed post carries this weight and the BMI
                                // for the user's current height. Later changes to _weightData do
                                // not reach it.
                                ICWeightData tmpWeightData = _weightData.clone();
                                tmpWeightData.isStabilized = true;
                                tmpWeightData.temperature = _temperature;
                                Integer height = self.userInfo.height;
                                tmpWeightData.bmi = ICAlgorithmManager.getBMI((float) _weightData.weight_kg, height);
                                // After 5 s without impedance or a new live reading, the callback
                                // marks the measurement final, posts the stabilized copy and
                                // creates _weightCenterData to accept centre packets.
                                _delayTimer = ICTimer.create(5 * 1000, new ICTimer.ICTimerCallBack() {
                                    @Override
                                    public void onCallBack() {
                                        if (_delayTimer != null) {
                                            _delayTimer.stop();
                                            _delayTimer = null;
                                        }
                                        _isCall = true;
                                        tmpWeightData.time = System.currentTimeMillis() / 1000;
                                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, tmpWeightData);
                                        _weightCenterData = new ICWeightCenterData();
                                    }
                                });
                                _delayTimer.start();
                            }
                        }
                    }
                } else if (package_type == 0xCE || package_type == 0xAE) {
                    if (_bStabilized) {
                        if (_delayTimer != null) {
                            _delayTimer.stop();
                            _delayTimer = null;
                        }
                        if (!_isCall) {
                            if (_weightData != null) {
                                _weightData.isStabilized = true;
                                _weightData.temperature = _temperature;
                                _weightData.time = System.currentTimeMillis() / 1000;
                                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                            }
                        }
                        _weightData = null;
                    }
                    _isCall = false;
                    _bStabilized = false;
                    _weightCenterData = null;
                    _weightDataCopy = null;
                    if (_weightData == null) {
                        _weightData = new ICWeightData();
                        _weightData.bfa_type = this.userInfo.bfaType;
                    }
                    double tmp_kg = (double) dic.get("weight_kg");
                    double tmp_lb = (double) dic.get("weight_lb");
                    int tmp_st = (int) dic.get("weight_st");
                    double tmp_st_lb = (double) dic.get("weight_st_lb");
                    int precision = (int) dic.get("precision");
                    int weight_g = (int) dic.get("weight_g");
                    int kg_scale_division = (int) dic.get("kg_scale_division");
                    int lb_scale_division = (int) dic.get("lb_scale_division");
                    int has_temperature = (int) dic.get("has_temperature");
                    boolean changed = false;
                    // 0xce is the same value as 0xCE. Only this type may carry temperature; 0xAE
                    // is compared on kg alone.
                    if (package_type == 0xce) {
                        if (Math.abs(tmp_kg - _weightData.weight_kg) > 1.0f / 10000) changed = true;
                        if (has_temperature == 1) {
                            double temp = (double) dic.get("temperature");
                            if (Math.abs(temp - _weightData.temperature) > 1.0f / 1000) {
                                changed = true;
                                _temperature = temp;
                                _weightData.temperature = temp;
                            }
                        }
                    } else {
                        if (Math.abs(tmp_kg - _weightData.weight_kg) > 1.0f / 10000) changed = true;
                    }
                    if (changed) {
                        _weightData.weight_g = weight_g;
                        _weightData.kg_scale_division = kg_scale_division;
                        _weightData.lb_scale_division = lb_scale_division;
                        _weightData.precision_kg = precision;
                        _weightData.precision_st_lb = precision;
                        _weightData.precision_lb = precision;
                        _weightData.weight_kg = tmp_kg;
                        _weightData.weight_lb = tmp_lb;
                        _weightData.weight_st = tmp_st;
                        _weightData.weight_st_lb = tmp_st_lb;
                        _weightData.time = System.currentTimeMillis() / 1000;
                        _weightData.isStabilized = false;
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                    }
                } else if (package_type == 0xA9) {
                    // Once the final reading is posted, the whole packet is dropped, including any
                    // maps after this one.
                    if (_isCall) return;
                    double temp = (double) dic.get("temperature");
                    double tmp_kg = (double) dic.get("weight_kg");
                    double tmp_lb = (double) dic.get("weight_lb");
                    int tmp_st = (int) dic.get("weight_st");
                    double tmp_st_lb = (double) dic.get("weight_st_lb");
                    int weight_g = (int) dic.get("weight_g");
                    int kg_scale_division = (int) dic.get("kg_scale_division");
                    int lb_scale_division = (int) dic.get("lb_scale_division");
                    int precision = (int) dic.get("precision");
                    // Temperature is stored on every packet. Weight fields and a post follow only
                    // when kg changed by more than 0.0001.
                    _temperature = temp;
                    _weightData.temperature = temp;
                    if (Math.abs(tmp_kg - _weightData.weight_kg) > 1.0f / 10000) {
                        _weightData.weight_g = weight_g;
                        _weightData.kg_scale_division = kg_scale_division;
                        _weightData.lb_scale_division = lb_scale_division;
                        _weightData.precision_kg = precision;
                        _weightData.precision_st_lb = precision;
                        _weightData.precision_lb = precision;
                        _weightData.weight_kg = tmp_kg;
                        _weightData.weight_lb = tmp_lb;
                        _weightData.weight_st = tmp_st;
                        _weightData.weight_st_lb = tmp_st_lb;
                        _weightData.isStabilized = false;
                        _weightData.time = System.currentTimeMillis() / 1000;
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                    }
                } else if (package_type == 0xCA || package_type == 0xAA) {
                    if (_bStabilized) return;
                    if (_isCall) return;
                    if (_weightData == null) {
                        _weightData = new ICWeightData();
                        _weightData.bfa_type = this.userInfo.bfaType;
                    }
                    double tmp_kg = (double) dic.get("weight_kg");
                    double tmp_lb = (double) dic.get("weight_lb");
                    int tmp_st = (int) dic.get("weight_st");
                    double tmp_st_lb = (double) dic.get("weight_st_lb");
                    int precision = (int) dic.get("precision");
                    int weight_g = (int) dic.get("weight_g");
                    int kg_scale_division = (int) dic.get("kg_scale_division");
                    int lb_scale_division = (int) dic.get("lb_scale_division");
                    int has_temperature = (int) dic.get("has_temperature");
                    boolean changed = false;
                    if (!_bStabilized) changed = true;
                    _bStabilized = true;
                    if (package_type == 0xca) {
                        if (Math.abs(tmp_kg - _weightData.weight_kg) > 1.0f / 10000) changed = true;
                        if (has_temperature == 1) {
                            double temp = (double) dic.get("temperature");
                            if (Math.abs(temp - _weightData.temperature) > 1.0f / 1000) {
                                changed = true;
                                _temperature = temp;
                                _weightData.temperature = temp;
                            }
                        }
                    } else {
                        if (Math.abs(tmp_kg - _weightData.weight_kg) > 1.0f / 10000) changed = true;
                    }
                    if (changed) {
                        _weightData.weight_g = weight_g;
                        _weightData.kg_scale_division = kg_scale_division;
                        _weightData.lb_scale_division = lb_scale_division;
                        _weightData.precision_kg = precision;
                        _weightData.precision_st_lb = precision;
                        _weightData.precision_lb = precision;
                        _weightData.weight_kg = tmp_kg;
                        _weightData.weight_lb = tmp_lb;
                        _weightData.weight_st = tmp_st;
                        _weightData.weight_st_lb = tmp_st_lb;
                        _weightDataCopy = _weightData;
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                        if (_bStabilized) {
                            ICWeightData tmpWeightData = _weightData.clone();
                            tmpWeightData.isStabilized = true;
                            tmpWeightData.temperature = _temperature;
                            Integer height = this.userInfo.height;
                            tmpWeightData.bmi = ICAlgorithmManager.getBMI((float) _weightData.weight_kg, height);
                            // 5 s while the app computes body composition; 8 s once a 0x10 packet
                            // has handed the calculation to the scale.
                            int delay = 8 * 1000;
                            if (_is_app_calc) delay = 5 * 1000;
                            _delayTimer = ICTimer.create(delay, new ICTimer.ICTimerCallBack() {
                                @Override
                                public void onCallBack() {
                                    if (_delayTimer != null) {
                                        _delayTimer.stop();
                                        _delayTimer = null;
                                    }
                                    _isCall = true;
                                    tmpWeightData.time = System.currentTimeMillis() / 1000;
                                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, tmpWeightData);
                                    _weightCenterData = new ICWeightCenterData();
                                }
                            });
                            _delayTimer.start();
                        }
                    }
                } else if (package_type == 0xC0) {
                    // Centre-of-gravity data counts only after a final reading, while both objects
                    // exist.
                    if (_weightCenterData == null || _weightDataCopy == null) continue;
                    double tmp_kg_l = (double) dic.get("weight_kg_l");
                    double tmp_lb_l = (double) dic.get("weight_lb_l");
                    int tmp_st_l = (int) dic.get("weight_st_l");
                    double tmp_st_lb_l = (double) dic.get("weight_st_lb_l");
                    double tmp_kg_r = (double) dic.get("weight_kg_r");
                    double tmp_lb_r = (double) dic.get("weight_lb_r");
                    int tmp_st_r = (int) dic.get("weight_st_r");
                    double tmp_st_lb_r = (double) dic.get("weight_st_lb_r");
                    int precision = (int) dic.get("precision");
                    double weight_percent_l = (double) dic.get("weight_percent_l");
                    double weight_percent_r = (double) dic.get("weight_percent_r");
                    int weight_g_l = (int) dic.get("weight_g_l");
                    int weight_g_r = (int) dic.get("weight_g_r");
                    int kg_scale_division = (int) dic.get("kg_scale_division");
                    int lb_scale_division = (int) dic.get("lb_scale_division");
                    // Posted only when the left weight moves by 0.001 kg or more from the last
                    // value posted.
                    if (!(Math.abs(tmp_kg_l - _weightCenterData.left_weight_kg) < 0.001)) {
                        // The right side is taken as total minus left, not from the decoded right
                        // value. Example: total 72.5 kg and left 36.1 kg give a right of 36.4 kg.
                        tmp_kg_r = _weightDataCopy.weight_kg - tmp_kg_l;
                        _weightCenterData.isStabilized = false;
                        _weightCenterData.left_weight_g = weight_g_l;
                        _weightCenterData.right_weight_g = weight_g_r;
                        _weightCenterData.kg_scale_division = kg_scale_division;
                        _weightCenterData.lb_scale_division = lb_scale_division;
                        _weightCenterData.time = System.currentTimeMillis() / 1000;
                        _weightCenterData.leftPercent = weight_percent_l;
                        _weightCenterData.rightPercent = weight_percent_r;
                        _weightCenterData.left_weight_kg = tmp_kg_l;
                        _weightCenterData.right_weight_kg = tmp_kg_r;
                        // Despite its name, left_kg holds the left weight in pounds. The right
                        // side in pounds is the total in pounds minus it, and both are then split
                        // into stones and pounds.
                        double left_kg = ICCommon.kg2lb(tmp_kg_l, precision);
                        tmp_lb_r = _weightDataCopy.weight_lb - left_kg;
                        List<Object> lst = toStLb(tmp_lb_r);
                        double right_st_lb = (double) lst.get(1);
                        int right_st = (int) lst.get(0);
                        lst = toStLb(left_kg);
                        double left_st_lb = (double) lst.get(1);
                        int left_st = (int) lst.get(0);
                        _weightCenterData.left_weight_lb = left_kg;
                        _weightCenterData.right_weight_lb = tmp_lb_r;
                        _weightCenterData.left_weight_st = left_st;
                        _weightCenterData.right_weight_st = right_st;
                        _weightCenterData.left_weight_st_lb = left_st_lb;
                        _weightCenterData.right_weight_st_lb = right_st_lb;
                        _weightCenterData.precision_kg = precision;
                        _weightCenterData.precision_lb = precision;
                        _weightCenterData.precision_st_lb = precision;
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightCenterData.clone());
                    }
                } else if (package_type == 0xc4) {
                    // The stable centre reading is computed the same way as 0xC0 but posted as
                    // stabilized. The object is then cleared, so further centre packets are
                    // ignored until the next final reading.
                    if (_weightCenterData == null || _weightDataCopy == null) continue;
                    double tmp_kg_l = (double) dic.get("weight_kg_l");
                    double tmp_lb_l = (double) dic.get("weight_lb_l");
                    int tmp_st_l = (int) dic.get("weight_st_l");
                    double tmp_st_lb_l = (double) dic.get("weight_st_lb_l");
                    double tmp_kg_r = (double) dic.get("weight_kg_r");
                    double tmp_lb_r = (double) dic.get("weight_lb_r");
                    int tmp_st_r = (int) dic.get("weight_st_r");
                    double tmp_st_lb_r = (double) dic.get("weight_st_lb_r");
                    int precision = (int) dic.get("precision");
                    double weight_percent_l = (double) dic.get("weight_percent_l");
                    double weight_percent_r = (double) dic.get("weight_percent_r");
                    int weight_g_l = (int) dic.get("weight_g_l");
                    int weight_g_r = (int) dic.get("weight_g_r");
                    int kg_scale_division = (int) dic.get("kg_scale_division");
                    int lb_scale_division = (int) dic.get("lb_scale_division");
                    tmp_kg_r = _weightDataCopy.weight_kg - tmp_kg_l;
                    _weightCenterData.isStabilized = true;
                    _weightCenterData.left_weight_g = weight_g_l;
                    _weightCenterData.right_weight_g = weight_g_r;
                    _weightCenterData.kg_scale_division = kg_scale_division;
                    _weightCenterData.lb_scale_division = lb_scale_division;
                    _weightCenterData.time = System.currentTimeMillis() / 1000;
                    _weightCenterData.leftPercent = weight_percent_l;
                    _weightCenterData.rightPercent = weight_percent_r;
                    _weightCenterData.left_weight_kg = tmp_kg_l;
                    _weightCenterData.right_weight_kg = tmp_kg_r;
                    double left_kg = ICCommon.kg2lb(tmp_kg_l, precision);
                    tmp_lb_r = _weightDataCopy.weight_lb - left_kg;
                    List<Object> lst = toStLb(tmp_lb_r);
                    double right_st_lb = (double) lst.get(1);
                    int right_st = (int) lst.get(0);
                    lst = toStLb(left_kg);
                    double left_st_lb = (double) lst.get(1);
                    int left_st = (int) lst.get(0);
                    _weightCenterData.left_weight_lb = left_kg;
                    _weightCenterData.right_weight_lb = tmp_lb_r;
                    _weightCenterData.left_weight_st = left_st;
                    _weightCenterData.right_weight_st = right_st;
                    _weightCenterData.left_weight_st_lb = left_st_lb;
                    _weightCenterData.right_weight_st_lb = right_st_lb;
                    _weightCenterData.precision_kg = precision;
                    _weightCenterData.precision_lb = precision;
                    _weightCenterData.precision_st_lb = precision;
                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightCenterData.clone());
                    _weightCenterData = null;
                } else if (package_type == 0xAD) {
                    int state = (int) dic.get("state");
                    int unit = (int) dic.get("unit");
                    double tmp_kg = (double) dic.get("weight_kg");
                    double tmp_lb = (double) dic.get("weight_lb");
                    int tmp_st = (int) dic.get("weight_st");
                    double tmp_st_lb = (double) dic.get("weight_st_lb");
                    int weight_g = (int) dic.get("weight_g");
                    int kg_scale_division = (int) dic.get("kg_scale_division");
                    int lb_scale_division = (int) dic.get("lb_scale_division");
                    // This type also carries the unit and separate precisions for kg and lb. The
                    // lb precision is used for stones too.
                    ICConstant.ICWeightUnit weightUnit = ICConstant.ICWeightUnit.valueOf(unit);
                    int precision_kg = (int) dic.get("precision_kg");
                    int precision_lb = (int) dic.get("precision_lb");
                    // State 0 is handled as a changing reading. A pending stable reading is
                    // finalized first, then the stable flags are reset.
                    if (state == 0) {
                        if (_bStabilized) {
                            if (_delayTimer != null) {
                                _delayTimer.stop();
                                _delayTimer = null;
                            }
                            if (!_isCall) {
                                _weightData.isStabilized = true;
                                _weightData.temperature = _temperature;
                                _weightData.time = System.currentTimeMillis() / 1000;
                                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                            }
                        }
                        _isCall = false;
                        _bStabilized = false;
                        _weightCenterData = null;
                        _weightDataCopy = null;
                        if (_weightData == null) {
                            _weightData = new ICWeightData();
                            _weightData.bfa_type = this.userInfo.bfaType;
                        }
                        // A unit change made on the scale is stored on the user and posted as a
                        // map with "unit" and type 1.
                        if (weightUnit != self.userInfo.weightUnit) {
                            self.userInfo.weightUnit = weightUnit;
                            Map<String, Object> tmpDic = new HashMap<>();
                            tmpDic.put("unit", Integer.valueOf(unit));
                            tmpDic.put("type", 1);
                            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, tmpDic);
                        }
                        boolean changed = false;
                        if (Math.abs(tmp_kg - _weightData.weight_kg) > 1.0f / 10000) changed = true;
                        if (changed) {
                            _weightData.weight_g = weight_g;
                            _weightData.kg_scale_division = kg_scale_division;
                            _weightData.lb_scale_division = lb_scale_division;
                            _weightData.precision_kg = precision_kg;
                            _weightData.precision_st_lb = precision_lb;
                            _weightData.precision_lb = precision_lb;
                            _weightData.weight_kg = tmp_kg;
                            _weightData.weight_lb = tmp_lb;
                            _weightData.weight_st = tmp_st;
                            _weightData.weight_st_lb = tmp_st_lb;
                            _weightData.time = System.currentTimeMillis() / 1000;
                            _weightData.isStabilized = false;
                            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                        }
                    } else {
                        if (weightUnit != self.userInfo.weightUnit) {
                            self.userInfo.weightUnit = weightUnit;
                            Map<String, Object> tmpDic = new HashMap<>();
                            tmpDic.put("unit", Integer.valueOf(unit));
                            tmpDic.put("type", 1);
                            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, tmpDic);
                        }
                        // A stable reading is handled once per measurement, and the centre object
                        // is created straight away for the packets that may follow.
                        if (_bStabilized) return;
                        if (_weightData == null) {
                            _weightData = new ICWeightData();
                            _weightData.bfa_type = this.userInfo.bfaType;
                        }
                        _weightCenterData = new ICWeightCenterData();
                        boolean changed = false;
                        if (!_bStabilized) changed = true;
                        _bStabilized = true;
                        if (Math.abs(tmp_kg - _weightData.weight_kg) > 1.0f / 10000) changed = true;
                        if (changed) {
                            _weightData.precision_kg = precision_kg;
                            _weightData.precision_st_lb = precision_lb;
                            _weightData.precision_lb = precision_lb;
                            _weightData.weight_kg = tmp_kg;
                            _weightData.weight_lb = tmp_lb;
                            _weightData.weight_st = tmp_st;
                            _weightData.weight_st_lb = tmp_st_lb;
                            _weightDataCopy = _weightData;
                            // For this device type, the stable reading is final at once and no
                            // timer runs. Other types post it unstabilized and post the stabilized
                            // copy after 5 s unless impedance arrives.
                            if (self.scanInfo.type == ICConstant.ICDeviceType.ICDeviceTypeWeightScale) { // 体重称?
                                _weightData.isStabilized = true;
                                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                                _weightCenterData = new ICWeightCenterData();
                                _isCall = true;
                                _weightData = null;
                            } else {
                                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                                final ICWeightData tmpWeightData = _weightData.clone();
                                tmpWeightData.isStabilized = true;
                                tmpWeightData.temperature = _temperature;
                                int height = self.userInfo.height;
                                tmpWeightData.bmi = ICAlgorithmManager.getBMI((float) _weightData.weight_kg, height);
                                // Unlike the other delayed posts, the time is stamped when the
                                // timer is armed, not when it fires.
                                tmpWeightData.time = System.currentTimeMillis() / 1000;
                                _delayTimer = ICTimer.create( 5000, new ICTimer.ICTimerCallBack() {
                                    @Override
                                    public void onCallBack() {
                                        if (_delayTimer != null) {
                                            _delayTimer.stop();
                                            _delayTimer = null;
                                        }
                                        _isCall = true;
                                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, tmpWeightData);
                                    }
                                });
                                _delayTimer.start();
                            }
                        }
                    }
                } else if (package_type == 0xCB || package_type == 0xAB) {
                    // Impedance packets. Sub-types 0xFD and 0xa001 carry state and adc, and 0xFE
                    // fills in a fixed impedance. Nothing is done once the final reading was
                    // posted.
                    if (_isCall) continue;
                    Integer sub_type = (int) dic.get("type");
                    Map<String, Object> retDataObject = (Map<String, Object>) dic.get("data");
                    if (sub_type == 0xFD || sub_type == 0xa001) {
                        if (_weightData == null) continue;
                        Integer state = (int) retDataObject.get("state");
                        if (state == 1) {
                            double adc = (double) retDataObject.get("adc");
                            userInfo.sex.ordinal();
                            Integer height = userInfo.height;
                            Integer age = userInfo.age;

                            float weight_kg = (float) _weightData.weight_kg;
                            // In app-calculation mode, BMI is always refreshed. A positive adc
                            // stops the timer and finalizes the reading with the full
                            // body-composition calculation. Below 300, the default BFA type is
                            // used in place of the user's.
                            if (_is_app_calc) {
                                _weightData.bmi = ICAlgorithmManager.getBMI(weight_kg, height);
                                if (adc > 0) {
                                    if (_delayTimer != null) {
                                        _delayTimer.stop();
                                        _delayTimer = null;
                                    }
                                    _weightData.isStabilized = true;
                                    _weightData.temperature = _temperature;
                                    _weightData.time = System.currentTimeMillis() / 1000;
                                    _weightData.imp = adc;
                                    _weightData.bfa_type = userInfo.bfaType;
                                    if (adc < 300) {
                                        _weightData.bfa_type = ICCommon.getDefaultBFAType();
                                        ICAlgorithmManager.calc(userInfo, _weightData);
                                    } else {
                                        ICAlgorithmManager.calc(userInfo, _weightData);
                                    }
                                    _isCall = true;
                                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                                    _weightData = null;
                                    _weightCenterData = new ICWeightCenterData();
                                } else {
                                    // An adc of 0 only logs. The reading stays pending, and the
                                    // timer may still post it.
                                    ICLoggerHandler.logInfo(device.getMacAddr(), "imp...");
                                }
                            } else {
                                // In scale-calculation mode, only the impedance is kept. A later
                                // 0x01 packet finalizes the reading.
                                _weightData.imp = adc;
                            }
                        } else if (state == 2) {
                            if (_isCall) continue;
                            if (_delayTimer != null) {
                                _delayTimer.stop();
                                _delayTimer = null;
                            }
                            Integer height = self.userInfo.height;
                            float weight_kg = (float) _weightData.weight_kg;
                            _weightData.isStabilized = true;
                            _weightData.temperature = _temperature;
                            _weightData.time = System.currentTimeMillis() / 1000;
                            _weightData.bmi = ICAlgorithmManager.getBMI(weight_kg, height);
                            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                            _isCall = true;
                            _weightData = null;
                            _weightCenterData = new ICWeightCenterData();
                        }
                    } else if (sub_type == 0xFE) {
                        if (!_is_app_calc) {
                        } else {
                            // Applies only in app-calculation mode with the is_fill_adc setting
                            // on. The reading is finalized with the fixed impedance 520 and a full
                            // calculation.
                            if (_weightData == null) continue;
                            if (ICConfigManager.shared().is_fill_adc) {
                                if (!_is_app_calc) {
                                } else {
                                    if (_weightData == null) continue;
                                    if (_delayTimer != null) {
                                        _delayTimer.stop();
                                        _delayTimer = null;
                                    }
                                    _weightData.isStabilized = true;
                                    _weightData.temperature = _temperature;
                                    _weightData.bfa_type = userInfo.bfaType;
                                    _weightData.time = System.currentTimeMillis() / 1000;
                                    _weightData.imp = 520;
                                    ICAlgorithmManager.calc(userInfo, _weightData);
                                    _isCall = true;
                                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                                    _weightData = null;
                                    _weightCenterData = new ICWeightCenterData();
                                }
                            }
                        }
                    }
                } else if (package_type == 0x10) {
                    // From here on, body composition comes from 0x01 packets, and 0xCA/0xAA
                    // readings wait 8 s before the delayed post.
                    _is_app_calc = false;
                } else if (package_type == 0x01) { // 计算数据
                    // Used only after a 0x10 packet switched to scale calculation. The scale's own
                    // values are copied into the pending reading, which is then finalized.
                    if (_is_app_calc) continue;
                    if (_weightData == null) continue;
                    double adc = (double) dic.get("adc");
                    _weightData.isStabilized = true;
                    _weightData.temperature = (double) _temperature;
                    _weightData.imp = adc;
                    _weightData.bmi = (double) dic.get("bmi");
                    _weightData.bodyFatPercent = (double) dic.get("fatRate");
                    _weightData.subcutaneousFatPercent = (double) dic.get("subcutaneousFat");
                    _weightData.visceralFat = (double) dic.get("visceralFat");
                    _weightData.musclePercent = (double) dic.get("muscle");
                    _weightData.bmr = ((Double) dic.get("bmr")).intValue();
                    _weightData.boneMass = (double) dic.get("boneMass");
                    _weightData.moisturePercent = (double) dic.get("moisture");
                    _weightData.physicalAge = ((Integer) dic.get("physicalAge")).intValue();
                    _weightData.proteinPercent = (double) dic.get("proteinRate");
                    if (_delayTimer != null) {
                        _delayTimer.stop();
                        _delayTimer = null;
                    }
                    _isCall = true;
                    // data_calc_type 1 marks the result as calculated by the scale.
                    _weightData.data_calc_type = 1;
                    // The local algorithm runs on a clone so the scale's values in _weightData are
                    // kept. Only smPercent is copied back.
                    ICWeightData tmpData = _weightData.clone();
                    ICAlgorithmManager.calc(userInfo, tmpData); // 算smPercent
                    _weightData.smPercent = tmpData.smPercent;
                    _weightData.time = System.currentTimeMillis() / 1000;
                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                    _weightData = null;
                    _weightCenterData = new ICWeightCenterData();
                }
            }

            // An empty decode result is logged with the packet bytes.
            if (ret.size() == 0) {
                ICLoggerHandler.logWarn(device.getMacAddr(), "decode failed:%s", ICCommon.byte2hex(pData.data));
            }
        }
    }

    /**
     * Command 2 carries device type, sex ordinal, age, height and user index. Without response its
     * chunks are written at once; otherwise it is queued with event id 0.
     */
    private void updateUserInfo() {
        Map<String, Object> dic = new HashMap<String, Object>();
        dic.put("device_type", getDeviceType());
        dic.put("sex", userInfo.sex.ordinal());
        dic.put("age", userInfo.age);
        dic.put("height", userInfo.height);
        dic.put("user_index", self.userInfo.userIndex);
        List<byte[]> datas = _protocolHandler.encodeData(dic, 2);
        if (!_bWriteWithResp) {
            for (byte[] data : datas) {
                writeData(data, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
            }
        } else {
            addWriteDatasNoEventId(datas);
        }
    }

    /**
     * Command 3 carries the current Unix time in seconds, truncated to int.
     */
    private void updateTime() {
        Map<String, Object> dic = new HashMap<String, Object>();
        dic.put("device_type", getDeviceType());
        dic.put("time", (int) (System.currentTimeMillis() / 1000));
        List<byte[]> datas = _protocolHandler.encodeData(dic, 3);
        if (!_bWriteWithResp) {
            for (byte[] data : datas) {
                writeData(data, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
            }
        } else {
            addWriteDatasNoEventId(datas);
        }
    }

    /**
     * Command 4 carries the unit's numeric value.
     */
    private void updateUnit(ICConstant.ICWeightUnit unit) {
        ICLoggerHandler.logInfo(device.getMacAddr(), "update weight unit:%s", unit);
        Map<String, Object> dic = new HashMap<String, Object>();
        dic.put("device_type", getDeviceType());
        dic.put("unit", unit.getValue());
        List<byte[]> datas = _protocolHandler.encodeData(dic, 4);
        if (!_bWriteWithResp) {
            for (byte[] data : datas) {
                writeData(data, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
            }
        } else {
            addWriteDatasNoEventId(datas);
        }
    }

    /**
     * Command 5 asks for the decimal counts that come back in a 0x05 packet.
     */
    private void getPointInfo() {
        ICLoggerHandler.logInfo(device.getMacAddr(), "get point info");
        Map<String, Object> dic = new HashMap<String, Object>();
        dic.put("device_type", getDeviceType());
        List<byte[]> datas = _protocolHandler.encodeData(dic, 5);
        if (!_bWriteWithResp) {
            for (byte[] data : datas) {
                writeData(data, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
            }
        } else {
            addWriteDatasNoEventId(datas);
        }
    }

    /**
     * Command 1 is always queued, whichever write mode was detected.
     */
    private void readHistoryData() {
        Map<String, Object> dic = new HashMap<String, Object>();
        dic.put("device_type", getDeviceType());
        List<byte[]> datas = _protocolHandler.encodeData(dic, 1);
        addWriteDatasNoEventId(datas);
    }

    /**
     * Fat scale and balance give 2 when the scan reports a connect communication type, and 0
     * otherwise. The scale with temperature gives 3 or 1, and every other type gives 0.
     */
    private Integer getDeviceType() {
        ICConstant.ICDeviceType type = this.scanInfo.type;
        switch (type) {
            case ICDeviceTypeFatScale:
                return scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect ? 2 : 0;
            case ICDeviceTypeFatScaleWithTemperature:
                return scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect ? 3 : 1;
            case ICDeviceTypeBalance:
                return scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect ? 2 : 0;
        }
        return 0;
    }

    private int toG(int weight) {
        // Scales the raw integer to grams and truncates it. Example: raw 7253 with _point_src 2
        // gives 7253 × 10 = 72530 g.
        double tmp_kg = weight * Math.pow(10, 3 - _point_src);
        return (int) tmp_kg;
    }

    private double toKg(Integer weight) {
        // Scales the value to _point_kg decimals, then rounds on the next digit. Example: raw 7256
        // with src 2 and kg 1 gives 725.6; the digit 6 is 5 or more, so the result is 726, which
        // is 72.6 kg.
        double tmp_kg = weight / Math.pow(10, _point_src) * Math.pow(10, _point_kg);
        // round up when the first truncated digit is 5 or more
        return (int) ((int) (tmp_kg % 1.0 * 10.0) >= 5 ? tmp_kg + 1.0 : tmp_kg) / Math.pow(10, _point_kg);
    }

    private double toLb(Integer weight) {
        // The multiply and divide by 22046/10000 run in int arithmetic, so the value is truncated
        // before it is scaled. Example: 7253 × 22046 / 10000 = 15989, which becomes 1598.9 and
        // truncates to 1598, giving 159.8 lb.
        double tmp_kg = weight * 22046 / 10000 / Math.pow(10, _point_src) * Math.pow(10, _point_lb);
        int fix = (int) tmp_kg;
        return fix / Math.pow(10, _point_lb);
    }

    private List<Object> toStLb(double lb) {
        // Uses 14 lb per stone. Example: 159.8 lb gives 11 st, with 159.8 − 154 = 5.8 lb left over
        // (give or take floating-point error).
        int st = (int) (lb / 14);
        double tmp_st_lb = lb - st * 14;
        List<Object> ret = new ArrayList<>();
        ret.add(st);
        ret.add(tmp_st_lb);
        return ret;
    }

    private double fixWeight(double weight, int point) {
        // Truncates to point decimals, but rounds up when the dropped fraction exceeds 0.9, so a
        // value such as 72.49999 becomes 72.5 and not 72.4.
        double tmpWeight = weight * Math.pow(10, point);
        int tmp_Weight = (int) tmpWeight;
        int p = 0;
        if ((tmpWeight - tmp_Weight) > 0.9f) p = 1;
        return (tmp_Weight + p) / Math.pow(10, point);
    }

    /**
     * Called after each write result, and after an acknowledgement removes the head. The chunk
     * index moves on; once it passes the head's last chunk, the head becomes _writeDoneData and
     * the next command starts at chunk 0.
     */
    private void writeNext() {
        int allCount = _writeDatas.size();
        // An empty queue resets the index and marks writing idle, so the next addWriteDatas starts
        // sending at once.
        if (allCount == 0) {
            _writeIndex = 0;
            _isWriting = false;
            return;
        }
        Integer writeIndex = _writeIndex;
        writeIndex += 1;
        _writeIndex = writeIndex;
        _isWriting = false;
        List<byte[]> datas;
        datas = _writeDatas.get(0).datas;
        // Example: the head has 2 chunks. Chunk 0 is sent by addWriteDatas. Its result moves the
        // index to 1 and chunk 1 is sent. That result moves it to 2, which is 2 or more, so the
        // head is done and the next command's chunk 0 is sent.
        if (_writeIndex >= datas.size()) {
            writeIndex = 0;
            _writeIndex = writeIndex;
            _writeDoneData = _writeDatas.remove(0);
            if (_writeDatas.size() != 0) {
                datas = _writeDatas.get(0).datas;
            } else {
                datas = null;
            }
        }
        if (datas != null) {
            _isWriting = true;
            writeData(datas.get(_writeIndex), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }

    private void addWriteDatas(ICBleWriteDataObject obj) {
        // Commands without chunks are logged and never queued, so callers that compare the queue
        // size see no change.
        if (obj == null || obj.datas.size() == 0) {
            ICLoggerHandler.logWarn(device.macAddr, "write data is empty");
            return;
        }
        Integer oldCount = _writeDatas.size();
        _writeDatas.add(obj);
        // Sending starts here only when nothing is in flight and the queue was empty. Otherwise
        // the command waits for writeNext to reach it.
        if (!_isWriting && oldCount == 0) {
            _writeIndex = 0;
            List<byte[]> datas = _writeDatas.get(0).datas;
            _isWriting = true;
            writeData(datas.get(_writeIndex), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }

    /**
     * Wraps chunks as a command with event id 0. Its acknowledgement still reports feedback under
     * that id.
     */
    private void addWriteDatasNoEventId(List<byte[]> datas) {
        ICBleWriteDataObject obj = new ICBleWriteDataObject();
        obj.eventId = 0;
        obj.datas = datas;
        addWriteDatas(obj);
    }
}
