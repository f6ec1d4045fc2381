/*
 * Gives EcgListActivity its EcgListPresenter through Dagger. A caller must set both a view and the
 * AppComponent on the Builder before build(); the resulting EcgListComponentImpl keeps them and
 * two cached providers. inject() pulls the presenter, whose provider first pulls the model. A
 * single injection therefore creates the model, then the presenter, each followed by field
 * injection of values taken from AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.EcgListContract.View;
import com.welsanex.lepucare.mvp.contract.EcgListContract;
import com.welsanex.lepucare.mvp.model.EcgListModel;
import com.welsanex.lepucare.mvp.model.EcgListModel_Factory;
import com.welsanex.lepucare.mvp.model.EcgListModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.EcgListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.EcgListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.EcgListActivity;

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
    "KotlinInternalInJava"
})
public final class DaggerEcgListComponent {
  public static EcgListComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements EcgListComponent.Builder {
    public EcgListContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(EcgListContract.View view) {
      // Rejects null with NullPointerException at the call site; build() still checks separately
      // that this setter was called at all.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public EcgListComponent build() {
      Preconditions.checkBuilderRequirement(view, EcgListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Arguments go in as AppComponent then view, the order the Impl constructor expects.
      return new EcgListComponentImpl(appComponent, view);
    }
  }

  public static final class EcgListComponentImpl implements EcgListComponent {
    public final AppComponent appComponent;

    public final EcgListContract.View view;

    public final EcgListComponentImpl ecgListComponentImpl = this;

    public Provider<EcgListModel> modelProvider;

    public Provider<EcgListPresenter> presenterProvider;

    private EcgListComponentImpl(AppComponent appComponentParam, EcgListContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponentParam, EcgListContract.View viewParam) {
      // Only wrappers are created; no model or presenter exists until the first inject(). The ids
      // must match the switch cases in SwitchingProvider.get(): 1 for the model and 0 for the
      // presenter.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<EcgListModel>(ecgListComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<EcgListPresenter>(ecgListComponentImpl, 0));
    }

    @Override
    public void inject(EcgListActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final EcgListActivity injectActivity(EcgListActivity instance) {
      // On the first call this triggers the model and presenter construction chain; afterwards it
      // returns the cached presenter, so every activity injected by this component shares one
      // presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final EcgListModel injectModel(EcgListModel instance) {
      EcgListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      EcgListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final EcgListPresenter injectPresenter(EcgListPresenter instance) {
      // Each field is set after construction. A null from AppComponent makes
      // checkNotNullFromComponent throw NullPointerException, which stops the injection partway.
      EcgListPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      EcgListPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      EcgListPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      EcgListPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * Dispatches on id so one class serves both bindings; it reaches the view, AppComponent and
     * modelProvider through the component reference it holds.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final EcgListComponentImpl ecgListComponentImpl;

      public final int id;

      public SwitchingProvider(EcgListComponentImpl ecgListComponentImpl, int id) {
        this.ecgListComponentImpl = ecgListComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.EcgListPresenter
          // The view comes from the Builder and the model from modelProvider, which must already
          // be assigned; initialize() sets it before inject() can run.
          return (T) ecgListComponentImpl.injectPresenter(EcgListPresenter_Factory.createEcgListPresenter(ecgListComponentImpl.modelProvider.get(), ecgListComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.EcgListModel
          return (T) ecgListComponentImpl.injectModel(EcgListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(ecgListComponentImpl.appComponent.repositoryManager())));

          // An id outside 0 and 1 has no branch here and fails with an AssertionError carrying
          // that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
