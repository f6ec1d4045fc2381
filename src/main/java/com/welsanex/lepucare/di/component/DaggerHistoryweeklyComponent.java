/*
 * Wires the HistoryWeeklyActivity screen with the Dagger library. A builder collects the screen's
 * view and the shared AppComponent. The component then lazily creates one HistoryWeeklyModel and
 * one HistoryWeeklyPresenter per component instance. The first inject call asks the presenter
 * provider for its value. That builds the model from the AppComponent's repository manager, then
 * the presenter from that model and the view, and member-injects both from AppComponent before the
 * presenter is set on the activity. Both inputs must be supplied before build(), and each value
 * taken from AppComponent is null-checked only when it is used.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.HistoryWeeklyContract;
import com.welsanex.lepucare.mvp.model.HistoryWeeklyModel;
import com.welsanex.lepucare.mvp.model.HistoryWeeklyModel_Factory;
import com.welsanex.lepucare.mvp.model.HistoryWeeklyModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.HistoryWeeklyPresenter;
import com.welsanex.lepucare.mvp.presenter.HistoryWeeklyPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.HistoryWeeklyPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.HistoryWeeklyActivity;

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
public final class DaggerHistoryweeklyComponent {
  // Each call returns a new builder with no shared state, so every build() produces an independent
  // component with its own cached model and presenter.
  public static HistoryweeklyComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements HistoryweeklyComponent.Builder {
    public HistoryWeeklyContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters throw NullPointerException on null at once, so a field that is still null at
     * build() means its setter was never called.
     */
    @Override
    public Builder view(HistoryWeeklyContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both supplied values are checked with Preconditions.checkBuilderRequirement before the component is created. The
     * component keeps these exact references for its whole life.
     */
    @Override
    public HistoryweeklyComponent build() {
      // The view is checked first, so if neither value was set, the IllegalStateException names
      // HistoryWeeklyContract.View rather than AppComponent.
      Preconditions.checkBuilderRequirement(view, HistoryWeeklyContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HistoryweeklyComponentImpl(appComponent, view);
    }
  }

  // The presenter is created once and cached, so injecting two activities through the same
  // instance would hand both the same presenter and view.
  public static final class HistoryweeklyComponentImpl implements HistoryweeklyComponent {
    /**
     * A self-reference passed to each SwitchingProvider so that its get() can reach this
     * component's providers and fields.
     */
    public final HistoryweeklyComponentImpl historyweeklyComponentImpl = this;

    public final AppComponent appComponent;

    public final HistoryWeeklyContract.View view;

    /**
     * These fields are not final because initialize assigns them after the constructor has stored
     * its inputs. Both must be set before any get() runs, since the presenter branch reads
     * modelProvider at call time.
     */
    public Provider<HistoryWeeklyModel> modelProvider;

    public Provider<HistoryWeeklyPresenter> presenterProvider;

    private HistoryweeklyComponentImpl(AppComponent appComponent,
        HistoryWeeklyContract.View viewParam) {
      this.appComponent = appComponent;
      this.view = viewParam;
      initialize(appComponent, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponent, final HistoryWeeklyContract.View viewParam) {
      // DoubleCheck caches the first value its delegate returns. Id 1 selects the model branch and
      // id 0 the presenter branch in SwitchingProvider.get(); nothing is built yet.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<HistoryWeeklyModel>(historyweeklyComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<HistoryWeeklyPresenter>(historyweeklyComponentImpl, 0));
    }

    @Override
    public void inject(HistoryWeeklyActivity activity) {
      injectHistoryWeeklyActivity(activity);
    }

    @CanIgnoreReturnValue
    public final HistoryWeeklyActivity injectHistoryWeeklyActivity(HistoryWeeklyActivity instance) {
      // The first call builds the model and then the presenter. Later calls reuse the cached
      // presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HistoryWeeklyPresenter injectHistoryWeeklyPresenter(
        HistoryWeeklyPresenter instance) {
      // This runs after the constructor, so the presenter's constructor cannot rely on these four
      // fields. Any AppComponent getter that returns null fails here with a NullPointerException.
      HistoryWeeklyPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      HistoryWeeklyPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      HistoryWeeklyPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      HistoryWeeklyPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final HistoryWeeklyModel injectHistoryWeeklyModel(HistoryWeeklyModel instance) {
      // The gson and application fields are filled only after the constructor has received the
      // repository manager.
      HistoryWeeklyModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      HistoryWeeklyModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final HistoryweeklyComponentImpl historyweeklyComponentImpl;

      public final int id;

      public SwitchingProvider(HistoryweeklyComponentImpl historyweeklyComponentImpl, int id) {
        this.historyweeklyComponentImpl = historyweeklyComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.HistoryWeeklyPresenter 
          // Going through modelProvider means the presenter receives the cached model rather than
          // a second one.
          return (T) historyweeklyComponentImpl.injectHistoryWeeklyPresenter(HistoryWeeklyPresenter_Factory.newInstance(historyweeklyComponentImpl.modelProvider.get(), historyweeklyComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.HistoryWeeklyModel 
          return (T) historyweeklyComponentImpl.injectHistoryWeeklyModel(HistoryWeeklyModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(historyweeklyComponentImpl.appComponent.repositoryManager())));

          // Reached only if a SwitchingProvider is created with an id other than 0 or 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
