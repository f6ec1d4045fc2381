/*
 * Builds Pc80bSettingPresenter objects for Dagger. get() draws a model and a view from its two
 * providers and hands them to newInstance, which runs the presenter's constructor. The
 * ActivityScope annotation is metadata only: this class keeps no instance, so every get() returns
 * a fresh presenter.
 */
package com.welsanex.lepucare.mvp.presenter;

import javax.inject.Provider;
import com.welsanex.lepucare.mvp.contract.Pc80bSettingContract.Model;
import com.welsanex.lepucare.mvp.contract.Pc80bSettingContract.View;
import com.welsanex.lepucare.mvp.contract.Pc80bSettingContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class Pc80bSettingPresenter_Factory implements Factory<Pc80bSettingPresenter> {
  private final Provider<Pc80bSettingContract.Model> modelProvider;
  private final Provider<Pc80bSettingContract.View> rootViewProvider;

  public Pc80bSettingPresenter_Factory(Provider<Pc80bSettingContract.Model> modelProvider, Provider<Pc80bSettingContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public Pc80bSettingPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static Pc80bSettingPresenter_Factory create(Provider<Pc80bSettingContract.Model> modelProvider, Provider<Pc80bSettingContract.View> rootViewProvider) {
    return new Pc80bSettingPresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Constructs directly from given arguments and skips the providers. No injected field is set by
   * this path or by get().
   */
  public static Pc80bSettingPresenter newInstance(Pc80bSettingContract.Model model,
      Pc80bSettingContract.View rootView) {
    return new Pc80bSettingPresenter(model, rootView);
  }
}
