/*
 * Supplies Pc60fwOxyDetailPresenter instances: get() takes a model and a view from the two
 * providers and passes them to newInstance, which calls the presenter's @Inject constructor. Only
 * the constructor arguments come from here; the four @Inject fields are set separately by member
 * injection. The scope metadata names ActivityScope.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Pc60fwOxyDetailContract;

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
public final class Pc60fwOxyDetailPresenter_Factory implements Factory<Pc60fwOxyDetailPresenter> {
  private final Provider<Pc60fwOxyDetailContract.Model> modelProvider;

  private final Provider<Pc60fwOxyDetailContract.View> rootViewProvider;

  public Pc60fwOxyDetailPresenter_Factory(Provider<Pc60fwOxyDetailContract.Model> modelProvider,
      Provider<Pc60fwOxyDetailContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public Pc60fwOxyDetailPresenter get() {
    // Both providers are asked again on each call, so any sharing of instances depends on the
    // providers passed in.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static Pc60fwOxyDetailPresenter newInstance(Pc60fwOxyDetailContract.Model model,
      Pc60fwOxyDetailContract.View rootView) {
    return new Pc60fwOxyDetailPresenter(model, rootView);
  }
}
