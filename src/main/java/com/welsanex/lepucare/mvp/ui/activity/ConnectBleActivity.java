/*
 * Pairs a wearable over Bluetooth. It scans for nearby devices whose names match the chosen device
 * type, lists them, and connects to the one the user taps. Once connected it records that device
 * as the user's device and opens the main screen. Screen changes go through one integer state
 * posted on the "BleBindState" LiveEventBus channel, and bindStateUi turns that state into view
 * visibility, back-key blocking and side effects such as starting a scan or cancelling the timer.
 * An RxJava timer in connectTimeOut posts a failure state if a connect or scan stalls, and
 * disposable cancels it when a later state takes over; scan and connect results arrive as EventBus
 * events in onDataReceiver.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.DataCollector;
import com.welsanex.lepucare.bind.BindStateFragment;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.ble.util.MyBleUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerConnectBleComponent;
import com.welsanex.lepucare.mvp.contract.ConnectBleContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.model.entity.BeanUpdateInfo;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.ConnectBlePresenter;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.BleDeviceAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.DialogHelper;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.BaseSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHardwareInfo;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonservice.user.bean.BeanDeviceInfo;
import me.jessyan.armscomponent.commonservice.user.bean.BeanSeat;
import me.jessyan.armscomponent.commonservice.user.bean.BeanShake;
import me.jessyan.armscomponent.commonservice.user.bean.User;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：绑定设备-手表</p>
 */
@Route(path = "/app/BleBoundActivity")
public class ConnectBleActivity extends BaseActivity<ConnectBlePresenter> implements ConnectBleContract.View, MainContract.View {

    @BindView(R.id.public_toolbar_back)
    View ivToolBack;
    @BindView(R.id.public_toolbar_right)
    View mLayoutRight;
    @BindView(R.id.public_toolbar_right_tv)
    TextView mTvRight;

    @BindView(R.id.rlView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnBuy) Button mBtnBuy;
    @BindView(R.id.group_list)
    Group groupList;
    @BindView(R.id.bind_state)
    FrameLayout bindState;
    /**
     * Injected apart from the base presenter and used only to fetch the shop URL; the reply comes
     * back through dealWithShopUrl.
     */
    @Inject MainPresenter mainPresenter;
    public BleDeviceAdapter mAdapter;
    private MyDevice selectedDevice;    //保存当前选择的设备
    /**
     * Seconds the timer waits before posting a timeout state; the connect wait and the scan wait
     * both use it, so each gets 15 seconds.
     */
    private int outTime = 15;
    /**
     * When true, onBackPressed returns without doing anything. States 0 and 2 set it, so the user
     * cannot leave while a connect is pending or just succeeded.
     */
    private boolean isShieldBack = false;
    private Fragment bindStateFragment;
    /**
     * Holds the single pending timeout. connectTimeOut disposes the previous one before storing a
     * new one, so at most one timer is live.
     */
    private Disposable connectDisposable;
    /**
     * Counts failed connection reports over the activity's life and is never reset, so the first
     * failure shows a toast and every later one shows a dialog.
     */
    private int retryTimes = 0;
    /**
     * Holds BindDeviceUtils.hasSupportedType before and after binding; connectSuccess compares the
     * two to tell the main screen whether this bind added the first supported device.
     */
    private boolean isHasBindEcgDeviceBefore;
    private boolean isHasBindEcgDeviceAfter;

