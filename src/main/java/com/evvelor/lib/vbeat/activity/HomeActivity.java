/*
 * Hosts the heart-rate dashboard fragment and drives it from the connected BLE device. While
 * connected it polls the service for realtime data every 200 ms. Each EventBus realtime event is
 * unpacked into shared Constant and DataController state, filtered wave samples, and, while
 * recording, raw ECG bytes in DataCache. Events arrive on a background thread, so fragment updates
 * are posted to a main-looper handler, which also carries menu messages from the fragment. Service
 * connect and disconnect callbacks start and stop polling; onDestroy stops it and detaches from
 * the bus and the service.
 */
package com.evvelor.lib.vbeat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.polidea.rxandroidble2.RxBleConnection;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.activity.AboutActivity;
import com.evvelor.lib.duoek.activity.BaseActivity;
import com.evvelor.lib.duoek.activity.BurnSNActivity;
import com.evvelor.lib.duoek.activity.DeviceInfoActivity;
import com.evvelor.lib.duoek.activity.DuoekHomeActivity;
import com.evvelor.lib.duoek.ble.DuoekBleService;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.vbeat.fragment.DashboardFragment;
import com.evvelor.lib.vbeat.utils.DataCache;
import com.evvelor.lib.vbeat.utils.ER1BleUtil;
import com.evvelor.v2.ble.callback.OnBatteryInfoCallback;
import com.evvelor.v2.ble.callback.OnBleConnectStateChangedListener;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.callback.OnRealTimeCallback;
import com.evvelor.v2.ble.item.BatteryInfo;
import com.evvelor.v2.ble.item.RealtimeData;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.event.BleBatteryEvent;
import com.evvelor.v2.event.BleRealtimeEvent;
import com.evvelor.v2.utils.Logger;

import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

