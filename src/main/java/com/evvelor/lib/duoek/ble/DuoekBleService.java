/*
 * Runs a bound Android service that owns one Bluetooth LE link to a recording device. It connects
 * through BluetoothPresenter, finds the read and write characteristics and subscribes to
 * heart-rate and data notifications; once both notifications are set up, a chain of commands runs
 * that ends with the device information saved to Realm and broadcast over EventBus. Most commands
 * go out through a fresh BleCmdRw per call, a few through the shared BleCmdTool, while packets
 * arriving on the read characteristic are framed and checked in parseResponses and posted as
 * events. Link state lives in connectionState and is mirrored into Constant, and while
 * Constant.autoConnect is set a lost link is retried by a 15-second scan-and-connect loop.
 * onCreate must run before anything else, because it builds the handlers, the Realm instance and
 * the static prefHelper the other methods use.
 */
package com.evvelor.lib.duoek.ble;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.lib.db.DuoEkRealmMigration;
import com.evvelor.lib.duoek.activity.DuoekMainActivity;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.DeviceTime;
import com.evvelor.lib.duoek.model.DuoEKLibraryModule;
import com.evvelor.lib.duoek.model.Er2File;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.vbeat.utils.ER1BleUtil;
import com.evvelor.lib.vbeat.utils.Er1Helper;
import com.evvelor.lib.vbeat.utils.MediaPlayerPresenter;
import com.evvelor.v2.ble.callback.OnBleConnectResult;
import com.evvelor.v2.ble.callback.OnBleConnectStateChangedListener;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.io.BleCmdRw;
import com.evvelor.v2.ble.io.BleCmdTool;
import com.evvelor.v2.ble.io.BleFileReader;
import com.evvelor.v2.ble.item.BatteryInfo;
import com.evvelor.v2.ble.item.FactoryConfig;
import com.evvelor.v2.ble.item.FileList;
import com.evvelor.v2.ble.item.RealtimeData;
import com.evvelor.v2.ble.item.SwitcherConfig;
import com.evvelor.v2.ble.item.TimeData;
import com.evvelor.v2.ble.item.VbVibrationSwitcherConfig;
import com.evvelor.v2.ble.listener.ReadBleFileListener;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.bluetooth.BluetoothPresenter;
import com.evvelor.v2.bluetooth.callback.OnDeviceScanResult;
import com.evvelor.v2.bluetooth.callback.OnScanCallback;
import com.evvelor.v2.event.BleBatteryEvent;
import com.evvelor.v2.event.BleRealtimeEvent;
import com.evvelor.v2.event.Er1Event;
import com.evvelor.v2.utils.CRCUtils;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * Keeps all link state in public mutable fields that callers may read or replace directly.
 * Connection and state callbacks are observed on the main thread, notification payloads on
 * Schedulers.io, and the alarm loop runs on the worker HandlerThread.
 */
public class DuoekBleService extends Service implements OnBleConnectResult {
  public BluetoothPresenter bluetoothPresenter;
  public BleCmdRw cmdRw;
  public HandlerThread handlerThread;
  public Handler mainHandler;
  public Handler workHandler;
  public Disposable reconnectDisposable;
  public OnBleConnectResult connectResultListener;
  public Realm realm;
  public BleFileReader fileReader;
  public BleCmdTool cmdTool;
  public RxBleDevice currentDevice;
  public String currentMacAddress;
  public boolean reconnecting = false;
  public RxBleConnection connection;
  /**
   * Bytes from the read characteristic that do not yet form a complete, valid packet. It is
   * static, so every instance of the service shares it; each update replaces the array reference,
   * and volatile makes the new reference visible to other threads.
   */
  public static volatile byte[] receiveBuffer = new byte[0];
  public BluetoothGattCharacteristic readCharacteristic;
  public BluetoothGattCharacteristic writeCharacteristic;
  public Disposable readDisposable, writeDisposable, dataDisposable, heartRateDisposable;
  public Single<BluetoothGattCharacteristic> readSingle, writeSingle;
  public String serviceUuid, readCharUuid, writeCharUuid;
  /**
   * Filled by requestFileListType3 or requestFileListType6 with the names still to download; each
   * request replaces the list instead of adding to it.
   */
  public List<String> fileNameList = new ArrayList<>();
  public MediaPlayerPresenter mediaPlayer;
  /**
   * Set in onCreate; the static saveRecordFile reads it, so records can only be saved after a
   * service instance has been created.
   */
  public static SharedPrefHelper prefHelper;
  public RxBleConnection.RxBleConnectionState connectionState;
  /**
   * The chained assignment starts both fields at DISCONNECTED, so isDisconnected is true and
   * isBleConnected2 false before any connection attempt.
   */
  public RxBleConnection.RxBleConnectionState previousState = connectionState = RxBleConnection.RxBleConnectionState.DISCONNECTED;
  public Disposable connectDisposable;
  public Disposable stateDisposable;

  /**
   * Posts one check 15000 ms later on the main thread, or nothing while auto-connect is off. Each
   * check schedules the next, so the loop only stops once Constant.autoConnect turns false or
   * onDestroy removes the handler's callbacks.
   */
  public final void scheduleReconnect() {
    if (!Constant.autoConnect) return;
    mainHandler.postDelayed(this::checkReconnect, 15 * 1000);
  }

  /**
   * Auto-connect is tested again because it may have been switched off during the 15-second wait.
   * While disconnected with Bluetooth ready, two paths run at once: a scan that connects to any
   * result named like the current device, and a direct connect to the remembered device without
   * waiting for the scan.
   */
  private void checkReconnect() {
      if (!Constant.autoConnect) return;
    if (isDisconnected()) {
      if (bluetoothPresenter.isBleReady()) {
        // Only one reconnect scan is kept: the previous subscription is disposed before a new one
        // replaces it.
        if (reconnectDisposable != null && !reconnectDisposable.isDisposed())
          reconnectDisposable.dispose();
        reconnectDisposable = bluetoothPresenter
          .observeScanResults()
          .filter(this::isCurrentDeviceResult)
          .subscribe(this::onReconnectScanResult);
        if (getCurrentDevice() != null) {
          connectToCurrentDevice();
        }
      }
      // Rescheduling happens whether or not Bluetooth was ready, so a disabled adapter is checked
      // again every 15 seconds.
      scheduleReconnect();
    } else {
      scheduleReconnect();
    }
  }

  /**
   * Matches by advertised name only, not by address. A result with a null or empty name never
   * matches; any result whose name equals the current device's name does, so two devices
   * advertising the same name would both match.
   */
  private boolean isCurrentDeviceResult(ScanResult result) {
    String name = result.getBleDevice().getName();
    if (name != null && !TextUtils.isEmpty(name))
      return name.equals(getCurrentDevice().getName());
    return false;
  }

  /**
   * Each matching result replaces the current device and starts a new connection;
   * connectToCurrentDevice disposes any attempt still in flight first.
   */
  private void onReconnectScanResult(ScanResult result) {
    setCurrentDevice(result.getBleDevice());
    Logger.debug(DuoekBleService.class, "heartbeat start to reconnect");
    connectToCurrentDevice();
  }

  /**
   * Reached from both characteristic callbacks; the null check makes a call that comes before the
   * second characteristic do nothing. Opening the two notification streams is what later starts
   * the command chain, through checkFlowsAndStart, and the shared command tool is given the live
   * connection here. The ready flag is logged whether or not anything started.
   */
  public final void startDataServiceIfReady() {
    if (readCharacteristic !=null && writeCharacteristic != null){
      Constant.dataServiceReady = true;
      listenHeartRate();
      listenDataFlow();
      cmdTool.setConnection(connection);
    }
    LogUtils.i(Constant.dataServiceReady);
  }

  /**
   * An error ends the heart-rate subscription; it is only reopened by a later listenHeartRate
   * call.
   */
  public static void onHeartRateError(Throwable e) {
    Logger.error("DuoekBleService", "listenHeartRate error.");
    Logger.error(DuoekBleService.class, e.getMessage(), e);
  }

  /**
   * Called once the notification has been set up, before any heart-rate value arrives;
   * checkFlowsAndStart then waits for the data stream as well.
   */
  private void onHeartRateFlowStarted(Observable<byte[]> v) {
    checkFlowsAndStart();
  }

