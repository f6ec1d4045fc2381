/*
 * Runs a dashboard screen that shows a blood-pressure monitor (mode 26) and an ECG recorder (mode
 * 33) side by side. Connection changes arrive through onBleStateChanged, onResume and onEr2Event,
 * and each one switches its panel between online and offline layouts. ECG realtime packets come in
 * over LiveEventBus and update shared state in Constant and DataController; two static timers then
 * drain the buffered samples into the wave view. BPM pressure, result and error packets arrive as
 * sticky EventBus events on a background thread, and all view work is posted to a main-looper
 * handler that onCreate must create first. Measurement notes are reloaded from Realm before the
 * edit dialog opens, and written back after it closes.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.animation.AnimatorInflater;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.blepro.ble.cmd.Er2RtData;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.observer.BIOL;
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
import com.welsanex.lepucare.ble.device.er2.event.Er2Event;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerBpmEr2DashboardComponent;
import com.welsanex.lepucare.mvp.contract.BpmEr2DashboardContract;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.inter.Er1TimerTaskInterfaceIm;
import com.welsanex.lepucare.mvp.model.BleDashEvent;
import com.welsanex.lepucare.mvp.model.entity.BaseBpAppraisal;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.BpmEr2DashboardPresenter;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.ToastHelper;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.evvelor.lib.duoek.activity.DuoekHomeActivity;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.BaseRecord;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.duoek.widget.BatteryView;
import com.evvelor.lib.duoek.widget.EcgBkg;
import com.evvelor.lib.duoek.widget.EcgView;
import com.evvelor.lib.vbeat.utils.ER1BleUtil;
import com.evvelor.v2.ble.item.BatteryInfo;
import com.evvelor.v2.bluetooth.callback.OnDeviceScanResult;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ER2 和血压仪合并到一个页面
 */
