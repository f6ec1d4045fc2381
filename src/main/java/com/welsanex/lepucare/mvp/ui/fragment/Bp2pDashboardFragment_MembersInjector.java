/*
 * Fills a dashboard fragment's two presenter fields from providers supplied at construction.
 * injectMembers first sets the base-class presenter through the base injector, then sets the
 * fragment's own list presenter through the static helper. Each injectMembers call asks each
 * provider once, so whether instances are shared across calls depends on the providers themselves.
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

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Bp2pDashboardFragment_MembersInjector implements MembersInjector<Bp2pDashboardFragment> {
  private final Provider<Bp2pDashboardPresenter> mPresenterProvider;

  private final Provider<BpmListPresenter> bpmListPresenterProvider;

  @Override
  public void injectMembers(Bp2pDashboardFragment instance) {
    // The base-class field is filled before the subclass field.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectBpmListPresenter(instance, bpmListPresenterProvider.get());
  }

  public Bp2pDashboardFragment_MembersInjector(Provider<Bp2pDashboardPresenter> mPresenterProvider,
      Provider<BpmListPresenter> bpmListPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.bpmListPresenterProvider = bpmListPresenterProvider;
  }

  // A static factory that does the same as calling the constructor with these two providers.
  public static MembersInjector<Bp2pDashboardFragment> create(
      Provider<Bp2pDashboardPresenter> mPresenterProvider,
      Provider<BpmListPresenter> bpmListPresenterProvider) {
    return new Bp2pDashboardFragment_MembersInjector(mPresenterProvider, bpmListPresenterProvider);
  }

  // The annotation records the fully qualified field being set.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.Bp2pDashboardFragment.bpmListPresenter")
  public static void injectBpmListPresenter(Bp2pDashboardFragment instance,
      BpmListPresenter bpmListPresenter) {
    // Assigns the field directly, so the field must not be private.
    instance.bpmListPresenter = bpmListPresenter;
  }
}
