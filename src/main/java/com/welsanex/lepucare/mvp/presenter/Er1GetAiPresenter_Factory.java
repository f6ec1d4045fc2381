/*
 * Dagger factory that builds an Er1GetAiPresenter by pulling a model and a view from their
 * providers on each get() call; it only runs the constructor and leaves the @Inject fields to
 * Er1GetAiPresenter_MembersInjector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Er1GetAiContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The ActivityScope recorded here is applied by the component that holds this factory; get()
 * itself returns a new presenter every time.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Er1GetAiPresenter_Factory implements Factory<Er1GetAiPresenter> {
  private final Provider<Er1GetAiContract.Model> modelProvider;

  private final Provider<Er1GetAiContract.View> rootViewProvider;

  public Er1GetAiPresenter_Factory(Provider<Er1GetAiContract.Model> modelProvider,
      Provider<Er1GetAiContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public Er1GetAiPresenter get() {
    return newEr1GetAiPresenter(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Proxies {@link Er1GetAiPresenter#Er1GetAiPresenter(Er1GetAiContract.Model, Er1GetAiContract.View)}.
   */
  public static Er1GetAiPresenter newEr1GetAiPresenter(Er1GetAiContract.Model model,
      Er1GetAiContract.View rootView) {
    return new Er1GetAiPresenter(model, rootView);
  }
}
