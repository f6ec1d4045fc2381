/*
 * Creates ZxEcgRecordPresenter instances from a model provider and a view provider, passing both
 * to the presenter's two-argument constructor. The ScopeMetadata entry records ActivityScope for
 * this binding. Fields marked for injection are not touched here; the members injector sets them
 * after construction.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.ZxEcgRecordContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ZxEcgRecordPresenter_Factory implements Factory<ZxEcgRecordPresenter> {
  private final Provider<ZxEcgRecordContract.Model> modelProvider;
  private final Provider<ZxEcgRecordContract.View> viewProvider;

  public ZxEcgRecordPresenter_Factory(Provider<ZxEcgRecordContract.Model> modelProvider,
      Provider<ZxEcgRecordContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ZxEcgRecordPresenter get() {
    // Each call fetches a model and a view again and builds a new presenter.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  /**
   * Use this when the model and view are already at hand; the caller still has to run
   * injectMembers to fill the injected fields.
   */
  public static ZxEcgRecordPresenter newInstance(ZxEcgRecordContract.Model model, ZxEcgRecordContract.View view) {
    return new ZxEcgRecordPresenter(model, view);
  }
}
