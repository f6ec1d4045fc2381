/*
 * A static screen built on BindingActivity: initView supplies the layout, and initData only sets
 * the title, with no presenter and nothing injected.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.databinding.ActivityAiResultErrorBinding;

import me.jessyan.armscomponent.commonres.app.BindingActivity;

/**
 * The AI could not read an ECG: opened with no extras by the record lists and detail screens when the
 * analysis came back as poor data quality (EcgUIHelper.isQualityErrorResult) or failed. It only tells the user so.
 */
@Route(path = "/app/AiResultErrorActivity")
public class AiResultErrorActivity extends BindingActivity<IPresenter, ActivityAiResultErrorBinding> {

    /**
     * Left empty because no component builds a presenter for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView() {
        // The message comes from the layout alone; no text is set from code.
        return R.layout.activity_ai_result_error;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.ecg_detail_ai_result);
    }
}
