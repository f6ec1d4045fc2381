/*
 * Base class for one BLE device worker that talks to the Bluetooth layer only through
 * ICNotificationCenter events. An initWithIdentifier overload stores the device and session data,
 * subscribes to BLE upload, setting and global events, may start an RSSI polling timer, and then
 * calls the initWorker hook. Outgoing requests such as scan, connect, discover, read, write,
 * notify and MTU are posted as ICBlePublishEvent tagged with identifier. Replies return through
 * onNotificationCallBack and are routed to empty hook methods that subclasses override. stop,
 * cancelConnect, dealloc and postWorkerOver stop the timer, and dealloc and postWorkerOver also
 * end the subscriptions.
 */
package cn.galvilio.icdevicemanager.manager.worker.base;

import cn.galvilio.icdevicemanager.common.ICCommon;
import cn.galvilio.icdevicemanager.common.ICConfigManager;
import cn.galvilio.icdevicemanager.common.ICLoggerHandler;
import cn.galvilio.icdevicemanager.common.ICTimer;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICSettingCallBackCode;
import cn.galvilio.icdevicemanager.notify.ICBaseEvent;
import cn.galvilio.icdevicemanager.notify.ICNotificationCenter;
import cn.galvilio.icdevicemanager.notify.ble.ICBlePublishEvent;
import cn.galvilio.icdevicemanager.notify.ble.ICBlePublishEvent.ICBlePublishEventType;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePBaseModel;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePReadDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePScanModel;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePScanModel.ICBlePScanType;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePSetNotifyModel;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUConnectModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUReadDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUReadRSSIModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUScanCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUScanDeviceModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUScanServiceModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUSetNotifyModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUStateModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUWriteDataResultModel;
import cn.galvilio.icdevicemanager.notify.global.ICGPublishEvent;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingFeedbackEvent;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent.ICWUploadEventType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ICBaseWorker implements ICNotificationCenter.ICNotificationCallBack {

    /**
     * Its MAC address filters scan results and setting events, and tags log lines and worker
     * events.
     */
    public ICDevice device;
    /**
     * Compared case-insensitively with the identifier of incoming upload events, and attached to
     * every outgoing BLE publish event.
     */
    public String identifier;
    public ICBaseWorker self;
    /**
     * Holds a clone of the user info passed in, and is replaced by a clone on a global user-info
     * update unless push_type is 1.
     */
    public ICUserInfo userInfo;
    public List<ICUserInfo> userInfoList;
    /**
     * Its communication_type decides whether the RSSI timer is created; it is dereferenced during
     * init, so it must not be null.
     */
    public ICBleUScanDeviceModel scanInfo;
    /**
     * Last connection state reported for this identifier; set to Disconnected whenever the connect
     * event carries an error.
     */
    public ICConstant.ICDeviceConnectState state;
    /**
     * Assumed powered on at init and afterwards taken from StateChanged events.
     */
    public ICConstant.ICBleState bleState;
    public String otaFilePath;
    /**
     * Set only by the int overload of initWithIdentifier, otherwise it keeps the default 0; the
     * value 1 makes the worker ignore user-info updates.
     */
    public int push_type;
    /**
     * False after init and set true by stop.
     */
    public boolean bStop;
    /**
     * When true, scan results are passed on only if their MAC matches this worker's device.
     */
    private boolean _bScanSelf;
    /**
     * Null unless init created it; set back to null when stopped, so later stop, cancelConnect or
     * dealloc calls skip it.
     */
    private ICTimer _readRssiTimer;
    /**
     * Gates the timer's RSSI reads: true only after a Connected state event, cleared by any other
     * connect state or by an adapter state change.
     */
    private boolean _isBLEConnected =false;
    /**
     * Polling period in milliseconds, overwritten from config during init; values below 1000
     * disable polling.
     */
    private int _readRSSITime = 5000;


    /**
     * Requires non-null device, userInfo and scanInfo, since all three are dereferenced.
     * Subscriptions are made before initWorker runs, so requests a subclass issues there already
     * have a listener for their replies.
     */
    public void initWithIdentifier(String identifier, ICDevice device, ICBleUScanDeviceModel scanInfo, ICUserInfo userInfo, List<ICUserInfo> userArray) {
        ICLoggerHandler.logInfo(device.getMacAddr(),"create %s worker, userInfo:%s", getClass().getSimpleName(), userInfo);
        self = this;
        _bScanSelf = true;
        this.identifier = identifier;
        this.device = device;
        this.userInfo = userInfo.clone();
        this.scanInfo = scanInfo;
        this.userInfoList = userArray;
        this.bStop = false;
        this.bleState = ICConstant.ICBleState.ICBleStatePoweredOn;
        ICNotificationCenter.subscribe(ICBleUploadEvent.class,this);
        ICNotificationCenter.subscribe(ICSettingPublishEvent.class,this);
        ICNotificationCenter.subscribe(ICGPublishEvent.class,this);

        // Example: a rssiRefreshSpeed of 3000 polls every 3000 ms, while 500 fails the check below
        // and creates no timer.
        _readRSSITime = ICConfigManager.shared().rssiRefreshSpeed;

        // Polling is set up only for devices that use a connection; other communication types
        // never get a timer.
        if(_readRSSITime >= 1000 &&
                self.scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect){
            _readRssiTimer = ICTimer.create(_readRSSITime, new ICTimer.ICTimerCallBack() {

                @Override
                public void onCallBack() {
                    // Ticks that arrive while disconnected do nothing, but the timer keeps running
                    // so polling resumes after a reconnect.
                    if(_isBLEConnected){
                        readRSSI();
                    }
                }
            });
            _readRssiTimer.start();
        }

        // Called last so the subclass hook sees every field set and every subscription active.
        initWorker();
    }

    /**
     * Typed overload for model payloads; calls that pass a literal null also resolve here, because
     * ICBlePBaseModel is more specific than Object.
     */
    public void postBleEvent(ICBlePublishEvent.ICBlePublishEventType type, ICBlePBaseModel model){
        ICBlePublishEvent blePublishEvent = ICBlePublishEvent.create(type,identifier,model);
        ICNotificationCenter.post(blePublishEvent);
    }

    public void startScan(){
        startScan(true);
    }


    /**
     * An empty service list is sent, so the scan request carries no service filter; with bScanSelf
     * false every scanned device reaches onScanDevice.
     */
    public void startScan(boolean bScanSelf){
        _bScanSelf = bScanSelf;
        ICBlePScanModel startScanModel = new ICBlePScanModel();
        startScanModel.type = ICBlePScanType.ICBlePScanTypeScanDevice;
        List<String> services = new ArrayList<>();
        startScanModel.addServices(services);
        postBleEvent(ICBlePublishEventType.ICBlePublishEventTypeStartScan,startScanModel);
    }


    /**
     * Used for payloads that are not models, such as raw advertising bytes and a boxed MTU value.
     */
    private void postBleEvent(ICBlePublishEvent.ICBlePublishEventType type, Object object) {
        ICBlePublishEvent blePublishEvent = ICBlePublishEvent.create(type,identifier,object);
        ICNotificationCenter.post(blePublishEvent);
    }

    /**
     * Same setup as the first overload, plus otaFilePath read from the "ota_file_path" entry;
     * parameter must be non-null, and a missing key leaves otaFilePath null.
     */
    public void initWithIdentifier(String identifier, ICDevice device, ICBleUScanDeviceModel scanInfo, ICUserInfo userInfo, List<ICUserInfo> userArray, Map<String,Object> parameter) {
        ICLoggerHandler.logInfo(device.getMacAddr(),"create %s worker, userInfo:%s", getClass().getSimpleName(), userInfo);
        self = this;
        _bScanSelf = true;
        this.identifier = identifier;
        this.device = device;
        this.userInfo = userInfo.clone();
        this.scanInfo = scanInfo;
        this.userInfoList = userArray;
        this.otaFilePath = (String) parameter.get("ota_file_path");
        this.bStop = false;
        this.bleState = ICConstant.ICBleState.ICBleStatePoweredOn;
        ICNotificationCenter.subscribe(ICBleUploadEvent.class,this);
        ICNotificationCenter.subscribe(ICSettingPublishEvent.class,this);
        ICNotificationCenter.subscribe(ICGPublishEvent.class,this);

        _readRSSITime = ICConfigManager.shared().rssiRefreshSpeed;

        if(_readRSSITime >= 1000 &&
                self.scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect){
            _readRssiTimer = ICTimer.create(_readRSSITime, new ICTimer.ICTimerCallBack() {

                @Override
                public void onCallBack() {
                    if(_isBLEConnected){
                        readRSSI();
                    }
                }
            });
            _readRssiTimer.start();
        }

        initWorker();
    }

    /**
     * Same setup as the first overload, plus push_type, which controls whether user-info updates
     * are applied.
     */
    public void initWithIdentifier(String identifier, ICDevice device, ICBleUScanDeviceModel scanInfo, ICUserInfo userInfo, List<ICUserInfo> userArray,int push_type) {
        ICLoggerHandler.logInfo(device.getMacAddr(),"create %s worker, userInfo:%s", getClass().getSimpleName(), userInfo);
        self = this;
        _bScanSelf = true;
        this.identifier = identifier;
        this.device = device;
        this.userInfo = userInfo.clone();
        this.scanInfo = scanInfo;
        this.userInfoList = userArray;
        this.push_type = push_type;
        this.bStop = false;
        this.bleState = ICConstant.ICBleState.ICBleStatePoweredOn;
        ICNotificationCenter.subscribe(ICBleUploadEvent.class,this);
        ICNotificationCenter.subscribe(ICSettingPublishEvent.class,this);
        ICNotificationCenter.subscribe(ICGPublishEvent.class,this);

        _readRSSITime = ICConfigManager.shared().rssiRefreshSpeed;

        if(_readRSSITime >= 1000 &&
                self.scanInfo.communication_type == ICConstant.ICDeviceCommunicationType.ICDeviceCommunicationTypeConnect){
            _readRssiTimer = ICTimer.create(_readRSSITime, new ICTimer.ICTimerCallBack() {

                @Override
                public void onCallBack() {
                    if(_isBLEConnected){
                        readRSSI();
                    }
                }
            });
            _readRssiTimer.start();
        }

        initWorker();
    }

    /**
     * Events addressed to this identifier are dispatched by type; all other events are checked
     * only for adapter state changes. Most cases replace a missing model with null or an empty
     * service, but ConnectChanged without an error and StateChanged dereference the model
     * directly.
     */
    private void onHandleBleUploadEvent(ICBleUploadEvent event){
        if(event.identifier != null &&event.identifier.equalsIgnoreCase(identifier)){
            switch (event.type){
                case ICBleUploadEventTypeScanDevice:{
                    ICBleUScanDeviceModel scanDevice = (ICBleUScanDeviceModel) event.model;
                    // when scanning for itself, only report the device with this worker's MAC
                    if(_bScanSelf){
                        if(ICCommon.isEqualMac(device.getMacAddr(),scanDevice.macAddr)){
                            onScanDevice(scanDevice);
                        }
                    }else{
                        onScanDevice(scanDevice);
                    }
                }
                break;
                case ICBleUploadEventTypeDiscoverService:{
                    ICBleUScanServiceModel scanServiceModel = (ICBleUScanServiceModel) event.model;
                    List<String> services = null;
                    if(scanServiceModel != null){
                        services = scanServiceModel.services;
                    }

                    onDiscoverServices(services,event.error);

                }
                break;
                case ICBleUploadEventTypeDiscoverCharacteristic:{
                    ICBleUScanCharacteristicModel scanCharacteristicModel = (ICBleUScanCharacteristicModel) event.model;
                    // Missing-model defaults differ: discovery and notify cases pass an empty
                    // service, while write and read cases pass null.
                    String service = "";
                    List<ICBleCharacteristicModel> characteristics = null;
                    if(scanCharacteristicModel != null){
                        service = scanCharacteristicModel.service;
                        characteristics = scanCharacteristicModel.characteristics;
                    }
                    onDiscoverCharacteristics(service,characteristics,event.error);
                }
                break;

                case ICBleUploadEventTypeSetNotify:{
                    ICBleUSetNotifyModel notifyModel = (ICBleUSetNotifyModel) event.model;
                    String service = "";
                    ICBleCharacteristicModel characteristic = null;
                    if(notifyModel != null){
                        service = notifyModel.service;
                        characteristic = notifyModel.characteristic;
                    }
                    onUpdateNotificationState(service,characteristic,event.error);
                }
                break;


                case ICBleUploadEventTypeWriteData:{
                    ICBleUWriteDataResultModel writeResultModel = (ICBleUWriteDataResultModel) event.model;
                    String service = null;
                    ICBleCharacteristicModel characteristic = null;
                    if(writeResultModel != null){
                        service = writeResultModel.service;
                        characteristic = writeResultModel.characteristic;
                    }
                    onWriteResult(service,characteristic,event.error);
                }
                break;

                case ICBleUploadEventTypeReadData:{
                    ICBleUReadDataModel readDataModel = (ICBleUReadDataModel) event.model;
                    byte[] data = null;
                    String service = null;
                    ICBleCharacteristicModel characteristic = null;
                    if(readDataModel != null){
                        data = readDataModel.data;
                        service = readDataModel.service;
                        characteristic = readDataModel.characteristic;
                    }
                    onUploadData(data, service, characteristic, event.error);
                }
                break;

                case ICBleUploadEventTypeReadRSSI:{
                    ICBleUReadRSSIModel rssiModel = (ICBleUReadRSSIModel) event.model;
                    // An RSSI reply without a model is dropped. Otherwise the value is first
                    // posted as a worker event and then handed to the hook.
                    if(rssiModel != null){
                        postRSSI(rssiModel.rssi);
                        onUploadRSSI(rssiModel.rssi,event.error);
                    }
                }
                break;

                case ICBleUploadEventTypeRequestMTU:
                    // The MTU reply arrives in the characteristic-scan model type; mtu stays null
                    // when the model is absent.
                    ICBleUScanCharacteristicModel model = (ICBleUScanCharacteristicModel) event.model;
                    Integer mtu = null;
                    if(model != null){
                        mtu = model.mtuSize;
                    }
                    onMtuChanged(mtu,event.error);

                    break;
                case ICBleUploadEventTypeConnectChanged:{
                    ICBleUConnectModel connectStateModel = (ICBleUConnectModel) event.model;
                    Exception error = event.error;
                    // An error forces Disconnected whatever the model says. For example, an error
                    // paired with a Connected model gives Disconnected, clears _isBLEConnected and
                    // passes the error to onConnectState.
                    if(error != null){
                        state = ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected;
                    }else{
                        state = connectStateModel.state;
                    }
                    if(state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected){
                        _isBLEConnected = true;
                    }else{
                        _isBLEConnected = false;
                    }
                    onConnectState(state,error);
                }
                break;
                default:break;
            }
        }else{
            switch (event.type){
                // Adapter state changes come as events that do not match this identifier. Each one
                // clears _isBLEConnected, pausing RSSI polling until the next Connected event.
                case ICBleUploadEventTypeStateChanged:{
                    ICBleUStateModel stateModel = (ICBleUStateModel) event.model;
                    bleState = stateModel.state;
                    _isBLEConnected = false;
                    onBleStateChange(bleState);
                }
                break;
                default:break;
            }
        }
    }

    /**
     * Memory warnings go straight to their hook. User-info updates replace the stored info, and
     * list updates replace the stored list.
     */
    private void onHandleGlobalEvent(ICGPublishEvent event) {
        ICGPublishEvent.ICGPublishEventType type = event.type;
        if(type == ICGPublishEvent.ICGPublishEventType.ICGPublishEventTypeMemoryWaring){
            onReceiveMemoryWarning();
        }else if (type == ICGPublishEvent.ICGPublishEventType.ICGPublishEventTypeUpdateUserInfo){
            // Workers created with push_type 1 keep their original user info and skip
            // onUpdateUserInfo.
            if (self.push_type == 1){
                return;
            }
            ICUserInfo newInfo = (ICUserInfo) event.model;
            // The old value is cloned before userInfo is reassigned, so the hook receives both the
            // new and the previous state.
            ICUserInfo oldInfo = userInfo.clone();
            userInfo = newInfo.clone();
            ICLoggerHandler.logInfo(device.getMacAddr(), "update user info:%s",newInfo);
            onUpdateUserInfo(userInfo,oldInfo);
        }else if (type == ICGPublishEvent.ICGPublishEventType.ICGPublishEventTypeUpdateUserInfoList){
            // Unchecked cast; the list object from the event is stored and passed on as-is.
            List<ICUserInfo> newInfoList = (List<ICUserInfo>) event.model;
            self.userInfoList = newInfoList;
            onUpdateUserInfoList(self.userInfoList);
        }
    }

    /**
     * Setting commands are matched by device MAC rather than by identifier; settingEvent.device
     * must not be null.
     */
    private void onHandleSettingEvent(ICSettingPublishEvent settingEvent) {
        if(ICCommon.isEqualMac(this.device.getMacAddr(),settingEvent.device.getMacAddr())){
            onSettingCmdEvent(settingEvent.eventId,settingEvent.type,settingEvent.model);
        }
    }

    /**
     * Stops polling before posting the disconnect. Only init creates the timer, so a later
     * connect() runs without RSSI polling.
     */
    public void cancelConnect(){
        if(_readRssiTimer != null){
            _readRssiTimer.stop();
            _readRssiTimer = null;
        }
        postBleEvent(ICBlePublishEventType.ICBlePublishEventTypeDisconnect,null);
    }

    /**
     * The outcome comes back as a ConnectChanged upload event, which is handled in onConnectState.
     */
    public void connect(){
        postBleEvent(ICBlePublishEventType.ICBlePublishEventTypeConnect,null);
    }


    /**
     * Removes every subscription of this worker and stops polling, but posts no disconnect
     * request.
     */
    public void dealloc(){
        ICNotificationCenter.unsubscribe(this);
        if(_readRssiTimer != null){
            _readRssiTimer.stop();
            _readRssiTimer = null;
        }
    }

    /**
     * The requested service goes with an empty characteristic list; results arrive through
     * onDiscoverCharacteristics.
     */
    public void discoverCharacteristics(String service){
        ICBlePScanModel sm = new ICBlePScanModel();
        sm.setService(service,new ArrayList<String>());
        postBleEvent(ICBlePublishEventType.ICBlePublishEventTypeDiscoverCharacteristic,sm);
    }


    /**
     * Sends an empty scan model; results arrive through onDiscoverServices.
     */
    public void discoverServices() {
        ICBlePScanModel sm = new ICBlePScanModel();
        postBleEvent(ICBlePublishEventType.ICBlePublishEventTypeDiscoverService,sm);
    }

    /**
     * Subclass hook that runs at the end of each initWithIdentifier overload.
     */
    public void initWorker(){

    }

    public void onBleStateChange(ICConstant.ICBleState bleState){

    }

    public void onConnectState(ICConstant.ICDeviceConnectState connectState,Exception error){

    }

    public void onDiscoverCharacteristics(String service, List<ICBleCharacteristicModel> characteristics, Exception error){

    }

    public void onDiscoverServices(List<String> services, Exception error){

    }

    public void onMtuChanged(Integer mtu, Exception error){

    }


    /**
     * Routes by the runtime type of the event; event types this worker did not subscribe to are
     * ignored.
     */
    @Override
    public void onNotificationCallBack(ICBaseEvent event) {
        if(event instanceof ICBleUploadEvent){
            onHandleBleUploadEvent((ICBleUploadEvent) event);
        }else if(event instanceof  ICSettingPublishEvent){
            onHandleSettingEvent((ICSettingPublishEvent) event);
        }else if(event instanceof ICGPublishEvent){
            onHandleGlobalEvent((ICGPublishEvent) event);
        }
    }

    public void onReceiveMemoryWarning(){

    }

    public void onScanDevice(ICBleUScanDeviceModel scanDevice){

    }

    /**
     * Default reply to any setting command is "function not supported"; subclasses that support a
     * command override this.
     */
    public void onSettingCmdEvent(Integer eventId, ICSettingPublishEvent.ICSettingPublishCode type, Object model){
        self.postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
    }

    public void onUpdateNotificationState(String service, ICBleCharacteristicModel characteristic, Exception error){

    }

    public void onUpdateUserInfo(ICUserInfo newInfo,ICUserInfo oldInfo){

    }

    public void onUpdateUserInfoList(List<ICUserInfo> userInfoList){

    }

    public void onUploadData(byte[] data, String service, ICBleCharacteristicModel characteristic, Exception error){

    }

    public void onUploadRSSI(Integer rssi, Exception error){

    }

    public void onWriteResult(String service, ICBleCharacteristicModel characteristic, Exception error){

    }


    /**
     * Raw advertising bytes travel through the Object overload of postBleEvent.
     */
    public void postAdv(byte[] data) {
        postBleEvent(ICBlePublishEventType.ICBlePublishEventTypePostAdv,data);
    }

    public void postFeedBackSettingEvent(Integer feedbackEventId, ICSettingCallBackCode code){
        ICSettingFeedbackEvent feedbackEvent = new ICSettingFeedbackEvent();
        feedbackEvent.feedbackEventId = feedbackEventId;
        feedbackEvent.code = code;
        feedbackEvent.device = device;
        ICNotificationCenter.post(feedbackEvent);
    }

    /**
     * model is assigned again after create, so the posted event carries this model whatever create
     * stored.
     */
    public void postGlobalEvent(ICGPublishEvent.ICGPublishEventType type,Object model){
        ICGPublishEvent globalEvent = null;
        globalEvent = ICGPublishEvent.create(type, model);
        globalEvent.model = model;
        ICNotificationCenter.post(globalEvent);
    }

    /**
     * Called for each RSSI reply before onUploadRSSI, which forwards the value as a worker event.
     */
    public void postRSSI(int rssi){
        postWorkerEvent(ICWUploadEventType.ICWUploadEventTypeUploadRSSI,rssi);
    }

    /**
     * Unsubscribes first, so this worker receives no further events, then posts itself as the
     * payload of a reconnect request. The RSSI timer is left running.
     */
    public void postReConnect() {
        ICNotificationCenter.unsubscribe(this);
        postWorkerEvent(ICWUploadEventType.ICWUploadEventTypeReConnect,this);
    }
    /**
     * Every worker event carries this device and identifier, with the error slot set to null.
     */
    public void postWorkerEvent(ICWUploadEvent.ICWUploadEventType type, Object object) {
        ICWUploadEvent workerEvent = ICWUploadEvent.create(type, device, identifier, object, null);
        ICNotificationCenter.post(workerEvent);
    }
    /**
     * Releases subscriptions and the timer before announcing the end, then sends this worker as
     * the event payload.
     */
    public void postWorkerOver(){
        dealloc();
        ICLoggerHandler.logInfo(device.getMacAddr(), "worker over");
        postWorkerEvent(ICWUploadEventType.ICWUploadEventTypeWorkerOver,this);
    }



    public void readData(String service, String character){
        ICBlePReadDataModel readDataModel = new ICBlePReadDataModel();
        readDataModel.service = service;
        readDataModel.characteristic = character;
        postBleEvent(ICBlePublishEventType.ICBlePublishEventTypeReadValue,readDataModel);
    }

    /**
     * Sends no payload; the value returns as a ReadRSSI upload event.
     */
    public void readRSSI(){
        postBleEvent(ICBlePublishEventType.ICBlePublishEventTypeReadRSSI,null);
    }

    /**
     * The int is boxed and sent through the Object overload; the result comes back through
     * onMtuChanged.
     */
    public void requestMtu(int mtu) {
        postBleEvent(ICBlePublishEventType.ICBlePublishEventTypeRequestMTU,mtu);
    }

    /**
     * The result is reported through onUpdateNotificationState.
     */
    public void setNotify(boolean enable, String service, String character){
        ICBlePSetNotifyModel setNotifyModel = new ICBlePSetNotifyModel();
        setNotifyModel.service = service;
        setNotifyModel.characteristic = character;
        setNotifyModel.enable = enable;
        postBleEvent(ICBlePublishEventType.ICBlePublishEventTypeSetNotify,setNotifyModel);
    }

    /**
     * Marks the worker stopped, stops polling and posts a disconnect. It stays subscribed, so the
     * resulting connect-state event still reaches onConnectState.
     */
    public void stop(){
        this.bStop = true;
        if(_readRssiTimer != null){
            _readRssiTimer.stop();
            _readRssiTimer = null;
        }

        postBleEvent(ICBlePublishEventType.ICBlePublishEventTypeDisconnect,null);
    }

    /**
     * Unlike startScan, this request carries the service list from ICConfigManager.
     */
    public void stopScan(){
        ICBlePScanModel stopScanModel = new ICBlePScanModel();
        stopScanModel.type = ICBlePScanType.ICBlePScanTypeScanDevice;
        stopScanModel.addServices(ICConfigManager.shared().getServices());
        postBleEvent(ICBlePublishEventType.ICBlePublishEventTypeStopScan,stopScanModel);
    }


    /**
     * Logs the whole payload as hex before posting; the write result comes back through
     * onWriteResult.
     */
    public void writeData(byte[] data,String service,String character, ICBlePWriteDataModel.ICBlePWriteDataType type) {
        ICLoggerHandler.logInfo(device.getMacAddr(),"write data:%s, type=%s",ICCommon.byte2hex(data),type);
        ICBlePWriteDataModel writeDataModel = new ICBlePWriteDataModel();
        writeDataModel.service = service;
        writeDataModel.characteristic = character;
        writeDataModel.data = data;
        writeDataModel.type = type;
        postBleEvent(ICBlePublishEventType.ICBlePublishEventTypeWriteValue,writeDataModel);
    }

    /**
     * Groups one write target with several payload chunks plus a tag and event id; as a non-static
     * inner class, each instance needs an enclosing worker.
     */
    public class ICBleWriteDataObject {
        public String service;
        public String character;
        public List<byte[]> datas;
        public Integer tag;
        public Integer eventId;
    }
}
