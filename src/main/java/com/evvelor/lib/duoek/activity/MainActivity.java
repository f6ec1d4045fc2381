/*
 * Runs a Bluetooth LE device-picking screen. It binds DuoekBleService; once the service reports
 * ready, it starts a name-filtered scan and collects results in onBleDeviceFound. Those results
 * fill a three-column grid: first one tile per name prefix, then one tile per MAC address. Tapping
 * a device tile connects, requests device info, stores the paired address, sends the current time
 * and opens DuoekHomeActivity. The service reference arrives asynchronously through
 * serviceConnection, so nearly every entry point null-checks it before use. Location-permission,
 * location-service and Bluetooth-enable prompts go through dialogs and system intents, and two
 * flags stop repeat prompting once the user declines or succeeds.
 */
package com.evvelor.lib.duoek.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.adapter.recyclerview.DeviceRecyclerAdapter;
import com.evvelor.lib.duoek.adapter.recyclerview.ItemType;
import com.evvelor.lib.duoek.adapter.recyclerview.VH;
import com.evvelor.lib.duoek.ble.DuoekBleService;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.fragment.ScanDeviceFragment;
import com.evvelor.lib.duoek.utils.DataConvert;
import com.evvelor.lib.duoek.utils.MsgUtils;
import com.evvelor.v2.ble.callback.OnBleConnectResult;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.item.TimeData;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.bluetooth.callback.OnDeviceScanResult;
import com.evvelor.v2.bluetooth.callback.OnScanCallback;
import com.evvelor.v2.utils.Logger;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;

import java8.util.stream.StreamSupport;

/**
 * Scan results reach this activity through onBleDeviceFound. Connection outcomes reach it through
 * onBleConnected and onBleConnectedError once connectToDevice registers it as the connect
 * listener.
 */
public class MainActivity extends BaseActivity implements OnScanCallback, OnDeviceScanResult, OnBleConnectResult {
    /**
     * ButterKnife fills these views after the layout is inflated; several methods still null-check
     * them before touching them.
     */
    @BindView(R2.id.rvListDevice)
    public RecyclerView rvListDevice;
    @BindView(R2.id.ll_search_container)
    public LinearLayout ll_search_container;
    @BindView(R2.id.rl_progress_indicator)
    public RelativeLayout rl_progress_indicator;
    @BindView(R2.id.iv_indicator)
    public ImageView iv_indicator;
    @BindView(R2.id.fl_content_container)
    public FrameLayout fl_content_container;
    @BindView(R2.id.tv_indicator)
    public TextView tv_indicator;

    /**
     * Both dialogs are null until their build method runs, and each build replaces the previous
     * instance.
     */
    public DialogHelper permissionDialog, locationDialog;
    /**
     * Created in onBleReady, disposed by handleBleState once a connection or scan is active, and
     * disposed again in onDestroy if still live.
     */
    public Disposable bleStateDisposable;

    public LocationManager locationManager;
    /**
     * 0 routes scan results into the grid lists; 1 forwards them to scanDeviceFragment instead;
     * resetScanPage sets it back to 0.
     */
    public int pageMode = 0;
    /**
     * Once a flag is false, the matching dialog is no longer shown. permissionPromptAllowed also
     * turns false when the permission is granted, so the request is not repeated.
     */
    public boolean permissionPromptAllowed = true, locationPromptAllowed = true;

    //data
    public DeviceRecyclerAdapter deviceAdapter;

    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected, which is why
     * callers check it first.
     */
    public DuoekBleService bleService;

    /**
     * categoryResults keeps the first result seen for each name prefix; deviceResults keeps one
     * result per MAC address. Both lists are passed to deviceAdapter in initView.
     */
    public ArrayList<ScanResult> categoryResults = new ArrayList<>();
    public ArrayList<ScanResult> deviceResults = new ArrayList<>();

    /**
     * Bound to the main looper; message 2000 triggers resetScanPage, and onResume uses it to delay
     * scan registration.
     */
    public Handler handler;
    public ScanDeviceFragment scanDeviceFragment;

    @Override
    public int getContentViewId() {
        return R.layout.duoek_activity_main;
    }

