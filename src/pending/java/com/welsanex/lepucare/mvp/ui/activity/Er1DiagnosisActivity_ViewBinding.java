/*
 * Binds the ECG diagnosis screen's views. It assigns the ECG chart and the content container to
 * the activity's fields and routes taps on the full-screen icon to onClickFull. unbind reverses
 * this. The required-view lookups throw when an id is absent from source, so the layout must
 * contain all three.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.view.EcgLayout;

public class Er1DiagnosisActivity_ViewBinding implements Unbinder {
  public Er1DiagnosisActivity target;

  public View fullView;

  @UiThread
  public Er1DiagnosisActivity_ViewBinding(final Er1DiagnosisActivity target, View source) {
    this.target = target;

    View view;
    target.mEcgLayout = Utils.findRequiredViewAsType(source, R.id.er1_diagnosis_layout_ecg, "field 'mEcgLayout'", EcgLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.er1_diagnosis_layout_content, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.er1_diagnosis_iv_full, "method 'onClickFull'");
    fullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFull(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binder holds the activity only until unbind; a repeat call finds null and throws.
    Er1DiagnosisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEcgLayout = null;
    target.mLinearLayout = null;

    // The click listener captures target, so it is detached along with the cleared fields.
    fullView.setOnClickListener(null);
    fullView = null;
  }
}
