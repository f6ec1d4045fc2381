/*
 * Creates MyPresenter for Dagger from a model provider and a view provider, asking both again on
 * every get call.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.MyContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata names FragmentScope, matching the annotation on MyPresenter.
 */
@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final Provider<MyContract.Model> modelProvider;

  private final Provider<MyContract.View> rootViewProvider;

  public MyPresenter_Factory(Provider<MyContract.Model> modelProvider,
      Provider<MyContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  // get only runs the constructor, and the four @Inject fields stay unset here;
  // MyPresenter_MembersInjector is the class that writes them.
  @Override
  public MyPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static MyPresenter_Factory create(Provider<MyContract.Model> modelProvider,
      Provider<MyContract.View> rootViewProvider) {
    return new MyPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static MyPresenter newInstance(MyContract.Model model, MyContract.View rootView) {
    return new MyPresenter(model, rootView);
  }
}
