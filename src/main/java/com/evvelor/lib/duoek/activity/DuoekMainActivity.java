/*
 * Runs the device-picking screen: it binds DuoekBleService, scans for devices whose advertised
 * names pass isDuoekDevice, and shows them in a three-column grid of model categories and
 * individual devices. Tapping a device row calls connectDevice. onBleConnected then asks for
 * device info, stores the paired MAC, sends the current time and opens DuoekHomeActivity. Control
 * starts in onCreate, which binds the service. onResume then calls startScanning after a delay to
 * hand this activity to the service as its callback, and onBleReady subscribes to connection state
 * and starts the filtered scan. The two result lists, scanStep and the two location flags are
 * shared across callbacks and decide whether results fill the grid or go to the scan fragment, and
 * whether the user is prompted again.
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

public class DuoekMainActivity extends BaseActivity implements OnScanCallback, OnDeviceScanResult, OnBleConnectResult {
    /**
     * Built in onCreate on the main looper, so it is null before then. It handles only message
     * 2000, which onBackPressed sends, and it also runs the delayed startScanning posted by
     * onResume.
     */
    public Handler handler;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. Most callers check it for
     * null, but startScan and onBleStateChanged use it directly and rely on onBleReady having
     * already found it non-null.
     */
    private DuoekBleService bleService;
    private BluetoothDevice selectedDevice;  //selected BluetoothDevice

    /**
     * Both flags start true. Choosing "no" in the matching dialog sets one to false, and from then
     * on the prompts for that case are replaced by toasts.
     */
    private boolean locationPermissionGranted = true;
    private boolean locationServiceEnabled = true;

    private DialogHelper permissionDialog;
    private DialogHelper locationDialog;

    private DeviceRecyclerAdapter deviceAdapter;

    /**
     * Scan step
     * 0 = device list
     * 1 = scan device fragment, found devices are forwarded to it
     */
    private int scanStep = 0;


    //ui component
    @BindView(R2.id.ll_search_container)
    LinearLayout ll_search_container;

    @BindView(R2.id.iv_indicator)
    ImageView iv_indicator;     //active indicator

    @BindView(R2.id.tv_indicator)
    TextView tv_indicator;

    @BindView(R2.id.rv_device_list)
    RecyclerView rvListDevice;


    @BindView(R2.id.fl_content_container)
    FrameLayout fl_content_container;

    @BindView(R2.id.rl_progress_indicator)
    RelativeLayout rl_progress_indicator;

    @Override
    public int getContentViewId() {
        return R.layout.duoek_activity_main;
    }

    /**
     * requestWindowFeature only takes effect before the content view is set, so this has to run
     * before the layout is inflated. Keeping the screen on stops it sleeping during a scan or
     * connection.
     */
    @Override
    public void setWindowFeatureAndFlag() {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initView() {
        // Three columns per row; the span lookup below lets header rows fill a whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3, RecyclerView.VERTICAL, false);
        rvListDevice.setLayoutManager(layoutManager);

        // categoryResults and deviceResults come from field initializers, which run at
        // construction, so they are non-null here even though they are declared further down.
        deviceAdapter = new DeviceRecyclerAdapter<ScanResult>(categoryResults, deviceResults) {


            @Override
            public void bindItem(VH holder, int position, ScanResult itemData, int itemType) {

                // The advertised name is split on a space: the first token is the model and the
                // second, if present, the serial. For example, "DuoEk 1234" gives name "DuoEk" and
                // SN "1234".
                String fullName = itemData.getBleDevice().getBluetoothDevice().getName();
                String deviceName = fullName.split(" ")[0];
                String deviceAddress = itemData.getBleDevice().getMacAddress();
                String deviceSN = "";

                // With no space in the name, the serial text stays empty.
                if (fullName.split(" ").length > 1) {
                    deviceSN = fullName.split(" ")[1];
                }

                //if item type is category .
                if (itemType == ItemType.ITEM_TYPE_CATEGORY.ordinal()) {
                    ImageView ivCategoryImg = (ImageView) holder.getView(R.id.iv_category_img);

                    // Only these three model names set an image; for any other name the image view
                    // is left as it was.
                    if ("ER1".equals(deviceName)) {
                        ivCategoryImg.setImageResource(R.drawable.drawable_device_er1);
                    } else if ("O2Ring".equals(deviceName)) {
                        ivCategoryImg.setImageResource(R.drawable.o2_ring_device);
                    } else if ("DuoEk".equals(deviceName)) {
                        ivCategoryImg.setImageResource(R.drawable.drawable_device_er2);
                    }

                    TextView tvCategoryName = (TextView) holder.getView(R.id.tv_category_name);
                    tvCategoryName.setText(deviceName);

                } else if (itemType == ItemType.ITEM_TYPE_DEVICE.ordinal()) {

                    ImageView ivDeviceImg = (ImageView) holder.getView(R.id.iv_device_img);

                    if ("ER1".equals(deviceName)) {
                        ivDeviceImg.setImageResource(R.drawable.drawable_device_er1);
                    } else if ("O2Ring".equals(deviceName)) {
                        ivDeviceImg.setImageResource(R.drawable.o2_ring_device);
                    } else if ("DuoEk".equals(deviceName)) {
                        ivDeviceImg.setImageResource(R.drawable.drawable_device_er2);
                    }

                    TextView tvDeviceName = (TextView) holder.getView(R.id.tv_device_name);
                    tvDeviceName.setText(deviceName);

                    TextView tvSN = (TextView) holder.getView(R.id.sn_text);
                    tvSN.setText(deviceSN);

                    TextView tvDeviceAddress = (TextView) holder.getView(R.id.tv_device_address);

                    // Colons are stripped for display, so "AA:BB:CC" shows as "AABBCC".
                    String displayMacAddr = deviceAddress.replace(":", "");
                    tvDeviceAddress.setText(displayMacAddr);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder parent, int position, ScanResult itemData, int itemType) {
                BluetoothDevice selectedDevice;
                // Only device rows start a connection; clicks on category rows are ignored.
                if (itemType == ItemType.ITEM_TYPE_DEVICE.ordinal()) {
                    selectedDevice = itemData.getBleDevice().getBluetoothDevice();
                    connectDevice(selectedDevice);
                } else if (itemType == ItemType.ITEM_TYPE_CATEGORY.ordinal()) {
                    //do nothing
                }
            }
        };

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {

                // Positions 0 and categoryResults.size() + 1 are header rows that span all three
                // columns. With two categories, positions 0 and 3 are full width, while positions
                // 1, 2 and 4 onward take one column each.
                if (i == 0) {
                    //title
                    return 3;
                } else if (i == categoryResults.size() + 1) {

                    return 3;
                }

                return 1;
            }
        });
        rvListDevice.setAdapter(deviceAdapter);
    }

    /**
     * Skips scanning and goes straight to the home screen. finish() removes this screen, so back
     * does not return to it.
     */
    @OnClick({R2.id.btn_offline})
    public void offline() {
        Intent h = new Intent(getApplicationContext(), DuoekHomeActivity.class);
        h.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(h);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Because the handler uses the main looper, popFragmentAndShowList always runs on the UI
        // thread, even when the message is sent from elsewhere.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {

                if (msg.what == 2000) {

                    popFragmentAndShowList();
                }
            }
        };

        /**
         * 1. check BLE system.
         */
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, R.string.toast_ble_not_supported, Toast.LENGTH_SHORT).show();
            finish();
        }


        /**
         * 2. bind service.
         */
        Intent serviceIntent = new Intent(getApplicationContext(), DuoekBleService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The binder arrives later in
        // onServiceConnected, so bleService is still null when onCreate returns.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposes the connection-state subscription made in onBleReady so that no further state
        // updates reach this destroyed activity.
        if (scanDisposable != null && !scanDisposable.isDisposed()) {
            scanDisposable.dispose();
        }

        // Unbinds only while bleService is set. After onServiceDisconnected has cleared it, the
        // unbind is skipped.
        if (bleService != null) {
            unbindService(serviceConnection);
        }
    }

    /**
     * Does nothing if coarse location is already granted. If the system says a rationale should be
     * shown, the custom dialog appears, or a toast if the user has declined that dialog before.
     * Otherwise the permission is requested directly with request code 1, which
     * onRequestPermissionsResult handles.
     */
    private void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {

                if (locationPermissionGranted) {
                    buildLocationPermissionDialog();
                    showLocationPermissionDialog();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.toast_permission_location, Toast.LENGTH_SHORT).show();
                }

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }
    }

    private void requestBluetoothEnable() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Shows the system prompt to turn Bluetooth on, using request code 3.
        startActivityForResult(enableBtIntent, 3);
    }

    private void handleLocationServicesDisabled() {
        if (locationServiceEnabled) {
            buildLocationServiceDialog();
            showLocationServiceDialog();
        } else {
            Toast.makeText(getApplicationContext(), R.string.tv_dialog_msg_location_service, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onBleNotReady(RxBleClient.State state) {
        switch (state) {
            case READY:

                //nothing
                break;

            case BLUETOOTH_NOT_AVAILABLE:

                Toast.makeText(getApplicationContext(), R.string.toast_bt_not_available, Toast.LENGTH_LONG).show();
                finish();

                break;

            case LOCATION_PERMISSION_NOT_GRANTED:

                if (locationPermissionGranted) {
                    requestLocationPermission();
                }
                break;

            case BLUETOOTH_NOT_ENABLED:

                requestBluetoothEnable();
                break;

            case LOCATION_SERVICES_NOT_ENABLED:

                if (locationServiceEnabled) {
                    handleLocationServicesDisabled();
                }
                break;
        }
    }

    private void setLocationServiceEnabled(boolean enable) {
        this.locationServiceEnabled = enable;
    }

    private void setLocationPermissionGranted(boolean permissionGranted) {
        this.locationPermissionGranted = permissionGranted;
    }

    /**
     * Checks for null and for showing, so calling it before the dialog is built or after it has
     * closed does nothing.
     */
    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismissDialog();
        }
    }

    private void dismissLocationDialog() {
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.dismissDialog();
        }
    }

    /**
     * Builds a new dialog each time and replaces the old reference. It cannot be cancelled, so the
     * user must pick one of the two buttons.
     */
    private void buildLocationServiceDialog() {
        locationDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_dialog_option);

        locationDialog.setStyle(R.style.DuoekCustomDialogTheme)
                .setVisibility(R.id.tv_dialog_title, View.GONE)
                .setText(R.id.tv_dialog_msg, R.string.tv_dialog_msg_location_service)
                .setText(R.id.tv_btn_positive, R.string.yes)  //bind view /resources
                .setText(R.id.tv_btn_negative, R.string.no)
                .setDialogCancelable(false)
                .setOnClickListener(R.id.tv_btn_negative, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining turns off later location-service prompts; after this,
                        // handleLocationServicesDisabled and onActivityResult only show toasts.
                        setLocationServiceEnabled(false);
                        dismissLocationDialog();
                        Toast.makeText(getApplicationContext(), R.string.tv_dialog_msg_location_service, Toast.LENGTH_SHORT).show();
                    }
                })
                .setOnClickListener(R.id.tv_btn_positive, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissLocationDialog();
                        setLocationServiceEnabled(true);

                        // Opens the system location settings with request code 4; onActivityResult
                        // checks the providers when the user comes back.
                        Intent panelAcceptAction = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(panelAcceptAction, 4);

                    }
                });
    }


    /**
     * Same pattern as the location-service dialog. "No" stops further permission prompts, and
     * "yes" asks for the permission again with request code 1.
     */
    private void buildLocationPermissionDialog() {

        permissionDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_dialog_option);

        permissionDialog.setStyle(R.style.DuoekCustomDialogTheme)
                .setVisibility(R.id.tv_dialog_title, View.GONE)
                .setText(R.id.tv_dialog_msg, R.string.toast_permission_location)    //bind view /resources
                .setText(R.id.tv_btn_positive, R.string.yes)  //bind view /resources
                .setText(R.id.tv_btn_negative, R.string.no)
                .setDialogCancelable(false)
                .setOnClickListener(R.id.tv_btn_negative, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setLocationPermissionGranted(false);
                        dismissPermissionDialog();
                        Toast.makeText(getApplicationContext(), R.string.toast_permission_location, Toast.LENGTH_SHORT).show();
                    }
                })
                .setOnClickListener(R.id.tv_btn_positive, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissPermissionDialog();

                        ActivityCompat.requestPermissions(DuoekMainActivity.this,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                1);
                    }
                });
    }

    /**
     * Shows the dialog only if it has been built, is not already visible, the activity is in the
     * foreground and the user has not declined. This stops duplicate dialogs from stacking and
     * keeps a fragment dialog from being shown in the background.
     */
    private void showLocationPermissionDialog() {
        if (permissionDialog != null && !permissionDialog.isShowing() && isActivityShow && locationPermissionGranted) {
            permissionDialog.show(getSupportFragmentManager(), "locationPermissionDialog");
        }
    }

    private void showLocationServiceDialog() {
        if (locationDialog != null && !locationDialog.isShowing() && isActivityShow && locationServiceEnabled) {
            locationDialog.show(getSupportFragmentManager(), "locationEnableDialog");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Request code 4 is the return from the location settings screen opened by the service
        // dialog. Both the GPS and network providers are checked.
        if (requestCode == 4) {
            // 创建位置管理者

            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            // 判断服务是否打开
            boolean permissionGranted = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (permissionGranted && networkEnabled) {
                //opened

                setLocationServiceEnabled(false);
                Toast.makeText(getApplicationContext(), R.string.tv_dialog_msg_location_service, Toast.LENGTH_LONG).show();
                dismissLocationDialog();

            } else {
                // If either provider is still off, the dialog is rebuilt and shown again, unless
                // the user has declined it, in which case only a toast appears.
                if (locationServiceEnabled) {
                    buildLocationServiceDialog();
                    showLocationServiceDialog();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.tv_dialog_msg_location_service, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 comes from both requestLocationPermission and the permission dialog's
        // "yes" button.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                setLocationPermissionGranted(false);

            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // Show dialog with explaining why permission is required.

                if (locationPermissionGranted) {
                    // The user denied the permission but the system still allows a rationale, so
                    // the explanatory dialog is offered again.
                    buildLocationPermissionDialog();
                    showLocationPermissionDialog();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.toast_permission_location, Toast.LENGTH_SHORT).show();
                }
            } else {
                // permission denied
                Toast.makeText(getApplicationContext(), R.string.toast_permission_location, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Scan filter given to the service. It rejects a null result, device or BluetoothDevice, and
     * any blank name. It accepts only names that start with "VBeat" or "DuoEK", and the match is
     * case-sensitive.
     */
    private boolean isDuoekDevice(ScanResult res) {

        if (res == null) {
            return false;
        }
        if(res.getBleDevice() == null){
            return false;
        }
        if(res.getBleDevice().getBluetoothDevice() == null){
            return false;
        }

        if (TextUtils.isEmpty(res.getBleDevice().getBluetoothDevice().getName())) {
            return false;
        }

        // The name is trimmed so that leading spaces do not break the prefix check. A name made
        // only of whitespace becomes empty and is rejected just below.
        String name = res.getBleDevice().getBluetoothDevice().getName().trim();

        if (TextUtils.isEmpty(name)) {
            return false;
        }

        if (name.startsWith("VBeat")) {
            return true;
        } else if (name.startsWith("VBeat")) {
            return true;
        } else if (name.startsWith("DuoEK")) {

            // For "DuoEK" devices the raw scan record is turned into a hex string and part of it
            // is logged. substring(10, 16) throws StringIndexOutOfBoundsException if that string
            // is shorter than 16 characters.
            byte[] manufacturerSepcResp = res.getScanRecord().getBytes();
            String sourceRecord = DataConvert.bytesToHex(manufacturerSepcResp);

            String ekString = sourceRecord.substring(10, 16);

            Logger.debug(DuoekMainActivity.class, "sourceRecord == " + ekString);

            return true;
        }

        return false;

    }

    /**
     * Holds one scan result per distinct model name (the first token of the name); the grid's
     * category rows come from this list.
     */
    private ArrayList<ScanResult> categoryResults = new ArrayList<>();
    /**
     * Holds one scan result per distinct MAC address; the grid's device rows come from this list.
     * Neither list is cleared anywhere in this class.
     */
    private ArrayList<ScanResult> deviceResults = new ArrayList<>();
    private LocationManager locationManager;

    @Override
    public void onBleDeviceFound(ScanResult device) {


        String fullName = device.getBleDevice().getBluetoothDevice().getName();
        String deviceAddress = device.getBleDevice().getMacAddress();
        String deviceName = fullName.split(" ")[0];

        // While the scan fragment is open (step 1), results go only to it and the grid lists are
        // left unchanged.
        if (scanStep == 1) {

            if (scanDeviceFragment != null) {
                scanDeviceFragment.onBleDeviceFound(device);
            }

        } else {
            // A new category is added only when no stored result has the same first name token, so
            // a second "DuoEk" device does not add another category row.
            boolean deviceCategoryExist = StreamSupport.stream(categoryResults)
                    .anyMatch(p -> deviceName.equals(p.getBleDevice().getName()
                            .split(" ")[0]));

            if (!deviceCategoryExist) {
                categoryResults.add(device);
                deviceAdapter.notifyItemInserted(categoryResults.size() - 1);
            }

            // Checks for duplicates by MAC address, because the same device advertises many times
            // during a scan.
            boolean deviceAddrExist = StreamSupport.stream(deviceResults)
                    .anyMatch(p -> deviceAddress.equals(p.getBleDevice().getMacAddress()));

            if (!deviceAddrExist) {

                if (!TextUtils.isEmpty(fullName) && fullName.contains("Updater")) {

                    deviceResults.add(device);
                    deviceAdapter.notifyDataSetChanged();
                } else {
                    deviceResults.add(device);
                    deviceAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Subscription to the service's connection-state stream, created in onBleReady and disposed in
     * onBleStateChanged or onDestroy.
     */
    private Disposable scanDisposable;

    @Override
    public void onBleReady() {

        if (bleService != null) {
            // Every state emission is checked again in onBleStateChanged. The scan is also started
            // right away, without waiting for the first emission.
            scanDisposable = bleService.getConnectionStateObservable().subscribe(this::onBleStateChanged);

            startScan();
        }
    }


    private void onBleStateChanged(String state) {
        // When the device is neither connected nor scanning, scanning restarts. Otherwise the
        // subscription is disposed, so later state changes no longer restart the scan unless
        // onBleReady runs again.
        if (!bleService.isBleConnected2() && !bleService.isScanning()) {
            startScan();
        } else {
            if (!scanDisposable.isDisposed()) {
                scanDisposable.dispose();
            }
        }
    }
    //onBleServiceBound() -> onBleStateChanged() -> startScan()

    private void startScan() {
        // The scanning check stops a second scan from starting when this is reached from both
        // onBleReady and onBleStateChanged.
        if (!bleService.isScanning()) {
            bleService.startScan(DuoekMainActivity.this, res -> isDuoekDevice(res));
        }
    }

    /**
     * Scanning stops first. Then only a device whose name does not contain "Updater" goes on to
     * retrieveDeviceInfo, for example "DuoEk Updater" stops here. A null current device counts as
     * not being in updater mode.
     */
    @Override
    public void onBleConnected() {
        if (bleService != null) {
            bleService.stopScanning();

            RxBleDevice duoekDevice = bleService.getCurrentDevice();

            boolean isUpdaterMode = false;

            if (duoekDevice != null && duoekDevice.getName() != null && !TextUtils.isEmpty(duoekDevice.getName())) {
                if (duoekDevice.getName().contains("Updater")) {
                    isUpdaterMode = true;
                }
            }

            if (!isUpdaterMode) {

                retrieveDeviceInfo();
            }
        }
    }

    public void retrieveDeviceInfo() {

        if (bleService != null) {

            // The callback does nothing unless the response's command byte equals -31. In that
            // case it saves the MAC and continues to the time sync; any other command byte ends
            // the flow with no UI change.
            bleService.getDeviceInfo(new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg pakage) {

                    byte errCode = -31;
                    if (pakage.getCommand() == errCode) {

                        if (bleService != null) {

                            RxBleDevice device = bleService.getCurrentDevice();

                            //device fullName contain device sn
                            String fullName = device.getBluetoothDevice().getName();
                            String deviceName = fullName.split(" ")[0];
                            // One paired address is kept per model name, such as
                            // "key_paired_DuoEk". Pairing a second device of the same model
                            // overwrites the first address.
                            String searchKey = "key_paired_" + deviceName;

                            sharedPrefHelper.putString(searchKey, device.getMacAddress());
                        }

                        syncTimeAndOpenHome();
                    }
                }

                @Override
                public void onFailed(Throwable ex, byte errCode) {
                    Exception duoekEx = new Exception("retrieveDeviceInfo exception errorCode == " + errCode, ex);
                    duoekEx.printStackTrace();
                    // The error handler changes views, so it is posted to the UI thread.
                    runOnUiThread(() -> onBleConnectedError(duoekEx));
                }
            });

        }
    }


    /**
     * Sends the phone's current time. Both a response with command byte 0xec and a failure end the
     * pairing and open the home screen, so a failed time sync does not block the user. A success
     * with any other command byte does nothing.
     */
    public void syncTimeAndOpenHome() {
        if (bleService != null) {

            TimeData timeData = new TimeData(new Date());
            bleService.sendTimeCmd(timeData, new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg pakage) {

                    byte timeKey = (byte) 0xec;
                    if (pakage.getCommand() == timeKey) {

                        if (bleService != null) {
                            bleService.finishPairing();
                        }

                        Intent h = new Intent(getApplicationContext(), DuoekHomeActivity.class);
                        h.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(h);
                        finish();
                    }
                }

                @Override
                public void onFailed(Throwable ex, byte errCode) {

                    if (bleService != null) {
                        bleService.finishPairing();
                    }

                    Intent h = new Intent(getApplicationContext(), DuoekHomeActivity.class);
                    h.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(h);
                    finish();
                }
            });
        }
    }

    //scanDeviceFragment
    private ScanDeviceFragment scanDeviceFragment;

    /**
     * Called one second after each onResume. If the service has not connected by then, nothing is
     * registered on that resume.
     */
    public void startScanning() {

        if (bleService != null) {
            _QueueScanning();
        }
    }

    private void _QueueScanning() {

        bleService.registerScanCallback(this);
    }

    /**
     * Undoes connectDevice's UI changes: it hides the progress overlay and shows the search list
     * again, so the user can pick another device.
     */
    @Override
    public void onBleConnectedError(Throwable exceptionBle) {
        hideProgress();

        if (ll_search_container != null) {
            ll_search_container.setVisibility(View.VISIBLE);
        }

        Toast.makeText(getApplicationContext(), R.string.ble_status_connect_failed, Toast.LENGTH_LONG).show();
    }


    public void hideProgress() {
        if (rl_progress_indicator != null) {
            rl_progress_indicator.setVisibility(View.GONE);
        }
    }

    private void setIndicatorText(@StringRes int id) {
        // tv_indicator must be bound; showProgress is the only caller and reaches this only after
        // its iv_indicator check.
        tv_indicator.setText(id);
    }

    private void showProgress() {

        if (rl_progress_indicator != null) {
            rl_progress_indicator.setVisibility(View.VISIBLE);
        }

        if (iv_indicator != null) {

            // The indicator's background must be an AnimationDrawable, or this cast throws
            // ClassCastException.
            AnimationDrawable mAnimationDrawable = (AnimationDrawable) iv_indicator.getBackground();
            mAnimationDrawable.start();

            setIndicatorText(R.string.ble_status_connecting);
        }
    }

    /**
     * Does nothing while the service is unbound. The result listener is registered before
     * bindDevice so that onBleConnected or onBleConnectedError reaches this activity.
     */
    private void connectDevice(BluetoothDevice device) {

        if (bleService != null) {

            selectedDevice = device;

            bleService.setConnectResultListener(this);

            //connect with the device's GATT UUIDs
            bleService.bindDevice(device, "14839AC4-7D7E-415C-9A42-167340CF2339", "0734594A-A8E7-4B1A-A6B1-CD5243059A57",
                    "8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3");

            ll_search_container.setVisibility(View.GONE);

            showProgress();
        }
    }


    /**
     * Connection callback for the bindService call in onCreate.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //Init the service here
            bleService = ((DuoekBleService.LocalBinder) service).getService();

            // Starting the service as well as binding it keeps it running after this activity
            // unbinds in onDestroy.
            Intent it = new Intent(getApplicationContext(), DuoekBleService.class);
            startService(it);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            //Handle if the service was disconnected
            bleService = null;
        }
    };


    @Override
    public void onResume() {
        super.onResume();

        // Runs every time the screen comes back to the foreground; the one-second delay gives the
        // asynchronous bind time to finish.
        handler.postDelayed(DuoekMainActivity.this::startScanning, 1000);
    }

    @Override
    public void onBackPressed() {

        // While a fragment is on the back stack, back is sent through the handler to
        // popFragmentAndShowList rather than closing the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

            MsgUtils.sendMessage(handler, 2000);

        } else {
            super.onBackPressed();
        }

    }

    /**
     * Does nothing when the back stack is empty. Otherwise it pops the fragment, shows the device
     * list again and resets scanStep to 0, so onBleDeviceFound goes back to filling the grid.
     */
    private void popFragmentAndShowList() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

            getSupportFragmentManager().popBackStack();

            if (ll_search_container != null) {
                ll_search_container.setVisibility(View.VISIBLE);
            }

            scanDeviceFragment = null;

            hideProgress();

            //change status here
            scanStep = 0;
        }
    }
}
