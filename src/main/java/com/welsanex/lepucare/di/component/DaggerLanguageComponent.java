/*
 * Uses the Dagger library to supply LanguageActivity with a LanguagePresenter. The builder takes
 * the activity's view and the AppComponent. The built component lazily creates and caches one
 * LanguageModel and one LanguagePresenter. Calling inject pulls the presenter: the model is built
 * with the repository manager and member-injected with Gson and the application. The presenter is
 * then built from that model and the view, and member-injected with error handler, application,
 * image loader and app manager. Every AppComponent value is null-checked when fetched.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.LanguageContract;
import com.welsanex.lepucare.mvp.model.LanguageModel;
import com.welsanex.lepucare.mvp.model.LanguageModel_Factory;
import com.welsanex.lepucare.mvp.model.LanguageModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.LanguagePresenter;
import com.welsanex.lepucare.mvp.presenter.LanguagePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.LanguagePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.LanguageActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerLanguageComponent {
  // A new builder per call; components from different builders share no model or presenter.
  public static LanguageComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements LanguageComponent.Builder {
    public LanguageContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * NullPointerException on null here means build() only fails for values that were never set.
     */
    @Override
    public Builder view(LanguageContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each required value goes through Preconditions.checkBuilderRequirement before LanguageComponentImpl is created.
     */
    @Override
    public LanguageComponent build() {
      // The view is checked before the AppComponent, so a builder missing both reports the view
      // type.
      Preconditions.checkBuilderRequirement(view, LanguageContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LanguageComponentImpl(appComponent, view);
    }
  }

  // One instance caches one presenter, so every activity injected through it would receive that
  // same presenter and its first view.
  public static final class LanguageComponentImpl implements LanguageComponent {
    /**
     * Handed to each SwitchingProvider so that get() can read this component's fields and
     * providers.
     */
    public final LanguageComponentImpl languageComponentImpl = this;

    public final AppComponent appComponent;

    public final LanguageContract.View view;

    /**
     * Filled in by initialize. The presenter branch reads modelProvider at get() time, so it must
     * already be set.
     */
    public Provider<LanguageModel> modelProvider;

    public Provider<LanguagePresenter> presenterProvider;

    private LanguageComponentImpl(AppComponent appComponent, LanguageContract.View viewParam) {
      this.appComponent = appComponent;
      this.view = viewParam;
      // Sets up provider wrappers only; construction of the model and presenter waits for the
      // first inject.
      initialize(appComponent, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponent, final LanguageContract.View viewParam) {
      // DoubleCheck keeps the first value produced, so each provider yields one object per
      // component. Id 1 is the model and id 0 the presenter.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<LanguageModel>(languageComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<LanguagePresenter>(languageComponentImpl, 0));
    }

    @Override
    public void inject(LanguageActivity activity) {
      injectLanguageActivity(activity);
    }

    @CanIgnoreReturnValue
    public final LanguageActivity injectLanguageActivity(LanguageActivity instance) {
      // The first call creates the model and then the presenter. Later calls reuse the cached
      // presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LanguagePresenter injectLanguagePresenter(LanguagePresenter instance) {
      // Runs after the presenter's constructor, so these four fields are unset during
      // construction. A null AppComponent result throws NullPointerException.
      LanguagePresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      LanguagePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      LanguagePresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      LanguagePresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final LanguageModel injectLanguageModel(LanguageModel instance) {
      // Follows construction with the repository manager. gson and application are each
      // null-checked before being set.
      LanguageModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      LanguageModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * Id 0 leads to presenter creation and id 1 to model creation; the DoubleCheck wrapping limits
     * each to one run per component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final LanguageComponentImpl languageComponentImpl;

      public final int id;

      public SwitchingProvider(LanguageComponentImpl languageComponentImpl, int id) {
        this.languageComponentImpl = languageComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.LanguagePresenter 
          // Using modelProvider gives the presenter the cached model instead of building another.
          return (T) languageComponentImpl.injectLanguagePresenter(LanguagePresenter_Factory.newInstance(languageComponentImpl.modelProvider.get(), languageComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.LanguageModel 
          // The model is constructed with the repository manager, then completed by
          // injectLanguageModel.
          return (T) languageComponentImpl.injectLanguageModel(LanguageModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(languageComponentImpl.appComponent.repositoryManager())));

          // Any id besides 0 and 1 ends here.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
