/*
 * Creates BodyFatDataSharePresenter instances for Dagger. get() takes a model and a view from the
 * stored providers and passes them to the constructor through newInstance. Because only the
 * constructor runs, the presenter's error handler, used by share(), stays null until the members
 * injector fills it.
 */
package com.welsanex.lepucare.mvp.presenter;

import javax.inject.Provider;
import com.welsanex.lepucare.mvp.contract.BodyFatDataShareContract.Model;
import com.welsanex.lepucare.mvp.contract.BodyFatDataShareContract.View;
import com.welsanex.lepucare.mvp.contract.BodyFatDataShareContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marks the presenter as activity scoped; this factory still returns a new presenter from every
 * get() call.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BodyFatDataSharePresenter_Factory implements Factory<BodyFatDataSharePresenter> {
  private final Provider<BodyFatDataShareContract.Model> modelProvider;
  private final Provider<BodyFatDataShareContract.View> rootViewProvider;

  public BodyFatDataSharePresenter_Factory(Provider<BodyFatDataShareContract.Model> modelProvider, Provider<BodyFatDataShareContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BodyFatDataSharePresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static BodyFatDataSharePresenter_Factory create(Provider<BodyFatDataShareContract.Model> modelProvider, Provider<BodyFatDataShareContract.View> rootViewProvider) {
    return new BodyFatDataSharePresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Direct constructor call without field injection, so the returned presenter has no error
   * handler set.
   */
  public static BodyFatDataSharePresenter newInstance(BodyFatDataShareContract.Model model,
      BodyFatDataShareContract.View rootView) {
    return new BodyFatDataSharePresenter(model, rootView);
  }
}
