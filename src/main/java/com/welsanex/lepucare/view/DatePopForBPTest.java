/*
 * A centered modal popup that runs one blood-pressure measurement through numbered states: 0
 * preparing, 1 measuring, 2 loading, 3 result. The popup enters state 0 on construction, which
 * sends a start command. BLE events on the EventBus then move it forward. A PPG-start event enters
 * state 1, where a main-looper handler advances a 35-step progress bar once per second. The last
 * step enters state 2 and sends the stop command. A result event stores either bean or errorMsg
 * and shows state 3. A connection-status event aborts. onDismiss unregisters, sends stop and
 * unbinds the views.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.ToastHelper;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class DatePopForBPTest extends BasePopupWindow {
    public Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_test)
    ImageView mIvTest;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.tv_sbp)
    TextView mTvSbp;
    @BindView(R.id.tv_dbp)
    TextView mTvDbp;
    @BindView(R.id.tv_prepare)
    TextView mTvPrepare;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.btn_ok)
    Button mBtnConfirm;

    public BeanBp bean;
    public String errorMsg;
    public boolean testing = false;

    public DatePopForBPTest(Context context) {
        // Width is the screen width minus 100 px; -2 is WRAP_CONTENT for height.
        super(context, context.getResources().getDisplayMetrics().widthPixels - 100, -2);
        setPopupGravity(Gravity.CENTER);
        // Outside touches never close it; the back key is handled in onBackPressed.
        setAllowDismissWhenTouchOutside(false);
        unbinder = ButterKnife.bind(this, getContentView());

        // Expects a Typeface stored in the app component extras under Const.typeFaceKey.
        Typeface face = (Typeface) ArmsUtils.obtainAppComponentFromContext(context).extras().get(Const.typeFaceKey);
        mTvSbp.setTypeface(face);
        mTvDbp.setTypeface(face);

        // Must follow binding, since setState touches views; state 0 also sends the start command
        // at once.
        setState(0);
        // Registered last and unregistered in onDismiss; until then onDataReceiver gets
        // main-thread events.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_bp_test);
    }

    /**
     * Both counters are changed only on the main looper, by the handler and by startProgress.
     */
    public int countdown = 5;
    public int progress = 0;

    /**
     * Runs on the main looper, so each tick updates views on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // views are unbound once the popup is dismissed
            if (mTvPrepare == null) {
                // Clearing every pending message stops the self-rescheduling tick loop.
                handler.removeCallbacksAndMessages(null);
                return;
            }
            switch (msg.what) {
                // Counts down from 5, once per second. At 0 it resends the start command and ticks
                // again. The next tick finds -1, resets to 0 and enters state 1. Display runs
                // 5,4,3,2,1,0,0.
                case 0:
                    //准备阶段
                    if (countdown <= -1) {
                        countdown = 0;
                        setState(1);
                    } else if (countdown <= 0) {
                        sendStartCommand();
                        sendEmptyMessageDelayed(0, 1000);
                    } else {
                        sendEmptyMessageDelayed(0, 1000);
                    }
                    mTvPrepare.setText(String.valueOf(countdown));
                    countdown--;
                    break;
                case 1:
                    //测量阶段
                    if (progress >= 35) {
                        progress = 35;
                        setState(2);
                    } else {
                        sendEmptyMessageDelayed(1, 1000);
                    }
                    mProgressBar.setProgress(progress);
                    progress++;
                    break;
            }
        }
    };

    /**
     * States only move forward as events and ticks call this; each case sets every view's
     * visibility for its stage.
     */
    public final void setState(int state) {
        switch (state) {
            case 0:
                //准备状态
                mTvTitle.setText(R.string.device_preparing);
                // DeviceType "1" selects its own guide image; with no current device the image is
                // left as is.
                MyDevice device = BindDeviceUtils.findCurrentDevice();
                if (device != null) {
                    if (TextUtils.equals("1", device.DeviceType)) {
                        mIvTest.setImageResource(R.drawable.img_ppg_test_moyanfu);
                    } else {
                        mIvTest.setImageResource(R.drawable.img_ppg_test);
                    }
                }
                mIvTest.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                mTvPrepare.setVisibility(View.GONE);
                mBtnConfirm.setVisibility(View.GONE);
                sendStartCommand();
                break;
            case 1:
                //测量时
                testing = true;
                mTvTitle.setText(R.string.device_in_test);
                mIvTest.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                mTvPrepare.setVisibility(View.GONE);
                mBtnConfirm.setVisibility(View.GONE);
                startProgress();
                break;
            case 2:
                //loading...
                mTvTitle.setText(R.string.public_loading);
                mTvSbp.setText("...");
                mTvDbp.setText("...");
                mIvTest.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                mTvPrepare.setVisibility(View.GONE);
                mBtnConfirm.setVisibility(View.GONE);
                // Enters state 2 when the progress bar is full, stopping the sensor, then waits
                // for the result event.
                sendStopCommand();
                break;
            case 3:
                //测量完成...
                testing = false;
                //有错误、统统按错误处理...
                mTvTitle.setText(R.string.device_test_success);
                // A null bean means the device reported failure, so errorMsg replaces the
                // readings.
                if (bean == null) {
                    mTvError.setVisibility(View.VISIBLE);
                    mTvError.setText(errorMsg);
                } else {
                    mTvError.setVisibility(View.GONE);
                    mTvSbp.setText(bean.Sp);
                    mTvDbp.setText(bean.Dp);
                }
                mIvTest.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                mTvPrepare.setVisibility(View.GONE);
                mBtnConfirm.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final void sendStartCommand() {
        long time = System.currentTimeMillis();
        // Start and end times are saved in preferences under Const.ppgStartKey and
        // Const.ppgEndKey.
        SPUtils.getInstance().put(Const.ppgStartKey, time);
        Log.getStackTraceString(new Throwable());
        byte[] bts = ProtoBufSendBluetoothCmdImpl.getInstance().getRtSensorData(0, 3);
        // The command bytes are queued for writing through the background thread manager.
        BackgroundThreadManager.getInstance().
                addWriteData(Utils.getApp().getApplicationContext(), bts);
    }

    public final void startProgress() {
        progress = 0;
        // The max of 35 matches the tick threshold in the handler, so the bar is full when state 2
        // begins.
        mProgressBar.setMax(35);
        handler.sendEmptyMessage(1);
    }

    public final void sendStopCommand() {
        Log.getStackTraceString(new Throwable());
        long time = System.currentTimeMillis();
        SPUtils.getInstance().put(Const.ppgEndKey, time);
        byte[] bts = ProtoBufSendBluetoothCmdImpl.getInstance().getRtSensorData(2, 3);
        BackgroundThreadManager.getInstance().
                addWriteData(Utils.getApp().getApplicationContext(), bts);
    }

    @OnClick(R.id.btn_ok)
    public void onClickOk(View v) {
        // Repeated clicks are ignored.
        if (AntiShakeUtil.isRepeatedClick(v)) return;
        //===终止定时器...===
        handler.removeCallbacksAndMessages(null);
        sendStopCommand();
        this.dismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Runs on every close path. EventBus is unregistered so no further events reach unbound
        // views.
        EventBusManager.getInstance().unregister(this);
        sendStopCommand();
        // After unbinding, the view fields are null; the handler checks mTvPrepare for exactly
        // this.
        if (unbinder != null && unbinder != Unbinder.EMPTY)
            unbinder.unbind();
        unbinder = null;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Slides down out of view over 300 ms; the show animation below slides in from one popup
        // height below.
        return getTranslateVerticalAnimation(0, 1f, 300);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1f, 0, 300);
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press while measuring.
        if (testing) {
            ToastHelper.showShortRes(R.string.device_test_tip2);
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Stops ticks, sends the stop command and closes; used when the connection status changes.
     */
    public final void abortTest() {
        handler.removeCallbacksAndMessages(null);
        // testing is cleared before closing so the check in onBackPressed() no longer takes the toast path.
        testing = false;
        sendStopCommand();
        this.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event event) {
        // Dispatches on the event name; names not listed here are ignored.
        switch (event.getName()) {
            case "com.melsavia.app.BleConnectStatue"://连接情况
                // Any connection-status event aborts, whatever its data says.
                abortTest();
                break;
            case "com.melsavia.app.BleConnectPPGStart"://开始PPG
                setState(1);
                break;
            case "com.melsavia.app.BleConnectPPGResult"://PPG结果
                // The result value is unboxed to int, so a missing "result" entry throws
                // NullPointerException. A value of 1 means a BeanBp is under "ppg"; any other
                // value means a message is under "msg".
                int result = (int) event.getData().get("result");
                if (result == 1) {
                    bean = (BeanBp) event.getData().get("ppg");
                } else {
                    errorMsg = (String) event.getData().get("msg");
                }
                setState(3);
                break;
            default:
                break;
        }
    }
}
