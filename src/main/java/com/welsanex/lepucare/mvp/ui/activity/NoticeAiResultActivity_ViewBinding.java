/*
 * Looks up the AI result screen's views in the given root and writes them into the activity's
 * fields, and routes clicks on the report card to onClickReport through a debouncing listener.
 * Each required lookup fails at construction if the view is missing or of another type. unbind
 * clears the fields and the listener, and may run only once, since a second call throws.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class NoticeAiResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null target means the bindings were already
   * cleared.
   */
  private NoticeAiResultActivity target;

  /**
   * Kept so that unbind can detach the click listener from the card.
   */
  private View view_cv_check_ai_report;

  @UiThread
  public NoticeAiResultActivity_ViewBinding(NoticeAiResultActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeAiResultActivity_ViewBinding(final NoticeAiResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvMeasuringTime = Utils.findRequiredViewAsType(source, R.id.tvMeasuringTime, "field 'tvMeasuringTime'", TextView.class);
    target.tvMeasuringDuration = Utils.findRequiredViewAsType(source, R.id.tvMeasuringDuration, "field 'tvMeasuringDuration'", TextView.class);
    target.tvHrValue = Utils.findRequiredViewAsType(source, R.id.tv_hr_value, "field 'tvHrValue'", TextView.class);
    target.tvSymptom = Utils.findRequiredViewAsType(source, R.id.tvSymptom, "field 'tvSymptom'", TextView.class);
    target.recyclerSymptom = Utils.findRequiredViewAsType(source, R.id.recyclerSymptom, "field 'recyclerSymptom'", RecyclerView.class);
    target.recyclerAiResult = Utils.findRequiredViewAsType(source, R.id.recyclerAiResult, "field 'recyclerAiResult'", RecyclerView.class);
    // One lookup serves both the field and the click method; the description string only feeds the
    // error message.
    view = Utils.findRequiredView(source, R.id.cv_check_ai_report, "field 'cvCheckAiReport' and method 'onClickReport'");
    target.cvCheckAiReport = Utils.castView(view, R.id.cv_check_ai_report, "field 'cvCheckAiReport'", CardView.class);
    view_cv_check_ai_report = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // opens the report once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReport(p0);
      }
    });
    target.ivArticle = Utils.findRequiredViewAsType(source, R.id.iv_article, "field 'ivArticle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAiResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeasuringTime = null;
    target.tvMeasuringDuration = null;
    target.tvHrValue = null;
    target.tvSymptom = null;
    target.recyclerSymptom = null;
    target.recyclerAiResult = null;
    target.cvCheckAiReport = null;
    target.ivArticle = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    view_cv_check_ai_report.setOnClickListener(null);
    view_cv_check_ai_report = null;
  }
}
