/*
 * Drives one body-composition scale over BLE, either through a GATT connection or by parsing
 * advertisement data in broadcast mode, and turns its packets into weight, left/right balance,
 * history, impedance and temperature events. Incoming bytes from onUploadData or onScanDevice go
 * through the protocol handler's addData and then into handlePacketData, which switches on each
 * decoded package_type. Live weight packets drive a small state machine kept in _bStabilized,
 * _isCall, _weightData, _weightDataCopy and _weightCenterData. A stable reading is posted by a
 * delay timer unless an impedance or balance packet finalizes it sooner. On connection the worker
 * discovers services, enables notifications, writes the user's unit and the current time, and only
 * then accepts setting commands.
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
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUScanDeviceModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances are driven by the base worker's callbacks; initWorker must run before any packet
 * arrives because _protocolHandler is created there.
 */
public class ICWeightScaleNewWorker extends ICBaseWorker {

    /**
     * Service holding both characteristics; onUploadData accepts only data whose reported uuid
     * equals this value, compared case-insensitively.
     */
    private static final String SERVICE_UUID = "0000FFB0-0000-1000-8000-00805F9B34FB";
    /**
     * Notifications are switched on for this characteristic in onDiscoverCharacteristics.
     */
    private static final String CHARACTERISTICS_NOTIFY_UUID = "0000FFB2-0000-1000-8000-00805F9B34FB";
    /**
     * Every command this worker sends, unit and time, is written here with write-with-response.
     */
    private static final String CHARACTERISTICS_WRITE_UUID = "0000FFB1-0000-1000-8000-00805F9B34FB";

    /**
     * @brief <ul> 设备是否已连接（完成所有读取）
     *          <li> YES 已连接
     *          <li> NO  未连接
     *        </ul>
     */
    boolean _isConnected;

    /**
     * @brief <ul> 是否已写入用户
     *          <li> YES 已写入
     *          <li> NO  未写入
     *        </ul>
     */
    boolean _bWriteUser;

    /**
     * @brief <ul> 是否稳定
     *          <li> YES 稳定
     *          <li> NO 未稳定
     *        </ul>
     */
    boolean _bStabilized;

    /**
     * @brief <ul> 稳定数据是否已回调
     *
     *          <li> YES 已回调
     *          <li> NO  未回调
     *        </ul>
     */
    boolean _isCall;

    /**
     * @brief <ul> 中心点数据
     *        </ul>
     */
    ICWeightCenterData _weightCenterData;

    /**
     * @brief <ul> 是否支持PH检测
     *          <li> YES 支持
     *          <li> NO  不支持
     *        </ul>
     */
    boolean _isSupportPH;

    /**
     * @brief <ul> 当前测量温度数值
     *        </ul>
     */
    double _temperature;

    /**
     * @brief <ul> 最后一个数据，因为要手动call back，所以在delay期间这里会是非null
     *        </ul>
     */
    ICWeightData _weightData;

    /**
     * @brief <ul> 最后一个稳定数据的引用，重新开始测量时清空
     *        </ul>
     */
    ICWeightData _weightDataCopy;

    /**
     * Reassembles raw bytes into packets and encodes or decodes command maps; each worker creates
     * its own in initWorker with the ScaleNew protocol version.
     */
    private ICBleProtocol _protocolHandler;

    /**
     * Pending timer from delayCall; non-null only while a stable reading waits to be posted. Every
     * path that posts or abandons that reading stops it and sets it back to null: stopDelayCall,
     * the timer callback, dealloc and disconnect.
     */
    private ICTimer _delayTimer;

