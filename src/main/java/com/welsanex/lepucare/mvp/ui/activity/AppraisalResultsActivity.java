/*
 * Maps one integer level to a text, a colour and a face image through two parallel four-entry
 * arrays indexed by level minus one. It then fills the description from the stored appraisal info.
 * There is no presenter and no network call; the screen reads only the intent and BindDeviceUtils.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.AppraisalInfo;
import com.welsanex.lepucare.util.BindDeviceUtils;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

/**
 * Result of the risk questionnaire, opened by RiskReviewActivity with the "level" (1-4) the server
 * gave; the suggestion is the one RiskReviewActivity kept in the current member's AppraisalInfo.
 * Levels are drawn as the blood-pressure management screen draws them.
 */
@Route(path = "/app/AppraisalResultsActivity")
public class AppraisalResultsActivity extends BaseActivity<IPresenter> {

    /**
     * LEVEL_TEXT and LEVEL_COLOR must keep the same length and order; index 0 belongs to level 1.
     */
    private static final int[] LEVEL_TEXT = {R.string.ai_appraisal_level_1, R.string.ai_appraisal_level_2,
            R.string.ai_appraisal_level_3, R.string.ai_appraisal_level_4};
    private static final int[] LEVEL_COLOR = {R.color.color3B85ED, R.color.color34C759, R.color.colorFF9500,
            R.color.colorFF3B30};

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_appraisal_results;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra reads as 0, which falls into the unknown-level case below.
        int level = getIntent().getIntExtra("level", 0);
        setTitle(R.string.ai_appraisal_title);
        // Unknown levels are drawn like level 1, as on the management screen.
        int i = level >= 1 && level <= 4 ? level - 1 : 0;
        // The text and colour use the same index, and the image splits that index in two. Indexes
        // 0 and 1 (levels 1 and 2) get the smiling face, and 2 and 3 get the crying one. For
        // example, level 3 gives index 2: the third text, the third colour and the crying face.
        TextView tvLevel = findViewById(R.id.tv_appraisal_level);
        tvLevel.setText(LEVEL_TEXT[i]);
        tvLevel.setTextColor(getColor(LEVEL_COLOR[i]));
        ((ImageView) findViewById(R.id.iv_appraisal_level)).setBackgroundResource(i < 2 ? R.mipmap.ic_bp_manage_smile : R.mipmap.ic_bp_manage_cry);
        AppraisalInfo info = BindDeviceUtils.getCurrentAppraisalInfo();
        // Without stored info, the description keeps whatever text the layout gives it.
        if (info != null) {
            ((TextView) findViewById(R.id.tv_appraisal_describe)).setText(info.getLevelDescribe());
        }
        findViewById(R.id.btn_appraisal_done).setOnClickListener(v -> finish());
    }
}
