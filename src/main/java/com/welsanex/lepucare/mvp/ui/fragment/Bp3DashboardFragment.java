/*
 * Turns real-time packets from a paired device into a dashboard that shows measurement panels,
 * pressure readings, results and a scrolling ECG trace. onCreate finds the current device and its
 * model. onActivityCreated sizes the wave buffer and builds the wave views, and, for a bonded
 * device, subscribes to LiveEventBus channels for real-time data and configuration. Each real-time
 * packet sets the static status, refreshes the battery, maps ECG statuses to a dashboard state
 * held in Constant, and passes the wave to bpStartIng, bpEnd or rtEcgUpdate. Connection changes,
 * unbind events and onResume go through refreshUi and updateDashboardState, while result records
 * and their remarks are read and written with Realm async transactions.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.blepro.ble.data.Bp2BleRtData;
import com.welsanex.blepro.ble.data.Bp2BleRtState;
import com.welsanex.blepro.ble.data.Bp2BleRtWave;
import com.welsanex.blepro.ble.data.Bp2Config;
import com.welsanex.blepro.ble.data.Bp2DataBpIng;
import com.welsanex.blepro.ble.data.Bp2DataBpResult;
import com.welsanex.blepro.ble.data.Bp2DataEcgIng;
import com.welsanex.blepro.ble.data.Bp3DataBpEcgIng;
import com.welsanex.blepro.ble.data.KtBleBattery;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.utils.ByteUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.device.bpm.event.BpmEvent;
import com.welsanex.lepucare.ble.device.bpm.objs.BpmConstant;
import com.welsanex.lepucare.ble.util.AppSettingReminderDSKey;
import com.welsanex.lepucare.ble.util.SpKeyKt;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.inter.Bp2TimerTaskInterfaceIm;
import com.welsanex.lepucare.mvp.model.BleDashEvent;
import com.welsanex.lepucare.mvp.model.entity.BaseBpAppraisal;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.Bp2pDashboardPresenter;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.Utils;
import com.welsanex.lepucare.view.BpThreeTimesView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evvelor.lib.duoek.activity.DuoekHomeActivity;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.BaseRecord;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.duoek.utils.ModelCategoryKt;
import com.evvelor.lib.duoek.widget.BatteryView;
import com.evvelor.lib.duoek.widget.BeEcgView;
import com.evvelor.lib.duoek.widget.EcgBkg;
import com.evvelor.v2.ble.item.BatteryInfo;

import io.reactivex.disposables.Disposable;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * The BpmListContract.View callbacks for list updates, appraisal, loading and killMyself have
 * empty bodies. The screen is driven by LiveEventBus and EventBus events instead, and the injected
 * BpmListPresenter is used only to push an edited remark.
 */
public class Bp3DashboardFragment extends BaseDashboardAllFragment<Bp2pDashboardPresenter> implements BpmListContract.View {

    @BindView(R.id.ivBpmHeartBeat)
    ImageView ivBpmHeartBeat;
    ValueAnimator bpmAnimator;
    @BindView(R.id.iconBTState)
    ImageView bpmBTStateIv;
    @BindView(R.id.readIv)
    ImageView readIv;
    @BindView(R.id.stepTips)
    TextView stepTips;
    @BindView(R.id.bpmDeviceOfflineRl)
    RelativeLayout bpmDeviceOfflineRl;
    @BindView(R.id.bpmBpMeasuringRl)
    RelativeLayout bpmBpMeasuringRl;
    @BindView(R.id.bpmMeasuringBpValue)
    TextView bpmMeasuringBpValueTv;
    @BindView(R.id.bpmMeasuringBpValueBar)
    ProgressBar bpmMeasuringBpValueBar;
    @BindView(R.id.bpmBpResultRl)
    RelativeLayout bpmBpResultRl;
    @BindView(R.id.bpmBpResultTitle)
    TextView bpmBpResultTitleTv;
    @BindView(R.id.bpmBpResultValues)
    TextView bpmBpResultValuesTv;
    @BindView(R.id.bpmPrResultValues)
    TextView bpmPrResultValuesTv;
    @BindView(R.id.bp_three_times_view)
    BpThreeTimesView bpThreeTimesView;

