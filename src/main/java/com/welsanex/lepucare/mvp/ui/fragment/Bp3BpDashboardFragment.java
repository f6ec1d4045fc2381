/*
 * Runs the dashboard for a bonded device that measures blood pressure, either once or as a
 * three-reading average, and records ECG; every panel is driven by device events. Real-time frames
 * arrive on LiveEventBus channels registered in addLiveDataObserver. Each frame refreshes the
 * battery, maps the device status to the shared Constant dashboard state through stateMap, and
 * dispatches to rtEcgUpdate, bpStartIng or bpEnd. The EventBus handlers onBpmCmdEvent and
 * onBpmEvent run on a background thread and post their view changes to mHandler on the main
 * looper. Connection changes flow through onBleStateChanged into refreshUi and the
 * connected/disconnected helpers, while updateDashboardState sets ECG widget visibility and the
 * timer for each state.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.animation.AnimatorInflater;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.blepro.ble.data.Bp2BleRtData;
import com.welsanex.blepro.ble.data.Bp2BleRtState;
import com.welsanex.blepro.ble.data.Bp2Config;
import com.welsanex.blepro.ble.data.Bp2DataBpIng;
import com.welsanex.blepro.ble.data.Bp2DataBpResult;
import com.welsanex.blepro.ble.data.Bp2DataEcgIng;
import com.welsanex.blepro.ble.data.KtBleBattery;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.utils.ByteUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.device.base.ByteKt;
import com.welsanex.lepucare.ble.device.bpm.BpmBleBridge;
import com.welsanex.lepucare.ble.device.bpm.BpmViewModel;
import com.welsanex.lepucare.ble.device.bpm.event.BpmCmdEvent;
import com.welsanex.lepucare.ble.device.bpm.event.BpmEvent;
import com.welsanex.lepucare.ble.device.bpm.objs.BpmCmd;
import com.welsanex.lepucare.ble.device.bpm.objs.BpmConstant;
import com.welsanex.lepucare.ble.device.er2.Er2BleBridge;
import com.welsanex.lepucare.ble.device.er2.Er2ViewModel;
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
import com.evvelor.v2.utils.Logger;

import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * Inherits startTimer, stopTimer, setTaskInter, addBiol and getBiol from the dashboard base class.
 * Several of the list-contract view callbacks below have empty bodies.
 */
public class Bp3BpDashboardFragment extends BaseDashboardAllFragment<Bp2pDashboardPresenter> implements BpmListContract.View {

    //血压仪状态
    public static int STATUS_BP_AVG_WAIT = 16;// bp3平均值 等待测量ing
    public static final int BP2_BP_START = 4;
    public static int STATUS_BP_ING = 4;
    public static final int BP2_BP_END = 5;
    public static int STATUS_BP_END = 5;
    public static int STATUS_BP_AVG_ING = 15;// bp3平均值 测量ing
    public static int STATUS_BP_AVG_END = 17;// bp3 平均值 测量结束

    /**
     * The ECG start (6), ECG end (7) and ready (3) statuses are the only keys put into stateMap,
     * so only these three reach the ECG branch of the real-time handler.
     */
    public static final int BP2_ECG_START = 6; //心电开始
    public static int STATUS_ECG_ING = 6;
    static final int BP2_ECG_END = 7;//心电结束
    public static int STATUS_ECG_END = 7;
    static final int BP2_READ = 3;//血压 心电 就绪
    public static int STATUS_READY = 3;
    static int STATUS_CHARGING = 2;
    static int STATUS_SLEEP = 0;
    static int STATUS_HISTORY = 1;


    /**
     * Status of the newest real-time frame, or -1 before any frame. It is static, so every
     * instance shares it and other classes can read it.
     */
    public static int bleStatue = -1;

    /**
     * Latest parsed result, kept in a field so that the runnable posted by bpEnd reads the same
     * object.
     */
    Bp2DataBpResult bp2DataBpResult;

    /**
     * Static and shared. Set true while ECG, single BP or averaging frames arrive, and false on
     * end, ready or average-end statuses.
     */
    public static boolean isTesting = false; //正在测量

    /**
     * Gates the "Check_Dash_Fragment" post. It is cleared when a measurement starts, so the post
     * fires once per measurement, and set again on an end or ready status.
     */
    boolean isSkip = true;//避免多次快速跳转
    /**
     * Device status to dashboard state, filled by addLiveDataObserver: 3→0, 6→2, 7→4.
     */
    Map<Integer, Integer> stateMap = new HashMap<>();

    /**
     * Set to false by er2Disconnected.
     */
    public static boolean er2UpdateData = true;

    /**
     * Looked up again in refreshUi on each refresh. curModel stays -1 unless onCreate finds a
     * device.
     */
    MyDevice currentDevice = null;
    int curModel = -1;

    /**
     * Shared singleton bridge.
     */
    BpmBleBridge mBpmBleBridge = BpmBleBridge.INSTANCE;


    /**
     * Views bound by ButterKnife from fragment_dashboard_bp3_bp. Many helpers null-check them
     * before use.
     */
    @BindView(R.id.battery_view)
    BatteryView batteryView;

    @BindView(R.id.tv_ecg_msg)
    TextView tvEcgMsg;
    @BindView(R.id.tv_btn_measure_tips)
    ImageView tvBtnMeasureTips;
    @BindView(R.id.tv_float_msg)
    TextView tvEcgFloatMsg;

    @BindView(R.id.heart_beat_iv)
    ImageView ecgRedHeartBeatIv;
    @BindView(R.id.heartbeat_value_tv)
    TextView ecgHrValueTv;
    @BindView(R.id.recording_time_icon_iv)
    ImageView iconRecordingTimeIv;
    @BindView(R.id.recording_time_tv)
    TextView recordingTimeTv;

    @BindView(R.id.loading_img)
    ProgressBar loadingImg;
    //控制放大和缩小
    @BindView(R.id.tv_btn_amp_switcher)
    TextView tvBtnAmpSwitcher;
    /**
     * Fixed ECG message area. It is shown on a ready frame and in dashboard state 4, and hidden as
     * soon as wave samples arrive.
     */
    @BindView(R.id.ll_fixed_messages)
    LinearLayout llEcgFixedMsg;
    @BindView(R.id.waveBackground)
    RelativeLayout waveBkg;
    @BindView(R.id.waveLayout)
    RelativeLayout waveLayout;

    /**
     * Offline notice for the ECG side. It is shown by er2Disconnected and hidden by er2Connected
     * and by refreshUi for an unbound device.
     */
    @BindView(R.id.tv_er2_device_offline)
    TextView tvEr2DeviceOffline;

    @BindView(R.id.iv_bpm_heartbeat)
    ImageView ivBpmHeartBeat;

    @BindView(R.id.tv_bp_result_title)
    TextView bpmBpResultTitleTv;
    @BindView(R.id.tv_hr_result_unit)
    TextView tvHrResultUnit;
    @BindView(R.id.tv_bp_result_values)
    TextView bpmBpResultValuesTv;
    @BindView(R.id.tv_bp_result_unit)
    TextView tvBpResultUnit;
    @BindView(R.id.tv_pr_result_values)
    TextView bpmPrResultValuesTv;

    @BindView(R.id.tv_bp_note_hint)
    TextView tvBpNoteHint;
    @BindView(R.id.tv_bp_note)
    TextView tvBpNote;

    /**
     * The selected state of this icon marks the link as connected.
     */
    @BindView(R.id.bpmBluetoothState)
    ImageView bpmBTStateIv;

    /**
     * The top-level BP panels: idle/offline, measuring, and result. The result panel holds a
     * normal sub-panel and an error sub-panel. setInVisible hides these before one of them is
     * shown.
     */
    @BindView(R.id.bpm_device_offline_rl)
    RelativeLayout bpmDeviceOfflineRl;
    @BindView(R.id.bpm_bp_measuring_rl)
    RelativeLayout bpmBpMeasuringRl;
    @BindView(R.id.bpm_bpresult_rl)
    RelativeLayout bpmBpResultRl;
    @BindView(R.id.bpm_bpresult_normal_rl)
    LinearLayout bpmBpResultNormalRl;
    @BindView(R.id.bpm_bpresult_normal_rl_error)
    ConstraintLayout bpmBpResultErrorRl;

