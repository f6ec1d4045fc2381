/*
 * Runs one body scale session, either over a BLE connection or by reading broadcast
 * advertisements. In broadcast mode, initWorker reports the worker as connected and starts
 * scanning. Otherwise it connects, reads the Device Information characteristics one at a time if
 * that service exists, checks the main service's write mode, enables notifications and then sends
 * the user list and profile. Bytes from notifications or manufacturer data go into one stateful
 * ICBleProtocol codec, and handlePacketData passes each decoded map to a state machine covering
 * live weight, stable weight, balance, impedance, heart rate and history. Results leave through
 * postUploadData and postWorkerEvent. Outgoing commands use the same codec and are either queued
 * frame by frame behind write-result callbacks or written directly.
 */
package cn.galvilio.icdevicemanager.manager.worker.scale;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icbleprotocol.ICBleProtocolPacketData;
import cn.galvilio.icdevicemanager.common.ICAlgorithmManager;
import cn.galvilio.icdevicemanager.common.ICCommon;
import cn.galvilio.icdevicemanager.common.ICLoggerHandler;
import cn.galvilio.icdevicemanager.common.ICTimer;
import cn.galvilio.icdevicemanager.manager.worker.base.ICBaseWorker;
import cn.galvilio.icdevicemanager.model.data.ICWeightCenterData;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.data.ICWeightHistoryData;
import cn.galvilio.icdevicemanager.model.device.ICDeviceInfo;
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
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Per-device worker. self, device, userInfo, userInfoList, scanInfo, state and bStop are not
 * declared here, so they come from the base worker, as do the BLE helpers this class calls
 * (connect, discoverServices, discoverCharacteristics, readData, writeData, setNotify,
 * postWorkerEvent).
 */
public class ICWeightScale27Worker extends ICBaseWorker {
    /**
     * Main service. Commands are written to FFB1, and measurement packets arrive as notifications
     * on FFB2, which setNotify enables during setup and disables in stop.
     */
    private static final String SERVICE_UUID = "0000FFB0-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_WRITE_UUID = "0000FFB1-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_NOTIFY_UUID = "0000FFB2-0000-1000-8000-00805F9B34FB";
    /**
     * Standard Bluetooth Device Information service. Each characteristic constant below is matched
     * case-insensitively in onUploadData to decide which ICDeviceInfo field a read result fills.
     */
    private static final String DEVINFO_SERVICE_UUID = "0000180a-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTICS_MAC_UUID = "00002a23-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTICS_MODEL_UUID = "00002a24-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTICS_SN_UUID = "00002a25-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTICS_FIRMWAREVER_UUID = "00002a26-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTICS_HARDWAREVER_UUID = "00002a27-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTICS_SOFTWAREVER_UUID = "00002a28-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTICS_MANFNAME_UUID = "00002a29-0000-1000-8000-00805f9b34fb";

    /**
     * Created in initWorker and used in both directions. encodeData turns a parameter map plus a
     * package type into a list of frames. addData keeps bytes from earlier calls until a full
     * packet is available, so the same instance must receive every incoming chunk.
     */
    private ICBleProtocol _protocolHandler;

    /**
     * The measurement in progress. A weight frame creates it when it is null, the impedance and
     * heart-rate packets fill it in, and it is set back to null right after MeasureOver is posted.
     * Null therefore means no live measurement, and the impedance and heart-rate branches ignore
     * their packets in that case.
     */
    ICWeightData _weightData;
    /**
     * Copied into the stable snapshot and into the impedance result. initWorker sets it to 0.0.
     */
    double _temperature;
    boolean _bWriteUser;
    /**
     * Set by the first stable weight frame. While it is true, later stable frames return early. A
     * state-0 frame or any non-connected state change clears it, and the next weighing can then
     * stabilise again.
     */
    boolean _bStabilized;
    /**
     * A non-null value is the gate for balance packets. It is created at stabilisation when the
     * scale reports balance support, and it is set back to null once a stable balance frame has
     * been posted.
     */
    ICWeightCenterData _weightCenterData;
    /**
     * Set to the same object as _weightData, not a copy, when weight stabilises. The balance
     * branch takes the total weight from it to work out the right-hand side as total minus left.
     */
    ICWeightData _weightDataCopy;

    // 标记秤端是否调用过测量完成
    boolean _isCall;
    /**
     * FIFO of write jobs, each a list of frames, used in with-response mode. _writeIndex is the
     * frame within the head job, and _isWriting is true while a frame is waiting for
     * onWriteResult.
     */
    private ArrayList<ICBaseWorker.ICBleWriteDataObject> _writeDatas;
    private Integer _writeIndex;
    private boolean _isWriting;
    /**
     * Starts true and turns false once the Device Information service is found. Device info is
     * posted on connect only when this flag is false.
     */
    private boolean _noDeviceInfo = true;

    /**
     * initWorker sets it to true. onDiscoverCharacteristics turns it false when the write
     * characteristic's property check passes. Every sender branches on it: true queues frames
     * through addWriteDatas, false calls writeData directly.
     */
    boolean _isWriteWithResp;
    /**
     * Updated on every 0xD5 weight frame. After impedance it decides between starting a heart-rate
     * step and finishing the measurement.
     */
    boolean _isSupportHR;
    /**
     * Updated only on stable weight frames. It decides whether a stable weight waits for balance
     * packets or asks for ADC start straight away, and whether the timer fallback posts AdcResult.
     */
    boolean _isSupportPH;
    /**
     * True when the broadcast name matches a fixed string. It maps algorithm type 35 to 23 for
     * live single-value impedance and for every history record.
     */
    private boolean _isWelluePro;
    /**
     * True from HrStart until a heart-rate result arrives or a new weight frame is seen. If the
     * link drops in between, onConnectState completes the measurement with hr 0.
     */
    boolean _isMeasureHr;
    private ICDeviceInfo _deviceInfo;
    /**
     * Counts failed characteristic discoveries across all services for the life of the worker. The
     * first failure retries, and any later failure cancels the connection.
     */
    private int _reDiscoverCharacteristicsCount;
    /**
     * Set only after notifications are enabled and the profile has been sent. Until then
     * onSettingCmdEvent answers Failed.
     */
    private boolean _isConnected;
    /**
     * Characteristics of the Device Information service, in discovery order.
     * _deviceInfoUUIDsReadIndex always points at the next one to read, so it equals the list size
     * once the last read has been sent.
     */
    private ArrayList<String> _deviceInfoUUIDs;
    private int _deviceInfoUUIDsReadIndex;
    /**
     * Five-second fallback armed on a stable weight for body-composition scales. Every balance,
     * impedance and heart-rate packet, every state-0 frame after stabilisation, every disconnect
     * and dealloc stop it, so it fires only when the scale sends nothing further.
     */
    private ICTimer _delayTimer;

