/*
 * Screen that shows the currently selected device in a card and every remembered device in a list,
 * both read from BindDeviceUtils. refreshUI is the single redraw path: it runs on resume, on
 * EventBus connection, unbind and battery events, on body-fat connect events, on BLE observer
 * callbacks and after an unbind. Tapping a list row runs switchToDevice, which disconnects the old
 * device, selects the new one and leaves through onBackPressed. Connection requests first go
 * through a BLE permission request and a Bluetooth-enabled check, then dispatch on the numeric
 * device type. onBackPressed uses the flags mIsFirst, hasUnbind, enterFromMy and pageDeviceType to
 * decide whether to reopen MainActivity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.observer.BleChangeObserver;
import com.welsanex.db.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.bf.event.BodyFatEvent;
import com.welsanex.lepucare.ble.bf.util.BodyFatBleUtil;
import com.welsanex.lepucare.ble.device.bpm.BpmBleBridge;
import com.welsanex.lepucare.ble.device.bpm.BpmViewModel;
import com.welsanex.lepucare.ble.device.er2.Er2BleBridge;
import com.welsanex.lepucare.ble.device.er2.Er2ViewModel;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerMyDeviceActivityComponent;
import com.welsanex.lepucare.manager.BleBfsRealMeasureManager;
import com.welsanex.lepucare.mvp.contract.MyDeviceActivityContract;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.MyDeviceActivityPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.MyDeviceAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.BindUIHelper;
import com.welsanex.lepucare.util.CustomTollBarUtil;
import com.welsanex.lepucare.util.DialogHelper;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;

import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * my device list
 */
