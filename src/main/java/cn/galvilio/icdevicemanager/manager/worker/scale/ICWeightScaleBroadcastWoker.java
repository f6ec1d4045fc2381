/*
 * Turns a scale's BLE advertisements into weight, impedance, heart-rate and left/right balance
 * events. Each scanned advertisement goes through the broadcast protocol handler, and
 * handlePacketData branches on the decoded package type. Each branch updates the shared
 * _weightData, _weightDataCopy and _weightCenterData objects and posts them as upload events. The
 * flags _bStabilized and _isCall track whether a stable reading has been seen and whether the
 * final result of the current weighing was already posted. A five-second ICTimer armed by
 * delayCall posts the stable result unless an impedance or heart-rate packet finalizes it first.
 * On scales of sub-type 2, checkWeight and updateUnit broadcast the user's unit back to the scale
 * through a second protocol handler.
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
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUScanDeviceModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * initWorker must run before any advertisement is handled, since it creates _protocolHandler,
 * which onScanDevice uses on every scan result.
 */
public class ICWeightScaleBroadcastWoker extends ICBaseWorker {
    /**
     * Set by the first stable packet (0xad with a non-zero state, 0xca or 0xaa). While it is set,
     * further stable packets only re-arm the delay timer, and the next unstable packet clears it.
     */
    private boolean _bStabilized;
    /**
     * Last decoded temperature, copied into every stabilized result so a value read from an
     * earlier packet still reaches the final post.
     */
    private double _temperature;
    /**
     * True once the final result of the current weighing has been posted, by the timer, an
     * impedance or heart-rate packet, stopDelayAndCall or the immediate path for
     * ICDeviceTypeWeightScale. It blocks delayCall, stopDelayAndCall and several packet types
     * until an unstable packet clears it.
     */
    private boolean _isCall;
    /**
     * The reading being built. It is set to null after most final posts and recreated lazily by
     * the next weight packet, so branches that need it test for null first.
     */
    private ICWeightData _weightData;
    /**
     * Refers to the same object as _weightData at the moment of the stable reading, not a clone,
     * so it keeps the stable total after _weightData is nulled; the balance packets subtract from
     * it.
     */
    private ICWeightData _weightDataCopy;
    /**
     * Created only when a final result is posted; the balance packets 0xa0 and 0xa4 do nothing
     * while it is null.
     */
    private ICWeightCenterData _weightCenterData;
    private ICBleProtocol _protocolHandler;
    /**
     * Passed with every advertisement to the protocol layer; set through the scale-key setting
     * command and kept non-null.
     */
    private String _strDecryptKey;
    /**
     * Created only for scales that accept unit changes, and used only to encode the outgoing unit
     * broadcast.
     */
    private ICBleProtocol _protocolHandlerApp;
    /**
     * When true, the worker pushes the user's unit to the scale; when false, it adopts whatever
     * unit the scale reports.
     */
    private boolean _bSupportUnitChange;
    /**
     * Marks that a unit broadcast has been sent; checkWeight clears it after more than two seconds
     * so a persisting mismatch can be sent again.
     */
    private boolean _bStartChange;
    /**
     * Epoch seconds of the last unit broadcast, compared against the clock in checkWeight.
     */
    private int _nLastChangeUnitTime;

    /**
     * 修改单位
     */
    private void updateUnit(ICConstant.ICWeightUnit unit){
        // Does nothing unless the scale accepts unit changes. The time is stored first so
        // checkWeight's two-second window starts from this broadcast.
        if (this._bSupportUnitChange){
            _nLastChangeUnitTime = (int)(System.currentTimeMillis() / 1000);
            ICLoggerHandler.logInfo(super.device.getMacAddr(), "update weight unit:%s", unit);
            Map<String, Object> data = new HashMap<>();
            // The scale's MAC is sent with its colons removed.
            data.put("mac", super.scanInfo.macAddr.replace(":", ""));
            data.put("unit", unit.getValue());
            data.put("type", 1);
            // Only the first encoded payload is broadcast.
            List<byte[]> advList = _protocolHandlerApp.encodeData(data, 1);
            ICLoggerHandler.logInfo(self.device.macAddr, "update weight unit:" + unit);
            postAdv(advList.get(0));
        }
    }

