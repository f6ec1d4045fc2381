/*
 * Butter Knife binding for the activity. The constructor looks up each required view in source,
 * casts it and assigns it to the activity field. It also attaches a debouncing click listener on
 * tv_ai_analysis that calls onClickAiAnalysis, and unbind reverses all of this once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.welsanex.lepucare.view.EcgLayout;

public class BodyFatTestResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  public BodyFatTestResultActivity target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  public View aiAnalysisView;

  @UiThread
  public BodyFatTestResultActivity_ViewBinding(final BodyFatTestResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted description
    // names the field in that error.
    target.publicToolbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back_img, "field 'publicToolbarBackImg'", ImageView.class);
    target.publicToolbarBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back, "field 'publicToolbarBack'", RelativeLayout.class);
    target.publicToolbarTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'publicToolbarTitle'", TextView.class);
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", Toolbar.class);
    target.hasNotEcgTip = Utils.findRequiredViewAsType(source, R.id.has_not_ecg_tip, "field 'hasNotEcgTip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'recyclerView'", RecyclerView.class);
    target.ecgLayout = Utils.findRequiredViewAsType(source, R.id.ecg_layout, "field 'ecgLayout'", EcgLayout.class);
    target.cardViewEcg = Utils.findRequiredViewAsType(source, R.id.cv_have_ecg, "field 'cardViewEcg'", CardView.class);
    target.cardViewHasNotData = Utils.findRequiredViewAsType(source, R.id.cv_has_not_ecg, "field 'cardViewHasNotData'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_ai_analysis, "method 'onClickAiAnalysis'");
    aiAnalysisView = view;
    // The debouncing listener filters rapid repeat clicks before the activity's own repeated-click
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAiAnalysis(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFatTestResultActivity target = this.target;
    // Calling unbind a second time throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarBackImg = null;
    target.publicToolbarBack = null;
    target.publicToolbarTitle = null;
    target.publicToolbar = null;
    target.hasNotEcgTip = null;
    target.recyclerView = null;
    target.ecgLayout = null;
    target.cardViewEcg = null;
    target.cardViewHasNotData = null;

    aiAnalysisView.setOnClickListener(null);
    aiAnalysisView = null;
  }
}
