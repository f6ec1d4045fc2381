/*
 * Holds every id-tagged view of the BP2 device info screen as a final field, set once in the
 * constructor, plus one bindable variable, the activity. Layout expressions can reach the activity
 * only after setActivity has been called on the concrete binding.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.duoek.widget.SwitchButtonEr2;
import com.welsanex.lepucare.mvp.ui.activity.Bp2InfoActivity;

/**
 * Binding for activity_bp2_info: device name, connection state, battery, version and volume rows,
 * the sound switch, and the alert, version, reset and unbind rows whose clicks go to the activity.
 * Views the activity reads are named for their role; the rest follow their layout ids.
 */
public abstract class ActivityBp2InfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView id0103;

  @NonNull
  public final ImageView id0104;

  /**
   * soundSwitch is the library's SwitchButtonEr2 while switchVibrate is the platform Switch, so
   * code that handles both cannot treat them as one class.
   */
  @NonNull
  public final SwitchButtonEr2 soundSwitch;

  @NonNull
  public final Button btWirelessHrAlert;

  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final ConstraintLayout deviceOptionLayout;

  @NonNull
  public final ConstraintLayout volumeLayout;

  @NonNull
  public final ImageView id0740;

  @NonNull
  public final ImageView id0816;

  @NonNull
  public final ImageView id084b;

  @NonNull
  public final ImageView id0872;

  @NonNull
  public final ConstraintLayout rlContainerSwitcher;

  @NonNull
  public final Switch switchVibrate;

  @NonNull
  public final TextView targetHr;

  @NonNull
  public final TextView targetHrValue;

  @NonNull
  public final ImageView test;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView connectStateText;

  @NonNull
  public final TextView id11ea;

  @NonNull
  public final TextView tvSwitchLabel;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final ConstraintLayout cLayout5;

  /**
   * id146f is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View id146f;

  @Bindable
  public Bp2InfoActivity mActivity;

  /**
   * Several parameters share a type (ImageView, TextView, ConstraintLayout), so the argument order
   * in the concrete subclass decides which view lands in which field; a swapped pair still
   * compiles but binds the wrong view.
   */
  public ActivityBp2InfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView id0103, ImageView id0104, SwitchButtonEr2 soundSwitch, Button btWirelessHrAlert,
      ConstraintLayout cLayout, ConstraintLayout deviceOptionLayout, ConstraintLayout volumeLayout,
      ImageView id0740, ImageView id0816, ImageView id084b, ImageView id0872,
      ConstraintLayout rlContainerSwitcher, Switch switchVibrate, TextView targetHr,
      TextView targetHrValue, ImageView test, TextView batteryText, TextView deviceNameText,
      TextView connectStateText, TextView id11ea, TextView tvSwitchLabel, TextView versionText,
      TextView volumeText, ConstraintLayout cLayout5, View id146f) {
    // _localFieldCount is passed through untouched; it sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.id0103 = id0103;
    this.id0104 = id0104;
    this.soundSwitch = soundSwitch;
    this.btWirelessHrAlert = btWirelessHrAlert;
    this.cLayout = cLayout;
    this.deviceOptionLayout = deviceOptionLayout;
    this.volumeLayout = volumeLayout;
    this.id0740 = id0740;
    this.id0816 = id0816;
    this.id084b = id084b;
    this.id0872 = id0872;
    this.rlContainerSwitcher = rlContainerSwitcher;
    this.switchVibrate = switchVibrate;
    this.targetHr = targetHr;
    this.targetHrValue = targetHrValue;
    this.test = test;
    this.batteryText = batteryText;
    this.deviceNameText = deviceNameText;
    this.connectStateText = connectStateText;
    this.id11ea = id11ea;
    this.tvSwitchLabel = tvSwitchLabel;
    this.versionText = versionText;
    this.volumeText = volumeText;
    this.cLayout5 = cLayout5;
    this.id146f = id146f;
  }

  public abstract void setActivity(@Nullable Bp2InfoActivity activity);
}
