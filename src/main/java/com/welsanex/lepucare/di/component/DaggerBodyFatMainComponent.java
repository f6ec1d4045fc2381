/*
 * Gives BodyFatMainFragment its presenter, following the same build-then-inject sequence as the
 * activity screens. The builder takes the fragment's view and the AppComponent. On the fragment's
 * first inject(), a model is created from the repository manager and a presenter from that model
 * and the view. Both then get fields from the AppComponent, and each instance is cached by the
 * component for later requests.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.BodyFatMainContract;
import com.welsanex.lepucare.mvp.model.BodyFatMainModel;
import com.welsanex.lepucare.mvp.model.BodyFatMainModel_Factory;
import com.welsanex.lepucare.mvp.model.BodyFatMainModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BodyFatMainPresenter;
import com.welsanex.lepucare.mvp.presenter.BodyFatMainPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BodyFatMainPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatMainFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBodyFatMainComponent {
  // Every call starts a new builder, so a new component and new cached instances come from each
  // build().
  public static BodyFatMainComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BodyFatMainComponent.Builder {
    public BodyFatMainContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(BodyFatMainContract.View view) {
      // Throws NullPointerException immediately when given a null view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BodyFatMainComponent build() {
      // Throws IllegalStateException naming the type if view() or appComponent() was skipped
      // before build().
      Preconditions.checkBuilderRequirement(view, BodyFatMainContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BodyFatMainComponentImpl(appComponent, view);
    }
  }

  public static final class BodyFatMainComponentImpl implements BodyFatMainComponent {
    public final AppComponent appComponent;

    public final BodyFatMainContract.View view;

    /**
     * Initialized before the constructor body executes, which lets initialize() pass it safely to
     * each provider.
     */
    public final BodyFatMainComponentImpl self = this;

    public Provider<BodyFatMainModel> modelProvider;

    public Provider<BodyFatMainPresenter> presenterProvider;

    private BodyFatMainComponentImpl(AppComponent appComponentParam,
        BodyFatMainContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;

      initialize(appComponentParam, viewParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final BodyFatMainContract.View viewParam) {
      // DoubleCheck caches what each provider first returns, so repeated get() calls yield one
      // model and one presenter per component; id 1 maps to the model and id 0 to the presenter.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<BodyFatMainModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<BodyFatMainPresenter>(self, 0));
    }

    @Override
    public void inject(BodyFatMainFragment fragment) {
      injectFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final BodyFatMainModel injectModelMembers(BodyFatMainModel instance) {
      // Gson and the application are set on the model only after its factory has created it with
      // the repository manager.
      BodyFatMainModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BodyFatMainModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BodyFatMainPresenter injectPresenterMembers(BodyFatMainPresenter instance) {
      // Unlike the activity components, these setters are the injectM variants, but they still run
      // only after the presenter's constructor has finished.
      BodyFatMainPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BodyFatMainPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BodyFatMainPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BodyFatMainPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BodyFatMainFragment injectFragment(BodyFatMainFragment instance) {
      // The fragment receives its presenter through BaseFragment_MembersInjector from the app
      // package; the first call builds presenter and model, and later calls on the same component
      // reuse them.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BodyFatMainComponentImpl component;

      public final int id;

      public SwitchingProvider(BodyFatMainComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Id 0 gives the presenter, id 1 the model, and any other value throws AssertionError.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BodyFatMainPresenter
          // The model comes from the component's modelProvider at call time and is passed without
          // a cast; the presenter always gets the single cached model.
          return (T) component.injectPresenterMembers(BodyFatMainPresenter_Factory.newInstance(component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.BodyFatMainModel
          return (T) component.injectModelMembers(BodyFatMainModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
