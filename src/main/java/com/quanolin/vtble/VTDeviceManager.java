/*
 * Singleton that runs Bluetooth LE scanning for scales and toys, turns advertisements into device
 * objects and connects them through the bound VTBluetoothLeService. init binds the service and
 * registers one receiver for adapter and GATT broadcasts, so init must come before I0, which needs
 * the adapter it stores. Scan results are posted to the main thread as ScanRecordTask objects. The
 * static handle*Advertisement methods build a scale or toy, and onScale records, reports and
 * connects it. The package's helper classes reach the private state through static methods that
 * take the manager as m, and w0 undoes init.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;

import com.quanolin.vtble.Scale.ScaleInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point of the vtble scale SDK: scans for scales, turns their advertisements into scale
 * devices, connects them through VTBluetoothLeService and reports to one listener.
 */
public class VTDeviceManager {

    /**
     * For a new scale, onScale calls onDeviceDiscovered and then onDeviceAdvDiscovered on the main
     * thread, while stopScan calls onScanStop on the thread that stops the scan; every call is
     * skipped while C0 has set no listener.
     */
    public interface VTDeviceManagerListener {
        void onInited();

        void onDeviceAdvDiscovered(VTDevice device);

        void onDeviceDiscovered(VTDevice device, int rssi);

        void onDeviceConnected(VTDevice device);

        void onDeviceDisconnected(VTDevice device);

        void onDeviceServiceDiscovered(VTDevice device);

        void onScanTimeOut();

        void onScanStop();
    }

    /** Receives the JSON result of a scale measurement. */
    public interface ScaleCallback {
        void onResult(String json);
    }

    private static final String TAG = "VTDeviceManager";
    /**
     * Created lazily by getInstance, whose synchronized modifier keeps two threads from each
     * building one.
     */
    private static VTDeviceManager instance;

    private Context context;
    private String apiKey;
    private VTDeviceManagerListener listener;
    private VTBluetoothLeService service;
    private BluetoothAdapter adapter;
    /**
     * True as soon as init finds an enabled adapter and starts binding, before the service is
     * actually connected; w0 sets it back to false.
     */
    private boolean inited;
    private boolean scanning;
    /**
     * I0 clears this and only setScanAllowed sets it again, so a second I0 returns silently until
     * a helper reopens scanning.
     */
    private boolean scanAllowed = true;
    private boolean vtScanEnabled = true;
    private boolean cloudEnabled;
    /**
     * Codes 4001 and 4002 make isVendorServiceAvailable false; 0 is the starting value and counts
     * as available.
     */
    private int cloudCode;
    private int rssiLimit = -100;
    /**
     * A copy of the models given to the last I0; its first entry becomes the model identifier of
     * each scale seen for the first time.
     */
    private List<VTModelIdentifier> scanFilter;
    /**
     * The scale that scaleCallback hands results to; onScale and completeScale overwrite it, so a
     * result always goes to the most recent scale.
     */
    private VTDeviceScale currentScale;
    /**
     * Both maps are keyed by HexUtils.formatAddress of the address, so every put and get must go
     * through it for lookups to match.
     */
    private final Map<String, VTDevice> scannedDevices = new LinkedHashMap<>();
    private final Map<String, VTDevice> connectedDevices = new LinkedHashMap<>();
    private final android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
    /**
     * I0 posts what 1 after the scan timeout and what 2 after one second; stopScan removes only
     * what 1, and only when keepTimeout is false.
     */
    private final ScanTimeoutHandler timeoutHandler = new ScanTimeoutHandler(this);
    private final ServiceConnectionImpl serviceConnection = new ServiceConnectionImpl(this);
    private final BleStateReceiver stateReceiver = new BleStateReceiver(this);
    private final ScanResultCallback scanCallback = new ScanResultCallback(this);
    private final LeScanListener leScanListener = new LeScanListener(this);
    /**
     * Results that arrive while no scale has been seen yet are dropped here.
     */
    private final ScaleCallback scaleCallback = new ScaleCallback() {
        @Override
        public void onResult(String json) {
            if (currentScale != null) currentScale.deliver(json);
        }
    };

    public static synchronized VTDeviceManager getInstance() {
        if (instance == null) instance = new VTDeviceManager();
        return instance;
    }

    /** Sets the vendor API key. */
    public void E0(String apiKey) {
        this.apiKey = apiKey;
    }

