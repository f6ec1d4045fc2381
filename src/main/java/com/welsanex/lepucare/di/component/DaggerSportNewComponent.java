/*
 * Wires up SportNewFragment with a SportPresenter and a SportModel, built from the fragment's
 * SportContract view and the app-wide AppComponent. The builder must receive both before build().
 * The component then holds two cached providers, one for the model and one for the presenter, and
 * each object is created only when first asked for. The model is constructed from the repository
 * manager and given Gson and the Application. The presenter is constructed from that model and the
 * view and given the error handler, Application, image loader and app manager. Injection writes
 * the presenter into two fields of the fragment.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.SportContract;
import com.welsanex.lepucare.mvp.model.SportModel;
import com.welsanex.lepucare.mvp.model.SportModel_Factory;
import com.welsanex.lepucare.mvp.model.SportModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.SportPresenter;
import com.welsanex.lepucare.mvp.presenter.SportPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.SportPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.SportNewFragment;
import com.welsanex.lepucare.mvp.ui.fragment.SportNewFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSportNewComponent {
  public static SportNewComponent.Builder builder() {
    return new Builder();
  }

  // Null arguments are rejected by each setter at once, and a setter that was never called is
  // caught by build().
  public static final class Builder implements SportNewComponent.Builder {
    public SportContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(SportContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SportNewComponent build() {
      // With neither setter called, build() fails on this first check, naming SportContract.View.
      Preconditions.checkBuilderRequirement(view, SportContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SportNewComponentImpl(appComponent, view);
    }
  }

  public static final class SportNewComponentImpl implements SportNewComponent {
    /**
     * Passed to each SwitchingProvider so its get() can reach this component's providers and
     * fields.
     */
    public final SportNewComponentImpl self = this;

    public Provider<SportModel> modelProvider;

    public Provider<SportPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final SportContract.View view;

    private SportNewComponentImpl(AppComponent appComponentParam, SportContract.View viewParam) {

      appComponent = appComponentParam;
      view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam, final SportContract.View viewParam) {
      // DoubleCheck makes each provider hand out one instance per component; switch ids 1 (model)
      // and 0 (presenter) are the cases in SwitchingProvider.get().
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<SportModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<SportPresenter>(self, 0));
    }

    @Override
    public void inject(SportNewFragment fragment) {
      injectFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final SportModel injectModel(SportModel instance) {
      // Each dependency from the AppComponent goes through Preconditions.checkNotNullFromComponent, so a null fails here.
      SportModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      SportModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final SportPresenter injectPresenter(SportPresenter instance) {
      // All four presenter dependencies come from the AppComponent and are null-checked before
      // being set.
      SportPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      SportPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      SportPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      SportPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final SportNewFragment injectFragment(SportNewFragment instance) {
      // presenterProvider.get() is called twice, but DoubleCheck returns the same cached
      // presenter, so the BaseFragment field and the SportNewFragment field point to one object.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      SportNewFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Any switchId other than 0 or 1 reaches the default branch and throws AssertionError carrying
     * the id.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SportNewComponentImpl componentImpl;

      public final int switchId;

      public SwitchingProvider(SportNewComponentImpl componentImpl, int switchId) {
        this.componentImpl = componentImpl;
        this.switchId = switchId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchId) {
          case 0: // com.welsanex.lepucare.mvp.presenter.SportPresenter 
          // Going through modelProvider gives the presenter the component's single model, creating
          // it first if nothing has asked for it yet.
          return (T) componentImpl.injectPresenter(SportPresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.SportModel 
          // Only the repository manager is a constructor argument; Gson and the Application are
          // filled in by injectModel on the new instance.
          return (T) componentImpl.injectModel(SportModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(switchId);
        }
      }
    }
  }
}
