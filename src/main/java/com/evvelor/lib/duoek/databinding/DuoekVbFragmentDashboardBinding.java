/*
 * Holds typed, final references to the 25 views and one nested binding of the dashboard layout,
 * all set once through the constructor. The Impl subclass supplies them from mapBindings and keeps
 * the root and the inner container in fields of its own.
 */
package com.evvelor.lib.duoek.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.duoek.widget.BatteryView;
import com.evvelor.lib.vbeat.widget.HRTraceBgView;
import com.evvelor.lib.vbeat.widget.HRTraceView;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public abstract class DuoekVbFragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView batteryVal;

  @NonNull
  public final BatteryView dashboardBattery;

  @NonNull
  public final TextView hr;

  @NonNull
  public final RelativeLayout hrHolder;

  /**
   * The two trace views' types come from com.evvelor.lib.vbeat.widget, not from this module.
   */
  @NonNull
  public final HRTraceBgView hrTraceBgView;

  @NonNull
  public final HRTraceView hrTraceView;

  @NonNull
  public final ImageView ivRedHeart;

  @NonNull
  public final ImageView ivTopHelp;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llContainerEcgRecordingTime;

  @NonNull
  public final RelativeLayout llContainerHr;

  @NonNull
  public final LinearLayout llContainerTipsMaxRecordingTime;

  /**
   * A nested binding for the included title layout, not a view; the subclass registers it as a
   * contained binding so the title rebinds together with this one.
   */
  @NonNull
  public final PublicIncludeTitleBinding titleBinding;

  @NonNull
  public final TextView restTime;

  @NonNull
  public final RelativeLayout rlContainerEcg;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final RelativeLayout rlWave;

  @NonNull
  public final RelativeLayout rlWaveBkg;

  @NonNull
  public final ImageView scale;

  @NonNull
  public final TextView scaleVal;

  @NonNull
  public final TextView tvBtnEcgRecord;

  @NonNull
  public final TextView tvDialogLoadingIndicator;

  @NonNull
  public final TextView tvEcgRecordingTime;

  @NonNull
  public final TextView tvTopStatus;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewChangeAmp;

  /**
   * All 25 arguments are positional and several share a type (8 TextViews, 6 RelativeLayouts, 3
   * LinearLayouts, 3 ImageViews), so a swap among same-typed ones compiles but binds the wrong
   * view. The declared type decides each cast: llContainerHr is typed RelativeLayout, not
   * LinearLayout.
   */
  public DuoekVbFragmentDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView batteryVal, BatteryView dashboardBattery, TextView hr,
      RelativeLayout hrHolder, HRTraceBgView hrTraceBgView, HRTraceView hrTraceView,
      ImageView ivRedHeart, ImageView ivTopHelp, LinearLayout llBottomBar,
      LinearLayout llContainerEcgRecordingTime, RelativeLayout llContainerHr,
      LinearLayout llContainerTipsMaxRecordingTime, PublicIncludeTitleBinding titleBinding,
      TextView restTime, RelativeLayout rlContainerEcg, RelativeLayout rlTopBar,
      RelativeLayout rlWave, RelativeLayout rlWaveBkg, ImageView scale, TextView scaleVal,
      TextView tvBtnEcgRecord, TextView tvDialogLoadingIndicator, TextView tvEcgRecordingTime,
      TextView tvTopStatus, View viewChangeAmp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryVal = batteryVal;
    this.dashboardBattery = dashboardBattery;
    this.hr = hr;
    this.hrHolder = hrHolder;
    this.hrTraceBgView = hrTraceBgView;
    this.hrTraceView = hrTraceView;
    this.ivRedHeart = ivRedHeart;
    this.ivTopHelp = ivTopHelp;
    this.llBottomBar = llBottomBar;
    this.llContainerEcgRecordingTime = llContainerEcgRecordingTime;
    this.llContainerHr = llContainerHr;
    this.llContainerTipsMaxRecordingTime = llContainerTipsMaxRecordingTime;
    this.titleBinding = titleBinding;
    this.restTime = restTime;
    this.rlContainerEcg = rlContainerEcg;
    this.rlTopBar = rlTopBar;
    this.rlWave = rlWave;
    this.rlWaveBkg = rlWaveBkg;
    this.scale = scale;
    this.scaleVal = scaleVal;
    this.tvBtnEcgRecord = tvBtnEcgRecord;
    this.tvDialogLoadingIndicator = tvDialogLoadingIndicator;
    this.tvEcgRecordingTime = tvEcgRecordingTime;
    this.tvTopStatus = tvTopStatus;
    this.viewChangeAmp = viewChangeAmp;
  }
}
