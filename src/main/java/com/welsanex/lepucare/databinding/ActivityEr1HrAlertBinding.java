/*
 * Abstract binding that exposes three constraint rows, three images, a frame, a switch button and
 * five text views, plus a bindable activity whose setter subclasses supply.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.mvp.ui.activity.Er1HrAlertActivity;
import com.evvelor.lib.duoek.widget.SwitchButton;

public abstract class ActivityEr1HrAlertBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton switchHrAlert;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ImageView imageB;

  @NonNull
  public final ImageView imageC;

  @NonNull
  public final ConstraintLayout layoutA;

  @NonNull
  public final ConstraintLayout layoutHrHigh;

  @NonNull
  public final ConstraintLayout layoutHrLow;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView tvHrHigh;

  @NonNull
  public final TextView tvHrLow;

  @NonNull
  public final TextView textE;

  /**
   * The subclass's setActivity writes this field without scheduling a rebind.
   */
  @Bindable
  public Er1HrAlertActivity mActivity;

  /**
   * The parameter order differs from the field order: the three rows come first, then the images,
   * frame, switch and texts. The subclass must pass its views in exactly this order.
   */
  public ActivityEr1HrAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutA, ConstraintLayout layoutHrHigh, ConstraintLayout layoutHrLow,
      ImageView imageA, ImageView imageB, ImageView imageC, FrameLayout frameLayout,
      SwitchButton switchHrAlert, TextView textA, TextView textB, TextView tvHrHigh, TextView tvHrLow,
      TextView textE) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutA = layoutA;
    this.layoutHrHigh = layoutHrHigh;
    this.layoutHrLow = layoutHrLow;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.frameLayout = frameLayout;
    this.switchHrAlert = switchHrAlert;
    this.textA = textA;
    this.textB = textB;
    this.tvHrHigh = tvHrHigh;
    this.tvHrLow = tvHrLow;
    this.textE = textE;
  }

  /**
   * Reached both directly and through setVariable with BR.activity; null is accepted.
   */
  public abstract void setActivity(@Nullable Er1HrAlertActivity activity);
}
