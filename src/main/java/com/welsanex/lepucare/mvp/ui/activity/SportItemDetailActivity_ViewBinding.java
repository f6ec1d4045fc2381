/*
 * Wires SportItemDetailActivity's thirteen view fields to the views found by id under a root view,
 * and clears them on unbind. The constructor looks up each view, checks its type and stores it on
 * the activity. unbind drops the activity reference first and then nulls every field, so it can
 * succeed only once per binding.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.welsanex.lepucare.view.SportDetailViewLayout;

public class SportItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  public SportItemDetailActivity target;

  @UiThread
  public SportItemDetailActivity_ViewBinding(SportItemDetailActivity target, View source) {
    this.target = target;

    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.mTvDay, "field 'mTvDay'", TextView.class);
    target.mLayoutData = Utils.findRequiredViewAsType(source, R.id.mLayoutData, "field 'mLayoutData'", LinearLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.mTvEmpty, "field 'mTvEmpty'", TextView.class);
    target.mTvStepTitle = Utils.findRequiredViewAsType(source, R.id.mTvStepTitle, "field 'mTvStepTitle'", TextView.class);
    target.mTvStep = Utils.findRequiredViewAsType(source, R.id.mTvStep, "field 'mTvStep'", TextView.class);
    target.mTvStepValue = Utils.findRequiredViewAsType(source, R.id.mTvStepValue, "field 'mTvStepValue'", TextView.class);
    target.mTvTimeValue = Utils.findRequiredViewAsType(source, R.id.mTvTimeValue, "field 'mTvTimeValue'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.mTvDistance, "field 'mTvDistance'", TextView.class);
    target.mTvDistanceValue = Utils.findRequiredViewAsType(source, R.id.mTvDistanceValue, "field 'mTvDistanceValue'", TextView.class);
    target.mTvDistanceValueRight = Utils.findRequiredViewAsType(source, R.id.mTvDistanceValueRight, "field 'mTvDistanceValueRight'", TextView.class);
    target.mTvCalorieValue = Utils.findRequiredViewAsType(source, R.id.mTvCalorieValue, "field 'mTvCalorieValue'", TextView.class);
    target.sportDetailView = Utils.findRequiredViewAsType(source, R.id.sportDetailView, "field 'sportDetailView'", SportDetailViewLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportItemDetailActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.mTvDay = null;
    target.mLayoutData = null;
    target.mTvEmpty = null;
    target.mTvStepTitle = null;
    target.mTvStep = null;
    target.mTvStepValue = null;
    target.mTvTimeValue = null;
    target.mTvDistance = null;
    target.mTvDistanceValue = null;
    target.mTvDistanceValueRight = null;
    target.mTvCalorieValue = null;
    target.sportDetailView = null;
    target.mWebView = null;
  }
}
