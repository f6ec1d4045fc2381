/*
 * Drives a dashboard screen that shows live blood-pressure and ECG readings from a bound BLE
 * device. Status frames arrive on LiveEventBus channels registered in addLiveDataObserver. Each
 * status value decides whether ECG samples are filtered into DataController's wave buffer and the
 * ECG area is re-rendered by updateDashboardState, or whether the pressure, three-reading average
 * and result panels are shown. Cuff command events arrive through sticky EventBus subscribers on a
 * background thread, decode raw bytes and post their view work to the main-thread Handler.
 * Constant's dashboard state, DataController and the static flags isTesting, bleStatue and
 * er2UpdateData are shared state; onCreate must run before any of this, because it reads the model
 * argument and creates mHandler.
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
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.utils.ByteUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.device.base.ByteKt;
import com.welsanex.lepucare.ble.device.bpm.event.BpmCmdEvent;
import com.welsanex.lepucare.ble.device.bpm.event.BpmEvent;
import com.welsanex.lepucare.ble.device.bpm.objs.BpmCmd;
import com.welsanex.lepucare.ble.device.bpm.objs.BpmConstant;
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
import com.evvelor.lib.duoek.widget.BatteryView;
import com.evvelor.lib.duoek.widget.BeEcgView;
import com.evvelor.lib.duoek.widget.EcgBkg;
import com.evvelor.v2.ble.item.BatteryInfo;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * Fragment that also acts as the BpmListContract view, so the MVP view callbacks near the end of
 * the class are part of its contract even where their bodies are empty.
 */
