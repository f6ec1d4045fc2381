/*
 * Builds DatasChangeFatPresenter objects from a model provider and a view provider. get() takes
 * one model and one view from those providers and passes them to newInstance, which calls the
 * injectable constructor. The factory stores no presenter itself, so every get() yields a new
 * object.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.DatasChangeFatContract.Model;
import com.welsanex.lepucare.mvp.contract.DatasChangeFatContract.View;
import com.welsanex.lepucare.mvp.contract.DatasChangeFatContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class DatasChangeFatPresenter_Factory implements Factory<DatasChangeFatPresenter> {
  private final Provider<DatasChangeFatContract.Model> modelProvider;

  private final Provider<DatasChangeFatContract.View> viewProvider;

  public DatasChangeFatPresenter_Factory(Provider<DatasChangeFatContract.Model> modelProvider,
      Provider<DatasChangeFatContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public DatasChangeFatPresenter get() {
    // The model is fetched before the view; the constructor then stamps currentDate, so each new
    // presenter measures its ranges from its own creation time.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static DatasChangeFatPresenter newInstance(DatasChangeFatContract.Model model,
      DatasChangeFatContract.View view) {
    return new DatasChangeFatPresenter(model, view);
  }
}
