/*
 * Connects a SportItemFragment to its SportItemPresenter. Builder gathers the
 * SportItemContract.View and the AppComponent, and build() turns them into a
 * SportItemComponentImpl whose inject() writes the presenter into the fragment. Model and
 * presenter come from SwitchingProvider objects that share the component as owner. Each is wrapped
 * in DoubleCheck, so every component builds them lazily and once. The presenter's constructor
 * takes the model and the view; after construction both objects receive fields drawn from the
 * AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.SportItemContract;
import com.welsanex.lepucare.mvp.model.SportItemModel;
import com.welsanex.lepucare.mvp.model.SportItemModel_Factory;
import com.welsanex.lepucare.mvp.model.SportItemModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.SportItemPresenter;
import com.welsanex.lepucare.mvp.presenter.SportItemPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.SportItemPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.SportItemFragment;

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
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerSportItemComponent {
  // Each call gives a new, empty Builder; both setters must run before build().
  public static SportItemComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements SportItemComponent.Builder {
    public SportItemContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(SportItemContract.View view) {
      // checkNotNull makes a null view fail at once with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SportItemComponent build() {
      // A setter that was never called leaves its field null, and these checks make build() throw
      // an IllegalStateException for it.
      Preconditions.checkBuilderRequirement(view, SportItemContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SportItemComponentImpl(appComponent, view);
    }
  }

  public static final class SportItemComponentImpl implements SportItemComponent {
    public final AppComponent appComponent;

    public final SportItemContract.View view;

    /**
     * Passed as owner to each SwitchingProvider, which reads the providers, view and appComponent
     * through it.
     */
    public final SportItemComponentImpl self = this;

    public Provider<SportItemModel> modelProvider;

    public Provider<SportItemPresenter> presenterProvider;

    private SportItemComponentImpl(AppComponent appComponent, SportItemContract.View viewParam) {

      this.appComponent = appComponent;
      this.view = viewParam;
      initialize(appComponent, viewParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final SportItemContract.View viewParam) {
      // id 1 selects the SportItemModel case. DoubleCheck stores the built model, so the presenter
      // and any later request share it.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<SportItemModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<SportItemPresenter>(self, 0));
    }

    @Override
    public void inject(SportItemFragment fragment) {
      injectFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final SportItemFragment injectFragment(SportItemFragment instance) {
      // Here the presenter field is set through com.jess.arms.base.BaseFragment_MembersInjector;
      // presenterProvider.get() builds the model and presenter on the first call only.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SportItemModel injectModelMembers(SportItemModel instance) {
      // Each value passes checkNotNullFromComponent, which throws a NullPointerException when the
      // AppComponent returns null.
      SportItemModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      SportItemModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final SportItemPresenter injectPresenterMembers(SportItemPresenter instance) {
      // Four fields are set after construction, each taken from the AppComponent and each checked
      // for null like the model's fields.
      SportItemPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      SportItemPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      SportItemPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      SportItemPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SportItemComponentImpl owner;

      public final int id;

      public SwitchingProvider(SportItemComponentImpl owner, int id) {
        this.owner = owner;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // SportItemPresenter

          // The model is fetched first through modelProvider, so the presenter receives the cached
          // SportItemModel along with the view from the builder.
          return (T) owner.injectPresenterMembers(SportItemPresenter_Factory.newInstance(owner.modelProvider.get(), owner.view));

          case 1: // SportItemModel

          return (T) owner.injectModelMembers(SportItemModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(owner.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
