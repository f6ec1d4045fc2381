/*
 * Runs a live dashboard for a connected device. It hosts a DashboardER2Fragment and asks the BLE
 * service for realtime data every 200 ms through a main-looper handler. The replies arrive as
 * EventBus events on a background thread. Each realtime event updates the shared static state in
 * Constant and DataController, feeds filtered wave samples to DataController, may cache raw wave
 * bytes, and posts fragment refreshes back to the main thread. Connection callbacks from
 * DuoekBleService start or tear down the polling loop and the heart-rate timer. The fragment sends
 * navigation requests back through the same handler as message codes.
 */
package com.evvelor.lib.vbeat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.polidea.rxandroidble2.RxBleConnection;
import com.evvelor.lib.duoek.R;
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
import com.evvelor.lib.vbeat.fragment.DashboardER2Fragment;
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

import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

@Route(path = "/er1/DashboardEr2Activity")
public class DashboardEr2Activity extends BaseActivity implements OnBleConnectStateChangedListener, OnRealTimeCallback, OnBatteryInfoCallback, OnCmdCallback {

    /**
     * Static, so every instance of this activity shares one value. timeDoNext reschedules itself
     * only while this is true, so setting it false ends the loop the next time timeDoNext runs.
     */
    private static boolean runDashboardTask;
    private DashboardER2Fragment dashboardFragment;
    @BindView(4019)
    Toolbar toolbar;
    @BindView(4020)
    TextView toolbar_title;
    /**
     * Rebuilt on each showDashboardTipDialog call. It is kept as a field so the confirm-button
     * listener can dismiss it.
     */
    private DialogHelper dashboardTipDialog = null;
    DuoekBleService mBleService;
    /**
     * Created in initParam on the main looper. initView, onConnected and the event handlers all
     * post to it, so it must exist before any of them run.
     */
    Handler handler = null;
    /**
     * Both stay null while no heart-rate timer runs. onDashboardSelected creates them together and
     * cancelHrTimer clears them together.
     */
    private Timer hrTimer = null;
    private TimerTask hrTask = null;
    /**
     * Held as one field instance so handler.removeCallbacks can remove exactly this pending poll;
     * a new Runnable would not match it.
     */
    Runnable timeDoNext = new Runnable() {
        @Override
        public final void run() {
            DashboardEr2Activity.this.timeDoNext();
        }
    };
    private Dialog loadingDialog = null;
    private ImageView iv_indicator = null;
    private TextView tv_indicator = null;

    @Override
    public int getContentViewId() {
        return R.layout.activity_dashboard_er2;
    }