@Route(path = "/er1/HomeActivity")
public class HomeActivity extends BaseActivity implements
    OnBleConnectStateChangedListener,
    OnRealTimeCallback,
    OnBatteryInfoCallback,
    OnCmdCallback {

  @BindView(R2.id.toolbar)
  Toolbar toolbar;

  @BindView(R2.id.toolbar_title)
  TextView toolbar_title;

  /**
   * Main-looper handler shared by three users: the polling loop, the UI posts made from background
   * events, and the numbered messages the dashboard fragment sends after setHandler.
   */
  Handler handler;

  /**
   * Held as one Runnable instance because removeCallbacks matches by identity; posting a fresh
   * lambda each time would leave earlier posts impossible to cancel.
   */
  Runnable timeDoNext = () -> timeDoNext();

  private DashboardFragment dashboardFragment;
  /**
   * Gate for the polling loop. timeDoNext checks it before each request, so clearing it ends the
   * loop at its next tick even if a post is still queued. It is static, so every instance of this
   * activity shares it.
   */
  private static boolean runDashboardTask;
  DuoekBleService mBleService;
  private Dialog loadingDialog;
  private ImageView iv_indicator;
  private TextView tv_indicator;
  private DialogHelper dashboardTipDialog;

  @Override
  public int getContentViewId() {
    return R.layout.duoek_vb_activity_home;
  }

  @Override
  public void initParam() {
    // Message codes map to navigation: 4 and 5 open the serial and device info screens, 8 opens
    // device selection only when the link is down, 11 opens help, 12 about and 22 the dashboard
    // tip; any other code is ignored. Returning false lets the Handler's own handleMessage run as
    // well.
    handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
      @Override
      public boolean handleMessage(Message msg) {
        switch (msg.what) {
          case 4:
            intent2(BurnSNActivity.class);
            break;
          case 5:
            intent2(DeviceInfoActivity.class);
            break;
          case 8:
            // Switching device is refused with a toast while a device is still connected.
            if (mBleService != null && mBleService.isBleConnected2()) {
              Toast.makeText(getApplicationContext(),
                  R.string.toast_change_device_offline, Toast.LENGTH_LONG)
                  .show();
            } else {
              Bundle bundle = new Bundle();
              bundle.putString("productTypeName", "DuoEK");
              intent2Action("com.evvelor.vihealth.action.ACTION_INTENT_DEVICE_TYPE", bundle);
            }
            break;
          case 11:
              ARouter.getInstance().build("/oxy/HelpCenterActivity").navigation();

              break;
          case 12:
            intent2(AboutActivity.class);
            break;
          case 22:
            showDashboardTipDialog();
            break;
          default:
            break;
        }
        return false;
      }
    });
    // The heart-beat sound preference is loaded into the shared Constant, defaulting to off when
    // it was never saved.
    Constant.heartBeatSoundOn = sharedPrefHelper.getBoolean("KEY_HEART_BEAT_STATE", false);
  }

  @Override
  public void initView() {
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    dashboardFragment = DashboardFragment.newInstance();
    dashboardFragment.setHandler(handler);
    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.add(R.id.dashboard_container, dashboardFragment);
    transaction.commit();
    // commit() schedules the transaction rather than running it at once, so the dashboard start-up
    // is deferred 50 ms on this thread's looper. That start-up is the fragment refresh plus the
    // polling loop, whose first tick comes 200 ms later.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        onDashboardSelected();
        runDashboardTask = true;
        handler.postDelayed(timeDoNext, 200);
        startMonitorCmdTool();
      }
    }, 50);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Restores the selected device from Realm using the id stored in preferences; findFirst yields
    // null when no record matches.
    Constant.setDeviceInfo(
        realm.where(DeviceInfo.class)
            .equalTo("id", sharedPrefHelper.getInt("currentDeviceId"))
            .findFirst());
    mBleService = ER1BleUtil.getInstance().getService();
    // 设置蓝牙连接状态的改变的回调
    if (mBleService != null) {
      mBleService.setConnectSateChangeListener(this);
      mBleService.connectToCurrentDevice();
    }
    LogUtil.d("EventBus==register HomeActivity");
    // isRegistered avoids the exception EventBus throws when the same subscriber registers twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    // Initial dashboard state is 0 with the online flags set when already connected, otherwise -1.
    // flagMode starts at 2 either way until the first realtime packet replaces it.
    if (Constant.isConnected()) {
      Constant.setDashboardState(0);
      Constant.flagMode = 2;
      Constant.hasConnected = true;
      Constant.isOnline = true;
    } else {
      Constant.setDashboardState(-1);
      Constant.flagMode = 2;
      Constant.isOnline = false;
    }
  }

  // 连接状态改变的监听
  @Override
  public void onConnected() {
    Logger.debug(HomeActivity.class, "HomeActivity onConnected ");
    // Dashboard state stays -1 until the first realtime packet sets it. The pending poll is
    // removed before reposting, so a reconnect never runs two 200 ms loops side by side.
    Constant.setDashboardState(-1);
    // 获取最新的数据数据
    onDashboardSelected();
    runDashboardTask = true;
    handler.removeCallbacks(timeDoNext);
    handler.postDelayed(timeDoNext, 200);
    startMonitorCmdTool();
  }

  @Override
  public void onDisconnected() {
    Logger.debug(HomeActivity.class, "HomeActivity onDisconnected ");
    // Clears the heart rate, the current and dashboard states, the signal mode and the sample
    // filter, and refreshes the fragment. It then stops polling and empties DataController.
    Constant.setCurrentState(0);
    DataController.hr = 0;
    Constant.setDashboardState(-1);
    Constant.flagMode = 0;
    DuoekHomeActivity.resetSampleFilter();
    if (dashboardFragment != null) {
      dashboardFragment.updateDashboardState();
    }
    handler.removeCallbacks(timeDoNext);
    runDashboardTask = false;
    stopMonitorCmdTool();
    DataController.clear();
  }

  @Override
  public void onFailed(byte cmd, Throwable e, byte code) {

  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onBleBatteryEvent(BleBatteryEvent event) {
    DataController.batteryInfo = event.getBattery();
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onBleRealtimeEvent(BleRealtimeEvent event) {
    Logger.debug(HomeActivity.class, "onBleRealtimeEvent");
    // 更新连接状态
    if (!Constant.isConnected()) {
      Constant.connectionState = RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    // 获取事件的返回值
    RealtimeData data = event.getRealtimeData();
    // Battery info is rebuilt from the realtime packet's fields, replacing whatever
    // onBleBatteryEvent last stored.
    BatteryInfo info = new BatteryInfo();
    info.setMode(data.getFlagMode());
    info.setLevel(data.getRawMode());
    info.setVoltage(data.getModeValue());
    DataController.batteryInfo = info;
    if (dashboardFragment != null) {
      // handler runs on the main looper, so fragment updates from this background thread are
      // posted rather than made here.
      handler.post(() -> {
        // 更新各种字段
        dashboardFragment.checkMeasureOvertime(data);
        // 更新电池的状态
        dashboardFragment.setBatteryInfo();
      });
    }

    LogUtils.i("Constant.recordTime " + DateConvert.formatTime(Constant.getRecordTime(), ':'));

    // hr
    DataController.hr = data.getType();
    Logger.debug(HomeActivity.class, "DataController.hr == " + DataController.hr);

     // pr: the high nibble of the run status byte (DashboardEr2Activity keeps it as deviceStatus)
    Constant.pr = data.getStatusHigh();

    // 设置当前的状态
    Constant.setCurrentState(data.getStatusLow());
    // recording time in seconds
    Constant.setRecordTime(data.getRunTime());

    // Captured as a local so the posted lambda uses this packet's state even if a later packet
    // changes Constant first.
    int state = data.getStatusLow();
    handler.post(() -> {dashboardFragment.updateRecordingTime(state);});


    LogUtils.i(Constant.pr, "currentState", state);

    // bit 4 of the flags byte (the packet carries no SpO2)
    Constant.bitFourSet = data.isBitFourSet();

    // The previous dashboard state is kept before it is overwritten, so the fragment is refreshed
    // only on a change. For example, a packet whose low status stays 3 with an unchanged flag mode
    // posts nothing.
    int lastCurveDashboardState = Constant.getDashboardState();

    Constant.setDashboardState(Constant.getCurrentState());

    // 获取当前的状态的信息
    int curDashboardState = Constant.getDashboardState();
    Logger.debug(HomeActivity.class, "Constant.dashboardState == " + curDashboardState);

    // 目前的状态
    if (Constant.getCurrentState() != 5 &&
        Constant.getCurrentState() != 3 &&
        Constant.getCurrentState() != 6 &&
        Constant.isMeasuring) {
      Constant.isMeasuring = false;
    }

    // 信号的状态的
    int lastSignal = Constant.flagMode;
    Constant.flagMode = data.getFlagMode();

    if (Constant.getDashboardState() != lastCurveDashboardState || Constant.flagMode != lastSignal) {
      handler.post(() -> {
        if (dashboardFragment != null) {
          dashboardFragment.updateDashboardState();
        }
      });
    }

    // 波形的分析
    float[] wave = data.getWaveData().getSamples();
    if (wave != null) {
      for (int i = 0; i < wave.length; i++) {
        double[] doubles = DuoekHomeActivity.filterSample(wave[i], false);
        if (doubles.length > 0) {
          float[] filterData = new float[doubles.length];
          for (int j = 0; j < doubles.length; j++) {
            filterData[j] = (float)doubles[j];
          }
          DataController.addWaveData(filterData);
        }
      }
    }




    // While ECG recording is on, the raw wave bytes minus their first two are appended to
    // DataCache. With 10 raw bytes, indices 2 to 9 (8 bytes) are stored.
    if (Constant.recordEcgState == 1) {
      byte[] bytes = data.getWaveData().getRawData();
      DataCache.append(ArrayUtils.subarray(bytes, 2, bytes.length));
    }

  }


  @Override
  public void onCmdSuccess(RespPkg cmdResult) {
  }

  private void intent2(Class cls) {
    startActivity(new Intent(getApplicationContext(), cls));
  }

  private void intent2Action(String action) {
    startActivity(new Intent(action));
  }

  /**
   * Only the productTypeName entry of the bundle is forwarded as an extra, falling back to the
   * same default the caller passes.
   */
  private void intent2Action(String action, Bundle bundle) {
    Intent intent = new Intent(action);
    intent.putExtra("productTypeName", bundle.getString("productTypeName", "DuoEK"));
    startActivity(intent);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume refreshes the fragment's heart-rate limit line.
    loadDashboardState();
  }

  /**
   * Both this and stopMonitorCmdTool only clear the service's reconnecting state; neither touches
   * the polling loop.
   */
  private void startMonitorCmdTool() {
    if (mBleService != null) {
      mBleService.clearReconnecting();
    }
  }

  private void stopMonitorCmdTool() {
    if (mBleService != null) {
      mBleService.clearReconnecting();
    }
  }

  // 获取实时的数据
  public void getRealTimeData() {
    if (mBleService != null) {
      mBleService.requestRealtimeData();
    }
  }

  /**
   * Requests one realtime packet and then reschedules itself 200 ms later, so about five requests
   * go out each second until runDashboardTask is cleared or the runnable is removed.
   */
  private void timeDoNext() {
    if (!runDashboardTask) {
      return;
    }
    getRealTimeData();
    handler.postDelayed(timeDoNext, 200);
  }

  // loading dialog show
  private void loadingDialogShow(int mode) {
    // Only one loading dialog exists at a time: a call while one is shown does nothing, and
    // loadingDialogDismiss nulls the field so the next call builds a new one.
    if (loadingDialog != null) {
      return;
    }

    loadingDialog = new Dialog(this, R.style.DuoekCustomDialogTheme);
    loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    loadingDialog.setContentView(R.layout.duoek_dialog_loading);
    iv_indicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator);
    tv_indicator = loadingDialog.findViewById(R.id.tv_dialog_loading_indicator);
    // mode goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE; the
    // no-argument overload passes VISIBLE.
    tv_indicator.setVisibility(mode);
    if (iv_indicator != null) {
      // The indicator's background must be an AnimationDrawable, or this cast throws.
      AnimationDrawable animationDrawable = (AnimationDrawable) iv_indicator.getBackground();
      animationDrawable.start();
    }
    loadingDialog.setCancelable(false);
    loadingDialog.show();
  }

  private void loadingDialogShow() {
    loadingDialogShow(View.VISIBLE);
  }

  // loading dialog dismiss
  private void loadingDialogDismiss() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
  }

  /**
   * Same teardown as onDisconnected, except that onDashboardUnselected chooses the dashboard state
   * by whether the link is still up.
   */
  private void leaveDashboard() {
    onDashboardUnselected();
    handler.removeCallbacks(timeDoNext);
    runDashboardTask = false;
    stopMonitorCmdTool();
    DataController.clear();
  }

  public void onDashboardSelected() {
    if (dashboardFragment != null) {
      dashboardFragment.updateDashboardState();
    }

    if (mBleService != null && mBleService.isBleConnected2()) {
      if (Constant.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
      }
    }
  }

  public void onDashboardUnselected() {
    Constant.setCurrentState(0);
    DataController.hr = 0;

    // State -2 is used when either check reports the link still up, and -1 otherwise; flagMode
    // resets to 0 in both cases.
    if (mBleService != null && (mBleService.isBleConnected2() || Constant.isConnected())) {
      Constant.setDashboardState(-2);
      Constant.flagMode = 0;
    } else {
      Constant.setDashboardState(-1);
      Constant.flagMode = 0;
    }
    DuoekHomeActivity.resetSampleFilter();

    if (dashboardFragment != null) {
      dashboardFragment.updateDashboardState();
    }
  }

  private void loadDashboardState() {
    if (dashboardFragment != null) {
      dashboardFragment.updateHrLimitLine();
    }
  }

  private void showDashboardTipDialog() {
    // A new helper is built on every message 22, replacing the previous reference. It is shown
    // only while the activity is visible, and its confirm button dismisses it.
    dashboardTipDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_vb_dialog_dashboard_tip);
    dashboardTipDialog
        .setStyle(R.style.DuoekCustomDialogTheme)
        .setCancelableOutside(true)
        .setGravity(Gravity.CENTER)
        .setOnClickListener(R.id.iv_btn_confirm, new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dashboardTipDialog.dismissDialog();
          }
        });
    if (dashboardTipDialog != null && !dashboardTipDialog.isShowing() && isActivityShow) {
      dashboardTipDialog.show(getSupportFragmentManager(), "dashboardTipDialog");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops polling and clears the shared data before unregistering, so no further realtime events
    // update this activity; the service, which lives on, no longer calls it back.
    leaveDashboard();
    EventBus.getDefault().unregister(this);
    // The listener is cleared only if it still refers to this activity, so a newer screen that
    // registered itself with the service is left in place.
    if (mBleService != null && mBleService.connectStateListener == this) {
      mBleService.setConnectSateChangeListener(null);
    }
  }
}