@Route(path = "/app/MyDeviceActivity")
public class MyDeviceActivity extends BaseActivity<MyDeviceActivityPresenter>
        implements MyDeviceActivityContract.View, BleChangeObserver {
    @BindView(R.id.public_toolbar_back) RelativeLayout mLayoutBack;
    @BindView(R.id.public_toolbar_right) RelativeLayout mLayoutRight;
    @BindView(R.id.public_toolbar_right_tv) TextView mTvRight;

    @BindView(R.id.btn_setting) @Nullable TextView mBtnSetting;
    @BindView(R.id.btn_unbind) @Nullable TextView mBtnUnbind;
    /**
     * bind other devices
     */
    @BindView(R.id.tv_reset) @Nullable TextView goBindTv;
    @BindView(R.id.section_setting) @Nullable LinearLayout sectionSetting;

    @BindView(R.id.tv_current_device_name) TextView mTvName;
    @BindView(R.id.tv_current_device_name_new) TextView mTvNameNew;
    @BindView(R.id.iv_current_device_type) ImageView mIvType;
    @BindView(R.id.tv_current_device_type) TextView mTvType;
    @BindView(R.id.tv_device_state) TextView mTvDeviceState;
    @BindView(R.id.tv_device_state_new) TextView mTvDeviceStateNew;
    /**
     * 当前设备
     */
    @BindView(R.id.layout_current_device) CardView layoutCurrentDevice;
    /**
     * 我的设备
     */
    @BindView(R.id.rv_my_devices) RecyclerView deviceListView;
    /**
     * 我的设备 标题
     */
    @BindView(R.id.tv_his_bind_title) TextView hisBindTitleTv;
    /**
     * Filled by ARouter.inject in initData. When true, the back arrow is hidden, the right toolbar
     * button is shown, back presses are ignored and connection-status events do not redraw the
     * screen.
     */
    @Autowired(name = "is_first") boolean mIsFirst;
    @Autowired(name = "enter_from_my") boolean enterFromMy;
    private BIOL biol;
    private int switchToType = 0;
    boolean needFinishMainActivity = false;
    /*页面初始的设备*/
    private String pageDeviceType = "";
    /**
     * Singletons shared with the rest of the app; addLiveDataObserver stores its view models on
     * them so that later users get the same instances.
     */
    BpmBleBridge mBpmBleBridge = BpmBleBridge.INSTANCE;
    Er2BleBridge mEr2BleBridge = Er2BleBridge.INSTANCE;

    private BpmViewModel mBpmViewModel;
    private Er2ViewModel mEr2ViewModel;

    /**
     * Reuses the view model already held by each bridge, or creates one scoped to this activity
     * and stores it back on the bridge. Each observer changes a label only while the current
     * device has type 8 and is bonded. Integer.parseInt throws NumberFormatException if the stored
     * type is not numeric.
     */
    private void addLiveDataObserver() {
        if (mBpmBleBridge.getViewModel() == null) {
            mBpmViewModel = new ViewModelProvider(this).get(BpmViewModel.class);
        } else {
            mBpmViewModel = mBpmBleBridge.getViewModel();
        }
        // The BPM bridge's connection state drives mTvDeviceStateNew; the ER2 bridge below drives
        // mTvDeviceState instead.
        mBpmViewModel.getConnectState().observe(this, state -> {
            MyDevice myDevice = BindDeviceUtils.findCurrentDevice();
            if (myDevice != null && Integer.parseInt(myDevice.getDeviceType()) == 8 &&
                    myDevice.isBonded) {
                if (mBpmBleBridge.isConnected()) {
                    mTvDeviceStateNew.setText(R.string.str_0226);
                } else {
                    mTvDeviceStateNew.setText(R.string.str_02ef);
                }
            }
        });
        mBpmBleBridge.setViewModel(mBpmViewModel);


        if (mEr2BleBridge.getViewModel() == null) {
            mEr2ViewModel = new ViewModelProvider(this).get(Er2ViewModel.class);
        } else {
            mEr2ViewModel = mEr2BleBridge.getViewModel();
        }
        mEr2ViewModel.getConnectState().observe(this, state -> {
            MyDevice myDevice = BindDeviceUtils.findCurrentDevice();
            if (myDevice != null && Integer.parseInt(myDevice.getDeviceType()) == 8 &&
                    myDevice.isBonded) {
                if (mEr2BleBridge.isConnected()) {
                    mTvDeviceState.setText(R.string.str_0226);
                    // Once the ER2 bridge reports a connection, its real-time task is started as
                    // well as the label being updated.
                    mEr2BleBridge.runRtTask();
                } else {
                    mTvDeviceState.setText(R.string.str_02ef);
                }
            }
        });
        mEr2BleBridge.setViewModel(mEr2ViewModel);
    }

    @SuppressLint("StringFormatInvalid")
    private void connect(MyDevice device) {
        if (device == null) {
            return;
        }
        PermissionUtils.FullCallback fullCallback = new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // If Bluetooth is off, the user is asked to enable it with REQUEST_OPEN_BLUETOOTH,
                // and this callback makes no connection attempt.
                if (!BluetoothUtil.isBluetoothEnabled(MyDeviceActivity.this)) {
                    BluetoothUtil.ensureBluetoothEnabled(MyDeviceActivity.this, Const.REQUEST_OPEN_BLUETOOTH);
                } else {
                    // showLoading only appears while the activity is resumed. For types that match
                    // no case, the dialog stays up until hideLoading runs, for example from
                    // refreshUI.
                    showLoading();
                    // Types 3, 6, 9, 12 and 13 reconnect through connectBle; types 1 and 2 use
                    // BluetoothUtil auto-connect; type 10 starts a body-fat scale scan.
                    switch (Integer.parseInt(device.getDeviceType())) {
                        case 3:
                        case 6:
                            connectBle(device);
                            break;
                        case 1:
                        case 2:
                            BluetoothUtil.startAutoConnect();
                            break;
                        case 10:
                            BleBfsRealMeasureManager.INSTANCE.startScanBleBfsDevice();
                            break;
                        case 9:
                        case 12:
                        case 13:
                            connectBle(device);
                            break;
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // Only permissions denied forever open the settings dialog; an ordinary denial
                // ends here without a message.
                if (!permissionsDeniedForever.isEmpty()) {
                    DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.str_0819) + getString(R.string.str_0820));
                }
            }
        };
        // The rationale callback hands shouldRequest to the dialog, which decides whether the
        // request goes ahead.
        PermissionUtils.permission(PermissionUtils.getBlePermissions())
                .callback(fullCallback)
                .rationale(shouldRequest -> DialogHelper.showRationaleDialogOnCurrent(shouldRequest,
                        getString(R.string.str_0819) + getString(R.string.str_0820)))
                .request();
    }

    /**
     * 连接设备
     **/
    private void connectBle(MyDevice device) {
        // Reconnects only when the bound state is 2. For any other state it hides the loading
        // dialog that connect showed and returns.
        if (BleUtilService.Companion.getDeviceBoundState(device) != 2) {
            hideLoading();
            return;
        }
        // Type 3 reconnects by MAC and type 6 by name, each using a model derived from the device
        // name. Types 9, 12 and 13 map to fixed model numbers 4, 19 and 23.
        switch (Integer.parseInt(device.getDeviceType())) {
            case 3: {
                BleUtilService.Companion.reconnectByMac(Bluetooth.getDeviceModel(device.DeviceName), device.getMacAddress());
            }
            break;
            case 6:
                BleUtilService.Companion.reconnect(Bluetooth.getDeviceModel(device.DeviceName), device.DeviceName);
                break;
            case 9:
                BleUtilService.Companion.reconnect(4, device.DeviceName);
                break;
            case 12:
                BleUtilService.Companion.reconnect(19, device.DeviceName);
                break;
            case 13:
                BleUtilService.Companion.reconnect(23, device.DeviceName);
                break;

        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract View and injects the
        // presenter into it.
        DaggerMyDeviceActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * 解绑后重置页面UI
     */
    public void unBindCurrDeviceUi() {
        // Shows only the "bind other devices" entry. These views are dereferenced without null
        // checks, so the layout must contain them when the ble_un_bind event reaches this method.
        mBtnSetting.setVisibility(View.GONE);
        mBtnUnbind.setVisibility(View.GONE);
        goBindTv.setVisibility(View.VISIBLE);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_device;
    }

    /**
     * tipDialog backs showLoading and hideLoading; loadingDialog is used only around
     * switchToDevice.
     */
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run first, because the mIsFirst check below reads the injected value.
        ARouter.getInstance().inject(this);
        // The returned handle is kept so onDestroy can remove the observer and switchToDevice can
        // detach it.
        biol = BleUtilService.Companion.attachBleObserver(getLifecycle(), this::onBleStateChanged);
        setTitle(R.string.str_0b55);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//创建布局管理
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        deviceListView.setLayoutManager(linearLayoutManager);
        deviceListView.setNestedScrollingEnabled(false);

        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.str_0165))
                .create();
        loadingDialog = (new QMUITipDialog.Builder(this))
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.public_loading))
                .create();
        // Back-press cannot dismiss this dialog, so it stays visible for the whole device switch.
        loadingDialog.setCancelable(false);

        /*首次进入，隐藏back,显示右侧按钮*/
        if (mIsFirst) {
            mLayoutRight.setVisibility(View.VISIBLE);
            mTvRight.setText(getString(R.string.str_0635));
            mLayoutBack.setVisibility(View.GONE);
        }

        // Captured once, when the page opens; onBackPressed compares later current types against
        // it.
        MyDevice currDevice = BindDeviceUtils.findCurrentDevice();
        if (currDevice != null) {
            pageDeviceType = currDevice.getDeviceType();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        // The flag is true only between onResume and onPause, or after a state restore, so the
        // dialog is not shown on a paused screen.
        if (isActivityResume) {
            tipDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // The null check lets hideLoading run safely before initData has created the dialog.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoring state also marks the screen resumed, so showLoading works again.
        isActivityResume = true;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
        isActivityResume = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer attached in initData.
        getLifecycle().removeObserver(biol);
    }

    /**
     * Set when the user taps a device row or a ble_un_bind event arrives; once true, onBackPressed
     * always reopens MainActivity.
     */
    private boolean hasUnbind;
    int showToast;
    private boolean isActivityResume = false;

    @Override
    public void onBackPressed() {
        // Decision order: first-entry mode ignores back; no current device just finishes; a page
        // opened from My whose device type is unchanged just finishes; every other case reopens
        // MainActivity. For example, entering from My with type "8" and leaving with "8" finishes,
        // while switching to "12" reopens MainActivity.
        LogUtils.i("kill main==" + mIsFirst + "=====" + hasUnbind + "====" + enterFromMy + "=====" + pageDeviceType);
        if (mIsFirst) return;
        //从我的设备页面解绑设备 结果当前设备为空，则退出app
        MyDevice currDevice = BindDeviceUtils.findCurrentDevice();
        if (currDevice == null) {
            finish();
            return;
        }

        if (!hasUnbind) {
            //从我的页面进入且设备类型与页面初始设备一致 直接finish
            LogUtils.i(enterFromMy, pageDeviceType.equals(currDevice.getDeviceType()));
            if (enterFromMy && pageDeviceType.equals(currDevice.getDeviceType())) {
                finish();
                return;
            }
        }
        // switchToDevice also ends here, because it sets hasUnbind before calling onBackPressed.
        Utils.startActivityByPath(MyDeviceActivity.this, "/app/MainActivity");
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onBackPressed();
    }

    /**
     * device list data binding
     */
    private void setMyDeviceList() {
        // The adapter receives the shared BindDeviceUtils.deviceList itself, so the click
        // handler's adapter data and devices refer to the same list.
        List<MyDevice> devices = BindDeviceUtils.deviceList;
        LogUtils.i("deviceList ==", devices.size());
        if (devices.size() == 0) {
            hisBindTitleTv.setVisibility(View.GONE);
        } else {
            hisBindTitleTv.setVisibility(View.VISIBLE);
        }

        // A new adapter is built and attached on every refresh, replacing the previous adapter and
        // its listener.
        BaseQuickAdapter mAdapter = new MyDeviceAdapter(R.layout.item_my_device, devices);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // The row and its connect button are the child views MyDeviceAdapter registers.
                if (viewId == R.id.cl_device_item) {
                    // Set before switching so that the onBackPressed call at the end of
                    // switchToDevice reopens MainActivity.
                    hasUnbind = true;
                    switchToDevice((MyDevice) adapter.getData().get(position));
                } else if (viewId == R.id.tv_connect_device) {
                    int bonded = -1; // -1 bonded, 0 unbound
                    if (!devices.get(position).isBonded) bonded = 0;
                    CustomTollBarUtil.getInstance().startDeviceBinding(MyDeviceActivity.this, view, bonded,
                            Integer.parseInt(devices.get(position).getDeviceType()));
                }
            }
        });

        deviceListView.setAdapter(mAdapter);
    }

    /**
     * 1.disconnect current device
     * 2.connect to selected device
     */
    private void switchToDevice(MyDevice device) {
        if (device == null) return;
        loadingDialog.show();
        // Read before selectDevice, so disconnectDevice receives the device that was current
        // before the switch.
        MyDevice currDevice = BindDeviceUtils.findCurrentDevice();
        // The BLE observer is detached before the old device disconnects.
        BleUtilService.Companion.detachSubBiol(biol);
        BindDeviceUtils.disconnectDevice(currDevice);
        BindDeviceUtils.selectDevice(device);
        // Device info is looked up by name in Realm and made global only if a record exists;
        // otherwise the previous Constant value stays.
        DeviceInfo deviceInfo = RealmHelper.getDeviceInfoByName(device.getDeviceName());
        if (deviceInfo != null) {
            Constant.setDeviceInfo(deviceInfo);
        }
        // MainActivity is finished here, so the MainActivity that onBackPressed starts is a fresh
        // instance.
        ActivityUtils.finishActivity(MainActivity.class);
        BleUtilService.Companion.switchCurrentInterfaces(device, getApplication(), false);
        // Only bonded devices of types 1, 2 and 10 get a connection attempt here; connect runs its
        // permission flow asynchronously.
        if (device.isBonded) {
            switch (Integer.parseInt(device.getDeviceType())) {
                case 1:
                case 2:
                case 10:
                    connect(device);
                    break;
            }
        }
        // Dismissed right after the calls above are issued; any loading shown by connect uses the
        // separate tipDialog.
        loadingDialog.dismiss();
        onBackPressed();
    }

    @OnClick(R.id.tv_reset)
    public void goBindDevices(View view) {
        // Passes 0, the same value the list uses for unbound devices, together with the current
        // device's type.
        CustomTollBarUtil.getInstance().startDeviceBinding(this, view, 0,
                Integer.parseInt(BindDeviceUtils.findCurrentDevice().getDeviceType()));
    }

    /**
     * bind another device
     */
    @OnClick(R.id.btn_bind_new_device)
    public void bindNewDevice(View view) {
        // AntiShakeUtil drops rapid repeated clicks on the same view.
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        ARouter.getInstance().build("/app/BindTypeActivity").navigation();
    }

    //--------------------- right top back ---------------------

    @OnClick(R.id.public_toolbar_right)
    public void onClickRight(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // The right button is shown only in first-entry mode. It always reopens MainActivity and
        // skips onBackPressed's checks.
        Utils.startActivityByPath(MyDeviceActivity.this, "/app/MainActivity");
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    //---------------------current device setting---------------------

    /**
     * 解绑当前设备
     */
    @OnClick(R.id.btn_unbind)
    public void onClickUnbind(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        if (device != null) {
            // The type is compared as the string "8". Only that type gets the inline confirmation
            // dialog; every other type uses BindUIHelper's tip.
            if (device.getDeviceType().equals(String.valueOf(8))) {
                //弹出确认窗口
                new MaterialDialog.Builder(this).title(R.string.str_0891)
                        .content(R.string.str_0bfb)
                        .positiveText(R.string.confirm)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            // The service unbind comes first, then every binding of that type is
                            // removed, and refreshUI redraws from the updated state.
                            BleUtilService.Companion.unbindByDevice(device);
                            //解绑该类型的所有设备
                            BindDeviceUtils.unbindDeviceType(Integer.parseInt(device.getDeviceType()));
                            refreshUI();
                        })
                        .negativeText(R.string.cancel)
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
            } else {
                BindUIHelper.getInstance().showUnBindTip(Integer.parseInt(device.getDeviceType()));
            }
        }
    }

    /**
     * setting button click handle
     */
    @OnClick(R.id.btn_setting)
    public void onClickSetting(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        showToast = 2;
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        // For types 12, 13, 3, 6 and 9, a bound state of 1 opens the info or settings screen; any
        // other state calls connect. Since connectBle reconnects only on state 2, a state of 0
        // just hides the loading dialog again.
        if (device != null)
            switch (Integer.parseInt(device.getDeviceType())) {
                case 1:
                case 2:
                    // Types 1 and 2 check the global BluetoothUtil connection instead of a
                    // per-device bound state.
                    if (BluetoothUtil.isConnected()) {
                        Utils.startActivityByPath(MyDeviceActivity.this, "/app/DeviceInfoActivity");
                    } else {
                        connect(device);
                    }
                    break;
                case 8:
                    // Type 8 opens its settings screen without any connection check.
                    Utils.startActivityByPath(MyDeviceActivity.this, "/app/BpmER2SettingsActivity");
                    break;
                case 12:
                    if (BleUtilService.Companion.getDeviceBoundState(device) == 1) {
                        ARouter.getInstance().build("/app/Bp2InfoActivity").withInt("type", 12).navigation();
                    } else {
                        connect(device);
                    }
                    break;
                case 13:
                    if (BleUtilService.Companion.getDeviceBoundState(device) == 1) {
                        ARouter.getInstance().build("/app/Bp2InfoActivity").withInt("type", 13).navigation();
                    } else {
                        connect(device);
                    }
                    break;
                case 3:
                case 6:
                    if (BleUtilService.Companion.getDeviceBoundState(device) == 1) {
                        ARouter.getInstance().build("/app/Er1InfoActivity").withInt("type", Integer.parseInt(device.getDeviceType())).navigation(this);
                    } else {
                        connect(device);
                    }
                    break;
                case 9:
                    if (BleUtilService.Companion.getDeviceBoundState(device) == 1) {
                        ARouter.getInstance().build("/app/O2RingSettingActivity").withInt("model", 4).navigation();
                    } else {
                        connect(device);
                    }
                    break;

            }
    }

    /********************Event Bus broadcast handle***********************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event event) {
        // Each handled event ends in refreshUI, which re-reads the current device from
        // BindDeviceUtils. In first-entry mode, connection-status events are skipped.
        switch (event.getName()) {
            case "com.melsavia.app.BleConnectStatue":
                if (mIsFirst) return;
                boolean mBleStatue = (boolean) event.getData().get("com.melsavia.app.BleConnectStatue");
                refreshUI();
                break;
            case "ble_un_bind":
                // Resets the buttons, finishes MainActivity and sets hasUnbind so back reopens it.
                // refreshUI then redraws and may overwrite the label set just above if a current
                // device remains.
                unBindCurrDeviceUi();
                mTvName.setText(R.string.str_0785);
                ActivityUtils.finishActivity(MainActivity.class);
                hasUnbind = true;

                refreshUI();

                break;
            case "com.melsavia.app.BleConnectBattery":
                refreshUI();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeasureEvent(BodyFatEvent event) {
        // Only the body-fat connected and disConnected events trigger a redraw; other names are
        // ignored.
        switch (event.getName()) {
            case "connected":
            case "disConnected":
                refreshUI();
                break;
        }
    }

    @Override
    public void onBleStateChanged(int model, int state) {
        refreshUI();
        if (BleUtilService.Companion.isBonded(model)) {
            ToastHelper.show(getString(R.string.str_0226));
        }
        MyDevice myDevice = BindDeviceUtils.findCurrentDevice();
        if (myDevice != null && Integer.parseInt(myDevice.getDeviceType()) == 8 &&
                myDevice.isBonded) {
            if (BleUtilService.Companion.isBonded(26)) {
                mTvDeviceStateNew.setText(R.string.str_0226);
            } else {
                mTvDeviceStateNew.setText(R.string.str_02ef);
            }

            if (BleUtilService.Companion.isBonded(33)) {
                mTvDeviceState.setText(R.string.str_0226);
                // When model 33 is bonded, it is also prepared after a 200 ms delay.
                BleUtilService.Companion.prepareModelWithDelay(33, 200L);
            } else {
                mTvDeviceState.setText(R.string.str_02ef);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityResume = true;
        // Redrawing on every resume picks up device changes made on other screens.
        refreshUI();
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityResume = false;
    }

    /**
     * current device view data binding
     */
    private void setCurrentDevice(MyDevice device) {
        // With no current device the card is hidden and nothing else changes, so the list and
        // buttons keep their last state.
        if (device == null) {
            if (layoutCurrentDevice != null) {
                layoutCurrentDevice.setVisibility(View.GONE);
            }
            return;
        }
        LogUtils.i("current device: " + device.DeviceName + " DeviceType == " + device.DeviceType);
        if (layoutCurrentDevice != null) {
            layoutCurrentDevice.setVisibility(View.VISIBLE);
        }
        if (mBtnSetting != null) {
            mBtnSetting.setVisibility(View.VISIBLE);
        }
        // Both branches hide the two state labels; only mTvNameNew's visibility depends on whether
        // the type is 8.
        if (Integer.parseInt(device.DeviceType) == 8) {
            mTvNameNew.setVisibility(View.VISIBLE);
            mTvDeviceState.setVisibility(View.GONE);
            mTvDeviceStateNew.setVisibility(View.GONE);
        } else {
            mTvNameNew.setVisibility(View.GONE);
            mTvDeviceState.setVisibility(View.GONE);
            mTvDeviceStateNew.setVisibility(View.GONE);
        }

        switch (Integer.parseInt(device.DeviceType)) {
            case 1:
                mIvType.setImageResource(R.drawable.ic_watch);
                mTvType.setText(R.string.str_0c68);
                // Types 1 and 2 take the connection state from BluetoothUtil, and the setting
                // button's label follows that state.
                if (BluetoothUtil.isConnected()) {
                    mBtnSetting.setText(R.string.str_0a02);
                    mTvName.setText(device.getDeviceName() + " " + getString(R.string.str_0226));
                } else {
                    mBtnSetting.setText(R.string.str_06e5);
                    mTvName.setText(device.getDeviceName() + " " + getString(R.string.str_0786));
                }
                break;
            case 2:
                mIvType.setImageResource(R.drawable.ic_wristband);
                mTvType.setText(R.string.str_0c8b);
                if (BluetoothUtil.isConnected()) {
                    mBtnSetting.setText(R.string.str_0a02);
                    mTvName.setText(device.getDeviceName() + " " + getString(R.string.str_0226));
                } else {
                    mBtnSetting.setText(R.string.str_06e5);
                    mTvName.setText(device.getDeviceName() + " " + getString(R.string.str_0786));
                }
                break;
            case 3:
            case 6:
            case 9:
            case 12:
            case 13:
                setCurrentDeviceUI(device);
                break;
            case 4:
                mIvType.setImageResource(R.drawable.pic_fat_scale);
                mTvType.setText(R.string.str_0415);
                mTvName.setText(R.string.str_017b);
                mBtnSetting.setVisibility(View.GONE);
                LogUtils.i(BodyFatBleUtil.isConnected);
                // Type 4 reads the static BodyFatBleUtil.isConnected flag and replaces the name
                // set just above.
                if (BodyFatBleUtil.isConnected) {
                    mTvName.setText(device.getDeviceName() + " " + getString(R.string.str_0226));
                } else {
                    mTvName.setText(device.getDeviceName() + " " + getString(R.string.str_0786));
                }
                break;
            case 7:
                mIvType.setImageResource(R.drawable.ic_zx);
                mTvType.setText(R.string.str_0236);
                // Type 7 shows the MAC address instead of the device name.
                mTvName.setText(device.getMacAddress() + " " + getString(R.string.str_017b));
                mBtnSetting.setVisibility(View.GONE);
                break;
            case 8:
                mIvType.setImageResource(R.drawable.ic_device_bpm_er2);
                mTvType.setText(R.string.str_0279);
                if (device.isBonded) {
                    // Only the part before the first '#' is used; for example "ABC#01" gives
                    // "ABC". A name made only of '#' characters splits to an empty array, which
                    // the length check skips.
                    String[] deviceNames = device.getDeviceName().split("#");
                    if (deviceNames.length > 0)
                        mTvName.setText(getString(R.string.str_0286, deviceNames[0]));
                    mTvNameNew.setVisibility(View.VISIBLE);
                    mTvNameNew.setText(R.string.str_027e);
                    mBtnSetting.setText(R.string.str_0a02);
                    mBtnSetting.setVisibility(View.VISIBLE);
                    // Model 26 controls mTvNameNew and mTvDeviceStateNew; model 33 controls
                    // mTvName and mTvDeviceState.
                    if (BleUtilService.Companion.isBonded(26)) {
                        mTvNameNew.setText(getString(R.string.str_027e) + " " + getString(R.string.str_0226));
                        mTvDeviceStateNew.setText(R.string.str_0226);
                    } else {
                        mTvNameNew.setText(getString(R.string.str_027e) + " " +
                                getString(R.string.str_02ef));
                        mTvDeviceStateNew.setText(R.string.str_02ef);
                    }

                    if (BleUtilService.Companion.isBonded(33)) {
                        mTvName.setText(getString(R.string.str_0286, " " + getString(R.string.str_0226)));
                        mTvDeviceState.setText(R.string.str_0226);
                    } else {
                        mTvName.setText(getString(R.string.str_0286, " " + getString(R.string.str_02ef)));
                        mTvDeviceState.setText(R.string.str_02ef);
                    }
                } else {
                    mTvNameNew.setVisibility(View.GONE);
                    mTvName.setText(R.string.str_0785);
                    mTvDeviceStateNew.setVisibility(View.GONE);
                    mTvDeviceState.setVisibility(View.GONE);
                }

                break;
            case 10:
                mIvType.setImageResource(R.drawable.pic_ble_bfs);
                mTvType.setText(R.string.str_014d);
                mTvName.setText(R.string.str_017b);
                mBtnSetting.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        LogUtils.i(device.isBonded);
        // Runs after the type switch, so an unbonded device always ends up with the str_0785 name,
        // whatever the switch set.
        if (device.isBonded) {
            /*设备已绑定，判断是否是绑定设备的设置页*/
            if (sectionSetting != null) {
                bindCurrDeviceUi(Integer.parseInt(device.DeviceType));
            }
        } else {
            /*未绑定时重置设置区域与设备名*/
            if (sectionSetting != null) {
                unBindCurrDeviceUi();
            }
            mTvName.setText(R.string.str_0785);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setCurrentDeviceUI(MyDevice device) {
        // Covers types 3, 6, 9, 12 and 13, and types 12 and 13 share one drawable. Any other type
        // is logged and returns with the views unchanged.
        @DrawableRes int typeDrawableRes;
        @StringRes int typeNameRes;

        switch (Integer.parseInt(device.getDeviceType())) {
            case 3: {
                typeDrawableRes = R.drawable.ic_er1;
                typeNameRes = R.string.str_03b8;
            }
            break;
            case 6: {
                typeDrawableRes = R.drawable.ic_er2;
                typeNameRes = R.string.str_03d8;
            }
            break;
            case 9: {
                typeDrawableRes = R.drawable.ic_o2ring;
                typeNameRes = R.string.str_07a0;
            }
            break;
            case 12: {
                typeDrawableRes = R.mipmap.ic_bp2;
                typeNameRes = R.string.str_017e;
            }
            break;
            case 13: {
                typeDrawableRes = R.mipmap.ic_bp2;
                typeNameRes = R.string.str_017f;
            }
            break;
            default: {
                LogUtils.i("error type");
                return;
            }
        }
        mIvType.setImageResource(typeDrawableRes);
        mTvType.setText(typeNameRes);

        // The setting button label and the name suffix both depend on isDeviceBound.
        if (BleUtilService.Companion.isDeviceBound(device)) {
            mBtnSetting.setText(R.string.str_0a02);
            mTvName.setText(device.getDeviceName() + " " + getString(R.string.str_0226));
        } else {
            mBtnSetting.setText(R.string.str_06e5);
            mTvName.setText(device.getDeviceName() + " " + getString(R.string.str_0786));
        }
    }

    private void refreshUI() {
        // hideLoading runs first, so any loading dialog shown by connect closes on the next
        // redraw, whether or not the connection succeeded.
        hideLoading();
        setCurrentDevice(BindDeviceUtils.findCurrentDevice());
        setMyDeviceList();
    }


    /**
     * current device is already bind
     * 当前设备已经绑定完成
     */
    public void bindCurrDeviceUi(int deviceType) {
        // Types 10, 4 and 7 have no setting button, matching the cases in setCurrentDevice that
        // hide it. For example, type 8 shows it and type 4 does not. Unbind is always shown and
        // the bind entry is hidden.
        if (deviceType == 10 || deviceType == 4 ||
                deviceType == 7) {
            mBtnSetting.setVisibility(View.GONE);
        } else {
            mBtnSetting.setVisibility(View.VISIBLE);
        }
        mBtnUnbind.setVisibility(View.VISIBLE);
        goBindTv.setVisibility(View.GONE);
    }
}
