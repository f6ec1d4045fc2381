/*
 * Dagger-generated field injector for SeekDoctorActivity. injectMembers fills the base mPresenter
 * through BaseActivity's injector, then the discoveryPresenter field. It takes a fresh value from
 * each provider per call, so whether instances are shared depends on the providers' scoping.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.DiscoveryPresenter;
import com.welsanex.lepucare.mvp.presenter.SeekDoctorPresenter;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SeekDoctorActivity_MembersInjector implements MembersInjector<SeekDoctorActivity> {
  private final Provider<SeekDoctorPresenter> mPresenterProvider;

  private final Provider<DiscoveryPresenter> discoveryPresenterProvider;

  public SeekDoctorActivity_MembersInjector(Provider<SeekDoctorPresenter> mPresenterProvider,
      Provider<DiscoveryPresenter> discoveryPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.discoveryPresenterProvider = discoveryPresenterProvider;
  }

  public static MembersInjector<SeekDoctorActivity> create(
      Provider<SeekDoctorPresenter> mPresenterProvider,
      Provider<DiscoveryPresenter> discoveryPresenterProvider) {
    return new SeekDoctorActivity_MembersInjector(mPresenterProvider, discoveryPresenterProvider);
  }

  @Override
  public void injectMembers(SeekDoctorActivity instance) {
    // The base presenter is filled first, then the subclass field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDiscoveryPresenter(instance, discoveryPresenterProvider.get());
  }

    /**
     * Writes the package-private field directly, which is why this injector lives in the
     * activity's package.
     */
    @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.SeekDoctorActivity.discoveryPresenter")
    public static void injectDiscoveryPresenter(SeekDoctorActivity seekDoctorActivity, DiscoveryPresenter discoveryPresenter) {
        seekDoctorActivity.discoveryPresenter = discoveryPresenter;
    }
}
