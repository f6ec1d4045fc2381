/*
 * Builds the object graph behind AIServiceComponent: the Builder collects the view and
 * AppComponent, initialize wires the providers, and inject hands the activity its presenter.
 * Providers that read AppComponent forward on each call, while the model and presenter are wrapped
 * in DoubleCheck, so each component instance creates at most one of each and reuses it. initialize
 * must run before any provider field is read, and the private constructor ensures that by calling
 * it at once.
 */
package com.welsanex.lepucare.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welsanex.lepucare.mvp.contract.AIServiceContract;
import com.welsanex.lepucare.mvp.model.AIServiceModel;
import com.welsanex.lepucare.mvp.model.AIServiceModel_Factory;
import com.welsanex.lepucare.mvp.presenter.AIServicePresenter;
import com.welsanex.lepucare.mvp.presenter.AIServicePresenter_Factory;
import com.welsanex.lepucare.mvp.ui.activity.AIServiceActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAIServiceComponent implements AIServiceComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Lazily creates one AIServiceModel per component from the repository manager, Gson and
   * Application providers.
   */
  public Provider<AIServiceModel> modelProvider;

  public Provider<AIServiceContract.View> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<AIServicePresenter> presenterProvider;

  private DaggerAIServiceComponent(AppComponent appComponentParam, AIServiceContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  /**
   * Entry point: set view and appComponent on the returned Builder, then call build.
   */
  public static AIServiceComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field is assigned before the factory call that takes it, because a field still
   * null at that point would be passed on as null.
   */
  public final void initialize(final AppComponent appComponentParam, AIServiceContract.View viewParam) {

    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);

    this.gsonProvider =
        new com_jess_arms_di_component_AppComponent_gson(appComponentParam);

    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);

    // DoubleCheck memoizes: the first get builds the model and later calls return that same
    // instance, so everything in this component shares one model.
    this.modelProvider =
        DoubleCheck.provider(
            AIServiceModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Wraps the view passed to the Builder as a provider that always returns that same object.
    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);

    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);

    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);

    // Also memoized, so repeated injections through this component get the same presenter; the raw
    // Provider cast passes modelProvider to the factory without a compile-time type check.
    this.presenterProvider =
        DoubleCheck.provider(
            AIServicePresenter_Factory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first call here is what triggers creation of the model and presenter; the presenter is
   * then stored into the activity through BaseActivity_MembersInjector.injectMPresenter.
   */
  public final AIServiceActivity injectAIServiceActivity(AIServiceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Must be called with the activity before it uses its presenter; calling it twice just sets the
   * same presenter again.
   */
  @Override
  public void inject(AIServiceActivity activity) {
    injectAIServiceActivity(activity);
  }
  
  /**
   * Collects the two required inputs; setters reject null at once with NullPointerException, and
   * build rejects any input never set.
   */
  public static final class Builder implements AIServiceComponent.Builder {
    public AppComponent appComponent;

    public AIServiceContract.View view;

    private Builder() {
    }

    public DaggerAIServiceComponent.Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Interface-facing setter that delegates to setAppComponent, so the null check applies here
     * too.
     */
    @Override
    public AIServiceComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    public DaggerAIServiceComponent.Builder setView(AIServiceContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AIServiceComponent.Builder view(AIServiceContract.View view) {
      setView(view);
      return this;
    }

    /**
     * Checks view before appComponent, so if both are missing the IllegalStateException names
     * AIServiceContract.View; for example builder().appComponent(app).build() fails on the view.
     */
    @Override
    public AIServiceComponent build() {
      Preconditions.checkBuilderRequirement(view, AIServiceContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAIServiceComponent(appComponent, view);
    }
  }

  /**
   * 代理获取器
   */
  public static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    
    /**
     * Asks AppComponent again on every call with no caching here; a null result throws
     * NullPointerException with the message below.
     */
    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * 代理获取器
   */
  public static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    
    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * 代理获取器
   */
  public static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * 代理获取器
   */
  public static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    
    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * 代理获取器
   */
  public static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    
    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * 数据仓库管理者代理
   */
  public static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    
    @Override
    public IRepositoryManager get() {
      // Same pass-through pattern as the other adapters: the repository manager comes straight
      // from AppComponent each time.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
