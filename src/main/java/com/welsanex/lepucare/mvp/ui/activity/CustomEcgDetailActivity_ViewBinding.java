/*
 * Assigns eighteen views of CustomEcgDetailActivity from a supplied root view. It then gives six
 * views one listener each, which dispatches by id to close, expand, changeAmp, showInfoDialog,
 * ecgAnalyze or share. Ids and handlers are paired only inside doClick, so the ids array and the
 * if-chain must be changed together.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

/**
 * Binds CustomEcgDetailActivity's views and its six OnClick handlers; unbind reverses every assignment.
 */
public class CustomEcgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a second unbind() sees null and throws.
   */
  public CustomEcgDetailActivity target;

  /**
   * In the same order as the ids array in the constructor. unbind() uses it to reach the listener
   * views, including share, which has no field on the activity.
   */
  public View[] clickViews;

  @UiThread
  public CustomEcgDetailActivity_ViewBinding(final CustomEcgDetailActivity target, View source) {
    this.target = target;

    // ll_container_analysis_result is stored here and later also given the listener that opens
    // showInfoDialog.
    target.ll_container_analysis_result = Utils.findRequiredViewAsType(source, R.id.ll_container_analysis_result, "field 'll_container_analysis_result'", LinearLayout.class);
    target.sv_detail_container = Utils.findRequiredViewAsType(source, R.id.sv_detail_container, "field 'sv_detail_container'", LinearLayout.class);
    target.tv_analysis_result = Utils.findRequiredViewAsType(source, R.id.tv_analysis_result, "field 'tv_analysis_result'", TextView.class);
    target.tv_analysis_hr = Utils.findRequiredViewAsType(source, R.id.tv_analysis_hr, "field 'tv_analysis_hr'", TextView.class);
    target.tv_analysis_time = Utils.findRequiredViewAsType(source, R.id.tv_analysis_time, "field 'tv_analysis_time'", TextView.class);
    target.tv_analysis_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_analysis_orderNo, "field 'tv_analysis_orderNo'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.rv_analysis_list = Utils.findRequiredViewAsType(source, R.id.rv_analysis_list, "field 'rv_analysis_list'", RecyclerView.class);
    target.iv_analysis_result = Utils.findRequiredViewAsType(source, R.id.iv_analysis_result, "field 'iv_analysis_result'", ImageView.class);
    target.tv_analysis_note = Utils.findRequiredViewAsType(source, R.id.tv_analysis_note, "field 'tv_analysis_note'", TextView.class);
    target.iv_btn_rv_resize = Utils.findRequiredViewAsType(source, R.id.iv_btn_rv_resize, "field 'iv_btn_rv_resize'", ImageView.class);
    target.iv_btn_amp_indicator = Utils.findRequiredViewAsType(source, R.id.iv_btn_amp_indicator, "field 'iv_btn_amp_indicator'", ImageView.class);
    target.iv_btn_ecg_analyzer = Utils.findRequiredViewAsType(source, R.id.iv_btn_ecg_analyzer, "field 'iv_btn_ecg_analyzer'", ImageView.class);
    target.tv_btn_analysis_list_close = Utils.findRequiredViewAsType(source, R.id.tv_btn_analysis_list_close, "field 'tv_btn_analysis_list_close'", TextView.class);
    target.aiAnalysis = Utils.findRequiredViewAsType(source, R.id.ai_analysis, "field 'aiAnalysis'", ImageView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);

    // The order here only sets the order of clickViews; which handler runs is decided by id inside
    // doClick.
    int[] ids = {R.id.tv_btn_analysis_list_close, R.id.iv_btn_rv_resize, R.id.iv_btn_amp_indicator,
        R.id.ll_container_analysis_result, R.id.iv_btn_ecg_analyzer, R.id.share};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The "method" text only appears in the error thrown when an id is missing from source.
      View view = Utils.findRequiredView(source, ids[i], "method");
      clickViews[i] = view;
      // Copied into a final local so that each listener keeps its own id rather than the changing
      // loop counter.
      final int id = ids[i];
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // For example, a tap on iv_btn_amp_indicator carries that id and calls changeAmp. Any id
          // not named in the chain, which here is only R.id.share, falls through to share().
          if (id == R.id.tv_btn_analysis_list_close) target.close();
          else if (id == R.id.iv_btn_rv_resize) target.expand();
          else if (id == R.id.iv_btn_amp_indicator) target.changeAmp();
          else if (id == R.id.ll_container_analysis_result) target.showInfoDialog();
          else if (id == R.id.iv_btn_ecg_analyzer) target.ecgAnalyze();
          else target.share();
        }
      });
    }
  }

  @Override
  public void unbind() {
    CustomEcgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container_analysis_result = null;
    target.sv_detail_container = null;
    target.tv_analysis_result = null;
    target.tv_analysis_hr = null;
    target.tv_analysis_time = null;
    target.tv_analysis_orderNo = null;
    target.toolbar = null;
    target.toolbar_title = null;
    target.rv_analysis_list = null;
    target.iv_analysis_result = null;
    target.tv_analysis_note = null;
    target.iv_btn_rv_resize = null;
    target.iv_btn_amp_indicator = null;
    target.iv_btn_ecg_analyzer = null;
    target.tv_btn_analysis_list_close = null;
    target.aiAnalysis = null;
    target.iv_left = null;
    target.iv_right = null;

    // Every listener is removed before the array is dropped, so no view keeps calling into the
    // activity after unbinding.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
