/*
 * Dagger factory for Er1UserListPresenter that holds providers for the model and the view. The
 * ActivityScope in its scope metadata only records the presenter's scope. The factory keeps no
 * instance, so any reuse is up to whatever calls get().
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Er1UserListContract.Model;
import com.welsanex.lepucare.mvp.contract.Er1UserListContract.View;
import com.welsanex.lepucare.mvp.contract.Er1UserListContract;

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
public final class Er1UserListPresenter_Factory implements Factory<Er1UserListPresenter> {
  private final Provider<Er1UserListContract.Model> modelProvider;

  private final Provider<Er1UserListContract.View> rootViewProvider;

  public Er1UserListPresenter_Factory(Provider<Er1UserListContract.Model> modelProvider,
      Provider<Er1UserListContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public Er1UserListPresenter get() {
    // Both providers are asked on every call, so each get() builds a new presenter from the model
    // and view they supply at that moment.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static Er1UserListPresenter newInstance(Er1UserListContract.Model model,
      Er1UserListContract.View rootView) {
    return new Er1UserListPresenter(model, rootView);
  }
}
