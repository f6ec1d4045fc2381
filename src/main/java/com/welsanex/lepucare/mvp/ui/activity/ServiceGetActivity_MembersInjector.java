/*
 * Injects a ServiceGetPresenter into ServiceGetActivity, taking it from the provider given to the
 * constructor or to create and storing it through the base activity's presenter setter.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.ServiceGetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceGetActivity_MembersInjector implements MembersInjector<ServiceGetActivity> {
  private final Provider<ServiceGetPresenter> mPresenterProvider;

  public ServiceGetActivity_MembersInjector(Provider<ServiceGetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceGetActivity> create(
      Provider<ServiceGetPresenter> mPresenterProvider) {
    return new ServiceGetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceGetActivity instance) {
    // The provider is asked on each call, so whether a fresh or shared presenter arrives depends
    // on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
