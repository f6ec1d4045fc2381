package cn.galvilio.icdevicemanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.galvilio.icdevicemanager.common.ICCommon;
import cn.galvilio.icdevicemanager.common.ICConfigManager;
import cn.galvilio.icdevicemanager.manager.ble.ICBleHandler;
import cn.galvilio.icdevicemanager.manager.worker.base.ICBaseWorker;
import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icdevicemanager.manager.worker.scale.ICWeightScale27Worker;
import cn.galvilio.icdevicemanager.manager.worker.scale.ICWeightScaleA4Worker;
import cn.galvilio.icdevicemanager.manager.worker.scale.ICWeightScaleBroadcastBM02Woker;
import cn.galvilio.icdevicemanager.manager.worker.scale.ICWeightScaleBroadcastWoker;
import cn.galvilio.icdevicemanager.manager.worker.scale.ICWeightScaleNewWorker;
import cn.galvilio.icdevicemanager.manager.worker.scale.ICWeightScaleV3Worker;
import cn.galvilio.icdevicemanager.manager.worker.skip.ICBaseStSkipWorker;
import cn.galvilio.icdevicemanager.manager.worker.skip.ICSkipWorker;
import cn.galvilio.icdevicemanager.manager.worker.scale.ICWeightScaleWoker;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.notify.ble.ICBlePublishEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePScanModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUScanDeviceModel;
import cn.galvilio.icdevicemanager.model.data.ICSkipData;
import cn.galvilio.icdevicemanager.model.data.ICWeightCenterData;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.data.ICWeightHistoryData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.device.ICDeviceInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.model.other.ICDeviceManagerConfig;
import cn.galvilio.icdevicemanager.notify.ICBaseEvent;
import cn.galvilio.icdevicemanager.notify.ICNotificationCenter;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import cn.galvilio.icdevicemanager.notify.worker.model.upload.ICWUUploadDataExModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point of the scale SDK: scans for the devices the app added, starts a worker for each one
 * found (the worker of the codec version its advertisement names), and passes what the workers report
 * (ICWUploadEvent) to the app's delegate on the main thread.
 */
public class ICDeviceManager implements ICNotificationCenter.ICNotificationCallBack {

    public interface ICAddDeviceCallBack {
        void onCallBack(ICDevice device, ICConstant.ICAddDeviceCallBackCode code);
    }

    public interface ICRemoveDeviceCallBack {
        void onCallBack(ICDevice device, ICConstant.ICRemoveDeviceCallBackCode code);
    }

    private static final ICDeviceManager instance = new ICDeviceManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ICDevice> devices = new ArrayList<>();
    private final Map<String, ICBaseWorker> workers = new HashMap<>();
    private ICDeviceManagerDelegate delegate;
    private ICBleHandler bleHandler;
    private boolean initialized;
    private boolean scanning;
    private static final String SCAN_ID = "ICDeviceManager";

    public static ICDeviceManager shared() {
        return instance;
    }

    public void setDelegate(ICDeviceManagerDelegate delegate) {
        this.delegate = delegate;
    }

