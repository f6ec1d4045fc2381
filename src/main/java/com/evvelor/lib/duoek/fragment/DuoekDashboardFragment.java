/*
 * Shows a live ECG dashboard screen: a heart-rate readout, a battery indicator, a scrolling
 * waveform drawn by EcgView over an EcgBkg grid, and a set of overlay panels picked by the
 * dashboard state held in Constant. updateDashboardState switches overlays and starts or stops two
 * static java.util.Timer jobs. The wave timer pulls five samples at a time from DataController,
 * pushes them back as the values to draw, and posts updateUi to the UI thread. The watch timer
 * checks the buffered sample count once a second and restarts the wave timer with a 39 or 41 ms
 * period. The fragment reads and writes shared static state in DataController and Constant rather
 * than holding its own data.
 */
package com.evvelor.lib.duoek.fragment;

import android.animation.AnimatorInflater;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.duoek.utils.LogTool;
import com.evvelor.lib.duoek.widget.BatteryView;
import com.evvelor.lib.duoek.widget.EcgBkg;
import com.evvelor.lib.duoek.widget.EcgView;
import com.evvelor.v2.utils.Logger;

import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

public class DuoekDashboardFragment extends BaseFragment {
    @BindView(R2.id.hr)
    TextView hr;

    @BindView(R2.id.battery_view)
    BatteryView batteryView;

    /**
     * Created by hand in onCreateView rather than taken from the layout, so they are not
     * ButterKnife bindings; updateUi redraws ecgView on every wave tick.
     */
    public EcgView ecgView;
    public EcgBkg ecgBkg;

    /**
     * Set from getActivity() in onCreate and used to build the two wave views, so onCreate has to
     * run before onCreateView, which the fragment lifecycle ensures.
     */
    public Context context;

    /**
     * Containers from the inflated layout that the two wave views are added into; the grid sits in
     * one and the trace in the other.
     */
    public RelativeLayout waveBkgLayout;
    public RelativeLayout waveLayout;

    @Override
    public int getContentViewId() {
        return R.layout.duoek_fragment_dashboard;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogTool.log("onCreate");
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = getActivity();
        calScreen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogTool.log("onCreateView");
        LogTool.log("inflater == " + inflater);
        View v = inflater.inflate(R.layout.duoek_fragment_dashboard, null);
        LogTool.log("v == null " + (v == null));

        waveBkgLayout = v.findViewById(R.id.rl_wave_bkg);
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both axes, letting each container size
        // itself before the wave view is added.
        waveBkgLayout.measure(0, 0);
        ecgBkg = new EcgBkg(context);
        waveBkgLayout.addView(ecgBkg);

        waveLayout = (RelativeLayout) v.findViewById(R.id.rl_wave);
        LogTool.log("waveLayout == null " + (waveLayout == null));
        waveLayout.measure(0, 0);
        ecgView = new EcgView(context);
        waveLayout.addView(ecgView);

        ButterKnife.bind(this, v);

        return v;
    }

    @BindView(R2.id.iv_red_heart)
    ImageView iv_red_heart;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (iv_red_heart != null) {
            iv_red_heart.setVisibility(View.GONE);
        }

