/*
 * Supplies fragment-scoped SportItemPresenter instances to the dependency graph. get() pulls one
 * model and one view from the stored providers and passes them to newInstance, which calls the
 * presenter's injected constructor. The ScopeMetadata annotation records the fragment scope.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.SportItemContract.Model;
import com.welsanex.lepucare.mvp.contract.SportItemContract.View;
import com.welsanex.lepucare.mvp.contract.SportItemContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class SportItemPresenter_Factory implements Factory<SportItemPresenter> {
  private final Provider<SportItemContract.Model> modelProvider;

  private final Provider<SportItemContract.View> viewProvider;

  public SportItemPresenter_Factory(Provider<SportItemContract.Model> modelProvider,
      Provider<SportItemContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SportItemPresenter get() {
    // A new presenter is built on every call; nothing here caches it.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  /**
   * Builds the presenter straight from a model and view, bypassing the providers.
   */
  public static SportItemPresenter newInstance(SportItemContract.Model model,
      SportItemContract.View view) {
    return new SportItemPresenter(model, view);
  }
}
