/*
 * Builds the object graph behind BodyFatScaleUserInfoComponent: the Builder takes the view and
 * AppComponent, initialize wires providers in dependency order, and inject gives the activity its
 * presenter. Adapters forward each request to AppComponent, while the model and presenter are
 * DoubleCheck-wrapped, so one component instance yields a single model, shared through the
 * contract-typed bindModelProvider, and a single presenter. Build a fresh component per activity
 * instance, since the cached presenter stays bound to the view given at build time.
 */
package com.welsanex.lepucare.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleUserInfoContract;
import com.welsanex.lepucare.mvp.model.BodyFatScaleUserInfoModel;
import com.welsanex.lepucare.mvp.model.BodyFatScaleUserInfoModel_Factory;
import com.welsanex.lepucare.mvp.presenter.BodyFatScaleUserInfoPresenter;
import com.welsanex.lepucare.mvp.presenter.BodyFatScaleUserInfoPresenter_Factory;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleUserInfoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBodyFatScaleUserInfoComponent implements BodyFatScaleUserInfoComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Lazily creates one BodyFatScaleUserInfoModel per component from the repository manager, Gson
   * and Application.
   */
  public Provider<BodyFatScaleUserInfoModel> modelProvider;

  /**
   * Refers to the very same provider object as modelProvider, only typed as the contract's Model,
   * so the presenter gets the single cached model rather than a second one.
   */
  public Provider<BodyFatScaleUserInfoContract.Model> bindModelProvider;

  public Provider<BodyFatScaleUserInfoContract.View> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<BodyFatScaleUserInfoPresenter> presenterProvider;

  /**
   * Private so that every instance comes through Builder.build, which has already checked both
   * inputs.
   */
  private DaggerBodyFatScaleUserInfoComponent(AppComponent appComponentParam, BodyFatScaleUserInfoContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static BodyFatScaleUserInfoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each field is assigned before any factory call that reads it; moving bindModelProvider or
   * viewProvider below the presenter setup would pass null providers to the factory.
   */
  public final void initialize(final AppComponent appComponentParam, BodyFatScaleUserInfoContract.View viewParam) {

    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);

    this.gsonProvider =
        new com_jess_arms_di_component_AppComponent_gson(appComponentParam);

    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);

    // The first get builds the model; later calls return that same instance.
    this.modelProvider =
        DoubleCheck.provider(
            BodyFatScaleUserInfoModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // The module's @Binds: the model instance serves as the contract's Model.
    this.bindModelProvider = (Provider) modelProvider;

    // The supplied view becomes a provider that returns that exact object every time.
    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);

    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);

    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);

    // Memoized too: the first get creates the presenter with the cached model, this component's
    // view and four AppComponent-backed services.
    this.presenterProvider =
        DoubleCheck.provider(
            BodyFatScaleUserInfoPresenter_Factory.create(
                bindModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Calling presenterProvider.get() here is what first creates the model and presenter; the result
   * is set on the activity through BaseActivity_MembersInjector.injectMPresenter and the activity
   * is returned.
   */
  public final BodyFatScaleUserInfoActivity injectBodyFatScaleUserInfoActivity(
      BodyFatScaleUserInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Fills the activity; a second call with another activity would hand it the same presenter,
   * still tied to the original view.
   */
  @Override
  public void inject(BodyFatScaleUserInfoActivity activity) {
    injectBodyFatScaleUserInfoActivity(activity);
  }
  
  /**
   * Holds the two inputs until build; setters throw NullPointerException at once on null.
   */
  public static final class Builder implements BodyFatScaleUserInfoComponent.Builder {
    public AppComponent appComponent;

    public BodyFatScaleUserInfoContract.View view;

    private Builder() {
    }

    public DaggerBodyFatScaleUserInfoComponent.Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BodyFatScaleUserInfoComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    public DaggerBodyFatScaleUserInfoComponent.Builder setView(BodyFatScaleUserInfoContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Delegates to setView so the null check is shared with the concrete setter.
     */
    @Override
    public BodyFatScaleUserInfoComponent.Builder view(BodyFatScaleUserInfoContract.View view) {
      setView(view);
      return this;
    }

    /**
     * Verifies view first, then appComponent, throwing IllegalStateException for whichever is
     * unset; for example builder().view(v).build() fails naming AppComponent.
     */
    @Override
    public BodyFatScaleUserInfoComponent build() {
      Preconditions.checkBuilderRequirement(view, BodyFatScaleUserInfoContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBodyFatScaleUserInfoComponent(appComponent, view);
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
     * Pulls appManager from AppComponent on each call; this adapter keeps no copy, and a null
     * answer becomes a NullPointerException with this message.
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

    
    /**
     * Shared by the model and presenter factories; each get re-reads AppComponent.application().
     */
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

    
    /**
     * Supplies the repository manager that the model factory receives, looked up afresh on every
     * get.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
