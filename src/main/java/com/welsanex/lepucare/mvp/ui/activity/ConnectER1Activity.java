/*
 * Runs the screen that scans for and binds one Bluetooth recorder, in one of two modes chosen by
 * the deviceType intent extra. For deviceType 6 the list is hidden, and an advertiser whose
 * manufacturer data matches is connected automatically three seconds after it is seen; for other
 * types, found devices are listed while an 11-second scan runs, and the user taps one. Every
 * connect goes through processConnect, which is gated by the shared Constant.waitingForResult
 * flag. A normal bind completes when an Er1Event named gotDeviceInfo arrives: the device is saved
 * and connectSuccess routes onward. Advertisers whose names pass ER1BluetoothUtil.isUpdaterName
 * take a firmware-check path instead, and gotoUpgradeEr1 opens the upgrade route with the address
 * kept from that path.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerConnectEr1Component;
import com.welsanex.lepucare.mvp.contract.ConnectEr1Contract;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.model.entity.BeanUpdateInfo;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.ConnectER1ActivityPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.ER1DeviceAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.DialogHelper;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evvelor.baselib.utils.ScanRecordUtil;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.vbeat.utils.ER1BleUtil;
import com.evvelor.lib.vbeat.utils.ER1BluetoothUtil;
import com.evvelor.v2.ble.callback.OnBleConnectResult;
import com.evvelor.v2.bluetooth.callback.OnDeviceScanResult;
import com.evvelor.v2.event.Er1Event;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * @Desp ER1蓝牙连接界面
 */

