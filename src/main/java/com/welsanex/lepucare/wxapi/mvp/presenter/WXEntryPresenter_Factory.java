/*
 * Creates WXEntryPresenter instances: get pulls a model and a view from its two providers on each
 * call and passes them to the constructor, and newWXEntryPresenter does the same with objects
 * handed in. It sets none of the @Inject fields; WXEntryPresenter_MembersInjector fills those.
 */
package com.welsanex.lepucare.wxapi.mvp.presenter;

import com.welsanex.lepucare.wxapi.mvp.contract.WXEntryContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class WXEntryPresenter_Factory implements Factory<WXEntryPresenter> {
  private final Provider<WXEntryContract.Model> modelProvider;

  private final Provider<WXEntryContract.View> rootViewProvider;

  public WXEntryPresenter_Factory(Provider<WXEntryContract.Model> modelProvider,
      Provider<WXEntryContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public WXEntryPresenter get() {
    return newWXEntryPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static WXEntryPresenter newWXEntryPresenter(WXEntryContract.Model model,
      WXEntryContract.View rootView) {
    return new WXEntryPresenter(model, rootView);
  }
}
