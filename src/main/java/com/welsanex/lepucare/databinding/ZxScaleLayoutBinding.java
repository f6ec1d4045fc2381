/*
 * Abstract holder for the scale selector layout: a root LinearLayout with a RadioGroup of three
 * RadioButtons, plus a bindable activity that a subclass notifies when the group's selection
 * changes.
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

import com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity;

public abstract class ZxScaleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton scaleButton1;

  @NonNull
  public final RadioButton scaleButton2;

  @NonNull
  public final RadioButton scaleButton3;

  @NonNull
  public final RadioGroup scaleGroup;

  @NonNull
  public final LinearLayout scaleLayout;

  /**
   * Read when the selection changes; while null, the change goes unreported.
   */
  @Bindable
  public ZxEcgDetailActivity mActivity;

  /**
   * Parameters come in group, first button, layout, second button, third button order, and a
   * subclass's casts must follow it.
   */
  public ZxScaleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup scaleGroup, RadioButton scaleButton1, LinearLayout scaleLayout,
      RadioButton scaleButton2, RadioButton scaleButton3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scaleGroup = scaleGroup;
    this.scaleButton1 = scaleButton1;
    this.scaleLayout = scaleLayout;
    this.scaleButton2 = scaleButton2;
    this.scaleButton3 = scaleButton3;
  }

  public abstract void setActivity(@Nullable ZxEcgDetailActivity activity);
}
