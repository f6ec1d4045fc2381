/*
 * Shows a live ECG trace, heart rate, battery level and recording controls, and switches the
 * screen between the numbered states that Constant.getDashboardState() returns.
 * updateDashboardState sets the views for each state; in states 1 and 2 it clears the trace and
 * starts two static timers, and in the other listed states it stops them. On each tick the wave
 * timer takes five samples from DataController, pushes them back through pushEKG and posts
 * refreshDashboardView to the UI thread, which redraws heart rate, battery and the EcgView. Once a
 * second the watchdog timer checks the length of DataController.ekgvalues and restarts the wave
 * timer with a new period when that length leaves its target band. Taps are passed on as numbered
 * messages to a Handler supplied through setHandler.
 */
package com.evvelor.lib.vbeat.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.databinding.DuoekVbFragmentDashboardBinding;
import com.evvelor.lib.duoek.fragment.BaseFragment;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.duoek.utils.LogTool;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.duoek.widget.BatteryView;
import com.evvelor.lib.duoek.widget.EcgBkg;
import com.evvelor.lib.duoek.widget.EcgView;
import com.evvelor.lib.vbeat.utils.Er1Helper;
import com.evvelor.lib.vbeat.widget.HRTraceBgView;
import com.evvelor.lib.vbeat.widget.HRTraceView;
import com.evvelor.v2.ble.item.RealtimeData;
import com.evvelor.v2.utils.Logger;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.utils.er1.BatteryUtil;
import me.jessyan.armscomponent.commonsdk.utils.DateConvert;
import me.jessyan.armscomponent.commonsdk.utils.ToastHelper;

import org.jetbrains.annotations.NotNull;

public class DashboardFragment extends BaseFragment {
    /**
     * These are static, so every instance shares one pair of timers, and a start or stop from any
     * instance replaces the pair another instance made. The watch pair is the one-second watchdog;
     * the wave pair pulls and draws samples.
     */
    public static Timer watchTimer;
    public static TimerTask watchTask;
    public static Timer waveTimer;
    public static TimerTask waveTask;

    /**
     * Milliseconds between wave ticks. startWaveTimer reads it only when it schedules, so a new
     * value takes effect at the next restart.
     */
    public static int wavePeriod = 41;

    public static int getWavePeriod() {
        return wavePeriod;
    }

    /**
     * Returns the value just stored. Nothing is rescheduled here; the watchdog calls
     * startWaveTimerFor right after setting it.
     */
    public static int setWavePeriod(int p) {
        wavePeriod = p;
        return wavePeriod;
    }

    /**
     * checkMeasureOvertime sets this so that its dialog appears only once per fragment instance.
     */
    public boolean measureOvertime = false;

    @BindView(R2.id.ll_bottom_bar)
    LinearLayout ll_bottom_bar;

    @BindView(R2.id.ll_container_ecg_recording_time)
    LinearLayout ll_container_ecg_recording_time;

    @BindView(R2.id.ll_max_recording_time)
    LinearLayout maxRecordingTimmeView;

    @BindView(R2.id.tv_btn_ecg_record)
    TextView tv_btn_ecg_record;

    @BindView(R2.id.tv_ecg_recording_time)
    TextView tv_ecg_recording_time;

    @BindView(R2.id.hr)
    TextView hr;

    @BindView(R2.id.tv_top_status)
    TextView tv_top_status;

    @BindView(R2.id.rest_time)
    TextView rest_time;

    @BindView(R2.id.battery)
    BatteryView batteryView;

    @BindView(R2.id.iv_red_heart)
    ImageView iv_red_heart;

    @BindView(R2.id.iv_top_help)
    ImageView iv_top_help;

    @BindView(R2.id.hr_trace_bg_view)
    HRTraceBgView hr_trace_bg_view;
    @BindView(R2.id.hr_trace_view)
    HRTraceView hr_trace_view;

    /**
     * onCreate sets this to the host activity. onCreateView and initView need it to be non-null,
     * and the fragment lifecycle runs onCreate first.
     */
    public Context context;
    public AlertDialog leadOffDialog;

    public RelativeLayout waveBkgLayout;
    public RelativeLayout waveLayout;
    public EcgBkg ecgBkg;
    public EcgView ecgView;

    public DuoekVbFragmentDashboardBinding binding;

    private void finishActivity(View view) {
        getActivity().finish();
    }

