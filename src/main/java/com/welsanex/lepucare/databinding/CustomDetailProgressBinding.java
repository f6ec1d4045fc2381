/*
 * Declares the views of the ECG progress bar: a seek bar, a hint text and two end texts inside a
 * constraint layout, with no bindable variables.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.duoek.widget.EcgSeekBar;

public abstract class CustomDetailProgressBinding extends ViewDataBinding {

    @NonNull
    public final TextView startText;
    @NonNull
    public final ConstraintLayout progressLayout;
    @NonNull
    public final EcgSeekBar seekBar;
    @NonNull
    public final TextView endText;
    @NonNull
    public final TextView hintText;

    /**
     * Which located view each parameter receives is decided by the subclass's argument order, not
     * by the field names.
     */
    public CustomDetailProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView startText, ConstraintLayout progressLayout, EcgSeekBar seekBar, TextView endText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startText = startText;
        this.progressLayout = progressLayout;
        this.seekBar = seekBar;
        this.endText = endText;
        this.hintText = hintText;
    }
}