    @Override
    public void setWindowFeatureAndFlag() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public void initView() {
        // Three columns; the span lookup below widens the header positions to the full row.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3, GridLayoutManager.VERTICAL, false);
        rvListDevice.setLayoutManager(layoutManager);
        deviceAdapter = new DeviceRecyclerAdapter<ScanResult>(categoryResults, deviceResults) {
            @Override
            public void bindItem(VH viewHolder, int position, ScanResult item, int itemType) {
                // The name is split at spaces: the first word is shown as the device name and the
                // second, if present, as the serial. For example, "ABC 1234" gives "ABC" and
                // "1234", while "ABC" alone gives an empty serial.
                String deviceName = item.getBleDevice().getBluetoothDevice().getName();
                String newDeviceName = deviceName.split(" ")[0];
                String deviceAddress = item.getBleDevice().getMacAddress();
                String sn = "";
                if (deviceName.split(" ").length > 1) {
                    sn = deviceName.split(" ")[1];
                }
                // Category tiles show only an image and the prefix; device tiles add the serial
                // and address. Prefix matching is case sensitive, and an unmatched prefix leaves
                // the image as it was.
                if (itemType == ItemType.ITEM_TYPE_CATEGORY.ordinal()) {
                    ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_category_img);
                    if (newDeviceName.equals("ER1")) {
                        imageView.setImageResource(R.drawable.drawable_device_er1);
                    } else if (newDeviceName.equals("O2Ring")) {
                        imageView.setImageResource(R.drawable.o2_ring_device);
                    } else if (newDeviceName.equals("DuoEk")) {
                        imageView.setImageResource(R.drawable.drawable_device_er2);
                    }
                    TextView category = (TextView) viewHolder.getView(R.id.tv_category_name);
                    category.setText(newDeviceName);
                } else if (itemType == ItemType.ITEM_TYPE_DEVICE.ordinal()) {
                    ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_device_img);
                    if (newDeviceName.equals("ER1")) {
                        imageView.setImageResource(R.drawable.drawable_device_er1);
                    } else if (newDeviceName.equals("O2Ring")) {
                        imageView.setImageResource(R.drawable.o2_ring_device);
                    } else if (newDeviceName.equals("DuoEk")) {
                        imageView.setImageResource(R.drawable.drawable_device_er2);
                    }
                    TextView tv_device_name = (TextView) viewHolder.getView(R.id.tv_device_name);
                    tv_device_name.setText(newDeviceName);

                    TextView sn_text = (TextView) viewHolder.getView(R.id.sn_text);
                    sn_text.setText(sn);

                    // Colons are stripped for display, so "AA:BB:CC:DD:EE:FF" is shown as
                    // "AABBCCDDEEFF".
                    String add = deviceAddress.replace(":","");
                    TextView tv_device_address = (TextView) viewHolder.getView(R.id.tv_device_address);
                    tv_device_address.setText(add);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position, ScanResult item, int itemType) {
                // Only device tiles start a connection; a tap on a category tile does nothing.
                if (itemType == ItemType.ITEM_TYPE_DEVICE.ordinal()) {
                    ScanResult scanResult = item;
                    connectToDevice(scanResult.getBleDevice().getBluetoothDevice());
                } else if (itemType == ItemType.ITEM_TYPE_CATEGORY.ordinal()) {

                }
            }
        };

