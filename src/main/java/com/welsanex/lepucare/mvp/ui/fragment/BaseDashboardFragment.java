/*
 * Abstract base for live ECG dashboard screens of one device model, read from the "curModel"
 * argument. Real-time packets arrive on a LiveEventBus channel, and each one is pushed through
 * DashboardDataHelper into the shared Constant state. The packet's wave samples are filtered and
 * appended to DataController, and UI work is posted to a main-looper handler that calls the
 * subclass hooks. Two static java.util.Timer instances drive drawing: one pulls five points at a
 * time out of DataController, and the other retunes that draw period from the buffer size.
 * Selection, pause, resume, destroy and BLE state callbacks reset the shared state, stop the
 * device interface and reconnect where needed.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.blepro.ble.cmd.Er1BleResponse;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.observer.BleChangeObserver;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.BleSO;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.util.DashboardDataHelper;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.evvelor.lib.duoek.activity.AboutActivity;
import com.evvelor.lib.duoek.activity.BurnSNActivity;
import com.evvelor.lib.duoek.activity.DeviceInfoActivity;
import com.evvelor.lib.duoek.activity.DuoekHomeActivity;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.fragment.BaseFragment;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.duoek.utils.ModelCategoryKt;
import com.evvelor.lib.vbeat.utils.CustomDashBoardUtil;
import com.evvelor.lib.vbeat.utils.DataCache;
import com.evvelor.lib.vbeat.utils.Er1Helper;
import com.evvelor.lib.vbeat.utils.VBConstant;
import com.evvelor.v2.utils.Logger;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.ArrayUtils;

/**
 * refreshWave is invoked on the wave Timer's own background thread, not the main thread, so any
 * view work in a subclass implementation has to be moved to the main thread.
 */
public abstract class BaseDashboardFragment extends BaseFragment implements BleChangeObserver {

    /**
     * Main-looper handler built in initView; it dispatches message codes to actions and also runs
     * UI work posted from the live-event observer.
     */
    Handler handler;
    public int curModel;
    /**
     * Timers and tasks are static, so every dashboard instance shares one wave timer and one watch
     * timer; each start method stops the previous one first so only one schedule of each is live.
     */
    public static Timer watchTimer;
    public static TimerTask watchTask;
    public static Timer waveTimer;
    public static TimerTask waveTask;
    Dialog dialog;

    /**
     * Wave timer interval in milliseconds, rewritten by the watch task to 39 or 41 depending on
     * how much wave data is buffered.
     */
    public static int period = 41;

    /**
     * True while this dashboard is the shown one; it gates UI refreshes and reconnection in the
     * live-event and BLE callbacks.
     */
    public boolean isSelect;

    /**
     * Keeps the over-time dialog to once per fragment instance.
     */
    public boolean measureOvertimeHasShown = false;

    public AlertDialog leadOffDialog; //导联脱落


    public BaseDashboardFragment() {
    }

