/*
 * Wires eight clickable views of the ECG detail screen to their activity methods: delete, info
 * dialog, share, expand, close, back, amplitude change and ECG analysis. Each view is found by
 * resource id in the source view, stored in its own field, and given a debouncing click listener
 * that calls one method on the target. Unbind clears target first, then detaches every listener
 * and nulls each stored view, so a second call throws.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class ZxEcgDetailActivity_ViewBinding implements Unbinder {
  public ZxEcgDetailActivity target;

  /**
   * Each view field holds one clicked view only so unbind can remove its listener later. The
   * numeric suffixes are used as they stand.
   */
  public View view2131296385;

  public View view2131298705;

  public View view2131296725;

  public View view2131298352;

  public View view2131300581;

  public View view2131298319;

  public View view2131298345;

  public View view2131298350;

  @UiThread
  public ZxEcgDetailActivity_ViewBinding(final ZxEcgDetailActivity target, View source) {
    this.target = target;

    View view;
    // The binding fails at construction if the layout lacks any of these ids, so every id must
    // exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'delete'");
    view2131296385 = view;
    // The debouncing listener suppresses rapid repeated clicks before doClick reaches the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only delete receives the clicked view. All other handlers take no arguments.
        target.delete(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'showInfoDialog'");
    view2131298705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInfoDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'share'");
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expand, "method 'expand'");
    view2131298352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expand();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view2131300581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131298319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_changeamp, "method 'changeAmp'");
    view2131298345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeAmp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ecgAnalyze, "method 'ecgAnalyze'");
    view2131298350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ecgAnalyze();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxEcgDetailActivity target = this.target;
    // The null check guards against unbinding twice. Target is cleared before the listeners so the
    // binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are removed in the same order the constructor attached them.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131298705.setOnClickListener(null);
    view2131298705 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131298352.setOnClickListener(null);
    view2131298352 = null;
    view2131300581.setOnClickListener(null);
    view2131300581 = null;
    view2131298319.setOnClickListener(null);
    view2131298319 = null;
    view2131298345.setOnClickListener(null);
    view2131298345 = null;
    view2131298350.setOnClickListener(null);
    view2131298350 = null;
  }
}
