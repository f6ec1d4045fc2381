package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.mvp.ui.activity.Er1InfoActivity;
import com.evvelor.lib.duoek.widget.BatteryView;
import com.evvelor.lib.duoek.widget.SwitchButton;
import com.evvelor.lib.duoek.widget.SwitchButtonEr2;

/**
 * Holds typed references to this layout's views and the bound Er1InfoActivity. A subclass supplies
 * every view through the constructor and implements setActivity.
 */
public abstract class ActivityEr1InfoBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, so the layout must contain all of these views.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final SwitchButton powerSwitch;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final SwitchButtonEr2 firstSwitchEr2;

  @NonNull
  public final SwitchButtonEr2 secondSwitchEr2;

  @NonNull
  public final Button unbindButton;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final ConstraintLayout sixthLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView valueLabel1;

  @NonNull
  public final TextView valueLabel10;

  @NonNull
  public final TextView valueLabel11;

  @NonNull
  public final TextView valueLabel12;

  @NonNull
  public final TextView valueLabel2;

  @NonNull
  public final TextView valueLabel3;

  @NonNull
  public final TextView valueLabel4;

  @NonNull
  public final TextView valueLabel5;

  @NonNull
  public final TextView valueLabel6;

  @NonNull
  public final TextView valueLabel7;

  @NonNull
  public final TextView valueLabel8;

  @NonNull
  public final TextView valueLabel9;

  @NonNull
  public final ConstraintLayout seventhLayout;

  @NonNull
  public final SwitchButton lastSwitch;

  /**
   * Read at the moment of each click. It stays null until setActivity is called, and while it is
   * null, clicks on the unbind and reset buttons do nothing.
   */
  @Bindable
  public Er1InfoActivity mActivity;

  /**
   * Views arrive already cast. The parameter order must match the argument order in the subclass
   * constructor. Most views share a type with a sibling, so a swap still compiles but wires the
   * wrong view. valueLabel10 to 12 come right after valueLabel1, not after valueLabel9.
   */
  public ActivityEr1InfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView helpIcon, SwitchButton powerSwitch, BatteryView batteryView,
      SwitchButtonEr2 firstSwitchEr2, SwitchButtonEr2 secondSwitchEr2, Button unbindButton,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout,
      ImageView firstIcon, ImageView secondIcon, ConstraintLayout fourthLayout, Button resetButton,
      ConstraintLayout fifthLayout, ConstraintLayout sixthLayout, TextView firstLabel,
      TextView secondLabel, ImageView thirdIcon, ImageView fourthIcon, TextView valueLabel1,
      TextView valueLabel10, TextView valueLabel11, TextView valueLabel12, TextView valueLabel2,
      TextView valueLabel3, TextView valueLabel4, TextView valueLabel5, TextView valueLabel6,
      TextView valueLabel7, TextView valueLabel8, TextView valueLabel9,
      ConstraintLayout seventhLayout, SwitchButton lastSwitch) {
    // The subclass passes 0 here, so no observable fields are tracked for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.helpIcon = helpIcon;
    this.powerSwitch = powerSwitch;
    this.batteryView = batteryView;
    this.firstSwitchEr2 = firstSwitchEr2;
    this.secondSwitchEr2 = secondSwitchEr2;
    this.unbindButton = unbindButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.fourthLayout = fourthLayout;
    this.resetButton = resetButton;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.valueLabel1 = valueLabel1;
    this.valueLabel10 = valueLabel10;
    this.valueLabel11 = valueLabel11;
    this.valueLabel12 = valueLabel12;
    this.valueLabel2 = valueLabel2;
    this.valueLabel3 = valueLabel3;
    this.valueLabel4 = valueLabel4;
    this.valueLabel5 = valueLabel5;
    this.valueLabel6 = valueLabel6;
    this.valueLabel7 = valueLabel7;
    this.valueLabel8 = valueLabel8;
    this.valueLabel9 = valueLabel9;
    this.seventhLayout = seventhLayout;
    this.lastSwitch = lastSwitch;
  }

  /**
   * Sets the activity that receives clicks from the unbind and reset buttons. Null is accepted and
   * turns those clicks into no-ops.
   */
  public abstract void setActivity(@Nullable Er1InfoActivity activity);
}
