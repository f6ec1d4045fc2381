/*
 * Runs the live ECG dashboard for a Bluetooth device. It binds the views, listens on three
 * LiveEventBus channels and redraws the screen for the numeric dashboard state kept in Constant.
 * Realtime packets go through the observer built in initLiveEvent. That observer updates shared
 * state in Constant and DataController through DashboardDataHelper, filters wave samples into
 * DataController, and posts UI work to a main-looper handler that runs updateDashboardState,
 * setBatteryInfo and updateRecordingTime. Connection changes go through onBleStateChanged, while
 * onResume, onHiddenChanged and onPause select or unselect the dashboard, which starts or stops
 * the timers and reconnects when needed. initHandler must run before initLiveEvent, because the
 * observers post to its handler.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.blepro.ble.cmd.Er2RTParam;
import com.welsanex.blepro.ble.cmd.Er2RtData;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.BleSO;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.util.DashboardDataHelper;
import com.welsanex.lepucare.mvp.inter.Er1TimerTaskInterfaceIm;
import com.welsanex.lepucare.mvp.model.BleDashEvent;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.activity.AboutActivity;
import com.evvelor.lib.duoek.activity.BurnSNActivity;
import com.evvelor.lib.duoek.activity.DeviceInfoActivity;
import com.evvelor.lib.duoek.activity.DuoekHomeActivity;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.fragment.DuoekDashboardFragment;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.duoek.widget.EcgBkg;
import com.evvelor.lib.duoek.widget.EcgView;
import com.evvelor.lib.vbeat.utils.CustomDashBoardUtil;
import com.evvelor.lib.vbeat.utils.DataCache;
import com.evvelor.lib.vbeat.utils.Er1Helper;
import com.evvelor.lib.vbeat.utils.VBConstant;
import com.evvelor.lib.vbeat.widget.HRTraceBgView;
import com.evvelor.lib.vbeat.widget.HRTraceView;
import com.evvelor.v2.ble.item.BatteryInfo;

import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.widget.BatteryView;
import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.apache.commons.lang3.ArrayUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DashboardDuoekNewFragment extends BaseDashboardAllFragment {

  /**
   * Set in onCreate and read by initHandler for the heart beat sound flag and by updateHrLimitLine
   * for the target range; updateHrLimitLine falls back to its defaults while this is null.
   */
  protected SharedPrefHelper sharedPrefHelper;

  @BindView(R.id.hr)
  TextView hr;

  @BindView(R.id.iv_red_heart)
  ImageView iv_red_heart;

  @BindView(R.id.loading_img)
  ProgressBar loadingImg;
  @BindView(R.id.dialog_spinner)
  ImageView dialogSpinner;
  @BindView(R.id.dialog_icon)
  ImageView dialogIcon;
  @BindView(R.id.dialog_title)
  TextView dialogTitle;
  @BindView(R.id.dialog_content)
  TextView dialogContent;
  @BindView(R.id.dialog_standby)
  RelativeLayout dialogStandby;
  @BindView(R.id.dialog_msg)
  RelativeLayout dialogMsg;
  @BindView(R.id.scale_val)
  TextView scaleVal;
  @BindView(R.id.hr_trace_bg_view)
  HRTraceBgView hr_trace_bg_view;
  @BindView(R.id.hr_trace_view)
  HRTraceView hr_trace_view;
  @BindView(R.id.public_toolbar_back)
  RelativeLayout publicToolbarBack;
  @BindView(R.id.public_toolbar)
  View publicToolbar;
  @BindView(R.id.battery_val)
  TextView batteryVal;
  @BindView(R.id.tv_top_status)
  TextView tvTopStatus;
  @BindView(R.id.iv_top_help)
  ImageView ivTopHelp;
  @BindView(R.id.ll_xd)
  LinearLayout ll_xd;
  @BindView(R.id.ll_bottom_bar)
  LinearLayout ll_bottom_bar;
  @BindView(R.id.tip_title_rl)
  ConstraintLayout tipTitleRl;


  /**
   * Looked up by hand in onCreateView from the toolbar and wave containers rather than bound by
   * ButterKnife, so they stay null until onCreateView has run.
   */
  BatteryView batteryView;
  ImageView publicToolbarBleImg;
  RelativeLayout waveBkg;
  RelativeLayout waveLayout;

  /**
   * Built in code and added to the wave containers; every handled dashboard state resets ecgView,
   * and each refresh event invalidates it so it redraws the wave data held by DataController.
   */
  public EcgView ecgView;
  public EcgBkg ecgBkg;


  /**
   * True from onDashboardSelected until onDashboardUnselected; it gates the redraw after a
   * realtime packet and the reconnect after a disconnect.
   */
  public boolean isSelect;
  /**
   * Bluetooth type read in onCreate; it keys the BleUtilService calls, VBConstant.sampleBuffers
   * and the trace views.
   */
  public int curModel;
  /**
   * Static, so all instances share one value; it is true only while the dashboard state is 2, and
   * both updateDashboardState and refreshWave recompute it.
   */
  public static boolean isMeasure;
  /**
   * Set in showOverTimeTip and never cleared, so the overtime dialog appears at most once for each
   * fragment instance.
   */
  public boolean measureOvertimeHasShown = false;

  /**
   * Holds the last tip dialog created; the tip's button dismisses whatever this field holds.
   */
  Dialog dialog;


  /**
   * Bound to the main looper; it handles the what codes below and also runs the UI work posted
   * from the realtime observer.
   */
  Handler handler;

  /**
   * Stays null when no current device is found in initView; onTopHelpClick checks for that.
   */
  private DeviceInfo deviceInfo;
  /**
   * Created once in initView and reused by showLeadOffDialog and dismissOffDialog.
   */
  public AlertDialog leadOffDialog;

  private void initHandler() {
    handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
      @Override
      public boolean handleMessage(Message message) {

        // Each handled what code opens one screen: 22 the tip dialog, 12, 4 and 5 the About,
        // BurnSN and DeviceInfo activities, 11 the help center route, and 8 pairing; any other
        // code is ignored.
        switch (message.what) {
          case 22:
            showDashboardTipDialog();
            break;
          case 12:
            CustomDashBoardUtil.startActivity(AboutActivity.class, getContext());
            break;
          case 4:
            CustomDashBoardUtil.startActivity(BurnSNActivity.class, getContext());
            break;
          case 5:
            CustomDashBoardUtil.startActivity(DeviceInfoActivity.class, getContext());
            break;
          case 11:
            ARouter.getInstance().build("/oxy/HelpCenterActivity").navigation();
            break;
          case 8:
            // If curModel is already bonded only a toast is shown; otherwise the device type
            // screen is started by action with productTypeName set to DuoEK.
            if (BleUtilService.Companion.isBonded(curModel)) {
              Toast.makeText(getContext(), R.string.public_already_paired, Toast.LENGTH_LONG).show();
            } else {
              Bundle bundle = new Bundle();
              bundle.putString("productTypeName", "DuoEK");
              CustomDashBoardUtil.startActivityByAction("com.evvelor.vihealth.action.ACTION_INTENT_DEVICE_TYPE", bundle,
                      getContext());
            }
            break;
          default:
            break;
        }
        return false;
      }
    });
    // Missing preference reads as false; sharedPrefHelper must already be set by onCreate or this
    // line throws.
    Constant.heartBeatSoundOn = sharedPrefHelper.getBoolean("KEY_HEART_BEAT_STATE", false);
  }

  public static DashboardDuoekNewFragment newInstance() {
    DashboardDuoekNewFragment fragment = new DashboardDuoekNewFragment();
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // With a null parent the root's layout_ attributes are not resolved against container; the
    // fragment manager attaches the returned view.
    View view = inflater.inflate(R.layout.fragment_dashboard_duoek_new, null);
    View publicToolbar = view.findViewById(R.id.public_toolbar);
    batteryView = publicToolbar.findViewById(R.id.public_toolbar_dashboard_battery);
    publicToolbarBleImg = publicToolbar.findViewById(R.id.public_toolbar_ble_img);
    waveBkg = view.findViewById(R.id.wave_bkg);
    // measure(0, 0) measures the container with an UNSPECIFIED spec before the wave view is added
    // to it.
    waveBkg.measure(0, 0);
    ecgBkg = new EcgBkg(getContext());
    waveBkg.addView(ecgBkg);

    waveLayout = view.findViewById(R.id.wave_layout);
    waveLayout.measure(0, 0);
    ecgView = new EcgView(getContext());
    waveLayout.addView(ecgView);
    // Binding comes after the manual lookups and fills every @BindView field and @OnClick handler;
    // until then the bound fields are null, which is why many methods below check them.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    super.initView(savedInstanceState);

    // deviceInfo is looked up by the stored device name and is used only for the branch code check
    // in onTopHelpClick.
    MyDevice device = BindDeviceUtils.findCurrentDevice();
    if (device != null) {
      deviceInfo = RealmHelper.getDeviceInfoByName(device.getDeviceName());
    }
    if (ecgBkg != null) {
      ecgBkg.setColors(R.color.duoek_gray_2, R.color.duoek_red_1, R.color.duoek_red_0);
    }

    // changeAmp later rewrites this text with the same format string and the same ampValues array.
    scaleVal.setText(String
        .format(getString(R.string.duoek_amplitude), DataController.ampValues[DataController.ampIndex]));

    // Built here, so showLeadOffDialog needs initView to have run first.
    leadOffDialog = new AlertDialog.Builder(getContext())
        .setTitle(R.string.public_lead_off_tip)
        .setMessage(R.string.public_lead_off_msg)
        .create();

    // initHandler comes first because the observers registered in initLiveEvent post to handler as
    // soon as events arrive.
    initHandler();
    initLiveEvent();

    // Both trace views get the curModel read in onCreate.
    hr_trace_view.setCurModel(curModel);
    hr_trace_bg_view.setCurModel(curModel);
  }

  /**
   * The amplitude index is reset to 1 on every creation, so scaleVal in initView shows the second
   * entry of DataController.ampValues. curModel must be set here, because initView and onResume
   * read it.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    DataController.ampIndex = 1;
    sharedPrefHelper = SharedPrefHelper.getInstance(getContext());
    curModel = BindDeviceUtils.getCurrentBluetoothType();
    addBiol(curModel);
    calScreen();

    Constant.setMode(0);
    setTaskInter(new Er1TimerTaskInterfaceIm());

    // startHrWorker keys VBConstant.sampleBuffers by curModel, so it must follow the assignment
    // above.
    startHrWorker();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }



  @Override
  public void onHiddenChanged(boolean hidden) {
    // Show and hide transactions do not call onResume, so showing the fragment again calls it
    // directly to re-select or unselect the dashboard; hiding runs no teardown here.
    super.onHiddenChanged(hidden);
    if (!hidden) {
      onResume();
    }
  }

  @Override
  public void onPause() {
    // leaveDashboard unselects, clears DataController and closes the lead-off dialog before the
    // base class pauses.
    leaveDashboard();
    dismissOffDialog();
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Only model number 33 refreshes the limit line here; onBleStateChanged refreshes it for every
    // model.
    if (curModel == 33) {
      updateHrLimitLine();
    }

    if (BleUtilService.Companion.isBonded(curModel)) {
      publicToolbarBleImg.setImageResource(R.mipmap.ic_toolbar_ble);
    } else {
      publicToolbarBleImg.setImageResource(R.mipmap.ic_toolbar_no_device);
    }

    // Bonded: state 0 is stored first, so onDashboardSelected draws the standby screen, then
    // starts the VBConstant timer for curModel.
    if (BleUtilService.Companion.isBonded(curModel)) {
      Constant.setDashboardState(0);
      Constant.flagMode = 2;
      Constant.hasConnected = true;

      Constant.isOnline = true;
      onDashboardSelected();
    } else {
      // Not bonded: onDashboardUnselected stores state -1 and redraws, and isOnline is cleared
      // only after that redraw.
      onDashboardUnselected();
      Constant.isOnline = false;
    }
  }

  private void showDashboardTipDialog() {
    DialogHelper dialogHelper = DialogHelper
        .newInstance(getContext(), R.layout.dialog_dashboard_tip);
    dialogHelper
        .setStyle(R.style.DialogDownload).setDialogCancelable(true)
        .setGravity(Gravity.CENTER).setOnClickListener(R.id.known, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (dialog != null) {
              dialog.dismiss();
            }
          }
        });
    // A new DialogHelper is built on every call, so this check is made on that fresh helper.
    if (!dialogHelper.isShowing()) {
      dialog = dialogHelper.createDialog(null, getContext());
      dialog.show();
    }
  }


  @OnClick(4164)
  public void changeAmp() {
    // Amplitude only cycles in states 1 and 2; e.g. ampIndex 2 becomes 3 and then 3 % 3 = 0, so
    // ampValues must hold at least three entries.
    if (Constant.getDashboardState() == 1 || Constant.getDashboardState() == 2) {
      DataController.ampIndex++;
      DataController.ampIndex %= 3;

      scaleVal.setText(
          String.format(getString(R.string.duoek_amplitude), DataController.ampValues[DataController.ampIndex]));
      LogUtils.i(this, "changeAmp");
      LogUtils.i(this, String
          .format(getString(R.string.duoek_amplitude), DataController.ampValues[DataController.ampIndex]));
    }
  }

  private void leaveDashboard() {
    onDashboardUnselected();
    // Unselect first so the state and timers are reset before DataController drops its buffered
    // data.
    DataController.clear();
    dismissOffDialog();
  }

  private void startRedHeartAnim() {
  }

  private void stopRedHeartAnim() {
  }

  public void startHrWorker() {
    // Returns without scheduling when the fragment has no activity.
    if (getActivity() == null) return;

    // Seeds curModel's entry in VBConstant.sampleBuffers with a one-byte array before BleSO
    // schedules its beat work.
    VBConstant.sampleBuffers.put(curModel, new byte[]{0});

    BleSO.Companion.getInstance(getActivity().getApplication()).scheduleBeat();
  }

  @BindView(R.id.tv_ecg_recording_time)
  TextView tv_ecg_recording_time;

  @BindView(R.id.ll_container_ecg_recording_time)
  LinearLayout ll_container_ecg_recording_time;

  public void updateRecordingTime(int dashboardState) {
    // Returns early while the bound views are still null, before ButterKnife.bind has run.
    if (ll_container_ecg_recording_time == null || tv_ecg_recording_time == null) {
      return;
    }

    // The bottom bar shows the recording time only when bonded and in state 2, and the top status
    // and help are hidden there.
    if (BleUtilService.Companion.isBonded(curModel) && dashboardState == 2) {
      ll_bottom_bar.setVisibility(View.VISIBLE);
      String vbRecordingTimeStr = DateConvert.formatHms(Constant.getRecordTime(), ":", false);
      LogUtils.i("Constant.vbRecordingTime == " + vbRecordingTimeStr);
      tv_ecg_recording_time.setText(vbRecordingTimeStr);
      tvTopStatus.setVisibility(View.GONE);
      ivTopHelp.setVisibility(View.GONE);
    } else {
      // INVISIBLE rather than GONE keeps the bar's space in the layout.
      ll_bottom_bar.setVisibility(View.INVISIBLE);
    }
  }

  @OnClick(R.id.scale_val)
  public void switchMmMv() {
    // Cycles the index whatever the dashboard state is and writes fixed labels; e.g. index 2 gives
    // i = 3, which wraps to 0 and shows 5mm/mV.
    int i = DataController.ampIndex;
    ++i;
    if (i > 2) {
      i = 0;
    }
    if (i == 0) {
      DataController.ampIndex = 0;
      scaleVal.setText("5mm/mV");
    } else if (i == 1) {
      DataController.ampIndex = 1;
      scaleVal.setText("10mm/mV");
    } else {
      DataController.ampIndex = 2;
      scaleVal.setText("20mm/mV");
    }
  }

  public void showLeadOffDialog() {
    // Does nothing while detached, since the dialog needs a live context.
    if (getContext() == null) return;
    // updateDashboardState calls this on every redraw in state 7, so the check keeps an open
    // dialog from being shown again.
    if (!leadOffDialog.isShowing()) {
      leadOffDialog.show();
    }
  }

  public void dismissOffDialog() {
    if (getContext() == null) return;
    // The null check covers calls that come before initView has created the dialog.
    if (leadOffDialog != null) {
      leadOffDialog.dismiss();
    }
  }

  /**
   * Labels for the state numbers handled by number in showMsgDialog and updateDashboardState, e.g.
   * 2 recording and 7 lead-off; only state_lead_off is compared by name.
   */
  int state_standby = 0;
  int state_keep_still = 1;
  int state_recording = 2;
  int state_saving = 3;
  int state_saved = 4;
  int state_unsave = 5;
  int state_analysed = 6;
  int state_lead_off = 7;

  @OnClick(R.id.i_know)
  public void iKnow() {
    // Closes the standby help panel opened by onTopHelpClick and brings back the top status and
    // help icon.
    dialogStandby.setVisibility(View.GONE);
    tvTopStatus.setVisibility(View.VISIBLE);
    ivTopHelp.setVisibility(View.VISIBLE);
  }

  private void showMsgDialog(int state) {
    // Repeated states are skipped; e.g. two packets in state 1 build the keep-still panel only
    // once.
    if (state == lastState) {
      return;
    }
    // lastState is updated even while dialogStandby is null, so a state first seen before binding
    // is not drawn again until the state changes.
    lastState = state;
    if (dialogStandby != null) {
      // States 0 and 1 to 5 each have a panel layout; 2, 6, 7 and any negative state fall to the
      // default case and hide every panel view.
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
          dialogContent.setText(R.string.duoek_wave_keep_still);
          break;
        case 3:
          dialogStandby.setVisibility(View.GONE);
          dialogMsg.setVisibility(View.VISIBLE);
          dialogSpinner.setVisibility(View.VISIBLE);
          dialogIcon.setVisibility(View.GONE);
          dialogTitle.setVisibility(View.GONE);
          dialogContent.setVisibility(View.VISIBLE);
          dialogContent.setText(R.string.duoek_wave_saving);
          loadingImg.setVisibility(View.VISIBLE);
          break;
        case 4:
          dialogStandby.setVisibility(View.GONE);
          dialogMsg.setVisibility(View.VISIBLE);
          dialogSpinner.setVisibility(View.GONE);
          dialogIcon.setVisibility(View.VISIBLE);
          dialogIcon.setImageResource(R.drawable.ic_checked);
          dialogTitle.setVisibility(View.VISIBLE);
          dialogContent.setVisibility(View.VISIBLE);
          dialogTitle.setText(R.string.duoek_wave_save_success);
          dialogContent.setText(R.string.duoek_wave_save_tip);
          loadingImg.setVisibility(View.GONE);
          break;
        case 5:
          dialogStandby.setVisibility(View.GONE);
          dialogMsg.setVisibility(View.VISIBLE);
          dialogSpinner.setVisibility(View.GONE);
          dialogIcon.setVisibility(View.VISIBLE);
          dialogIcon.setImageResource(R.drawable.ic_unsaved);
          dialogTitle.setVisibility(View.GONE);
          dialogContent.setVisibility(View.VISIBLE);
          dialogContent.setText(R.string.duoek_wave_not_save);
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
  }

  public void onDashboardSelected() {
    // isSelect is set before the redraw so realtime packets begin redrawing right away.
    isSelect = true;
    updateDashboardState();
    // Asks BleUtilService to prepare curModel after a 200 ms delay.
    BleUtilService.Companion.prepareModelWithDelay(curModel, 200L);

    // A bonded device starts the VBConstant timer; otherwise the stored device is reconnected by
    // name, or nothing happens if none is stored.
    if (BleUtilService.Companion.isBonded(curModel)) {
      VBConstant.startTimer(curModel);
    } else {
      LogUtils.i(isSelect);

      MyDevice device = BindDeviceUtils.findCurrentDevice();
      if (device != null) {
        BleUtilService.Companion.reconnect(curModel, device.getDeviceName());
      }
    }
  }

  public void onDashboardUnselected() {
    isSelect = false;
    // Zeroing the heart rate makes refreshWave show "- -", since 0 is outside 30 to 250.
    Constant.setRecordTime(0);
    DataController.heartRate = 0;

    // Bonded devices get state -2 and others get -1; both clear flagMode.
    if (BleUtilService.Companion.isBonded(curModel)) {
      Constant.setDashboardState(-2);
      Constant.flagMode = 0;
    } else {
      Constant.setDashboardState(-1);
      Constant.flagMode = 0;
    }
    // The sample filter is reset before the redraw, so the next session's samples start from a
    // reset filter.
    DuoekHomeActivity.resetSampleFilter();
    updateDashboardState();
  }

  /**
   * Starts at -2, so a first showMsgDialog call with state -2 is skipped and the panels keep their
   * layout visibility.
   */
  int lastState = -2;

  public void updateDashboardState() {

    if (Constant.getDashboardState() == 2) {
      isMeasure = true;
    } else {
      isMeasure = false;
    }

    // The lead-off dialog is shown only in state 7; every other state closes it.
    if (Constant.getDashboardState() == state_lead_off) {
      showLeadOffDialog();
    } else {
      dismissOffDialog();
    }

    showMsgDialog(Constant.getDashboardState());

    LogUtils.i(DuoekDashboardFragment.class, "updateDashboardState");
    LogUtils.i(DuoekDashboardFragment.class, "Constant.dashboardState == " + Constant.getDashboardState());

    // Each branch sets the battery, heart rate, top status, help icon, timer, wave and bottom bar
    // for one state; the timer runs only in states 1 and 2, and a state outside -2 to 7 leaves
    // these views as they were.
    if (Constant.getDashboardState() == -2) {
      if (batteryView != null) {
        batteryView.setVisibility(View.GONE);
      }
      if (hr != null) {
        hr.setText("--");
        hr.setVisibility(View.GONE);
      }
      if (iv_red_heart != null) {
        iv_red_heart.setVisibility(View.GONE);
      }
      if (tvTopStatus != null) {
        tvTopStatus.setVisibility(View.GONE);
      }
      if (ivTopHelp != null) {
        ivTopHelp.setVisibility(View.GONE);
      }

      stopTimer();

      if (ecgView != null) {
        ecgView.resetData();
        ecgView.invalidate();
      }

      if (null != ll_bottom_bar) {
        ll_bottom_bar.setVisibility(View.INVISIBLE);
      }
    } else if (Constant.getDashboardState() == -1) {
      if (batteryView != null) {
        batteryView.setVisibility(View.GONE);
      }
      if (hr != null) {
        hr.setText("--");
        hr.setVisibility(View.GONE);
      }
      if (iv_red_heart != null) {
        iv_red_heart.setVisibility(View.GONE);
      }
      if (tvTopStatus != null) {
        tvTopStatus.setVisibility(View.VISIBLE);
        tvTopStatus.setText(R.string.public_turn_ble_tip);
      }
      if (ivTopHelp != null) {
        ivTopHelp.setVisibility(View.GONE);
      }
      stopTimer();

      if (ecgView != null) {
        ecgView.resetData();
        ecgView.invalidate();
      }

      if (null != ll_bottom_bar) {
        ll_bottom_bar.setVisibility(View.INVISIBLE);
      }
    } else if (Constant.getDashboardState() == 0) {
      if (batteryView != null) {
        batteryView.setVisibility(View.VISIBLE);
      }
      if (hr != null) {
        hr.setText("--");
        hr.setVisibility(View.GONE);
      }
      if (iv_red_heart != null) {
        iv_red_heart.setVisibility(View.GONE);
      }
      if (tvTopStatus != null) {
        tvTopStatus.setVisibility(View.VISIBLE);
        tvTopStatus.setText(R.string.public_standby_tip);
      }
      if (ivTopHelp != null) {
        ivTopHelp.setVisibility(View.VISIBLE);
      }
      stopTimer();

      if (ecgView != null) {
        ecgView.resetData();
        ecgView.invalidate();
      }

      if (null != ll_bottom_bar) {
        ll_bottom_bar.setVisibility(View.INVISIBLE);
      }
    } else if (Constant.getDashboardState() == 1) {
      if (batteryView != null) {
        batteryView.setVisibility(View.VISIBLE);
      }
      if (hr != null) {
        hr.setText("--");
        hr.setVisibility(View.GONE);
      }
      if (iv_red_heart != null) {
        iv_red_heart.setVisibility(View.GONE);
      }
      if (tvTopStatus != null) {
        tvTopStatus.setVisibility(View.VISIBLE);
        tvTopStatus.setText(R.string.public_standby_tip);
      }
      if (ivTopHelp != null) {
        ivTopHelp.setVisibility(View.VISIBLE);
      }
      if (ecgView != null) {
        ecgView.resetData();
        ecgView.invalidate();
      }

      startTimer();

      if (null != ll_bottom_bar) {
        ll_bottom_bar.setVisibility(View.INVISIBLE);
      }
    } else if (Constant.getDashboardState() == 2) {
      if (batteryView != null) {
        batteryView.setVisibility(View.VISIBLE);
      }
      if (hr != null) {
        hr.setText("--");
        hr.setVisibility(View.VISIBLE);
      }
      if (iv_red_heart != null) {
        iv_red_heart.setVisibility(View.GONE);
      }
      if (tvTopStatus != null) {
        tvTopStatus.setVisibility(View.GONE);
      }
      if (ivTopHelp != null) {
        ivTopHelp.setVisibility(View.GONE);
      }
      if (ecgView != null) {
        ecgView.resetData();
        ecgView.invalidate();
      }

      startTimer();

      if (null != ll_bottom_bar) {
        ll_bottom_bar.setVisibility(View.VISIBLE);
      }
    } else if (Constant.getDashboardState() == 3) {
      if (batteryView != null) {
        batteryView.setVisibility(View.VISIBLE);
      }
      if (hr != null) {
        hr.setText("--");
        hr.setVisibility(View.VISIBLE);
      }
      if (iv_red_heart != null) {
        iv_red_heart.setVisibility(View.GONE);
      }
      if (tvTopStatus != null) {
        tvTopStatus.setVisibility(View.GONE);
      }
      if (tvTopStatus != null) {
        tvTopStatus.setVisibility(View.GONE);
      }

      stopTimer();

      if (ecgView != null) {
        ecgView.resetData();
        ecgView.invalidate();
      }

      if (null != ll_bottom_bar) {
        ll_bottom_bar.setVisibility(View.INVISIBLE);
      }
    } else if (Constant.getDashboardState() == 4) {
      if (batteryView != null) {
        batteryView.setVisibility(View.VISIBLE);
      }
      if (hr != null) {
        hr.setText("--");
        hr.setVisibility(View.GONE);
      }
      if (iv_red_heart != null) {
        iv_red_heart.setVisibility(View.GONE);
      }

      stopTimer();

      if (ecgView != null) {
        ecgView.resetData();
        ecgView.invalidate();
      }

      if (null != ll_bottom_bar) {
        ll_bottom_bar.setVisibility(View.INVISIBLE);
      }
    } else if (Constant.getDashboardState() == 5) {
      if (batteryView != null) {
        batteryView.setVisibility(View.VISIBLE);
      }
      if (hr != null) {
        hr.setText("--");
        hr.setVisibility(View.GONE);
      }
      if (iv_red_heart != null) {
        iv_red_heart.setVisibility(View.GONE);
      }
      if (tvTopStatus != null) {
        tvTopStatus.setVisibility(View.VISIBLE);
        tvTopStatus.setText(R.string.public_standby_tip);
      }
      if (ivTopHelp != null) {
        ivTopHelp.setVisibility(View.VISIBLE);
      }

      stopTimer();

      if (ecgView != null) {
        ecgView.resetData();
        ecgView.invalidate();
      }

      if (null != ll_bottom_bar) {
        ll_bottom_bar.setVisibility(View.INVISIBLE);
      }

    } else if (Constant.getDashboardState() == 6) {
      if (batteryView != null) {
        batteryView.setVisibility(View.VISIBLE);
      }
      if (hr != null) {
        hr.setText("--");
        hr.setVisibility(View.GONE);
      }
      if (iv_red_heart != null) {
        iv_red_heart.setVisibility(View.GONE);
      }
      if (tvTopStatus != null) {
        tvTopStatus.setVisibility(View.VISIBLE);
        tvTopStatus.setText(R.string.public_standby_tip);
      }
      if (ivTopHelp != null) {
        ivTopHelp.setVisibility(View.VISIBLE);
      }

      stopTimer();

      if (ecgView != null) {
        ecgView.resetData();
        ecgView.invalidate();
      }

      if (null != ll_bottom_bar) {
        ll_bottom_bar.setVisibility(View.INVISIBLE);
      }

    } else if (Constant.getDashboardState() == 7) {
      if (batteryView != null) {
        batteryView.setVisibility(View.VISIBLE);
      }
      if (hr != null) {
        hr.setText("--");
        hr.setVisibility(View.GONE);
      }
      if (iv_red_heart != null) {
        iv_red_heart.setVisibility(View.GONE);
      }
      if (tvTopStatus != null) {
        tvTopStatus.setVisibility(View.VISIBLE);
        tvTopStatus.setText(R.string.public_standby_tip);
      }
      if (ivTopHelp != null) {
        ivTopHelp.setVisibility(View.VISIBLE);
      }

      stopTimer();

      if (ecgView != null) {
        ecgView.resetData();
        ecgView.invalidate();
      }

      if (null != ll_bottom_bar) {
        ll_bottom_bar.setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * This is called with bleState 1 on connect and 2 on disconnect, and other values only refresh
   * the limit line. When findCurrentDevice returns no stored device, a state change only stops the
   * timer.
   */
  public void onBleStateChanged(int bleState) {

    // The limit line is refreshed for every bleState before the bond check.
    updateHrLimitLine();

    LogUtils.i("ble changed state = ", bleState);

    MyDevice device = BindDeviceUtils.findCurrentDevice();

    // A stored device that is not bonded also stops the timer and returns.
    if (device == null || !device.isBonded) {
      stopTimer();
      return;
    }

    // On connect: same state, flags and selection as onResume's bonded path, plus the toolbar
    // icon.
    if (bleState == 1) {
      Constant.setDashboardState(0);
      Constant.flagMode = 2;
      Constant.hasConnected = true;

      Constant.isOnline = true;

      this.onDashboardSelected();
      if (publicToolbarBleImg != null) {
        publicToolbarBleImg.setImageResource(R.mipmap.ic_toolbar_ble);
      }
      if (isSelect &&
          BleUtilService.Companion.isConnected(this.curModel)) {
        BleUtilService.Companion.prepareModelWithDelay(this.curModel, 200L);
      }
    } else if (bleState == 2) {
      // On disconnect: the same resets as onDashboardUnselected's non-bonded path, plus stopping
      // the interface and clearing DataController.
      stopTimer();

      Constant.setRecordTime(0);
      DataController.heartRate = 0;
      Constant.setDashboardState(-1);
      Constant.flagMode = 0;
      DuoekHomeActivity.resetSampleFilter();

      Constant.isOnline = false;

      if (publicToolbarBleImg != null) {
        publicToolbarBleImg.setImageResource(R.mipmap.ic_toolbar_no_device);
      }

      BleUtilService.Companion.stopInterface(curModel);
      DataController.clear();

      // Only a selected dashboard redraws and reconnects now; otherwise state -1 is stored and
      // drawn on the next redraw.
      if (isSelect) {
        LogUtils.i(isSelect);
        updateDashboardState();

        BleUtilService.Companion.reconnect(curModel, device.getDeviceName());
      }
    }
  }

  /**
   * Arms the one-shot Check_Dash_Fragment post in the realtime observer.
   */
  boolean isSkip = true;

  private void initLiveEvent() {
    // Each refresh event redraws the heart rate, battery and wave.
    LiveEventBus.get("com.welsanex.ble.dashboard.refresh", BleDashEvent.class).observe(this, new Observer<BleDashEvent>() {
      @Override
      public void onChanged(BleDashEvent me) {
        refreshWave();
      }
    });

    LiveEventBus.get("com.welsanex.ble.er2.realtime.data", InterfaceEvent.class).observe(this, new Observer<InterfaceEvent>() {
      @Override
      public void onChanged(InterfaceEvent event) {

        LogUtils.i("EventEr2RtData");

        // A null event is ignored before any shared state changes.
        if (event == null) {
          return;
        }

        // The packet's param block feeds every DashboardDataHelper call below.
        Er2RtData data = (Er2RtData) event.getData();
        Er2RTParam rtParam = data.getParam();

        // Shared state is updated on the observer's thread, and only the view work is posted to
        // the main looper.
        DashboardDataHelper.updateBatteryInfo(rtParam);
        handler.post(new Runnable() {
          @Override
          public void run() {
            showOverTimeTip(data);
            setBatteryInfo();
          }
        });

        // The state read below is Constant.getCurrentState after these helper calls.
        DashboardDataHelper.updateHeartRate(rtParam);
        DashboardDataHelper.updateDeviceState(rtParam);
        DashboardDataHelper.updateRecordingTime(rtParam);
        handler.post(new Runnable() {
          @Override
          public void run() {
            updateRecordingTime(Constant.getCurrentState());
          }
        });
        DashboardDataHelper.updateSignalPoor(rtParam);

        // The old state is kept before overwriting so the checks below can spot a change.
        int oldState = Constant.getDashboardState();
        Constant.setDashboardState(Constant.getCurrentState());

        // Example: with isSkip true, a packet arriving while the stored state is 1 posts
        // Check_Dash_Fragment once and disarms; a later packet while the stored state is 4 or 5
        // re-arms it.
        if (isSkip) {
          if (oldState == 1) {
            isSkip = false;
            LiveEventBus.get("Check_Dash_Fragment").post(true);
          }
        } else {
          if (oldState == 4 || oldState == 5) {
            isSkip = true;
          }
        }

        // isMeasuring is cleared unless the current state is 3, 5 or 6.
        if (!(Constant.getCurrentState() == 5) &&
            !(Constant.getCurrentState() == 3) &&
            !(Constant.getCurrentState() == 6) &&
            Constant.isMeasuring) {
          Constant.isMeasuring = false;
        }

        // Comparing flagMode before and after updateChargeState catches a charge change even when
        // the state is unchanged.
        int oldCharge = Constant.flagMode;
        DashboardDataHelper.updateChargeState(rtParam);

        // The full redraw is posted only for a selected dashboard and only when the state or
        // flagMode changed.
        if (isSelect &&
            (Constant.getDashboardState() != oldState || Constant.flagMode != oldCharge)) {
          handler.post(new Runnable() {
            @Override
            public void run() {
              updateDashboardState();
            }
          });
        }

        // filter each sample and push any output to the wave buffer
        float[] ecgData = data.getWaveFs();
        if (ecgData != null) {
          for (int i = 0; i < ecgData.length; i++) {
            double[] dataF = DuoekHomeActivity.filterSample(ecgData[i], false);
            // filterSample may return an empty array for a sample, in which case nothing is added;
            // its doubles are narrowed to float.
            if (dataF.length > 0) {
              float[] wave = new float[dataF.length];
              for (int j = 0; j < dataF.length; j++) {
                wave[j] = (float) dataF[j];
              }
              DataController.addWaveData(wave);
            }
          }
        }

        // While recordEcgState is 1 the raw wave bytes, minus the first two, go to DataCache; e.g.
        // 10 bytes give 8.
        if (Constant.recordEcgState == 1) {
          byte[] ecgBuff = data.getWave();
          byte[] beatData = ArrayUtils.subarray(ecgBuff, 2, ecgBuff.length);

          DataCache.addBeatData(beatData);
        }
      }
    });

    LiveEventBus.get("com.welsanex.ble.change.state", InterfaceEvent.class).observe(this, new Observer<InterfaceEvent>() {
      @Override
      public void onChanged(InterfaceEvent event) {
        // The event data is the connection state as an Integer, handled by onBleStateChanged.
        onBleStateChanged((Integer) event.getData());
      }
    });
  }

  public void updateHrLimitLine() {
    // Defaults of 120 and 170 apply when sharedPrefHelper is null or the keys were never saved.
    int hrRangeLow = 120;
    int hrRangeHigh = 170;

    if (sharedPrefHelper != null) {
      hrRangeLow = sharedPrefHelper.getInt("HR_TARGET_1", 120);
      hrRangeHigh = sharedPrefHelper.getInt("HR_TARGET_2", 170);
    }

    if (hr_trace_bg_view != null) {
      hr_trace_bg_view.setValues(hrRangeLow, hrRangeHigh);
      // The HR label is shown only while Constant.isOnline is true.
      hr_trace_bg_view.setHrLabelVisible(Constant.isOnline);
    }

    if (hr_trace_view != null) {
      hr_trace_view.setValues(hrRangeLow, hrRangeHigh);
    }
  }

  public void setBatteryInfo() {
    BatteryInfo batteryInfo = DataController.batteryInfo;
    // Does nothing until DashboardDataHelper has stored a BatteryInfo in DataController.
    if (batteryInfo != null) {
      int batteryMode = batteryInfo.getMode();
      int level = DataController.batteryInfo.getLevel();
      batteryView.setState(batteryMode);
      batteryView.setPower(level);
      if (batteryVal == null) return;
      // Example: level 85 shows "85%".
      batteryVal.setText("" + (level + "") + "%");

      // While charging, the top status reads charging and the help icon is hidden.
      if (batteryView.isCharging()) {
        if (tvTopStatus == null) return;
        tvTopStatus.setText(R.string.public_charging);
        ivTopHelp.setVisibility(View.GONE);
      }
    }
  }

  public void refreshWave() {
    if (getActivity() != null) {
      // Runs on the UI thread and is skipped while detached.
      getActivity().runOnUiThread(() -> {

        int hr = DataController.heartRate;
        // Only 30 to 250 inclusive is shown; e.g. 29 or 0 shows "- -" and hides the heart.
        if (hr >= 30 && hr <= 250) {
          this.hr.setText(String.valueOf(hr));
          iv_red_heart.setVisibility(View.VISIBLE);
          startRedHeartAnim();
        } else {
          this.hr.setText("- -");
          iv_red_heart.setVisibility(View.GONE);
          stopRedHeartAnim();
        }

        setBatteryInfo();

        if (Constant.getDashboardState() == 2) {
          isMeasure = true;
        } else {
          isMeasure = false;
        }
        // Redraws the wave with data the realtime observer added to DataController.
        ecgView.invalidate();
      });
    }
  }

  @OnClick(R.id.iv_top_help)
  public void onTopHelpClick(View view) {
    if (dialogStandby != null) {
      // The ll_xd row is shown only for a device whose branch code equals 40023301.
      if (deviceInfo != null && deviceInfo.getBranchCode().equals("40023301")) {
        ll_xd.setVisibility(View.VISIBLE);
      } else {
        ll_xd.setVisibility(View.GONE);
      }

      dialogStandby.setVisibility(View.VISIBLE);
      tvTopStatus.setVisibility(View.GONE);
      ivTopHelp.setVisibility(View.GONE);
    }
  }

  public void showOverTimeTip(Er2RtData data) {
    // The limit is TimeUnit.DAYS.toSeconds(1) = 86400 seconds, so a recordTime of 86400 or more
    // triggers it.
    if (!measureOvertimeHasShown && data.getParam().getRecordTime() >= TimeUnit.DAYS.toSeconds(1)) {
      measureOvertimeHasShown = true;
      Er1Helper.getInstance().setOvertime(true);
      new MaterialDialog.Builder(getContext())
          .content(R.string.public_measure_overtime)
          .positiveText(R.string.public_i_know).show();
      onOverTime();
    }
  }


  public void onOverTime() {
    // The overtime tip replaces the top status text and hides the help icon.
    ivTopHelp.setVisibility(View.GONE);
    tvTopStatus.setText(R.string.public_overtime_tip);
  }
}