  /**
   * 保存文件数据到本地数据库
   *
   * @param file    文件名称
   * @param subtype 文件类型
   * @param data    文件数据
   */
  public static void saveRecordFile(String file, byte subtype, byte[] data, ReadBleFileListener listener) {
    // The raw file path is the device id followed by the file name and .dat, e.g. id abc and file
    // R0001 give abcR0001.dat.
    String filePath = Constant.getDeviceId() + file + ".dat";
    // Uses the Realm from Constant rather than the service's own instance, and closes it on each
    // of the three exits below: a failed parse, a failed text write and the commit.
    Realm realm = Constant.getRealm();
    realm.beginTransaction();
    // The record is linked to the DeviceInfo whose id was last stored under currentDeviceId; if no
    // row matches, deviceInfo is null and the record is saved without a device.
    DeviceInfo deviceInfo = realm
      .where(DeviceInfo.class)
      .equalTo("id", prefHelper.getInt("currentDeviceId"))
      .findFirst();
    // 第一步，保存数据库
    if (file.startsWith("R") || file.startsWith("E")) {
      // Looks up a record with the same file name for the same device id, so reading a file again
      // updates that row instead of adding a second one.
      Record record = realm.where(Record.class).equalTo("fileName", file).equalTo("UserID", Constant.getDeviceId()).findFirst();
      if (record == null) {
        // The new id is the highest existing id plus one, e.g. 41 gives 42; an empty table has no
        // max, so the first id is 1.
        Number num = realm.where(Record.class).max("id");
        int nextId;
        if (num == null) {
          nextId = 1;
        } else {
          nextId = num.intValue() + 1;
        }
        record = realm.createObject(Record.class, nextId);
      }
      LogUtils.i(Constant.serialNumber);
      record.setFamilyID(Constant.serialNumber);
      record.setUserID(Constant.getDeviceId());
      record.setFileName(file);
      record.setRawER1Filename(filePath);
      record.setDeviceInfo(deviceInfo);
      record.setStatus(0);
      // parse fills the record from the raw bytes. When it returns false the whole transaction is
      // cancelled, so neither a new nor an updated row is kept, and the listener gets error code
      // -8.
      boolean succ = record.parse(data);
      if (!succ) {
        realm.cancelTransaction();
        realm.close();
        listener.onReadFailed(file, subtype, (byte) -8);
        return;
      }
      // 读取文件后将AI文件存入到本地
      File poincareFile = RecordUtil.getAFolderTxtFile(record);
      short[] ecgData = record.getFilterWaveData();
      // A write failure also cancels the transaction, so a record is only marked downloaded once
      // both the database row and the text file have been written.
      try (BufferedWriter writer = new BufferedWriter(new FileWriter(poincareFile))) {
        // 写入数据
        int dataPointNum = Math.min(ecgData.length, 37500);
        writer.write(Constant.aiFileHeader + "125,II,405,");
        for (int i = 0; i < dataPointNum - 1; i++) {
          writer.write(String.valueOf(ecgData[i]));
          writer.write(',');
        }
        writer.write(String.valueOf(ecgData[dataPointNum - 1]));
      } catch (IOException e) {
        LogUtils.i("write txt ai file error");
        realm.cancelTransaction();
        realm.close();
        listener.onReadFailed(file, subtype, (byte) -8);
        return;
      }
      record.setFileDownloaded(true);
      // After saving, the bytes are dropped, so for R and E files the listener below receives null
      // instead of the data.
      data = null;
    }
    // Files whose names start with neither R nor E reach here with nothing written, so their bytes
    // go to the listener unchanged.
    realm.commitTransaction();
    realm.close();
    Logger.info("DuoekBleService", "Realm save file data success");
    listener.onBleReadSuccess(file, subtype, data);
  }

  /**
   * 断开连接 - 自动重连
   */
  private void reconnectWhenDisconnected() {
    // The state is tested again on the main thread because it may have changed between posting and
    // running.
    if (isDisconnected()) {
      scheduleReconnect();
    }
  }

  public static void onDataFlowError(Throwable e) {
    Logger.error("DuoekBleService", "listenDataFlow error.");
    Logger.error(DuoekBleService.class, e.getMessage(), e);
  }

  private void onDataFlowStarted(Observable<byte[]> v) {
    checkFlowsAndStart();
  }

  /**
   * 发送出厂配置命令
   *
   * @param diskConfig 指令参数
   * @param callback   回调
   */
  public void setFactoryConfig(FactoryConfig diskConfig, OnCmdCallback callback) {
    // Uses the long-command path; 0xEA as a byte is -22. As with every BleCmdRw command here,
    // nothing is sent and the callback is never called while the link is not CONNECTED.
    sendCmdReplacing((byte) 0xEA, (byte) 0, diskConfig.toBytes(), 5000L, callback);
  }

  /**
   * Returns the field itself; a later file-list request assigns a new list, so a list obtained
   * earlier keeps the older names.
   */
  public List<String> getFileNameList() {
    return fileNameList;
  }

  public void sendVibrationConfig(VbVibrationSwitcherConfig config, OnCmdCallback callback) {
    sendCmd((byte) 4, (byte) 0x0, config.toBytes(), 5000L, callback);
  }

  @Override
  public void onBleConnected() {
    // Only logs; the real connected handling happens in onConnectionEstablished.
    LogUtils.i(this, "callback ble connected");
  }

  @Override
  public void onBleConnectedError(Throwable e) {
    // This reacts only to a real disconnect error. Other
    // errors leave the state and the reconnect logic untouched.
    if (e instanceof BleDisconnectedException) {
      setConnectionState(RxBleConnection.RxBleConnectionState.DISCONNECTED);
      // Both steps are queued on the main handler; the zero-delay auto-reconnect is queued after
      // notifyDisconnected, so listeners hear of the disconnect first.
      mainHandler.post(this::notifyDisconnected);
      LogUtils.i("Constant.autoConnect", Constant.autoConnect);
      if (Constant.autoConnect) mainHandler.postDelayed(this::autoReconnect, 0L);
    }
  }

  /**
   * Only when a listener is set does it also run onBleDisconnected, which broadcasts the
   * disconnected state; with a null listener nothing is broadcast from here.
   */
  private void notifyDisconnected(){
    if (connectStateListener!=null) {
      connectStateListener.onDisconnected();
      onBleDisconnected();
    }
  }
  /**
   * Starts the 15-second loop only if the link is still DISCONNECTED when the posted task runs.
   */
  private void autoReconnect(){
    if (isDisconnected()) {

      scheduleReconnect();
    }
  }