    @Override
    public void initWorker() {
        // Flags start cleared so the first live packet begins a fresh measurement; _weightData,
        // _weightDataCopy and _weightCenterData are not touched here and are null on a new
        // instance as Java fields.
        _isConnected = false;
        _bWriteUser = false;
        _bStabilized = false;
        _isCall = false;
        _temperature = 0;
        _isSupportPH = false;

        // Must exist before any data callback, since onUploadData, onScanDevice, updateUnit and
        // updateTime use it without a null check.
        _protocolHandler = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerScaleNew);
        // Broadcast scales have no GATT link, so the worker reports itself connected at once and
        // reads packets from advertisements in onScanDevice. _isConnected stays false on this
        // path, so onSettingCmdEvent answers every setting command with Failed.
        if (self.scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast) {
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
            startScan();
        } else {
            // For connection-based scales, setup continues in onConnectState, onDiscoverServices
            // and onDiscoverCharacteristics, in that order.
            connect();
        }

    }

    @Override
    public void stop() {
        // Broadcast mode has no connection to tear down, so it stops scanning and ends the worker
        // directly instead of going through the base class stop.
        if(scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast){
            bStop = true;
            stopScan();
            postWorkerOver();
            return;
        }
        super.stop();
    }

    /**
     * Cancels the pending delayed post without posting anything; does nothing when no timer is
     * pending.
     */
    public void stopDelayCall() {
        if (_delayTimer!= null) {
            _delayTimer.stop();
            _delayTimer = null;
        }
    }

    /**
     * @brief 外部call back
     */
    public void stopDelayAndCall() {
        // Once a stable reading has been posted for this measurement, later triggers must not post
        // it again.
        if (_isCall ) {
            return;
        }

        // The timer is cancelled first so the same reading is not also posted by the timer
        // callback.
        stopDelayCall();

        // The final record is built from the live _weightData. It is marked stable and stamped
        // with the last temperature from an 0xa9 packet and the current time in seconds. Its BMI
        // comes from weight_kg and the user's height.
        ICWeightData weightData = _weightData.clone();
        weightData.isStabilized = true;
        weightData.temperature = _temperature;
        weightData.bmi = ICAlgorithmManager.getBMI((float)_weightData.weight_kg,userInfo.height);
        weightData.time = System.currentTimeMillis()/1000;
        // Setting _isCall before posting stops delayCall, this method and temperature packets from
        // acting on the same measurement again until a state 0 packet clears it.
        _isCall = true;
        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,weightData);
        // A fresh center object lets the balance handlers (0xA0/0xC0, 0xA4/0xC4) start filling in
        // left/right data for this reading; clearing _weightData makes the next live packet start
        // a new record.
        _weightCenterData = new ICWeightCenterData();
        _weightData = null;
    }

    /**
     * @brief 延迟回调稳定数据
     */
    public boolean delayCall() {
        // Returns false without scheduling when the reading was already posted; otherwise it
        // schedules the post and returns true.
        if (_isCall) {
            return false;
        }

        // Each call restarts the countdown, so repeated stable packets keep pushing the post back;
        // the reading goes out one full delay after the last call.
        stopDelayCall();

        // The snapshot is taken now, so weight, temperature, BMI and time are fixed at scheduling
        // time, and later edits to _weightData do not reach the delayed post.
        final ICWeightData  weightData = _weightData.clone();
        weightData.isStabilized = true;
        weightData.temperature = _temperature;
        weightData.bmi = ICAlgorithmManager.getBMI((float)_weightData.weight_kg,userInfo.height);
        weightData.time = System.currentTimeMillis()/1000;
        // When the 5*1000 delay handed to ICTimer runs out, the callback clears the timer
        // reference, marks the reading posted and opens a new center object. Unlike
        // stopDelayAndCall, it leaves _weightData in place.
        _delayTimer = ICTimer.create(5*1000, new ICTimer.ICTimerCallBack() {
            @Override
            public void onCallBack() {
                if (_delayTimer != null) {
                    _delayTimer.stop();
                    _delayTimer = null;
                }
                _isCall = true;
                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,weightData);
                _weightCenterData = new ICWeightCenterData();
            }
        });
        _delayTimer.start();
        return true;
    }

    /**
     * Splits a pound value into whole stones and leftover pounds at 14 lb per stone, returned as
     * [Integer, Double]. For 150 lb, st = (int)(150/14) = 10 and the remainder is 150 - 140 =
     * 10.0. The cast truncates toward zero, so -3 lb gives 0 st and -3.0 lb.
     */
    private List toStLb(double lb) {

        int st = (int) (lb/14);
        double stLb = (lb - st*14);
        ArrayList list = new ArrayList<>();
        list.add(Integer.valueOf(st));
        list.add(stLb);
        return list;
    }

    /**
     * Sends the current Unix time in seconds, narrowed to int, as command 0x06 with device_type
     * 0x20. Only the first encoded packet is written; any further packets returned by encodeData
     * are not sent.
     */
    public void updateTime() {
        ICLoggerHandler.logInfo(device.getMacAddr(), "update time");
        HashMap map = new HashMap();
        map.put("device_type", 0x20);
        map.put("time", (int)((System.currentTimeMillis()/1000)));

        List<byte[]> dataList = _protocolHandler.encodeData(map,0x06);
        writeData((byte[])dataList.get(0), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
    }

    /**
     * Encodes the unit's numeric value as command 0x04 with device_type 0x20 and writes every
     * resulting packet in order. It is called during connection setup, on a unit change in the
     * user profile and on the set-unit setting command.
     */
    private void updateUnit(ICConstant.ICWeightUnit unit) {
        ICLoggerHandler.logInfo(device.getMacAddr(), "update weight unit:%s", unit);
        HashMap map = new HashMap();
        map.put("device_type", 0x20);
        map.put("unit", unit.getValue());
        List<byte[]> dataList = _protocolHandler.encodeData(map,0x04);
        for (byte[] bytes : dataList) {
            writeData(bytes, SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }

    @Override
    public void dealloc() {
        // A pending delayed post is stopped before base cleanup so its callback cannot post a
        // reading after the worker is torn down.
        if (_delayTimer != null) {
            _delayTimer.stop();
            _delayTimer = null;
        }
        super.dealloc();
    }

    /**
     * @param data 收到的数据包
     * @brief 分析数据
     */
    private void handlePacketData(ICBleProtocolPacketData data,String characteristic) {
        // Imperfect means the packet is still being assembled from further bytes, so it returns
        // without logging; error and verification failures are logged and dropped. Only Perfect
        // packets are decoded.
        ICBleProtocolPacketData.ICBlePacketStatus status = data.status;
        if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "packet data error");
            return;
        }

        if(status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusImperfect){
            return;
        }

        if(status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError){
            ICLoggerHandler.logWarn(device.getMacAddr(), "verify data error");
            return;
        }

        if (status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            // One packet can decode into several maps, each with its own package_type, handled in
            // list order. A return inside the switch leaves the whole method, so maps after it in
            // the same list are skipped.
            List<Map<String, Object>> list = _protocolHandler.decodeData(data.data,0);
            for (Map<String, Object> map : list) {
                Integer packetType = (Integer) map.get("package_type");

                ICLoggerHandler.logInfo(device.getMacAddr(), "decode data:%s", ICCommon.convertArrayToString(list));
                switch (packetType){
                    // Live weight: state 0 is handled as a reading that is still changing, and any
                    // other state as a stable one. Both paths sync the unit and keep _weightData
                    // as the running record.
                    case 0xA5:
                    case 0xAD:
                    {
                        int state = (Integer)map.get("state");
                        int dianji = (Integer)map.get("dianji");
                        int supportZx = (Integer)map.get("supportZx");
                        int supportPh = (Integer)map.get("supportPh");
                        int supportHr = (Integer)map.get("supportHr");
                        int unitValue = (Integer)map.get("unit");
                        int precision_lb = (Integer) map.get("precision_lb");
                        int precision_kg = (Integer) map.get("precision_kg");
                        double weight_st_lb = (Double) map.get("weight_st_lb");
                        int weight_st = (Integer) map.get("weight_st");
                        double weight_lb = (Double) map.get("weight_lb");
                        int weight_g = (Integer) map.get("weight_g");
                        double weight_kg = (Double) map.get("weight_kg");

                        int kg_scale_division = (Integer) map.get("kg_scale_division");
                        int lb_scale_division = (Integer) map.get("lb_scale_division");
                        int has_temperature = (Integer) map.get("has_temperature");

                        if(state == 0){
                            // Going from a stable reading to an unstable one means a new
                            // measurement began. A stable reading still waiting on the timer is
                            // therefore posted at once, marked stable, so it is not lost.
                            if (_bStabilized) {
                                stopDelayCall();
                                if (_weightData != null) {
                                    _weightData.isStabilized = true;
                                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,_weightData.clone());
                                    _weightData = null;
                                }
                            }
                            // Reset for the new measurement: the next stable reading may be posted
                            // again, and dropping the center object and the stable reference makes
                            // balance packets be ignored until the next stable post.
                            _isCall = false;
                            _bStabilized = false;
                            _weightCenterData = null;
                            _weightDataCopy = null;
                            if (_weightData == null) {
                                _weightData = new ICWeightData();
                                _weightData.bfa_type = userInfo.bfaType;
                            }
                            // When the scale reports a unit that differs from the user's, the
                            // profile is updated and a map with unit and type 1 is posted so
                            // listeners see the change. The same block appears in every packet
                            // type that carries a unit.
                            ICConstant.ICWeightUnit weightUnit = ICConstant.ICWeightUnit.valueOf((Integer) unitValue);
                            if (weightUnit != self.userInfo.weightUnit) {
                                self.userInfo.weightUnit = weightUnit;// 同步体重单位
                                HashMap param = new HashMap<>();
                                param.put("unit", unitValue);
                                param.put("type", 1);
                                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,param);
                            }

                            // 重量有变化时才回调
                            boolean isCall = (Math.abs(weight_kg - _weightData.weight_kg) > 0.0001f);

                            // isSupportHR is refreshed on every packet, but the weight fields
                            // change only when weight_kg moved by more than 0.0001. For example,
                            // 70.00 followed by 70.05 posts an update, while a repeated 70.00 does
                            // not.
                            _weightData.isSupportHR = supportHr == 1;

                            if (isCall) {
                                _weightData.kg_scale_division = kg_scale_division;
                                _weightData.lb_scale_division = lb_scale_division;
                                // dianji 1 maps to 8 electrodes; any other value maps to 4.
                                _weightData.electrode = dianji == 1 ? 8 : 4;
                                _weightData.precision_kg = precision_kg;
                                _weightData.precision_st_lb = precision_lb;
                                _weightData.precision_lb = precision_lb;
                                _weightData.weight_g = weight_g;
                                _weightData.weight_kg = weight_kg;
                                _weightData.weight_lb = weight_lb;
                                _weightData.weight_st = weight_st;
                                _weightData.weight_st_lb = weight_st_lb;
                                _weightData.time = System.currentTimeMillis()/1000;
                                _weightData.isStabilized = false;
                                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,_weightData.clone());
                            }
                        } else {
                            ICConstant.ICWeightUnit weightUnit = ICConstant.ICWeightUnit.valueOf((Integer) unitValue);
                            if (weightUnit != self.userInfo.weightUnit) {
                                self.userInfo.weightUnit = weightUnit;// 同步体重单位
                                HashMap param = new HashMap<>();
                                param.put("unit", unitValue);
                                param.put("type", 1);
                                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,param);
                            }

                            // Already stabilized: a repeated stable packet only restarts the delay
                            // timer and returns from the method, so weight changes within a stable
                            // phase are not applied to the record.
                            if (_bStabilized) {
                                delayCall();
                                return;
                            }

                            // A stable packet can arrive with no live record, for example when no
                            // state 0 packet came first or after the record was finalized and
                            // cleared, so a new one is created here.
                            if (_weightData == null) {
                                _weightData = new ICWeightData();
                                _weightData.bfa_type = userInfo.bfaType;

                            }


                            boolean isCall = false;
                            // 首次稳定或重量有变化时回调
                            if (!_bStabilized) {
                                isCall = true;
                            }

                            // Reaching this point means _bStabilized was false, so isCall is
                            // already true and the first stable packet always updates and posts
                            // the record.
                            _bStabilized = true;
                            if (Math.abs(weight_kg - _weightData.weight_kg) > 0.0001f) {
                                isCall = true;
                            }

                            _weightData.isSupportHR = supportHr == 1;
                            // _isSupportPH is recorded only from stable packets.
                            _isSupportPH = supportPh == 1;

                            if (isCall) {
                                _weightData.kg_scale_division = kg_scale_division;
                                _weightData.lb_scale_division = lb_scale_division;
                                _weightData.electrode = dianji == 1 ? 8 : 4;
                                _weightData.precision_kg = precision_kg;
                                _weightData.precision_st_lb = precision_lb;
                                _weightData.precision_lb = precision_lb;
                                _weightData.weight_g = weight_g;
                                _weightData.weight_kg = weight_kg;
                                _weightData.weight_lb = weight_lb;
                                _weightData.weight_st = weight_st;
                                _weightData.weight_st_lb = weight_st_lb;
                                // _weightDataCopy refers to the same object as _weightData, so the
                                // balance handlers can still read the stable total after
                                // _weightData is set to null.
                                _weightDataCopy = _weightData;

                                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,_weightData.clone());
                                // The values are posted at once; delayCall then schedules the
                                // stabilized copy with temperature and BMI, which an impedance or
                                // balance packet may post sooner.
                                delayCall();
                            }
                        }
                    }
                        break;
                    case 0xA0:
                    case 0xC0: {
                        // 中心点数据（未稳定）
                        double weight_kg_l = (Double) map.get("weight_kg_l");
                        double weight_lb_l = (Double) map.get("weight_lb_l");
                        int weight_st_l = (Integer) map.get("weight_st_l");
                        double weight_st_lb_l = (Double) map.get("weight_st_lb_l");
                        double weight_kg_r = (Double) map.get("weight_kg_r");
                        double weight_lb_r = (Double) map.get("weight_lb_r");
                        int weight_st_r = (Integer) map.get("weight_st_r");
                        double weight_st_lb_r = (Double) map.get("weight_st_lb_r");
                        int precision = (Integer) map.get("precision");
                        double weight_percent_l = (Double) map.get("weight_percent_l");
                        double weight_percent_r = (Double) map.get("weight_percent_r");
                        int weight_g_l = (Integer) map.get("weight_g_l");
                        int weight_g_r = (Integer) map.get("weight_g_r");

                        int kg_scale_division = (Integer) map.get("kg_scale_division");
                        int lb_scale_division = (Integer) map.get("lb_scale_division");
                        // If the stable weight is still waiting on the timer, a balance packet
                        // posts it immediately; that also creates the center object the checks
                        // below need.
                        if (_weightDataCopy != null && !_isCall && _bStabilized) {
                            stopDelayAndCall();
                        }

                        // Balance data is handled only after the stable weight has been posted for
                        // this measurement, which creates _weightCenterData, and while a stable
                        // total exists in _weightDataCopy.
                        if (_weightCenterData == null) {
                            break;
                        }

                        if (_weightDataCopy == null) {
                            break;
                        }

                        // Packets whose left weight moved less than 0.001 kg from the last one
                        // handled are skipped by returning from the whole method.
                        if (Math.abs((weight_kg_l - _weightCenterData.left_weight_kg)) < 0.001) {
                            return;
                        }

                        // The right side is not taken from the packet but derived as the stable
                        // total minus the left side: a 70.0 kg total with 33.5 kg on the left
                        // gives 36.5 kg on the right.
                        double right_weight_kg = _weightDataCopy.weight_kg - weight_kg_l;
                        _weightCenterData.left_weight_g = Integer.valueOf((int) weight_g_l);
                        _weightCenterData.right_weight_g = Integer.valueOf((int) weight_g_r);
                        _weightCenterData.kg_scale_division = Integer.valueOf((int) kg_scale_division);
                        _weightCenterData.lb_scale_division = Integer.valueOf((int) lb_scale_division);
                        _weightCenterData.isStabilized = false;
                        _weightCenterData.time = System.currentTimeMillis()/1000;
                        _weightCenterData.leftPercent = weight_percent_l;
                        _weightCenterData.rightPercent = weight_percent_r;
                        _weightCenterData.left_weight_kg = weight_kg_l;
                        _weightCenterData.right_weight_kg = right_weight_kg;

                        // Pounds follow the same rule. The left kg is converted with the packet's
                        // precision, and the right side is the stable lb total minus it, e.g.
                        // 154.4 - 73.8 = 80.6 lb. toStLb then splits both sides into stones and
                        // pounds.
                        double weight_lb = ICCommon.kg2lb(weight_kg_l, precision);
                        double right_weight_lb = _weightDataCopy.weight_lb - weight_lb;
                        List stlb_r = toStLb(right_weight_lb);
                        int right_weight_st = (int) stlb_r.get(0);
                        double right_weight_st_lb = (double) stlb_r.get(1);

                        List stlb_l = toStLb(weight_lb);
                        int left_weight_st = (int) stlb_l.get(0);
                        double left_weight_st_lb = (double) stlb_l.get(1);
                        _weightCenterData.left_weight_lb = weight_lb;
                        _weightCenterData.right_weight_lb = right_weight_lb;
                        _weightCenterData.left_weight_st = left_weight_st;
                        _weightCenterData.right_weight_st = right_weight_st;
                        _weightCenterData.left_weight_st_lb = left_weight_st_lb;
                        _weightCenterData.right_weight_st_lb = right_weight_st_lb;

                        _weightCenterData.precision_kg = precision;
                        _weightCenterData.precision_lb = precision;
                        _weightCenterData.precision_st_lb = precision;

                        // A clone is posted, but _weightCenterData is kept, so later unstable
                        // packets are compared against this left weight.
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,_weightCenterData.clone());
                    }
                        break;
                    case 0xA4:
                    case 0xC4: {
                        // 中心点数据（稳定）
                        double weight_kg_l = (Double) map.get("weight_kg_l");
                        double weight_lb_l = (Double) map.get("weight_lb_l");
                        int weight_st_l = (Integer) map.get("weight_st_l");
                        double weight_st_lb_l = (Double) map.get("weight_st_lb_l");
                        double weight_kg_r = (Double) map.get("weight_kg_r");
                        double weight_lb_r = (Double) map.get("weight_lb_r");
                        int weight_st_r = (Integer) map.get("weight_st_r");
                        double weight_st_lb_r = (Double) map.get("weight_st_lb_r");
                        int precision = (Integer) map.get("precision");
                        double weight_percent_l = (Double) map.get("weight_percent_l");
                        double weight_percent_r = (Double) map.get("weight_percent_r");
                        int weight_g_l = (Integer) map.get("weight_g_l");
                        int weight_g_r = (Integer) map.get("weight_g_r");

                        int kg_scale_division = (Integer) map.get("kg_scale_division");
                        int lb_scale_division = (Integer) map.get("lb_scale_division");
                        // As in the unstable case, a stable weight still on the timer is posted
                        // first, which supplies the center object.
                        if (_weightDataCopy != null && !_isCall && _bStabilized) {
                            stopDelayAndCall();
                        }

                        if (_weightCenterData == null) {
                            break;
                        }

                        if (_weightDataCopy == null) {
                            break;
                        }

                        // Handled like the unstable balance packet, except that there is no
                        // small-change filter and the result is marked stable.
                        double right_weight_kg = _weightDataCopy.weight_kg - weight_kg_l;
                        _weightCenterData.left_weight_g = weight_g_l;
                        _weightCenterData.right_weight_g = weight_g_r;
                        _weightCenterData.kg_scale_division = kg_scale_division;
                        _weightCenterData.lb_scale_division = lb_scale_division;
                        _weightCenterData.isStabilized = true;
                        _weightCenterData.time = System.currentTimeMillis()/1000;
                        _weightCenterData.leftPercent = weight_percent_l;
                        _weightCenterData.rightPercent = weight_percent_r;
                        _weightCenterData.left_weight_kg = weight_kg_l;
                        _weightCenterData.right_weight_kg = right_weight_kg;

                        double weight_lb = ICCommon.kg2lb(weight_kg_l, precision);
                        double right_weight_lb = _weightDataCopy.weight_lb - weight_lb;
                        List stlb_r = toStLb(right_weight_lb);
                        int right_weight_st = (int) stlb_r.get(0);
                        double right_weight_st_lb = (double) stlb_r.get(1);

                        List stlb_l = toStLb(weight_lb);
                        int left_weight_st = (int) stlb_l.get(0);
                        double left_weight_st_lb = (double) stlb_l.get(1);
                        _weightCenterData.left_weight_lb = weight_lb;
                        _weightCenterData.right_weight_lb = right_weight_lb;
                        _weightCenterData.left_weight_st = left_weight_st;
                        _weightCenterData.right_weight_st = right_weight_st;
                        _weightCenterData.left_weight_st_lb = left_weight_st_lb;
                        _weightCenterData.right_weight_st_lb = right_weight_st_lb;

                        _weightCenterData.precision_kg = precision;
                        _weightCenterData.precision_lb = precision;
                        _weightCenterData.precision_st_lb = precision;

                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,_weightCenterData.clone());
                        // Clearing the center object ends balance handling for this measurement;
                        // further balance packets are ignored until a stable weight is posted
                        // again.
                        _weightCenterData = null;
                    }
                        break;
                    case 0xa8: {
                        // 历史数据
                        int precisionLB = (Integer) map.get("precision_lb");
                        int precisionKG = (Integer) map.get("precision_kg");
                        double st_lb = (Double) map.get("weight_st_lb");
                        int st = (Integer) map.get("weight_st");
                        double lb = (Double) map.get("weight_lb");
                        int g = (Integer) map.get("weight_g");
                        double kg = (Double) map.get("weight_kg");
                        int kg_scale_division = (int) map.get("kg_scale_division");
                        int lb_scale_division = (int) map.get("lb_scale_division");
                        int time = (Integer) map.get("time");
                        int hr = (Integer) map.get("hr");
                        double imp = (Double) map.get("adc");
                        int dianji = (Integer) map.get("dianji");
                        int unitValue = (int) map.get("unit");
                        int bfaType = (int)map.get("bfaType");
                        ICConstant.ICWeightUnit unit = ICConstant.ICWeightUnit.valueOf((Integer) unitValue);
                        if (unit != self.userInfo.weightUnit) {
                            self.userInfo.weightUnit = unit;// 同步体重单位
                            HashMap param = new HashMap<>();
                            param.put("unit", unitValue);
                            param.put("type", 1);
                            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,param);
                        }

                        ICWeightHistoryData weightData = new ICWeightHistoryData();
                        weightData.weight_g = (int) g;
                        weightData.weight_kg = kg;
                        weightData.weight_lb = lb;
                        weightData.weight_st = (int) st;
                        weightData.weight_st_lb = st_lb;
                        weightData.hr = hr;
                        weightData.time = time;
                        weightData.imp = imp;
                        // 大于等于1500的值需换算为阻抗
                        if(weightData.imp >= 0x05DC) {
                            // Raw values of 1500 and above become impedance by (raw - 1000 -
                            // weight_kg * 4) / 0.6 / 10. For raw 2000 at 70 kg, 2000 - 1000 - 280
                            // = 720, 720 / 0.6 = 1200, then 120. Lower values are kept as they
                            // are.
                            double v = (weightData.imp - 1000 + weightData.weight_kg * 10 * (-0.4)) / 0.6 / 10;
                            weightData.imp = v;
                        }

                        weightData.precision_kg = (int) precisionKG;
                        weightData.precision_lb = (int) precisionLB;
                        weightData.precision_st_lb = (int) precisionLB;
                        weightData.kg_scale_division = (int) kg_scale_division;
                        weightData.lb_scale_division = (int) lb_scale_division;
                        weightData.electrode = dianji == 1 ? 8 : 4;
                        // A bfaType of 0 keeps the user's own type; any other value is mapped
                        // through ICCommon.getBFAType.
                        ICConstant.ICBFAType type = self.userInfo.bfaType;
                        if(bfaType != 0){
                            type = ICCommon.getBFAType(bfaType);
                        }
                        weightData.bfa_type = type;
                        // 中心点数据
                        if (map.containsKey("center")) {
                            HashMap d = (HashMap) map.get("center");
                            double weight_kg_l = (Double) d.get("weight_kg_l");
                            double weight_lb_l = (Double) d.get("weight_lb_l");
                            int weight_st_l = (Integer) d.get("weight_st_l");
                            double weight_st_lb_l = (Double) d.get("weight_st_lb_l");
                            double weight_kg_r = (Double) d.get("weight_kg_r");
                            double weight_lb_r = (Double) d.get("weight_lb_r");
                            int weight_st_r = (Integer) d.get("weight_st_r");
                            double weight_st_lb_r = (Double) d.get("weight_st_lb_r");
                            int precision = (Integer) d.get("precision");
                            double weight_percent_l = (Double) d.get("weight_percent_l");
                            double weight_percent_r = (Double) d.get("weight_percent_r");
                            int weight_g_l = (Integer) d.get("weight_g_l");
                            int weight_g_r = (Integer) d.get("weight_g_r");

                            int center_kg_scale_division = (Integer) d.get("kg_scale_division");
                            int center_lb_scale_division = (Integer) d.get("lb_scale_division");


                            ICWeightCenterData weightCenterData = new ICWeightCenterData();
                            weightCenterData.precision_lb = precision;
                            weightCenterData.precision_kg = precision;
                            weightCenterData.kg_scale_division = center_kg_scale_division;
                            weightCenterData.lb_scale_division = center_lb_scale_division;
                            weightCenterData.left_weight_g = weight_g_l;
                            weightCenterData.right_weight_g = weight_g_r;
                            weightCenterData.leftPercent = weight_percent_l;
                            weightCenterData.rightPercent = weight_percent_r;
                            weightCenterData.left_weight_lb = weight_lb_l;
                            weightCenterData.left_weight_kg = weight_kg_l;
                            weightCenterData.left_weight_st = weight_st_l;
                            weightCenterData.left_weight_st_lb = weight_st_lb_l;
                            weightCenterData.right_weight_lb = weight_lb_r;
                            weightCenterData.right_weight_kg = weight_kg_r;
                            weightCenterData.right_weight_st = weight_st_r;
                            weightCenterData.right_weight_st_lb = weight_st_lb_r;
                            weightCenterData.isStabilized = true;

                            weightData.centerData = weightCenterData;
                        }

                        // Posted as the new object itself, since nothing else in this worker keeps
                        // a reference to it.
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,weightData);
                    }
                        break;
                    case 0xa6: {
                        // adc
                        double adc = (Double) map.get("adc1");
                        int unitValue = (int) map.get("unit");
                        int bfaType = (int)map.get("bfaType");

                        ICConstant.ICBFAType type = self.userInfo.bfaType;
                        if(bfaType != 0){
                            type = ICCommon.getBFAType(bfaType);
                        }
                        ICConstant.ICWeightUnit unit = ICConstant.ICWeightUnit.valueOf((Integer) unitValue);
                        if (unit != self.userInfo.weightUnit) {
                            self.userInfo.weightUnit = unit;// 同步体重单位
                            HashMap param = new HashMap<>();
                            param.put("unit", unitValue);
                            param.put("type", 1);
                            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,param);
                        }
                        // Ignored when no live record exists, for example after the reading was
                        // already finalized and cleared.
                        if (_weightData != null) {
                            _weightData.imp = adc;
                            // Same conversion as for history records; calc receives the converted
                            // value.
                            if(adc >= 0x5DC) {
                                double v = (adc - 1000 + _weightData.weight_kg * 10 * (-0.4)) / 0.6 / 10;
                                _weightData.imp = v;
                            }
                            Integer height = this.userInfo.height;
                            Integer age = this.userInfo.age;
                            double kg = _weightData.weight_kg;
                            _weightData.isStabilized = true;
                            _weightData.temperature = _temperature;
                            _weightData.time = System.currentTimeMillis()/1000;
                            _weightData.bfa_type = type;

                            // ICAlgorithmManager.calc runs with the user's profile and the record
                            // after imp, temperature, time and BFA type are set, so it sees the
                            // converted impedance.
                            ICAlgorithmManager.calc(this.userInfo, _weightData);
                            // In either case the pending delay is cancelled and the record is
                            // posted once with _isCall set, so neither the timer nor
                            // stopDelayAndCall posts it again. _weightData is then cleared and a
                            // new center object opens balance handling.
                            if(adc > 0){
                                stopDelayCall();
                                _isCall = true;
                                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,_weightData.clone());
                                _weightData = null;
                                _weightCenterData = new ICWeightCenterData();
                            }else {
                                stopDelayCall();
                                _isCall = true;
                                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,_weightData.clone());
                                _isCall = true;
                                _weightData = null;
                                _weightCenterData = new ICWeightCenterData();
                            }
                        }
                    }
                        break;
                    case 0xa9: {
                        // 温度
                        if (_isCall) {
                            return;
                        }

                        double temperature = (Double) map.get("temperature");
                        int unitValue = (int) map.get("unit");
                        ICConstant.ICWeightUnit unit = ICConstant.ICWeightUnit.valueOf((Integer) unitValue);
                        if (unit != self.userInfo.weightUnit) {
                            self.userInfo.weightUnit = unit;// 同步体重单位
                            HashMap param = new HashMap<>();
                            param.put("unit", unitValue);
                            param.put("type", 1);
                            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData,param);
                        }

                        // Kept in _temperature for the final stable record built by delayCall or
                        // stopDelayAndCall, and copied into the live record when one exists.
                        _temperature = temperature;
                        if (_weightData != null) {
                            _weightData.temperature = temperature;
                        }
                    }
                        break;
                }

            }
            // An empty list means the bytes passed framing but nothing decoded, so the raw packet
            // is logged in hex.
            if(list.size() == 0){
                ICLoggerHandler.logWarn(device.getMacAddr(), "decode failed:%s",
                        ICCommon.byte2hex(data.data));
            }
        }
    }

    @Override
    public void onConnectState(ICConstant.ICDeviceConnectState connectState, Exception exception) {
        // Only the Connected state continues setup. Any other state cancels the pending delayed
        // post, drops the stable flag and ends the worker, so a reading still waiting on the timer
        // is not posted.
        if (connectState == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            discoverServices();
        }else {
            if (_delayTimer != null) {
                _delayTimer.stop();
                _delayTimer = null;
            }

            _bStabilized = false;
            postWorkerOver();
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected,null);
        }
    }

    @Override
    public void onBleStateChange(ICConstant.ICBleState bleState) {
        // Any adapter state change, whatever its value, ends the worker.
        postWorkerOver();
    }

    @Override
    public void onUpdateUserInfo(ICUserInfo oldUser, ICUserInfo newUser) {
        // The base class handles the profile update first; only a changed unit is then written to
        // the scale.
        super.onUpdateUserInfo(oldUser, newUser);
        if (oldUser.weightUnit != newUser.weightUnit) {
            // ICBaseWorker passes the new info first, so oldUser holds the newly chosen unit.
            updateUnit(oldUser.weightUnit);
        }
    }

    @Override
    public void onDiscoverServices(List<String> list, Exception exception) {
        // Characteristic discovery is requested for SERVICE_UUID alone.
        discoverCharacteristics(SERVICE_UUID);
    }

    @Override
    public void onDiscoverCharacteristics(String uuid, List<ICBleCharacteristicModel> list, Exception exception) {
        // Setup order: notifications on, a 100 ms pause on the calling thread, the unit and time
        // writes, and only then _isConnected and the Connected event. Setting commands are refused
        // until this completes.
        if (uuid.equalsIgnoreCase(SERVICE_UUID)) {
            setNotify(true, SERVICE_UUID, CHARACTERISTICS_NOTIFY_UUID);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            updateUnit(userInfo.weightUnit);

            updateTime();
            _isConnected = true;
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected,null);
        }
    }

    @Override
    public void onUploadData(byte[] data, String uuid, ICBleCharacteristicModel model, Exception exception) {
        // Bytes from any other service are ignored. addData may return an incomplete packet, which
        // handlePacketData drops until later chunks complete it.
        if (uuid.equalsIgnoreCase(SERVICE_UUID)) {
            ICBleProtocolPacketData icBleProtocolPacketData = _protocolHandler.addData(data);
            handlePacketData(icBleProtocolPacketData,model.characteristic);
        }
    }

    @Override
    public void onScanDevice(ICBleUScanDeviceModel scanDeviceModel) {
        // Broadcast mode: manufacturer data from each advertisement goes through the same
        // assembler and handler as notification data; null data is skipped.
        byte[] data = scanDeviceModel.manfactureData;
        if (data != null) {
            ICBleProtocolPacketData icBleProtocolPacketData = _protocolHandler.addData(data);
            handlePacketData(icBleProtocolPacketData,"A");
        }
    }

    @Override
    public void onSettingCmdEvent(Integer actionId, ICSettingPublishEvent.ICSettingPublishCode code, Object data) {
        // Commands sent before setup completes, and all commands in broadcast mode, are answered
        // with Failed.
        if (!_isConnected) {
            self.postFeedBackSettingEvent(actionId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
            return;
        }

        // Only the scale-unit command is supported: the profile is updated first, the unit is
        // written, and success is reported without waiting for the write result. Every other code
        // gets FunctionIsNotSupport.
        if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleUnit) {
            ICConstant.ICWeightUnit unit = (ICConstant.ICWeightUnit) data;
            self.userInfo.weightUnit = unit;
            updateUnit(unit);
            self.postFeedBackSettingEvent(actionId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
            return;
        }
        self.postFeedBackSettingEvent(actionId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
    }
}
