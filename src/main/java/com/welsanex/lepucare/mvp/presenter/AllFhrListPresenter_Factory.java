/*
 * Supplies AllFhrListPresenter instances by reading a model and a view from two providers and
 * calling the presenter's constructor with them. The FragmentScope metadata records the binding's
 * scope, and this class holds no cached presenter.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.AllFhrListContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllFhrListPresenter_Factory implements Factory<AllFhrListPresenter> {
  private final Provider<AllFhrListContract.Model> modelProvider;

  private final Provider<AllFhrListContract.View> rootViewProvider;

  public AllFhrListPresenter_Factory(Provider<AllFhrListContract.Model> modelProvider,
      Provider<AllFhrListContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AllFhrListPresenter get() {
    // Returns a new presenter on each call. Field injection is left to
    // AllFhrListPresenter_MembersInjector, so the returned object's injected fields are still
    // unset.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static AllFhrListPresenter newInstance(AllFhrListContract.Model model, AllFhrListContract.View rootView) {
    return new AllFhrListPresenter(model, rootView);
  }
}
