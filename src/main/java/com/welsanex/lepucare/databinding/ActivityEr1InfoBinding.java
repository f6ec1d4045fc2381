/*
 * Holds typed references to every view of a device information screen, plus the activity object
 * that the layout's two click bindings call into. The subclass constructor resolves each view from
 * a mapped view array and passes all thirty-four here. Each is stored once in a final public
 * field, so callers reach views without lookups. The only mutable state is mActivity, which
 * setActivity replaces and which the subclass reads whenever a bound button is clicked.
 * ViewDataBinding supplies the rebind scheduling that the subclass builds on.
 */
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

public abstract class ActivityEr1InfoBinding extends ViewDataBinding {
  /**
   * Filled from bindings[34], the slot that the subclass's id table gives to R.id.id_0103. Every
   * other field follows the same scheme with its own slot.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView durationLine;

  @NonNull
  public final SwitchButton batSwitchButton;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final SwitchButtonEr2 waveSwitchButton;

  @NonNull
  public final SwitchButtonEr2 soundSwitcher;

  /**
   * Filled from bindings[2]. The subclass attaches a listener to it that calls onClickUnbind on
   * mActivity.
   */
  @NonNull
  public final Button unbindButton;

  @NonNull
  public final ConstraintLayout hrAlertLayout;

  @NonNull
  public final ConstraintLayout batSwitchLayout;

  @NonNull
  public final ConstraintLayout switch4Layout;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ConstraintLayout durationLayout;

  /**
   * Filled from bindings[1]. Its listener calls showResetAllDialog(false) on mActivity when one is
   * set.
   */
  @NonNull
  public final Button resetButton;

  @NonNull
  public final ConstraintLayout soundSwitcherLayout;

  @NonNull
  public final ConstraintLayout resetAllLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView hrAlertText;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView valueLabel1;

  @NonNull
  public final TextView branchCodeText;

  @NonNull
  public final TextView connectStateText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView valueLabel3;

  @NonNull
  public final TextView valueLabel4;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView batteryTimeText;

  @NonNull
  public final TextView valueLabel7;

  @NonNull
  public final TextView fwVersionText;

  @NonNull
  public final TextView valueLabel9;

  @NonNull
  public final ConstraintLayout factoryResetLayout;

  @NonNull
  public final SwitchButton switch4Button;

  /**
   * Starts null until setActivity assigns it. The reset and unbind handlers read it at the moment
   * of each click and do nothing while it is null, so a screen without an activity ignores both
   * buttons.
   */
  @Bindable
  public Er1InfoActivity mActivity;

  /**
   * Views arrive already cast. The parameter order must match the argument order in the subclass
   * constructor. Most views share a type with a sibling, so a swap still compiles but wires the
   * wrong view.
   */
  public ActivityEr1InfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView durationLine, SwitchButton batSwitchButton, BatteryView batteryView,
      SwitchButtonEr2 waveSwitchButton, SwitchButtonEr2 soundSwitcher, Button unbindButton,
      ConstraintLayout hrAlertLayout, ConstraintLayout batSwitchLayout, ConstraintLayout switch4Layout,
      ImageView deviceImage, ImageView secondIcon, ConstraintLayout durationLayout, Button resetButton,
      ConstraintLayout soundSwitcherLayout, ConstraintLayout resetAllLayout, TextView firstLabel,
      TextView hrAlertText, ImageView thirdIcon, ImageView fourthIcon, TextView valueLabel1,
      TextView branchCodeText, TextView connectStateText, TextView deviceNameText, TextView batteryText,
      TextView valueLabel3, TextView valueLabel4, TextView durationText, TextView batteryTimeText,
      TextView valueLabel7, TextView fwVersionText, TextView valueLabel9,
      ConstraintLayout factoryResetLayout, SwitchButton switch4Button) {
    // _localFieldCount tells ViewDataBinding how many observed local fields to track. The subclass
    // passes 0 because it observes none, which matches its empty onFieldChange switch.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once. Because the fields are final, a mismatched pairing
    // stays for the life of the binding and can only be corrected by changing the argument order
    // in the subclass.
    this.backButton = backButton;
    this.durationLine = durationLine;
    this.batSwitchButton = batSwitchButton;
    this.batteryView = batteryView;
    this.waveSwitchButton = waveSwitchButton;
    this.soundSwitcher = soundSwitcher;
    this.unbindButton = unbindButton;
    this.hrAlertLayout = hrAlertLayout;
    this.batSwitchLayout = batSwitchLayout;
    this.switch4Layout = switch4Layout;
    this.deviceImage = deviceImage;
    this.secondIcon = secondIcon;
    this.durationLayout = durationLayout;
    this.resetButton = resetButton;
    this.soundSwitcherLayout = soundSwitcherLayout;
    this.resetAllLayout = resetAllLayout;
    this.firstLabel = firstLabel;
    this.hrAlertText = hrAlertText;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.valueLabel1 = valueLabel1;
    this.branchCodeText = branchCodeText;
    this.connectStateText = connectStateText;
    this.deviceNameText = deviceNameText;
    this.batteryText = batteryText;
    this.valueLabel3 = valueLabel3;
    this.valueLabel4 = valueLabel4;
    this.durationText = durationText;
    this.batteryTimeText = batteryTimeText;
    this.valueLabel7 = valueLabel7;
    this.fwVersionText = fwVersionText;
    this.valueLabel9 = valueLabel9;
    this.factoryResetLayout = factoryResetLayout;
    this.switch4Button = switch4Button;
  }

  /**
   * The subclass stores the activity, sets dirty bit 1, notifies property id 1 and requests a
   * rebind. Passing null makes both button handlers do nothing until a non-null activity is set.
   */
  public abstract void setActivity(@Nullable Er1InfoActivity activity);
}
