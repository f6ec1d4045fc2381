/*
 * Dagger factory for BodyFatMainPresenter. get pulls the model and view from their providers and
 * calls the constructor, and newInstance does the same for callers that already hold both. It
 * performs no field injection; the four @Inject fields are filled afterwards by the members
 * injector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BodyFatMainContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyFatMainPresenter_Factory implements Factory<BodyFatMainPresenter> {
  private final Provider<BodyFatMainContract.Model> modelProvider;

  private final Provider<BodyFatMainContract.View> rootViewProvider;

  public BodyFatMainPresenter_Factory(Provider<BodyFatMainContract.Model> modelProvider,
      Provider<BodyFatMainContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BodyFatMainPresenter get() {
    // Each call builds a new presenter; keeping one per activity scope is up to the component that
    // holds this factory.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static BodyFatMainPresenter newInstance(BodyFatMainContract.Model model,
      BodyFatMainContract.View rootView) {
    return new BodyFatMainPresenter(model, rootView);
  }
}