public class Bp2pDashboardFragment
        extends BaseDashboardAllFragment<Bp2pDashboardPresenter>
        implements BpmListContract.View {

    /** A dashboard for the given BLE model, which onCreate reads back from the "model" argument. */
    public static Bp2pDashboardFragment newInstance(int model) {
        Bp2pDashboardFragment fragment = new Bp2pDashboardFragment();
        Bundle args = new Bundle();
        args.putInt("model", model);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_btn_measure_tips)
    ImageView tvBtnMeasureTips;

    @BindView(R.id.tv_bp_note)
    TextView tvBpNote;
    @BindView(R.id.tv_bp_note_hint)
    TextView tvBpNoteHint;

    /**
     * Device status codes compared against Bp2BleRtState.getStatus() in the real-time data
     * observer: 3 is the read/idle state, 4 and 5 bracket a blood-pressure measurement, and 6 and
     * 7 bracket an ECG recording.
     */
    static final int BP2_READ = 3;
    public static final int BP2_ECG_START = 6;
    static final int BP2_ECG_END = 7;

    public static final int BP2_BP_START = 4;
    public static final int BP2_BP_END = 5;

    @BindView(R.id.bpm_st_bt)
    ImageView bpmBTStateIv;

    @BindView(R.id.iv_BPM_h)
    ImageView ivBpmHeartBeat;

    @BindView(R.id.rl_bpm_deivce_offline)
    RelativeLayout bpmDeviceOfflineRl;

    @BindView(R.id.tv_er2_bpm_offline)
    TextView tvEr2DeviceOffline;

    @BindView(R.id.rl_bpm_bp_measuring)
    RelativeLayout bpmBpMeasuringRl;

    @BindView(R.id.tv_bpm_measuring_bp_value)
    TextView bpmMeasuringBpValueTv;

    @BindView(R.id.bar_bpm_measuring_bp_value)
    ProgressBar bpmMeasuringBpValueBar;

    @BindView(R.id.rl_bpm_bp_result_container)
    RelativeLayout bpmBpResultRl;

    @BindView(R.id.ll_bpm_bp_result_normal)
    LinearLayout bpmBpResultNormalRl;

    @BindView(R.id.rl_bpm_bp_result_error)
    ConstraintLayout bpmBpResultErrorRl;

    @BindView(R.id.tv_bpm_bp_result_title)
    TextView bpmBpResultTitleTv;

    @BindView(R.id.tv_bpm_bp_result_values)
    TextView bpmBpResultValuesTv;

    @BindView(R.id.tv_bpm_result_error_code)
    TextView bpmResultErrorCodeTv;

    @BindView(R.id.tv_bpm_result_error_email)
    TextView bpmResultErrorEmailTv;

    @BindView(R.id.tv_bpm_result_error_email_label)
    TextView bpmResultErrorEmailLabelTv;

    @BindView(R.id.tv_bpm_result_error_value)
    TextView bpmResultErrorValueTv;

    @BindView(R.id.tv_bpm_pr_result_values)
    TextView bpmPrResultValuesTv;

    /**
     * Progress view for the three-reading average mode; its state is driven from statuses 15 to
     * 17, and its interval comes from the device config.
     */
    @BindView(R.id.id_019f)
    BpThreeTimesView bpThreeTimesView;

    @BindView(R.id.ll_container_device_bound)
    LinearLayout deviceBoundContainerLl;

    @BindView(R.id.loading_img)
    ProgressBar loadingImg;

    /**
     * Created in code by initEcgUi and added to waveLayout, not bound by ButterKnife, so it stays
     * null until onActivityCreated has run.
     */
    BeEcgView ecgView;

    @Nullable
    @BindView(R.id.ll_ecg)
    RelativeLayout waveLayout;

    @Nullable
    @BindView(R.id.rl_round)
    RelativeLayout waveBkg;

    @Nullable
    @BindView(R.id.ll_er2_un_bind_layout)
    ConstraintLayout llEcgFixedMsg;

    @BindView(R.id.batteryView1)
    BatteryView batteryView;

    @BindView(R.id.iv_red_heart_beat)
    ImageView ecgRedHeartBeatIv;

    @BindView(R.id.tv_heart_rate_value_er2)
    TextView ecgHrValueTv;

    @BindView(R.id.iv_icon_recording_time)
    ImageView iconRecordingTimeIv;

    @BindView(R.id.tv_recording_time_value_er2)
    TextView recordingTimeTv;

    @Nullable
    @BindView(R.id.link)
    TextView unbindTips;

    @BindView(R.id.tv_hr_result_unit)
    TextView tvHrResultUnit;

    @BindView(R.id.tv_bp_result_unit)
    TextView tvBpResultUnit;

    @BindView(R.id.tv_ecg_msg)
    TextView tvEcgMsg;

    @BindView(R.id.tv_ecg_float_msg)
    TextView tvEcgFloatMsg;

    @BindView(R.id.tv_btn_amp_switcher)
    TextView tvBtnAmpSwitcher;

    @BindView(R.id.dialog_standby)
    RelativeLayout dialogStandby;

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

    @BindView(R.id.read_iv)
    ImageView readIv;

    @BindView(R.id.step_tips)
    TextView stepTips;

    private QMUITipDialog tipDialog;

    /**
     * Last device status seen by the real-time observer, kept in a static so other classes can
     * read it; -1 means no frame has arrived yet.
     */
    public static int bleStatue = -1;

    /**
     * Status codes for the three-reading average mode: 15 while one of the readings is being
     * taken, 16 while waiting between readings, and 17 once all readings are done.
     */
    public static int STATUS_BP_AVG_ING = 15;
    public static int STATUS_BP_AVG_WAIT = 16;
    public static int STATUS_BP_AVG_END = 17;

    /**
     * Second set of names for the device status values; several duplicate the BP2_ constants (3 to
     * 7), and STATUS_READY, STATUS_ECG_ING and STATUS_ECG_END are the keys of map.
     */
    static int STATUS_SLEEP = 0;
    static int STATUS_HISTORY = 1;
    static int STATUS_CHARGING = 2;
    public static int STATUS_READY = 3;
    public static int STATUS_ECG_ING = 6;
    public static int STATUS_ECG_END = 7;
    public static int STATUS_BP_ING = 4;
    public static int STATUS_BP_END = 5;

    /**
     * Subscription of the alternating tip animation; startTipAnimation checks it so only one
     * interval runs, and onDestroyView disposes it.
     */
    private Disposable disposable;

    /**
     * True while no measurement start has been reported; the observer posts "Check_Dash_Fragment"
     * only on the change from true to false, so the post happens once per measurement, and end or
     * read statuses set it back to true.
     */
    boolean isSkip = true;

    /**
     * Dashboard state from the previous ECG frame; it starts at 0, so a first frame that maps to 0
     * does not call updateDashboardState.
     */
    int oldState;

    int lastState = -2;

    /**
     * Translates device statuses into the dashboard state values used by updateDashboardState; it
     * is filled in addLiveDataObserver and only holds the keys 3, 6 and 7.
     */
    Map<Integer, Integer> map = new HashMap<>();

    /**
     * Which of the two tip images the interval animation shows next; it alternates between 1 and
     * 2.
     */
    private int currentStep = 1;

    @Override
    public int setLayoutId() {
        return R.layout.dashboard_bp2p_fragment;
    }

    /**
     * Created once in onActivityCreated and kept across later calls, because the null check skips
     * rebuilding it.
     */
    private AlertDialog leadOffDialog;

    /**
     * Elapsed recording time from the last ECG frame; state 4 shows the short-recording toast only
     * when it equals -2.
     */
    private int lastCurrentTime = 0;
    /**
     * Lead state of the last toast: 1 after a lead-off toast, -1 after a lead-on toast or reset;
     * it stops the same toast from repeating on every frame.
     */
    private int lastEcgState = -1;
    @Inject
    BpmListPresenter bpmListPresenter;
    /**
     * Last cuff record received through onBpmEvent type 4; it is reloaded from Realm before a note
     * is edited and after events 6 and 8.
     */
    BpmRecord bpmRecord;
    String bpmDeviceMacAddress;
    ValueAnimator bpmAnimator;
    String er2DeviceName;
    /**
     * Latest parsed result from a BP end frame; the posted UI block reads it later, so a newer
     * frame can replace it before that block runs.
     */
    Bp2DataBpResult bp2DataBpResult;
    /**
     * Bound device looked up in onCreate and again in refreshUi; it decides whether connection
     * state and observers are set up.
     */
    MyDevice currentDevice = null;
    /**
     * Device looked up on each BLE state change; only type "21" devices that are bonded go on to
     * the connect or disconnect handling.
     */
    MyDevice myDevice = null;

    /**
     * Main-looper handler created in onCreate; the background EventBus subscribers and the BP end
     * path use it to move view updates onto the UI thread.
     */
    private Handler mHandler;

    /**
     * Runs calScreen before initEcgUi so DataController's sizes are set before the ECG views are
     * added. It registers observers only for a bonded device, because addLiveDataObserver needs
     * getViewLifecycleOwner and the views to exist. It always asks for the device config, whose
     * reply sets the average interval.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        calScreen();
        initEcgUi();

        if (leadOffDialog == null) {
            leadOffDialog = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.public_lead_off_tip)
                    .setMessage(R.string.public_lead_off_msg)
                    .create();
        }

        // Dialog shown for 10 seconds after a recording ends (dashboard state 4); like
        // leadOffDialog it is built only once.
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(0)
                    .setTipWord(getString(R.string.device_check_signal))
                    .create();
        }
        tipDialog.setCanceledOnTouchOutside(true);

        // Sets the first connection UI from the service's bonded flag, then subscribes to status
        // frames; without the subscription nothing after this updates the screen.
        if (currentDevice != null && currentDevice.isBonded) {
            LogUtil.d("currentDevice===" + currentDevice.isBonded);
            initConnectionState();
            addLiveDataObserver();
        }
        // Type "21" devices prepare only this fragment's model; other types prepare models 26 and
        // 33, with the second one 200 ms later.
        if (currentDevice!=null && currentDevice.isBonded) {
            if (currentDevice.getDeviceType().equals(String.valueOf(21))) {
                BleUtilService.Companion.prepareModelWithDelay(model, 200L);
            } else {
                BleUtilService.Companion.prepareModel(26);
                BleUtilService.Companion.prepareModelWithDelay(33, 200L);
            }
        }
        BleUtilService.Companion.getConfig(model);
    }

    /**
     * Sets the cuff and ECG areas together from the service's bonded state for the fragment's
     * model, so the two areas always start in the same connected or disconnected state.
     */
    private void initConnectionState() {
        if (BleUtilService.Companion.isBonded(model)) {
            LogUtil.d("bpmConnected===" + 2);
            bpmConnected();
            er2Connected();
        } else {
            bpmDisconnected();
            er2Disconnected();
        }
    }

    /**
     * Runs refreshUi on every resume so the binding state and tip animation reflect changes made
     * elsewhere, then prepares the model again after 200 ms.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUi();
        BleUtilService.Companion.prepareModelWithDelay(model, 200L);
    }

    /**
     * Chooses between three layouts from the current binding: bonded and connected shows the ECG
     * view and selects the BT icon; bonded but not connected hides the ECG view and battery and
     * shows a fixed text in unbindTips; no bonded device hides the ECG views and turns unbindTips
     * into a link that opens the scan screen.
     */
    private void refreshUi() {

        // The large-text setting only shrinks these labels; nothing here restores their sizes when
        // the setting is off, so they keep whatever size the layout or an earlier call gave them.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            tvBpResultUnit.setTextSize(10);
            tvHrResultUnit.setTextSize(10);
            recordingTimeTv.setTextSize(14);
            tvEcgMsg.setTextSize(10);
        }

        // Reads the device again here, not only in onCreate, so a bind or unbind done while the
        // fragment was paused is seen on resume.
        currentDevice = BindDeviceUtils.findCurrentDevice();
        if (currentDevice != null && currentDevice.isBonded) {
            unbindTips.setVisibility(View.GONE);
            if (BleUtilService.Companion.isDeviceBound(currentDevice)) {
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
        } else {
            bpmBTStateIv.setSelected(false);
            tvEr2DeviceOffline.setVisibility(View.GONE);
            if (llEcgFixedMsg != null) {
                llEcgFixedMsg.setVisibility(View.GONE);
            }
            if (batteryView != null) {
                batteryView.setVisibility(View.GONE);
            }
            if (ecgView != null) {
                ecgView.setVisibility(View.GONE);
            }
            // In the unbound case the link text comes from a string resource, and only the part
            // from character 16 to its end is clickable.
            unbindTips.setVisibility(View.VISIBLE);
            String start = getString(R.string.er2_un_bind_tips_start);
            SpannableStringBuilder sb = new SpannableStringBuilder(start);
            //局部文字编辑
            ClickableSpan c = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Opens the scan screen through ARouter with currentType 21, the same device
                    // type checked in onBleStateChanged.
                    ARouter.getInstance().build("/app/ScanActivity")
                            .withInt("currentType", 21)
                            .navigation();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#27D6C0"));
                    ds.setUnderlineText(false);//去掉下划线
                }
            };
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The resource text must be at least 16
            // characters long, or setSpan throws an IndexOutOfBoundsException.
            sb.setSpan(c, 16, start.length(), 33);
            // LinkMovementMethod is needed for the ClickableSpan to get taps; without it the text
            // is drawn coloured but does nothing when tapped.
            unbindTips.setMovementMethod(LinkMovementMethod.getInstance());
            unbindTips.setText(sb);
        }

        // Started on each refresh; the disposable check inside keeps repeated calls from stacking
        // intervals.
        startTipAnimation();
    }

    /**
     * Called for each "dashboard.refresh" event. It posts to the main thread, shows the heart rate
     * only when DataController.hr is from 30 to 250 (for example 72 is shown, while 0 or 260 show
     * "- -"), refreshes the battery and redraws the wave. It returns early when the fragment has
     * no activity.
     */
    public void refreshWave() {
        if (getActivity() == null) {
            return;
        }
        mHandler.post(() -> {
            if (ecgHrValueTv != null && ecgRedHeartBeatIv != null && ecgView != null) {
                if (DataController.hr >= 30 && DataController.hr <= 250) {
                    // 设置红心和心率值
                    ecgHrValueTv.setText(String.valueOf(DataController.hr));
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

    /**
     * Maps Constant.getDashboardState() onto the ECG area. In -2, -1 and 0 the battery, heart
     * rate, timer and amp switch are hidden; 1 and 2 start the timer, and 2 also shows the heart
     * rate and recording time; 3 to 7 stop the timer. Each branch clears and redraws the wave, so
     * every state change starts a fresh trace.
     */
    public void updateDashboardState() {
        Logger.debug("BpmEr2Dashboard", "updateDashboardState");
        Logger.debug("BpmEr2Dashboard", "Constant.dashboardState == " + Constant.getDashboardState());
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
            // State -1 is the one er2Disconnected sets; it hides the same views as -2 and clears
            // the wave.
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
            // State 0 is what device status 3 maps to. It shows the battery and the message from
            // dashboard_ecg_msg_charging, and it only changes the message views when llEcgFixedMsg
            // was bound.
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
                tvEcgMsg.setText(R.string.dashboard_ecg_msg_charging);
                tvBtnMeasureTips.setVisibility(View.VISIBLE);
            }
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        } else if (Constant.getDashboardState() == 1) {
            // State 1 keeps the live readouts hidden but starts the timer and allows the amp
            // switch in changeAmp, which accepts only states 1 and 2.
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
                tvEcgMsg.setText(R.string.dashboard_ecg_msg_ready);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
            startTimer();
        } else if (Constant.getDashboardState() == 2) {
            // State 2 is an ECG recording in progress (device status 6). It shows the heart rate,
            // recording time and amp switch; rtEcgUpdate shows lead toasts only in this state.
            ToastHelper.showToast(R.string.EcgPlanFragment_start_hint);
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
            // State 3 shows the heart-rate label with "--" and the str_0bb4 message, and stops the
            // timer.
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
                tvEcgMsg.setText(R.string.str_0bb4);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        } else if (Constant.getDashboardState() == 4) {
            // State 4 is a finished recording (device status 7). It shows the short-recording
            // toast when lastCurrentTime is -2, otherwise the success toast plus the tip dialog
            // for 10 seconds, and it resets lastEcgState so the next recording starts with the
            // lead-on state.
            if (lastCurrentTime == -2) {
                ToastHelper.showToast(R.string.EcgPlanFragment_short_hint);
            } else {
                ToastHelper.showToast(R.string.EcgPlanFragment_succes_hint);
                if (tipDialog != null) {
                    tipDialog.show();
                    mHandler.postDelayed(() -> tipDialog.dismiss(), 10 * 1000);
                }
            }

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
                tvEcgMsg.setText(R.string.dashboard_ecg_msg_end);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        } else if (Constant.getDashboardState() == 5) {
            // State 5 shows the BP-measuring message in the ECG area and hides all ECG readouts.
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
                tvEcgMsg.setText(R.string.bp2w_bp_measuring);

                tvBtnMeasureTips.setVisibility(View.GONE);
            }
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        } else if (Constant.getDashboardState() == 6) {
            // States 6 and 7 hide all ECG readouts and the fixed message but keep the battery
            // visible.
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

    /**
     * Shows the ECG area as connected but idle: battery visible, readouts and dialogs hidden. It
     * does not change the dashboard state, so the next status frame decides what is shown.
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
        if (dialogStandby != null) {
            dialogStandby.setVisibility(View.GONE);
        }

    }

    /**
     * Hides every ECG readout, shows the offline text, clears er2UpdateData and forces dashboard
     * state -1, so updateDashboardState also stops the timer and clears the wave.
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
        if (dialogStandby != null) {
            dialogStandby.setVisibility(View.GONE);
        }
        er2UpdateData = false;
        Constant.setDashboardState(-1);
        updateDashboardState();
    }

    /**
     * Hides the four cuff panels (measuring, result, offline and error) before a caller shows
     * exactly one of them; the visibility checks skip setVisibility calls when nothing would
     * change.
     */
    private void setInVisible() {
        if(bpmBpMeasuringRl.getVisibility()!=View.GONE){
            bpmBpMeasuringRl.setVisibility(View.GONE);
        }
        if(bpmBpResultRl.getVisibility()!=View.GONE){
            bpmBpResultRl.setVisibility(View.GONE);
        }
        if(bpmDeviceOfflineRl.getVisibility()!=View.GONE){
            bpmDeviceOfflineRl.setVisibility(View.GONE);
        }
        if(bpmBpResultErrorRl.getVisibility()!=View.GONE){
            bpmBpResultErrorRl.setVisibility(View.GONE);
        }
    }

    /**
     * Subscribes to four LiveEventBus channels bound to the view lifecycle, so the observers are
     * removed with the view. Battery, dashboard state and the BP panels are all updated from the
     * one real-time data channel.
     */
    private void addLiveDataObserver() {
        // Only statuses 3, 6 and 7 are mapped; the observer looks up map only for those three, so
        // the unboxing never meets a missing key.
        map.clear();
        map.put(STATUS_READY, 0);
        map.put(STATUS_ECG_ING, 2);
        map.put(STATUS_ECG_END, 4);
        // Connection changes carry an Integer; onBleStateChanged treats 1 as connected and any
        // other value as disconnected.
        LiveEventBus.get("com.welsanex.ble.change.state", InterfaceEvent.class).observe(getViewLifecycleOwner(), event -> {
            onBleStateChanged(((Integer) event.getData()));
        });
        LiveEventBus.get("com.welsanex.ble.dashboard.refresh", BleDashEvent.class).observe(getViewLifecycleOwner(), event -> {
            refreshWave();
        });
        // Each real-time frame carries the device status, battery and one wave block. The status
        // picks the handling: ECG statuses feed the wave buffer, 4 and 15 show the live cuff
        // pressure, 16 shows the wait between average readings, and 5 and 17 show the result.
        LiveEventBus.get("com.welsanex.ble.le.bp2w.rtData", InterfaceEvent.class).observe(getViewLifecycleOwner(), event -> {
            Bp2BleRtData bp2BleRtData = (Bp2BleRtData) event.getData();
            Bp2BleRtState bp2BleRtState = bp2BleRtData.getRtState();
            KtBleBattery battery = bp2BleRtState.getBattery();
            bleStatue = bp2BleRtState.getStatus();
            LogUtils.i("bp2BleRtState===" + bp2BleRtState.getStatus());

            // Copies the frame's battery into the shared DataController.batteryInfo before
            // anything else, so every frame updates the battery, whatever the status.
            BatteryInfo info = new BatteryInfo();
            info.setMode(battery.getState());
            info.setLevel(battery.getLevel());
            // The voltage is multiplied by 1000 and truncated to an int; for example 4.0 becomes
            // 4000.
            info.setVoltage((int) (battery.getVoltage() * 1000));
            DataController.batteryInfo = info;
            setBatteryInfo();

            // The first frame of an ECG or BP measurement posts "Check_Dash_Fragment"; isSkip
            // turning false stops the following frames of the same measurement from posting again.
            if (isSkip && (bp2BleRtState.getStatus() == BP2_ECG_START || bp2BleRtState.getStatus() == BP2_BP_START)) {
                isSkip=false;
                LiveEventBus.get("Check_Dash_Fragment").post(true);
            }

            // In average mode only the first reading (avgCnt 0) can post, so the second and third
            // readings of the same run do not post again.
            if (bp2BleRtState.getStatus() == STATUS_BP_AVG_ING && bp2BleRtState.getAvgCnt()==0) {
                if(isSkip){
                    isSkip=false;
                    LiveEventBus.get("Check_Dash_Fragment").post(true);
                }
            }

            // Any end or idle status re-arms the start post and clears isTesting before the
            // branches below run.
            if (bp2BleRtState.getStatus() == BP2_ECG_END || bp2BleRtState.getStatus() == BP2_BP_END || bp2BleRtState.getStatus() == BP2_READ || bp2BleRtState.getStatus() == STATUS_BP_AVG_END) {
                isSkip = true;
                isTesting = false;
            }

            // ECG statuses and the idle status go through map to a dashboard state. The wave is
            // fed on every frame, but updateDashboardState runs only when that state differs from
            // the previous frame's, because each of its branches clears the wave.
            if (bp2BleRtState.getStatus() == BP2_ECG_START || bp2BleRtState.getStatus() == BP2_ECG_END || bp2BleRtState.getStatus() == BP2_READ) {
                int st = map.get(bp2BleRtState.getStatus());

                Constant.setDashboardState(st);
                rtEcgUpdate(bp2BleRtData);

                // For example, a run of status-6 frames maps to 2 each time, so only the first one
                // re-renders the area; later frames only add samples.
                if (st != oldState) {
                    updateDashboardState();
                }
                oldState = st;
                isTesting = true;
            } else if (bp2BleRtState.getStatus() == BP2_BP_START) {
                // Live cuff pressure for a single measurement is decoded from the wave content and
                // shown in bpStartIng.
                isTesting = true;

                bpStartIng(bp2BleRtData);
            } else if (bp2BleRtState.getStatus() == BP2_BP_END) {
                bpEnd(bp2BleRtData);
                isTesting = false;
            }else if (bp2BleRtState.getStatus() == STATUS_BP_AVG_ING) {

                // avgCnt 0, 1 and 2 move the progress view to FIRST, SECOND or THIRD; other counts
                // leave its state as it was but still show the live pressure.
                bpThreeTimesView.setVisibility(View.VISIBLE);
                if(bp2BleRtState.getAvgCnt()==0){
                    bpThreeTimesView.setState(BpThreeTimesView.STATE.FIRST,-1);
                }else if(bp2BleRtState.getAvgCnt()==1){
                    bpThreeTimesView.setState(BpThreeTimesView.STATE.SECOND,-1);
                }else if(bp2BleRtState.getAvgCnt()==2){
                    bpThreeTimesView.setState(BpThreeTimesView.STATE.THIRD,-1);
                }

                isTesting = true;
                bpStartIng(bp2BleRtData);
            }else if (bp2BleRtState.getStatus() == STATUS_BP_AVG_WAIT) {
                //第一次
                setInVisible();

                // Between average readings the measuring panel stays visible with "--" and zero
                // progress, and the view gets the device's wait tick as its second argument.
                bpmBpMeasuringRl.setVisibility(View.VISIBLE);
                if (bp2BleRtState.getAvgCnt() == 1) {
                    bpThreeTimesView.setVisibility(View.VISIBLE);
                    bpThreeTimesView.setState(BpThreeTimesView.STATE.FIRST_END,bp2BleRtState.getAvgWaitTick());
                    bpmMeasuringBpValueTv.setText("--");
                    bpmMeasuringBpValueBar.setProgress(0);
                }else if (bp2BleRtState.getAvgCnt() == 2) {
                    //第二次
                    bpThreeTimesView.setVisibility(View.VISIBLE);
                    bpThreeTimesView.setState(BpThreeTimesView.STATE.SECOND_END,bp2BleRtState.getAvgWaitTick());
                    bpmMeasuringBpValueTv.setText("--");
                    bpmMeasuringBpValueBar.setProgress(0);
                }
                isTesting = true;
            }else if (bp2BleRtState.getStatus() == STATUS_BP_AVG_END) {
                // After the last average reading the result is shown like a single measurement;
                // THIRD_END is set only when the view is not already in it, so later frames do not
                // reset the view.
                LogUtils.i("bp2p 第3次测量结束");
                bpEnd(bp2BleRtData);
                isTesting = false;
                if(bpThreeTimesView.getState()!=BpThreeTimesView.STATE.THIRD_END){
                    bpThreeTimesView.setVisibility(View.VISIBLE);
                    bpThreeTimesView.setState(BpThreeTimesView.STATE.THIRD_END,0);
                }

            }
            // Status 3 also went through the ECG branch above; here it clears every cuff panel,
            // shows the offline tips panel with its animation and hides the average progress,
            // leaving the idle screen.
            if (bp2BleRtState.getStatus() == BP2_READ) {
                if(bpmBpMeasuringRl.getVisibility()!=View.GONE){
                    bpmBpMeasuringRl.setVisibility(View.GONE);
                }
                if(bpmBpResultRl.getVisibility()!=View.GONE){
                    bpmBpResultRl.setVisibility(View.GONE);
                }
                if(bpmBpResultErrorRl.getVisibility()!=View.GONE){
                    bpmBpResultErrorRl.setVisibility(View.GONE);
                }
                if(bpmDeviceOfflineRl.getVisibility()==View.GONE){
                    bpmDeviceOfflineRl.setVisibility(View.VISIBLE);
                    startTipAnimation();
                }

                llEcgFixedMsg.setVisibility(View.VISIBLE);
                if(bpThreeTimesView.getVisibility()!=View.GONE){
                    bpThreeTimesView.setVisibility(View.GONE);
                }
                isTesting = false;
            }
        });

        // The config's interval code sets the wait between average readings: 1 sets 30 seconds, 2
        // sets 60, 3 sets 90 and 4 sets 120; any other code leaves the previous interval.
        LiveEventBus.get("com.welsanex.ble.le.bp2w.get.config", InterfaceEvent.class).observe(getViewLifecycleOwner(), event -> {
            Bp2Config config=(Bp2Config)event.getData();
            switch (config.getInterval()){
                //30s
                case 1:
                    bpThreeTimesView.setInterval(30);
                    break;
                //60s
                case 2:
                    bpThreeTimesView.setInterval(60);
                    break;
                //90s
                case 3:
                    bpThreeTimesView.setInterval(90);
                    break;
                //120s
                case 4:
                    bpThreeTimesView.setInterval(120);
                    break;
            }
        });

    }

    /**
     * Parses the result from the frame's wave content, picks a classification on the calling
     * thread and posts the view update. Result code 0 shows the values; any other code shows the
     * error panel with the code and a text from getResultStr.
     */
    private void bpEnd(Bp2BleRtData bp2BleRtData) {

        bp2DataBpResult = new Bp2DataBpResult(bp2BleRtData.getRtWave().getWaveContent());

        int title;
        int sys = bp2DataBpResult.getSys();
        int dia = bp2DataBpResult.getDia();
        int pr = bp2DataBpResult.getPr();

        // Tiers are tried from lowest to highest, and a tier matches only when both values are
        // under its bounds. For example, 125/78 fails the normal bounds (125 is not under 120) and
        // lands in high-normal; 110/88 passes neither the normal nor the high-normal diastolic
        // bound and lands in grade 1.
        if (sys < 90 && dia < 60) {
            title = R.string.bpm_classification_low;
        } else if (sys < 120 && dia < 80) {
            title = R.string.bpm_classification_normal;
        } else if (sys < 130 && dia < 85) {
            title = R.string.bpm_classification_high_normal;
        } else if (sys < 140 && dia < 90) {
            title = R.string.bpm_classification_1;
        } else if (sys < 160 && dia < 100) {
            title = R.string.bpm_classification_2;
        } else if (sys < 180 && dia < 110) {
            title = R.string.bpm_classification_ug1;
        } else {
            title = R.string.bpm_classification_ug2;
        }
        int finalTitle = title;

        // The null check covers the case where the view is gone when the posted block runs.
        mHandler.post(() -> {
            if (bpmBpResultRl == null) {
                return;
            }
            setInVisible();

            if(bpmBpResultRl.getVisibility()!=View.VISIBLE){
                bpmBpResultRl.setVisibility(View.VISIBLE);
            }
            if(bpmBpResultNormalRl.getVisibility()!=View.VISIBLE){
                bpmBpResultNormalRl.setVisibility(View.VISIBLE);
            }

            if(bpmBpResultErrorRl.getVisibility()!=View.GONE){
                bpmBpResultErrorRl.setVisibility(View.GONE);
            }

            if (bp2DataBpResult.getResult() == 0) {
               bpmBpResultTitleTv.setText(finalTitle);
                bpmBpResultValuesTv.setText(sys + " / " + dia );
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
     * Maps result codes 1 to 3 to texts; any other code, including values this switch does not
     * list, gets the unknown-fault text.
     */
    public int getResultStr(int index){
        switch (index){
            case 1:
                return R.string.bldpr_inflation_timeout;
            case 2:
                return R.string.bldpr_measure_over_pressure;
            case 3:
                return R.string.bldpr_measure_low_pressure;
            default:
                return R.string.bldpr_measure_unknown_fault;
        }
    }


    /**
     * Shows only the measuring panel and sets both the number and the progress bar to the pressure
     * decoded from this frame.
     */
    private void bpStartIng(Bp2BleRtData bp2BleRtData) {
        setInVisible();

        bpmBpMeasuringRl.setVisibility(View.VISIBLE);
        Bp2DataBpIng bp2DataBpIng = new Bp2DataBpIng(bp2BleRtData.getRtWave().getWaveContent());
        bpmMeasuringBpValueTv.setText(String.valueOf(bp2DataBpIng.getPressure()));
        bpmMeasuringBpValueBar.setProgress(bp2DataBpIng.getPressure());

        if (bp2DataBpIng.isDeflate()) {
            if (bp2BleRtData.getRtWave().getWaveDataLen() != 0) {
                byte[] data = bp2BleRtData.getRtWave().getWaveData();
                ByteUtils.bytes2Hex(data);
            }
        }
    }

    /**
     * Runs refreshUi on every change, then acts only for a bonded type "21" device; an unbonded
     * one only stops the timer. On connect it prepares the model after 200 ms, marks both areas
     * connected and asks for the config again so the average interval is refreshed.
     */
    public void onBleStateChanged(int state) {
        Logger.debug("BpmEr2Dashboard", "state == " + state);
        refreshUi();
        myDevice = BindDeviceUtils.findCurrentDevice();
        if (myDevice == null) {
            return;
        }
        if (!myDevice.getDeviceType().equals(String.valueOf(21))) {
            return;
        }
        if (!myDevice.isBonded) {
            stopTimer();
            return;
        }
        if (state == 1){
            BleUtilService.Companion.prepareModelWithDelay(model, 200L);
            bpmConnected();
            er2Connected();
            BleUtilService.Companion.getConfig(model);
        } else {
            er2Disconnected();
            bpmDisconnected();
        }
    }

    /**
     * Turns pairs of bytes into samples with byteTomV; an odd trailing byte is dropped, and input
     * that is null or shorter than 2 bytes returns null. For example, 5 bytes give 2 samples from
     * bytes 0-1 and 2-3.
     */
    public static float[] bytes2mvs(byte[] bytes) {
        if (bytes == null || bytes.length < 2) {
            return null;
        } else {
            float[] re = new float[bytes.length / 2];
            for (int i = 0; i < re.length; ++i) {
                re[i] = byteTomV(bytes[i * 2], bytes[i * 2 + 1]);
            }
            return re;
        }
    }

    /**
     * Joins a little-endian pair into a signed 16-bit value and multiplies it by 0.00309. The pair
     * 0xFF, 0x7F (raw 0x7FFF) returns 0. For example, 0x00, 0xFF gives (short) 0xFF00 = -256,
     * which is -0.79104; 0x10, 0x00 gives 16, which is 0.04944.
     */
    private static float byteTomV(byte b1, byte b2) {
        if (((b1 & 0x0FF) == 0xFF) && ((b2 & 0x0FF) == 0x7F)) {
            return 0;
        }
        // Casting b2 << 8 to short keeps the sign of the high byte, and masking b1 keeps the low
        // byte unsigned, so the value ranges from -32768 to 32767 before scaling.
        return (float) (((0xFF & b1) | (short) (b2 << 8)) * 0.00309);
    }

    /**
     * Swaps the two tip images every 3 seconds, starting at once; the ticks come from an io
     * scheduler, but the consumer runs on the main thread, so it can touch readIv and stepTips.
     */
    private void startTipAnimation() {
        // Returns when a live subscription exists, so bpmConnected, bpmDisconnected, refreshUi and
        // the idle status can all call this without stacking timers.
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        disposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (currentStep == 1) {
                            readIv.setBackgroundResource(R.drawable.ic_step_1);
                            stepTips.setText(R.string.step_two);
                            currentStep = 2;
                        } else if (currentStep == 2) {
                            readIv.setBackgroundResource(R.drawable.ic_step_2);
                            stepTips.setText(R.string.step_three);
                            currentStep = 1;
                        }
                    }
                });
    }

    /**
     * Called from onDestroyView so the interval stops touching views after they are destroyed; a
     * later startTipAnimation sees the disposed subscription and starts a new one.
     */
    private void stopTipAnimation() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Opens the standby help overlay; iKnow hides it again, and er2Connected and er2Disconnected
     * also hide it.
     */
    @OnClick(R.id.tv_btn_measure_tips)
    public void showEcgMeasureHelp() {
        dialogStandby.setVisibility(View.VISIBLE);
    }

    /**
     * Cycles DataController.ampIndex through 0, 1 and 2 only while the dashboard state is 1 or 2;
     * for example, 2 becomes (2 + 1) % 3 = 0. The label shows the matching ampValues entry.
     */
    @OnClick({R.id.tv_btn_amp, R.id.tv_btn_amp_switcher})
    public void changeAmp(View view) {
        if (Constant.getDashboardState() == 1 || Constant.getDashboardState() == 2) {
            DataController.ampIndex = (DataController.ampIndex + 1) % 3;
            tvBtnAmpSwitcher.setText(String.format(getString(R.string.btn_amp_switch), DataController.ampValues[DataController.ampIndex]));
        }
    }

    @OnClick(R.id.iKnow)
    public void iKnow() {
        dialogStandby.setVisibility(View.GONE);
    }

    /**
     * Sets the shared wave buffer size and the millimetres-per-pixel factor from the screen's
     * horizontal width and density.
     */
    @Override
    public void calScreen() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Worked example: widthPixels 1080 and xdpi 400 give 1080 / 400 = 2.7, times 25.4 = 68.58,
        // divided by 25 = 2.7432, times 125 = 342.9, times 2 = 685.8, which floors to 685.
        DataController.bufferSize = (int) Math.floor(dm.widthPixels / dm.xdpi * 25.4 / 25 * 125 * 2);
        DataController.scaleFactor = 25.4f / dm.xdpi;
    }

    /**
     * Adds the background grid and the wave view to the bound containers. It needs both nullable
     * containers to be present in the layout and must run only once per view, or a second copy of
     * each view would be added.
     */
    private void initEcgUi() {
        waveBkg.measure(0, 0);
        ecgBkg = new EcgBkg(getContext());
        waveBkg.addView(ecgBkg);

        waveLayout.measure(0, 0);
        ecgView = new BeEcgView(getContext());
        waveLayout.addView(ecgView);
    }

    private EcgBkg ecgBkg;

    /**
     * Shared flag cleared by er2Disconnected; nothing in this class sets it back to true.
     */
    public static boolean er2UpdateData = true;
    /**
     * Device model read from the "model" argument in onCreate and used for every BleUtilService
     * call except the fixed model 26 and 33 calls.
     */
    private int model;
    /**
     * Shared flag set while a measurement is reported as running and cleared on end or idle
     * statuses.
     */
    public static boolean isTesting=false;

    /**
     * Decodes one ECG frame: it stores the heart rate, updates the recording time, passes each
     * sample through DuoekHomeActivity.filterSample into DataController's buffer, and shows lead
     * toasts while recording.
     */
    private void rtEcgUpdate(Bp2BleRtData bp2BleRtData) {

        Bp2DataEcgIng bp2DataEcgIng = new Bp2DataEcgIng(bp2BleRtData.getRtWave().getWaveContent());
        // Rates from 31 to 254 are stored; anything else stores 0, which refreshWave then shows as
        // "- -".
        if(bp2DataEcgIng.getHr()>30 && bp2DataEcgIng.getHr()<255){
            DataController.hr = bp2DataEcgIng.getHr();
        }else {
            DataController.hr = 0;
        }

        lastCurrentTime = bp2DataEcgIng.getCurDuration();

        if (recordingTimeTv != null) {
            // The recording time is always shown under a fixed "00:00:" prefix, with Utils.padZero
            // formatting only the elapsed value.
            String timeStr = "00:00:" + Utils.padZero(lastCurrentTime);
            recordingTimeTv.setText(timeStr);
        }

        byte[] data = bp2BleRtData.getRtWave().getWaveData();

        // 抽择数据
        if (bp2BleRtData.getRtWave().getWaveDataLen() != 0) {
            // Frames that carry wave data hide the fixed message, so it disappears once samples
            // start arriving.
            llEcgFixedMsg.setVisibility(View.GONE);

            float[] wave = bytes2mvs(data);
            if (wave != null) {
                for (int i = 0; i < wave.length; ++i) {
                    // The filter can return zero or more samples for each input, so the loop adds
                    // only non-empty outputs, converted back to float.
                    double[] sample = DuoekHomeActivity.filterSample((double) wave[i], false);
                    if (sample != null && sample.length > 0) {
                        float[] wq = new float[sample.length];
                        for (int j = 0; j < sample.length; ++j) {
                            wq[j] = (float) sample[j];
                        }
                        DataController.addWaveData(wq);
                    }
                }
            }
        }

        // lead state toasts are only shown once per change while measuring
        if (!bp2DataEcgIng.isPoorSignal()) {
            if (bp2DataEcgIng.isLeadOff()) {
                // Returning here ends the method; when the lead is already off nothing else runs,
                // and the toast is not repeated.
                if (lastEcgState == 1) return;
                if (Constant.getDashboardState() == 2) {
                    ToastHelper.showToast(R.string.finish_check_lead_off_not_finish);
                    lastEcgState = 1;
                }
            } else {
                if (lastEcgState == -1) return;
                if (Constant.getDashboardState() == 2) {
                    ToastHelper.showToast(R.string.EcgPlanFragment_start_hint);
                    lastEcgState = -1;
                }
            }
        }
    }

    /**
     * Stops a cuff measurement on the fixed model 26, ignoring repeated taps and doing nothing
     * when that model is not bonded.
     */
    @OnClick(R.id.tv_ir_stop_bp)
    public void onStopBpClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        if (BleUtilService.Companion.isBonded(26)) {
            BleUtilService.Companion.stopBpm(26);
        }
    }


    /**
     * Loads a new animator on every call and fades ivBpmHeartBeat with each value; the field keeps
     * only the newest animator, which stopBpmHeartBeatAnim cancels.
     */
    private void startBpmHeartBeatAnim() {
        if (getContext() == null) {
            return;
        }
        bpmAnimator = (ValueAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_bt_alpha);
        bpmAnimator.addUpdateListener(animation -> {
            final float alpha = (float) animation.getAnimatedValue();
            if (ivBpmHeartBeat != null) {
                ivBpmHeartBeat.setAlpha(alpha);
            }
        });
        if (bpmAnimator != null && !bpmAnimator.isRunning()) {
            bpmAnimator.start();
        }
    }

    private void stopBpmHeartBeatAnim() {
        if (bpmAnimator == null) {
            return;
        }
        if (bpmAnimator.isRunning()) {
            bpmAnimator.cancel();
        }
    }

    private void startRedHeartAnim() {
    }

    private void stopRedHeartAnim() {
    }

    /**
     * Shows the battery view and sets its mode and level whenever shared battery info exists. This
     * can show the view again after updateDashboardState hid it, as each real-time frame calls
     * this method.
     */
    public void setBatteryInfo() {
        if (DataController.batteryInfo != null && batteryView != null) {
            if (batteryView.getVisibility() != View.VISIBLE) {
                batteryView.setVisibility(View.VISIBLE);
            }

            int mode = DataController.batteryInfo.getMode();
            int power = DataController.batteryInfo.getLevel();

            batteryView.setState(mode);
            batteryView.setPower(power);
        }
    }

    /**
     * Opens a note dialog filled with the record's current remark. OK passes the trimmed text to
     * saveNote, and cancel only closes the dialog. The counter shows the trimmed length out of 100
     * and is checked from 100 on; for example, "  hello " shows "5 / 100".
     */
    private void showNoteDialog(BpmRecord record) {
        DialogHelper editNoteDialog = DialogHelper.newInstance(getContext(), R.layout.bpm_detail_note_edit_dialog_layout);
        editNoteDialog.setStyle(R.style.DialogDownload).setDialogCancelable(false).setGravity(Gravity.CENTER).setOnClickListener(R.id.note_edit_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String feedbackStr = ((EditText) editNoteDialog.getView(R.id.gh)).getText().toString().trim();
                saveNote(record, feedbackStr);
                editNoteDialog.dismiss();
            }
        }).setOnClickListener(R.id.note_edit_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editNoteDialog.dismiss();
            }
        });
        CheckedTextView etBpmDetailNoteHint = (CheckedTextView) editNoteDialog.getView(R.id.et_bpm_detail_note_hint);
        EditText noteEdit = (EditText) editNoteDialog.getView(R.id.gh);
        noteEdit.setText(record.getRemark());
        noteEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.toString().trim().length();
                etBpmDetailNoteHint.setText(len + " / 100");
                etBpmDetailNoteHint.setChecked(len >= 100);
            }
        });
        // isShowing guards against opening the same helper twice when this is called again while
        // the dialog is up.
        if (!editNoteDialog.isShowing()) {
            editNoteDialog.show(getFragmentManager(), "editNoteDialog");
        }
    }

    /**
     * Saves a note only for a record whose upload flag equals Const.UPLOAD_SUCCESS; otherwise it
     * shows a failure toast and leaves the record unchanged.
     */
    private void saveNote(BpmRecord record, String remark) {
        if (!TextUtils.equals(Const.UPLOAD_SUCCESS, record.getIsUploadService())) {
            ToastHelper.showToast(R.string.bpm_list_fail);
            return;
        }
        record.setRemark(remark);
        bpmUpdateRemarkSuccess(record);
    }

    /**
     * Reloads the current record by id in an async Realm transaction and opens the note dialog in
     * the success callback. copyFromRealm gives an unmanaged copy that can be edited outside a
     * transaction. Nothing happens if no record has been received yet or the tap is repeated.
     */
    @OnClick(R.id.tv_edit)
    public void onBpmRecordEdit(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }
        if (bpmRecord == null) {
            return;
        }
        Constant.getRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                BpmRecord realmResults = realm.where(BpmRecord.class)
                        .equalTo("id", bpmRecord.getId())
                        .findFirst();
                if (realmResults != null) {
                    bpmRecord = realm.copyFromRealm(realmResults);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                showNoteDialog(bpmRecord);
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Sets up state that later callbacks need: mHandler for posted UI work, the model from the
     * arguments (getArguments is non-null only when created through newInstance), and the bound
     * device's addresses. It also resets the amp index to 1 and the mode to 0 each time the
     * fragment is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler(Looper.getMainLooper());
        currentDevice = BindDeviceUtils.findCurrentDevice();
        model = getArguments().getInt("model");
        if (currentDevice != null) {
            if (currentDevice.isBonded) {
                bpmDeviceMacAddress = MyDevice.getBpmMacAddress(currentDevice);
                er2DeviceName = MyDevice.getEr2Name(currentDevice);
            }
        }

        // Registers the model's BLE observer through the base class; onDestroy removes it again
        // with getBiol.
        addBiol(model);
        setTaskInter(new Bp2TimerTaskInterfaceIm());
        DataController.ampIndex = 1;

        Constant.setMode(0);
    }


    /**
     * Marks the cuff as connected and shows the tips panel with its animation in place of any
     * measuring or result panel.
     */
    private void bpmConnected() {
        if (bpmBTStateIv != null) {
            LogUtil.d("bpmConnected===" + 1);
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

    /**
     * Same panel changes as bpmConnected, except that the BT icon is deselected.
     */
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

    @Override
    public void bpListAllUpdateAdapter(List<BaseRecord> data) {

    }

    @Override
    public void bpAppraisalResult(BaseBpAppraisal bpAppraisal) {

    }

    @Override
    public void bpListUpdateAdapter(RealmResults<BpmRecord> results) {

    }

    public void bpmListDeleteSuccess(BpmRecord record) {

    }

    /**
     * Writes the record in an async Realm transaction, then tells the list presenter and updates
     * the note views; a null record leaves the transaction empty, which still reaches onSuccess.
     */
    public void bpmUpdateRemarkSuccess(BpmRecord record) {
        Constant.getRealm()
                .executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if (record == null) {
                            return;
                        }
                        realm.copyToRealmOrUpdate(record);
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        bpmListPresenter.updateBpmRemark(record);
                        updateRemarkUi(record.getRemark());
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                    }
                });
    }

    /**
     * Shows the note text when it is non-empty, otherwise the hint; the text is set either way, so
     * an empty remark clears any old note.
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
     * Removes the BLE observer added in onCreate, so it stops getting events for this destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(getBiol());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopTipAnimation();
    }

    /**
     * MVP view callbacks: messages go to a snackbar and intents are started through ArmsUtils,
     * with null checks that throw on null input.
     */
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

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Sticky and on a background thread, so the last event is delivered again when the subscriber
     * registers. Type 4 shows a finished cuff record with a class icon; types 6 and 8 reload that
     * record from Realm and refresh its note. Views are changed only inside Handler posts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onBpmEvent(BpmEvent event) {
        int type = event.getType();
        if (type == 4) {
            bpmRecord = (BpmRecord) event.getData().get("record");
            int sys = bpmRecord.getSys();
            int dia = bpmRecord.getDia();
            int pr = bpmRecord.getPr();
            Drawable drawable;
            int title;
            // Uses the same tier bounds as bpEnd, adding one drawable per tier; the drawable is
            // loaded here on the background thread and only attached in the posted block.
            if (sys < 90 && dia < 60) {
                drawable = getResources().getDrawable(R.drawable.bpm_ic_c_0);
                title = R.string.bpm_classification_low;
            } else if (sys < 120 && dia < 80) {
                drawable = getResources().getDrawable(R.drawable.bpm_ic_c_1);
                title = R.string.bpm_classification_normal;
            } else if (sys < 130 && dia < 85) {
                drawable = getResources().getDrawable(R.drawable.bpm_ic_c_2);
                title = R.string.bpm_classification_high_normal;
            } else if (sys < 140 && dia < 90) {
                drawable = getResources().getDrawable(R.drawable.bpm_ic_c_3);
                title = R.string.bpm_classification_1;
            } else if (sys < 160 && dia < 100) {
                drawable = getResources().getDrawable(R.drawable.bpm_ic_c_4);
                title = R.string.bpm_classification_2;
            } else if (sys < 180 && dia < 110) {
                drawable = getResources().getDrawable(R.drawable.bpm_ic_c_5);
                title = R.string.bpm_classification_ug1;
            } else {
                drawable = getResources().getDrawable(R.drawable.bpm_ic_c_6);
                title = R.string.bpm_classification_ug2;
            }
            int finalTitle = title;
            Drawable finalDrawable = drawable;
            mHandler.post(() -> {
                setInVisible();

                if(bpmBpResultRl.getVisibility()!=View.VISIBLE){
                    bpmBpResultRl.setVisibility(View.VISIBLE);
                }
                if(bpmBpResultNormalRl.getVisibility()!=View.VISIBLE){
                    bpmBpResultNormalRl.setVisibility(View.VISIBLE);
                }
                if(bpmBpResultErrorRl.getVisibility()!=View.GONE){
                    bpmBpResultErrorRl.setVisibility(View.GONE);
                }
                bpmBpResultTitleTv.setText(finalTitle);
                // setCompoundDrawables needs explicit bounds, so the drawable is sized to its
                // minimum width and height before being attached.
                finalDrawable.setBounds(0, 0, finalDrawable.getMinimumWidth(), finalDrawable.getMinimumHeight());
                bpmBpResultTitleTv.setCompoundDrawables(finalDrawable, null, null, null);
                bpmBpResultValuesTv.setText(sys + " / " + dia);
                bpmPrResultValuesTv.setText(String.valueOf(pr));
                // A new record has no note yet, so the hint is shown.
                updateRemarkUi("");
            });
        } else if (type == 8 || type == 6) {
            // Reloads only when a record with a positive id exists; the note is refreshed only if
            // the cuff state is 5 and the normal result panel is still visible.
            if (bpmRecord != null && bpmRecord.getId() > 0) {
                mHandler.post(() -> {
                    Constant.getRealm()
                            .executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    BpmRecord realmResults = realm.where(BpmRecord.class)
                                            .equalTo("id", bpmRecord.getId())
                                            .findFirst();
                                    if (realmResults != null) {
                                        bpmRecord = realm.copyFromRealm(realmResults);
                                    }
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    if (BpmConstant.getState() == 5
                                            && bpmBpResultNormalRl.getVisibility() == View.VISIBLE) {
                                        updateRemarkUi(bpmRecord.getRemark());
                                    }
                                }
                            }, error -> error.printStackTrace());
                });
            }
        }
    }

    /**
     * Decodes raw cuff commands on a background thread: type 0 is live pressure, 0x1c is a result
     * and 0x3c is an error. Each branch decodes its bytes before posting, and the view work runs
     * in a Handler post.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onBpmCmdEvent(BpmCmdEvent event) {
        BpmCmd cmd = new BpmCmd(event.getData());
        if (cmd.getType() == 0) {
            Logger.debug("BpmEr2Dashboard", "onBpmCmdEvent cmd.getType() == " + cmd.getType());
            byte[] data = cmd.getData();
            // The first byte of the payload is the pressure, read as unsigned, so it ranges from 0
            // to 255.
            int value = ByteKt.toUnsignedInt(data[0]);
            // The cuff state is captured before posting; the pressure is shown only when that
            // state is 2, 3 or 4.
            byte type = BpmConstant.getState();
            mHandler.post(() -> {
                if (type == 2 ||
                        type == 3 ||
                        type == 4) {
                    setInVisible();

                    if(bpmBpMeasuringRl.getVisibility()!=View.VISIBLE){
                        Logger.debug("BpmEr2Dashboard", "onBpmCmdEvent == bpmBpMeasuringRl.setVisibility(View.VISIBLE)");
                        bpmBpMeasuringRl.setVisibility(View.VISIBLE);
                    }

                    bpmMeasuringBpValueTv.setText(String.valueOf(value));
                    bpmMeasuringBpValueBar.setProgress(value);
                }
            });
        } else if (cmd.getType() == 0x1c) {
            byte[] data = cmd.getData();
            int title;
            // The systolic and diastolic values are little-endian pairs at bytes 0-1 and 2-3, and
            // the pulse rate is byte 5; the payload needs at least 6 bytes. The classification
            // uses the same tiers as bpEnd.
            int sys = ByteKt.bytesToUnsignedShortLe(data[1], data[0]);
            int dia = ByteKt.bytesToUnsignedShortLe(data[3], data[2]);
            int pr = ByteKt.toUnsignedInt(data[5]);

            if (sys < 90 && dia < 60) {
                title = R.string.bpm_classification_low;
            } else if (sys < 120 && dia < 80) {
                title = R.string.bpm_classification_normal;
            } else if (sys < 130 && dia < 85) {
                title = R.string.bpm_classification_high_normal;
            } else if (sys < 140 && dia < 90) {
                title = R.string.bpm_classification_1;
            } else if (sys < 160 && dia < 100) {
                title = R.string.bpm_classification_2;
            } else if (sys < 180 && dia < 110) {
                title = R.string.bpm_classification_ug1;
            } else {
                title = R.string.bpm_classification_ug2;
            }
            int finalTitle = title;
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
                bpmBpResultTitleTv.setText(finalTitle);
                bpmBpResultValuesTv.setText(sys + " / " + dia);
                bpmPrResultValuesTv.setText(String.valueOf(pr));
            });
        } else if (cmd.getType() == 0x3c) {
            byte[] data = cmd.getData();
            // The error code is the little-endian pair at bytes 4-5.
            int errCode = ByteKt.bytesToUnsignedShortLe(data[5], data[4]);
            // code 1 and unknown codes share the same text
            int errTextId = R.string.bpm_err_code_no_pulse_wave;
            switch (errCode) {
                case 2:
                    errTextId = R.string.bpm_err_code_no_pulse_signal;
                    break;
                case 3:
                    errTextId = R.string.bpm_err_code_detection_timeout;
                    break;
                case 4:
                    errTextId = R.string.bpm_err_code_inflation_timeout;
                    break;
                case 5:
                    errTextId = R.string.bpm_err_code_obnormal_pressure;
                    break;
                case 6:
                    errTextId = R.string.bpm_err_code_signal_processing_fault;
                    break;
                case 7:
                    errTextId = R.string.bpm_err_code_signal_leaking;
                    break;
                case 8:
                    errTextId = R.string.bpm_err_code_over_pressure;
                    break;
            }
            int finalErrTextId = errTextId;
            int finalErrCode = errCode;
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
                // Codes 1, 3, 6, 7 and 8 show the email label and address; other codes make them
                // INVISIBLE, so they keep their space in the layout.
                String code = "Error " + String.valueOf(finalErrCode);
                bpmResultErrorCodeTv.setText(code);
                bpmResultErrorValueTv.setText(finalErrTextId);
                if (finalErrCode == 1 || finalErrCode == 3 ||
                        finalErrCode == 6 || finalErrCode == 7 || finalErrCode == 8) {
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
     * Returns true only when the measuring panel exists and is not visible; it returns false when
     * the panel is visible, or when the view is not bound.
     */
    public boolean bpmBpMeasuringRlVisibility() {
        if (bpmBpMeasuringRl == null) {
            LogUtils.i("bpmBpMeasuringRl is null");
            return false;
        } else {
            return bpmBpMeasuringRl.getVisibility() != View.VISIBLE;
        }
    }
}
