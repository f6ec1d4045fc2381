/*
 * Wires up AlarmAddActivity. The Builder collects the activity's view and the shared AppComponent,
 * and build() passes both to AlarmAddComponentImpl. The implementation wraps one SwitchingProvider
 * per type in DoubleCheck, so the model and the presenter are each created at most once per
 * component instance. Calling inject(activity) fetches the presenter. Building the presenter first
 * fetches the model from the repository manager, then fills both objects with app-wide values and
 * finally stores the presenter on the activity. Both builder inputs must be set before build(),
 * and every app-wide value read from AppComponent must be non-null or a NullPointerException is
 * thrown.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.AlarmAddContract;
import com.welsanex.lepucare.mvp.model.AlarmAddModel;
import com.welsanex.lepucare.mvp.model.AlarmAddModel_Factory;
import com.welsanex.lepucare.mvp.model.AlarmAddModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.AlarmAddPresenter;
import com.welsanex.lepucare.mvp.presenter.AlarmAddPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.AlarmAddPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.AlarmAddActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerAlarmAddComponent {
  public static AlarmAddComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements AlarmAddComponent.Builder {
    public AlarmAddContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(AlarmAddContract.View view) {
      // Rejects null at once with a NullPointerException, so a missing view fails here rather than
      // later during injection.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AlarmAddComponent build() {
      // Each check throws IllegalStateException if its setter was never called, naming the missing
      // type.
      Preconditions.checkBuilderRequirement(view, AlarmAddContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AlarmAddComponentImpl(appComponent, view);
    }
  }

  public static final class AlarmAddComponentImpl implements AlarmAddComponent {
    /**
     * Set by a field initializer, so it already refers to this instance when the constructor body
     * hands it to initialize.
     */
    public final AlarmAddComponentImpl self = this;

    public Provider<AlarmAddModel> modelProvider;

    public Provider<AlarmAddPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final AlarmAddContract.View view;

    private AlarmAddComponentImpl(AppComponent appComponent, AlarmAddContract.View viewParam) {

      this.appComponent = appComponent;
      this.view = viewParam;
      // The providers created here read view and appComponent only when get() is first called, so
      // the fields just need to be set before inject runs.
      initialize(appComponent, viewParam);

    }


    @SuppressWarnings("unchecked")
    @CanIgnoreReturnValue
    public final AlarmAddPresenter injectPresenter(AlarmAddPresenter instance) {
      // These four values are set on an instance that is already constructed, so the presenter's
      // constructor cannot rely on them.
      AlarmAddPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      AlarmAddPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      AlarmAddPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      AlarmAddPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final AlarmAddModel injectModel(AlarmAddModel instance) {
      AlarmAddModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AlarmAddModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final AlarmAddContract.View viewParam) {
      // Id 1 selects the model branch of SwitchingProvider.get(). DoubleCheck keeps the first
      // result, so every later get() on this component returns the same model.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<AlarmAddModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<AlarmAddPresenter>(self, 0));
    }

    @Override
    public void inject(AlarmAddActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final AlarmAddActivity injectActivity(AlarmAddActivity instance) {
      // Because the presenter is cached, injecting a second activity through the same component
      // instance hands it the same presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AlarmAddComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(AlarmAddComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id is fixed in initialize. For id 0 the model is fetched first, which creates it on
        // the first call. The presenter is then built from that model and the stored view and
        // filled by injectPresenter.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.AlarmAddPresenter 
          return (T) componentImpl.injectPresenter(AlarmAddPresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.AlarmAddModel 
          return (T) componentImpl.injectModel(AlarmAddModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          // Only ids 0 and 1 are assigned in initialize, so any other id ends here.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