    @BindView(R.id.tv_result_error_code)
    TextView bpmResultErrorCodeTv;
    @BindView(R.id.tv_result_error_value)
    TextView bpmResultErrorValueTv;
    @BindView(R.id.tv_result_error_email_label)
    TextView bpmResultErrorEmailLabelTv;
    @BindView(R.id.tv_result_error_email)
    TextView bpmResultErrorEmailTv;

    /**
     * Live cuff pressure, shown both as a number and as bar progress.
     */
    @BindView(R.id.bpm_bp_value_tv)
    TextView bpmMeasuringBpValueTv;
    @BindView(R.id.bpmMeasuringBpValueBar)
    ProgressBar bpmMeasuringBpValueBar;

//bp3

    @BindView(R.id.bp_three_times_view)
    BpThreeTimesView bpThreeTimesView;

    //dialog
    @BindView(R.id.connected_device_ll)
    LinearLayout deviceBoundContainerLl;
    /**
     * Reused for the "not connected" text and for the clickable "not bound" tip built in
     * refreshUi.
     */
    @BindView(R.id.waiting_for_start_tv)
    TextView unbindTips;
    @BindView(R.id.dialog_tv)
    TextView dialogTitle;
    @BindView(R.id.dialog_content_tv)
    TextView dialogContent;

    @BindView(R.id.dialog_rl)
    RelativeLayout dialogMsg;

    @BindView(R.id.dialog_pb)
    ImageView dialogSpinner;
    @BindView(R.id.dialog_iv)
    ImageView dialogIcon;

    @BindView(R.id.tv_step_tips)
    TextView stepTips;
    @BindView(R.id.iv_read)
    ImageView readIv;

    //ecg ui
    EcgBkg ecgBkg;
    /**
     * Created in code by initEcgUi rather than bound, so it is null until onActivityCreated.
     */
    BeEcgView ecgView;

    //--------------------------------------------------------------------------------------------------------
    //bp2p func

    private Handler mHandler;
    /**
     * Last dashboard state applied by the real-time handler. It starts at 0, the same value a
     * ready frame maps to, so a first ready frame does not call updateDashboardState.
     */
    int oldState = 0;
    String er2DeviceName;

    /**
     * Filled in onCreate only when the current device is bonded.
     */
    String bpmDeviceMacAddress;

    /**
     * Record from the last onBpmEvent type 4. Realm reloads in onBpmEvent and onBpmRecordEdit
     * replace it with a detached copy.
     */
    BpmRecord bpmRecord;

    ValueAnimator bpmAnimator;

    /**
     * Built once in onActivityCreated and kept across later calls.
     */
    private AlertDialog leadOffDialog;
    MyDevice myDevice = null;

    /**
     * Injected presenter. bpmUpdateRemarkSuccess passes saved notes to it.
     */
    @Inject
    BpmListPresenter bpmListPresenter;

    Er2BleBridge mEr2BleBridge = Er2BleBridge.INSTANCE;

    private BpmViewModel mBpmViewModel;
    private Er2ViewModel mEr2ViewModel;

    /**
     * Plain factory with no arguments.
     */
    public static Bp3BpDashboardFragment newInstance() {
        return new Bp3BpDashboardFragment();
    }

    @Override
    public int setLayoutId() {
        // Layout that holds every view bound above.
        return R.layout.fragment_dashboard_bp3_bp;
    }


    /**
     * Sets DataController sizing from the physical screen width. The width is converted to
     * millimetres at 25.4 mm per inch, divided by 25, multiplied by 250 and floored. For example,
     * 1080 px at xdpi 400 gives 2.7 in, then 68.58 mm, then 2.7432, then 685.8, so bufferSize is
     * 685. scaleFactor is 25.4 / 400 = 0.0635 mm per pixel.
     */
    @Override
    public void calScreen() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        DataController.bufferSize = (int) Math.floor((displayMetrics.widthPixels / displayMetrics.xdpi)
                * 25.4 / 25 * 250);
        DataController.scaleFactor = (float) 25.4 / displayMetrics.xdpi;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handler on the main looper. Background event handlers post their view updates through
        // it.
        mHandler = new Handler(Looper.getMainLooper());
        currentDevice = BindDeviceUtils.findCurrentDevice();
        // The model is read only when a current device exists; otherwise curModel keeps its
        // initial value.
        if (currentDevice != null) {
            curModel = Bluetooth.getDeviceModel(currentDevice.DeviceName);
        }
        // The MAC address and ECG name are read only for a bonded device; otherwise both stay
        // null.
        if (currentDevice != null && currentDevice.isBonded) {
            bpmDeviceMacAddress = MyDevice.getBpmMacAddress(currentDevice);
            er2DeviceName = MyDevice.getEr2Name(currentDevice);
        }

        // Registers the model-155 id list with the base observer. onDestroy removes that observer
        // from the lifecycle.
        addBiol(ModelCategoryKt.getModel155Ids());

