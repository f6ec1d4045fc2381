/*
 * Creates AllTempListPresenter objects for Dagger from a model provider and a view provider,
 * passing both values to the presenter's constructor. FragmentScope is recorded only as metadata.
 * This class keeps no instance and returns a new presenter from each get().
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.AllTempListContract;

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
public final class AllTempListPresenter_Factory implements Factory<AllTempListPresenter> {
  private final Provider<AllTempListContract.Model> modelProvider;

  private final Provider<AllTempListContract.View> rootViewProvider;

  public AllTempListPresenter_Factory(Provider<AllTempListContract.Model> modelProvider,
      Provider<AllTempListContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AllTempListPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  // Lets a caller with a model and view in hand build the presenter directly. Its injected fields
  // still need AllTempListPresenter_MembersInjector.
  public static AllTempListPresenter newInstance(AllTempListContract.Model model, AllTempListContract.View rootView) {
    return new AllTempListPresenter(model, rootView);
  }
}
