/*
 * Finds the activity's waveform and report-container views by id, and routes taps on the full-view
 * button to onClickFull through a debouncing listener. unbind clears those fields and the
 * listener, and it can run only once per binding.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.welsanex.lepucare.view.EcgLayout;

public class EcgDiagnosisActivity_ViewBinding implements Unbinder {
  public EcgDiagnosisActivity target;

  public View fullView;

  @UiThread
  public EcgDiagnosisActivity_ViewBinding(final EcgDiagnosisActivity target, View source) {
    this.target = target;

    View view;
    target.mEcgLayout = Utils.findRequiredViewAsType(source, R.id.ecg_list_item_ecg_ecglayout, "field 'mEcgLayout'", EcgLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_ecgdiagnosis_wrapper, "field 'mLinearLayout'", LinearLayout.class);
    // Throws if the layout lacks this id, naming onClickFull in the message.
    view = Utils.findRequiredView(source, R.id.ecg_list_item_ecg_full, "method 'onClickFull'");
    // Kept so unbind can detach the click listener later.
    fullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFull(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EcgDiagnosisActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEcgLayout = null;
    target.mLinearLayout = null;

    fullView.setOnClickListener(null);
    fullView = null;
  }
}
