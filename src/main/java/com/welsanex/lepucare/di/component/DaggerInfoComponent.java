/*
 * Uses the Dagger library to supply InfoFragment with an InformationPresenter, using the same
 * model and presenter types as the activity wiring but injecting through
 * BaseFragment_MembersInjector. The builder requires the fragment's view and the AppComponent.
 * Each component instance keeps its own lazily built, cached InformationModel and
 * InformationPresenter, so it shares nothing with other components. On the first inject, the
 * presenter branch pulls the model, constructs the presenter with that model and the view, and
 * fills its AppComponent-supplied fields. The presenter is then stored on the fragment.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.InformationContract.View;
import com.welsanex.lepucare.mvp.contract.InformationContract;
import com.welsanex.lepucare.mvp.model.InformationModel;
import com.welsanex.lepucare.mvp.model.InformationModel_Factory;
import com.welsanex.lepucare.mvp.model.InformationModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.InformationPresenter;
import com.welsanex.lepucare.mvp.presenter.InformationPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.InformationPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.InfoFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerInfoComponent {
  // A new builder on every call, so separate fragments built this way get separate presenters.
  public static InfoComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements InfoComponent.Builder {
    public InformationContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected here with NullPointerException. build() therefore only has to detect values
     * that were never set.
     */
    @Override
    public Builder view(InformationContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both values pass through Preconditions.checkBuilderRequirement before InfoComponentImpl is created with them.
     */
    @Override
    public InfoComponent build() {
      // Checked in this order: a builder missing both values reports the view type in its
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(view, InformationContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new InfoComponentImpl(appComponent, view);
    }
  }

  // Holds the two inputs in final fields and two lazily filled providers. Reusing one instance for
  // several fragments gives them one shared presenter bound to the first view.
  public static final class InfoComponentImpl implements InfoComponent {
    /**
     * Passed to the SwitchingProviders so that their get() can read modelProvider, view and
     * appComponent from this instance.
     */
    public final InfoComponentImpl infoComponentImpl = this;

    public final AppComponent appComponent;

    public final InformationContract.View view;

    /**
     * Assigned in initialize, not at declaration. Both must be in place before the first get(),
     * because the presenter branch calls modelProvider.get() at that time.
     */
    public Provider<InformationModel> modelProvider;

    public Provider<InformationPresenter> presenterProvider;

    private InfoComponentImpl(AppComponent appComponent, InformationContract.View viewParam) {
      this.appComponent = appComponent;
      this.view = viewParam;
      // Only wraps providers; no model or presenter exists until inject is first called.
      initialize(appComponent, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponent, final InformationContract.View viewParam) {
      // DoubleCheck returns the first created value on every later get(). Id 1 means the model and
      // id 0 means the presenter in SwitchingProvider.get().
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<InformationModel>(infoComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<InformationPresenter>(infoComponentImpl, 0));
    }

    @Override
    public void inject(InfoFragment fragment) {
      injectInfoFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final InfoFragment injectInfoFragment(InfoFragment instance) {
      // The first call triggers model creation followed by presenter creation. Later calls return
      // the cached presenter.
      BaseFragment_MembersInjector.injectMPresenter(instance, (InformationPresenter) presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final InformationPresenter injectInformationPresenter(InformationPresenter instance) {
      // Member injection follows construction, so these four values are not visible inside the
      // presenter's constructor. A null from any AppComponent getter throws NullPointerException
      // here.
      InformationPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      InformationPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      InformationPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      InformationPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final InformationModel injectInformationModel(InformationModel instance) {
      // gson and application are set only after the constructor has run, and each is null-checked
      // as it is fetched.
      InformationModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      InformationModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * Maps id 0 to presenter creation and id 1 to model creation. Because each is wrapped in
     * DoubleCheck, a given id's branch runs once per component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final InfoComponentImpl infoComponentImpl;

      public final int id;

      public SwitchingProvider(InfoComponentImpl infoComponentImpl, int id) {
        this.infoComponentImpl = infoComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.InformationPresenter 
          // The model comes from modelProvider, so the presenter shares the component's single
          // cached model.
          return (T) infoComponentImpl.injectInformationPresenter(InformationPresenter_Factory.newInstance(infoComponentImpl.modelProvider.get(), infoComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.InformationModel 
          // The model is constructed from appComponent.repositoryManager() and then has its members injected by
          // injectInformationModel.
          return (T) infoComponentImpl.injectInformationModel(InformationModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(infoComponentImpl.appComponent.repositoryManager())));

          // Only an id other than 0 or 1 reaches this branch.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
