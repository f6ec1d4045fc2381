/*
 * Builds a MainModel and MainPresenter from a MainContract.View and the app-wide services of an
 * AppComponent, for use with a MainActivity. The nested Builder collects the view and the
 * AppComponent and rejects nulls. build() passes them to the constructor, which runs initialize()
 * once. initialize() wires adapters that forward to the AppComponent on every get(), a constant
 * provider for the view, and DoubleCheck-wrapped factories, so the model and presenter are each
 * created at most once per component and only when first requested. inject() hands the activity to
 * injectMainActivity, which returns it with no field set.
 */
package com.welsanex.lepucare.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.model.MainModel;
import com.welsanex.lepucare.mvp.model.MainModel_Factory;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;
import com.welsanex.lepucare.mvp.presenter.MainPresenter_Factory;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerMainComponent implements MainComponent {
    /**
     * Adapter-backed: each get() calls the AppComponent again, with no caching.
     */
    public Provider<IRepositoryManager> repositoryManager;

    public Provider<Gson> gson;

    public Provider<Application> application;

    /**
     * Cached by DoubleCheck; the model is built on its first get() from repositoryManager, gson
     * and application.
     */
    public Provider<MainModel> mainModel;

    /**
     * Always yields the view given to the builder.
     */
    public Provider<MainContract.View> mainView;

    public Provider<RxErrorHandler> rxErrorHandler;

    public Provider<ImageLoader> imageLoader;

    public Provider<AppManager> appManager;

    /**
     * Nothing is built until get() is called; from then on this component returns the same
     * presenter.
     */
    public Provider<MainPresenter> mainPresenter;

    /**
     * Only Builder.build() calls this, after both arguments have passed its null checks.
     */
    private DaggerMainComponent(AppComponent appComponent, MainContract.View view) {
        initialize(appComponent, view);
    }

    public static MainComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each factory keeps the provider fields it was given at creation. So mainModel, mainView and
     * the three presenter-only services must be assigned before mainPresenter, or the factory
     * would receive null.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponent, MainContract.View view) {
        this.repositoryManager =
                new com_jess_arms_di_component_AppComponent_repositoryManager(appComponent);
        this.gson = new com_jess_arms_di_component_AppComponent_gson(appComponent);
        this.application = new com_jess_arms_di_component_AppComponent_application(appComponent);
        this.mainModel =
                DoubleCheck.provider(
                        MainModel_Factory.create(repositoryManager, gson, application));
        this.mainView = InstanceFactory.create(view);
        this.rxErrorHandler = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponent);
        this.imageLoader = new com_jess_arms_di_component_AppComponent_imageLoader(appComponent);
        this.appManager = new com_jess_arms_di_component_AppComponent_appManager(appComponent);
        // The raw (Provider) cast drops the type argument, so the factory takes this provider
        // whatever element type its parameter declares. The @SuppressWarnings annotations silence
        // the resulting unchecked warning.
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
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    public final MainActivity injectMainActivity(MainActivity instance) {
        // The activity does not extend BaseActivity<P> and has no presenter field, so no presenter is injected.
        return instance;
    }

    /**
     * Setters throw NullPointerException immediately on null, and build() throws
     * IllegalStateException when the view or the AppComponent is still missing. Calling a setter
     * again replaces the stored value.
     */
    public static final class Builder implements MainComponent.Builder {
        public MainContract.View mainView;

        public AppComponent appComponent;

        private Builder() {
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
         * appComponent and view are the interface's entry points and simply forward to
         * setAppComponent and mainView.
         */
        @Override
        public MainComponent.Builder appComponent(AppComponent appComponent) {
            setAppComponent(appComponent);
            return this;
        }

        @Override
        public MainComponent.Builder view(MainContract.View view) {
            mainView(view);
            return this;
        }

        /**
         * Each call makes a new component, so models and presenters are never shared between two
         * builds.
         */
        @Override
        public MainComponent build() {
            Preconditions.checkBuilderRequirement(mainView, MainContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

            return new DaggerMainComponent(appComponent, mainView);
        }
    }

    /**
     * Holds the AppComponent and forwards every get() to it without caching; a null result fails
     * with a NullPointerException carrying this message. The following five adapters do the same
     * for their services.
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
     * Given to both the model and the presenter factory.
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
     * Used only by the presenter factory, together with imageLoader and appManager.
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
