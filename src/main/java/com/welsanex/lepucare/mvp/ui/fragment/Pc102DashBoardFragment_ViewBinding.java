/*
 * Attaches click handling for a Pc102DashBoardFragment: both the start/stop text and the ECG
 * manager layout call the target's onEditClick through debouncing listeners. unbind detaches both
 * listeners and drops every reference, and calling it a second time throws.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public final class Pc102DashBoardFragment_ViewBinding implements Unbinder {
  private Pc102DashBoardFragment target;

  private View startStopView;

  private View managerEcgView;

  @UiThread
  public Pc102DashBoardFragment_ViewBinding(final Pc102DashBoardFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the id is missing from source; the quoted text is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.tv_start_stop, "method 'onEditClick'");
    startStopView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks so onEditClick does not run twice
    // for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_d_manager_ecg, "method 'onEditClick'");
    managerEcgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners removes the anonymous classes that hold target, so the views no
    // longer keep the fragment reachable.
    startStopView.setOnClickListener(null);
    startStopView = null;
    managerEcgView.setOnClickListener(null);
    managerEcgView = null;
  }
}
