/*
 * Runs one body-fat scale test screen. It starts the scale's Bluetooth service, reacts to
 * link-state events from the EventBus, and moves the screen from idle to weighing, to the
 * stateCatchHandle prompt and then to a live ECG trace. Two java.util.Timer tasks draw the trace:
 * one moves five points at a time from the shared BodyFatDataController into its ring and redraws,
 * and the other retunes the draw period each second. RxJava intervals drive the indicator and the
 * no-ECG and error countdowns. Endings go through finishTest, which opens the result page when a
 * test time arrived.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.R2;
import com.welsanex.lepucare.ble.bean.data.FatScaleBLELinkStateBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.data.service.BodyFatService;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.ble.util.BodyFatScaleBLEUtils;
import com.welsanex.lepucare.di.component.DaggerFatScaleTestComponent;
import com.welsanex.lepucare.di.component.FatScaleTestComponent;
import com.welsanex.lepucare.mvp.contract.FatScaleTestContract;
import com.welsanex.lepucare.mvp.presenter.FatScaleTestPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BodyFatDataController;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.WaveData;
import com.welsanex.lepucare.view.BodyFatECGBgView;
import com.welsanex.lepucare.view.BodyFatEcgView;
import com.welsanex.lepucare.view.CompleteUserInfoDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FatScaleTestActivity extends BaseActivity<FatScaleTestPresenter> implements FatScaleTestContract.View {
    /**
     * Handle of the latest error countdown from showErrorTip; disposeSubscriptions disposes it
     * while it is live.
     */
    public Disposable errorDisposable;
    /**
     * Non-null once startNoDataTimeout has run and never set back to null, so that countdown
     * starts at most once per screen.
     */
    public Disposable noDataDisposable;
    @BindView(R2.id.tip)
    public TextView tip;
    @BindView(R2.id.ll_testing)
    public LinearLayout ll_testing;
    @BindView(R2.id.rl_ecg_container)
    public RelativeLayout rl_ecg_container;
    @BindView(R2.id.rl_ecg_bg)
    public RelativeLayout rlEcgBg;
    @BindView(R2.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.tip_catch_handle)
    public TextView tipCatchHandle;
    @BindView(R2.id.ll_testing_body_fat_ecg)
    public RelativeLayout ll_testing_body_fat_ecg;
    @BindView(R.id.public_toolbar_back_img)
    public ImageView publicToolbarBackImg;
    /**
     * Made in initData rather than bound; the draw task redraws it through
     * invalidateEcgOnUiThread.
     */
    public BodyFatEcgView ecgView;
    @BindView(R.id.top_center_weight)
    public TextView centerWeight;
    public Timer dataCheckTimer;
    public TimerTask dataCheckTask;
    public Timer drawTimer;
    public TimerTask drawTask;
    /**
     * Draw task period in milliseconds; dataCheckTask sets it to 39 or 41, and a new value takes
     * effect only when startDrawTimer schedules a new timer.
     */
    public int drawPeriod = 41;
    /**
     * 0 until the first ECG packet event, then 1; both the ECG branch and the no-data countdown
     * read it.
     */
    public int ecgReceived;
    /**
     * Current screen step, one of the four values below; setState keeps it and the visible panel
     * in step.
     */
    public int state;
    public int stateIdle = 0;
    public int stateTesting = 1;
    public int stateCatchHandle = 2;
    public int stateEcg = 3;
    /**
     * Set by the first finishTest call so later calls return at once.
     */
    public boolean finishing = false;
    /**
     * Index of the highlighted indicator view, cycled 1, 2, 3, 4, 0 by startIndicatorAnimation.
     */
    public long elapsed = 0;
    public Disposable indicatorDisposable;
    /**
     * Five views lit one at a time; the order in this array, not their place on screen, sets the
     * cycle.
     */
    public int[] indicatorViewIds = new int[]{R.id.view_center, R.id.view_right_one,
            R.id.view_right_two, R.id.view_left_one, R.id.view_left_two,};
    public int pendingIndex = 0;
    /**
     * Time from the body-fat data event; 0 means none yet, and finishTest, the ECG branch and the
     * disconnect branch each decide on that.
     */
    public long testTime;

    /**
     * Static entry point: when BodyFatDataParser reports incomplete member info it shows
     * CompleteUserInfoDialog and does not navigate; otherwise it routes to this screen through
     * ARouter.
     */
    public static void launch() {
        // 个人信息是否都填好，没有填好的话弹出对话框
        if (!BodyFatDataParser.isCurrentMemberInfoComplete()) {
            CompleteUserInfoDialog completeUserInfoDialog = new CompleteUserInfoDialog();
            completeUserInfoDialog.show();
            return;
        }
        ARouter.getInstance().build("/app/FatScaleTestActivity")
                .navigation();
    }

    @OnClick({R2.id.public_toolbar_back_img, R2.id.public_toolbar_close_img})
    public void onViewClicked(View view) {
        // Only the back image acts, closing with a fade; the close image is wired to this method
        // too but matches no branch.
        if (view.getId() == R.id.public_toolbar_back_img) {
            // Returns early when AntiShakeUtil reports a repeated click on this view.
            if (AntiShakeUtil.isRepeatedClick(view)) {
                return;
            }
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0xCB is handled, and the service starts only if Bluetooth is on by
        // then; otherwise nothing happens.
        if (requestCode == 0xCB) {
            if (isBluetoothEnabled()) {
                //蓝牙已开
                BodyFatService.startBodyService(this);
            }

        }
    }

    /**
     * 蓝牙设备是否可用
     */
    public final boolean isBluetoothEnabled() {
        // True only when the device has the Bluetooth LE feature and the adapter is enabled; the
        // feature check comes first and short-circuits the adapter call.
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter().isEnabled();
    }

    public final void startBodyService() {
        BodyFatService.startBodyService(this);
    }

    /**
     * The draw task runs on a Timer thread and views may be invalidated only from the main thread,
     * so the redraw is posted.
     */
    public final void invalidateEcgOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ecgView.invalidate();
            }
        });
    }

    /**
     * Saves the ECG record for testTime on a new thread, then on the main thread opens
     * FatScaleTestResultActivity with that time and closes this screen.
     */
    public final void openResultAfterScan() {
        Observable.just(0)
                .map(new Function<Integer, Boolean>() {
                    @Override
                    public Boolean apply(Integer index) throws Exception {
                        return Boolean.valueOf(BodyFatScaleBLEUtils.saveEcgRecord(testTime));
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        // The Boolean from saveEcgRecord is not checked; navigation happens
                        // whichever it is.
                        Postcard postcard = ARouter.getInstance().build("/app/FatScaleTestResultActivity");
                        postcard.withLong("time", testTime);
                        postcard.navigation();
                        FatScaleTestActivity.this.finish();
                    }
                });
    }

    /**
     * Ends the test if no ECG packet arrives within about four seconds: the interval emits 0 at
     * once, then 1 to 4 a second apart, and take(5) stops it after 4.
     */
    public final void startNoDataTimeout() {
        if (noDataDisposable != null) {
            return;
        }
        noDataDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(5)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) throws Exception {
                        if (noDataDisposable == null) {
                            return;
                        }
                        // Only the last tick, about four seconds in, checks ecgReceived; if it is
                        // still 0, finishTest(false) runs, and with testTime set by the body-fat
                        // event that leads to the result page.
                        if (along == 4 && !noDataDisposable.isDisposed()) {
                            if (ecgReceived == 0) {
                                LogUtils.d("没有体脂心电数据");
                                finishTest(false);
                            }
                        }
                    }
                });
    }

    /**
     * One-second loop that lights one indicator view dark and the rest white; a non-null handle
     * means it was already started, so repeated weight events do not stack loops.
     */
    public final void startIndicatorAnimation() {
        if (indicatorDisposable != null) {
            return;
        }
        indicatorDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The first tick comes at once and moves elapsed from 0 to 1, so
                        // view_right_one lights first; the wrap at 5 gives the order 1, 2, 3, 4,
                        // 0.
                        elapsed++;
                        if (elapsed == 5) {
                            elapsed = 0;
                        }
                        for (int i = 0; i < indicatorViewIds.length; i++) {
                            View view = findViewById(indicatorViewIds[i]);
                            if (i == elapsed) {
                                view.setBackgroundColor(Color.parseColor("#475057"));
                            } else {
                                view.setBackgroundColor(Color.parseColor("#ffffff"));
                            }
                        }
                    }
                });
    }

    /**
     * 重新初始化ecg方面的timer
     */
    public final void restartTimers() {
        // Both start methods cancel their old timer first, so calling this again replaces timers
        // rather than adding them.
        startDataCheckTimer();
        startDrawTimer();
    }

    /**
     * After a one-second delay, runs each second and retunes the draw speed to the length of
     * BodyFatDataController.dataBuffer. Inside the band 101 to 199 nothing changes. Outside it,
     * more than 150 (so 200 or more) gives 39 ms and 100 or fewer gives 41 ms, and the draw timer
     * is rebuilt even if the period is unchanged.
     */
    public final void startDataCheckTimer() {
        cancelDataCheckTimer();
        dataCheckTimer = new Timer();
        dataCheckTask = new TimerTask() {
            @Override
            public void run() {
                if (drawPeriod == 0) {
                    return;
                }
                if (BodyFatDataController.dataBuffer.length > 100
                        && BodyFatDataController.dataBuffer.length < 200) {
                    return;
                }
                // Five points per tick: 41 ms is about 122 points a second and 39 ms about 128, so
                // a length of 250 picks the faster 39 ms and a length of 80 picks 41 ms.
                drawPeriod = BodyFatDataController.dataBuffer.length > 150 ? 39 : 41;
                startDrawTimer();
            }
        };
        dataCheckTimer.schedule(dataCheckTask, 1000, 1000);
    }

    /**
     * Cancels any draw timer, then every drawPeriod ms after a 5 ms delay takes five points from
     * BodyFatDataController, writes them to the ring and posts a redraw; the period is read only
     * here.
     */
    public final void startDrawTimer() {
        cancelDrawTimer();
        drawTimer = new Timer();
        drawTask = new TimerTask() {
            @Override
            public void run() {
                int duration = 5;
                float[] points = BodyFatDataController.pollData(duration);
                BodyFatDataController.writeRing(points);
                invalidateEcgOnUiThread();
            }
        };
        drawTimer.schedule(drawTask, 5, drawPeriod);
    }

    /**
     * Disposes whichever of the no-data, error and indicator subscriptions are still live; the
     * handles themselves stay non-null.
     */
    public final void disposeSubscriptions() {
        if (noDataDisposable != null && !noDataDisposable.isDisposed()) {
            noDataDisposable.dispose();
        }
        if (errorDisposable != null && !errorDisposable.isDisposed()) {
            errorDisposable.dispose();
        }
        if (indicatorDisposable != null && !indicatorDisposable.isDisposed()) {
            indicatorDisposable.dispose();
        }
    }

    /**
     * Shared cleanup used by finishTest, onDestroy and the ECG branch that has no test time.
     */
    public final void stopAllTimers() {
        cancelDataCheckTimer();
        cancelDrawTimer();
        disposeSubscriptions();
    }

    public final void cancelDataCheckTimer() {
        // Timer.cancel also discards its scheduled task, so the dataCheckTask field is not cleared
        // separately.
        if (dataCheckTimer != null) {
            dataCheckTimer.cancel();
            dataCheckTimer = null;
        }
    }

    /**
     * Cancels and nulls both task and timer, since startDrawTimer calls this each time, including
     * from the data-check thread.
     */
    public final void cancelDrawTimer() {
        if (drawTask != null) {
            drawTask.cancel();
            drawTask = null;
        }
        if (drawTimer != null) {
            drawTimer.cancel();
            drawTimer = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, set before super.onCreate so the
        // screen stays on for the whole test.
        getWindow().setFlags(128, 128);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Tears down in order: timers and subscriptions, WaveData, the ImmersionBar state, the
        // Bluetooth service, then the controller data that initData clears again before a new run.
        super.onDestroy();
        stopAllTimers();
        WaveData.reset();
        ImmersionBar.with(this).destroy();
        BodyFatService.stopBodyService();
        BodyFatDataController.clearData();
    }

    /**
     * Main-thread handler for scale link events; each status maps to one branch, and statuses
     * matched by none, or by the empty STATE_FAT_SCALE_STOP_SCAN branch, change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(FatScaleBLELinkStateBean mFatScaleBLELinkStateBean) {
        // 13 shows the message whose resource id comes with the event and 12 a fixed failure
        // message; both then end through the error countdown.
        if (mFatScaleBLELinkStateBean.status == 13) {
            LogUtils.d("体脂称4000");
            this.showErrorTip(getResources().getString(mFatScaleBLELinkStateBean.errorTipId));
        } else if (mFatScaleBLELinkStateBean.status == 12) {
            LogUtils.d("体脂称心电因为各种原因中断");
            this.showErrorTip(getResources().getString(R.string.fat_scale_test_failed));
        } else if (mFatScaleBLELinkStateBean.status == 10) {
            LogUtils.d("发送体脂称心电数据包");
            if (rlEcgBg.getVisibility() == View.GONE) {
                rlEcgBg.setVisibility(View.VISIBLE);
            }
            // The progress bar's max is 175: index 100 shows 100 of 175, while index 180 hides the
            // bar and sets its progress to 5.
            if (mFatScaleBLELinkStateBean.index >= 175) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(mFatScaleBLELinkStateBean.index % 175);
        } else if (mFatScaleBLELinkStateBean.status == 11) {
            LogUtils.d("体脂称心电数据顺利测量完成");
            finishTest(true);
        } else if (mFatScaleBLELinkStateBean.status == FatScaleBLELinkStateBean.STATE_FAT_SCALE_STOP_SCAN_NO_CONNECTED) {
            // Scan ended with no connection, so the service is started again to rescan.
            LogUtils.d("停止扫描之后没有连接到设备，重新扫描");
            startBodyService();
        } else if (mFatScaleBLELinkStateBean.status == FatScaleBLELinkStateBean.STATE_FAT_SCALE_STOP_SCAN) {
        } else if (mFatScaleBLELinkStateBean.status == FatScaleBLELinkStateBean.STATE_FAT_SCALE_WEIGHT_DATA) {  //实时体重
            LogUtils.d("实时体重数据 " + mFatScaleBLELinkStateBean.weight);
            centerWeight.setText(mFatScaleBLELinkStateBean.weight + " kg");
            // Only the first weight reading moves idle to testing and starts the indicator; later
            // readings just update the weight text.
            if (state == stateIdle) {
                setState(stateTesting);
                startIndicatorAnimation();
            }
        } else if (mFatScaleBLELinkStateBean.status == FatScaleBLELinkStateBean.STATE_FAT_SCALE_BODY_FAT_DATA) { // 获取体脂分析数据
            LogUtils.d("获取体脂分析数据");
            // The body-fat result fixes testTime, which later selects the result page, and starts
            // the four-second wait for ECG data.
            setState(stateCatchHandle);
            testTime = mFatScaleBLELinkStateBean.time;
            startNoDataTimeout();
        } else if (mFatScaleBLELinkStateBean.status == FatScaleBLELinkStateBean.STATE_FAT_SCALE_DISCONNECTED) {
            // A disconnect before any test time rescans; after one, the test ends and the result
            // page opens without saving an ECG record.
            if (testTime == 0) {
                LogUtils.d("没有拿到体脂数据,断开链接,重新扫描");
                startBodyService();
            } else {
                LogUtils.d("拿到了体脂数据跳到另外的页面");
                finishTest(false);
            }

        } else if (mFatScaleBLELinkStateBean.status == FatScaleBLELinkStateBean.STATE_FAT_SCALE_ECG_DATA) {
            // Only the first ECG packet event acts: without a test time it stops everything, shows
            // no_data_generated and closes; otherwise it clears the trace, shows the ECG panel and
            // starts both timers.
            if (ecgReceived == 0) {
                LogUtils.d("体脂称心电数据");
                ecgReceived = 1;
                if (testTime == 0) {
                    stopAllTimers();
                    BodyFatService.stopBodyService();
                    CustomUtils.showToastRes(R.string.no_data_generated);
                    finish();
                } else {
                    if (ecgView != null) {
                        ecgView.resetData();
                        ecgView.invalidate();
                    }
                    setState(stateEcg);
                    restartTimers();
                }
            }
        }

    }

    /**
     * Example for a screen 1080 px wide at xdpi 420: 1080 / 420 × 25.4 = 65.3, / 25 × 125 = 326.6,
     * floored to a bufferSize of 326; lastValue is 25.4 / 420 ≈ 0.0605.
     */
    public void initDisplayMetrics() {
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // number of ECG points across the screen width, and millimetres per pixel
        BodyFatDataController.bufferSize = (int) Math.floor((displayMetrics.widthPixels) / (displayMetrics.xdpi) * 25.4 / 25.0 * 125.0);
        BodyFatDataController.lastValue = 25.4f / displayMetrics.xdpi;
    }

    public void initStatusBar() {
        // Sets status and navigation bar colours through ImmersionBar; onDestroy releases it with
        // destroy().
        ImmersionBar.with(this)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .navigationBarWithKitkatEnable(false)//是否可以修改安卓4.4和emui3.1手机导航栏颜色
                .statusBarColor(R.color.fat_scale_test_status_bar)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorTransformEnable(false)
                .navigationBarColor(R.color.status_bar_color)
                .init();
    }

    /**
     * Shows exactly one of four panels for states 0 to 3; any other value is stored but leaves the
     * panels as they were.
     */
    public final void setState(int state) {
        this.state = state;
        if (state == stateIdle) {
            tip.setVisibility(View.VISIBLE);
            ll_testing.setVisibility(View.GONE);
            tipCatchHandle.setVisibility(View.GONE);
            ll_testing_body_fat_ecg.setVisibility(View.GONE);
        } else if (state == stateTesting) {
            tip.setVisibility(View.GONE);
            ll_testing.setVisibility(View.VISIBLE);
            tipCatchHandle.setVisibility(View.GONE);
            ll_testing_body_fat_ecg.setVisibility(View.GONE);
        } else if (state == stateCatchHandle) {
            tip.setVisibility(View.GONE);
            ll_testing.setVisibility(View.GONE);
            tipCatchHandle.setVisibility(View.VISIBLE);
            ll_testing_body_fat_ecg.setVisibility(View.GONE);
        } else if (state == stateEcg) {
            tip.setVisibility(View.GONE);
            ll_testing.setVisibility(View.GONE);
            tipCatchHandle.setVisibility(View.GONE);
            ll_testing_body_fat_ecg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the progress bar, toasts the message, then ticks 0 to 3 a second apart and calls
     * finishTest(false) on 3, about three seconds later; finishTest's guard means overlapping
     * error countdowns end the screen only once.
     */
    public final void showErrorTip(String message) {
        progressBar.setVisibility(View.INVISIBLE);
        CustomUtils.showToast(message);
        errorDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) {
                        LogUtils.d("along " + along);
                        long errorTipShowTime = 3;
                        if (along == errorTipShowTime) {
                            finishTest(false);
                        }
                    }
                });
    }

    /**
     * Single exit for the test: stops timers and the service once, then with a test time and a
     * completed scan saves the ECG record before the result page, with a test time otherwise opens
     * the result page at once, and with none just closes.
     */
    public final void finishTest(boolean scanFinished) {
        if (finishing) {
            return;
        }
        finishing = true;
        stopAllTimers();
        BodyFatService.stopBodyService();
        if (testTime > 0) {
            if (scanFinished) {
                LogUtils.d("体脂称心电图总数据点 " + WaveData.shortBuffer.length);
                openResultAfterScan();
            } else {
                Postcard postcard = ARouter.getInstance().build("/app/FatScaleTestResultActivity");
                postcard.withLong("time", testTime);
                postcard.navigation();
                finish();
            }

        } else {
            finish();
        }
    }

    @Override
    public void setCurrentUserName(BodyFatUserBean bodyFatUserBean) {
        // The member's name goes to the user name line of the test layout, when it has one.
        TextView userName = findViewById(R.id.tv_user_name);
        if (userName != null) {
            userName.setText(bodyFatUserBean.memberName);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // activity's fields.
        FatScaleTestComponent.Builder builder = DaggerFatScaleTestComponent.builder();
        builder.appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Screen metrics go to BodyFatDataController first; then the idle panel, trace view,
        // hidden ECG background, 175-step progress bar and cleared controller data are set up
        // before the service starts, so incoming events find the views ready.
        initDisplayMetrics();
        initStatusBar();
        setState(this.stateIdle);
        ecgView = new BodyFatEcgView(this);
        rl_ecg_container.addView(ecgView);
        rlEcgBg.addView(new BodyFatECGBgView(this));
        rlEcgBg.setVisibility(View.GONE);
        progressBar.setMax(175);
        BodyFatDataController.clearData();
        BodyFatService.startBodyService(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_fat_scale_test;
    }
}
