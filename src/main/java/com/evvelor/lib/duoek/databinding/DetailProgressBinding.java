/*
 * Holds typed, final references to five views of a progress layout: start and end time labels, an
 * EcgSeekBar, a thumb value label and the ConstraintLayout root. The subclass finds these views
 * and passes them in.
 */
package com.evvelor.lib.duoek.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.duoek.widget.EcgSeekBar;

public abstract class DetailProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTime;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EcgSeekBar seekBar;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView thumbVal;

  public DetailProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endTime, ConstraintLayout rootLayout, EcgSeekBar seekBar, TextView startTime,
      TextView thumbVal) {
    // _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because this layout
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.endTime = endTime;
    this.rootLayout = rootLayout;
    this.seekBar = seekBar;
    this.startTime = startTime;
    this.thumbVal = thumbVal;
  }
}