public class BpmEr2DashboardFragment extends BaseDashboardAllFragment<BpmEr2DashboardPresenter> implements BpmEr2DashboardContract.View
    , BpmListContract.View{

    public static final String MODEL_NAME_BPM = "BO2T";
    /**
     * checkDevice compares the BPM advertised name exactly, but only requires the ER2 name to
     * start with BT_NAME_ER2, so suffixed ER2 names still match.
     */
    public static final String BT_NAME_BPM = "BPM-188";
    public static final String MODEL_NAME_ER2 = "ER2";
    public static final String BT_NAME_ER2 = "ER2";
    @BindView(R.id.ecg_bt_state_iv)
    ImageView ecgBTStateIv;
    @BindView(R.id.bpm_bt_state_iv)
    ImageView bpmBTStateIv;
    /**
     * Alpha animator for the BPM heart icon. startBpmHeartBeatAnim inflates a fresh one on each
     * call, and stopBpmHeartBeatAnim cancels it only while it runs.
     */
    ValueAnimator bpmAnimator;
    /**
     * Bound device, looked up in onCreate and re-read by refreshUi. Its isBonded flag gates
     * connection setup, the live-data subscription and the scan filter keys.
     */
    MyDevice currentDevice = null;
    @BindView(R.id.bpm_device_offline_rl)
    RelativeLayout bpmDeviceOfflineRl;

    /**
     * Shared singleton bridges through which connectBpmDevice and connectEr2Device open their
     * links.
     */
    BpmBleBridge mBpmBleBridge = BpmBleBridge.INSTANCE;
    Er2BleBridge mEr2BleBridge = Er2BleBridge.INSTANCE;
    private BpmViewModel mBpmViewModel;
    private Er2ViewModel mEr2ViewModel;
    /**
     * Re-read on every onBleStateChanged call to decide whether the event concerns this
     * dashboard's device type.
     */
    MyDevice myDevice = null;
    /**
     * Injected through the bpmListView binding in setupFragmentComponent. bpmUpdateRemarkSuccess
     * forwards stored remarks to it.
     */
    @Inject
    BpmListPresenter bpmListPresenter;
    /**
     * The ready, measuring and result panels are shown one at a time. setInVisible hides all three
     * before a caller shows one of them.
     */
    @BindView(R.id.bpm_bp_ready_rl)
    RelativeLayout bpmBpReadyRl;
    @BindView(R.id.bpm_bp_measuring_rl)
    RelativeLayout bpmBpMeasuringRl;
    @BindView(R.id.bpm_bp_result_rl)
    RelativeLayout bpmBpResultRl;
    @BindView(R.id.bpm_measuring_bp_value_tv)
    TextView bpmMeasuringBpValueTv;
    @BindView(R.id.bpm_measuring_bp_value_bar)
    ProgressBar bpmMeasuringBpValueBar;
    @BindView(R.id.bpm_bp_result_title_tv)
    TextView bpmBpResultTitleTv;
    @BindView(R.id.bpm_bp_result_values_tv)
    TextView bpmBpResultValuesTv;
    @BindView(R.id.bpm_pr_result_values_tv)
    TextView bpmPrResultValuesTv;
    @BindView(R.id.tv_bp_note)
    TextView tvBpNote;
    @BindView(R.id.tv_bp_note_hint)
    TextView tvBpNoteHint;
    @BindView(R.id.bpm_result_remark_label)
    TextView bpmResultRemarkLabel;
    @BindView(R.id.bpm_bp_result_error_rl)
    ConstraintLayout bpmBpResultErrorRl;
    @BindView(R.id.bpm_bp_result_normal_rl)
    LinearLayout bpmBpResultNormalRl;
    @BindView(R.id.bpm_result_error_code_tv)
    TextView bpmResultErrorCodeTv;
    @BindView(R.id.bpm_result_error_email_label_tv)
    TextView bpmResultErrorEmailLabelTv;
    @BindView(R.id.bpm_result_error_email_tv)
    TextView bpmResultErrorEmailTv;
    @BindView(R.id.bpm_result_error_value_tv)
    TextView bpmResultErrorValueTv;
    @BindView(R.id.tv_bp_result_normal_restart)
    TextView tvBpResultNormalRestart;
    @BindView(R.id.tv_bp_result_unit)
    TextView tvBpResultUnit;
    @BindView(R.id.tv_hr_result_unit)
    TextView tvHrResultUnit;
    @BindView(R.id.tv_bp_measuring_state)
    TextView tvBpMeasuringState;
    @BindView(R.id.tv_bp_measuring_tips_tv)
    TextView tvBpMeasuringTipsTv;
    @BindView(R.id.tv_bp_measuring_stop)
    TextView tvBpMeasuringStop;
    @BindView(R.id.iv_bpm_heart_beat)
    ImageView ivBpmHeartBeat;

    @BindView(R.id.cl_empty_view)
    ConstraintLayout clEmptyView;
    @BindView(R.id.tv_device_unbound)
    TextView tvDeviceUnbound;
    @BindView(R.id.get_tv_device_unbound_tip)
    TextView getTvDeviceUnboundTip;
    @BindView(R.id.device_bound_container_ll)
    LinearLayout deviceBoundContainerLl;

    /**
     * Main-looper handler created in onCreate. Background EventBus handlers and timer threads post
     * all view work through it, so it must exist before any of them fires.
     */
    private Handler mHandler = null;

    @BindView(R.id.dialog_icon)
    ImageView dialogIcon;
    @BindView(R.id.dialog_spinner)
    ImageView dialogSpinner;
    @BindView(R.id.loading_img)
    ProgressBar loadingImg;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_msg)
    RelativeLayout dialogMsg;
    @BindView(R.id.dialog_standby)
    RelativeLayout dialogStandby;

    /**
     * Latest BPM record. A type-4 BpmEvent sets it; Realm reloads replace it with a detached copy.
     * The note editor and saveNote work from it.
     */
    BpmRecord bpmRecord;
    int state_standby = 0;//待测 [电极脱落 成功退出]
    int state_keep_still = 1;//保持稳定...
    int state_recording = 2;//正在测量...

    int state_saving = 3;//正在保存数据...
    int state_saved = 4;//保存ok 正在生成报告...
    int state_unsave = 5;//放弃保存...
    int state_analysed = 6;//心电分析...
    int state_lead_off = 7;//Lead Off

    /**
     * Last state passed to showMsgDialog. It starts at -2, so the first call with any other state
     * lays out the overlay.
     */
    int lastState = -2;

    @BindView(R.id.recording_time_tv)
    TextView recordingTimeTv;
    @BindView(R.id.icon_recording_time_iv)
    ImageView iconRecordingTimeIv;
    @BindView(R.id.battery_view)
    BatteryView batteryView;

    @BindView(R.id.ll_ecg_fixed_msg)
    ConstraintLayout llEcgFixedMsg;

    @BindView(R.id.tv_ecg_float_msg)
    TextView tvEcgFloatMsg;
    @BindView(R.id.tv_btn_measure_tips)
    ImageView tvBtnMeasureTips;
    @BindView(R.id.tv_ecg_msg)
    TextView tvEcgMsg;

    @BindView(R.id.ecg_red_heart_beat_iv)
    ImageView ecgRedHeartBeatIv;
    @BindView(R.id.ecg_hr_value_tv)
    TextView ecgHrValueTv;
    @BindView(R.id.wave_bkg)
    RelativeLayout waveBkg;
    @BindView(R.id.wave_layout)
    RelativeLayout waveLayout;
    /**
     * Built in initEcgUi and added to the wave containers in code, not bound from the layout, so
     * both stay null until onActivityCreated has run.
     */
    EcgBkg ecgBkg;
    EcgView ecgView;

    @BindView(R.id.tv_btn_amp_switcher)
    TextView tvBtnAmpSwitcher;

    @BindView(R.id.tv_er2_device_offline)
    TextView tvEr2DeviceOffline;


    /**
     * These are static, so all instances share one watch timer and one wave timer. Each start
     * method stops the previous timer of its kind first.
     */
    private static Timer watchTimer;
    private static TimerTask watchTask;
    private static Timer waveTimer;
    private static TimerTask waveTask;
    /**
     * Wave timer period in milliseconds. It starts at 41, and the watch task recomputes it from
     * the buffered sample count.
     */
    private static int period = 41;
    /**
     * Built for modes 26 and 33, and removed from the lifecycle in onDestroy.
     */
    private BIOL biol = new BIOL(this, new int[]{26, 33});
    /**
     * Gate for the weak-signal tip. true means the tip may appear; refreshWave clears it while the
     * tip shows, and a delayed post sets it back.
     */
    public boolean isWeakSignal = true;
    /**
     * Static flags other classes can read. The ER2 flag is true only while the dashboard state is
     * 2. The BPM flag is set for BPM states 2 to 4 in setState and cleared by other states or by a
     * disconnect.
     */
    public static boolean isMeasureER2 = false;
    public static boolean isMeasureBPM = false;

    /**
     * Built once in onActivityCreated. showLeadOffDialog relies on it already existing.
     */
    private AlertDialog leadOffDialog;
    /**
     * Scan filter keys copied from the bonded device in onCreate. With no bonded device both stay
     * null, and then the scan filter admits nothing.
     */
    String bpmDeviceMacAddress;
    String er2DeviceName;


    /**
     * Static flag: true after er2Connected, false after er2Disconnected.
     */
    public static boolean er2UpdateData = true;

    public BpmEr2DashboardFragment() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    public static BpmEr2DashboardFragment newInstance() {
        BpmEr2DashboardFragment fragment = new BpmEr2DashboardFragment();
        return fragment;
    }

    /**
     * Subscribes to two LiveEventBus channels, tied to this fragment's lifecycle: a refresh
     * channel that only redraws the wave, and the ER2 realtime channel. onActivityCreated calls it
     * once, and only for a bonded device.
     */
    private void addLiveDataObserver() {
        LiveEventBus.get("com.welsanex.ble.dashboard.refresh", BleDashEvent.class).observe(this, dashEvent -> refreshWave());

        // Each packet updates shared state in order: battery, heart rate, run state, record time,
        // signal quality. The dashboard state reaches the UI only when it changed.
        LiveEventBus.get("com.welsanex.ble.er2.realtime.data", InterfaceEvent.class).observe(this, event -> {
            Er2RtData data = (Er2RtData) event.getData();

            // Bits 6 and 7 of the status flags carry the battery mode, and bit 2 (0x04) marks a
            // poor signal. For example, flags 0xC4 give mode (0xC4 >> 6) & 3 = 3 and a poor
            // signal.
            BatteryInfo batteryInfo = new BatteryInfo();
            batteryInfo.setMode(data.getParam().getStatusFlags() >> 6 & 0x03);
            batteryInfo.setLevel((byte) data.getParam().getPercent());
            DataController.batteryInfo = batteryInfo;
            setBatteryInfo();
            // The heart rate is stored for refreshWave to display. refreshWave shows only values
            // from 30 to 250.
            DataController.hr = data.getParam().getHr();
            Constant.runStatus = data.getParam().getRunState();
            // getRunState() is stored as the record state, and it also decides whether the timer is shown.
            Constant.setCurrentState(data.getParam().getRunState() & 0x0f);
            Constant.setRecordTime(data.getParam().getRecordTime());

            // The state number is only the low nibble of the run state. For example, 0x12 & 0x0f =
            // 2, which shows the recording timer.
            updateRecordingTime(data.getParam().getRunState() & 0x0f);
            Constant.isSignalPoor = (data.getParam().getStatusFlags() & 0x04) > 0;
            // This local shadows the lastState field. It keeps the previous dashboard state so a
            // change can be detected after the new state is written.
            int lastState = Constant.getDashboardState();
            Constant.setDashboardState(Constant.getCurrentState());
            // States 3, 5 and 6 keep the measuring flag as it is. Any other state ends it.
            if (Constant.getCurrentState() != 5
                    && Constant.getCurrentState() != 3
                    && Constant.getCurrentState() != 6) {
                if (Constant.isMeasuring) {
                    Constant.isMeasuring = false;
                }
            }
            Constant.flagMode = data.getParam().getStatusFlags() >> 6 & 0x03;
            // updateDashboardState resets the ECG view and starts or stops timers. Calling it only
            // on a change keeps a steady state from wiping the wave on every packet.
            if (Constant.getDashboardState() != lastState) {
                updateDashboardState();
            }
            // Raw samples are filtered one by one. The filter can return zero or more outputs per
            // sample, and only non-empty outputs are converted to floats and appended to the wave
            // buffer.
            float[] dynamics = data.getWaveFs();
            if (dynamics != null) {
                for (int i = 0; i < dynamics.length; i++) {
                    double[] results = DuoekHomeActivity.filterSample(dynamics[i],false);
                    if (results.length > 0) {
                        float[] filterdData = new float[results.length];
                        for (int j = 0; j < results.length; j++) {
                            filterdData[j] = (float) results[j];
                        }
                        DataController.addWaveData(filterdData);
                    }
                }
            }
        });
    }


    /**
     * Selects the BPM link icon and leaves only the ready panel visible. The null checks let this
     * run before views are bound or after they are released.
     */
    private void bpmConnected() {
        if (bpmBTStateIv != null) {
            bpmBTStateIv.setSelected(true);
        }
        if (bpmDeviceOfflineRl != null) {
            bpmDeviceOfflineRl.setVisibility(View.GONE);
        }
        if (bpmBpReadyRl != null) {
            bpmBpReadyRl.setVisibility(View.VISIBLE);
        }
        if (bpmBpMeasuringRl != null) {
            bpmBpMeasuringRl.setVisibility(View.GONE);
        }
        if (bpmBpResultRl != null) {
            bpmBpResultRl.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the offline panel and hides all three measuring panels. It also clears isMeasureBPM,
     * so no BPM measurement is reported as running after the link drops.
     */
    private void bpmDisconnected() {
        if (bpmBTStateIv != null) {
            bpmBTStateIv.setSelected(false);
        }
        if (bpmDeviceOfflineRl != null) {
            bpmDeviceOfflineRl.setVisibility(View.VISIBLE);
        }
        if (bpmBpReadyRl != null) {
            bpmBpReadyRl.setVisibility(View.GONE);
        }
        if (bpmBpMeasuringRl != null) {
            bpmBpMeasuringRl.setVisibility(View.GONE);
        }
        if (bpmBpResultRl != null) {
            bpmBpResultRl.setVisibility(View.GONE);
        }
        isMeasureBPM = false;
    }


    /**
     * Routes a scan hit by its advertised name to the matching connect method. Names that match
     * neither device are ignored.
     */
    private void checkDevice(ScanResult result) {
        RxBleDevice bleDevice = result.getBleDevice();
        if(bleDevice.getName().equals(BT_NAME_BPM)) {
            connectBpmDevice(bleDevice.getBluetoothDevice());
        }else if(bleDevice.getName().startsWith(BT_NAME_ER2)) {
            connectEr2Device(bleDevice.getBluetoothDevice());
        }
    }

    private void connectBle() {
        startScanDevice();
    }

    private void connectBpmDevice(BluetoothDevice device) {
        if (getContext() != null) {
            // A missing LiveData value counts as 0. A connect is issued only in that state, so no
            // second connect starts while the state is non-zero.
            Integer state = mBpmViewModel.getConnectState().getValue() == null ? 0 : mBpmViewModel.getConnectState().getValue();
            if (state == 0)
                mBpmBleBridge.connect(getContext(),device);
        }

    }

    /**
     * Unlike the BPM path, this connects without checking a connect state first.
     */
    private void connectEr2Device(BluetoothDevice device) {
        if (getContext() != null) {
            mEr2BleBridge.connect(getContext(),device);
        }

    }

    /**
     * Sets both panels from the service's bond state at start-up: mode 26 drives the BPM panel and
     * mode 33 the ER2 panel.
     */
    private void initConnectionState(){
        if (BleUtilService.Companion.isBonded(26)) {
            bpmConnected();
        } else {
            bpmDisconnected();
        }
        if (BleUtilService.Companion.isBonded(33)) {
            er2Connected();
        } else {
            er2Disconnected();
        }
    }

    /**
     * Needs the bound containers, so it must run after view binding. measure(0, 0) makes each
     * container measure itself unconstrained before the drawing child is added.
     */
    private void initEcgUi() {
        waveBkg.measure(0, 0);
        ecgBkg = new EcgBkg(getContext());
        waveBkg.addView(ecgBkg);

        waveLayout.measure(0, 0);
        ecgView = new EcgView(getContext());
        waveLayout.addView(ecgView);
    }

    /**
     * Adds or clears the window's keep-screen-on flag. It does nothing once the fragment is
     * detached from its activity.
     */
    private void keepScreenOn(boolean isKeep) {
        if (getActivity() == null) {
            return;
        }
        if (isKeep) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Amplitude changes apply only in states 1 and 2. The index cycles 0, 1, 2; for example, 2
     * becomes (2 + 1) % 3 = 0, and the label shows ampValues at the new index.
     */
    @OnClick({R.id.tv_btn_amp_switcher, R.id.tv_btn_amp_switcher_portrait})
    public void changeAmp(View view) {
        if (Constant.getDashboardState() == 1 || Constant.getDashboardState() == 2) {
            DataController.ampIndex = (DataController.ampIndex + 1) % 3;
            tvBtnAmpSwitcher.setText(String.format(getString(R.string.wave_amp), DataController.ampValues[DataController.ampIndex]));
        }
    }


    /**
     * Called from the wave timer thread and from the refresh channel. All view work is posted to
     * the main handler, and the null checks inside cover views released before the post runs.
     */
    private void refreshWave() {
        if (getActivity() == null) {
            return;
        }
        mHandler.post(() -> {
            if (ecgHrValueTv == null || ecgRedHeartBeatIv == null || ecgView == null) {
                return;
            }
            int rate = DataController.hr;
            // Rates outside 30 to 250 count as invalid. For example, a rate of 0 shows the dash
            // placeholder and hides the heart icon.
            if (rate >= 30 && rate <= 250) {
                ecgHrValueTv.setText(String.valueOf(rate));
                ecgRedHeartBeatIv.setVisibility(View.VISIBLE);
                startRedHeartAnim();
            } else {
                ecgHrValueTv.setText("- -");
                ecgRedHeartBeatIv.setVisibility(View.GONE);
                stopRedHeartAnim();
            }
            setBatteryInfo();
            if ((Constant.getDashboardState() == 1 || Constant.getDashboardState() == 2) && Constant.isSignalPoor) {
                // weak signal tip, shown at most once per 3 seconds
                mHandler.post(() -> {
                    // The gate is cleared before the tip shows, so further poor-signal refreshes
                    // fall through until the delayed post re-arms it.
                    if (isWeakSignal) {
                        isWeakSignal = false;
                        if (tvEcgFloatMsg != null) {
                            tvEcgFloatMsg.setVisibility(View.VISIBLE);
                            tvEcgFloatMsg.setText(R.string.str_0bb8);
                        }
                        mHandler.postDelayed(() -> {
                            isWeakSignal = true;
                            if (tvEcgFloatMsg != null) {
                                tvEcgFloatMsg.setVisibility(View.GONE);
                            }
                        }, 3000);
                    }
                });

            }
            int state = Constant.getDashboardState();
            // Invalidating makes the ECG view draw whatever pushEKG last queued.
            ecgView.invalidate();
        });
    }

    /**
     * After a 1 s delay, checks the wave buffer once a second. Between 101 and 199 samples it
     * leaves the wave timer alone. At 200 or more it restarts the timer at 25000 / 640 = 39 ms; at
     * 100 or fewer, at 25000 / 600 = 41 ms.
     */
    private void startWatchTimer() {
        stopWatchTimer();
        watchTimer = new Timer();
        watchTask = new TimerTask() {
            @Override
            public void run() {
                // Timer.schedule throws for a period that is not positive, so a zero period skips
                // the restart.
                if (period == 0) {
                    return;
                }
                float[] dynamics = DataController.ekgvalues;
                if (dynamics.length > 100 && dynamics.length < 200) {
                    return;
                }
                if (dynamics.length > 150) {
                    period = 25 * 1000 / 640;
                } else {
                    period = 25 * 1000 / 600;
                }
                // Each check restarts the wave timer, which cancels the old one, so a new period
                // takes effect within about a second.
                startWaveTimer();
            }
        };

        // Delay and repeat are both 1000 ms, so the first check comes one second after start.
        watchTimer.schedule(watchTask, 1000, 1000);
    }

    /**
     * Every period milliseconds, starting 5 ms after scheduling, asks DataController for 5
     * samples, queues them for drawing and requests a redraw.
     */
    private void startWaveTimer() {
        stopWaveTimer();
        waveTimer = new Timer();
        waveTask = new TimerTask() {
            @Override
            public void run() {
                float[] dynamics = DataController.getEcgbyLen(5);
                // outside recording the wave is drawn flat
                if (Constant.getDashboardState() != 2) {
                    // The replacement keeps the sample count but every value is 0.0f, so the trace
                    // keeps scrolling at its normal rate. Null or empty input becomes an empty
                    // array, so outside recording pushEKG never receives null.
                    if (dynamics != null && dynamics.length != 0) {
                        dynamics = new float[dynamics.length];
                    } else {
                        dynamics = new float[0];
                    }
                }
                DataController.pushEKG(dynamics);
                refreshWave();
            }
        };
        // The only values ever assigned to period are 41 and 39, so the repeat interval is always
        // positive here.
        waveTimer.schedule(waveTask, 5, period);
    }


    private void startRedHeartAnim() {
    }

    private void stopRedHeartAnim() {
    }

    /**
     * Cancels and nulls both the task and the timer, so repeated stops are harmless and a later
     * start begins fresh.
     */
    private void stopWaveTimer() {
        if (waveTask != null) {
            waveTask.cancel();
            waveTask = null;
        }
        if (waveTimer != null) {
            waveTimer.cancel();
            waveTimer = null;
        }
    }

    /**
     * Cancelling a Timer discards its scheduled tasks, so watchTask needs no separate cancel.
     */
    private void stopWatchTimer() {
        if (watchTimer != null) {
            watchTimer.cancel();
            watchTimer = null;
        }
    }

    /**
     * The Dagger graph binds this fragment both as the dashboard view and as the BPM list view;
     * the list binding supplies bpmListPresenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerBpmEr2DashboardComponent
                .newBuilder()
                .appComponent(appComponent)
                .view(this)
                .bpmListView(this)
                .build()
                .inject(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_bpm_er2_dashboard;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Rejects a null message before showing it as a snackbar.
     */
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting the activity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void bpListAllUpdateAdapter(List<BaseRecord> objects) {

    }

    @Override
    public void bpListUpdateAdapter(RealmResults<BpmRecord> objects) {

    }

    @Override
    public void bpAppraisalResult(BaseBpAppraisal appraisal) {

    }


    public void bpmListDeleteSuccess(BpmRecord record) {
    }

    /**
     * Shows the note when the remark is non-empty and the hint otherwise. The text is set in both
     * cases, so an empty remark also clears old text.
     */
    private void updateRemarkUi(String remark) {
        if (!TextUtils.isEmpty(remark)) {
            tvBpNoteHint.setVisibility(View.GONE);
            tvBpNote.setVisibility(View.VISIBLE);

        } else {
            tvBpNoteHint.setVisibility(View.VISIBLE);
            tvBpNote.setVisibility(View.GONE);
        }
        tvBpNote.setText(remark);

    }


    /**
     * Creates the main handler first, because every posted update needs it. Then it caches the
     * scan keys from the bonded device, registers modes 26 and 33, sets the amplitude index to 1
     * and zeroes the shared record time.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler(Looper.getMainLooper());
        currentDevice = BindDeviceUtils.findCurrentDevice();
        if (currentDevice != null && currentDevice.isBonded) {
            bpmDeviceMacAddress = MyDevice.getBpmMacAddress(currentDevice);
            er2DeviceName = MyDevice.getEr2Name(currentDevice);
        }
        addBiol(new int[]{26, 33});
        setTaskInter(new Er1TimerTaskInterfaceIm());
        DataController.ampIndex = 1;
        Constant.setRecordTime(0);
    }

    /**
     * Runs after the views are bound: sizes the screen, builds the ECG views and prepares the
     * lead-off dialog. For a bonded device only, it also sets both panels, subscribes to realtime
     * data, and asks the service to prepare mode 26 at once and mode 33 after 200 ms.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        calScreen();
        initEcgUi();
        if (leadOffDialog == null) {
            leadOffDialog = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.public_lead_off_tip)
                    .setMessage(R.string.public_lead_off_msg).create();
        }
        if (currentDevice != null && currentDevice.isBonded) {
            initConnectionState();
            addLiveDataObserver();
        }
        if (currentDevice != null && currentDevice.isBonded) {
            BleUtilService.Companion.prepareModel(26);
            BleUtilService.Companion.prepareModelWithDelay(33, 200L);
        }
    }

    /**
     * Re-evaluates both panels each time the screen returns. refreshUi runs before each connected
     * or disconnected call, so the empty-state layout is settled first.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (BleUtilService.Companion.isBonded(26)) {
            refreshUi();
            bpmConnected();
        } else {
            refreshUi();
            bpmDisconnected();
        }
        if (BleUtilService.Companion.isBonded(33)) {
            refreshUi();
            er2Connected();
        } else {
            refreshUi();
            er2Disconnected();
        }
    }

    /**
     * Action 6 is treated as an ER2 disconnect. Other actions are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr2Event(Er2Event event) {
        if (event.getAction() == 6) {
            refreshUi();
            er2Disconnected();
        }
    }

    /**
     * Applies the large-text sizes when the big_size_model preference is set; they are not
     * reverted when it is off. It then re-reads the bound device: a bonded one shows both link
     * icons, otherwise the empty view with the unbound texts replaces both panels.
     */
    private void refreshUi() {
        if (SPUtils.getInstance().getBoolean("big_size_model",false)){
            tvBpResultUnit.setTextSize(10.0F);
            tvHrResultUnit.setTextSize(10.0F);
            tvBpNoteHint.setTextSize(12.0F);
            bpmResultRemarkLabel.setTextSize(12.0F);
            recordingTimeTv.setTextSize(14F);
            bpmBpResultValuesTv.setTextSize(18.0F);
            tvBpMeasuringState.setTextSize(11.5F);
            tvBpMeasuringTipsTv.setTextSize(10.0F);
            tvBpMeasuringStop.setTextSize(11.0F);
            tvBpResultNormalRestart.setTextSize(11.0F);
        }
        currentDevice = BindDeviceUtils.findCurrentDevice();
        if (currentDevice != null && currentDevice.isBonded) {
            if (clEmptyView != null) {
                clEmptyView.setVisibility(ConstraintLayout.GONE);
            }
            if (bpmBTStateIv != null) {
                bpmBTStateIv.setVisibility(ImageView.VISIBLE);
            }
            if (ecgBTStateIv != null) {
                ecgBTStateIv.setVisibility(ImageView.VISIBLE);
            }
        } else {
            if (clEmptyView != null) {
                clEmptyView.setVisibility(ConstraintLayout.VISIBLE);
            }
            if (tvDeviceUnbound != null) {
                tvDeviceUnbound.setText(R.string.tv_bpm_er2_device_unbound_offline);
            }
            if (getTvDeviceUnboundTip != null) {
                getTvDeviceUnboundTip.setText(R.string.tv_bpm_er2_device_unbound_offline_tips);
            }
            if (bpmBTStateIv != null) {
                bpmBTStateIv.setVisibility(ImageView.GONE);
            }
            if (batteryView != null) {
                batteryView.setVisibility(BatteryView.GONE);
            }
            if (ecgBTStateIv != null) {
                ecgBTStateIv.setVisibility(ImageView.GONE);
            }
            if (bpmDeviceOfflineRl != null) {
                bpmDeviceOfflineRl.setVisibility(RelativeLayout.VISIBLE);
            }
            if (bpmBpReadyRl != null) {
                bpmBpReadyRl.setVisibility(RelativeLayout.GONE);
            }
            if (llEcgFixedMsg != null) {
                llEcgFixedMsg.setVisibility(ConstraintLayout.GONE);
            }
            if (tvEr2DeviceOffline != null) {
                tvEr2DeviceOffline.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Opens the scan screen with currentType 8, the same device type onBleStateChanged accepts,
     * and request code 200. Repeated taps are dropped.
     */
    @OnClick(R.id.get_tv_device_unbound_tip)
    public void bindBpmEr2Device(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        if (getActivity() != null) {
            ARouter.getInstance().build("/app/ScanActivity")
                    .withInt("currentType", 8)
                    .navigation(getActivity(), 200);
        }
    }

    /**
     * Shared by the ready panel's start button and both restart buttons on the result panel. The
     * start command is sent only when mode 26 is bonded.
     */
    @OnClick({R.id.tv_bp_result_normal_restart, R.id.tv_btn_bpm_start, R.id.tv_bp_result_error_restart})
    public void onStartBpClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        if (BleUtilService.Companion.isBonded(26)) {
            BleUtilService.Companion.startBpmForModel(26);
        }
    }


    /**
     * Sends the stop command only when mode 26 is bonded. Repeated taps are dropped.
     */
    @OnClick(R.id.tv_bp_measuring_stop)
    public void onStopBpClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        if (BleUtilService.Companion.isBonded(26)) {
            BleUtilService.Companion.stopBpm(26);
        }
    }

    /**
     * Each visibility is changed only if it differs, so repeated calls trigger no extra layout
     * work.
     */
    private void setInVisible() {
        if (bpmBpReadyRl.getVisibility() != RelativeLayout.GONE) {
            bpmBpReadyRl.setVisibility(View.GONE);
        }
        if (bpmBpMeasuringRl.getVisibility() != RelativeLayout.GONE) {
            bpmBpMeasuringRl.setVisibility(View.GONE);
        }
        if (bpmBpResultRl.getVisibility() != RelativeLayout.GONE) {
            bpmBpResultRl.setVisibility(View.GONE);
        }
    }

    public void setReady() {
        setInVisible();
        if (bpmBpReadyRl.getVisibility() != RelativeLayout.VISIBLE) {
            bpmBpReadyRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the BPM state to a panel: 2, 3 and 4 show the measuring panel, 5 shows the result and
     * any other value shows ready. Entering state 2 zeroes the pressure text and bar, and only
     * state 4 shows the pulsing heart.
     */
    public void setState() {
        setInVisible();
        byte status = BpmConstant.getState();
        Logger.debug("BpmEr2Dashboard", "setState == " + status);
        switch (status) {
            case 2:
            case 3:
            case 4:
                isMeasureBPM = true;
                if (bpmBpMeasuringRl.getVisibility() != RelativeLayout.VISIBLE) {
                    bpmBpMeasuringRl.setVisibility(View.VISIBLE);
                }
                if (status == 2) {
                    bpmMeasuringBpValueTv.setText(String.valueOf(0));
                    bpmMeasuringBpValueBar.setProgress(0);
                }
                if (status == 4) {
                    ivBpmHeartBeat.setVisibility(View.VISIBLE);
                    startBpmHeartBeatAnim();
                } else {
                    ivBpmHeartBeat.setVisibility(View.INVISIBLE);
                    stopBpmHeartBeatAnim();
                }
                break;
            case 5:
                isMeasureBPM = false;
                if (bpmBpResultRl.getVisibility() != RelativeLayout.VISIBLE) {
                    bpmBpResultRl.setVisibility(View.VISIBLE);
                }
                break;
            default:
                isMeasureBPM = false;
                if (bpmBpReadyRl.getVisibility() != RelativeLayout.VISIBLE) {
                    bpmBpReadyRl.setVisibility(View.VISIBLE);
                }
                break;
        }
    }



    /**
     * Inflates the alpha animator and feeds each animated value into the heart icon's alpha. It
     * does nothing when the fragment has no context.
     */
    private void startBpmHeartBeatAnim(){
        if (getContext() == null) {
            return;
        }
        bpmAnimator = (ValueAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.alpha);
        bpmAnimator.addUpdateListener(animation -> {
            float cVal = (float) animation.getAnimatedValue();
            if (ivBpmHeartBeat != null) {
                ivBpmHeartBeat.setAlpha(cVal);
            }

        });
        if (bpmAnimator != null && (!bpmAnimator.isRunning()) ) {
            bpmAnimator.start();
        }
    }

    /**
     * Cancels only a running animator, so calling it when nothing is animating is harmless.
     */
    private void stopBpmHeartBeatAnim(){
        if (bpmAnimator != null && bpmAnimator.isRunning()) {
            bpmAnimator.cancel();
        }
    }

    /**
     * BPM 命令通知：0x00 测量中压力，0x1C 测量结果，0x3C 错误码
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    public void onBpmCmdEvent(BpmCmdEvent event) {
        // Runs on a background thread and, being sticky, also receives the last posted event when
        // registering. Parsing happens here, and every view change is posted to the main handler.
        BpmCmd cmd = new BpmCmd(event.getData());
        if (cmd.getType() == 0x00) {
            Logger.debug("BpmEr2Dashboard", "onBpmCmdEvent cmd.getType() == " + cmd.getType());

            // Type 0x00 carries the live cuff pressure in the first data byte, read unsigned: byte
            // 0xB4 gives 180, not -76. The same value drives both the text and the progress bar.
            int bv = ByteKt.toUnsignedInt(cmd.getData()[0]);
            // The state is read here and captured by the post, so the UI acts on the state as it
            // was when the packet arrived.
            byte status = BpmConstant.getState();
            mHandler.post(() -> {
                if (status == 2
                        || status == 3
                        || status == 4) {
                    setInVisible();
                    if (bpmBpMeasuringRl.getVisibility() != RelativeLayout.VISIBLE) {
                        Logger.debug("BpmEr2Dashboard", "onBpmCmdEvent == bpmBpMeasuringRl.setVisibility(View.VISIBLE)");
                        bpmBpMeasuringRl.setVisibility(View.VISIBLE);
                    }
                    bpmMeasuringBpValueTv.setText(String.valueOf(bv));
                    bpmMeasuringBpValueBar.setProgress(bv);

                }

            });
        } else if (cmd.getType() == 0x1C) {
            byte[] ret = cmd.getData();
            // Type 0x1C: systolic comes from bytes 0 and 1, diastolic from bytes 2 and 3, and
            // pulse rate is byte 5 read unsigned.
            int sys = ByteKt.bytesToUnsignedShortLe(ret[1], ret[0]);
            int dia = ByteKt.bytesToUnsignedShortLe(ret[3], ret[2]);
            int pr = ByteKt.toUnsignedInt(ret[5]);
            // Takes the first band that both values fall under, checking from the lowest band
            // upward. For example, sys 125 and dia 82 fail the first two bands and stop at the
            // third, giving str_0b83; reaching either top threshold gives the last resource.
            // onBpmEvent uses the same chain, so both paths label a reading alike.
            int state = sys < 90 && dia < 60 ? R.string.str_0b81 : sys < 120 && dia < 80 ? R.string.str_0b82 : sys < 130 && dia < 85 ? R.string.str_0b83 : sys < 140 && dia < 90 ? R.string.str_0b84 : sys < 160 && dia < 100 ? R.string.str_0b85 : sys < 180 && dia < 110 ? R.string.str_0b86 : R.string.str_0b87;

            // Shows the normal result layout and hides the error layout, since both share one
            // result panel.
            mHandler.post(() -> {
                setInVisible();
                if (bpmBpResultRl.getVisibility() != RelativeLayout.VISIBLE) {
                    bpmBpResultRl.setVisibility(View.VISIBLE);
                }
                if (bpmBpResultNormalRl.getVisibility() != RelativeLayout.VISIBLE) {
                    bpmBpResultNormalRl.setVisibility(View.VISIBLE);
                }
                if (bpmBpResultErrorRl.getVisibility() != RelativeLayout.GONE) {
                    bpmBpResultErrorRl.setVisibility(View.GONE);
                }
                bpmBpResultTitleTv.setText(state);
                bpmBpResultValuesTv.setText(sys + " / " + dia);
                bpmPrResultValuesTv.setText(String.valueOf(pr));
            });
        } else if (cmd.getType() == 0x3C) {
            byte[] ret = cmd.getData();
            // Type 0x3C: the error code is built from bytes 4 and 5. Codes 1 to 8 each pick a
            // message; any other code keeps the first message as the default.
            int error = ByteKt.bytesToUnsignedShortLe(ret[5], ret[4]);
            int info = R.string.str_0b88;
            if (error == 1) {
                info = R.string.str_0b88;
            } else if (error == 2) {
                info = R.string.str_0b8a;
            } else if (error == 3) {
                info = R.string.str_0b8c;
            } else if (error == 4) {
                info = R.string.str_0b8e;
            } else if (error == 5) {
                info = R.string.str_0b90;
            } else if (error == 6) {
                info = R.string.str_0b92;
            } else if (error == 7) {
                info = R.string.str_0b94;
            } else if (error == 8) {
                info = R.string.str_0b96;
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            int finalInfo = info;
            mHandler.post(() -> {
                setInVisible();
                if (bpmBpResultRl.getVisibility() != RelativeLayout.VISIBLE) {
                    bpmBpResultRl.setVisibility(View.VISIBLE);
                }
                if (bpmBpResultNormalRl.getVisibility() != RelativeLayout.GONE) {
                    bpmBpResultNormalRl.setVisibility(View.GONE);
                }
                if (bpmBpResultErrorRl.getVisibility() != RelativeLayout.VISIBLE) {
                    bpmBpResultErrorRl.setVisibility(View.VISIBLE);
                }
                // The raw code number is shown even when it has no dedicated message.
                String code = "Error " + error;
                bpmResultErrorCodeTv.setText(code);
                bpmResultErrorValueTv.setText(finalInfo);
                // Codes 1, 3, 6, 7 and 8 also show the contact label and address. Other codes make
                // them INVISIBLE, not GONE, so the layout does not shift.
                if (error == 1 || error == 3 || error == 6 || error == 7 || error == 8) {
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
     * Record time seen in the previous ER2 packet. Dashboard state 1 resets it to 0 so the
     * 30-second tip can fire again in the next recording.
     */
    private int lastCurrentTime = 0;

    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    public void onBpmEvent(BpmEvent event) {

        // Type 4 carries a finished record under the "record" key. Types 6 and 8 reload that
        // record from Realm and refresh its note.
        int type = event.getType();
        if (type == 4) {
            bpmRecord = (BpmRecord) event.getData().get("record");
            int sys = bpmRecord.getSys();
            int dia = bpmRecord.getDia();
            int pr = bpmRecord.getPr();
            // Same banding as in onBpmCmdEvent. The note is cleared because a fresh reading starts
            // without one.
            int state = sys < 90 && dia < 60 ? R.string.str_0b81 : sys < 120 && dia < 80 ? R.string.str_0b82 : sys < 130 && dia < 85 ? R.string.str_0b83 : sys < 140 && dia < 90 ? R.string.str_0b84 : sys < 160 && dia < 100 ? R.string.str_0b85 : sys < 180 && dia < 110 ? R.string.str_0b86 : R.string.str_0b87;
            mHandler.post(() -> {
                setInVisible();

                if (bpmBpResultRl.getVisibility() != RelativeLayout.VISIBLE) {
                    bpmBpResultRl.setVisibility(View.VISIBLE);
                }
                if (bpmBpResultNormalRl.getVisibility() != RelativeLayout.VISIBLE) {
                    bpmBpResultNormalRl.setVisibility(View.VISIBLE);
                }
                if (bpmBpResultErrorRl.getVisibility() != RelativeLayout.GONE) {
                    bpmBpResultErrorRl.setVisibility(View.GONE);
                }
                bpmBpResultTitleTv.setText(state);
                bpmBpResultValuesTv.setText(sys + " / " + dia);
                bpmPrResultValuesTv.setText(String.valueOf(pr));

                updateRemarkUi("");
            });
        } else if (type == 8 || type == 6) {
            // A reload needs a record with a positive id. The async transaction copies the stored
            // row out of Realm, so the field stays usable outside the transaction.
            if (bpmRecord != null) {
                if (bpmRecord.getId() > 0) {
                    mHandler.post(() -> Constant.getRealm().executeTransactionAsync(r -> {
                        BpmRecord bpmRecord1 = r.where(BpmRecord.class).equalTo("id", bpmRecord.getId()).findFirst();
                        if (bpmRecord1 != null) {
                            bpmRecord = r.copyFromRealm(bpmRecord1);
                        }
                    }, () -> {
                        // The note refreshes only while the BPM state is 5 and the normal result
                        // layout is visible, so an error or measuring screen is left alone.
                        if (BpmConstant.getState() == 5) {
                            if (bpmBpResultNormalRl.getVisibility() == RelativeLayout.VISIBLE) {
                                updateRemarkUi(bpmRecord.getRemark());
                            }
                        }
                    }, Throwable::printStackTrace));
                }
            }
        }
    }

    /**
     * Starts a scan unless one is already running or there is no client. The filter admits only
     * the bound BPM by MAC address or the bound ER2 by exact name; the result callbacks are empty
     * here.
     */
    public void startScanDevice() {
        if (ER1BleUtil.getInstance().getBleClient() != null && ER1BleUtil.getInstance().getBleClient().isScanning()) {
            return;
        }
        if (ER1BleUtil.getInstance().getBleClient() != null) {
            ER1BleUtil.getInstance().getBleClient().startScan(new OnDeviceScanResult() {
                @Override
                public void onBleDeviceFound(ScanResult result) {

                }

                @Override
                public void onDeviceScanError(Throwable throwable) {

                }
            }, dev -> {
                String model = dev.getBleDevice().getName();
                String sn = dev.getBleDevice().getMacAddress();
                if (!TextUtils.isEmpty(sn) && sn.equals(bpmDeviceMacAddress)) {
                    return true;
                }
                // An empty name never matches, and a null er2DeviceName makes equals return false.
                return !TextUtils.isEmpty(model) && (model.equals(er2DeviceName));
            });
        }



    }


    /**
     * Always refreshes the layout first. It then ignores the event unless the current device has
     * type 8; an unbonded device stops the base timer. For mode 26 or 33, state 1 means connected
     * and state 2 disconnected, and each updates only its own panel.
     */
    @Override
    public void onBleStateChanged(int mode, int state) {
        super.onBleStateChanged(mode, state);
        refreshUi();
        myDevice = BindDeviceUtils.findCurrentDevice();
        if (myDevice == null) {
            return;
        }
        if (!myDevice.getDeviceType().equals(String.valueOf(8))){
            return;
        }

        if (!myDevice.isBonded) {
            stopTimer();
            return;
        }

        if (mode == 26) {
            if (state == 1) {
                refreshUi();
                bpmConnected();
            } else if (state == 2) {
                refreshUi();
                bpmDisconnected();
                BleUtilService.Companion.isBonded(33);
            }
        }
        if (mode == 33) {
            if (state == 1) {
                refreshUi();
                er2Connected();

            } else if (state == 2) {
                refreshUi();
                er2Disconnected();
                BleUtilService.Companion.isBonded(26);
            }
        }
    }

    /**
     * Detaches the BIOL observer after the base class teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(biol);
    }

    /**
     * Reloads the record by id in an async Realm transaction and opens the note dialog in the
     * success callback, so the dialog shows the stored remark. Nothing happens before a record has
     * arrived.
     */
    @OnClick(R.id.iv_bpm_record_edit)
    public void onBpmRecordEdit(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) return;
        if (bpmRecord == null) {
            return;
        }
        Constant.getRealm().executeTransactionAsync(
                (realm)->{
                    BpmRecord bpmRecord1 = realm.where(BpmRecord.class).equalTo("id", bpmRecord.getId()).findFirst();
                    if (bpmRecord1 != null) {
                        bpmRecord = realm.copyFromRealm(bpmRecord1);
                    }
                }, ()->{
                    showNoteDialog(bpmRecord);
                }, Throwable::printStackTrace
        );
    }


    /**
     * Shows the connected ER2 layout with the battery and the fixed message and hides the
     * live-only widgets. It then forces dashboard state 1 and lays it out, which calls startTimer.
     */
    public void er2Connected() {
        Logger.info(BpmEr2DashboardFragment.class, "er2Connected == ===");
        if (ecgBTStateIv != null) {
            ecgBTStateIv.setSelected(true);
        }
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
            llEcgFixedMsg.setVisibility(View.VISIBLE);
        }
        if (dialogStandby != null) {
            dialogStandby.setVisibility(View.GONE);
        }
        // Dashboard state 1 is forced here rather than taken from a packet, so the keep-still
        // layout appears as soon as the link is up.
        er2UpdateData = true;
        Constant.setDashboardState(1);
        updateDashboardState();


    }

    /**
     * Mirrors er2Connected for the offline view. It forces state -1, whose branch stops the timer
     * and clears the ECG view.
     */
    public void er2Disconnected() {
        Logger.error(BpmEr2DashboardFragment.class, "er2Disconnected == ===");

        if (ecgBTStateIv != null) {
            ecgBTStateIv.setSelected(false);
        }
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
        if (dialogStandby != null) {
            dialogStandby.setVisibility(View.GONE);
        }
        er2UpdateData = false;
        Constant.setDashboardState(-1);
        updateDashboardState();


    }

    /**
     * Does nothing until a realtime packet has stored battery info. After that it makes the
     * battery view visible and applies the stored mode and level.
     */
    public void setBatteryInfo() {
        if (DataController.batteryInfo != null) {
            if (batteryView!= null) {
                if (batteryView.getVisibility() != View.VISIBLE) {
                    batteryView.setVisibility(View.VISIBLE);
                }
                int mode = DataController.batteryInfo.getMode();
                int level = DataController.batteryInfo.getLevel();
                batteryView.setState(mode);
                batteryView.setPower(level);
            }
        }
    }

    /**
     * Shows the save tip for 5000 ms. Both steps run on the main handler, so it can be called from
     * any thread.
     */
    public void time2Save() {
        mHandler.post(() -> {
            if (tvEcgFloatMsg != null) {
                tvEcgFloatMsg.setVisibility(View.VISIBLE);
                tvEcgFloatMsg.setText(R.string.str_0bb7);
            }
            mHandler.postDelayed(() -> {
                if (tvEcgFloatMsg != null) {
                    tvEcgFloatMsg.setVisibility(View.GONE);
                }
            }, 5000);
        });
    }

    /**
     * The argument is the state number, not a time. State 2 shows the timer with Constant's record
     * time, formatted by DateConvert.formatHms; other states hide it as INVISIBLE so the layout
     * keeps its space.
     */
    public void updateRecordingTime(int currentTime) {
        if (iconRecordingTimeIv == null || recordingTimeTv == null) {
            return;
        }
        if (currentTime == 2) {
            iconRecordingTimeIv.setVisibility(View.VISIBLE);
            recordingTimeTv.setVisibility(View.VISIBLE);

            // Worked case: a previous value of 29 and a current 30 fires the tip. Going from 30 to
            // 31 does not, because the stored value is no longer below 30.
            int countdown = Constant.getRecordTime();

            // crossing 30 seconds shows the save tip once
            if (lastCurrentTime < 30 && countdown > 29) {
                time2Save();
            }

            String text = DateConvert.formatHms(countdown, ":", false);
            recordingTimeTv.setText(text);
            lastCurrentTime = countdown;
        } else {
            recordingTimeTv.setVisibility(View.INVISIBLE);
            iconRecordingTimeIv.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * Lays out the ECG panel for Constant's dashboard state, from -2 up to 7. Only states 1 and 2
     * start the timer, and every listed state resets the ECG view. Any other value updates only
     * the measuring flag and the overlay.
     */
    public void updateDashboardState() {
        if (Constant.getDashboardState() == 2) {
            isMeasureER2 = true;
        } else {
            isMeasureER2 = false;
        }

        // showMsgDialog returns early when the state equals the last one it saw, so the overlay is
        // laid out once per change.
        showMsgDialog(Constant.getDashboardState());

        Logger.debug("BpmEr2Dashboard", "Constant.dashboardState == " + Constant.getDashboardState());
        if (Constant.getDashboardState() == 1) {
            lastCurrentTime = 0;
        }
        // States -2 and -1 get identical offline layouts: live widgets hidden, timer stopped, wave
        // cleared.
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
        } else if (Constant.getDashboardState() == 0) {//0: 准备好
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
            // The strip's text and tips button are touched only when the strip is bound. The float
            // message is hidden so it does not overlap the fixed message.
            if (llEcgFixedMsg != null) {
                if (tvEcgFloatMsg != null) {
                    tvEcgFloatMsg.setVisibility(View.GONE);
                }
                llEcgFixedMsg.setVisibility(View.VISIBLE);

                tvEcgMsg.setText(R.string.str_0bb2);
                tvBtnMeasureTips.setVisibility(View.VISIBLE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();

            }
        } else if (Constant.getDashboardState() == 1) {//1: 保持安静中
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

                tvEcgMsg.setText(R.string.str_0bb3);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
            // State 1 starts the timer even though the wave task flattens samples outside state 2,
            // so a flat trace scrolls before recording.
            startTimer();
        } else if (Constant.getDashboardState() == 2) {//2: 测量中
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
            // The heart rate starts as the placeholder until refreshWave writes a rate from 30 to
            // 250.
            startTimer();
        } else if (Constant.getDashboardState() == 3) {//3: 保存中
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
                llEcgFixedMsg.setVisibility(View.VISIBLE);

                tvEcgMsg.setText(R.string.dialog_saving);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        } else if (Constant.getDashboardState() == 4) {//4: 保存完成，正在生成报告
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
                // The text is still set although the strip is hidden in this state; the
                // showMsgDialog overlay carries the saved notice instead.
                llEcgFixedMsg.setVisibility(View.GONE);

                tvEcgMsg.setText(R.string.str_0bb5);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        } else if (Constant.getDashboardState() == 5) {//5:保存完成，并取消保存了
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

                tvEcgMsg.setText(R.string.str_0bb6);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        } else if (Constant.getDashboardState() == 6) {//6:测量结束，正在分析报告生成中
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
        }else if (Constant.getDashboardState() == 7) {//7: Lead Off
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

    /**
     * Shows the dialog unless it is already showing. leadOffDialog must already have been built in
     * onActivityCreated.
     */
    private void showLeadOffDialog() {
        if (!leadOffDialog.isShowing()) {
            leadOffDialog.show();
        }
    }


    /**
     * Drives the in-layout overlay. States 1 and 3 show a spinner with keep-still or saving text;
     * 4 and 5 show a saved or error icon. State 2 and every other value fall to the default
     * branch, so the overlay clears when recording starts.
     */
    private void showMsgDialog(int view) {
        if (view == lastState) {
            return;
        }
        lastState = view;
        switch (view) {
            case 0:
                dialogStandby.setVisibility(View.GONE);
                dialogMsg.setVisibility(View.GONE);
                break;
            case 1:
                dialogStandby.setVisibility(View.GONE);
                dialogMsg.setVisibility(View.VISIBLE);
                dialogSpinner.setVisibility(View.VISIBLE);
                dialogIcon.setVisibility(View.GONE);
                dialogTitle.setVisibility(View.GONE);
                dialogContent.setVisibility(View.VISIBLE);
                loadingImg.setVisibility(View.VISIBLE);
                dialogContent.setText(R.string.dialog_keep_still);
                break;
            case 3:
                dialogStandby.setVisibility(View.GONE);
                dialogMsg.setVisibility(View.VISIBLE);
                dialogSpinner.setVisibility(View.VISIBLE);
                dialogIcon.setVisibility(View.GONE);
                dialogContent.setVisibility(View.VISIBLE);
                dialogContent.setText(R.string.dialog_saving);
                loadingImg.setVisibility(View.VISIBLE);
                dialogTitle.setVisibility(View.GONE);
                break;

            case 4:
                dialogStandby.setVisibility(View.GONE);
                dialogMsg.setVisibility(View.VISIBLE);
                dialogSpinner.setVisibility(View.GONE);
                dialogIcon.setVisibility(View.VISIBLE);
                dialogIcon.setImageResource(R.drawable.saved);
                dialogContent.setVisibility(View.VISIBLE);
                dialogTitle.setVisibility(View.VISIBLE);

                dialogTitle.setText(R.string.dialog_saved_title);
                dialogContent.setText(R.string.dialog_saved_msg_er2);
                loadingImg.setVisibility(View.GONE);
                break;

            case 5:
                dialogStandby.setVisibility(View.GONE);
                dialogMsg.setVisibility(View.VISIBLE);
                dialogSpinner.setVisibility(View.GONE);
                dialogIcon.setVisibility(View.VISIBLE);
                dialogIcon.setImageResource(R.drawable.save_error);
                dialogContent.setVisibility(View.VISIBLE);
                dialogContent.setText(R.string.dialog_unsaved);
                loadingImg.setVisibility(View.GONE);
                dialogTitle.setVisibility(View.GONE);
                break;

            default:
                dialogStandby.setVisibility(View.GONE);
                dialogMsg.setVisibility(View.GONE);
                dialogSpinner.setVisibility(View.GONE);
                dialogIcon.setVisibility(View.GONE);
                dialogTitle.setVisibility(View.GONE);
                dialogContent.setVisibility(View.GONE);
                loadingImg.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Closes the help panel that showEcgMeasureHelp opened.
     */
    @OnClick(R.id.iv_close)
    public void iKnow() {
        dialogStandby.setVisibility(View.GONE);
    }

    /**
     * Opens the measuring help panel. updateDashboardState makes its button visible only in state
     * 0.
     */
    @OnClick(R.id.tv_btn_measure_tips)
    public void showEcgMeasureHelp() {
        dialogStandby.setVisibility(View.VISIBLE);
    }

    /**
     * Dismisses only when the dialog has been built.
     */
    private void dismissOffDialog() {
        if (leadOffDialog != null) {
            leadOffDialog.dismiss();
        }
    }


    /**
     * Builds a centred note dialog that a tap outside cannot dismiss. OK passes the trimmed text
     * to saveNote and closes; Cancel only closes.
     */
    private void showNoteDialog(BpmRecord record) {
        DialogHelper dialogHelper = DialogHelper.newInstance(getContext(), R.layout.fragment_bp3_dashboard);
        // A final copy is needed because the anonymous listeners capture it.
        DialogHelper finalDialogHelper = dialogHelper;
        dialogHelper.setStyle(R.style.DialogDownload)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.tv_bt_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText editText = finalDialogHelper.findView(R.id.et_bpm_detail_note);
                        String content = editText.getText().toString().trim();
                        saveNote(record, content);
                        finalDialogHelper.dismissDialog();
                    }
                })
                .setOnClickListener(R.id.tv_bt_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalDialogHelper.dismissDialog();
                    }
                });

        CheckedTextView bpmNoteHint = dialogHelper.findView(R.id.tv_bpm_detail_note_hint);
        EditText noteEditText = dialogHelper.findView(R.id.et_bpm_detail_note);
        // Pre-fills the editor with the record's current remark.
        noteEditText.setText(record.getRemark());
        noteEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts trimmed characters and is checked at 100 or more. For
                // example, 100 characters shows 100 / 100 checked, and 99 shows 99 / 100
                // unchecked.
                int lenth = s.toString().trim().length();
                bpmNoteHint.setText(lenth + " / 100");
                bpmNoteHint.setChecked(lenth >= 100);
            }
        });

        // Shown only when not already showing, so a second tap does not stack dialogs.
        if (!dialogHelper.isShowing()) {
            dialogHelper.show(getFragmentManager(), "editNoteDialog");
        }
    }

    /**
     * When the record's upload flag is not SERVICE_UPLOADED, it shows a toast and posts bpmRecord
     * on the upload channel instead of storing the note. Only an uploaded record gets the new
     * remark and is written back.
     */
    private void saveNote(BpmRecord record, String remark) {
        Realm realm = Constant.getRealm();
        BpmRecord bpmRecord1 = realm.where(BpmRecord.class).equalTo("id", bpmRecord.getId()).findFirst();
        realm.close();
        if (!TextUtils.equals(Const.SERVICE_UPLOADED, record.getIsUploadService())) {
            ToastHelper.showToast(R.string.str_0450);
            LiveEventBus.get("upload_hJmr_bp_data_comp").post(bpmRecord);
        } else {
            record.setRemark(remark);
            bpmUpdateRemarkSuccess(record);
        }
    }

    /**
     * Writes the record asynchronously; copyToRealmOrUpdate inserts it or replaces the row with
     * the same primary key. A null record skips the write. On success, it forwards the record to
     * the list presenter and refreshes the note text.
     */
    public void bpmUpdateRemarkSuccess(BpmRecord record) {
        Constant.getRealm().executeTransactionAsync((pRealm) -> {
            if (record == null) {
                return;
            }
            pRealm.copyToRealmOrUpdate(record);
        }, () -> {
            bpmListPresenter.updateBpmRemark(record);
            updateRemarkUi(record.getRemark());
        }, Throwable::printStackTrace);
    }

}