    public static BaseDashboardFragment newInstance(int curModel) {
        // Stores the model in the argument bundle that onCreate reads back.
        Bundle args = new Bundle();
        args.putInt("curModel", curModel);
        BaseDashboardFragment fragment = null;


        switch (curModel) {
            default:
                break;
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is read before the lifecycle observer is built, because it is passed into that
        // observer's model array.
        curModel = getArguments().getInt("curModel");
        getLifecycle().addObserver(new BIOL(this, new int[]{curModel}));
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The buffer size depends on the display and is set before any wave timer can consume it.
        calScreen();
        Constant.setMode(0);
        startHrWorker();
    }

    @Override
    public void initView() {
        super.initView();

        // Built once here and reused; showLeadOffDialog relies on it already existing.
        leadOffDialog = new AlertDialog.Builder(getContext()).setTitle(R.string.public_lead_off_tip)
                .setMessage(R.string.public_lead_off_msg)
                .create();

        // The handler must exist before the live-event observer is registered, because every event
        // posts UI work to it.
        initHandler();
        initLiveEvent();
    }

    @Override
    public void onPause() {
        // leaveDashboard already dismisses the lead-off dialog; dismissing a dialog that is not
        // showing does nothing.
        leaveDashboard();
        dismissOffDialog();
        super.onPause();
    }

    /**
     * Common teardown for pause and destroy: resets the selection state, stops the model's data
     * interface and empties the drawing buffer.
     */
    private void leaveDashboard() {
        onDashboardUnselected();
        BleUtilService.Companion.stopInterface(curModel);
        DataController.clear();
        dismissOffDialog();
    }

    /**
     * Marks the dashboard shown and asks the service to prepare the model after 200 ms; a bonded
     * model starts its timer, otherwise the current bound device, if there is one, is reconnected
     * by name.
     */
    public void onDashboardSelected() {
        isSelect = true;

        updateDashboardState();
        BleUtilService.Companion.prepareModelWithDelay(curModel, 200);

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

    /**
     * Resets the shared measuring state so that a later selection starts from zero: write index 0,
     * dashboard state -2 when bonded or -1 when not, flag mode 0 in both cases, and a fresh sample
     * filter.
     */
    public void onDashboardUnselected() {
        isSelect = false;
        Constant.setCurrentState(0);
        DataController.writeIndex = 0;

        if (BleUtilService.Companion.isBonded(curModel)) {
            Constant.setDashboardState(-2);
            Constant.flagMode = 0;
        } else {
            Constant.setDashboardState(-1);
            Constant.flagMode = 0;
        }
        DuoekHomeActivity.resetSampleFilter();
        updateDashboardState();

    }


    /**
     * Example: 1080 px wide at an xdpi of 420 gives 1080 / 420 × 25.4 ≈ 65.3 mm; divided by 25 and
     * multiplied by 125 that is ≈ 326.6, which is floored to 326 points.
     */
    public void calScreen() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // screen width in mm, scaled to the number of wave points
        DataController.bufferSize = (int) Math.floor(dm.widthPixels / dm.xdpi * 25.4 / 25.0 * 125.0);
        DataController.scaleFactor = 25.4f / dm.xdpi;// the mm per pixel
    }


    /**
     * 计时器刷新波形.
     */
    public void startWaveTimer() {
        // Cancelling first keeps a single wave schedule, even when the watch task calls this
        // repeatedly.
        stopWaveTimer();

        waveTimer = new Timer();
        waveTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick takes up to five points.
                float[] temp = DataController.getEcgbyLen(5);
                String s = Arrays.toString(temp);
                Logger.debug(DashboardNewFragment.class, "DataController.draw(5) == " + s);

                // Outside dashboard state 2 the points are replaced by zeros of the same length,
                // so a flat line is drawn while the buffer still advances; a null or empty read
                // becomes an empty array.
                if (Constant.getDashboardState() != 2) {
                    temp = temp == null || temp.length == 0 ? new float[0] : new float[temp.length];
                }
                DataController.pushEKG(temp);

                refreshWave();

            }
        };
        // The first run comes after 5 ms and then every period ms; a new period only takes effect
        // when the watch task restarts this timer.
        waveTimer.schedule(waveTask, 5, period);
    }

    public void startWatchTimer() {
        stopWatchTimer();

        watchTimer = new Timer();
        watchTask = new TimerTask() {
            @Override
            public void run() {
                // Timer.schedule rejects a zero period, so the task leaves the current timer alone
                // in that case.
                if (period == 0) {
                    return;
                }
                float[] temp = DataController.ekgvalues;
                // Lengths from 101 to 199 keep the current rate. Example: 250 buffered values give
                // 39 ms, ticking faster to drain them, and 80 values give 41 ms; either way the
                // wave timer is restarted.
                if (temp.length > 100 && temp.length < 200) {
                    return;
                }

                // adjust the wave period to the amount of buffered data
                period = temp.length > 150 ? 39 : 41;
                startWaveTimer();
            }
        };
        // Checks once a second, starting after one second.
        watchTimer.schedule(watchTask, 1000, 1000);
    }


    /**
     * The watch task may later replace the wave timer from its own thread.
     */
    public void startTimer() {
        startWatchTimer();
        startWaveTimer();
    }

    public void stopTimer() {
        stopWatchTimer();
        stopWaveTimer();
    }

    public void stopWaveTimer() {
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
     * Timer.cancel discards its scheduled task, so watchTask is not cancelled separately.
     */
    public void stopWatchTimer() {
        if (watchTimer != null) {
            watchTimer.cancel();
            watchTimer = null;
        }
    }

    /**
     * Heart-rate models refresh the limit line each time the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (ModelCategoryKt.isHrModel(curModel)) {
            updateHrLimitLine();
        }

        // A bonded model is marked online and the dashboard is reselected, undoing what onPause
        // did; otherwise it is shown offline and stays unselected.
        if (BleUtilService.Companion.isBonded(curModel)) {
            Constant.setDashboardState(0);
            Constant.flagMode = 2;
            Constant.hasConnected = true;
            Constant.isOnline = true;;
            onDashboardSelected();

        } else {
            Constant.setDashboardState(-1);
            Constant.flagMode = 2;
            Constant.isOnline = false;
        }

    }

    public abstract void updateDashboardState();

    public abstract void updateHrLimitLine();

    public abstract void updateRecordingTime(int time);

    public abstract void refreshWave();

    @Override
    public void onDestroy() {
        super.onDestroy();
        leaveDashboard();
    }

    public abstract void setBatteryInfo();

    /**
     * Record time is compared against one day in seconds (86400); only the first packet past that
     * limit shows the dialog, flags Er1Helper and calls onOverTime.
     */
    public void showOverTimeTip(Er1BleResponse.RtData data) {
        if (!measureOvertimeHasShown
                && data.getParam().getRecordTime() >= TimeUnit.DAYS.toSeconds(1L)) {
            measureOvertimeHasShown = true;
            Er1Helper.getInstance().setOvertime(true);
            new MaterialDialog.Builder(getContext())
                    .content(R.string.public_measure_overtime)
                    .positiveText(R.string.public_i_know)
                    .show();
            onOverTime();
        }
    }

    public abstract void onOverTime();

    private void initHandler() {
        // The callback returns false for every code, so Handler.handleMessage also runs; each code
        // opens a screen, a dialog or a toast.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            switch (msg.what) {
                case 8:
                    // Code 8 shows an offline toast when the model is bonded; otherwise it starts
                    // the device-type intent action with the product name in the bundle.
                    if (BleUtilService.Companion.isBonded(curModel)) {
                        Toast.makeText(this.getContext(), R.string.toast_change_device_offline, Toast.LENGTH_LONG).show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("productTypeName", "DuoEK");
                        CustomDashBoardUtil.startActivityByAction("com.evvelor.vihealth.action.ACTION_INTENT_DEVICE_TYPE", bundle, getContext());
                    }
                    break;
                case 11:
                    ARouter.getInstance().build("/oxy/HelpCenterActivity").navigation();
                    break;
                case 22:
                    showDashboardTipDialog();
                    break;
                case 4:
                    CustomDashBoardUtil.startActivity(BurnSNActivity.class, getContext());
                    break;
                case 12:
                    CustomDashBoardUtil.startActivity(AboutActivity.class, getContext());
                    break;
                case 5:
                    CustomDashBoardUtil.startActivity(DeviceInfoActivity.class, getContext());

                    break;
                default:
                    break;
            }
            return false;
        });

        // Heart-beat sound defaults to off when the preference is missing.
        Constant.heartBeatSoundOn = sharedPrefHelper.getBoolean("KEY_HEART_BEAT_STATE", false);
    }

    private void initLiveEvent() {
        // Observing with this fragment as the owner ties the subscription to its lifecycle.
        LiveEventBus
                .get("com.welsanex.ble.er1.rtData")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object event) {
                        LogUtils.i("EventEr1RtData");
                        if (event == null) {
                            return;
                        }

                        // Any payload other than an InterfaceEvent carrying an RtData fails the
                        // cast and throws.
                        Er1BleResponse.RtData data = (Er1BleResponse.RtData) ((InterfaceEvent) event).getData();
                        Er1BleResponse.RtParam param = data.getParam();
                        LogUtils.i("data", data);
                        LogUtils.i("param", param);

                        // The helper updates run inside this callback; only the view hooks are
                        // posted to the main handler.
                        DashboardDataHelper.updateBatteryInfo(param);
                        handler.post(() -> {
                            showOverTimeTip(data);
                            setBatteryInfo();
                        });

                        DashboardDataHelper.updateHeartRate(param);

                        DashboardDataHelper.updateSignalPoor(param);
                        DashboardDataHelper.updateRecordingTime(param);

                        handler.post(() -> {
                            updateRecordingTime(Constant.getCurrentState());
                        });

                        DashboardDataHelper.updateDeviceState(param);
                        // The previous state is read before it is overwritten, so that a change
                        // can trigger a single UI refresh.
                        int oldState = Constant.getDashboardState();
                        Constant.setDashboardState(Constant.getCurrentState());
                        LogUtils.i("Constant.dashboardState == " + Constant.getDashboardState());

                        // isMeasuring stays set only while the current state is 3, 5 or 6.
                        if (Constant.getCurrentState() != 5 && Constant.getCurrentState() != 3
                                && Constant.getCurrentState() != 6
                                && Constant.isMeasuring) {
                            Constant.isMeasuring = false;
                        }

                        // Captured before updateChargeState, which may change flagMode.
                        int oldN = Constant.flagMode;

                        DashboardDataHelper.updateChargeState(param);

                        // Only a selected dashboard whose state or flag mode changed is redrawn.
                        if (isSelect && (Constant.getDashboardState() != oldState
                                || Constant.flagMode != oldN)) {
                            handler.post(() -> updateDashboardState());
                        }

                        float[] values = data.getWave().getFloatValues();

                        if (values != null) {
                            for (int i = 0; i < values.length; i++) {
                                // Samples go one at a time through the shared filter, which can
                                // return no outputs or several; each non-empty result is converted
                                // to float and appended to the drawing buffer.
                                double[] doubles = DuoekHomeActivity.filterSample(values[i], false);

                                if (doubles.length > 0){
                                    float[] filterValues = new float[doubles.length];
                                    for (int x=0; x < doubles.length; x++)
                                    {
                                        filterValues[x] = (float) doubles[x];
                                    }

                                    DataController.addWaveData(filterValues);
                                }
                            }

                        }

                        // While recording, the raw wave bytes minus the first two are cached; for
                        // example, a 10-byte wave stores 8 bytes.
                        if (Constant.recordEcgState == 1) {
                            byte[] bytes = data.getWave().getBytes();
                            bytes = ArrayUtils.subarray(bytes, 2, bytes.length);
                            DataCache.put(bytes);
                        }
                    }
                });
    }

    private void showDashboardTipDialog() {
        DialogHelper helper = DialogHelper.newInstance(getContext(), R.layout.fragment_base_dashboard);
        // The confirm button dismisses the dialog held in the field, which is assigned just below
        // when the dialog is created.
        helper.setStyle(R.style.DialogDownload).setDialogCancelable(true).setGravity(android.view.Gravity.CENTER)
                .setOnClickListener(R.id.iv_btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

        if (!helper.isShowing()) {
            dialog = helper.createDialog(null, getContext());

            dialog.show();
        }
    }

    /**
     * Ignores events unless the current device is bonded. State 1 resets the dashboard to 0 and,
     * if this dashboard is shown and the model is connected, prepares the model again after 200
     * ms. State 2 performs the same reset as unselecting, stops the interface and clears the
     * buffer, then, if shown, refreshes and reconnects. Other states are ignored.
     */
    @Override
    public void onBleStateChanged(int model, int state) {
        LogUtils.i("ble changed model = ", model, "state = ", state);
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        if (!(device.isBonded)) {
            return;
        }
        if (state == 1) {
            Constant.setDashboardState(0);
            if (isSelect) {
                if (BleUtilService.Companion.isConnected(curModel)) {
                    BleUtilService.Companion.prepareModelWithDelay(curModel, 200);
                }
            }
        } else if (state == 2) {
            Constant.setCurrentState(0);
            DataController.writeIndex = 0;
            Constant.setDashboardState(-1);
            Constant.flagMode = 0;
            DuoekHomeActivity.resetSampleFilter();

            BleUtilService.Companion.stopInterface(curModel);
            DataController.clear();
            if (isSelect) {
                LogUtils.i(isSelect);
                updateDashboardState();
                BleUtilService.Companion.reconnect(curModel, device.getDeviceName());
            }

        }

    }

    /**
     * Does nothing when the fragment is detached or the dialog is already showing; it relies on
     * initView having built the dialog.
     */
    public void showLeadOffDialog() {
        if (getContext() == null) {
            return;
        }
        if (leadOffDialog.isShowing()) {

        } else {
            leadOffDialog.show();
        }
    }

    /**
     * The null check lets this run during teardown even if initView never built the dialog.
     */
    public void dismissOffDialog() {
        if (getContext() == null) {
            return;
        }
        if (leadOffDialog != null) {
            leadOffDialog.dismiss();
        }
    }

    // 仅仅测心跳
    public void startHrWorker() {
        // Needs an attached activity for the application; before attachment nothing is scheduled.
        if (getActivity() == null) {
            return;
        }
        // Seeds the model's sample buffer with a single zero byte before the beat schedule starts.
        VBConstant.sampleBuffers.put(curModel, new byte[]{0x00});
        BleSO.Companion.getInstance(getActivity().getApplication()).scheduleBeat();
    }

}
