/*
 * Connects an AiResultActivity to the views under source. The constructor looks up fourteen views
 * by id and writes each into the activity's matching field. It then routes taps on five ids to the
 * activity's single OnClick method. unbind must run exactly once after the constructor: it nulls
 * the same fields and detaches the listeners kept in clickViews, so neither side holds the other
 * any longer.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

/**
 * Binds AiResultActivity views and its OnClick handler (five views); unbind reverses every assignment.
 */
public class AiResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the binding as already
   * cleared.
   */
  public AiResultActivity target;

  /**
   * The five clickable views in the same order as ids. They are kept only so unbind can remove
   * their listeners, and the array is null after unbind.
   */
  public View[] clickViews;

  @UiThread
  public AiResultActivity_ViewBinding(final AiResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from source or the view is not of the given class. A layout change therefore fails here,
    // while binding, instead of as a null field later on.
    target.ivEcgType = Utils.findRequiredViewAsType(source, R.id.iv_ecg_type, "field 'ivEcgType'", ImageView.class);
    target.tvMeasuringDuration = Utils.findRequiredViewAsType(source, R.id.tvMeasuringDuration, "field 'tvMeasuringDuration'", TextView.class);
    target.tvMeasuringTime = Utils.findRequiredViewAsType(source, R.id.tvMeasuringTime, "field 'tvMeasuringTime'", TextView.class);
    target.recyclerSymptom = Utils.findRequiredViewAsType(source, R.id.recyclerSymptom, "field 'recyclerSymptom'", RecyclerView.class);
    target.llAddSymptom = Utils.findRequiredViewAsType(source, R.id.ll_add_symptom, "field 'llAddSymptom'", LinearLayout.class);
    target.recyclerAiResult = Utils.findRequiredViewAsType(source, R.id.recyclerAiResult, "field 'recyclerAiResult'", RecyclerView.class);
    target.tvSymptom = Utils.findRequiredViewAsType(source, R.id.tvSymptom, "field 'tvSymptom'", TextView.class);
    target.tvDoctorAnalyse = Utils.findRequiredViewAsType(source, R.id.tv_doctor_analyse, "field 'tvDoctorAnalyse'", TextView.class);
    target.fl_doctor_analyse = Utils.findRequiredViewAsType(source, R.id.fl_doctor_analyse, "field 'fl_doctor_analyse'", FrameLayout.class);
    target.llEntryInterpretation = Utils.findRequiredViewAsType(source, R.id.ll_entry_interpretation, "field 'llEntryInterpretation'", LinearLayout.class);
    target.tvHrValue = Utils.findRequiredViewAsType(source, R.id.tv_hr_value, "field 'tvHrValue'", TextView.class);
    target.cvCheckAiReport = Utils.findRequiredViewAsType(source, R.id.cv_check_ai_report, "field 'cvCheckAiReport'", CardView.class);
    target.tv_ai_result_text = Utils.findRequiredViewAsType(source, R.id.tv_ai_result_text, "field 'tv_ai_result_text'", TextView.class);
    target.tv_check_ai_report = Utils.findRequiredViewAsType(source, R.id.tv_check_ai_report, "field 'tv_check_ai_report'", TextView.class);

    // All five ids go to the same OnClick, which receives the tapped view so it can tell them
    // apart. iv_ecg is only made clickable and is not stored in any field.
    int[] ids = {R.id.ll_entry_interpretation, R.id.cv_check_ai_report, R.id.ll_add_symptom, R.id.iv_ecg, R.id.tv_doctor_analyse};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'OnClick'");
      clickViews[i] = view;
      // A DebouncingOnClickListener ignores a click that follows another debounced click before
      // the next frame, so a double tap does not run OnClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.OnClick(v);
        }
      });
    }
  }

  /**
   * May only run once; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local first so the fields below can still be cleared after this.target
    // is set to null.
    AiResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEcgType = null;
    target.tvMeasuringDuration = null;
    target.tvMeasuringTime = null;
    target.recyclerSymptom = null;
    target.llAddSymptom = null;
    target.recyclerAiResult = null;
    target.tvSymptom = null;
    target.tvDoctorAnalyse = null;
    target.fl_doctor_analyse = null;
    target.llEntryInterpretation = null;
    target.tvHrValue = null;
    target.cvCheckAiReport = null;
    target.tv_ai_result_text = null;
    target.tv_check_ai_report = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    for (View v : clickViews) v.setOnClickListener(null);
    clickViews = null;
  }
}
