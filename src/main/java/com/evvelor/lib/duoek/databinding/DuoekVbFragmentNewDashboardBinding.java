/*
 * Holds typed, final references to the views of a dashboard layout that includes a BGABanner, a
 * battery view, a scroll view and two trace views. The constructor assigns each argument to the
 * field of the same name and does nothing else. Unlike the other dashboard binding, no nested
 * binding appears among the fields, so every reference is a plain view.
 */
package com.evvelor.lib.duoek.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evvelor.lib.duoek.widget.BatteryView;
import com.evvelor.lib.vbeat.widget.HRTraceBgView;
import com.evvelor.lib.vbeat.widget.HRTraceView;

/**
 * Declares no variables or binding logic, only view references, so a concrete subclass must find
 * the views and supply the ViewDataBinding behaviour.
 */
public abstract class DuoekVbFragmentNewDashboardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout topCardLayout;

  @NonNull
  public final ConstraintLayout bottomCardLayout;

  @NonNull
  public final BatteryView battery;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * trendView and waveView use the same HRTraceBgView and HRTraceView types that the other
   * dashboard binding exposes as hrTraceBgView and hrTraceView, so code shared between the two
   * screens must map these names.
   */
  @NonNull
  public final HRTraceBgView trendView;

  @NonNull
  public final HRTraceView waveView;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ImageView imageB;

  @NonNull
  public final ImageView imageC;

  @NonNull
  public final ImageView imageD;

  /**
   * The letter-suffixed groups are declared in the same order the constructor takes them, which
   * interleaves types: relativeA and linearF sit between linearE and textA.
   */
  @NonNull
  public final LinearLayout linearA;

  @NonNull
  public final LinearLayout linearB;

  @NonNull
  public final LinearLayout linearC;

  @NonNull
  public final LinearLayout linearD;

  @NonNull
  public final LinearLayout linearE;

  @NonNull
  public final RelativeLayout relativeA;

  @NonNull
  public final LinearLayout linearF;

  @NonNull
  public final TextView textA;

  @NonNull
  public final RelativeLayout relativeB;

  @NonNull
  public final RelativeLayout relativeC;

  @NonNull
  public final RelativeLayout relativeD;

  @NonNull
  public final RelativeLayout relativeE;

  /**
   * textB through textL are eleven consecutive TextView arguments, the longest same-typed run in
   * the list; shifting any one by a position moves every later text onto the wrong field.
   */
  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textE;

  @NonNull
  public final TextView textF;

  @NonNull
  public final TextView textG;

  @NonNull
  public final TextView textH;

  @NonNull
  public final TextView textI;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textK;

  @NonNull
  public final TextView textL;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView tvBatteryState;

  /**
   * All 47 views arrive by position only, and 20 of them are TextViews, 7 LinearLayouts and 7
   * RelativeLayouts. Callers must pass them in exactly this order, because a swap among same-typed
   * views compiles but binds the wrong view to a field.
   */
  public DuoekVbFragmentNewDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerLayout, BGABanner banner, TextView titleText,
      ImageView iconImage, TextView subtitleText, ConstraintLayout topCardLayout,
      ConstraintLayout bottomCardLayout, BatteryView battery, ScrollView scrollView,
      TextView valueText1, TextView valueText2, RelativeLayout headerLayout, TextView labelText1,
      TextView labelText2, TextView labelText3, RelativeLayout footerLayout, HRTraceBgView trendView,
      HRTraceView waveView, ImageView imageA, ImageView imageB, ImageView imageC, ImageView imageD,
      LinearLayout linearA, LinearLayout linearB, LinearLayout linearC, LinearLayout linearD,
      LinearLayout linearE, RelativeLayout relativeA, LinearLayout linearF, TextView textA,
      RelativeLayout relativeB, RelativeLayout relativeC, RelativeLayout relativeD,
      RelativeLayout relativeE, TextView textB, TextView textC, TextView textD, TextView textE,
      TextView textF, TextView textG, TextView textH, TextView textI, TextView textJ, TextView textK,
      TextView textL, View dividerView, TextView tvBatteryState) {
    // _localFieldCount is passed through unchanged; ViewDataBinding uses it to size its listener
    // slots for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // @NonNull is only an annotation: these assignments store whatever arrives, so a null from the
    // caller surfaces later, at first use of the field.
    this.containerLayout = containerLayout;
    this.banner = banner;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.topCardLayout = topCardLayout;
    this.bottomCardLayout = bottomCardLayout;
    this.battery = battery;
    this.scrollView = scrollView;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.headerLayout = headerLayout;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.footerLayout = footerLayout;
    this.trendView = trendView;
    this.waveView = waveView;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.linearA = linearA;
    this.linearB = linearB;
    this.linearC = linearC;
    this.linearD = linearD;
    this.linearE = linearE;
    this.relativeA = relativeA;
    this.linearF = linearF;
    this.textA = textA;
    this.relativeB = relativeB;
    this.relativeC = relativeC;
    this.relativeD = relativeD;
    this.relativeE = relativeE;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.textE = textE;
    this.textF = textF;
    this.textG = textG;
    this.textH = textH;
    this.textI = textI;
    this.textJ = textJ;
    this.textK = textK;
    this.textL = textL;
    this.dividerView = dividerView;
    this.tvBatteryState = tvBatteryState;
  }
}
