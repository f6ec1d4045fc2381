/*
 * Holds typed references to the views of the detail content layout and to four nested bindings for
 * included layouts, plus the activity variable those views report to. The constructor only stores
 * what a subclass passes in. Er2EcgDetailContentBindingImpl looks the views up by slot, supplies
 * them here and implements setActivity. Through that subclass, the four radio buttons and the
 * radio group call methods on the activity.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity;
import com.evvelor.lib.duoek.databinding.DetailProgressBinding;

public abstract class Er2EcgDetailContentBinding extends ViewDataBinding {
  /**
   * Field names do not follow the view ids. For example, the subclass fills image1 from the slot
   * registered for R.id.btn_analysis_share and image5 from the one for R.id.iv_btn_rv_resize.
   */
  @NonNull
  public final ImageView image1;

  /**
   * radioPrimary, radioSecondary, radioTertiary and radioQuaternary each get a click listener and
   * a checked-change listener from the subclass.
   */
  @NonNull
  public final RadioButton radioPrimary;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Carries a group-level checked-change listener, separate from the listeners on the individual
   * buttons.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioSecondary;

  /**
   * This is a nested binding for an included layout, not a view. It is registered as a contained
   * binding, so it is rebound from this binding's own rebind pass.
   */
  @NonNull
  public final DetailProgressBinding detailProgress;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioButton radioTertiary;

  /**
   * This is the nested binding of the included scale layout. The subclass does not pass it the
   * activity.
   */
  @NonNull
  public final Er2ScaleLayoutBinding scaleLayout;

  @NonNull
  public final RadioButton radioQuaternary;

  /**
   * This is the only nested binding that receives the activity from this binding, on a rebind
   * after setActivity or invalidateAll.
   */
  @NonNull
  public final Er2AnalyseMenuBinding analyseMenu;

  /**
   * This is the nested binding of the included speed menu. Like scaleLayout, it is not given the
   * activity here.
   */
  @NonNull
  public final Er2SetSpeedMenuBinding setSpeedMenu;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  @NonNull
  public final TextView textLabel4;

  @NonNull
  public final TextView textLabel5;

  @NonNull
  public final TextView textLabel6;

  /**
   * Receives every callback and may be null, in which case the subclass drops the event. Set it
   * through setActivity rather than directly, because only setActivity marks the binding dirty and
   * requests a rebind.
   */
  @Bindable
  public Er2EcgDetailActivity mActivity;

  /**
   * _localFieldCount tells the base class how many local fields to track; the subclass passes 4,
   * one per nested binding. Every argument is stored as given.
   */
  public Er2EcgDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image1, RadioButton radioPrimary, ImageView image2, ImageView image3,
      ImageView image4, ImageView image5, ImageView image6, ImageView image7, LinearLayout linearLayout1,
      LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout1, LinearLayout linearLayout4,
      RadioGroup radioGroup, RadioButton radioSecondary, DetailProgressBinding detailProgress,
      RelativeLayout relativeLayout2, RecyclerView recyclerView, RadioButton radioTertiary,
      Er2ScaleLayoutBinding scaleLayout, RadioButton radioQuaternary,
      Er2AnalyseMenuBinding analyseMenu, Er2SetSpeedMenuBinding setSpeedMenu, LinearLayout linearLayout5,
      TextView textLabel1, TextView textLabel2, TextView textLabel3, TextView textLabel4,
      TextView textLabel5, TextView textLabel6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.radioPrimary = radioPrimary;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.relativeLayout1 = relativeLayout1;
    this.linearLayout4 = linearLayout4;
    this.radioGroup = radioGroup;
    this.radioSecondary = radioSecondary;
    this.detailProgress = detailProgress;
    this.relativeLayout2 = relativeLayout2;
    this.recyclerView = recyclerView;
    this.radioTertiary = radioTertiary;
    this.scaleLayout = scaleLayout;
    this.radioQuaternary = radioQuaternary;
    this.analyseMenu = analyseMenu;
    this.setSpeedMenu = setSpeedMenu;
    this.linearLayout5 = linearLayout5;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
  }

  /**
   * The subclass implementation also hands the activity on to analyseMenu during the next
   * executeBindings.
   */
  public abstract void setActivity(@Nullable Er2EcgDetailActivity activity);
}