  /**
   * Starts as a listener with empty methods, so the null checks elsewhere only matter after a
   * caller passes null to setConnectSateChangeListener.
   */
  public OnBleConnectStateChangedListener connectStateListener = new OnBleConnectStateChangedListener() {
    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }
  };

  /**
   * Posted by parseResponses for command 3 packets and handled on an EventBus background thread. A
   * realtime packet shows the link is up, so Constant's state is forced to CONNECTED if it says
   * otherwise; the service's own connectionState is left as it is.
   */
  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onBleRealtimeEvent(BleRealtimeEvent event) {
    Logger.debug(this, "onBleRealtimeEvent");

    if (!Constant.isConnected())
      Constant.connectionState = RxBleConnection.RxBleConnectionState.CONNECTED;
    RealtimeData realtimeData = event.getRealtimeData();

    // The battery values are taken from the realtime packet's mode fields: flag mode becomes the
    // mode, raw mode the level and mode value the voltage.
    BatteryInfo batteryInfo = new BatteryInfo();
    batteryInfo.setMode(realtimeData.getFlagMode());
    batteryInfo.setLevel(realtimeData.getRawMode());
    batteryInfo.setVoltage(realtimeData.getModeValue());

    DataController.batteryInfo = batteryInfo;
    Er1Event.post("refresh battery");

    Constant.setRecordTime(realtimeData.getRunTime());
  }

  @Nullable
  @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bluetoothPresenter = BluetoothPresenter.getInstance(getApplicationContext());
        prefHelper = SharedPrefHelper.getInstance(getApplicationContext());
        // Opens the local Realm duoek.realm at schema version 32; DuoEkRealmMigration runs when
        // the stored file has an older version. This instance stays open until onDestroy or
        // onTaskRemoved closes it.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .name("duoek.realm")
                .schemaVersion(32L)
                .migration(new DuoEkRealmMigration())
                .modules(new DuoEKLibraryModule())
                .build();
        realm = Realm.getInstance(realmConfiguration);
        mainHandler = new Handler(Looper.getMainLooper());
        // Priority 5 applies to the worker thread that runs the alarm loop. The thread is quit
        // in onDestroy.
        handlerThread = new HandlerThread("mHandlerThread", 5);
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());
        // cmdTool is a process-wide instance; registering this service as its OnBleConnectResult
        // routes the results the tool reports to this service.
        cmdTool = BleCmdTool.getInstance(getApplicationContext());
        cmdTool.setOnBleConnectResult(this);
        mediaPlayer = MediaPlayerPresenter.getInstance(getApplicationContext());
        LogUtil.d("EventBus==register DuoekBeService");
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }



  /** Binds the shared command tool afresh to the current link and its characteristics. */
  public void resetMonitorCmdTool() {
    cmdTool = BleCmdTool.getInstance(getApplicationContext());
    cmdTool.setOnBleConnectResult(this);
    // Without a connection only the listener is set; the tool keeps whatever connection and UUIDs
    // it already had.
    if (connection != null) {
      cmdTool.setConnection(connection);
      cmdTool.init(readCharUuid, writeCharUuid);
    }
  }

  /**
   * Sends through the shared BleCmdTool with no callback, and does nothing while not connected. A
   * reply with command 3 is picked up by parseResponses from the data notifications and posted as
   * a BleRealtimeEvent.
   */
  public void sendToolCmd(byte cmd, byte subType, byte[] payload) {
    if (isBleConnected2()) {
      cmdTool = BleCmdTool.getInstance(getApplicationContext());
      cmdTool.setOnBleConnectResult(this);
      cmdTool.sendCmd(cmd, subType, payload);
    }
  }

  /**
   * Sends command 3 with the single payload byte 0x7D through the shared tool.
   */
  public void requestRealtimeData() {
    byte[] cmd = {(byte) 0x7D};
    // 发送数据
    if (isBleConnected2()) {
      sendToolCmd((byte) 3, (byte) 0x0, cmd);
    } else {
      Logger.error("DuoekBleService", "getRealTimeData isBleConnected == false");
    }
  }

  public RxBleConnection.RxBleConnectionState getConnectionState() {
    return connectionState;
  }

  /**
   * Creates the presenter on demand in case this runs before onCreate has set it; startScanAll
   * below does the same.
   */
  public void startScan(OnDeviceScanResult onDeviceScanResult, Predicate<ScanResult> scanResultPredicate) {
    if (bluetoothPresenter == null) {
      bluetoothPresenter = BluetoothPresenter.getInstance(getApplicationContext());
    }
    bluetoothPresenter.startScan(onDeviceScanResult, scanResultPredicate);
  }

  public void stopScanning() {
    bluetoothPresenter.stopScanning();
  }

  public void setConnectSateChangeListener(OnBleConnectStateChangedListener listener) {
    this.connectStateListener = listener;
  }

  public void startScanAll(OnDeviceScanResult onDeviceScanResult, Predicate<ScanResult> scanResultPredicate) {
    if (bluetoothPresenter == null) {
      bluetoothPresenter = BluetoothPresenter.getInstance(getApplicationContext());
    }
    bluetoothPresenter.startScan(onDeviceScanResult, scanResultPredicate);
  }

  /**
   * Hands the callback to the presenter's Bluetooth state check; it does not start a scan.
   */
  public void registerScanCallback(OnScanCallback callback) {
    bluetoothPresenter.checkBleState(callback);
  }

  public static void onConnectionSubscribe(Disposable disposable) {
    // Only logs; the disposable is already kept by connectToCurrentDevice.
    Logger.debug(DuoekBleService.class, "connectBLE onSubscribe");
  }

    @Override
    public void onDestroy() {
        // Disposes every stream the service opened, drops pending tasks from both handlers, quits
        // the worker thread, closes the Realm, forgets the device and unregisters from EventBus,
        // pairing with the registration in onCreate.
        super.onDestroy();
        if (dataDisposable != null && !dataDisposable.isDisposed()) {
            dataDisposable.dispose();
        }
        if (heartRateDisposable != null && !heartRateDisposable.isDisposed()) {
            heartRateDisposable.dispose();
        }
        if (reconnectDisposable != null && !reconnectDisposable.isDisposed()) {
            reconnectDisposable.dispose();
        }
        // Passing null removes every callback and message, which ends both the 15-second reconnect
        // loop and the alarm loop; without this they would keep reposting themselves after the
        // service is gone.
        mainHandler.removeCallbacksAndMessages(null);
        workHandler.removeCallbacksAndMessages(null);
        handlerThread.quitSafely();
        if (readDisposable != null && !readDisposable.isDisposed()) {
            readDisposable.dispose();
        }
        if (writeDisposable != null && !writeDisposable.isDisposed()) {
            writeDisposable.dispose();
        }
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
        }
        if (stateDisposable != null && !stateDisposable.isDisposed()) {
            stateDisposable.dispose();
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        clearCurrentDevice();
        currentMacAddress = "";
        EventBus.getDefault().unregister(this);
    }

  /**
   * Returns the presenter's discovery-action stream, not the link state that connectionState
   * holds.
   */
  public Observable<String> getConnectionStateObservable() {
    return bluetoothPresenter.observeDiscoveryActions();
  }

  public boolean isBluetoothOn() {
    return bluetoothPresenter.isBleReady();
  }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if (readDisposable != null && !readDisposable.isDisposed()) {
            readDisposable.dispose();
        }
        if (writeDisposable != null && !writeDisposable.isDisposed()) {
            writeDisposable.dispose();
        }
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
        }
        if (stateDisposable != null && !stateDisposable.isDisposed()) {
            stateDisposable.dispose();
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        clearCurrentDevice();
        currentMacAddress = "";
        stopSelf();
    }

  public boolean isAdapterReady() {
    return bluetoothPresenter.isBleReady();
  }

  /**
   * Only DISCONNECTED counts. CONNECTING and DISCONNECTING are neither disconnected here nor
   * connected for isBleConnected2, so the reconnect check does nothing during a connection
   * attempt.
   */
  public boolean isDisconnected() {
    LogUtils.i("connect state", getConnectionState());
    return getConnectionState() == RxBleConnection.RxBleConnectionState.DISCONNECTED;
  }

  public void setConnectResultListener(OnBleConnectResult listener) {
      connectResultListener = listener;
  }

    @Override
    public boolean onUnbind(Intent intent) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (readDisposable != null && !readDisposable.isDisposed()) {
            readDisposable.dispose();
        }
        if (writeDisposable != null && !writeDisposable.isDisposed()) {
            writeDisposable.dispose();
        }
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
        }
        if (stateDisposable != null && !stateDisposable.isDisposed()) {
            stateDisposable.dispose();
        }
        clearCurrentDevice();
        currentMacAddress = "";
        return super.onUnbind(intent);
    }

  /**
   * Clears the waiting flag, ends any pending start-up caller with code -4, informs the outside
   * listener, and then runs the service's own handling, which only reacts to
   * BleDisconnectedException.
   */
  private void onConnectionError(Throwable e) {
    Logger.error(DuoekBleService.class, "connectBLE onError");
    Logger.error(DuoekBleService.class, e.getMessage(), e);
    Constant.waitingForResult = false;
    endStartup(null, e, (byte) -4);
    if (connectResultListener != null) connectResultListener.onBleConnectedError(e);
    onBleConnectedError(e);
  }

  public static void onConnectionComplete() {
    Logger.debug(DuoekBleService.class, "connectBLE onComplete");
  }

  /**
   * The connection must be stored before doOnBleConnected, because characteristic discovery,
   * notifications and every command read this field. The outside listener hears of the connection
   * only after setup has started.
   */
  private void onConnectionEstablished(RxBleConnection rxBleConnection) {
    Logger.debug(DuoekBleService.class, "connectBLE connected");
    this.connection = rxBleConnection;
    setConnectionState(RxBleConnection.RxBleConnectionState.CONNECTED);
    Constant.connectionState = getConnectionState();
    doOnBleConnected();
    if (connectResultListener != null) connectResultListener.onBleConnected();
  }

  /**
   * Each call resets the previous BleCmdRw and builds a new one bound to the current connection
   * and UUIDs, so only one command object is live at a time. While not CONNECTED nothing is sent
   * and callback is never called.
   */
  public void sendCmd(byte cmd, byte flag, byte[] tmp,
                      long timeout, OnCmdCallback callback) {
    if (isBleConnected2()) {
      if (cmdRw != null) {
        cmdRw.reset();
      }
      cmdRw = new BleCmdRw(getApplicationContext());
      cmdRw.setConnection(connection);
      cmdRw.init(readCharUuid, writeCharUuid);
      cmdRw.sendCmd(cmd, flag, tmp, callback,
        timeout);
    }
  }

  public void setCurrentDevice(RxBleDevice mRxBleDevice) {
    this.currentDevice = mRxBleDevice;
  }

  /**
   * Cancels only while connected; a reader left over from a lost link is stopped with
   * stopFileReader instead.
   */
  public void cancelFileRead() {
    if (isBleConnected2() && fileReader != null) {
      fileReader.cancel();
    }
  }

  public RxBleDevice getCurrentDevice() {
    return currentDevice;
  }

  /**
   * Like sendCmd, but the old object is also set to null before the new one is created, and the
   * command goes out through sendLongCmd.
   */
  public void sendCmdReplacing(byte type, byte subtype,
                               byte[] tmp, long timeout, OnCmdCallback callback) {
    if (isBleConnected2()) {
      if (cmdRw != null) {
        cmdRw.reset();
        cmdRw = null;
      }
      cmdRw = new BleCmdRw(getApplicationContext());
      cmdRw.setConnection(connection);
      cmdRw.init(readCharUuid, writeCharUuid);
      cmdRw.sendLongCmd(type, subtype, tmp, callback, timeout);
    }
  }

  /**
   * Characteristic discovery failed: both discovery subscriptions are dropped, a waiting start-up
   * caller gets -4, and auto-connect is switched on so the 15-second loop retries, even after a
   * first connect that had it off.
   */
  private void onReadSubscribeError(Throwable e) {
    Logger.error(DuoekBleService.class, "readSingle.subscribe error");
    if (readDisposable != null && !readDisposable.isDisposed()) {
      readDisposable.dispose();
    }
    if (writeDisposable != null && !writeDisposable.isDisposed()) {
      writeDisposable.dispose();
    }
    endStartup(null, e, (byte) -4);
    Constant.autoConnect = true;
    scheduleReconnect();
  }

  /**
   * Starts the data service only if the read characteristic is already known; otherwise the read
   * callback starts it later.
   */
  private void onWriteCharacteristicReady(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
    writeCharacteristic = bluetoothGattCharacteristic;
    if (readCharacteristic != null) {
      startDataServiceIfReady();
      Logger.debug(DuoekBleService.class, "writeSingle.subscribe startDataService");

    }
  }

  /**
   * Same recovery as for the read characteristic: end the start-up with -4, drop both discovery
   * subscriptions and hand over to the reconnect loop with auto-connect on.
   */
  private void onWriteSubscribeError(Throwable e) {
    Logger.error(DuoekBleService.class, "writeSingle.subscribe error");
    endStartup(null, e, (byte) -4);
    if (readDisposable != null && !readDisposable.isDisposed()) {
      readDisposable.dispose();
    }
    if (writeDisposable != null && !writeDisposable.isDisposed()) {
      writeDisposable.dispose();
    }
    Constant.autoConnect = true;
    scheduleReconnect();
  }

    /**
     * Sends 0xF1 (byte -15) and keeps, once each, only names still missing from the ER2 tables. A
     * reply with another command is ignored and next is never called. fileNameList is set before
     * next runs, so next can read it.
     */
    public void requestFileListType6(OnCmdCallback next) {
        sendCmd((byte) -15, (byte) 0, new byte[0], 5000L, new OnCmdCallback() {
            @Override
            public void onCmdSuccess(RespPkg pkg) {
                if (pkg.getCommand() != -15) return;

                FileList fileList = new FileList(pkg.getPayload());
                List<String> fileNames = fileList.getFileNames();
                LogUtils.i("fileNames: " + fileNames.toString());
                //过滤已下载的ER2文件
                fileNameList = StreamSupport.stream(fileNames)
                        .distinct()
                        .filter(this::isMissingEr2)
                        .collect(Collectors.toList());
                LogUtils.i("fileList: " + fileNameList.toString());

                if (next != null) {
                    next.onCmdSuccess(pkg);
                }
            }

            @Override
            public void onFailed(Throwable error, byte code) {
                if (next != null) {
                    next.onFailed(error, code);
                }
            }

            // A name is kept only if it contains R and has neither an Er2Record for this device id
            // nor an Er2File for this device id and current device row. E.g. R0001 with a stored
            // Er2Record is dropped even without an Er2File; E0001 is dropped for lacking an R.
            private boolean isMissingEr2(String fileName) {
                if (!fileName.contains("R")) {
                    return false;
                }
                RealmResults<Er2File> er2Files = realm.where(Er2File.class)
                        .equalTo("fileName", fileName)
                        .equalTo("UserID", Constant.getDeviceId())
                        .equalTo("deviceInfo.id", prefHelper.getInt("currentDeviceId"))
                        .findAll();
                Er2Record er2Record = realm.where(Er2Record.class)
                        .equalTo("fileName", fileName)
                        .equalTo("UserID", Constant.getDeviceId())
                        .findFirst();
                if (er2Record != null) {
                    return false;
                }
                return er2Files.size() == 0;
            }
        });
    }

  /**
   * Uses the connection field, so it needs a connection established first.
   */
  public Single<BluetoothGattCharacteristic> getCharacteristicSingle(String uuid) {
    return bluetoothPresenter.getCharacteristic(connection, uuid);
  }

  /**
   * Compares the previous and new state. A direct change from CONNECTED to DISCONNECTED satisfies
   * both of the first two conditions, so both blocks run in turn.
   */
  private void onConnectionStateChanged(RxBleConnection.RxBleConnectionState rxBleConnectionState) {
      LogUtils.i(DuoekBleService.class, "ConnectionState" + rxBleConnectionState.toString(),
              Constant.autoConnect);

    // previousState must be read before the new state is stored; Constant.connectionState then
    // mirrors the new value for code outside the service.
    previousState = getConnectionState();
    setConnectionState(rxBleConnectionState);
    Constant.connectionState = getConnectionState();
    // Any change into DISCONNECTED: the heart rate resets to 0, an active file read is marked
    // stopped (-1) and, if auto-connect is on, a reconnect check is posted.
    if (previousState != RxBleConnection.RxBleConnectionState.DISCONNECTED
      && getConnectionState() == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
      // 连接断开
      DataController.heartRate = 0;
      if (fileReader != null) {
        fileReader.setCurrentState(-1);
      }
      Logger.debug(DuoekBleService.class, "mOnBleConnectStateChangedListener == " + connectStateListener);
      onBleDisconnected();
      if (Constant.autoConnect) {
        mainHandler.post(this::reconnectWhenDisconnected);
      }
    }
    // Leaving CONNECTED for any other state, DISCONNECTING included, already counts as a
    // disconnect for listeners and for the file reader.
    if (previousState == RxBleConnection.RxBleConnectionState.CONNECTED
      && getConnectionState() != RxBleConnection.RxBleConnectionState.CONNECTED) {
      // 连接断开
      if (fileReader != null) {
        fileReader.setCurrentState(-1);
      }
      Logger.debug(DuoekBleService.class, "mOnBleConnectStateChangedListener == " + connectStateListener);
      onBleDisconnected();
    }
    // Only a change into CONNECTED runs setup. onConnectionEstablished has already stored
    // CONNECTED, so a CONNECTED report that follows it does not start discovery a second time.
    if (previousState != RxBleConnection.RxBleConnectionState.CONNECTED
      && getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED) {
        if (connectStateListener != null) {
            connectStateListener.onConnected();
        }
      // 已经连接
      if (!Constant.isSkipDataSetup()) {
      //正常连接
        doOnBleConnected();
      }
    }
  }

  /**
   * Gate for every command and file read; CONNECTING and DISCONNECTING count as not connected.
   */
  public boolean isBleConnected2() {
    return getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
  }

  /**
   * 0xEB as a byte is -21; the empty payload asks for the stored configuration.
   */
  public void requestFactoryConfig(OnCmdCallback callback) {
    sendCmd((byte) 0xEB, (byte) 0, new byte[0], 5000L, callback);
  }

  /**
   * 0xE3 as a byte is -29, sent with an empty payload.
   */
  public void requestSettingsQuery(OnCmdCallback callback) {
    sendCmd((byte) 0xE3, (byte) 0, new byte[0], 5000L, callback);
  }

  /**
   * Called only after device information has arrived, so state changes during the start-up chain
   * reach onConnectionStateChanged only from then on. An earlier subscription is disposed first,
   * and the current device must already be set.
   */
  public void listenConnectionState() {
    if (stateDisposable != null && !stateDisposable.isDisposed()) {
      stateDisposable.dispose();
    }
    stateDisposable = bluetoothPresenter.observeConnectionState(getCurrentDevice())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::onConnectionStateChanged);
  }

  public void setConnectionState(RxBleConnection.RxBleConnectionState connectionState) {
    this.connectionState = connectionState;
  }

  /**
   * Entry point for a new device: the UUID strings are kept for every later discovery,
   * notification and command, and the shared tool is initialised before the connection starts.
   */
  public void bindDevice(@NonNull BluetoothDevice device,
                         String dataSeviceUuid, String readCharacteristicUuid, String writeCharacteristicUuid) {
    RxBleDevice rxDevice = bluetoothPresenter.getBleDevice(device.getAddress());
    currentDevice = rxDevice;
    currentMacAddress = device.getAddress();
    serviceUuid = dataSeviceUuid;
    readCharUuid = readCharacteristicUuid;
    writeCharUuid = writeCharacteristicUuid;
    cmdTool.init(readCharUuid, writeCharUuid);
    connectToCurrentDevice();
  }

  /**
   * The connection runs on Schedulers.single and reports on the main thread. A previous attempt or
   * link is disposed first, which ends that connection, so only one is kept. With no current
   * device it only logs, and no callback or listener hears about it.
   */
  public void connectToCurrentDevice() {
    if (getCurrentDevice() != null) {
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
            connectDisposable = null;
        }
        connectDisposable = bluetoothPresenter
                .establishConnection(getCurrentDevice())
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConnectionEstablished,
                        this::onConnectionError,
                        DuoekBleService::onConnectionComplete,
                        DuoekBleService::onConnectionSubscribe);
    } else {
        Logger.debug(this, "连接失败, mCurrentRxBleDevice is null");
    }
  }

  /**
   * v fills the upper 32 bits of the most significant half, with 0x1000 in its low bits, and the
   * least significant half is a fixed constant; e.g. 10807 (0x2A37) gives a most significant half
   * of 0x00002A3700001000.
   */
  public UUID buildUuid(int v) {
    return new UUID(((long) v << 32) | 0x1000L,
      -9223371485494954757L);
  }

  public void clearCurrentDevice() {
    setCurrentDevice(null);
  }

  /**
   * Turns auto-connect off, but only if a connection subscription is still live.
   */
  public void stopConnecting() {
      stopConnectAndSetAuto(false);
  }

  /**
   * 停止连接
   * @param connectFlag 是否需要自动连接
   */
    public void stopConnectAndSetAuto(boolean connectFlag) {
        // With no live connection subscription the auto-connect flag is left unchanged; only
        // waitingForResult is cleared.
        Constant.waitingForResult = false;
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            Constant.autoConnect = connectFlag;
            connectDisposable.dispose();
            connectDisposable = null;
        }
    }

  /**
   * Last step of the start-up chain; needs a current device. On reply 0xE1 (byte -31) it saves the
   * advertised name under two preference keys plus a branch code, then ends the start-up with the
   * reply, even when the reply carries another command.
   */
  public void retrieveDeviceInfo2() {
    Logger.debug(DuoekBleService.class, "retrieveDeviceInfo");
    String name = getCurrentDevice().getName();
    retrieveDeviceInfoByName(name, new OnCmdCallback() {
      @Override
      public void onCmdSuccess(RespPkg pkg) {
        if (pkg.getCommand() == -31) {
          BasePrefUtils.putString(DuoekBleService.this.getApplicationContext(), "current_device_name", name);
          BasePrefUtils.putString(DuoekBleService.this.getApplicationContext(), "current_duoek_device", name);
          if (Constant.getDeviceInfo() == null) {
            BasePrefUtils.putBranchCode(DuoekBleService.this.getApplicationContext(), name, "0000000000");
          }
            // The branch code falls back to the ten-zero code whenever the stored DeviceInfo is
            // missing or has an empty code, so the write inside the first if is overwritten by
            // this one.
            if (Constant.getDeviceInfo() != null && !TextUtils.isEmpty(Constant.getDeviceInfo().getBranchCode())) {
              BasePrefUtils.putBranchCode(DuoekBleService.this.getApplicationContext(), name, Constant.getDeviceInfo().getBranchCode());
          } else {
            BasePrefUtils.putBranchCode(DuoekBleService.this.getApplicationContext(), name, "0000000000");
          }

          Logger.debug(DuoekMainActivity.class, "retrieveDeviceInfo onCmdSuccess listFiles");
        }
        endStartup(pkg, null, (byte) 0);
      }

      @Override
      public void onFailed(Throwable error, byte code) {
        // On a first connect, auto-connect is switched off before stopping, so a device that fails
        // pairing is not retried; otherwise the current flag is kept.
        if (Constant.firstConnect) {
          Constant.autoConnect = false;
        }
          stopConnectAndSetAuto(Constant.autoConnect);
        endStartup(null, error, code);
      }
    });
  }


  /**
   * Clears both characteristics so startDataServiceIfReady cannot use values from an earlier link,
   * then requests both at once; the data service starts once both have arrived, whichever comes
   * second.
   */
  public void discoverDataTunnel() {
    Logger.debug(DuoekBleService.class, "discoverDataTunnel");
    readCharacteristic = null;
    writeCharacteristic = null;
    readSingle = getCharacteristicSingle(readCharUuid);
    String readSingleText = String.valueOf(readSingle);
    Logger.debug(DuoekBleService.class, "readSingle == " + readSingleText);
    if (readSingle != null) {
      readDisposable = readSingle
        .subscribe(characteristic -> {
          readCharacteristic = characteristic;
          if (writeDisposable != null) {
            startDataServiceIfReady();
            Logger.debug(DuoekBleService.class, "readSingle.subscribe startDataService");
          }
        }, this::onReadSubscribeError);
    }
    writeSingle = getCharacteristicSingle(writeCharUuid);
    String writeSingleText = String.valueOf(writeSingle);
    Logger.debug(DuoekBleService.class, "writeSingle == " + writeSingleText);
    if (readSingle != null) {
      writeDisposable = writeSingle
        .subscribe(this::onWriteCharacteristicReady,
          this::onWriteSubscribeError);
    }
  }

