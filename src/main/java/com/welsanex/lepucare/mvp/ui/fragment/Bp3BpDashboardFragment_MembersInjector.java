/*
 * Fills the two presenter fields of a Bp3BpDashboardFragment from providers. The constructor or
 * create stores the providers. Each injectMembers call then asks each provider for one instance.
 * The Bp2pDashboardPresenter goes to the inherited mPresenter field through the base-fragment
 * injector, and the BpmListPresenter is assigned directly by injectBpmListPresenter.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Bp2pDashboardPresenter;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class Bp3BpDashboardFragment_MembersInjector implements MembersInjector<Bp3BpDashboardFragment> {
  /**
   * Supplies the value for the inherited mPresenter field; whether repeated get calls share one
   * instance depends on the provider.
   */
  private final Provider<Bp2pDashboardPresenter> mPresenterProvider;

  private final Provider<BpmListPresenter> bpmListPresenterProvider;

  public Bp3BpDashboardFragment_MembersInjector(Provider<Bp2pDashboardPresenter> mPresenterProvider,
      Provider<BpmListPresenter> bpmListPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.bpmListPresenterProvider = bpmListPresenterProvider;
  }

  public static MembersInjector<Bp3BpDashboardFragment> create(
      Provider<Bp2pDashboardPresenter> mPresenterProvider,
      Provider<BpmListPresenter> bpmListPresenterProvider) {
    return new Bp3BpDashboardFragment_MembersInjector(mPresenterProvider, bpmListPresenterProvider);
  }

  @Override
  public void injectMembers(Bp3BpDashboardFragment instance) {
    // Sets the base-class field first and the subclass field second, and makes exactly one get
    // call per provider for each fragment instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    injectBpmListPresenter(instance, this.bpmListPresenterProvider.get());
  }

  /**
   * Static and needs no injector, so it can set this single field on its own; it assigns whatever
   * it is given, including null.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.Bp3BpDashboardFragment.bpmListPresenter")
  public static void injectBpmListPresenter(Bp3BpDashboardFragment instance,
      BpmListPresenter bpmListPresenter) {
    instance.bpmListPresenter = bpmListPresenter;
  }
}