    /**
     * Read from shared preferences in initData. 1 selects the watch title and the "le W" name
     * filter; any other value selects the headphone title and the "le B" filter.
     */
    int deviceType;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.layout_single_recycler_view;
    }

    @Override
    public void initData(@Nullable Bundle state) {
        // deviceType must be stored before initRecyclerView runs, because both the state fragment
        // and the adapter are built from it.
        int deviceType = SPUtils.getInstance(Const.SP_NAME).getInt("device_type");
        this.deviceType = deviceType;
        // Snapshot taken before anything is bound on this screen.
        isHasBindEcgDeviceBefore = BindDeviceUtils.hasSupportedType();
        setTitle(deviceType == 1 ? R.string.bind_watch : R.string.bind_headphone);
        mTvRight.setText(R.string.connect_unable);
        // The right toolbar button re-scans; it stays hidden until state 5 shows the device list.
        mLayoutRight.setVisibility(View.GONE);
        initRecyclerView();
        initLiveEvent();
        // Calls bindStateUi directly rather than posting, so the first scan and its timeout start
        // during initData.
        bindStateUi(3);

    }

    private void initRecyclerView() {
        bindStateFragment = BindStateFragment.newInstance(deviceType);
        // Also places the status fragment into the bind_state container. commitAllowingStateLoss
        // lets the transaction go through even if the activity state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.bind_state,bindStateFragment).commitAllowingStateLoss();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new BleDeviceAdapter(R.layout.ble_device_item);
        mAdapter.setSelectedState(deviceType);
        mRecyclerView.setAdapter(mAdapter);
        // A tapped row passes only its position; onItemClick reads the WristBand from the adapter.
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(position));
    }

    //根据绑定状态切换界面
    private void bindStateUi(int state) {
        // States by where they are posted: 0 after a row is tapped; 1 when the connect timer
        // fires; 2 after a successful bind; 3 at start and on re-scan; 4 when the scan timer fires
        // with an empty list; 5 for each device added. Every state except 5 shows the status
        // fragment and hides the list; unknown values are ignored.
        switch (state) {
            case 0:
                bindState.setVisibility(View.VISIBLE);
                groupList.setVisibility(View.GONE);
                mLayoutRight.setVisibility(View.GONE);
                ivToolBack.setVisibility(View.GONE);
                isShieldBack = true;
                break;
            case 1:
                bindState.setVisibility(View.VISIBLE);
                groupList.setVisibility(View.GONE);
                mLayoutRight.setVisibility(View.GONE);
                ivToolBack.setVisibility(View.VISIBLE);
                // After a connect timeout, the pending connection is reset before the user is
                // allowed to go back.
                BluetoothUtil.resetConnection(false);
                isShieldBack = false;
                break;
            case 2:
                bindState.setVisibility(View.VISIBLE);
                groupList.setVisibility(View.GONE);
                mLayoutRight.setVisibility(View.GONE);
                ivToolBack.setVisibility(View.GONE);
                // Cancels the connect timer so it cannot fire later and post state 1 over the
                // success state.
                disposable();
                isShieldBack = true;
                break;
            case 3:
                bindState.setVisibility(View.VISIBLE);
                groupList.setVisibility(View.GONE);
                mLayoutRight.setVisibility(View.GONE);
                ivToolBack.setVisibility(View.VISIBLE);
                // scanDevice clears the list, starts scanning and arms the scan timeout with type
                // 3.
                scanDevice();
                isShieldBack = false;
                break;
            case 4:
                bindState.setVisibility(View.VISIBLE);
                groupList.setVisibility(View.GONE);
                mLayoutRight.setVisibility(View.GONE);
                ivToolBack.setVisibility(View.GONE);
                // The scan timer has already fired here, so disposing only clears the reference's
                // work.
                disposable();
                isShieldBack = false;
                break;
            case 5:
                bindState.setVisibility(View.GONE);
                groupList.setVisibility(View.VISIBLE);
                mLayoutRight.setVisibility(View.VISIBLE);
                ivToolBack.setVisibility(View.VISIBLE);
                // A device is listed, so the scan timeout is no longer needed. State 5 is posted
                // once per device, and disposing again has no effect.
                disposable();
                isShieldBack = false;
                break;
            default:
                break;
        }

    }

    //绑定超时判断
    private void connectTimeOut(int stateType) {
        // Replacing the timer means that starting a connect timeout cancels any pending scan
        // timeout.
        disposable();
        // The timer runs on the io scheduler, is delivered on the main thread for the UI-driven
        // event posts, and is bound to the activity lifecycle so it cannot fire after the screen
        // ends.
        connectDisposable = Observable.timer(outTime, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.mvp.IView) this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // A connect still pending after outTime posts state 1. A scan that has
                        // listed nothing by then posts state 4, for example no match within 15
                        // seconds. If a device was found, state 5 has usually disposed the timer
                        // already, and the empty-list check makes a late firing a no-op.
                        if (stateType == 0) {
                            LiveEventBus.get("BleBindState").post(1);
                        } else if (stateType == 3) {
                            List<WristBand> list = mAdapter.getData();
                            //扫描超时且无设备
                            if (list == null || list.size() == 0) {
                                LiveEventBus.get("BleBindState").post(4);
                            }
                        }
                    }
                });
    }

    public void disposable() {
        // Does nothing if no timer was ever started; disposing an already disposed timer has no
        // effect in RxJava.
        if (connectDisposable != null) {
            connectDisposable.dispose();
        }
    }
    private void initLiveEvent() {
        // Both observers are tied to the activity lifecycle. Each integer posted on "BleBindState"
        // drives bindStateUi, and any value on "bind_finish" runs connectSuccess.
        LiveEventBus.get("BleBindState", Integer.class).observe(this,this::bindStateUi);

        LiveEventBus.get("bind_finish", Boolean.class).observe(this,android -> connectSuccess());
    }


    /**
     * 绑定手表数据
     *
     * @param wristBand
     */
    private void bind(WristBand wristBand) {

        // Copies the device name and address saved in preferences onto the logged-in user and
        // saves the user. It then builds a MyDevice whose MAC comes from the connected WristBand
        // and whose serial number comes from the hardware info held by ViewData, and adds it
        // through BindDeviceUtils.
        String deviceName = SPUtils.getInstance(Const.SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_NAME");
        String address = SPUtils.getInstance(Const.SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_ADDRESS");
        User user = LoginUtil.getUser();
        user.DeviceName = deviceName;
        user.MacAddress = address;
        LoginUtil.saveUser(this, user);
        wristBand.setSdkType(4); //手表SDK
        // Unlike initData, this read falls back to 2 when the key is missing.
        int deviceType = SPUtils.getInstance(Const.SP_NAME).getInt("device_type",2);
        // Also published globally through Const for code outside this screen.
        Const.currentDeviceName = deviceName;
        ProtoBufHardwareInfo hardInfo = ViewData.getHardwareInfoData();
        //添加设备
        MyDevice myDevice = new MyDevice();
        myDevice.setDeviceName(deviceName);
        myDevice.setMacAddress(wristBand.getAddress());
        myDevice.setDeviceType(String.valueOf(deviceType));
        myDevice.setSerialNumber(hardInfo.getSn());
        LogUtils.i(myDevice.toString());
        BindDeviceUtils.addDevice(myDevice);
    }

    /**
     * Builds one settings command after another from the user's stored DeviceInfo and queues each
     * with BackgroundThreadManager in this order. Each *Switch-style integer becomes a boolean by
     * comparison with 1. Most commands need ProtoBufSendBluetoothCmdImpl methods, so the SDK
     * implementation is cast each time.
     */
    private void setDefaultConfig() {
        Context context = Utils.getApp().getApplicationContext();
        BeanDeviceInfo info = LoginUtil.getUser().DeviceInfo;
        BaseSendBluetoothCmdImpl cmdImpl = SuperBleSDK.getSDKSendBluetoothCmdImpl(context);
        byte[] dateFormat = cmdImpl.setDateFormat(false);
        BackgroundThreadManager.getInstance().addWriteData(context, dateFormat);
        boolean hrRemindOn = info.hrRemindSwitch == 1;
        byte[] heartAlarm = SuperBleSDK.getSDKSendBluetoothCmdImpl(context).setHeartAlarm(hrRemindOn, 40, 160, 30, 2);
        BackgroundThreadManager.getInstance().addWriteData(context, heartAlarm);
        boolean msgOn = info.msgSwitch == 1;
        // Passes the inverse of msgOn, so msgSwitch 1 sends false here.
        byte[] msgNotification = ((ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(context))
                .setMsgNotificationTime(!msgOn, 0, 24, 0, 0);
        BackgroundThreadManager.getInstance().addWriteData(context, msgNotification);
        ProtoBufSendBluetoothCmdImpl seatCmdImpl = (ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(context);
        BeanSeat beanSeat = info.beanSeat;
        byte[] sedentariness = seatCmdImpl.setSedentariness(beanSeat.repeat, 1, beanSeat.week, 8, 16, 12, 100,
                beanSeat.restSwitch == 1);
        BackgroundThreadManager.getInstance().addWriteData(context, sedentariness);
        byte[] lcdGsTime = ((ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(context))
                .setLcdGsTime(info.rollSwitch == 1, 0, 24);
        BackgroundThreadManager.getInstance().addWriteData(context, lcdGsTime);
        byte[] backLight = ((ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(context))
                .setBackLightTime(info.backlight);
        BackgroundThreadManager.getInstance().addWriteData(context, backLight);
        ProtoBufSendBluetoothCmdImpl callCmdImpl = (ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(context);
        BeanShake callShake = info.beanShake;
        // Five motor settings follow, one each for calls, alarms, sedentary reminders, SMS and
        // heart rate. Each takes its own mode, round and type triple from the same beanShake.
        byte[] callMotor = callCmdImpl.setMototConf(callShake.callMode, callShake.callRound, callShake.callType);
        BackgroundThreadManager.getInstance().addWriteData(context, callMotor);
        ProtoBufSendBluetoothCmdImpl alarmCmdImpl = (ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(context);
        BeanShake alarmShake = info.beanShake;
        byte[] alarmMotor = alarmCmdImpl.setMototConf(alarmShake.alarmMode, alarmShake.alarmRound,
                alarmShake.alarmType);
        BackgroundThreadManager.getInstance().addWriteData(context, alarmMotor);
        ProtoBufSendBluetoothCmdImpl seatMotorCmdImpl = (ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(context);
        BeanShake seatShake = info.beanShake;
        byte[] seatMotor = seatMotorCmdImpl.setMototConf(seatShake.sedentarinessMode, seatShake.sedentarinessRound,
                seatShake.sedentarinessType);
        BackgroundThreadManager.getInstance().addWriteData(context, seatMotor);
        ProtoBufSendBluetoothCmdImpl smsCmdImpl = (ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(context);
        BeanShake smsShake = info.beanShake;
        byte[] smsMotor = smsCmdImpl.setMototConf(smsShake.smsMode, smsShake.smsRound, smsShake.smsType);
        BackgroundThreadManager.getInstance().addWriteData(context, smsMotor);
        ProtoBufSendBluetoothCmdImpl hrCmdImpl = (ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(context);
        BeanShake hrShake = info.beanShake;
        byte[] hrMotor = hrCmdImpl.setMototConf(hrShake.hrMode, hrShake.hrRound, hrShake.hrType);
        BackgroundThreadManager.getInstance().addWriteData(context, hrMotor);
        byte[] autoHeartrate = ((ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(context))
                .setAutoHeartrate(info.autoHR == 1);
        BackgroundThreadManager.getInstance().addWriteData(context, autoHeartrate);
        byte[] autoSport = ((ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(context))
                .setAutoSport(info.autoSport == 1);
        BackgroundThreadManager.getInstance().addWriteData(context, autoSport);
        // distance 0 sends true and any other value sends false; the hour format below follows the
        // same rule with date.
        byte[] distanceUnit = ((ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(context))
                .setDistenceUnit(info.distance == 0);
        BackgroundThreadManager.getInstance().addWriteData(context, distanceUnit);
        byte[] hourFormat = SuperBleSDK.getSDKSendBluetoothCmdImpl(context)
                .setHourFormat(info.date == 0);
        BackgroundThreadManager.getInstance().addWriteData(context, hourFormat);
    }

    public void connectSuccess() {
        // Example: no supported device before and one after gives firstBindEcgDevice true. If one
        // was already bound before, the flag is false whatever happened after.
        isHasBindEcgDeviceAfter = BindDeviceUtils.hasSupportedType();
        // Set before killMyself so that a caller started for a result receives RESULT_OK.
        setResult(RESULT_OK);
        Bundle bundle = new Bundle();
        bundle.putInt("currentIndex", 1);
        if (isHasBindEcgDeviceBefore) {
            bundle.putBoolean("firstBindEcgDevice",false);
        }else if(isHasBindEcgDeviceAfter){
            bundle.putBoolean("firstBindEcgDevice", true);
        }else{
            bundle.putBoolean("firstBindEcgDevice",false);
        }
        // Opens the main screen on tab index 1 by route path, then finishes this screen with a
        // fade transition.
        me.jessyan.armscomponent.commonsdk.utils.Utils.startActivityByPathWithBundle(this, "/app/MainActivity", bundle);
        killMyself();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 连接设备
     *
     * @param position
     */
    public void onItemClick(int position) {
        //连接前设置sdk type
        int currSdkType = SuperBleSDK.readSdkType(this);

        // Switches the SDK to the type stored for it before any connect.
        SuperBleSDK.switchSDKTYpe(Utils.getApp().getApplicationContext(), currSdkType);
        //先断开再连接
        BluetoothUtil.disconnectDevice();
        // The old connection is dropped first, so the adapter row read here becomes the only
        // connect target.
        WristBand wristBand = mAdapter.getItem(position);
        selectedDevice = new MyDevice();
        selectedDevice.setDeviceName(wristBand.getName());
        selectedDevice.setMacAddress(wristBand.getAddress());
        selectedDevice.setDeviceType(String.valueOf(deviceType));
        //超时
        LiveEventBus.get("BleBindState").post(0);
        connectTimeOut(0);
        BluetoothUtil.connectWristBand(wristBand);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when the enable-Bluetooth dialog returns, whatever resultCode says. If Bluetooth is
        // still off, scanDevice simply shows the dialog again.
        if (requestCode == Const.REQUEST_ENABLE_BT) {
            scanDevice();
        }
    }

    public static String getTypeName(int deviceType) {
        // Name prefix for a device type: 1 gives "le W", any other value gives "le B".
        return deviceType == 1 ? "le W" : "le B";
    }

    public static boolean getTypeNewName(int deviceType,String name) {
        // Decides whether a scanned name belongs to the selected type. For example, type 1 with
        // "le W2" gives true, and type 2 with "le W2" gives false.
        return deviceType == 1 ? (name.contains("le W1 Pro") ||
                name.contains("le W")) : name.contains("le B");

    }
    /**
     * Delivered on the main thread, so adapter and dialog calls here are made from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(@NonNull Event event) {
        WristBand wristBand;

        switch (event.getName()) {

            case "Ble_Action_Vip":
                LogUtils.i("bind===watch Ble_Action_Vip");
                break;
            case "com.melsavia.app.Ble_Scan_Result":
                wristBand = (WristBand) event.getData().get("device");
                String name = wristBand.getName();
                boolean aBoolean = getTypeNewName(deviceType,name);
                // A result is dropped if it is already listed (by WristBand equality), if its name
                // contains "XXX", or if it does not match the type filter. Each accepted device
                // posts state 5.
                if (mAdapter.getData().contains(wristBand) || name.contains("XXX") || !aBoolean) {
                    break;
                }

                mAdapter.addData(wristBand);
                LiveEventBus.get("BleBindState").post(5);

                break;
            case "com.melsavia.app.BleConnectStatue":
                LogUtils.i("bind===watch statue");
                boolean connected = (Boolean) event.getData().get("com.melsavia.app.BleConnectStatue");
                // A failed connection report does not change the state; the connect timer still
                // decides when state 1 appears.
                if (!connected) {
                    ++retryTimes;
                    if (retryTimes > 1) {
                        new MaterialDialog.Builder(this)
                                .title(R.string.operation_fail)
                                .content(R.string.connect_fail_tip)
                                .positiveText(R.string.confirm)
                                .onPositive((dialog, which) -> dialog.dismiss()).show();
                    } else {
                        ToastHelper.showToast(R.string.connect_device_fail);
                    }
                } else {
                    wristBand = (WristBand) event.getData().get("device");
                    // A success without a device in the event data is ignored, so neither bind nor
                    // state 2 happens.
                    if (wristBand != null) {
                        bind(wristBand);
                        LiveEventBus.get("BleBindState").post(2);
                    }
                }
                break;
            default:
                break;
        }
    }

    /****************************************http***************************************/

    @Override
    public void dealWithUpdate(BeanUpdateInfo beanUpdateInfo) {

    }


    public void addTwoHundredAiTimesSuccess(boolean result) {

    }


    @Override
    public void dealWithShopUrl() {
        // Opens the web screen with the shop URL held in Const.shopUrl; this is reached after
        // fetchShopUrl from onClickBuy.
        ARouter.getInstance().build("/app/WebActivity")
                .withString("url", Const.shopUrl)
                .navigation(this);
    }

    @Override
    public void onBackPressed() {
        // Blocked while isShieldBack is set by states 0 or 2.
        if (isShieldBack) {
            return;
        }
         this.finish();
        super.onBackPressed();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This activity is passed as both the connect view and the main view, so the base
        // presenter and mainPresenter both talk to it; inject then fills the @Inject fields.
        DaggerConnectBleComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .mainView(this)
                .build()
                .inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Start and end calls pair up in onResume and onPause. Only device types 1 and 2 are
        // recorded, each under its own code.
        if (deviceType == 1) {
            DataCollector.INSTANCE.buriedEnd("13.11", "2.1");
        } else if (deviceType == 2) {
            DataCollector.INSTANCE.buriedEnd("13.12", "2.1");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (deviceType == 1) {
            DataCollector.INSTANCE.buriedStart("13.11", "2.1");
        } else if (deviceType == 2) {
            DataCollector.INSTANCE.buriedStart("13.12", "2.1");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The device is disconnected every time the activity stops.
        BluetoothUtil.disconnectDevice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any pending timeout; the lifecycle binding in connectTimeOut would also stop it.
        disposable();
    }

    /**
     * 扫描设备
     */
    public void scanDevice() {
        // Clears the list first, so the empty-list check in the scan timeout only sees devices
        // found by this scan.
        mAdapter.setNewData(null);
        mAdapter.notifyDataSetChanged();
        PermissionUtils.permission(PermissionUtils.getBlePermissions())
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // With Bluetooth off, the enable dialog is shown and scanning waits for
                        // onActivityResult to call scanDevice again. With Bluetooth on, any
                        // connection is dropped, the scan starts and the scan timeout is armed.
                        if (!BluetoothUtil.isBluetoothEnabled(ConnectBleActivity.this)) {
                            BluetoothUtil.showEnableBluetoothDialog(ConnectBleActivity.this, Const.REQUEST_ENABLE_BT, true);
                        } else {
                            BluetoothUtil.disconnectDevice();
                            BluetoothUtil.startScanning();
                            connectTimeOut(3);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A permanent denial leads to the settings dialog and leaves the screen
                        // open; a plain denial closes the screen.
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.permission_open_title) + getString(R.string.permission_location_text));
                        } else {
                            ConnectBleActivity.this.finish();
                        }
                    }
                })
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        DialogHelper.showRationaleDialogOnCurrent(shouldRequest, getString(R.string.permission_open_title) + getString(R.string.permission_location_text));
                    }
                })
                .request();
    }

    @OnClick(R.id.btnBuy)
    public void onClickBuy(View view) {
        // Repeated taps are ignored; the shop URL request is made for the current device type.
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        mainPresenter.fetchShopUrl(String.valueOf(deviceType));
    }

    /**
     * 重新扫描设备
     */
    @OnClick(R.id.public_toolbar_right)
    public void onClickRight(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // Posting state 3 rather than calling scanDevice directly sends the re-scan through
        // bindStateUi, which also updates the views.
        LiveEventBus.get("BleBindState").post(3);
    }


}