    /**
     * Adds a job and, in with-response mode, starts sending only when the queue was empty and
     * idle; otherwise writeNext reaches the job later. Example: with an empty queue and a 3-frame
     * job, frame 0 is written now and frames 1 and 2 follow from two onWriteResult callbacks. Null
     * or empty jobs are logged and dropped.
     */
    private void addWriteDatas(ICBleWriteDataObject dataObject) {
        if (dataObject == null || dataObject.datas.size() == 0) {
            ICLoggerHandler.logWarn(device.macAddr, "write data is empty");
            return;
        }
        // The size is read before the add, so count == 0 means the new job is the head of the
        // queue.
        int count = _writeDatas.size();
        _writeDatas.add(dataObject);
        if (_isWriteWithResp && !_isWriting && count == 0) {
            // 队列为空时直接开始写第一帧，后续帧在写结果回调中继续
            _writeIndex = 0;
            List<byte[]> datas = _writeDatas.get(0).datas;
            _isWriting = true;
            writeData(datas.get(_writeIndex), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        } else if (!_isWriteWithResp) {
            writeData(_writeDatas.get(0).datas.get(0), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
        }
    }

    /**
     * Wraps raw frames in a job with event id 0 for the internal senders below.
     */
    private void addWriteDatasNoEventId(List<byte[]> datas) {
        ICBleWriteDataObject dataObject = new ICBleWriteDataObject();
        dataObject.eventId = 0;
        dataObject.datas = datas;
        addWriteDatas(dataObject);
    }

    /**
     * Sends network credentials as package type 0xdb, together with the device type from
     * getDeviceType. The caller only lets subtype 10 reach this method.
     */
    private void configWifi(String ssid, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_type", getDeviceType());
        params.put("ssid", ssid);
        params.put("password", password);

        // If the codec returns null or no frames, nothing is written and no error reaches the
        // caller.
        List<byte[]> datas = _protocolHandler.encodeData(params, 0xdb);
        if (datas != null && datas.size() > 0) {
            if (_isWriteWithResp) {
                addWriteDatasNoEventId(datas);
            } else {
                // Without-response mode writes every frame back to back, without waiting for any
                // callback.
                for (byte[] bytes : datas) {
                    writeData(bytes, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
                }
            }
        }
    }

    /**
     * Builds the device-type byte sent with every command: 0x20 OR'd with the subtype for
     * connected scales, 0xa0 OR'd with it for broadcast ones. Example: subtype 10 gives 0x2A when
     * connected and 0xAA when broadcasting.
     */
    private int getDeviceType() {
        ICBleUScanDeviceModel deviceModel = self.scanInfo;
        int deviceType = 0;
        if (deviceModel.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect) {
            deviceType = 0x20 | deviceModel.deviceSubType;
        } else {
            deviceType = 0xa0 | deviceModel.deviceSubType;
        }
        return deviceType;
    }

    /**
     * Only Perfect packets are decoded. Error and VerifyError are logged, and any other status
     * value falls through with no action.
     */
    private void handlePacketData(ICBleProtocolPacketData packetData, String deviceCharas) {
        if (packetData.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "packet data error");
        } else if (packetData.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            // One packet can decode into several maps, which are handled in order. A return inside
            // any branch also skips the remaining maps of this packet.
            List<Map<String, Object>> decode = _protocolHandler.decodeData(packetData.data, 0);
            for (Map<String, Object> data : decode) {
                // Every map must carry package_type. Comparing a null Integer with an int literal
                // unboxes it and throws NullPointerException.
                Integer pkgType = (Integer) data.get("package_type");

                // Logs the whole decoded list, once for each map in it.
                ICLoggerHandler.logInfo(device.getMacAddr(), "decode data:%s", ICCommon.convertArrayToString(decode));
                // Weight frame. state 0 means the reading is still changing, and any other state
                // is treated as stable. Every field is unboxed with a cast, so a missing key
                // throws here.
                if (pkgType == 0xD5) {
                    int state = (int) data.get("state");
                    int dianji = (int) data.get("dianji");
                    int supportZx = (int) data.get("supportZx");
                    int supportPh = (int) data.get("supportPh");
                    int supportHr = (int) data.get("supportHr");
                    int unit = (int) data.get("unit");
                    int precision_lb = (int) data.get("precision_lb");
                    int precision_kg = (int) data.get("precision_kg");
                    double weight_st_lb = (double) data.get("weight_st_lb");
                    int weight_st = (int) data.get("weight_st");
                    double weight_lb = (double) data.get("weight_lb");
                    int weight_g = (int) data.get("weight_g");
                    double weight_kg = (double) data.get("weight_kg"); // kg 单位
                    int kg_scale_division = (int) data.get("kg_scale_division");
                    int lb_scale_division = (int) data.get("lb_scale_division");
                    int hasTemperature = (int) data.get("has_temperature");

                    // _isMeasureHr is cleared on every weight frame, so a new weighing cancels the
                    // disconnect fallback for a heart-rate step.
                    _isSupportHR = (supportHr == 1) ? true : false;
                    _isMeasureHr = false;

                    // Getting a changing reading after stabilisation means a new weighing has
                    // begun before the old one finished. The timer is stopped first so the same
                    // result cannot be posted twice.
                    if (state == 0) {
                        // 退坑
                        // 若最后的稳定过后一包数据没有回，需要有回调
                        if (_bStabilized) {
                            if (_delayTimer != null) {
                                _delayTimer.stop();
                                _delayTimer = null;
                            }

                            if (_weightData != null) {
                                _weightData.isStabilized = true;
                                // BMI comes from ICAlgorithmManager.getBMI, using the weight in kg
                                // and the user's height.
                                int userHeight = self.userInfo.height; // userHeight change cm
                                _weightData.bmi = ICAlgorithmManager.getBMI((float) (_weightData.weight_kg), userHeight);
                                postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, _weightData.clone());
                                _weightData = null;
                            }
                        }

                        // Resets every per-measurement flag so that the next stable frame starts a
                        // fresh cycle with balance and impedance steps.
                        _isCall = false;
                        _bStabilized = false;
                        _weightCenterData = null;
                        _weightDataCopy = null;

                        // After a flush, or at the first frame, a new record is created with
                        // bfa_type taken from the current user.
                        if (_weightData == null) {
                            _weightData = new ICWeightData();
                            _weightData.bfa_type = userInfo.bfaType;
                        }

                        // When the scale shows a different unit, the user's unit is updated to
                        // match and the change is reported with type 1. Nothing is posted when the
                        // unit is unchanged.
                        ICConstant.ICWeightUnit weightUnit = ICConstant.ICWeightUnit.valueOf(unit);
                        if (weightUnit != self.userInfo.weightUnit) {
                            self.userInfo.weightUnit = weightUnit;
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("unit", unit);
                            params.put("type", 1);
                            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, params);
                        }

                        // Live weight is posted only when the kg value moves by more than 0.0001.
                        // Example: a stored 60.00 followed by 60.00 posts nothing, while 60.05
                        // posts an update.
                        boolean needNotify = false;
                        if (Math.abs(weight_kg - _weightData.weight_kg) > 0.0001f) {
                            needNotify = true;
                        }
                        _weightData.isSupportHR = (supportHr == 1) ? true : false;
                        if (needNotify) {
                            _weightData.kg_scale_division = kg_scale_division;
                            _weightData.lb_scale_division = lb_scale_division;

                            // dianji equal to 1 gives 8 electrodes; any other value gives 4.
                            _weightData.electrode = (dianji == 1 ? 8 : 4);
                            _weightData.precision_kg = precision_kg;
                            // The lb and st:lb precisions both come from precision_lb.
                            _weightData.precision_st_lb = precision_lb;
                            _weightData.precision_lb = precision_lb;
                            _weightData.weight_g = weight_g;
                            _weightData.weight_kg = weight_kg;
                            _weightData.weight_lb = weight_lb;
                            _weightData.weight_st = weight_st;
                            _weightData.weight_st_lb = weight_st_lb;
                            // Time is stored in whole seconds since the epoch.
                            _weightData.time = System.currentTimeMillis() / 1000;

                            _weightData.isStabilized = false;
                            postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureWeightData, _weightData.clone());
                        }

                    } else {
                        // Unit sync runs before the stabilised check, so a unit change is still
                        // reported while repeated stable frames are being ignored.
                        ICConstant.ICWeightUnit weightUnit = ICConstant.ICWeightUnit.valueOf(unit);
                        if (weightUnit != self.userInfo.weightUnit) {
                            self.userInfo.weightUnit = weightUnit;
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("unit", unit);
                            params.put("type", 1);
                            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, params);
                        }

                        // Repeated stable frames end here, along with any maps still left in this
                        // packet.
                        if (_bStabilized) {
                            return;
                        }

                        if (_weightData == null) {
                            _weightData = new ICWeightData();
                            _weightData.bfa_type = userInfo.bfaType;
                        }

                        // 不管退坑的数据有没有回到，如果接着收到了稳定帧
                        // 继续

                        boolean stabilize = (! _bStabilized);
                        _bStabilized = true;
                        boolean needNotify = stabilize;
                        if (Math.abs(weight_kg - _weightData.weight_kg) > 0.0001f) {
                            needNotify = true;
                        }

                        _weightData.isSupportHR = (supportHr == 1) ? true : false;
                        // Balance support is captured here, before the branch below decides
                        // whether to wait for balance packets.
                        _isSupportPH = (supportPh == 1) ? true : false;

                        if (needNotify) {
                            _weightData.kg_scale_division = kg_scale_division;
                            _weightData.lb_scale_division = lb_scale_division;

                            _weightData.electrode = (dianji == 1 ? 8 : 4);
                            _weightData.precision_kg = precision_kg;
                            _weightData.precision_st_lb = precision_lb;
                            _weightData.precision_lb = precision_lb;
                            _weightData.weight_g = weight_g;
                            _weightData.weight_kg = weight_kg;
                            _weightData.weight_lb = weight_lb;
                            _weightData.weight_st = weight_st;
                            _weightData.weight_st_lb = weight_st_lb;
                            _weightData.time = System.currentTimeMillis() / 1000;

                            // A weight-only device finishes on the stable frame. _isCall is set so
                            // that later heart-rate packets are ignored, and _weightData is
                            // cleared so that impedance packets are ignored.
                            if (self.scanInfo.type == ICConstant.ICDeviceType.ICDeviceTypeWeightScale) {
                                // 只称重，不需要阻抗等测量
                                _weightData.isStabilized = true;
                                int userHeight = self.userInfo.height; // userHeight change cm
                                _weightData.bmi = ICAlgorithmManager.getBMI((float) (_weightData.weight_kg), userHeight);

                                postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, _weightData.clone());
                                _weightCenterData = new ICWeightCenterData();
                                _isCall = true;
                                _weightData = null;
                            } else {
                                // Takes a stable snapshot now, with temperature and BMI. The timer
                                // can then post it even after _weightData has been cleared or
                                // changed.
                                ICWeightData weightData = _weightData.clone();

                                weightData.isStabilized = true;
                                weightData.time = System.currentTimeMillis() / 1000;
                                weightData.temperature = _temperature;

                                int userHeight = self.userInfo.height; // userHeight change cm
                                weightData.bmi = ICAlgorithmManager.getBMI((float) (_weightData.weight_kg), userHeight);

                                // Fallback: if no balance, impedance or heart-rate packet arrives
                                // within 5000 ms, it clears the measurement state and posts the
                                // snapshot. That means AdcResult (only without balance support)
                                // followed by MeasureOver. Example: stable weight at t=0 and
                                // silence afterwards gives a weight-only MeasureOver at t=5 s.
                                _delayTimer = ICTimer.create(5000, new ICTimer.ICTimerCallBack() {
                                    @Override
                                    public void onCallBack() {
                                        // The callback stops and clears its own timer, so no later
                                        // branch tries to stop it again.
                                        if (_delayTimer!= null) {
                                            _delayTimer.stop();
                                            _delayTimer = null;
                                        }

                                        _isCall = true;
                                        // 中心点数据
                                        _weightCenterData = null;
                                        _weightDataCopy = null;
                                        _weightData = null;

                                        // ADC数值
                                        if (_isSupportPH == false) {
                                            postUploadData(ICConstant.ICMeasureStep.ICMeasureStepAdcResult, weightData);
                                        }

                                        // 测量完成，结束断开连接
                                        postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, weightData);
                                    }
                                });
                                _delayTimer.start();

                                // 重量
                                postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureWeightData, _weightData.clone());

                                // 中心点数据, push的时候设置
                                _weightDataCopy = _weightData;
                                // Scales with balance support wait for 0xD0 frames before ADC
                                // start is posted; the others post AdcStart straight away.
                                if (_isSupportPH) {
                                    _weightCenterData = new ICWeightCenterData();
                                } else {
                                    // 开始ADC测量
                                    postUploadData(ICConstant.ICMeasureStep.ICMeasureStepAdcStart, _weightDataCopy.clone());
                                }
                            }
                        }
                    }
                } else if (pkgType == 0xD0) {
                    // 左右重量平衡（中心点）数据
                    if (_delayTimer != null) {
                        _delayTimer.stop();
                        _delayTimer = null;
                    }

                    // Without a stabilised weight there is no total to split, so the packet and
                    // the rest of the list are dropped.
                    if (_weightDataCopy == null) {
                        return;
                    }
                    int state = (int) data.get("state");
                    double weight_kg_l = (double) data.get("weight_kg_l");
                    int weight_g_l = (int) data.get("weight_g_l");
                    double weight_percent_l = (double) data.get("weight_percent_l");

                    // Right grams = total minus left. Example: 70000 g total and 34000 g left give
                    // 36000 g right.
                    int weight_g = _weightDataCopy.weight_g - weight_g_l;

                    int precision = (int) data.get("precision");
                    float weight_percent = (float) weight_percent_l;

                    // When the scale reports a percentage under 0.1 but the left side carries more
                    // than 10 g, the left share is recomputed from grams. Example: 34000 of 70000
                    // g gives about 48.57, so the right side is about 51.43.
                    if ((weight_percent < 0.1) && (weight_g_l > 10)) {
                        weight_percent = (float) ((float) ((double) weight_g_l / (_weightDataCopy.weight_g * 1.0) * 10000) / 100.0);
                    }
                    float oilPercent = 100 - weight_percent;
                    int kg_scale_division = (int) data.get("kg_scale_division");
                    int lb_scale_division = (int) data.get("lb_scale_division");

                    boolean isStabilized = (state == 1);
                    if (_weightCenterData != null && _weightDataCopy != null) {
                        // Unstable frames whose left kg is within 0.001 of the last one posted are
                        // skipped. Stable frames always pass.
                        if (!isStabilized) {
                            if (Math.abs(weight_kg_l - _weightCenterData.left_weight_kg) < 0.001) {
                                return;
                            }
                        }

                        // Right kg = total kg minus left kg, using the total fixed at
                        // stabilisation.
                        double weight_kg = _weightDataCopy.weight_kg - weight_kg_l;

                        _weightCenterData.left_weight_g = weight_g_l;
                        _weightCenterData.right_weight_g = weight_g;
                        _weightCenterData.kg_scale_division = kg_scale_division;
                        _weightCenterData.lb_scale_division = lb_scale_division;
                        _weightCenterData.isStabilized = (state == 1);
                        _weightCenterData.time = System.currentTimeMillis() / 1000;
                        _weightCenterData.leftPercent = weight_percent;
                        _weightCenterData.rightPercent = oilPercent;

                        _weightCenterData.left_weight_kg = weight_kg_l;
                        _weightCenterData.right_weight_kg = weight_kg;

                        // Left lb is converted from kg at the packet's precision, and right lb is
                        // total lb minus left lb. The cast to int applies before dividing by 14.
                        // Example: 75.6 lb gives 5 st with 5.6 lb left over.
                        double weight_lb = ICCommon.kg2lb(weight_kg_l, precision);
                        double right_weight_lb = _weightDataCopy.weight_lb - weight_lb;
                        int left_weight_st = (int) weight_lb / 14;
                        int right_weight_st = (int) right_weight_lb / 14;

                        _weightCenterData.left_weight_lb = weight_lb;
                        _weightCenterData.right_weight_lb = right_weight_lb;

                        _weightCenterData.left_weight_st = left_weight_st;
                        _weightCenterData.right_weight_st = right_weight_st;

                        _weightCenterData.left_weight_st_lb = weight_lb - left_weight_st * 14;
                        _weightCenterData.right_weight_st_lb = right_weight_lb - right_weight_st * 14;

                        _weightCenterData.precision_kg = precision;
                        _weightCenterData.precision_lb = precision;
                        _weightCenterData.precision_st_lb = precision;

                        // 回调
                        postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureCenterData, _weightCenterData.clone());
                        // A stable balance frame ends the balance phase. Clearing the data object
                        // blocks any further balance frames, and ADC start is then requested.
                        if (_weightCenterData.isStabilized){
                            _weightCenterData = null;
                            postUploadData(ICConstant.ICMeasureStep.ICMeasureStepAdcStart, _weightData.clone());
                        }
                    }
                } else if (pkgType == 0xD6) {
                    // 结束阻抗测量, 结束电阻阻抗测量图等
                    if (_delayTimer != null) {
                        _delayTimer.stop();
                        _delayTimer = null;
                    }

                    if (_weightData == null || _weightData.isStabilized == true) {
                        return;
                    }
                    // adcs elements are cast to double one by one, so they must be boxed Doubles.
                    List adcs = (List) data.get("adcs");
                    int device_type = (int) data.get("device_type");

                    // An algorithm type of 0 keeps the user's body-fat algorithm. Any other value
                    // is mapped through ICCommon.getBFAType.
                    int alg_type = (int) (data.get("alg_type"));

                    ICConstant.ICBFAType newBfaType = self.userInfo.bfaType;
                    if (alg_type != 0) {
                        newBfaType = ICCommon.getBFAType(alg_type);
                    }

                    if (_weightData == null) {
                        return;
                    }

                    // With five values the last one becomes imp and the first four become imp2 to
                    // imp5. No conversion is applied, and impendences is not set in this branch.
                    if (adcs.size() == 5) {
                        _weightData.imp = (double) adcs.get(4);
                        _weightData.imp2 = (double) adcs.get(0);
                        _weightData.imp3 = (double) adcs.get(1);
                        _weightData.imp4 = (double) adcs.get(2);
                        _weightData.imp5 = (double) adcs.get(3);
                    } else if (adcs.size() == 4) {
                        _weightData.imp = (double) adcs.get(0);
                        _weightData.imp2 = (double) adcs.get(1);
                        _weightData.imp3 = (double) adcs.get(2);
                        _weightData.imp4 = (double) adcs.get(3);

                        // The raw list is stored first and then replaced by the list of converted
                        // values below.
                        _weightData.impendences = adcs;

                        double r2 = -0.4;
                        if (_weightData.imp >= 1500) {
                            _weightData.imp = (_weightData.imp - 1000 + _weightData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        if (_weightData.imp2 >= 1500) {
                            _weightData.imp2 = (_weightData.imp2 - 1000 + _weightData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        if (_weightData.imp3 >= 1500) {
                            _weightData.imp3 = (_weightData.imp3 - 1000 + _weightData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        if (_weightData.imp4 >= 1500) {
                            _weightData.imp4 = (_weightData.imp4 - 1000 + _weightData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        List<Double> impendences = new ArrayList<>();
                        impendences.add(_weightData.imp);
                        impendences.add(_weightData.imp2);
                        impendences.add(_weightData.imp3);
                        impendences.add(_weightData.imp4);
                        _weightData.impendences = impendences;
                    } else if (adcs.size() == 3) {
                        _weightData.imp = (double) adcs.get(0);
                        _weightData.imp2 = (double) adcs.get(1);
                        _weightData.imp3 = (double) adcs.get(2);

                        _weightData.impendences = adcs;

                        double r2 = -0.4;
                        if (_weightData.imp >= 1500) {
                            _weightData.imp = (_weightData.imp - 1000 + _weightData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        if (_weightData.imp2 >= 1500) {
                            _weightData.imp2 = (_weightData.imp2 - 1000 + _weightData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        if (_weightData.imp3 >= 1500) {
                            _weightData.imp3 = (_weightData.imp3 - 1000 + _weightData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        List<Double> impendences = new ArrayList<>();
                        impendences.add(_weightData.imp);
                        impendences.add(_weightData.imp2);
                        impendences.add(_weightData.imp3);
                        _weightData.impendences = impendences;
                    } else if (adcs.size() == 2) {
                        _weightData.imp = (double) adcs.get(0);
                        _weightData.imp2 = (double) adcs.get(1);

                        _weightData.impendences = adcs;

                        double r2 = -0.4;
                        if (_weightData.imp >= 1500) {
                            _weightData.imp = (_weightData.imp - 1000 + _weightData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        if (_weightData.imp2 >= 1500) {
                            _weightData.imp2 = (_weightData.imp2 - 1000 + _weightData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        List<Double> impendences = new ArrayList<>();
                        impendences.add(_weightData.imp);
                        impendences.add(_weightData.imp2);
                        _weightData.impendences = impendences;
                    } else if (adcs.size() == 1) {
                        _weightData.imp = (double) adcs.get(0);

                        double r2 = -0.4;
                        if (_weightData.imp >= 1500) {
                            _weightData.imp = (_weightData.imp - 1000 + _weightData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值

                            // Wellue Pro 的算法类型35按23处理
                            if (_isWelluePro && alg_type == 35) {
                                newBfaType = ICCommon.getBFAType(23);
                            }
                        }
                        List<Double> impendences = new ArrayList<>();
                        impendences.add(_weightData.imp);
                        _weightData.impendences = impendences;
                    }


                    // Marks the record complete and sets bfa_type before ICAlgorithmManager.calc,
                    // which computes body composition from the user and this record.
                    _weightData.isStabilized = true;
                    _weightData.temperature = _temperature;
                    _weightData.time = System.currentTimeMillis() / 1000;
                    _weightData.data_calc_type = 0;
                    _weightData.bfa_type = newBfaType;

                    ICAlgorithmManager.calc(userInfo, _weightData);

                    // 阻抗计算结果
                    postUploadData(ICConstant.ICMeasureStep.ICMeasureStepAdcResult, _weightData.clone());

                    // Scales with heart-rate support keep _weightData alive for the 0xD7 packet.
                    // The others finish here and set _isCall.
                    if (_isSupportHR) {
                        _isMeasureHr = true;
                        postUploadData(ICConstant.ICMeasureStep.ICMeasureStepHrStart, _weightData.clone());
                    } else {
                        _isCall = true;
                        postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, _weightData.clone());
                        _weightData = null;
                    }

                } else if (pkgType == 0xD7) {
                    if (_delayTimer != null) {
                        _delayTimer.stop();
                        _delayTimer = null;
                    }

                    if (_isCall) {
                        return;
                    }

                    if (_weightData == null) {
                        return;
                    }

                    int dataType = (int) data.get("data_type");
                    if (dataType == 0) {
                        // hr result
                        _isCall = true;
                        int hr = (int) data.get("hr");

                        _isMeasureHr = false;
                        _weightData.hr = hr;
                        postUploadData(ICConstant.ICMeasureStep.ICMeasureStepHrResult, _weightData.clone());
                        postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, _weightData.clone());
                        _weightData = null;
                    } else if (dataType == 1) {
                        int state = (int) data.get("state");

                        HashMap<String, Object> params = new HashMap<>();
                        params.put("state", state);
                        params.put("type", 10);
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, params);
                    }
                } else if (pkgType == 0xD8) {
                    // 历史测量数据
                    Map<String, Object> comWeightData = (Map) data.get("weight");
                    Map<String, Object> centerWeightData = (Map) data.get("coord");
                    // adcs is cast to a list of Doubles. A size of 0 or more than 5 leaves the
                    // impedance fields unset.
                    List<Double> impendences = (List<Double>) data.get("adcs");

                    int hr = (int) data.get("hr");
                    int time = (int) data.get("time");

                    int uint = (int) data.get("uint");

                    int alg_type = (int) (data.get("alg_type"));
                    int device_type = (int) data.get("device_type");

                    ICWeightHistoryData historyData = new ICWeightHistoryData();
                    // Set from the user first, then replaced at the end by the resolved bfaType.
                    historyData.bfa_type = self.userInfo.bfaType;

                    int dianji = (int) comWeightData.get("dianji");

                    int supportZx = (int) comWeightData.get("supportZx");
                    int supportPh = (int) comWeightData.get("supportPh");
                    int supportHr = (int) comWeightData.get("supportHr");
                    int precision_lb = (int) comWeightData.get("precision_lb");
                    int precision_kg = (int) comWeightData.get("precision_kg");

                    double weight_st_lb = (double) comWeightData.get("weight_st_lb");
                    int weight_st = (int) comWeightData.get("weight_st");
                    double weight_lb = (double) comWeightData.get("weight_lb");
                    int weight_g = (int) comWeightData.get("weight_g");
                    double weight_kg = (double) comWeightData.get("weight_kg"); // kg 单位
                    int kg_scale_division = (int) comWeightData.get("kg_scale_division");
                    int lb_scale_division = (int) comWeightData.get("lb_scale_division");

                    int hasTemperature = (int) comWeightData.get("has_temperature");

                    historyData.kg_scale_division = kg_scale_division;
                    historyData.lb_scale_division = lb_scale_division;

                    historyData.electrode = (dianji == 1 ? 8 : 4);
                    historyData.precision_kg =precision_kg;
                    historyData.precision_st_lb = precision_lb;
                    historyData.precision_lb = precision_lb;
                    historyData.weight_g = weight_g;
                    historyData.weight_kg = weight_kg;
                    historyData.weight_lb = weight_lb;
                    historyData.weight_st = weight_st;
                    historyData.weight_st_lb = weight_st_lb;
                    historyData.time = time;

                    // Unlike the live path, the algorithm 35-to-23 mapping here applies whatever
                    // the number of impedance values.
                    ICConstant.ICBFAType bfaType = self.userInfo.bfaType;
                    if (alg_type != 0) {
                        bfaType = ICCommon.getBFAType(alg_type);
                    }

                    if (_isWelluePro && alg_type == 35) {
                        bfaType = ICCommon.getBFAType(23);
                    }

                    // Maps the values into fields the same way as the live impedance branch, with
                    // the same 1500 threshold and conversion formula.
                    if (impendences.size() == 5) {
                        historyData.imp = (double) impendences.get(4);
                        historyData.imp2 = (double) impendences.get(0);
                        historyData.imp3 = (double) impendences.get(1);
                        historyData.imp4 = (double) impendences.get(2);
                        historyData.imp5 = (double) impendences.get(3);
                    } else if (impendences.size() == 4) {
                        historyData.imp = (double) impendences.get(0);
                        historyData.imp2 = (double) impendences.get(1);
                        historyData.imp3 = (double) impendences.get(2);
                        historyData.imp4 = (double) impendences.get(3);

                        historyData.impendences = impendences;

                        double r2 = -0.4;
                        if (historyData.imp >= 1500) {
                            historyData.imp = (historyData.imp - 1000 + historyData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        if (historyData.imp2 >= 1500) {
                            historyData.imp2 = (historyData.imp2 - 1000 + historyData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        if (historyData.imp3 >= 1500) {
                            historyData.imp3 = (historyData.imp3 - 1000 + historyData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        if (historyData.imp4 >= 1500) {
                            historyData.imp4 = (historyData.imp4 - 1000 + historyData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        List<Double> impendences1 = new ArrayList<>();
                        impendences1.add(historyData.imp);
                        impendences1.add(historyData.imp2);
                        impendences1.add(historyData.imp3);
                        impendences1.add(historyData.imp4);
                        historyData.impendences = impendences1;
                    } else if (impendences.size() == 3) {
                        historyData.imp = (double) impendences.get(0);
                        historyData.imp2 = (double) impendences.get(1);
                        historyData.imp3 = (double) impendences.get(2);

                        historyData.impendences = impendences;

                        double r2 = -0.4;
                        if (historyData.imp >= 1500) {
                            historyData.imp = (historyData.imp - 1000 + historyData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        if (historyData.imp2 >= 1500) {
                            historyData.imp2 = (historyData.imp2 - 1000 + historyData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        if (historyData.imp3 >= 1500) {
                            historyData.imp3 = (historyData.imp3 - 1000 + historyData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        List<Double> impendences1 = new ArrayList<>();
                        impendences1.add(historyData.imp);
                        impendences1.add(historyData.imp2);
                        impendences1.add(historyData.imp3);
                        historyData.impendences = impendences1;
                    } else if (impendences.size() == 2) {
                        historyData.imp = (double) impendences.get(0);
                        historyData.imp2 = (double) impendences.get(1);

                        historyData.impendences = impendences;

                        double r2 = -0.4;
                        if (historyData.imp >= 1500) {
                            historyData.imp = (historyData.imp - 1000 + historyData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        if (historyData.imp2 >= 1500) {
                            historyData.imp2 = (historyData.imp2 - 1000 + historyData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }

                        List<Double> impendences1 = new ArrayList<>();
                        impendences1.add(historyData.imp);
                        impendences1.add(historyData.imp2);
                        historyData.impendences = impendences1;
                    } else if (impendences.size() == 1) {
                        // A single value is truncated to an int before the offset is taken.
                        // Example: 1500.7 at 70 kg becomes 1500, and (500 − 280) / 0.6 / 10 ≈
                        // 36.67.
                        historyData.imp = (double) impendences.get(0);
                        int imp = (int) historyData.imp;

                        double r2 = -0.4;
                        if (historyData.imp >= 1500) {
                            imp -= 1000;
                            historyData.imp = (imp + historyData.weight_kg * 10 * r2) / (1 + r2) / 10; //4电极电阻值转换为8电极电阻值
                        }
                        List<Double> impendences1 = new ArrayList<>();
                        impendences1.add(historyData.imp);
                        historyData.impendences = impendences1;
                    }

                    historyData.hr = hr;

                    // The balance split is rebuilt only when the record says balance is supported,
                    // and it reads the coord map.
                    if (supportPh == 1) {
                        historyData.centerData = new ICWeightCenterData();

                        double weight_kg_l = (double) centerWeightData.get("weight_kg_l");
                        int weight_g_l = (int) centerWeightData.get("weight_g_l");

                        int right_weight_g = historyData.weight_g - weight_g_l;
                        // Left lb is converted from kg with a fixed precision of 2, not with the
                        // coord map's precision.
                        double left_weight_lb = ICCommon.kg2lb(weight_kg_l, 2);
                        double right_weight_lb = historyData.weight_lb - left_weight_lb;

                        int left_weight_st = (int) left_weight_lb / 14;
                        double left_weight_st_lb = left_weight_lb - left_weight_st * 14;
                        int right_weight_st = (int) right_weight_lb / 14;
                        double right_weight_st_lb = right_weight_lb - right_weight_st * 14;

                        int precision = (int) centerWeightData.get("precision");
                        // The int grams are divided by a double, so a total weight_g of 0 gives
                        // infinity or NaN here instead of an exception.
                        float weight_percent = (float) ((float) (weight_g_l / (historyData.weight_g * 1.0) * 10000) / 100.0);

                        // Reuses the local division variables after their weight values were
                        // already copied, so only centerData receives the coord map's divisions.
                        kg_scale_division = (int) centerWeightData.get("kg_scale_division");
                        lb_scale_division = (int) centerWeightData.get("lb_scale_division");

                        double right_weight_kg = historyData.weight_kg - weight_kg_l;

                        historyData.centerData.left_weight_g = weight_g_l;
                        historyData.centerData.right_weight_g = right_weight_g;
                        historyData.centerData.kg_scale_division = kg_scale_division;
                        historyData.centerData.lb_scale_division = lb_scale_division;
                        historyData.centerData.isStabilized = true;
                        historyData.centerData.time = time;
                        historyData.centerData.leftPercent = weight_percent;
                        historyData.centerData.rightPercent = 100 - weight_percent;

                        historyData.centerData.left_weight_kg = weight_kg_l;
                        historyData.centerData.right_weight_kg = right_weight_kg;
                        historyData.centerData.left_weight_lb = left_weight_lb;
                        historyData.centerData.right_weight_lb = right_weight_lb;

                        historyData.centerData.left_weight_st = left_weight_st;
                        historyData.centerData.right_weight_st = right_weight_st;
                        historyData.centerData.left_weight_st_lb = left_weight_st_lb;
                        historyData.centerData.right_weight_st_lb = right_weight_st_lb;

                        historyData.centerData.precision_kg = precision;
                        historyData.centerData.precision_lb = precision;
                        historyData.centerData.precision_st_lb = precision;
                    }
                    historyData.data_calc_type = 0;
                    historyData.bfa_type = bfaType;

                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, historyData);
                } else if (pkgType == 0xdd) {
                    String sid = (String) data.get("sid");
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("data", sid);
                    params.put("type", 1 << 20);
                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, params);
                }
            }
            // An empty decode result means the loop above never ran, so the raw packet is logged
            // in hex.
            if (decode.size() == 0) {
                ICLoggerHandler.logWarn(device.getMacAddr(), "decode failed:%s", ICCommon.byte2hex(packetData.data));
            }
        } else if (packetData.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "verify data error");
        }
    }

    /**
     * Wraps a measure step and its payload in one UploadDataEx event. Callers pass a clone, or a
     * snapshot that is no longer changed, so later edits to _weightData do not reach listeners.
     */
    private void postUploadData(ICConstant.ICMeasureStep step, Object model) {
        ICWUUploadDataExModel uploadDataExModel = new ICWUUploadDataExModel();
        uploadDataExModel.step = step;
        uploadDataExModel.model = model;
        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadDataEx, uploadDataExModel);
    }

    /**
     * Sends a subtype and a string as package type 0xdd. The caller only allows subtype-10 scales
     * and request type 0.
     */
    private void setParam(int subType, String param) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_type", getDeviceType());
        params.put("type", subType);
        params.put("sid", param);

        List<byte[]> datas = _protocolHandler.encodeData(params, 0xdd);
        if (datas != null && datas.size() > 0) {
            if (_isWriteWithResp) {
                addWriteDatasNoEventId(datas);
            } else {
                for (byte[] bytes : datas) {
                    writeData(bytes, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
                }
            }
        }
    }

    /**
     * Sends a server address as package type 0xdc, with the same write-mode choice as the other
     * senders.
     */
    private void setServerUrl(String server) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_type", getDeviceType());
        params.put("url", server);

        List<byte[]> datas = _protocolHandler.encodeData(params, 0xdc);
        if (datas != null && datas.size() > 0) {
            if (_isWriteWithResp) {
                addWriteDatasNoEventId(datas);
            } else {
                for (byte[] bytes : datas) {
                    writeData(bytes, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
                }
            }
        }
    }

    /**
     * Splits pounds into whole stones and leftover pounds. Example: 150.5 lb gives [10, 10.5].
     */
    private List toStLb(double lb) {
        int stone = (int) (lb / 14);
        double ponds = lb - stone * 14;
        List list = new ArrayList<>();
        list.add(stone);
        list.add(ponds);
        return list;
    }

    private void updateInfo() {
        // device_type 默认参数
        // utc 默认
        // unit 默认
        // user_index 默认1
        // height
        // weight
        // target_weight
        // weight_type
        // sex
        // age
        // fun_open_imp
        // fun_open_hr
        // fun_open_banlance
        // fun_open_gravity
        int utc = (int) (System.currentTimeMillis() / 1000);
        // getRawOffset leaves out daylight saving. Example: a zone at UTC+8 sends 28800 all year
        // round.
        int utcOffset = TimeZone.getDefault().getRawOffset() / 1000;

        HashMap<String, Object> params = new HashMap<>();
        params.put("device_type", getDeviceType());
        params.put("time", utc);
        params.put("utc_offset", utcOffset);

        // The unit is sent as the enum's numeric value.
        int unit = self.userInfo.weightUnit.getValue();
        params.put("unit", unit);
        params.put("user_index", 1); // 单用户
        params.put("height", self.userInfo.height);
        params.put("weight", self.userInfo.weight);
        params.put("target_weight", self.userInfo.targetWeight);
        params.put("weight_type", self.userInfo.weightDirection);
        // Sex ordinal 1 is sent as 1 and every other ordinal as 2. updateUserList sends the raw
        // ordinal instead.
        int sex = 1;
        if (self.userInfo.sex.ordinal() != 1) {
            sex = 2;
        }
        params.put("sex", sex);
        params.put("age", self.userInfo.age);
        params.put("fun_open_imp", (self.userInfo.enableMeasureImpendence ? 1 : 0));
        params.put("fun_open_banlance", (self.userInfo.enableMeasureBalance ? 1 : 0));
        params.put("fun_open_hr", (self.userInfo.enableMeasureHr ? 1 : 0));
        params.put("fun_open_gravity", (self.userInfo.enableMeasureGravity ? 1 : 0));
        // Subtypes 9 and 10 use package type 3 for the profile; all others use 1.
        int packageType = 1;
        int deviceSubType = self.scanInfo.deviceSubType;
        if (deviceSubType == 9 || deviceSubType == 10) {
            packageType = 3;
        }
        List<byte[]> datas = _protocolHandler.encodeData(params, packageType);
        // With response, every frame is queued. Without response, only frame 0 of the encoded
        // profile is written.
        if (datas != null && datas.size() > 0) {
            if (_isWriteWithResp) {
                addWriteDatasNoEventId(datas);
            } else {
                // 第一帧个人信息，需要写成NO resp
                writeData(datas.get(0), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
            }
        }
    }

    /**
     * Called after each write result. It moves to the next frame and pops the head job once it is
     * used up. Example: job A has 2 frames and job B has 1. Frames are written as A0, A1, then B0,
     * and after B0's result the queue is empty and writing stops.
     */
    private void writeNext() {
        List<byte[]> datas = null;
        if (_writeDatas.size() == 0) {
            _writeIndex = 0;
            _isWriting = false;
            return;
        } else {
            datas = _writeDatas.get(0).datas;
        }
        _writeIndex++;
        // Cleared before the next step so that, when nothing is left, the worker stays idle and
        // the next addWriteDatas starts writing at once.
        _isWriting = false;
        if (_writeIndex >= datas.size()) {
            _writeIndex = 0;
            _writeDatas.remove(0);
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

    /**
     * Stops the fallback timer first so it cannot post results after the worker has been released.
     */
    @Override
    public void dealloc() {
        if (_delayTimer != null) {
            _delayTimer.stop();
            _delayTimer = null;
        }
        super.dealloc();
    }

    /**
     * Resets all session state. Write-with-response is assumed until discovery shows otherwise.
     */
    @Override
    public void initWorker() {
        _isConnected = false;
        _reDiscoverCharacteristicsCount = 0;
        _deviceInfoUUIDs = new ArrayList<>();
        // Exact, case-sensitive match on the advertised name.
        _isWelluePro = "Wellue pro".equals(self.scanInfo.broadcastName);
        _deviceInfoUUIDsReadIndex = 0;

        _deviceInfo = new ICDeviceInfo();
        _deviceInfo.mac = device.macAddr;

        _bWriteUser = false;
        _bStabilized = false;
        _isCall = false;

        _temperature = 0.0;
        _isSupportPH = false;
        _isSupportHR = false;
        _isWriteWithResp = true;

        _isMeasureHr = false;

        _isWriting = false;
        _writeDatas = new ArrayList<>();
        _writeIndex = 0;

        _protocolHandler = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerScaleNew2);
        // Broadcast scales need no link, so connected is reported at once and data comes from scan
        // results.
        if (self.scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);

            // broadcast type 不需要连接
            startScan();
        } else {
            connect();
        }
    }

    /**
     * Any change of adapter state ends the worker, whatever the new state is.
     */
    @Override
    public void onBleStateChange(ICConstant.ICBleState state) {
        postWorkerOver();
    }

    /**
     * A connected state starts service discovery. Every other state cleans up the session and ends
     * the worker.
     */
    @Override
    public void onConnectState(ICConstant.ICDeviceConnectState connectState, Exception exception) {
        if (connectState == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            discoverServices();
        } else {
            if (_delayTimer != null) {
                _delayTimer.stop();
                _delayTimer = null;
            }
            _bStabilized = false;
            // An unfinished heart-rate step is closed with hr 0, so listeners still receive
            // HrResult and MeasureOver.
            if (_isMeasureHr && (_isCall == false)) {
                _isCall = true;
                _weightData.hr = 0;
                postUploadData(ICConstant.ICMeasureStep.ICMeasureStepHrResult, _weightData.clone());
                postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, _weightData.clone());
                _weightData = null;
            }
            postWorkerOver();
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
        }
    }

    @Override
    public void onDiscoverCharacteristics(String serviceUUID, List<ICBleCharacteristicModel> bleCharacteristicModelList, Exception exception) {
        // On failure the same service is discovered again once. Because the counter is shared, any
        // later failure on any service cancels the connection.
        if (exception != null) {
            _reDiscoverCharacteristicsCount++;
            if (_reDiscoverCharacteristicsCount >= 2) {
                cancelConnect();
            } else {
                if (serviceUUID.equals("0000180a-0000-1000-8000-00805f9b34fb") ||
                serviceUUID.equals("0000180a-0000-1000-8000-00805f9b34fb".toLowerCase())) {
                    _noDeviceInfo = false;
                }
                discoverCharacteristics(serviceUUID);
            }
            return;
        }

        // Stores every Device Information characteristic and reads the first one. onUploadData
        // then chains the remaining reads. An empty list would make get(0) throw.
        if (serviceUUID.equalsIgnoreCase(DEVINFO_SERVICE_UUID)) {
            for (ICBleCharacteristicModel model : bleCharacteristicModelList) {
                _deviceInfoUUIDs.add(model.characteristic);
            }

            readData(DEVINFO_SERVICE_UUID, _deviceInfoUUIDs.get(_deviceInfoUUIDsReadIndex));
            _deviceInfoUUIDsReadIndex++;
        } else if (serviceUUID.equalsIgnoreCase(SERVICE_UUID)) {
            // The write mode is decided before notifications are enabled. The notification
            // callback goes on to send the profile, using whichever mode was chosen.
            for (ICBleCharacteristicModel model : bleCharacteristicModelList) {
                if ((model.characteristic.equalsIgnoreCase(CHARACTERISTICS_WRITE_UUID))
                        && ((model.property & ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyWriteWithoutResponse.getValue()) == 1)) {
                    _isWriteWithResp = false;
                    break;
                }
            }
            // 开启notify
            setNotify(true, SERVICE_UUID, CHARACTERISTICS_NOTIFY_UUID);
        }
    }

    @Override
    public void onDiscoverServices(List<String> serviceUUIDList, Exception exception) {
        // A discovery error or a null list drops the connection.
        if ((exception != null) || (serviceUUIDList == null)) {
            cancelConnect();
        } else {
            // When the Device Information service is present it is read first, and the main
            // service is discovered after its last read.
            if (serviceUUIDList.contains(DEVINFO_SERVICE_UUID) || serviceUUIDList.contains(DEVINFO_SERVICE_UUID.toLowerCase())) {
                _noDeviceInfo = false;
                discoverCharacteristics(DEVINFO_SERVICE_UUID);
            } else {
                discoverCharacteristics(SERVICE_UUID);
            }
        }
    }

    /**
     * Only broadcast sessions decode advertisements; each advertisement's manufacturer data goes
     * into the shared codec.
     */
    @Override
    public void onScanDevice(ICBleUScanDeviceModel bleScanDeviceModel) {
        byte[] data = bleScanDeviceModel.manfactureData;
        if (data != null) {
            if (self.scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
                ICBleProtocolPacketData packetData = _protocolHandler.addData(data);
                handlePacketData(packetData, "A");
            }
        }
    }

    @Override
    public void onSettingCmdEvent(Integer eventId, ICSettingPublishEvent.ICSettingPublishCode code, Object param) {
        // Order of checks: broadcast scales support no settings, settings fail before setup is
        // complete, and only then are the individual codes handled. Success is reported once the
        // command is queued or written, not when the scale confirms it.
        if (self.scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
        } else if (!_isConnected) {
            self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
        } else if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleUnit) {
            // param must be an ICWeightUnit. The full profile is resent so that the scale picks up
            // the new unit.
            self.userInfo.weightUnit = (ICConstant.ICWeightUnit) param;
            updateInfo();
            self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        } else if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleConfigWifi) {
            if (self.scanInfo.deviceSubType != 10) {
                self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
                return;
            }
            HashMap<String, Object> params = (HashMap<String, Object>) param;
            // Both keys must be present, or toString throws NullPointerException.
            String ssid = params.get("ssid").toString();
            String password = params.get("password").toString();

            configWifi(ssid, password);
            self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        } else if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleServerUrl) {
            if (self.scanInfo.deviceSubType != 10) {
                self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
                return;
            }
            HashMap<String, Object> params = (HashMap<String, Object>) param;
            String server = params.get("server").toString();
            setServerUrl(server);

            self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
        } else if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleOtherParam) {
            if (self.scanInfo.deviceSubType != 10) {
                self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
                return;
            }
            HashMap<String, Object> params = (HashMap<String, Object>) param;
            // type and subType must be boxed Integers. Only type 0 sends a command.
            int type = (int) params.get("type");
            int subType = (int) params.get("subType");

            if (type == 0) {
                String paramStr = (String) params.get("param");

                // 设置命令
                setParam(subType, paramStr);
                self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
            } else {
                // 其他类型暂不支持
                self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
            }
        } else {
            self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
        }
    }

    @Override
    public void onUpdateNotificationState(String serviceUUID, ICBleCharacteristicModel bleCharacteristicModel, Exception exception) {
        // Blocks the calling thread for about 200 ms in total while the user list and profile are
        // sent in alternation. Connected is reported only after those four sends.
        super.onUpdateNotificationState(serviceUUID, bleCharacteristicModel, exception);

        // 用户列表和用户信息各下发两次，每次间隔50ms
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        updateUserList();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        updateInfo();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        updateUserList();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        updateInfo();

        // Set only now, so setting commands that arrive during the sends above are rejected.
        _isConnected = true;

        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);

        //上报设备信息包
        if (_noDeviceInfo == false) {
            // A clone is posted, so later changes to _deviceInfo do not affect what listeners
            // received.
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadDeviceInfo, _deviceInfo.clone());
        }
    }

    @Override
    public void onUpdateUserInfo(ICUserInfo oldUser, ICUserInfo newUser) {
        // A profile change resends only the profile frames, not the user list.
        super.onUpdateUserInfo(oldUser, newUser);
        updateInfo();
    }

    @Override
    public void onUpdateUserInfoList(List<ICUserInfo> newUserInfoList) {
        // A user-list change resends only the list.
        updateUserList();
    }

    @Override
    public void onUploadData(byte[] datas, String serviceUUID, ICBleCharacteristicModel bleCharacteristicModel, Exception exception) {
        // An empty read, or one whose first byte is 0, stores an empty string. Other values are
        // decoded with the platform default charset, and label prefixes are stripped with replace.
        if (serviceUUID.equalsIgnoreCase(DEVINFO_SERVICE_UUID)) {
            if (bleCharacteristicModel.characteristic.equalsIgnoreCase(CHARACTERISTICS_MAC_UUID)) {
                // 直接使用设备的mac地址
                _deviceInfo.mac = device.macAddr;
            } else if (bleCharacteristicModel.characteristic.equalsIgnoreCase(CHARACTERISTICS_MODEL_UUID)) {
                if (datas == null || datas.length == 0 || datas[0] == 0) {
                    _deviceInfo.model = "";
                } else {
                    _deviceInfo.model = new String(datas);

                    if (_deviceInfo.model != null) {
                        _deviceInfo.model = _deviceInfo.model.replace("Model Number", "");
                    }
                }
            } else if (bleCharacteristicModel.characteristic.equalsIgnoreCase(CHARACTERISTICS_SN_UUID)) {
                if (datas == null || datas.length == 0 || datas[0] == 0) {
                    _deviceInfo.sn = "";
                } else {
                    _deviceInfo.sn = new String(datas);
                }
            } else if (bleCharacteristicModel.characteristic.equalsIgnoreCase(CHARACTERISTICS_FIRMWAREVER_UUID)) {
                if (datas == null || datas.length == 0 || datas[0] == 0) {
                    _deviceInfo.firmwareVer = "";
                } else {
                    _deviceInfo.firmwareVer = new String(datas);

                    if (_deviceInfo.firmwareVer != null) {
                        _deviceInfo.firmwareVer = _deviceInfo.firmwareVer.replace("Serial Number", "");
                    }
                }
            } else if (bleCharacteristicModel.characteristic.equalsIgnoreCase(CHARACTERISTICS_SOFTWAREVER_UUID)) {
                if (datas == null || datas.length == 0 || datas[0] == 0) {
                    _deviceInfo.softwareVer = "";
                } else {
                    _deviceInfo.softwareVer = new String(datas);

                    if (_deviceInfo.softwareVer != null) {
                        _deviceInfo.softwareVer = _deviceInfo.softwareVer.replace("Software Revision", "");
                    }
                }
            } else if (bleCharacteristicModel.characteristic.equalsIgnoreCase(CHARACTERISTICS_HARDWAREVER_UUID)) {
                if (datas == null || datas.length == 0 || datas[0] == 0) {
                    _deviceInfo.hardwareVer = "";
                } else {
                    _deviceInfo.hardwareVer = new String(datas);

                    if (_deviceInfo.hardwareVer != null) {
                        _deviceInfo.hardwareVer = _deviceInfo.hardwareVer.replace("Hardware Revision", "");
                    }
                }
            } else if (bleCharacteristicModel.characteristic.equalsIgnoreCase(CHARACTERISTICS_MANFNAME_UUID)) {
                if (datas == null || datas.length == 0 || datas[0] == 0) {
                    _deviceInfo.manufactureName = "";
                } else {
                    _deviceInfo.manufactureName = new String(datas);

                    if (_deviceInfo.manufactureName != null) {
                        _deviceInfo.manufactureName = _deviceInfo.manufactureName.replace("Manufacturer Name", "");
                    }
                }
            }

            // 开始读取下一个字段
            if (_deviceInfoUUIDsReadIndex == _deviceInfoUUIDs.size()) {
                discoverCharacteristics(SERVICE_UUID);
                return;
            }

            readData(DEVINFO_SERVICE_UUID, _deviceInfoUUIDs.get(_deviceInfoUUIDsReadIndex));
            _deviceInfoUUIDsReadIndex++;
        } else if (serviceUUID.equalsIgnoreCase(SERVICE_UUID)) {
            // 一包解析不出来数据，那先存起来，等下一包来了拼包
            ICBleProtocolPacketData packetData = _protocolHandler.addData(datas);
            // Until a full packet is available, handlePacketData receives a status that is neither
            // Perfect nor an error, and does nothing.
            handlePacketData(packetData, bleCharacteristicModel.characteristic);
        }
    }

    @Override
    public void onWriteResult(String serviceUUId, ICBleCharacteristicModel bleCharacteristicModel, Exception exception) {
        // Every write result moves the queue on, whether or not it carries an exception, so a
        // failed frame is not retried.
        writeNext();
    }

    @Override
    public void stop() {
        // Broadcast sessions stop scanning and end the worker here. Connected sessions turn
        // notifications off first, when still connected, and let the base class close the link.
        if (scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            bStop = true;

            stopScan();
            postWorkerOver();
        } else {
            if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
                // 关闭notification
                setNotify(false, SERVICE_UUID, CHARACTERISTICS_NOTIFY_UUID);
            }
            super.stop();
        }
    }

    /**
     * Sends every user in userInfoList, with sex as the raw ordinal. An empty list still sends an
     * empty users array, and a null list would throw in the loop.
     */
    public void updateUserList() {
        List<ICUserInfo> list = userInfoList;
        ArrayList uList = new ArrayList();
        for (ICUserInfo data : list) {
            HashMap<String, Object> obj = new HashMap<String, Object>();
            obj.put("user_index", data.userIndex);
            obj.put("height", data.height);
            obj.put("weight", data.weight);
            obj.put("sex", data.sex.ordinal());
            obj.put("age", data.age);
            obj.put("target_weight", data.targetWeight);
            obj.put("weight_type", data.weightDirection);

            uList.add(obj);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("device_type", getDeviceType());
        params.put("users", uList);

        int deviceSubType = self.scanInfo.deviceSubType;
        // Subtypes 9 and 10 use package type 4 for the list; all others use 2.
        int packageType = 2;
        if (deviceSubType == 9 || deviceSubType == 10) {
            packageType = 4;
        }
        List<byte[]> datas = _protocolHandler.encodeData(params, packageType);
        if (datas != null && datas.size() > 0) {
            if (_isWriteWithResp) {
                addWriteDatasNoEventId(datas);
            } else {
                for (byte[] bytes : datas) {
                    writeData(bytes, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
                }
            }
        }
    }
}