    /** Sets the listener of scan and connection events. */
    public void C0(VTDeviceManagerListener listener) {
        this.listener = listener;
    }

    public boolean isInited() {
        return inited;
    }

    /** Binds the GATT service and listens for Bluetooth and GATT broadcasts; onInited follows once bound. */
    public void init(Context context) {
        // Keeping the application context stops the long-lived singleton from holding an Activity;
        // the given context is used only if it has none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BluetoothManager bm = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = bm == null ? null : bm.getAdapter();
        // With no adapter or Bluetooth off, the receiver is still registered so adapter state
        // broadcasts arrive, but nothing is bound and inited stays false.
        if (adapter == null || !adapter.isEnabled()) {
            registerReceiver();
            return;
        }
        registerReceiver();
        // service stays null until serviceConnection stores it, so every method that checks
        // service does nothing until then.
        this.context.bindService(new Intent(this.context, VTBluetoothLeService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        inited = true;
    }

    /**
     * Guards against registering twice when init runs again; w0 clears it after unregistering.
     */
    private boolean receiverRegistered;

    private void registerReceiver() {
        if (receiverRegistered) return;
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(VTBluetoothLeService.ACTION_GATT_CONNECTED);
        filter.addAction(VTBluetoothLeService.ACTION_GATT_DISCONNECTED);
        filter.addAction(VTBluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED);
        context.registerReceiver(stateReceiver, filter);
        receiverRegistered = true;
    }

    /** Stops a running scan and forgets the devices found so far, before a new scan. */
    public void U() {
        // keepTimeout false also removes the pending timeout message, so an old timeout can't cut
        // the next scan short.
        if (scanning) stopScan(this, false, "restart");
        scannedDevices.clear();
        ScaleRecordCache.getInstance().clear();
    }

    /** Scans for timeoutSeconds for devices of the given models. */
    public void I0(int timeoutSeconds, List<VTModelIdentifier> models) {
        // Returns silently when init found no adapter or an earlier scan hasn't been reopened; a
        // null models list throws at the copy below.
        if (adapter == null || !scanAllowed) return;
        scanFilter = new ArrayList<>(models);
        scanning = true;
        scanAllowed = false;
        // getBluetoothLeScanner returns null while the adapter is off, and then the older
        // startLeScan path is used; stopScan makes the same choice.
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) scanner.startScan(scanCallback);
        else adapter.startLeScan(leScanListener);
        // The long multiply keeps large timeouts from overflowing int, e.g. 30 seconds gives 30000
        // ms.
        timeoutHandler.sendEmptyMessageDelayed(1, timeoutSeconds * 1000L);
        timeoutHandler.sendEmptyMessageDelayed(2, 1000);
    }

    /** Disconnects every device. */
    public void L() {
        if (scanning) stopScan(this, false, "release");
        // Iterating a snapshot keeps a removal through handleDisconnect during the loop from
        // disturbing it; entries leave connectedDevices only that way, not here.
        for (VTDevice d : new ArrayList<>(connectedDevices.values())) {
            if (service != null) service.disconnect(d.address);
        }
    }

    /** Releases the service and receivers. */
    public void w0() {
        // A null context means init never ran, so there is nothing to release.
        if (context == null) return;
        if (receiverRegistered) {
            context.unregisterReceiver(stateReceiver);
            receiverRegistered = false;
        }
        // The service is closed before unbinding, and the field is cleared so later calls that
        // check service do nothing.
        if (service != null) {
            service.close();
            context.unbindService(serviceConnection);
            service = null;
        }
        connectedDevices.clear();
        scannedDevices.clear();
        inited = false;
    }

    public VTDevice getConnectedDevice(String address) {
        return connectedDevices.get(HexUtils.formatAddress(address));
    }

    public VTDevice getScannedDevice(String address) {
        return scannedDevices.get(HexUtils.formatAddress(address));
    }

    public void addDevice(VTDevice device) {
        connectedDevices.put(HexUtils.formatAddress(device.address), device);
    }

    /** Turns on notifications of every notifying characteristic of the device. */
    public void enableNotifications(VTDevice device) {
        // Only characteristics whose properties have the NOTIFY bit (0x10) set are enabled; for
        // example, properties 0x12 (read plus notify) qualify, while 0x02 (read only) does not.
        if (service == null) return;
        for (BluetoothGattService s : service.getSupportedGattServices(device.address)) {
            for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
                if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    service.setCharacteristicNotification(device.address, c, true);
                }
            }
        }
    }

    public void writeCharacteristic(VTDevice device, String serviceId, String characteristicId, byte[] value, int mode) {
        if (service != null) service.writeCharacteristic(device.address, serviceId, characteristicId, value, mode);
    }

    void connect(VTDevice device) {
        // Before the service is bound, the device's status is left unchanged; otherwise it becomes
        // connecting before the request is made.
        if (service == null) return;
        device.setStatus(VTDevice.VTDeviceStatus.STATUS_CONNECTING);
        service.connect(device.address);
    }

    public boolean isCloudEnabled() {
        return cloudEnabled;
    }

    public void setCloudCode(int code) {
        this.cloudCode = code;
    }

    /** False when no API key is set or the vendor cloud refused the key (4001/4002). */
    public boolean isVendorServiceAvailable() {
        return apiKey != null && !apiKey.isEmpty() && cloudCode != 4001 && cloudCode != 4002;
    }

    /** Forgets the devices of the last measurement so the next advertisement starts afresh. */
    public void reset() {
        // Unlike U, this leaves a running scan and ScaleRecordCache alone.
        scannedDevices.clear();
    }

    /**
     * Sends a measurement result to the app. The vendor cloud can't be reached from here, so the
     * result takes the cloud callback's no-network path, which answers from the local result.
     */
    void completeScale(VTDeviceScale scale, ScaleInfo info, byte[] packet) {
        // Set first, so that a result coming back through scaleCallback reaches this scale.
        currentScale = scale;
        String advData;
        try {
            // The request body is {"data":{"adv":"<hex of packet>"}}.
            advData = new JSONObject().put("data", new JSONObject().put("adv", HexUtils.toHexString(packet))).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // onNetError is called directly, without any request, so the answer is always built from
        // advData and info.
        new CloudCallbackImpl(this, true, advData, info).onNetError();
    }

    // --- accessors used by the package's helper classes

    static String getTag() {
        return TAG;
    }

    static VTDeviceManagerListener getListener(VTDeviceManager m) {
        return m.listener;
    }

    static VTBluetoothLeService getService(VTDeviceManager m) {
        return m.service;
    }

    static void setService(VTDeviceManager m, VTBluetoothLeService service) {
        m.service = service;
    }

    static Context getContext(VTDeviceManager m) {
        return m.context;
    }

    static ScaleCallback getScaleCallback(VTDeviceManager m) {
        return m.scaleCallback;
    }

    static int getRssiLimit(VTDeviceManager m) {
        return m.rssiLimit;
    }

    static boolean isVtScanEnabled(VTDeviceManager m) {
        return m.vtScanEnabled;
    }

    static List<VTModelIdentifier> getScanFilter(VTDeviceManager m) {
        return m.scanFilter;
    }

    /**
     * The only way shown to reopen I0 once a scan has started.
     */
    static void setScanAllowed(VTDeviceManager m, boolean allowed) {
        m.scanAllowed = allowed;
    }

    static BluetoothDevice getRemoteDevice(VTDeviceManager m, String address) {
        // Throws if init found no adapter.
        return m.adapter.getRemoteDevice(address);
    }

    static void stopScan(VTDeviceManager m, boolean keepTimeout, String reason) {
        // Repeated calls do nothing once scanning is false, so onScanStop fires once per scan.
        if (!m.scanning) return;
        m.scanning = false;
        // keepTimeout true leaves the pending what 1 in place.
        if (!keepTimeout) m.timeoutHandler.removeMessages(1);
        BluetoothLeScanner scanner = m.adapter.getBluetoothLeScanner();
        if (scanner != null) scanner.stopScan(m.scanCallback);
        else m.adapter.stopLeScan(m.leScanListener);
        Logger2.debug(TAG, "stop scan: " + reason);
        if (m.listener != null) m.listener.onScanStop();
    }

    static void handleScanResult(VTDeviceManager m, BluetoothDevice device, int rssi, byte[] scanRecord, int sdkVersion) {
        // Results that arrive after stopScan are dropped; the rest move to the main thread, where
        // onScale also touches scannedDevices.
        if (!m.scanning) return;
        m.mainHandler.post(new ScanRecordTask(m, rssi, sdkVersion, device, scanRecord));
    }

    static void handleDisconnect(VTDeviceManager m, VTDevice device) {
        m.connectedDevices.remove(HexUtils.formatAddress(device.address));
    }

    /** Gives the device the GATT services it serves (a scale tells from them whether it measures heart rate). */
    static void handleGattServices(VTDeviceManager m, VTDevice device, List<BluetoothGattService> services) {
        Logger2.debug(TAG, device.address + " services: " + (services == null ? 0 : services.size()));
        // A null list becomes an empty one, so T finds no services instead of failing; a copy is
        // stored so later changes to the caller's list don't reach the device.
        device.services = services == null ? new ArrayList<BluetoothGattService>() : new ArrayList<>(services);
    }

    /** A scale found by its advertisement: reported once, connected, and its reading posted each time. */
    private void onScale(final VTDeviceScale scale, final int rssi) {
        final String key = HexUtils.formatAddress(scale.address);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                VTDevice known = scannedDevices.get(key);
                VTDeviceScale target = scale;
                // When the same address is seen again as the same scale class, the new object
                // replaces the stored one and takes over its listener, status and model
                // identifier, with no discovery event and no new connect. A different class counts
                // as a first sighting.
                if (known instanceof VTDeviceScale && known.getClass() == scale.getClass()) {
                    target = (VTDeviceScale) known;
                    scannedDevices.put(key, scale);
                    scale.listener = target.listener;
                    scale.setStatus(target.getStatus());
                    scale.setModelIdentifier(target.getDeviceTime());
                } else {
                    // For a first sighting, the model identifier comes from the first scanFilter
                    // entry, or is null when I0 gave no models.
                    scale.setModelIdentifier(scanFilter == null || scanFilter.isEmpty() ? null : scanFilter.get(0));
                    scannedDevices.put(key, scale);
                    if (listener != null) {
                        listener.onDeviceDiscovered(scale, rssi);
                        listener.onDeviceAdvDiscovered(scale);
                    }
                    connect(scale);
                }
                // Every advertisement, new or repeated, becomes the current scale and sends its
                // reading.
                currentScale = scale;
                sendResult(scale);
            }
        });
    }

    private static void sendResult(VTDeviceScale scale) {
        // Only these three subclasses send a reading; any other scale gets none.
        if (scale instanceof TypedScale) ((TypedScale) scale).sendResult();
        else if (scale instanceof WyScale) ((WyScale) scale).sendResult();
        else if (scale instanceof WisedaScale) ((WisedaScale) scale).sendResult();
    }

    static void handleDefaultAdvertisement(VTDeviceManager m, BluetoothDevice device, byte[] scanRecord, AdvertisementPacket packet, int rssi) {
        m.onScale(new WyScale(device, m.context, packet), rssi);
    }

    static void handleHealthScaleAdvertisement(VTDeviceManager m, BluetoothDevice device, byte[] scanRecord, AdvertisementPacket packet, int rssi) {
        m.onScale(new TypedScale(device, m.context, packet), rssi);
    }

    static void handleBtmAdvertisement(VTDeviceManager m, BluetoothDevice device, byte[] scanRecord, AdvertisementPacket packet, int rssi) {
        m.onScale(new WisedaScale(device, m.context, packet), rssi);
    }

    static void handleToyAdvertisement(VTDeviceManager m, BluetoothDevice device, byte[] scanRecord, AdvertisementPacket packet, int rssi) {
        String key = HexUtils.formatAddress(device.getAddress());
        // Unlike scales, a toy is created once per address; its entry is stored before the start
        // task is posted, so repeat advertisements stop at this check.
        if (m.scannedDevices.containsKey(key)) return;
        VTDeviceToy toy = new VTDeviceToy(device, m.context);
        m.scannedDevices.put(key, toy);
        m.mainHandler.post(new ToyStartTask(m, toy));
    }

    static void handleTriColorScale(VTDeviceManager m, BluetoothDevice device, int rssi, byte[] scanRecord) {
        Logger2.debug(TAG, "tri-color scale not supported: " + device.getAddress());
    }

    static void handleKsScale(VTDeviceManager m, BluetoothDevice device, byte[] scanRecord, AdvertisementPacket packet) {
        Logger2.debug(TAG, "KS scale not supported: " + device.getAddress());
    }

    static void handleHsScale(VTDeviceManager m, BluetoothDevice device, byte[] scanRecord, AdvertisementPacket packet, int rssi) {
        // Handled the same way as handleHealthScaleAdvertisement, as a TypedScale.
        m.onScale(new TypedScale(device, m.context, packet), rssi);
    }
}
