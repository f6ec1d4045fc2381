/*
 * Pairs a blood pressure monitor and then an ER2 ECG recorder over BLE, and saves the two as one
 * bound device. In step 0 a scan lists devices whose names contain BPM-188. Tapping one connects
 * through BpmBleBridge, and its connect state and BpmEvent callbacks chain an info read and then a
 * time sync. The time sync sets currentStep to 1. The same scan filter then accepts ER2 names, and
 * a matching manufacturer record starts the ER2 connection. That connection chains buzzer state,
 * device info and time sync through Er2Event. The last sync binds the combined device and returns
 * to the main screen.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.blepro.ble.data.Er2DeviceInfo;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.device.bpm.BpmBleBridge;
import com.welsanex.lepucare.ble.device.bpm.BpmViewModel;
import com.welsanex.lepucare.ble.device.bpm.event.BpmEvent;
import com.welsanex.lepucare.ble.device.er2.Er2BleBridge;
import com.welsanex.lepucare.ble.device.er2.Er2ViewModel;
import com.welsanex.lepucare.ble.device.er2.event.Er2Event;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerConnectBpmEr2Component;
import com.welsanex.lepucare.mvp.contract.ConnectBpmEr2Contract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.model.entity.BeanUpdateInfo;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.ConnectBpmEr2Presenter;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.bpm.BpmDeviceAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.DialogHelper;
import com.welsanex.lepucare.util.GpsUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evvelor.baselib.utils.ScanRecordUtil;
import com.evvelor.lib.vbeat.utils.ER1BleUtil;
import com.evvelor.v2.bluetooth.callback.OnDeviceScanResult;
import com.evvelor.v2.utils.Logger;

import io.reactivex.observers.DisposableObserver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/BpmER2BoundActivity")
public class ConnectBpmEr2Activity extends BaseActivity<ConnectBpmEr2Presenter> implements ConnectBpmEr2Contract.View, MainContract.View {
    public final static String MODEL_NAME_BPM = "BO2T";
    public final static String MODEL_NAME_ER2 = "ER2";
    /**
     * The scan filter in step 0 keeps only names that contain this text.
     */
    public final static String BT_NAME_BPM = "BPM-188";
    /**
     * The scan filter in step 1 keeps only names that start with this text.
     */
    public final static String BT_NAME_ER2 = "ER2";
    /**
     * Read from the launching intent, with 8 as the default. It is stored as the bound device's
     * type and passed to the shop URL request.
     */
    int deviceType;
    @Nullable
    @BindView(R.id.public_toolbar_right_tv)
    TextView mTvRight;
    @Nullable
    @BindView(R.id.rlv_devices)
    RecyclerView mRecyclerView;

    /**
     * Holds the BPM scan results shown in step 0. Tapping a row connects to the device at that
     * position.
     */
    @Nullable
    protected BaseQuickAdapter<RxBleDevice, BaseViewHolder> mAdapter;
    /**
     * Loading dialog shown while a connection chain is running. It is hidden on failure, on BPM
     * time sync and on final success.
     */
    private QMUITipDialog tipDialog;
    private Handler mHandler;
    private BluetoothAdapter mBluetoothAdapter;
    private BpmBleBridge mBpmBleBridge;
    private BpmViewModel mBpmViewModel;
    /**
     * BPM chosen from the list in step 0. Its MAC is later read back from BpmBleBridge for the
     * combined serial number.
     */
    private BluetoothDevice selectedBpmDevice;
    private Er2BleBridge mEr2BleBridge;
    private Er2ViewModel mEr2ViewModel;
    /**
     * ER2 accepted by the step 1 scan whose manufacturer data matches.
     */
    private BluetoothDevice selectedEr2Device;
    @Inject
    MainPresenter mainPresenter;
    @BindView(R.id.public_toolbar_title)
    TextView mTitle;
    @BindView(R.id.btn_buy)
    Button mBtnBuy;
    /**
     * 0 means the user is picking a BPM from the list; 1 means the screen is searching for an ER2.
     * It is read by the scan filter, checkDevice and onResume, so changing it switches the
     * behaviour of a scan that is already running.
     */
    int currentStep = 0;



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity as both the main view and the contract view, so the injected
        // MainPresenter reports back here (for example to dealWithShopUrl).
        DaggerConnectBpmEr2Component.builder()
                .appComponent(appComponent)
                .mainView(this)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_connect_bpm_er2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before scanDevice runs, because the scan start and all later connect steps are
        // posted to this main-thread handler.
        mHandler = new Handler(Looper.getMainLooper());
        keepScreenOn(true);

        ARouter.getInstance().inject(this);
        deviceType = getIntent().getIntExtra("deviceType", 8);
        LogUtils.i("ConnectBpmEr2Activity initData deviceType == " + deviceType);

        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.waiting))
                .create();

        // Makes sure no loading dialog is showing when the screen first opens.
        hideLoading();
        initRecyclerView();
        initBle();
        openGps();
        scanDevice();

        if (!LocaleManager.isChinese()) {
            mBtnBuy.setVisibility(View.GONE);
        }

        // Runs last, so the bridges' ViewModels are observed before any device is tapped or
        // connected.
        addLiveDataObserver();
    }

    @Override
    public void showLoading() {
        if (tipDialog != null)
            tipDialog.show();
    }

    public void addTwoHundredAiTimesSuccess(boolean success) {

    }

    @Override
    public void dealWithShopUrl() {
        // Reached through MainPresenter after onClickBuy asks for the shop link.
        ARouter.getInstance().build("/app/WebActivity").withString("url", Const.shopUrl).navigation(this);
    }

    public void dealWithUpdate(BeanUpdateInfo updateInfo) {

    }

    @Override
    public void hideLoading() {
        if (tipDialog != null)
            tipDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        super.killMyself();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBpmEvent(BpmEvent event) {
        // Second stage of the BPM chain. Type 0 (device info received) requests a time sync, and
        // type 1 (time synced) moves to the ER2 step.
        switch (event.getType()) {
            case 0:
                Logger.debug("ConnectBpmEr2", "111获取血压计设备信息成功");
                if (null != mBpmBleBridge) {
                    Logger.debug("ConnectBpmEr2", "120请求同步血压计时间");
                    mBpmBleBridge.setTime();
                }
                break;
            case 1:
                Logger.debug("ConnectBpmEr2", "121同步血压计时间成功");
                hideLoading();
                // When step 0 is finished, the scan restarts here. showNextStep then sets
                // currentStep to 1, so the filter starts admitting ER2 names instead of BPM ones.
                if (currentStep == 0) {
                    startScanDevice();
                }
                showNextStep();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr2Event(Er2Event event) {
        // Second stage of the ER2 chain, run in this order: action 2 (buzzer setting) asks for
        // device info, 0 (info) asks for a time sync, and 1 (time synced) saves the pair and
        // finishes.
        switch (event.getAction()) {
            case 2:
                Logger.debug("ConnectBpmEr2", "211获取心电仪蜂鸣器设置成功");
                if (null != mEr2BleBridge) {
                    Logger.debug("ConnectBpmEr2", "220请求心电仪设备信息");
                    mEr2BleBridge.getDeviceInfo();
                }
                break;
            case 0:
                Logger.debug("ConnectBpmEr2", "221获取心电仪设备信息成功");
                if (null != mEr2BleBridge) {
                    Logger.debug("ConnectBpmEr2", "230请求同步心电仪时间");
                    mEr2BleBridge.setTime();
                }
                break;
            case 1:
                Logger.debug("ConnectBpmEr2", "231同步心电仪时间成功");
                // Must run before connectSuccess, because it reads the ER2 info LiveData and the
                // BPM MAC while both bridges still hold them.
                bindNewDevice();
                connectSuccess();
                break;
        }
    }

    private void addLiveDataObserver() {
        // BpmBleBridge is a shared singleton. If it already carries a ViewModel, that one is
        // reused; otherwise one scoped to this activity is created and stored back on the bridge.
        mBpmBleBridge = BpmBleBridge.INSTANCE;
        if (mBpmBleBridge.getViewModel() == null) {
            mBpmViewModel = new ViewModelProvider(this).get(BpmViewModel.class);
        } else {
            mBpmViewModel = mBpmBleBridge.getViewModel();
        }
        // Connect state 3 starts the BPM chain with an info request. State 5 shows a failure
        // message, drops the connection and stops scanning, which leaves the user to tap again.
        mBpmViewModel.getConnectState().observe(this, integer -> {
            if (integer == 3) {
                Logger.debug("ConnectBpmEr2", "110请求获取血压计设备信息");
                mBpmBleBridge.getInfo();
            } else if (integer == 5) {
                showMessage("选定的血压计无法连接");
                hideLoading();
                BluetoothUtil.resetConnection(false);
                ER1BleUtil.getInstance().getBleClient().stopScanning();
            }
        });
        mBpmBleBridge.setViewModel(mBpmViewModel);

        mEr2BleBridge = Er2BleBridge.INSTANCE;
        if (mEr2BleBridge.getViewModel() == null) {
            mEr2ViewModel = new ViewModelProvider(this).get(Er2ViewModel.class);
        } else {
            mEr2ViewModel = mEr2BleBridge.getViewModel();
        }
        // Same pattern for the ER2. State 3 starts the chain with a buzzer-setting request. On
        // state 5 the scan restarts automatically after 1 s, so the search goes on.
        mEr2ViewModel.getConnectState().observe(this, integer -> {
            if (integer == 3) {
                Logger.debug("ConnectBpmEr2", "210请求获取心电仪蜂鸣器设置");
                mEr2BleBridge.getSwitcherState();
            } else if (integer == 5) {
                showMessage("心电仪连接失败");
                hideLoading();
                BluetoothUtil.resetConnection(false);
                ER1BleUtil.getInstance().getBleClient().stopScanning();
                if (null != mHandler) mHandler.postDelayed(this::startScanDevice, 1000);
            }
        });
        mEr2BleBridge.setViewModel(mEr2ViewModel);
    }

    private void showNextStep() {
        // Set before the UI changes, so onResume redraws this step rather than the manual list
        // screen.
        currentStep = 1;
        if (mTitle != null) mTitle.setText(R.string.zj_other_device);
        if (mTvRight != null) mTvRight.setVisibility(View.INVISIBLE);

        hideLoading();
        findViewById(R.id.rl_content_manual).setVisibility(View.GONE);
        findViewById(R.id.rl_content_animation).setVisibility(View.VISIBLE);
        ImageView img = findViewById(R.id.gif_pulse);
        Glide.with(this).asGif().load(R.drawable.gif_animation_er2).into(img);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = getDeviceAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Shows the loading dialog right away. The real connect call is delayed by 3 s in
        // connectBpmDevice.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            showLoading();
            ConnectBpmEr2Activity.this.onItemClick(position);
        });
    }

    public BaseQuickAdapter getDeviceAdapter() {
        BpmDeviceAdapter adapter = new BpmDeviceAdapter(R.layout.item_device_result);
        adapter.setUseCustomName(true);
        // Every row shows this model name instead of the advertised Bluetooth name.
        adapter.setCustomName(MODEL_NAME_BPM);
        return adapter;
    }

    private void initBle() {

        // Fetches the adapter only on hardware that supports BLE. Scanning itself goes through
        // ER1BleUtil, not through this adapter.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = bluetoothManager.getAdapter();
            mBluetoothAdapter.getBluetoothLeScanner();
        }
    }

    private void openGps() {
        if (!GpsUtil.isGpsEnabled(this)) {
            //引导用户到设置中去进行设置
            GpsUtil.showGpsDialog(this);
        }
    }

    public void scanDevice() {
        if (mAdapter != null) {
            // Empties the list so devices from an earlier scan are not shown again.
            mAdapter.setNewData(null);
            mAdapter.notifyDataSetChanged();
        }
        PermissionUtils.permission(PermissionUtils.getBlePermissions()).callback(new PermissionUtils.FullCallback() {

            @Override
            public void onGranted(List<String> permissionsGranted) {
                if (!BluetoothUtil.isBluetoothEnabled(ConnectBpmEr2Activity.this)) {
                    // If Bluetooth is off, the user is asked to enable it. A RESULT_OK under this
                    // request code comes back through onActivityResult, which calls scanDevice
                    // again.
                    BluetoothUtil.showEnableBluetoothDialog(ConnectBpmEr2Activity.this, Const.REQUEST_CODE_BLUETOOTH, true);
                } else {
                    // Drops any existing connection and stops a running scan, then waits 2 s
                    // before starting a new scan.
                    BluetoothUtil.resetConnection(false);
                    ER1BleUtil.getInstance().getBleClient().stopScanning();
                    if (null != mHandler)
                        mHandler.postDelayed(() -> startScanAfterGrant(), 2000);
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                // If any permission is permanently denied, the user is sent to the settings dialog
                // and the screen stays open. A plain denial closes the activity.
                if (!permissionsDeniedForever.isEmpty()) {
                    DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.permission_bt_location_tip) + getString(R.string.permission_location_tip2));
                    return;
                }
                finish();
            }

            private void startScanAfterGrant() {
                startScanDevice();
            }
        }).rationale((shouldRequest) -> DialogHelper.showRationaleDialogOnCurrent(shouldRequest, getString(R.string.permission_bt_location_tip) + getString(R.string.permission_location_tip2)))
                .request();
    }

    /**
     * 扫描超时
     */
    public void scanTimeOut() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == Const.REQUEST_CODE_BLUETOOTH && resultCode == RESULT_OK) {
            scanDevice();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the layout for the current step after returning to the screen, for example from
        // the GPS or Bluetooth settings.
        if (currentStep == 0) {
            initUi();
        } else {
            showNextStep();
        }
    }

    public void startScanDevice() {
        // Returns early so a second scan is never started on top of one already running.
        if (ER1BleUtil.getInstance().getBleClient().isScanning()) {
            return;
        }
        Logger.debug("ConnectBpmEr2", "startScanDevice");
        ER1BleUtil.getInstance().getBleClient().startScan(new OnDeviceScanResult() {
            @Override
            public void onBleDeviceFound(ScanResult result) {
                // Scan results are moved to the main thread, because checkDevice changes the
                // adapter and the views.
                if (null != mHandler)
                    mHandler.post(() -> handleScanResult(result));
            }

            @Override
            public void onDeviceScanError(Throwable throwable) {
                throwable.printStackTrace();
            }

            private void handleScanResult(ScanResult result) {
                checkDevice(result);
            }
        }, result -> {
            // The filter reads currentStep for each result, not once at start, so one scan can
            // serve both steps.
            String name = result.getBleDevice().getName();
            if (currentStep == 0) return !TextUtils.isEmpty(name) && name.contains(BT_NAME_BPM);
            else if (currentStep == 1) return !TextUtils.isEmpty(name) && name.startsWith(BT_NAME_ER2);
            return false;
        });
    }

    private DisposableObserver<Long> getTimeDisposable() {
        return new DisposableObserver<Long>() {
            @Override
            public void onNext(Long value) {
                LogUtils.i("mLongDisposableObserver onNext");
                scanTimeOut();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                LogUtils.i("mLongDisposableObserver onComplete");
            }
        };
    }

    private void checkDevice(final ScanResult scanResult) {
        RxBleDevice rxBleDevice = scanResult.getBleDevice();

        if (currentStep == 0) {
            // Adds a BPM only if the list does not already contain it, so repeated advertisements
            // of the same device do not make duplicate rows.
            if (null != mAdapter && !mAdapter.getData().contains(rxBleDevice)) {
                mAdapter.addData(rxBleDevice);
            }
        } else if (currentStep == 1) {
            // Step 1 does not use the list. Any ER2 whose manufacturer record passes is connected
            // straight away, and connectEr2Device stops the scan.
            if (isRightScanRecord(scanResult.getScanRecord().getBytes()))  //若BT name相同，则额外校验广播数据
            {
                selectedEr2Device = rxBleDevice.getBluetoothDevice();
                showLoading();
                connectEr2Device(selectedEr2Device);
            }
        }
    }

    private void connectBpmDevice(BluetoothDevice device) {
        // Resets the connection and stops the scan first. The bridge's connect call is posted 3 s
        // later with the application context.
        BluetoothUtil.resetConnection(false);
        ER1BleUtil.getInstance().getBleClient().stopScanning();
        if (null != mHandler)
            mHandler.postDelayed(() -> mBpmBleBridge.connect(getApplicationContext(), device), 3000);
    }

    private void connectEr2Device(BluetoothDevice device) {
        BluetoothUtil.resetConnection(false);
        ER1BleUtil.getInstance().getBleClient().stopScanning();
        if (null != mHandler)
            mHandler.postDelayed(() -> mEr2BleBridge.connect(getApplicationContext(), device), 3000);
    }

    public void connectSuccess() {
        // Stops all BLE activity, then after 1.5 s shows success, sets RESULT_OK, lets the screen
        // sleep again, opens the main screen and finishes.
        BluetoothUtil.resetConnection(false);
        ER1BleUtil.getInstance().getBleClient().stopScanning();

        if (null != mHandler)
            mHandler.postDelayed(() -> {
                hideLoading();
                ToastHelper.showToast(R.string.setting_success);
                setResult(RESULT_OK);
                keepScreenOn(false);

                Utils.startActivityByPath(ConnectBpmEr2Activity.this, "/app/MainActivity");
                killMyself();
            }, 1500);
    }

    /**
     * Saves both devices as one record. The name is the ER2 name plus "#BP-188", so "ER2 1234"
     * becomes "ER2 1234#BP-188". The serial number is the ER2 serial, then "#", then the BPM MAC
     * address.
     */
    private void bindNewDevice() {
        MyDevice myDevice = new MyDevice();
        myDevice.setDeviceName(mEr2BleBridge.getMyDevice().getName() + "#BP-188"); //加#号
        myDevice.setMacAddress(mEr2BleBridge.getMyDevice().getAddress());
        myDevice.setDeviceType(String.valueOf(deviceType));
        // Needs the ER2 info LiveData to hold a value. It gets one when Er2Event action 0 arrives,
        // and that always comes before the action 1 event that calls this method.
        Er2DeviceInfo deviceInfo = mEr2ViewModel.getDeviceInfo().getValue();
        myDevice.setSerialNumber(deviceInfo.getSerialNumber() + "#" + mBpmBleBridge.getMacAddress());
        BindDeviceUtils.addDevice(myDevice);
    }

    public void onItemClick(int position) {
        // The position comes from the adapter click listener, so it indexes the current scan list.
        BluetoothDevice testDevice = mAdapter.getItem(position).getBluetoothDevice();
        selectedBpmDevice = testDevice;
        connectBpmDevice(selectedBpmDevice);
    }

    @OnClick(R.id.public_toolbar_right_tv)
    public void onClickRight(View view) {
        // Debounced. The right toolbar button resets Bluetooth and rescans after 1 s.
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        BluetoothUtil.resetConnection(false);
        ER1BleUtil.getInstance().getBleClient().stopScanning();
        ToastHelper.showToast(R.string.turn_bluetooth);
        if (null != mHandler) mHandler.postDelayed(this::startScanDevice, 1000);
    }

    @OnClick(R.id.btn_buy)
    public void onClickBuy(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Asks MainPresenter for the shop link for this device type. The reply arrives in
        // dealWithShopUrl.
        mainPresenter.fetchShopUrl(String.valueOf(deviceType));
    }

    private void initUi() {
        if (null != mTitle) mTitle.setText(R.string.zj_other_device);
        if (null != mTvRight) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(R.string.please);
            mTvRight.setTextColor(Color.parseColor("#FF27D6C0"));
        }
        findViewById(R.id.rl_content_manual).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_content_animation).setVisibility(View.GONE);
    }


    /**
     * Turned on in initData so the screen stays lit during pairing. It is cleared only in
     * connectSuccess.
     */
    private void keepScreenOn(boolean on) {
        Window window = getWindow();
        if (null == window) {
            return;
        }
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Checks the manufacturer-specific data in the advertisement. If the record has none,
     * records.get returns null and TextUtils.equals returns false.
     */
    private boolean isRightScanRecord(byte[] scanRecord) {
        ScanRecordUtil.parseFromBytes(scanRecord);
        Map<Integer, String> records = parseRecord(scanRecord);
        // -1 is the AD type 0xFF (manufacturer specific data) read as a signed byte
        String hexManufacturerData = records.get(-1);
        return TextUtils.equals(hexManufacturerData, "4EF301");
    }

    /**
     * Walks the advertisement as a series of length, type, data structures. The result maps each
     * AD type (as a signed byte) to its data as uppercase hex. For bytes {03, FF, 12, 34}: length
     * 3, type FF becomes -1, data is indices 2 to 3, so the map holds -1 → "1234". The index then
     * moves to 4 and the loop ends. If a type appears twice, the later value wins, and a structure
     * with length 1 has no data and adds no entry.
     */
    public static Map<Integer, String> parseRecord(byte[] scanRecord) {
        Map<Integer, String> map = new HashMap<>();
        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index++] & 0xFF;
            //Zero value indicates that we are done with the record now
            if (length == 0) break;
            //A structure running past the end of the record cannot be read
            if (length > scanRecord.length - index) break;
            // The byte is sign-extended here, so types 0x80 to 0xFF become negative keys.
            int type = scanRecord[index];
            //if the type is zero, then we are pass the significant section of the data,
            // and we are thud done
            if (type == 0) break;
            byte[] data = Arrays.copyOfRange(scanRecord, index + 1, index + length);
            if (data != null && data.length > 0) {
                StringBuilder hex = new StringBuilder(data.length * 2);
                for (int bb = 0; bb < data.length; bb++)
                    hex.append(String.format("%02X", data[bb]));
                map.put(type, hex.toString());
            }
            // Skips the type byte and the data together, because length counts both.
            index += length;
        }

        return map;
    }
}
