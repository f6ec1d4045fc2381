/*
 * Sets the single injected field of a TrendChartPresenter, its Application, from a provider after
 * the presenter has been constructed.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TrendChartPresenter_MembersInjector implements MembersInjector<TrendChartPresenter> {
  private final Provider<Application> mApplicationProvider;

  public TrendChartPresenter_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Takes a fresh value from the provider on every call and overwrites any Application already set
   * on the instance.
   */
  @Override
  public void injectMembers(TrendChartPresenter instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.TrendChartPresenter.mApplication")
  public static void injectMApplication(TrendChartPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
