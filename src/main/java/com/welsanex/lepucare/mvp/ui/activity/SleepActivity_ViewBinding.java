/*
 * Connects SleepActivity's annotated fields to the inflated layout and later clears them. The
 * constructor looks up each id in the source view and writes the result into the target, and
 * unbind nulls the same fields. unbind works once per binding; a second call throws because the
 * target is already cleared.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.welsanex.lepucare.view.SleepDetailView;

public class SleepActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  public SleepActivity target;

  /**
   * Each lookup throws, naming the field, if the id is missing; the typed lookups also throw if
   * the view has another class. desSleep through desAwake are bound as plain Views.
   */
  @UiThread
  public SleepActivity_ViewBinding(SleepActivity target, View source) {
    this.target = target;

    target.mSleepDetailView = Utils.findRequiredViewAsType(source, R.id.mSleepDetailView, "field 'mSleepDetailView'", SleepDetailView.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.clNoData, "field 'clNoData'", ConstraintLayout.class);
    target.mTvEmptyOne = Utils.findRequiredViewAsType(source, R.id.mTvEmptyOne, "field 'mTvEmptyOne'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.mTvDay, "field 'mTvDay'", TextView.class);
    target.mTvTotalHour = Utils.findRequiredViewAsType(source, R.id.mTvTotalHour, "field 'mTvTotalHour'", TextView.class);
    target.mTvTotalMinute = Utils.findRequiredViewAsType(source, R.id.mTvTotalMinute, "field 'mTvTotalMinute'", TextView.class);
    target.tvSleepScore = Utils.findRequiredViewAsType(source, R.id.tvSleepScore, "field 'tvSleepScore'", TextView.class);
    target.desSleep = Utils.findRequiredView(source, R.id.des_sleep, "field 'desSleep'");
    target.desDeepSleep = Utils.findRequiredView(source, R.id.des_deep_sleep, "field 'desDeepSleep'");
    target.desLightSleep = Utils.findRequiredView(source, R.id.des_light_sleep, "field 'desLightSleep'");
    target.desEye = Utils.findRequiredView(source, R.id.des_eye, "field 'desEye'");
    target.desAwake = Utils.findRequiredView(source, R.id.des_awake, "field 'desAwake'");
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before the views are nulled, so a second call
    // finds null and throws.
    SleepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSleepDetailView = null;
    target.clNoData = null;
    target.mTvEmptyOne = null;
    target.mTvDay = null;
    target.mTvTotalHour = null;
    target.mTvTotalMinute = null;
    target.tvSleepScore = null;
    target.desSleep = null;
    target.desDeepSleep = null;
    target.desLightSleep = null;
    target.desEye = null;
    target.desAwake = null;
    target.llTotal = null;
  }
}
