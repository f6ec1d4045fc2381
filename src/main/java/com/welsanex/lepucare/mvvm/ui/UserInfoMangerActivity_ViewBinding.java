/*
 * Wires thirteen views of the user info screen to the activity's single OnClick(View) handler and
 * later detaches them. The constructor looks up each required view by id in source, keeps it in a
 * field and attaches a debouncing listener that forwards the tapped view to target.OnClick.
 * Calling unbind clears target and every listener, and it may succeed only once per binding.
 */
package com.welsanex.lepucare.mvvm.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welsanex.lepucare.R;

public final class UserInfoMangerActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives every click; unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  public UserInfoMangerActivity target;
  /**
   * Each view field keeps the view found in the constructor so unbind can remove its listener;
   * unbind sets all thirteen of them to null.
   */
  public View view7f09126d;
  public View view7f09113b;
  public View view7f0913d4;
  public View view7f0911d0;
  public View view7f0911ba;
  public View view7f09109f;
  public View view7f090561;
  public View view7f0913a8;
  public View view7f090244;
  public View view7f0904d9;
  public View view7f0905a9;
  public View view7f0904d5;
  public View view7f0904d6;

  @UiThread
  public UserInfoMangerActivity_ViewBinding(final UserInfoMangerActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup, and the fields keep the references once the
    // constructor returns.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'OnClick'");
    view7f09126d = view;
    // ButterKnife's debouncing listener ignores a click that comes right after one it has just
    // handled, so fast repeated taps reach OnClick once; passing v lets OnClick tell which view
    // was tapped by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'OnClick'");
    view7f09113b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight, "method 'OnClick'");
    view7f0913d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height, "method 'OnClick'");
    view7f0911d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gender, "method 'OnClick'");
    view7f0911ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birth, "method 'OnClick'");
    view7f09109f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_edit_head_img, "method 'OnClick'");
    view7f090561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_save, "method 'OnClick'");
    view7f0913a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Bound like the other views; a tap is forwarded to the same OnClick, which has to branch on
    // this id as well.
    view = Utils.findRequiredView(source, R.id.id_0244, "method 'OnClick'");
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phone, "method 'OnClick'");
    view7f0904d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_qr_iv, "method 'OnClick'");
    view7f0905a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_medical, "method 'OnClick'");
    view7f0904d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Last binding; any view added here also needs a matching field and matching lines in unbind,
    // or its listener will never be removed.
    view = Utils.findRequiredView(source, R.id.et_medication_taking_records, "method 'OnClick'");
    view7f0904d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws IllegalStateException instead of doing nothing, because the first call
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captures target, so listeners are removed before the fields are
    // cleared; otherwise views that outlive the binding would keep the activity reachable.
    view7f09126d.setOnClickListener(null);
    view7f09126d = null;
    view7f09113b.setOnClickListener(null);
    view7f09113b = null;
    view7f0913d4.setOnClickListener(null);
    view7f0913d4 = null;
    view7f0911d0.setOnClickListener(null);
    view7f0911d0 = null;
    view7f0911ba.setOnClickListener(null);
    view7f0911ba = null;
    view7f09109f.setOnClickListener(null);
    view7f09109f = null;
    view7f090561.setOnClickListener(null);
    view7f090561 = null;
    view7f0913a8.setOnClickListener(null);
    view7f0913a8 = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
    view7f0904d9.setOnClickListener(null);
    view7f0904d9 = null;
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
  }
}
