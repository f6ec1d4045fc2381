/*
 * Gives the doctor search activity two independent presenter and model pairs, one for its own
 * screen and one for discovery, each bound to its own view. The builder requires both views and
 * the AppComponent before it creates SeekDoctorComponentImpl. The constructor installs four
 * caching providers with ids 0 to 3. injectActivity fetches both presenters, and each presenter
 * provider first fetches its own model provider. All four objects draw their shared services from
 * the same AppComponent, and each is built at most once per component instance.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.DiscoveryContract;
import com.welsanex.lepucare.mvp.contract.SeekDoctorContract;
import com.welsanex.lepucare.mvp.model.DiscoveryModel;
import com.welsanex.lepucare.mvp.model.DiscoveryModel_Factory;
import com.welsanex.lepucare.mvp.model.DiscoveryModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.SeekDoctorModel;
import com.welsanex.lepucare.mvp.model.SeekDoctorModel_Factory;
import com.welsanex.lepucare.mvp.model.SeekDoctorModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.DiscoveryPresenter;
import com.welsanex.lepucare.mvp.presenter.DiscoveryPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.DiscoveryPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.SeekDoctorPresenter;
import com.welsanex.lepucare.mvp.presenter.SeekDoctorPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.SeekDoctorPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.SeekDoctorActivity;
import com.welsanex.lepucare.mvp.ui.activity.SeekDoctorActivity_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSeekDoctorComponent {
  public static SeekDoctorComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements SeekDoctorComponent.Builder {
    /**
     * The view for the doctor search presenter. It stays separate from discoveryView below, and
     * each view goes to a different presenter.
     */
    public SeekDoctorContract.View seekDoctorView;

    public DiscoveryContract.View discoveryView;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder seekDoctorView(SeekDoctorContract.View view) {
      // Rejects null immediately with NullPointerException. discoveryView() and appComponent() do
      // the same.
      this.seekDoctorView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder discoveryView(DiscoveryContract.View view) {
      this.discoveryView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SeekDoctorComponent build() {
      // Checked in this order: seekDoctorView, discoveryView, appComponent. The first one that was
      // never set throws IllegalStateException.
      Preconditions.checkBuilderRequirement(seekDoctorView, SeekDoctorContract.View.class);
      Preconditions.checkBuilderRequirement(discoveryView, DiscoveryContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The arguments are passed positionally, so swapping the two views would hand each presenter
      // the wrong view only if their types matched. Here they are distinct contract types, so the
      // compiler rejects a swap.
      return new SeekDoctorComponentImpl(appComponent, seekDoctorView, discoveryView);
    }
  }

  public static final class SeekDoctorComponentImpl implements SeekDoctorComponent {
    public final SeekDoctorComponentImpl self = this;

    /**
     * Each of the four providers is memoized by DoubleCheck. The doctor search and discovery
     * chains never share a model.
     */
    public Provider<SeekDoctorModel> seekDoctorModelProvider;

    public Provider<SeekDoctorPresenter> seekDoctorPresenterProvider;

    public Provider<DiscoveryModel> discoveryModelProvider;

    public Provider<DiscoveryPresenter> discoveryPresenterProvider;

    public final AppComponent appComponent;

    public final SeekDoctorContract.View seekDoctorView;

    public final DiscoveryContract.View discoveryView;

    private SeekDoctorComponentImpl(AppComponent appComponent,
        SeekDoctorContract.View seekDoctorView, DiscoveryContract.View discoveryView) {
      this.appComponent = appComponent;
      this.seekDoctorView = seekDoctorView;
      this.discoveryView = discoveryView;

      // Every switching provider reads its model provider and view lazily in get(), so all four
      // fields only need to be set before inject() runs.
      initialize(appComponent, seekDoctorView, discoveryView);
    }

    @CanIgnoreReturnValue
    public final DiscoveryModel injectDiscoveryModelMembers(DiscoveryModel instance) {
      DiscoveryModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      DiscoveryModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final DiscoveryPresenter injectDiscoveryPresenterMembers(DiscoveryPresenter instance) {
      DiscoveryPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      DiscoveryPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      DiscoveryPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      DiscoveryPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final SeekDoctorModel injectSeekDoctorModelMembers(SeekDoctorModel instance) {
      SeekDoctorModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      SeekDoctorModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final SeekDoctorPresenter injectSeekDoctorPresenterMembers(SeekDoctorPresenter instance) {
      SeekDoctorPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      SeekDoctorPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      SeekDoctorPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      SeekDoctorPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent,
        final SeekDoctorContract.View seekDoctorView, final DiscoveryContract.View discoveryView) {
      // Id mapping: 0 is the doctor search presenter, 1 its model, 2 the discovery presenter, and
      // 3 the discovery model. Each presenter id reads the model provider of its own pair.
      this.seekDoctorModelProvider = DoubleCheck.provider(new SwitchingProvider<SeekDoctorModel>(self, 1));
      this.seekDoctorPresenterProvider = DoubleCheck.provider(new SwitchingProvider<SeekDoctorPresenter>(self, 0));
      this.discoveryModelProvider = DoubleCheck.provider(new SwitchingProvider<DiscoveryModel>(self, 3));
      this.discoveryPresenterProvider = DoubleCheck.provider(new SwitchingProvider<DiscoveryPresenter>(self, 2));
    }

    @Override
    public void inject(SeekDoctorActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final SeekDoctorActivity injectActivity(SeekDoctorActivity instance) {
      // The base activity's presenter field receives the doctor search presenter. The activity's
      // own discoveryPresenter field is filled next with the discovery presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, seekDoctorPresenterProvider.get());
      SeekDoctorActivity_MembersInjector.injectDiscoveryPresenter(instance, discoveryPresenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SeekDoctorComponentImpl component;

      public final int id;

      public SwitchingProvider(SeekDoctorComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      public T get() {
        // Example: injectActivity triggers case 0, which triggers case 1, and then triggers case
        // 2, which triggers case 3. Four objects are built once each, and the models are fully
        // injected before their presenters are constructed.
        switch (id) {
          case 0: // SeekDoctorPresenter
          return (T) component.injectSeekDoctorPresenterMembers(SeekDoctorPresenter_Factory.newInstance(component.seekDoctorModelProvider.get(), component.seekDoctorView));

          case 1: // SeekDoctorModel
          return (T) component.injectSeekDoctorModelMembers(SeekDoctorModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          case 2: // DiscoveryPresenter
          // The discovery presenter is created through createDiscoveryPresenter rather than
          // newInstance. It still receives the cached discovery model and the discovery view, then
          // gets the same four AppComponent fields as the other presenter.
          return (T) component.injectDiscoveryPresenterMembers(DiscoveryPresenter_Factory.createDiscoveryPresenter(component.discoveryModelProvider.get(), component.discoveryView));

          case 3: // DiscoveryModel
          return (T) component.injectDiscoveryModelMembers(DiscoveryModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          // initialize passes only ids 0 to 3, so any other id throws AssertionError on its first
          // get().
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