    @BindView(R.id.waveBkg)
    RelativeLayout waveBkg;
    @BindView(R.id.waveLayout)
    RelativeLayout waveLayout;
    @BindView(R.id.batteryView)
    BatteryView batteryView;
    @BindView(R.id.ecgHrValue)
    TextView ecgHrValueTv;
    @BindView(R.id.ecgRedHeartBeatIv)
    ImageView ecgRedHeartBeatIv;
    /**
     * Both are created in initEcgUi and added to their containers, so they stay null until
     * onActivityCreated has run.
     */
    EcgBkg ecgBkg;
    BeEcgView ecgView;
    @BindView(R.id.iconRecordingTimeIv)
    ImageView iconRecordingTimeIv;
    @BindView(R.id.recordingTime)
    TextView recordingTimeTv;
    @BindView(R.id.tvBtnAmpSwitcher)
    TextView tvBtnAmpSwitcher;
    @BindView(R.id.tv_btn_measure_tips)
    ImageView tvBtnMeasureTips;
    @BindView(R.id.loading_img)
    ProgressBar loadingImg;
    @BindView(R.id.tv_ECG_Note)
    TextView tvBpNote;
    @BindView(R.id.tv_ECG_Note_hint)
    TextView tvBpNoteHint;
    @BindView(R.id.tvEr2DeviceOffline)
    TextView tvEr2DeviceOffline;
    @BindView(R.id.tvResultUnit)
    TextView tvBpResultUnit;
    @BindView(R.id.tvPrResultUnit)
    TextView tvHrResultUnit;

    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_icon)
    ImageView dialogIcon;
    @BindView(R.id.dialog_msg)
    RelativeLayout dialogMsg;
    @BindView(R.id.dialog_spinner)
    ImageView dialogSpinner;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;

    /**
     * device is ECG measurement mode and measuring
     */
    public static int STATUS_ECG_ING = 6;
    /**
     * device is ECG measurement mode and measuring end
     */
    public static int STATUS_ECG_END = 7;
    /**
     * device is BP measurement mode and measuring
     */
    public static int STATUS_BP_ING = 4;
    /**
     * device is BP measurement mode and measuring  end
     */
    public static int STATUS_BP_END = 5;
    /**
     * device is BP measurement mode and BP avg first-second-third measuring
     */
    public static int STATUS_BP_AVG_ING = 15;
    /**
     * end one test and wait a moment ,maybe it is intervals ,to start next test
     */
    public static int STATUS_BP_AVG_WAIT = 16;
    /**
     * BP avg measuring end
     */
    public static int STATUS_BP_AVG_END = 17;

    /**
     * device is not in testing  mode ,preparation status
     */
    public static int STATUS_READY = 3;
    /**
     * Last status reported by the device, written on every real-time packet. It is static, so
     * every instance of this class shares it and it keeps its value after the view is gone. It
     * starts at -1, a value none of the STATUS_ constants use.
     */
    public static int bleStatue = -1;
    /**
     * 单次血压测量中
     */
    public final static int STATUS_BP_ECG_MEASURING = 21;
    /**
     * 单次血压测量结束
     */
    public final static int STATUS_BP_ECG_MEASURE_END = 22;
    /**
     * evaluating 血压测量中
     */
    public final static int STATUS_BP_ECG_AVG_MEASURING = 23;
    /**
     * evaluating 血压测量结束
     */
    public final static int STATUS_BP_ECG_AVG_MEASURE_END = 24;
    /**
     * Filled in onCreate only when the current device is bonded; otherwise both strings stay null.
     */
    String bpmDeviceMacAddress;
    String er2DeviceName;
    /**
     * Latest finished record from a type 4 BpmEvent. It is reloaded from Realm before a note is
     * edited and when a type 6 or 8 event arrives, and it is the object whose remark gets edited.
     * While it is null the edit button does nothing.
     */
    BpmRecord bpmRecord;

    /**
     * Static flag, cleared by er2Disconnected.
     */
    public static boolean er2UpdateData = true;
    /**
     * Static, so any code reading this class's isTesting sees the value written by the last packet
     * handled by any instance.
     */
    public static boolean isTesting = false;
    /**
     * Dashboard state mapped from the previous ECG-path packet. It starts at 0, the same value
     * READY maps to, so a first READY packet publishes state 0 without calling
     * updateDashboardState.
     */
    int oldState;
    /**
     * Most recent parsed BP result. bpEnd stores it before posting, and the posted UI block reads
     * its result code from this field.
     */
    Bp2DataBpResult bp2DataBpResult;
    /**
     * 数据生命周期感知
     */
    MyDevice currentDevice = null;
    /**
     * 设备型号
     */
    int curModel = -1;
    @Inject
    BpmListPresenter bpmListPresenter;
    @BindView(R.id.device_bound_container_ll)
    LinearLayout deviceBoundContainerLl;
    MyDevice myDevice = null;
    /**
     * Guards the Check_Dash_Fragment post so it fires once per measurement. The first start status
     * clears it, and any end or ready status sets it again.
     */
    boolean isSkip = true;
    //用来存储设备返回状态和显示状态之间的映射关系
    Map<Integer, Integer> stateMap = new HashMap<>();
    /**
     * Duration taken from the last ECG wave packet. It is reset to 0 for non-ECG waves and after
     * dashboard state 4, and it drives both the recording time text and the 30 threshold for
     * saving in state 4.
     */
    private int lastCurrentTime = 0;
    /**
     * Set to 1 after the lead-off toast and to -1 after the keep-still toast or a reset. Each
     * toast therefore fires once per change rather than on every packet.
     */
    private int lastEcgState = -1;
    /**
     * state =-2 :dashboard 上一个状态
     */
    int lastState = -2;
    /**
     * used to delay
     */
    private Handler mHandler;

    @BindView(R.id.bpmBpResultErrorRl)
    ConstraintLayout bpmBpResultErrorRl;
    @BindView(R.id.bpmResultErrorCode)
    TextView bpmResultErrorCodeTv;
    @BindView(R.id.bpmResultErrorValue)
    TextView bpmResultErrorValueTv;
    @BindView(R.id.bpmResultErrorEmailLabel)
    TextView bpmResultErrorEmailLabelTv;
    @BindView(R.id.bpmResultErrorEmail)
    TextView bpmResultErrorEmailTv;
    @BindView(R.id.bpmBpResultNormalRl)
    LinearLayout bpmBpResultNormalRl;
    @BindView(R.id.ll_ecg_msg)
    LinearLayout llEcgFixedMsg;
    @BindView(R.id.tv_ecg_msg)
    TextView tvEcgMsg;

    /**
     * Built once in onActivityCreated with the saved message, and shown for 10000 ms when state 4
     * arrives after a recording of 30 or more.
     */
    private QMUITipDialog tipDialog;
    private AlertDialog leadOffDialog;
    private Disposable disposable;

    private int currentStep = 1;

    public static Bp3DashboardFragment newInstance() {
        Bp3DashboardFragment fragment = new Bp3DashboardFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Main-looper handler. onBpmEvent runs on an EventBus background thread and reaches the
        // views through it. bpEnd and refreshWave also post their view work here, and state 4 uses
        // it for the delayed dialog dismiss.
        mHandler = new Handler(Looper.getMainLooper());
        // The current device sets curModel and decides whether the address and name are read. With
        // no device, curModel stays -1 and both strings stay null.
        currentDevice = BindDeviceUtils.findCurrentDevice();
        if (currentDevice != null) {
            curModel = Bluetooth.getDeviceModel(currentDevice.DeviceName);
        }
        if (currentDevice != null && currentDevice.isBonded) {
            bpmDeviceMacAddress = MyDevice.getBpmMacAddress(currentDevice);
            er2DeviceName = MyDevice.getEr2Name(currentDevice);
        }
        // Registers the model pairs through the base class. onDestroy removes the observer
        // returned by getBiol from the lifecycle.
        addBiol(ModelCategoryKt.getModelsPair());
        setTaskInter(new Bp2TimerTaskInterfaceIm());
        // Starts the wave amplitude at index 1 of DataController.ampValues; changeAmp cycles on
        // from there.
        DataController.ampIndex = 1;
        Constant.setMode(0);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_01c1;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //计算屏幕宽度，设置波形显示模式
        calScreen();
        initEcgUi();

        // The dialog is built only once per fragment instance, so a recreated view reuses the same
        // dialog.
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
                    .setTipWord(getString(R.string.ecg_bp2_saved_msg))
                    .create();
        }
        tipDialog.setCanceledOnTouchOutside(true);


        //如有连接，打开波形或绑定设置界面
        if (currentDevice != null && currentDevice.isBonded) {
            //设置界面
            LogUtil.d("currentDevice===" + currentDevice.isBonded);
            initConnectionState();

            // Observers are added only for a bonded device and bound to the view lifecycle. They
            // stop at onDestroyView and are added again when the view is recreated.
            addLiveDataObserver();
        }
        // Device type is compared as the string "51". Only for that type is the model prepared
        // here, with the delay argument 200.
        if (currentDevice!=null&&currentDevice.isBonded&&currentDevice.getDeviceType().equals(String.valueOf(51))){
            BleUtilService.Companion.prepareModelWithDelay(curModel,200);
        }
        // Config is requested whatever the bond state. Its reply reaches the config observer only
        // if that observer was registered above for a bonded device.
        BleUtilService.Companion.getBp3Config(curModel);
        initEvent();
    }


    /**
     * Fills stateMap and subscribes to three channels. The dashboard refresh channel redraws the
     * wave, the real-time data channel drives the whole status machine, and the config channel
     * stores the sound switch and sets the interval between average readings.
     */
    private void addLiveDataObserver() {
        // Cleared first because this method runs again each time the view is recreated. READY maps
        // to dashboard state 0, the in-progress ECG statuses map to 2 and the ECG end statuses map
        // to 4. get is called only in branches limited to these mapped statuses, since an unmapped
        // key returns null and would fail when unboxed to int.
        stateMap.clear();
        stateMap.put(STATUS_READY, 0);
        stateMap.put(STATUS_ECG_ING, 2);
        stateMap.put(STATUS_BP_ECG_MEASURING, 2);
        stateMap.put(STATUS_BP_ECG_AVG_MEASURING, 2);
        stateMap.put(STATUS_ECG_END, 4);
        stateMap.put(STATUS_BP_ECG_MEASURE_END, 4);
        stateMap.put(STATUS_BP_ECG_AVG_MEASURE_END, 4);

        // dashboard refresh
        LiveEventBus.get("com.welsanex.ble.dashboard.refresh", BleDashEvent.class).observe(getViewLifecycleOwner(), event -> {
            refreshWave();
        });
        //Rt Data
        LiveEventBus.get("com.welsanex.ble.bp3.rt.data", InterfaceEvent.class).observe(getViewLifecycleOwner(), event -> {
            Bp2BleRtData data = (Bp2BleRtData) event.getData();
            Bp2BleRtState bp2BleRtState = data.getRtState();

            KtBleBattery battery = bp2BleRtState.getBattery();

            // 更新设备状态
            bleStatue = bp2BleRtState.getStatus();
            LogUtils.i("bp2BleRtState===" + bleStatue);

            // Voltage is multiplied by 1000 and truncated to int; for example 3.85 becomes 3850.
            // The info is stored in DataController so that setBatteryInfo, which refreshWave also
            // calls, can redraw it.
            BatteryInfo batteryInfo = new BatteryInfo();
            batteryInfo.setMode(battery.getMode());
            batteryInfo.setLevel(battery.getLevel());
            batteryInfo.setVoltage((int) (battery.getVoltage() * 1000));
            DataController.batteryInfo = batteryInfo;
            setBatteryInfo();

            // The first in-progress status of a measurement posts true to Check_Dash_Fragment and
            // clears isSkip, so later packets of the same measurement do not post again.
            if (isSkip) {
                if (bleStatue == STATUS_ECG_ING
                        || bleStatue == STATUS_BP_ING
                        || bleStatue == STATUS_BP_ECG_MEASURING
                        || bleStatue == STATUS_BP_ECG_AVG_MEASURING) {
                    isSkip = false;
                    LiveEventBus.get("Check_Dash_Fragment").post(true);
                }
            }

            // For the average run, only the first reading (avgCnt 0) may post; packets for later
            // readings do not.
            if (bleStatue == STATUS_BP_AVG_ING) {
                if (bp2BleRtState.getAvgCnt() == 0) {
                    if (isSkip) {
                        isSkip = false;
                        LiveEventBus.get("Check_Dash_Fragment").post(true);
                    }
                }
            }

            // Any end or ready status sets isSkip again, so the next measurement can post once
            // more.
            if (bleStatue == STATUS_ECG_END
                    || bleStatue == STATUS_BP_END
                    || bleStatue == STATUS_READY
                    || bleStatue == STATUS_BP_AVG_END
                    || bleStatue == STATUS_BP_ECG_MEASURE_END
                    || bleStatue == STATUS_BP_ECG_AVG_MEASURE_END
            ) {
                isSkip = true;
                isTesting = false;
            }

            // ECG statuses and READY take the ECG path. The mapped state is published to Constant
            // on every packet, but updateDashboardState runs only when it differs from oldState,
            // because every branch there clears the ECG view's data.
            if (bleStatue == STATUS_ECG_ING || bleStatue == STATUS_ECG_END || bleStatue == STATUS_READY) {
                int newState = stateMap.get(bleStatue);
                Constant.setDashboardState(newState);
                if (newState != oldState) {
                    updateDashboardState();
                }

                rtEcgUpdate(data);
                oldState = newState;
                isTesting = true;

            } else if (bleStatue == STATUS_BP_ING) {
                // Single BP measurement in progress: only the pressure panel is updated, and the
                // ECG state is left as it was.
                isTesting = true;
                bpStartIng(data);
            } else if (bleStatue == STATUS_BP_END) {
                LogUtils.i("单血压测量结束");
                // Single BP measurement end: the result panel is filled from a type 1 wave.
                bpEnd(data);
                isTesting = false;
            } else if (bleStatue == STATUS_BP_ECG_MEASURING
                    || bleStatue == STATUS_BP_ECG_AVG_MEASURING
                    || bleStatue == STATUS_BP_ECG_MEASURE_END
            ) {
                // Combined statuses update the ECG path the same way as above. After that,
                // in-progress statuses update the pressure panel and the end status shows the
                // result.
                int newState = stateMap.get(bleStatue);
                Constant.setDashboardState(newState);
                if (newState != oldState) {
                    updateDashboardState();
                }

                rtEcgUpdate(data);
                oldState = newState;
                if (bleStatue == STATUS_BP_ECG_MEASURING || bleStatue == STATUS_BP_ECG_AVG_MEASURING) {
                    isTesting = true;
                    bpStartIng(data);
                } else {
                    LogUtils.i("单次血压心电测量结束");
                    isTesting = false;
                    bpEnd(data);
                }
            } else if (bleStatue == STATUS_BP_AVG_END || bleStatue == STATUS_BP_ECG_AVG_MEASURE_END) {
                // End of the average run shows the final result and updates the ECG path. The
                // state check means repeated end packets set THIRD_END only once.
                LogUtils.i("bp3 第3次测量结束");
                bpEnd(data);
                rtEcgUpdate(data);
                isTesting = false;
                //若是第三次结束,则强制刷新三次进度条
                if (bpThreeTimesView.getState() != BpThreeTimesView.STATE.THIRD_END) {
                    bpThreeTimesView.setVisibility(View.VISIBLE);
                    bpThreeTimesView.setState(BpThreeTimesView.STATE.THIRD_END, 0);
                }
            } else if (bleStatue == STATUS_BP_AVG_ING) {
                bpThreeTimesView.setVisibility(View.VISIBLE);

                // The state's avgCnt is the average-reading index: 0, 1 or 2 select the first, second
                // or third step. Any other value leaves the step unchanged.
                if (bp2BleRtState.getAvgCnt() == 0) {
                    bpThreeTimesView.setState(BpThreeTimesView.STATE.FIRST, -1);
                } else if (bp2BleRtState.getAvgCnt() == 1) {
                    bpThreeTimesView.setState(BpThreeTimesView.STATE.SECOND, -1);
                } else if (bp2BleRtState.getAvgCnt() == 2) {
                    bpThreeTimesView.setState(BpThreeTimesView.STATE.THIRD, -1);
                }
                isTesting = true;

                bpStartIng(data);
            } else if (bleStatue == STATUS_BP_AVG_WAIT) {//显示等待测量
                // Between readings the measuring panel stays visible with a blank value and an
                // empty bar, while the step view counts down.
                setInVisible();
                bpmBpMeasuringRl.setVisibility(View.VISIBLE);
                LogUtils.i("bp2BleRtState.getAvgCnt()", bp2BleRtState.getAvgCnt());
                if (bp2BleRtState.getAvgCnt() == 0) {
                    bpThreeTimesView.setVisibility(View.VISIBLE);
                    // Countdown to the next reading is the configured interval minus the state's
                    // avgWaitTick. For example, an interval of 60 and avgWaitTick of 20 gives 40. Only counts 0
                    // and 1 wait, because no reading follows the third.
                    bpThreeTimesView.setState(BpThreeTimesView.STATE.FIRST_END, bpThreeTimesView.getInterval() - bp2BleRtState.getAvgWaitTick());

                    bpmMeasuringBpValueTv.setText("- -");
                    bpmMeasuringBpValueBar.setProgress(0);
                } else if (bp2BleRtState.getAvgCnt() == 1) {
                    bpThreeTimesView.setVisibility(View.VISIBLE);
                    bpThreeTimesView.setState(BpThreeTimesView.STATE.SECOND_END, bpThreeTimesView.getInterval() - bp2BleRtState.getAvgWaitTick());

                    bpmMeasuringBpValueTv.setText("- -");
                    bpmMeasuringBpValueBar.setProgress(0);
                }

                // A wait status counts as testing even though no pressure is being read.
                isTesting = true;
            }


            // READY returns to the idle layout: each measurement, result and error panel is
            // hidden, and the offline panel with its tip is shown. The visibility checks avoid
            // setting views again on every packet and restart the tip only when that panel was
            // hidden.
            if (bleStatue == STATUS_READY) {
                if (bpmBpMeasuringRl.getVisibility() != View.GONE)
                    bpmBpMeasuringRl.setVisibility(View.GONE);
                if (bpmBpResultRl.getVisibility() != View.GONE)
                    bpmBpResultRl.setVisibility(View.GONE);

                if (bpmBpResultErrorRl.getVisibility() != View.GONE)
                    bpmBpResultErrorRl.setVisibility(View.GONE);

                if (bpmDeviceOfflineRl.getVisibility() == View.GONE) {
                    bpmDeviceOfflineRl.setVisibility(View.VISIBLE);
                    startTipAnimation();
                }
                llEcgFixedMsg.setVisibility(View.VISIBLE);
                if (bpThreeTimesView.getVisibility() != View.GONE) {
                    bpThreeTimesView.setVisibility(View.GONE);
                }
                isTesting = false;



            }
            // These checks run after rtEcgUpdate, so they override its per-packet choice. The
            // fixed message is always hidden while an ECG-bearing status is in progress and shown
            // at any ECG end.
            if (bleStatue == STATUS_ECG_ING || bleStatue == STATUS_BP_ECG_MEASURING || bleStatue == STATUS_BP_ECG_AVG_MEASURING) {
                llEcgFixedMsg.setVisibility(View.GONE);
            }
            if (bleStatue == STATUS_ECG_END || bleStatue == STATUS_BP_ECG_MEASURE_END || bleStatue == STATUS_BP_ECG_AVG_MEASURE_END) {
                llEcgFixedMsg.setVisibility(View.VISIBLE);
            }
        });


        //Get Config
        LiveEventBus.get("com.welsanex.ble.bp3.get.config", InterfaceEvent.class).observe(getViewLifecycleOwner(), event -> {
            Bp2Config bp2Config = (Bp2Config) event.getData();

            // Looks the device up again instead of using the field, so the key is built from
            // whichever device is current when the reply arrives.
            MyDevice currentDevice = BindDeviceUtils.findCurrentDevice();
            if (currentDevice != null) {
                // The sound switch is stored under a key built from the reminder key, the user id
                // and the device type, so each user and device type gets its own setting.
                String dsKey = SpKeyKt.buildDeviceKey(AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH, LoginUtil.getUserId(), currentDevice.getDeviceType());
                SPUtils.getInstance().put(dsKey, bp2Config.getSoundSwitch());
            }

            // Config interval selects the wait between average readings in steps of 30: 1 → 30 up to 4
            // → 120. Any other value keeps the interval already set on the view.
            switch (bp2Config.getInterval()) {
                case 1:
                    bpThreeTimesView.setInterval(30);
                    break;
                case 2:
                    bpThreeTimesView.setInterval(60);
                    break;
                case 3:
                    bpThreeTimesView.setInterval(90);
                    break;
                case 4:
                    bpThreeTimesView.setInterval(120);
                    break;

                default:
                    break;
            }
        });

    }

    /**
     * 初始波形界面大小和速度
     */
    @Override
    public void calScreen() {
        // Example: widthPixels 1080 and xdpi 400 give 2.7 inches, times 25.4 is 68.58, divided by
        // 25 is 2.7432, and times 250 is 685.8, so bufferSize is 685.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        DataController.bufferSize =
                (int) Math.floor(((double) dm.widthPixels) / ((double) dm.xdpi) * 25.4 / 25.0 * 250.0);
        // Millimetres per pixel on the x axis; for example, an xdpi of 400 gives 0.0635.
        DataController.scaleFactor = 25.4f / dm.xdpi;
    }

    private void initEcgUi() {
        // Each container is measured with unspecified specs before its new view is added. This
        // runs once per onActivityCreated, adding one background and one ECG view.
        waveBkg.measure(0, 0);
        ecgBkg = new EcgBkg(getContext());
        waveBkg.addView(ecgBkg);

        waveLayout.measure(0, 0);
        ecgView = new BeEcgView(getContext());
        waveLayout.addView(ecgView);
    }

    /**
     * 血压-测量中
     *
     * @param bp2BleRtData
     */
    private void bpStartIng(Bp2BleRtData bp2BleRtData) {
        // Every call first hides the other panels and shows the measuring panel, even for wave
        // types it then ignores.
        setInVisible();
        bpmBpMeasuringRl.setVisibility(View.VISIBLE);

        Bp2BleRtWave rtWave = bp2BleRtData.getRtWave();
        int curr = 0;
        // Wave type 0 is parsed as Bp2DataBpIng and type 4 as Bp3DataBpEcgIng, and both give a
        // pressure. Any other type returns early, so the value and bar keep their last reading.
        switch (rtWave.getWaveDataType()) {
            case 0: {
                Bp2DataBpIng bp2DataBpIng = new Bp2DataBpIng(bp2BleRtData.getRtWave().getWaveContent());
                curr = bp2DataBpIng.getPressure();

                if (bp2DataBpIng.isPulseWave()) {
                    if (bp2BleRtData.getRtWave().getWaveDataLen() != 0) {
                        ByteUtils.bytes2mvs(bp2BleRtData.getRtWave().getWaveData());
                    }
                }
                break;
            }
            case 4: {
                Bp3DataBpEcgIng bp3DataBpEcgIng = new Bp3DataBpEcgIng(rtWave.getWaveContent());
                curr = bp3DataBpEcgIng.getPressure();
                break;
            }
            default: {
                return;
            }
        }

        // The same number is used as text and as bar progress. For example, 120 sets both to 120,
        // and the ProgressBar clamps the progress to its own range.
        bpmMeasuringBpValueTv.setText(String.valueOf(curr));
        bpmMeasuringBpValueBar.setProgress(curr);
    }

    /**
     * 血压-测量结束
     *
     * @param bp2BleRtData
     */
    private void bpEnd(Bp2BleRtData bp2BleRtData) {
        int type = bp2BleRtData.getRtWave().getWaveDataType();

        LogUtils.i("bpEnd 结果type", type);

        // Only wave type 1 is parsed as a result. End packets of other types leave the result
        // panel as it was.
        if (type != 1) {
            return;
        }
        Bp2DataBpResult bp2BleRtResult = new Bp2DataBpResult(bp2BleRtData.getRtWave().getWaveContent());
        bp2DataBpResult = bp2BleRtResult;
        int sys = bp2BleRtResult.getSys();
        int dia = bp2BleRtResult.getDia();
        int pr = bp2BleRtResult.getPr();

        int statusTextId;

        // Both readings must be below a band's limits for that band to apply, checked from lowest
        // upward. For example, 125/70 fails the first two bands and lands on str_0b83, while
        // 110/95 falls through to sys < 160 && dia < 100 and gets str_0b85.
        if (sys < 90 && dia < 60) {
            statusTextId = R.string.str_0b81;
        } else if (sys < 120 && dia < 80) {
            statusTextId = R.string.str_0b82;
        } else if (sys < 130 && dia < 85) {
            statusTextId = R.string.str_0b83;
        } else if (sys < 140 && dia < 90) {
            statusTextId = R.string.str_0b84;
        } else if (sys < 160 && dia < 100) {
            statusTextId = R.string.str_0b85;
        } else if (sys < 180 && dia < 110) {
            statusTextId = R.string.str_0b86;
        } else {
            statusTextId = R.string.str_0b87;
        }


        // View work is posted to the main handler. The null check skips it if the bound view has
        // been cleared by the time it runs.
        mHandler.post(() -> {
            if (bpmBpResultRl == null) return;

            setInVisible();
            //测量结果显示
            if (bpmBpResultRl.getVisibility() != View.VISIBLE)
                bpmBpResultRl.setVisibility(View.VISIBLE);
            if (bpmBpResultNormalRl.getVisibility() != View.VISIBLE) {
                bpmBpResultNormalRl.setVisibility(View.VISIBLE);
            }
            if (bpmBpResultErrorRl.getVisibility() != View.GONE) {
                bpmBpResultErrorRl.setVisibility(View.GONE);
            }
            // Result 0 shows the band, values and pulse. Any other code shows the error panel
            // instead; for example, 3 gives "ERROR:3" with the text from getResultStr(3).
            if (bp2DataBpResult.getResult() == 0) {
                bpmBpResultTitleTv.setText(statusTextId);

                bpmBpResultValuesTv.setText(sys + " / " + dia);
                bpmPrResultValuesTv.setText(String.valueOf(pr));
            } else {
                bpmBpResultNormalRl.setVisibility(View.GONE);
                bpmBpResultErrorRl.setVisibility(View.VISIBLE);

                bpmResultErrorCodeTv.setText("ERROR:" + bp2DataBpResult.getResult());
                bpmResultErrorValueTv.setText(getResultStr(bp2DataBpResult.getResult()));
            }
        });
    }

    /**
     * 心电实时数据更新
     *
     * @param bp2BleRtData
     */
    private void rtEcgUpdate(Bp2BleRtData bp2BleRtData) {
        LogUtils.i("rtEcgUpdate, type", bp2BleRtData.getRtWave().getWaveDataType());
        Bp2BleRtWave rtWave = bp2BleRtData.getRtWave();
        int waveType = rtWave.getWaveDataType();
        int hr;
        // Only wave types 2 and 4 are parsed as ECG. Other types reset the duration to 0, show the
        // fixed message and set hr to 0, which blanks the HR text below.
        if (waveType != 4 && waveType != 2) {
            lastCurrentTime = 0;
            llEcgFixedMsg.setVisibility(View.VISIBLE);
            hr = 0;
        } else {
            boolean isPoorSignal;
            boolean isLeadOff;
            // Type 4 is parsed as Bp3DataBpEcgIng and type 2 as Bp2DataEcgIng. Each gives the HR,
            // the duration and the two signal flags.
            if (waveType == 4) {
                Bp3DataBpEcgIng bp3DataBpEcgIng = new Bp3DataBpEcgIng(rtWave.getWaveContent());
                hr = bp3DataBpEcgIng.getHr();
                LogUtils.i("rtEcgUpdate hr", hr);
                LogUtils.i("rtEcgUpdate", bp3DataBpEcgIng);
                lastCurrentTime = bp3DataBpEcgIng.getCurDuration();
                isPoorSignal = bp3DataBpEcgIng.isPoorSignal();
                isLeadOff = bp3DataBpEcgIng.isLeadOff();
            } else {
                Bp2DataEcgIng bp2DataEcgIng = new Bp2DataEcgIng(bp2BleRtData.getRtWave().getWaveContent());
                hr = bp2DataEcgIng.getHr();
                LogUtils.i("rtEcgUpdate hr", hr);
                LogUtils.i("rtEcgUpdate", bp2DataEcgIng);
                lastCurrentTime = bp2DataEcgIng.getCurDuration();
                isPoorSignal = bp2DataEcgIng.isPoorSignal();
                isLeadOff = bp2DataEcgIng.isLeadOff();
            }
            byte[] waveData = rtWave.getWaveData();
            // Samples are pushed only when the wave's waveDataLen is non-zero. Otherwise the fixed hint is
            // shown instead of the wave.
            if (bp2BleRtData.getRtWave().getWaveDataLen() != 0) {
                llEcgFixedMsg.setVisibility(View.GONE);
                // Each sample goes through filterSample one at a time. A sample may yield zero or
                // more points, and only non-empty outputs are converted to floats and appended to
                // DataController's wave buffer.
                float[] mvs = bytes2mvs(waveData);
                if (mvs != null) {
                    for (int i = 0; i < mvs.length; i++) {
                        double[] filtered = DuoekHomeActivity.filterSample(Double.valueOf(mvs[i]), false);
                        if (filtered != null && filtered.length > 0) {
                            float[] points = new float[filtered.length];
                            for (int j = 0; j < filtered.length; j++) {
                                points[j] = (float) filtered[j];
                            }
                            DataController.addWaveData(points);
                        }
                    }
                }
            } else {
                llEcgFixedMsg.setVisibility(View.VISIBLE);
            }
            // Toasts fire only when the signal is not poor. Lead-off shows the offline toast once,
            // and only after some duration has been recorded while in state 2. Recovery from any
            // other state shows keep-still once, and lastEcgState records which toast was last
            // shown.
            if (!isPoorSignal) {
                if (isLeadOff) {
                    if (lastEcgState != 1 && lastCurrentTime != 0 && Constant.getDashboardState() == 2) {
                        ToastHelper.showToast(R.string.er1_record_ecg_offline_title);
                        lastEcgState = 1;
                    }
                } else if (lastEcgState != -1 && Constant.getDashboardState() == 2) {
                    ToastHelper.showToast(R.string.dialog_keep_still);
                    lastEcgState = -1;
                }
            }
        }
        // HR is stored only when strictly between 30 and 255; 30 or 255 store 0 and blank the text
        // here. refreshWave shows only 30 to 250, so a stored 251 to 254 still displays as a
        // blank.
        if (hr > 30 && hr < 255) {
            DataController.hr = hr;
        } else {
            DataController.hr = 0;
            ecgHrValueTv.setText("- -");
        }
        // The duration is appended to a fixed "00:00:" prefix through Utils.padZero, so no minute
        // or hour rollover is computed here.
        if (recordingTimeTv != null) {
            recordingTimeTv.setText("00:00:" + Utils.padZero(lastCurrentTime));
        }
    }

    /**
     * Maps result codes 1 to 8 to their messages. Any other code, including 0 and negative values,
     * falls back to str_0192.
     */
    public int getResultStr(int errorCode) {
        switch (errorCode) {
            case 1:
                return R.string.str_0193;
            case 2:
                return R.string.str_0194;
            case 3:
                return R.string.str_0195;
            case 4:
                return R.string.str_0196;
            case 5:
                return R.string.str_0197;
            case 6:
                return R.string.str_0198;
            case 7:
                return R.string.str_0199;
            case 8:
                return R.string.str_019a;
            default:
                return R.string.str_0192;
        }
    }

    /**
     * Reconfigures the ECG area for the state held in Constant. States -2, -1 and 0 hide the trace
     * and stop the timer, with 0 keeping the battery visible. States 1 and 2 show a fresh trace
     * and start the timer, and 2 also shows the recording time and amplitude switch. State 3 shows
     * the trace without the timer, and 4 to 7 hide it. Each of these branches clears the ECG
     * view's data; any other value leaves the screen unchanged.
     */
    public void updateDashboardState() {
        LogUtils.i("updateDashboardState", "Constant.dashboardState == " + Constant.getDashboardState());
        if (Constant.getDashboardState() == -2) {
            if (batteryView != null) {
                batteryView.setVisibility(View.GONE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("- -");
            }

            if (iconRecordingTimeIv != null) {
                iconRecordingTimeIv.setVisibility(View.GONE);
            }
            if (recordingTimeTv != null) {
                recordingTimeTv.setVisibility(View.GONE);
            }
            if (tvBtnAmpSwitcher != null) {
                tvBtnAmpSwitcher.setVisibility(View.GONE);
            }

            stopTimer();

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
                ecgView.setVisibility(View.GONE);
            }

        } else if (Constant.getDashboardState() == -1) {
            if (batteryView != null) {
                batteryView.setVisibility(View.GONE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("- -");
            }

            if (iconRecordingTimeIv != null) {
                iconRecordingTimeIv.setVisibility(View.GONE);
            }
            if (recordingTimeTv != null) {
                recordingTimeTv.setVisibility(View.GONE);
            }
            if (tvBtnAmpSwitcher != null) {
                tvBtnAmpSwitcher.setVisibility(View.GONE);
            }

            stopTimer();

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
                ecgView.setVisibility(View.GONE);
            }
        } else if (Constant.getDashboardState() == 0) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("- -");
            }

            if (iconRecordingTimeIv != null) {
                iconRecordingTimeIv.setVisibility(View.GONE);
            }
            if (recordingTimeTv != null) {
                recordingTimeTv.setVisibility(View.GONE);
            }
            if (tvBtnAmpSwitcher != null) {
                tvBtnAmpSwitcher.setVisibility(View.GONE);
            }

            stopTimer();

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
                ecgView.setVisibility(View.GONE);
            }
        } else if (Constant.getDashboardState() == 1) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("- -");
            }

            if (iconRecordingTimeIv != null) {
                iconRecordingTimeIv.setVisibility(View.GONE);
            }
            if (recordingTimeTv != null) {
                recordingTimeTv.setVisibility(View.GONE);
            }
            if (tvBtnAmpSwitcher != null) {
                tvBtnAmpSwitcher.setVisibility(View.GONE);
            }

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
                ecgView.setVisibility(View.VISIBLE);
            }
            startTimer();
        } else if (Constant.getDashboardState() == 2) {
            // Shown on every call in state 2. The real-time observer calls this only when the
            // mapped state changes, but refreshUi calls it on each resume.
            ToastHelper.showToast(R.string.dialog_keep_still);

            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("- -");
                ecgHrValueTv.setVisibility(View.VISIBLE);
            }

            if (iconRecordingTimeIv != null) {
                iconRecordingTimeIv.setVisibility(View.VISIBLE);
            }
            if (recordingTimeTv != null) {
                recordingTimeTv.setVisibility(View.VISIBLE);
            }
            if (tvBtnAmpSwitcher != null) {
                tvBtnAmpSwitcher.setVisibility(View.VISIBLE);
            }

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
                ecgView.setVisibility(View.VISIBLE);
            }
            startTimer();
        } else if (Constant.getDashboardState() == 3) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("- -");
                ecgHrValueTv.setVisibility(View.VISIBLE);
            }

            if (iconRecordingTimeIv != null) {
                iconRecordingTimeIv.setVisibility(View.GONE);
            }

            if (recordingTimeTv != null) {
                recordingTimeTv.setVisibility(View.GONE);
            }
            if (tvBtnAmpSwitcher != null) {
                tvBtnAmpSwitcher.setVisibility(View.GONE);
            }

            stopTimer();

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
                ecgView.setVisibility(View.VISIBLE);
            }

        } else if (Constant.getDashboardState() == 4) {
            // Example: a duration of 12 shows the unsaved toast. A duration of 45 shows the saving
            // toast and the tip dialog, which is dismissed 10000 ms later. A duration of 0 shows
            // neither.
            if (lastCurrentTime > 0 && lastCurrentTime < 30) {
                ToastHelper.showToast(R.string.dialog_unsaved);
            } else if (lastCurrentTime >= 30) {
                ToastHelper.showToast(R.string.dialog_saving);
                if (tipDialog != null) {
                    tipDialog.show();
                    mHandler.postDelayed(() -> {
                        tipDialog.dismiss();
                    }, 10000);
                }
            }
            // Reset so the next recording starts its duration and its lead-off toast tracking from
            // scratch.
            lastCurrentTime = 0;
            lastEcgState = -1;

            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("- -");
                DataController.hr = 0;
            }

            if (iconRecordingTimeIv != null) {
                iconRecordingTimeIv.setVisibility(View.GONE);
            }

            if (recordingTimeTv != null) {
                recordingTimeTv.setVisibility(View.GONE);
            }
            if (tvBtnAmpSwitcher != null) {
                tvBtnAmpSwitcher.setVisibility(View.GONE);
            }

            stopTimer();


            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
                ecgView.setVisibility(View.GONE);
            }
        } else if (Constant.getDashboardState() == 5) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("- -");
                DataController.hr = 0;
            }

            if (iconRecordingTimeIv != null) {
                iconRecordingTimeIv.setVisibility(View.GONE);
            }

            if (recordingTimeTv != null) {
                recordingTimeTv.setVisibility(View.GONE);
            }
            if (tvBtnAmpSwitcher != null) {
                tvBtnAmpSwitcher.setVisibility(View.GONE);
            }

            stopTimer();


            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
                ecgView.setVisibility(View.GONE);
            }
        } else if (Constant.getDashboardState() == 6) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("- -");
                DataController.hr = 0;
            }

            if (iconRecordingTimeIv != null) {
                iconRecordingTimeIv.setVisibility(View.GONE);
            }

            if (recordingTimeTv != null) {
                recordingTimeTv.setVisibility(View.GONE);
            }
            if (tvBtnAmpSwitcher != null) {
                tvBtnAmpSwitcher.setVisibility(View.GONE);
            }

            stopTimer();


            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
                ecgView.setVisibility(View.GONE);
            }
        } else if (Constant.getDashboardState() == 7) {
            // Unlike states 4 to 6, this branch leaves the HR text and DataController.hr as they
            // were.
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }

            if (iconRecordingTimeIv != null) {
                iconRecordingTimeIv.setVisibility(View.GONE);
            }

            if (recordingTimeTv != null) {
                recordingTimeTv.setVisibility(View.GONE);
            }
            if (tvBtnAmpSwitcher != null) {
                tvBtnAmpSwitcher.setVisibility(View.GONE);
            }

            stopTimer();


            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
                ecgView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBleStateChanged(int model, int state) {
        // State 1 is handled as connected and any other value as disconnected. On connect the
        // model is prepared again and config requested again. refreshUi runs after either path.
        super.onBleStateChanged(model, state);
        LogUtils.i("onBleStateChanged", "state == " + state);
        myDevice = BindDeviceUtils.findCurrentDevice();
        // The timer is stopped only when a current device exists but is not bonded.
        if (myDevice != null && !myDevice.isBonded) stopTimer();
        if (state == 1) {
            //Connected
            BleUtilService.Companion.prepareModelWithDelay(curModel,200);
            bpmConnected();
            er2Connected();
            BleUtilService.Companion.getBp3Config(curModel);
        } else {
            //Disconnect
            er2Disconnected();
            bpmDisconnected();
        }
        refreshUi();
    }

    /**
     * Sets both the BP panel and the ECG area from BleUtilService.isBonded for curModel, choosing
     * the connected or disconnected look for each.
     */
    private void initConnectionState() {
        LogUtil.d("initConnectionState");
        if (BleUtilService.Companion.isBonded(curModel)) {
            bpmConnected();
            er2Connected();
        } else {
            bpmDisconnected();
            er2Disconnected();
        }

    }

    private void initEvent() {
        //如果解绑设备后应清除对应模块的数据
        LiveEventBus.get("ble_un_bind").observe(this, o -> {
            if (o instanceof Boolean) {
                if ((Boolean) o) {
                    myDevice = BindDeviceUtils.findCurrentDevice();
                    if (myDevice != null && !myDevice.isBonded) stopTimer();
                    er2Disconnected();
                    bpmDisconnected();
                    refreshUi();
                }
            }
        });
    }

    private void refreshUi() {
        LogUtils.i("refreshUi");
        // With the big_size_model preference set, both unit labels drop to text size 10, which
        // TextView.setTextSize(float) reads as sp.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            tvBpResultUnit.setTextSize(10);
            tvHrResultUnit.setTextSize(10);
        }
        //Check whether the device is connected
        currentDevice = BindDeviceUtils.findCurrentDevice();

        // isDeviceBound decides the BT icon and the trace here. The bonded flag on the device
        // record decides the reset below, which also runs when no device is found.
        if (BleUtilService.Companion.isDeviceBound(currentDevice)) {
            bpmBTStateIv.setSelected(true);

            if (ecgView != null) {
                ecgView.setVisibility(View.VISIBLE);
            }

            updateDashboardState();
        } else {
            if (ecgView != null) {
                ecgView.setVisibility(View.GONE);
            }
            if (batteryView != null) {
                batteryView.setVisibility(View.GONE);
            }
            bpmBTStateIv.setSelected(false);
            bpThreeTimesView.setVisibility(View.GONE);
            ecgHrValueTv.setText("- -");
        }

        if (currentDevice == null || !currentDevice.isBonded) {
            bpmBTStateIv.setSelected(false);

            tvEr2DeviceOffline.setVisibility(View.GONE);

            if (bpmBpMeasuringRl != null)
                bpmBpMeasuringRl.setVisibility(View.GONE);
            if (bpmBpResultRl != null)
                bpmBpResultRl.setVisibility(View.GONE);

            if (batteryView != null) batteryView.setVisibility(View.GONE);
            if (ecgView != null) ecgView.setVisibility(View.GONE);

            // Applies the disconnected or connected panels again after everything has been hidden.
            initConnectionState();

            bpThreeTimesView.setVisibility(View.GONE);
            ecgHrValueTv.setText("- -");

        }
        // Every refresh ends with the fixed ECG message and the tip shown, whatever the connection
        // state.
        if (llEcgFixedMsg != null) llEcgFixedMsg.setVisibility(View.VISIBLE);
        startTipAnimation();
    }

    public void refreshWave() {
        // Does nothing once detached from an activity. Otherwise it reads DataController.hr on the
        // main thread: 30 to 250 inclusive is shown as a number, and anything else shows a blank.
        // It also redraws the battery on each call.
        if (getActivity() != null)
            mHandler.post(() -> {

                if (ecgHrValueTv != null && ecgRedHeartBeatIv != null && ecgView != null) {
                    int hr = DataController.hr;
                    if (hr >= 30 && hr <= 250) {
                        ecgHrValueTv.setText(String.valueOf(hr));
                        ecgRedHeartBeatIv.setVisibility(View.VISIBLE);
                        startRedHeartAnim();
                    } else {
                        ecgHrValueTv.setText("- -");
                        stopRedHeartAnim();
                    }
                    setBatteryInfo();

                }
                ecgView.invalidate();
            });
    }


    @OnClick(R.id.bpm_btn_stop_bp)
    public void onStopBpClick(View view) {
        //防止连续点击
        if (AntiShakeUtil.isRepeatedClick(view)) return;

        // Uses model 26 for both the bond check and the stop command instead of curModel.
        if (BleUtilService.Companion.isBonded(26)) {
            BleUtilService.Companion.stopBpm(26);
        }
    }


    private void startTipAnimation() {
        // Sets a fixed tip image and text; no animation runs here.
        readIv.setBackgroundResource(R.mipmap.pic_bp3_bp_tip);
        stepTips.setText(R.string.str_019b);
    }

    private void stopTipAnimation() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void stopBpmHeartBeatAnim() {
        if (bpmAnimator != null && bpmAnimator.isRunning()) {
            bpmAnimator.cancel();
        }
    }


    private void startRedHeartAnim() {
    }

    private void stopRedHeartAnim() {
    }


    /**
     * Resets the ECG area to its connected idle look: battery shown, HR blank, recording time and
     * amplitude switch hidden, fixed message shown. The trace itself is left to
     * updateDashboardState.
     */
    public void er2Connected() {
        LogUtils.i(BpmBp2DashboardFragment.class, "er2Connected == ===");
        if (tvEr2DeviceOffline != null) {
            tvEr2DeviceOffline.setVisibility(View.GONE);
        }
        if (batteryView != null) {
            batteryView.setVisibility(View.VISIBLE);
        }
        if (ecgHrValueTv != null) ecgHrValueTv.setText("- -");
        if (iconRecordingTimeIv != null) iconRecordingTimeIv.setVisibility(View.GONE);
        if (recordingTimeTv != null) recordingTimeTv.setVisibility(View.GONE);
        if (tvBtnAmpSwitcher != null) tvBtnAmpSwitcher.setVisibility(View.GONE);

        if (llEcgFixedMsg != null) llEcgFixedMsg.setVisibility(View.VISIBLE);
    }

    public void er2Disconnected() {
        LogUtils.e("er2Disconnected == ===");
        if (tvEr2DeviceOffline != null) {
            tvEr2DeviceOffline.setVisibility(View.VISIBLE);
        }

        if (batteryView != null) {
            batteryView.setVisibility(View.GONE);
        }
        if (iconRecordingTimeIv != null) iconRecordingTimeIv.setVisibility(View.GONE);
        if (recordingTimeTv != null) recordingTimeTv.setVisibility(View.GONE);
        if (tvBtnAmpSwitcher != null) tvBtnAmpSwitcher.setVisibility(View.GONE);
        // Publishes dashboard state -1 and applies it at once, which stops the timer and hides and
        // clears the trace. Zeroing DataController.hr makes the next refreshWave show a blank.
        er2UpdateData = false;
        Constant.setDashboardState(-1);
        updateDashboardState();
        DataController.hr = 0;
        if (ecgHrValueTv != null) {
            ecgHrValueTv.setText("- -");
        }
        if (llEcgFixedMsg != null) {
            llEcgFixedMsg.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Both connection handlers show the offline tip panel and hide the measuring and result
     * panels; they differ only in the BT icon's selected state. A newly connected device therefore
     * starts from the tip panel until a packet changes it.
     */
    private void bpmConnected() {
        if (bpmBTStateIv != null) {
            LogUtil.d("bpmConnected===1");
            bpmBTStateIv.setSelected(true);
        }
        if (bpmDeviceOfflineRl != null) {
            bpmDeviceOfflineRl.setVisibility(View.VISIBLE);
            startTipAnimation();
        }
        if (bpmBpMeasuringRl != null) bpmBpMeasuringRl.setVisibility(View.GONE);
        if (bpmBpResultRl != null) bpmBpResultRl.setVisibility(View.GONE);
    }

    private void bpmDisconnected() {
        if (bpmBTStateIv != null) {
            bpmBTStateIv.setSelected(false);
        }
        if (bpmDeviceOfflineRl != null) {
            bpmDeviceOfflineRl.setVisibility(View.VISIBLE);
            startTipAnimation();
        }

        if (bpmBpMeasuringRl != null) bpmBpMeasuringRl.setVisibility(View.GONE);
        if (bpmBpResultRl != null) bpmBpResultRl.setVisibility(View.GONE);
    }

    @Override
    public void bpListUpdateAdapter(RealmResults<BpmRecord> bpmRecordRealmResults) {
    }

    @Override
    public void bpListAllUpdateAdapter(List<BaseRecord> baseRecordList) {
    }

    public void bpmListDeleteSuccess(BpmRecord delData) {
    }

    @Override
    public void bpAppraisalResult(BaseBpAppraisal baseBpAppraisal) {

    }

    public void showMessage(@NonNull String message) {
        // Preconditions rejects a null message before it is shown as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Preconditions rejects a null intent before ArmsUtils starts it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.view_change_amp, R.id.tvBtnAmpSwitcher})
    public void changeAmp(View v) {
        // Switches only in dashboard states 1, 2 and 5. The index cycles modulo 3, for example 1
        // to 2 to 0 to 1, and the label shows ampValues at the new index.
        if (Constant.getDashboardState() == 1 || Constant.getDashboardState() == 2 || Constant.getDashboardState() == 5) {
            DataController.ampIndex = (DataController.ampIndex + 1) % 3;
            tvBtnAmpSwitcher.setText(String.format(getString(R.string.wave_amp), DataController.ampValues[DataController.ampIndex]));
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onBpmEvent(BpmEvent bpmEvent) {
        // Sticky background subscription: EventBus also delivers the last posted BpmEvent when
        // this subscriber registers. Because the body runs off the main thread, view changes are
        // posted to mHandler. Type 4 carries a finished record under the key "record", and types 6
        // and 8 trigger a reload of the held record.
        int bpmEventStr = bpmEvent.getType();
        if (bpmEventStr == 4) {
            bpmRecord = (BpmRecord) bpmEvent.getData().get("record");
            int sys = bpmRecord.getSys();
            int dia = bpmRecord.getDia();
            int pr = bpmRecord.getPr();

            int statusTextId;
            Drawable drawable;

            // Same bands as bpEnd, plus a matching point drawable. For example, 150/95 passes only
            // sys < 160 && dia < 100, giving str_0b85 with bpm_point_5.
            if (sys < 90 && dia < 60) {
                statusTextId = R.string.str_0b81;
                drawable = getResources().getDrawable(R.drawable.bpm_point_1);

            } else if (sys < 120 && dia < 80) {
                statusTextId = R.string.str_0b82;
                drawable = getResources().getDrawable(R.drawable.bpm_point_2);

            } else if (sys < 130 && dia < 85) {
                statusTextId = R.string.str_0b83;
                drawable = getResources().getDrawable(R.drawable.bpm_point_3);


            } else if (sys < 140 && dia < 90) {
                statusTextId = R.string.str_0b84;
                drawable = getResources().getDrawable(R.drawable.bpm_point_4);


            } else if (sys < 160 && dia < 100) {
                statusTextId = R.string.str_0b85;
                drawable = getResources().getDrawable(R.drawable.bpm_point_5);


            } else if (sys < 180 && dia < 110) {
                statusTextId = R.string.str_0b86;
                drawable = getResources().getDrawable(R.drawable.bpm_point_6);


            } else {
                statusTextId = R.string.str_0b87;
                drawable = getResources().getDrawable(R.drawable.bpm_point_7);


            }

            final int finalStatusTextId = statusTextId;

            final Drawable finalDrawable = drawable;
            mHandler.post(() -> {
                setInVisible();
                //测量结果显示
                if (bpmBpResultRl.getVisibility() != View.VISIBLE)
                    bpmBpResultRl.setVisibility(View.VISIBLE);
                if (bpmBpResultNormalRl.getVisibility() != View.VISIBLE) {
                    bpmBpResultNormalRl.setVisibility(View.VISIBLE);
                }
                if (bpmBpResultErrorRl.getVisibility() != View.GONE) {
                    bpmBpResultErrorRl.setVisibility(View.GONE);
                }
                bpmBpResultTitleTv.setText(finalStatusTextId);

                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first.
                finalDrawable.setBounds(0, 0, finalDrawable.getMinimumWidth(), finalDrawable.getMinimumHeight());
                bpmBpResultTitleTv.setCompoundDrawables(finalDrawable, null, null, null);
                bpmBpResultValuesTv.setText(sys + " / " + dia);
                bpmPrResultValuesTv.setText(String.valueOf(pr));

                //更新备注 UI
                updateRemarkUi("");

            });
        } else if (bpmEventStr == 8 || bpmEventStr == 6) {
            // Ignored until a type 4 record with a positive id is held.
            if (bpmRecord == null || bpmRecord.getId() <= 0) return;

            mHandler.post(() -> {
                // copyFromRealm gives an unmanaged copy that stays usable outside the transaction.
                // The success callback runs on the main looper because the call is posted there,
                // and it refreshes the remark only when BpmConstant's state is 5 and the normal
                // result panel is visible.
                Constant.getRealm().executeTransactionAsync(realm -> {
                    BpmRecord dbRecord = realm.where(BpmRecord.class).equalTo("id", bpmRecord.getId()).findFirst();
                    if (dbRecord != null) {
                        bpmRecord = realm.copyFromRealm(dbRecord);
                    }
                }, () -> {
                    //判断备注是否需要更新
                    if (BpmConstant.getState() == 5 && bpmBpResultNormalRl.getVisibility() == View.VISIBLE) {
                        updateRemarkUi(bpmRecord.getRemark());
                    }
                }, Throwable::printStackTrace);
            });

        }
    }


    /**
     * Hides all four BP panels (measuring, result, offline tip and error) before a caller shows
     * the one it needs. Each check skips a setVisibility call that would change nothing.
     */
    private void setInVisible() {
        if (bpmBpMeasuringRl.getVisibility() != View.GONE)
            bpmBpMeasuringRl.setVisibility(View.GONE);
        if (bpmBpResultRl.getVisibility() != View.GONE)
            bpmBpResultRl.setVisibility(View.GONE);
        if (bpmDeviceOfflineRl.getVisibility() != View.GONE)
            bpmDeviceOfflineRl.setVisibility(View.GONE);
        if (bpmBpResultErrorRl.getVisibility() != View.GONE) {
            bpmBpResultErrorRl.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // refreshUi runs on every resume, and the model is prepared again with the delay argument
        // 200.
        refreshUi();

        BleUtilService.Companion.prepareModelWithDelay(curModel,200);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(getBiol());
    }

    private void showNoteDialog(BpmRecord bpmRecord) {
        // Opens a note editor prefilled with the record's remark. Done saves the trimmed text
        // through saveNote and closes; Cancel only closes.
        DialogHelper editNoteDialog = DialogHelper.newInstance(getContext(),
                R.layout.fragment_bp3_dashboard);

        editNoteDialog.setStyle(R.style.DialogDownload).setCancelableOutside(false).setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.btnDialogDone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String note = ((EditText) editNoteDialog.findView(R.id.etBpmDetailNote)).getText().toString().trim();
                        saveNote(bpmRecord, note);
                        editNoteDialog.dismissDialog();
                    }
                })
                .setOnClickListener(R.id.btnDialogCancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editNoteDialog.dismissDialog();
                    }
                });
        CheckedTextView etBpmDetailNoteHint = (CheckedTextView) editNoteDialog.findView(R.id.etBpmDetailNoteHint);
        EditText editText = (EditText) editNoteDialog.findView(R.id.etBpmDetailNote);
        editText.setText(bpmRecord.getRemark());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows trimmed length over 100, for example "42 / 100", and the hint
                // is checked once the length reaches 100.
                int inputLength = s.toString().trim().length();
                etBpmDetailNoteHint.setText(inputLength + " / " + 100);
                etBpmDetailNoteHint.setChecked(inputLength >= 100);
            }
        });
        // Shown only when the dialog is not already showing.
        if (!editNoteDialog.isShowing()) {
            editNoteDialog.show(getFragmentManager(), "editNoteDialog");
        }

    }

    private void saveNote(BpmRecord bpmRecord, String note) {

        // Refuses with a toast unless the record's upload flag equals Const.UPLOADED. Otherwise
        // the remark is set on the passed object and then written.
        if (!TextUtils.equals(Const.UPLOADED, bpmRecord.getIsUploadService())){
            ToastHelper.showToast(R.string.str_0452);
            return;
        }

        bpmRecord.setRemark(note);
        bpmUpdateRemarkSuccess(bpmRecord);

    }

    public void bpmUpdateRemarkSuccess(BpmRecord data) {

        // Writes the record with copyToRealmOrUpdate inside an async transaction. Only on success
        // does it push the remark to the presenter and refresh the note views, so a failed write
        // just prints its stack trace.
        Constant.getRealm().executeTransactionAsync(realm -> {
                    if (data == null) return;

                    realm.copyToRealmOrUpdate(data);
                },
                () -> {
                    bpmListPresenter.updateBpmRemark(data);
                    updateRemarkUi(data.getRemark());
                }, Throwable::printStackTrace);
    }

    private void updateRemarkUi(String remark) {
        // A null or empty remark shows the hint and hides the note; the text is set in either
        // case.
        if (!TextUtils.isEmpty(remark)) {
            tvBpNoteHint.setVisibility(View.GONE);
            tvBpNote.setVisibility(View.VISIBLE);
        } else {
            tvBpNoteHint.setVisibility(View.VISIBLE);
            tvBpNote.setVisibility(View.GONE);
        }
        tvBpNote.setText(remark);
    }


    @OnClick(R.id.iconBpmRecordEdit)
    public void onBpmRecordEdit(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) return;

        if (bpmRecord == null) return;

        // Reloads the held record by id so the dialog shows the stored remark. If no row matches,
        // the held object is shown as it is.
        Constant.getRealm().executeTransactionAsync(realm -> {
                    BpmRecord dbRecord = realm.where(BpmRecord.class).equalTo("id", bpmRecord.getId()).findFirst();
                    if (dbRecord != null)
                        bpmRecord = realm.copyFromRealm(dbRecord);
                }, () -> showNoteDialog(bpmRecord),
                Throwable::printStackTrace);
    }

    /**
     * Decodes pairs of bytes into floats through byteTomV. Fewer than two bytes, or null, returns
     * null.
     */
    public static float[] bytes2mvs(byte[] data) {
        if (data == null || data.length < 2) {
            return null;
        }

        // An odd trailing byte is dropped; for example, 5 bytes give 2 samples.
        int len = data.length / 2;
        float[] mvs = new float[len];

        for (int i = 0; i < len; i++) {
            mvs[i] = byteTomV(data[i * 2], data[i * 2 + 1]);
        }

        return mvs;
    }

    private static float byteTomV(byte b0, byte b1) {
        // The byte pair 0xFF, 0x7F is returned as 0 rather than converted.
        if (b0 == -1 && b1 == 127) {
            return 0;
        } else {
            // Little-endian signed 16-bit value. For example, bytes 0x10, 0x01 give 272, and 0x00,
            // 0xFF give -256, because the high byte keeps its sign through the shift and the short
            // cast.
            float mV = (short) (((short) b0 & 0xff) | (b1 << 8));
            // Scaled by 0.00309; for example, 272 becomes 0.84048 and -256 becomes -0.79104.
            mV *= 0.00309;
            return mV;
        }
    }


    /**
     * Does nothing until a real-time packet has stored battery info. After that it makes the
     * battery view visible, so it also reappears after states that hid it, and then applies the
     * stored mode and level.
     */
    public void setBatteryInfo() {
        if (DataController.batteryInfo != null) {
            if (batteryView == null) return;
            if (batteryView.getVisibility() != View.VISIBLE)
                batteryView.setVisibility(View.VISIBLE);
            int mode = DataController.batteryInfo.getMode();
            int level = DataController.batteryInfo.getLevel();
            batteryView.setState(mode);
            batteryView.setPower(level);
        }
    }

}