    public static DashboardFragment newInstance() {
        DashboardFragment fragment = new DashboardFragment();
        return fragment;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment returns the root so the system
        // can attach it.
        binding = DataBindingUtil.inflate(inflater, R.layout.duoek_vb_fragment_dashboard, null, false);
        View root = binding.getRoot();

        waveBkgLayout = root.findViewById(R.id.rl_wave_bkg);
        waveBkgLayout.measure(0, 0);
        // EcgBkg and EcgView are created in code rather than in XML, using the context that
        // onCreate stored.
        ecgBkg = new EcgBkg(context);
        waveBkgLayout.addView(ecgBkg);

        waveLayout = root.findViewById(R.id.rl_wave);
        waveLayout.measure(0, 0);
        ecgView = new EcgView(context);
        waveLayout.addView(ecgView);
        // Binding happens after the views are added, so the @BindView fields are set before
        // onViewCreated calls updateDashboardState.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Applies the current state once the bound views exist; any later state change needs
        // another call.
        updateDashboardState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogTool.log("onCreate");

        // The flag is set on the whole activity window, so the screen stays on while it is shown.
        getActivity().getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = getActivity();
        calScreen();

        // Each new fragment starts at the first amplitude and at mode 0, whatever a previous
        // session left in these shared statics.
        DataController.ampIndex = 0;
        Constant.setMode(0);
    }

