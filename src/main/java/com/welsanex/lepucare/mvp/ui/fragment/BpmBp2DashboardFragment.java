/*
 * Drives a dashboard for a paired device that measures blood pressure and records ECG, turning
 * Bluetooth packets into panel changes, a live waveform and stored notes. Packets arrive on three
 * paths. Two EventBus subscribers run on a background thread and post view updates through
 * mHandler. LiveEventBus observers, registered in addLiveDataObserver, route each real-time packet
 * by its status code to rtEcgUpdate, bpStartIng or bpEnd. The ECG panel is redrawn by
 * updateDashboardState from the shared Constant dashboard state. Several static values are shared
 * with other code: the flags here and the DataController fields hr, batteryInfo, ampIndex,
 * bufferSize and scaleFactor. onCreate must run before any event arrives, because it creates
 * mHandler.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.animation.AnimatorInflater;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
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
import com.welsanex.lepucare.constant.Const;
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
import com.welsanex.lepucare.util.Utils;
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

import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * Dashboard fragment for BP2 devices, shows ECG, blood pressure and ready state.
 */
public class BpmBp2DashboardFragment extends BaseDashboardAllFragment<BpmEr2DashboardPresenter>
        implements BpmEr2DashboardContract.View, BpmListContract.View {

    public static final String BT_NAME_BPM = "BPM-188";
    public static final String BT_NAME_ER2 = "ER2";
    public static final String MODEL_NAME_BPM = "BO2T";
    public static final String MODEL_NAME_ER2 = "ER2";

    /**
     * Status codes compared against Bp2BleRtState.getStatus() in the real-time observer: 3 is
     * ready, 4 and 5 start and end a blood-pressure run, and 6 and 7 start and end an ECG run.
     */
    static final int BP2_BP_START = 4;
    static final int BP2_BP_END = 5;
    static final int BP2_READ = 3;
    static final int BP2_ECG_START = 6;
    static final int BP2_ECG_END = 7;


    /**
     * dialogStandby is the help overlay. showEcgMeasureHelp opens it, and iKnow, er2Connected and
     * er2Disconnected close it.
     */
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_icon)
    ImageView dialogIcon;
    @BindView(R.id.dialog_msg)
    RelativeLayout dialogMsg;
    @BindView(R.id.dialog_spinner)
    ImageView dialogSpinner;
    @BindView(R.id.dialog_standby)
    RelativeLayout dialogStandby;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.read_iv)
    ImageView readIv;
    @BindView(R.id.get_tv_device_unbound_tip)
    TextView getTvDeviceUnboundTip;
    @BindView(R.id.unBind_iv)
    ImageView unBindIv;
    @BindView(R.id.tv_device_unbound)
    TextView tvDeviceUnbound;

    /**
     * The ECG panel views below are shown, hidden or reset together for each dashboard state in
     * updateDashboardState, er2Connected and er2Disconnected.
     */
    @BindView(R.id.cl_empty_view)
    ConstraintLayout clEmptyView;
    @BindView(R.id.ecg_hr_value_tv)
    TextView ecgHrValueTv;
    @BindView(R.id.recording_time_tv)
    TextView recordingTimeTv;
    @BindView(R.id.tvBtnAmpSwitcher)
    TextView tvBtnAmpSwitcher;
    @BindView(R.id.ecg_bkg)
    RelativeLayout waveBkg;
    @BindView(R.id.wave_layout)
    RelativeLayout waveLayout;
    @BindView(R.id.ecg_red_heart_beat_iv)
    ImageView ecgRedHeartBeatIv;
    @BindView(R.id.tvBtnMeasureTips)
    ImageView tvBtnMeasureTips;
    @BindView(R.id.battery_view)
    BatteryView batteryView;
    @BindView(R.id.iv_bpm_heart_beat)
    ImageView ivBpmHeartBeat;
    @BindView(R.id.tv_ecg_float_msg)
    TextView tvEcgFloatMsg;
    @BindView(R.id.tv_ecg_msg)
    TextView tvEcgMsg;
    @BindView(R.id.ll_ecg_fixed_msg)
    ConstraintLayout llEcgFixedMsg;
    @BindView(R.id.ecg_bt_state_iv)
    ImageView ecgBTStateIv;
    @BindView(R.id.bpm_bt_state_iv)
    ImageView bpmBTStateIv;
    @BindView(R.id.tv_bp_result_unit)
    TextView tvBpResultUnit;
    @BindView(R.id.tv_hr_result_unit)
    TextView tvHrResultUnit;

    @BindView(R.id.loading_img)
    ProgressBar loadingImg;

    /**
     * The measuring panel shows the live cuff pressure twice, as a number and as a progress bar,
     * both set from the same value.
     */
    @BindView(R.id.bpm_bp_measuring_rl)
    RelativeLayout bpmBpMeasuringRl;
    @BindView(R.id.bpm_bp_measuring_bp_value_bar)
    ProgressBar bpmMeasuringBpValueBar;
    @BindView(R.id.bpm_bp_measuring_bp_value_tv)
    TextView bpmMeasuringBpValueTv;

    /**
     * Only one of the ready, measuring and result panels should be on screen at once: every path
     * that shows one first calls setInVisible to hide them all.
     */
    @BindView(R.id.bpm_bp_ready_rl)
    RelativeLayout bpmBpReadyRl;
    @BindView(R.id.bpm_bp_result_rl)
    RelativeLayout bpmBpResultRl;
    @BindView(R.id.bpm_bp_result_values_tv)
    TextView bpmBpResultValuesTv;
    @BindView(R.id.bpm_bp_result_title_tv)
    TextView bpmBpResultTitleTv;
    @BindView(R.id.bpm_pr_result_values_tv)
    TextView bpmPrResultValuesTv;

    /**
     * updateRemarkUi toggles these two views: the hint appears when a record has no note, and the
     * note text appears when it has one.
     */
    @BindView(R.id.tv_bp_note)
    TextView tvBpNote;
    @BindView(R.id.tv_bp_note_hint)
    TextView tvBpNoteHint;

    @BindView(R.id.recording_time_iv)
    ImageView iconRecordingTimeIv;

    /**
     * Made VISIBLE by bpmConnected, by bpmDisconnected and by the ready status in the real-time
     * observer; hidden by setInVisible.
     */
    @BindView(R.id.bpm_device_offline_rl)
    RelativeLayout bpmDeviceOfflineRl; // BPM 离线提示

    @BindView(R.id.tv_er2_device_offline)
    TextView tvEr2DeviceOffline; // ER2 离线提示

    /**
     * The error result panel holds the error code, the message and an email row; onBpmCmdEvent
     * shows the email row only for some error types.
     */
    @BindView(R.id.bpm_result_error_rl)
    ConstraintLayout bpmBpResultErrorRl;

    @BindView(R.id.bpm_result_error_value_tv)
    TextView bpmResultErrorValueTv;

    @BindView(R.id.bpm_result_error_code_tv)
    TextView bpmResultErrorCodeTv;

    @BindView(R.id.bpm_result_error_email_value_tv)
    TextView bpmResultErrorEmailTv;

    @BindView(R.id.bpm_result_error_email_label_tv)
    TextView bpmResultErrorEmailLabelTv;

    /**
     * Inside bpmBpResultRl, either this normal container or the error container is shown. Each
     * result path sets both, so the pair stays exclusive.
     */
    @BindView(R.id.bpm_result_normal_rl)
    LinearLayout bpmBpResultNormalRl;

    /**
     * Injected presenter, used only after a note is saved, to forward the updated record in
     * bpmUpdateRemarkSuccess.
     */
    @Inject
    BpmListPresenter bpmListPresenter;

    @BindView(R.id.ll_device_bound_container)
    LinearLayout deviceBoundContainerLl;

    /**
     * These static flags are shared by every instance. er2Disconnected clears er2UpdateData.
     * isMeasure becomes true on a blood-pressure start packet, and false on an end packet or a
     * ready packet.
     */
    public static boolean er2UpdateData = true; // 是否接收心电数据并刷新波形
    public static boolean isMeasure = false; // 是否正在血压测量
    /**
     * Looked up in onCreate and again on every refreshUi call, so it follows the bound device
     * across resumes.
     */
    MyDevice currentDevice = null;
    BpmBleBridge mBpmBleBridge = BpmBleBridge.INSTANCE;
    private BpmViewModel mBpmViewModel;
    Er2BleBridge mEr2BleBridge = Er2BleBridge.INSTANCE;
    private Er2ViewModel mEr2ViewModel;
    /**
     * The record last shown in the result panel. onBpmEvent type 4 sets it, and later Realm
     * reloads replace it with detached copies; note editing works on this field.
     */
    BpmRecord bpmRecord;
    String bpmDeviceMacAddress;
    String er2DeviceName;
    /**
     * Raw status of the latest real-time packet; it stays -1 until the first packet arrives.
     */
    public static int bleStatue=-1;
    MyDevice myDevice = null;

    /**
     * Created once in onActivityCreated; shown when the dashboard reaches state 4 and dismissed 10
     * seconds later.
     */
    private QMUITipDialog tipDialog; // 10秒msg自动消失
    /**
     * Lets "Check_Dash_Fragment" be posted only once per run. The first ECG or blood-pressure
     * start packet clears it; an end or ready packet sets it again.
     */
    boolean isSkip = true;


    /**
     * Mirror the BP2 status codes; READY, ECG_ING and ECG_END are the keys of map.
     */
    static int STATUS_SLEEP = 0;
    static int STATUS_HISTORY = 1;
    static int STATUS_CHARGING = 2;
    static int STATUS_READY = 3;
    static int STATUS_BP_ING = 4;
    static int STATUS_BP_END = 5;
    static int STATUS_ECG_ING = 6;
    static int STATUS_ECG_END = 7;
    /**
     * Converts a BP2 status to a dashboard state, filled in addLiveDataObserver: 3 to 0, 6 to 2
     * and 7 to 4.
     */
    Map<Integer, Integer> map = new HashMap<>();


    /**
     * 血压测量动画
     */
    ValueAnimator bpmAnimator;

    /**
     * Grid background for the waveform, added to waveBkg in initEcgUi.
     */
    EcgBkg ecgBkg;

    /**
     * Recording duration from the latest ECG packet. State 4 in updateDashboardState checks it: -2
     * selects the "unsaved" toast, and any other value selects the "saving" toast and the tip
     * dialog.
     */
    private int lastCurrentTime = 0;
    /**
     * Last lead status that produced a toast in rtEcgUpdate: 1 after a lead-off toast, -1 after a
     * keep-still toast or a reset in state 4. Repeated packets with the same status raise no new
     * toast.
     */
    private int lastEcgState = -1; // 上次检测手指状态

    int lastState = -2;

    /**
     * 主线程 handler
     */
    private Handler mHandler;


    public static BpmBp2DashboardFragment newInstance() {
        return new BpmBp2DashboardFragment();
    }

    /**
     * Sticky subscription on a background thread: the last posted BpmCmdEvent is delivered even if
     * it was posted before this subscriber registered. The raw payload is wrapped in a BpmCmd and
     * handled by command type. 0x00 is a live pressure reading, 0x1c a result and 0x3c an error.
     * Anything that touches views is posted to mHandler.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onBpmCmdEvent(BpmCmdEvent event) {
        // 接收BPM设备指令事件
        BpmCmd cmd = new BpmCmd(event.getData());
        if (cmd.getType() == 0x00) { // 指令0x00, 测量中的实时压力值
            Logger.debug("BpmEr2Dashboard", "onBpmCmdEvent cmd.getType() == " + cmd.getType());
            // The pressure is a single unsigned byte, so it ranges from 0 to 255. For example,
            // byte 0xB4 gives 180, which is written to both the text and the progress bar.
            int ad = ByteKt.toUnsignedInt(cmd.getData()[0]);//0~255
            // The device state is read here, before posting, so the posted lambda uses the state
            // at the time the packet arrived.
            byte state = BpmConstant.getState();
            mHandler.post(() -> {
                // States 2, 3 and 4 count as measuring, the same set that setState uses; in any
                // other state the pressure packet changes nothing.
                if (state == 2 || state == 3 || state == 4) {
                    setInVisible();
                    if (bpmBpMeasuringRl.getVisibility() != View.VISIBLE) {
                        // 正在测量, 显示测量中页面, 测量值更新
                        Logger.debug("BpmEr2Dashboard", "onBpmCmdEvent == bpmBpMeasuringRl.setVisibility(View.VISIBLE)");
                        bpmBpMeasuringRl.setVisibility(View.VISIBLE);
                    }
                    bpmMeasuringBpValueTv.setText(String.valueOf(ad));
                    bpmMeasuringBpValueBar.setProgress(ad);
                }
            });

        } else if (cmd.getType() == 0x1c) { // 指令0x1c - 测试结束，结果
            // Systolic pressure is built by ByteKt from payload bytes 0 and 1, diastolic from
            // bytes 2 and 3, and pulse rate is the unsigned byte 5.
            byte[] params = cmd.getData();
            int sp = ByteKt.bytesToUnsignedShortLe(params[1], params[0]);
            int dp = ByteKt.bytesToUnsignedShortLe(params[3], params[2]);
            int pr = ByteKt.toUnsignedInt(params[5]);
            // 按收缩压/舒张压分级
            int titleId;
            // The first band where both values are under their limits wins, so a high value in
            // either one moves the reading to a later band. For example, 125/82 fails 120/80 on
            // diastolic and passes 130/85, giving str_0b83. 118/95 fails every band up to 140/90
            // and lands at 160/100, giving str_0b85.
            if (sp < 90 && dp < 60) {
                titleId = R.string.str_0b81;
            } else if (sp < 120 && dp < 80) {
                titleId = R.string.str_0b82;
            } else if (sp < 130 && dp < 85) {
                titleId = R.string.str_0b83;
            } else if (sp < 140 && dp < 90) {
                titleId = R.string.str_0b84;
            } else if (sp < 160 && dp < 100) {
                titleId = R.string.str_0b85;
            } else if (sp < 180 && dp < 110) {
                titleId = R.string.str_0b86;
            } else {
                titleId = R.string.str_0b87;
            }

            // The subscriber runs off the main thread, so view changes are posted to the
            // main-looper handler.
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

                bpmBpResultTitleTv.setText(titleId);
                bpmBpResultValuesTv.setText(sp + " / " + dp);
                bpmPrResultValuesTv.setText(String.valueOf(pr));
            });

        } else if (cmd.getType() == 0x3c) { // 0x3c --- 测量错误
            byte[] params = cmd.getData();
            // The error type is built by ByteKt from payload bytes 4 and 5.
            int errType = ByteKt.bytesToUnsignedShortLe(params[5], params[4]);

            // The default message covers type 0x01 and any value not listed below.
            int msgInt = R.string.str_0b88;
            if (errType == 0x02) {
                msgInt = R.string.str_0b8a;
            } else if (errType == 0x03) {
                msgInt = R.string.str_0b8c;
            } else if (errType == 0x04) {
                msgInt = R.string.str_0b8e;
            } else if (errType == 0x05) {
                msgInt = R.string.str_0b90;
            } else if (errType == 0x06) {
                msgInt = R.string.str_0b92;
            } else if (errType == 0x07) {
                msgInt = R.string.str_0b94;
            } else if (errType == 0x08) {
                msgInt = R.string.str_0b96;
            }

            int finalMsgInt = msgInt;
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

                // The code is shown in decimal, so type 0x08 displays as "Error 8".
                String errorCode = "Error " + errType;
                bpmResultErrorCodeTv.setText(errorCode);
                bpmResultErrorValueTv.setText(finalMsgInt);

                // 只有特定类型错误显示邮件提示
                if (errType == 0x01 || errType == 0x03 || errType == 0x06 || errType == 0x07 || errType == 0x08) {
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
     * Sticky background subscriber. Type 4 carries a finished record under the "record" key of the
     * event's data map and fills the result panel. Types 6 and 8 mean the stored record changed,
     * so it is read again from Realm and its note is refreshed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onBpmEvent(BpmEvent event) {
        int eventType = event.getType();

        if (eventType == 4) {
            // 收到测量记录
            BpmRecord record = (BpmRecord) event.getData().get("record");
            // Kept in the field so that the later reloads and the note editor work on this record.
            bpmRecord = record;

            // Uses the same grading table as onBpmCmdEvent, so the two paths give the same title
            // for the same reading.
            int sp = bpmRecord.getSys();
            int dp = bpmRecord.getDia();
            int pr = bpmRecord.getPr();
            int titleId;
            if (sp < 90 && dp < 60) {
                titleId = R.string.str_0b81;
            } else if (sp < 120 && dp < 80) {
                titleId = R.string.str_0b82;
            } else if (sp < 130 && dp < 85) {
                titleId = R.string.str_0b83;
            } else if (sp < 140 && dp < 90) {
                titleId = R.string.str_0b84;
            } else if (sp < 160 && dp < 100) {
                titleId = R.string.str_0b85;
            } else if (sp < 180 && dp < 110) {
                titleId = R.string.str_0b86;
            } else {
                titleId = R.string.str_0b87;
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

                bpmBpResultTitleTv.setText(titleId);
                bpmBpResultValuesTv.setText(sp + " / " + dp);
                bpmPrResultValuesTv.setText(String.valueOf(pr));

                // A new record starts with the hint shown and the note hidden, because "" counts
                // as empty in updateRemarkUi.
                updateRemarkUi("");
            });


        } else if (eventType == 8 || eventType == 6) {
            // 记录更新后, 重新读取记录并刷新备注
            if (bpmRecord != null && bpmRecord.getId() > 0) {
                // Records with no positive id are not reloaded. The query runs in an async Realm
                // transaction, and copyFromRealm detaches the result, so the field can be read
                // outside the transaction. The success callback updates the note only if the
                // device state is 5 and the normal result is on screen.
                mHandler.post(() -> {
                    Constant.getRealm().executeTransactionAsync((i) -> {
                        BpmRecord rs = i.where(BpmRecord.class)
                                .equalTo("id", bpmRecord.getId())
                                .findFirst();
                        if (null != rs) {
                            bpmRecord = i.copyFromRealm(rs);
                        }
                    }, () -> {
                        if (BpmConstant.getState() == 5
                                && bpmBpResultNormalRl.getVisibility() == View.VISIBLE) {
                            updateRemarkUi(bpmRecord.getRemark());
                        }
                    }, (Throwable error) -> {
                        // A failed reload is only printed, and bpmRecord keeps its previous value.
                        error.printStackTrace();
                    });
                });
            }

        }
    }

    // 两字节小端采样转 mV, 0x7fff 为无效值
    private static float byteTomV(byte bl, byte bh) {
        float mv;
        // The byte pair 0xff, 0x7f (raw value 0x7fff) means there is no sample, and it becomes 0
        // mV.
        if (bl == (byte) 0xff && bh == (byte) 0x7f) {
            mv = 0;
        } else {
            // The low byte is masked to unsigned and the high byte is shifted with its sign, so
            // their sum, narrowed to short, is a signed 16-bit value. For example, 0x10, 0x01
            // gives 272, about 0.840 mV; 0x00, 0xFF gives -256, about -0.791 mV. The raw value is
            // multiplied by the fixed factor 0.00309.
            short num = (short) (bl & 0xFF);
            short nb = (short) (bh << 8);
            num += nb;
            mv = (float) (num * 0.00309);
        }
        return mv;
    }

    /**
     * Returns true when the measuring panel is not visible, and false if it is visible or its view
     * is not bound yet.
     */
    public boolean bpmBpMeasuringRlVisibility() {
        if (bpmBpMeasuringRl == null) {
            LogUtils.i("bpmBpMeasuringRl is null");
            return false;
        }
        return !(bpmBpMeasuringRl.getVisibility() == View.VISIBLE);
    }

    /**
     * Converts the buffer two bytes per sample, so an odd last byte is dropped: 5 bytes give 2
     * samples. A null buffer, or one shorter than 2 bytes, returns null, and rtEcgUpdate checks
     * for that.
     */
    public static float[] bytes2mvs(byte[] bytes) {
        if (null != bytes && bytes.length >= 2) {
            int size = bytes.length / 2;
            float[] data = new float[size];
            for (int i = 0; i < size; i++) {
                data[i] = byteTomV(bytes[2 * i], bytes[2 * i + 1]);
            }
            return data;
        }

        return null;
    }

    /**
     * 检查设备连接状态, 修改顶部蓝牙状态显示
     */
    private void initConnectionState() {
        // 检查 BPM 连接状态
        if (BleUtilService.Companion.isBonded(19)) {
            // BPM 处于连接状态
            LogUtil.d("bpmConnected===2");
            // A single isBonded(19) check decides both the blood-pressure and the ECG indicators.
            // onBleStateChanged uses the same connected and disconnected helpers.
            bpmConnected();
            er2Connected();
        } else {
            // BPM 处于断开状态
            bpmDisconnected();
            er2Disconnected();
        }
    }

    /**
     * 初始化 ecg 视图
     */
    private void initEcgUi() {
        // 波形 背景格子
        waveBkg.measure(0, 0);

        // The grid view is added to waveBkg and the waveform view to waveLayout. ecgView is null
        // until this runs, which is why updateDashboardState checks it before every reset.
        ecgBkg = new EcgBkg(getContext());
        waveBkg.addView(ecgBkg);

        // 绘制 ecg layout
        waveLayout.measure(0, 0);

        ecgView = new BeEcgView(getContext());
        waveLayout.addView(ecgView);

    }

    /**
     * Null or empty text shows the hint and hides the note. The note text is still set, so an
     * empty remark clears any old text.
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
     * Runs on every resume and every Bluetooth state change. It applies the large-text preference,
     * then switches between the bound layout and the empty layout with its bind prompt. It also
     * reloads the help animations.
     */
    private void refreshUi() {
        // When the "big_size_model" preference is set, the unit labels, timer and ECG message get
        // fixed text sizes; otherwise the layout sizes are left alone.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            tvBpResultUnit.setTextSize(10);
            tvHrResultUnit.setTextSize(10);

            recordingTimeTv.setTextSize(14);
            tvEcgMsg.setTextSize(10);

        }

        currentDevice = BindDeviceUtils.findCurrentDevice();

        if (currentDevice != null && currentDevice.isBonded) {
            clEmptyView.setVisibility(View.GONE);
            bpmBTStateIv.setVisibility(View.VISIBLE);
            ecgBTStateIv.setVisibility(View.VISIBLE);

            // The fixed ECG message is shown for a bound device only if isBonded(19) is also true.
            if (BleUtilService.Companion.isBonded(19)) {
                if (llEcgFixedMsg != null)
                    llEcgFixedMsg.setVisibility(View.VISIBLE);
            }
        } else {
            // With no bound device, the empty view shows a tip that opens the scan screen through
            // bindBpmEr2Device, and every status indicator is hidden.
            clEmptyView.setVisibility(View.VISIBLE);
            getTvDeviceUnboundTip.setText(R.string.tv_bpm_er2_device_unbound_offline_tips);
            bpmBTStateIv.setVisibility(View.GONE);
            ecgBTStateIv.setVisibility(View.GONE);

            batteryView.setVisibility(View.GONE);
            bpmDeviceOfflineRl.setVisibility(View.GONE);
            tvEr2DeviceOffline.setVisibility(View.GONE);
            if (llEcgFixedMsg != null)
                llEcgFixedMsg.setVisibility(View.GONE);
        }

        // Glide loads the same animated help image into both the bound and the empty layout.
        Glide.with(this).asGif().load(R.drawable.bp_help_iv).into(readIv);
        Glide.with(this).asGif().load(R.drawable.bp_help_iv).into(unBindIv);

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * The null check runs before the snackbar is shown.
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

    /**
     * Sizes the shared waveform buffer from the physical screen width. The width in millimetres is
     * widthPixels / xdpi × 25.4, which is then divided by 25 and multiplied by 125 and by 2. For
     * example, 1080 px at 420 dpi gives 65.31 mm, then 2.6126, then 326.6, then 653.1, floored to
     * 653. scaleFactor is millimetres per pixel, about 0.0605 at 420 dpi.
     */
    @Override
    public void calScreen() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        DataController.bufferSize = (int) Math.floor(dm.widthPixels / dm.xdpi * 25.4 / 25 * 125 * 2);

        DataController.scaleFactor = (25.4f / dm.xdpi);
    }

    /**
     * Redraws the ECG panel for the current Constant dashboard state, which is -2 through 7; any
     * other value leaves the views as they are. Every branch clears the waveform. States 1 and 2
     * start the timer, and every other branch stops it. Each view is null-checked, so the method
     * can run before the views are bound.
     */
    public void updateDashboardState() {
        Logger.debug("BpmEr2Dashboard", "updateDashboardState");
        Logger.debug("BpmEr2Dashboard", "Constant.dashboardState == " + Constant.getDashboardState());
        // States -2 and -1 both hide the battery and every live ECG view. er2Disconnected sets -1.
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
                // tvEcgMsg and tvBtnMeasureTips are changed only when llEcgFixedMsg is bound.
                tvEcgMsg.setText(R.string.str_0b78);
                tvBtnMeasureTips.setVisibility(View.VISIBLE);
            }
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        } else if (Constant.getDashboardState() == 1) {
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
                tvEcgMsg.setText(R.string.str_0bb3);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
            startTimer();
        } else if (Constant.getDashboardState() == 2) {
            ToastHelper.showToast(R.string.dialog_keep_still);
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
            // -2 is checked against the last duration received from the device. Any other value,
            // including 0, takes the saving branch.
            if (lastCurrentTime == -2) {
                ToastHelper.showToast(R.string.dialog_unsaved);
            } else {
                ToastHelper.showToast(R.string.dialog_saving);

                if (tipDialog != null) {
                    tipDialog.show();
                    // The dismissal is posted 10,000 ms after the show. If the dialog is shown
                    // again sooner, each show posts its own dismissal.
                    mHandler.postDelayed(() -> {
                        tipDialog.dismiss();
                    }, 10 * 1000);
                }

            }
            // The reset means the next ECG run toasts again on its first lead-off.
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
                llEcgFixedMsg.setVisibility(View.GONE);
                tvEcgMsg.setText(R.string.str_0bb5);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        } else if (Constant.getDashboardState() == 5) {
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
                tvEcgMsg.setText(R.string.str_0bb6);
                tvBtnMeasureTips.setVisibility(View.GONE);
            }
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
        } else if (Constant.getDashboardState() == 6) {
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because both EventBus subscribers and the Realm callbacks post view
        // updates through this main-looper handler.
        mHandler = new Handler(Looper.getMainLooper());

        currentDevice = BindDeviceUtils.findCurrentDevice();

        if (currentDevice != null && currentDevice.isBonded) {
            // The MAC address and ECG device name are read only for a bound device; otherwise they
            // stay null.
            bpmDeviceMacAddress = MyDevice.getBpmMacAddress(currentDevice);
            er2DeviceName = MyDevice.getEr2Name(currentDevice);
        }

        addBiol(19);

        setTaskInter(new Bp2TimerTaskInterfaceIm());

        // Starts at index 1 of the three amplitude steps; changeAmp cycles it 1, 2, 0, 1.
        DataController.ampIndex = 1;

        Constant.setMode(0);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_bpm_bp2_dashboard;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // DataController.bufferSize and scaleFactor are computed here, before the waveform view is
        // created.
        calScreen();

        initEcgUi();

        // Both dialogs are built only when missing, so a later call keeps the existing instances.
        if (leadOffDialog == null) {
            leadOffDialog = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.public_lead_off_tip)
                    .setMessage(R.string.public_lead_off_msg)
                    .create();
        }

        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(0)
                    .setTipWord(getString(R.string.ecg_saved_msg))
                    .create();
        }

        tipDialog.setCanceledOnTouchOutside(true);


        // Connection indicators and LiveEventBus observers are set up only if a bound device
        // exists at this point; with none, this instance gets no state or data events.
        if (currentDevice != null && currentDevice.isBonded) {
            LogUtil.d("currentDevice===" + currentDevice.isBonded);
            // 检查设备状态
            initConnectionState();
            // 注册设备状态及数据监听
            addLiveDataObserver();
        }

        // 根据已绑定设备, 自动连接设备
        if (currentDevice != null && currentDevice.isBonded) {
            // Device type "12" prepares model 19 after a 200 ms delay; any other type prepares 26
            // at once and 33 after 200 ms.
            if (currentDevice.getDeviceType().equals(String.valueOf(12))) {
                BleUtilService.Companion.prepareModelWithDelay(19, 200);
            } else {
                BleUtilService.Companion.prepareModel(26);
                BleUtilService.Companion.prepareModelWithDelay(33, 200);
            }

        }
    }

    @Override
    public void onResume() {
        // Each resume rebuilds the bound or empty layout and asks model 19 to prepare after 200
        // ms, whatever the device type.
        super.onResume();
        // 刷新缺省设备 ui
        refreshUi();
        // 主动连接 设备
        BleUtilService.Companion.prepareModelWithDelay(19, 200);
    }


    /**
     * Marks the ECG Bluetooth icon as selected, hides the offline hint and shows the battery. It
     * hides the live ECG views, and data packets then change them through updateDashboardState.
     */
    public void er2Connected() {
        Logger.info(BpmBp2DashboardFragment.class, "er2Connected == " + "===");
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
            llEcgFixedMsg.setVisibility(View.GONE);
        }
        if (dialogStandby != null) {
            dialogStandby.setVisibility(View.GONE);
        }

    }

    /**
     * Besides hiding the live views, this clears er2UpdateData and sets dashboard state -1. The
     * redraw stops the timer and clears the waveform.
     */
    public void er2Disconnected() {
        Logger.error(BpmBp2DashboardFragment.class, "er2Disconnected == " + "===");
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

        er2UpdateData = false; // 停止刷新心电波形

        Constant.setDashboardState(-1);
        updateDashboardState();

    }

    /**
     * Apart from the icon's selected flag, this makes the same panel changes as bpmDisconnected.
     * The offline container is shown, and the ready, measuring and result panels are hidden.
     */
    private void bpmConnected() {
        if (bpmBTStateIv != null) {
            LogUtil.d("bpmConnected===1");
            bpmBTStateIv.setSelected(true);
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
    }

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
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the Bluetooth lifecycle observer from the base class that onCreate attached with
        // addBiol(19).
        getLifecycle().removeObserver(getBiol());
    }

    /**
     * 刷新波形
     */
    public void refreshWave() {
        // Runs on each dashboard-refresh event and posts to the main thread. It writes
        // DataController.hr to the heart-rate text, updates the battery and invalidates ecgView so
        // the waveform redraws.
        if (getActivity() != null) {
            mHandler.post(() -> {
                if (ecgHrValueTv != null && ecgRedHeartBeatIv != null && ecgView != null) {
                    int hr = DataController.hr;
                    // rtEcgUpdate stores only 31 to 254 and turns anything else into 0. So 0 and
                    // 251 to 254 display as "- -", and the icon is hidden.
                    if (hr >= 30 && hr <= 250) {
                        ecgHrValueTv.setText(String.valueOf(hr));
                        ecgRedHeartBeatIv.setVisibility(View.VISIBLE);
                        startRedHeartAnim();
                    } else {
                        ecgHrValueTv.setText("- -");
                        ecgRedHeartBeatIv.setVisibility(View.GONE);
                        stopRedHeartAnim();
                    }
                    // 更新电量显示
                    setBatteryInfo();
                }
                ecgView.invalidate();

            });
        }
    }

    private void startRedHeartAnim() {
    }

    private void stopRedHeartAnim() {
    }


    /**
     * Reads the shared DataController.batteryInfo, which the real-time observer writes. It makes
     * the battery view visible and applies the charge mode and level; without data it changes
     * nothing.
     */
    public void setBatteryInfo() {
        if (DataController.batteryInfo != null) {
            if (batteryView != null) {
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

    private void addLiveDataObserver() {
        // The map is rebuilt each time observers are registered. The three observers are bound to
        // this fragment's lifecycle, so they run on the main thread and stop when the fragment is
        // destroyed.
        map.clear();
        map.put(STATUS_READY, 0);
        map.put(STATUS_ECG_ING, 2);
        map.put(STATUS_ECG_END, 4);

        // 蓝牙连接状态
        LiveEventBus.get("com.welsanex.ble.change.state", InterfaceEvent.class).observe(this,
                bleStateEvent -> onBleStateChanged((Integer) bleStateEvent.getData()));

        LiveEventBus.get("com.welsanex.ble.dashboard.refresh", BleDashEvent.class).observe(this,
                bleStateEvent -> refreshWave());

        // Handles each real-time packet. It publishes the battery, records the raw status and
        // signals once per run. It then takes the ECG path for statuses 6, 7 and 3, the measuring
        // path for 4 and the result path for 5. A ready packet also clears the blood-pressure
        // panels.
        LiveEventBus.get("com.welsanex.ble.bp2.rtData", InterfaceEvent.class).observe(this, bp2EcgRtDataEvent -> {
            LogUtils.i("bp2BleRtState===");
            Bp2BleRtData bpmEcg = (Bp2BleRtData) bp2EcgRtDataEvent.getData();
            Bp2BleRtState bp2BleRtState = bpmEcg.getRtState();
            KtBleBattery battery = bp2BleRtState.getBattery();
            // Written before any branching, so other code reading bleStatue sees every status,
            // including ones this observer ignores.
            bleStatue=bp2BleRtState.getStatus();
            LogUtils.i("bp2BleRtState==="+bp2BleRtState.getStatus());
            BatteryInfo mEcgHealthMDevice = new BatteryInfo();
            mEcgHealthMDevice.setMode(battery.getMode());
            mEcgHealthMDevice.setLevel(battery.getLevel());
            // The voltage is scaled to an integer by multiplying by 1000 and truncating, so 3.5
            // becomes 3500.
            mEcgHealthMDevice.setVoltage((int) (battery.getVoltage() * 1000));
            DataController.batteryInfo = mEcgHealthMDevice;
            setBatteryInfo();

            // Only the first start packet of a run posts "Check_Dash_Fragment"; later start
            // packets are skipped until an end or ready packet sets isSkip again.
            if (isSkip && (bp2BleRtState.getStatus() == BP2_ECG_START || bp2BleRtState.getStatus() == BP2_BP_START)) {
                isSkip = false;
                LiveEventBus.get("Check_Dash_Fragment").post(true);
            }
            if (bp2BleRtState.getStatus() == BP2_ECG_END || bp2BleRtState.getStatus() == BP2_BP_END || bp2BleRtState.getStatus() == BP2_READ)
                isSkip = true;

            if (bp2BleRtState.getStatus() == BP2_ECG_START || bp2BleRtState.getStatus() == BP2_ECG_END || bp2BleRtState.getStatus() == BP2_READ) {
                int state = bp2BleRtState.getStatus();
                // Statuses 3, 6 and 7 are all map keys, so unboxing the lookup always finds a
                // value.
                int newDate = map.get(state);
                Constant.setDashboardState(newDate);
                rtEcgUpdate(bpmEcg);
                // ECG samples are processed on every packet, but the panel is redrawn only when
                // the mapped state changes. For example, many status 6 packets in a row give one
                // redraw into state 2. Because oldDate starts at 0, a first ready packet, which
                // maps to 0, causes no redraw.
                if (newDate != oldDate) {
                    updateDashboardState();
                }
                oldDate = newDate;
            } else if (bp2BleRtState.getStatus() == BP2_BP_START) {
                isMeasure = true;
                bpStartIng(bpmEcg);
            } else if (bp2BleRtState.getStatus() == BP2_BP_END) {

                isMeasure = false;
                bpEnd(bpmEcg);
            }

            // A ready packet falls through both branches above, so it also passes through
            // rtEcgUpdate. Here it clears the blood-pressure panels and reveals the offline
            // container and the ECG message if the container was hidden.
            if (bp2BleRtState.getStatus() == BP2_READ) {
                isMeasure = false;
                setInVisible();
                if (bpmDeviceOfflineRl.getVisibility() == View.GONE) {
                    bpmDeviceOfflineRl.setVisibility(View.VISIBLE);
                    llEcgFixedMsg.setVisibility(View.VISIBLE);
                }
            }


        });
    }

    /**
     * Kept as a field so that the runnable posted by bpEnd reads the parsed result.
     */
    Bp2DataBpResult bp2DataBpResult;

    /**
     * Parses the end packet, grades sys/dia with the same bands as onBpmCmdEvent and picks a
     * coloured point drawable for each band. A result code of 0 shows the values. Any other code
     * switches to the error panel with "ERROR:" plus the code and a message from getResultStr.
     */
    private void bpEnd(Bp2BleRtData bpmEcg) {
        bp2DataBpResult = new Bp2DataBpResult(bpmEcg.getRtWave().getWaveContent());
        int sys = bp2DataBpResult.getSys();
        int dia = bp2DataBpResult.getDia();
        int pr = bp2DataBpResult.getPr();

        // 按收缩压/舒张压分级
        int titleId;
        Drawable drawable;
        if (sys < 90 && dia < 60) {
            titleId = R.string.str_0b81;
            drawable = getResources().getDrawable(R.drawable.bpm_point_1);
        } else if (sys < 120 && dia < 80) {
            titleId = R.string.str_0b82;
            drawable = getResources().getDrawable(R.drawable.bpm_point_2);
        } else if (sys < 130 && dia < 85) {
            titleId = R.string.str_0b83;
            drawable = getResources().getDrawable(R.drawable.bpm_point_3);
        } else if (sys < 140 && dia < 90) {
            titleId = R.string.str_0b84;
            drawable = getResources().getDrawable(R.drawable.bpm_point_4);
        } else if (sys < 160 && dia < 100) {
            titleId = R.string.str_0b85;
            drawable = getResources().getDrawable(R.drawable.bpm_point_5);
        } else if (sys < 180 && dia < 110) {
            titleId = R.string.str_0b86;
            drawable = getResources().getDrawable(R.drawable.bpm_point_6);
        } else {
            titleId = R.string.str_0b87;
            drawable = getResources().getDrawable(R.drawable.bpm_point_7);
        }

        mHandler.post(() -> {
            // The posted work runs later and returns early if the views were unbound meanwhile.
            if (bpmBpResultRl == null) return;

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

            if (bp2DataBpResult.getResult() == 0) {
                bpmBpResultTitleTv.setText(titleId);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                bpmBpResultTitleTv.setCompoundDrawables(drawable, null, null, null);
                bpmBpResultValuesTv.setText(sys + " / " + dia);
                bpmPrResultValuesTv.setText(String.valueOf(pr));
            } else {
                bpmBpResultNormalRl.setVisibility(View.GONE);
                bpmBpResultErrorRl.setVisibility(View.VISIBLE);

                String errorCode = "ERROR:" + bp2DataBpResult.getResult();
                bpmResultErrorCodeTv.setText(errorCode);
                bpmResultErrorValueTv.setText(getResultStr(bp2DataBpResult.getResult()));
            }
        });
    }

    /**
     * Codes 1, 2 and 3 each have their own message; 0 and any other value fall back to str_011a.
     */
    public int getResultStr(int result) {
        int valueId;
        switch (result) {
            case 1:
                valueId = R.string.str_0117;
                break;
            case 2:
                valueId = R.string.str_0118;
                break;
            case 3:
                valueId = R.string.str_0119;
                break;
            default:
                valueId = R.string.str_011a;
        }
        return valueId;
    }

    /**
     * Runs directly on the observer's thread for every measuring packet. It puts the measuring
     * panel back on screen and writes the parsed pressure to the text and the progress bar.
     */
    private void bpStartIng(Bp2BleRtData bpmEcg) {
        setInVisible();
        bpmBpMeasuringRl.setVisibility(View.VISIBLE);

        Bp2DataBpIng bp2DataBpIng = new Bp2DataBpIng(bpmEcg.getRtWave().getWaveContent());
        bpmMeasuringBpValueTv.setText(String.valueOf(bp2DataBpIng.getPressure()));
        bpmMeasuringBpValueBar.setProgress(bp2DataBpIng.getPressure());

        if (bp2DataBpIng.isPulseWave() && bpmEcg.getRtWave().getWaveDataLen() != 0) {
            ByteUtils.bytes2mvs(bpmEcg.getRtWave().getWaveData());
        }
    }


    /**
     * ECG 实时数据处理
     *
     * @param bpmEcg -
     */
    private void rtEcgUpdate(Bp2BleRtData bpmEcg) {


        // Handles one ECG packet: heart rate, duration, waveform samples, then lead-status toasts.
        // The samples are stored before the toast checks, so the early returns below skip only the
        // toasts.
        Bp2DataEcgIng bp2DataEcgIng = new Bp2DataEcgIng(bpmEcg.getRtWave().getWaveContent());

        // Rates of 31 to 254 are stored, and anything else is stored as 0. refreshWave shows 0 as
        // "- -".
        if (bp2DataEcgIng.getHr() > 30 && bp2DataEcgIng.getHr() < 255) {
            DataController.hr = bp2DataEcgIng.getHr();
        } else DataController.hr = 0;

        lastCurrentTime = bp2DataEcgIng.getCurDuration();
        if (recordingTimeTv != null) {
            // The duration is written after the fixed "00:00:" prefix, padded by Utils.padZero.
            recordingTimeTv.setText("00:00:" + Utils.padZero(lastCurrentTime));
        }

        byte[] ecgPoints = bpmEcg.getRtWave().getWaveData();

        // Packets with no wave bytes leave the buffer unchanged. Otherwise the fixed lead-on
        // message is hidden and the samples are converted to millivolts.
        if (bpmEcg.getRtWave().getWaveDataLen() != 0) {
            llEcgFixedMsg.setVisibility(View.GONE); // 隐藏leadon 文字提示
            // 处理ecg 数据 (转mv)
            float[] mvs = bytes2mvs(ecgPoints);

            // 滤波后填充波形数据
            if (mvs != null) {
                for (int k = 0; k < mvs.length; k++) {
                    // Each sample passes through filterSample on its own, and the filter may
                    // return none, one or several values. Only non-empty results are appended to
                    // the shared DataController waveform buffer.
                    double[] d = DuoekHomeActivity.filterSample(Double.valueOf(mvs[k]), false);
                    if (d != null && d.length > 0) {
                        float[] temps = new float[d.length];
                        for (int i1 = 0; i1 < d.length; i1++) {
                            temps[i1] = (float) d[i1];
                        }
                        DataController.addWaveData(temps);
                    }
                }
            }

        }


        // No lead toast is raised while the signal is poor. Because lastEcgState starts at -1, a
        // lead-on packet first toasts nothing. Then a lead-off in state 2 toasts and sets it to 1,
        // and further lead-off packets are ignored. When the lead comes back in state 2, it toasts
        // keep-still and returns to -1.
        if (!bp2DataEcgIng.isPoorSignal()) {
            if (bp2DataEcgIng.isLeadOff()) {
                if (lastEcgState == 1) {
                    return; // 连续接到通知 只提示一次
                }
                if (Constant.getDashboardState() == 2) {
                    ToastHelper.showToast(R.string.er1_record_ecg_offline_title);
                    lastEcgState = 1;
                }
            } else {
                if (lastEcgState == -1) {
                    return; // 连续接到通知 只提示一次
                }
                if (Constant.getDashboardState() == 2) {
                    ToastHelper.showToast(R.string.dialog_keep_still);
                    lastEcgState = -1;
                }
            }
        }


    }

    /**
     * The last dashboard state applied by the real-time observer, used to avoid redrawing for
     * repeated statuses.
     */
    int oldDate = 0;

    /**
     * Created in initEcgUi; it stays null until then.
     */
    BeEcgView ecgView;


    private AlertDialog leadOffDialog;


    /**
     * Refreshes the layout first. It then acts only for a bound device of type "12"; an unbound
     * one just stops the timer. State 1 marks both indicators as connected after preparing model
     * 19. Any other value marks both as disconnected, the ECG side first.
     */
    public void onBleStateChanged(int state) {

        Logger.debug("BpmEr2Dashboard", "state == " + state);
        refreshUi();

        myDevice = BindDeviceUtils.findCurrentDevice();
        if (myDevice == null) return;
        if (!myDevice.getDeviceType().equals(String.valueOf(12)))
            return;

        if (!myDevice.isBonded) {
            stopTimer();
            return;
        }

        if (state == 1) {
            // 已连接
            BleUtilService.Companion.prepareModelWithDelay(19, 200);
            bpmConnected();
            er2Connected();
        } else {
            // 已断开
            er2Disconnected();
            bpmDisconnected();
        }


    }


    /*-------------------------------------交互事件处理-------------------------------------*/

    @OnClick({R.id.change_amplify_btn, R.id.tvBtnAmpSwitcher})
    public void changeAmp(View view) {
        // Amplitude changes only in states 1 and 2. The index wraps with % 3, so 2 goes to 0, and
        // the label comes from DataController.ampValues at the new index.
        if (Constant.getDashboardState() == 1
                || Constant.getDashboardState()
                == 2) {
            DataController.ampIndex++;
            DataController.ampIndex = DataController.ampIndex % 3;
            tvBtnAmpSwitcher.setText(String.format(getString(R.string.wave_amp), DataController.ampValues[DataController.ampIndex]));
        }
    }

    @OnClick(R.id.tvBtnMeasureTips)
    public void showEcgMeasureHelp() {
        // Opens the measuring help overlay; iKnow closes it.
        dialogStandby.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.i_know)
    public void iKnow() {
        dialogStandby.setVisibility(View.GONE);

    }

    /*
     * 绑定设备
     * */
    @OnClick(R.id.get_tv_device_unbound_tip)
    public void bindBpmEr2Device(View view) {
        // Repeated taps are ignored. The scan screen opens through ARouter with currentType 12 and
        // request code 200, and only while the fragment is attached.
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        if (getActivity() != null) {
            ARouter.getInstance()
                    .build("/app/ScanActivity")
                    .withInt("currentType", 12)
                    .navigation(getActivity(), 200);
        }

    }

    @OnClick({R.id.tv_bp_result_normal_restart, R.id.tv_btn_bpm_start, R.id.tv_bp_result_error_restart})
    public void onStartBpClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // Model 26 takes priority: model 19 gets startBpm only when 26 is not bonded.
        if (BleUtilService.Companion.isBonded(26)) {
            BleUtilService.Companion.startBpmForModel(26);
        } else if (BleUtilService.Companion.isBonded(19)) {
            BleUtilService.Companion.startBpm(19);
        }
    }

    @OnClick(R.id.ll_read_bp_ing_container)
    public void onStopBpClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // Stopping acts only on model 26; for model 19 this tap does nothing.
        if (BleUtilService.Companion.isBonded(26)) {
            BleUtilService.Companion.stopBpm(26);
        }

    }

    @OnClick(R.id.id_082b)
    public void onBpmRecordEdit(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        if (null == bpmRecord) {
            return;
        }

        // The record is reloaded from Realm before the dialog opens, and the dialog is built in
        // the success callback, so it shows the latest stored note.
        Constant.getRealm().executeTransactionAsync(
                (realm) -> {
                    BpmRecord rs = realm.where(BpmRecord.class)
                            .equalTo("id", bpmRecord.getId())
                            .findFirst();
                    if (null != rs) {
                        bpmRecord = realm.copyFromRealm(rs);
                    }
                },
                () -> {
                    showNoteDialog(bpmRecord);
                }, Throwable::printStackTrace
        );
    }

    private void showNoteDialog(BpmRecord record) {
        // Builds the note editor from a layout. Confirm passes the trimmed text to saveNote and
        // closes the dialog; cancel just closes it.
        final DialogHelper editNoteDialog = DialogHelper.newInstance(getContext(), R.layout.fragment_bp3_dashboard);
        editNoteDialog
                .setAnimStyle(R.style.DialogDownload)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.bpm_edit_record_confirm_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText editText = (EditText) editNoteDialog.findView(R.id.et_edit_note);
                        String remark = editText.getText().toString().trim();
                        saveNote(record, remark);

                        editNoteDialog.dismissDialog();
                    }
                })
                .setOnClickListener(R.id.bpm_edit_record_cancel_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editNoteDialog.dismissDialog();
                    }
                });

        final CheckedTextView etBpmDetailNoteHint = (CheckedTextView) editNoteDialog.findView(R.id.et_bpm_detail_note_hint);

        EditText edit_note = (EditText) editNoteDialog.findView(R.id.et_edit_note);
        // The text is filled in before the watcher is added, so the counter does not update for
        // the existing note until the first edit.
        edit_note.setText(record.getRemark());
        edit_note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the trimmed length and is checked at 100 or more; 100
                // characters show "100 / 100" and set the checked state.
                int length = s.toString().trim().length();
                etBpmDetailNoteHint.setText(length + " / 100");
                etBpmDetailNoteHint.setChecked(length >= 100);
            }
        });

        // The dialog is shown only if it is not already on screen.
        if (!editNoteDialog.isShowing()) {
            editNoteDialog.show(getFragmentManager(), "editNoteDialog");
        }
    }

    private void saveNote(BpmRecord record, String note) {

        // Notes can be changed only for records whose upload flag equals
        // Const.UPLOAD_SERVICE_DONE; for any other record a toast is shown and it is left
        // unchanged.
        if (!TextUtils.equals(Const.UPLOAD_SERVICE_DONE, record.getIsUploadService())) {
            // 检测未上传,无法修改本地数据记录
            ToastHelper.showToast(R.string.str_0452);
            return;
        }

        // The remark is set on the detached copy in memory and then saved through
        // bpmUpdateRemarkSuccess.
        record.setRemark(note);
        bpmUpdateRemarkSuccess(record);
    }

    /*-------------------------------------交互事件处理-------------------------------------*/


    /*-------------------------------------BPM业务bp2数据处理-------------------------------------*/

    /*
     * 更新remark 成功
     * */
    public void bpmUpdateRemarkSuccess(BpmRecord record) {
        // copyToRealmOrUpdate writes the copy over the stored row with the same id, in a
        // background transaction. The success callback then passes the record to the list
        // presenter and shows the new note; failures are only printed.
        Constant.getRealm()
                .executeTransactionAsync(
                        (realm) -> {
                            if (null == record) {
                                return;
                            }
                            realm.copyToRealmOrUpdate(record);
                        },
                        () -> {
                            bpmListPresenter.updateBpmRemark(record);
                            updateRemarkUi(record.getRemark());
                        },
                        Throwable::printStackTrace
                );
    }

    /*-------------------------------------BPM业务bp2数据处理-------------------------------------*/


    private void setInVisible() {
        // Hides the ready, measuring, result, offline and error panels. It does not touch the
        // normal container inside the result panel, so callers set normal and error themselves
        // after this. It does nothing if the ready panel is not bound.
        if (bpmBpReadyRl == null)
            return;

        if (bpmBpReadyRl.getVisibility() != View.GONE) {
            bpmBpReadyRl.setVisibility(View.GONE);
        }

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
     * Calls setInVisible, so every blood-pressure panel ends up hidden, the ready panel included.
     */
    public void setReady() {
        setInVisible();

        if (bpmBpReadyRl.getVisibility() != View.VISIBLE) {
            bpmBpReadyRl.setVisibility(View.GONE); // 隐藏准备页面
        }
    }

    /**
     * Redraws the blood-pressure side from BpmConstant's state. States 2 to 4 show the measuring
     * panel: state 2 resets the reading to 0, and state 4 adds the pulsing heart. State 5 shows
     * the result panel, and any other state leaves every panel hidden.
     */
    public void setState() {
        setInVisible();

        byte state = BpmConstant.getState();
        Logger.debug("BpmEr2Dashboard", "setState == " + state);
        if (state == 2 || state == 3 || state == 4) {
            // 正在测量, 显示测量中页面, 测量值归零
            if (bpmBpMeasuringRl.getVisibility() != View.VISIBLE) {
                bpmBpMeasuringRl.setVisibility(View.VISIBLE);
            }
            if (state == 2) {
                bpmMeasuringBpValueTv.setText("0");
                bpmMeasuringBpValueBar.setProgress(0);
            }
            if (state == 4) {
                ivBpmHeartBeat.setVisibility(View.VISIBLE);
                startBpmHeartBeatAnim();
            } else {
                ivBpmHeartBeat.setVisibility(View.INVISIBLE);
                stopBpmHeartBeatAnim();
            }
        } else if (state == 5) {
            // 显示结果页面
            if (bpmBpResultRl.getVisibility() != View.VISIBLE) {
                bpmBpResultRl.setVisibility(View.VISIBLE);
            }
        } else {
            // 其他状态, 隐藏准备页面
            if (bpmBpReadyRl.getVisibility() != View.VISIBLE) {
                bpmBpReadyRl.setVisibility(View.GONE);
            }
        }
    }

    private void startBpmHeartBeatAnim() {
        if (getContext() != null) {
            // A new alpha animator is loaded on every call and replaces the previous reference.
            // Its listener copies the animated value onto the heart icon's alpha.
            bpmAnimator = (ValueAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.alpha);
            bpmAnimator.addUpdateListener(animator -> {
                float value = (float) animator.getAnimatedValue();
                if (ivBpmHeartBeat != null) {
                    ivBpmHeartBeat.setAlpha(value);
                }
            });
            if (bpmAnimator != null && !bpmAnimator.isRunning()) {
                bpmAnimator.start();
            }
        }
    }

    private void stopBpmHeartBeatAnim() {
        // Cancels only the animator most recently created by startBpmHeartBeatAnim, and only while
        // it is running.
        if (bpmAnimator != null && bpmAnimator.isRunning()) {
            bpmAnimator.cancel();
        }
    }

    @Override
    public void bpAppraisalResult(BaseBpAppraisal appraisal) {

    }

    @Override
    public void bpListUpdateAdapter(RealmResults<BpmRecord> records) {

    }

    @Override
    public void bpListAllUpdateAdapter(List<BaseRecord> records) {

    }

    public void bpmListDeleteSuccess(BpmRecord record) {

    }

}
