/*
 * Builds EcgDatiailPresenter objects for activity-scoped injection, as the ScopeMetadata value
 * records. The static creator hands the model and root view straight to the constructor, and the
 * four framework fields are set afterwards by EcgDatiailPresenter_MembersInjector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.EcgDetailContract.Model;
import com.welsanex.lepucare.mvp.contract.EcgDetailContract.View;
import com.welsanex.lepucare.mvp.contract.EcgDetailContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class EcgDatiailPresenter_Factory implements Factory<EcgDatiailPresenter> {
  @Override
  public EcgDatiailPresenter get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides or @Binds method");
  }

  /**
   * Injects no fields, so the presenter it returns has null framework fields until the members
   * injector runs on it.
   */
  public static EcgDatiailPresenter createEcgDatiailPresenter(EcgDetailContract.Model model,
      EcgDetailContract.View rootView) {
    return new EcgDatiailPresenter(model, rootView);
  }
}
