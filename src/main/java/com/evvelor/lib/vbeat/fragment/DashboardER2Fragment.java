/*
 * Shows a live ECG dashboard: a grid background and a wave view, heart rate, battery level, a
 * scale label and status panels, all driven by the shared dashboard state code read from Constant.
 * Two java.util.Timer threads drive the wave. The wave timer requests five samples from
 * DataController every wavePeriod milliseconds, pushes them back through DataController.pushEKG
 * (zeroed unless the state is 2) and posts refreshDashboardFrame to the UI thread. The watch timer
 * checks the buffered sample count each second and restarts the wave timer with a 39 or 41 ms
 * period. updateDashboardState maps each state code to view visibility, starting the timers in
 * states 1 and 2 and stopping them in the other handled states, while onStart and onStop pause and
 * resume them.
 */
package com.evvelor.lib.vbeat.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.fragment.BaseFragment;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.duoek.utils.LogTool;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.duoek.widget.BatteryView;
import com.evvelor.lib.duoek.widget.EcgBkg;
import com.evvelor.lib.duoek.widget.EcgView;
import com.evvelor.lib.vbeat.utils.Er1Helper;
import com.evvelor.v2.ble.item.BatteryInfo;
import com.evvelor.v2.ble.item.RealtimeData;
import com.evvelor.v2.utils.Logger;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.utils.DateConvert;
import me.jessyan.armscomponent.commonsdk.utils.ToastHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Reads and writes shared static fields of DataController and Constant, so values such as ampIndex
 * set here are seen by any other code that uses those classes.
 */
public class DashboardER2Fragment extends BaseFragment {

    /**
     * Tick period of the wave timer in milliseconds. It is static and read only when
     * startWaveTimer schedules the task, so a new value takes effect only after the wave timer is
     * restarted.
     */
    public static int wavePeriod = 41;

    /**
     * Host activity, assigned in onCreate and used to build the wave views and dialogs; it is null
     * before onCreate runs.
     */
    public Context context;

    public RelativeLayout waveBkgContainer;
    public RelativeLayout waveContainer;

    public EcgBkg ecgBkg;
    public EcgView ecgView;

    /**
     * Static so that stopWatchTimer cancels whatever watch timer was last started; startWatchTimer
     * stops the previous one first, so the field holds at most one live timer.
     */
    public static Timer watchTimer;
    public static TimerTask watchTimerTask;

    public Handler handler;

    /**
     * Static for the same reason as the watch timer; startWaveTimer cancels the held task and
     * timer before creating new ones, so restarts do not stack ticks.
     */
    public static Timer waveTimer;
    public static TimerTask waveTimerTask;

    @BindView(R2.id.public_toolbar_back)
    RelativeLayout publicToolbarBack;


    @BindView(R2.id.public_toolbar_title)
    TextView publicToolbarTitle;

    @BindView(R2.id.public_toolbar_right)
    RelativeLayout publicToolbarRight;
    @BindView(R2.id.public_toolbar_right_iv)
    ImageView publicToolbarRightIv;

    @BindView(R2.id.battery_view)
    BatteryView batteryView;

    @BindView(R2.id.battery_val)
    TextView batteryVal;
    @BindView(R2.id.hr)
    TextView hr;


    /**
     * Built once in initView and shown while the state code is 7.
     */
    public AlertDialog leadOffDialog;

    /**
     * Latched to true the first time the run time reaches one day, so the overtime dialog appears
     * at most once per fragment instance.
     */
    public boolean measureOvertime = false;

    @OnClick({3527})
    public void iKnow() {
        dialogStandby.setVisibility(View.GONE);
    }

    @BindView(R2.id.dialog_standby)
    RelativeLayout dialogStandby;

    @BindView(R2.id.dialog_msg)
    RelativeLayout dialogMsg;

    @BindView(R2.id.dialog_spinner)
    ImageView dialogSpinner;

    @BindView(R2.id.dialog_icon)
    ImageView dialogIcon;

    @BindView(R2.id.dialog_title)
    TextView dialogTitle;

    @BindView(R2.id.dialog_content)
    TextView dialogContent;