        // Timer task used by the startTimer and stopTimer calls in updateDashboardState.
        setTaskInter(new Bp2TimerTaskInterfaceIm());
        // Starts each session at amplification index 1 of the three that changeAmp cycles through.
        DataController.ampIndex = 1;
        Constant.setMode(0);

    }

    /**
     * Detaches the observer that onCreate registered through addBiol.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(getBiol());
    }

    /**
     * Adds the grid background and the wave view to their two containers. measure(0, 0) measures
     * each container with an unspecified spec before the child is added.
     */
    private void initEcgUi() {
        waveBkg.measure(0, 0);
        ecgBkg = new EcgBkg(getContext());
        waveBkg.addView(ecgBkg);
        waveLayout.measure(0, 0);
        ecgView = new BeEcgView(getContext());
        waveLayout.addView(ecgView);
    }

    private QMUITipDialog tipDialog;


    /**
     * calScreen runs before initEcgUi, so bufferSize and scaleFactor are already set when the ECG
     * views are created.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        calScreen();
        initEcgUi();
        // Both dialogs are built only when null, so repeated calls reuse the same instances.
        if (leadOffDialog == null)
            leadOffDialog = new AlertDialog.Builder(getContext()).setTitle(R.string.public_lead_off_tip)
                    .setMessage(R.string.public_lead_off_msg).create();
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(0)//设置为只有文字的样式
                    .setTipWord(getString(R.string.public_check_lead))//设置提示内容
                    .create();
        }
        tipDialog.setCanceledOnTouchOutside(true);


        // Connection UI and the LiveEventBus observers are set up only for a bonded device. For
        // any other device no real-time, state or config events are observed.
        if (currentDevice != null && currentDevice.isBonded) {
            LogUtil.d("currentDevice===" + currentDevice.isBonded);
            initConnectionState();
            addLiveDataObserver();
        }

        // Only device type "48" gets the delayed prepare here. The config request below runs for
        // every model, and its answer arrives on "com.welsanex.ble.bp3.get.config".
        if (currentDevice != null && currentDevice.isBonded && currentDevice.getDeviceType().equals(String.valueOf(48))) {
            BleUtilService.Companion.prepareModelWithDelay(curModel, 200L);
        }
        BleUtilService.Companion.getBp3Config(curModel);
    }


    //ecg byte波形值转换为mV单位的值

    private static float byteTomV(byte b, byte b1) {
        // The byte pair -1, 127 (raw 0x7FFF) is treated as a marker sample and returns 0 instead
        // of being scaled.
        if (b == -1 && b1 == Byte.MAX_VALUE) {
            return 0;
        } else {
            // The low byte is masked to unsigned and the signed high byte is shifted, then the
            // result is scaled by 0.00309. For example, bytes 16 and 1 give 16 | 256 = 272, which
            // becomes 0.84048; bytes 0 and -1 give -256, which becomes -0.79104.
            return (float) (((b & 0xFF) | (b1 << 8)) * 0.00309);
        }
    }

    /**
     * Returns null for null input or fewer than 2 bytes. An odd trailing byte is dropped, so 5
     * bytes yield 2 values.
     */
    public static float[] bytes2mvs(byte[] data) {
        if (null == data || data.length < 2) {
            return null;
        }
        int wavelen = data.length / 2;
        float[] values = new float[wavelen];

        for (int i = 0; i < wavelen; i++) {
            byte b0 = data[2 * i];
            byte b1 = data[2 * i + 1];
            values[i] = byteTomV(b0, b1);
        }
        return values;
    }

    /**
     * Returns at once when detached. Otherwise it posts to the main thread and redraws the wave on
     * every call, even when the heart rate views are null.
     */
    public void refreshWave() {
        if (getActivity() == null) {
            return;
        }
        mHandler.post(() -> {
            if (ecgHrValueTv != null && ecgRedHeartBeatIv != null && ecgView != null) {
                int heartRate = DataController.heartRate;
                // Only 30–250 bpm inclusive is shown. rtEcgUpdate stores values up to 254, so a
                // stored 252 still shows "- -".
                if (heartRate >= 30 && heartRate <= 250) {
                    ecgHrValueTv.setText(String.valueOf(heartRate));
                    ecgRedHeartBeatIv.setVisibility(View.VISIBLE);
                    startRedHeartAnim();
                } else {
                    ecgHrValueTv.setText("- -");
                    ecgRedHeartBeatIv.setVisibility(View.GONE);
                    stopRedHeartAnim();
                }
                setBatteryInfo();
            }

            ecgView.invalidate();
        });
    }


    private void startRedHeartAnim() {
    }

    private void stopRedHeartAnim() {
    }


    /**
     * Acts only in dashboard states 1 and 2. The index cycles 1→2→0→1 and the button text is
     * formatted from DataController.ampValues at the new index.
     */
    @OnClick({R.id.tv_btn_amp_switcher_yuyi, R.id.tv_btn_amp_switcher})
    public void changeAmp(View view) {
        if (Constant.getDashboardState() == 1 || Constant.getDashboardState() == 2) {
            // 修改波形查看的Amp
            DataController.ampIndex = (DataController.ampIndex + 1) % 3;
            tvBtnAmpSwitcher.setText(String.format(getString(R.string.ecg_amplification_format),
                    DataController.ampValues[DataController.ampIndex]));
        }

    }


    /**
     * Resets the step text and preview image that the idle panel shows.
     */
    private void startTipAnimation() {
        stepTips.setText(R.string.step_tips_test);
        readIv.setBackgroundResource(R.drawable.read_preview);
    }

    /**
     * The big_size_model preference shrinks both unit labels to 10sp. The device is looked up
     * again here before the connection and bond checks.
     */
    private void refreshUi() {
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            tvBpResultUnit.setTextSize(10f);
            tvHrResultUnit.setTextSize(10f);
        }
        currentDevice = BindDeviceUtils.findCurrentDevice();
        // The connection branch and the bond branch run one after the other. For an unbound device
        // the second branch overrides what the first one set.
        if (BleUtilService.Companion.isConnected(currentDevice)) {
            bpmBTStateIv.setSelected(true);
            if (llEcgFixedMsg != null) {
                llEcgFixedMsg.setVisibility(View.VISIBLE);
            }
            if (ecgView != null) {
                ecgView.setVisibility(View.VISIBLE);
            }
        } else {
            if (unbindTips != null) {
                unbindTips.setVisibility(View.VISIBLE);
                unbindTips.setText("设备未连接");
            }
            if (ecgView != null) {
                ecgView.setVisibility(View.GONE);
            }
            if (batteryView != null) {
                batteryView.setVisibility(View.GONE);
            }
            bpmBTStateIv.setSelected(false);
        }

        if (currentDevice != null && currentDevice.isBonded) {
            unbindTips.setVisibility(View.GONE);
        } else {
            bpmBTStateIv.setSelected(false);
            tvEr2DeviceOffline.setVisibility(View.GONE);
            if (llEcgFixedMsg != null) {
                llEcgFixedMsg.setVisibility(View.GONE);
            }
            if (bpmBpMeasuringRl != null) {
                bpmBpMeasuringRl.setVisibility(View.GONE);
            }
            if (bpmBpResultRl != null) {
                bpmBpResultRl.setVisibility(View.GONE);
            }
            if (batteryView != null) {
                batteryView.setVisibility(View.GONE);
            }
            if (ecgView != null) {
                ecgView.setVisibility(View.GONE);
            }
            unbindTips.setVisibility(View.VISIBLE);
            String tips = getString(R.string.str_0bfc);
            SpannableStringBuilder builder = new SpannableStringBuilder(tips);
            // 点击提示后半部分进入扫描页
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // Opens the scan screen with currentType 48, the same device type checked in
                    // onBleStateChanged and onActivityCreated.
                    ARouter.getInstance().build("/app/ScanActivity").withInt("currentType", 48).navigation();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    // Link colour for the clickable tail, with the underline removed.
                    paint.setColor(Color.parseColor("#27D6C0"));
                    paint.setUnderlineText(false);
                }
            }, 16, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            unbindTips.setMovementMethod(LinkMovementMethod.getInstance());
            unbindTips.setText(builder);
        }
        startTipAnimation();
    }

    /**
     * Always refreshes the UI first, then acts only for a bonded device of type "48". State 1
     * counts as connected; every other value goes down the disconnected path.
     */
    public void onBleStateChanged(int state) {
        Logger.debug("BpmEr2Dashboard", "state == " + state);
        refreshUi();
        myDevice = BindDeviceUtils.findCurrentDevice();
        if (myDevice == null) {
            return;
        }
        if (!myDevice.getDeviceType().equals(String.valueOf(48))) {
            return;
        }
        if (!myDevice.isBonded) {
            // An unbound device stops the base timer and skips both connection helpers.
            stopTimer();
            return;
        }
        if (state == 1) {
            BleUtilService.Companion companion = BleUtilService.Companion;
            // On connect the model is prepared after 200 ms and the config request is sent after
            // the panels are reset. The config reply arrives on the config channel observed in
            // addLiveDataObserver.
            companion.prepareModelWithDelay(curModel, 200L);
            bpmConnected();
            er2Connected();
            companion.getBp3Config(curModel);
        } else {
            er2Disconnected();
            bpmDisconnected();
        }
    }

    /**
     * Chooses the initial panels from BleUtilService.isBonded(curModel), before any state event
     * arrives.
     */
    private void initConnectionState() {
        if (BleUtilService.Companion.isBonded(curModel)) {
            LogUtil.d("bpmConnected===2");
            bpmConnected();
            er2Connected();
        } else {
            bpmDisconnected();
            er2Disconnected();
        }
    }

    /**
     * Shows the idle panel and hides the measuring and result panels. The only difference from
     * bpmDisconnected is the selected state of the Bluetooth icon.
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
        if (bpmBpMeasuringRl != null) {
            bpmBpMeasuringRl.setVisibility(View.GONE);
        }
        if (bpmBpResultRl != null) {
            bpmBpResultRl.setVisibility(View.GONE);
        }
    }

    private void bpmDisconnected() {
        if (bpmBTStateIv != null) {
            bpmBTStateIv.setSelected(false);
        }
        if (bpmDeviceOfflineRl != null) {
            bpmDeviceOfflineRl.setVisibility(View.VISIBLE);
            startTipAnimation();
        }
        if (bpmBpMeasuringRl != null) {
            bpmBpMeasuringRl.setVisibility(View.GONE);
        }
        if (bpmBpResultRl != null) {
            bpmBpResultRl.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the battery and hides every live ECG widget until a dashboard state turns them on.
     */
    public void er2Connected() {
        Logger.info(BpmBp2DashboardFragment.class, "er2Connected == ===");
        if (tvEr2DeviceOffline != null) {
            tvEr2DeviceOffline.setVisibility(View.GONE);
        }
        if (batteryView != null) {
            batteryView.setVisibility(View.VISIBLE);
        }

        if (ecgRedHeartBeatIv != null) {
            ecgRedHeartBeatIv.setVisibility(View.GONE);
        }
        if (ecgHrValueTv != null) {
            ecgHrValueTv.setVisibility(View.GONE);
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
        if (llEcgFixedMsg != null) {
            llEcgFixedMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Besides hiding the ECG widgets, this forces dashboard state -1 and runs
     * updateDashboardState, which stops the timer and clears the wave.
     */
    public void er2Disconnected() {
        Logger.error(BpmBp2DashboardFragment.class, "er2Disconnected == ===");
        if (tvEr2DeviceOffline != null) {
            tvEr2DeviceOffline.setVisibility(View.VISIBLE);
        }
        if (batteryView != null) {
            batteryView.setVisibility(View.GONE);
        }

        if (ecgRedHeartBeatIv != null) {
            ecgRedHeartBeatIv.setVisibility(View.GONE);
        }
        if (ecgHrValueTv != null) {
            ecgHrValueTv.setVisibility(View.GONE);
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
        if (llEcgFixedMsg != null) {
            llEcgFixedMsg.setVisibility(View.GONE);
        }

        er2UpdateData = false;
        Constant.setDashboardState(-1);
        updateDashboardState();
    }

    /**
     * Reads Constant.getDashboardState() on each branch test. Only states 1 and 2 start the timer;
     * states -2, -1 and 0 to 7 stop it or leave it stopped. Any other value changes nothing.
     */
    public void updateDashboardState() {
        //心电监测状态切换
        Logger.debug("BpmEr2Dashboard", "updateDashboardState");
        Logger.debug("BpmEr2Dashboard", "Constant.dashboardState == " + Constant.getDashboardState());

        // States -2 and -1 are handled the same way: everything is hidden, the heart rate resets
        // to "--", and the wave data is cleared.
        if (Constant.getDashboardState() == -2) {
            if (batteryView != null) {
                batteryView.setVisibility(View.GONE);
            }

            if (ecgRedHeartBeatIv != null) {
                ecgRedHeartBeatIv.setVisibility(View.GONE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                ecgHrValueTv.setVisibility(View.GONE);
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
            if (llEcgFixedMsg != null) {
                llEcgFixedMsg.setVisibility(View.GONE);
            }

            stopTimer();

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

        } else if (Constant.getDashboardState() == -1) {
            if (batteryView != null) {
                batteryView.setVisibility(View.GONE);
            }

            if (ecgRedHeartBeatIv != null) {
                ecgRedHeartBeatIv.setVisibility(View.GONE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                ecgHrValueTv.setVisibility(View.GONE);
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
            if (llEcgFixedMsg != null) {
                llEcgFixedMsg.setVisibility(View.GONE);
            }

            stopTimer();

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

        } else if (Constant.getDashboardState() == 0) {
            // State 0 (device ready) shows the measure-mode tip and its button inside the fixed
            // message area, but that area itself is set GONE here.
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }

            if (ecgRedHeartBeatIv != null) {
                ecgRedHeartBeatIv.setVisibility(View.GONE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                ecgHrValueTv.setVisibility(View.GONE);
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
            if (llEcgFixedMsg != null) {
                if (tvEcgFloatMsg != null) {
                    tvEcgFloatMsg.setVisibility(View.GONE);
                }

                llEcgFixedMsg.setVisibility(View.GONE);
                tvEcgMsg.setText(R.string.ecg_tips_measure_mode);
                tvBtnMeasureTips.setVisibility(View.VISIBLE);
            }

            stopTimer();

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

        } else if (Constant.getDashboardState() == 1) {
            // State 1 shows the "staying" message and starts the timer, while the heart rate and
            // recording widgets stay hidden.
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }

            if (ecgRedHeartBeatIv != null) {
                ecgRedHeartBeatIv.setVisibility(View.GONE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                ecgHrValueTv.setVisibility(View.GONE);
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
            if (llEcgFixedMsg != null) {
                if (tvEcgFloatMsg != null) {
                    tvEcgFloatMsg.setVisibility(View.GONE);
                }

                llEcgFixedMsg.setVisibility(View.GONE);
                tvEcgMsg.setText(R.string.ecg_tips_staying);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

            startTimer();

        } else if (Constant.getDashboardState() == 2) {
            // State 2 (ECG recording) is the only state that shows the heart rate, recording time
            // and amplification button. Its toast is shown on each entry.
            ToastHelper.showToast(R.string.ecg_start_analysing);

            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }

            if (ecgRedHeartBeatIv != null) {
                ecgRedHeartBeatIv.setVisibility(View.VISIBLE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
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
            if (llEcgFixedMsg != null) {
                llEcgFixedMsg.setVisibility(View.GONE);
            }


            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

            startTimer();

        } else if (Constant.getDashboardState() == 3) {
            // State 3 shows the no-signal text and keeps the heart rate label visible at "--".
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }

            if (ecgRedHeartBeatIv != null) {
                ecgRedHeartBeatIv.setVisibility(View.GONE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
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
            if (llEcgFixedMsg != null) {
                if (tvEcgFloatMsg != null) {
                    tvEcgFloatMsg.setVisibility(View.GONE);
                }

                llEcgFixedMsg.setVisibility(View.GONE);
                tvEcgMsg.setText(R.string.ecg_no_signal);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }

            stopTimer();

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

        } else if (Constant.getDashboardState() == 4) {
            // lastCurrentTime of -2 selects the failure toast. Any other value shows the analysing
            // toast and the check-lead tip dialog, which is dismissed 10000 ms later.
            if (lastCurrentTime == -2) {
                ToastHelper.showToast(R.string.ecg_fail_analysing);
            } else {
                ToastHelper.showToast(R.string.ecg_analysing);
                if (tipDialog != null) {
                    tipDialog.show();
                    mHandler.postDelayed(() -> tipDialog.dismiss(), 10000);
                }
            }

            // Resets the lead-off tracker, so a later recording starts with no lead-off toast
            // pending.
            lastEcgState = -1;

            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (ecgRedHeartBeatIv != null) {
                ecgRedHeartBeatIv.setVisibility(View.GONE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                ecgHrValueTv.setVisibility(View.GONE);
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
            if (llEcgFixedMsg != null) {
                if (tvEcgFloatMsg != null) {
                    tvEcgFloatMsg.setVisibility(View.GONE);
                }
                llEcgFixedMsg.setVisibility(View.VISIBLE);
                tvEcgMsg.setText(R.string.public_please_wait);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }
            stopTimer();

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

        } else if (Constant.getDashboardState() == 5) {

            // State 5 shows the finished text inside the fixed message area but hides that area.
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (ecgRedHeartBeatIv != null) {
                ecgRedHeartBeatIv.setVisibility(View.GONE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                ecgHrValueTv.setVisibility(View.GONE);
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
            if (llEcgFixedMsg != null) {
                if (tvEcgFloatMsg != null) {
                    tvEcgFloatMsg.setVisibility(View.GONE);
                }
                llEcgFixedMsg.setVisibility(View.GONE);
                tvEcgMsg.setText(R.string.ecg_finished_start_anther);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

        } else if (Constant.getDashboardState() == 6) {
            // States 6 and 7 only hide the live widgets, stop the timer and clear the wave.
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }

            if (ecgRedHeartBeatIv != null) {
                ecgRedHeartBeatIv.setVisibility(View.GONE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                ecgHrValueTv.setVisibility(View.GONE);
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
            if (llEcgFixedMsg != null) {
                llEcgFixedMsg.setVisibility(View.GONE);
            }

            stopTimer();

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

        } else if (Constant.getDashboardState() == 7) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (ecgRedHeartBeatIv != null) {
                ecgRedHeartBeatIv.setVisibility(View.GONE);
            }
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                ecgHrValueTv.setVisibility(View.GONE);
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
            if (llEcgFixedMsg != null) {
                llEcgFixedMsg.setVisibility(View.GONE);
            }
            stopTimer();

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * The message is checked with Preconditions.checkNotNull before it is shown as a snackbar.
     */
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // The intent is checked the same way before ArmsUtils starts it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    /**
     * A sticky, background-thread EventBus handler, so the last posted command is delivered on
     * registration. Every view change is posted to mHandler. Types 0 (live pressure), 28 (result)
     * and 60 (error) are handled; any other type is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onBpmCmdEvent(BpmCmdEvent event) {
        BpmCmd bpmCmd = new BpmCmd(event.getData());
        if (bpmCmd.getType() == 0) {
            // 测量中血压数据
            Logger.debug("BpmEr2Dashboard", "onBpmCmdEvent cmd.getType() == " + bpmCmd.getType());
            final byte[] cmdData = bpmCmd.getData();
            // The first payload byte, read as unsigned (0–255), is the current pressure value.
            int bpmCur = ByteKt.toUnsignedInt(cmdData[0]);

            // The state is read on the background thread before posting. The live panel updates
            // only when that state is 2, 3 or 4.
            byte bpState = BpmConstant.getState();
            mHandler.post(() -> {
                if (bpState == 2 || bpState == 3 || bpState == 4) {
                    setInVisible();
                    if (bpmBpMeasuringRl.getVisibility() != View.VISIBLE) {
                        Logger.debug("BpmEr2Dashboard", "onBpmCmdEvent == bpmBpMeasuringRl.setVisibility(View.VISIBLE)");
                        bpmBpMeasuringRl.setVisibility(View.VISIBLE);
                    }
                    bpmMeasuringBpValueTv.setText(String.valueOf(bpmCur));
                    bpmMeasuringBpValueBar.setProgress(bpmCur);
                }
            });

        } else if (bpmCmd.getType() == 28) {
            final byte[] cmdData = bpmCmd.getData();

            // Systolic pressure comes from bytes 0–1 and diastolic from bytes 2–3 through
            // bytesToUnsignedShortLe; pulse rate comes from byte 5 as unsigned.
            int bpmSys = ByteKt.bytesToUnsignedShortLe(cmdData[1], cmdData[0]);
            int bpmDia = ByteKt.bytesToUnsignedShortLe(cmdData[3], cmdData[2]);
            int bpmPrResult = ByteKt.toUnsignedInt(cmdData[5]);

            int bpmBpResultTitle;
            // Both values must be under a band's limits, so the higher band wins. For example,
            // 125/82 misses normal (82 ≥ 80) and lands in normal-high. 110/95 passes the systolic
            // limit of every band up to 160 but only meets the diastolic limit at <100, so it is
            // moderate-high.
            if (bpmSys < 90 && bpmDia < 60) {
                bpmBpResultTitle = R.string.bp_level_low;
            } else if (bpmSys < 120 && bpmDia < 80) {
                bpmBpResultTitle = R.string.bp_level_normal;
            } else if (bpmSys < 130 && bpmDia < 85) {
                bpmBpResultTitle = R.string.bp_level_normalhigh;
            } else if (bpmSys < 140 && bpmDia < 90) {
                bpmBpResultTitle = R.string.bp_level_verynormalhigh;
            } else if (bpmSys < 160 && bpmDia < 100) {
                bpmBpResultTitle = R.string.bp_level_modhigh;
            } else if (bpmSys < 180 && bpmDia < 110) {
                bpmBpResultTitle = R.string.bp_level_modhigh2;
            } else {
                bpmBpResultTitle = R.string.bp_level_veryhigh;
            }

            mHandler.post(() -> {
                setInVisible();
                if (bpmBpResultRl.getVisibility() != View.VISIBLE) {
                    bpmBpResultRl.setVisibility(View.VISIBLE);
                }
                if (bpmBpResultNormalRl.getVisibility() != View.VISIBLE) {
                    bpmBpResultNormalRl.setVisibility(View.VISIBLE);
                }
                if (bpmBpResultErrorRl.getVisibility() != View.GONE) {
                    bpmBpResultErrorRl.setVisibility(View.GONE);
                }
                bpmBpResultTitleTv.setText(bpmBpResultTitle);
                bpmBpResultValuesTv.setText(bpmSys + " / " + bpmDia);
                bpmPrResultValuesTv.setText(String.valueOf(bpmPrResult));
            });

        } else if (bpmCmd.getType() == 60) {
            final byte[] cmdData = bpmCmd.getData();
            // The error code is built from payload bytes 4–5.
            int bpmErrorResult = ByteKt.bytesToUnsignedShortLe(cmdData[5], cmdData[4]);
            // Codes 1–8 each pick their own text. Any other code keeps the code-1 text, while the
            // label still shows the real number.
            int bpmErrorResultValue = R.string.bpm_fail_error_1;
            if (bpmErrorResult == 1) {
                bpmErrorResultValue = R.string.bpm_fail_error_1;
            } else if (bpmErrorResult == 2) {
                bpmErrorResultValue = R.string.bpm_fail_error_2;
            } else if (bpmErrorResult == 3) {
                bpmErrorResultValue = R.string.bpm_fail_error_3;
            } else if (bpmErrorResult == 4) {
                bpmErrorResultValue = R.string.bpm_fail_error_4;
            } else if (bpmErrorResult == 5) {
                bpmErrorResultValue = R.string.bpm_fail_error_5;
            } else if (bpmErrorResult == 6) {
                bpmErrorResultValue = R.string.bpm_fail_error_6;
            } else if (bpmErrorResult == 7) {
                bpmErrorResultValue = R.string.bpm_fail_error_7;
            } else if (bpmErrorResult == 8) {
                bpmErrorResultValue = R.string.bpm_fail_error_8;
            }
            int finalBpmErrorResultValue = bpmErrorResultValue;
            mHandler.post(() -> {
                setInVisible();
                if (bpmBpResultRl.getVisibility() != View.VISIBLE) {
                    bpmBpResultRl.setVisibility(View.VISIBLE);
                }
                if (bpmBpResultNormalRl.getVisibility() != View.GONE) {
                    bpmBpResultNormalRl.setVisibility(View.GONE);
                }
                if (bpmBpResultErrorRl.getVisibility() != View.VISIBLE) {
                    bpmBpResultErrorRl.setVisibility(View.VISIBLE);
                }
                String errorCode = "Error " + bpmErrorResult;
                bpmResultErrorCodeTv.setText(errorCode);
                bpmResultErrorValueTv.setText(finalBpmErrorResultValue);
                // The email contact row is shown for codes 1, 3, 6, 7 and 8. For other codes it is
                // made INVISIBLE, which keeps its space in the layout.
                if (bpmErrorResult == 1 || bpmErrorResult == 3 || bpmErrorResult == 6
                        || bpmErrorResult == 7 || bpmErrorResult == 8) {
                    bpmResultErrorEmailLabelTv.setVisibility(View.VISIBLE);
                    bpmResultErrorEmailTv.setVisibility(View.VISIBLE);
                } else {
                    bpmResultErrorEmailLabelTv.setVisibility(View.INVISIBLE);
                    bpmResultErrorEmailTv.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Also sticky and background-threaded. Type 4 shows a finished record. Types 6 and 8 reload
     * the current record from Realm to refresh its note.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onBpmEvent(BpmEvent event) {
        int result = event.getType();
        if (result == 4) {
            Map<String, Object> dataMap = event.getData();
            // The record is read from the event map under the key "record" and kept in bpmRecord
            // for later editing.
            bpmRecord = (BpmRecord) dataMap.get("record");
            int bpmSys = bpmRecord.getSys();
            int bpmDia = bpmRecord.getDia();
            int bpmPrResult = bpmRecord.getPr();
            Drawable bpmBpResultDrawable;
            int bpmBpResultTitle;
            // Same band rules as onBpmCmdEvent, here also picking the scale drawable that goes
            // before the title.
            if (bpmSys < 90 && bpmDia < 60) {
                bpmBpResultDrawable = getResources().getDrawable(R.drawable.ic_bp_scale_hypotension);
                bpmBpResultTitle = R.string.bp_level_low;
            } else if (bpmSys < 120 && bpmDia < 80) {
                bpmBpResultDrawable = getResources().getDrawable(R.drawable.ic_bp_scale_low);
                bpmBpResultTitle = R.string.bp_level_normal;
            } else if (bpmSys < 130 && bpmDia < 85) {
                bpmBpResultDrawable = getResources().getDrawable(R.drawable.ic_bp_scale_normal);
                bpmBpResultTitle = R.string.bp_level_normalhigh;
            } else if (bpmSys < 140 && bpmDia < 90) {
                bpmBpResultDrawable = getResources().getDrawable(R.drawable.ic_bp_scale_normam);
                bpmBpResultTitle = R.string.bp_level_verynormalhigh;
            } else if (bpmSys < 160 && bpmDia < 100) {
                bpmBpResultDrawable = getResources().getDrawable(R.drawable.ic_bp_scale_moderate);
                bpmBpResultTitle = R.string.bp_level_modhigh;
            } else if (bpmSys < 180 && bpmDia < 110) {
                bpmBpResultDrawable = getResources().getDrawable(R.drawable.ic_bp_scale_moderate2);
                bpmBpResultTitle = R.string.bp_level_modhigh2;
            } else {
                bpmBpResultDrawable = getResources().getDrawable(R.drawable.ic_bp_scale_alto);
                bpmBpResultTitle = R.string.bp_level_veryhigh;
            }

            mHandler.post(() -> {
                setInVisible();
                if (bpmBpResultRl.getVisibility() != View.VISIBLE) {
                    bpmBpResultRl.setVisibility(View.VISIBLE);
                }
                if (bpmBpResultNormalRl.getVisibility() != View.VISIBLE) {
                    bpmBpResultNormalRl.setVisibility(View.VISIBLE);
                }
                if (bpmBpResultErrorRl.getVisibility() != View.GONE) {
                    bpmBpResultErrorRl.setVisibility(View.GONE);
                }
                bpmBpResultTitleTv.setText(bpmBpResultTitle);
                // setCompoundDrawables draws nothing unless bounds are set, so the bounds are set
                // to the drawable's minimum size first.
                bpmBpResultDrawable.setBounds(0, 0, bpmBpResultDrawable.getMinimumWidth(), bpmBpResultDrawable.getMinimumHeight());
                bpmBpResultTitleTv.setCompoundDrawables(bpmBpResultDrawable, null, null, null);
                bpmBpResultValuesTv.setText(bpmSys + " / " + bpmDia);
                bpmPrResultValuesTv.setText(String.valueOf(bpmPrResult));
                // A newly shown record starts with the empty-note hint. A later type 6 or 8 event
                // fills the note from Realm.
                updateRemarkUi("");
            });
        } else if (result == 8 || result == 6) {

            // Runs only for a record with a positive id. The reload is an async Realm transaction
            // and bpmRecord is replaced by a detached copy.
            if (bpmRecord != null && bpmRecord.getId() > 0) {
                mHandler.post(() ->
                        Constant.getRealm().executeTransactionAsync(realm -> {
                            BpmRecord record = realm.where(BpmRecord.class)
                                    .equalTo("id", bpmRecord.getId())
                                    .findFirst();
                            if (record != null) {
                                bpmRecord = realm.copyFromRealm(record);
                            }
                        }, () -> {
                            // The note is refreshed only when the device state is 5 and the normal
                            // result is still visible, so a reload that finishes after the screen
                            // has changed leaves the UI alone.
                            if (BpmConstant.getState() == 5 &&
                                    bpmBpResultNormalRl.getVisibility() == View.VISIBLE) {
                                updateRemarkUi(bpmRecord.getRemark());
                            }
                        }, Throwable::printStackTrace));
            }
        }
    }

    /**
     * Repeated clicks are dropped. The record is reloaded from Realm first, so the dialog opens
     * with the latest stored note.
     */
    @OnClick(R.id.ib_bpm_edit)
    public void onBpmRecordEdit(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        if (bpmRecord == null) {
            return;
        }
        Constant.getRealm().executeTransactionAsync(realm -> {
                    BpmRecord record = realm.where(BpmRecord.class)
                            .equalTo("id", bpmRecord.getId())
                            .findFirst();
                    if (record != null) {
                        bpmRecord = realm.copyFromRealm(record);
                    }
                },
                () -> {
                    BpmRecord note = bpmRecord;
                    showNoteDialog(note);
                },
                Throwable::printStackTrace);
    }

    /**
     * Opens a non-cancelable centred dialog. OK saves the trimmed text through saveNote and Cancel
     * only closes the dialog.
     */
    private void showNoteDialog(BpmRecord record) {
        DialogHelper editNoteDialog = DialogHelper.newInstance(getContext(), R.layout.dialog_edit_note);
        editNoteDialog.setStyle(R.style.DialogDownload)
                .setDialogCancelable(false)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.tv_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String remark = ((EditText) editNoteDialog.findView(R.id.et_note)).getText().toString().trim();
                        saveNote(record, remark);
                        editNoteDialog.dismissDialog();
                    }
                })
                .setOnClickListener(R.id.tv_dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editNoteDialog.dismissDialog();
                    }
                });
        CheckedTextView etBpmDetailNoteHint = (CheckedTextView) editNoteDialog.findView(R.id.et_bpm_detail_note_hint);
        EditText noteEdit = (EditText) editNoteDialog.findView(R.id.et_note);
        // Pre-fills the stored note. The watcher below updates the counter only on later edits.
        noteEdit.setText(record.getRemark());
        noteEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter counts trimmed characters. For example, 100 characters show "100 /
                // 100" and check the hint view, and 99 leave it unchecked.
                int length = editable.toString().trim().length();
                String notesCount = length + " / 100";
                etBpmDetailNoteHint.setText(notesCount);
                boolean excess = length >= 100;
                etBpmDetailNoteHint.setChecked(excess);
            }
        });
        // Shows the dialog only when it is not already showing.
        if (!editNoteDialog.isShowing()) {
            editNoteDialog.show(getFragmentManager(), "editNoteDialog");
        }
    }

    @Override
    public void bpListAllUpdateAdapter(List<BaseRecord> recordList) {
    }

    @Override
    public void bpAppraisalResult(BaseBpAppraisal baseBpAppraisal) {

    }

    public void bpmListDeleteSuccess(BpmRecord record) {
    }

    /**
     * Writes the note to Realm with copyToRealmOrUpdate. Only after that write succeeds are the
     * presenter and the note label updated, so a failed transaction just prints its stack trace.
     */
    public void bpmUpdateRemarkSuccess(BpmRecord note) {
        Constant.getRealm().executeTransactionAsync(realm -> {
                    if (note == null) {
                        return;
                    }
                    realm.copyToRealmOrUpdate(note);
                },
                () -> {
                    bpmListPresenter.updateBpmRemark(note);
                    updateRemarkUi(note.getRemark());
                }, Throwable::printStackTrace);
    }

    @Override
    public void bpListUpdateAdapter(RealmResults<BpmRecord> recordList) {
    }

    /**
     * An empty or null note shows the hint and hides the note text. The text is set in both cases.
     */
    private void updateRemarkUi(String note) {
        if (!TextUtils.isEmpty(note)) {
            tvBpNoteHint.setVisibility(View.GONE);
            tvBpNote.setVisibility(View.VISIBLE);
        } else {
            tvBpNoteHint.setVisibility(View.VISIBLE);
            tvBpNote.setVisibility(View.GONE);
        }
        tvBpNote.setText(note);
    }


    /**
     * Notes are accepted only for a record whose upload flag equals Const.UPLOADED. Otherwise a
     * toast is shown and nothing changes.
     */
    private void saveNote(BpmRecord record, String notes) {
        if (!TextUtils.equals(Const.UPLOADED, record.getIsUploadService())) {
            ToastHelper.showToast(R.string.record_remarks_upload);
            return;
        }
        record.setRemark(notes);
        bpmUpdateRemarkSuccess(record);
    }

    /**
     * Sends stop only when model 26 is bonded, and ignores repeated clicks.
     */
    @OnClick(R.id.tvBtnStopBp)
    public void onStopBpClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        BleUtilService.Companion companion = BleUtilService.Companion;
        if (companion.isBonded(26)) {
            companion.stopBpm(26);
        }
    }

    int lastState = -2;


    /**
     * Must run after the view exists, because every observer is tied to getViewLifecycleOwner()
     * and stops with the view. It registers four channels: connection state, dashboard refresh,
     * real-time data and config.
     */
    private void addLiveDataObserver() {
        //从state转化成自己的状态
        stateMap.clear();
        // stateMap is cleared before refilling, so calling this method again does not mix in stale
        // entries.
        stateMap.put(STATUS_READY, 0);
        stateMap.put(STATUS_ECG_ING, 2);
        stateMap.put(STATUS_ECG_END, 4);

        //血压仪设备连接状态监听
        LiveEventBus.get("com.welsanex.ble.change.state", InterfaceEvent.class)
                .observe(getViewLifecycleOwner(), (event) -> {
                    // The event payload is the raw state integer passed to onBleStateChanged,
                    // where 1 means connected.
                    int state = (int) event.getData();
                    onBleStateChanged(state);
                });

        // Each refresh event redraws the heart rate, battery and wave through refreshWave.
        LiveEventBus.get("com.welsanex.ble.dashboard.refresh", BleDashEvent.class).observe(getViewLifecycleOwner(), (event -> {
            refreshWave();
        }));

        LiveEventBus.get("com.welsanex.ble.bp3.rt.data", InterfaceEvent.class)
                .observe(getViewLifecycleOwner(), (event) -> {
                    // Each frame carries the device state, battery and a wave block. Everything
                    // below runs on the main thread through the LiveData observer.
                    Bp2BleRtData data = (Bp2BleRtData) event.getData();
                    Bp2BleRtState bleRtState = data.getRtState();
                    KtBleBattery bleBattery = bleRtState.getBattery();
                    bleStatue = bleRtState.getStatus();
                    LogUtils.i("bp2BleRtState===" + bleRtState.getStatus());

                    BatteryInfo batteryInfo = new BatteryInfo();
                    batteryInfo.setMode(bleBattery.getMode());
                    batteryInfo.setLevel(bleBattery.getLevel());
                    // Voltage is stored in thousandths, so 3.85 becomes 3850.
                    batteryInfo.setVoltage((int) (bleBattery.getVoltage() * 1000));
                    DataController.batteryInfo = batteryInfo;
                    setBatteryInfo();

                    // The first ECG start or BP start after a reset posts "Check_Dash_Fragment"
                    // once. isSkip then blocks further posts until an end or ready status.
                    if (isSkip && (bleRtState.getStatus() == BP2_ECG_START || bleRtState.getStatus() == BP2_BP_START)) {
                        isSkip = false;
                        LiveEventBus.get("Check_Dash_Fragment").post(true);
                    }

                    // For the three-reading average, the post fires only when the first reading
                    // (avgCnt 0) begins.
                    if (bleRtState.getStatus() == STATUS_BP_AVG_ING && bleRtState.getAvgCnt() == 0 && isSkip) {
                        isSkip = false;
                        LiveEventBus.get("Check_Dash_Fragment").post(true);
                    }

                    if (bleRtState.getStatus() == BP2_ECG_END || bleRtState.getStatus() == BP2_BP_END
                            || bleRtState.getStatus() == BP2_READ || bleRtState.getStatus() == STATUS_BP_AVG_END) {
                        isSkip = true;//结束或收到、心电、血压就绪可再次跳转界面
                        isTesting = false;
                    }
                    // Ready, ECG start and ECG end frames all go through stateMap.
                    // updateDashboardState runs only when the mapped state differs from oldState,
                    // while the wave is updated on every frame.
                    if (bleRtState.getStatus() == BP2_ECG_START || bleRtState.getStatus() == BP2_ECG_END || bleRtState.getStatus() == BP2_READ) {
                        int state = stateMap.get(bleRtState.getStatus());
                        Constant.setDashboardState(state);
                        rtEcgUpdate(data);
                        if (state != oldState) {
                            //更新状态
                            updateDashboardState();
                        }
                        oldState = state;
                        // Set true here even for ready and ECG end frames, after the earlier check
                        // on this frame cleared it.
                        isTesting = true;
                    } else if (bleRtState.getStatus() == BP2_BP_START) {
                        isTesting = true;
                        bpStartIng(data);
                    } else if (bleRtState.getStatus() == BP2_BP_END) {
                        bpEnd(data);
                        isTesting = false;
                    } else if (bleRtState.getStatus() == STATUS_BP_AVG_ING) {
                        // avgCnt 0, 1 and 2 select the first, second and third reading. Other
                        // counts only show the view and the pressure.
                        bpThreeTimesView.setVisibility(View.VISIBLE);
                        if (bleRtState.getAvgCnt() == 0) {
                            bpThreeTimesView.setState(BpThreeTimesView.STATE.FIRST, -1);

                        } else if (bleRtState.getAvgCnt() == 1) {

                            bpThreeTimesView.setState(BpThreeTimesView.STATE.SECOND, -1);

                        } else if (bleRtState.getAvgCnt() == 2) {

                            bpThreeTimesView.setState(BpThreeTimesView.STATE.THIRD, -1);

                        }
                        isTesting = true;

                        bpStartIng(data);

                    } else if (bleRtState.getStatus() == STATUS_BP_AVG_WAIT) {
                        // Between readings the measuring panel shows "--" with an empty bar. The
                        // view counts down using avgWaitTick.
                        setInVisible();
                        bpmBpMeasuringRl.setVisibility(View.VISIBLE);
                        if (bleRtState.getAvgCnt() == 0) {
                            //第一次结束

                            bpThreeTimesView.setVisibility(View.VISIBLE);
                            bpThreeTimesView.setState(BpThreeTimesView.STATE.FIRST_END, bleRtState.getAvgWaitTick());
                            bpmMeasuringBpValueTv.setText("--");
                            bpmMeasuringBpValueBar.setProgress(0);

                        } else if (bleRtState.getAvgCnt() == 1) {
                            //第二次结束 等待测量第三次

                            bpThreeTimesView.setVisibility(View.VISIBLE);
                            bpThreeTimesView.setState(BpThreeTimesView.STATE.SECOND_END, bleRtState.getAvgWaitTick());
                            bpmMeasuringBpValueTv.setText("--");
                            bpmMeasuringBpValueBar.setProgress(0);

                        }

                        isTesting = true;

                    } else if (bleRtState.getStatus() == STATUS_BP_AVG_END) {
                        LogUtils.i("bp2p 第3次测量结束");

                        bpEnd(data);

                        isTesting = false;

                        // THIRD_END is set only once, so repeated average-end frames do not reset
                        // the view.
                        if (bpThreeTimesView.getState() != BpThreeTimesView.STATE.THIRD_END) {
                            bpThreeTimesView.setVisibility(View.VISIBLE);

                            bpThreeTimesView.setState(BpThreeTimesView.STATE.THIRD_END, 0);
                        }

                    }

                    // A ready frame brings back the idle panel and the ECG message area, and hides
                    // the three-reading view.
                    if (bleRtState.getStatus() == BP2_READ) {

                        if (bpmBpMeasuringRl.getVisibility() != View.GONE) {
                            bpmBpMeasuringRl.setVisibility(View.GONE);
                        }
                        if (bpmBpResultRl.getVisibility() != View.GONE) {
                            bpmBpResultRl.setVisibility(View.GONE);
                        }
                        if (bpmBpResultErrorRl.getVisibility() != View.GONE) {
                            bpmBpResultErrorRl.setVisibility(View.GONE);
                        }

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

                });

        LiveEventBus.get("com.welsanex.ble.bp3.get.config", InterfaceEvent.class)
                .observe(getViewLifecycleOwner(), (event) -> {
                    Bp2Config config = (Bp2Config) event.getData();
                    // Interval codes 1–4 map to 30, 60, 90 and 120. Any other code leaves the
                    // view's interval unchanged.
                    switch (config.getInterval()) { // 测量间隔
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

                    }

                });

    }

    /**
     * Hides the measuring, result, idle and error panels so that the caller can show exactly one
     * of them. Visibility is changed only when it differs.
     */
    private void setInVisible() {
        if (bpmBpMeasuringRl.getVisibility() != View.GONE) {
            bpmBpMeasuringRl.setVisibility(View.GONE);
        }
        if (bpmBpResultRl.getVisibility() != View.GONE) {
            bpmBpResultRl.setVisibility(View.GONE);
        }
        if (bpmDeviceOfflineRl.getVisibility() != View.GONE) {
            bpmDeviceOfflineRl.setVisibility(View.GONE);
        }
        if (bpmBpResultErrorRl.getVisibility() != View.GONE) {
            bpmBpResultErrorRl.setVisibility(View.GONE);
        }
    }


    /**
     * Last recording duration from the device. updateDashboardState state 4 reads it to choose the
     * failure toast when it is -2.
     */
    private int lastCurrentTime = 0;
    /**
     * 1 after a lead-off toast, -1 after the contact toast or a state 4 reset. It keeps each toast
     * to one per transition.
     */
    private int lastEcgState = -1;

    /**
     * Updates heart rate, recording time and wave data for one ECG frame, then handles the
     * lead-off toasts.
     */
    private void rtEcgUpdate(Bp2BleRtData data) {
        Bp2DataEcgIng bp2DataEcgIng = new Bp2DataEcgIng(data.getRtWave().getWaveContent());
        LogUtils.i("bp2DataEcgIng", bp2DataEcgIng.toString());
        LogUtils.i("Constant.getDashboardState", Constant.getDashboardState());
        int hr = bp2DataEcgIng.getHr();
        // Heart rate is kept only when strictly between 30 and 255; anything else is stored as 0,
        // which refreshWave then shows as "- -".
        if (hr > 30 && hr < 255) {
            DataController.heartRate = hr;
        } else {
            DataController.heartRate = 0;
        }

        int currentTime = bp2DataEcgIng.getCurDuration();
        lastCurrentTime = (currentTime);
        if (recordingTimeTv != null) {
            // The recording time is shown as the fixed text "00:00:" followed by
            // Utils.padZero of the device time.
            recordingTimeTv.setText("00:00:" + Utils.padZero(lastCurrentTime));
        }
        byte[] wave = data.getRtWave().getWaveData();

        // Any wave samples hide the fixed message. Each sample is converted to mV and passed on
        // its own through filterSample, and a null or empty result adds nothing to DataController.
        if (data.getRtWave().getWaveDataLen() != 0) {
            llEcgFixedMsg.setVisibility(View.GONE);
            float[] waves = bytes2mvs(wave);
            if (waves != null) {
                for (int i = 0; i < waves.length; i++) {
                    double[] values = DuoekHomeActivity.filterSample((double) waves[i], false);
                    if (values != null && values.length > 0) {
                        float[] floats = new float[values.length];
                        for (int j = 0; j < values.length; j++) {
                            floats[j] = (float) values[j];
                        }
                        DataController.addWaveData(floats);
                    }
                }
            }
        }

        // Poor-signal frames skip the lead checks entirely. Toasts show only in dashboard state 2,
        // so lead changes in other states leave lastEcgState unchanged.
        if (!bp2DataEcgIng.isPoorSignal()) {

            // Lead-off toasts once and then returns early until contact is back. Contact toasts
            // once and resets the tracker to -1.
            if (bp2DataEcgIng.isLeadOff()) {
                if (lastEcgState == 1) {
                    return;
                }
                if (Constant.getDashboardState() == 2) {  // lead off!
                    ToastHelper.showToast(R.string.ecg_tip_lead_off);
                    lastEcgState = 1;
                }
            } else {
                if (lastEcgState == -1) {
                    return;
                }


                if (Constant.getDashboardState() == 2) {
                    ToastHelper.showToast(R.string.ecg_start_analysing);
                    lastEcgState = -1;
                }

            }
        }

    }


    /**
     * Does nothing until a battery frame has filled DataController.batteryInfo. The view's state
     * is set from the mode and its power from the level.
     */
    public void setBatteryInfo() {
        if (DataController.batteryInfo != null && batteryView != null) {
            if (batteryView.getVisibility() != View.VISIBLE) {
                batteryView.setVisibility(View.VISIBLE);
            }
            int mode = DataController.batteryInfo.getMode();
            int level = DataController.batteryInfo.getLevel();
            batteryView.setState(mode);
            batteryView.setPower(level);
        }
    }


    /**
     * Loads a new alpha animator on each call and applies it to the BP heart icon. Nothing happens
     * without a context.
     */
    private void startBpmHeartBeatAnim() {
        if (getContext() != null) {
            bpmAnimator = (ValueAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_alpha_heartbeat);
            bpmAnimator.addUpdateListener(animation -> {
                float animatedValue = (float) animation.getAnimatedValue();
                if (ivBpmHeartBeat != null) {
                    ivBpmHeartBeat.setAlpha(animatedValue);
                }
            });
            if (bpmAnimator != null && !bpmAnimator.isRunning()) {
                bpmAnimator.start();
            }
        }
    }

    /**
     * Cancels only a running animator.
     */
    private void stopBpmHeartBeatAnim() {
        if (bpmAnimator != null && bpmAnimator.isRunning()) {
            bpmAnimator.cancel();
        }
    }

    /**
     * Refreshes the panels, then asks the service to prepare the current model after a 200 ms
     * delay.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUi();
        BleUtilService.Companion.prepareModelWithDelay(curModel, 200);
    }


    /**
     * Shows the measuring panel with the pressure parsed from the frame's wave content, as both
     * number and bar progress.
     */
    private void bpStartIng(Bp2BleRtData data) {
        setInVisible();
        bpmBpMeasuringRl.setVisibility(View.VISIBLE);

        Bp2DataBpIng ing = new Bp2DataBpIng(data.getRtWave().getWaveContent());

        bpmMeasuringBpValueTv.setText(String.valueOf(ing.getPressure()));

        bpmMeasuringBpValueBar.setProgress(ing.getPressure());

        if (ing.isPulseWave()) {
            if (data.getRtWave().getWaveDataLen() != 0) {
                byte[] rawPhase = data.getRtWave().getWaveData();
                ByteUtils.bytes2mvs(rawPhase);
            }
        }
    }


    /**
     * Only wave data type 1 carries a result; other types return before anything changes. The band
     * is worked out for every result but shown only when the result code is 0.
     */
    private void bpEnd(Bp2BleRtData data) {

        int type = data.getRtWave().getWaveDataType();
        LogUtils.i("bpEnd 结果type", type);
        int bpResultTitle;
        if (type != 1) {
            return;
        }
        bp2DataBpResult = new Bp2DataBpResult(data.getRtWave().getWaveContent());
        int sys = bp2DataBpResult.getSys();
        int dia = bp2DataBpResult.getDia();
        int hr = bp2DataBpResult.getPr();

        if (sys < 90 && dia < 60) {
            bpResultTitle = R.string.bp_level_low;
        } else if (sys < 120 && dia < 80) {
            bpResultTitle = R.string.bp_level_normal;
        } else if (sys < 130 && dia < 85) {
            bpResultTitle = R.string.bp_level_normalhigh;
        } else if (sys < 140 && dia < 90) {
            bpResultTitle = R.string.bp_level_verynormalhigh;
        } else if (sys < 160 && dia < 100) {
            bpResultTitle = R.string.bp_level_modhigh;
        } else if (sys < 180 && dia < 110) {
            bpResultTitle = R.string.bp_level_modhigh2;
        } else {
            bpResultTitle = R.string.bp_level_veryhigh;
        }

        mHandler.post(() -> {
            // Returns without changes if the view has been unbound by the time the runnable runs.
            if (bpmBpResultRl == null) return;
            LogUtils.i("bp2DataBpResult", bp2DataBpResult);
            setInVisible();

            if (bpmBpResultRl.getVisibility() != View.VISIBLE) {
                bpmBpResultRl.setVisibility(View.VISIBLE);
            }
            if (bpmBpResultNormalRl.getVisibility() != View.VISIBLE) {
                bpmBpResultNormalRl.setVisibility(View.VISIBLE);
            }
            if (bpmBpResultErrorRl.getVisibility() != View.GONE) {
                bpmBpResultErrorRl.setVisibility(View.GONE);
            }
            // A non-zero result code replaces the normal panel with the error panel, for example
            // "ERROR:4" with the movement text from getResultStr.
            if (bp2DataBpResult.getResult() == 0) {
                bpmBpResultTitleTv.setText(bpResultTitle);
                bpmBpResultValuesTv.setText(sys + " / " + dia);
                bpmPrResultValuesTv.setText(String.valueOf(hr));
            } else {
                bpmBpResultNormalRl.setVisibility(View.GONE);
                bpmBpResultErrorRl.setVisibility(View.VISIBLE);
                bpmResultErrorCodeTv.setText("ERROR:" + bp2DataBpResult.getResult());
                bpmResultErrorValueTv.setText(getResultStr(bp2DataBpResult.getResult()));


            }
        });

    }

    /**
     * Returns true when the measuring panel exists and is not visible. If the panel is null it
     * returns false.
     */
    public boolean bpmBpMeasuringRlVisibility() {
        if (bpmBpMeasuringRl == null) {
            LogUtils.i("bpmBpMeasuringRl is null");
            return false;
        } else {
            return bpmBpMeasuringRl.getVisibility() != View.VISIBLE;
        }

    }

    /**
     * Codes 1–8 map to specific retake messages. Any other value, 0 included, maps to the generic
     * retake error.
     */
    public int getResultStr(int r) {
        int resultInt;
        switch (r) {
            case 1:
                resultInt = R.string.manual_take_again_main_body;
                break;
            case 2:
                resultInt = R.string.manual_take_again_low_signal;
                break;
            case 3:
                resultInt = R.string.manual_take_again_arrhythmia;
                break;
            case 4:
                resultInt = R.string.manual_take_again_movement;
                break;
            case 5:
                resultInt = R.string.manual_take_again_loose;
                break;
            case 6:
                resultInt = R.string.manual_take_again_weak;
                break;
            case 7:
                resultInt = R.string.manual_take_again_overpressure;
                break;
            case 8:
                resultInt = R.string.manual_take_again_max_cuff_pressure_reached;
                break;
            default:
                resultInt = R.string.manual_take_again_error;
                break;
        }
        return resultInt;
    }
}
