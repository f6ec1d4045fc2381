/*
 * Builds BpRecordDetailPresenter instances for activity-scoped injection. The two providers hold a
 * model source and a root-view source, and get() takes one of each and passes them through
 * newInstance to the presenter constructor.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BpRecordDetailContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BpRecordDetailPresenter_Factory implements Factory<BpRecordDetailPresenter> {
  private final Provider<BpRecordDetailContract.Model> modelProvider;

  private final Provider<BpRecordDetailContract.View> rootViewProvider;

  public BpRecordDetailPresenter_Factory(Provider<BpRecordDetailContract.Model> modelProvider,
      Provider<BpRecordDetailContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BpRecordDetailPresenter get() {
    // Builds a new presenter on every call, reading the model provider before the view provider.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static BpRecordDetailPresenter newInstance(BpRecordDetailContract.Model model,
      BpRecordDetailContract.View rootView) {
    return new BpRecordDetailPresenter(model, rootView);
  }
}