@Route(path = "/app/ER1BoundActivity")
public class ConnectER1Activity extends BaseActivity<ConnectER1ActivityPresenter> implements
        OnBleConnectResult, ConnectEr1Contract.View, Er1InfoContract.View,
        MainContract.View {

    @Nullable
    @BindView(R.id.public_toolbar_right_tv)
    public TextView mTvRight;
    @Nullable
    @BindView(R.id.public_toolbar_right)
    public View mLayoutRight;
    @Nullable
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;
    @Nullable
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * Holds the RxBleDevice entries found during a scan. checkDevice adds each device once,
     * relying on RxBleDevice equality, and scanDevice empties the list before each new scan.
     */
    @Nullable
    public BaseQuickAdapter mAdapter;
    /**
     * Address of the device connected on the updater path of processConnect. gotoUpgradeEr1 passes
     * it on, so it only has a value after that path has run.
     */
    private String curDfuAddress;
    private String tmpVBeatDeviceName;
    private QMUITipDialog tipDialog;
    /**
     * Device kind from the deviceType intent extra, 0 if the extra is absent. 6 selects the
     * automatic-connect mode, 3 changes what connectSuccess does after a first bind, and the value
     * is also stored on the saved device and sent with the shop request.
     */
    public int deviceType;
    /**
     * Counts the failed connects reported to onBleConnectedError for the life of this activity.
     * From the second failure on, a dialog replaces the toast.
     */
    private int retryTimes = 0;

    /**
     * Filled in, like er1InfoPresenter, by the injection done in setupActivityComponent.
     */
    @Inject
    public MainPresenter mainPresenter;
    @Inject
    public Er1InfoPresenter er1InfoPresenter;

    private void onExitDialogClick(MaterialDialog dialog, DialogAction which) {
        killMyself();
    }

    private void onOrganizationDialogClick(MaterialDialog dialog, DialogAction which) {
        Utils.navigateByPath("/app/MedicalOrganizationActivity");
        killMyself();
    }

    private void onMainDialogClick(MaterialDialog dialog, DialogAction which) {
        Utils.startActivityByPath(ConnectER1Activity.this, "/app/MainActivity");
        killMyself();
    }

    /**
     * Called for each scan result that passed isMatchingDeviceName. The device is always added to
     * the list. In mode 6 the code then continues only if the raw record's manufacturer data
     * matches: it shows the connecting dialog and schedules processConnect three seconds later
     * through getActionTimer.
     */
    private void checkDevice(ScanResult result) {
        result.getBleDevice().getName();
        RxBleDevice bluetoothDevice = result.getBleDevice();
        // contains uses equals, so a device seen again in later advertisements is not listed
        // twice.
        if (!mAdapter.getData().contains(bluetoothDevice)) {
            mAdapter.addData(bluetoothDevice);
        }

        if (deviceType == 6) {
            // Other modes stop after listing the device; they connect only when the user taps an
            // entry.
            if (!isRightScanRecord(result.getScanRecord().getBytes())) {
                return;
            }
            LogUtil.d("bluetoothDevice：：：" + bluetoothDevice.getMacAddress());
            if (bluetoothDevice != null) {
                showLoading();
                DisposableObserver<Long> observer = getActionTimer(result);
                // Each matching advertisement starts its own timer; repeats are held back only by
                // the Constant.waitingForResult check in processConnect.
                Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            }
        }
    }

    /**
     * Builds the observer for the three-second delay. Observable.timer emits one value and then
     * completes, and the connect starts from onComplete, so the emitted value is ignored and
     * errors are dropped.
     */
    private DisposableObserver<Long> getActionTimer(ScanResult result) {
        return new DisposableObserver<Long>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull Long aLong) {

            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
                processConnect(result.getBleDevice().getMacAddress(), result.getBleDevice().getName());
            }
        };
    }

    /**
     * Order matters here. deviceType must be read before the title and mode are chosen. tipDialog
     * must exist before showLoading or hideLoading do anything, since both skip a null dialog.
     * initRecyclerView must run before scanDevice, which clears mAdapter.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        deviceType = getIntent().getIntExtra("deviceType", 0);

        // Mode 6 gets its own title; every other value, including the default 0, gets the other
        // title.
        setTitle(deviceType == 6 ? R.string.connect_duoek : R.string.vbeat);

        mTvRight.setText(R.string.menu_scan);


        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.connecting))
                .create();

        hideLoading();
        mLayoutRight.setVisibility(View.VISIBLE);

        initRecyclerView();

        // Mode 6 hides the list, divider, progress bar and scan button and shows an animated GIF
        // instead, because that mode connects without the user choosing a device.
        if (deviceType == 6) {
            mTvRight.setVisibility(View.GONE);
            findViewById(R.id.llBeat).setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            ImageView image = findViewById(R.id.ivGif);
            Glide.with(this).asGif()
                    .load(R.drawable.beat).into(image);
        } else {
            findViewById(R.id.llBeat).setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }


        findViewById(R.id.mtvPelmenex).setOnClickListener(this::onPelmenexClick);
        scanDevice();

    }

    private void onPelmenexClick(View view) {
        // Repeated taps are filtered out; the shop request carries deviceType as a string.
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        mainPresenter.fetchShopUrl(String.valueOf(deviceType));
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = getDeviceAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Item clicks show the loading dialog and pass the position on to onItemClick.
        mAdapter.setOnItemClickListener((adapter, view, i) -> onAdapterItemClick(adapter, view, i));
    }

    private void onAdapterItemClick(BaseQuickAdapter adapter, View view, int i) {
        showLoading();
        onItemClick(i);
    }

    /**
     * Each call creates a new adapter; initRecyclerView stores the result in mAdapter.
     */
    public BaseQuickAdapter getDeviceAdapter() {
        return new ER1DeviceAdapter(R.layout.rv_item_er1_device);

    }

    /**
     * 连接成功
     */
    public void connectSuccess() {
        hideLoading();
        ToastHelper.showToast(R.string.bind_success);
        setResult(Activity.RESULT_OK);
        // SPTool keeps a persistent first-bind flag. Once it is set, every later successful bind
        // goes straight to the main screen; the first bind sets the flag and then branches on
        // deviceType.
        if (SPTool.isFirstBindDone()) {
            Utils.startActivityByPath(ConnectER1Activity.this, "/app/MainActivity");
            killMyself();
        } else {
            SPTool.setFirstBindDone(true);
            // For deviceType 3, a dialog is shown only when the logged-in user has no organization
            // name; its positive button opens the organization screen.
            if (deviceType == 3) {
                if (TextUtils.isEmpty(LoginUtil.getUser().OrgName)) {
                    new MaterialDialog.Builder(this)
                            .title(R.string.hint)
                            .negativeText(R.string.org_tip)
                            .cancelable(false)
                            .onNegative(this::onExitDialogClick)
                            .positiveText(R.string.yes)
                            .onPositive(this::onOrganizationDialogClick)
                            .onNegative(this::onMainDialogClick)
                            .show();
                }
            } else if (deviceType == 6) {
                Utils.startActivityByPath(ConnectER1Activity.this, "/app/MainActivity");
                killMyself();
            }

        }
    }

    @Override
    public void dealWithShopUrl() {
        Postcard forward = ARouter.getInstance().build("/app/WebActivity");
        forward.withString("url", Const.shopUrl);
        forward.navigation(ConnectER1Activity.this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_connect_er1;
    }

    @Override
    public void setupActivityComponent(@androidx.annotation.NonNull AppComponent appComponent) {
        // Builds the Dagger component, passing this activity as each of its three view bindings,
        // then injects the @Inject presenter fields.
        DaggerConnectEr1Component
                .builder()
                .appComponent(appComponent)
                .view2(this)
                .viewMain(this)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Both loading methods skip a null dialog, so calling them before initData creates the
        // dialog has no effect.
        if (tipDialog != null) tipDialog.show();
    }

    @Override
    public void hideLoading() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@androidx.annotation.NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@androidx.annotation.NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        super.killMyself();
        // Applies the fade transition after the base class's killMyself, replacing the default
        // animation for leaving this screen.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Handles bus events on the main thread, by name. er1ConnectState only clears
     * Constant.waitingForResult, so another connect can start. gotDeviceInfo saves the device and
     * completes the bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr1Event(Er1Event event) {
        switch (event.getName()) {
            case "er1ConnectState": {
                boolean state = (boolean) event.getData().get("er1ConnectState");
                Constant.waitingForResult = false;
            }
            break;
            case "gotDeviceInfo": {
                // The saved record comes from the shared Constant device info, not from the scan
                // result, so it reflects whatever was stored there last; deviceType is stored as a
                // string.
                MyDevice myDevice = new MyDevice();
                myDevice.setDeviceName(Constant.getDeviceInfo().getDeviceName());
                myDevice.setMacAddress(Constant.getDeviceInfo().getDeviceMacAddress());
                myDevice.setDeviceType(String.valueOf(deviceType));
                myDevice.setSerialNumber(Constant.getDeviceInfo().getLongSn());
                BindDeviceUtils.addDevice(myDevice);
                connectSuccess();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onBleConnected() {

    }

    @Override
    public void onBleConnectedError(Throwable throwable) {
        // Clears the shared waiting flag so processConnect accepts a new attempt. Example: the
        // first failure makes retryTimes 1 and shows a toast; the second makes it 2, which is
        // above 1, so the dialog is shown instead.
        Constant.waitingForResult = false;
        hideLoading();
        retryTimes++;
        if (retryTimes > 1) {
            new MaterialDialog.Builder(ConnectER1Activity.this)
                    .title(R.string.alert)
                    .content(R.string.operate_too_oft_tip)
                    .positiveText(R.string.close)
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            ToastHelper.showToast(getString(R.string.connect_err_tip));
        }
    }

    /**
     * 列表点击事件
     */
    public void onItemClick(int position) {
        // The item is cast to RxBleDevice, which matches what checkDevice adds; a null item does
        // nothing.
        RxBleDevice device = (RxBleDevice) mAdapter.getItem(position);
        if (device != null) {
            showLoading();
            processConnect(device.getMacAddress(), device.getName());
        }
    }

    @OnClick(R.id.public_toolbar_right_tv)
    public void onClickRight(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }

        // A visible progress bar means a scan is still inside its 11-second window, so a new scan
        // is refused. Only scanTimeOut hides the bar again.
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            ToastHelper.showToast(R.string.scan_tip);
            return;
        }
        scanDevice();
    }

    /**
     * 扫描设备
     */
    public void scanDevice() {
        // Clears earlier results so each scan starts from an empty list. The progress bar is shown
        // only outside mode 6, where it stays hidden.
        mAdapter.setNewData(null);
        mAdapter.notifyDataSetChanged();
        if (deviceType != 6) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        // Scanning starts only from onGranted, so it waits for the location permission. The
        // rationale dialog and the settings dialog use the same message.
        PermissionUtils permissionRequest = PermissionUtils.permission(Manifest.permission_group.LOCATION);
        // 权限回调
        permissionRequest.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // If Bluetooth is off, asks to turn it on and starts the scan from
                // onActivityResult with request code Const.REQUEST_ENABLE_BT.
                if (!BluetoothUtil.isBluetoothEnabled(ConnectER1Activity.this)) {
                    BluetoothUtil.showEnableBluetoothDialog(ConnectER1Activity.this, Const.REQUEST_ENABLE_BT, true);
                } else {
                    startScanDevice();
                    if (deviceType != 6) {
                        startTimeOut();
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // If any permission was denied permanently, the screen stays open and offers the
                // settings dialog; an ordinary denial closes the screen.
                if (!permissionsDeniedForever.isEmpty()) {
                    DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.permission_deny) +
                            getString(R.string.permission_location));
                    return;
                }
                finish();
            }
        });
        // 权限敏感提示
        permissionRequest.rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                DialogHelper.showRationaleDialogOnCurrent(shouldRequest, getString(R.string.permission_deny) +
                        getString(R.string.permission_location));
            }
        });
        // 权限请求
        permissionRequest.request();
    }

    public void startScanDevice() {
        // Scans through the shared ER1BleUtil client. Each result must pass the name filter before
        // it reaches checkDevice, and scan errors are ignored.
        ER1BleUtil.getInstance().getBleClient().startScan(new OnDeviceScanResult() {
            @Override
            public void onBleDeviceFound(ScanResult scanResult) {
                checkDevice(scanResult);
            }

            @Override
            public void onDeviceScanError(Throwable throwable) {

            }
        }, (result) -> isMatchingDeviceName(result));
    }

    /**
     * Rejects advertisers with no name. Otherwise the name must contain the substring for the
     * current mode: one for deviceType 6, another for every other value.
     */
    private boolean isMatchingDeviceName(ScanResult result) throws Exception {
        String deviceName = result.getBleDevice().getName();
        if (deviceName != null
                && deviceName.contains(deviceType == 6 ? "DuoEK" : "ER1")) {
            return true;
        }
        return false;
    }

    public void scanTimeOut() {
        // Runs when the 11-second timer fires; hiding the progress bar is what lets onClickRight
        // start another scan.
        mProgressBar.setVisibility(View.INVISIBLE);
        ER1BluetoothUtil.stopScan();
    }

    private boolean isRightScanRecord(byte[] bytesScanRecord) {
        // Accepts a record only when the field that parseRecord stores under key -1 equals the
        // expected hex string exactly; a record without that field yields null and is rejected.
        ScanRecordUtil.parseFromBytes(bytesScanRecord);
        Map<Integer, String> map = parseRecord(bytesScanRecord);
        // AD type 0xFF read as a signed byte
        String manufacturerInfo = map.get(-1);
        if ("4EF301".equals(manufacturerInfo)) {
            return true;
        }
        return false;
    }

    /**
     * Walks the advertising record as length, type and data fields and maps each type to its data
     * as upper-case hex. Because Java bytes are signed, types above 0x7F come out negative.
     * Example: bytes 03 09 41 42 00 give length 3, type 9, and data from indices 2 to 3, stored as
     * "4142"; the index then moves to 4, where the zero length stops the loop. A later field with
     * the same type overwrites the earlier one.
     */
    public static Map<Integer, String> parseRecord(byte[] scanRecord) {
        Map<Integer, String> map = new HashMap<>();//Data for each section {AD Type, data}.
        int index = 0;
        while (index < scanRecord.length) {
            // The length byte counts the type byte plus the data, so each field holds length minus
            // 1 data bytes.
            int length = scanRecord[index++];
            //Zero value indicates that all of the remaining bytes in the record are NULL
            if (length == 0) {
                break;
            }
            int type = scanRecord[index];
            //if the value is zero, then we must stop as well
            if (type == 0) {
                break;
            }

            byte[] data = Arrays.copyOfRange(scanRecord, index + 1, index + length);
            // A field of length 1 has a type but no data and is left out of the map.
            if (data != null && data.length > 0) {
                StringBuilder hex = new StringBuilder(data.length * 2);
                for (int i = 0; i < data.length; i++) {
                    hex.append(String.format("%02X", data[i]));
                }
                map.put(type, hex.toString());
            }

            // Skips past the type and data bytes to the next length byte.
            index = index + length;
        }
        return map;
    }


    /**
     * Does nothing while Constant.waitingForResult is set. If the advertised name passes ER1BluetoothUtil.isUpdaterName, the
     * device is connected for firmware checking and its address kept for the upgrade screen;
     * otherwise it is connected as normal.
     */
    private void processConnect(String address, String advName) {
        Logger.debug(this, "isConnectingFlag == " + Constant.waitingForResult);
        // A connect already in progress blocks any new one, whether it comes from a tap or from
        // the three-second timer.
        if (Constant.waitingForResult) return;
        // Updater path: the address is kept for gotoUpgradeEr1, and the connect result is handled
        // by this inner callback rather than by the activity.
        if (ER1BluetoothUtil.isUpdaterName(advName)) {
            curDfuAddress = address;
            ER1BluetoothUtil.connect(address, new OnBleConnectResult() {
                @Override
                public void onBleConnected() {
                    // Once connected, the updater device info is stored in Constant, scanning
                    // stops so no further results arrive, and the presenter checks the firmware.
                    DeviceInfo deviceInfo = DeviceInfo.getUpdaterDeviceInfo(address);
                    Constant.setDeviceInfo(deviceInfo);
                    ER1BleUtil.getInstance().getBleClient().stopScanning();

                    er1InfoPresenter.firmwareUpgradeVerification(deviceInfo);
                }

                @Override
                public void onBleConnectedError(Throwable throwable) {
                    Constant.setWaitingForResult(false);
                    hideLoading();
                    ToastHelper.showToast(getString(R.string.connect_err_tip));
                }
            });
        } else {
            // Normal path: this activity receives the connect callbacks, and the waiting flag
            // stays set until er1ConnectState or onBleConnectedError clears it.
            ER1BluetoothUtil.connect(address, this);
            Constant.waitingForResult = true;
            tmpVBeatDeviceName = advName;
        }
    }


    private void startTimeOut() {
        DisposableObserver<Long> longDisposableObserver = getTimeDisposable();
        // Stops the scan 11 seconds after it starts. The timer waits on the io scheduler, delivers
        // on the main thread for the view update, and is bound to the view's lifecycle through
        // RxLifecycleUtils.
        Observable.timer(11, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.mvp.IView) this))
                .subscribeWith(longDisposableObserver);
    }

    private DisposableObserver<Long> getTimeDisposable() {
        DisposableObserver<Long> longDisposableObserver = new DisposableObserver<Long>() {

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
        return longDisposableObserver;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request from the Bluetooth enable dialog restarts the scan here; as in
        // onGranted, the timeout is started only outside mode 6.
        if (requestCode == Const.REQUEST_ENABLE_BT) {
            startScanDevice();
            if (deviceType != 6) {
                startTimeOut();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Calls the same ER1BluetoothUtil.stopScan() as the scan timeout whenever the screen leaves view.
     */
    @Override
    public void onStop() {
        super.onStop();
        ER1BluetoothUtil.stopScan();
    }

    @Override
    public void dealWithUpdate(BeanUpdateInfo update) {

    }

    @Override
    public void gotoUpgradeEr1(Er1UpdateBean updateInfo, DeviceInfo deviceInfo) {
        // Opens the upgrade route with the update bean and curDfuAddress, which was set earlier on
        // the updater path of processConnect. The device name is fixed, and the deviceInfo
        // argument is not passed on.
        Postcard postcard = ARouter.getInstance().build("/app/er1DfuActivity");
        postcard.withParcelable("bean", updateInfo);
        postcard.withString("dfuDeviceAddress", curDfuAddress);
        postcard.withString("dfuDeviceName", "ER1 Updater");
        postcard.navigation();
    }
}
