/*
 * Abstract holder for the speed menu layout: a LinearLayout with a RadioGroup of three
 * RadioButtons, plus a bindable activity reference set through the subclass's setActivity.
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

public abstract class ZxSetSpeedMenuBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton speedButton1;

  @NonNull
  public final RadioButton speedButton2;

  @NonNull
  public final RadioButton speedButton3;

  @NonNull
  public final RadioGroup speedGroup;

  @NonNull
  public final LinearLayout speedLayout;

  /**
   * Declared bindable so the layout's expressions can refer to it; starts null.
   */
  @Bindable
  public ZxEcgDetailActivity mActivity;

  /**
   * Parameters come in group, first button, layout, then second and third button order, and a
   * subclass must pass its views in exactly this order.
   */
  public ZxSetSpeedMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup speedGroup, RadioButton speedButton1, LinearLayout speedLayout,
      RadioButton speedButton2, RadioButton speedButton3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedGroup = speedGroup;
    this.speedButton1 = speedButton1;
    this.speedLayout = speedLayout;
    this.speedButton2 = speedButton2;
    this.speedButton3 = speedButton3;
  }

  public abstract void setActivity(@Nullable ZxEcgDetailActivity activity);
}
