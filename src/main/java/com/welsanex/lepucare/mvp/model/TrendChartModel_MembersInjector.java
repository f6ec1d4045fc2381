/*
 * Fills the single injected field of TrendChartModel, its Application, in one of two ways.
 * injectMembers takes a value from the stored provider, while the static injectMApplication is
 * what TrendChartModel_Factory calls right after construction.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TrendChartModel_MembersInjector implements MembersInjector<TrendChartModel> {
  private final Provider<Application> mApplicationProvider;

  public TrendChartModel_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TrendChartModel> create(Provider<Application> mApplicationProvider) {
    return new TrendChartModel_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(TrendChartModel instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly with no check, so null is accepted and any earlier value is
   * overwritten.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.model.TrendChartModel.mApplication")
  public static void injectMApplication(TrendChartModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
