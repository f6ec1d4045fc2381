/*
 * Wires a SpecialActivity to its presenter. The builder collects a SpecialContract.View and an
 * AppComponent, build() hands both to SpecialComponentImpl, and inject() fills the activity's
 * mPresenter. The presenter and the model are made lazily by two SwitchingProvider instances keyed
 * by id. Each one is wrapped in DoubleCheck, so one component builds at most one model and one
 * presenter. Asking for the presenter first asks for the model, which is built from the
 * AppComponent's repositoryManager(); both objects then get field values from the same
 * AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.SpecialContract;
import com.welsanex.lepucare.mvp.model.SpecialModel;
import com.welsanex.lepucare.mvp.model.SpecialModel_Factory;
import com.welsanex.lepucare.mvp.model.SpecialModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.SpecialPresenter;
import com.welsanex.lepucare.mvp.presenter.SpecialPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.SpecialPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.SpecialActivity;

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
public final class DaggerSpecialComponent {
  public static SpecialComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements SpecialComponent.Builder {
    public SpecialContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(SpecialContract.View view) {
      // A null view fails here with a NullPointerException, before build() runs.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SpecialComponent build() {
      // If either setter was never called, its field is still null and build() throws an
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(view, SpecialContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SpecialComponentImpl(appComponent, view);
    }
  }

  public static final class SpecialComponentImpl implements SpecialComponent {
    public final AppComponent appComponent;

    public final SpecialContract.View view;

    /**
     * self is this object; every SwitchingProvider keeps it as owner to reach the providers and
     * inputs.
     */
    public final SpecialComponentImpl self = this;

    public Provider<SpecialModel> modelProvider;

    public Provider<SpecialPresenter> presenterProvider;

    private SpecialComponentImpl(AppComponent appComponent, SpecialContract.View viewParam) {

      this.appComponent = appComponent;
      this.view = viewParam;
      initialize(appComponent, viewParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final SpecialContract.View viewParam) {
      // DoubleCheck keeps the first object the wrapped provider returns, so each component makes
      // one SpecialModel; id 1 picks the model branch in SwitchingProvider.get().
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<SpecialModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<SpecialPresenter>(self, 0));
    }

    @Override
    public void inject(SpecialActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final SpecialActivity injectActivity(SpecialActivity instance) {
      // The first call builds the model, then the presenter, then fills the presenter's fields.
      // Later activities injected through this same component get that same presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SpecialModel injectModelMembers(SpecialModel instance) {
      // checkNotNullFromComponent throws a NullPointerException if the AppComponent returns null
      // for gson() or application().
      SpecialModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      SpecialModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final SpecialPresenter injectPresenterMembers(SpecialPresenter instance) {
      SpecialPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      SpecialPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      SpecialPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      SpecialPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SpecialComponentImpl owner;

      public final int id;

      public SwitchingProvider(SpecialComponentImpl owner, int id) {
        this.owner = owner;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Only ids 0 and 1 are created in initialize(); any other id reaches the AssertionError.
        switch (id) {
          case 0: // SpecialPresenter

          // modelProvider.get() runs first, so asking for the presenter also builds or reuses the
          // model; owner.view is the view given to the builder.
          return (T) owner.injectPresenterMembers(SpecialPresenter_Factory.newInstance(owner.modelProvider.get(), owner.view));

          case 1: // SpecialModel

          return (T) owner.injectModelMembers(SpecialModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(owner.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
