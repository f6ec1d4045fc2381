/*
 * Declares the views of the analysis menu, two image buttons each paired with a text. It also
 * holds the bindable activity whose handlers those buttons call.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity;

public abstract class CustomAnalyseMenuBinding extends ViewDataBinding {

    @NonNull
    public final ImageView analyseButton;
    @NonNull
    public final ImageView aiDocButton;
    @NonNull
    public final TextView analyseText;
    @NonNull
    public final TextView aiDocText;

    public CustomAnalyseMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView analyseButton, ImageView aiDocButton, TextView analyseText, TextView aiDocText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.analyseButton = analyseButton;
        this.aiDocButton = aiDocButton;
        this.analyseText = analyseText;
        this.aiDocText = aiDocText;
    }

    /**
     * The subclass reads this at click time, so replacing it redirects later clicks without
     * reattaching listeners.
     */
    @Bindable
    public CustomEcgDetailActivity mActivity;
    public abstract void setActivity(@Nullable CustomEcgDetailActivity activity);

}
