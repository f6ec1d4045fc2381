package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Er1BaseHealthContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
public final class Er1BaseHealthPresenter_Factory implements Factory<Er1BaseHealthPresenter> {
  private final Provider<Er1BaseHealthContract.Model> modelProvider;

  private final Provider<Er1BaseHealthContract.View> rootViewProvider;

  public Er1BaseHealthPresenter_Factory(Provider<Er1BaseHealthContract.Model> modelProvider,
      Provider<Er1BaseHealthContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public Er1BaseHealthPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static Er1BaseHealthPresenter newInstance(Er1BaseHealthContract.Model model,
      Er1BaseHealthContract.View rootView) {
    return new Er1BaseHealthPresenter(model, rootView);
  }
}
