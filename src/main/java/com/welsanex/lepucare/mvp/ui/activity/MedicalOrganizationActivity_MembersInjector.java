/*
 * Injects two presenters into MedicalOrganizationActivity. The MedicalOrganizationPresenter goes
 * through the base-activity injector, and a DiscoveryPresenter is written directly to the
 * activity's discoveryPresenter field. Both providers are stored at construction and queried only
 * when injectMembers runs.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.DiscoveryPresenter;
import com.welsanex.lepucare.mvp.presenter.MedicalOrganizationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class MedicalOrganizationActivity_MembersInjector implements MembersInjector<MedicalOrganizationActivity> {
  private final Provider<MedicalOrganizationPresenter> mPresenterProvider;

  private final Provider<DiscoveryPresenter> discoveryPresenterProvider;

  public MedicalOrganizationActivity_MembersInjector(
      Provider<MedicalOrganizationPresenter> mPresenterProvider,
      Provider<DiscoveryPresenter> discoveryPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.discoveryPresenterProvider = discoveryPresenterProvider;
  }

  public static MembersInjector<MedicalOrganizationActivity> create(
      Provider<MedicalOrganizationPresenter> mPresenterProvider,
      Provider<DiscoveryPresenter> discoveryPresenterProvider) {
    return new MedicalOrganizationActivity_MembersInjector(mPresenterProvider, discoveryPresenterProvider);
  }

  /**
   * Performs the base-class injection before the subclass field, fetching each presenter from its
   * own provider on every call.
   */
  @Override
  public void injectMembers(MedicalOrganizationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDiscoveryPresenter(instance, discoveryPresenterProvider.get());
  }

  /**
   * Public and static so it can be called on its own; it assigns the field directly, which
   * requires discoveryPresenter to be accessible from this package.
   */
  public static void injectDiscoveryPresenter(MedicalOrganizationActivity instance,
      DiscoveryPresenter discoveryPresenter) {
    instance.discoveryPresenter = discoveryPresenter;
  }
}