    /**
     * 处理数据包
     */
    private void handlePacketData(ICBleProtocolPacketData packetData, String identify){
        // Error and verify-error packets are only logged. Any status other than these three
        // produces no event.
        if (packetData.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError){
            ICLoggerHandler.logWarn(super.device.getMacAddr(), "packet data error");
        }else if (packetData.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError){
            ICLoggerHandler.logWarn(super.device.getMacAddr(), "verify data error");
        }else if (packetData.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect){
            // Only the first decoded map is used, and its package_type field selects the branch
            // below.
            List<Map<String, Object>> result = _protocolHandler.decodeData(packetData.data, 0);
            if (result.size() > 0) {
                Map<String, Object> mData = result.get(0);
                Integer packageType = (Integer) mData.get("package_type");
                ICLoggerHandler.logInfo(super.device.getMacAddr(), "decode data:%s", ICCommon.convertArrayToString(result));
                // Weight packets posted as unstable. If a stable reading was seen and not yet
                // finalized, it is posted now as the final result, because an unstable packet
                // follows it; then the flags are cleared for a new weighing.
                if (packageType == 0xce || packageType == 0xae) {
                    if (this._bStabilized) {
                        this.stopDelayCall();
                        if (!_isCall){
                            this._weightData.isStabilized = true;
                            this._weightData.temperature = this._temperature;
                            this._weightData.time = System.currentTimeMillis() / 1000;
                            this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                        }
                    }
                    // Clearing _isCall here reopens the worker for the next weighing; the timer
                    // and the impedance branches all depend on it being false.
                    this._isCall = false;
                    this._bStabilized = false;
                    if (this._weightData == null){
                        this._weightData = new ICWeightData();
                        this._weightData.bfa_type = super.userInfo.bfaType;
                    }
                    // Dropping both balance objects keeps 0xa0 and 0xa4 packets from attaching to
                    // the new weighing.
                    this._weightCenterData = null;
                    this._weightDataCopy = null;
                    double weight_kg = (double) mData.get("weight_kg");
                    double weight_lb = (double) mData.get("weight_lb");
                    int weight_st = (int) mData.get("weight_st");
                    double weight_st_lb = (double) mData.get("weight_st_lb");
                    int weight_g = (int) mData.get("weight_g");
                    int kgDivision = (int) mData.get("kg_scale_division");
                    int lbDivision = (int) mData.get("lb_scale_division");
                    int precision = (int) mData.get("precision");
                    Integer hasData = (Integer) mData.get("has_temperature");
                    int unit = (int)mData.get("unit");
                    ICConstant.ICWeightUnit unitType = ICConstant.ICWeightUnit.valueOf(unit);
                    // The same unit step repeats in each unit-bearing branch. With unit change
                    // supported, checkWeight pushes the user's unit to the scale. Otherwise the
                    // scale's unit is adopted into userInfo and reported once as a map with unit
                    // and type 1.
                    this.checkWeight(unitType);
                    if ((!_bSupportUnitChange) && unitType != super.userInfo.weightUnit){
                        super.userInfo.weightUnit = unitType;
                        HashMap<String, Object> mEvent = new HashMap<>();
                        mEvent.put("unit", unit);
                        mEvent.put("type", 1);
                        this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, mEvent);
                    }
                    // An event is posted only when the weight moves by more than 0.0001 kg or, for
                    // 0xce with has_temperature of 1, the temperature moves by more than 0.001.
                    // For example, 65.20 followed by 65.20 posts nothing, and 65.20 followed by
                    // 65.25 posts.
                    boolean needReload = false;
                    if (packageType == 0xce){
                        if (Math.abs(weight_kg-_weightData.weight_kg ) > 0.0001f)
                        {
                            needReload = true;
                        }
                        if (1 == hasData)
                        {
                            double temp = (double)mData.get("temperature");
                            if (Math.abs(temp-_weightData.temperature ) > 0.001f)
                            {
                                // The temperature is stored in the field too, so the stabilized
                                // result posted later carries it.
                                this._temperature = temp;
                                this._weightData.temperature = temp;
                                needReload = true;
                            }

                        }
                    }
                    else {
                        if (Math.abs(weight_kg-_weightData.weight_kg ) > 0.0001f)
                        {
                            needReload = true;
                        }
                    }
                    if (needReload)
                    {
                        this._weightData.weight_g = weight_g;
                        this._weightData.kg_scale_division = kgDivision;
                        this._weightData.lb_scale_division = lbDivision;
                        this._weightData.precision_kg = precision;
                        this._weightData.precision_st_lb = precision;
                        this._weightData.precision_lb = precision;
                        this._weightData.weight_kg = weight_kg;
                        this._weightData.weight_lb = weight_lb;
                        this._weightData.weight_st = weight_st;
                        this._weightData.weight_st_lb = weight_st_lb;
                        this._weightData.time = System.currentTimeMillis() / 1000;
                        this._weightData.isStabilized = false;
                        this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this._weightData.clone());
                    }
                } else if (packageType == 0xa9) {
                    int unit = (int) mData.get("unit");
                    ICConstant.ICWeightUnit unitType = ICConstant.ICWeightUnit.valueOf(unit);
                    this.checkWeight(unitType);
                    if ((!_bSupportUnitChange) && unitType != super.userInfo.weightUnit){
                        super.userInfo.weightUnit = unitType;
                        HashMap<String, Object> mEvent = new HashMap<>();
                        mEvent.put("unit", unit);
                        mEvent.put("type", 1);
                        this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, mEvent);
                    }
                    // Once the weighing is finalized, only the unit handling above runs for 0xa9.
                    if (this._isCall){
                        return;
                    }
                    double temp = (double) mData.get("temperature");
                    double weight_kg = (double) mData.get("weight_kg");
                    double weight_lb = (double) mData.get("weight_lb");
                    int weight_st = (int) mData.get("weight_st");
                    double weight_st_lb = (double) mData.get("weight_st_lb");
                    int weight_g = (int) mData.get("weight_g");
                    int kgDivision = (int) mData.get("kg_scale_division");
                    int lbDivision = (int) mData.get("lb_scale_division");
                    int precision = (int) mData.get("precision");
                    if (this._weightData == null){
                        this._weightData = new ICWeightData();
                        this._weightData.bfa_type = super.userInfo.bfaType;
                    }
                    this._temperature = temp;
                    // The temperature is stored on every accepted 0xa9 packet, even when no event
                    // is posted below.
                    this._weightData.temperature = temp;
                    if (Math.abs(weight_kg-_weightData.weight_kg ) > 0.0001f)
                    {
                        this._weightData.weight_g = weight_g;
                        this._weightData.kg_scale_division = kgDivision;
                        this._weightData.lb_scale_division = lbDivision;
                        this._weightData.precision_kg = precision;
                        this._weightData.precision_st_lb = precision;
                        this._weightData.precision_lb = precision;
                        this._weightData.weight_kg = weight_kg;
                        this._weightData.weight_lb = weight_lb;
                        this._weightData.weight_st = weight_st;
                        this._weightData.weight_st_lb = weight_st_lb;
                        this._weightData.isStabilized = false;
                        this._weightData.time = System.currentTimeMillis() / 1000;
                        this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                    }
                } else if (packageType== 0xad) {
                    int state = (int) mData.get("state");
                    int unit = (int) mData.get("unit");
                    double weight_kg = (double) mData.get("weight_kg");
                    double weight_lb = (double) mData.get("weight_lb");
                    int weight_st = (int) mData.get("weight_st");
                    double weight_st_lb = (double) mData.get("weight_st_lb");
                    int weight_g = (int) mData.get("weight_g");
                    int kgDivision = (int) mData.get("kg_scale_division");
                    int lbDivision = (int) mData.get("lb_scale_division");
                    ICConstant.ICWeightUnit unitType = ICConstant.ICWeightUnit.valueOf(unit);
                    int precision_kg = (int)mData.get("precision_kg");
                    int precision_lb = (int)mData.get("precision_lb");
                    int dianji = (int)mData.get("dianji");
                    int supportZx = (int)mData.get("supportZx");
                    int supportPh = (int)mData.get("supportPh");
                    int supportHr = (int)mData.get("supportHr");
                    // State 0 after a stable reading: the pending result is finalized with a BMI
                    // from userInfo.height. Then _weightData is nulled, so a fresh object is built
                    // below and the weight comparison runs against its initial weight.
                    if (state == 0) {
                        if (this._bStabilized) {
                            this.stopDelayCall();
                            if (!_isCall)
                            {
                                Integer height = super.userInfo.height;
                                this._weightData.bmi = ICAlgorithmManager.getBMI((float) this._weightData.weight_kg, height);
                                this._weightData.isSupportHR = supportHr == 1;
                                // A dianji value of 1 maps to 0x08, and any other value to 0x04.
                                this._weightData.electrode = dianji == 1 ? 0x08 : 0x04;
                                this._weightData.isStabilized = true;
                                this._weightData.temperature = this._temperature;
                                this._weightData.time = System.currentTimeMillis() / 1000;
                                this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                                this._weightData = null;
                            }
                        }
                        this._isCall = false;
                        this._bStabilized = false;
                        // The balance objects are dropped for the new weighing, as in the
                        // 0xce/0xae branch.
                        this._weightCenterData = null;
                        this._weightDataCopy = null;
                        if (this._weightData == null){
                            this._weightData = new ICWeightData();
                            this._weightData.bfa_type = super.userInfo.bfaType;
                        }
                        this.checkWeight(unitType);
                        if ((!_bSupportUnitChange) && unitType != super.userInfo.weightUnit){
                            super.userInfo.weightUnit = unitType;
                            HashMap<String, Object> mEvent = new HashMap<>();
                            mEvent.put("unit", unit);
                            mEvent.put("type", 1);
                            this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, mEvent);
                        }
                        boolean needReload = false;
                        if (Math.abs(weight_kg-_weightData.weight_kg ) > 0.0001f)
                        {
                            needReload = true;
                        }
                        // isSupportHR is refreshed on every state-0 packet, even when the weight
                        // is unchanged.
                        this._weightData.isSupportHR = supportHr == 1;
                        if (needReload)
                        {
                            this._weightData.lb_scale_division = lbDivision;
                            this._weightData.kg_scale_division = kgDivision;
                            this._weightData.electrode = dianji == 1 ? 0x08 : 0x04;
                            this._weightData.precision_kg = precision_kg;
                            this._weightData.precision_st_lb = precision_lb;
                            this._weightData.precision_lb = precision_lb;
                            this._weightData.weight_g = weight_g;
                            this._weightData.weight_kg = weight_kg;
                            this._weightData.weight_lb = weight_lb;
                            this._weightData.weight_st = weight_st;
                            this._weightData.weight_st_lb = weight_st_lb;
                            this._weightData.time = System.currentTimeMillis() / 1000;
                            this._weightData.isStabilized = false;
                            this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                        }
                    } else {
                        this.checkWeight(unitType);
                        if ((!_bSupportUnitChange) && unitType != super.userInfo.weightUnit){
                            super.userInfo.weightUnit = unitType;
                            HashMap<String, Object> mEvent = new HashMap<>();
                            mEvent.put("unit", unit);
                            mEvent.put("type", 1);
                            this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, mEvent);
                        }
                        boolean needReload = false;
                        // Stable path: a repeated stable packet only re-arms the five-second timer
                        // and returns, so no weight update is posted while the reading stays
                        // stable.
                        if (this._bStabilized) {
                            this.delayCall();
                            return;
                        }else {
                            if (_weightData == null){
                                _weightData = new ICWeightData();
                                _weightData.bfa_type = super.userInfo.bfaType;
                            }
                            // Always true here, since this else branch runs only when _bStabilized
                            // is false, so the first stable packet always posts.
                            if (!_bStabilized)
                            {
                                needReload = true;
                                this._bStabilized = true;
                            }
                            if (Math.abs(weight_kg-_weightData.weight_kg ) > 0.0001f)
                            {
                                needReload = true;
                            }

                        }
                        if (needReload){
                            this._weightData.kg_scale_division = kgDivision;
                            this._weightData.lb_scale_division = lbDivision;
                            this._weightData.electrode = dianji == 1 ? 0x08 : 0x04;
                            this._weightData.precision_kg = precision_kg;
                            this._weightData.precision_st_lb = precision_lb;
                            this._weightData.precision_lb = precision_lb;
                            this._weightData.weight_kg = weight_kg;
                            this._weightData.weight_g = weight_g;
                            this._weightData.weight_lb = weight_lb;
                            this._weightData.weight_st = weight_st;
                            this._weightData.weight_st_lb = weight_st_lb;
                            // The copy shares the object with _weightData and keeps the stable
                            // total for the balance packets after _weightData is nulled.
                            this._weightDataCopy = this._weightData;
                            // Devices of type ICDeviceTypeWeightScale get their final result
                            // immediately, with BMI. _isCall is set, so neither the timer nor a
                            // later impedance packet finalizes again. Other types post the reading
                            // and wait up to five seconds for an impedance or heart-rate packet.
                            if (scanInfo.type == ICConstant.ICDeviceType.ICDeviceTypeWeightScale){
                                this._weightData.isStabilized = true;
                                this._weightData.bmi = ICAlgorithmManager.getBMI((float) weight_kg, super.userInfo.height);
                                this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                                this._weightCenterData = new ICWeightCenterData();
                                this._isCall = true;
                                this._weightData = null;
                            } else {
                                this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, this._weightDataCopy.clone());
                                this.delayCall();
                            }
                        }
                    }
                } else if (packageType == 0xcb || packageType== 0xab) {
                    if (this._isCall){
                        return;
                    }
                    Map<String, Object> footInfo = (Map<String, Object>)mData.get("data");
                    int unit = (int)footInfo.get("unit");
                    ICConstant.ICWeightUnit unitType = ICConstant.ICWeightUnit.valueOf(unit);
                    this.checkWeight(unitType);
                    if ((!_bSupportUnitChange) && unitType != super.userInfo.weightUnit){
                        super.userInfo.weightUnit = unitType;
                        HashMap<String, Object> mEvent = new HashMap<>();
                        mEvent.put("unit", unit);
                        mEvent.put("type", 1);
                        this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, mEvent);
                    }
                    double adc = (double)footInfo.get("adc");
                    if (adc <= 0){
                        return;
                    }
                    // Values above 1500 are scaled down tenfold, so 5230.0 becomes 523.0, while
                    // 1500.0 itself is kept.
                    if (adc > 1500.0) {
                        adc /= 10;
                    }
                    // Without a reading there is nothing to attach the impedance to, so the packet
                    // is dropped. Otherwise the pending timer is cancelled and this becomes the
                    // final result.
                    if (this._weightData != null) {
                        this.stopDelayCall();
                        this._weightData.isStabilized = true;
                        this._weightData.temperature = this._temperature;
                        this._weightData.bfa_type = super.userInfo.bfaType;
                        this._weightData.time = System.currentTimeMillis() / 1000;
                        this._isCall = true;
                        this._weightData.imp = adc;
                        // calc receives the user profile and the reading with imp already set, so
                        // imp must be assigned before this call.
                        ICAlgorithmManager.calc(super.userInfo, this._weightData);
                        this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                        this._weightData = null;
                        // A new center-data object opens the window for the balance packets 0xa0
                        // and 0xa4, which use it together with _weightDataCopy.
                        this._weightCenterData = new ICWeightCenterData();
                    }
                } else if (packageType== 0xa0) {
                    // Live left/right balance. If the stable reading is still pending, it is
                    // finalized immediately, since stopDelayAndCall also creates the center-data
                    // object this branch requires.
                    if (this._weightDataCopy!=null && !this._isCall && this._bStabilized){
                        stopDelayAndCall();
                    }
                    if (this._weightCenterData == null || this._weightDataCopy == null)
                    {
                        return;
                    }
                    double left_weight_kg = (double) mData.get("weight_kg_l");
                    double left_weight_lb = (double) mData.get("weight_lb_l");
                    int left_weight_st = (int) mData.get("weight_st_l");
                    double left_weight_st_lb = (double) mData.get("weight_st_lb_l");
                    double right_weight_kg = (double) mData.get("weight_kg_r");
                    double right_weight_lb = (double) mData.get("weight_lb_r");
                    int right_weight_st = (int) mData.get("weight_st_r");
                    double right_weight_st_lb = (double) mData.get("weight_st_lb_r");
                    int precision = (int) mData.get("precision");
                    double leftPercent = (double)mData.get("weight_percent_l");
                    double rightPercent = (double)mData.get("weight_percent_r");
                    int left_weight_g = (int)mData.get("weight_g_l");
                    int right_weight_g = (int)mData.get("weight_g_r");
                    int kgScale = (int)mData.get("kg_scale_division");
                    int lbScale = (int)mData.get("lb_scale_division");
                    // Updates where the left weight moved less than 0.001 kg are dropped. The
                    // first packet compares against the initial value of a new ICWeightCenterData.
                    if (Math.abs(left_weight_kg-this._weightCenterData.left_weight_kg) < 0.001){
                        return;
                    }
                    // The right side is derived from the stable total, not the decoded value: a
                    // total of 70.0 kg with a left side of 32.5 kg gives 37.5 kg.
                    right_weight_kg = this._weightDataCopy.weight_kg - left_weight_kg;
                    this._weightCenterData.isStabilized = false;
                    this._weightCenterData.left_weight_g = left_weight_g;
                    this._weightCenterData.right_weight_g = right_weight_g;
                    this._weightCenterData.kg_scale_division = kgScale;
                    this._weightCenterData.lb_scale_division = lbScale;
                    this._weightCenterData.time = System.currentTimeMillis()/1000;
                    this._weightCenterData.leftPercent = leftPercent;
                    this._weightCenterData.rightPercent = rightPercent;
                    this._weightCenterData.left_weight_kg = left_weight_kg;
                    this._weightCenterData.right_weight_kg = right_weight_kg;
                    // Left pounds are recomputed from left kilograms with the packet's precision,
                    // replacing the decoded value, so left and right pounds add up to the stable
                    // total in pounds.
                    left_weight_lb = ICCommon.kg2lb(left_weight_kg, precision);
                    right_weight_lb = this._weightDataCopy.weight_lb - left_weight_lb;
                    // Both sides are split into whole stones and remaining pounds, overwriting the
                    // decoded stone values.
                    List value = this.toStLb(right_weight_lb);
                    right_weight_st_lb = (double)value.get(1);
                    right_weight_st = (int)value.get(0);
                    value = this.toStLb(left_weight_lb);
                    left_weight_st_lb = (double)value.get(1);
                    left_weight_st = (int)value.get(0);
                    this._weightCenterData.left_weight_lb = left_weight_lb;
                    this._weightCenterData.right_weight_lb = right_weight_lb;
                    this._weightCenterData.left_weight_st = left_weight_st;
                    this._weightCenterData.right_weight_st = right_weight_st;
                    this._weightCenterData.left_weight_st_lb = left_weight_st_lb;
                    this._weightCenterData.right_weight_st_lb = right_weight_st_lb;
                    this._weightCenterData.precision_kg = precision;
                    this._weightCenterData.precision_lb = precision;
                    this._weightCenterData.precision_st_lb = precision;
                    this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightCenterData.clone());
                } else if (packageType== 0xa4) {
                    if (this._weightDataCopy!=null && !this._isCall && this._bStabilized){
                        stopDelayAndCall();
                    }
                    if (this._weightCenterData == null || this._weightDataCopy == null)
                    {
                        return;
                    }
                    double left_weight_kg = (double) mData.get("weight_kg_l");
                    double left_weight_lb = (double) mData.get("weight_lb_l");
                    int left_weight_st = (int) mData.get("weight_st_l");
                    double left_weight_st_lb = (double) mData.get("weight_st_lb_l");
                    double right_weight_kg = (double) mData.get("weight_kg_r");
                    double right_weight_lb = (double) mData.get("weight_lb_r");
                    int right_weight_st = (int) mData.get("weight_st_r");
                    double right_weight_st_lb = (double) mData.get("weight_st_lb_r");
                    int precision = (int) mData.get("precision");
                    double leftPercent = (double)mData.get("weight_percent_l");
                    double rightPercent = (double)mData.get("weight_percent_r");
                    int left_weight_g = (int)mData.get("weight_g_l");
                    int right_weight_g = (int)mData.get("weight_g_r");
                    int kgScale = (int)mData.get("kg_scale_division");
                    int lbScale = (int)mData.get("lb_scale_division");
                    right_weight_kg = this._weightDataCopy.weight_kg - left_weight_kg;
                    this._weightCenterData.isStabilized = true;
                    this._weightCenterData.left_weight_g = left_weight_g;
                    this._weightCenterData.right_weight_g = right_weight_g;
                    this._weightCenterData.kg_scale_division = kgScale;
                    this._weightCenterData.lb_scale_division = lbScale;
                    this._weightCenterData.time = System.currentTimeMillis()/1000;
                    this._weightCenterData.leftPercent = leftPercent;
                    this._weightCenterData.rightPercent = rightPercent;
                    this._weightCenterData.left_weight_kg = left_weight_kg;
                    this._weightCenterData.right_weight_kg = right_weight_kg;
                    left_weight_lb = ICCommon.kg2lb(left_weight_kg, precision);
                    right_weight_lb = this._weightDataCopy.weight_lb - left_weight_lb;
                    List value = this.toStLb(right_weight_lb);
                    right_weight_st_lb = (double)value.get(1);
                    right_weight_st = (int)value.get(0);
                    value = this.toStLb(left_weight_lb);
                    left_weight_st_lb = (double)value.get(1);
                    left_weight_st = (int)value.get(0);
                    this._weightCenterData.left_weight_lb = left_weight_lb;
                    this._weightCenterData.right_weight_lb = right_weight_lb;
                    this._weightCenterData.left_weight_st = left_weight_st;
                    this._weightCenterData.right_weight_st = right_weight_st;
                    this._weightCenterData.left_weight_st_lb = left_weight_st_lb;
                    this._weightCenterData.right_weight_st_lb = right_weight_st_lb;
                    this._weightCenterData.precision_kg = precision;
                    this._weightCenterData.precision_lb = precision;
                    this._weightCenterData.precision_st_lb = precision;
                    this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightCenterData.clone());
                    // Nulling it ends the balance phase; later 0xa0 or 0xa4 packets return at the
                    // null check above.
                    this._weightCenterData = null;
                } else if (packageType== 0xaf) {
                    int unit = (int) mData.get("unit");
                    double adc = (double)mData.get("adc");
                    int hr = (int)mData.get("hr");
                    ICConstant.ICWeightUnit unitType = ICConstant.ICWeightUnit.valueOf(unit);
                    this.checkWeight(unitType);
                    if ((!_bSupportUnitChange) && unitType != super.userInfo.weightUnit){
                        super.userInfo.weightUnit = unitType;
                        HashMap<String, Object> mEvent = new HashMap<>();
                        mEvent.put("unit", unit);
                        mEvent.put("type", 1);
                        this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, mEvent);
                    }
                    // With no reading there is nothing to finalize, so heart rate and impedance
                    // are dropped; the unit was still handled above.
                    if (this._weightData != null){
                        ICConstant.ICSexType sex = super.userInfo.sex;
                        Integer height = super.userInfo.height;
                        Integer age = super.userInfo.age;
                        float weight_kg = (float)(this._weightData.weight_kg);
                        this._weightData.hr = hr;
                        this._weightData.bfa_type = super.userInfo.bfaType;
                        this._weightData.bmi = ICAlgorithmManager.getBMI(weight_kg, height);
                        this._weightData.isStabilized = true;
                        this._weightData.temperature = this._temperature;
                        this._weightData.time = System.currentTimeMillis() / 1000;
                        this._isCall = true;
                        // The same tenfold reduction above 1500 as in the other impedance packets,
                        // applied before imp is stored.
                        if (adc > 1500.0) {
                            adc /= 10;
                        }
                        this._weightData.imp = adc;
                        // Both paths cancel the timer, post the result, null the reading and open
                        // the balance window; only the calculation differs.
                        if (adc > 0.0){
                            this.stopDelayCall();
                            ICAlgorithmManager.calc(super.userInfo, _weightData);
                            this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                            this._weightData = null;
                            this._weightCenterData = new ICWeightCenterData();
                        } else {
                            this.stopDelayCall();
                            this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                            this._weightData = null;
                            this._weightCenterData = new ICWeightCenterData();
                        }
                    }
                } else if (packageType== 0xa6) {
                    if (this._isCall){
                        return;
                    }
                    int unit = (int)mData.get("unit");
                    ICConstant.ICWeightUnit unitType = ICConstant.ICWeightUnit.valueOf(unit);
                    this.checkWeight(unitType);
                    if ((!_bSupportUnitChange) && unitType != super.userInfo.weightUnit){
                        super.userInfo.weightUnit = unitType;
                        HashMap<String, Object> mEvent = new HashMap<>();
                        mEvent.put("unit", unit);
                        mEvent.put("type", 1);
                        this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, mEvent);
                    }
                    double adc = (double)mData.get("adc");
                    int type = (int)mData.get("bfaType");
                    int hr = (int)mData.get("hr");
                    ICConstant.ICBFAType bfaType = super.userInfo.bfaType;
                    // A type of 0 keeps the user's body-fat type; ICCommon.getBFAType maps any
                    // other value. The result is set on this reading only, not on userInfo.
                    if (type != 0){
                        bfaType = ICCommon.getBFAType(type);
                    }
                    if (this._weightData != null){
                        this.stopDelayCall();
                        this._weightData.imp = adc;
                        this._weightData.hr = hr;
                        double adjust = 0;
                        // Raw values of 1500 or more are rescaled with a weight-based correction.
                        // For imp 2000 and 60 kg, adjust is 60*10*-0.4 = -240, and imp becomes
                        // (2000-1000-240)/0.6/10 ≈ 126.7. A result still above 1500 is divided by
                        // 10 once more.
                        if (this._weightData.imp >= 1500) {
                            adjust = this._weightData.weight_kg * 10 * -0.4;
                        }
                        if (this._weightData.imp >= 1500) {

                            this._weightData.imp = (this._weightData.imp - 1000.0 + adjust)/0.6/10.0;
                        }
                        if (this._weightData.imp > 1500)
                        {
                            this._weightData.imp = this._weightData.imp / 10;
                        }
                        this._weightData.isStabilized = true;
                        this._weightData.temperature = this._temperature;
                        this._weightData.time = System.currentTimeMillis() / 1000;
                        this._isCall = true;
                        this._weightData.bfa_type = bfaType;
                        ICAlgorithmManager.calc(super.userInfo, _weightData);
                        this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                        this._weightData = null;
                        this._weightCenterData = new ICWeightCenterData();
                    }
                } else if (packageType== 0xca || packageType== 0xaa) {
                    int unit = (int)mData.get("unit");
                    double weight_kg = (double) mData.get("weight_kg");
                    double weight_lb = (double) mData.get("weight_lb");
                    int weight_st = (int) mData.get("weight_st");
                    double weight_st_lb = (double) mData.get("weight_st_lb");
                    int weight_g = (int) mData.get("weight_g");

                    int kgDivision = (int) mData.get("kg_scale_division");
                    int lbDivision = (int) mData.get("lb_scale_division");
                    int precision = (int) mData.get("precision");
                    Integer hasTemp = (Integer) mData.get("has_temperature");
                    ICConstant.ICWeightUnit unitType = ICConstant.ICWeightUnit.valueOf(unit);
                    this.checkWeight(unitType);
                    if ((!_bSupportUnitChange) && unitType != super.userInfo.weightUnit){
                        super.userInfo.weightUnit = unitType;
                        HashMap<String, Object> mEvent = new HashMap<>();
                        mEvent.put("unit", unit);
                        mEvent.put("type", 1);
                        this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, mEvent);
                    }
                    // While stable, a repeat packet only re-arms the timer with a fresh snapshot
                    // of _weightData, which this packet has not changed.
                    if (this._bStabilized) {
                        this.delayCall();
                        return;
                    }else {
                        if (_weightData == null){
                            _weightData = new ICWeightData();
                            _weightData.bfa_type = super.userInfo.bfaType;
                        }
                        boolean needReload = false;
                        if (!_bStabilized)
                        {
                            needReload = true;
                            this._bStabilized = true;
                        }
                        // For 0xca the temperature is also compared when has_temperature is 1, as
                        // in the 0xce branch.
                        if (packageType == 0xca)
                        {
                            if (Math.abs(weight_kg-_weightData.weight_kg ) > 0.0001f)
                            {
                                needReload = true;
                            }
                            if (1 == hasTemp)
                            {
                                double temp = (double)mData.get("temperature");
                                if (Math.abs(temp-_weightData.temperature ) > 0.001f)
                                {
                                    this._temperature = temp;
                                    _weightData.temperature = temp;
                                    needReload = true;
                                }

                            }
                        }
                        else {
                            if (Math.abs(weight_kg-_weightData.weight_kg ) > 0.0001f)
                            {
                                needReload = true;
                            }
                        }
                        if (needReload)
                        {
                            this._weightData.weight_g = weight_g;
                            this._weightData.kg_scale_division = kgDivision;
                            this._weightData.lb_scale_division = lbDivision;
                            this._weightData.precision_kg = precision;
                            this._weightData.precision_st_lb = precision;
                            this._weightData.precision_lb = precision;
                            this._weightData.weight_kg = weight_kg;
                            this._weightData.weight_lb = weight_lb;
                            this._weightData.weight_st = weight_st;
                            this._weightData.weight_st_lb = weight_st_lb;
                            // The copy shares the object with _weightData, so the balance packets
                            // subtract from this stable total.
                            this._weightDataCopy = this._weightData;
                            this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                            // The timer snapshot is taken now, so the stable result posted five
                            // seconds later carries this weight, BMI and temperature.
                            this.delayCall();
                        }
                    }
                }
            }else {
                // An empty decode result is logged with the raw bytes in hex and otherwise
                // ignored.
                ICLoggerHandler.logWarn(super.device.getMacAddr(), "decode failed:%s", ICCommon.byte2hex(packetData.data));
            }

        }
    }
    /**
     * Splits pounds into whole stones and remaining pounds, returned as an Integer then a Double:
     * 30.0 lb gives 2 and 2.0. The int cast truncates toward zero, so -3.0 gives 0 and -3.0.
     */
    private List toStLb(double lb){
        int st = (int)(lb / 14);
        lb = lb - st * 14;
        List value = new ArrayList();
        value.add(st);
        value.add(lb);
        return value;
    }

    /**
     * 检查是否为锁定单位后的数据
     */
    private void checkWeight(ICConstant.ICWeightUnit unit){
        // Only active for scales that accept unit changes. Example: a broadcast at second 100 and
        // a mismatched packet at second 102 gives 2, which is not over 2, so nothing is sent
        // again. At second 103 the flag is cleared and the user's unit is broadcast again.
        if (this._bSupportUnitChange){
            int time = (int)(System.currentTimeMillis() / 1000) - this._nLastChangeUnitTime;
            if (time > 2){
                this._bStartChange = false;
            }
            if (super.userInfo.weightUnit != unit){
                if (!this._bStartChange){
                    this._bStartChange = true;
                    // Sends the user's unit, not the reported one, pulling the scale back to the
                    // user's setting.
                    this.updateUnit(super.userInfo.weightUnit);
                }
            }
        }
    }
    /**
     * Pending five-second timer; at most one exists, since delayCall stops the previous one before
     * creating another.
     */
    private ICTimer _delayTimer;


    @Override
    public void dealloc() {
        // Stops any pending timer before the base teardown runs.
        if (this._delayTimer != null){
            this._delayTimer.stop();
            this._delayTimer = null;
        }
        super.dealloc();
    }

    /**
     * 延时调用
     */
    public boolean delayCall(){
        // Returns false without arming once the weighing is finalized. Otherwise _weightData must
        // be non-null, since it is cloned right away.
        if (_isCall) {
            return false;
        }
        this.stopDelayCall();
        // The result is built when the timer is armed, not when it fires, so re-arming replaces
        // both the timer and the snapshot.
        final ICWeightData tempData = _weightData.clone();
        tempData.isStabilized = true;
        tempData.temperature = this._temperature;
        Integer height = super.userInfo.height;
        tempData.bmi = ICAlgorithmManager.getBMI((float)_weightData.weight_kg, height);
        tempData.time = System.currentTimeMillis() / 1000;
        // After 5000 ms the callback marks the weighing finalized, posts the snapshot and opens
        // the balance window. Unlike the immediate finalizers, it leaves _weightData in place.
        this._delayTimer = ICTimer.create(5000, new ICTimer.ICTimerCallBack() {
            @Override
            public void onCallBack() {
                if (_delayTimer != null){
                    _delayTimer.stop();
                    _delayTimer = null;
                }
                _isCall = true;
                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, tempData);
                _weightCenterData = new ICWeightCenterData();
            }
        });
        _delayTimer.start();
        return true;
    }
    public void stopDelayCall(){
        if (_delayTimer != null){
            _delayTimer.stop();
            _delayTimer = null;
        }
    }

    /**
     * Finalizes at once with the same snapshot delayCall would have posted, then nulls
     * _weightData. It does nothing once _isCall is set.
     */
    public void stopDelayAndCall(){
        if (_isCall) {
            return;
        }
        this.stopDelayCall();
        ICWeightData tempData = this._weightData.clone();
        tempData.isStabilized = true;
        tempData.temperature = this._temperature;
        Integer height = super.userInfo.height;
        tempData.bmi = ICAlgorithmManager.getBMI((float)_weightData.weight_kg, height);
        tempData.time = System.currentTimeMillis() / 1000;
        this._isCall = true;
        this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, tempData);
        this._weightCenterData = new ICWeightCenterData();
        this._weightData = null;
    }

    @Override
    public void initWorker() {
        // An empty key is passed to the protocol layer until the scale-key command sets one.
        _strDecryptKey = "";
        this._isCall = false;
        this._bStabilized = false;
        this._bSupportUnitChange = false;
        this._bStartChange = false;
        this._temperature = 0;
        this._nLastChangeUnitTime = 0;
        this._protocolHandler = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerBroadcastScale);
        // A device sub-type of 2 enables unit pushing and creates its encoder. Other sub-types
        // leave _protocolHandlerApp null, and updateUnit's flag check keeps it unused.
        if (self.scanInfo.deviceSubType == 2){
            this._bSupportUnitChange = true;
            this._protocolHandlerApp = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerAppBoradcast);
        }
        // The connected event is posted before scanning starts.
        this.postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        this.startScan();
    }

    @Override
    public void onBleStateChange(ICConstant.ICBleState bleState) {
        // Any Bluetooth state change ends the worker.
        this.postWorkerOver();
    }

    @Override
    public void onScanDevice(ICBleUScanDeviceModel model) {
        // Advertisements without manufacturer data are skipped. Others go to the protocol layer
        // with the current key, and the resulting packet is handled at once.
        if (model.manfactureData != null){
            HashMap<String, Object> info = new HashMap<>();
            info.put("key", _strDecryptKey);
            ICBleProtocolPacketData packetData = _protocolHandler.addData(model.manfactureData, info);
            handlePacketData(packetData, "A");
        }
    }


    @Override
    public void onSettingCmdEvent(Integer workID, ICSettingPublishEvent.ICSettingPublishCode code, Object value) {
        // The unit command is accepted only on unit-changing scales; on others it falls through
        // and is answered as not supported. Asking for the unit already set answers success
        // without broadcasting.
        if (this._bSupportUnitChange){
            if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleUnit){
                ICConstant.ICWeightUnit unit = (ICConstant.ICWeightUnit)value;
                if (super.userInfo.weightUnit == unit){
                    this.postFeedBackSettingEvent(workID, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
                    return;
                } else {
                    super.userInfo.weightUnit = unit;
                    this.updateUnit(unit);
                    this.postFeedBackSettingEvent(workID, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
                    return;
                }
            }
        }
        if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleKey){
            String key = (String)value;
            // A null key is stored as an empty string, so _strDecryptKey stays non-null.
            if (key == null) {
                this._strDecryptKey = "";
            }else {
                this._strDecryptKey = key;
            }
            this.postFeedBackSettingEvent(workID, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
            return;
        }
        // Every other setting code is answered as not supported.
        super.postFeedBackSettingEvent(workID, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
    }

    @Override
    public void onUpdateUserInfo(ICUserInfo oldInfo, ICUserInfo newInfo) {
        // The base update runs first. A weight-unit difference then calls updateUnit, which does
        // nothing unless the scale accepts unit changes.
        super.onUpdateUserInfo(oldInfo, newInfo);
        if (oldInfo.weightUnit != newInfo.weightUnit){
            this.updateUnit(oldInfo.weightUnit);
        }
    }

    @Override
    public void stop() {
        super.bStop = true;
        this.stopScan();
        this.postWorkerOver();
    }
}