    /**
     * Builds the main-thread handler whose callback turns the fragment's message codes into
     * navigation. It also loads the heartbeat-sound flag from preferences, which is false when
     * unset. Because the callback returns false, the Handler's own handleMessage still runs
     * afterwards.
     */
    @Override
    public void initParam() {
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 4:
                        DashboardEr2Activity.this.intent2(BurnSNActivity.class);
                        break;
                    case 5:
                        DashboardEr2Activity.this.intent2(DeviceInfoActivity.class);
                        break;
                    case 8:
                        // While a device is still connected, message 8 only shows a toast and does
                        // not leave the screen. Otherwise it opens the device-type action with
                        // product type "DuoEK".
                        if (DashboardEr2Activity.this.mBleService != null && DashboardEr2Activity.this.mBleService.isBleConnected2()) {
                            Toast.makeText(DashboardEr2Activity.this.getApplicationContext(), R.string.toast_change_device_offline, 1).show();
                            break;
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("productTypeName", "DuoEK");
                            DashboardEr2Activity.this.intent2Action("com.evvelor.vihealth.action.ACTION_INTENT_DEVICE_TYPE", bundle);
                            break;
                        }
                    case 11:
                        ARouter.getInstance().build("/oxy/HelpCenterActivity").navigation();
                        break;
                    case 12:
                        DashboardEr2Activity.this.intent2(AboutActivity.class);
                        break;
                    case 22:
                        DashboardEr2Activity.this.showDashboardTipDialog();
                        break;
                }
                return false;
            }
        });
        Constant.heartBeatSoundOn = this.sharedPrefHelper.getBoolean("KEY_HEART_BEAT_STATE", false);
    }

    /**
     * Adds the dashboard fragment and hands it the handler so it can send message codes back.
     * Then, 50 ms later, it starts the dashboard the same way onConnected does, but without
     * resetting the dashboard state.
     */
    @Override
    public void initView() {
        this.toolbar.setTitle("");
        setSupportActionBar(this.toolbar);
        this.dashboardFragment = new DashboardER2Fragment();
        this.dashboardFragment.setHandler(this.handler);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.dashboard_container, this.dashboardFragment);
        beginTransaction.commit();
        // A committed FragmentTransaction runs asynchronously, so the delay lets the fragment be
        // attached before onDashboardSelected asks it to update.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DashboardEr2Activity.this.onDashboardSelected();
                DashboardEr2Activity.runDashboardTask = true;
                DashboardEr2Activity.this.handler.postDelayed(DashboardEr2Activity.this.timeDoNext, 200L);
                DashboardEr2Activity.this.startMonitorCmdTool();
            }
        }, 50L);
    }

    /**
     * Loads the current device record by the "currentDeviceId" preference; Realm's findFirst gives
     * null when no row matches. It then attaches to the shared BLE service, starts connecting and
     * registers for EventBus. Finally it sets the start state: dashboard state 0 and online when
     * already connected, otherwise -1 and offline. flagMode is 2 in both cases.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Constant.setDeviceInfo(this.realm.where(DeviceInfo.class).equalTo("id", this.sharedPrefHelper.getInt("currentDeviceId")).findFirst());
        this.mBleService = ER1BleUtil.getInstance().getService();
        if (this.mBleService != null) {
            // The listener is set before connecting so callbacks from this connection attempt
            // reach this activity.
            this.mBleService.setConnectSateChangeListener(this);
            this.mBleService.connectToCurrentDevice();
        }
        LogUtil.d("EventBus==register DashboardEr2");
        // EventBus throws when a subscriber registers twice, so registration is skipped if it is
        // already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (Constant.isConnected()) {
            Constant.setDashboardState(0);
            Constant.flagMode = 2;
            Constant.hasConnected = true;
            Constant.isOnline = true;
            return;
        }
        Constant.setDashboardState(-1);
        Constant.flagMode = 2;
        Constant.isOnline = false;
    }

    /**
     * Teardown used by onDestroy. It resets the dashboard through onDashboardUnselected and stops
     * the poll loop both ways: by removing the pending Runnable and by clearing runDashboardTask.
     * It then clears DataController.
     */
    private void leaveDashboard() {
        onDashboardUnselected();
        this.handler.removeCallbacks(this.timeDoNext);
        runDashboardTask = false;
        stopMonitorCmdTool();
        DataController.clear();
    }

    /**
     * Runs on an EventBus background thread and only replaces the shared battery info.
     * onBleRealtimeEvent writes the same field, so whichever event arrives last wins.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBleBatteryEvent(BleBatteryEvent bleBatteryEvent) {
        DataController.batteryInfo = bleBatteryEvent.getBattery();
    }

    /**
     * Handles each realtime reply off the main thread. It marks the connection as connected if it
     * was not, builds battery info from the packet's mode fields, and stores heart rate, device
     * status, current state and run time in the shared statics. Every view update is posted to the
     * main-looper handler, because views must not be touched from this thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBleRealtimeEvent(BleRealtimeEvent bleRealtimeEvent) {
        Logger.debug(HomeActivity.class, "onBleRealtimeEvent");
        if (!Constant.isConnected()) {
            Constant.connectionState = RxBleConnection.RxBleConnectionState.CONNECTED;
        }
        // Effectively final locals, so each posted Runnable uses this packet's values even if a
        // newer event arrives before it runs.
        RealtimeData realtimeData = bleRealtimeEvent.getRealtimeData();
        BatteryInfo batteryInfo = new BatteryInfo();
        batteryInfo.setMode(realtimeData.getFlagMode());
        batteryInfo.setLevel(realtimeData.getRawMode());
        batteryInfo.setVoltage(realtimeData.getModeValue());
        DataController.batteryInfo = batteryInfo;
        if (this.dashboardFragment != null) {
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    DashboardEr2Activity.this.showRealtimeData(realtimeData);
                }
            });
        }
        LogUtils.i("Constant.recordTime " + DateConvert.formatTime(Constant.getRecordTime(), ':'));
        DataController.hr = realtimeData.getType();
        Logger.debug(HomeActivity.class, "DataController.hr == " + DataController.hr);
        Constant.deviceStatus = realtimeData.getStatusHigh();
        int statusLow = realtimeData.getStatusLow();
        Constant.setCurrentState(statusLow);
        Constant.setRecordTime(realtimeData.getRunTime());
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                DashboardEr2Activity.this.showRecordingTime(statusLow);
            }
        });
        LogUtils.i(realtimeData.getStatusHigh(), "currentState", Integer.valueOf(statusLow));
        Constant.bitFourSet = realtimeData.isBitFourSet();
        // Saved before it is overwritten so the later check can detect a change. For example,
        // previous 0 and current 3 posts a refresh, while 3 and 3 with an unchanged flag mode does
        // not.
        int previousDashboardState = Constant.getDashboardState();
        Constant.setDashboardState(Constant.getCurrentState());
        Logger.debug(HomeActivity.class, "Constant.dashboardState == " + Constant.getDashboardState());
        // isMeasuring stays true only while the device reports state 3, 5 or 6. Any other state,
        // such as 0, switches it off.
        if (!(Constant.getCurrentState() == 5 || Constant.getCurrentState() == 3 || Constant.getCurrentState() == 6)) {
            if (Constant.isMeasuring) {
                Constant.isMeasuring = false;
            }
        }
        int previousFlagMode = Constant.flagMode;
        Constant.flagMode = realtimeData.getFlagMode();
        // Refresh the dashboard only when its state or the flag mode changed
        if (!(Constant.getDashboardState() == previousDashboardState && Constant.flagMode == previousFlagMode)) {
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    DashboardEr2Activity.this.refreshDashboardState();
                }
            });
        }
        // Each sample goes through the shared filter one at a time. A sample whose filter output
        // is empty adds nothing; otherwise its doubles are narrowed to floats and appended as one
        // chunk. A null sample array skips this step.
        float[] waveFloats = realtimeData.getWaveData().getSamples();
        if (waveFloats != null) {
            for (int i2 = 0; i2 < waveFloats.length; i2++) {
                double[] filterSample = DuoekHomeActivity.filterSample(waveFloats[i2], false);
                if (filterSample.length > 0) {
                    float[] fArr = new float[filterSample.length];
                    for (int i3 = 0; i3 < filterSample.length; i3++) {
                        fArr[i3] = (float) filterSample[i3];
                    }
                    DataController.addWaveData(fArr);
                }
            }
        }
        // ArrayUtils.subarray clamps its bounds. For a 10-byte raw array, indices 2 to 9 (8 bytes)
        // are cached; an array shorter than 2 bytes yields an empty one.
        if (Constant.recordEcgState == 1) {
            // Cache the raw wave bytes without their first two bytes
            byte[] waveBytes = realtimeData.getWaveData().getRawData();
            DataCache.cacheWaveData(ArrayUtils.subarray(waveBytes, 2, waveBytes.length));
        }
    }

    /**
     * Runs on the main thread via the handler. The caller checks the fragment for null before
     * posting.
     */
    private void showRealtimeData(RealtimeData realtimeData) {
        this.dashboardFragment.checkMeasureOvertime(realtimeData);
        this.dashboardFragment.setBatteryInfo();
    }

    private void refreshDashboardState() {
        if (this.dashboardFragment != null) {
            this.dashboardFragment.updateDashboardState();
        }
    }

    /**
     * Posted from onBleRealtimeEvent without a null check, so it relies on initView having created
     * the fragment.
     */
    private void showRecordingTime(int i) {
        this.dashboardFragment.updateRecordingTime(i);
    }

    /**
     * Resets the dashboard state to -1, then starts the dashboard: fragment refresh, heart-rate
     * timer, the 200 ms poll loop and the monitor command tool.
     */
    @Override
    public void onConnected() {
        Logger.debug(HomeActivity.class, "HomeActivity onConnected ");
        Constant.setDashboardState(-1);
        onDashboardSelected();
        runDashboardTask = true;
        this.handler.postDelayed(this.timeDoNext, 200L);
        startMonitorCmdTool();
    }

    /**
     * Refreshes the fragment. Only when the BLE link is up and Constant.dataServiceReady is set,
     * it starts a timer that first fires after 1 s and then every second. An existing timer is
     * kept, so repeated calls do not stack timers.
     */
    public void onDashboardSelected() {
        if (this.dashboardFragment != null) {
            this.dashboardFragment.updateDashboardState();
        }
        if (this.mBleService != null && this.mBleService.isBleConnected2() && Constant.dataServiceReady) {
            if (this.hrTimer == null || this.hrTask == null) {
                this.hrTimer = new Timer();
                this.hrTask = new TimerTask() {
                    @Override
                    public void run() {
                        int i = DataController.heartRate;
                    }
                };
                this.hrTimer.scheduleAtFixedRate(this.hrTask, 1000L, 1000L);
            }
        }
    }

    /**
     * Resets the current state and heart rate, then picks dashboard state -2 if the service or
     * Constant still reports a connection and -1 otherwise. A null service always gives -1, and
     * flagMode becomes 0 either way. Resetting the sample filter makes the next session start
     * unfiltered by old samples.
     */
    public void onDashboardUnselected() {
        Constant.setCurrentState(0);
        DataController.hr = 0;
        if (this.mBleService != null && (this.mBleService.isBleConnected2() || Constant.isConnected())) {
            Constant.setDashboardState(-2);
            Constant.flagMode = 0;
        } else {
            Constant.setDashboardState(-1);
            Constant.flagMode = 0;
        }
        DuoekHomeActivity.resetSampleFilter();
        loadDashboardState();
        cancelHrTimer();
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so both fields are nulled to let
     * onDashboardSelected create new ones.
     */
    private void cancelHrTimer() {
        if (this.hrTimer != null) {
            this.hrTimer.cancel();
        }
        this.hrTimer = null;
        this.hrTask = null;
    }

    /**
     * Sends one request. The reply arrives later as a BleRealtimeEvent, not as a return value.
     */
    public void getRealTimeData() {
        if (this.mBleService != null) {
            this.mBleService.requestRealtimeData();
        }
    }

    private void startMonitorCmdTool() {
        if (this.mBleService != null) {
            this.mBleService.resetMonitorCmdTool();
        }
    }

    private void stopMonitorCmdTool() {
        if (this.mBleService != null) {
            this.mBleService.resetMonitorCmdTool();
        }
    }

    private void intent2(Class cls) {
        startActivity(new Intent(getApplicationContext(), cls));
    }

    private void intent2Action(String str) {
        startActivity(new Intent(str));
    }

    /**
     * Only "productTypeName" is copied from the bundle, defaulting to "DuoEK" when it is missing.
     * Any other keys are dropped.
     */
    private void intent2Action(String str, Bundle bundle) {
        Intent intent = new Intent(str);
        intent.putExtra("productTypeName", bundle.getString("productTypeName", "DuoEK"));
        startActivity(intent);
    }

    /**
     * Can arrive while the activity is still shown. The fragment then shows state -1 with cleared
     * DataController data until onConnected restarts polling.
     */
    @Override
    public void onDisconnected() {
        Logger.debug(HomeActivity.class, "HomeActivity onDisconnected ");
        Constant.setCurrentState(0);
        DataController.hr = 0;
        // Performs the same teardown as leaveDashboard, but forces the offline state -1.
        Constant.setDashboardState(-1);
        Constant.flagMode = 0;
        DuoekHomeActivity.resetSampleFilter();
        loadDashboardState();
        cancelHrTimer();
        this.handler.removeCallbacks(this.timeDoNext);
        runDashboardTask = false;
        stopMonitorCmdTool();
        DataController.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("onPause");
    }

    /**
     * Refreshes the fragment from the current shared state each time the activity comes back to
     * the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("onResume");
        loadDashboardState();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling and clears the shared data before EventBus unregisters; any events already
        // in flight may still arrive. The service, which lives on, no longer calls it back.
        leaveDashboard();
        EventBus.getDefault().unregister(this);
        // Clears the service's listener only if it still points here, so a listener set later by
        // another screen stays in place.
        if (this.mBleService != null && this.mBleService.connectStateListener == this) {
            this.mBleService.setConnectSateChangeListener(null);
        }
    }

    private void loadDashboardState() {
        if (this.dashboardFragment != null) {
            this.dashboardFragment.updateDashboardState();
        }
    }

    /**
     * Builds and shows a non-cancellable loading dialog only when none is held; further calls do
     * nothing. The argument is a View visibility value for the text indicator. The image's
     * background must be an AnimationDrawable for the cast to succeed.
     */
    private void loadingDialogShow(int i) {
        if (this.loadingDialog == null) {
            this.loadingDialog = new Dialog(this, R.style.DuoekCustomDialogTheme);
            this.loadingDialog.requestWindowFeature(1);
            this.loadingDialog.setContentView(R.layout.duoek_dialog_loading);
            this.iv_indicator = (ImageView) this.loadingDialog.findViewById(R.id.iv_dialog_loading_indicator);
            this.tv_indicator = (TextView) this.loadingDialog.findViewById(R.id.tv_dialog_loading_indicator);
            this.tv_indicator.setVisibility(i);
            if (this.iv_indicator != null) {
                ((AnimationDrawable) this.iv_indicator.getBackground()).start();
            }
            this.loadingDialog.setCancelable(false);
            this.loadingDialog.show();
        }
    }

    private void loadingDialogShow() {
        loadingDialogShow(0);
    }

    /**
     * Dropping the reference lets the next loadingDialogShow build a new dialog.
     */
    private void loadingDialogDismiss() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    @Override
    public void onFailed(byte b, Throwable th, byte b2) {
    }

    @Override
    public void onCmdSuccess(RespPkg respPkg) {
    }

    /**
     * Builds a new tip dialog on every call. It is shown only while the activity is visible and
     * the dialog is not already showing; otherwise it is built but not shown.
     */
    private void showDashboardTipDialog() {
        this.dashboardTipDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_vb_dialog_dashboard_tip);
        this.dashboardTipDialog.setStyle(R.style.DuoekCustomDialogTheme).setCancelableOutside(true).setGravity(17).setOnClickListener(R.id.iv_btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DashboardEr2Activity.this.dashboardTipDialog.dismissDialog();
            }
        });
        if (this.dashboardTipDialog != null && !this.dashboardTipDialog.isShowing() && this.isActivityShow) {
            this.dashboardTipDialog.show(getSupportFragmentManager(), "dashboardTipDialog");
        }
    }

    // Polls realtime data every 200 ms while the dashboard task runs
    private void timeDoNext() {
        // The flag is checked before each reschedule, so clearing runDashboardTask ends the loop
        // even when removeCallbacks runs while a poll is executing.
        if (runDashboardTask) {
            getRealTimeData();
            this.handler.postDelayed(this.timeDoNext, 200L);
        }
    }
}
