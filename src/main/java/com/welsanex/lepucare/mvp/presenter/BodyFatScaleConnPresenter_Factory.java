/*
 * Factory for BodyFatScaleConnPresenter whose get() always throws UnsupportedOperationException. A
 * presenter can only be obtained through the static newPresenter, which passes the given model and
 * view to the constructor unchanged.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BodyFatScaleConnContract.Model;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleConnContract.View;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleConnContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BodyFatScaleConnPresenter_Factory implements Factory<BodyFatScaleConnPresenter> {
  @Override
  public BodyFatScaleConnPresenter get() {
    // presenters are built through newPresenter
    throw new UnsupportedOperationException();
  }

  /**
   * Takes the model and view from the caller, since this factory keeps no providers to fetch them
   * from.
   */
  public static BodyFatScaleConnPresenter newPresenter(BodyFatScaleConnContract.Model model,
      BodyFatScaleConnContract.View rootView) {
    return new BodyFatScaleConnPresenter(model, rootView);
  }
}