    public void initMgrWithConfig(ICDeviceManagerConfig config) {
        Context context = config == null ? null : config.context;
        ICConfigManager.shared().setContext(context);
        if (!initialized && context != null) {
            ICNotificationCenter.subscribe(ICWUploadEvent.class, this);
            ICNotificationCenter.subscribe(ICBleUploadEvent.class, this);
            bleHandler = ICBleHandler.init(context);
            initialized = true;
        }
        final boolean success = initialized;
        final ICConstant.ICBleState state = bleHandler == null ? ICConstant.ICBleState.ICBleStateUnknown : bleHandler.getState();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate == null) return;
                delegate.onInitFinish(success);
                delegate.onBleState(state);
            }
        });
    }

    public void addDevice(ICDevice device, ICAddDeviceCallBack callBack) {
        ICConstant.ICAddDeviceCallBackCode code;
        if (!initialized) {
            code = ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndSDKNotInit;
        } else if (device == null || device.getMacAddr() == null || device.getMacAddr().isEmpty()) {
            code = ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndDeviceParamError;
        } else if (find(device.getMacAddr()) != null) {
            code = ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndExist;
        } else {
            devices.add(device);
            code = ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeSuccess;
            scan(true);
        }
        if (callBack != null) callBack.onCallBack(device, code);
    }

    public void removeDevice(ICDevice device, ICRemoveDeviceCallBack callBack) {
        ICConstant.ICRemoveDeviceCallBackCode code;
        ICDevice known = device == null ? null : find(device.getMacAddr());
        if (!initialized) {
            code = ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndSDKNotInit;
        } else if (device == null || device.getMacAddr() == null) {
            code = ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndDeviceParamError;
        } else if (known == null) {
            code = ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndNotExist;
        } else {
            devices.remove(known);
            ICBaseWorker worker = workers.remove(key(known));
            if (worker != null) {
                worker.stop();
                worker.dealloc();
            }
            code = ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeSuccess;
        }
        if (callBack != null) callBack.onCallBack(device, code);
    }

    private ICDevice find(String mac) {
        for (ICDevice d : devices) {
            if (ICCommon.isEqualMac(d.getMacAddr(), mac)) return d;
        }
        return null;
    }

    private static String key(ICDevice device) {
        return device.getMacAddr().toUpperCase();
    }

    /** Scans while some added device has no worker yet. */
    private void scan(boolean on) {
        if (on == scanning) return;
        scanning = on;
        ICBlePScanModel model = new ICBlePScanModel();
        model.type = ICBlePScanModel.ICBlePScanType.ICBlePScanTypeScanDevice;
        ICNotificationCenter.post(ICBlePublishEvent.create(on ? ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeStartScan
                : ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeStopScan, SCAN_ID, model));
    }

    private void onScanDevice(ICBleUScanDeviceModel scan) {
        ICDevice device = find(scan.macAddr);
        if (device == null || workers.containsKey(key(device))) return;
        ICBaseWorker worker = createWorker(scan);
        workers.put(key(device), worker);
        if (workers.size() >= devices.size()) scan(false);
        List<ICUserInfo> users = new ArrayList<>();
        ICUserInfo user = new ICUserInfo();
        users.add(user);
        worker.initWithIdentifier(key(device), device, scan, user, users);
    }

    /** The worker that speaks the codec version the scale advertises; without one, the weight-scale workers. */
    private static ICBaseWorker createWorker(ICBleUScanDeviceModel scan) {
        boolean broadcast = scan.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeBroadcast;
        ICBleProtocol.ICBleProtocolVer[] vers = ICBleProtocol.ICBleProtocolVer.values();
        ICBleProtocol.ICBleProtocolVer ver = scan.protocolType >= 0 && scan.protocolType < vers.length ? vers[scan.protocolType] : null;
        if (ver == null) return broadcast ? new ICWeightScaleBroadcastWoker() : new ICWeightScaleWoker();
        switch (ver) {
            case ICBleProtocolVerScaleNew:
                return new ICWeightScaleNewWorker();
            case ICBleProtocolVerScaleNew2:
                return new ICWeightScale27Worker();
            case ICBleProtocolVerScaleA4:
                return new ICWeightScaleA4Worker();
            case ICBleProtocolVerWeightGeneral:
                return new ICWeightScaleV3Worker();
            case ICBleProtocolVerBroadcastScale:
            case ICBleProtocolVerAppBoradcast:
                return new ICWeightScaleBroadcastWoker();
            case ICBleProtocolVerJumpRope:
                return new ICSkipWorker();
            case ICBleProtocolVerJumpRopeSt:
                return new ICBaseStSkipWorker();
            default:
                return broadcast ? new ICWeightScaleBroadcastBM02Woker() : new ICWeightScaleWoker();
        }
    }

    @Override
    public void onNotificationCallBack(ICBaseEvent event) {
        if (event instanceof ICBleUploadEvent) {
            ICBleUploadEvent b = (ICBleUploadEvent) event;
            if (b.type == ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeScanDevice && SCAN_ID.equals(b.identifier)) {
                onScanDevice((ICBleUScanDeviceModel) b.model);
            }
            return;
        }
        if (!(event instanceof ICWUploadEvent)) return;
        final ICWUploadEvent e = (ICWUploadEvent) event;
        if (e.device == null || find(e.device.getMacAddr()) == null) return;
        if (e.type == ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeWorkerOver
                || e.type == ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeReConnect) {
            workers.remove(key(e.device));
            scan(true);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(e);
            }
        });
    }

    private void dispatch(ICWUploadEvent e) {
        ICDeviceManagerDelegate d = delegate;
        if (d == null) return;
        ICDevice device = e.device;
        Object model = e.model;
        switch (e.type) {
            case ICWUploadEventTypeConnected:
                d.onDeviceConnectionChanged(device, ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected);
                break;
            case ICWUploadEventTypeDisConnected:
                d.onDeviceConnectionChanged(device, ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected);
                break;
            case ICWUploadEventTypeUploadData:
                if (model instanceof ICWeightData) d.onReceiveWeightData(device, (ICWeightData) model);
                else if (model instanceof ICWeightCenterData) d.onReceiveWeightCenterData(device, (ICWeightCenterData) model);
                else if (model instanceof ICSkipData) d.onReceiveSkipData(device, (ICSkipData) model);
                break;
            case ICWUploadEventTypeUploadDataEx:
                if (model instanceof ICWUUploadDataExModel) {
                    ICWUUploadDataExModel ex = (ICWUUploadDataExModel) model;
                    d.onReceiveMeasureStepData(device, ex.step, ex.model);
                }
                break;
            case ICWUploadEventTypeUploadHistoryData:
                if (model instanceof ICWeightHistoryData) d.onReceiveWeightHistoryData(device, (ICWeightHistoryData) model);
                else if (model instanceof ICSkipData) d.onReceiveHistorySkipData(device, (ICSkipData) model);
                break;
            case ICWUploadEventTypeUploadDeviceInfo:
                if (model instanceof ICDeviceInfo) d.onReceiveDeviceInfo(device, (ICDeviceInfo) model);
                break;
            case ICWUploadEventTypeUploadRSSI:
                if (model instanceof Integer) d.onReceiveRSSI(device, (Integer) model);
                break;
            default:
                break;
        }
    }
}
