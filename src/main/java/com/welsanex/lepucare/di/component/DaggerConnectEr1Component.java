/*
 * Assembles the objects a ConnectER1Activity needs: three presenters, each with its own model and
 * view, plus the app-wide services held by an AppComponent. The nested Builder gathers three view
 * instances and the AppComponent and rejects nulls. build() passes them to the constructor, which
 * runs initialize() once. initialize() creates one provider per dependency: adapter classes that
 * forward to the AppComponent on every get(), constant providers for the views, and
 * DoubleCheck-wrapped factories that build each model and presenter at most once per component.
 * inject() then reads the three presenters and stores them in the activity.
 */
package com.welsanex.lepucare.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welsanex.lepucare.mvp.contract.ConnectEr1Contract;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.model.ConnectER1ActivityModel;
import com.welsanex.lepucare.mvp.model.ConnectER1ActivityModel_Factory;
import com.welsanex.lepucare.mvp.model.MainModel;
import com.welsanex.lepucare.mvp.model.MainModel_Factory;
import com.welsanex.lepucare.mvp.model.entity.Er1InfoModel;
import com.welsanex.lepucare.mvp.model.entity.Er1InfoModel_Factory;
import com.welsanex.lepucare.mvp.presenter.ConnectER1ActivityPresenter;
import com.welsanex.lepucare.mvp.presenter.ConnectER1ActivityPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;
import com.welsanex.lepucare.mvp.presenter.MainPresenter_Factory;
import com.welsanex.lepucare.mvp.ui.activity.ConnectER1Activity;
import com.welsanex.lepucare.mvp.ui.activity.ConnectER1Activity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerConnectEr1Component implements ConnectEr1Component {
    /**
     * Shared by all three model factories. Like the other AppComponent-backed fields it caches
     * nothing, so each get() calls the AppComponent again.
     */
    public Provider<IRepositoryManager> repositoryManager;

    public Provider<Gson> gson;

    public Provider<Application> application;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the model and every later get() on this
     * component returns that same object.
     */
    public Provider<ConnectER1ActivityModel> connectER1ActivityModel;

    /**
     * Returns the view given to the builder on every get(); no view is ever created here.
     */
    public Provider<ConnectEr1Contract.View> connectEr1View;

    public Provider<RxErrorHandler> rxErrorHandler;

    public Provider<ImageLoader> imageLoader;

    public Provider<AppManager> appManager;

    /**
     * Cached like the model: one presenter per component, reused by every inject() call on it.
     */
    public Provider<ConnectER1ActivityPresenter> connectER1ActivityPresenter;

    public Provider<Er1InfoModel> er1InfoModel;

    public Provider<Er1InfoContract.View> er1InfoView;

    public Provider<Er1InfoPresenter> er1InfoPresenter;

    public Provider<MainModel> mainModel;

    public Provider<MainContract.View> mainView;

    public Provider<MainPresenter> mainPresenter;

    /**
     * Only Builder.build() calls this, after checking that none of the four arguments is null.
     */
    private DaggerConnectEr1Component(AppComponent appComponent, ConnectEr1Contract.View view,
            Er1InfoContract.View infoView, MainContract.View mainContractView) {
        initialize(appComponent, view, infoView, mainContractView);
    }

    /**
     * Each call returns a new, empty builder, and all four of its values must be set before
     * build().
     */
    public static ConnectEr1Component.Builder builder() {
        return new Builder();
    }

    /**
     * Assignments follow dependency order. Each factory receives the provider fields as they stand
     * at that moment, so moving a factory line above a field it uses would hand it null. For
     * example, connectER1ActivityModel must be set before connectER1ActivityPresenter, and
     * rxErrorHandler, imageLoader and appManager must be set before any presenter.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponent, ConnectEr1Contract.View view,
            Er1InfoContract.View infoView, MainContract.View mainContractView) {
        this.repositoryManager =
                new com_jess_arms_di_component_AppComponent_repositoryManager(appComponent);
        this.gson = new com_jess_arms_di_component_AppComponent_gson(appComponent);
        this.application = new com_jess_arms_di_component_AppComponent_application(appComponent);
        this.connectER1ActivityModel =
                DoubleCheck.provider(
                        ConnectER1ActivityModel_Factory.create(repositoryManager, gson, application));
        // InstanceFactory.create rejects a null instance; views arriving through build() have
        // already passed the builder's null checks.
        this.connectEr1View = InstanceFactory.create(view);
        this.rxErrorHandler = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponent);
        this.imageLoader = new com_jess_arms_di_component_AppComponent_imageLoader(appComponent);
        this.appManager = new com_jess_arms_di_component_AppComponent_appManager(appComponent);
        // The raw (Provider) cast drops the type argument, so the factory accepts this provider
        // whatever element type its parameter declares. The unchecked warning this raises is what
        // the @SuppressWarnings annotations silence.
        this.connectER1ActivityPresenter =
                DoubleCheck.provider(
                        ConnectER1ActivityPresenter_Factory.create(
                                (Provider) connectER1ActivityModel,
                                connectEr1View,
                                rxErrorHandler,
                                application,
                                imageLoader,
                                appManager));
        // This is a separate cache from connectER1ActivityModel even though both are built from
        // the same three services, so the two models are distinct objects.
        this.er1InfoModel =
                DoubleCheck.provider(
                        Er1InfoModel_Factory.create(repositoryManager, gson, application));
        this.er1InfoView = InstanceFactory.create(infoView);
        this.er1InfoPresenter =
                DoubleCheck.provider(
                        Er1InfoPresenter_Factory.create(
                                (Provider) er1InfoModel,
                                er1InfoView,
                                rxErrorHandler,
                                application,
                                imageLoader,
                                appManager));
        // This MainModel belongs to this component alone and is not shared with any other
        // component instance.
        this.mainModel =
                DoubleCheck.provider(
                        MainModel_Factory.create(repositoryManager, gson, application));
        this.mainView = InstanceFactory.create(mainContractView);
        // Built from the same rxErrorHandler, application, imageLoader and appManager providers as
        // the other two presenters.
        this.mainPresenter =
                DoubleCheck.provider(
                        MainPresenter_Factory.create(
                                (Provider) mainModel,
                                mainView,
                                rxErrorHandler,
                                application,
                                imageLoader,
                                appManager));
    }

    @Override
    public void inject(ConnectER1Activity connectER1Activity) {
        injectConnectER1Activity(connectER1Activity);
    }

    /**
     * The field set through BaseActivity_MembersInjector receives the ConnectER1ActivityPresenter
     * first, then the two extra activity fields are set. Because all three providers cache,
     * injecting a second activity with the same component gives it the same three presenter
     * objects. Returns the instance so the call can be chained.
     */
    public final ConnectER1Activity injectConnectER1Activity(ConnectER1Activity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, connectER1ActivityPresenter.get());
        ConnectER1Activity_MembersInjector.injectEr1InfoPresenter(instance, er1InfoPresenter.get());
        ConnectER1Activity_MembersInjector.injectMainPresenter(instance, mainPresenter.get());
        return instance;
    }

    /**
     * Each setter rejects null at once through checkNotNull, which throws NullPointerException.
     * build() throws IllegalStateException naming the type of any of the four values still unset.
     * Setting a value twice keeps the last one.
     */
    public static final class Builder implements ConnectEr1Component.Builder {
        public ConnectEr1Contract.View connectEr1View;

        public Er1InfoContract.View er1InfoView;

        public MainContract.View mainView;

        public AppComponent appComponent;

        private Builder() {
        }

        public Builder connectEr1View(ConnectEr1Contract.View view) {
            this.connectEr1View = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder er1InfoView(Er1InfoContract.View view) {
            this.er1InfoView = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder mainView(MainContract.View view) {
            this.mainView = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The four interface methods map onto the named setters: appComponent to setAppComponent,
         * view to connectEr1View, view2 to er1InfoView and viewMain to mainView. They return the
         * interface type, so chaining works through ConnectEr1Component.Builder.
         */
        @Override
        public ConnectEr1Component.Builder appComponent(AppComponent appComponent) {
            setAppComponent(appComponent);
            return this;
        }

        @Override
        public ConnectEr1Component.Builder view(ConnectEr1Contract.View view) {
            connectEr1View(view);
            return this;
        }

        @Override
        public ConnectEr1Component.Builder view2(Er1InfoContract.View view) {
            er1InfoView(view);
            return this;
        }

        @Override
        public ConnectEr1Component.Builder viewMain(MainContract.View view) {
            mainView(view);
            return this;
        }

        /**
         * Every call builds a new component, so each one has its own cached models and presenters.
         */
        @Override
        public ConnectEr1Component build() {
            Preconditions.checkBuilderRequirement(connectEr1View, ConnectEr1Contract.View.class);
            Preconditions.checkBuilderRequirement(er1InfoView, Er1InfoContract.View.class);
            Preconditions.checkBuilderRequirement(mainView, MainContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

            return new DaggerConnectEr1Component(appComponent, connectEr1View, er1InfoView, mainView);
        }
    }

    /**
     * Holds the AppComponent and forwards every get() to it without caching; a null result fails
     * with a NullPointerException carrying the message below. The five classes after it follow the
     * same pattern for other services.
     */
    public static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        public com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the three model factories.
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
     * The one service passed to both the models and the presenters.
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
     * This adapter, imageLoader and appManager feed only the presenter factories.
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

    public static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
        private final AppComponent appComponent;

        public com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
