/*
 * Creates Er1EcgListPresenter from a model provider and a view provider. The static create wraps
 * the two providers in a new factory, get fetches one value from each and passes them to
 * newInstance, and newInstance calls the presenter's injectable constructor. The framework fields
 * are filled afterwards by Er1EcgListPresenter_MembersInjector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Er1EcgListContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
public final class Er1EcgListPresenter_Factory implements Factory<Er1EcgListPresenter> {
  private final Provider<Er1EcgListContract.Model> modelProvider;

  private final Provider<Er1EcgListContract.View> rootViewProvider;

  public Er1EcgListPresenter_Factory(Provider<Er1EcgListContract.Model> modelProvider,
      Provider<Er1EcgListContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public Er1EcgListPresenter get() {
    // A fresh model and view are requested on every get(), so any sharing of instances depends on
    // how the providers are scoped.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static Er1EcgListPresenter_Factory create(Provider<Er1EcgListContract.Model> modelProvider,
      Provider<Er1EcgListContract.View> rootViewProvider) {
    return new Er1EcgListPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static Er1EcgListPresenter newInstance(Er1EcgListContract.Model model,
      Er1EcgListContract.View rootView) {
    return new Er1EcgListPresenter(model, rootView);
  }
}
