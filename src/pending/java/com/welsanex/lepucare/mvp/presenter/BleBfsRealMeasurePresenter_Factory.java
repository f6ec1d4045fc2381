package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BleBfsRealMeasureContract.Model;
import com.welsanex.lepucare.mvp.contract.BleBfsRealMeasureContract.View;
import com.welsanex.lepucare.mvp.contract.BleBfsRealMeasureContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Generated factory for the activity-scoped presenter.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BleBfsRealMeasurePresenter_Factory implements Factory<BleBfsRealMeasurePresenter> {
  /**
   * Builds the presenter without field injection, so the fields remain null here.
   */
  public static BleBfsRealMeasurePresenter newInstance(BleBfsRealMeasureContract.Model model,
      BleBfsRealMeasureContract.View rootView) {
    return new BleBfsRealMeasurePresenter(model, rootView);
  }
}
