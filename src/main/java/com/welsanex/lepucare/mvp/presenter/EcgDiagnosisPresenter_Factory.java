/*
 * Builds EcgDiagnosisPresenter objects for activity-scoped injection, as the ScopeMetadata value
 * records. The static creator passes the model and root view to the constructor, and
 * EcgDiagnosisPresenter_MembersInjector sets the four framework fields afterwards, which loadEcg
 * needs because its subscribers use mErrorHandler.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.EcgDiagnosisContract.Model;
import com.welsanex.lepucare.mvp.contract.EcgDiagnosisContract.View;
import com.welsanex.lepucare.mvp.contract.EcgDiagnosisContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class EcgDiagnosisPresenter_Factory implements Factory<EcgDiagnosisPresenter> {
  @Override
  public EcgDiagnosisPresenter get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides or @Binds method");
  }

  /**
   * Injects no fields, so mErrorHandler on the result stays null until the members injector has
   * run.
   */
  public static EcgDiagnosisPresenter createEcgDiagnosisPresenter(
      EcgDiagnosisContract.Model model, EcgDiagnosisContract.View rootView) {
    return new EcgDiagnosisPresenter(model, rootView);
  }
}
