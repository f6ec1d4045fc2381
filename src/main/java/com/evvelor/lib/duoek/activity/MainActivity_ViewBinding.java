/*
 * ButterKnife binder for MainActivity. It fills six view fields of the activity and wires the
 * offline-mode button to target.offline(). unbind clears the fields and the button's listener, and
 * must be called exactly once.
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

/** Binding class for the scan and pair screen MainActivity: its view fields and the offline-mode button. */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can remove the click listener; otherwise the listener would keep referencing
   * the activity.
   */
  private View viewBtnOfflineMode;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.rvListDevice = Utils.findRequiredViewAsType(source, R.id.rvListDevice, "field 'rvListDevice'", RecyclerView.class);
    target.ll_search_container = Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'll_search_container'", LinearLayout.class);
    target.rl_progress_indicator = Utils.findRequiredViewAsType(source, R.id.rl_progress_indicator, "field 'rl_progress_indicator'", RelativeLayout.class);
    target.iv_indicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'iv_indicator'", ImageView.class);
    target.fl_content_container = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'fl_content_container'", FrameLayout.class);
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
    // The button is required only for its click handler, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.btn_offline_mode, "method 'offline'");
    viewBtnOfflineMode = view;
    // ButterKnife's debouncing listener drops a rapid second click, so offline() is not run twice
    // for one double tap.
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
    MainActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second call throws instead of
    // clearing a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListDevice = null;
    target.ll_search_container = null;
    target.rl_progress_indicator = null;
    target.iv_indicator = null;
    target.fl_content_container = null;
    target.tv_indicator = null;

    // Done after the fields are cleared; the view is released so the binder holds no views either.
    viewBtnOfflineMode.setOnClickListener(null);
    viewBtnOfflineMode = null;
  }
}
