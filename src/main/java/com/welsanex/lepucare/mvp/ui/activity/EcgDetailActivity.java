/*
 * Draws a stored ECG record passed as a route extra. initData injects the item, shows a no-data
 * note when its leads are missing, and fills the time and heart rate. It then configures the
 * EcgViewPath through drawEcg and sets the AI line through detailSuccess before handing the item
 * to the presenter. Tapping the gain label cycles the item's mvHeight and redraws. detailSuccess
 * is also the contract's view method.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.di.component.DaggerEcgDetailComponent;
import com.welsanex.lepucare.mvp.contract.EcgDetailContract;
import com.welsanex.lepucare.mvp.presenter.EcgDatiailPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.view.EcgViewPath;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

/**
 * The whole ECG of one EcgItem (passed as "EcgItem" with its lead data) drawn on the grid at the
 * item's gain, paper speed, wave gain and sample rate, with its time, heart rate and AI result.
 * Tapping the gain steps it through 5, 10 and 20 mm/mV.
 */
@Route(path = "/app/EcgDetailActivity")
public class EcgDetailActivity extends BaseActivity<EcgDatiailPresenter> implements EcgDetailContract.View {

    /**
     * Gain steps in mm/mV, in cycle order.
     */
    static final float[] GAINS = {5f, 10f, 20f};

    @Autowired(name = "EcgItem")
    EcgItem mEcgItem;

    @BindView(R.id.ecg_view_path)
    EcgViewPath mEcgViewPath;
    @BindView(R.id.tv_measure_time)
    TextView mTvTime;
    @BindView(R.id.tv_hr)
    TextView mTvHr;
    @BindView(R.id.tvGain)
    TextView mTvGain;
    @BindView(R.id.tv_speed)
    TextView mTvSpeed;
    @BindView(R.id.tv_ai_diagnosis)
    TextView mTvAi;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEcgDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ecg_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fills mEcgItem from the intent, so it runs first.
        ARouter.getInstance().inject(this);
        setTitle(R.string.whole_detection_result);
        if (mEcgItem == null || mEcgItem.leadData == null || mEcgItem.leadData.length == 0) {
            mTvNoData.setText(R.string.ecg_detail_no_data);
            mTvNoData.setVisibility(View.VISIBLE);
            mEcgViewPath.setVisibility(View.GONE);
            // Only a missing item stops here; an item without leads still gets its time, heart
            // rate and AI line and is passed to the presenter.
            if (mEcgItem == null) {
                return;
            }
        } else {
            mTvNoData.setVisibility(View.GONE);
        }
        mTvTime.setText(mEcgItem.MeasureTime);
        mTvHr.setText(mEcgItem.HR);
        drawEcg();
        // Run on the passed item itself, so nothing is copied; only the visibility and text of the
        // AI line are set.
        detailSuccess(mEcgItem);
        mPresenter.handleItem(mEcgItem);
    }

    private void drawEcg() {
        // The gain prints with a decimal, so 10 shows as "10.0mm/mv"; the int cast on speed drops
        // any fraction, so 12.5 shows as "12mm/s".
        mTvGain.setText(mEcgItem.mvHeight + "mm/mv");
        mTvSpeed.setText((int) mEcgItem.speed + "mm/s");
        mEcgViewPath.setMmPerMv(mEcgItem.mvHeight);
        mEcgViewPath.setSpeed(mEcgItem.speed);
        // Wave gain and rate are strings on the item; empty or unparsable ones fall back to 2000
        // and 250.
        mEcgViewPath.setCurrentWaveGain(parseOr(mEcgItem.currentWaveGain, 2000));
        mEcgViewPath.setCurrentWaveRate(parseOr(mEcgItem.currentWaveRate, 250));
        mEcgViewPath.setLeadData(mEcgItem.leadData);
    }

    /**
     * Null and "" both return the fallback, as does any text that Float.parseFloat rejects, so
     * drawing never fails on a bad field.
     */
    private static float parseOr(String value, float fallback) {
        if (TextUtils.isEmpty(value)) return fallback;
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @OnClick(R.id.tvGain)
    public void onClickGain(View view) {
        if (AntiShakeUtil.isRepeatedClick(view) || mEcgItem == null) return;
        // Next gain after the current one; an unlisted gain starts again at the first.
        float next = GAINS[0];
        for (int i = 0; i < GAINS.length; i++) {
            // Exact float compare: 10 moves to 20, 20 wraps to 5, and a gain like 7.5 matches
            // nothing and becomes 5.
            if (GAINS[i] == mEcgItem.mvHeight) {
                next = GAINS[(i + 1) % GAINS.length];
                break;
            }
        }
        // Written into the item itself, so drawEcg picks it up for both the label and the view.
        mEcgItem.mvHeight = next;
        drawEcg();
    }

    /**
     * Shows the AI diagnosis when the record has one to show; otherwise the line stays hidden.
     */
    @Override
    public void detailSuccess(EcgItem ecgItem) {
        if (ecgItem == null) return;
        // A different EcgItem only contributes its three AI fields; the lead data and measurement
        // already shown stay as they are.
        if (ecgItem != mEcgItem) {
            mEcgItem.AiResultList = ecgItem.AiResultList;
            mEcgItem.AiDiagnosis = ecgItem.AiDiagnosis;
            mEcgItem.IsShowAiResult = ecgItem.IsShowAiResult;
        }
        // Shown only when IsShowAiResult is exactly "1" and a diagnosis exists; otherwise the line
        // is hidden and emptied.
        boolean show = TextUtils.equals(mEcgItem.IsShowAiResult, "1") && !TextUtils.isEmpty(mEcgItem.AiDiagnosis);
        mTvAi.setVisibility(show ? View.VISIBLE : View.GONE);
        mTvAi.setText(show ? mEcgItem.AiDiagnosis : "");
    }
}
