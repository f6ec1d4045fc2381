/*
 * Turns a scale's advertising broadcasts into weight, body-composition and left/right balance
 * results without connecting to it. Each scan result's manufacturer bytes go to an ICBleProtocol
 * parser, and every decoded package drives one state machine per measurement that posts
 * ICWUploadEvent data events. Changing-weight packages post unstabilized readings. The first
 * stabilized package posts the weight and arms a delay timer. The final result is then posted by
 * whichever comes first: the timer, an impedance or metrics sub-package, the first balance
 * package, or a new changing weight; _isCall then blocks the rest. initWorker must run before
 * scanning delivers data, and stop or any BLE state change ends the worker.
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
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUScanDeviceModel;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ICWeightScaleBroadcastBM02Woker extends ICBaseWorker {
    private Map<String, Object> _points;
    private int _point_st , _point_src, _point_lb, _point_kg;
    private boolean _is_get_point;

    private ArrayList<ICBleWriteDataObject> _writeDatas;
    private Integer _writeIndex;
    private boolean _bWriteUser;
    private boolean _isWriting;
    private boolean _bWriteWithResp;
    /**
     * When true, impedance is fed to ICAlgorithmManager and the 0xFE and 0xFB sub-packages are
     * ignored. When false, impedance is only stored, and those sub-packages fill in and finalize
     * the result. initWorker and package 0x0010 both set it to true.
     */
    private boolean _is_app_calc;

    /**
     * Parser created once in initWorker and fed by onScanDevice, so it has to exist before
     * scanning starts.
     */
    private ICBleProtocol _protocolHandler;
    /**
     * Measurement in progress. It is created on the first weight package of a measurement and
     * nulled once its final result is posted, or when a new measurement begins after a stabilized
     * one. Events always carry clones of it, never the object itself.
     */
    private ICWeightData _weightData;
    /**
     * Set to the same object as _weightData, not a clone, when the weight stabilizes. It therefore
     * still holds the stabilized total after _weightData is nulled, and the balance branches
     * subtract the left side from its weight_kg and weight_lb. It is cleared when the weight
     * starts changing again.
     */
    private ICWeightData _weightDataCopy;
    /**
     * Balance result. A fresh instance is created each time the final weight result is posted. It
     * is nulled by a stabilized balance package or by a new changing weight, and balance packages
     * are skipped while it is null.
     */
    private ICWeightCenterData _weightCenterData;
    /**
     * True once the current measurement's final weight result has been posted. While set,
     * delayCall, stopDelayAndCall, 0xA9 and every sub-package branch stop posting. The next 0xCE
     * or 0xAE package resets it.
     */
    private boolean _isCall;
    /**
     * Last temperature seen in any weight package. It is copied into every stabilized or final
     * result, because _weightData may be recreated without one.
     */
    private double _temperature;
    /**
     * True from the first stabilized weight package until the next changing-weight package, so
     * that repeated stabilized packages only re-arm the timer.
     */
    private boolean _bStabilized;
    /**
     * Pending timer that posts the final result prepared by delayCall; null whenever none is
     * armed.
     */
    private ICTimer _delayTimer;

    private final static String SERVICE_UUID = "0000FFB0-0000-1000-8000-00805F9B34FB";
    private final static String CHARACTERISTICS_WRITE_UUID = "0000FFB1-0000-1000-8000-00805F9B34FB";
    private final static String CHARACTERISTICS_NOTIFY_UUID = "0000FFB2-0000-1000-8000-00805F9B34FB";
    private final static String CHARACTERISTICS_READ_UUID = "0000FFB3-0000-1000-8000-00805F9B34FB";

    /**
     * Maps the scanned device type and its communication type to a code from 0 to 3. A fat scale
     * or a balance gives 0 when broadcasting and 2 when connected. A fat scale with temperature
     * gives 1 or 3, and any other type gives 0.
     */
    private Integer getDeviceType() {
        switch (scanInfo.type) {
            case ICDeviceTypeFatScale:
                if (scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect) {
                    return 2;
                }
                return 0;
            case ICDeviceTypeFatScaleWithTemperature:
                if (scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect) {
                    return 3;
                }
                return 1;
            case ICDeviceTypeBalance:
                if (scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect) {
                    return 2;
                }
                return 0;
            default:break;
        }
        return 0;
    }


    /**
     * Handles what the parser returned for one 8-byte chunk. Only a Perfect packet is decoded; an
     * Imperfect status is left alone, and Error and VerifyError are only logged. One packet can
     * decode into several maps, which are handled in order against the shared state. Some branches
     * return rather than continue, which drops the remaining maps of that packet and also skips
     * the empty-decode warning.
     */
    private void handlePacketData(ICBleProtocolPacketData data,String mac) {
        if (data.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "packet data error");
            return;
        } else if (data.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect) {
            // Decoding starts at offset 0 and yields one map per package; its package_type picks
            // the branch below.
            List<Map<String, Object>> objs = _protocolHandler.decodeData(data.data, 0);
            for (Map<String, Object> obj : objs) {
                Integer packageType = (Integer) obj.get("package_type");
                ICLoggerHandler.logInfo(device.getMacAddr(), "decode data:%s", ICCommon.convertArrayToString(objs));
                // 0xCE and 0xAE carry a weight that is still moving. When one arrives after a
                // stabilized weight, it starts a new measurement.
                if (packageType == 0xCE || packageType == 0xAE) {
                    // weight still changing
                    if (_bStabilized) {
                        stopDelayCall();
                        if (_isCall == false) {
                            if (_weightData != null) {
                                _weightData.isStabilized = true;
                                _weightData.temperature = _temperature;
                                _weightData.time = System.currentTimeMillis() / 1000;
                                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                            }
                        }
                        // Nulled even when the final result was already posted, so the new
                        // measurement always starts from a fresh ICWeightData.
                        _weightData = null;
                    }
                    // Clearing the shared copy and the center data keeps balance packages from the
                    // previous measurement from being applied to this one.
                    _isCall = false;
                    _bStabilized = false;
                    _weightCenterData = null;
                    _weightDataCopy = null;
                    // Recreated only when it was nulled above or by an earlier final result;
                    // bfa_type is taken from the current user.
                    if (_weightData == null) {
                        _weightData = new ICWeightData();
                        _weightData.bfa_type = userInfo.bfaType;
                    }

                    double weight_kg = (double) obj.get("weight_kg");
                    double weight_lb = (double) obj.get("weight_lb");
                    Integer weight_st  =(Integer) obj.get("weight_st");
                    double weight_st_lb = (double) obj.get("weight_st_lb");

                    Integer precision = (Integer) obj.get("precision");
                    Integer weight_g = (Integer) obj.get("weight_g");
                    Integer kg_scale_division = (Integer) obj.get("kg_scale_division");
                    Integer lb_scale_division = (Integer) obj.get("lb_scale_division");
                    Integer has_temperature = (Integer) obj.get("has_temperature");

                    Boolean isNeedUpdate = false;

                    // Only 0xCE can carry a temperature. A weight change above 0.0001 kg or a
                    // temperature change above 0.001 triggers a post, so identical repeated
                    // broadcasts post nothing. For example, a second 65.30 kg after 65.30 kg is
                    // silent, while 65.40 kg after it posts.
                    if (packageType == 0xCE) {
                        if (Math.abs(weight_kg - _weightData.weight_kg) > 0.0001f) {
                            isNeedUpdate = true;
                        }
                        if (has_temperature == 1) {
                            double temperature = (double) obj.get("temperature");
                            if (Math.abs(temperature - _weightData.temperature) > 0.001f) {
                                _temperature = temperature;
                                _weightData.temperature = temperature;
                                isNeedUpdate = true;
                            }
                        }
                    } else {
                        if (Math.abs(weight_kg - _weightData.weight_kg) > 0.0001f) {
                            isNeedUpdate = true;
                        }
                    }
                    // All unit, precision and scale-division fields are refreshed together from
                    // the package, and the posted clone is marked unstabilized.
                    if (isNeedUpdate) {
                        _weightData.weight_g = weight_g;
                        _weightData.kg_scale_division = kg_scale_division;
                        _weightData.lb_scale_division = lb_scale_division;
                        _weightData.precision_kg = precision;
                        _weightData.precision_lb = precision;
                        _weightData.precision_st_lb = precision;
                        _weightData.weight_kg = weight_kg;
                        _weightData.weight_lb = weight_lb;
                        _weightData.weight_st = weight_st;
                        _weightData.weight_st_lb = weight_st_lb;
                        _weightData.time = System.currentTimeMillis() / 1000;
                        _weightData.isStabilized = false;
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                    }
                } else if (packageType == 0xA9) {
                    // changing weight together with temperature
                    if (_isCall) {
                        return;
                    }
                    if (_weightData == null) {
                        _weightData = new ICWeightData();
                        _weightData.bfa_type = userInfo.bfaType;
                    }
                    double temperature = (double) obj.get("temperature");
                    double weight_kg = (double) obj.get("weight_kg");
                    double weight_lb = (double) obj.get("weight_lb");
                    Integer weight_st  =(Integer) obj.get("weight_st");
                    double weight_st_lb = (double) obj.get("weight_st_lb");
                    Integer weight_g = (Integer) obj.get("weight_g");
                    Integer kg_scale_division = (Integer) obj.get("kg_scale_division");
                    Integer lb_scale_division = (Integer) obj.get("lb_scale_division");
                    Integer precision = (Integer) obj.get("precision");

                    // The temperature is stored on every 0xA9 package, but an event is posted only
                    // when the weight moves by more than 0.0001 kg.
                    _temperature = temperature;
                    _weightData.temperature = temperature;
                    if (Math.abs(weight_kg - _weightData.weight_kg) > 0.0001f) {
                        _weightData.weight_g = weight_g;
                        _weightData.kg_scale_division = kg_scale_division;
                        _weightData.lb_scale_division = lb_scale_division;
                        _weightData.precision_kg = precision;
                        _weightData.precision_lb = precision;
                        _weightData.precision_st_lb = precision;
                        _weightData.weight_kg = weight_kg;
                        _weightData.weight_lb = weight_lb;
                        _weightData.weight_st = weight_st;
                        _weightData.weight_st_lb = weight_st_lb;
                        _weightData.isStabilized = false;
                        _weightData.time = System.currentTimeMillis() / 1000;
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                    }
                } else if (packageType == 0xCA || packageType == 0xAA) {
                    // stabilized weight
                    if (_bStabilized) {
                        delayCall();
                        return;
                    }
                    if (_weightData == null) {
                        _weightData = new ICWeightData();
                        _weightData.bfa_type = userInfo.bfaType;
                    }

                    double weight_kg = (double) obj.get("weight_kg");
                    double weight_lb = (double) obj.get("weight_lb");
                    Integer weight_st  =(Integer) obj.get("weight_st");
                    double weight_st_lb = (double) obj.get("weight_st_lb");

                    Integer weight_g = (Integer) obj.get("weight_g");
                    Integer kg_scale_division = (Integer) obj.get("kg_scale_division");
                    Integer lb_scale_division = (Integer) obj.get("lb_scale_division");
                    Integer precision = (Integer) obj.get("precision");
                    Integer has_temperature = (Integer) obj.get("has_temperature");

                    // The branch above returns when the weight is already stabilized, so this is
                    // always true here and the first stabilized package always posts.
                    Boolean isNeedUpdate = !_bStabilized;
                    _bStabilized = true;

                    if (packageType == 0xCA) {
                        if (Math.abs(weight_kg - _weightData.weight_kg) > 0.0001f) {
                            isNeedUpdate = true;
                        }
                        if (has_temperature == 1) {
                            double temperature = (double) obj.get("temperature");
                            if (Math.abs(temperature - _weightData.temperature) > 0.001f) {
                                _temperature = temperature;
                                _weightData.temperature = temperature;
                                isNeedUpdate = true;
                            }
                        }
                    } else {
                        if (Math.abs(weight_kg - _weightData.weight_kg) > 0.0001f) {
                            isNeedUpdate = true;
                        }
                    }
                    if (isNeedUpdate) {
                        _weightData.weight_g = weight_g;
                        _weightData.kg_scale_division = kg_scale_division;
                        _weightData.lb_scale_division = lb_scale_division;
                        _weightData.precision_kg = precision;
                        _weightData.precision_lb = precision;
                        _weightData.precision_st_lb = precision;
                        _weightData.weight_kg = weight_kg;
                        _weightData.weight_lb = weight_lb;
                        _weightData.weight_st = weight_st;
                        _weightData.weight_st_lb = weight_st_lb;
                        // Shares the object instead of copying it, so the balance branches still
                        // see this stabilized total after _weightData has been released.
                        _weightDataCopy = _weightData;
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightDataCopy.clone());
                        // Arms the timer that posts weight, temperature and BMI as the final
                        // result, unless another trigger posts it first.
                        delayCall();
                    }
                } else if (packageType == 0xA0) {
                    // left/right balance data, not yet stabilized
                    if (_weightDataCopy != null && _isCall == false && _bStabilized) {
                        stopDelayAndCall();
                    }
                    // A split needs both the center object, which exists only after a final
                    // result, and the stabilized total; without either, the package is skipped.
                    if (_weightCenterData == null || _weightDataCopy == null) {
                        continue;
                    }
                    double weight_kg_l  =(double) obj.get("weight_kg_l");
                    double weight_lb_l  =(double) obj.get("weight_lb_l");
                    Integer weight_st_l  =(Integer)obj.get("weight_st_l");
                    double weight_st_lb_l  =(double) obj.get("weight_st_lb_l");
                    double weight_kg_r  =(double) obj.get("weight_kg_r");
                    double weight_lb_r  =(double) obj.get("weight_lb_r");
                    Integer weight_st_r  =(Integer)obj.get("weight_st_r");
                    double weight_st_lb_r  =(double) obj.get("weight_st_lb_r");

                    Integer precision = (Integer) obj.get("precision");
                    double weight_percent_l = (double) obj.get("weight_percent_l");
                    double weight_percent_r = (double) obj.get("weight_percent_r");
                    Integer weight_g_l = (Integer) obj.get("weight_g_l");
                    Integer weight_g_r = (Integer) obj.get("weight_g_r");

                    Integer kg_scale_division = (Integer) obj.get("kg_scale_division");
                    Integer lb_scale_division = (Integer) obj.get("lb_scale_division");

                    // An unchanged left weight, within 0.001 kg, posts nothing. Unlike 0xC0, this
                    // returns and so drops any later maps in the packet.
                    if (Math.abs(weight_kg_l - _weightCenterData.left_weight_kg) < 0.001) {
                        return;
                    }
                    // The right side comes from the stabilized total, not from the package's own
                    // right-side fields. For example, a 70.0 kg total with 32.5 kg on the left
                    // gives 37.5 kg on the right.
                    double weight_kg_s_l = _weightDataCopy.weight_kg - weight_kg_l;

                    _weightCenterData.isStabilized = false;
                    _weightCenterData.left_weight_g = weight_g_l;
                    _weightCenterData.right_weight_g = weight_g_r;
                    _weightCenterData.kg_scale_division = kg_scale_division;
                    _weightCenterData.lb_scale_division = lb_scale_division;
                    _weightCenterData.time = System.currentTimeMillis() / 1000;
                    _weightCenterData.leftPercent = weight_percent_l;
                    _weightCenterData.rightPercent = weight_percent_r;

                    _weightCenterData.left_weight_kg = weight_kg_l;
                    _weightCenterData.right_weight_kg = weight_kg_s_l;

                    // Left pounds are the left kilograms converted at the package precision, and
                    // right pounds are the total pounds minus that. For example, a 154.4 lb total
                    // with 71.6 lb on the left gives 82.8 lb on the right.
                    double lb_l = ICCommon.kg2lb(weight_kg_l,precision);
                    double lb_r =  _weightDataCopy.weight_lb - lb_l;
                    // l_centerList is built from the right side and r_centerList from the left,
                    // and the assignments below cross them back so each side gets its own stones.
                    // On the right, 82.8 lb becomes 5 st 12.8 lb; on the left, 71.6 lb becomes 5
                    // st 1.6 lb.
                    List l_centerList = toStLb(lb_r);
                    double weight_l = (double) l_centerList.get(1);
                    int st_l = (int) l_centerList.get(0);
                    List r_centerList = toStLb(lb_l);
                    double weight_r = (double) r_centerList.get(1);
                    int st_r = (int) r_centerList.get(0);
                    _weightCenterData.left_weight_lb = lb_l;
                    _weightCenterData.right_weight_lb = lb_r;
                    _weightCenterData.left_weight_st = st_r;
                    _weightCenterData.right_weight_st = st_l;
                    _weightCenterData.left_weight_st_lb = weight_r;
                    _weightCenterData.right_weight_st_lb = weight_l;
                    _weightCenterData.precision_kg = precision;
                    _weightCenterData.precision_lb = precision;
                    _weightCenterData.precision_st_lb = precision;

                    // Posts a clone, so this object goes on collecting later balance packages for
                    // the same measurement.
                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightCenterData.clone());
                } else if (packageType == 0xA4) {
                    // left/right balance data, stabilized
                    if (_weightDataCopy != null && _isCall == false && _bStabilized) {
                        stopDelayAndCall();
                    }
                    if (_weightCenterData == null || _weightDataCopy == null) {
                        continue;
                    }
                    double weight_kg_l  =(double) obj.get("weight_kg_l");
                    double weight_lb_l  =(double) obj.get("weight_lb_l");
                    Integer weight_st_l  =(Integer)obj.get("weight_st_l");
                    double weight_st_lb_l  =(double) obj.get("weight_st_lb_l");
                    double weight_kg_r  =(double) obj.get("weight_kg_r");
                    double weight_lb_r  =(double) obj.get("weight_lb_r");
                    Integer weight_st_r  =(Integer)obj.get("weight_st_r");
                    double weight_st_lb_r  =(double) obj.get("weight_st_lb_r");

                    Integer precision = (Integer) obj.get("precision");
                    double weight_percent_l = (double) obj.get("weight_percent_l");
                    double weight_percent_r = (double) obj.get("weight_percent_r");
                    Integer weight_g_l = (Integer) obj.get("weight_g_l");
                    Integer weight_g_r = (Integer) obj.get("weight_g_r");

                    Integer kg_scale_division = (Integer) obj.get("kg_scale_division");
                    Integer lb_scale_division = (Integer) obj.get("lb_scale_division");
                    double weight_kg_s_l = _weightDataCopy.weight_kg - weight_kg_l;

                    _weightCenterData.isStabilized = true;
                    _weightCenterData.left_weight_g = weight_g_l;
                    _weightCenterData.right_weight_g = weight_g_r;
                    _weightCenterData.kg_scale_division = kg_scale_division;
                    _weightCenterData.lb_scale_division = lb_scale_division;
                    _weightCenterData.time = System.currentTimeMillis() / 1000;
                    _weightCenterData.leftPercent = weight_percent_l;
                    _weightCenterData.rightPercent = weight_percent_r;

                    _weightCenterData.left_weight_kg = weight_kg_l;
                    _weightCenterData.right_weight_kg = weight_kg_s_l;
                    double lb_l = ICCommon.kg2lb(weight_kg_l,precision);
                    double lb_r =  _weightDataCopy.weight_lb - lb_l;
                    List l_centerList = toStLb(lb_r);
                    double weight_l = (double) l_centerList.get(1);
                    int st_l = (int) l_centerList.get(0);
                    List r_centerList = toStLb(lb_l);
                    double weight_r = (double) r_centerList.get(1);
                    int st_r = (int) r_centerList.get(0);
                    _weightCenterData.left_weight_lb = lb_l;
                    _weightCenterData.right_weight_lb = lb_r;
                    _weightCenterData.left_weight_st = st_r;
                    _weightCenterData.right_weight_st = st_l;
                    _weightCenterData.left_weight_st_lb = weight_r;
                    _weightCenterData.right_weight_st_lb = weight_l;
                    _weightCenterData.precision_kg = precision;
                    _weightCenterData.precision_lb = precision;
                    _weightCenterData.precision_st_lb = precision;
                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightCenterData.clone());

                    // With the center data cleared, later balance packages are skipped until the
                    // next final result creates a new object.
                    _weightCenterData = null;
                } else if (packageType == 0xC0) {
                    // left/right balance data, not yet stabilized
                    if (_weightDataCopy != null && _isCall == false && _bStabilized) {
                        stopDelayAndCall();
                    }
                    if (_weightCenterData == null || _weightDataCopy == null) {
                        continue;
                    }
                    double weight_kg_l  =(double) obj.get("weight_kg_l");
                    double weight_lb_l  =(double) obj.get("weight_lb_l");
                    Integer weight_st_l  =(Integer)obj.get("weight_st_l");
                    double weight_st_lb_l  =(double) obj.get("weight_st_lb_l");
                    double weight_kg_r  =(double) obj.get("weight_kg_r");
                    double weight_lb_r  =(double) obj.get("weight_lb_r");
                    Integer weight_st_r  =(Integer)obj.get("weight_st_r");
                    double weight_st_lb_r  =(double) obj.get("weight_st_lb_r");

                    Integer precision = (Integer) obj.get("precision");
                    double weight_percent_l = (double) obj.get("weight_percent_l");
                    double weight_percent_r = (double) obj.get("weight_percent_r");
                    Integer weight_g_l = (Integer) obj.get("weight_g_l");
                    Integer weight_g_r = (Integer) obj.get("weight_g_r");
                    Integer kg_scale_division = (Integer) obj.get("kg_scale_division");
                    Integer lb_scale_division = (Integer) obj.get("lb_scale_division");

                    if (Math.abs(weight_kg_l - _weightCenterData.left_weight_kg) < 0.001) {
                        continue;
                    }
                    _weightCenterData.isStabilized = false;
                    double weight_kg_s_l = _weightDataCopy.weight_kg - weight_kg_l;
                    _weightCenterData.left_weight_g = weight_g_l;
                    _weightCenterData.right_weight_g = weight_g_r;
                    _weightCenterData.kg_scale_division = kg_scale_division;
                    _weightCenterData.lb_scale_division = lb_scale_division;
                    _weightCenterData.time = System.currentTimeMillis() / 1000;
                    _weightCenterData.leftPercent = weight_percent_l;
                    _weightCenterData.rightPercent = weight_percent_r;

                    _weightCenterData.left_weight_kg = weight_kg_l;
                    _weightCenterData.right_weight_kg = weight_kg_s_l;

                    double lb_l = ICCommon.kg2lb(weight_kg_l,precision);
                    double lb_r =  _weightDataCopy.weight_lb - lb_l;
                    List l_centerList = toStLb(lb_r);
                    double weight_l = (double) l_centerList.get(1);
                    int st_l = (int) l_centerList.get(0);
                    List r_centerList = toStLb(lb_l);
                    double weight_r = (double) r_centerList.get(1);
                    int st_r = (int) r_centerList.get(0);
                    _weightCenterData.left_weight_lb = lb_l;
                    _weightCenterData.right_weight_lb = lb_r;
                    _weightCenterData.left_weight_st = st_r;
                    _weightCenterData.right_weight_st = st_l;
                    _weightCenterData.left_weight_st_lb = weight_r;
                    _weightCenterData.right_weight_st_lb = weight_l;
                    _weightCenterData.precision_kg = precision;
                    _weightCenterData.precision_lb = precision;
                    _weightCenterData.precision_st_lb = precision;

                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightCenterData.clone());
                } else if (packageType == 0xC4) {
                    // left/right balance data, stabilized
                    if (_weightDataCopy != null && _isCall == false && _bStabilized) {
                        stopDelayAndCall();
                    }
                    if (_weightCenterData == null || _weightDataCopy == null) {
                        continue;
                    }
                    double weight_kg_l  =(double) obj.get("weight_kg_l");
                    double weight_lb_l  =(double) obj.get("weight_lb_l");
                    Integer weight_st_l  =(Integer)obj.get("weight_st_l");
                    double weight_st_lb_l  =(double) obj.get("weight_st_lb_l");
                    double weight_kg_r  =(double) obj.get("weight_kg_r");
                    double weight_lb_r  =(double) obj.get("weight_lb_r");
                    Integer weight_st_r  =(Integer)obj.get("weight_st_r");
                    double weight_st_lb_r  =(double) obj.get("weight_st_lb_r");

                    Integer precision = (Integer) obj.get("precision");
                    double weight_percent_l = (double) obj.get("weight_percent_l");
                    double weight_percent_r = (double) obj.get("weight_percent_r");
                    Integer weight_g_l = (Integer) obj.get("weight_g_l");
                    Integer weight_g_r = (Integer) obj.get("weight_g_r");

                    Integer kg_scale_division = (Integer) obj.get("kg_scale_division");
                    Integer lb_scale_division = (Integer) obj.get("lb_scale_division");
                    double weight_kg_s_l = _weightDataCopy.weight_kg - weight_kg_l;

                    _weightCenterData.isStabilized = true;
                    _weightCenterData.left_weight_g = weight_g_l;
                    _weightCenterData.right_weight_g = weight_g_r;
                    _weightCenterData.kg_scale_division = kg_scale_division;
                    _weightCenterData.lb_scale_division = lb_scale_division;
                    _weightCenterData.time = System.currentTimeMillis() / 1000;
                    _weightCenterData.leftPercent = weight_percent_l;
                    _weightCenterData.rightPercent = weight_percent_r;

                    _weightCenterData.left_weight_kg = weight_kg_l;
                    _weightCenterData.right_weight_kg = weight_kg_s_l;

                    double lb_l = ICCommon.kg2lb(weight_kg_l,precision);
                    double lb_r =  _weightDataCopy.weight_lb - lb_l;
                    List l_centerList = toStLb(lb_r);
                    double weight_l = (double) l_centerList.get(1);
                    int st_l = (int) l_centerList.get(0);
                    List r_centerList = toStLb(lb_l);
                    double weight_r = (double) r_centerList.get(1);
                    int st_r = (int) r_centerList.get(0);
                    _weightCenterData.left_weight_lb = lb_l;
                    _weightCenterData.right_weight_lb = lb_r;
                    _weightCenterData.left_weight_st = st_r;
                    _weightCenterData.right_weight_st = st_l;
                    _weightCenterData.left_weight_st_lb = weight_r;
                    _weightCenterData.right_weight_st_lb = weight_l;
                    _weightCenterData.precision_kg = precision;
                    _weightCenterData.precision_lb = precision;
                    _weightCenterData.precision_st_lb = precision;
                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightCenterData.clone());
                    _weightCenterData = null;
                } else if (packageType == 0xCB || packageType == 0xAB) {
                    // impedance and body composition sub-packets
                    if(_isCall){
                        continue;
                    }
                    Integer subPackageType = (Integer) obj.get("type");
                    Map<String, Object> subPackage = (Map<String, Object>) obj.get("data");
                    // 0xFD and 0xa001 report impedance. state 1 carries an impedance value, and
                    // state 2 finishes the measurement without one. Both need a measurement in
                    // progress.
                    if (subPackageType == 0xFD || subPackageType == 0xa001) {
                        if(_weightData == null){
                            continue;
                        }
                        Integer state = (Integer) subPackage.get("state");
                        if (state == 1) {
                            double adc = (double) subPackage.get("adc");
                            int sex = userInfo.sex.ordinal();
                            Integer age = userInfo.age;
                            Integer height = userInfo.height;
                            float weight = (float) _weightData.weight_kg;
                            // Under app-side calculation, a positive impedance finalizes the
                            // result at once. The pending timer is cancelled,
                            // ICAlgorithmManager.calc fills in body composition from userInfo and
                            // the impedance, and the result is posted and released. A reading of
                            // zero or below is logged and skipped, which leaves the timer to post
                            // weight and BMI instead.
                            if (_is_app_calc) {
                                _weightData.bmi = ICAlgorithmManager.getBMI((float)weight, height);
                                if (adc <= 0.0) {
                                    ICLoggerHandler.logInfo(device.getMacAddr(), "imp...");
                                    continue;
                                } else {
                                    stopDelayCall();
                                    _weightData.isStabilized = true;
                                    _weightData.temperature = _temperature;
                                    _weightData.time = System.currentTimeMillis() / 1000;
                                    _weightData.imp = adc;
                                    ICAlgorithmManager.calc(userInfo, _weightData);
                                    _isCall = true;

                                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                                    _weightData =null;
                                    // A new center object opens balance reporting for this
                                    // measurement, just as the timer path does.
                                    _weightCenterData = new ICWeightCenterData();
                                }
                            } else {
                                // Otherwise the impedance is only kept on the pending result, and
                                // the scale's own 0xFE metrics finalize it.
                                _weightData.imp = adc;
                            }
                        } else if (state == 2) {
                            if (_isCall) {
                                continue;
                            }
                            stopDelayCall();
                            Integer height = self.userInfo.height;
                            float weight = (float) _weightData.weight_kg;
                            _weightData.isStabilized = true;
                            _weightData.temperature = _temperature;
                            _weightData.time = System.currentTimeMillis() / 1000;
                            _weightData.bmi = ICAlgorithmManager.getBMI((float)weight, height);
                            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                            _isCall = true;
                            _weightData =null;
                            _weightCenterData = new ICWeightCenterData();
                        }
                    } else if (subPackageType == 0xfe) {
                        if (_is_app_calc) {
                            continue;
                        }
                        if(_weightData == null){
                            continue;
                        }
                        Integer type_data = (Integer) subPackage.get("type");
                        Integer state = (Integer) subPackage.get("state");
                        _weightData.isStabilized = true;
                        _weightData.temperature = _temperature;
                        double data_num=0;
                        if (type_data == 0x01) {
                            data_num = (double) subPackage.get("bmi");
                            _weightData.bmi = data_num;
                        } else if (type_data== 0x02) {
                            data_num = (double) subPackage.get("fatRate");
                            _weightData.bodyFatPercent = data_num;
                        } else if (type_data == 0x03) {
                            data_num = (double) subPackage.get("subcutaneousFat");
                            _weightData.subcutaneousFatPercent = data_num;
                        } else if (type_data== 0x04) {
                            int visceralFat = (int) subPackage.get("visceralFat");
                            _weightData.visceralFat = visceralFat;
                        }else if (type_data== 0x05) {
                            data_num = (double) subPackage.get("muscle");
                            _weightData.musclePercent = data_num;
                        } else if (type_data== 0x06) {
                            int bmr = (int) subPackage.get("bmr");
                            _weightData.bmr = bmr;
                        }else if (type_data == 0x07) {
                            data_num = (double) subPackage.get("boneMass");
                            _weightData.boneMass = data_num;
                        } else if (type_data== 0x08) {
                            data_num = (double) subPackage.get("moisture");
                            _weightData.moisturePercent = data_num;
                        }else if (type_data== 0x09) {
                            int physicalAge = (int) subPackage.get("physicalAge");
                            _weightData.physicalAge = physicalAge;
                        }else if (type_data== 0x0a) {
                            data_num = (double) subPackage.get("proteinRate");
                            _weightData.proteinPercent = data_num;
                        }
                        // state 1 marks the last metric, so the timer is cancelled and the
                        // accumulated result is posted as final. Metrics stored after the last
                        // delayCall are not in that timer's snapshot, so this post is the only one
                        // that carries them.
                        if (state == 1) {
                            if(_delayTimer!=null){
                                _delayTimer.stop();
                                _delayTimer = null;
                            }
                            _isCall = true;
                            _weightData.time = System.currentTimeMillis() / 1000;
                            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                            _weightData =null;
                            _weightCenterData = new ICWeightCenterData();
                        }
                    } else if (subPackageType == 0xFB) {
                        if (_isCall) {
                            continue;
                        }
                        if (_is_app_calc) {
                            continue;
                        }
                        if(_weightData == null){
                            continue;
                        }
                        if(_delayTimer!=null){
                            _delayTimer.stop();
                            _delayTimer = null;
                        }
                        Integer height = self.userInfo.height;
                        float weight = (float) _weightData.weight_kg;
                        _weightData.isStabilized = true;
                        _weightData.temperature = _temperature;
                        _weightData.time = System.currentTimeMillis() / 1000;
                        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                        _isCall = true;
                        _weightData =null;
                        _weightCenterData = new ICWeightCenterData();
                    }
                }else if (packageType == 0x0010) {
                    _is_app_calc = true;
                }
            }
            // A Perfect packet that decodes to no maps is logged with its raw bytes in hex.
            if (objs.size() == 0) {
                ICLoggerHandler.logWarn(device.getMacAddr(), "decode failed:%s", ICCommon.byte2hex(data.data));
            }
        } else if (data.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusImperfect) {
        } else if (data.status == ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "verify data error");
        }
    }

    /**
     * Splits pounds into whole stones, at 14 lb each and truncated toward zero, plus the leftover
     * pounds, returned as [Integer stones, Double pounds]. For example, 30.5 lb gives [2, 2.5],
     * and -3.0 lb gives [0, -3.0].
     */
    private List toStLb(double b_lb) {
        int b_st = (int) (b_lb / 14);
        List list = new ArrayList();
        list.add(b_st);
        list.add(b_lb - b_st * 14);
        return list;
    }

    /**
     * Cancels any pending delayed result before the base teardown, so the timer cannot post an
     * event afterwards.
     */
    @Override
    public void dealloc(){
        if (_delayTimer != null) {
            _delayTimer.stop();
            _delayTimer = null;
        }
        super.dealloc();
    }
    /**
     * Schedules the final stabilized result instead of posting it now. The snapshot is taken at
     * call time: a clone marked stabilized, with the last temperature, BMI from weight_kg and
     * userInfo.height, and the current time. Later changes to _weightData are not in it. Any
     * earlier timer is cancelled first, so each call restarts the full 5000 delay. Returns false
     * and does nothing once _isCall is set.
     */
    public boolean delayCall(){
        if (_isCall) {
            return false;
        }
        stopDelayCall();
        // _weightData must be non-null here; cloning keeps the scheduled result apart from later
        // packages.
        ICWeightData weightData = _weightData.clone();
        weightData.isStabilized = true;
        weightData.temperature = _temperature;
        Integer height = userInfo.height;
        float bmi = ICAlgorithmManager.getBMI((float)_weightData.weight_kg, height);
        weightData.bmi = bmi;
        weightData.time = System.currentTimeMillis() / 1000;
        _delayTimer = ICTimer.create(5000, new ICTimer.ICTimerCallBack() {
            @Override
            public void onCallBack() {
                // The timer clears itself, so that stopDelayCall and dealloc afterwards see no
                // pending timer.
                if (_delayTimer != null) {
                    _delayTimer.stop();
                    _delayTimer = null;
                }
                // On expiry, marks the result as posted and creates the center data for balance
                // packages. Unlike stopDelayAndCall, it leaves _weightData set.
                _isCall = true;
                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, weightData);
                _weightCenterData = new ICWeightCenterData();
            }
        });
        _delayTimer.start();
        return true;
    }
    /**
     * Resets the session flags and starts with app-side calculation on. It then creates the scale
     * parser, which must exist before any scan result reaches onScanDevice, and only after that
     * reports Connected and begins scanning.
     */
    @Override
    public void initWorker() {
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

        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        startScan();
    }


    /**
     * Any BLE state change, whatever its value, ends this worker.
     */
    @Override
    public void onBleStateChange(ICConstant.ICBleState state) {
        postWorkerOver();
    }

    /**
     * Each advertisement whose manufacturer data has at least 20 bytes passes the 8 bytes at
     * offsets 12 to 19 to the parser. The parser's result is handled at once; shorter data is
     * ignored.
     */
    @Override
    public void onScanDevice(ICBleUScanDeviceModel obj) {
        byte[] bytes = obj.manfactureData;
        if (bytes != null && bytes.length >= 12 + 8) {
            byte[] temp = new byte[8];
            System.arraycopy(bytes, 12, temp, 0 , 8);
            handlePacketData(_protocolHandler.addData(temp),"BM02");
        }
    }

    /**
     * Sets the base stop flag, stops scanning and ends the worker.
     */
    @Override
    public void stop() {
        bStop = true;
        stopScan();
        postWorkerOver();
    }
    /**
     * Posts the final stabilized result now instead of waiting for the timer. It cancels any
     * pending timer, builds the same snapshot as delayCall, sets _isCall, creates the center data
     * for balance packages and releases _weightData. It does nothing once _isCall is set, and
     * callers reach it only while the weight is stabilized and the result is not yet posted.
     */
    public void stopDelayAndCall(){
        if(_isCall){
            return;
        }
        stopDelayCall();
        ICWeightData weightData = _weightData.clone();
        weightData.isStabilized = true;
        weightData.temperature = _temperature;

        Integer height = userInfo.height;
        float bmi = ICAlgorithmManager.getBMI((float)_weightData.weight_kg, height);
        weightData.bmi = bmi;
        weightData.time = System.currentTimeMillis() / 1000;
        _isCall = true;
        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, weightData);
        _weightCenterData = new ICWeightCenterData();
        _weightData = null;
    }
    /**
     * Cancels and forgets the pending timer, and does nothing when none is armed.
     */
    public void stopDelayCall(){
        if(_delayTimer!=null){
            _delayTimer.stop();
            _delayTimer = null;
        }
    }
}
