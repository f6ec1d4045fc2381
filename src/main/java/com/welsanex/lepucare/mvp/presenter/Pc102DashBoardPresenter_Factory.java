/*
 * Supplies Pc102DashBoardPresenter instances: get() takes a model and a view from the two
 * providers and passes them to newInstance, which calls the presenter's two-argument constructor.
 * Only the constructor arguments come from here; the error handler, Application, ImageLoader and
 * AppManager fields are set through Pc102DashBoardPresenter_MembersInjector. The scope metadata
 * names FragmentScope.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Pc102DashBoardContract;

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
public final class Pc102DashBoardPresenter_Factory implements Factory<Pc102DashBoardPresenter> {
  private final Provider<Pc102DashBoardContract.Model> modelProvider;

  private final Provider<Pc102DashBoardContract.View> rootViewProvider;

  public Pc102DashBoardPresenter_Factory(Provider<Pc102DashBoardContract.Model> modelProvider,
      Provider<Pc102DashBoardContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public Pc102DashBoardPresenter get() {
    // Both providers are asked again on each call, so any sharing of instances depends on the
    // providers passed in.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static Pc102DashBoardPresenter newInstance(Pc102DashBoardContract.Model model,
      Pc102DashBoardContract.View rootView) {
    return new Pc102DashBoardPresenter(model, rootView);
  }
}
