/*
 * Wires the ECG analysis screen: its text, image, list and container views go into the activity's
 * fields, and seven views get a debounced click that calls back into the activity. Each clickable
 * view is also kept in a field of its own, so unbind can remove the listener after the activity's
 * references are cleared. The constructor needs a root that holds every id, and unbind may run
 * only once afterwards.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

/**
 * Binds the views and click handlers of Er2EcgDetailActivity. The amplitude, analyzer and result
 * images, the share and the delete buttons are looked up by the numbers the generated bindings
 * use (the content layout's binding reads the same views), under their pinned names.
 */
public class Er2EcgDetailActivity_ViewBinding implements Unbinder {
  public Er2EcgDetailActivity target;

  /**
   * Each of these fields holds one clickable view from the constructor until unbind detaches its
   * listener and clears it; the pairing is set where each field is assigned.
   */
  public View view2131298352;

  public View view2131300581;

  public View view2131298345;

  public View view2131298350;

  public View view2131298705;

  public View view2131296725;

  public View view2131296385;

  @UiThread
  public Er2EcgDetailActivity_ViewBinding(final Er2EcgDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // One lookup serves both the field and the listener: findRequiredView fails if the id is
    // absent, then castView checks that the same view is an ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.id_082e, "field 'iv_btn_ecg_analyzer' and method 'ecgAnalyze'");
    target.iv_btn_ecg_analyzer = Utils.castView(view, R.id.id_082e, "field 'iv_btn_ecg_analyzer'", ImageView.class);
    // Keeps the analyzer button for unbind, the only place its listener is removed.
    view2131298350 = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has run
    // its queue after a handled click, so a double tap starts ecgAnalyze only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ecgAnalyze();
      }
    });
    // The resize button follows the same find, cast, keep and listen steps, and a tap calls
    // expand.
    view = Utils.findRequiredView(source, R.id.iv_btn_rv_resize, "field 'iv_btn_rv_resize' and method 'expand'");
    target.iv_btn_rv_resize = Utils.castView(view, R.id.iv_btn_rv_resize, "field 'iv_btn_rv_resize'", ImageView.class);
    view2131298352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expand();
      }
    });
    // The close label is a TextView, so castView is given TextView here; a different widget under
    // this id fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_btn_analysis_list_close, "field 'tv_btn_analysis_list_close' and method 'close'");
    target.tv_btn_analysis_list_close = Utils.castView(view, R.id.tv_btn_analysis_list_close, "field 'tv_btn_analysis_list_close'", TextView.class);
    view2131300581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // The amplitude indicator's tap goes to changeAmp, which, like the others above, takes no view
    // argument.
    view = Utils.findRequiredView(source, R.id.id_0829, "field 'iv_btn_amp_indicator' and method 'changeAmp'");
    target.iv_btn_amp_indicator = Utils.castView(view, R.id.id_0829, "field 'iv_btn_amp_indicator'", ImageView.class);
    view2131298345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAmp();
      }
    });
    // Plain fields with no listener use findRequiredViewAsType, which finds and casts in one step;
    // if any required id is missing, the constructor throws partway and leaves the earlier fields
    // and listeners already set.
    target.rv_analysis_list = Utils.findRequiredViewAsType(source, R.id.rv_analysis_list, "field 'rv_analysis_list'", RecyclerView.class);
    target.sv_detail_container = Utils.findRequiredViewAsType(source, R.id.sv_detail_container, "field 'sv_detail_container'", LinearLayout.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // Taps anywhere on the result container open the info dialog.
    view = Utils.findRequiredView(source, R.id.ll_container_analysis_result, "field 'll_container_analysis_result' and method 'showInfoDialog'");
    // Stored both as the activity field and, below, in its own field for unbind.
    target.ll_container_analysis_result = Utils.castView(view, R.id.ll_container_analysis_result, "field 'll_container_analysis_result'", LinearLayout.class);
    view2131298705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfoDialog();
      }
    });
    target.iv_analysis_result = Utils.findRequiredViewAsType(source, R.id.id_0801, "field 'iv_analysis_result'", ImageView.class);
    target.tv_analysis_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_analysis_orderNo, "field 'tv_analysis_orderNo'", TextView.class);
    target.tv_analysis_time = Utils.findRequiredViewAsType(source, R.id.tv_analysis_time, "field 'tv_analysis_time'", TextView.class);
    target.tv_analysis_result = Utils.findRequiredViewAsType(source, R.id.tv_analysis_result, "field 'tv_analysis_result'", TextView.class);
    target.tv_analysis_note = Utils.findRequiredViewAsType(source, R.id.tv_analysis_note, "field 'tv_analysis_note'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_analysis_hr = Utils.findRequiredViewAsType(source, R.id.tv_analysis_hr, "field 'tv_analysis_hr'", TextView.class);
    target.aiAnalysis = Utils.findRequiredViewAsType(source, R.id.ai_analysis, "field 'aiAnalysis'", ImageView.class);
    // share and delete are bound for clicks only; nothing on the activity refers to them.
    view = Utils.findRequiredView(source, R.id.btn_analysis_share, "method 'share'");
    // Only this field refers to the share button, so unbind depends on it to reach the listener.
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_0081, "method 'delete'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // delete alone receives the clicked view.
        target.delete(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Er2EcgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind throws above rather than running into the
    // already nulled view fields.
    this.target = null;

    target.toolbar_title = null;
    target.iv_btn_ecg_analyzer = null;
    target.iv_btn_rv_resize = null;
    target.tv_btn_analysis_list_close = null;
    target.iv_btn_amp_indicator = null;
    target.rv_analysis_list = null;
    target.sv_detail_container = null;
    target.iv_left = null;
    target.iv_right = null;
    target.ll_container_analysis_result = null;
    target.iv_analysis_result = null;
    target.tv_analysis_orderNo = null;
    target.tv_analysis_time = null;
    target.tv_analysis_result = null;
    target.tv_analysis_note = null;
    target.toolbar = null;
    target.tv_analysis_hr = null;
    target.aiAnalysis = null;

    // Listeners are removed after the activity fields are nulled because these fields, not the
    // activity's, still hold the click views; the order of removal among them does not matter.
    view2131298350.setOnClickListener(null);
    view2131298350 = null;
    view2131298352.setOnClickListener(null);
    view2131298352 = null;
    view2131300581.setOnClickListener(null);
    view2131300581 = null;
    view2131298345.setOnClickListener(null);
    view2131298345 = null;
    view2131298705.setOnClickListener(null);
    view2131298705 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
