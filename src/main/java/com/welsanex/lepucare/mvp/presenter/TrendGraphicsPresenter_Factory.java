/*
 * Builds TrendGraphicsPresenter instances for Dagger: get() fetches a model and a view from their
 * providers each time and passes them to the constructor, leaving the four public fields for the
 * members injector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.TrendGraphicsContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded ActivityScope tells the component to hold one instance; this factory itself returns
 * a new presenter from every get().
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class TrendGraphicsPresenter_Factory implements Factory<TrendGraphicsPresenter> {
  private final Provider<TrendGraphicsContract.Model> modelProvider;

  private final Provider<TrendGraphicsContract.View> viewProvider;

  public TrendGraphicsPresenter_Factory(Provider<TrendGraphicsContract.Model> modelProvider,
      Provider<TrendGraphicsContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TrendGraphicsPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  /**
   * Runs only the constructor; callers that bypass the members injector receive a presenter whose
   * four injected fields are all null.
   */
  public static TrendGraphicsPresenter newInstance(TrendGraphicsContract.Model model,
      TrendGraphicsContract.View view) {
    return new TrendGraphicsPresenter(model, view);
  }
}
