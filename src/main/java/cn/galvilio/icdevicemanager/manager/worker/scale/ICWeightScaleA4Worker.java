/*
 * Runs one body-composition scale over BLE, either by connecting to a fixed service and
 * characteristic pair or, when the scan info marks the scale as broadcast, by parsing
 * advertisement manufacturer data. Raw bytes pass through an ICBleProtocol instance into
 * handlePacketData, which dispatches on package_type and moves a measurement through its steps:
 * live weight, stable weight, optional left/right balance, impedance result, optional heart rate,
 * then measure-over. History records are forwarded separately. Most steps are published through
 * postUploadData as an upload event that wraps a clone of the shared ICWeightData or
 * ICWeightCenterData. Outgoing user and unit info is encoded into a queue; with
 * write-with-response, writeNext sends one packet per onWriteResult so packets leave in order.
 * Fields such as _bStabilized, _isCall, _weightDataCopy and the two timers carry state from packet
 * to packet and are reset when a new changing reading starts.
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
 * Relies on ICBaseWorker for connect, scan, discovery, setNotify, writeData and event posting, and
 * overrides its callbacks below. initWorker must run before any packet or write arrives, because
 * it creates the protocol handler and the write queue that every other path uses.
 */
public class ICWeightScaleA4Worker extends ICBaseWorker {
    /**
     * Characteristic discovery and notification data are processed only when their service matches
     * this UUID, compared case-insensitively; all writes go to the write characteristic under this
     * service.
     */
    private static final String SERVICE_UUID = "0000FFB0-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_WRITE_UUID = "0000FFB1-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_NOTIFY_UUID = "0000FFB2-0000-1000-8000-00805F9B34FB";
    /**
     * Created in initWorker for the ScaleA4 protocol version. addData buffers raw chunks,
     * decodeData turns a complete packet into records, and encodeData builds the outgoing
     * user-info packets.
     */
    private ICBleProtocol _protocolHandler;

    /**
     * Set true only in onUpdateNotificationState; until then onSettingCmdEvent answers setting
     * commands with a failed result.
     */
    boolean _isConnected;
    /**
     * Idle timer for changing readings. Each changing weight packet restarts it, and if no further
     * changing packet arrives within 600 it publishes a zero weight.
     */
    ICTimer _timer;
    boolean _bWriteUser;
    /**
     * True from the first stable weight packet until the next changing packet or a disconnect.
     * While it is set, further stable packets are dropped, and the next changing packet uses it to
     * close out the previous measurement.
     */
    boolean _bStabilized;
    /**
     * Set once measure-over has been posted from the impedance or heart-rate path. It blocks late
     * heart-rate packets until the next changing weight packet clears it.
     */
    boolean _isCall;
    /**
     * Copied into the weight data along with the impedance result; the only write to it is the 0
     * set in initWorker.
     */
    double _temperature;
    /**
     * Taken from supportPh of the first stable packet; decides whether balance packets are awaited
     * before the ADC start step.
     */
    boolean _isSupportPH;
    /**
     * Refreshed from supportHr on every weight packet; decides whether a heart-rate step follows
     * the impedance result.
     */
    boolean _isSupportHR;

    int _point_st;
    int _point_kg;
    int _point_lb;
    int _point_src;
    /**
     * The measurement being assembled. It is created lazily by a weight packet, set to null after
     * measure-over, and sent as a clone each time it is published.
     */
    ICWeightData _weightData;
    /**
     * Left/right balance result. It is created only when a stable packet reports balance support,
     * filled by 0xA0, 0xC0, 0xA4 and 0xC4 packets, and set to null by the final 0xA4/0xC4 packet
     * or by a new changing packet.
     */
    ICWeightCenterData _weightCenterData;

    /**
     * Set to the same object as _weightData when the weight stabilizes; balance packets derive the
     * right-side weight from its stable totals.
     */
    ICWeightData _weightDataCopy;
    /**
     * True by default from initWorker and turned false in onDiscoverCharacteristics, which
     * switches addWriteDatas to writes without response.
     */
    boolean _isWriteWithResp;
    private boolean _isWriting;
    /**
     * FIFO of write jobs, each holding one or more packets. The head job is the one being sent,
     * and it is removed only after its last packet's write result.
     */
    private ArrayList<ICBleWriteDataObject> _writeDatas;
    /**
     * Index of the head job's packet currently being written; reset to 0 whenever a job finishes
     * or the queue empties.
     */
    private Integer _writeIndex;

    /**
     * Stopped and cleared when most packet types arrive, on disconnect and in dealloc.
     */
    private ICTimer _delayTimer;

