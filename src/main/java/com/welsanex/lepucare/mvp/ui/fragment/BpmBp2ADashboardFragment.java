/*
 * Drives a combined blood-pressure and ECG dashboard for a bound device pair, switching panels
 * between unbound, offline, ready, measuring and result layouts. Device data arrives three ways.
 * LiveEventBus real-time packets are split into ECG samples or cuff-pressure updates. EventBus
 * command and record events from the cuff are handled on a background thread and pushed to the UI
 * through the main-thread handler. Connection changes come through onBleStateChanged. ECG samples
 * go into the shared DataController buffers, and static Timer tasks pull them out at a fixed
 * period to redraw the wave view, while the shared Constant dashboard state chooses the ECG layout
 * in updateDashboardState. BP notes are reloaded and saved through Realm.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.animation.AnimatorInflater;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.blepro.ble.data.Bp2BleRtData;
import com.welsanex.blepro.ble.data.Bp2BleRtState;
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
import com.welsanex.lepucare.di.component.DaggerBp2AEr2DashboardComponent;
import com.welsanex.lepucare.mvp.contract.BpmEr2DashboardContract;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.inter.Bp2TimerTaskInterfaceIm;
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
import com.evvelor.lib.duoek.widget.BeEcgView;
import com.evvelor.lib.duoek.widget.EcgBkg;
import com.evvelor.lib.vbeat.utils.ER1BleUtil;
import com.evvelor.v2.ble.item.BatteryInfo;
import com.evvelor.v2.bluetooth.callback.OnDeviceScanResult;
import com.evvelor.v2.utils.Logger;

import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * Implements both the dashboard view and the record-list view, so one Dagger component can hand it
 * to both presenters. Most state lives in instance fields read by the handlers below. The timers,
 * bleStatue, er2UpdateData and isMeasure are static and so are shared by every instance.
 */
