/*
 * Dagger member injector for HealthFragment: it holds providers for the presenter and the
 * Application and fills both fields on each injectMembers call. The presenter goes in first,
 * through the base fragment's injector, and then the Application.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.app.Application;

import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.HealthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthFragment_MembersInjector implements MembersInjector<HealthFragment> {
  private final Provider<HealthPresenter> mPresenterProvider;

  private final Provider<Application> mApplicationProvider;

  public HealthFragment_MembersInjector(
      Provider<HealthPresenter> mPresenterProvider, Provider<Application> mApplicationProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HealthFragment> create(
      Provider<HealthPresenter> mPresenterProvider, Provider<Application> mApplicationProvider) {
    return new HealthFragment_MembersInjector(mPresenterProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HealthFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Done after the base injection, so the presenter is already set when mApplication is
    // assigned.
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static, so the Application field can be set without an injector instance; it writes the given
   * value directly into mApplication.
   */
  public static void injectMApplication(HealthFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
