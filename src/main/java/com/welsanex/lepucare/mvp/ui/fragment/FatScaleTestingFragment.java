/*
 * Drives a scale test screen's tip, weight and progress views from FatScaleBLELinkStateBean events
 * that EventBus delivers on the main thread. initView finds the three views and leaves only the
 * tip showing. onEventBus then switches them according to the bean's status, and onDestroyView
 * nulls them so later events are dropped. initData, setData and showMessage do nothing, so the
 * display depends only on these events.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.ble.bean.data.FatScaleBLELinkStateBean;
import com.welsanex.lepucare.di.component.DaggerFatScaleTestingComponent;
import com.welsanex.lepucare.mvp.contract.FatScaleTestingContract;
import com.welsanex.lepucare.mvp.presenter.FatScaleTestingPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Live part of a body fat scale test: the tip until the first weight arrives, then the weight as
 * it settles, and the progress of the ECG packets (175 make a full bar). Failures replace the
 * tip with their message. Everything comes from the scale's FatScaleBLELinkStateBean events.
 */
public class FatScaleTestingFragment extends BaseFragment<FatScaleTestingPresenter> implements FatScaleTestingContract.View {

    /**
     * ECG packets of a complete measurement.
     */
    static final int ECG_PACKETS = 175;

    TextView mTvTip;
    TextView mTvWeight;
    ProgressBar mProgressBar;

    public static FatScaleTestingFragment newInstance() {
        return new FatScaleTestingFragment();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_fat_scale_testing;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTip = mRootView.findViewById(R.id.tip);
        mTvWeight = mRootView.findViewById(R.id.center_weight);
        mProgressBar = mRootView.findViewById(R.id.progress_bar);
        // Progress is counted in packets, so setProgress can take a packet index as it is.
        mProgressBar.setMax(ECG_PACKETS);
        // Starting state: only the tip is visible until a weight or failure event arrives.
        mTvTip.setVisibility(View.VISIBLE);
        mTvWeight.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFatScaleTestingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public void setData(@Nullable Object data) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(FatScaleBLELinkStateBean bean) {
        // Views are gone once the fragment's view is destroyed.
        if (mTvTip == null || getView() == null) {
            return;
        }
        if (bean.status == FatScaleBLELinkStateBean.STATE_FAT_SCALE_WEIGHT_DATA) {
            mTvTip.setVisibility(View.GONE);
            mTvWeight.setVisibility(View.VISIBLE);
            // The weight is shown as sent, with the unit appended; each later weight event
            // overwrites it.
            mTvWeight.setText(bean.weight + " kg");
        } else if (bean.status == FatScaleBLELinkStateBean.STATE_FAT_SCALE_ECG_INDEX) {
            // Worked: index 100 shows the bar at 100 of 175. Index 175 or more hides the bar, and
            // the modulo then sets its progress to 0.
            mProgressBar.setVisibility(bean.index >= ECG_PACKETS ? View.GONE : View.VISIBLE);
            mProgressBar.setProgress(bean.index % ECG_PACKETS);
        } else if (bean.status == FatScaleBLELinkStateBean.STATE_FAT_SCALE_ECG_TEST_SUCCESS_FINISH) {
            // Sets progress to the maximum, then hides the bar.
            mProgressBar.setProgress(ECG_PACKETS);
            mProgressBar.setVisibility(View.GONE);
        } else if (bean.status == FatScaleBLELinkStateBean.STATE_FAT_SCALE_ECG_TEST_STOP) {
            showTip(getString(R.string.fat_scale_test_failed));
        } else if (bean.status == FatScaleBLELinkStateBean.STATE_FAT_SCALE_4000 && bean.errorTipId != 0) {
            showTip(getString(bean.errorTipId));
        }
    }

    /**
     * Hides the bar and shows the tip text, but leaves the weight view exactly as it was.
     */
    private void showTip(String tip) {
        mProgressBar.setVisibility(View.GONE);
        mTvTip.setVisibility(View.VISIBLE);
        mTvTip.setText(tip);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling these makes the guard in onEventBus skip events after the view is gone and lets
        // the old views be released.
        mTvTip = null;
        mTvWeight = null;
        mProgressBar = null;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
