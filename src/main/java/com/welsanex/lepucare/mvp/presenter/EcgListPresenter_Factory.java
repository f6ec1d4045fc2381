/*
 * Builds EcgListPresenter objects for activity-scoped injection, as the ScopeMetadata value
 * records. The static creator hands the model and root view to the constructor, and the four
 * framework fields are filled afterwards by EcgListPresenter_MembersInjector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.EcgListContract.Model;
import com.welsanex.lepucare.mvp.contract.EcgListContract.View;
import com.welsanex.lepucare.mvp.contract.EcgListContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class EcgListPresenter_Factory implements Factory<EcgListPresenter> {
  @Override
  public EcgListPresenter get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides or @Binds method");
  }

  /**
   * Sets no fields, so the returned presenter needs the members injector run on it before its
   * framework fields are non-null.
   */
  public static EcgListPresenter createEcgListPresenter(EcgListContract.Model model,
      EcgListContract.View rootView) {
    return new EcgListPresenter(model, rootView);
  }
}