    @BindView(R2.id.loading_img)
    ProgressBar loadingImg;

    @BindView(R2.id.scale_val)
    TextView scaleVal;

    @BindView(R2.id.iv_top_help)
    ImageView ivTopHelp;

    @BindView(R2.id.tv_ecg_recording_time)
    TextView tv_ecg_recording_time;
    @BindView(R2.id.ll_bottom_bar)
    LinearLayout ll_bottom_bar;
    @BindView(R2.id.ll_container_ecg_recording_time)
    LinearLayout ll_container_ecg_recording_time;

    public int statusCode0 = 0;
    public int statusCode1 = 1;
    public int statusCode2 = 2;
    public int statusCode3 = 3;
    public int statusCode4 = 4;
    public int statusCode5 = 5;
    public int statusCode6 = 6;
    public int statusCode7 = 7;
    /**
     * Last state passed to showMsgDialog. It starts at -2, so a first call with -2 leaves the
     * panels as they are, while any other first state is applied.
     */
    public int lastMsgState = -2;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_dashboard_er2;
    }

    public static int getWavePeriod() {
        return wavePeriod;
    }

    /**
     * Only stores the value; a running wave timer keeps its old period until startWaveTimer is
     * called again.
     */
    public static int setWavePeriod(int wavePeriod) {
        DashboardER2Fragment.wavePeriod = wavePeriod;
        return wavePeriod;
    }


    /**
     * Called from the wave timer thread. Views may only be touched on the UI thread, so the frame
     * refresh is posted there, and it is skipped when the fragment has no activity.
     */
    public final void refreshWave() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> refreshDashboardFrame());
        }
    }

    /**
     * Finishes the host activity; it assumes the fragment is attached.
     */
    private void onBackClick(View view){
        getActivity().finish();
    }
    private void onFilterClick(View view){
        showFilterMenu(view);
    }

    @Override
    public void initView() {

        publicToolbarBack.setOnClickListener(v -> onBackClick(v));
        publicToolbarRight.setOnClickListener(v -> onFilterClick(v));
        publicToolbarRightIv.setImageResource(R.drawable.dashboard_filter);
        publicToolbarTitle.setText(R.string.public_realtime_ecg);

        sharedPrefHelper = SharedPrefHelper.getInstance(context);
        if (ecgBkg != null) {
            ecgBkg.setColors(R.color.colorWhite, R.color.color_vb_dashboard_ecg_grid_5mm, R.color.color_vb_dashboard_ecg_grid_1mm);
        }

        // The null check keeps a single dialog across repeated initView calls.
        if (leadOffDialog == null) {
            leadOffDialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.public_lead_off_tip)
                    .setMessage(R.string.public_lead_off_msg)
                    .create();
        }


        // The label is taken from ampValues[ampIndex]; onCreate sets ampIndex to 1, so a fresh
        // fragment shows the second entry.
        scaleVal.setText(String.format(getString(R.string.wave_amp), DataController.ampValues[DataController.ampIndex]));

    }

    /**
     * Re-reads the shared battery info on every frame and does nothing until it is available. For
     * example, a level of 80 sets the gauge to 80 and the label to "80%".
     */
    public void setBatteryInfo() {
        if (DataController.batteryInfo == null)
            return;
        BatteryInfo info = DataController.batteryInfo;
        int mode = info.getMode();

        int level = DataController.batteryInfo.getLevel();


        batteryView.setState(mode);
        batteryView.setPower(level);
        batteryVal.setText(level + "%");
        // While charging, the status text that updateDashboardState set is replaced on each frame
        // and the help icon is hidden.
        if (batteryView.isCharging()) {
            tvTopStatus.setText(R.string.public_charging);
            ivTopHelp.setVisibility(View.GONE);
        }
    }

    /**
     * TimeUnit.DAYS.toSeconds(1) is 86400, so a run time of 86400 seconds or more triggers this.
     * The latch, together with the Er1Helper flag, makes the dialog and status text appear once,
     * although this check may be reached on every update.
     */
    public void checkMeasureOvertime(RealtimeData realtimeData) {
        if (!measureOvertime && realtimeData.getRunTime() >= TimeUnit.DAYS.toSeconds(1)) {
            measureOvertime = true;
            Er1Helper.getInstance().setOvertime(true);
            new MaterialDialog
                    .Builder(context)
                    .content(R.string.public_measure_overtime)
                    .positiveText(R.string.public_i_know)
                    .show();
            ivTopHelp.setVisibility(View.GONE);
            tvTopStatus.setText(R.string.public_overtime_tip);
        }
    }

    /**
     * Runs on the UI thread once per wave tick. A heart rate outside 30 to 250 inclusive, for
     * example 0 or 255, shows "- -" and hides the heart icon; 72 is shown as "72".
     */
    private void refreshDashboardFrame() {
        int hrVal = DataController.heartRate;
        if (hrVal < 30 || hrVal > 250) {
            hr.setText("- -");
            iv_red_heart.setVisibility(View.GONE);
            stopRedHeartAnim();

        } else {

            hr.setText(String.valueOf(hrVal));
            iv_red_heart.setVisibility(View.VISIBLE);
            startRedHeartAnim();

        }

        setBatteryInfo();

        if (Constant.getDashboardState() != 1) {
            Constant.getDashboardState();
        }
        Constant.getDashboardState();
        // Forces ecgView to redraw on every tick, after the wave timer has pushed its samples.
        ecgView.invalidate();

    }


    /**
     * Stops any running wave timer first, because a cancelled java.util.Timer cannot schedule
     * again and two live tasks would double the tick rate. Each tick requests 5 samples, so at 41
     * ms that is about 5*1000/41 ≈ 122 per second, and at 39 ms about 128.
     */
    public final void startWaveTimer() {
        stopWaveTimer();

        waveTimer = new Timer();
        waveTimerTask = new TimerTask() {
            @Override
            public void run() {
                float[] nn = DataController.getEcgbyLen(5);
                // Arrays.toString returns "null" for a null array, so this log line does not
                // throw.
                String middle = Arrays.toString(nn);
                Logger.debug(DashboardFragment.class,"DataController.draw(5) == " + middle);
                // outside the measuring state the wave is fed with zeros
                if (Constant.getDashboardState() != 2) {
                    // A null or empty result becomes an empty array. Otherwise it is replaced with
                    // a zero-filled array of the same length, so the wave keeps advancing at the
                    // same rate as a flat line.
                    if (nn == null || nn.length == 0) {
                        nn = new float[0];
                    } else {
                        float[] m = new float[nn.length];
                        nn = m;
                    }
                }

                // Pushes from the timer thread; the view refresh is then posted to the UI thread
                // through invokeRefreshWave.
                DataController.pushEKG(nn);
                invokeRefreshWave(DashboardER2Fragment.this);
            }
        };
        // Timer.schedule with a period uses fixed-delay execution: the first run comes after 5 ms,
        // and each later run comes wavePeriod ms after the previous one started.
        waveTimer.schedule(waveTimerTask, 5, wavePeriod);
    }

    /**
     * Static forwarders that let the anonymous TimerTasks call back into the enclosing instance.
     */
    public static void invokeRefreshWave(DashboardER2Fragment that) {
        that.refreshWave();
    }

    public static void invokeStartWaveTimer(DashboardER2Fragment that) {
        that.startWaveTimer();
    }

    /**
     * Restarts the watch timer, which tunes the wave timer's period once per second.
     */
    public final void startWatchTimer() {
        stopWatchTimer();

        watchTimer = new Timer();
        watchTimerTask = new TimerTask() {
            @Override
            public void run() {

                // A period of 0 would make Timer.schedule throw IllegalArgumentException, so no
                // restart is attempted.
                if (getWavePeriod() == 0) return;
                float[] f = DataController.ekgvalues;
                // Lengths from 101 to 199 leave the current timer running. Outside that band the
                // wave timer is restarted every second: 250 buffered samples gives 39 ms, 80 gives
                // 41 ms, and 150 changes nothing.
                if (f.length > 100 && f.length < 200) {
                    return;
                }

                // adjust the wave period to the amount of buffered data
                setWavePeriod(f.length > 150 ? 39 : 41);
                // Runs on the watch timer thread and replaces the wave timer from there.
                invokeStartWaveTimer(DashboardER2Fragment.this);
            }

        };
        // First check after one second, then once per second.
        watchTimer.schedule(watchTimerTask, 1000, 1000);
    }

    /**
     * Both starters cancel their previous timers, so repeated calls from updateDashboardState and
     * onStart never leave duplicates running.
     */
    public final void startTimer() {
        startWatchTimer();
        startWaveTimer();
    }

    public final void stopTimer() {
        stopWatchTimer();
        stopWaveTimer();
    }

    /**
     * Timer.cancel also discards any tasks scheduled on it, so cancelling the timer is enough
     * here.
     */
    public final void stopWatchTimer() {
        if (watchTimer != null) {
            watchTimer.cancel();
            watchTimer = null;
        }
    }

    /**
     * Nulls both fields so the next start builds a fresh Timer, since a cancelled one throws
     * IllegalStateException on schedule.
     */
    public final void stopWaveTimer() {
        if (waveTimerTask != null) {
            waveTimerTask.cancel();
            waveTimerTask = null;
        }
        if (waveTimer != null) {
            waveTimer.cancel();
            waveTimer = null;
        }
    }

    @OnClick({4164, 3900})
    public void changeAmp() {
        if (Constant.getDashboardState() != 1 && Constant.getDashboardState() != 2) {
            return;
        }

        int index = DataController.ampIndex;
        index = (index + 1) % 3;
        DataController.ampIndex = index;

        DashboardER2Fragment.this.scaleVal.setText(String.format(getString(R.string.wave_amp), DataController.ampValues[DataController.ampIndex]));
        Logger.info(this,"changeAmp");
        Logger.info(this,String.format(getString(R.string.wave_amp), DataController.ampValues[DataController.ampIndex]));
    }

    /**
     * The lead-off dialog is shown for state 7 and dismissed for every other state. The message
     * panel is set through showMsgDialog, then each handled code sets view visibility and timers.
     * Codes outside -2 to 7 change nothing beyond the dialogs.
     */
    public void updateDashboardState() {
        if (Constant.getDashboardState() == 7) {
            showLeadOffDialog();
        } else {
            dismissOffDialog();
        }
        showMsgDialog(Constant.getDashboardState());

        // State -2 hides everything, including the status line, stops the timers and clears the
        // wave.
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
            tvTopStatus.setVisibility(View.GONE);
            if (ivTopHelp != null) {
                ivTopHelp.setVisibility(View.GONE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
            if (ll_bottom_bar != null) {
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
            tvTopStatus.setVisibility(View.VISIBLE);
            tvTopStatus.setText(R.string.duoek_vb_dashboard_tv_status_offline);
            if (ivTopHelp != null) {
                ivTopHelp.setVisibility(View.GONE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
            if (ll_bottom_bar != null) {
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
                tvTopStatus.setText(R.string.duoek_vb_dashboard_tv_status_online_preparing_er2);
            }
            if (ivTopHelp != null) {
                ivTopHelp.setVisibility(View.VISIBLE);
            }
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
            if (ll_bottom_bar != null) {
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
                tvTopStatus.setText(R.string.duoek_vb_dashboard_tv_status_online_preparing_er2);
            }
            if (ivTopHelp != null) {
                ivTopHelp.setVisibility(View.VISIBLE);
            }
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

            // resetData runs before startTimer, so each entry into this state begins with an empty
            // wave.
            startTimer();
            if (ll_bottom_bar != null) {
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
            if (ll_bottom_bar != null) {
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

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }
        } else if (Constant.getDashboardState() == 4) {

            // A recording that reached one day, which is the overtime case, gets no saved toast.
            if (Constant.getRecordTime() < TimeUnit.DAYS.toSeconds(1)) {
                ToastHelper.showToastRes(R.string.public_record_saved);
            }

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
            if (ll_bottom_bar != null) {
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
                tvTopStatus.setText(R.string.duoek_vb_dashboard_tv_status_online_preparing_er2);
            }
            if (ivTopHelp != null) {
                ivTopHelp.setVisibility(View.VISIBLE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
            if (ll_bottom_bar != null) {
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
                tvTopStatus.setText(R.string.duoek_vb_dashboard_tv_status_online_preparing_er2);
            }
            if (ivTopHelp != null) {
                ivTopHelp.setVisibility(View.VISIBLE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

            if (ll_bottom_bar != null) {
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
                tvTopStatus.setText(R.string.duoek_vb_dashboard_tv_status_online_preparing_er2);
            }
            if (ivTopHelp != null) {
                ivTopHelp.setVisibility(View.VISIBLE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Sets ampIndex directly instead of cycling it, and writes fixed labels rather than formatting
     * ampValues. Returning true marks the item as handled, and any other item returns false.
     */
    public void showFilterMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(this.getActivity(), v);
        popupMenu
                .getMenuInflater()
                .inflate(R.menu.filter_menu, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.filter_5) {
                    DataController.ampIndex = 0;
                    DashboardER2Fragment.this.scaleVal.setText("5mm/mV");
                    return true;
                } else if (id == R.id.filter_10) {
                    DataController.ampIndex = 1;

                    DashboardER2Fragment.this.scaleVal.setText("10mm/mV");
                    return true;
                } else if (id == R.id.filter_20) {

                    DataController.ampIndex = 2;
                    DashboardER2Fragment.this.scaleVal.setText("20mm/mV");

                    return true;
                }
                return false;
            }
        });
    }

    public void setHandler(Handler handler) {
        this.handler = handler;

    }

    /**
     * Requires initView to have built leadOffDialog. The isShowing check keeps repeated state
     * updates from showing it again.
     */
    public final void showLeadOffDialog() {
        if (!leadOffDialog.isShowing()) {
            leadOffDialog.show();
        }
    }

    /**
     * Tolerates a null dialog, because it runs for every state other than 7, including calls made
     * before the dialog exists.
     */
    public final void dismissOffDialog() {
        if (leadOffDialog != null) {
            leadOffDialog.dismiss();
        }
    }

    /**
     * Returns early when the state has not changed, so repeated updates do not reset the panel.
     * States 1 and 3 show a spinner with text, 4 shows the saved icon with a title, and 5 shows
     * the error icon without one. State 0 hides only the two panels, and any other code, including
     * 2, hides every part.
     */
    public final void showMsgDialog(int state) {
        if (state == lastMsgState) {
            return;
        }
        lastMsgState = state;

        switch (state) {
            case 0: {
                dialogStandby.setVisibility(View.GONE);

                dialogMsg.setVisibility(View.GONE);
                break;
            }
            case 1: {
                dialogStandby.setVisibility(View.GONE);
                dialogMsg.setVisibility(View.VISIBLE);
                dialogSpinner.setVisibility(View.VISIBLE);

                dialogIcon.setVisibility(View.GONE);
                dialogTitle.setVisibility(View.GONE);
                dialogContent.setVisibility(View.VISIBLE);
                loadingImg.setVisibility(View.VISIBLE);


                dialogContent.setText(R.string.dialog_keep_still);
            }
            break;
            case 3: {
                dialogStandby.setVisibility(View.GONE);
                dialogMsg.setVisibility(View.VISIBLE);
                dialogSpinner.setVisibility(View.VISIBLE);

                dialogIcon.setVisibility(View.GONE);
                dialogTitle.setVisibility(View.GONE);
                dialogContent.setVisibility(View.VISIBLE);
                loadingImg.setVisibility(View.VISIBLE);

                dialogContent.setText(R.string.dialog_saving);
            }
            break;
            case 4: {
                dialogStandby.setVisibility(View.GONE);
                dialogMsg.setVisibility(View.VISIBLE);
                dialogSpinner.setVisibility(View.GONE);

                dialogIcon.setVisibility(View.VISIBLE);
                dialogIcon.setImageResource(R.drawable.saved);
                dialogTitle.setVisibility(View.VISIBLE);
                dialogContent.setVisibility(View.VISIBLE);
                loadingImg.setVisibility(View.GONE);

                dialogTitle.setText(R.string.dialog_saved_title);
                dialogContent.setText(R.string.dialog_saved_msg);
            }
            break;
            case 5: {
                dialogStandby.setVisibility(View.GONE);
                dialogMsg.setVisibility(View.VISIBLE);
                dialogSpinner.setVisibility(View.GONE);
                dialogIcon.setVisibility(View.VISIBLE);
                dialogIcon.setImageResource(R.drawable.save_error);
                dialogTitle.setVisibility(View.GONE);
                dialogContent.setVisibility(View.VISIBLE);
                loadingImg.setVisibility(View.GONE);

                dialogContent.setText(R.string.dialog_unsaved);
            }
            break;
            default: {
                dialogStandby.setVisibility(View.GONE);
                dialogMsg.setVisibility(View.GONE);
                dialogSpinner.setVisibility(View.GONE);
                dialogIcon.setVisibility(View.GONE);
                dialogTitle.setVisibility(View.GONE);
                dialogContent.setVisibility(View.GONE);
                loadingImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing until both views are bound. The bar shows only when Constant.isMeasuring is set
     * and the passed state is 2, with the record time formatted using ":" separators.
     */
    public void updateRecordingTime(int realtimeErState) {
        if (ll_container_ecg_recording_time == null) {
            return;
        }
        if (tv_ecg_recording_time == null) {
            return;
        }

        if (Constant.isMeasuring
                && realtimeErState == 2
        ) {
            ll_bottom_bar.setVisibility(View.VISIBLE);
            String recordingTimeStr = DateConvert.formatHms(Constant.getRecordTime(), ":", false);

            LogUtils.i("Constant.vbRecordingTime == " + recordingTimeStr);
            tv_ecg_recording_time.setText(recordingTimeStr);
        } else {
            ll_bottom_bar.setVisibility(View.INVISIBLE);
        }
    }

    public final void startRedHeartAnim() {

    }

    public final void stopRedHeartAnim() {

    }

    @BindView(R2.id.iv_red_heart)
    ImageView iv_red_heart;
    @BindView(R2.id.tv_top_status)
    TextView tvTopStatus;

    /**
     * Converts the screen width to millimetres (pixels / xdpi × 25.4), divides by 25 and
     * multiplies by 125. For example, 1080 px at 420 xdpi gives 2.571 in, 65.31 mm, 2.613, then
     * 326.6, floored to 326. scaleFactor is millimetres per pixel, about 0.0605 at 420 xdpi.
     */
    public void calScreen() {
        DisplayMetrics dm = this.getResources().getDisplayMetrics();

        DataController.bufferSize = (int) Math.floor(dm.widthPixels / dm.xdpi * 25.4 / 25.0 * 125.0);
        DataController.scaleFactor = 25.4F / dm.xdpi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogTool.log("onCreate");
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context = getActivity();

        calScreen();

        //set wave amp at 1cm/1mV
        DataController.ampIndex = 1;
        Constant.setMode(0);

    }


    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //加载布局文件
        View view = inflater.inflate(R.layout.fragment_dashboard_er2, null);

        waveBkgContainer = view.findViewById(R.id.rl_wave_bkg);
        waveBkgContainer.measure(0, 0);
        ecgBkg = new EcgBkg(context);
        waveBkgContainer.addView(ecgBkg);

        waveContainer = view.findViewById(R.id.rl_wave);
        waveContainer.measure(0, 0);
        ecgView = new EcgView(context);
        waveContainer.addView(ecgView);
        ButterKnife.bind(this, view);
        return view;

    }

    @OnClick({R2.id.iv_top_help})
    public void onTopHelpClick(View v) {

        if (dialogStandby == null) {
            return;
        }
        dialogStandby.setVisibility(View.VISIBLE);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateDashboardState();

    }

    @Override
    public void onStart() {

        super.onStart();
        if (Constant.getDashboardState() == 1 || Constant.getDashboardState() == 2) {
            startTimer();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        stopTimer();

    }
}
