/*
 * Butter Knife view binding for DuoekMainActivity. The constructor looks up each bound view by id
 * and stores it in the activity's field, and it wires btn_offline to offline(). unbind clears
 * those fields and the click listener; calling it a second time throws.
 */
package com.evvelor.lib.duoek.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class DuoekMainActivity_ViewBinding implements Unbinder {
  private DuoekMainActivity target;

  private View viewBtnOffline;

  @UiThread
  public DuoekMainActivity_ViewBinding(final DuoekMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change that drops one of these views fails at binding time.
    target.ll_search_container = Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'll_search_container'", LinearLayout.class);
    target.rvListDevice = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'rvListDevice'", RecyclerView.class);
    target.fl_content_container = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'fl_content_container'", FrameLayout.class);
    target.rl_progress_indicator = Utils.findRequiredViewAsType(source, R.id.rl_progress_indicator, "field 'rl_progress_indicator'", RelativeLayout.class);
    target.iv_indicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'iv_indicator'", ImageView.class);
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_offline, "method 'offline'");
    viewBtnOffline = view;
    // The debouncing listener ignores rapid repeat taps, so offline() cannot start the home screen
    // twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.offline();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DuoekMainActivity target = this.target;
    // The target is set to null after the first unbind, so this check is what makes a second call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_search_container = null;
    target.rvListDevice = null;
    target.fl_content_container = null;
    target.rl_progress_indicator = null;
    target.iv_indicator = null;
    target.tv_indicator = null;

    viewBtnOffline.setOnClickListener(null);
    viewBtnOffline = null;
  }
}