        // Positions 0 and categoryResults.size() + 1 span all three columns; every other item
        // takes one column. With 2 categories, positions 0 and 3 fill whole rows, 1 and 2 sit side
        // by side, and items from 4 on fill three per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 3;
                } else if (position == categoryResults.size() + 1) {
                    return 3;
                }
                return 1;
            }
        });

        rvListDevice.setAdapter(deviceAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only message 2000 is handled; onBackPressed sends it so the reset runs on the
                // main looper.
                switch (msg.what) {
                    case 2000:
                        resetScanPage();
                        break;
                }
            }
        };

        // Without BLE support the activity shows a toast and calls finish().
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, R.string.toast_ble_not_supported, Toast.LENGTH_SHORT).show();
            finish();
        }
        // BIND_AUTO_CREATE creates the service if needed; bleService stays null until
        // onServiceConnected delivers the binder.
        final Intent intent = new Intent(getApplicationContext(), DuoekBleService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onBleReady() {
        // Subscribes to connection-state changes before starting the first scan, so later state
        // changes can restart scanning.
        if (null != bleService) {
            bleStateDisposable = bleService.getConnectionStateObservable()
                    .subscribe(this::handleBleState);
            startFilteredScan();
        }
    }

    /**
     * The emitted state text is not inspected; each emission re-queries the service. If it is
     * neither connected nor scanning, a new filtered scan starts; otherwise the subscription is
     * dropped and later states are ignored.
     */
    private void handleBleState(final String newState) throws Exception {
        if (!bleService.isBleConnected2() && !bleService.isScanning()) {
            startFilteredScan();
        } else {
            if (!bleStateDisposable.isDisposed()) {
                bleStateDisposable.dispose();
            }
        }
    }

    public void retrieveDeviceInfo() {
        if (null != bleService) {
            bleService.getDeviceInfo(new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg respPkg) {
                    // Only a response whose command byte equals 0xE1 proceeds; other successful
                    // responses are ignored and the screen stays on the progress indicator.
                    if (respPkg.getCommand() == (byte) 0xE1) {

                        if (null != bleService) {
                            RxBleDevice bleDevice = bleService.getCurrentDevice();
                            String deviceName = bleDevice.getBluetoothDevice().getName().split(" ")[0];
                            // Stores the MAC address under "key_paired_" plus the name's first
                            // word. A device named "XYZ 01" is stored under "key_paired_XYZ".
                            sharedPrefHelper.putString("key_paired_".concat(deviceName), bleDevice.getMacAddress());
                        }
                        syncTimeAndNavigateHome();
                    }
                }

                @Override
                public void onFailed(Throwable errorMsg, byte errorCode) {
                    // Failure hides the progress indicator and shows the search list again; the
                    // screen does not move on to the time sync.
                    Exception exception = new Exception("retrieveDeviceInfo exception errorCode == " + (int) errorCode, errorMsg);
                    exception.printStackTrace();
                    // Posted to the UI thread because onBleConnectedError changes view visibility
                    // and shows a toast.
                    runOnUiThread(() -> onBleConnectedError(exception));
                }
            });
        }
    }

    public final void startFilteredScan() {
        // A second call while a scan is running does nothing. The lambda acts as a filter:
        // returning true keeps a result, and false drops it.
        if (!bleService.isScanning()) {
            bleService.startScan(this, result -> {
                // Any missing link in result, device, platform device or name rejects the result
                // before the name is read.
                if (result == null) {
                    return false;
                }
                if (result.getBleDevice() == null) {
                    return false;
                }
                if (result.getBleDevice().getBluetoothDevice() == null) {
                    return false;
                }
                if (TextUtils.isEmpty(result.getBleDevice().getBluetoothDevice().getName())) {
                    return false;
                }
                // The name is trimmed, so a name of only spaces is rejected by the next check.
                // Only names starting with "VBeat" or "DuoEK" (case sensitive) are accepted.
                final String deviceName = result.getBleDevice().getBluetoothDevice().getName().trim();
                if (TextUtils.isEmpty(deviceName)) {
                    return false;
                }
                if (deviceName.startsWith("VBeat")) {
                    return true;
                } else if (deviceName.startsWith("VBeat")) {
                    return true;
                } else if (deviceName.startsWith("DuoEK")) {

                    // For names starting with "DuoEK", characters 10 to 15 of the scan record's
                    // hex string are only logged; the result is accepted either way.
                    byte[] bytes = result.getScanRecord().getBytes();
                    String bytesHex = DataConvert.bytesToHex(bytes);
                    String sourceRecord = bytesHex.substring(10, 16);
                    Logger.debug(MainActivity.class, "sourceRecord == " + sourceRecord);
                    return true;
                } else {
                    return false;
                }
            });
        }
    }

    /**
     * The binder is cast to DuoekBleService.LocalBinder to reach the service object directly.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            final DuoekBleService.LocalBinder binder = (DuoekBleService.LocalBinder) iBinder;
            bleService = binder.getService();
            final Intent intent = new Intent(getApplicationContext(), DuoekBleService.class);
            // Starting the service as well as binding it keeps it running after onDestroy unbinds,
            // until it is stopped.
            startService(intent);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bleService = null;
        }
    };

    /**
     * Sends the current time. Both a response with command byte 0xEC and any failure end pairing,
     * open DuoekHomeActivity and close this screen. Only a successful response with another
     * command byte leaves the user here.
     */
    public void syncTimeAndNavigateHome() {
        if (null != bleService) {
            final TimeData timeData = new TimeData(new Date());
            bleService.sendTimeCmd(timeData, new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg respPkg) {
                    if (respPkg.getCommand() == (byte) 0xEC) {
                        if (null != bleService) {
                            bleService.finishPairing();
                        }
                        final Intent intent = new Intent(getApplicationContext(), DuoekHomeActivity.class);
                        // NEW_TASK is set because the intent is built with the application
                        // context; SINGLE_TOP reuses an existing top instance.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailed(Throwable errorMsg, byte errorCode) {
                    if (null != bleService) {
                        bleService.finishPairing();
                    }
                    final Intent intent = new Intent(getApplicationContext(), DuoekHomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is delayed by 1000 ms, and startBleScanning does nothing while bleService
        // is still null. Each resume posts another registration.
        handler.postDelayed(this::startBleScanning, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bleStateDisposable != null && !bleStateDisposable.isDisposed()) {
            bleStateDisposable.dispose();
        }
        // Unbinds only while the service is connected; after onServiceDisconnected, bleService is
        // null and the unbind is skipped.
        if (null != bleService) {
            unbindService(serviceConnection);
        }
    }

    @Override
    public void onBleNotReady(RxBleClient.State state) {
        // Each state maps to one prompt or exit. READY needs nothing here.
        switch (state) {
            case BLUETOOTH_NOT_AVAILABLE:
                Toast.makeText(getApplicationContext(), R.string.toast_bt_not_available, Toast.LENGTH_LONG).show();
                finish();
                break;
            case LOCATION_PERMISSION_NOT_GRANTED:
                // Skipped once the permission was granted or the user chose "No" in the rationale
                // dialog.
                if (permissionPromptAllowed) {    // request permission
                    requestLocationPermission();
                }
                break;
            case BLUETOOTH_NOT_ENABLED:
                requestBluetoothEnable();
                break;
            case LOCATION_SERVICES_NOT_ENABLED:
                if (locationPromptAllowed) {
                    handleLocationServiceOff();
                }
                break;
            case READY:
                break;

        }
    }

    public final void requestBluetoothEnable() {
        final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Request code 3; onActivityResult takes no action for it.
        startActivityForResult(enableBtIntent, 3);
    }

    /**
     * Also checks the flag, so a direct call after the user declined gives a toast instead of a
     * dialog.
     */
    public final void handleLocationServiceOff() {
        if (locationPromptAllowed) {
            buildLocationServiceDialog();
            showLocationServiceDialog();
        } else {
            Toast.makeText(getApplicationContext(), R.string.tv_dialog_msg_location_service, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches both requestPermissions calls in this activity.
        if (requestCode == 1) {
            // A grant clears the prompt flag. A denial with a rationale due shows the dialog
            // again, while a denial without one only shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionPromptAllowed = false;
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {   // show the rationale
                    if (permissionPromptAllowed) {
                        buildPermissionDialog();
                        showPermissionDialog();
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.toast_permission_location, Toast.LENGTH_SHORT).show();
                    }
                } else {    // never ask again
                    Toast.makeText(getApplicationContext(), R.string.toast_permission_location, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * show request permission dialog
     */
    public final void requestLocationPermission() {
        // Does nothing when the permission is already held. Otherwise it shows the rationale
        // dialog or asks the system directly.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {   // show the rationale
                if (permissionPromptAllowed) {
                    buildPermissionDialog();
                    showPermissionDialog();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.toast_permission_location, Toast.LENGTH_SHORT).show();
                }
            } else {    // request permission
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }
    }

    /**
     * Skips scanning and connection and goes straight to DuoekHomeActivity, closing this screen.
     */
    @OnClick(R2.id.btn_offline_mode)
    public void offline() {
        Intent intent = new Intent(getApplicationContext(), DuoekHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * build option dialog for location permission request
     */
    public final void buildPermissionDialog() {
        (permissionDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_dialog_option))
                .setStyle(R.style.DuoekCustomDialogTheme)
                .setVisibility(R.id.tv_dialog_title, View.GONE)
                .setText(R.id.tv_dialog_msg, R.string.toast_permission_location)
                .setText(R.id.tv_btn_positive, R.string.yes)
                .setText(R.id.tv_btn_negative, R.string.no)
                .setDialogCancelable(false).setOnClickListener(R.id.tv_btn_negative, new View.OnClickListener() {
                    // "No" disables further permission prompts for this activity instance and
                    // explains why by toast.
                    @Override
                    public void onClick(View v) {
                        permissionPromptAllowed = false;
                        dismissPermissionDialog();
                        Toast.makeText(getApplicationContext(), R.string.toast_permission_location, Toast.LENGTH_SHORT).show();
                    }
                }).setOnClickListener(R.id.tv_btn_positive, new View.OnClickListener() {
                    // "Yes" asks the system with code 1, so the answer arrives in
                    // onRequestPermissionsResult.
                    @Override
                    public void onClick(View v) {
                        dismissPermissionDialog();
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                    }
                });
    }

    /**
     * Safe to call when the dialog was never built or is already hidden.
     */
    public final void dismissPermissionDialog() {
        if (null != permissionDialog && permissionDialog.isShowing()) {
            permissionDialog.dismissDialog();
        }
    }

    public final void showPermissionDialog() {
        // Shows only if the dialog is built, not already showing, the activity is visible and
        // prompting is still allowed.
        if (null != permissionDialog && !permissionDialog.isShowing() && isActivityShow && permissionPromptAllowed) {
            permissionDialog.show(getSupportFragmentManager(), "locationPermissionDialog");
        }
    }

    /**
     * build option dialog for location service request
     */
    public final void buildLocationServiceDialog() {
        (locationDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_dialog_option))
                .setStyle(R.style.DuoekCustomDialogTheme)
                .setVisibility(R.id.tv_dialog_title, View.GONE)
                .setText(R.id.tv_dialog_msg, R.string.tv_dialog_msg_location_service)
                .setText(R.id.tv_btn_positive, R.string.yes)
                .setText(R.id.tv_btn_negative, R.string.no)
                .setDialogCancelable(false).setOnClickListener(R.id.tv_btn_negative, new View.OnClickListener() {
                    // "No" disables further location-service prompts.
                    @Override
                    public void onClick(View v) {
                        locationPromptAllowed = false;
                        dismissLocationDialog();
                        Toast.makeText(getApplicationContext(), R.string.tv_dialog_msg_location_service, Toast.LENGTH_SHORT).show();
                    }
                }).setOnClickListener(R.id.tv_btn_positive, new View.OnClickListener() {
                    // "Yes" opens system location settings with code 4. The flag is set to true so
                    // the dialog can appear again if the user returns without enabling location.
                    @Override
                    public void onClick(View v) {
                        dismissLocationDialog();
                        locationPromptAllowed = true;
                        final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        MainActivity.this.startActivityForResult(intent, 4);
                    }
                });
    }

    public final void showLocationServiceDialog() {
        // Uses the same guards as showPermissionDialog, with locationPromptAllowed as the flag.
        if (null != locationDialog && !locationDialog.isShowing() && isActivityShow && locationPromptAllowed) {
            locationDialog.show(getSupportFragmentManager(), "locationEnableDialog");
        }
    }

    public final void dismissLocationDialog() {
        if (null != locationDialog && locationDialog.isShowing()) {
            locationDialog.dismissDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 is the Bluetooth enable request, and code 4 is the location settings screen.
        switch (requestCode) {
            case 3:
                break;
            case 4:
                // When the user returns from Intent.ACTION_LOCATION_SOURCE_SETTINGS
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // Both the GPS and network providers must be on. With GPS on and network off, for
                // example, the dialog is built and shown again, provided prompting is still
                // allowed.
                boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                if (gpsEnabled && networkEnabled) {
                    // Success also clears the flag, so the dialog is not offered again.
                    locationPromptAllowed = false;
                    Toast.makeText(getApplicationContext(), R.string.tv_dialog_msg_location_service, Toast.LENGTH_LONG).show();
                    dismissLocationDialog();
                } else {
                    if (locationPromptAllowed) {
                        buildLocationServiceDialog();
                        showLocationServiceDialog();
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.tv_dialog_msg_location_service, Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With a fragment on the back stack, back posts message 2000 rather than leaving, so the
        // list page is restored instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            MsgUtils.sendMessage(handler, 2000);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Does nothing with an empty back stack. Otherwise it pops the fragment, shows the search list
     * again, drops the fragment reference, hides progress and returns pageMode to 0.
     */
    public final void resetScanPage() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            if (null != ll_search_container) {
                ll_search_container.setVisibility(View.VISIBLE);
            }
            scanDeviceFragment = null;
            hideProgressIndicator();
            pageMode = 0;
        }
    }

    public void startBleScanning() {
        if (null != this.bleService) {
            // Registers this activity as the scan callback, so results arrive in onBleDeviceFound.
            bleService.registerScanCallback(this);
        }
    }

    @Override
    public void onBleDeviceFound(ScanResult scanResult) {
        String deviceName = scanResult.getBleDevice().getBluetoothDevice().getName();
        String deviceAddress = scanResult.getBleDevice().getMacAddress();
        // A name without spaces becomes its own prefix, so "ABC" gives "ABC".
        String newDeviceName = deviceName.split(" ")[0];
        //Device Found
        if (pageMode == 1) {
            //  Don't process for Second page
            if (scanDeviceFragment != null) {
                // In mode 1, results go only to the fragment, and the return skips both grid
                // lists.
                scanDeviceFragment.onBleDeviceFound(scanResult);
            }
            return;
        } else {
            // Adds a category only if no stored result shares the same first word. For example,
            // "ABC 01" and then "ABC 02" produce a single category tile.
            if (!StreamSupport.stream(categoryResults).anyMatch(scanResultInner -> {
                String deviceNameInner = scanResultInner.getBleDevice().getName();
                String[] deviceNameArrayInner = deviceNameInner.split(" ");
                String newDeviceNameInner = deviceNameArrayInner[0];
                return newDeviceName.equals(newDeviceNameInner);
            })) {
                categoryResults.add(scanResult);
                deviceAdapter.notifyItemInserted(categoryResults.size() - 1);

            }
        }
        // Deduplicates by MAC address; a new address is added and the whole grid refreshed,
        // whether or not the name contains "Updater".
        if (!StreamSupport.stream(deviceResults).anyMatch(s -> deviceAddress.equals(s.getBleDevice().getMacAddress()))) {
            if (!TextUtils.isEmpty(deviceName) && deviceName.contains("Updater")) {
                deviceResults.add(scanResult);
                deviceAdapter.notifyDataSetChanged();
            } else {
                deviceResults.add(scanResult);
                deviceAdapter.notifyDataSetChanged();
            }

        }

    }


    @Override
    public void onBleConnected() {
        if (null != bleService) {
            // Scanning stops once connected. Device info is requested unless the current device's
            // name contains "Updater"; in that case nothing further happens here.
            bleService.stopScanning();
            final RxBleDevice bleDevice = bleService.getCurrentDevice();
            // devices without a usable name are treated like regular devices
            if (bleDevice == null || bleDevice.getName() == null || TextUtils.isEmpty(bleDevice.getName())
                    || !bleDevice.getName().contains("Updater")) {
                retrieveDeviceInfo();
            }
        }
    }

    @Override
    public void onBleConnectedError(Throwable errorMsg) {
        // Restores the search list behind the hidden progress indicator so the user can pick
        // another device.
        hideProgressIndicator();
        if (null != ll_search_container) {
            ll_search_container.setVisibility(View.VISIBLE);
        }
        Toast.makeText(getApplicationContext(), R.string.ble_status_connect_failed, Toast.LENGTH_LONG).show();
    }

    public final void connectToDevice(final BluetoothDevice bluetoothDevice) {
        if (null != this.bleService) {
            // The listener is set before bindDevice so that the outcome reaches onBleConnected or
            // onBleConnectedError. The three UUID strings are passed unchanged to the service.
            bleService.setConnectResultListener(this);
            bleService.bindDevice(bluetoothDevice, "14839AC4-7D7E-415C-9A42-167340CF2339", "0734594A-A8E7-4B1A-A6B1-CD5243059A57",
                    "8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3");
            ll_search_container.setVisibility(View.GONE);
            showProgressIndicator();
        }
    }

    public void hideProgressIndicator() {
        if (null != rl_progress_indicator) {
            rl_progress_indicator.setVisibility(View.GONE);
        }
    }

    public final void showProgressIndicator() {
        if (null != rl_progress_indicator) {
            rl_progress_indicator.setVisibility(View.VISIBLE);
        }
        if (null != iv_indicator) {
            // iv_indicator's background must be an AnimationDrawable, or this cast throws.
            AnimationDrawable background = (AnimationDrawable) iv_indicator.getBackground();
            background.start();
            showConnectingStatus(R.string.ble_status_connecting);
        }
    }

    public final void showConnectingStatus(@StringRes int stringId) {
        // No null check here; callers only reach this after the views are bound.
        tv_indicator.setText(stringId);
    }
}
