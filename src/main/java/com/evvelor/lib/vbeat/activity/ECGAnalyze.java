/*
 * Shows a trace, passed as a double array in the "data" extra, in a horizontally scrollable
 * ECGAnalyzeView with a seek bar. initUI builds the chart when the window first gains focus, and
 * again 20 ms after each configuration change. Each build sizes the chart from the container's
 * current width and height. Moving the seek bar sets the chart's current x, and the chart receives
 * the bar through setSeekBar.
 */
package com.evvelor.lib.vbeat.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.activity.BaseActivity;
import com.evvelor.lib.vbeat.widget.ECGAnalyzeView;

public class ECGAnalyze extends BaseActivity implements View.OnClickListener {
    public double[] data;
    public ECGAnalyzeView ecgView;
    public Handler handler;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_btn_back) {
            finish();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.duoek_activity_ecg_analyze;
    }

    @Override
    public void initParam() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void setWindowFeatureAndFlag() {
        requestWindowFeature(1);
    }

    @Override
    public void initView() {
        ((ImageView) findViewById(R.id.iv_btn_back)).setOnClickListener(this);
        // getDoubleArrayExtra returns null when the extra is absent, and the chart then receives
        // null.
        this.data = getIntent().getDoubleArrayExtra("data");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // The chart needs the laid-out size of its container, so it is built on first focus
        if (z && this.ecgView == null) {
            initUI();
        }
    }

    public void initUI() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ECGAnalyzeLinearChart);
        // Clearing first keeps a rebuild after a configuration change from adding a second chart
        // next to the old one.
        linearLayout.removeAllViews();
        this.ecgView = new ECGAnalyzeView(getApplicationContext(), this.data, 0, linearLayout.getWidth(), linearLayout.getHeight());
        linearLayout.addView(this.ecgView);
        initSeekBar();
    }

    public void initSeekBar() {
        SeekBar seekBar = (SeekBar) findViewById(R.id.ECGAnalyzeSeekBar);
        // The maximum is the chart length minus the display width plus 100. For example, a length
        // of 3000 and a display width of 1080 give 2020.
        seekBar.setMax((this.ecgView.getLength() - getWindowManager().getDefaultDisplay().getWidth()) + 100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar2, int i, boolean z) {
                ECGAnalyze.this.ecgView.setCurrentX(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar2) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar2) {
            }
        });
        this.ecgView.setSeekBar(seekBar);
    }

    /**
     * Reads the container's size 20 ms later instead of immediately, and rebuilds the chart and
     * seek bar from that size.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ECGAnalyze.this.initUI();
            }
        }, 20L);
    }
}
