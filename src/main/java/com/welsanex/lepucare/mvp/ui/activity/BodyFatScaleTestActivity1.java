/*
 * Runs one body-fat scale measurement screen: it starts the scale's BLE service, listens on the
 * EventBus for link-state events, and moves the layout through four states (idle banner, weighing,
 * hold-the-handle prompt, live ECG). Weight events switch idle to weighing, and a body-fat event
 * records testTime and starts a 5-second wait for ECG data. The first ECG event starts two
 * java.util.Timer loops: one redraws the wave from BodyFatDataController, and one re-tunes the
 * redraw period from the buffer length. Every exit path (completion, disconnect, error tip, no-ECG
 * timeout) goes through endMeasurement, which runs once and opens the result screen only when
 * testTime is set.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.FatScaleBLELinkStateBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.data.service.BodyFatService;
import com.welsanex.lepucare.ble.util.BodyFatScaleBLEUtils;
import com.welsanex.lepucare.mvp.contract.FatScaleTestContract;
import com.welsanex.lepucare.mvp.presenter.FatScaleTestPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BodyFatDataController;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.WaveData;
import com.welsanex.lepucare.view.BodyFatECGBgView;
import com.welsanex.lepucare.view.BodyFatEcgView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.imgaEngine.config.CommonImageConfigImpl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BodyFatScaleTestActivity1 extends BaseActivity<FatScaleTestPresenter> implements FatScaleTestContract.View {

    @BindView(com.welsanex.db.R.id.public_toolbar)
    Toolbar publicToolbar;
    @BindView(com.welsanex.db.R.id.public_toolbar_title)
    TextView publicTitle;
    @BindView(com.welsanex.db.R.id.public_toolbar_back_img)
    ImageView publicToolbarBackImg;

    @BindView(R.id.time)
    TextView mTvSetTime;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tip_power_on)
    TextView tip;
    @BindView(R.id.tip_catching_handle)
    TextView tipCatchHandle;

    @BindView(R.id.test_bg)
    ConvenientBanner mBanner;
    @BindView(R.id.center_weight)
    TextView centerWeight;

    @BindView(com.welsanex.db.R.id.public_toolbar_right)
    RelativeLayout publicToolbarRight;
    @BindView(R.id.ll_testing_body_fat)
    LinearLayout ll_testing;

    /**
     * Created in initData and added to rl_ecg_container by code, not by view binding; the wave
     * timer redraws it through tickRefreshWave.
     */
    BodyFatEcgView ecgView;

    @BindView(R.id.rl_ecg_bg)
    RelativeLayout rlEcgBg;
    @BindView(R.id.ll_testing_body_fat_ecg)
    RelativeLayout ll_testing_body_fat_ecg;

    /**
     * 用户名
     */
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    /**
     * 心率
     */
    @BindView(R.id.tv_hr)
    TextView mTvHr;

    @BindView(R.id.head_img)
    ImageView headImg;

    @BindView(R.id.rl_ecg_container)
    RelativeLayout rl_ecg_container;

    /**
     * Stays 0 until the first ECG data event sets it to 1. That blocks later ECG events from
     * reinitialising the view, and it stops the no-ECG countdown from ending the test.
     */
    private int ecgDataState;

    /**
     * 波形刷新周期(毫秒)
     */
    private int wavePeriod = 41;

    /**
     * ui-init
     */
    static final int stateIdle = 0;

    /**
     * ui-testing
     */
    static final int stateTesting = 1;

    /**
     * ui-result
     */
    static final int stateResult = 2;
    /**
     * ui-ecg
     */
    static final int stateEcg = 3;

    /**
     * Holds the last value passed to setUIState; onEventBus uses it so only the first weight event
     * leaves the idle layout.
     */
    private int uiState;

    /**
     * Stays 0 until a body-fat data event supplies the record time, so code here treats a value of
     * 0 as "no body-fat result yet" when deciding to rescan, finish or open results.
     */
    private long testTime;
    private ImageLoader imageLoader;
    List<Integer> bannerImages = new ArrayList<>();

    /**
     * Sizes the ECG buffer to about 5 points per millimetre of screen width. Example: 1080 px at
     * xdpi 420 gives 2.571 in × 25.4 = 65.31 mm, and 65.31 / 25 × 125 = 326.57, floored to 326.
     * lastValue receives millimetres per pixel (25.4 / 420 ≈ 0.0605).
     */
    public void calScreen() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;

        float physicalWidth = dm.xdpi;
        double width_diff = w_screen / physicalWidth * 25.4;

        // 根据手机屏幕大小计算div宽度
        final int canvasWidth = (int) Math.floor(width_diff / 25 * 125);
        BodyFatDataController.bufferSize = canvasWidth;
        BodyFatDataController.lastValue = 25.4f / physicalWidth;
    }

    /**
     * Set by endMeasurement so the several ending paths (completion, error tip, timeout,
     * disconnect) navigate and finish only once.
     */
    private boolean finished = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The keep-screen-on flag is set before the base class builds the screen, so the display
        // stays lit for the whole measurement.
        super.onCreate(savedInstanceState);
    }

    private void rescanDevice() {
        // Restarts the scale service so that scanning begins again after a failed or lost
        // connection.
        BodyFatService.startBodyService(this);
    }

    /**
     * Runs saveEcgRecord on an io thread, then switches back to the main thread and opens the
     * result screen for testTime. The result screen opens whatever Boolean the save returns.
     */
    private void verifyBleAndShowResult() {
        // 在后台线程校验测量记录，完成后进入结果页
        Observable.just(0).map(new Function<Integer, Boolean>() {
                    @Override
                    public Boolean apply(Integer integer) {
                        return BodyFatScaleBLEUtils.saveEcgRecord(testTime);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isVerify) {
                        BodyFatTestResultActivity.actionStart(testTime, resultEnabled);
                        finish();
                    }
                });
    }

    /**
     * Each Rx loop keeps its handle here so its start method can skip a second subscription and
     * stopCountTimer can dispose all four.
     */
    Disposable timeDisposable, tipDisposable, loopViewDisposable, countDisposable;

    /**
     * Starts an elapsed-seconds label at "0 s" on the first ECG packet event. Later packets call
     * it too, but the null check keeps a single counter running.
     */
    private void startElapsedTimeDisplay() {
        if (null != timeDisposable) {
            return;
        }
        timeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) {
                        mTvSetTime.setText(along + " s");
                    }
                });
    }

    /**
     * Highlights one of the three ring views per second, moving round in a loop. loopIndex is
     * incremented before use, so the first tick highlights view1, and after view2 it wraps: index
     * 2 becomes 3, which equals the length, so it resets to 0.
     */
    private void startLoopViews() {
        if (null != loopViewDisposable) {
            return;
        }
        //循环显示view
        loopViewDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) {
                        loopIndex++;
                        if (loopIndex == loopViewIds.length) {
                            loopIndex = 0;
                        }
                        for (int i = 0; i < loopViewIds.length; i++) {
                            View view = findViewById(loopViewIds[i]);
                            if (i == loopIndex) {
                                view.setBackgroundResource(R.drawable.shape_ring_active);
                            } else {
                                view.setBackgroundResource(R.drawable.shape_ring_inactive);
                            }
                        }
                    }
                });
    }

    long loopIndex = 0;
    int[] loopViewIds = {R.id.view0, R.id.view1, R.id.view2};

    /**
     * Gives the ECG stage about 4 seconds to begin after body-fat data arrives. take(5) emits 0 to
     * 4, and on tick 4, if ecgDataState is still 0, the test ends without verification so that
     * only the body-fat result is shown.
     */
    private void startNoEcgCountdown() {
        if (null != countDisposable) {
            return;
        }
        countDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) {
                        if (null == countDisposable) {
                            return;
                        }
                        if ((along == 4) && !countDisposable.isDisposed() && ecgDataState == 0) {
                            LogUtils.d("没有体脂心电数据");
                            endMeasurement(false);
                        }
                    }
                });
    }

    boolean resultEnabled = true;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        publicTitle.setText(R.string.bodyfat1);

        calScreen();//屏幕宽度的计算
        initImmersionBar();

        setUIState(stateIdle);

        ecgView = new BodyFatEcgView(this);
        rl_ecg_container.addView(ecgView);
        rlEcgBg.addView(new BodyFatECGBgView(this));
        rlEcgBg.setVisibility(View.GONE);
        progressBar.setMax(175);


        BodyFatDataController.clearData();
        BodyFatService.startBodyService(this);

        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        imageLoader = appComponent.imageLoader();

        bannerImages.add(R.mipmap.weight_banner_1);
        bannerImages.add(R.mipmap.weight_banner_2);
        bannerImages.add(R.mipmap.weight_banner_3);

        //g获取当前用户并显示用户信息
        mPresenter.loadUserData();

    }


    public void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorTransformEnable(false)
                .navigationBarColor(R.color.toolbar_color)
                .init();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fat_scale_test;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Reports false when the device lacks BLE; otherwise it returns whether the adapter is
     * currently enabled.
     */
    boolean isOpenBLE() {
        //蓝牙适配
        BluetoothManager bluetoothManager;
        BluetoothAdapter mBluetoothAdapter;

        boolean isOpenBluetooth = false;
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = bluetoothManager.getAdapter();
            isOpenBluetooth = mBluetoothAdapter.isEnabled();

        }
        return isOpenBluetooth;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 203://打开我的手机蓝牙
                //手机蓝牙适配
                if (isOpenBLE()) {
                    BodyFatService.startBodyService(this);
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
        WaveData.reset();
        ImmersionBar.with(this).destroy();
        BodyFatService.stopBodyService();
        BodyFatDataController.clearData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(FatScaleBLELinkStateBean fatScaleBLELinkStateBean) {
        /**
         * 体脂秤链接返回状态
         */
        int status = fatScaleBLELinkStateBean.status;
        if (status == 13) {
            LogUtils.d("体脂秤4000");
            showErrorTipDelay(getResources().getString(fatScaleBLELinkStateBean.errorTipId));

        } else if (status == 12) {
            LogUtils.d("体脂秤心电因为各种原因中断");
            showErrorTipDelay(getResources().getString(R.string.bodyfat_catch_handle_exception_tip));
        } else if (status == 10) {
            LogUtils.d("发送体脂秤心电数据包");
            if (rlEcgBg.getVisibility() == View.GONE) {
                rlEcgBg.setVisibility(View.VISIBLE);
            }

            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(fatScaleBLELinkStateBean.index % 175);
            startElapsedTimeDisplay();
        } else if (status == 11) {
            LogUtils.d("体脂秤心电数据顺利测量完成");
            endMeasurement(true);
        } else if (status == FatScaleBLELinkStateBean.STATE_FAT_SCALE_STOP_SCAN_NO_CONNECTED) {
            LogUtils.d("停止扫描之后没有连接到设备，重新扫描");
            rescanDevice();

        } else if (status == FatScaleBLELinkStateBean.STATE_FAT_SCALE_STOP_SCAN) {
        }
        else if (status == FatScaleBLELinkStateBean.STATE_FAT_SCALE_WEIGHT_DATA) {
            //实时体重数据
            LogUtils.d("实时体重数据 " + fatScaleBLELinkStateBean.weight);
            SpannableStringBuilder outString = new SpanUtils()
                    .append(fatScaleBLELinkStateBean.weight + "")
                    .setFontSize(SizeUtils.sp2px(60f))
                    .setForegroundColor(getResources().getColor(com.welsanex.db.R.color.color242A38))
                    .append("\n" + getString(R.string.weight))
                    .setFontSize(SizeUtils.sp2px(26f))
                    .setForegroundColor(getResources().getColor(R.color.colorTextDark))
                    .create();
            centerWeight.setText(outString);
            // Only the first weight reading switches from the idle layout; later readings just
            // update the centred text.
            if (uiState == stateIdle) {
                setUIState(stateTesting);
                startLoopViews();
            }
        } else if (status == FatScaleBLELinkStateBean.STATE_FAT_SCALE_BODY_FAT_DATA) {
            LogUtils.d("获取体脂分析数据");
            //体脂数据
            setUIState(stateResult);
            testTime = fatScaleBLELinkStateBean.time;
            // Begins the no-ECG timeout; the ECG branch below can only react while ecgDataState is
            // still 0.
            startNoEcgCountdown();

        }
        else if (status == FatScaleBLELinkStateBean.STATE_FAT_SCALE_DISCONNECTED) {
            if (testTime == 0) {
                LogUtils.d("没有拿到体脂数据,断开链接,重新扫描");
                rescanDevice();
            } else {
                LogUtils.d("拿到了体脂数据跳到另外的页面");
                endMeasurement(false);
            }
        } else if (status == FatScaleBLELinkStateBean.STATE_FAT_SCALE_ECG_DATA && ecgDataState == 0) {
            LogUtils.d("体脂秤心电数据");
            ecgDataState = 1;
            // ECG data that arrives before any body-fat result ends the screen with a disconnect
            // toast instead of drawing.
            if (testTime == 0) {
                stopTimer();
                BodyFatService.stopBodyService();
                CustomUtils.showToastRes(R.string.bodyfat_disconnect);
                finish();
            } else {
                // Clears the previous wave before the ECG layout appears and the redraw timers
                // start.
                if (null != ecgView) {
                    ecgView.resetData();
                    ecgView.invalidate();
                }
                setUIState(stateEcg);
                startTimer();
            }
        }

    }


    /**
     * 延时显示提示错误
     *
     * @param error
     */
    private void showErrorTipDelay(String error) {
        // Hides the progress bar and the time label so the error toast replaces the measurement
        // display.
        progressBar.setVisibility(View.INVISIBLE);
        mTvSetTime.setVisibility(View.INVISIBLE);

        CustomUtils.showToast(error);
        // take(4) emits 0 to 3, so the test ends on tick 3, about 3 seconds after the toast.
        tipDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) {

                        LogUtils.d("along " + along);
                        if (along == 3) {
                            endMeasurement(false);
                        }

                    }
                });
    }

    /**
     * isVerify is true only on the completed-ECG status; that path saves the ECG record before
     * navigating. Without a body-fat time (testTime 0), the screen simply closes.
     */
    private void endMeasurement(boolean isVerify) {
        if (finished) {
            return;
        }
        finished = true;
        stopTimer();
        BodyFatService.stopBodyService();
        if (testTime > 0) {
            if (isVerify) {
                LogUtils.d("体脂秤心电图总数据点 " + WaveData.shortBuffer.length);
                verifyBleAndShowResult();
            } else {
                BodyFatTestResultActivity.actionStart(testTime, resultEnabled);

                finish();
            }
        } else {
            finish();
        }
    }


    @OnClick({com.welsanex.db.R.id.public_toolbar_back, com.welsanex.db.R.id.public_toolbar_back_img})
    public void onViewClicked(View view) {
        if (view.getId()== com.welsanex.db.R.id.public_toolbar_back){
            if (AntiShakeUtil.isRepeatedClick(view)){
                return;
            }
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * The watch timer is started first; it waits 1 second before its first check, while the wave
     * timer begins drawing after 5 ms.
     */
    private void startTimer() {
        startWatchTimer();   //检测用
        startWaveTimer();//开始显示
    }


    /**
     * Stops the redraw timers and disposes all four Rx loops. It is used both when a test ends and
     * in onDestroy.
     */
    private void stopTimer() {
        stopWatchTimer();
        stopWaveTimer();
        stopCountTimer();
    }

    /**
     * Cancels any running wave timer first, so rescheduling with a new period never leaves two
     * timers draining the buffer. Each tick moves 5 points from the controller's buffer to the
     * ring and asks the UI thread to redraw. At 41 ms that is about 122 points per second; at 39
     * ms it is about 128.
     */
    private void startWaveTimer() {
        stopWaveTimer();
        waveTimer = new Timer();
        waveTask = new TimerTask() {
            @Override
            public void run() {
                BodyFatDataController.writeRing(BodyFatDataController.pollData(5));//数据从缓存中写往画布，然后绘制
                tickRefreshWave();
            }

        };
        waveTimer.schedule(waveTask, 5, wavePeriod);

    }

    private void stopWaveTimer() {
        if (waveTask != null) {
            waveTask.cancel();
            waveTask = null;
        }

        if (waveTimer != null) {
            waveTimer.cancel();
            waveTimer = null;
        }
    }
    private Timer waveTimer;
    private TimerTask waveTask;

    /**
     * Once per second, leaves the period alone while the buffer holds 101 to 199 points. Otherwise
     * it picks 41 ms at 100 or fewer, or 39 ms at 200 or more, and restarts the wave timer.
     * Example: 250 buffered points give 39 ms, so drawing runs faster and the backlog shrinks.
     */
    private void startWatchTimer() {
        stopWatchTimer();
        watchTimer = new Timer();
        watchTask = new TimerTask() {
            @Override
            public void run() {
                // 更新数据
                if (wavePeriod == 0) {
                    return;
                }

                int dataLen = BodyFatDataController.dataBuffer.length;
                if ((dataLen > 100) && (dataLen < 200)) {
                    // 数据在一定的范围, 不作处理
                    return;
                }

                int newPeriod = 41;
                if (dataLen > 150) {
                    newPeriod = 39;
                }
                wavePeriod = newPeriod;
                // Runs on the watch timer's thread, so the wave timer is replaced from there
                // rather than from the UI thread.
                startWaveTimer();
            }

        };
        watchTimer.schedule(watchTask, 1000, 1000L);
    }

    private void stopWatchTimer() {
        if (watchTimer != null) {
            watchTimer.cancel();
            watchTimer = null;
        }
    }

    /**
     * Each disposable is checked for null because any of the four loops may never have started.
     */
    private void stopCountTimer(){
        if (null != countDisposable && !countDisposable.isDisposed()) {
            countDisposable.dispose();
        }
        if (null != tipDisposable&&!tipDisposable.isDisposed())
            tipDisposable.dispose();
        if (null != loopViewDisposable&&!loopViewDisposable.isDisposed())
            loopViewDisposable.dispose();
        if (null != timeDisposable && !timeDisposable.isDisposed())
            timeDisposable.dispose();
    }

    private Timer watchTimer;
    private TimerTask watchTask;

    /**
     * invalidate must run on the main thread, but the wave timer ticks on its own thread, so the
     * call is posted through runOnUiThread.
     */
    private void tickRefreshWave() {
        runOnUiThread(new Runnable() {
            public void run() {
                //画曲线
                ecgView.invalidate();
            }
        });
    }


    /**
     * 显示当前选择的用户
     *
     * @param currentUser
     */
    @Override
    public void setCurrentUserName(BodyFatUserBean currentUser) {
        // An empty FileUrl falls back to the default header image; otherwise Glide crops the
        // picture to a circle and shows the same default while it loads.
        mTvUserName.setText(currentUser.memberName);
        if (StringUtils.isEmpty(currentUser.FileUrl)) {
            headImg.setImageResource(R.mipmap.account_default_header);
        } else {
            Glide.with(this)
                    .load(currentUser.FileUrl)
                    .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.account_default_header))
                    .into(headImg);
        }

    }


    /**
     * Each state shows exactly one of the four panels (idle tip with banner, weighing, hold-handle
     * tip, ECG) and hides the rest. Only the idle state also loads the banner pages and starts
     * turning them every 3000 ms.
     */
    private void setUIState(int state) {
        uiState = state;
        if (state == stateIdle) {//初始界面显示
            tip.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.VISIBLE);//轮播图
            ll_testing.setVisibility(View.GONE);
            tipCatchHandle.setVisibility(View.GONE);
            ll_testing_body_fat_ecg.setVisibility(View.GONE);

            mBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new LocalImageHolderView(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.layout_image_viewpager_item;
                }
            }, bannerImages).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).startTurning(3000L);


        } else if (state == stateTesting) {//测量时界面
            tip.setVisibility(View.GONE);
            mBanner.setVisibility(View.GONE);
            ll_testing.setVisibility(View.VISIBLE);
            tipCatchHandle.setVisibility(View.GONE);
            ll_testing_body_fat_ecg.setVisibility(View.GONE);
        } else if (state == stateResult) {//提示握住手柄
            tip.setVisibility(View.GONE);
            mBanner.setVisibility(View.GONE);
            ll_testing.setVisibility(View.GONE);
            tipCatchHandle.setVisibility(View.VISIBLE);
            ll_testing_body_fat_ecg.setVisibility(View.GONE);
        } else if (state == stateEcg) {//显示心电
            tip.setVisibility(View.GONE);
            mBanner.setVisibility(View.GONE);
            ll_testing.setVisibility(View.GONE);
            tipCatchHandle.setVisibility(View.GONE);
            ll_testing_body_fat_ecg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Banner page holder that displays one local drawable per page from bannerImages.
     */
    public class LocalImageHolderView extends Holder<Integer> {
        private ImageView imageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.item_img);
        }

        @Override
        public void updateUI(Integer data) {
            // The page's drawable id is passed as the placeholder of the image request.
            imageLoader.loadImage(itemView.getContext(), CommonImageConfigImpl
                    .newBuilder()
                    .setUrl("http://www.baidu.com")
                    .setImageView(imageView)
                    .setPlaceholder(data)
                    .build());
        }
    }


}
