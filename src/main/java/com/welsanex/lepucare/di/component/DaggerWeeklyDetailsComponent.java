/*
 * Assembles the weekly-details screen: a builder collects the app-wide AppComponent and the
 * screen's view, and the component then creates a model from the app's repository manager, wraps
 * it with the view in a presenter, and hands that presenter to the activity. The model and the
 * presenter are each built lazily on first request through one switching provider keyed by an
 * integer id, and then cached. One component instance therefore yields one model and one presenter
 * however many times it injects. Gson, the application, the error handler, the image loader and
 * the app manager are read from AppComponent when each object is built, and a null from any of
 * them throws NullPointerException.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.WeeklyDetailsContract;
import com.welsanex.lepucare.mvp.contract.WeeklyDetailsContract;
import com.welsanex.lepucare.mvp.model.WeeklyDetailsModel;
import com.welsanex.lepucare.mvp.model.WeeklyDetailsModel_Factory;
import com.welsanex.lepucare.mvp.model.WeeklyDetailsModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.WeeklyDetailsPresenter;
import com.welsanex.lepucare.mvp.presenter.WeeklyDetailsPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.WeeklyDetailsPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.WeeklyDetailsActivity;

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
public final class DaggerWeeklyDetailsComponent {
  // Both the app component and the view must be set on the returned builder before build(), in any
  // order, or build() throws.
  public static WeeklyDetailsComponent.Builder builder() {
    return new Builder();
  }

  // Created only by Builder.build(), which has already checked that both inputs are present.
  public static final class WeeklyDetailsComponentImpl implements WeeklyDetailsComponent {
    /**
     * Handed to each SwitchingProvider so that its get() can reach this instance's view,
     * appComponent and providers.
     */
    public final WeeklyDetailsComponentImpl weeklyDetailsComponentImpl = this;

    public final AppComponent appComponent;

    public final WeeklyDetailsContract.View view;

    /**
     * Assigned in initialize(), which the constructor calls, so it is set before any provider can
     * be asked for a value.
     */
    public Provider<WeeklyDetailsModel> modelProvider;

    public Provider<WeeklyDetailsPresenter> presenterProvider;

    private WeeklyDetailsComponentImpl(AppComponent appComponentParam,
        WeeklyDetailsContract.View viewParam) {

      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final WeeklyDetailsContract.View viewParam) {
      // DoubleCheck makes the first get() build the object and every later get() return that same
      // object. Id 1 maps to the model and id 0 to the presenter in SwitchingProvider.get(). The
      // presenter provider reads modelProvider only when get() runs, so this assignment order is
      // not what makes it work.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<WeeklyDetailsModel>(weeklyDetailsComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<WeeklyDetailsPresenter>(weeklyDetailsComponentImpl, 0));
    }

    @Override
    public void injectWeeklyDetailsActivity(WeeklyDetailsActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final WeeklyDetailsActivity injectActivity(WeeklyDetailsActivity instance) {
      // Injecting two activities with the same component gives both of them the same presenter,
      // because presenterProvider caches its first value.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final WeeklyDetailsModel injectModelMembers(WeeklyDetailsModel instance) {
      // Runs after the model's constructor has received the repository manager, so Gson and the
      // application are not yet set inside that constructor.
      WeeklyDetailsModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      WeeklyDetailsModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final WeeklyDetailsPresenter injectPresenterMembers(WeeklyDetailsPresenter instance) {
      // Field injection happens after the presenter's constructor has taken the model and view, so
      // these four services are unavailable during construction.
      WeeklyDetailsPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      WeeklyDetailsPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      WeeklyDetailsPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      WeeklyDetailsPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final WeeklyDetailsComponentImpl weeklyDetailsComponentImpl;

      public final int id;

      public SwitchingProvider(WeeklyDetailsComponentImpl weeklyDetailsComponentImpl, int id) {
        this.weeklyDetailsComponentImpl = weeklyDetailsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any id other than 0 or 1 throws AssertionError; initialize() creates providers with only
        // these two ids.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.WeeklyDetailsPresenter 
          // Building the presenter asks modelProvider first, so the first presenter request also
          // creates and caches the model.
          return (T) weeklyDetailsComponentImpl.injectPresenterMembers(WeeklyDetailsPresenter_Factory.newInstance((WeeklyDetailsContract.Model) weeklyDetailsComponentImpl.modelProvider.get(), weeklyDetailsComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.WeeklyDetailsModel 
          return (T) weeklyDetailsComponentImpl.injectModelMembers(WeeklyDetailsModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(weeklyDetailsComponentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class Builder implements WeeklyDetailsComponent.Builder {
    public WeeklyDetailsContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public Builder weeklyDetailsView(WeeklyDetailsContract.View viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public WeeklyDetailsComponent build() {
      // An unset requirement throws IllegalStateException naming the missing type; the view is
      // checked before the app component.
      Preconditions.checkBuilderRequirement(view, WeeklyDetailsContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WeeklyDetailsComponentImpl(appComponent, view);
    }
  }
}
