/*
 * Dagger MembersInjector that fills the injected fields of a BpmBp2DashboardFragment from two
 * providers. The BpmEr2DashboardPresenter is handed to BaseFragment_MembersInjector for the base
 * class's mPresenter field. The BpmListPresenter goes into bpmListPresenter. Every injectMembers
 * call invokes get() on both providers, so whether instances are shared depends on how those
 * providers are scoped.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BpmEr2DashboardPresenter;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BpmBp2DashboardFragment_MembersInjector implements MembersInjector<BpmBp2DashboardFragment> {
  private final Provider<BpmEr2DashboardPresenter> mPresenterProvider;

  private final Provider<BpmListPresenter> bpmListPresenterProvider;

  public BpmBp2DashboardFragment_MembersInjector(
      Provider<BpmEr2DashboardPresenter> mPresenterProvider,
      Provider<BpmListPresenter> bpmListPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.bpmListPresenterProvider = bpmListPresenterProvider;
  }

  public static MembersInjector<BpmBp2DashboardFragment> create(
      Provider<BpmEr2DashboardPresenter> mPresenterProvider,
      Provider<BpmListPresenter> bpmListPresenterProvider) {
    return new BpmBp2DashboardFragment_MembersInjector(mPresenterProvider, bpmListPresenterProvider);
  }

  @Override
  public void injectMembers(BpmBp2DashboardFragment instance) {
    // The inherited base-class field is filled before this class's own field.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectBpmListPresenter(instance, bpmListPresenterProvider.get());
  }

  /**
   * Static, so it can also set the field without an injector instance. The annotation records
   * which field it writes.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.BpmBp2DashboardFragment.bpmListPresenter")
  public static void injectBpmListPresenter(BpmBp2DashboardFragment instance,
      BpmListPresenter bpmListPresenter) {
    instance.bpmListPresenter = bpmListPresenter;
  }
}
