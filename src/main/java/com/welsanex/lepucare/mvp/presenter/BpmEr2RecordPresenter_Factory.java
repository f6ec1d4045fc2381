/*
 * Builds BpmEr2RecordPresenter for the activity scope from a model provider and a view provider
 * and nothing else. Unlike the other presenter factories here, get sets no fields, so the error
 * handler, application, image loader and app manager are left to
 * BpmEr2RecordPresenter_MembersInjector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BpmEr2RecordContract;
import com.welsanex.lepucare.mvp.model.BpmEr2RecordModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BpmEr2RecordPresenter_Factory implements Factory<BpmEr2RecordPresenter> {
  /**
   * Typed to the concrete BpmEr2RecordModel rather than a contract interface, so the binding must
   * supply that class.
   */
  private final Provider<BpmEr2RecordModel> modelProvider;

  private final Provider<BpmEr2RecordContract.View> rootViewProvider;

  public BpmEr2RecordPresenter_Factory(Provider<BpmEr2RecordModel> modelProvider,
      Provider<BpmEr2RecordContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BpmEr2RecordPresenter get() {
    // Returns a new presenter on every call and asks both providers each time.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static BpmEr2RecordPresenter_Factory create(Provider<BpmEr2RecordModel> modelProvider,
      Provider<BpmEr2RecordContract.View> rootViewProvider) {
    return new BpmEr2RecordPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static BpmEr2RecordPresenter newInstance(BpmEr2RecordModel model,
      BpmEr2RecordContract.View rootView) {
    return new BpmEr2RecordPresenter(model, rootView);
  }
}
