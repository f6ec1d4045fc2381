/*
 * Fills the two presenter fields of a Bp3DashboardFragment. The stored providers are each queried
 * once per injectMembers call. The Bp2pDashboardPresenter is passed to the base-fragment injector
 * for mPresenter, and the BpmListPresenter is written directly into the fragment's
 * bpmListPresenter field. The same dashboard presenter type serves this fragment as well as the
 * Bp2p screen.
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
public final class Bp3DashboardFragment_MembersInjector implements MembersInjector<Bp3DashboardFragment> {
  /**
   * Provides the inherited mPresenter value; sharing between fragments depends on how this
   * provider is scoped.
   */
  private final Provider<Bp2pDashboardPresenter> mPresenterProvider;

  private final Provider<BpmListPresenter> bpmListPresenterProvider;

  public Bp3DashboardFragment_MembersInjector(Provider<Bp2pDashboardPresenter> mPresenterProvider,
      Provider<BpmListPresenter> bpmListPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.bpmListPresenterProvider = bpmListPresenterProvider;
  }

  public static MembersInjector<Bp3DashboardFragment> create(
      Provider<Bp2pDashboardPresenter> mPresenterProvider,
      Provider<BpmListPresenter> bpmListPresenterProvider) {
    return new Bp3DashboardFragment_MembersInjector(mPresenterProvider, bpmListPresenterProvider);
  }

  @Override
  public void injectMembers(Bp3DashboardFragment instance) {
    // The inherited field is set before the subclass field, and each provider is asked exactly
    // once for each fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    injectBpmListPresenter(instance, this.bpmListPresenterProvider.get());
  }

  /**
   * Static so this one field can be set without an injector; the given value, null included, is
   * assigned as is.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.Bp3DashboardFragment.bpmListPresenter")
  public static void injectBpmListPresenter(Bp3DashboardFragment instance,
      BpmListPresenter bpmListPresenter) {
    instance.bpmListPresenter = bpmListPresenter;
  }
}
