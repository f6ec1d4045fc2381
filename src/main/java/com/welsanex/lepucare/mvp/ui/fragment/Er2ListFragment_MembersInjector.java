/*
 * Fills Er2ListFragment's three presenters from their Providers each time injectMembers runs.
 * mPresenter is set through the BaseFragment injector. er2EcgListPresenter and
 * er1BaseHealthPresenter are then set through the static setters below, each fetched with one
 * get() call. create only forwards its arguments to the constructor, and either static setter can
 * be called alone to set one field.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.Er2ListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills Er2ListFragment's presenter and its two extra @Inject presenters, in the order the
 * component calls them.
 */
@DaggerGenerated
@QualifierMetadata
public final class Er2ListFragment_MembersInjector implements MembersInjector<Er2ListFragment> {
  /**
   * Source of mPresenter. It is held unresolved until injectMembers calls get().
   */
  private final Provider<Er2ListPresenter> mPresenterProvider;

  private final Provider<Er2EcgListPresenter> er2EcgListPresenterProvider;

  private final Provider<Er1BaseHealthPresenter> er1BaseHealthPresenterProvider;

  public Er2ListFragment_MembersInjector(Provider<Er2ListPresenter> mPresenterProvider,
      Provider<Er2EcgListPresenter> er2EcgListPresenterProvider,
      Provider<Er1BaseHealthPresenter> er1BaseHealthPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.er2EcgListPresenterProvider = er2EcgListPresenterProvider;
    this.er1BaseHealthPresenterProvider = er1BaseHealthPresenterProvider;
  }

  public static MembersInjector<Er2ListFragment> create(Provider<Er2ListPresenter> mPresenterProvider,
      Provider<Er2EcgListPresenter> er2EcgListPresenterProvider,
      Provider<Er1BaseHealthPresenter> er1BaseHealthPresenterProvider) {
    return new Er2ListFragment_MembersInjector(mPresenterProvider, er2EcgListPresenterProvider, er1BaseHealthPresenterProvider);
  }

  @Override
  public void injectMembers(Er2ListFragment instance) {
    // Nothing is cached between calls, so injecting the same fragment again fetches fresh values
    // from all three providers, which may or may not be the same objects.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectEr2EcgListPresenter(instance, er2EcgListPresenterProvider.get());
    injectEr1BaseHealthPresenter(instance, er1BaseHealthPresenterProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.Er2ListFragment.er2EcgListPresenter")
  public static void injectEr2EcgListPresenter(Er2ListFragment instance,
      Er2EcgListPresenter er2EcgListPresenter) {
    // Assigns the field directly, so it must have package or wider visibility.
    instance.er2EcgListPresenter = er2EcgListPresenter;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.Er2ListFragment.er1BaseHealthPresenter")
  public static void injectEr1BaseHealthPresenter(Er2ListFragment instance,
      Er1BaseHealthPresenter er1BaseHealthPresenter) {
    // Same direct write, for er1BaseHealthPresenter.
    instance.er1BaseHealthPresenter = er1BaseHealthPresenter;
  }
}
