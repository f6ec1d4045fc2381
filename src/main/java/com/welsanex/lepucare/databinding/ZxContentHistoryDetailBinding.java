/*
 * Abstract holder for the history detail screen's layout. It stores the views a subclass locates
 * as final fields, along with four nested bindings for included layouts and a bindable activity
 * reference. Nothing here reacts to input; the subclass attaches the listeners, forwards the
 * activity and runs the nested bindings. Fields are assigned only in the constructor, so each
 * reference stays fixed for the life of the binding, and each is annotated non-null.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity;
import com.evvelor.lib.duoek.databinding.DetailProgressBinding;

public abstract class ZxContentHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout analyseContainer;

  @NonNull
  public final RadioButton analyseButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioButton menuRadioButton;

  @NonNull
  public final RadioGroup menuRadioGroup;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout scaleContainer;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final RadioButton rawRadioButton;

  @NonNull
  public final LinearLayout rawContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final RadioButton speedButton;

  @NonNull
  public final RelativeLayout waveContainer;

  /**
   * One of four nested bindings for included layouts; the subclass invalidates, checks and
   * executes them together with its own state so they stay in step with the parent.
   */
  @NonNull
  public final DetailProgressBinding progressBinding;

  @NonNull
  public final ZxScaleLayoutBinding scaleBinding;

  @NonNull
  public final ZxSetSpeedMenuBinding speedMenuBinding;

  @NonNull
  public final ZxAnalyseMenuBinding analyseMenuBinding;

  /**
   * Target of every listener the subclass attaches, and forwarded by it to analyseMenuBinding;
   * while null, taps and selection changes are dropped.
   */
  @Bindable
  public ZxEcgDetailActivity mActivity;

  /**
   * The parameter order differs from the field order above, and a subclass must match it position
   * by position. Views of the same type, such as the six ImageViews or six TextViews, would be
   * swapped without any compile error if the order slipped.
   */
  public ZxContentHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView backImageView,
      RadioButton rawRadioButton, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, LinearLayout scaleContainer,
      LinearLayout rawContainer, LinearLayout analyseContainer, RelativeLayout waveContainer,
      LinearLayout menuContainer, RadioGroup menuRadioGroup, RadioButton menuRadioButton,
      DetailProgressBinding progressBinding, RelativeLayout progressContainer,
      RecyclerView recyclerView, RadioButton speedButton, ZxScaleLayoutBinding scaleBinding,
      RadioButton analyseButton, ZxAnalyseMenuBinding analyseMenuBinding,
      ConstraintLayout menuLayout, ZxSetSpeedMenuBinding speedMenuBinding,
      LinearLayout bottomLayout, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backImageView = backImageView;
    this.rawRadioButton = rawRadioButton;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.scaleContainer = scaleContainer;
    this.rawContainer = rawContainer;
    this.analyseContainer = analyseContainer;
    this.waveContainer = waveContainer;
    this.menuContainer = menuContainer;
    this.menuRadioGroup = menuRadioGroup;
    this.menuRadioButton = menuRadioButton;
    this.progressBinding = progressBinding;
    this.progressContainer = progressContainer;
    this.recyclerView = recyclerView;
    this.speedButton = speedButton;
    this.scaleBinding = scaleBinding;
    this.analyseButton = analyseButton;
    this.analyseMenuBinding = analyseMenuBinding;
    this.menuLayout = menuLayout;
    this.speedMenuBinding = speedMenuBinding;
    this.bottomLayout = bottomLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.actionButton = actionButton;
  }

  /**
   * ZxContentHistoryDetailBindingImpl stores the activity, marks it dirty and schedules a rebind
   * that hands it on to analyseMenuBinding.
   */
  public abstract void setActivity(@Nullable ZxEcgDetailActivity activity);
}