    public void calScreen() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The width in pixels over xdpi gives inches, and 25.4 turns those into millimetres.
        // Example: 1080 px at 400 dpi gives 2.7 in, which is 68.58 mm; 68.58 / 25 × 125 = 342.9,
        // floored to a bufferSize of 342.
        double d = dm.widthPixels / dm.xdpi * 25.4 / 25.0 * 125.0;
        DataController.bufferSize = (int) Math.floor(d);
        // Millimetres per pixel across the screen: 25.4 / 400 = 0.0635 at 400 dpi.
        DataController.scaleFactor = 25.4f / dm.xdpi;

    }

    @OnClick({ R2.id.change_amp_bkg, R2.id.change_amp })
    public void changeAmp() {
        // Acts only in states 1 and 2, the states that run the timers; a tap in any other state is
        // ignored.
        if (Constant.getDashboardState() == 1 || Constant.getDashboardState() == 2) {
            // Cycles 0, 1, 2, 0, so ampValues must hold at least three entries.
            DataController.ampIndex = (DataController.ampIndex + 1) % 3;

            String amp = getString(R.string.wave_amp);
            binding.scaleVal.setText(String.format(amp, DataController.ampValues[DataController.ampIndex]));
            Logger.info(this, "changeAmp");
            Logger.info(this, String.format(amp, DataController.ampValues[DataController.ampIndex]));
        }
    }

    public Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public int getContentViewId() {
        return R.layout.duoek_vb_fragment_dashboard;
    }

    @Override
    public void initView() {
        binding.titleBinding.backImage.setOnClickListener(this::finishActivity);
        binding.titleBinding.titleText.setText(R.string.public_realtime_ecg);

        // sharedPrefHelper is inherited, not declared here. It has to be set before
        // updateHrLimitLine runs, or that method falls back to its defaults.
        sharedPrefHelper = SharedPrefHelper.getInstance(context);
        if (ecgBkg != null) {
            ecgBkg.setColors(R.color.colorWhite, R.color.color_vb_dashboard_ecg_grid_5mm,
                    R.color.color_vb_dashboard_ecg_grid_1mm);
        }

        updateHrLimitLine();

        // Built once and reused. showLeadOffDialog relies on this dialog existing, so initView
        // must run before the first lead-off state.
        if (leadOffDialog == null) {
            leadOffDialog = new AlertDialog.Builder(context).setTitle(R.string.public_lead_off_tip)
                    .setMessage(R.string.public_lead_off_msg).create();
        }

        String amp = getString(R.string.wave_amp);
        binding.scaleVal.setText(String.format(amp, DataController.ampValues[DataController.ampIndex]));
    }

    /**
     * TimeUnit.DAYS.toSeconds(1) is 86400, so a runTime of 86400 triggers this and 86399 does not.
     * After the first trigger, measureOvertime makes every later call skip it.
     */
    public void checkMeasureOvertime(RealtimeData data) {
        if (!measureOvertime && data.getRunTime() >= TimeUnit.DAYS.toSeconds(1L)) {
            measureOvertime = true;
            // Shares the overtime flag with Er1Helper.
            Er1Helper.getInstance().setMeasureOvertime(true);
            new MaterialDialog.Builder(context).content(R.string.public_measure_overtime)
                    .positiveText(R.string.public_i_know).show();
            // Hides the recording bar and replaces the status text; the timers keep running.
            binding.llBottomBar.setVisibility(View.GONE);
            tv_top_status.setText(R.string.public_overtime_tip);
        }
    }

    private void refreshDashboardView() {
        int h = DataController.hr;
        // Values outside 30..250, such as 0 or 300, show a placeholder and hide the heart icon.
        if (h >= 30 && h <= 250) {
            hr.setText(String.valueOf(h));
            iv_red_heart.setVisibility(View.VISIBLE);
            startRedHeartAnim();
        } else {
            hr.setText("- -");
            iv_red_heart.setVisibility(View.GONE);
            stopRedHeartAnim();
        }

        setBatteryInfo();

        if (Constant.getDashboardState() != 1) {
            Constant.getDashboardState();
        }
        Constant.getDashboardState();
        // Redraws the trace with the samples pushed by the latest wave tick.
        ecgView.invalidate();
    }

    /**
     * Static relays called from inside the anonymous timer tasks.
     */
    public static void startWaveTimerFor(DashboardFragment fra) {
        fra.startWaveTimer();
    }

    public static void refreshWaveFor(DashboardFragment fra) {
        fra.refreshWave();
    }

    /**
     * Called on the wave timer thread, so the view updates go through runOnUiThread. When the
     * fragment is detached, getActivity is null and that tick draws nothing.
     */
    public final void refreshWave() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> refreshDashboardView());
        }
    }

    public void setBatteryInfo() {
        // Does nothing until DataController.batteryInfo has been set.
        if (DataController.batteryInfo != null) {

            int status = DataController.batteryInfo.getMode();
            int battery = DataController.batteryInfo.getLevel();
            batteryView.setState(status);
            batteryView.setPower(battery);
            // The remaining-time text is hidden while charging.
            rest_time.setVisibility(batteryView.isCharging() ? View.GONE : View.VISIBLE);
            rest_time.setText(BatteryUtil.getRestTime(context, battery));

            binding.batteryVal.setText(String.format("%s", battery + "%"));
            // While charging, the top status reads the charging text and the bottom bar is hidden.
            if (batteryView.isCharging()) {
                binding.tvTopStatus.setText(R.string.public_charging);
                binding.llBottomBar.setVisibility(View.GONE);
            }
        }
    }

    public void updateHrLimitLine() {
        // The defaults 120 and 170 apply when no SharedPrefHelper is set or when the keys are
        // missing; both trace views get the same pair.
        int lowLimitHr = 120;
        int highLimitHr = 170;
        if (sharedPrefHelper != null) {
            lowLimitHr = sharedPrefHelper.getInt("HR_TARGET_1", 120);
            highLimitHr = sharedPrefHelper.getInt("HR_TARGET_2", 170);
        }

        if (hr_trace_bg_view != null) {
            hr_trace_bg_view.setValues(lowLimitHr, highLimitHr);
            // The labels on the background view follow Constant.isOnline.
            hr_trace_bg_view.setHrLabelVisible(Constant.isOnline);
        }
        if (hr_trace_view != null) {
            hr_trace_view.setValues(lowLimitHr, highLimitHr);
        }
    }

    public void updateRecordingTime(int vbEcgState) {
        // Returns without effect until ButterKnife has bound these views.
        if (tv_btn_ecg_record == null || ll_container_ecg_recording_time == null
                || tv_ecg_recording_time == null) {
            return;
        }

        // The bar shows only while measuring in state 2; formatHms renders the recorded seconds
        // with ':' separators.
        if (Constant.isMeasuring && vbEcgState == 2) {
            ll_bottom_bar.setVisibility(View.VISIBLE);

            String dureationTime = DateConvert
                    .formatHms(Constant.getRecordTime(), ":", false);
            LogUtils.i("Constant.vbRecordingTime == " + dureationTime);
            tv_ecg_recording_time.setText(dureationTime);
        } else {
            ll_bottom_bar.setVisibility(View.INVISIBLE);
        }
    }

    public final void stopWatchTimer() {
        if (watchTimer != null) {
            watchTimer.cancel();
            watchTimer = null;
        }
    }

    public final void stopWaveTimer() {
        // The task is cancelled before its timer, and both are set to null so that startWaveTimer
        // creates fresh ones; a Timer cannot schedule again once cancelled.
        if (waveTask != null) {
            waveTask.cancel();
            waveTask = null;
        }

        if (waveTimer != null) {
            waveTimer.cancel();
            waveTimer = null;
        }
    }

    public final void startWatchTimer() {
        // Stopping first means repeated calls never leave two watchdogs running.
        stopWatchTimer();

        watchTimer = new Timer();
        // Watchdog that runs once a second after a one second delay. It keeps the backlog of
        // DataController.ekgvalues between the drawing thread and the receiving thread by
        // retuning the wave period.
        watchTask = new TimerTask() {
            public void run() {
                // With testPeriod fixed at 0, the choices below come down to this: return when 100
                // < length < 200; otherwise pick 39 ms above 150 and 41 ms at or below. A
                // wavePeriod of 0 also returns at once.
                final int testPeriod = 0;
                if (DashboardFragment.getWavePeriod() == testPeriod)
                    return;

                float[] fr = DataController.ekgvalues;

                // Example: 120 queued values return at once. 250 values pick 39 ms, about 128
                // values per second at five per tick. 60 values pick 41 ms, about 122 per second.
                if (fr.length > (testPeriod > 2 ? 2 : 100) && fr.length < (testPeriod > 2 ?
                        100 :
                        200)) {
                    return; // 绘图线程、数据接收线程正常
                }

                if (fr.length > (testPeriod > 2 ? 50 : 150)) {
                    setWavePeriod(-1 == testPeriod ? 24 : (2 == testPeriod ? 46 : 39));
                } else {
                    setWavePeriod(-1 == testPeriod ? 26 : (2 == testPeriod ? 45 : 41));
                }

                // Restarts the wave timer so the new period is used. This happens every second
                // while the backlog stays outside the band, even when the period did not change.
                startWaveTimerFor(DashboardFragment.this);
            }
        };

        // First run after one second, then once every second, on the watchdog timer's own thread.
        watchTimer.schedule(watchTask, 1000, 1000);
    }

    public final void startWaveTimer() {
        // Any running wave timer is cancelled first, because a period fixed at schedule time can
        // only change through a new timer.
        stopWaveTimer();

        waveTimer = new Timer();
        waveTask = new TimerTask() {
            public void run() {
                // Five values are taken per tick.
                float[] floats = DataController.getEcgbyLen(5);
                String arrayString = Arrays.toString(floats);
                Logger.debug(DashboardFragment.class, "DataController.draw(5) == " + arrayString);

                // Outside state 2 the chunk is replaced with zeros of the same length, so the
                // trace keeps scrolling as a flat line and no live samples are shown. A null chunk
                // becomes an empty array, so pushEKG never receives null.
                if (Constant.getDashboardState() != 2) {
                    if (floats == null || floats.length == 0) {
                        floats = new float[0];
                    } else {
                        floats = new float[floats.length];
                    }
                }

                // Pushes the chunk and then posts a redraw to the UI thread.
                DataController.pushEKG(floats);
                refreshWaveFor(DashboardFragment.this);
            }
        };
        // First tick after 5 ms, then one every wavePeriod ms; the default of 41 gives about 24
        // ticks per second.
        waveTimer.schedule(waveTask, 5, wavePeriod);
    }

    public final void stopTimer() {
        stopWatchTimer();
        stopWaveTimer();
    }

    public final void startTimer() {
        // The watchdog starts first, then the wave timer at the current wavePeriod.
        startWatchTimer();
        startWaveTimer();
    }

    public final void stopRedHeartAnim() {
    }

    public final void startRedHeartAnim() {
    }

    public final void dismissOffDialog() {
        if (leadOffDialog != null) {
            leadOffDialog.dismiss();
        }
    }

    public final void showLeadOffDialog() {
        // Skipped until onCreate has stored a context.
        if (context == null) return;

        // The isShowing check means a repeated lead-off state does not show the dialog a second
        // time.
        if (!leadOffDialog.isShowing()) {
            leadOffDialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /*ECG测量 or 停止测量*/
    @OnClick({ R2.id.tv_btn_ecg_record })
    public void onEcgRecordClick(View view) {
        // Without a handler from setHandler the tap does nothing; the owner of the handler decides
        // what each message code does.
        if (handler != null) {
            handler.sendEmptyMessage(23);
        }
    }

    public void stopRecordEcg() {
        // Most branches of updateDashboardState send this as well.
        if (handler != null) {
            handler.sendEmptyMessage(24);
        }
    }

    @OnClick(R2.id.iv_top_help)
    public void onTopHelpClick(View view) {
        // Like the record button, this does nothing without a handler.
        if (handler != null) {
            handler.sendEmptyMessage(22);
        }
    }

    public void updateDashboardState() {
        // The lead-off dialog shows for state 7 and is dismissed for every other state, including
        // values outside -2..7, which change nothing else.
        if (Constant.getDashboardState() == 7) {
            showLeadOffDialog();
        } else {
            dismissOffDialog();
        }

        if (Constant.getDashboardState() == -2) {

            // State -2 hides every indicator including the status text, stops the timers and
            // clears the trace, and unlike -1 sends no stop message.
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

            tv_top_status.setVisibility(View.GONE);

            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.GONE);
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

            // State -1 matches -2 except that it shows the offline text and sends the stop
            // message.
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

            tv_top_status.setVisibility(View.VISIBLE);
            tv_top_status.setText(R.string.duoek_vb_dashboard_tv_status_offline);

            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.GONE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }

            stopRecordEcg();
        } else if (Constant.getDashboardState() == 0) {

            // States 0, 5, 6 and 7 set the same views: preparing text and help icon shown, heart
            // rate hidden, timers stopped, trace cleared and stop message sent. State 5 adds a
            // toast and state 7 the dialog above.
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

            if (tv_top_status != null) {
                tv_top_status.setVisibility(View.VISIBLE);
                tv_top_status.setText(R.string.duoek_vb_dashboard_tv_status_online_preparing);
            }

            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.VISIBLE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }

            stopRecordEcg();
        } else if (Constant.getDashboardState() == 1) {
            // State 1 clears the trace before starting the timers, so the new run scrolls from
            // empty. In this state the wave ticks push zero-filled chunks.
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

            if (tv_top_status != null) {
                tv_top_status.setVisibility(View.VISIBLE);
                tv_top_status.setText(R.string.duoek_vb_dashboard_tv_status_online_preparing);
            }

            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.VISIBLE);
            }

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

            startTimer();

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }

            stopRecordEcg();
        } else if (Constant.getDashboardState() == 2) {
            // State 2 is the only one that shows the bottom bar, and it shares with -2 the trait
            // of sending no stop message.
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

            if (tv_top_status != null) {
                tv_top_status.setVisibility(View.GONE);
            }

            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.GONE);
            }

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

            // startTimer stops both timers first, so re-entering this state restarts them from
            // scratch.
            startTimer();

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.VISIBLE);
            }
        } else if (Constant.getDashboardState() == 3) {
            // State 3 keeps the heart rate field visible with a placeholder but stops and clears
            // the trace.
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

            if (tv_top_status != null) {
                tv_top_status.setVisibility(View.GONE);
            }

            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.GONE);
            }
            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }

            stopRecordEcg();
        } else if (Constant.getDashboardState() == 4) {
            // The saved toast appears only for recordings under a day: 3600 s shows it and 86400 s
            // does not. This branch leaves the status text and help icon as they were.
            long sec = Constant.getRecordTime();
            if (sec < TimeUnit.DAYS.toSeconds(1)) {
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

            stopRecordEcg();
        } else if (Constant.getDashboardState() == 5) {
            // The toast shows every time this state is applied, not just on the first transition.
            ToastHelper.showToastRes(R.string.public_not_save);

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

            if (tv_top_status != null) {
                tv_top_status.setVisibility(View.VISIBLE);
                tv_top_status.setText(R.string.duoek_vb_dashboard_tv_status_online_preparing);
            }

            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.VISIBLE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }

            stopRecordEcg();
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

            if (tv_top_status != null) {
                tv_top_status.setVisibility(View.VISIBLE);
                tv_top_status.setText(R.string.duoek_vb_dashboard_tv_status_online_preparing);
            }

            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.VISIBLE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }

            stopRecordEcg();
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

            if (tv_top_status != null) {
                tv_top_status.setVisibility(View.VISIBLE);
                tv_top_status.setText(R.string.duoek_vb_dashboard_tv_status_online_preparing);
            }

            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.VISIBLE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }

            stopRecordEcg();
        }
    }

}
