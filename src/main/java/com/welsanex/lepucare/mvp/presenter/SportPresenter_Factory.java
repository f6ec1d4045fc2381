/*
 * Builds SportPresenter instances for Dagger: each get() pulls a model and a view from their
 * providers and passes them to the constructor, leaving field injection to
 * SportPresenter_MembersInjector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.SportContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records FragmentScope for Dagger; the factory itself caches nothing, so one instance per
 * fragment comes from the component that wraps it.
 */
@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class SportPresenter_Factory implements Factory<SportPresenter> {
  private final Provider<SportContract.Model> modelProvider;

  private final Provider<SportContract.View> viewProvider;

  public SportPresenter_Factory(Provider<SportContract.Model> modelProvider,
      Provider<SportContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SportPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  /**
   * Runs only the constructor, so the returned presenter's injected fields stay null until its
   * members injector runs.
   */
  public static SportPresenter newInstance(SportContract.Model model, SportContract.View view) {
    return new SportPresenter(model, view);
  }
}