        ValueAnimator anim = (ValueAnimator) AnimatorInflater.loadAnimator(view.getContext(), R.animator.rotate);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float r = (float) animation.getAnimatedValue();
                if (iv_dashboard_preparing_loading != null) {
                    iv_dashboard_preparing_loading.setRotation(r);
                }
                if (iv_dashboard_saving_loading != null) {
                    iv_dashboard_saving_loading.setRotation(r);
                }
            }
        });
        anim.start();
    }

    /**
     * Runs on the UI thread after every wave tick through refreshWave. It returns at once if views
     * are not bound yet, so ticks that arrive before binding draw nothing. A rate between 30 and
     * 250 inclusive is shown with the heart icon; for example 72 prints "72", while 0 or 300
     * prints "- -" and hides the heart.
     */
    private void updateUi() {
        if (hr == null || iv_red_heart == null || ecgView == null) {
            return;
        }
        int hr_value = DataController.heartRate;
        if (hr_value >= 30 && hr_value <= 250) {
            hr.setText(String.valueOf(hr_value));
            iv_red_heart.setVisibility(View.VISIBLE);
        } else {
            hr.setText("- -");
            iv_red_heart.setVisibility(View.GONE);
        }
        setBatteryInfo();

        // The poor-signal banner follows Constant.isSignalPoor only in states 1 and 2; in other
        // states it keeps whatever updateDashboardState last set, which is always hidden.
        if (Constant.getDashboardState() == 1 || Constant.getDashboardState() == 2) {
            if (ll_container_wave_signal_poor != null) {
                if (Constant.isSignalPoor) {
                    ll_container_wave_signal_poor.setVisibility(View.VISIBLE);
                } else {
                    ll_container_wave_signal_poor.setVisibility(View.GONE);
                }
            }
        }

        // Only state 2 shows elapsed time; the value from Constant.getRecordTime() is formatted
        // with ':' as the separator.
        if (Constant.getDashboardState() == 2) {
            if (tv_recording_time != null) {
                tv_recording_time.setText(DateConvert.formatTime(Constant.getRecordTime(), ':'));
            }
        }

        // Forces the trace to redraw with whatever DataController.pushEKG last stored.
        ecgView.invalidate();
    }

    // calculating how large the ecg area will be on the screen
    public void calScreen() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float widthX = dm.widthPixels;
        float widthdpi = dm.xdpi;

        int realWidth = (int) Math.floor(((widthX / widthdpi * 25.4) / 25) * 125);
        DataController.bufferSize = realWidth;
        DataController.scaleFactor = 25.4f / widthdpi;
    }

    @OnClick({4164, R2.id.tv_btn_amp_switcher})
    public void changeAmp() {
        if (Constant.getDashboardState() == 1 || Constant.getDashboardState() == 2) {
            DataController.ampIndex = (DataController.ampIndex + 1) % 3;
            Logger.debug(DuoekDashboardFragment.class, "changeAmp");
            Logger.debug(DuoekDashboardFragment.class,
                    String.format(getString(R.string.wave_amp), DataController.ampValues[DataController.ampIndex]));
            tv_btn_amp_switcher.setText(String.format(getString(R.string.wave_amp),
                    DataController.ampValues[DataController.ampIndex]));
        }
    }

    /**
     * Static so that every instance shares a single pair of timers: a start from any instance
     * first cancels whatever timer is already running.
     */
    public static Timer watchTimer;
    public static TimerTask watchTask;
    public static Timer waveTimer;
    public static TimerTask waveTask;
    /**
     * Wave tick period in milliseconds. Each tick moves 5 samples, so 41 ms gives about 122
     * samples per second and 39 ms about 128. Timer.schedule throws on a period of zero or less,
     * so this must stay positive whenever startWaveTimer runs.
     */
    public static int wavePeriod = 41;

    public static int getWavePeriod() {
        return wavePeriod;
    }

    /**
     * Returns the value it has just stored.
     */
    public static int setWavePeriod(int period) {
        return wavePeriod = period;
    }

    @BindView(R2.id.ll_container_wave_signal_poor)
    LinearLayout ll_container_wave_signal_poor;

    @BindView(R2.id.ll_container_guidance)
    LinearLayout ll_container_guidance;

    @BindView(R2.id.ll_container_offline)
    LinearLayout ll_container_offline;

    @BindView(R2.id.ll_container_preparing)
    LinearLayout ll_container_preparing;

    @BindView(R2.id.ll_container_recording)
    LinearLayout ll_container_recording;

    @BindView(R2.id.tv_recording_time)
    TextView tv_recording_time;

    @BindView(R2.id.ll_container_saving)
    LinearLayout ll_container_saving;

    @BindView(R2.id.iv_dashboard_preparing_loading)
    ImageView iv_dashboard_preparing_loading;

    @BindView(R2.id.iv_dashboard_saving_loading)
    ImageView iv_dashboard_saving_loading;

    @BindView(R2.id.ll_container_save_ok)
    LinearLayout ll_container_save_ok;

    @BindView(R2.id.ll_container_not_save)
    LinearLayout ll_container_not_save;

    @BindView(R2.id.ll_container_waiting)
    LinearLayout ll_container_waiting;

    @BindView(R2.id.tv_btn_amp_switcher)
    TextView tv_btn_amp_switcher;

    /**
     * Applies the overlay layout for the current Constant.getDashboardState() value. Every branch
     * resets the heart-rate text to "--", hides the heart and clears the trace; only states 1 and
     * 2 start the timers, all others stop them. The visible panel by state: -2 none with battery
     * hidden, -1 offline with battery hidden, 0 none, 1 preparing, 2 recording, 3 saving, 4 saved,
     * 5 not-saved (only when recordSaved is false), 6 waiting. Values outside -2..6 change
     * nothing. The state is re-read in each test, so a change made by another thread in between
     * can select a later branch.
     */
    public void updateDashboardState() {
        int s = Constant.getDashboardState();
        Logger.debug(DuoekDashboardFragment.class, "Constant.dashboardState == " + s);
        // States -2 and -1 leave the waiting panel as it was; every other branch sets it
        // explicitly.
        if (Constant.getDashboardState() == -2) {
            if (batteryView != null) {
                batteryView.setVisibility(View.GONE);
            }
            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
            if (ll_container_wave_signal_poor != null) {
                ll_container_wave_signal_poor.setVisibility(View.GONE);
            }

            if (ll_container_guidance != null) {
                ll_container_guidance.setVisibility(View.GONE);
            }

            if (ecgBkg != null) {
                ecgBkg.setVisibility(View.VISIBLE);
            }

            if (ll_container_offline != null) {
                ll_container_offline.setVisibility(View.GONE);
            }

            if (ll_container_preparing != null) {
                ll_container_preparing.setVisibility(View.GONE);
            }

            if (ll_container_recording != null) {
                ll_container_recording.setVisibility(View.GONE);
            }

            if (ll_container_saving != null) {
                ll_container_saving.setVisibility(View.GONE);
            }

            if (ll_container_save_ok != null) {
                ll_container_save_ok.setVisibility(View.GONE);
            }

            if (ll_container_not_save != null) {
                ll_container_not_save.setVisibility(View.GONE);
            }
        } else if (Constant.getDashboardState() == -1) {
            if (batteryView != null) {
                batteryView.setVisibility(View.GONE);
            }
            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
            if (ll_container_wave_signal_poor != null) {
                ll_container_wave_signal_poor.setVisibility(View.GONE);
            }

            if (ll_container_guidance != null) {
                ll_container_guidance.setVisibility(View.GONE);
            }

            if (ecgBkg != null) {
                ecgBkg.setVisibility(View.VISIBLE);
            }

            if (ll_container_offline != null) {
                ll_container_offline.setVisibility(View.VISIBLE);
            }

            if (ll_container_preparing != null) {
                ll_container_preparing.setVisibility(View.GONE);
            }

            if (ll_container_recording != null) {
                ll_container_recording.setVisibility(View.GONE);
            }

            if (ll_container_saving != null) {
                ll_container_saving.setVisibility(View.GONE);
            }

            if (ll_container_save_ok != null) {
                ll_container_save_ok.setVisibility(View.GONE);
            }

            if (ll_container_not_save != null) {
                ll_container_not_save.setVisibility(View.GONE);
            }
        } else if (Constant.getDashboardState() == 0) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
            if (ll_container_wave_signal_poor != null) {
                ll_container_wave_signal_poor.setVisibility(View.GONE);
            }

            if (Constant.guideState == 1) {
                if (ll_container_guidance != null) {
                    ll_container_guidance.setVisibility(View.GONE);
                }

                if (ecgBkg != null) {
                    ecgBkg.setVisibility(View.VISIBLE);
                }
            } else {
                if (ll_container_guidance != null) {
                    ll_container_guidance.setVisibility(View.GONE);
                }

                if (ecgBkg != null) {
                    ecgBkg.setVisibility(View.VISIBLE);
                }
            }

            if (ll_container_offline != null) {
                ll_container_offline.setVisibility(View.GONE);
            }

            if (ll_container_preparing != null) {
                ll_container_preparing.setVisibility(View.GONE);
            }

            if (ll_container_recording != null) {
                ll_container_recording.setVisibility(View.GONE);
            }

            if (ll_container_saving != null) {
                ll_container_saving.setVisibility(View.GONE);
            }

            if (ll_container_save_ok != null) {
                ll_container_save_ok.setVisibility(View.GONE);
            }

            if (ll_container_not_save != null) {
                ll_container_not_save.setVisibility(View.GONE);
            }

            if (ll_container_waiting != null) {
                ll_container_waiting.setVisibility(View.GONE);
            }
        } else if (Constant.getDashboardState() == 1) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

            // The trace is reset before the timers start, so the first tick draws onto an empty
            // buffer. startTimer cancels any running timers itself, so repeated entry into this
            // state does not stack them.
            startTimer();

            if (ll_container_wave_signal_poor != null) {
                ll_container_wave_signal_poor.setVisibility(View.GONE);
            }

            if (ll_container_guidance != null) {
                ll_container_guidance.setVisibility(View.GONE);
            }

            if (ecgBkg != null) {
                ecgBkg.setVisibility(View.VISIBLE);
            }

            if (ll_container_offline != null) {
                ll_container_offline.setVisibility(View.GONE);
            }

            if (ll_container_preparing != null) {
                ll_container_preparing.setVisibility(View.VISIBLE);
            }

            if (ll_container_recording != null) {
                ll_container_recording.setVisibility(View.GONE);
            }

            if (ll_container_saving != null) {
                ll_container_saving.setVisibility(View.GONE);
            }

            if (ll_container_save_ok != null) {
                ll_container_save_ok.setVisibility(View.GONE);
            }

            if (ll_container_not_save != null) {
                ll_container_not_save.setVisibility(View.GONE);
            }

            if (ll_container_waiting != null) {
                ll_container_waiting.setVisibility(View.GONE);
            }
        } else if (Constant.getDashboardState() == 2) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }

            // Same restart as state 1; updateUi also shows the recording time only in this state,
            // and the wave task passes real samples only here.
            startTimer();

            if (ll_container_wave_signal_poor != null) {
                ll_container_wave_signal_poor.setVisibility(View.GONE);
            }

            if (ll_container_guidance != null) {
                ll_container_guidance.setVisibility(View.GONE);
            }

            if (ecgBkg != null) {
                ecgBkg.setVisibility(View.VISIBLE);
            }

            if (ll_container_offline != null) {
                ll_container_offline.setVisibility(View.GONE);
            }

            if (ll_container_preparing != null) {
                ll_container_preparing.setVisibility(View.GONE);
            }

            if (ll_container_recording != null) {
                ll_container_recording.setVisibility(View.VISIBLE);
            }

            if (ll_container_saving != null) {
                ll_container_saving.setVisibility(View.GONE);
            }

            if (ll_container_save_ok != null) {
                ll_container_save_ok.setVisibility(View.GONE);
            }

            if (ll_container_not_save != null) {
                ll_container_not_save.setVisibility(View.GONE);
            }

            if (ll_container_waiting != null) {
                ll_container_waiting.setVisibility(View.GONE);
            }
        } else if (Constant.getDashboardState() == 3) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
            if (ll_container_wave_signal_poor != null) {
                ll_container_wave_signal_poor.setVisibility(View.GONE);
            }

            if (ll_container_guidance != null) {
                ll_container_guidance.setVisibility(View.GONE);
            }

            if (ecgBkg != null) {
                ecgBkg.setVisibility(View.VISIBLE);
            }

            if (ll_container_offline != null) {
                ll_container_offline.setVisibility(View.GONE);
            }

            if (ll_container_preparing != null) {
                ll_container_preparing.setVisibility(View.GONE);
            }

            if (ll_container_recording != null) {
                ll_container_recording.setVisibility(View.GONE);
            }

            if (ll_container_saving != null) {
                ll_container_saving.setVisibility(View.VISIBLE);
            }

            if (ll_container_save_ok != null) {
                ll_container_save_ok.setVisibility(View.GONE);
            }

            if (ll_container_not_save != null) {
                ll_container_not_save.setVisibility(View.GONE);
            }

            if (ll_container_waiting != null) {
                ll_container_waiting.setVisibility(View.GONE);
            }
        } else if (Constant.getDashboardState() == 4) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
            if (ll_container_wave_signal_poor != null) {
                ll_container_wave_signal_poor.setVisibility(View.GONE);
            }

            if (ll_container_guidance != null) {
                ll_container_guidance.setVisibility(View.GONE);
            }

            if (ecgBkg != null) {
                ecgBkg.setVisibility(View.VISIBLE);
            }

            if (ll_container_offline != null) {
                ll_container_offline.setVisibility(View.GONE);
            }

            if (ll_container_preparing != null) {
                ll_container_preparing.setVisibility(View.GONE);
            }

            if (ll_container_recording != null) {
                ll_container_recording.setVisibility(View.GONE);
            }

            if (ll_container_saving != null) {
                ll_container_saving.setVisibility(View.GONE);
            }

            if (ll_container_save_ok != null) {
                ll_container_save_ok.setVisibility(View.VISIBLE);
            }

            if (ll_container_not_save != null) {
                ll_container_not_save.setVisibility(View.GONE);
            }

            if (ll_container_waiting != null) {
                ll_container_waiting.setVisibility(View.GONE);
            }
        } else if (Constant.getDashboardState() == 5) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
            if (ll_container_wave_signal_poor != null) {
                ll_container_wave_signal_poor.setVisibility(View.GONE);
            }

            if (ll_container_guidance != null) {
                ll_container_guidance.setVisibility(View.GONE);
            }

            if (ecgBkg != null) {
                ecgBkg.setVisibility(View.VISIBLE);
            }

            if (ll_container_offline != null) {
                ll_container_offline.setVisibility(View.GONE);
            }

            if (ll_container_preparing != null) {
                ll_container_preparing.setVisibility(View.GONE);
            }

            if (ll_container_recording != null) {
                ll_container_recording.setVisibility(View.GONE);
            }

            if (ll_container_saving != null) {
                ll_container_saving.setVisibility(View.GONE);
            }

            if (ll_container_save_ok != null) {
                ll_container_save_ok.setVisibility(View.GONE);
            }

            // The not-saved panel needs both a bound view and recordSaved false; a bound view with
            // recordSaved true is hidden by the second branch.
            if (ll_container_not_save != null && !Constant.recordSaved) {
                ll_container_not_save.setVisibility(View.VISIBLE);
            } else if (ll_container_not_save != null) {
                ll_container_not_save.setVisibility(View.GONE);
            }

            if (ll_container_waiting != null) {
                ll_container_waiting.setVisibility(View.GONE);
            }
        } else if (Constant.getDashboardState() == 6) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            stopTimer();
            if (ecgView != null) {
                ecgView.resetData();
                ecgView.invalidate();
            }
            if (ll_container_wave_signal_poor != null) {
                ll_container_wave_signal_poor.setVisibility(View.GONE);
            }

            if (ll_container_guidance != null) {
                ll_container_guidance.setVisibility(View.GONE);
            }

            if (ecgBkg != null) {
                ecgBkg.setVisibility(View.VISIBLE);
            }

            if (ll_container_offline != null) {
                ll_container_offline.setVisibility(View.GONE);
            }

            if (ll_container_preparing != null) {
                ll_container_preparing.setVisibility(View.GONE);
            }

            if (ll_container_recording != null) {
                ll_container_recording.setVisibility(View.GONE);
            }

            if (ll_container_saving != null) {
                ll_container_saving.setVisibility(View.GONE);
            }

            if (ll_container_save_ok != null) {
                ll_container_save_ok.setVisibility(View.GONE);
            }

            if (ll_container_not_save != null) {
                ll_container_not_save.setVisibility(View.GONE);
            }

            if (ll_container_waiting != null) {
                ll_container_waiting.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Watch timer first, then wave timer. Each start method cancels its own earlier timer, so
     * calling this while the timers are running replaces them rather than adding more.
     */
    public final void startTimer() {
        startWatchTimer();
        startWaveTimer();
    }

    /**
     * Cancels both timers; each stop method checks for null, so this can be called when nothing is
     * running.
     */
    public final void stopTimer() {
        stopWatchTimer();
        stopWaveTimer();
    }

    /**
     * Checks the buffer once per second, first after one second. On each check it may change
     * wavePeriod and always restarts the wave timer, because a Timer's fixed period cannot change
     * after scheduling. This runs on the watch timer's own thread, not the UI thread.
     */
    public final void startWatchTimer() {
        stopWatchTimer();
        watchTimer = new Timer();
        watchTask = new TimerTask() {
            @Override
            public void run() {
                // A zero period returns early, so the wave timer is never rescheduled with a
                // period that Timer.schedule would reject.
                if (getWavePeriod() == 0) {
                    return;
                }

                float[] data = DataController.ekgvalues;

                int dataLen = data.length;
                // Lengths from 101 to 199 return here and keep the current period and wave timer.
                // A length of 200 or more therefore sets 39 ms, which drains the buffer faster,
                // and 100 or fewer sets 41 ms. For example, 250 samples gives 39 and 80 gives 41.
                if (dataLen > 100 && dataLen < 200) {
                    return;
                }

                // adjust the refresh period to the amount of buffered data
                int temp_wave_period = 0;
                if (dataLen > 150) {
                    temp_wave_period = 39;
                } else {
                    temp_wave_period = 41;
                }

                setWavePeriod(temp_wave_period);

                startWaveTimer();
            }
        };

        watchTimer.schedule(watchTask, 1000, 1000);
    }


    /**
     * Cancels the running wave timer and task, then schedules a new task on a fresh timer after 5
     * ms, repeating every getWavePeriod() ms. Each run takes 5 samples from DataController, passes
     * them back through pushEKG, and asks the UI thread to redraw. Callers include the watch timer
     * thread as well as the UI thread, and both write the same static fields.
     */
    public final void startWaveTimer() {
        stopWaveTimer();
        waveTimer = new Timer();
        waveTask = new TimerTask() {
            @Override
            public void run() {
                float[] data;

                if (Constant.getDashboardState() == 2) {
                    // Both branches pull 5 samples, so samples are taken from DataController
                    // whatever the state; the state only decides whether they are drawn as read.
                    data = DataController.getEcgbyLen(5);
                } else {
                    data = DataController.getEcgbyLen(5);

                    // outside recording only a flat line is drawn
                    if (data != null && data.length != 0) {
                        // A new Java float array is filled with zeros, so outside state 2 the
                        // trace moves forward with the same number of points at 0. A null or empty
                        // result becomes an empty array, so pushEKG never gets null.
                        data = new float[data.length];
                    } else {
                        data = new float[0];
                    }
                }

                // Pushes on the timer thread, then hands the redraw to the UI thread through
                // refreshWave.
                DataController.pushEKG(data);

                refreshWave();
            }
        };

        waveTimer.schedule(waveTask, 5, getWavePeriod());
    }

    /**
     * Timer.cancel discards all tasks scheduled on that timer, so the watch task needs no separate
     * cancel. Nulling the field lets a later start or stop see that nothing is running.
     */
    public final void stopWatchTimer() {
        if (watchTimer != null) {
            watchTimer.cancel();
            watchTimer = null;
        }

    }

    /**
     * Cancels the task and then its timer. This is called from startWaveTimer, which can run
     * inside the watch task, so one timer's thread can cancel the other's.
     */
    public final void stopWaveTimer() {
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
     * getActivity() is null once the fragment is detached, and ticks at that point are dropped.
     * Otherwise updateUi is posted to the UI thread because it touches views. The timers are
     * stopped only by updateDashboardState, not by this class's lifecycle methods.
     */
    public final void refreshWave() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> updateUi());
        }
    }

    /**
     * Copies the mode and level from DataController.batteryInfo into the battery view. When no
     * battery info has been received yet, or the view is unbound, the view keeps what it last
     * showed.
     */
    public void setBatteryInfo() {
        if (DataController.batteryInfo != null) {
            int charging = DataController.batteryInfo.getMode();
            int percent = DataController.batteryInfo.getLevel();

            if (batteryView != null) {
                batteryView.setState(charging);
                batteryView.setPower(percent);
            }
        }
    }
}
