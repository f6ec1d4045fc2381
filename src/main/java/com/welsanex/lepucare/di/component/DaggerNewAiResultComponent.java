/*
 * Supplies a NoticeAiResultActivity with an AiResultPresenter that holds an AiResultModel. A
 * Builder gathers the AiResultContract.View and the AppComponent, and build() checks that both are
 * present before creating the component. Creation is deferred to the first inject. The presenter
 * provider first obtains the model, which is built from the repository manager and then given Gson
 * and the Application. The presenter is then constructed from the model and view and handed four
 * AppComponent services. Both providers are wrapped by DoubleCheck, so one component yields
 * exactly one model and one presenter.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.AiResultContract;
import com.welsanex.lepucare.mvp.model.AiResultModel;
import com.welsanex.lepucare.mvp.model.AiResultModel_Factory;
import com.welsanex.lepucare.mvp.model.AiResultModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.AiResultPresenter;
import com.welsanex.lepucare.mvp.presenter.AiResultPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.AiResultPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.NoticeAiResultActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerNewAiResultComponent {
  /**
   * Callers chain view(...), setAppComponent(...) and build() on the returned Builder.
   */
  public static NewAiResultComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements NewAiResultComponent.Builder {
    public AiResultContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(AiResultContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // Null is refused immediately with a NullPointerException rather than failing later inside
      // build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NewAiResultComponent build() {
      // Either check throws IllegalStateException naming the missing type, for example when
      // setAppComponent was never called.
      Preconditions.checkBuilderRequirement(view, AiResultContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new NewAiResultComponentImpl(appComponent, view);
    }
  }

  public static final class NewAiResultComponentImpl implements NewAiResultComponent {
    /**
     * Set before the constructor body, so the reference is already usable in initialize.
     */
    public final NewAiResultComponentImpl self = this;

    public Provider<AiResultModel> modelProvider;

    public Provider<AiResultPresenter> aiResultPresenterProvider;

    public final AppComponent appComponent;

    public final AiResultContract.View view;

    private NewAiResultComponentImpl(AppComponent appComponentParam,
        AiResultContract.View viewParam) {
      appComponent = appComponentParam;
      view = viewParam;

      // Both fields are assigned first, because the SwitchingProviders reach them through the
      // component when get() is first called.
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final AiResultContract.View viewParam) {
      // The model provider must exist before the presenter's first get(), because branch 0 calls
      // component.modelProvider.get(). Both are assigned here, before any inject can run.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      this.aiResultPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    }

    @Override
    public void inject(NoticeAiResultActivity activity) {
      injectNoticeAiResultActivity(activity);
    }

    @CanIgnoreReturnValue
    public final AiResultModel injectAiResultModel(AiResultModel instance) {
      // This runs after AiResultModel_Factory creates the instance. checkNotNullFromComponent
      // throws NullPointerException if gson() or application() returns null.
      AiResultModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AiResultModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final AiResultPresenter injectAiResultPresenter(AiResultPresenter instance) {
      // The four fields are filled after the constructor, so the presenter's constructor cannot
      // rely on them.
      AiResultPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      AiResultPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      AiResultPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      AiResultPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final NoticeAiResultActivity injectNoticeAiResultActivity(
        NoticeAiResultActivity instance) {
      // The first get() creates the model and then the presenter. Every later inject through this
      // component receives that same presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, aiResultPresenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final NewAiResultComponentImpl component;

      public final int id;

      public SwitchingProvider(NewAiResultComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.AiResultPresenter 
          // The model comes from its own cached provider, so it is the model that this presenter
          // and any later requests share.
          return (T) component.injectAiResultPresenter(AiResultPresenter_Factory.newInstance(component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.AiResultModel 
          return (T) component.injectAiResultModel(AiResultModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          // Only ids 0 and 1 are created in initialize. Any other id throws here.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
