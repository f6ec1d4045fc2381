/*
 * Wires up AllOxyListFragment from an AllOxyRecordContract.View and the shared AppComponent.
 * AllRingRecordComponentImpl keeps DoubleCheck providers for the AllOxyRecordModel (id 1) and the
 * OxyAllRecordPresenter (id 0). SwitchingProvider resolves each on first use, and the result is
 * reused for the life of the component. inject(fragment) fetches the presenter. Building it first
 * fetches the model, which is made from the repository manager with gson and application injected;
 * the presenter is then constructed with the model and view and given four app-wide values.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.AllOxyRecordContract;
import com.welsanex.lepucare.mvp.model.AllOxyRecordModel;
import com.welsanex.lepucare.mvp.model.AllOxyRecordModel_Factory;
import com.welsanex.lepucare.mvp.model.AllOxyRecordModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.OxyAllRecordPresenter;
import com.welsanex.lepucare.mvp.presenter.OxyAllRecordPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.OxyAllRecordPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.AllOxyListFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAllRingRecordComponent {
  public static AllRingRecordComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements AllRingRecordComponent.Builder {
    public AllOxyRecordContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(AllOxyRecordContract.View view) {
      // A null view fails here with a NullPointerException instead of later, during injection.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AllRingRecordComponent build() {
      // Throws IllegalStateException if view(...) or appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(view, AllOxyRecordContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AllRingRecordComponentImpl(appComponent, view);
    }
  }

  public static final class AllRingRecordComponentImpl implements AllRingRecordComponent {
    /**
     * Set by a field initializer, so it is already non-null when the constructor passes it to
     * initialize.
     */
    public final AllRingRecordComponentImpl self = this;

    public Provider<AllOxyRecordModel> modelProvider;

    public Provider<OxyAllRecordPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final AllOxyRecordContract.View view;

    private AllRingRecordComponentImpl(AppComponent appComponent,
        AllOxyRecordContract.View viewParam) {

      this.appComponent = appComponent;
      this.view = viewParam;
      // Both fields are assigned before the providers are created, and the providers read them
      // only on their first get().
      initialize(appComponent, viewParam);

    }


    @SuppressWarnings("unchecked")
    @CanIgnoreReturnValue
    public final OxyAllRecordPresenter injectPresenter(OxyAllRecordPresenter instance) {
      // Injected into an already constructed presenter, so these values are missing while its
      // constructor runs.
      OxyAllRecordPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      OxyAllRecordPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      OxyAllRecordPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      OxyAllRecordPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final AllOxyRecordModel injectModel(AllOxyRecordModel instance) {
      AllOxyRecordModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AllOxyRecordModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final AllOxyRecordContract.View viewParam) {
      // Id 1 is the model and id 0 the presenter. DoubleCheck ensures each is built at most once
      // per component instance.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<AllOxyRecordModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<OxyAllRecordPresenter>(self, 0));
    }

    @Override
    public void inject(AllOxyListFragment fragment) {
      injectFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final AllOxyListFragment injectFragment(AllOxyListFragment instance) {
      // Repeated injection through the same component gives every fragment the same cached
      // presenter.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AllRingRecordComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(AllRingRecordComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // For id 0 the model is fetched first, creating it if needed. The presenter is then built
        // from that model and the stored view, and filled by injectPresenter.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.OxyAllRecordPresenter 
          return (T) componentImpl.injectPresenter(OxyAllRecordPresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.AllOxyRecordModel 
          return (T) componentImpl.injectModel(AllOxyRecordModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          // Only ids 0 and 1 are created in initialize, so any other id ends here.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