/**
 * Same save as retrieveDeviceInfoByName, except that an empty advertised name falls back only to
 * the name already stored in Realm, with no caller-supplied name.
 */
public void retrieveDeviceInfoWithCallback(OnCmdCallback callback) {
    Logger.info("DuoekBleService", "retrieveDeviceInfo(OnCmdCallback onCmdCallback)");
    sendCmd((byte) -31, (byte) 0x00, new byte[0], 5000L, new OnCmdCallback() {
        @Override
        public void onCmdSuccess(RespPkg pkg) {
            Logger.info("DuoekBleService", "retrieve device information success");
            BluetoothDevice device = getCurrentDevice().getBluetoothDevice();
            // The transaction body gets its own background Realm through the lambda parameter,
            // which shadows the field; the success and error callbacks run back on the starting
            // thread, where the field instance is used.
            realm.executeTransactionAsync(realm -> {
                String deviceName = device.getName();
                String macAddress = device.getAddress();
                DeviceInfo javaDeviceInfo = new DeviceInfo();
                javaDeviceInfo.setData(pkg.getPayload());
                DeviceInfo realmDeviceInfo;

                String serialNum = javaDeviceInfo.getSerialNum();
                if (!TextUtils.isEmpty(serialNum)) {
                    realmDeviceInfo = realm.where(DeviceInfo.class).equalTo("serialNum", serialNum).findFirst();
                } else {
                    realmDeviceInfo = null;
                }

                if (realmDeviceInfo == null) {
                    int id;
                    Number num = realm.where(DeviceInfo.class).max("id");
                    if (num != null) {
                        id = num.intValue() + 1;
                    } else {
                        id = 1;
                    }
                    realmDeviceInfo = realm.createObject(DeviceInfo.class, id);
                }

                // Bytes 24 to 30 of the payload, seven in all since copyOfRange excludes index 31,
                // hold the device clock; every save creates a new DeviceTime object.
                byte[] bytes = Arrays.copyOfRange(pkg.getPayload(), 24, 31);
                DeviceTime deviceTime = realm.createObject(DeviceTime.class);
                deviceTime.setData(bytes);
                realmDeviceInfo.setData(pkg.getPayload());
                realmDeviceInfo.setCurrentTime(deviceTime);

                String tmpName = device.getName();
                Logger.debug(DuoekBleService.class, "device.getName() == " + tmpName);
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = realmDeviceInfo.getDeviceName();
                }
                realmDeviceInfo.setDeviceName(deviceName);
                String infoDeviceName = realmDeviceInfo.getDeviceName();
                Logger.debug(DuoekBleService.class, "info.getDeviceName == " + infoDeviceName);
                realmDeviceInfo.setDeviceMacAddress(macAddress);
                String[] strings = deviceName.split(" ");
                String productTypeName = strings[0];
                if (!TextUtils.isEmpty(productTypeName)) {
                    realmDeviceInfo.setProductTypeName(productTypeName);
                }
                String javaBlVersion = javaDeviceInfo.getBlVersion();
                Logger.debug(DuoekBleService.class, "javaDeviceInfo.getBlVersion() == " + javaBlVersion);
                String realmBlVersion = realmDeviceInfo.getBlVersion();
                Logger.debug(DuoekBleService.class, "info.getBlVersion() == " + realmBlVersion);

                prefHelper.putInt("currentDeviceId", realmDeviceInfo.getId());
            }, () -> {
                Logger.info("DuoekBleService", "Realm save device information success");
                DeviceInfo javaDeviceInfo = realm.where(DeviceInfo.class)
                        .equalTo("id", prefHelper.getInt("currentDeviceId"))
                        .findFirst();
                onDeviceInfoReceived(javaDeviceInfo);
                callback.onCmdSuccess(pkg);
            }, error -> {
                Logger.error("DuoekBleService", "Realm save device information error");
                callback.onFailed(error, (byte) -4);
            });
        }

        @Override
        public void onFailed(Throwable error, byte code) {
            Logger.error("DuoekBleService", "Realm save device information error");
            callback.onFailed(error, (byte) -4);

        }
    });
}

  /**
   * With data setup skipped only the connected event is posted. Otherwise startupRunning makes
   * getDeviceInfo wait for the chain, scanning stops, and discovery starts the chain:
   * discoverDataTunnel, startDataServiceIfReady, both notifications set up,
   * retrieveVbSwitcherState, retrieveDeviceInfo2, endStartup.
   */
  public void doOnBleConnected() {
    if (Constant.isSkipDataSetup()) {
      postEr1ConnectState(true);
      return;
    }
    Logger.debug(DuoekBleService.class, " doOnBleConnected");
    startupRunning = true;
    stopScanning();
    discoverDataTunnel();
  }

    public RxBleDevice getRxBleDevice() {
        return getCurrentDevice();
    }

  /**
   * Reads the connected device's information (0xE1) and saves it, then reports to callback. Right
   * after a full setup the start-up chain reads it itself: a command of the caller's own would be
   * dropped by the chain's next one (sendCmd keeps one callback), so the caller hears the chain's
   * answer.
   */
  public void getDeviceInfo(OnCmdCallback callback) {
    // Only the last caller during start-up is kept; an earlier stored callback is replaced and
    // never called.
    if (startupRunning) {
      startupInfoCallback = callback;
      return;
    }
    retrieveDeviceInfoByName(currentDevice != null ? currentDevice.getName() : null, callback);
  }

  /** Set from a full setup until the start-up chain has the device info or has failed. */
  private boolean startupRunning;
  /**
   * Caller waiting in getDeviceInfo; endStartup hands it the chain's result once and clears it.
   */
  private OnCmdCallback startupInfoCallback;

  /**
   * Runs at each end of the start-up chain: success in retrieveDeviceInfo2, and failure of the
   * connection, discovery, the switcher read or the info read. The callback is cleared before it
   * is called, so one that calls getDeviceInfo again starts a fresh read instead of being stored.
   */
  private void endStartup(RespPkg pkg, Throwable error, byte code) {
    startupRunning = false;
    OnCmdCallback callback = startupInfoCallback;
    startupInfoCallback = null;
    if (callback == null) return;
    if (pkg != null) callback.onCmdSuccess(pkg);
    else callback.onFailed(error, code);
  }

  /**
   * Pairing is complete: the device is no longer on its first connect, so a lost link is
   * reconnected automatically from now on.
   */
  public void finishPairing() {
    Constant.firstConnect = false;
    Constant.autoConnect = true;
  }

  /**
   * Returns false when the presenter has not been created yet.
   */
  public boolean isScanning() {
    return bluetoothPresenter != null && bluetoothPresenter.isScanning();
  }

  /**
   * Reads 0xE1 (byte -31) and saves the reply to Realm; tmpName is the last fallback for the
   * device name.
   */
  public void retrieveDeviceInfoByName(String tmpName, OnCmdCallback callback) {
    Logger.info("DuoekBleService", "retrieveDeviceInfo(String tmpName, OnCmdCallback onCmdCallback)");
    Logger.info("DuoekBleService", "tmpName == " + tmpName);
    sendCmd((byte) -31, (byte) 0x0, new byte[0], 5000L, new OnCmdCallback() {
      @Override
      public void onCmdSuccess(RespPkg pkg) {
        Logger.info("DuoekBleService", "retrieve device information success");
        BluetoothDevice device = getCurrentDevice().getBluetoothDevice();
        // The transaction body runs on a background Realm given as the lambda parameter, which
        // shadows the field; the two callbacks after it run on the starting thread with the field
        // instance.
        realm.executeTransactionAsync(realm -> {
          String deviceName = device.getName();
          String macAddress = device.getAddress();
          DeviceInfo javaDeviceInfo = new DeviceInfo();
          javaDeviceInfo.setData(pkg.getPayload());
          DeviceInfo realmDeviceInfo;

          String serialNum = javaDeviceInfo.getSerialNum();
          if (!TextUtils.isEmpty(serialNum)) {
            realmDeviceInfo = realm.where(DeviceInfo.class).equalTo("serialNum", serialNum).findFirst();
          } else {
            realmDeviceInfo = null;
          }

          // Matches an existing row by serial number; an empty serial always creates a new row
          // with the next id, the highest id plus one or 1 for an empty table.
          if (realmDeviceInfo == null) {
            int id;
            Number num = realm.where(DeviceInfo.class).max("id");
            if (num != null) {
              id = num.intValue() + 1;
            } else {
              id = 1;
            }


            realmDeviceInfo = realm.createObject(DeviceInfo.class, id);
          }

          byte[] bytes = Arrays.copyOfRange(pkg.getPayload(), 24, 31);
          DeviceTime deviceTime = realm.createObject(DeviceTime.class);
          deviceTime.setData(bytes);
          realmDeviceInfo.setData(pkg.getPayload());
          realmDeviceInfo.setCurrentTime(deviceTime);

          // Name order: advertised name, else the name stored in the row, else tmpName.
          if (TextUtils.isEmpty(deviceName)) {
            deviceName = realmDeviceInfo.getDeviceName();
            deviceName = TextUtils.isEmpty(deviceName) ? tmpName : deviceName;
          }
          String currentName = device.getName();
          Logger.debug(DuoekBleService.class, "device.getName() == " + currentName);
          realmDeviceInfo.setDeviceName(deviceName);
          String infoDeviceName = realmDeviceInfo.getDeviceName();
          Logger.debug(DuoekBleService.class, "info.getDeviceName == " + infoDeviceName);
          realmDeviceInfo.setDeviceMacAddress(macAddress);
          // The product type is the first space-separated word, e.g. ABC 1234 gives ABC; a name
          // without spaces is used whole.
          String[] strings = deviceName.split(" ");
          String productTypeName = strings[0];
          if (!TextUtils.isEmpty(productTypeName)) {
            realmDeviceInfo.setProductTypeName(productTypeName);
          }
          String javaBlVersion = javaDeviceInfo.getBlVersion();
          Logger.debug(DuoekBleService.class, "javaDeviceInfo.getBlVersion() == " + javaBlVersion);
          String realmBlVersion = realmDeviceInfo.getBlVersion();
          Logger.debug(DuoekBleService.class, "info.getBlVersion() == " + realmBlVersion);

          // The id is written to preferences inside the transaction so the success callback can
          // load the same row by id.
          prefHelper.putInt("currentDeviceId", realmDeviceInfo.getId());
        }, () -> {
          Logger.info("DuoekBleService", "Realm save device information success");
          DeviceInfo javaDeviceInfo = realm.where(DeviceInfo.class)
            .equalTo("id", prefHelper.getInt("currentDeviceId"))
            .findFirst();
          // onDeviceInfoReceived runs, and sends its own commands, before callback hears of
          // success.
          onDeviceInfoReceived(javaDeviceInfo);
          callback.onCmdSuccess(pkg);
        }, error -> {
          Logger.error("DuoekBleService", "Realm save device information error");
          callback.onFailed(error, (byte) -4);
        });
      }

      @Override
      public void onFailed(Throwable error, byte code) {
        Logger.error("DuoekBleService", "Realm save device information error");
        // The command's own failure code is replaced by -4.
        callback.onFailed(error, (byte) -4);
      }
    });
  }

  /**
   * Broadcasts er1ConnectState false, clears the data-ready flag and marks Er1Helper disconnected;
   * connectionState and the streams are left as they are.
   */
  public final void onBleDisconnected() {
    if (connectStateListener != null) {
      connectStateListener.onDisconnected();
    }
    HashMap<String, Object> map = new HashMap<>();
    map.put("er1ConnectState", false);
    Constant.dataServiceReady = false;
    EventBus.getDefault().post(new Er1Event("er1ConnectState", map));
    Er1Helper.getInstance().setConnected(false);
  }

  /**
   * Uses the same event key as onBleDisconnected, so subscribers receive true or false under
   * er1ConnectState.
   */
  public final void postEr1ConnectState(boolean b) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("er1ConnectState", b);
    EventBus.getDefault().post(new Er1Event("er1ConnectState", map));
  }

  /**
   * Does nothing for null info. Otherwise it stores the name, info, address and device type, marks
   * the first connect done, then starts watching the link state, sets the clock and asks for
   * realtime data. syncTime goes through sendCmd, so it replaces any BleCmdRw command still
   * waiting.
   */
  public final void onDeviceInfoReceived(DeviceInfo deviceInfo) {
      if (deviceInfo != null) {
          Constant.setCurrentDeviceName(getApplicationContext(), deviceInfo.getDeviceName());
          Constant.setDeviceInfo(deviceInfo);
          EventBus.getDefault().post(new Er1Event("gotDeviceInfo"));
          RxBleDevice device = getCurrentDevice();
          SPTool.setEr1DeviceAddress(device.getMacAddress());
          SPTool.setEr1DeviceName(device.getName());
          SPTool.setGlobalDeviceType(3, true);

          postEr1ConnectState(true);
          Constant.firstConnect = false;

          listenConnectionState();
          syncTime();
          requestRealtimeData();
      }
  }

    /**
     * Sends the phone's current time as 0xEC (byte -20). connectResultListener is cleared once the
     * time reply or a failure arrives, so the listener set for this connection hears nothing more.
     */
    public void syncTime() {
        TimeData timeData = new TimeData(new Date());
        sendTimeCmd(timeData, new OnCmdCallback() {
            @Override
            public void onCmdSuccess(RespPkg pkg) {
                if (pkg.getCommand() == -20) {
                    clearConnectResultListener();
                }
            }

            @Override
            public void onFailed(Throwable error, byte code) {
                clearConnectResultListener();
            }
        });
    }

    public void clearConnectResultListener() {
        connectResultListener = null;
    }

    /**
     * Sends command 0 with an empty payload; retrieveVbSwitcherState parses its reply as the
     * vibration switcher configuration.
     */
    public void sendCmdWithCallback(OnCmdCallback callback) {
    sendCmd((byte) 0, (byte) 0, new byte[0], 5000L, callback);
  }

  /**
   * Uses command 4, the same command sendVibrationConfig sends.
   */
  public void sendSwitcherCmd(SwitcherConfig config, OnCmdCallback callback) {
    sendCmd((byte) 0x4, (byte) 0, config.toBytes(), 5000L, callback);
  }

  /**
   * Strength and duration are stored under HR_TARGET_1 and HR_TARGET_2 before the chain moves on
   * to the device information read.
   */
  public final void retrieveVbSwitcherState() {
    sendCmdWithCallback(new OnCmdCallback() {
      @Override
      public void onCmdSuccess(RespPkg pkg) {
        VbVibrationSwitcherConfig config = VbVibrationSwitcherConfig.parse(pkg.getPayload());
        Constant.vibrationEnabled = config.isEnabled();
        SharedPrefHelper helper = SharedPrefHelper.getInstance(getApplicationContext());
        helper.putInt("HR_TARGET_1", config.getStrength());
        helper.putInt("HR_TARGET_2", config.getDuration());
        Logger.debug(DuoekMainActivity.class, "retrieveVbSwitcherState");
        boolean vibrationSwitcherState = config.isEnabled();
        Logger.debug(DuoekMainActivity.class, "vibrationSwitcherState == " + vibrationSwitcherState);
        int h1 = config.getStrength();
        Logger.debug(DuoekMainActivity.class, "h1 == " + h1);
        int h2 = config.getDuration();
        Logger.debug(DuoekMainActivity.class, "h2 == " + h2);
        retrieveDeviceInfo2();
      }

      @Override
      public void onFailed(Throwable error, byte code) {
        // The connection is stopped with the current flag first, and only then is auto-connect
        // turned off for a first connect, the reverse order of retrieveDeviceInfo2.
        stopConnectAndSetAuto(Constant.autoConnect);
        if (Constant.firstConnect) {
          Constant.autoConnect = false;
        }
        endStartup(null, error, code);
      }
    });
  }

  /**
   * Called from the setup step of each notification stream; the chain starts only when both
   * subscriptions are assigned, so the stream whose setup finds the other field still null does
   * nothing.
   */
  public void checkFlowsAndStart() {
    if (heartRateDisposable != null && dataDisposable != null) {
      retrieveVbSwitcherState();
    }
  }

  public void sendTimeCmd(TimeData data, OnCmdCallback callback) {
    sendCmd((byte) 0xEC, (byte) 0, data.toBytes(), 5000L, callback);
  }

  /**
   * Needs connection and readCharUuid; incoming bytes are buffered and parsed on Schedulers.io,
   * away from the main thread.
   */
  public void listenDataFlow() {
    if (dataDisposable != null && !dataDisposable.isDisposed()) {
      dataDisposable.dispose();
    }
    dataDisposable = connection.setupNotification(UUID.fromString(readCharUuid))
      .doOnNext(this::onDataFlowStarted)
      .flatMap(DuoekBleService::toObservableSource)
      .observeOn(Schedulers.io())
      .subscribe(this::appendDataBuffer, DuoekBleService::onDataFlowError);
  }

  public static ObservableSource<byte[]> toObservableSource(Observable<byte[]> observable) {
    return observable;
  }

  /**
   * Appends the new bytes after the kept ones, e.g. 5 kept plus 12 new gives a 17-byte buffer,
   * then keeps only what parseResponses leaves.
   */
  public void appendDataBuffer(byte[] bb) {
    if (bb == null) {
      return;
    }
    int offset = receiveBuffer.length;
    receiveBuffer = Arrays.copyOf(receiveBuffer, receiveBuffer.length + bb.length);
    System.arraycopy(bb, 0, receiveBuffer, offset, bb.length);
    receiveBuffer = parseResponses(receiveBuffer);
  }

  /**
   * Looks for the first complete, valid packet starting with 0xA5; fewer than 8 bytes cannot hold
   * one, so they are kept as they are.
   */
  public byte[] parseResponses(byte[] bb) {
    if (bb.length < 8) {
      return bb;
    }
    for (int i = 0; i < bb.length - 7; i++) {
      byte b = bb[i];
      int contentLen = 0;
      int v = b & 0xFF;
      // 0xA5 marks the start of a response packet
      if (v == 165) {
        // The content length is little-endian in bytes 5 and 6 after the start, and a packet is
        // content plus 8 bytes, e.g. bytes 0x0A and 0x00 give 10 bytes of content and an 18-byte
        // packet.
        contentLen = (bb[i + 5] & 0xFF) + ((bb[i + 6] & 0xFF) << 8);
        int endIdx = i + contentLen + 8;
        if (endIdx <= bb.length) {
          byte[] resp = Arrays.copyOfRange(bb, i, endIdx);
          RespPkg pkg = new RespPkg(resp);
          // The command must equal the bitwise inverse of the complement byte and the checksum
          // must match CRC-8 of the raw packet; otherwise scanning goes on from the next byte.
          if (pkg.getCommand() == ~pkg.getComplement()
            && pkg.getChecksum() == CRCUtils.crc8(pkg.getRaw())) {
            if (pkg.getCommand() == 3) {
              RealtimeData realtimeData = new RealtimeData(pkg.getPayload());
              EventBus.getDefault().post(new BleRealtimeEvent(realtimeData));
            }
            // -28 is 0xE4 as a byte; its payload is posted as a BleBatteryEvent.
            if (pkg.getCommand() == -28) {
              BatteryInfo batteryInfo = new BatteryInfo(pkg.getPayload());
              EventBus.getDefault().post(new BleBatteryEvent(batteryInfo));
            }
            // Everything up to the end of this packet, including unmatched bytes before it, is
            // discarded; the rest is parsed again, so several packets in one buffer are all
            // handled.
            byte[] tmp = Arrays.copyOfRange(bb, endIdx, bb.length);
            return parseResponses(tmp);
          }
        }
      }
    }
    // No complete valid packet: the buffer is kept whole for the next notification.
    return bb;
  }

  /**
   * Same setup-then-stream pattern as listenDataFlow; values land in DataController.heartRate,
   * which the alarm loop reads.
   */
  public void listenHeartRate() {
    if (heartRateDisposable != null && !heartRateDisposable.isDisposed()) {
      heartRateDisposable.dispose();
    }
    // 10807 == 0x2A37, heart rate measurement characteristic
    heartRateDisposable = connection.setupNotification(buildUuid(10807))
      .doOnNext(this::onHeartRateFlowStarted)
      .flatMap(DuoekBleService::toHeartRateSource)
      .observeOn(Schedulers.io())
      .subscribe(this::onHeartRateData, DuoekBleService::onHeartRateError);
  }

  public static ObservableSource<byte[]> toHeartRateSource(Observable<byte[]> observable) {
    return observable;
  }

  /**
   * Byte 0 is the flags field of the standard Heart Rate Measurement; byte 1 is read as an
   * unsigned value, e.g. 0x00 0x48 gives 72.
   */
  public void onHeartRateData(byte[] bb) {
    if (bb == null) return;
    if (bb.length < 2) return;
    int heartBeat = bb[1] & 0x00ff;
    DataController.heartRate = heartBeat;
  }

  public void clearReconnecting() {
    this.reconnecting = false;
  }

  /**
   * -1 is the idle state that readBleFile checks; setting it lets a new read start.
   */
  public void stopFileReader() {
    if (fileReader != null) {
      if (fileReader.getCurrentState() != -1) {
        fileReader.setCurrentState(-1);
      }
    }
  }

  /**
   * Only types 6 and 3 are handled; any other value sends nothing and never calls next.
   */
  public void requestFileList(int fileListType, OnCmdCallback next) {
    if (fileListType == 6) {
      requestFileListType6(next);
    } else if (fileListType == 3) {
      requestFileListType3(next);
    }
  }

  /**
   * Sends 0xF1 (byte -15) and keeps each name once, only if no record for this device id is marked
   * downloaded, sorted by String.compareTo; a reply with another command is ignored.
   */
  public void requestFileListType3(OnCmdCallback next) {
    sendCmd((byte) -15, (byte) 0, new byte[0], 5000L, new OnCmdCallback() {
      @Override
      public void onCmdSuccess(RespPkg pkg) {
        if (pkg.getCommand() != -15) return;
        FileList fileList = new FileList(pkg.getPayload());
        List<String> fileNames = fileList.getFileNames();
        fileNameList =
          StreamSupport.stream(fileNames)
            .distinct()
            .filter(this::isNotDownloaded)
            .sorted(String::compareTo)
            .collect(Collectors.toList());

        if (next != null) {
          next.onCmdSuccess(pkg);
        }
      }

      @Override
      public void onFailed(Throwable error, byte code) {
        if (next != null) {
          next.onFailed(error, code);
        }
      }

      private boolean isNotDownloaded(String fileName) {
        RealmResults<Record> results = realm.where(Record.class)
          .equalTo("fileName", fileName)
          .equalTo("UserID", Constant.getDeviceId())
          .equalTo("fileDownloaded", true)
          .findAll();
        return results.size() == 0;
      }
    });
  }

  /**
   * A reader whose state is not -1 is still busy, so the call fails at once with code -3 and
   * subtype 0. While not connected nothing is read and the listener is never called.
   */
  public void readBleFile(String fileName, byte fileType, long timeout, ReadBleFileListener listener) {
    Logger.info("DuoekBleService", "sendBleLongCmd isBleConnected() == " + isBleConnected2());
    if (fileReader != null && fileReader.getCurrentState() != -1) {
      Logger.info("DuoekBleService", "fileReader.getCurrentState() == " + fileReader.getCurrentState());
      listener.onReadFailed(fileName, (byte) 0, (byte) -3);
      return;
    }
    if (isBleConnected2()) {
      if (cmdRw != null) {
        cmdRw.reset();
      }
      // A new reader is built per file, after the pending BleCmdRw command has been reset.
      fileReader = new BleFileReader(getApplicationContext());
      fileReader.setConnection(connection);
      fileReader.setUuids(readCharUuid, writeCharUuid);
      DeviceInfo device = realm
        .where(DeviceInfo.class)
        .equalTo("id", prefHelper.getInt("currentDeviceId"))
        .findFirst();
      if (device != null) {
        Constant.setCurrentDeviceName(getApplicationContext(), device.getDeviceName());
      }
      fileReader.readFile(fileName, fileType, timeout, new ReadBleFileListener() {
        @Override
        public void onBleReadPartFinished(String file, byte subtype, float progress, byte[] data, int readBytes) {
          listener.onBleReadPartFinished(file, subtype, progress, data, readBytes);
        }

        @Override
        public void onBleReadSuccess(String file, byte subtype, byte[] data) {
          // Empty data is passed straight through without a database write.
          if (data.length == 0) {
            listener.onBleReadSuccess(file, subtype, data);
            return;
          }
          DuoekBleService.saveRecordFile(file, subtype, data, listener);
        }

        @Override
        public void onReadFailed(String file, byte subtype, byte errorCode) {
          listener.onReadFailed(file, subtype, errorCode);
        }
      });
      Logger.info("DuoekBleService", "readFile readFile() " + fileName);
    }
  }

  /**
   * -18 is 0xEE as a byte, sent with an empty payload.
   */
  public void sendCmdNeg18(OnCmdCallback callback) {
    sendCmd((byte) -18, (byte) 0, new byte[0], 5000L, callback);
  }

  public void playAlarm() {
    if (mediaPlayer != null) {
      mediaPlayer.play();
    }
  }

  /**
   * Runs on the worker thread and waits 1000 ms while no heart rate is known; otherwise it plays
   * once per beat, e.g. 75 bpm gives 60000 / 75 = 800 ms between plays.
   */
  public void startAlarmLoop() {
    int hr = DataController.heartRate;
    if (hr == 0) {
      workHandler.postDelayed(this::startAlarmLoop, 1000L);
    } else {
        if (Constant.heartBeatSoundOn) {
            playAlarm();
        }
        long sleep = 60 * 1000 / hr;
        workHandler.postDelayed(this::startAlarmLoop, sleep);
    }
  }

    /**
     * Lets clients in the same process call the service directly after binding.
     */
    public class LocalBinder extends Binder {
        public DuoekBleService getService() {
            return (DuoekBleService.this);
        }
    }

    public LocalBinder binder = new LocalBinder();

}
