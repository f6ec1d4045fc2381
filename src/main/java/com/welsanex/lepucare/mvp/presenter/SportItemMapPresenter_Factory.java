/*
 * Supplies fragment-scoped SportItemMapPresenter instances to the dependency graph. get() pulls
 * one model and one view from the stored providers and passes them to newInstance, which calls the
 * presenter's injected constructor. The ScopeMetadata annotation records the fragment scope.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.SportItemMapContract.Model;
import com.welsanex.lepucare.mvp.contract.SportItemMapContract.View;
import com.welsanex.lepucare.mvp.contract.SportItemMapContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class SportItemMapPresenter_Factory implements Factory<SportItemMapPresenter> {
  private final Provider<SportItemMapContract.Model> modelProvider;

  private final Provider<SportItemMapContract.View> viewProvider;

  public SportItemMapPresenter_Factory(Provider<SportItemMapContract.Model> modelProvider,
      Provider<SportItemMapContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SportItemMapPresenter get() {
    // Every call builds a new presenter, and nothing here caches it.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  /**
   * Builds the presenter straight from a model and view when no providers are involved.
   */
  public static SportItemMapPresenter newInstance(SportItemMapContract.Model model,
      SportItemMapContract.View view) {
    return new SportItemMapPresenter(model, view);
  }
}
