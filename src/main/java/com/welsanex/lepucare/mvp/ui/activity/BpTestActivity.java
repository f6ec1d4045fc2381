/*
 * Coordinates the BP test screen with a DatePopForBPTest popup and EventBus events. onClickStart
 * checks the Bluetooth link and opens the popup. onDataReceiver reads the popup's testing and
 * progress fields to decide whether a synced recording belongs to this test, and uploadReading
 * hands that recording to the presenter. The mUploading flag is shared across these steps: it is
 * cleared on start and on each result event, and set while an upload is pending.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerBpTestComponent;
import com.welsanex.lepucare.mvp.contract.BpTestContract;
import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.mvp.presenter.BpTestPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.FileUploadUtils;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.view.DatePopForBPTest;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Blood pressure test with the watch's PPG sensor. Start opens the test popup, which drives the
 * sensor (prepare, 35 s measurement, stop). Once the watch has handed over the recording (the
 * "com.melsavia.app.BleConnectPPG" sync end) the reading of the test's start time is sent for
 * evaluation; an evaluated reading is stored (the BP page draws it) and fills the popup and the
 * last result shown here.
 */
@Route(path = "/app/BpTestActivity")
public class BpTestActivity extends BaseActivity<BpTestPresenter> implements BpTestContract.View {

    /**
     * Seconds of measurement after which the popup stops the sensor.
     */
    static final int TEST_SECONDS = 35;

    /**
     * Filled by BpTestActivity_ViewBinding; they show "--" until a reading arrives, then its Sp,
     * Dp and RecordCreateTime.
     */
    @BindView(R.id.tv_sbp)
    TextView mTvSbp;
    @BindView(R.id.tv_dbp)
    TextView mTvDbp;
    @BindView(R.id.tv_test_time)
    TextView mTvTime;

    /**
     * Replaced by a new popup on every start. onDataReceiver reads its testing and progress
     * fields, and onDestroy drops it.
     */
    DatePopForBPTest mPop;

    /**
     * Set while one reading is being evaluated, so a second sync end does not send it again.
     */
    boolean mUploading;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBpTestComponent.newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bp_test;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.bp_test_start);
        mTvSbp.setText("--");
        mTvDbp.setText("--");
        mTvTime.setText(R.string.bp_test_tip);
    }

    @OnClick(R.id.btn_start)
    public void onClickStart(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        if (!BluetoothUtil.isConnected()) {
            ToastHelper.showToast(R.string.device_not_connected);
            return;
        }
        // Cleared here so that a reading left pending by an earlier test does not block this one.
        mUploading = false;
        // The popup sends the start command itself and listens for the sensor's events.
        mPop = new DatePopForBPTest(this);
        mPop.showPopupWindow();
    }

    /**
     * The reading of the test just run: its time is the start the popup stored, which also names
     * its PPG and ECG files.
     */
    private void uploadReading() {
        // Falls back to the current time when Const.ppgStartKey holds no value.
        long start = SPUtils.getInstance().getLong(Const.ppgStartKey, System.currentTimeMillis());
        BeanBp bean = new BeanBp(start);
        mUploading = true;
        // Each path is FileUploadUtils' folder for that kind followed by the file name the BeanBp
        // holds.
        mPresenter.uploadPpgData(bean,
                FileUploadUtils.buildUploadPath("ppg") + bean.OriginalPpgFileName,
                FileUploadUtils.buildUploadPath("ecg") + bean.OriginalEcgFileName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event event) {
        switch (event.getName()) {
            case "com.melsavia.app.BleConnectPPG":
                // Only a sync that ends a finished measurement of this screen carries its reading.
                if (mPop != null && mPop.testing && mPop.progress >= TEST_SECONDS && !mUploading) {
                    uploadReading();
                }
                break;
            case "com.melsavia.app.BleConnectPPGResult":
                // Any result event, success or not, ends the pending upload, so the next sync end
                // can send again.
                mUploading = false;
                Object result = event.getData().get("result");
                Object ppg = event.getData().get("ppg");
                // Only an Integer result of 1 with a BeanBp payload counts; any other value, type
                // or a missing key leaves the shown reading unchanged.
                if (result instanceof Integer && (Integer) result == 1 && ppg instanceof BeanBp) {
                    BeanBp bean = (BeanBp) ppg;
                    BeanBp.saveOrUpdate(bean);
                    mTvSbp.setText(bean.Sp);
                    mTvDbp.setText(bean.Dp);
                    mTvTime.setText(bean.RecordCreateTime);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Only a popup still on screen is aborted; a closed one is just dropped.
        if (mPop != null && mPop.isShowing()) {
            mPop.abortTest();
        }
        mPop = null;
        super.onDestroy();
    }
}
