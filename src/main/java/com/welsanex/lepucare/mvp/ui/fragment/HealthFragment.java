/*
 * Runs the health dashboard screen: a grid of seven cards (ECG, video chat, body fat, sleep and
 * fatigue, heart rate, blood pressure, reminders), a device status header, and a pull-to-refresh
 * that starts a Bluetooth data sync. initData builds the cards and asks the presenter for local
 * and remote data. The presenter's answers come back through the HealthContract.View callbacks,
 * and each callback replaces one card at its fixed adapter index. EventBus subscribers on the main
 * thread react to connection changes, sync progress and newly arrived data, and several of them
 * finish in refreshUI, which redraws the header and reloads every card. Video chat access is a
 * chain of steps: registration, token login, a subscription expiry check and an optional
 * activation code, before the HHDoctor SDK opens its message screen.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.choices.divider.DividerItemDecoration;
import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.listener.HHLoginListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.ble.bean.data.BPYMD;
import com.welsanex.lepucare.ble.bean.data.BleDevice;
import com.welsanex.lepucare.ble.bean.data.HeartYMD;
import com.welsanex.lepucare.ble.bean.data.SleepViewData;
import com.welsanex.lepucare.ble.bean.sql.BeanAlarm;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.bean.sql.TB_64_data;
import com.welsanex.lepucare.ble.bf.util.BodyFatBleUtil;
import com.welsanex.lepucare.ble.data.BeanFatigue;
import com.welsanex.lepucare.ble.data.sync.ProtoBufSync;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.eventbus.SyncDataEvent;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.manager.BleBfsRealMeasureManager;
import com.welsanex.lepucare.mvp.contract.HealthContract;
import com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.model.entity.AgentUserResponse;
import com.welsanex.lepucare.mvp.model.entity.VideoChatDevice;
import com.welsanex.lepucare.mvp.model.entity.VideoChatPrime;
import com.welsanex.lepucare.mvp.presenter.HealthPresenter;
import com.welsanex.lepucare.mvp.ui.activity.EcgListActivity;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvp.ui.adapter.HealthAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.DialogHelper;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.welsanex.lepucare.view.ClassicsHeaderMy;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHardwareInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.armscomponent.commonsdk.utils.Utils;
import me.jessyan.armscomponent.commonservice.user.bean.User;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;
import org.xutils.common.util.LogUtil;

public class HealthFragment extends BaseFragment<HealthPresenter> implements HealthContract.View {
    private final static String TAG = HealthFragment.class.getSimpleName();

    @BindView(R.id.public_toolbar_back)
    public View mBack;
    @BindView(R.id.public_toolbar_right_tv)
    public TextView mTvRight;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.tvProgress)
    public TextView mTvProgress;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tvRefreshTime)
    public TextView mTvRefreshTime;
    @BindView(R.id.tvBack)
    public TextView mTvBack;
    @BindView(R.id.classicsHeader)
    public ClassicsHeaderMy mClassicsHeader;
    /**
     * Created in initRecyclerView. Every refresh writes to a fixed index that matches the order
     * the entities are added: 0 ECG, 1 video chat, 2 body fat, 3 sleep and fatigue, 4 heart rate,
     * 5 blood pressure, 6 reminders.
     */
    public HealthAdapter mAdapter;
    /**
     * Both tokens stay null until videoChatLogin stores them. The video chat card click treats a
     * null in either one as the signal to request registration instead of running the expiry
     * check.
     */
    public String deviceToken;
    public String userToken;
    /**
     * Handler on the main looper that runs the delayed alpha reset of the refresh time label after
     * a touch ends. onDestroy clears its pending callbacks so a queued reset does not touch a
     * destroyed view.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Last sync progress text and its unit, rebuilt by showProgress on every progress event.
     */
    public String msg;
    public String unit;

    /**
     * Expiry of the video chat subscription in yyyy-MM-dd HH:mm:ss form, set only by
     * onPrimeUpdated. While it is null, checkPrimeExpire treats the subscription as expired.
     */
    public String primeExpireAt;

    /**
     * Loading dialog created in initData. showLoading and hideLoading dereference it without a
     * check, so neither may run before initData.
     */
    public QMUITipDialog tipDialog;

    @Inject
    public Application mApplication;

    public static HealthFragment newInstance() {
        HealthFragment fragment = new HealthFragment();
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_health;
    }

    /**
     * Positive action of the purchase dialog: closes it, then opens the activation code input.
     */
    private void onVideoPrimeConfirm(MaterialDialog dialog, DialogAction which){
        dialog.dismiss();
        videoPrimerActive();
    }

    private BodyFatBleUtil mBodyFatBleUtil;

    /**
     * Records a newly connected band. It copies the saved name and MAC into the logged-in user and
     * saves that user, then builds a device record from the band's own address and the serial from
     * hardware info. The record is stored locally and the same fields are uploaded. The user and
     * the hardware info are used without null checks, so both must be available when the connect
     * event arrives.
     */
    private void bind(WristBand wristBand) {
        String name = SPUtils.getInstance(Const.SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_NAME");
        String mac = SPUtils.getInstance(Const.SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_ADDRESS");
        User user = LoginUtil.getUser();
        user.DeviceName = name;
        user.MacAddress = mac;
        LoginUtil.saveUser(mApplication, user);
        // SDK type 4 is set before the parameter map is filled, so SDKType is uploaded as 4.
        wristBand.setSdkType(4);
        // Falls back to type 2 when no device type has been stored yet.
        int deviceType = SPUtils.getInstance(Const.SP_NAME).getInt("device_type", 2);
        Const.connectedDeviceName = name;
        ProtoBufHardwareInfo protoBufHardwareInfo = ViewData.getHardwareInfoData();

        MyDevice d = new MyDevice();
        d.setDeviceName(name);
        // The stored record uses the connected band's address; the MAC read from preferences above
        // only goes into the user profile.
        d.setMacAddress(wristBand.getAddress());
        d.setDeviceType(String.valueOf(deviceType));
        d.setSerialNumber(protoBufHardwareInfo.getSn());
        LogUtils.i(d.toString());
        BindDeviceUtils.addDevice(d);
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("DeviceType", String.valueOf(deviceType));
        parameters.put("MacAddress", wristBand.getAddress());
        parameters.put("SDKType", wristBand.getSdkType());
        parameters.put("DeviceName", name);
        parameters.put("SerialNumber", protoBufHardwareInfo.getSn());
        BindDeviceUtils.uploadBindDevice(parameters);
    }

    /**
     * Runs when hardware info arrives. It first asks whether this serial supports video chat, then
     * checks firmware with true. The retry action in resultSupportBP calls the same firmware check
     * with false.
     */
    private void checkFirmwareUpgrade() {
        mPresenter.loadVideoChatInfo(BindDeviceUtils.currentDevice.SerialNumber);
        mPresenter.updateFirmware(true);
    }

    /**
     * Requests the location group before touching Bluetooth. If permission is granted and
     * Bluetooth is on, it shows the loading dialog and starts auto-connect; a battery event later
     * closes that dialog. If Bluetooth is off, the system enable request is shown, and
     * onActivityResult calls this method again when it returns.
     */
    private void connectDevice() {

        PermissionUtils permissionUtils = PermissionUtils.permission("android.permission-group.LOCATION");
        permissionUtils.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                if (BluetoothUtil.isBluetoothEnabled(ActivityUtils.getTopActivity())) {
                    showLoading();
                    BluetoothUtil.startAutoConnect();
                } else {
                    BluetoothUtil.ensureBluetoothEnabled(ActivityUtils.getTopActivity(), Const.REQUEST_ENABLE_BLUETOOTH);
                }
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                // Only a permanent denial opens the settings dialog; an ordinary denial just
                // leaves the device unconnected.
                if (!deniedForever.isEmpty()) {
                    DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.permission_intro) + getString(R.string.permission_item_bluetooth));
                }
            }
        });

        permissionUtils.rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                DialogHelper.showRationaleDialogOnCurrent(shouldRequest, getString(R.string.permission_intro) + getString(R.string.permission_item_bluetooth));
            }
        });
        permissionUtils.request();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Built against whichever activity is on top at this moment, and reused by every later
        // showLoading and hideLoading.
        tipDialog = new QMUITipDialog.Builder(ActivityUtils.getTopActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();

        // Pull-to-refresh starts a sync and closes the header at once. Progress is then shown in
        // the separate progress bar, driven by SyncDataEvent.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                syncData();
                refreshLayout.finishRefresh();
            }
        });
        initRecyclerView();
        setListener();

        // 1、拿体脂数据
        mPresenter.loadLatestBodyFat();
        // 2、ECG数据
        refreshECGDataLocalSQL();
        // 3、查询远程ECG
        mPresenter.syncEcgList(1);
        // 3、查询远程BP
        mPresenter.syncBloodPressure();
        // 4、默认数据拉取权限
        requestNeedPermission();
        // 5、查询远程BodyFat
        mPresenter.syncBodyFatList(1);

        // Device type 4 keeps a body fat listener alive until onDestroy releases it. Every other
        // case, including no bound device, starts the body fat device scan instead.
        MyDevice currentDevice = BindDeviceUtils.currentDevice;
        if (currentDevice != null && currentDevice.getDeviceType().equals(String.valueOf(4))) {
            // 6、体脂秤情况，继续监听
            LogUtils.i("init BodyFatBleUtil");
            mBodyFatBleUtil = new BodyFatBleUtil(mContext);
        } else {
            if (currentDevice != null
                    && currentDevice.getSerialNumber() != null
                    && currentDevice.getSerialNumber().length() != 0) {
                // UI 显示 Video Chat
                if (SPTool.isVideoChatAgent(currentDevice.SerialNumber)){
                    // Index 1 is the video chat card. The per-serial flag was cached earlier by
                    // gotVideoChatInfo, so the card appears at once, before a new remote answer
                    // arrives.
                    NormalMultipleEntity barIncome = new NormalMultipleEntity(5);
                    barIncome.put("show", true);
                    mAdapter.setData(1, barIncome);
                }
            }
            // 6、非体脂环的情况
            BleBfsRealMeasureManager.INSTANCE.startScanBleBfsDevice();
        }
    }

    /**
     * This toolbar view acts as the connection control, but only for wristband types "1" and "2".
     * With no bound device, or any other type, the click does nothing.
     */
    @OnClick(R.id.public_toolbar_back)
    public void onClickBack(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }
        MyDevice device = BindDeviceUtils.currentDevice;
        if (device == null) {
            return;
        }

        if ("1".equals(device.getDeviceType()) || "2".equals(device.getDeviceType())) {
            // Status is read from the first device data entry. Status 1 asks for confirmation
            // before resetting the connection, status 2 reconnects, and any other value asks the
            // user to bind a device first.
            BleDevice d = ViewData.getDeviceData(getActivity()).get(0);
            if (d.deviceStatus == 1) {
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle(R.string.tips)
                        .setMessage(R.string.video_prime_expired_content)
                        .addAction(0, R.string.dialog_cancel, 1, (dialog, index) -> dialog.dismiss())
                        .addAction(0, R.string.dialog_confirm, 1, (dialog, index) -> {
                            dialog.dismiss();
                            BluetoothUtil.resetConnection(false);
                        })
                        .create(Const.DIALOG_STYLE).show();
            } else if (d.deviceStatus == 2) {
                connectDevice();
            } else {
                ToastHelper.showToast(R.string.bind_device_first);
            }
        }
    }

    @OnClick(R.id.public_toolbar_right)
    public void onClickBound(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }
        // Opens the device list screen whatever the bind state.
        Utils.startActivityByPath(getActivity(), "/app/MyDeviceActivity");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event event) {
        String str = event.getAction();
        switch (str) {
            case "com.melsavia.app.BleConnectPPGResult":
                refreshBp();
                break;
            case "com.melsavia.app.Ble_Data_Unbind":
                ProtoBufSync.getInstance().progressFinish();
                refreshUI();
                mPresenter.removeBindDevice();
                break;
            // The following cases fall through down to the connection state case
            case "getAiAnalysis":
                // Example: "uploadFatScaleData" runs updateBodyFatData, uploadEcgFile,
                // refreshECGDataLocalSQL and loadLatestBodyFat, then falls into the connection
                // check below. "getAiAnalysis" enters higher up, so it also runs refreshUI and
                // loads local ECG twice.
                refreshECGDataLocalSQL();
            case "bindFatScaleAlready":
                refreshUI();
            case "uploadFatScaleData":
                mPresenter.updateBodyFatData();
            case "uploadFatScaleECGData":
                mPresenter.uploadEcgFile();
            case "refreshMainECGData":
                refreshECGDataLocalSQL();
            case "refreshMainFatModuleData":
                mPresenter.loadLatestBodyFat();
            case "com.melsavia.app.BleConnectStatue":
                // Any event in this group without the connection flag stops here, so the bind and
                // refreshUI below run only when the flag is present. The cast that follows needs
                // that value to be a Boolean.
                if (event.getData().get("com.melsavia.app.BleConnectStatue") == null) {
                    return;
                }
                // True means connected: alarms are reset and the band is bound. False means
                // disconnected: any sync progress state is cleared.
                boolean conn = (boolean) event.getData().get("com.melsavia.app.BleConnectStatue");
                LogUtil.d("conn====" + conn);
                if (conn) {
                    // 复位闹钟
                    BeanAlarm.resetAlarm(getActivity());

                    WristBand wristBand = (WristBand) event.getData().get("device");
                    // A connected event that carries no band only redraws the screen and binds
                    // nothing.
                    if (wristBand != null) {
                        bind(wristBand);
                    }
                } else {
                    // reset ui
                    ProtoBufSync.getInstance().progressFinish();
                }
                // Runs for both outcomes so the header shows the new connection state.
                refreshUI();
                break;
            case "com.melsavia.app.Ble_Data_Sleep":
                refreshUI();
                break;
            case "com.melsavia.app.BleConnectBattery":
                // Closes the loading dialog that connectDevice opened, then redraws and reloads
                // weather.
                hideLoading();
                refreshUI();
                mPresenter.loadWeather();
                break;
            // Waits one second before reading the ECG. The Handler takes the current thread's
            // looper, which is the main one here because of the subscriber's thread mode.
            case "com.melsavia.app.Ble_Data_Ecg":
                // 等待一秒抓取最新的数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The presenter is checked because it can be gone by the time the delay
                        // ends. Order: load the latest ECG, delete all TB_64_data rows, then start
                        // the ECG file upload.
                        if (mPresenter == null) {
                            return;
                        }
                        mPresenter.loadLatestEcg();
                        LitePal.deleteAll(TB_64_data.class);
                        mPresenter.uploadEcgFile();
                    }
                }, 1000);
                break;
            case "com.melsavia.app.BleConnectHardware":
                LogUtil.d("Ble_Connect_Hardware===");
                checkFirmwareUpgrade();
                break;
            case "com.melsavia.app.BleSyncData":
                syncData();
                break;
            case "app/Alarm/refresh":
                refreshRemind();
                break;
        }
    }

    /**
     * From API 26 the list names four permission groups: location, storage, phone and SMS. Below
     * API 26, storage read and phone state are requested as single permissions, next to the
     * location, phone and SMS groups. refreshECGDataLocalSQL and requestNeedPermission act only
     * when the single storage read permission appears in the granted list.
     */
    private String[] getNeedPermission() {
        String[] permissions = Build.VERSION.SDK_INT >= 26
                ? new String[]{"android.permission-group.LOCATION", "android.permission-group.STORAGE", "android.permission-group.PHONE", "android.permission-group.SMS"}
                : new String[]{"android.permission-group.LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission-group.PHONE", "android.permission-group.SMS"};
        return permissions;
    }

    /**
     * Builds the seven starting cards with placeholder data, in display order: ECG, video chat
     * (hidden), body fat, sleep ("0" hours and minutes), heart rate, blood pressure, reminders.
     * Later updates address these by index, so the order must stay in step with every setData call
     * in this class.
     */
    private void initRecyclerView() {
        List<NormalMultipleEntity> list = new ArrayList<>();
        NormalMultipleEntity videoEntity = new NormalMultipleEntity(5);
        videoEntity.put("show", false);
        NormalMultipleEntity barEntity = new NormalMultipleEntity(0);
        barEntity.put("ecg_item", new EcgItem());
        NormalMultipleEntity barIncome = new NormalMultipleEntity(1);

        barIncome.put("hour", "0");
        barIncome.put("minute", "0");

        NormalMultipleEntity chartEntity = new NormalMultipleEntity(2);
        chartEntity.put("chart", "0");

        // 血压数据
        NormalMultipleEntity bpEntity = new NormalMultipleEntity(3);
        chartEntity.put("bp", "0");

        NormalMultipleEntity typeStringEntity = new NormalMultipleEntity(4);
        // The body fat card starts with isVisiable false; refreshBodyFatModule replaces it at
        // index 2.
        NormalMultipleEntity goodsEntity = new NormalMultipleEntity(600);
        goodsEntity.put("isVisiable", false);
        NormalMultipleEntity linearLayoutEntity = new NormalMultipleEntity(10);
        list.add(barEntity);
        list.add(videoEntity);
        list.add(goodsEntity);
        list.add(barIncome);
        list.add(chartEntity);
        list.add(bpEntity);
        list.add(typeStringEntity);
        // The grid has two columns, but the lookup below returns 2 for every item, so each card
        // spans the full width and the cards stack one per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration();
        // Adds a transparent 10-unit divider, reusing the divider lookup from the ECG list screen.
        itemDecoration.setDividerLookup(new EcgListActivity.MyDividerLookup(getResources().getColor(R.color.public_color_transparent), 10, false, true));
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new HealthAdapter(list);
        mAdapter.closeLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                NormalMultipleEntity entity = list.get(position);
                if (entity.type == 2) {
                    return 2;
                }
                return 2;
            }
        });
        // Both listeners go through AntiShakeUtil in their handlers, so a quick double tap opens
        // one screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> onHealthItemClick(adapter, view, position));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onHealthItemChildClick(adapter, view, position));
    }

    /**
     * Whole-card clicks are matched by adapter position. Position 4 is the heart rate card.
     * Position 6 is the reminder card, which needs a live connection. Position 7 opens the PPG acc
     * screen.
     */
    private void onHealthItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        switch (position) {
            case 4:
                Utils.startActivityByPath(getActivity(), "/app/HRActivity");
                break;
            case 6:
                if (!BluetoothUtil.isConnected()) {
                    ToastHelper.showToast(R.string.device_not_connected);
                    return;
                }
                Utils.startActivityByPath(getActivity(), "/app/RemindActivity");
                break;
            case 7:
                Utils.startActivityByPath(getActivity(), "/app/PpgAccActivity");
                break;
        }
    }

    /**
     * Clicks on inner containers are matched by view id, so they work wherever the card sits in
     * the list.
     */
    private void onHealthItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ecg_container:
                Utils.startActivityByPath(getActivity(), "/app/EcgListActivity");
                break;
            case R.id.container:
                // The body fat screen opens on today's date, formatted with TimeUtils' default
                // pattern.
                String date2 = TimeUtils.date2String(new Date());
                CustomUtils.navigationWithDate("/app/BodyFatMainActivity", date2);
                break;
            case R.id.video_chat_container:
                // Three checks run in order: a bound device, a live connection, and both video
                // chat tokens. If either token is missing, registration is requested instead of
                // the expiry check.
                if (BindDeviceUtils.currentDevice == null) {
                    ToastHelper.showToast(R.string.bind_device_first);
                    return;
                }

                if (!BluetoothUtil.isConnected()) {
                    new MaterialDialog.Builder(getActivity()).title(R.string.device_not_connected)
                            .positiveText(R.string.dialog_confirm)
                            .show();
                    return;
                }

                if (userToken == null || deviceToken == null) {
                    mPresenter.registerVideoChat(BindDeviceUtils.currentDevice.SerialNumber);
                    return;
                }
                checkPrimeExpire();
                break;
            case R.id.ppg_container:
                // PPG needs a connection and PPG availability before the presenter is asked to
                // check support.
                if (!BluetoothUtil.isConnected()) {
                    ToastHelper.showToast(R.string.device_not_connected);

                } else if (!BluetoothUtil.isPpgAvailable()) {
                    ToastHelper.showToast(R.string.ppg_not_available);
                } else {
                    mPresenter.checkPpgSupport();
                }
                break;
            case R.id.bp_container:
                Utils.startActivityByPath(getActivity(), "/app/BpActivity");
                break;
            case R.id.sleep_container:
                Utils.startActivityByPath(getActivity(), "/app/SleepActivity");
                break;
            case R.id.fatigue_container:
                Utils.startActivityByPath(getActivity(), "/app/FatigueActivity");
                break;
        }
    }

    @Override
    public void checkPrimeExpire() {
        if (primeExpireAt == null || isExpired(primeExpireAt)) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.video_prime_title)
                    .positiveText(R.string.video_prime_buy)
                    .onPositive((dialog, which) -> onVideoPrimeConfirm(dialog, which))
                    .negativeText(R.string.dialog_cancel)
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .show();
            // *没过期，验证，登录
        } else {
            showLoading();
            LogUtils.i("checkPrimeExpire");
            HHDoctor.login(getActivity(), userToken, new HHLoginListener() {
                @Override
                public void onSuccess() {
                    LogUtils.i("checkPrimeExpire", "onSuccess");
                    hideLoading();
                    HHDoctor.message(getActivity());
                }

                @Override
                public void onError(String error) {
                    LogUtils.i("checkPrimeExpire", "onError");
                    LogUtils.i("HHDoctor Error: " + error);
                    hideLoading();
                }
            });
        }
    }

    public void setListener() {
        // Fades the refresh time label while the list is dragged and restores it after release,
        // unless a sync is running. Returning false everywhere leaves touch handling to the list
        // itself.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // During a sync the label keeps the alpha that sync set (0), so drag gestures do
                // not reveal it.
                if (ProtoBufSync.getInstance().isSync()) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The fade zone is 20 dp. Example: at density 2 the offset is 40 px, and a
                        // list top at y = 10 gives alpha 1 - 10/40 = 0.75. Any y beyond 40 keeps
                        // alpha 0.
                        float density = getResources().getDisplayMetrics().density;
                        int offset = (int) (20 * density);
                        float y = v.getY();
                        float alpha = 0;
                        if (y <= offset) {
                            alpha = 1 - y / (Math.abs(offset));
                        }

                        if (mTvRefreshTime != null) {
                            mTvRefreshTime.setAlpha(alpha);
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        // One second after the finger lifts, the label returns to full opacity,
                        // but only if no sync has started in the meantime.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!ProtoBufSync.getInstance().isSync()) {
                                    if (mTvRefreshTime != null) {
                                        mTvRefreshTime.setAlpha(1f);
                                    }
                                }
                            }
                        }, 1000);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void hideLoading() {
        tipDialog.dismiss();
    }

    @Override
    public void onGetLatestFatigue(BeanFatigue fatigue) {
        String todayData = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
        SleepViewData sleepViewData = ViewData.getSleepData(getActivity(), todayData);
        NormalMultipleEntity normalMultipleEntity = getSleepEntity(sleepViewData, fatigue);
        mAdapter.setData(3, normalMultipleEntity);
    }

    @Override
    public void showLoading() {
        tipDialog.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before any toast is built.
        Preconditions.checkNotNull(message);
        ToastHelper.showText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void refreshECGDataLocalSQL() {
        // 默认数据拉取权限
        PermissionUtils permissionUtils = PermissionUtils.permission(getNeedPermission());
        permissionUtils.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                if (granted.contains("android.permission.READ_EXTERNAL_STORAGE")) {
                    // 请求成功，读取本地存储的ECG
                    mPresenter.loadLatestEcg();
                }
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {

            }
        });
        permissionUtils.request();
    }

    @Override
    public void refreshEcg(EcgItem ecgItem) {
        // Replaces card 0 with a new entity instead of changing the existing one, so only ecg_item
        // is carried.
        NormalMultipleEntity entity = new NormalMultipleEntity(0);
        entity.put("ecg_item", ecgItem);
        mAdapter.setData(0, entity);
    }

    @Override
    public void refreshBodyFatModule(BodyFatItem bodyFatItem) {
        // Type 600 matches the body fat entity from initRecyclerView. The replacement carries only
        // the item key.
        NormalMultipleEntity entity = new NormalMultipleEntity(600);
        entity.put("item", bodyFatItem);
        mAdapter.setData(2, entity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (mBodyFatBleUtil != null) {
            mBodyFatBleUtil.release();
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onPrimeUpdated(VideoChatPrime videoChatPrime) {
        // get expireat
        if (videoChatPrime != null) {
            LogUtils.i(videoChatPrime.toString());
            primeExpireAt = videoChatPrime.expireTime;
            checkPrimeExpire();
        }
    }

    @Override
    public void gotoUpgrade(BeanDeviceUpdate beanDeviceUpdate) {
        // Passes the update descriptor as a Parcelable extra to the firmware update screen.
        ARouter.getInstance().build("/app/ProtoBufFirmwareUpdateActivity").withParcelable("BeanDeviceUpdate", beanDeviceUpdate).navigation(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Const.REQUEST_ENABLE_BLUETOOTH) {
            connectDevice();
        }
    }

    private void onUserInfoConfirm(MaterialDialog dialog, DialogAction which) {
        Utils.startActivityByPath(getActivity(), "/app/UserInfoActivity");
    }

    @Override
    public void CompleteRemove(boolean isSuccess) {

    }

    private void onPrimeCodeInput(MaterialDialog dialog, CharSequence charSequence) {
        // Rejects any code whose length is not exactly 6. For example, "12345" stops at the toast,
        // while "123456" is sent together with deviceToken for activation. The input dialog
        // disallows empty input.
        String primeCode = charSequence.toString();
        if (primeCode != null
                && primeCode.length() != 6) {
            ToastHelper.showToast(R.string.er2_delete_record_title);
            return;
        }
        mPresenter.activeVideoPrime(deviceToken, primeCode);
    }

    @Override
    public void videoChatLogin(String userToken, String deviceToken) {
        this.userToken = userToken;
        this.deviceToken = deviceToken;
        BaseConfig.setHardwareId(BindDeviceUtils.currentDevice.SerialNumber);
        LogUtils.i("BaseConfig.setHardwareId", BindDeviceUtils.currentDevice.SerialNumber);
        mPresenter.checkPrimeDate(deviceToken);
    }

    /**
     * Opens a non-empty text input whose confirm passes the code to onPrimeCodeInput.
     */
    public void videoPrimerActive() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.video_prime_code_title)
                .positiveText(R.string.dialog_confirm)
                .input("", "", false, (dialog, input) -> onPrimeCodeInput(dialog, input))
                .negativeText(R.string.dialog_cancel)
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void gotVideoChatInfo(AgentUserResponse videoChatDevice) {
        if (videoChatDevice.isAgent()) {
            NormalMultipleEntity barIncome = new NormalMultipleEntity(5);
            barIncome.put("show", true);
            mAdapter.setData(1, barIncome);
            SPTool.setVideoChatAgent(BindDeviceUtils.currentDevice.SerialNumber, true);
        } else {
            NormalMultipleEntity barIncome = new NormalMultipleEntity(5);
            barIncome.put("show", false);
            mAdapter.setData(1, barIncome);
        }
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string in the device's default time zone. The result counts as
     * expired when it is at or before now. A string that cannot be parsed is also treated as
     * expired.
     */
    private boolean isExpired(String dataStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date d = sdf.parse(dataStr);
            long current = System.currentTimeMillis();
            long dataDate = d.getTime();
            return dataDate <= current;
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Builds the sleep and fatigue card (type 1). Missing sleep data shows "..." for hour, minute
     * and date. Missing fatigue shows "..." and sets no date1.
     */
    private NormalMultipleEntity getSleepEntity(SleepViewData sleepViewData, BeanFatigue bf) {
        NormalMultipleEntity barIncome = new NormalMultipleEntity(1);
        if (sleepViewData == null) {
            barIncome.put("hour", "...");
            barIncome.put("minute", "...");
            barIncome.put("date", "...");

        } else {
            int total = sleepViewData.getTotal();
            // The total is in minutes. Example: 450 gives hour "7" and minute "30".
            int hour = total / 60;
            int minute = total % 60;
            barIncome.put("hour", String.valueOf(hour));
            barIncome.put("minute", String.valueOf(minute));
            StringBuilder stringBuilder = new StringBuilder(sleepViewData.getTitle());
            // The slash at index 6 is inserted first so index 4 still points at the same spot:
            // "abcdefgh" becomes "abcdef/gh" and then "abcd/ef/gh". The title must be at least six
            // characters long.
            stringBuilder.insert(6, "/");
            stringBuilder.insert(4, "/");
            barIncome.put("date", stringBuilder.toString());
        }
        if (bf == null) {
            barIncome.put("fatigue", "...");
        } else {
            barIncome.put("fatigue", String.valueOf(bf.lastFatigue));
            // The fatigue date is shown with slashes in place of dashes.
            barIncome.put("date1", bf.date.replace('-', '/'));
        }
        return barIncome;
    }

    private void requestNeedPermission() {
        // Runs once from initData. If storage read is granted, it loads the latest local ECG and
        // calls syncSportsHealth2 with 1. A permanent denial opens a settings dialog that lists
        // four permission reasons; the rationale dialog shows the same text.
        PermissionUtils permissionUtils = PermissionUtils.permission(getNeedPermission());
        permissionUtils.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                if (granted.contains("android.permission.READ_EXTERNAL_STORAGE")) {
                    // 请求成功，读取本地存储的ECG
                    mPresenter.loadLatestEcg();
                    // *sync
                    mPresenter.syncSportsHealth2(1);
                }
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                if (!deniedForever.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(getString(R.string.permission_intro)).append("\n");
                    sb.append("1.").append(getString(R.string.permission_item_camera)).append("\n\n");
                    sb.append("2.").append(getString(R.string.permission_item_location)).append("\n\n");
                    sb.append("3.").append(getString(R.string.permission_item_bluetooth)).append("\n\n");
                    sb.append("4.").append(getString(R.string.permission_item_storage));
                    DialogHelper.showPermissionSettingDialogOnCurrent(sb.toString());
                }
            }
        });
        permissionUtils.rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                StringBuilder sb = new StringBuilder();
                sb.append(getString(R.string.permission_intro)).append("\n");
                sb.append("1.").append(getString(R.string.permission_item_camera)).append("\n\n");
                sb.append("2.").append(getString(R.string.permission_item_location)).append("\n\n");
                sb.append("3.").append(getString(R.string.permission_item_bluetooth)).append("\n\n");
                sb.append("4.").append(getString(R.string.permission_item_storage));
                DialogHelper.showRationaleDialogOnCurrent(shouldRequest, sb.toString());
            }
        });
        permissionUtils.request();
    }

    @Override
    public void onResume() {
        // Each return to the screen redraws the header and every card, then reloads weather.
        super.onResume();
        refreshUI();
        mPresenter.loadWeather();
    }

    private void refreshUI() {
        // Sets the status text, icon and bind/unbind label by device type. No bound device uses
        // the disconnected text and the default icon. Types "4" and "10" use the bonded flag.
        // Types "1" and "2" use the live Bluetooth status. Only types "1" and "2" enable
        // pull-to-refresh. All cards are reloaded afterwards.
        String statusStr = getString(R.string.device_status_disconnected);
        MyDevice myDevice = BindDeviceUtils.currentDevice;
        int resId = R.drawable.ic_device_none;
        if (myDevice == null) {
            LogUtils.i("getCurrentDevice null");
            statusStr = getString(R.string.device_status_disconnected);
            mTvRight.setText(R.string.health_bind_device);
            setEnableRefreshData(false);
        } else if ("4".equals(myDevice.getDeviceType())) {
            setEnableRefreshData(false);
            if (myDevice.isBonded()) {
                statusStr = getString(R.string.device_status_connected);
                resId = R.mipmap.ic_device_bound;
                mTvRight.setText(R.string.health_unbind);
            } else {
                statusStr = getString(R.string.device_status_unbound);
                resId = R.drawable.ic_device_unbound;
                mTvRight.setText(R.string.health_bind_device);
            }
        } else if ("10".equals(myDevice.getDeviceType())) {
            setEnableRefreshData(false);
            if (myDevice.isBonded()) {
                statusStr = getString(R.string.device_status_connected);
                resId = R.mipmap.ic_device_bound_o2;
                mTvRight.setText(R.string.health_unbind);
            } else {
                statusStr = getString(R.string.device_status_unbound);
                resId = R.drawable.ic_device_unbound_o2;
                mTvRight.setText(R.string.health_bind_device);
            }
        } else if ("1".equals(myDevice.getDeviceType()) || "2".equals(myDevice.getDeviceType())) {
            setEnableRefreshData(true);
            // Status 1 uses the connecting text with the connected icon, status 2 the disconnected
            // text and icon, and any other value the unbound text with the default icon.
            BleDevice d = ViewData.getDeviceData(mContext).get(0);
            LogUtils.i("getCurrentDevice", d.getDeviceStatus());
            // For wristbands, the label switches to unbind as soon as the first device entry has a
            // non-empty address, whatever its status.
            mTvRight.setText(!TextUtils.isEmpty(d.getDeviceAddress()) ? R.string.health_unbind : R.string.health_bind_device);
            if (d.getDeviceStatus() == 1) {
                statusStr = getString(R.string.device_status_connecting);
                resId = R.drawable.ic_device_connected;
            } else if (d.getDeviceStatus() == 2) {
                statusStr = getString(R.string.device_status_disconnected);
                resId = R.drawable.ic_device_disconnected;
            } else {
                statusStr = getString(R.string.device_status_unbound);
            }
        }

        mTvBack.setText(String.format(getString(R.string.health_device_status), statusStr));
        // The icon goes at the start edge, so it moves to the right side in right-to-left layouts.
        mTvBack.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(resId), null, null, null);

        // Sleep / fatigue
        refreshSleep();
        // HR
        refreshHr();
        // BP
        refreshBp();
        // Remind
        refreshRemind();
        // TIME
        refreshTime();
        // body fat
        mPresenter.loadLatestBodyFat();

        // BP card visibility follows the stored device_type preference, not the bound device's
        // type.
        showHideBp();
    }

    /**
     * Turning refresh off also hides the header and the refresh time label, so no pull hint is
     * left on screen.
     */
    private void setEnableRefreshData(boolean enable) {
        if (enable) {
            mSmartRefreshLayout.setEnableRefresh(true);
            mClassicsHeader.setVisibility(View.VISIBLE);
            mTvRefreshTime.setVisibility(View.VISIBLE);
        } else {
            mSmartRefreshLayout.setEnableRefresh(false);
            mClassicsHeader.setVisibility(View.GONE);
            mTvRefreshTime.setVisibility(View.GONE);
        }
    }

    private void showHideBp() {
        // Only a stored value of exactly 1 shows the BP card; any other value, including a missing
        // one, hides it.
        int deviceType = SPUtils.getInstance(Const.SP_NAME).getInt("device_type");
        if (deviceType == 1) {
            mAdapter.showBp(true);
        } else {
            mAdapter.showBp(false);
        }
    }

    private void refreshSleep() {
        // The sleep card is not drawn here; it is drawn when the presenter answers through
        // onGetLatestFatigue.
        mPresenter.getLatestFatigue();
    }

    private void refreshHr() {
        // Heart rate and blood pressure look up today with a yyyy-MM-dd key, while the sleep
        // lookup uses yyyyMMdd.
        String todayData = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        HeartYMD hrByDate = ViewData.getHRByDate(todayData);
        NormalMultipleEntity chart = new NormalMultipleEntity(2);
        chart.put("data", hrByDate);
        mAdapter.setData(4, chart);
    }

    private void refreshBp() {

        String todayData = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        BPYMD bp = ViewData.getBpByDate(todayData);

        NormalMultipleEntity entity = new NormalMultipleEntity(3);
        entity.put("data", bp);
        mAdapter.setData(5, entity);
    }

    private void refreshRemind() {
        // Joins every alarm title, each followed by a space. Example: two alarms titled A and B
        // give "A B ". An empty table gives an empty string.
        List<BeanAlarm> data = LitePal.findAll(BeanAlarm.class);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            BeanAlarm bf = data.get(i);
            stringBuilder.append(bf.title).append(" ");
        }
        NormalMultipleEntity entity = new NormalMultipleEntity(4);
        entity.put("titles", stringBuilder.toString());
        mAdapter.setData(6, entity);
    }

    private void refreshTime() {
        // Resets the label to the pull hint; no timestamp is shown.
        mTvRefreshTime.setText(R.string.pull_to_refresh);
    }

    private void syncData() {
        // Only global device types 1 and 2 sync; for any other type this method does nothing,
        // including the header text.
        int deviceType = SPTool.getGlobalDeviceType();
        LogUtils.i("getCurrentDevice", BluetoothUtil.isConnected());
        if (deviceType == 1 || deviceType == 2) {
            if (BluetoothUtil.isConnected()) {
                String[] permissions = getNeedPermission();
                PermissionUtils permissionUtils = PermissionUtils.permission(permissions);
                permissionUtils.callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // A true result means a sync began, and only then are the progress views
                        // shown and the time label hidden. The finish text is set either way.
                        if (ProtoBufSync.getInstance().syncData()) {
                            mTvProgress.setVisibility(View.VISIBLE);
                            mProgressBar.setVisibility(View.VISIBLE);
                            mTvRefreshTime.setAlpha(0);
                        }
                        mClassicsHeader.setTextFinish(mContext.getString(R.string.sync_done));
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        if (!deniedForever.isEmpty()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(getString(R.string.permission_intro)).append("\n");
                            sb.append("1.").append(getString(R.string.permission_item_camera)).append("\n\n");
                            sb.append("2.").append(getString(R.string.permission_item_location)).append("\n\n");
                            sb.append("3.").append(getString(R.string.permission_item_bluetooth)).append("\n\n");
                            sb.append("4.").append(getString(R.string.permission_item_storage));
                            DialogHelper.showPermissionSettingDialogOnCurrent(sb.toString());
                        }
                    }
                });
                permissionUtils.rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(getString(R.string.permission_intro)).append("\n");
                        sb.append("1.").append(getString(R.string.permission_item_camera)).append("\n\n");
                        sb.append("2.").append(getString(R.string.permission_item_location)).append("\n\n");
                        sb.append("3.").append(getString(R.string.permission_item_bluetooth)).append("\n\n");
                        sb.append("4.").append(getString(R.string.permission_item_storage));
                        DialogHelper.showRationaleDialogOnCurrent(shouldRequest, sb.toString());
                    }
                });
                permissionUtils.request();
            } else {
                // Without a connection no permission is requested; the user gets a failure toast
                // and the label is restored.
                ToastHelper.showToast(R.string.sync_failed);
                mClassicsHeader.setTextFinish(mContext.getString(R.string.sync_finished));
                mTvRefreshTime.setAlpha(1f);

            }
            // Runs right after the request is issued, so the header text reflects whatever isSync
            // reports at that moment.
            updateHeaderText();
        }
    }

    /**
     * During a sync every header state shows the sync-done text; otherwise the normal pull,
     * release and refreshing texts are restored.
     */
    private void updateHeaderText() {
        if (ProtoBufSync.getInstance().isSync()) {
            mClassicsHeader.setTextRefreshing(mContext.getString(R.string.sync_done));
            mClassicsHeader.setTextPulling(mContext.getString(R.string.sync_done));
            mClassicsHeader.setTextRelease(mContext.getString(R.string.sync_done));
        } else {
            mClassicsHeader.setTextRefreshing(mContext.getString(R.string.refreshing));
            mClassicsHeader.setTextPulling(mContext.getString(R.string.pull_to_refresh));
            mClassicsHeader.setTextRelease(mContext.getString(R.string.release_to_refresh));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSyncData(SyncDataEvent event) {

        LogUtil.d("progress===Ev" + event.getProgress());
        if (!event.isFinished()) {
            // Out-of-range progress is dropped, so the bar only ever receives values from 0 to
            // 100.
            if (event.getProgress() > 100 || event.getProgress() < 0) {
                return;
            }
            showProgress(event);

        } else {
            dismissProgress();
            hideLoading();
            updateHeaderText();
            mPresenter.uploadHealthData();
            refreshUI();
        }
    }

    private void showProgress(SyncDataEvent event) {
        // ECG is counted in records and every other data type in days. The percent sign is passed
        // as a format argument.
        unit = event.getDataType().equals(getString(R.string.public_ecg)) ? getString(R.string.unit_records) :
                mContext.getString(R.string.public_day);

        msg = String.format(Locale.getDefault(), getString(R.string.syncdata_msg), event.getDataType(), event.getProgress(), "%", event.getCurrent(), event.getTotal(), unit);
        // A total of 0 replaces the message with the no-data text.
        if (event.getTotal() == 0) {
            msg = getString(R.string.sync_no_data);
        }

        // ECG always uses its own count-based message, which overrides the no-data text above as
        // well.
        if (event.getDataType().equals(getString(R.string.public_ecg))) {
            msg = String.format(Locale.getDefault(), getString(R.string.syncdata_ecg), event.getDataType(), event.getProgress(), "%", event.getCount());
        }
        mTvProgress.setText(msg);
        mProgressBar.setProgress(event.getProgress());
    }

    private void dismissProgress() {
        // Hides and zeroes both progress views and restores the refresh time label that sync had
        // hidden.
        mTvProgress.setText("");
        mProgressBar.setProgress(0);
        mTvProgress.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mTvRefreshTime.setAlpha(1f);
    }

    @Override
    public void resultSupportBP(String result) {
        if (TextUtils.isEmpty(result)) {
            ToastHelper.showToast(R.string.video_register_empty);
        } else if (!result.equals("1")) {
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle(R.string.tips)
                    .setMessage(R.string.video_register_failed_content)
                    .addAction(0, R.string.dialog_retry, 1, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, R.string.retry, 1, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            mPresenter.updateFirmware(false);
                        }
                    })
                    .create()
                    .show();
        } else if (result.equals("1")) {
            // With an incomplete profile the user is offered the profile screen instead, and the
            // BP test does not open.
            if (!LoginUtil.isProfileComplete()){
                new MaterialDialog.Builder(getActivity()).title(R.string.tips)
                        .content(R.string.complete_user_info_content)
                        .positiveText(R.string.go_complete)
                        .onPositive((dialog, which) -> onUserInfoConfirm(dialog, which))
                        .negativeText(R.string.dialog_retry)
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .show();
            } else {
                Utils.startActivityByPath(getActivity(), "/app/BpTestActivity");
            }
        }
    }
}
