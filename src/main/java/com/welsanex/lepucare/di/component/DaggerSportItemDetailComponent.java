/*
 * Supplies a SportItemDetailActivity with its presenter. The builder requires a
 * SportItemDetailContract.View and an AppComponent, and build() passes them to
 * SportItemDetailComponentImpl, whose inject() sets the activity's mPresenter. Two
 * SwitchingProvider instances, told apart by id and wrapped in DoubleCheck, build the model and
 * presenter on first request and keep them for the component's lifetime. The presenter case calls
 * the model provider, so one injection builds the model, then the presenter, then fills each
 * object's fields from the AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.SportItemDetailContract;
import com.welsanex.lepucare.mvp.model.SportItemDetailModel;
import com.welsanex.lepucare.mvp.model.SportItemDetailModel_Factory;
import com.welsanex.lepucare.mvp.model.SportItemDetailModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.SportItemDetailPresenter;
import com.welsanex.lepucare.mvp.presenter.SportItemDetailPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.SportItemDetailPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.SportItemDetailActivity;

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
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerSportItemDetailComponent {
  // Gives a new Builder per call, so nothing is kept between components.
  public static SportItemDetailComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements SportItemDetailComponent.Builder {
    public SportItemDetailContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(SportItemDetailContract.View view) {
      // Null is rejected here with a NullPointerException rather than stored.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SportItemDetailComponent build() {
      // Throws IllegalStateException when view(...) or appComponent(...) was skipped, so build()
      // never returns a component missing either input.
      Preconditions.checkBuilderRequirement(view, SportItemDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SportItemDetailComponentImpl(appComponent, view);
    }
  }

  public static final class SportItemDetailComponentImpl implements SportItemDetailComponent {
    public final AppComponent appComponent;

    public final SportItemDetailContract.View view;

    /**
     * Same object as this; it is given to each SwitchingProvider as owner.
     */
    public final SportItemDetailComponentImpl self = this;

    public Provider<SportItemDetailModel> modelProvider;

    public Provider<SportItemDetailPresenter> presenterProvider;

    private SportItemDetailComponentImpl(AppComponent appComponent,
        SportItemDetailContract.View viewParam) {

      // SwitchingProvider.get() reads these two fields through owner when the model or presenter
      // is first built.
      this.appComponent = appComponent;
      this.view = viewParam;
      initialize(appComponent, viewParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent,
        final SportItemDetailContract.View viewParam) {
      // DoubleCheck runs the wrapped provider once and returns its stored result afterwards, so id
      // 1 yields one SportItemDetailModel per component.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<SportItemDetailModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<SportItemDetailPresenter>(self, 0));
    }

    @Override
    public void inject(SportItemDetailActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final SportItemDetailActivity injectActivity(SportItemDetailActivity instance) {
      // presenterProvider.get() builds the whole chain on the first injection. Injecting a second
      // activity through this component reuses the same presenter and model.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SportItemDetailModel injectModelMembers(SportItemDetailModel instance) {
      SportItemDetailModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      SportItemDetailModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final SportItemDetailPresenter injectPresenterMembers(SportItemDetailPresenter instance) {
      // These are set after construction; checkNotNullFromComponent turns a null from any
      // AppComponent getter into a NullPointerException.
      SportItemDetailPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      SportItemDetailPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      SportItemDetailPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      SportItemDetailPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SportItemDetailComponentImpl owner;

      public final int id;

      public SwitchingProvider(SportItemDetailComponentImpl owner, int id) {
        this.owner = owner;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Ids 0 and 1 are the only values initialize() creates; anything else hits the
        // AssertionError.
        switch (id) {
          case 0: // SportItemDetailPresenter

          // owner.modelProvider.get() is evaluated before the factory call, so the presenter
          // receives the cached model together with the builder's view.
          return (T) owner.injectPresenterMembers(SportItemDetailPresenter_Factory.newInstance(owner.modelProvider.get(), owner.view));

          case 1: // SportItemDetailModel

          // The model is built from appComponent.repositoryManager() and then receives its Gson and Application
          // members.
          return (T) owner.injectModelMembers(SportItemDetailModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(owner.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
