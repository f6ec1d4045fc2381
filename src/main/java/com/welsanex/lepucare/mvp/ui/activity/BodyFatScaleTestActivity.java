/*
 * Drives the body-fat scale measuring screen, which reacts to BodyFatEvent messages from EventBus.
 * Live weight readings switch the page from the tip carousel to the weighing panel. ECG packets
 * switch it to the ECG panel and start two java.util.Timer loops: one pulls five samples at a time
 * from the static BodyFatDataController buffer into the ring and redraws the ECG view, and the
 * other retunes that drawing period to how full the buffer is. When weight parsing finishes
 * without ECG data, the screen opens the detail page at once. Otherwise it waits for the ECG
 * finish event, and any failure event closes it after a delay.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.brimevia.lib.utils.ToastUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.BaseContext;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.bf.event.BodyFatEvent;
import com.welsanex.lepucare.ble.bf.util.BFDataHandlerUtil;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.ble.util.HexString;
import com.welsanex.lepucare.di.component.DaggerFatScaleTestComponent;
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
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.imgaEngine.config.CommonImageConfigImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/FatScaleTestActivity")
public class BodyFatScaleTestActivity extends BaseActivity<FatScaleTestPresenter> implements FatScaleTestContract.View {

    public static final String TAG = BodyFatScaleTestActivity.class.getSimpleName();
    private int currentUIState;
    private long testTimeLong;//秤测量完成的时间

    /**
     * Opens this screen through ARouter only when the current member's profile is complete.
     * Otherwise it shows CompleteUserInfoDialog and navigates nowhere.
     */
    public static void actionStart() {
        if (!BodyFatDataParser.isCurrentMemberInfoComplete()) {
            CompleteUserInfoDialog infoDialog = new CompleteUserInfoDialog();
            infoDialog.show();
        } else {
            ARouter.getInstance().build("/app/FatScaleTestActivity").navigation();
        }
    }

    /**
     * Timers and pending Rx delays are stopped before finishing, so no background task keeps
     * polling the shared buffer or touching views after the page closes. The detail page gets the
     * time recorded from the weight parse event, with false as its second argument.
     */
    private void jumpToFatScaleDetailInfoActivity() {
        stopTimer();
        //跳转到数据详情页去分析数据
        BodyFatScaleDetailActivity.actionStart(testTimeLong, false);
        finish();
    }

    @BindView(R.id.public_toolbar)
    Toolbar publicToolbar;
    @BindView(R.id.public_toolbar_back_img)
    ImageView publicToolbarBackImg;
    @BindView(R.id.public_toolbar_right)
    RelativeLayout publicToolbarRight;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.ll_testing)
    LinearLayout ll_testing;
    @BindView(R.id.tip_catch_handle)
    TextView tipCatchHandle;

    @BindView(R.id.rl_ecg_bg)
    RelativeLayout rlEcgBg;
    public BodyFatEcgView ecgView;
    @BindView(R.id.rl_ecg_container)
    RelativeLayout rl_ecg_container;
    @BindView(R.id.ll_testing_body_fat_ecg)
    RelativeLayout ll_testing_body_fat_ecg;
    //心电数据是否已开始接收（0 未开始，1 已开始）
    private int typeOfTestBodyFatEcgState;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_test_time)
    TextView mTvSetTime;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_hr)
    TextView mTvHr;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.centerWeight)
    TextView centerWeight;

    /**
     * Milliseconds between wave-drawing ticks. It starts at 40, and the watch timer changes it to
     * 38 or 45.
     */
    private int period = 40;
    private TimerTask waveTask;
    private Timer watchTimer;
    private Timer waveTimer;

    /**
     * Values stored in currentUIState; setUIState makes exactly one panel visible for each of
     * them.
     */
    private int STATE_SHOW_TIP = 0;
    private int STATE_TESTING = 1;
    private int STATE_TIP_CATCH_HANDLE = 2;
    private int STATE_TESTING_BODY_FAT_ECG = 3;

    //轮播图
    private long countNum = 0;
    /**
     * View ids of the three indicator dots that startLoopViews cycles through once a second.
     */
    private int[] views = new int[]{R.id.view1, R.id.view2, R.id.view3};

    /**
     * Handle of the dot-cycling interval; while it is non-null, startLoopViews does nothing.
     */
    private Disposable disposable;
    /**
     * Handle of the three-second close delay after a failure, kept so stopCountTimer can cancel
     * it.
     */
    private Disposable errorTipDisposable;

    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    private List<Integer> mPicList = new ArrayList<>();
    private boolean mWeightMeasureFinish = false;
    private boolean mIsLeanOn;//ECG导联是否连接
    private boolean mIsHasECGData = false;//是否采集到了ECG数据

    private int mRecordECGTime;//ECG实时倒计时
    private Context mContext;
    private ImageLoader mImageLoader;

    /**
     * Length of the ECG countdown in seconds, also used as the progress bar maximum.
     */
    private static final int PROGRESS_MAX = 20;


    /**
     * The null check keeps a second interval from starting when several weight readings arrive.
     * The first tick fires at once and raises countNum from 0 to 1, so the dots light in the order
     * view2, view3, view1, and so on.
     */
    private void startLoopViews() {
        if (disposable != null) {
            return;
        }
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    countNum++;
                    // Wraps at the array length so countNum always indexes a valid dot.
                    if (countNum == views.length) {
                        countNum = 0;
                    }

                    for (int i = 0; i < views.length; i++) {
                        View view = findViewById(views[i]);
                        if (i == countNum) {
                            view.setBackgroundResource(R.drawable.rect_circle_blue_bg);
                        } else {
                            view.setBackgroundResource(R.drawable.rect_circle_gray_bg);
                        }
                    }
                });

    }

    /**
     * Turns the elapsed ECG seconds into a countdown label and progress value. For example, 5
     * shows "15 s" with progress 5. Values of 20 and above leave both untouched.
     */
    @SuppressLint("CheckResult")
    private void refreshEcgTime() {
        if (mRecordECGTime < PROGRESS_MAX) {
            mTvSetTime.setText((PROGRESS_MAX - mRecordECGTime) + " s");
            progressBar.setProgress(mRecordECGTime);
        }

        // At 19 elapsed the label reads "1 s"; one second later the label is hidden and the bar is
        // filled to 20.
        if (mRecordECGTime == PROGRESS_MAX - 1) {
            Observable.timer(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> {
                        mTvSetTime.setVisibility(View.INVISIBLE);
                        progressBar.setProgress(PROGRESS_MAX);
                    });
        }
    }


    /**
     * Called from the wave Timer thread, so the redraw is posted to the UI thread.
     */
    private void refreshWave() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ecgView.invalidate();
            }
        });

    }

    /**
     * Also records the state, so event handling can tell whether a switch is still needed.
     */
    private void setUIState(int state) {
        this.currentUIState = state;

        if (state == STATE_SHOW_TIP) {
            tip.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.VISIBLE);
            ll_testing.setVisibility(View.GONE);
            tipCatchHandle.setVisibility(View.GONE);
            ll_testing_body_fat_ecg.setVisibility(View.GONE);

            // Rebuilt on every switch to the tip state; pages turn every 3000 ms.
            mBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new LocalImageHolderView(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_banner;
                }
            }, mPicList)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                    .startTurning(3000);
        } else if (state == STATE_TESTING) {
            tip.setVisibility(View.GONE);
            mBanner.setVisibility(View.GONE);
            ll_testing.setVisibility(View.VISIBLE);
            tipCatchHandle.setVisibility(View.GONE);
            ll_testing_body_fat_ecg.setVisibility(View.GONE);

        } else if (state == STATE_TIP_CATCH_HANDLE) {
            tip.setVisibility(View.GONE);
            mBanner.setVisibility(View.GONE);
            ll_testing.setVisibility(View.GONE);
            tipCatchHandle.setVisibility(View.VISIBLE);
            ll_testing_body_fat_ecg.setVisibility(View.GONE);

        } else if (state == STATE_TESTING_BODY_FAT_ECG) {
            tip.setVisibility(View.GONE);
            mBanner.setVisibility(View.GONE);
            ll_testing.setVisibility(View.GONE);
            tipCatchHandle.setVisibility(View.GONE);
            ll_testing_body_fat_ecg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The watch timer is started first. Both start methods cancel any earlier instance, so calling
     * this again replaces the timers rather than stacking them.
     */
    private void startTimer() {
        startWatchTimer();
        startWaveTimer();
    }

    /**
     * Once a second, after a one-second delay, checks the size of the shared buffer. For 151 to
     * 299 samples it leaves the speed alone. Above 300 it draws faster (38 ms), and otherwise,
     * including exactly 150 or 300, it draws slower (45 ms). Each check outside the 151 to 299
     * range restarts the wave timer with the new period.
     */
    private void startWatchTimer() {
        stopWatchTimer();
        watchTimer = new Timer();
        TimerTask watchTask = new TimerTask() {
            @Override
            public void run() {
                // Timer.schedule rejects a non-positive period, so a zero period would make
                // startWaveTimer throw.
                if (period == 0) {
                    return;
                }

                float[] data = BodyFatDataController.dataBuffer;
                if ((data.length > 150 && data.length < 300)) {
                    return;
                }

                // 调节刷屏速度
                if (data.length > 300) {
                    period = 38;
                } else {
                    period = 45;
                }
                startWaveTimer();
            }
        };
        watchTimer.schedule(watchTask, 1000, 1000);
    }

    /**
     * Every period milliseconds after a 5 ms delay, takes up to five samples from the controller,
     * writes them into the ring and requests a redraw. A running task is cancelled first, because
     * a Timer's period cannot change after scheduling.
     */
    private void startWaveTimer() {
        stopWaveTimer();
        waveTimer = new Timer();
        waveTask = new TimerTask() {
            @Override
            public void run() {
                int num = 5;
                float[] data = BodyFatDataController.pollData(num);

                LogUtils.i("draw data five " + Arrays.toString(data));

                BodyFatDataController.writeRing(data);
                refreshWave();

                LogUtils.i("draw data current: " + (BodyFatDataController.dataBuffer.length) + "delay: " + period);
            }
        };
        waveTimer.schedule(waveTask, 5, period);
    }

    /**
     * Stops both drawing timers and both Rx handles: the dot cycling and the failure close delay.
     */
    private void stopTimer() {
        stopWatchTimer();
        stopWaveTimer();
        stopCountTimer();//停止错误提示的延时倒计时和轮播计时
    }

    private void stopCountTimer() {
        if (errorTipDisposable != null && !errorTipDisposable.isDisposed()) {
            errorTipDisposable.dispose();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void stopWatchTimer() {
        if (watchTimer != null) {
            watchTimer.cancel();
            watchTimer = null;
        }
    }

    /**
     * Cancels the task and the timer separately and nulls both, so later stop calls are harmless
     * no-ops.
     */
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

    /**
     * Sizes the shared ECG buffer from the physical screen width. For example, 1080 px at an xdpi
     * of 420 gives 1080 / 420 × 25.4 / 25 × 125 ≈ 326.5, floored to 326. lastValue is set to
     * millimetres per pixel (25.4 / xdpi).
     */
    public void calScreen() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        BodyFatDataController.bufferSize = (int) Math.floor(dm.widthPixels / dm.xdpi * 25.4 / 25.0 * 125.0);
        BodyFatDataController.lastValue = 25.4f / dm.xdpi;
    }

    /**
     * Runs calScreen before creating the ECG views so the buffer size is set before any drawing.
     * Clears the controller's old samples, queues the three carousel pictures, asks the presenter
     * for the member (answered through setCurrentUserName), then posts an event asking for the
     * real-time data state.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.body_fat_scale);
        calScreen();
        initImmersionBar();
        setUIState(STATE_SHOW_TIP);

        // The ECG trace and its grid background are created in code and added to the layout
        // containers. The background stays hidden until the first ECG packet arrives.
        ecgView = new BodyFatEcgView(this);
        rl_ecg_container.addView(ecgView);
        BodyFatECGBgView bodyFatECGBgView = new BodyFatECGBgView(this);
        rlEcgBg.addView(bodyFatECGBgView);
        rlEcgBg.setVisibility(View.GONE);
        progressBar.setMax(PROGRESS_MAX);

        //清空体脂秤缓存数据
        BodyFatDataController.clearData();

        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        mPicList.add(R.mipmap.bf_scale_pager01);
        mPicList.add(R.mipmap.bf_scale_pager02);
        mPicList.add(R.mipmap.bf_scale_pager03);

        mPresenter.loadUserData();

        EventBus.getDefault().post(new BodyFatEvent("needGetRtDataState"));
    }


    @Override
    public void setCurrentUserName(BodyFatUserBean user) {
        mTvUserName.setText(user.memberName);
        if (StringUtils.isEmpty(user.FileUrl)) {
            headImg.setImageResource(R.mipmap.head_img_setting);
        } else {
            Glide.with(this).load(user.FileUrl).apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.head_img_setting)).into(headImg);
        }
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false) // 是否可以修改安卓4.4和emui3.1手机导航栏颜色，默认为true
                .statusBarColor(R.color.colorBlue) //指定状态栏颜色
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorTransformEnable(false)
                .navigationBarColor(R.color.gray_831) //指定导航栏颜色
                .init();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fat_scale_test;
    }

    /**
     * Keeps the screen awake for the whole measurement and stores the context used later for
     * toasts.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mContext = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    /**
     * Stops the timers and clears the static WaveData and controller buffers, so the next test
     * does not start with samples from this one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
        WaveData.reset();
        ImmersionBar.with(this).destroy();

        BodyFatDataController.clearData();
    }

    /**
     * Only the back button acts. The anti-shake check drops repeated taps before the page finishes
     * with a fade.
     */
    @OnClick({R.id.public_toolbar_back, R.id.public_toolbar_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.public_toolbar_back) {
            if (AntiShakeUtil.isRepeatedClick(view)) {
                return;
            }

            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Runs on the main thread, so every branch can touch views directly. The event type string
     * selects the step in the measurement flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint({"CheckResult", "SetTextI18n"})
    public void onMeasureEvent(BodyFatEvent event) {
        switch (event.getType()) {
            case "bfMeasuringState":
                LogUtils.i(TAG + "实时体重数据 " + event.getWeight());
                SpannableStringBuilder builder = new SpanUtils()
                        .append(event.getWeight() + "")
                        .setFontSize(SizeUtils.sp2px(60))
                        .setForegroundColor(getResources().getColor(R.color.color242A38))
                        .append("\n" + getString(R.string.kg))
                        .setFontSize(SizeUtils.sp2px(26))
                        .setForegroundColor(getResources().getColor(R.color.color4E596F))
                        .create();
                centerWeight.setText(builder);

                // Only the first reading leaves the tip state; later readings just update the
                // number.
                if (currentUIState == STATE_SHOW_TIP) {
                    setUIState(STATE_TESTING);
                    startLoopViews();
                }
                break;

            case "bfMeasureFinishState":
                mWeightMeasureFinish = event.getFlag();
                break;

            // Records the measurement time. If no ECG data has been collected, it opens the detail
            // page now. Otherwise it waits for the ECG finish event, which uses this time.
            case "bfParseFinishState_refresh_test_page":
                LogUtils.i(TAG + "解析实时体重测量完成刷新界面:" + mIsHasECGData);

                testTimeLong = event.getTime();

                if (!mIsHasECGData) {
                    BodyFatScaleDetailActivity.actionStart(testTimeLong, false);
                    finish();
                }
                break;

            // Every packet marks ECG data as present and is handed to BFDataHandlerUtil along with
            // 10. The reset and timer start happen only on the first packet after a ready or
            // initial state.
            case "ecgMeasuringState":
                mIsHasECGData = true;
                WaveData waveData = new WaveData(event.getData());

                LogUtils.i("waveData.getRawSamples() length =" + waveData.getRawSamples().length + "----" + Arrays.toString(waveData.getRawSamples()));

                BFDataHandlerUtil.packWaveData(10, waveData);
                LogUtils.e(TAG + "发送体脂秤心电数据包原始数据：" + HexString.bytesToHex(event.getData()));

                rlEcgBg.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);

                // Zero means no packet has arrived since the last ready event; the first one
                // clears the old trace and starts drawing.
                if (typeOfTestBodyFatEcgState == 0) {
                    LogUtils.i(TAG + "体脂秤心电数据");

                    typeOfTestBodyFatEcgState = 1;

                    if (ecgView != null) {
                        ecgView.resetData();
                        ecgView.invalidate();
                    }

                    startTimer();
                }

                if (currentUIState != STATE_TESTING_BODY_FAT_ECG) {
                    setUIState(STATE_TESTING_BODY_FAT_ECG);
                }

                break;

            // A zero value is ignored. The return leaves the handler just as break would.
            case "ecgMeasureTimeState":
                LogUtils.i(TAG, "ECG倒计时:" + event.getIntValue());
                if (event.getIntValue() == 0) {
                    return;
                }

                // Elapsed seconds from the scale, turned into a countdown by refreshEcgTime.
                mRecordECGTime = event.getIntValue();// 采集的时间累加
                refreshEcgTime();
                break;

            case "ecgMeasureHrValue":
                // Shows only heart rates from 30 to 250 inclusive. For example, 72 is shown and 20
                // shows "--".
                if (30 <= event.getIntValue() && event.getIntValue() <= 250) {
                    mTvHr.setText(event.getIntValue() + "");
                } else {
                    mTvHr.setText("--");
                }
                break;

            case "ecgMeasureFinishState_refresh_test_page":
                LogUtils.i(TAG + "体脂秤心电数据顺利测量完成:" + WaveData.shortBuffer);

                // A zero time means no weight parse event has arrived, so there is no detail
                // record to open; the page only stops its timers, shows a toast and closes.
                if (testTimeLong == 0) {
                    stopTimer();
                    ToastUtils.show(mContext, R.string.file_uploading);
                    finish();
                } else {
                    jumpToFatScaleDetailInfoActivity();
                    ToastUtils.show(mContext, "心电数据请前往数据页查看");
                }

                break;

            // When the lead comes off, ECG data is treated as absent again and the buffer and
            // countdown restart from zero. A weight parse finish in this state then opens the
            // detail page directly.
            case "ecgLeadState":
                mIsLeanOn = event.getFlag();

                if (!mIsLeanOn) {
                    mIsHasECGData = false;
                    // 重置缓冲区
                    WaveData.reset();

                    mRecordECGTime = 0;
                    refreshEcgTime();
                    progressBar.setProgress(0);
                }
                break;

            // Shows the grip-handle tip and clears both buffers. Stopping the timers and resetting
            // the flag make the next ECG packet restart drawing from scratch.
            case "ecgReadyState":
                setUIState(STATE_TIP_CATCH_HANDLE);
                //清空旧数据
                WaveData.reset();
                BodyFatDataController.clearData();

                //从新开始接受数据
                typeOfTestBodyFatEcgState = 0;

                stopWatchTimer();
                stopWaveTimer();

                break;

            case "bfMeasureFailState":
                String error = event.getMessage();
                showErrorTipDelay(error);
                break;

            case "fileDownloadFail":
                LogUtils.e(TAG + "文件下载失败。。。" + event.getMessage());
                finish();
                break;

            // Closes the page after one second.
            case "fileUploadFail":
                Observable.timer(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(l -> finish());

                break;
        }
    }

    /**
     * Hides the countdown, shows the error and finishes after three seconds unless stopCountTimer
     * cancels it first.
     */
    private void showErrorTipDelay(String error) {
        progressBar.setVisibility(View.INVISIBLE);
        mTvSetTime.setVisibility(View.INVISIBLE);

        CustomUtils.showToast(error);

        errorTipDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> finish());
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFatScaleTestComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * Banner page holder. initView binds the image view, and updateUI passes the page's drawable
     * resource id to the image loader as the placeholder.
     */
    public class LocalImageHolderView extends Holder<Integer>{

        public ImageView imageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        public void updateUI(Integer data) {
            mImageLoader.loadImage(BaseContext.getContext(), CommonImageConfigImpl
                    .newBuilder()
                    .setUrl(("http://www.baidu.com"))
                    .setImageView(imageView)
                    .setPlaceholder(data)
                    .build());
        }

        @Override
        public void initView(View itemView) {
            imageView = itemView.findViewById(R.id.iv_image);
        }
    }
}
