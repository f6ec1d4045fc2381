/*
 * Declares the view fields and the bindable activity for a two-entry analysis menu of TextViews; a
 * concrete subclass fills the fields from the inflated layout and implements the activity setter.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity;

public abstract class Er1AnalyseMenuBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAiAnalysis;

    @NonNull
    public final TextView tvManualAnalysis;

    @Bindable
    public Er1EcgDetailActivity mActivity;

    public Er1AnalyseMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvAiAnalysis, TextView tvManualAnalysis) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAiAnalysis = tvAiAnalysis;
        this.tvManualAnalysis = tvManualAnalysis;
    }

    /**
     * The implementation below stores the activity in mActivity and schedules a rebind.
     */
    public abstract void setActivity(@Nullable Er1EcgDetailActivity Activity);
}