    /**
     * Appends a job and starts sending only if nothing is in flight. With responses, only the
     * first packet of the head job is written here and writeNext sends the rest. For example, with
     * an empty queue and a 3-packet job, packet 0 goes out now and packets 1 and 2 follow on the
     * next two write results. Without responses, every call writes packet 0 of the head job at
     * once.
     */
    private void addWriteDatas(ICBleWriteDataObject data) {
        // A null or empty job is logged and dropped, so no write starts.
        if (data == null ||
                data.datas.size() == 0) {
            ICLoggerHandler.logWarn(device.macAddr, "write data is empty");
            return;
        }
        // The size is taken before the add: a job appended while another is queued waits for
        // writeNext instead of interleaving its packets with the one in flight.
        Integer oldCount = _writeDatas.size();
        _writeDatas.add(data);
        if (_isWriteWithResp && !_isWriting && oldCount == 0) {
            _writeIndex = 0;
            List<byte[]> newDatas = _writeDatas.get(0).datas;
            _isWriting = true;
            writeData(newDatas.get(_writeIndex), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        } else if (!_isWriteWithResp) {
            writeData(_writeDatas.get(0).datas.get(0), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
        }
    }

    /**
     * Wraps packets into a job with eventId 0; updateInfo uses it for the user and unit info.
     */
    private void addWriteDatasNoEventId(List<byte[]> datas) {
        ICBleWriteDataObject data = new ICBleWriteDataObject();
        data.eventId = 0;
        data.datas = datas;
        addWriteDatas(data);
    }

    /**
     * Doubles the value, moves the low byte of the result to bits 16–23, keeps its second byte in
     * place and drops the higher bits. Example: 0x1234 doubles to 0x2468, giving 0x680000 | 0x2400
     * = 0x682400.
     */
    private int convertHTADC(int value) {
        value *= 2;
        return ((value & 255) << 16) | (value & 65280);
    }

    /**
     * ORs the scan's deviceSubType into 0x20 for connect-type scales or 0xA0 for any other type.
     * For example, subtype 6 gives 0x26 when connected or 0xA6 when broadcast, and subtype 4 gives
     * 0x24 or 0xA4. These are the values that the impedance and history branches compare
     * device_type against.
     */
    private int getDeviceType() {
        int val = 0;
        if (self.scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect) {
            val |= (0x20 | self.scanInfo.deviceSubType);
        } else {
            val |= (0xA0 | self.scanInfo.deviceSubType);
        }
        return val;

    }

    /**
     * Only a Perfect packet is decoded. Error and verify-error packets are only logged, and any
     * other status does nothing here. The uuid argument is not read.
     */
    private void handlePacketData(ICBleProtocolPacketData data, String uuid) {
        if (data.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "packet data error");
        } else if (data.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            // One packet may decode to several records, which are handled in order. A return
            // inside a branch ends the whole method and skips any records after it.
            List<Map<String, Object>> datas = _protocolHandler.decodeData(data.data, 0);
            for (Map<String, Object> data1 : datas) {
                Integer packet_type = (Integer) data1.get("package_type");
                // Logs the whole decoded list, once for each record.
                ICLoggerHandler.logInfo(device.getMacAddr(), "decode data:%s", ICCommon.convertArrayToString(datas));
                // 0xA5 is a weight packet. A state of 0 is handled as a changing reading; any
                // other state is handled as stable.
                if (packet_type == 0xA5) {
                    // 普通秤数据包
                    int state = (int) data1.get("state");
                    int dianji = (int) data1.get("dianji");
                    int supportZX = (int) data1.get("supportZx");
                    int supportPh = (int) data1.get("supportPh");
                    int supportHr = (int) data1.get("supportHr");
                    int unit = (int) data1.get("unit");
                    int precision_lb = (int) data1.get("precision_lb");
                    int precision_kg = (int) data1.get("precision_kg");
                    double weight_st_lb = (double) data1.get("weight_st_lb");
                    int weight_st = (int) data1.get("weight_st");
                    double weight_lb = (double) data1.get("weight_lb");
                    int weight_g = (int) data1.get("weight_g");
                    double weight_kg = (double) data1.get("weight_kg");
                    int kg_scale_division = (int) data1.get("kg_scale_division");
                    int lb_scale_division = (int) data1.get("lb_scale_division");
                    int has_temperature = (int) data1.get("has_temperature");
                    // Updated from every weight packet, so the latest one decides whether heart
                    // rate follows the impedance result.
                    _isSupportHR = supportHr == 1;

                    if (state == 0) {
                        // A new changing reading after a stable one closes out the earlier
                        // measurement with measure-over, but only if it is still open: the paths
                        // that post measure-over themselves also set _weightData to null.
                        if (_bStabilized) {
                            if (_delayTimer != null) {
                                _delayTimer.stop();
                                _delayTimer = null;
                            }
                            if (_weightData != null) {
                                _weightData.isStabilized = true;
                                postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, _weightData.clone());
                                _weightData = null;
                            }
                        }

                        // Per-measurement flags and balance state are cleared here, so the next
                        // stable packet and any balance packets start over.
                        _isCall = false;
                        _bStabilized = false;
                        _weightCenterData = null;
                        _weightDataCopy = null;
                        // The object is reused across changing packets, so the change check below
                        // compares against the last published weight.
                        if (_weightData == null) {
                            _weightData = new ICWeightData();
                            _weightData.bfa_type = userInfo.bfaType;
                        }


                        ICConstant.ICWeightUnit weightUnit = ICConstant.ICWeightUnit.valueOf(unit);


                        // When the scale reports a unit different from the stored one, the stored
                        // unit is updated and a map with "unit" and "type" 1 is posted as a plain
                        // upload-data event, so listeners learn of the change.
                        if (weightUnit != self.userInfo.weightUnit) {
                            self.userInfo.weightUnit = weightUnit;
                            // 更新单位
                            Map<String, Object> data2 = new HashMap<>();
                            data2.put("unit", unit);
                            data2.put("type", 1);
                            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, data2);
                        }


                        boolean isValue = false;
                        // A reading is republished only if it differs by more than 0.0001 kg. For
                        // example, after 70.00 another 70.00 is not posted and 70.05 is. A fresh
                        // object starts at 0, so its first nonzero reading is always posted.
                        // Repeated identical readings only restart the idle timer.
                        if (Math.abs(weight_kg - _weightData.weight_kg) > 0.0001f) {

                            isValue = true;
                        }


                        _weightData.isSupportHR = supportHr == 1;
                        // 删除超时定时器
                        if (_timer != null) {
                            _timer.stop();
                            _timer = null;
                        }
                        // 添加新的定时器
                        _timer = ICTimer.create(600, new ICTimer.ICTimerCallBack() {
                            @Override
                            public void onCallBack() {
                                if (_timer != null) {
                                    _timer.stop();
                                    _timer = null;
                                }

                                _weightData.weight_g = 0;
                                _weightData.weight_kg = 0;
                                _weightData.weight_lb = 0;
                                _weightData.weight_st = 0;
                                _weightData.weight_st_lb = 0;
                                _weightData.time = System.currentTimeMillis() / 1000;
                                _weightData.isStabilized = false;
                                postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureWeightData, _weightData.clone());
                            }
                        });
                        _timer.start();

                        // Copies every weight and precision field from the packet; time is seconds
                        // since the epoch.
                        if (isValue) {
                            _weightData.kg_scale_division = kg_scale_division;
                            _weightData.lb_scale_division = lb_scale_division;
                            // dianji 1 maps to electrode 0x08 and any other value to 0x04. The
                            // history branch uses the same mapping, and the impedance branch later
                            // overrides it from the number of impedance values.
                            _weightData.electrode = dianji == 1 ? 0x08 : 0x04;
                            _weightData.precision_kg = precision_kg;
                            _weightData.precision_st_lb = precision_lb;
                            _weightData.precision_lb = precision_lb;
                            _weightData.weight_g = weight_g;
                            _weightData.weight_kg = weight_kg;
                            _weightData.weight_lb = weight_lb;
                            _weightData.weight_st = weight_st;
                            _weightData.weight_st_lb = weight_st_lb;
                            _weightData.time = System.currentTimeMillis() / 1000;
                            _weightData.isStabilized = false;
                            postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureWeightData, _weightData.clone());
                        }
                    } else {
                        // A stable packet cancels the idle timer so that no zero reading follows
                        // the stable weight.
                        if (_timer != null) {
                            // 关闭计时器
                            _timer.stop();
                            _timer = null;
                        }
                        ICConstant.ICWeightUnit weightUnit = ICConstant.ICWeightUnit.valueOf(unit);


                        if (weightUnit != self.userInfo.weightUnit) {
                            self.userInfo.weightUnit = weightUnit;
                            // 更新单位
                            Map<String, Object> data2 = new HashMap<>();
                            data2.put("unit", unit);
                            data2.put("type", 1);
                            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, data2);
                        }

                        // After the first stable packet, stable packets are ignored until a
                        // changing packet or a disconnect clears the flag. Because this is a
                        // return, later records from the same decode are skipped too.
                        if (_bStabilized) {
                            // 已经称重完成
                            return;
                        }
                        // Created here as well, in case the first packet seen is already stable.
                        if (_weightData == null) {
                            _weightData = new ICWeightData();
                            _weightData.bfa_type = userInfo.bfaType;
                        }

                        // The flag was just checked to be false, so isValue starts true and the
                        // first stable packet is always published.
                        boolean isValue = !_bStabilized;
                        _bStabilized = true;
                        if (Math.abs(weight_kg - _weightData.weight_kg) > 0.0001f) {

                            isValue = true;
                        }
                        _weightData.isSupportHR = supportHr == 1;
                        _isSupportPH = supportPh == 1;


                        // Publishes the stable weight, then either waits for balance data by
                        // creating an empty center object, or, when balance is not supported,
                        // posts ADC start at once.
                        if (isValue) {
                            _weightData.isStabilized = true;
                            _weightData.kg_scale_division = kg_scale_division;
                            _weightData.lb_scale_division = lb_scale_division;
                            _weightData.electrode = dianji == 1 ? 0x08 : 0x04;
                            _weightData.precision_kg = precision_kg;
                            _weightData.precision_st_lb = precision_lb;
                            _weightData.precision_lb = precision_lb;
                            _weightData.weight_g = weight_g;
                            _weightData.weight_kg = weight_kg;
                            _weightData.weight_lb = weight_lb;
                            _weightData.weight_st = weight_st;
                            _weightData.weight_st_lb = weight_st_lb;

                            postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureWeightData, _weightData.clone());
                            // This is the same object as _weightData, not a copy; balance packets
                            // read its stable kg and lb totals.
                            _weightDataCopy = _weightData;
                            if (_isSupportPH) {
                                _weightCenterData = new ICWeightCenterData();
                            } else {
                                postUploadData(ICConstant.ICMeasureStep.ICMeasureStepAdcStart, _weightDataCopy.clone());
                            }
                        }
                    }
                } else if (packet_type == 0xA0) {
                    // 上传中心点数据左脚
                    double weight_kg_l = (double) data1.get("weight_kg_l");
                    double weight_lb_l = (double) data1.get("weight_lb_l");
                    int weight_st_l = (int) data1.get("weight_st_l");
                    double weight_st_lb_l = (double) data1.get("weight_st_lb_l");
                    double weight_kg_r = (double) data1.get("weight_kg_r");
                    double weight_lb_r = (double) data1.get("weight_lb_r");
                    int weight_st_r = (int) data1.get("weight_st_r");
                    double weight_st_lb_r = (double) data1.get("weight_st_lb_r");
                    int precision = (int) data1.get("precision");
                    double weight_percent_l = (double) data1.get("weight_percent_l");
                    double weight_percent_r = (double) data1.get("weight_percent_r");
                    int weight_g_l = (int) data1.get("weight_g_l");
                    int weight_g_r = (int) data1.get("weight_g_r");
                    int kg_scale_division = (int) data1.get("kg_scale_division");
                    int lb_scale_division = (int) data1.get("lb_scale_division");
                    if (_delayTimer != null) {
                        _delayTimer.stop();
                        _delayTimer = null;
                    }
                    // 0xA0 carries an interim left/right split. It is applied only while a stable
                    // weight is waiting for balance data. The right side is recomputed as the
                    // stable total minus the left side, and the packet's own right-side values are
                    // not used.
                    if (_weightCenterData != null && _weightDataCopy != null) {
                        // A left weight within 0.001 kg of the last posted one is treated as a
                        // repeat. For example, 35.2 followed by 35.2 posts nothing, and the return
                        // also drops any later records in this decode.
                        if (Math.abs(weight_kg_l - _weightCenterData.left_weight_kg) < 0.001) {
                            return;
                        }

                        // Example: a stable total of 70.0 kg and a left side of 35.2 kg give a
                        // right side of 34.8 kg.
                        double weight_kg_r2 = _weightDataCopy.weight_kg - weight_kg_l;
                        _weightCenterData.left_weight_g = weight_g_l;
                        _weightCenterData.right_weight_g = weight_g_r;
                        _weightCenterData.kg_scale_division = kg_scale_division;
                        _weightCenterData.lb_scale_division = lb_scale_division;
                        _weightCenterData.isStabilized = false;
                        _weightCenterData.time = System.currentTimeMillis() / 1000;
                        _weightCenterData.leftPercent = weight_percent_l;
                        _weightCenterData.rightPercent = weight_percent_r;

                        _weightCenterData.left_weight_kg = weight_kg_l;
                        _weightCenterData.right_weight_kg = weight_kg_r2;

                        // The left pounds come from kg2lb at the packet's precision, and the right
                        // pounds are the stable lb total minus that, so both sides add up to the
                        // total shown in pounds. toStLb then splits each side, for example 77.6 lb
                        // into 5 st and 7.6 lb.
                        double weight_lb_l2 = ICCommon.kg2lb(weight_kg_l, precision);
                        double weight_lb_r2 = _weightDataCopy.weight_lb - weight_lb_l2;
                        List<Object> rst = toStLb(weight_lb_r2);
                        int weight_st_r2 = (int) rst.get(0);
                        double weight_st_lb_r2 = (double) rst.get(1);
                        List<Object> rst2 = toStLb(weight_lb_l2);
                        int weight_st_l2 = (int) rst2.get(0);
                        double weight_st_lb_l2 = (double) rst2.get(1);

                        _weightCenterData.left_weight_lb = weight_lb_l2;
                        _weightCenterData.right_weight_lb = weight_lb_r2;
                        _weightCenterData.left_weight_st = weight_st_l2;
                        _weightCenterData.right_weight_st = weight_st_r2;
                        _weightCenterData.left_weight_st_lb = weight_st_lb_l2;
                        _weightCenterData.right_weight_st_lb = weight_st_lb_r2;
                        // The packet has a single precision, which is applied to kg, lb and st:lb
                        // alike.
                        _weightCenterData.precision_kg = precision;
                        _weightCenterData.precision_lb = precision;
                        _weightCenterData.precision_st_lb = precision;

                        postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureCenterData, _weightCenterData.clone());
                    }
                } else if (packet_type == 0xA4) {

                    double weight_kg_l = (double) data1.get("weight_kg_l");
                    double weight_lb_l = (double) data1.get("weight_lb_l");
                    int weight_st_l = (int) data1.get("weight_st_l");
                    double weight_st_lb_l = (double) data1.get("weight_st_lb_l");
                    double weight_kg_r = (double) data1.get("weight_kg_r");
                    double weight_lb_r = (double) data1.get("weight_lb_r");
                    int weight_st_r = (int) data1.get("weight_st_r");
                    double weight_st_lb_r = (double) data1.get("weight_st_lb_r");
                    int precision = (int) data1.get("precision");
                    double weight_percent_l = (double) data1.get("weight_percent_l");
                    double weight_percent_r = (double) data1.get("weight_percent_r");
                    int weight_g_l = (int) data1.get("weight_g_l");
                    int weight_g_r = (int) data1.get("weight_g_r");
                    int kg_scale_division = (int) data1.get("kg_scale_division");
                    int lb_scale_division = (int) data1.get("lb_scale_division");
                    if (_delayTimer != null) {
                        _delayTimer.stop();
                        _delayTimer = null;
                    }
                    // 0xA4 is the final balance reading. It uses the same derivation as 0xA0 but
                    // has no repeat check, is marked stable, and then clears the balance state and
                    // moves on to the impedance step. If no balance is pending, only this record
                    // is skipped, whereas 0xA0 handles the same case without a continue.
                    if (_weightCenterData == null || _weightDataCopy == null) {
                        continue;
                    }
                    double weight_kg_r2 = _weightDataCopy.weight_kg - weight_kg_l;
                    _weightCenterData.left_weight_g = weight_g_l;
                    _weightCenterData.right_weight_g = weight_g_r;
                    _weightCenterData.kg_scale_division = kg_scale_division;
                    _weightCenterData.lb_scale_division = lb_scale_division;
                    _weightCenterData.isStabilized = true;
                    _weightCenterData.time = System.currentTimeMillis() / 1000;
                    _weightCenterData.leftPercent = weight_percent_l;
                    _weightCenterData.rightPercent = weight_percent_r;

                    _weightCenterData.left_weight_kg = weight_kg_l;
                    _weightCenterData.right_weight_kg = weight_kg_r2;

                    double weight_lb_l2 = ICCommon.kg2lb(weight_kg_l, precision);
                    double weight_lb_r2 = _weightDataCopy.weight_lb - weight_lb_l2;

                    List<Object> rst = toStLb(weight_lb_r2);
                    int weight_st_r2 = (int) rst.get(0);
                    double weight_st_lb_r2 = (double) rst.get(1);
                    List<Object> rst2 = toStLb(weight_lb_l2);
                    int weight_st_l2 = (int) rst2.get(0);
                    double weight_st_lb_l2 = (double) rst2.get(1);
                    _weightCenterData.left_weight_lb = weight_lb_l2;
                    _weightCenterData.right_weight_lb = weight_lb_r2;
                    _weightCenterData.left_weight_st = weight_st_l2;
                    _weightCenterData.right_weight_st = weight_st_r2;
                    _weightCenterData.left_weight_st_lb = weight_st_lb_l2;
                    _weightCenterData.right_weight_st_lb = weight_st_lb_r2;
                    _weightCenterData.precision_kg = precision;
                    _weightCenterData.precision_lb = precision;
                    _weightCenterData.precision_st_lb = precision;

                    postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureCenterData, _weightCenterData.clone());
                    // Clearing the balance object stops later balance packets from being applied
                    // to this measurement.
                    _weightCenterData = null;

                    // For balance-capable scales, ADC start is posted only here, after the final
                    // balance; scales without balance post it as soon as the weight is stable.
                    postUploadData(ICConstant.ICMeasureStep.ICMeasureStepAdcStart, _weightData.clone());
                } else if (packet_type == 0xC0) {
                    // 上传中心点数据左脚
                    double weight_kg_l = (double) data1.get("weight_kg_l");
                    double weight_lb_l = (double) data1.get("weight_lb_l");
                    int weight_st_l = (int) data1.get("weight_st_l");
                    double weight_st_lb_l = (double) data1.get("weight_st_lb_l");
                    double weight_kg_r = (double) data1.get("weight_kg_r");
                    double weight_lb_r = (double) data1.get("weight_lb_r");
                    int weight_st_r = (int) data1.get("weight_st_r");
                    double weight_st_lb_r = (double) data1.get("weight_st_lb_r");
                    int precision = (int) data1.get("precision");
                    double weight_percent_l = (double) data1.get("weight_percent_l");
                    double weight_percent_r = (double) data1.get("weight_percent_r");
                    int weight_g_l = (int) data1.get("weight_g_l");
                    int weight_g_r = (int) data1.get("weight_g_r");
                    int kg_scale_division = (int) data1.get("kg_scale_division");
                    int lb_scale_division = (int) data1.get("lb_scale_division");
                    if (_delayTimer != null) {
                        _delayTimer.stop();
                        _delayTimer = null;
                    }
                    // 0xC0 is handled exactly like 0xA0, including the repeat check and its
                    // return.
                    if (_weightCenterData != null && _weightDataCopy != null) {
                        if (Math.abs(weight_kg_l - _weightCenterData.left_weight_kg) < 0.001) {
                            return;
                        }

                        double weight_kg_r2 = _weightDataCopy.weight_kg - weight_kg_l;
                        _weightCenterData.left_weight_g = weight_g_l;
                        _weightCenterData.right_weight_g = weight_g_r;
                        _weightCenterData.kg_scale_division = kg_scale_division;
                        _weightCenterData.lb_scale_division = lb_scale_division;
                        _weightCenterData.isStabilized = false;
                        _weightCenterData.time = System.currentTimeMillis() / 1000;
                        _weightCenterData.leftPercent = weight_percent_l;
                        _weightCenterData.rightPercent = weight_percent_r;

                        _weightCenterData.left_weight_kg = weight_kg_l;
                        _weightCenterData.right_weight_kg = weight_kg_r2;

                        double weight_lb_l2 = ICCommon.kg2lb(weight_kg_l, precision);
                        double weight_lb_r2 = _weightDataCopy.weight_lb - weight_lb_l2;

                        List<Object> rst = toStLb(weight_lb_r2);
                        int weight_st_r2 = (int) rst.get(0);
                        double weight_st_lb_r2 = (double) rst.get(1);
                        List<Object> rst2 = toStLb(weight_lb_l2);
                        int weight_st_l2 = (int) rst2.get(0);
                        double weight_st_lb_l2 = (double) rst2.get(1);

                        _weightCenterData.left_weight_lb = weight_lb_l2;
                        _weightCenterData.right_weight_lb = weight_lb_r2;
                        _weightCenterData.left_weight_st = weight_st_l2;
                        _weightCenterData.right_weight_st = weight_st_r2;
                        _weightCenterData.left_weight_st_lb = weight_st_lb_l2;
                        _weightCenterData.right_weight_st_lb = weight_st_lb_r2;
                        _weightCenterData.precision_kg = precision;
                        _weightCenterData.precision_lb = precision;
                        _weightCenterData.precision_st_lb = precision;

                        postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureCenterData, _weightCenterData.clone());
                    }
                } else if (packet_type == 0xC4) {

                    double weight_kg_l = (double) data1.get("weight_kg_l");
                    double weight_lb_l = (double) data1.get("weight_lb_l");
                    int weight_st_l = (int) data1.get("weight_st_l");
                    double weight_st_lb_l = (double) data1.get("weight_st_lb_l");
                    double weight_kg_r = (double) data1.get("weight_kg_r");
                    double weight_lb_r = (double) data1.get("weight_lb_r");
                    int weight_st_r = (int) data1.get("weight_st_r");
                    double weight_st_lb_r = (double) data1.get("weight_st_lb_r");
                    int precision = (int) data1.get("precision");
                    double weight_percent_l = (double) data1.get("weight_percent_l");
                    double weight_percent_r = (double) data1.get("weight_percent_r");
                    int weight_g_l = (int) data1.get("weight_g_l");
                    int weight_g_r = (int) data1.get("weight_g_r");
                    int kg_scale_division = (int) data1.get("kg_scale_division");
                    int lb_scale_division = (int) data1.get("lb_scale_division");
                    if (_delayTimer != null) {
                        _delayTimer.stop();
                        _delayTimer = null;
                    }
                    // 0xC4 is handled exactly like 0xA4: if no balance is pending the record is
                    // skipped, and otherwise the stable balance is posted, cleared, and followed
                    // by ADC start.
                    if (_weightCenterData == null || _weightDataCopy == null) {
                        continue;
                    }
                    double weight_kg_r2 = _weightDataCopy.weight_kg - weight_kg_l;
                    _weightCenterData.left_weight_g = weight_g_l;
                    _weightCenterData.right_weight_g = weight_g_r;
                    _weightCenterData.kg_scale_division = kg_scale_division;
                    _weightCenterData.lb_scale_division = lb_scale_division;
                    _weightCenterData.isStabilized = true;
                    _weightCenterData.time = System.currentTimeMillis() / 1000;
                    _weightCenterData.leftPercent = weight_percent_l;
                    _weightCenterData.rightPercent = weight_percent_r;

                    _weightCenterData.left_weight_kg = weight_kg_l;
                    _weightCenterData.right_weight_kg = weight_kg_r2;

                    double weight_lb_l2 = ICCommon.kg2lb(weight_kg_l, precision);
                    double weight_lb_r2 = _weightDataCopy.weight_lb - weight_lb_l2;

                    List<Object> rst = toStLb(weight_lb_r2);
                    int weight_st_r2 = (int) rst.get(0);
                    double weight_st_lb_r2 = (double) rst.get(1);
                    List<Object> rst2 = toStLb(weight_lb_l2);
                    int weight_st_l2 = (int) rst2.get(0);
                    double weight_st_lb_l2 = (double) rst2.get(1);
                    _weightCenterData.left_weight_lb = weight_lb_l2;
                    _weightCenterData.right_weight_lb = weight_lb_r2;
                    _weightCenterData.left_weight_st = weight_st_l2;
                    _weightCenterData.right_weight_st = weight_st_r2;
                    _weightCenterData.left_weight_st_lb = weight_st_lb_l2;
                    _weightCenterData.right_weight_st_lb = weight_st_lb_r2;
                    _weightCenterData.precision_kg = precision;
                    _weightCenterData.precision_lb = precision;
                    _weightCenterData.precision_st_lb = precision;

                    postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureCenterData, _weightCenterData.clone());
                    _weightCenterData = null;

                    postUploadData(ICConstant.ICMeasureStep.ICMeasureStepAdcStart, _weightData.clone());
                } else if (packet_type == 0xA6) {
                    // 0xA6 carries the impedance result for the measurement in progress, together
                    // with the unit and the device type.
                    List<Double> adcs = (List<Double>) data1.get("adcs");
                    int unit = (int) data1.get("unit");
                    int device_type = (int) data1.get("device_type");
                    if (_delayTimer != null) {
                        _delayTimer.stop();
                        _delayTimer = null;
                    }
                    ICConstant.ICWeightUnit weightUnit = ICConstant.ICWeightUnit.valueOf(unit);


                    if (weightUnit != self.userInfo.weightUnit) {
                        self.userInfo.weightUnit = weightUnit;
                        // 更新单位
                        Map<String, Object> data2 = new HashMap<>();
                        data2.put("unit", unit);
                        data2.put("type", 1);
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, data2);
                    }

                    // Without a measurement in progress there is nothing to attach the impedances
                    // to, so this record is skipped.
                    if (_weightData == null) {
                        // 非法数据
                        ICLoggerHandler.logWarn(device.getMacAddr(), "no weight data");
                        continue;
                    }
                    // With five values, the last goes to imp and the first four to imp2 through
                    // imp5; for example, [a,b,c,d,e] gives imp=e and imp2=a. A single value goes
                    // to imp, and any other count leaves the impedances unchanged.
                    if (adcs.size() == 5) {
                        _weightData.imp = adcs.get(4);
                        _weightData.imp2 = adcs.get(0);
                        _weightData.imp3 = adcs.get(1);
                        _weightData.imp4 = adcs.get(2);
                        _weightData.imp5 = adcs.get(3);
                    } else if (adcs.size() == 1) {
                        _weightData.imp = adcs.get(0);
                    }
                    _weightData.isStabilized = true;
                    _weightData.temperature = _temperature;
                    _weightData.time = System.currentTimeMillis() / 1000;
                    // The default type replaces the user's bfaType that was set when the object
                    // was created.
                    _weightData.bfa_type = ICCommon.getDefaultBFAType();
                    int sex_int = self.userInfo.sex.ordinal();
                    int height = self.userInfo.height;
                    int age = self.userInfo.age;
                    // BMI is computed from the weight and the user's height for every device type.
                    // The full body-composition calculation runs only for device_type 0x26 or
                    // 0xA6.
                    _weightData.bmi = ICAlgorithmManager.getBMI((float) _weightData.weight_kg, height);
                    if (device_type == 0x26 || device_type == 0xA6) {
                        _weightData.data_calc_type = 0;
                        // Here the electrode value follows the number of impedance values (five
                        // gives 0x08, anything else 0x04), overriding the value derived from
                        // dianji.
                        if (adcs.size() == 5) {
                            _weightData.electrode = 0x08;
                        } else {
                            _weightData.electrode = 0x04;
                        }
                        ICAlgorithmManager.calc(userInfo, _weightData);
                    }

                    postUploadData(ICConstant.ICMeasureStep.ICMeasureStepAdcResult, _weightData.clone());
                    // With heart-rate support, the HR start step is posted and the measurement
                    // stays open for 0xA7. Otherwise _isCall is set, measure-over is posted, and
                    // _weightData is released.
                    if (_isSupportHR) {
                        postUploadData(ICConstant.ICMeasureStep.ICMeasureStepHrStart, _weightData.clone());
                    } else {
                        // 上传测量完成了
                        _isCall = true;
                        postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, _weightData.clone());
                        _weightData = null;
                    }
                } else if (packet_type == 0xA7) {
                    if (_delayTimer != null) {
                        _delayTimer.stop();
                        _delayTimer = null;
                    }
                    // Once measure-over has been posted, late heart-rate packets are ignored.
                    if (_isCall) return;
                    Integer data_type = (Integer) data1.get("data_type");
                    // Only data_type 0 is a final result; any other data_type leaves the
                    // measurement waiting.
                    if (data_type == 0) {
                        // 结果
                        _isCall = true;
                        int hr = (int) data1.get("hr");
                        _weightData.hr = hr;
                        postUploadData(ICConstant.ICMeasureStep.ICMeasureStepHrResult, _weightData.clone());
                        postUploadData(ICConstant.ICMeasureStep.ICMeasureStepMeasureOver, _weightData.clone());
                        _weightData = null;
                    }
                } else if (packet_type == 0xCD) {
                    // 0xCD is a stored history record. It is built entirely from the packet, does
                    // not touch the live measurement state, and is posted as a plain upload-data
                    // event rather than as a measurement step. Its unit is read under the key
                    // "uint".
                    Map<String, Object> weight_data = (Map<String, Object>) data1.get("weight");
                    Map<String, Object> coord_data = (Map<String, Object>) data1.get("coord");
                    List<Double> adcs = (List<Double>) data1.get("adcs");
                    int hr = (int) data1.get("hr");
                    int time = (int) data1.get("time");
                    int unit = (int) data1.get("uint");
                    int alg_type = (int) data1.get("alg_type");
                    int device_type = (int) data1.get("device_type");
                    ICWeightHistoryData historydata = new ICWeightHistoryData();
                    // Starts with the user's bfaType; only known device types replace it further
                    // down.
                    historydata.bfa_type = self.userInfo.bfaType;
                    // The impedances from a history record are written into historydata.
                    if (adcs.size() == 5) {
                        historydata.imp = adcs.get(4);
                        historydata.imp2 = adcs.get(0);
                        historydata.imp3 = adcs.get(1);
                        historydata.imp4 = adcs.get(2);
                        historydata.imp5 = adcs.get(3);
                    } else if (adcs.size() == 1) {
                        historydata.imp = adcs.get(0);
                    }

                    // The record's heart rate is copied whatever the value of supportHr.
                    historydata.hr = hr;

                    int dianji = (int) weight_data.get("dianji");
                    int supportZX = (int) weight_data.get("supportZx");
                    int supportPh = (int) weight_data.get("supportPh");
                    int supportHr = (int) weight_data.get("supportHr");
                    int precision_lb = (int) weight_data.get("precision_lb");
                    int precision_kg = (int) weight_data.get("precision_kg");
                    // History weights are cast to float, unlike the doubles in the live packet, so
                    // the decoder must store Float values under these keys or the cast throws
                    // ClassCastException.
                    float weight_st_lb = (float) weight_data.get("weight_st_lb");
                    int weight_st = (int) weight_data.get("weight_st");
                    float weight_lb = (float) weight_data.get("weight_lb");
                    int weight_g = (int) weight_data.get("weight_g");
                    float weight_kg = (float) weight_data.get("weight_kg");
                    int kg_scale_division = (int) weight_data.get("kg_scale_division");
                    int lb_scale_division = (int) weight_data.get("lb_scale_division");
                    int has_temperature = (int) weight_data.get("has_temperature");

                    historydata.kg_scale_division = kg_scale_division;
                    historydata.lb_scale_division = lb_scale_division;
                    // Same dianji mapping as the live weight packet; history records do not apply
                    // the impedance-count override.
                    historydata.electrode = dianji == 1 ? 0x08 : 0x04;
                    historydata.precision_kg = precision_kg;
                    historydata.precision_st_lb = precision_lb;
                    historydata.precision_lb = precision_lb;

                    historydata.weight_g = weight_g;
                    historydata.weight_kg = weight_kg;
                    historydata.weight_lb = weight_lb;
                    historydata.weight_st = weight_st;
                    historydata.weight_st_lb = weight_st_lb;
                    // The record's own timestamp is used instead of the current time.
                    historydata.time = time;

                    // Balance data is copied only when the record reports supportPh 1. Unlike the
                    // live path, both sides are taken directly from the record and not derived
                    // from the total.
                    if (supportPh == 1) {

                        float weight_kg_l = (float) coord_data.get("weight_kg_l");
                        float weight_lb_l = (float) coord_data.get("weight_lb_l");
                        int weight_st_l = (int) coord_data.get("weight_st_l");
                        float weight_st_lb_l = (float) coord_data.get("weight_st_lb_l");
                        float weight_kg_r = (float) coord_data.get("weight_kg_r");
                        float weight_lb_r = (float) coord_data.get("weight_lb_r");
                        int weight_st_r = (int) coord_data.get("weight_st_r");
                        float weight_st_lb_r = (float) coord_data.get("weight_st_lb_r");
                        int precision = (int) coord_data.get("precision");
                        double weight_percent_l = (double) coord_data.get("weight_percent_l");
                        double weight_percent_r = (double) coord_data.get("weight_percent_r");
                        int weight_g_l = (int) coord_data.get("weight_g_l");
                        int weight_g_r = (int) coord_data.get("weight_g_r");
                        int kg_scale_division_coord = (int) coord_data.get("kg_scale_division");
                        int lb_scale_division_coord = (int) coord_data.get("lb_scale_division");

                        ICWeightCenterData _weightCenterData1 = new ICWeightCenterData();
                        historydata.centerData = _weightCenterData1;
                        _weightCenterData1.left_weight_g = weight_g_l;
                        _weightCenterData1.right_weight_g = weight_g_r;
                        _weightCenterData1.kg_scale_division = kg_scale_division_coord;
                        _weightCenterData1.lb_scale_division = lb_scale_division_coord;
                        _weightCenterData1.isStabilized = true;
                        _weightCenterData1.time = time;
                        _weightCenterData1.leftPercent = weight_percent_l;
                        _weightCenterData1.rightPercent = weight_percent_r;

                        _weightCenterData1.left_weight_kg = weight_kg_l;
                        _weightCenterData1.right_weight_kg = weight_kg_r;

                        _weightCenterData1.left_weight_lb = weight_lb_l;
                        _weightCenterData1.right_weight_lb = weight_lb_r;
                        _weightCenterData1.left_weight_st = weight_st_l;
                        _weightCenterData1.right_weight_st = weight_st_r;
                        _weightCenterData1.left_weight_st_lb = weight_st_lb_l;
                        _weightCenterData1.right_weight_st_lb = weight_st_lb_r;


                        _weightCenterData1.precision_kg = precision;
                        _weightCenterData1.precision_lb = precision;
                        _weightCenterData1.precision_st_lb = precision;

                    }
                    // device_type 0x26/0xA6 gives calc type 0 and 0x24/0xA4 gives 2, both with the
                    // default BFA type. Other types keep the user's bfaType and the default
                    // data_calc_type. No body-composition calculation runs for history records.
                    if (device_type == 0x26 || device_type == 0xA6) {
                        historydata.data_calc_type = 0;
                        historydata.bfa_type = ICCommon.getDefaultBFAType();
                    } else if (device_type == 0x24 || device_type == 0xA4) {
                        historydata.data_calc_type = 2;
                        historydata.bfa_type = ICCommon.getDefaultBFAType();
                    }

                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, historydata);
                }
            }
            // A perfect packet that decoded to no records is logged as hex.
            if (datas.size() == 0) {
                ICLoggerHandler.logWarn(device.getMacAddr(), "decode failed:%s", ICCommon.byte2hex(data.data));
            }
        } else if (data.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "verify data error");
        }
    }

    /**
     * Every measurement step goes out as an UploadDataEx event whose model pairs the step with its
     * data object.
     */
    private void postUploadData(ICConstant.ICMeasureStep step, Object data) {
        ICWUUploadDataExModel model = new ICWUUploadDataExModel();
        model.step = step;
        model.model = data;
        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadDataEx, model);
    }

    // Splits a pound value into whole stones and remaining pounds
    private List toStLb(double lb) {
        final double value = 14.0;
        // The integer cast truncates toward zero: 100 lb gives 7 st and 100 − 98 = 2 lb, while −3
        // lb gives 0 st and −3 lb. The list holds an Integer and then a Double, which callers read
        // in that order.
        int st = (int) (lb / value);
        return new ArrayList() {
            {
                add(st);
                add(lb - st * value);
            }
        };
    }

    /**
     * Builds the device type, the current time in seconds, the UTC offset in seconds, the unit
     * value, user index 1, and the user's height, weight, sex and age, then encodes them as type 1
     * and queues them for writing.
     */
    private void updateInfo() {
        int time = (int) (System.currentTimeMillis() / 1000);
        TimeZone timeZone = TimeZone.getDefault();
        int zoneGMT = timeZone.getRawOffset();
        // getRawOffset excludes daylight saving, so a UTC+8 zone sends 28800 whatever the season.
        int utcOffset = zoneGMT / 1000;
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("device_type", getDeviceType());
        datas.put("time", time);
        datas.put("utc_offset", utcOffset);
        datas.put("unit", self.userInfo.weightUnit.getValue());
        datas.put("user_index", 1);
        datas.put("height", self.userInfo.height);
        datas.put("weight", self.userInfo.weight);
        // A sex ordinal of 1 is sent as 1 and any other ordinal as 2.
        int sex_int = self.userInfo.sex.ordinal() == 1 ? 1 : 2;
        datas.put("sex", sex_int);
        datas.put("age", self.userInfo.age);
        List<byte[]> encodeDatas = _protocolHandler.encodeData(datas, 1);
        // Nothing is queued if the encoder returns null or an empty list.
        if (encodeDatas != null && encodeDatas.size() > 0) {
            addWriteDatasNoEventId(encodeDatas);
        }
    }

    /**
     * Advances the queue after each write result. Example with job A of 2 packets and job B of 1:
     * after A0, index 1 sends A1; after A1, index 2 ends A, so A is removed and B0 is sent at
     * index 0; after B0, B is removed, nothing is sent and _isWriting stays false. An empty queue
     * just resets the index.
     */
    private void writeNext() {
        int size = _writeDatas.size();
        if (size == 0) {
            _writeIndex = 0;
            _isWriting = false;
            return;
        }
        _writeIndex++;
        _isWriting = false;
        List<byte[]> datas = _writeDatas.get(0).datas;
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
     * Stops _delayTimer, then hands the rest of the cleanup to the base class.
     */
    @Override
    public void dealloc() {
        if (_delayTimer != null) {
            _delayTimer.stop();
            _delayTimer = null;
        }
        super.dealloc();
    }

    @Override
    public void initWorker() {
        _isConnected = false;
        _timer = null;
        _bWriteUser = false;
        _bStabilized = false;
        _isCall = false;
        _temperature = 0;
        _isSupportPH = false;
        _isSupportHR = false;
        _isWriteWithResp = true;
        _isWriting = false;
        _writeDatas = new ArrayList<>();
        _writeIndex = 0;
        _protocolHandler = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerScaleA4);

        //此处判断设备通讯类型，如果是广播，则在初始化时开始扫描
        if (self.scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
            startScan();
        } else {
            //如果是连接的秤，则初始化时连接设备
            connect();
        }
    }

    @Override
    public void onBleStateChange(ICConstant.ICBleState state) {
        // Any change of adapter state ends this worker.
        postWorkerOver();
    }

    @Override
    public void onConnectState(ICConstant.ICDeviceConnectState state, Exception error) {
        // On connect, discovery begins. On any other state, both timers stop and _bStabilized is
        // cleared so the next session's first stable packet is accepted; the worker is then ended
        // and a disconnected event is posted.
        if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            discoverServices();
        } else {
            // remove timers
            if (_delayTimer != null) {
                _delayTimer.stop();
                _delayTimer = null;
            }
            if (_timer != null) {
                _timer.stop();
                _timer = null;
            }
            _bStabilized = false;
            postWorkerOver();
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
        }
    }

    @Override
    public void onDiscoverCharacteristics(String serviceUUID, List<ICBleCharacteristicModel> characteristics, Exception error) {
        if (serviceUUID.equalsIgnoreCase(SERVICE_UUID)) {
            for (ICBleCharacteristicModel characteristic : characteristics) {
                if (characteristic.characteristic.equalsIgnoreCase(CHARACTERISTICS_WRITE_UUID)) {
                    // Writes without response are selected only when the masked property bits
                    // equal 1; in every other case writes keep waiting for responses.
                    if ((characteristic.property & ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyWriteWithoutResponse.getValue()) == 1) {
                        _isWriteWithResp = false;
                        break;
                    }
                }
            }
            // Notifications are enabled for the matching service whether or not the write
            // characteristic was found.
            setNotify(true, SERVICE_UUID, CHARACTERISTICS_NOTIFY_UUID);
        }
    }

    @Override
    public void onDiscoverServices(List<String> uuids, Exception error) {
        // Only the known service is explored; the reported uuids and the error are not checked.
        discoverCharacteristics(SERVICE_UUID);
    }

    @Override
    public void onScanDevice(ICBleUScanDeviceModel data) {
        //此处解析广播
        if (data.manfactureData != null) {
            // Broadcast frames go through the same protocol buffer and handler as notifications,
            // with no characteristic uuid.
            ICBleProtocolPacketData packetData = _protocolHandler.addData(data.manfactureData);
            handlePacketData(packetData, null);
        }
    }

    @Override
    public void onSettingCmdEvent(Integer code, ICSettingPublishEvent.ICSettingPublishCode publishCode, Object data) {
        // A broadcast scale cannot take commands, so the result is not-supported; a connected
        // scale that is not ready yet gets failed. Of the publish codes, only SetScaleUnit does
        // anything, and other codes get no feedback from this method.
        if (self.scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            //配置设置失败结果
            self.postFeedBackSettingEvent(code, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
            return;
        }

        if (!_isConnected) {
            //配置设置失败结果
            self.postFeedBackSettingEvent(code, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
            return;
        }
        if (publishCode == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleUnit) {
            //设置秤单位
            ICConstant.ICWeightUnit unit = (ICConstant.ICWeightUnit) data;
            // The new unit is stored and sent through updateInfo; no success feedback is posted
            // here.
            self.userInfo.weightUnit = unit;
            updateInfo();
        }
    }

    @Override
    public void onUpdateNotificationState(String characteristicUUID, ICBleCharacteristicModel characteristic, Exception error) {
        //通知开启/关闭结果在此回调
        updateInfo();
        // User info is queued, and the worker is marked connected, on every notification-state
        // callback, whether enabling succeeded or not, because the error is not inspected.
        _isConnected = true;
        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
    }

    @Override
    public void onUpdateUserInfo(ICUserInfo oldInfo, ICUserInfo newInfo) {
        super.onUpdateUserInfo(oldInfo, newInfo);
        // The info is re-sent after the base class has handled the user change.
        updateInfo();
    }

    @Override
    public void onUploadData(byte[] data, String serviceUUID, ICBleCharacteristicModel characteristic, Exception error) {
        // 收到数据，交给协议解析
        if (serviceUUID.equalsIgnoreCase(SERVICE_UUID)) {
            // Chunks from the service are reassembled by addData, and the handler is called for
            // every chunk, including incomplete ones.
            ICBleProtocolPacketData packetData = _protocolHandler.addData(data);
            handlePacketData(packetData, characteristic.characteristic);
        }
    }

    @Override
    public void onWriteResult(String characteristicUUID, ICBleCharacteristicModel characteristic, Exception error) {
        // Every write result, success or error, advances the queue.
        writeNext();
    }

    @Override
    public void stop() {
        // A broadcast scale has no connection to close, so stopping means setting bStop, stopping
        // the scan and ending the worker; a connected scale uses the base stop.
        if (scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            bStop = true;
            stopScan();
            postWorkerOver();
        } else {
            super.stop();
        }
    }
}
