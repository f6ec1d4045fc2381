/*
 * Builds EcgProductBaseFragmentPresenter objects for activity-scoped injection, as the
 * ScopeMetadata value records. The static creator passes the model and root view to the
 * constructor, and EcgProductBaseFragmentPresenter_MembersInjector fills the four framework fields
 * afterwards.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.EcgProductBaseFragmentContract.Model;
import com.welsanex.lepucare.mvp.contract.EcgProductBaseFragmentContract.View;
import com.welsanex.lepucare.mvp.contract.EcgProductBaseFragmentContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class EcgProductBaseFragmentPresenter_Factory implements Factory<EcgProductBaseFragmentPresenter> {
  @Override
  public EcgProductBaseFragmentPresenter get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides or @Binds method");
  }

  /**
   * Does no field injection, so the presenter it returns has null framework fields until the
   * members injector has run on it.
   */
  public static EcgProductBaseFragmentPresenter createEcgProductBaseFragmentPresenter(
      EcgProductBaseFragmentContract.Model model,
      EcgProductBaseFragmentContract.View rootView) {
    return new EcgProductBaseFragmentPresenter(model, rootView);
  }
}
