package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BodyFatDataShareContract.Model;
import com.welsanex.lepucare.mvp.contract.BodyFatDataShareContract.View;
import com.welsanex.lepucare.mvp.contract.BodyFatDataShareContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BodyFatDataSharePresenter_Factory implements Factory<BodyFatDataSharePresenter> {
  /**
   * Generated factory. It only calls the constructor, so field injection comes later.
   */
  public static BodyFatDataSharePresenter newInstance(BodyFatDataShareContract.Model model,
      BodyFatDataShareContract.View rootView) {
    return new BodyFatDataSharePresenter(model, rootView);
  }
}
