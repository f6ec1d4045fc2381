/*
 * Holds references to the speed menu's radio group, its three radio buttons and their container,
 * plus the activity that receives the speed selection. Er2SetSpeedMenuBindingImpl supplies the
 * views and implements setActivity. The content binding keeps an instance as setSpeedMenu.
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

import com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity;

public abstract class Er2SetSpeedMenuBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioButton radioThird;

  /**
   * Stays null until setActivity is called on this binding, because the content binding does not
   * forward its activity here.
   */
  @Bindable
  public Er2EcgDetailActivity mActivity;

  public Er2SetSpeedMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup, RadioButton radioFirst, LinearLayout container,
      RadioButton radioSecond, RadioButton radioThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.radioFirst = radioFirst;
    this.container = container;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
  }

  public abstract void setActivity(@Nullable Er2EcgDetailActivity activity);
}
