/*
 * Builds MarkDataPresent by taking a Model and a View from its two providers and passing them to
 * the constructor. The four @Inject fields are left for MarkDataPresent_MembersInjector to set.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.MarkDataContract;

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
public final class MarkDataPresent_Factory implements Factory<MarkDataPresent> {
  private final Provider<MarkDataContract.Model> modelProvider;

  private final Provider<MarkDataContract.View> rootViewProvider;

  public MarkDataPresent_Factory(Provider<MarkDataContract.Model> modelProvider,
      Provider<MarkDataContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MarkDataPresent get() {
    // Every get() asks both providers again and returns a new presenter.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  // Static so callers that already hold a Model and View can construct the presenter without any
  // providers.
  public static MarkDataPresent newInstance(MarkDataContract.Model model,
      MarkDataContract.View rootView) {
    return new MarkDataPresent(model, rootView);
  }
}
