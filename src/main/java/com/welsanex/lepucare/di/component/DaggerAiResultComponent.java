/*
 * Builds the AiResultComponent that injects an AiResultActivity: the Builder collects an
 * AppComponent and an AiResultContract.View, and build() returns an AiResultComponentImpl holding
 * both. The impl keeps one AiResultModel and one AiResultPresenter per component, each created
 * lazily through a DoubleCheck-wrapped SwitchingProvider. Injecting the activity pulls the
 * presenter, whose creation first pulls the model. The model comes from the repository manager
 * plus Gson and Application. The presenter comes from that model and the view, then receives its
 * error handler, Application, image loader and app manager. Each AppComponent value is
 * null-checked when fetched.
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
import com.welsanex.lepucare.mvp.ui.activity.AiResultActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerAiResultComponent {
  /**
   * Returns a fresh Builder on each call; setters may be called in either order before build().
   */
  public static AiResultComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AiResultComponent.Builder {
    private AppComponent appComponent;

    private AiResultContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected right here by checkNotNull rather than surfacing later
      // inside injection.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(AiResultContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AiResultComponent build() {
      // Both required inputs are verified; if view or appComponent was never set, this throws an
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(view, AiResultContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AiResultComponentImpl(appComponent, view);
    }
  }

  private static final class AiResultComponentImpl implements AiResultComponent {
    private final AppComponent appComponent;

    private final AiResultContract.View view;

    /**
     * Passed to each SwitchingProvider so that provider can reach this component's view,
     * appComponent, modelProvider and inject methods.
     */
    private final AiResultComponentImpl aiResultComponentImpl = this;

    private Provider<AiResultModel> modelProvider;

    private Provider<AiResultPresenter> presenterProvider;

    private AiResultComponentImpl(AppComponent appComponent, AiResultContract.View viewParam) {
      this.appComponent = appComponent;
      this.view = viewParam;
      initialize(appComponent, viewParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final AiResultContract.View viewParam) {
      // Neither object is built yet: DoubleCheck defers creation to the first get() and caches the
      // result. Id 1 maps to the model and id 0 to the presenter in SwitchingProvider.get().
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<AiResultModel>(aiResultComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<AiResultPresenter>(aiResultComponentImpl, 0));
    }

    @Override
    public void inject(AiResultActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    private AiResultActivity injectActivity(AiResultActivity instance) {
      // The first injection triggers creation of the model and then the presenter; another inject
      // on this component reuses the cached presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AiResultModel injectModel(AiResultModel instance) {
      // These setters run after AiResultModel_Factory has constructed the model, so mGson and
      // mApplication are not available inside its constructor.
      AiResultModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AiResultModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    private AiResultPresenter injectPresenter(AiResultPresenter instance) {
      // checkNotNullFromComponent throws if AppComponent returns null for any of these four
      // objects.
      AiResultPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      AiResultPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      AiResultPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      AiResultPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AiResultComponentImpl aiResultComponentImpl;

      private final int id;

      SwitchingProvider(AiResultComponentImpl aiResultComponentImpl, int id) {
        this.aiResultComponentImpl = aiResultComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.AiResultPresenter 
          // Id 0 constructs the presenter from modelProvider.get(), which creates the model on
          // first use, and the bound view, then injects the presenter's fields.
          return (T) aiResultComponentImpl.injectPresenter(AiResultPresenter_Factory.newInstance(aiResultComponentImpl.modelProvider.get(), aiResultComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.AiResultModel 
          // Id 1 constructs the model from AppComponent's repository manager, then sets its Gson
          // and Application.
          return (T) aiResultComponentImpl.injectModel(AiResultModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(aiResultComponentImpl.appComponent.repositoryManager())));

          // Only ids 0 and 1 are assigned in initialize; any other value throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
