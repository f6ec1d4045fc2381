/*
 * Assembles the FeedBackPresenter for a FeedBackActivity from a view instance and the app-wide
 * services held by an AppComponent. The nested Builder collects the view and the AppComponent and
 * rejects nulls. build() hands them to the constructor, which runs initialize() once. initialize()
 * wires adapters that forward to the AppComponent on every get(), a constant provider for the
 * view, and DoubleCheck-wrapped factories so the model and presenter are each built at most once
 * per component. inject() then fetches the presenter and stores it in the activity.
 */
package com.welsanex.lepucare.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welsanex.lepucare.mvp.contract.FeedBackContract;
import com.welsanex.lepucare.mvp.model.FeedBackModel;
import com.welsanex.lepucare.mvp.model.FeedBackModel_Factory;
import com.welsanex.lepucare.mvp.presenter.FeedBackPresenter;
import com.welsanex.lepucare.mvp.presenter.FeedBackPresenter_Factory;
import com.welsanex.lepucare.mvp.ui.activity.FeedBackActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerFeedBackComponent implements FeedBackComponent {
    /**
     * Like the other AppComponent-backed providers, this one caches nothing; each get() asks the
     * AppComponent again.
     */
    public Provider<IRepositoryManager> repositoryManager;

    public Provider<Gson> gson;

    public Provider<Application> application;

    /**
     * DoubleCheck makes the first get() build the model from repositoryManager, gson and
     * application, and every later get() return that same object.
     */
    public Provider<FeedBackModel> feedBackModel;

    /**
     * Returns the builder's view on every get().
     */
    public Provider<FeedBackContract.View> feedBackView;

    public Provider<RxErrorHandler> rxErrorHandler;

    public Provider<ImageLoader> imageLoader;

    public Provider<AppManager> appManager;

    /**
     * One presenter per component; repeated inject() calls reuse it.
     */
    public Provider<FeedBackPresenter> feedBackPresenter;

    /**
     * Reached only through Builder.build(), which has already refused null for both arguments.
     */
    private DaggerFeedBackComponent(AppComponent appComponent, FeedBackContract.View view) {
        initialize(appComponent, view);
    }

    public static FeedBackComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory captures the provider fields as they are when it is created. So
     * feedBackModel, feedBackView and the three presenter-only services must all be assigned
     * before feedBackPresenter, or the factory would hold null.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponent, FeedBackContract.View view) {
        this.repositoryManager =
                new com_jess_arms_di_component_AppComponent_repositoryManager(appComponent);
        this.gson = new com_jess_arms_di_component_AppComponent_gson(appComponent);
        this.application = new com_jess_arms_di_component_AppComponent_application(appComponent);
        this.feedBackModel =
                DoubleCheck.provider(
                        FeedBackModel_Factory.create(repositoryManager, gson, application));
        this.feedBackView = InstanceFactory.create(view);
        this.rxErrorHandler = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponent);
        this.imageLoader = new com_jess_arms_di_component_AppComponent_imageLoader(appComponent);
        this.appManager = new com_jess_arms_di_component_AppComponent_appManager(appComponent);
        // The raw (Provider) cast drops the type argument, so the factory takes this provider
        // whatever element type its parameter declares. The unchecked warning it raises is
        // silenced by the @SuppressWarnings annotations.
        this.feedBackPresenter =
                DoubleCheck.provider(
                        FeedBackPresenter_Factory.create(
                                (Provider) feedBackModel,
                                feedBackView,
                                rxErrorHandler,
                                application,
                                imageLoader,
                                appManager));
    }

    @Override
    public void inject(FeedBackActivity feedBackActivity) {
        injectFeedBackActivity(feedBackActivity);
    }

    /**
     * The first call builds the model and then the presenter; later calls on this component hand
     * out the same presenter. Returns the activity for chaining.
     */
    public final FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, feedBackPresenter.get());
        return instance;
    }

    /**
     * Setters throw NullPointerException at once on null, and build() throws IllegalStateException
     * if the view or AppComponent was never set. A second call to a setter replaces the earlier
     * value.
     */
    public static final class Builder implements FeedBackComponent.Builder {
        public FeedBackContract.View feedBackView;

        public AppComponent appComponent;

        private Builder() {
        }

        public Builder feedBackView(FeedBackContract.View view) {
            this.feedBackView = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * These are the interface entry points: appComponent forwards to setAppComponent and view
         * to feedBackView, each returning the interface type for chaining.
         */
        @Override
        public FeedBackComponent.Builder appComponent(AppComponent appComponent) {
            setAppComponent(appComponent);
            return this;
        }

        @Override
        public FeedBackComponent.Builder view(FeedBackContract.View view) {
            feedBackView(view);
            return this;
        }

        /**
         * Each call yields a new component with its own cached model and presenter.
         */
        @Override
        public FeedBackComponent build() {
            Preconditions.checkBuilderRequirement(feedBackView, FeedBackContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

            return new DaggerFeedBackComponent(appComponent, feedBackView);
        }
    }

    /**
     * Forwards every get() to the AppComponent without caching, and fails with a
     * NullPointerException carrying this message if it returns null. The five adapters below work
     * the same way for their services.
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
     * Passed to both the model and the presenter factory.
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
     * Needed by the presenter factory only, as are imageLoader and appManager.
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
