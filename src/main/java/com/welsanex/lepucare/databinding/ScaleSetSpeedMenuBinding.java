/*
 * Abstract base for the speed menu binding: it keeps the speed radio group, its three options, the
 * root layout, and the activity that speed changes are sent to. mActivity is the only mutable
 * state; the subclass builds the instance from mapped slots and implements setActivity.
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

import com.welsanex.lepucare.mvp.ui.activity.ScaleEcgDetailActivity;

/**
 * Holds the speed-menu views found in the inflated layout. Each view field is assigned once in the
 * constructor and never replaced.
 */
public abstract class ScaleSetSpeedMenuBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup speedGroup;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioButton optionThree;

  /**
   * Public and non-final; the subclass reads it on every check event, so it may be null at any
   * time.
   */
  @Bindable
  public ScaleEcgDetailActivity mActivity;

  /**
   * Arguments are positional and three of them are RadioButtons. Swapping optionOne, optionTwo or
   * optionThree still compiles but binds the wrong view.
   */
  public ScaleSetSpeedMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup speedGroup, RadioButton optionOne, LinearLayout rootLayout,
      RadioButton optionTwo, RadioButton optionThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedGroup = speedGroup;
    this.optionOne = optionOne;
    this.rootLayout = rootLayout;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
  }

  /**
   * Null is accepted and leaves speed changes undelivered.
   */
  public abstract void setActivity(@Nullable ScaleEcgDetailActivity activity);
}