public class BpmBp2ADashboardFragment extends BaseDashboardAllFragment<BpmEr2DashboardPresenter>
        implements BpmEr2DashboardContract.View, BpmListContract.View {

    /**
     * bpm 蓝牙名称为 BPM-188
     */
    public static final String BT_NAME_BPM = "BPM-188";
    /**
     * ER2 蓝牙名称以ER2开头
     */
    public static final String BT_NAME_ER2 = "ER2";
    /**
     * bpm model:BO2T
     */
    public static final String MODEL_NAME_BPM = "BO2T";
    /**
     * ER2 model ER2
     */
    public static final String MODEL_NAME_ER2 = "ER2";

    /**
     * Last status code read from a real-time packet in addLiveDataObserver; it stays -1 until the
     * first packet arrives, and being static it outlives the fragment.
     */
    public static int bleStatue = -1;
    /**
     * Written in this class only by er2Disconnected, which sets it to false.
     */
    public static boolean er2UpdateData = true;

    /**
     * Shown by refreshUi when there is no current device or it is not bonded, and hidden
     * otherwise.
     */
    @BindView(R.id.bpm_dashboard_empty_view)
    ConstraintLayout clEmptyView;

    /**
     * 心电、血压、血氧、体温都显示的布局
     */
    @BindView(R.id.ll_device_bound)
    LinearLayout deviceBoundContainerLl;

    /**
     * bpm的蓝牙状态 图标
     */
    @BindView(R.id.iv_device_bluetooth_state_bpm)
    ImageView bpmBTStateIv;
    /**
     * Er2的蓝牙状态 图标
     */
    @BindView(R.id.iv_device_bluetooth_state_ecg)
    ImageView ecgBTStateIv;
    //弹出提示：
    @BindView(R.id.pop_cuff_msg)
    RelativeLayout dialogMsg;
    @BindView(R.id.pop_cuff_icon)
    ImageView dialogIcon;
    @BindView(R.id.pop_cuff_standby)
    RelativeLayout dialogStandby;
    @BindView(R.id.pop_cuff_spinner)
    ImageView dialogSpinner;
    @BindView(R.id.pop_cuff_title)
    TextView dialogTitle;
    @BindView(R.id.pop_cuff_content)
    TextView dialogContent;
    /**
     * Shown and hidden by showMsgDialog together with dialogSpinner for the waiting states.
     */
    @BindView(R.id.pop_cuff_loading)
    ProgressBar loadingImg;


    // device unbound
    @BindView(R.id.device_unbound_bpm)
    TextView tvDeviceUnbound;
    /**
     * Tapping this tip opens the scan screen through bindBpmEr2Device; refreshUi sets its text
     * when no bonded device is found.
     */
    @BindView(R.id.getTv_device_unbound_tip)
    TextView getTvDeviceUnboundTip;

    /**
     * Every path in this class sets this panel to GONE.
     */
    @BindView(R.id.rl_device_offline_bpm)
    RelativeLayout bpmDeviceOfflineRl;
    //BPM血压的准备阶段
    @BindView(R.id.rl_bpm_content_ready)
    RelativeLayout bpmBpReadyRl;
    /**
     * Visible only while the cuff state in setState is 4; its alpha is driven by bpmAnimator.
     */
    @BindView(R.id.iv_bpm_heart_beat)
    ImageView ivBpmHeartBeat;
    @BindView(R.id.rl_bpm_start_measure_bp)//BPM血压的开始测量
    RelativeLayout bpmBpMeasuringRl;
    @BindView(R.id.measuring_bp_value_bpm)
    TextView bpmMeasuringBpValueTv;
    /**
     * Receives the raw pressure reading as its progress, the same number written into
     * bpmMeasuringBpValueTv.
     */
    @BindView(R.id.measuring_bp_value_progressbar_bpm)
    ProgressBar bpmMeasuringBpValueBar;
    @BindView(R.id.rl_bpm_result)
    RelativeLayout bpmBpResultRl;//BPM血压的测量结果
    /**
     * After each result handler runs, exactly one of this normal layout and bpmBpResultErrorRl is
     * visible inside the result panel.
     */
    @BindView(R.id.cl_bpm_result_normal)
    LinearLayout bpmBpResultNormalRl;//BPM血压的测量结果正常布局
    @BindView(R.id.tv_bpm_result_title)
    TextView bpmBpResultTitleTv;//BPM血压的测量结果标题
    @BindView(R.id.values_result_bpm)
    TextView bpmBpResultValuesTv;//BPM血压的测量结果值
    @BindView(R.id.tv_bp_result_unit)
    TextView tvBpResultUnit;//mmHg
    @BindView(R.id.pr_result_result_bpm)
    TextView bpmPrResultValuesTv;//BPM测量的脉率值
    @BindView(R.id.tv_hr_result_unit)
    TextView tvHrResultUnit;//次/分
    /**
     * tvBpNote and tvBpNoteHint are toggled as a pair by updateRemarkUi: the note when a remark
     * exists, the hint when it is empty.
     */
    @BindView(R.id.tv_bp_note)
    TextView tvBpNote;
    @BindView(R.id.tv_bp_note_hint)
    TextView tvBpNoteHint;

    @BindView(R.id.cl_bpm_result_error)
    ConstraintLayout bpmBpResultErrorRl;//BPM血压的测量错误结果布局
    @BindView(R.id.bpm_result_error_tv_code)
    TextView bpmResultErrorCodeTv;//BPM血压的测量错误码
    @BindView(R.id.bpm_result_error_tv_value)
    TextView bpmResultErrorValueTv;//BPM血压的测量错误值
    /**
     * The email label and address are shown only for cuff error codes 1, 3, 6, 7 and 8 in the
     * type-60 command branch. For other codes they are made INVISIBLE, so the layout keeps their
     * space.
     */
    @BindView(R.id.bpm_result_error_tv_label_email)
    TextView bpmResultErrorEmailLabelTv;
    @BindView(R.id.bpm_result_error_tv_email)
    TextView bpmResultErrorEmailTv;

    /**
     * Shown by er2Disconnected, and hidden by er2Connected and by refreshUi when no device is
     * bonded.
     */
    @BindView(R.id.tv_er2_device_offline)
    TextView tvEr2DeviceOffline;//蓝牙已断开，电池耗光,如果蓝牙已断开请长按设备开机键十秒以上重开机

    // 心电部分
    @BindView(R.id.bv_dash_battery)
    BatteryView batteryView;
    /**
     * refreshWave writes DataController.hr here, or a placeholder when the rate is outside 30 to
     * 250.
     */
    @BindView(R.id.tv_ecg_hr_value)
    TextView ecgHrValueTv;
    @BindView(R.id.id_0878)
    ImageView ecgRedHeartBeatIv;
    @BindView(R.id.iv_recording_time)
    ImageView iconRecordingTimeIv;
    @BindView(R.id.tv_recording_time)
    TextView recordingTimeTv;
    @BindView(R.id.ll_ecg_fixed_msg)
    LinearLayout llEcgFixedMsg;
    /**
     * Its label follows DataController.ampValues as changeAmp advances ampIndex.
     */
    @BindView(R.id.tv_btn_amp_switcher)
    TextView tvBtnAmpSwitcher;
    @BindView(R.id.tv_btn_measure_tips)
    ImageView tvBtnMeasureTips;
    @BindView(R.id.tv_ecg_float_msg)
    TextView tvEcgFloatMsg;
    @BindView(R.id.tv_ecg_msg)
    TextView tvEcgMsg;
    /**
     * This container and waveLayout start empty; initEcgUi adds the grid background and the live
     * wave view into them at runtime.
     */
    @BindView(R.id.rl_wave_bkg)
    RelativeLayout waveBkg;
    @BindView(R.id.rl_wave)
    RelativeLayout waveLayout;

    /**
     * Shared singleton bridge used to open the cuff's Bluetooth connection in connectBpmDevice.
     */
    BpmBleBridge mBpmBleBridge = BpmBleBridge.INSTANCE;

    /**
     * Lifecycle observer built in onCreate with the model codes to watch, and removed again in
     * onDestroy.
     */
    private BIOL biol;

    /**
     * Takes no arguments; all setup happens in the lifecycle callbacks.
     */
    public static BpmBp2ADashboardFragment newInstance() {
        BpmBp2ADashboardFragment fragment = new BpmBp2ADashboardFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes this fragment as both the dashboard view and the list view, then injects fields
        // such as bpmListPresenter. Those fields stay null until this has run.
        DaggerBp2AEr2DashboardComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .dashboardView(this)
                .listView(this)
                .build()
                .inject(this);
    }

    @Override
    public int setLayoutId() {
        // One layout serves every state; the panels inside are shown or hidden rather than
        // swapped.
        return R.layout.chart_empty_view;
    }

    /**
     * Device record from BindDeviceUtils, reloaded in onCreate and in every refreshUi. It decides
     * which model codes are watched and prepared.
     */
    MyDevice currentDevice = null;


    /**
     * Views are wired in onActivityCreated and refreshUi, so this hook and initData stay empty.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * EventBus delivers this on the main thread. Only action 6 is handled, switching the ECG panel
     * to its disconnected layout; other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr2Event(Er2Event event) {
        switch (event.getAction()) {
            case 6:
                er2Disconnected();
                break;
        }
    }

    //连接状态更新配置
    private void initConnectionState() {
        // Only model code 23 is checked. If it is bonded, the cuff panel gets the connected icon;
        // otherwise it gets the disconnected icon.
        BleUtilService.Companion companion = BleUtilService.Companion;
        //检测BOT的绑定状态
        if (companion.isBonded(23)) {
            LogUtil.d("bpmConnected===2");
            bpmConnected();
        } else {
            bpmDisconnected();
        }
    }


    /**
     * Marks the cuff as connected and resets the cuff area to the ready panel, hiding any
     * measuring or result panel. Each view is null-checked because Bluetooth callbacks can call
     * this while views are not bound.
     */
    private void bpmConnected() {
        if (bpmBTStateIv != null) {
            LogUtil.d("bpmConnected===1");
            bpmBTStateIv.setSelected(true);
        }
        if (bpmDeviceOfflineRl != null) bpmDeviceOfflineRl.setVisibility(View.GONE);
        if (bpmBpReadyRl != null) bpmBpReadyRl.setVisibility(View.VISIBLE);
        if (bpmBpMeasuringRl != null) bpmBpMeasuringRl.setVisibility(View.GONE);
        if (bpmBpResultRl != null) bpmBpResultRl.setVisibility(View.GONE);
    }

    /**
     * Same panel reset as bpmConnected, differing only in clearing the icon's selected state, so a
     * disconnect also removes any result from the screen.
     */
    private void bpmDisconnected() {
        if (bpmBTStateIv != null) bpmBTStateIv.setSelected(false);
        if (bpmDeviceOfflineRl != null) bpmDeviceOfflineRl.setVisibility(View.GONE);
        if (bpmBpReadyRl != null) bpmBpReadyRl.setVisibility(View.VISIBLE);
        if (bpmBpMeasuringRl != null) bpmBpMeasuringRl.setVisibility(View.GONE);
        if (bpmBpResultRl != null) bpmBpResultRl.setVisibility(View.GONE);
    }


    /**
     * Shows the battery and the connected ECG icon, and hides heart rate, recording timer,
     * amplitude switch, fixed message and standby guide. The live items come back when
     * updateDashboardState applies state 2.
     */
    public void er2Connected() {
        Logger.info(BpmBp2ADashboardFragment.class, "er2Connected == ===");
        if (ecgBTStateIv != null) ecgBTStateIv.setSelected(true);
        if (tvEr2DeviceOffline != null) {
            tvEr2DeviceOffline.setVisibility(View.GONE);
        }
        if (batteryView != null) {
            batteryView.setVisibility(View.VISIBLE);
        }
        if (ecgRedHeartBeatIv != null) ecgRedHeartBeatIv.setVisibility(View.GONE);
        if (ecgHrValueTv != null) ecgHrValueTv.setVisibility(View.GONE);
        if (iconRecordingTimeIv != null) iconRecordingTimeIv.setVisibility(View.GONE);
        if (recordingTimeTv != null) recordingTimeTv.setVisibility(View.GONE);
        if (tvBtnAmpSwitcher != null) tvBtnAmpSwitcher.setVisibility(View.GONE);
        if (llEcgFixedMsg != null) llEcgFixedMsg.setVisibility(View.GONE);
        if (dialogStandby != null) dialogStandby.setVisibility(View.GONE);
    }

    public void er2Disconnected() {
        Logger.error(BpmBp2ADashboardFragment.class, "er2Disconnected == ===");
        if (ecgBTStateIv != null) ecgBTStateIv.setSelected(false);
        if (tvEr2DeviceOffline != null) {
            tvEr2DeviceOffline.setVisibility(View.VISIBLE);
        }
        if (batteryView != null) batteryView.setVisibility(View.GONE);
        if (ecgRedHeartBeatIv != null) ecgRedHeartBeatIv.setVisibility(View.GONE);
        if (ecgHrValueTv != null) ecgHrValueTv.setVisibility(View.GONE);
        if (iconRecordingTimeIv != null) iconRecordingTimeIv.setVisibility(View.GONE);
        if (recordingTimeTv != null) recordingTimeTv.setVisibility(View.GONE);
        if (tvBtnAmpSwitcher != null) tvBtnAmpSwitcher.setVisibility(View.GONE);
        if (llEcgFixedMsg != null) llEcgFixedMsg.setVisibility(View.GONE);
        if (dialogStandby != null) dialogStandby.setVisibility(View.GONE);

        // Setting dashboard state -1 before updateDashboardState makes that method hide the ECG
        // widgets, call stopTimer and clear the wave view.
        er2UpdateData = false;
        Constant.setDashboardState(-1);
        updateDashboardState();
    }


    @OnClick(R.id.getTv_device_unbound_tip)
    public void bindBpmEr2Device(View view) {
        // AntiShakeUtil drops repeated taps on the same view, and the activity check covers a
        // detached fragment. The route opens the scan screen with currentType 13 and request code
        // 200, so the result goes back to the host activity.
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        if (getActivity() == null) return;

        ARouter.getInstance().build("/app/ScanActivity")
                .withInt("currentType", 13)
                .navigation(getActivity(), 200);
    }


    @Override
    public void onResume() {
        super.onResume();
        // refreshUi runs first, so the bound or unbound layout is right before model 23 is
        // prepared with a delay argument of 200.
        refreshUi();
        BleUtilService.Companion companion = BleUtilService.Companion;
        companion.prepareModelWithDelay(23, 200);
    }

    private void refreshUi() {
        // In large-text mode the two unit labels are set to 10sp.
        boolean big_size_model = SPUtils.getInstance().getBoolean("big_size_model", false);
        if (big_size_model) {
            tvBpResultUnit.setTextSize(10f);
            tvHrResultUnit.setTextSize(10f);
        }
        //查询当前设备是否已经被绑定
        currentDevice = BindDeviceUtils.findCurrentDevice();
        // Unbound case: show the empty view with the bind tip, and hide both status icons, both
        // offline notices and the ready panel.
        if (currentDevice == null || !currentDevice.isBonded) {
            clEmptyView.setVisibility(View.VISIBLE);
            getTvDeviceUnboundTip.setText(R.string.dashboard_tips_device4);
            bpmBTStateIv.setVisibility(View.GONE);
            ecgBTStateIv.setVisibility(View.GONE);
            bpmDeviceOfflineRl.setVisibility(View.GONE);
            tvEr2DeviceOffline.setVisibility(View.GONE);
            bpmBpReadyRl.setVisibility(View.GONE);
        } else {
            clEmptyView.setVisibility(View.GONE);
            bpmBTStateIv.setVisibility(View.VISIBLE);
            ecgBTStateIv.setVisibility(View.VISIBLE);
            // An ongoing measurement or a shown result stays on screen; the ready panel appears
            // only when neither is visible.
            if (bpmBpMeasuringRl.getVisibility() == View.VISIBLE || bpmBpResultRl.getVisibility() == View.VISIBLE) {
                bpmBpReadyRl.setVisibility(View.GONE);
            } else {
                bpmBpReadyRl.setVisibility(View.VISIBLE);
            }

        }
        // Both guide images load the same animated GIF through Glide, tied to this fragment's
        // lifecycle.
        Glide.with(BpmBp2ADashboardFragment.this).asGif().load(R.drawable.bg_bind_guide).into(readIv);
        Glide.with(BpmBp2ADashboardFragment.this).asGif().load(R.drawable.bg_bind_guide).into(unBindIv);
    }


    // 刷新心电波形的 TimerTask
    private static int period = 41;
    private static Timer watchTimer, waveTimer;
    private static TimerTask watchTask, waveTask;

    /**
     * Restarts wave drawing. Any earlier timer is cancelled first, so only one wave task runs at a
     * time. The task fires at a fixed rate every period milliseconds: 41 at start, or 18 or 22
     * once startWatchTimer retunes it.
     */
    private void startWaveTimer() {
        stopWaveTimer();
        waveTimer = new Timer();
        waveTask = new TimerTask() {
            @Override
            public void run() {
                // Asks DataController for 5 samples on each tick; this runs on the Timer thread.
                float[] list_source = DataController.getEcgbyLen(5);
                // Outside dashboard state 2 the samples are swapped for a new float array of the
                // same length, which Java fills with zeros, so the trace scrolls as a flat line. A
                // null or empty read becomes an empty array. For example, 5 samples read in state
                // 0 push five zeros.
                if (Constant.getDashboardState() != 2) {
                    if (list_source == null || list_source.length == 0) {
                        list_source = new float[0];
                    } else {
                        list_source = new float[list_source.length];
                    }
                }
                // The samples are pushed on the Timer thread, while refreshWave hands the view
                // work to the main-thread handler.
                DataController.pushEKG(list_source);
                refreshWave();
            }

        };
        waveTimer.scheduleAtFixedRate(waveTask, 0, period);
    }

    /**
     * Cancels the task and then the timer, and nulls both so the next start builds fresh ones; a
     * cancelled java.util.Timer cannot be scheduled again.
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

    private void refreshWave() {
        // Returns once the fragment is detached. Otherwise the work is posted to the main looper,
        // because this is also called from the Timer thread.
        if (getActivity() == null) return;
        mHandler.post(() -> {
            if (ecgHrValueTv == null || ecgRedHeartBeatIv == null || ecgView == null) return;
            // Rates outside 30 to 250 show a placeholder. rtEcgUpdate stores 0 for any rate it
            // rejects, so those land here too. A stored 252 passes rtEcgUpdate but still shows the
            // placeholder, because 252 > 250.
            if (DataController.hr < 30 || DataController.hr > 250) {
                ecgHrValueTv.setText("- -");
                ecgRedHeartBeatIv.setVisibility(View.GONE);
                stopRedHeartAnim();
            } else {
                ecgHrValueTv.setText(String.valueOf(DataController.hr));
                ecgRedHeartBeatIv.setVisibility(View.VISIBLE);
                startRedHeartAnim();
            }

            // The battery view is refreshed on every frame from DataController.batteryInfo.
            setBatteryInfo();

            Constant.getDashboardState();
            // invalidate makes the wave view redraw from the samples just pushed.
            ecgView.invalidate();
        });
    }


    private void startWatchTimer() {
        stopWatchTimer();
        watchTimer = new Timer();
        // The watch task first runs after 500 ms and then every 500 ms. It checks the backlog in
        // DataController.ekgvalues and retunes the wave period; a period of 0 turns retuning off.
        watchTask = new TimerTask() {
            @Override
            public void run() {
                if (period == 0) return;
                float[] source = DataController.ekgvalues;
                // A backlog of 101 to 199 samples is left alone. Outside that band, more than 150
                // can only mean 200 or more and gives the faster 18, while 100 or fewer gives 22.
                // For example, 250 queued samples switch drawing to 18 ms ticks.
                if (source.length > 100 && source.length < 200) return;
                period = source.length > 150 ? 18 : 22;
                // startWaveTimer cancels the running wave timer before building the new one, so
                // the new period takes effect at once.
                startWaveTimer();
            }
        };
        watchTimer.schedule(watchTask, 500, 500);
    }

    /**
     * Only the timer is cancelled here; Timer.cancel also discards the tasks scheduled on it.
     */
    private void stopWatchTimer() {
        if (watchTimer != null) {
            watchTimer.cancel();
            watchTimer = null;
        }
    }

    // -------------------- ecg code start ---------------------------

    static int STATUS_BP_ING = 4;
    /**
     * Each STATUS_ value is a status code read from Bp2BleRtState and has a BP2_ twin with the
     * same number. In this class, 4 routes to bpStartIng, 5 to bpEnd, 6 and 7 to the ECG path, and
     * 3 to the ready handling in addLiveDataObserver.
     */
    public static final int BP2_BP_START = 4;
    static int STATUS_BP_END = 5;
    public static final int BP2_BP_END = 5;
    static int STATUS_ECG_ING = 6;
    public static final int BP2_ECG_START = 6;
    static int STATUS_ECG_END = 7;
    static final int BP2_ECG_END = 7;
    static int STATUS_HISTORY = 1;
    public static final int BP2_HISTORY = 1;
    static int STATUS_READY = 3;
    static final int BP2_READ = 3;
    static int STATUS_SLEEP = 0;
    static int STATUS_CHARGING = 2;


    private Er2ViewModel mEr2ViewModel;

    private void addLiveDataObserver() {
        // Maps the three ECG-related device statuses to dashboard states: 3 to 0, 6 to 2 and 7 to
        // 4. Clearing first leaves the map holding only these entries.
        map.clear();
        map.put(STATUS_READY, 0);
        map.put(STATUS_ECG_ING, 2);
        map.put(STATUS_ECG_END, 4);
        // Any dashboard refresh event only redraws the wave. Observers are bound to this
        // fragment's lifecycle, so LiveEventBus drops them when the fragment is destroyed.
        LiveEventBus.get("com.welsanex.ble.dashboard.refresh", BleDashEvent.class).observe(this, bleDashEvent -> {
            refreshWave();
        });

        LiveEventBus.get("com.welsanex.ble.bp2.rtData", InterfaceEvent.class)
                .observe(this, interfaceEvent -> {
                    // Each real-time packet updates the battery first and then dispatches on the
                    // status code. The payload is cast straight to Bp2BleRtData, so this channel
                    // must carry only that type.
                    Bp2BleRtData bp2BleRtData = (Bp2BleRtData) interfaceEvent.getData();
                    Bp2BleRtState bp2BleRtState = bp2BleRtData.getRtState();
                    KtBleBattery bleBattery = bp2BleRtState.getBattery();
                    bleStatue = bp2BleRtState.getStatus();
                    LogUtils.i("bp2BleRtState===" + bp2BleRtState.getStatus());
                    BatteryInfo batteryInfo = new BatteryInfo();
                    batteryInfo.setMode(bleBattery.getMode());
                    batteryInfo.setLevel(bleBattery.getLevel());
                    // Voltage is multiplied by 1000 before truncating to int, so 3.85 becomes
                    // 3850.
                    batteryInfo.setVoltage((int) (bleBattery.getVoltage() * 1000));
                    DataController.batteryInfo = batteryInfo;
                    // Running this on every packet keeps the battery view current even between
                    // measurements.
                    setBatteryInfo();

                    // 开始测量心电或血压时通知检查当前 Dashboard 页面
                    if (isSkip && (bp2BleRtState.getStatus() == STATUS_ECG_ING || bp2BleRtState.getStatus() == STATUS_BP_ING)) {
                        isSkip = false;
                        LiveEventBus.get("Check_Dash_Fragment").post(true);
                    }
                    if (bp2BleRtState.getStatus() == STATUS_ECG_END) {
                        isSkip = true;
                    }
                    if (bp2BleRtState.getStatus() == STATUS_BP_END) {
                        isSkip = true;
                    }
                    if (bp2BleRtState.getStatus() == STATUS_READY) {
                        isSkip = true;
                    }
                    if (bp2BleRtState.getStatus() == STATUS_ECG_ING || bp2BleRtState.getStatus() == STATUS_ECG_END || bp2BleRtState.getStatus() == STATUS_READY) {
                        // The map holds exactly these three statuses, so the unboxed lookup never
                        // meets null.
                        int s = map.get(bp2BleRtState.getStatus());
                        Constant.setDashboardState(s);
                        rtEcgUpdate(bp2BleRtData);
                        // updateDashboardState resets the wave view and may restart timers, so it
                        // runs only when the mapped state changes, not on every packet. Statuses
                        // 6, 6, 7 call it at the first 6 (state 2) and at 7 (state 4). oldDate
                        // starts at 0, so a first packet with status 3 (state 0) does not call it.
                        if (s != oldDate) {
                            updateDashboardState();
                        }
                        oldDate = s;
                    } else if (bp2BleRtState.getStatus() == STATUS_BP_ING) {
                        // isMeasure is static, so other code can read it: status 4 sets it, and
                        // statuses 5 and 3 clear it.
                        isMeasure = true;
                        bpStartIng(bp2BleRtData);
                    } else if (bp2BleRtState.getStatus() == STATUS_BP_END) {
                        isMeasure = false;
                        bpEnd(bp2BleRtData);
                    }
                    // The ready status also hides the ECG fixed message and every cuff panel, then
                    // shows the ready panel.
                    if (bp2BleRtState.getStatus() == STATUS_READY) {
                        isMeasure = false;
                        if (llEcgFixedMsg != null) {
                            llEcgFixedMsg.setVisibility(View.GONE);
                        }
                        setInVisible();
                        if (bpmDeviceOfflineRl.getVisibility() == View.GONE)
                            bpmDeviceOfflineRl.setVisibility(View.GONE);
                        if (bpmBpReadyRl.getVisibility() == View.GONE)
                            bpmBpReadyRl.setVisibility(View.VISIBLE);
                    }

                });

    }

    /**
     * Dashboard state from the previous ECG-related packet; addLiveDataObserver compares against
     * it to skip repeated layout updates.
     */
    int oldDate;
    /**
     * True from a status 4 packet until a status 5 or 3 packet.
     */
    public static boolean isMeasure;

    /**
     * Last record received in onBpmEvent type 4. It is refreshed from Realm after change events
     * and is the record the note editor works on.
     */
    BpmRecord bpmRecord;

    /**
     * 血压测量结束
     *
     * @param bp2BleRtData
     */
    private void bpEnd(Bp2BleRtData bp2BleRtData) {
        // Reads systolic, diastolic and pulse from the packet's wave content and chooses a
        // category string. The panel switch is then posted to the main handler.
        Bp2DataBpResult result = new Bp2DataBpResult(bp2BleRtData.getRtWave().getWaveContent());
        int sys = result.getSys();
        int dia = result.getDia();
        int pr = result.getPr();
        final int resId;
        // Categories are tried from low upward, and a band matches only when both values are under
        // its limits, so the higher reading decides. For 115/95: normal fails (95 >= 80), the
        // 130/85 and 140/90 bands fail, and the 160/100 band gives medium high. The same cascade
        // appears in onBpmCmdEvent and onBpmEvent.
        if (sys < 90 && dia < 60) {
            resId = R.string.bp_result_low;
        } else if (sys < 120 && dia < 80) {
            resId = R.string.bp_result_normal;
        } else if (sys < 130 && dia < 85) {
            resId = R.string.bp_result_normal_high;
        } else if (sys < 140 && dia < 90) {
            resId = R.string.bp_result_mild_high;
        } else if (sys < 160 && dia < 100) {
            resId = R.string.bp_result_medium_high;
        } else if (sys < 180 && dia < 110) {
            resId = R.string.bp_result_severe_high;
        } else {
            resId = R.string.bp_result_critical_high;
        }

        mHandler.post(() -> {
            setInVisible();
            if (bpmBpResultRl.getVisibility() != View.VISIBLE) bpmBpResultRl.setVisibility(View.VISIBLE);
            if (bpmBpResultNormalRl.getVisibility() != View.VISIBLE)
                bpmBpResultNormalRl.setVisibility(View.VISIBLE);
            if (bpmBpResultErrorRl.getVisibility() != View.GONE) bpmBpResultErrorRl.setVisibility(View.GONE);
            // A result code of 0 shows the values. Any other code switches to the error layout,
            // showing ERROR: plus the code and the text from getResultStr.
            if (result.getResult() == 0) {
                bpmBpResultTitleTv.setText(resId);
                bpmBpResultValuesTv.setText(sys + " / " + dia);
                bpmPrResultValuesTv.setText(String.valueOf(pr));
            } else {
                bpmBpResultNormalRl.setVisibility(View.GONE);
                bpmBpResultErrorRl.setVisibility(View.VISIBLE);
                bpmResultErrorCodeTv.setText("ERROR:" + result.getResult());
                bpmResultErrorValueTv.setText(getResultStr(result.getResult()));
            }

        });
    }

    /**
     * 血压开始测量，更新血压
     *
     * @param bp2BleRtData
     */
    private void bpStartIng(Bp2BleRtData bp2BleRtData) {
        // Hides the other cuff panels, shows the measuring panel and writes the current cuff
        // pressure as both text and progress.
        setInVisible();
        bpmBpMeasuringRl.setVisibility(View.VISIBLE);
        Bp2DataBpIng result = new Bp2DataBpIng(bp2BleRtData.getRtWave().getWaveContent());
        bpmMeasuringBpValueTv.setText(String.valueOf(result.getPressure()));//更新当前血压
        bpmMeasuringBpValueBar.setProgress(result.getPressure());
        if (result.isPulseWave() && bp2BleRtData.getRtWave().getWaveDataLen() != 0) {
            ByteUtils.bytes2mvs(bp2BleRtData.getRtWave().getWaveData());
        }


    }


    /*  获取错误码对应的提示文字  */
    public int getResultStr(int a) {
        // Codes 1 to 3 have their own message; 0, negative codes and anything above 3 get the
        // generic one.
        switch (a) {
            case 1:
                return R.string.bp_result_error1;
            case 2:
                return R.string.bp_result_error2;
            case 3:
                return R.string.bp_result_error3;
            default:
                return R.string.bp_result_error0;
        }
    }

    /**
     * ui 切换布局 时候 用到
     */
    private void setInVisible() {
        // Each caller then shows the one panel it needs. Visibility is written only when it
        // differs from the current value.
        if (bpmBpReadyRl.getVisibility() != View.GONE) bpmBpReadyRl.setVisibility(View.GONE);
        if (bpmBpMeasuringRl.getVisibility() != View.GONE)
            bpmBpMeasuringRl.setVisibility(View.GONE);
        if (bpmBpResultRl.getVisibility() != View.GONE) bpmBpResultRl.setVisibility(View.GONE);

    }

    public void setReady() {
        // Resets the cuff area to the ready panel for outside callers.
        setInVisible();
        if (bpmBpReadyRl.getVisibility() != View.VISIBLE) bpmBpReadyRl.setVisibility(View.VISIBLE);
    }

    public void setState() {
        setInVisible();
        // Reads the cuff state kept in BpmConstant: 2, 3 and 4 show the measuring panel, 5 the
        // result panel, and anything else the ready panel.
        byte state = BpmConstant.getState();
        Logger.debug("BpmEr2Dashboard", "setState == " + (int) state);
        if (state == 2 || state == 3 || state == 4) {
            if (bpmBpMeasuringRl.getVisibility() != View.VISIBLE)
                bpmBpMeasuringRl.setVisibility(View.VISIBLE);
            // State 2 sets the shown pressure to 0, so a new measurement starts from zero.
            if (state == 2) {
                bpmMeasuringBpValueTv.setText("0");
                bpmMeasuringBpValueBar.setProgress(0);
            }
            // Only state 4 shows and animates the heart icon. States 2 and 3 hide it with
            // INVISIBLE, so the layout keeps its space.
            if (state == 4) {
                ivBpmHeartBeat.setVisibility(View.VISIBLE);
                startBpmHeartBeatAnim();
            } else {
                ivBpmHeartBeat.setVisibility(View.INVISIBLE);
                stopBpmHeartBeatAnim();
            }
        } else if (state == 5) {
            if (bpmBpResultRl.getVisibility() != View.VISIBLE) bpmBpResultRl.setVisibility(View.VISIBLE);
        } else {
            if (bpmBpReadyRl.getVisibility() != View.VISIBLE) bpmBpReadyRl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Last status seen by updateBp2DashboardState; it starts at 0, so the first change is judged
     * against 0.
     */
    int deviceState;


    /**
     * Built once in onActivityCreated, then shown or dismissed through showLeadOffDialog and
     * dismissOffDialog.
     */
    private AlertDialog leadOffDialog;
    /**
     * Animator for the cuff heart icon; startBpmHeartBeatAnim replaces it on every call.
     */
    ValueAnimator bpmAnimator;
    EcgBkg ecgBkg;
    /**
     * ecgBkg and ecgView are created in initEcgUi. ecgView is null-checked in refreshWave and
     * updateDashboardState.
     */
    BeEcgView ecgView;

    /**
     * Main-looper handler that moves work from Timer and EventBus background threads onto the UI
     * thread. It is created in onCreate, so nothing may post through it before then.
     */
    private Handler mHandler;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created first because later callbacks post through it.
        mHandler = new Handler(Looper.getMainLooper());
        currentDevice = BindDeviceUtils.findCurrentDevice();
        // For a bonded device, the cuff MAC address and the ECG device name are kept for the scan
        // filter in startScanDevice.
        if (currentDevice != null && currentDevice.isBonded) {
            bpmDeviceMacAddress = MyDevice.getBpmMacAddress(currentDevice);
            er2DeviceName = MyDevice.getEr2Name(currentDevice);
        }
        // Device type "13" watches model 23 alone; any other type, or no device at all, watches
        // models 26 and 33.
        if (currentDevice != null && currentDevice.getDeviceType().equals(String.valueOf(13))) {
            biol = new BIOL(this, new int[]{23});
            addBiol(23);
        } else {
            biol = new BIOL(this, new int[]{26, 33});
            addBiol(new int[]{26, 33});
        }
        setTaskInter(new Bp2TimerTaskInterfaceIm());
        // Each new fragment starts with wave amplitude index 1 and dashboard state 0; both values
        // live in shared static holders.
        DataController.ampIndex = 1;
        Constant.setDashboardState(0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // calScreen sets the buffer size and scale in DataController before initEcgUi creates the
        // wave view.
        calScreen();
        initEcgUi();

        // The dialog is built only once, and later calls reuse it.
        if (leadOffDialog == null) {
            leadOffDialog = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.public_lead_off_tip)
                    .setMessage(R.string.public_lead_off_msg)
                    .create();
        }
        if (currentDevice != null && currentDevice.isBonded) {
            LogUtil.d("currentDevice===" + currentDevice.isBonded);
            initConnectionState();
            // The real-time packet observer is registered only for device types ending in 13.
            if (currentDevice.getDeviceType().endsWith(String.valueOf(13))) {
                addLiveDataObserver();

            }
        }

        if (currentDevice != null && currentDevice.isBonded) {
            // Type 13 prepares model 23 with a delay argument of 200. Other types prepare 26 at
            // once and 33 with a delay argument of 200.
            if (currentDevice.getDeviceType().equals(String.valueOf(13))) {
                BleUtilService.Companion companion = BleUtilService.Companion;
                companion.prepareModelWithDelay(23, 200);
            } else {
                BleUtilService.Companion companion = BleUtilService.Companion;
                companion.prepareModel(26);
                companion.prepareModelWithDelay(33, 200);
            }
        }

    }

    @Override
    public void calScreen() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Screen width in inches is turned into millimetres (times 25.4), divided by 25,
        // multiplied by 125 and by 2, and floored. For 1080 px at 400 dpi: 2.7 in, 68.58 mm,
        // 2.7432, 342.9, 685.8, giving 685. scaleFactor is millimetres per pixel, 25.4 / 400 =
        // 0.0635.
        DataController.bufferSize = (int) Math.floor(displayMetrics.widthPixels / displayMetrics.xdpi * 25.4 / 25.0 * 125.0 * 2.0);
        DataController.scaleFactor = 25.4F / displayMetrics.xdpi;
    }

    private void initEcgUi() {
        // measure(0, 0) asks each container for its natural size before the custom grid and wave
        // views are added into them.
        waveBkg.measure(0, 0);
        ecgBkg = new EcgBkg(getContext());
        waveBkg.addView(ecgBkg);
        waveLayout.measure(0, 0);
        ecgView = new BeEcgView(getContext());
        waveLayout.addView(ecgView);
    }

    @Override
    public void onBleStateChanged(int deviceModel, int state) {
        super.onBleStateChanged(deviceModel, state);
        // The device record is reloaded on every event. Events are ignored unless that device is
        // of type 13 and bonded.
        myDevice = BindDeviceUtils.findCurrentDevice();
        if (myDevice == null)
            return;
        if (!myDevice.getDeviceType().equals(String.valueOf(13)))
            return;
        if (!myDevice.isBonded)
            return;
        // Models 26 and 33 each drive one panel: state 1 connects it and state 2 disconnects it,
        // and other states are ignored for these models.
        if (deviceModel == 26) {
            if (state == 1) {
                refreshUi();
                bpmConnected();
            } else if (state == 2) {
                refreshUi();
                bpmDisconnected();
                BleUtilService.Companion companion = BleUtilService.Companion;
                companion.isBonded(33);
            }
        }
        if (deviceModel == 33) {
            if (state == 1) {
                refreshUi();
                er2Connected();
            } else if (state == 2) {
                refreshUi();
                er2Disconnected();
                BleUtilService.Companion companion = BleUtilService.Companion;
                companion.isBonded(26);
            }
        }
        // Model 23 drives both panels at once. State 1 connects both and prepares the model again
        // when isConnected agrees; any other state disconnects both.
        if (deviceModel == 23) {
            if (state == 1) {
                BleUtilService.Companion companion = BleUtilService.Companion;
                if (companion.isConnected(deviceModel))
                    companion.prepareModelWithDelay(deviceModel, 200);
                bpmConnected();
                er2Connected();
            } else {
                er2Disconnected();
                bpmDisconnected();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches biol from this fragment's lifecycle after super.onDestroy.
        getLifecycle().removeObserver(biol);
    }

    @OnClick({R.id.tv_bp_result_normal_restart, R.id.tv_btn_bpm_start, R.id.tv_bp_result_error_restart})
    public void onStartBpClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Start prefers model 26 through startBpmForModel and falls back to startBpm on model 23.
        // If neither is bonded, the tap does nothing.
        BleUtilService.Companion companion = BleUtilService.Companion;
        if (companion.isBonded(26)) {
            companion.startBpmForModel(26);
        } else if (companion.isBonded(23)) {
            companion.startBpm(23);
        }
    }

    @OnClick(R.id.tv_bp_measuring_stop)
    public void onStopBpClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Stop is sent only when model 26 is bonded.
        BleUtilService.Companion companion = BleUtilService.Companion;
        if (companion.isBonded(26))
            companion.stopBpm(26);
    }

    @OnClick({R.id.view_change_amp, R.id.tv_btn_amp_switcher})
    public void changeAmp(View view) {
        // The amplitude cycles only in dashboard states 1 and 2. The index wraps modulo 3, so from
        // the starting 1, taps give 2, 0, 1.
        if (Constant.getDashboardState() == 1 || Constant.getDashboardState() == 2) {
            DataController.ampIndex = (DataController.ampIndex + 1) % 3;
            tvBtnAmpSwitcher.setText(String.format(getString(R.string.wave_amp),
                    DataController.ampValues[DataController.ampIndex]));
        }
    }

    @OnClick(R.id.guide_i_know)
    public void iKnow() {
        // Closes the standby guide that showEcgMeasureHelp opens.
        dialogStandby.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_btn_measure_tips)
    public void showEcgMeasureHelp() {
        dialogStandby.setVisibility(View.VISIBLE);
    }

    /**
     * Maps device status to dashboard state; filled in addLiveDataObserver.
     */
    Map<Integer, Integer> map = new HashMap<>();
    /**
     * True while no ECG or BP measurement start has been announced since the last end or ready
     * status.
     */
    boolean isSkip = true;

    public void setBatteryInfo() {
        // Copies mode and level from DataController.batteryInfo into batteryView and makes it
        // visible. Nothing happens until a packet has set batteryInfo, or while the view is not
        // bound.
        if (DataController.batteryInfo != null && batteryView != null) {
            if (batteryView.getVisibility() != View.VISIBLE) batteryView.setVisibility(View.VISIBLE);
            int state = DataController.batteryInfo.getMode();
            int level = DataController.batteryInfo.getLevel();
            batteryView.setState(state);
            batteryView.setPower(level);
        }
    }

    private void startRedHeartAnim() {
    }

    private void stopRedHeartAnim() {
    }

    private void dismissOffDialog() {
        if (leadOffDialog != null) {
            leadOffDialog.dismiss();
        }
    }

    private void showLeadOffDialog() {
        // Relies on leadOffDialog having been built in onActivityCreated; showing is skipped when
        // the dialog is already visible.
        if (!leadOffDialog.isShowing()) {
            leadOffDialog.show();
        }
    }

    /**
     * Message-state codes that match the cases in showMsgDialog. lastState starts at -2, which
     * matches none of them, so the first call always applies.
     */
    int state_standby = 0;
    int state_keep_still = 1;
    int state_recording = 2;
    int state_saving = 3;
    int state_saved = 4;
    int state_unsave = 5;
    int state_analysed = 6;
    int state_lead_off = 7;
    int lastState = -2;

    private void showMsgDialog(int state) {
        // Repeating the last state returns at once, so the popup views are rewritten only on a
        // change.
        if (state == lastState) return;
        lastState = state;
        // Case 0 hides the popup. Cases 1 and 3 show the spinner and a text, and cases 4 and 5
        // show an icon. Codes 2, 6, 7 and any other value hide every part.
        switch (state) {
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
                dialogTitle.setVisibility(View.GONE);
                dialogContent.setVisibility(View.VISIBLE);
                dialogContent.setText(R.string.dialog_saving);
                loadingImg.setVisibility(View.VISIBLE);
                break;
            case 4:
                dialogStandby.setVisibility(View.GONE);
                dialogMsg.setVisibility(View.VISIBLE);
                dialogSpinner.setVisibility(View.GONE);
                dialogIcon.setVisibility(View.VISIBLE);
                dialogIcon.setImageResource(R.drawable.saved);
                dialogTitle.setVisibility(View.VISIBLE);
                dialogContent.setVisibility(View.VISIBLE);
                dialogTitle.setText(R.string.dialog_saved_title);
                dialogContent.setText(R.string.str_02de);
                loadingImg.setVisibility(View.GONE);
                break;
            case 5:
                dialogStandby.setVisibility(View.GONE);
                dialogMsg.setVisibility(View.VISIBLE);
                dialogSpinner.setVisibility(View.GONE);
                dialogIcon.setVisibility(View.VISIBLE);
                dialogIcon.setImageResource(R.drawable.save_error);
                dialogTitle.setVisibility(View.GONE);
                dialogContent.setVisibility(View.VISIBLE);
                dialogContent.setText(R.string.dialog_unsaved);
                loadingImg.setVisibility(View.GONE);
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
     * Recording seconds from the previous updateRecordingTime call; reset to 0 when dashboard
     * state 1 is applied.
     */
    private int lastCurrentTime = 0;

    public void time2Save() {
        // Shows the time-up float message and hides it 5000 ms later. The delayed hide is posted
        // from inside the first post, so the show always runs first.
        mHandler.post(() -> {
            if (tvEcgFloatMsg != null) {
                tvEcgFloatMsg.setVisibility(View.VISIBLE);
                tvEcgFloatMsg.setText(R.string.ecg_empty_measure_time_up_float);
            }
            mHandler.postDelayed(() -> {
                if (tvEcgFloatMsg != null) {
                    tvEcgFloatMsg.setVisibility(View.GONE);
                }
            }, 5 * 1000);
        });
    }

    public void updateRecordingTime(int state) {

        if (iconRecordingTimeIv != null && recordingTimeTv != null) {
            // Only state_recording (2) shows the recording timer; other states hide it with
            // INVISIBLE.
            if (state == state_recording) {
                iconRecordingTimeIv.setVisibility(View.VISIBLE);
                recordingTimeTv.setVisibility(View.VISIBLE);
                int currentTime = Constant.getRecordTime();
                // time2Save fires once as the time crosses 30 s. A step from 29 to 30 triggers it;
                // a step from 30 to 31 does not, because lastCurrentTime is already 30.
                if (lastCurrentTime < 30 && currentTime > 29) {
                    //采集30s后
                    time2Save();
                }
                String text = DateConvert.formatHms(currentTime, ":", false);
                recordingTimeTv.setText(text);
                lastCurrentTime = currentTime;
            } else {
                recordingTimeTv.setVisibility(View.INVISIBLE);
                iconRecordingTimeIv.setVisibility(View.INVISIBLE);
            }
        }
    }

    MyDevice myDevice = null;

    private void connectBle() {
        // Reconnection starts with a scan, filtered in startScanDevice.
        startScanDevice();
    }

    private void checkDevice(ScanResult scanResult) {
        // An exact BT_NAME_BPM name goes to the cuff, and a name starting with BT_NAME_ER2 goes to
        // the ECG device; other names are ignored.
        RxBleDevice device = scanResult.getBleDevice();
        if (device.getName().equals(BT_NAME_BPM)) {
            connectBpmDevice(device.getBluetoothDevice());
        } else if (device.getName().startsWith(BT_NAME_ER2)) {
            connectEr2Device(device.getBluetoothDevice());
        }
    }

    private void connectBpmDevice(BluetoothDevice device) {
        if (getContext() != null) {
            // A null connect state from the view model counts as 0, and a connection is opened
            // only in state 0.
            Integer connectState = mBpmViewModel.getConnectState().getValue();
            if (connectState == null) {
                connectState = 0;
            }
            if (connectState == 0) {
                mBpmBleBridge.connect(getContext(), device);
            }
        }
    }

    private void connectEr2Device(BluetoothDevice device) {
        if (getContext() != null) {
            // Opens the ECG connection whenever a context is available, with no state check.
            mEr2BleBridge.connect(getContext(), device);
        }
    }

    /**
     * Shared singleton bridge used by connectEr2Device.
     */
    Er2BleBridge mEr2BleBridge = Er2BleBridge.INSTANCE;


    /**
     * Starts the timer on entering status 6 and stops it on leaving 6; other changes only record
     * the new status. For example, 3 to 6 starts it, 6 to 7 stops it, and 7 to 3 does nothing.
     */
    public void updateBp2DashboardState(Bp2BleRtState bp2BleRtState) {
        int state = bp2BleRtState.getStatus();
        int old = deviceState;
        if (old != state) {
            if (old != STATUS_ECG_ING && state == STATUS_ECG_ING) {
                startTimer();
            } else if (old == STATUS_ECG_ING && state != STATUS_ECG_ING) {
                stopTimer();
            }
            deviceState = state;
        }
    }

    public void updateBp2RecordingTime(int state) {

    }

    //蓝牙重连
    public void startScanDevice() {
        // An ongoing scan is left alone. The filter accepts a result when its MAC equals the
        // stored cuff address or its name equals the stored ECG name; an empty address or name
        // never matches.
        if (ER1BleUtil.getInstance().getBleClient().isScanning())
            return;
        if (ER1BleUtil.getInstance().getBleClient() != null) {
            ER1BleUtil.getInstance().getBleClient().startScan(new OnDeviceScanResult() {

                @Override
                public void onBleDeviceFound(ScanResult bluetoothDevice) {
                }

                @Override
                public void onDeviceScanError(Throwable throwable) {

                }

            }, scanResult -> {
                String deviceName = scanResult.getBleDevice().getName();
                String deviceAddress = scanResult.getBleDevice().getMacAddress();
                if (!TextUtils.isEmpty(deviceAddress) && deviceAddress.equals(bpmDeviceMacAddress)) {
                    return true;
                }
                if (!TextUtils.isEmpty(deviceName) && deviceName.equals(er2DeviceName)) {
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * er2DeviceName and bpmDeviceMacAddress are set in onCreate from the bonded device, and stay
     * null when nothing is bonded.
     */
    String er2DeviceName;
    String bpmDeviceMacAddress;


    /**
     * Applies the layout for Constant's dashboard state. States -2 and -1 hide the battery and all
     * ECG widgets, 0 shows the battery and the prepared message, and 1 the measure message. State
     * 2 shows heart rate, timer and amplitude switch; 3 to 5 write the saving, saved or unsaved
     * message; 6 and 7 show only the battery. Every branch resets the wave view.
     */
    public void updateDashboardState() {
        Logger.debug("BpmEr2Dashboard", "updateDashboardState");
        Logger.debug("BpmEr2Dashboard", "Constant.dashboardState == " + Constant.getDashboardState());

        // Entering state 1 resets lastCurrentTime, so time2Save can fire again for the next
        // recording.
        if (Constant.getDashboardState() == 1) {
            lastCurrentTime = 0;
        }
        if (Constant.getDashboardState() == -2) {
            if (batteryView != null) batteryView.setVisibility(View.GONE);
            if (ecgRedHeartBeatIv != null) ecgRedHeartBeatIv.setVisibility(View.GONE);
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                ecgHrValueTv.setVisibility(View.GONE);
            }
            if (iconRecordingTimeIv != null)
                iconRecordingTimeIv.setVisibility(View.GONE);
            if (recordingTimeTv != null) recordingTimeTv.setVisibility(View.GONE);
            if (tvBtnAmpSwitcher != null) tvBtnAmpSwitcher.setVisibility(View.GONE);
            if (llEcgFixedMsg != null) llEcgFixedMsg.setVisibility(View.GONE);
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        } else if (Constant.getDashboardState() == -1) {
            if (batteryView != null) batteryView.setVisibility(View.GONE);
            if (ecgRedHeartBeatIv != null) ecgRedHeartBeatIv.setVisibility(View.GONE);
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                ecgHrValueTv.setVisibility(View.GONE);
            }
            if (iconRecordingTimeIv != null)
                iconRecordingTimeIv.setVisibility(View.GONE);
            if (recordingTimeTv != null) recordingTimeTv.setVisibility(View.GONE);
            if (tvBtnAmpSwitcher != null) tvBtnAmpSwitcher.setVisibility(View.GONE);
            if (llEcgFixedMsg != null) llEcgFixedMsg.setVisibility(View.GONE);
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        } else if (Constant.getDashboardState() == 0) {
            if (batteryView != null) batteryView.setVisibility(View.VISIBLE);
            if (ecgRedHeartBeatIv != null) ecgRedHeartBeatIv.setVisibility(View.GONE);
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                ecgHrValueTv.setVisibility(View.GONE);
            }
            if (iconRecordingTimeIv != null)
                iconRecordingTimeIv.setVisibility(View.GONE);
            if (recordingTimeTv != null) recordingTimeTv.setVisibility(View.GONE);
            if (tvBtnAmpSwitcher != null) tvBtnAmpSwitcher.setVisibility(View.GONE);
            if (llEcgFixedMsg != null) {
                if (tvEcgFloatMsg != null) tvEcgFloatMsg.setVisibility(View.GONE);
                llEcgFixedMsg.setVisibility(View.GONE);
                // The prepared state writes its message into tvEcgMsg and shows the tips button,
                // while the fixed-message container itself stays hidden.
                tvEcgMsg.setText(R.string.ecg_empty_prepared_state);
                tvBtnMeasureTips.setVisibility(View.VISIBLE);
            }
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        } else if (Constant.getDashboardState() == 1) {
            if (batteryView != null) batteryView.setVisibility(View.VISIBLE);
            if (ecgRedHeartBeatIv != null) ecgRedHeartBeatIv.setVisibility(View.GONE);
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                ecgHrValueTv.setVisibility(View.GONE);
            }
            if (iconRecordingTimeIv != null)
                iconRecordingTimeIv.setVisibility(View.GONE);
            if (recordingTimeTv != null) recordingTimeTv.setVisibility(View.GONE);
            if (tvBtnAmpSwitcher != null) tvBtnAmpSwitcher.setVisibility(View.GONE);
            if (llEcgFixedMsg != null) {
                if (tvEcgFloatMsg != null) tvEcgFloatMsg.setVisibility(View.GONE);
                llEcgFixedMsg.setVisibility(View.GONE);
                tvEcgMsg.setText(R.string.ecg_empty_measure_state);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
            // States 1 and 2 start the timer after clearing the view; every other listed state
            // stops it.
            startTimer();
        } else if (Constant.getDashboardState() == 2) {
            if (batteryView != null) batteryView.setVisibility(View.VISIBLE);
            if (ecgRedHeartBeatIv != null) ecgRedHeartBeatIv.setVisibility(View.VISIBLE);
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                ecgHrValueTv.setVisibility(View.VISIBLE);
            }
            if (iconRecordingTimeIv != null)
                iconRecordingTimeIv.setVisibility(View.VISIBLE);
            if (recordingTimeTv != null) recordingTimeTv.setVisibility(View.VISIBLE);
            if (tvBtnAmpSwitcher != null) tvBtnAmpSwitcher.setVisibility(View.VISIBLE);
            if (llEcgFixedMsg != null) llEcgFixedMsg.setVisibility(View.GONE);
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
            startTimer();
        } else if (Constant.getDashboardState() == 3) {
            if (batteryView != null) batteryView.setVisibility(View.VISIBLE);
            if (ecgRedHeartBeatIv != null) ecgRedHeartBeatIv.setVisibility(View.GONE);
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                // While saving, the heart-rate field stays visible but shows only the placeholder.
                ecgHrValueTv.setVisibility(View.VISIBLE);
            }
            if (iconRecordingTimeIv != null)
                iconRecordingTimeIv.setVisibility(View.GONE);
            if (recordingTimeTv != null) recordingTimeTv.setVisibility(View.GONE);
            if (tvBtnAmpSwitcher != null) tvBtnAmpSwitcher.setVisibility(View.GONE);
            if (llEcgFixedMsg != null) {
                if (tvEcgFloatMsg != null) tvEcgFloatMsg.setVisibility(View.GONE);
                llEcgFixedMsg.setVisibility(View.GONE);
                tvEcgMsg.setText(R.string.ecg_empty_saving_state);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

        } else if (Constant.getDashboardState() == 4) {
            if (batteryView != null) batteryView.setVisibility(View.VISIBLE);
            if (ecgRedHeartBeatIv != null) ecgRedHeartBeatIv.setVisibility(View.GONE);
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                ecgHrValueTv.setVisibility(View.GONE);
            }
            if (iconRecordingTimeIv != null)
                iconRecordingTimeIv.setVisibility(View.GONE);
            if (recordingTimeTv != null) recordingTimeTv.setVisibility(View.GONE);
            if (tvBtnAmpSwitcher != null) tvBtnAmpSwitcher.setVisibility(View.GONE);
            if (llEcgFixedMsg != null) {
                if (tvEcgFloatMsg != null) tvEcgFloatMsg.setVisibility(View.GONE);
                llEcgFixedMsg.setVisibility(View.GONE);
                tvEcgMsg.setText(R.string.ecg_empty_saved_state);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        } else if (Constant.getDashboardState() == 5) {
            if (batteryView != null) batteryView.setVisibility(View.VISIBLE);
            if (ecgRedHeartBeatIv != null) ecgRedHeartBeatIv.setVisibility(View.GONE);
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                ecgHrValueTv.setVisibility(View.GONE);
            }
            if (iconRecordingTimeIv != null)
                iconRecordingTimeIv.setVisibility(View.GONE);
            if (recordingTimeTv != null) recordingTimeTv.setVisibility(View.GONE);
            if (tvBtnAmpSwitcher != null) tvBtnAmpSwitcher.setVisibility(View.GONE);
            if (llEcgFixedMsg != null) {
                if (tvEcgFloatMsg != null) tvEcgFloatMsg.setVisibility(View.GONE);
                llEcgFixedMsg.setVisibility(View.GONE);
                tvEcgMsg.setText(R.string.ecg_empty_unsaved_state);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        } else if (Constant.getDashboardState() == 6) {
            if (batteryView != null) batteryView.setVisibility(View.VISIBLE);
            if (ecgRedHeartBeatIv != null) ecgRedHeartBeatIv.setVisibility(View.GONE);
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                ecgHrValueTv.setVisibility(View.GONE);
            }
            if (iconRecordingTimeIv != null)
                iconRecordingTimeIv.setVisibility(View.GONE);
            if (recordingTimeTv != null) recordingTimeTv.setVisibility(View.GONE);
            if (tvBtnAmpSwitcher != null) tvBtnAmpSwitcher.setVisibility(View.GONE);
            if (llEcgFixedMsg != null) llEcgFixedMsg.setVisibility(View.GONE);
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        } else if (Constant.getDashboardState() == 7) {
            if (batteryView != null) batteryView.setVisibility(View.VISIBLE);
            if (ecgRedHeartBeatIv != null) ecgRedHeartBeatIv.setVisibility(View.GONE);
            if (ecgHrValueTv != null) {
                ecgHrValueTv.setText("--");
                ecgHrValueTv.setVisibility(View.GONE);
            }
            if (iconRecordingTimeIv != null)
                iconRecordingTimeIv.setVisibility(View.GONE);
            if (recordingTimeTv != null) recordingTimeTv.setVisibility(View.GONE);
            if (tvBtnAmpSwitcher != null) tvBtnAmpSwitcher.setVisibility(View.GONE);
            if (llEcgFixedMsg != null) llEcgFixedMsg.setVisibility(View.GONE);
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        }

    }

    private void rtEcgUpdate(Bp2BleRtData bp2BleRtData) {
        Bp2DataEcgIng result = new Bp2DataEcgIng(bp2BleRtData.getRtWave().getWaveContent());
        // Heart rates strictly between 30 and 255 are kept, and any other value becomes 0, which
        // refreshWave shows as a placeholder. For example, 30 becomes 0 and 254 is kept.
        if (result.getHr() > 30 && result.getHr() < 255) {
            DataController.hr = result.getHr();
        } else {
            DataController.hr = 0;
        }
        if (!result.isPoorSignal()) {
            result.isLeadOff();
        }
        // The raw bytes are turned into floats by ByteUtils.bytes2mvs, and each sample is fed
        // through the filter one at a time. Each non-empty output batch is appended to the wave
        // buffer as floats; a null or empty filter result adds nothing.
        byte[] data = bp2BleRtData.getRtWave().getWaveData();
        if (bp2BleRtData.getRtWave().getWaveDataLen() != 0) {
            float[] floatArray = ByteUtils.bytes2mvs(data);
            if (floatArray != null) {
                for (int i = 0; i < floatArray.length; i++) {
                    double[] analyzeData = DuoekHomeActivity.filterSample(Double.valueOf(floatArray[i]), false);
                    if (analyzeData != null && analyzeData.length > 0) {
                        float[] filter_result = new float[analyzeData.length];
                        for (int j = 0; j < analyzeData.length; j++) {
                            filter_result[j] = (float) analyzeData[j];
                            LogUtil.d("floatArray===" + filter_result[j]);
                        }
                        DataController.addWaveData(filter_result);
                    }
                }
            }
        }

    }

    private void startBpmHeartBeatAnim() {
        if (getContext() == null) return;
        // Loads a new animator from resources on each call and maps its animated float value to
        // the icon's alpha.
        bpmAnimator = (ValueAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.bpm_heart_beat);
        bpmAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                if (ivBpmHeartBeat != null) ivBpmHeartBeat.setAlpha(alpha);
            }
        });
        if (bpmAnimator != null && !bpmAnimator.isRunning()) {
            bpmAnimator.start();
        }
    }

    private void stopBpmHeartBeatAnim() {
        // Cancels only a running animator; the icon keeps the alpha it had when cancelled.
        if (bpmAnimator != null && bpmAnimator.isRunning()) {
            bpmAnimator.cancel();
        }
    }

    /**
     * This image and readIv get the same guide GIF in refreshUi.
     */
    @BindView(R.id.iv_guest)
    ImageView unBindIv;

    //绑定提示
    @BindView(R.id.iv_read)
    ImageView readIv;

    private void keepScreenOn(boolean flag) {
        // Adds or clears FLAG_KEEP_SCREEN_ON on the host window; does nothing when the fragment is
        // detached.
        if (getActivity() == null) return;
        if (flag) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    // ---------------------------------------  bpmdevice code start --------------------------------------------

    private BpmViewModel mBpmViewModel;
    /**
     * Injected by the Dagger component in setupFragmentComponent, and told about a remark once it
     * is saved.
     */
    @Inject
    BpmListPresenter bpmListPresenter;

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onBpmCmdEvent(BpmCmdEvent event) {
        // Sticky EventBus delivery on a background thread, so the last event is replayed on
        // registering, and all view work is posted to mHandler. Command type 0 is a pressure
        // update, 28 a result and 60 an error; other types are ignored.
        BpmCmd cmd = new BpmCmd(event.getData());
        if (cmd.getType() == 0) {
            Logger.debug("BpmEr2Dashboard", "onBpmCmdEvent cmd.getType() == " + cmd.getType());
            // Pressure is the first payload byte read unsigned, so 0 to 255. The cuff state is
            // read now, on the background thread, and only states 2 to 4 update the measuring
            // panel.
            int pressure = ByteKt.toUnsignedInt(cmd.getData()[0]);
            byte bpmState = BpmConstant.getState();
            mHandler.post(() -> {
                if (bpmState == 2 || bpmState == 3 || bpmState == 4) {
                    setInVisible();
                    if (bpmBpMeasuringRl.getVisibility() != View.VISIBLE) {
                        Logger.debug("BpmEr2Dashboard", "onBpmCmdEvent == bpmBpMeasuringRl.setVisibility(View.VISIBLE)");
                        bpmBpMeasuringRl.setVisibility(View.VISIBLE);
                    }
                    bpmMeasuringBpValueTv.setText(String.valueOf(pressure));
                    bpmMeasuringBpValueBar.setProgress(pressure);
                }
            });
        } else if (cmd.getType() == 28) {
            byte[] content = cmd.getData();
            // Systolic and diastolic are little-endian unsigned shorts in bytes 0-1 and 2-3, and
            // pulse rate is byte 5; byte 4 is not read. For example, bytes 0x7A then 0x00 give
            // 122.
            int sys = ByteKt.bytesToUnsignedShortLe(content[0], content[1]);
            int dia = ByteKt.bytesToUnsignedShortLe(content[2], content[3]);
            int pr = ByteKt.toUnsignedInt(content[5]);
            Drawable drawable;
            int resId;
            if (sys < 90 && dia < 60) {
                // Each category pairs a marker drawable with its string, using the same cascade as
                // bpEnd.
                drawable = getResources().getDrawable(R.drawable.bpm_point_1);
                resId = R.string.bp_result_low;
            } else if (sys < 120 && dia < 80) {
                drawable = getResources().getDrawable(R.drawable.bpm_point_2);
                resId = R.string.bp_result_normal;
            } else if (sys < 130 && dia < 85) {
                drawable = getResources().getDrawable(R.drawable.bpm_point_3);
                resId = R.string.bp_result_normal_high;
            } else if (sys < 140 && dia < 90) {
                drawable = getResources().getDrawable(R.drawable.bpm_point_4);
                resId = R.string.bp_result_mild_high;
            } else if (sys < 160 && dia < 100) {
                drawable = getResources().getDrawable(R.drawable.bpm_point_5);
                resId = R.string.bp_result_medium_high;
            } else if (sys < 180 && dia < 110) {
                drawable = getResources().getDrawable(R.drawable.bpm_point_6);
                resId = R.string.bp_result_severe_high;
            } else {
                drawable = getResources().getDrawable(R.drawable.bpm_point_7);
                resId = R.string.bp_result_critical_high;
            }
            mHandler.post(() -> {
                setInVisible();
                if (bpmBpResultRl.getVisibility() != View.VISIBLE) bpmBpResultRl.setVisibility(View.VISIBLE);
                if (bpmBpResultNormalRl.getVisibility() != View.VISIBLE)
                    bpmBpResultNormalRl.setVisibility(View.VISIBLE);
                if (bpmBpResultErrorRl.getVisibility() != View.GONE) bpmBpResultErrorRl.setVisibility(View.GONE);
                bpmBpResultTitleTv.setText(resId);
                // setCompoundDrawables draws nothing without bounds, so the drawable is first
                // sized to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                bpmBpResultTitleTv.setCompoundDrawables(drawable, null, null, null);
                bpmBpResultValuesTv.setText(sys + " / " + dia);
                bpmPrResultValuesTv.setText(String.valueOf(pr));
            });
        } else if (cmd.getType() == 60) {
            byte[] content = cmd.getData();
            // The error code is a little-endian unsigned short in bytes 4-5. Codes 2 to 8 each
            // have their own message; 1, 0 and all other values use the default.
            int errorCode = ByteKt.bytesToUnsignedShortLe(content[4], content[5]);
            int resId;
            switch (errorCode) {
                case 2:
                    resId = R.string.str_0b8a;
                    break;
                case 3:
                    resId = R.string.str_0b8c;
                    break;
                case 4:
                    resId = R.string.str_0b8e;
                    break;
                case 5:
                    resId = R.string.str_0b90;
                    break;
                case 6:
                    resId = R.string.str_0b92;
                    break;
                case 7:
                    resId = R.string.str_0b94;
                    break;
                case 8:
                    resId = R.string.str_0b96;
                    break;
                default:
                    resId = R.string.str_0b88;
                    break;
            }
            mHandler.post(() -> {
                setInVisible();
                if (bpmBpResultRl.getVisibility() != View.VISIBLE) bpmBpResultRl.setVisibility(View.VISIBLE);
                if (bpmBpResultNormalRl.getVisibility() != View.GONE)
                    bpmBpResultNormalRl.setVisibility(View.GONE);
                if (bpmBpResultErrorRl.getVisibility() != View.VISIBLE)
                    bpmBpResultErrorRl.setVisibility(View.VISIBLE);
                bpmResultErrorCodeTv.setText("Error " + errorCode);
                bpmResultErrorValueTv.setText(resId);
                // 这些错误码需要显示联系邮箱
                if (errorCode == 1 || errorCode == 3 || errorCode == 6 || errorCode == 7 || errorCode == 8) {
                    bpmResultErrorEmailLabelTv.setVisibility(View.VISIBLE);
                    bpmResultErrorEmailTv.setVisibility(View.VISIBLE);
                } else {
                    bpmResultErrorEmailLabelTv.setVisibility(View.INVISIBLE);
                    bpmResultErrorEmailTv.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onBpmEvent(BpmEvent event) {
        // Also sticky and on a background thread. Type 4 carries a finished record under the key
        // "record". Types 6 and 8 reload the held record from Realm and refresh its remark.
        int type = event.getType();
        if (type == 4) {
            bpmRecord = (BpmRecord) event.getData().get("record");
            int sys = bpmRecord.getSys();
            int dia = bpmRecord.getDia();
            int pr = bpmRecord.getPr();
            // Same category cascade as bpEnd, written as a chained conditional.
            int resId = sys < 90 && dia < 60 ? R.string.bp_result_low
                    : sys < 120 && dia < 80 ? R.string.bp_result_normal
                    : sys < 130 && dia < 85 ? R.string.bp_result_normal_high
                    : sys < 140 && dia < 90 ? R.string.bp_result_mild_high
                    : sys < 160 && dia < 100 ? R.string.bp_result_medium_high
                    : sys < 180 && dia < 110 ? R.string.bp_result_severe_high
                    : R.string.bp_result_critical_high;
            mHandler.post(() -> {
                setInVisible();
                if (bpmBpResultRl.getVisibility() != View.VISIBLE) bpmBpResultRl.setVisibility(View.VISIBLE);
                if (bpmBpResultNormalRl.getVisibility() != View.VISIBLE)
                    bpmBpResultNormalRl.setVisibility(View.VISIBLE);
                if (bpmBpResultErrorRl.getVisibility() != View.GONE) bpmBpResultErrorRl.setVisibility(View.GONE);
                bpmBpResultTitleTv.setText(resId);
                bpmBpResultValuesTv.setText(sys + " / " + dia);
                bpmPrResultValuesTv.setText(String.valueOf(pr));
                // A new record starts with an empty remark, so the hint is shown.
                updateRemarkUi("");
            });
        } else if (type == 8 || type == 6) {
            // Only records with a positive id are reloaded. executeTransactionAsync needs a Looper
            // thread, so it is started through mHandler rather than on this background thread.
            if (bpmRecord != null && bpmRecord.getId() > 0) {
                mHandler.post(() -> Constant.getRealm()
                        .executeTransactionAsync(realm -> {
                            BpmRecord aBpmRecord = realm.where(BpmRecord.class).equalTo("id", bpmRecord.getId()).findFirst();
                            if (aBpmRecord != null) {
                                // copyFromRealm returns an unmanaged copy that can still be read
                                // after the transaction's Realm closes.
                                bpmRecord = realm.copyFromRealm(aBpmRecord);
                            }
                        }, () -> {
                            // The remark is shown only when the cuff state is 5 and the normal
                            // result layout is visible.
                            if (BpmConstant.getState() == 5
                                    && bpmBpResultNormalRl.getVisibility() == View.VISIBLE) {
                                updateRemarkUi(bpmRecord.getRemark());
                            }
                        }, error -> error.printStackTrace()));
            }
        }
    }

    public void bpmListDeleteSuccess(BpmRecord record) {

    }

    public void bpmUpdateRemarkSuccess(BpmRecord record) {
        // Writes the edited record into Realm with insert-or-update. On success it tells the
        // presenter and refreshes the remark display; saveNote calls this after setting the
        // remark.
        Constant.getRealm()
                .executeTransactionAsync(realm -> {
                    if (record == null) return;
                    realm.copyToRealmOrUpdate(record);
                }, () -> {
                    bpmListPresenter.updateBpmRemark(record);
                    updateRemarkUi(record.getRemark());
                }, error -> error.printStackTrace());
    }

    private void updateRemarkUi(String remarks) {
        // An empty or null remark shows the hint, otherwise the note. The text is set either way,
        // so an empty remark clears any old note text.
        if (!TextUtils.isEmpty(remarks)) {
            tvBpNoteHint.setVisibility(View.GONE);
            tvBpNote.setVisibility(View.VISIBLE);
        } else {
            tvBpNoteHint.setVisibility(View.VISIBLE);
            tvBpNote.setVisibility(View.GONE);
        }
        tvBpNote.setText(remarks);
    }

    @Override
    public void bpListUpdateAdapter(RealmResults<BpmRecord> bpmRecords) {

    }

    @Override
    public void bpListAllUpdateAdapter(List<BaseRecord> baseRecords) {

    }

    @Override
    public void bpAppraisalResult(BaseBpAppraisal baseBpAppraisal) {

    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting it through ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    public void showMessage(@NonNull String message) {
        // Rejects a null message, then shows it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    /**
     * Notes are saved only for records whose upload flag equals Const.UPLOADED. Any other value shows a
     * toast and leaves the record as it is.
     */
    private void saveNote(BpmRecord bpmRecord, String remarks) {
        if (!TextUtils.equals(Const.UPLOADED, bpmRecord.getIsUploadService())) {
            ToastHelper.showToast(R.string.save_note_invalid);
            return;
        }
        // The remark is set on the record passed in, so the caller's object changes as well.
        bpmRecord.setRemark(remarks);
        bpmUpdateRemarkSuccess(bpmRecord);
    }


    private void showNoteDialog(BpmRecord bpmRecord) {
        // Builds the note editor from layout_edit_note, which outside taps do not close. OK saves
        // the trimmed text through saveNote and closes the dialog; Cancel only closes it.
        DialogHelper dialogHelper = DialogHelper.newInstance(getContext(), R.layout.layout_edit_note);
        dialogHelper.setAnimStyle(R.style.alert_dialog_out_animation2)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.tvBpmDetailNoteOK, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText etNote = (EditText) dialogHelper.findView(R.id.etBpmDetailNote);
                        String remarks = etNote.getText().toString().trim();
                        saveNote(bpmRecord, remarks);
                        dialogHelper.dismissDialog();
                    }
                })
                .setOnClickListener(R.id.tvBpmDetailNoteCancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelper.dismissDialog();
                    }
                });

        CheckedTextView etBpmDetailNoteHint = (CheckedTextView) dialogHelper.findView(R.id.etBpmDetailNoteHint);
        EditText etNote = (EditText) dialogHelper.findView(R.id.etBpmDetailNote);
        etNote.setText(bpmRecord.getRemark());//回显备注信息
        etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length against 100 and is checked at 100 or more.
                // For example, "hello " trims to 5 and shows "5 / 100".
                String remarks = s.toString().trim();
                int length = remarks.length();
                String str = String.format(length + " / " + 100);
                etBpmDetailNoteHint.setText(str);
                etBpmDetailNoteHint.setChecked(length >= 100);
            }
        });
        if (!dialogHelper.isShowing())//判断dialog是否显示
            dialogHelper.show(getFragmentManager(), "editNoteDialog");
    }

    @OnClick(R.id.iv_bpm_record_edit)
    public void onBpmRecordEdit(View view) {
        // Needs a record from onBpmEvent, and without one the tap does nothing. The record is read
        // again from Realm first, so the dialog shows the latest remark.
        if (AntiShakeUtil.isRepeatedClick(view)) return;

        if (bpmRecord == null) return;
        Constant.getRealm()
                .executeTransactionAsync(realm -> {
                    BpmRecord aBpmRecord = realm.where(BpmRecord.class).equalTo("id", bpmRecord.getId()).findFirst();
                    if (aBpmRecord != null) {
                        bpmRecord = realm.copyFromRealm(aBpmRecord);
                    }
                }, () -> showNoteDialog(bpmRecord), error -> error.printStackTrace());
    }

}
