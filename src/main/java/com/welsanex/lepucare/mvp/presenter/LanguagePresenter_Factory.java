/*
 * Dagger factory for LanguagePresenter. get() takes the model and root view from its providers on
 * each call and passes them to newInstance, which only calls the constructor. The injected fields
 * remain unset until the members injector runs on the new instance.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.LanguageContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class LanguagePresenter_Factory implements Factory<LanguagePresenter> {
  private final Provider<LanguageContract.Model> modelProvider;

  private final Provider<LanguageContract.View> rootViewProvider;

  public LanguagePresenter_Factory(
      Provider<LanguageContract.Model> modelProvider,
      Provider<LanguageContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LanguagePresenter get() {
    // Model first, then view, matching the constructor's parameter order.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static LanguagePresenter newInstance(
      LanguageContract.Model model, LanguageContract.View rootView) {
    return new LanguagePresenter(model, rootView);
  }
}
