/*
 * Declares the views of the scale selector, a radio group of three scale buttons inside a linear
 * layout. It also holds the bindable activity that receives checked-change events.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity;

public abstract class CustomScaleLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup scaleGroup;
    @NonNull
    public final RadioButton firstScaleButton;
    @NonNull
    public final LinearLayout scaleOptions;
    @NonNull
    public final RadioButton secondScaleButton;
    @NonNull
    public final RadioButton thirdScaleButton;

    /**
     * In the subclass, scaleOptions is also the layout root.
     */
    public CustomScaleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup scaleGroup, RadioButton firstScaleButton, LinearLayout scaleOptions, RadioButton secondScaleButton, RadioButton thirdScaleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scaleGroup = scaleGroup;
        this.firstScaleButton = firstScaleButton;
        this.scaleOptions = scaleOptions;
        this.secondScaleButton = secondScaleButton;
        this.thirdScaleButton = thirdScaleButton;
    }

    /**
     * The subclass reads this on each checked change, so a new activity takes effect without
     * reattaching the listener.
     */
    @Bindable
    public CustomEcgDetailActivity mActivity;
    public abstract void setActivity(@Nullable CustomEcgDetailActivity activity);

}
