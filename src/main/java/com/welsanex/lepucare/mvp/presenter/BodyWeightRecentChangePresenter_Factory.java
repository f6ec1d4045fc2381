/*
 * Dagger factory for BodyWeightRecentChangePresenter, tagged with the activity scope: get() builds
 * an instance with a null model and view, while the static method builds one around a supplied
 * model and view.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BodyWeightRecentChangeContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BodyWeightRecentChangePresenter_Factory implements Factory<BodyWeightRecentChangePresenter> {
  @Override
  public BodyWeightRecentChangePresenter get() {
    return new BodyWeightRecentChangePresenter(null, null);
  }

  /**
   * Hands both arguments straight to the constructor without checks; the injected fields are left
   * to the matching members injector.
   */
  public static BodyWeightRecentChangePresenter newBodyWeightRecentChangePresenter(
      BodyWeightRecentChangeContract.Model model, BodyWeightRecentChangeContract.View rootView) {
    return new BodyWeightRecentChangePresenter(model, rootView);
  }
}
