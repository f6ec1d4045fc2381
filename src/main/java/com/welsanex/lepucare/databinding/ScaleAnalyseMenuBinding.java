/*
 * Abstract base for the analyse menu binding: it keeps the two image buttons and their captions
 * taken from the inflated layout, and the activity that button clicks are routed to. The views are
 * fixed at construction; only mActivity changes, through the subclass's setActivity.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.mvp.ui.activity.ScaleEcgDetailActivity;

/**
 * Holds the analyse menu: two image buttons, each with a caption. Their clicks are forwarded to
 * the bound activity.
 */
public abstract class ScaleAnalyseMenuBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAiAnalysis;
    @NonNull
    public final ImageView ivManualAnalysis;
    @NonNull
    public final TextView tvAiAnalysis;
    @NonNull
    public final TextView tvManualAnalysis;

    /**
     * Arguments are positional: both ImageViews first, then both TextViews. The subclass passes
     * slots 1 to 4 in this order.
     */
    public ScaleAnalyseMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAiAnalysis, ImageView ivManualAnalysis, TextView tvAiAnalysis, TextView tvManualAnalysis) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAiAnalysis = ivAiAnalysis;
        this.ivManualAnalysis = ivManualAnalysis;
        this.tvAiAnalysis = tvAiAnalysis;
        this.tvManualAnalysis = tvManualAnalysis;
    }

    /**
     * May be null. Clicks do nothing until an activity is set.
     */
    @Bindable
    public ScaleEcgDetailActivity mActivity;
    public abstract void setActivity(@Nullable ScaleEcgDetailActivity activity);

}
