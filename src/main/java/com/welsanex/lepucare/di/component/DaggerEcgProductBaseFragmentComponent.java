/*
 * Wires the ECG product fragment to its presenters and models through Dagger. A builder collects
 * the nine view contracts and the AppComponent and refuses to build until every one is set. The
 * component it builds holds one memoized provider per presenter and per model. Injecting the
 * fragment pulls each presenter, which first pulls its model; the model is made from the
 * AppComponent's repository manager and then receives Gson and the application. Each presenter
 * then receives the error handler, application, image loader and app manager. Within one component
 * each model and presenter is created at most once and then shared.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.AllEcgContract;
import com.welsanex.lepucare.mvp.contract.EcgListContract;
import com.welsanex.lepucare.mvp.contract.EcgProductBaseFragmentContract;
import com.welsanex.lepucare.mvp.contract.Er1BaseHealthContract;
import com.welsanex.lepucare.mvp.contract.Er1EcgListContract;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.contract.Er2EcgListContract;
import com.welsanex.lepucare.mvp.contract.HealthContract;
import com.welsanex.lepucare.mvp.contract.ZxEcgRecordContract;
import com.welsanex.lepucare.mvp.model.AllEcgFragmentModel;
import com.welsanex.lepucare.mvp.model.AllEcgFragmentModel_Factory;
import com.welsanex.lepucare.mvp.model.AllEcgFragmentModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.EcgListModel;
import com.welsanex.lepucare.mvp.model.EcgListModel_Factory;
import com.welsanex.lepucare.mvp.model.EcgListModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.EcgProductBaseFragmentModel;
import com.welsanex.lepucare.mvp.model.EcgProductBaseFragmentModel_Factory;
import com.welsanex.lepucare.mvp.model.EcgProductBaseFragmentModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.Er1BaseHealthModel;
import com.welsanex.lepucare.mvp.model.Er1BaseHealthModel_Factory;
import com.welsanex.lepucare.mvp.model.Er1BaseHealthModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.Er1EcgListModel;
import com.welsanex.lepucare.mvp.model.Er1EcgListModel_Factory;
import com.welsanex.lepucare.mvp.model.Er1EcgListModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.Er2EcgListModel;
import com.welsanex.lepucare.mvp.model.Er2EcgListModel_Factory;
import com.welsanex.lepucare.mvp.model.Er2EcgListModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.HealthModel;
import com.welsanex.lepucare.mvp.model.HealthModel_Factory;
import com.welsanex.lepucare.mvp.model.HealthModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.ZxEcgRecordModel;
import com.welsanex.lepucare.mvp.model.ZxEcgRecordModel_Factory;
import com.welsanex.lepucare.mvp.model.ZxEcgRecordModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.entity.Er1InfoModel;
import com.welsanex.lepucare.mvp.model.entity.Er1InfoModel_Factory;
import com.welsanex.lepucare.mvp.model.entity.Er1InfoModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.AllEcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.AllEcgListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.AllEcgListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.EcgListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.EcgListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.EcgProductBaseFragmentPresenter;
import com.welsanex.lepucare.mvp.presenter.EcgProductBaseFragmentPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.EcgProductBaseFragmentPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.HealthPresenter;
import com.welsanex.lepucare.mvp.presenter.HealthPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.HealthPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.ZxEcgRecordPresenter;
import com.welsanex.lepucare.mvp.presenter.ZxEcgRecordPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.ZxEcgRecordPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.EcgProductBaseFragment;
import com.welsanex.lepucare.mvp.ui.fragment.EcgProductBaseFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point to the wiring; nothing is built until a Builder from builder() is filled in and
 * build() runs.
 */
@DaggerGenerated
public final class DaggerEcgProductBaseFragmentComponent {

    /**
     * Each call hands out a new, empty Builder, so separate fragment setups never share
     * half-filled state.
     */
    public static EcgProductBaseFragmentComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Setters store their argument and return this for chaining. Preconditions.checkNotNull throws
     * NullPointerException at once on a null argument, so a null view is reported at the setter
     * rather than at build(). Calling a setter twice keeps the last value.
     */
    public static final class Builder implements EcgProductBaseFragmentComponent.Builder {

        /**
         * All ten fields stay null until their setter runs; build() relies on that null to detect
         * a missing input.
         */
        public AppComponent appComponent;

        public EcgProductBaseFragmentContract.View ecgProductBaseFragmentContractView;

        public AllEcgContract.View allEcgContractView;

        public ZxEcgRecordContract.View zxEcgRecordContractView;

        public Er1BaseHealthContract.View er1BaseHealthContractView;

        public Er1InfoContract.View er1InfoContractView;

        public Er1EcgListContract.View er1EcgListContractView;

        public Er2EcgListContract.View er2EcgListContractView;

        public EcgListContract.View ecgListContractView;

        public HealthContract.View healthContractView;

        private Builder() {
        }

        /**
         * Binds the view handed to the fragment's main presenter, which is injected into the
         * fragment's base-class field.
         */
        @Override
        public Builder view(EcgProductBaseFragmentContract.View ecgProductBaseFragmentContractView) {
            this.ecgProductBaseFragmentContractView = Preconditions.checkNotNull(ecgProductBaseFragmentContractView);
            return this;
        }

        /**
         * Binds the view given to AllEcgListPresenter in provider case 2.
         */
        @Override
        public Builder allEcgView(AllEcgContract.View allEcgContractView) {
            this.allEcgContractView = Preconditions.checkNotNull(allEcgContractView);
            return this;
        }

        /**
         * Binds the view given to ZxEcgRecordPresenter in provider case 4.
         */
        @Override
        public Builder zxEcgRecordView(ZxEcgRecordContract.View zxEcgRecordContractView) {
            this.zxEcgRecordContractView = Preconditions.checkNotNull(zxEcgRecordContractView);
            return this;
        }

        /**
         * Binds the view given to Er1BaseHealthPresenter in provider case 8.
         */
        @Override
        public Builder er1BaseHealthView(Er1BaseHealthContract.View er1BaseHealthContractView) {
            this.er1BaseHealthContractView = Preconditions.checkNotNull(er1BaseHealthContractView);
            return this;
        }

        /**
         * Binds the view given to Er1InfoPresenter in provider case 6.
         */
        @Override
        public Builder er1InfoView(Er1InfoContract.View er1InfoContractView) {
            this.er1InfoContractView = Preconditions.checkNotNull(er1InfoContractView);
            return this;
        }

        /**
         * Binds the view given to Er1EcgListPresenter in provider case 10.
         */
        @Override
        public Builder er1EcgListView(Er1EcgListContract.View er1EcgListContractView) {
            this.er1EcgListContractView = Preconditions.checkNotNull(er1EcgListContractView);
            return this;
        }

        /**
         * Binds the view given to Er2EcgListPresenter in provider case 12.
         */
        @Override
        public Builder er2EcgListView(Er2EcgListContract.View er2EcgListContractView) {
            this.er2EcgListContractView = Preconditions.checkNotNull(er2EcgListContractView);
            return this;
        }

        /**
         * Binds the view given to EcgListPresenter in provider case 14; the fragment receives that
         * presenter through injectWatchEcgPresenter.
         */
        @Override
        public Builder ecgListView(EcgListContract.View ecgListContractView) {
            this.ecgListContractView = Preconditions.checkNotNull(ecgListContractView);
            return this;
        }

        /**
         * Binds the view given to HealthPresenter in provider case 16.
         */
        @Override
        public Builder healthView(HealthContract.View healthContractView) {
            this.healthContractView = Preconditions.checkNotNull(healthContractView);
            return this;
        }

        /**
         * The AppComponent supplies every app-wide dependency; it is only queried later, when a
         * model or presenter is first created, not here.
         */
        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Every input is required. checkBuilderRequirement throws IllegalStateException naming the
         * class of the first unset field, in the order checked. For example, if only allEcgView
         * and appComponent were left unset, the error names AllEcgContract.View, because it is
         * checked before AppComponent. Calling build() again makes a second, independent component
         * with its own set of cached presenters and models.
         */
        @Override
        public EcgProductBaseFragmentComponent build() {
            Preconditions.checkBuilderRequirement(ecgProductBaseFragmentContractView, EcgProductBaseFragmentContract.View.class);
            Preconditions.checkBuilderRequirement(zxEcgRecordContractView, ZxEcgRecordContract.View.class);
            Preconditions.checkBuilderRequirement(er1BaseHealthContractView, Er1BaseHealthContract.View.class);
            Preconditions.checkBuilderRequirement(er1InfoContractView, Er1InfoContract.View.class);
            Preconditions.checkBuilderRequirement(er1EcgListContractView, Er1EcgListContract.View.class);
            Preconditions.checkBuilderRequirement(er2EcgListContractView, Er2EcgListContract.View.class);
            Preconditions.checkBuilderRequirement(ecgListContractView, EcgListContract.View.class);
            Preconditions.checkBuilderRequirement(healthContractView, HealthContract.View.class);
            Preconditions.checkBuilderRequirement(allEcgContractView, AllEcgContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Arguments are positional and follow the constructor's order, which differs from the
            // order of the builder fields; each view contract is a distinct type, so a swapped
            // argument would not compile.
            return new EcgProductBaseFragmentComponentImpl(appComponent, ecgProductBaseFragmentContractView, zxEcgRecordContractView, er1BaseHealthContractView, er1InfoContractView, er1EcgListContractView, er2EcgListContractView, ecgListContractView, healthContractView, allEcgContractView);
        }
    }

    /**
     * Holds the inputs and the eighteen providers for one fragment graph. Because every provider
     * is memoized, all fragments injected by the same component share the same presenter and model
     * instances.
     */
    public static final class EcgProductBaseFragmentComponentImpl implements EcgProductBaseFragmentComponent {

        /**
         * Self-reference handed to each SwitchingProvider so the static nested provider can reach
         * this component's fields and inject methods.
         */
        public final EcgProductBaseFragmentComponentImpl ecgProductBaseFragmentComponentImpl = this;

        /**
         * These three providers are declared apart from the others but are assigned in initialize
         * like the rest; all are null until initialize runs.
         */
        public Provider<EcgListPresenter> ecgListPresenterProvider;

        public Provider<HealthModel> healthModelProvider;

        public Provider<HealthPresenter> healthPresenterProvider;

        /**
         * Queried on each first creation for the repository manager, Gson, application, error
         * handler, image loader and app manager; a null from any of these fails with
         * NullPointerException at that moment.
         */
        public final AppComponent appComponent;

        /**
         * The view fields are final and are read by SwitchingProvider.get only when a presenter is
         * first built, so they must be set before any provider is used.
         */
        public final EcgProductBaseFragmentContract.View ecgProductBaseFragmentContractView;

        public final AllEcgContract.View allEcgContractView;

        public final ZxEcgRecordContract.View zxEcgRecordContractView;

        public final Er1InfoContract.View er1InfoContractView;

        public final Er1BaseHealthContract.View er1BaseHealthContractView;

        public final Er1EcgListContract.View er1EcgListContractView;

        public final Er2EcgListContract.View er2EcgListContractView;

        public final EcgListContract.View ecgListContractView;

        public final HealthContract.View healthContractView;

        /**
         * Provider fields are not final because initialize assigns them after construction; they
         * are set once and not reassigned.
         */
        public Provider<EcgProductBaseFragmentModel> ecgProductBaseFragmentModelProvider;

        public Provider<EcgProductBaseFragmentPresenter> ecgProductBaseFragmentPresenterProvider;

        public Provider<AllEcgFragmentModel> allEcgFragmentModelProvider;

        public Provider<AllEcgListPresenter> allEcgListPresenterProvider;

        public Provider<ZxEcgRecordModel> zxEcgRecordModelProvider;

        public Provider<ZxEcgRecordPresenter> zxEcgRecordPresenterProvider;

        public Provider<Er1InfoModel> er1InfoModelProvider;

        public Provider<Er1InfoPresenter> er1InfoPresenterProvider;

        public Provider<Er1BaseHealthModel> er1BaseHealthModelProvider;

        public Provider<Er1BaseHealthPresenter> er1BaseHealthPresenterProvider;

        public Provider<Er1EcgListModel> er1EcgListModelProvider;

        public Provider<Er1EcgListPresenter> er1EcgListPresenterProvider;

        public Provider<Er2EcgListModel> er2EcgListModelProvider;

        public Provider<Er2EcgListPresenter> er2EcgListPresenterProvider;

        public Provider<EcgListModel> ecgListModelProvider;

        /**
         * Stores the inputs before calling initialize. initialize only creates providers and calls
         * no get, so nothing is built during construction; the first object appears when inject
         * runs.
         */
        private EcgProductBaseFragmentComponentImpl(AppComponent appComponentParam, EcgProductBaseFragmentContract.View ecgProductBaseFragmentContractViewParam, ZxEcgRecordContract.View zxEcgRecordContractViewParam, Er1BaseHealthContract.View er1BaseHealthContractViewParam, Er1InfoContract.View er1InfoContractViewParam, Er1EcgListContract.View er1EcgListContractViewParam, Er2EcgListContract.View er2EcgListContractViewParam, EcgListContract.View ecgListContractViewParam, HealthContract.View healthContractViewParam, AllEcgContract.View allEcgContractViewParam) {
            this.appComponent = appComponentParam;
            this.ecgProductBaseFragmentContractView = ecgProductBaseFragmentContractViewParam;
            this.allEcgContractView = allEcgContractViewParam;
            this.zxEcgRecordContractView = zxEcgRecordContractViewParam;
            this.er1InfoContractView = er1InfoContractViewParam;
            this.er1BaseHealthContractView = er1BaseHealthContractViewParam;
            this.er1EcgListContractView = er1EcgListContractViewParam;
            this.er2EcgListContractView = er2EcgListContractViewParam;
            this.ecgListContractView = ecgListContractViewParam;
            this.healthContractView = healthContractViewParam;
            initialize(appComponentParam, ecgProductBaseFragmentContractViewParam, zxEcgRecordContractViewParam, er1BaseHealthContractViewParam, er1InfoContractViewParam, er1EcgListContractViewParam, er2EcgListContractViewParam, ecgListContractViewParam, healthContractViewParam, allEcgContractViewParam);
        }

        /**
         * Pairs each provider field with a SwitchingProvider id: presenters take even ids and each
         * presenter's model takes the next odd id (presenter 0 with model 1, through presenter 16
         * with model 17). DoubleCheck.provider keeps the first result and returns it on every
         * later get, which makes each binding a per-component singleton. Assignment order does not
         * matter for correctness, because a presenter case reads its model provider field only
         * when get runs, after all fields are assigned.
         */
        public final void initialize(final AppComponent appComponentParam, final EcgProductBaseFragmentContract.View ecgProductBaseFragmentContractViewParam, final ZxEcgRecordContract.View zxEcgRecordContractViewParam, final Er1BaseHealthContract.View er1BaseHealthContractViewParam, final Er1InfoContract.View er1InfoContractViewParam, final Er1EcgListContract.View er1EcgListContractViewParam, final Er2EcgListContract.View er2EcgListContractViewParam, final EcgListContract.View ecgListContractViewParam, final HealthContract.View healthContractViewParam, final AllEcgContract.View allEcgContractViewParam) {
            // Model id 1 is assigned before presenter id 0, but neither is called yet.
            this.ecgProductBaseFragmentModelProvider = DoubleCheck.provider(new SwitchingProvider<EcgProductBaseFragmentModel>(ecgProductBaseFragmentComponentImpl, 1));
            this.ecgProductBaseFragmentPresenterProvider = DoubleCheck.provider(new SwitchingProvider<EcgProductBaseFragmentPresenter>(ecgProductBaseFragmentComponentImpl, 0));
            this.allEcgFragmentModelProvider = DoubleCheck.provider(new SwitchingProvider<AllEcgFragmentModel>(ecgProductBaseFragmentComponentImpl, 3));
            this.allEcgListPresenterProvider = DoubleCheck.provider(new SwitchingProvider<AllEcgListPresenter>(ecgProductBaseFragmentComponentImpl, 2));
            this.zxEcgRecordModelProvider = DoubleCheck.provider(new SwitchingProvider<ZxEcgRecordModel>(ecgProductBaseFragmentComponentImpl, 5));
            this.zxEcgRecordPresenterProvider = DoubleCheck.provider(new SwitchingProvider<ZxEcgRecordPresenter>(ecgProductBaseFragmentComponentImpl, 4));
            this.er1InfoModelProvider = DoubleCheck.provider(new SwitchingProvider<Er1InfoModel>(ecgProductBaseFragmentComponentImpl, 7));
            this.er1InfoPresenterProvider = DoubleCheck.provider(new SwitchingProvider<Er1InfoPresenter>(ecgProductBaseFragmentComponentImpl, 6));
            this.er1BaseHealthModelProvider = DoubleCheck.provider(new SwitchingProvider<Er1BaseHealthModel>(ecgProductBaseFragmentComponentImpl, 9));
            this.er1BaseHealthPresenterProvider = DoubleCheck.provider(new SwitchingProvider<Er1BaseHealthPresenter>(ecgProductBaseFragmentComponentImpl, 8));
            this.er1EcgListModelProvider = DoubleCheck.provider(new SwitchingProvider<Er1EcgListModel>(ecgProductBaseFragmentComponentImpl, 11));
            this.er1EcgListPresenterProvider = DoubleCheck.provider(new SwitchingProvider<Er1EcgListPresenter>(ecgProductBaseFragmentComponentImpl, 10));
            this.er2EcgListModelProvider = DoubleCheck.provider(new SwitchingProvider<Er2EcgListModel>(ecgProductBaseFragmentComponentImpl, 13));
            this.er2EcgListPresenterProvider = DoubleCheck.provider(new SwitchingProvider<Er2EcgListPresenter>(ecgProductBaseFragmentComponentImpl, 12));
            this.ecgListModelProvider = DoubleCheck.provider(new SwitchingProvider<EcgListModel>(ecgProductBaseFragmentComponentImpl, 15));
            // Id 14 builds the presenter that the fragment stores through injectWatchEcgPresenter.
            this.ecgListPresenterProvider = DoubleCheck.provider(new SwitchingProvider<EcgListPresenter>(ecgProductBaseFragmentComponentImpl, 14));
            this.healthModelProvider = DoubleCheck.provider(new SwitchingProvider<HealthModel>(ecgProductBaseFragmentComponentImpl, 17));
            this.healthPresenterProvider = DoubleCheck.provider(new SwitchingProvider<HealthPresenter>(ecgProductBaseFragmentComponentImpl, 16));
        }

        /**
         * Public injection point; delegates so the same steps can return the instance when the
         * caller needs it.
         */
        @Override
        public void inject(EcgProductBaseFragment fragment) {
            injectEcgProductBaseFragment(fragment);
        }

        /**
         * Fills the fragment's presenter fields in a fixed order: the base-class mPresenter first,
         * then the eight ECG and health presenters. The first call on a component triggers
         * creation of each presenter and its model; later calls, including for another fragment
         * instance, reuse the cached ones. For example, the first
         * ecgProductBaseFragmentPresenterProvider.get() goes through DoubleCheck to case 0, which
         * calls the model provider, reaching case 1. Case 1 builds and injects the model and
         * caches it, and then the presenter is constructed and injected.
         */
        @CanIgnoreReturnValue
        public final EcgProductBaseFragment injectEcgProductBaseFragment(EcgProductBaseFragment instance) {
            BaseFragment_MembersInjector.injectMPresenter(instance, ecgProductBaseFragmentPresenterProvider.get());
            EcgProductBaseFragment_MembersInjector.injectAllEcgListPresenter(instance, allEcgListPresenterProvider.get());
            EcgProductBaseFragment_MembersInjector.injectZxEcgRecordPresenter(instance, zxEcgRecordPresenterProvider.get());
            EcgProductBaseFragment_MembersInjector.injectEr1InfoPresenter(instance, er1InfoPresenterProvider.get());
            EcgProductBaseFragment_MembersInjector.injectEr1BaseHealthPresenter(instance, er1BaseHealthPresenterProvider.get());
            EcgProductBaseFragment_MembersInjector.injectEr1EcgListPresenter(instance, er1EcgListPresenterProvider.get());
            EcgProductBaseFragment_MembersInjector.injectEr2EcgListPresenter(instance, er2EcgListPresenterProvider.get());
            // The EcgListPresenter from provider 14 is stored in the fragment field set by
            // injectWatchEcgPresenter; the names differ but the binding is this one.
            EcgProductBaseFragment_MembersInjector.injectWatchEcgPresenter(instance, ecgListPresenterProvider.get());
            EcgProductBaseFragment_MembersInjector.injectMHealthPresenter(instance, healthPresenterProvider.get());
            return instance;
        }

        /**
         * One provider class serves all eighteen bindings by switching on id, instead of one class
         * per binding. It is always wrapped in DoubleCheck, so each id's branch runs at most once
         * per component.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {

            public final EcgProductBaseFragmentComponentImpl ecgProductBaseFragmentComponentImpl;

            /**
             * Selects the switch case in get; valid values are 0 through 17, as set in initialize.
             */
            public final int id;

            public SwitchingProvider(EcgProductBaseFragmentComponentImpl ecgProductBaseFragmentComponentImplParam, int id) {
                this.ecgProductBaseFragmentComponentImpl = ecgProductBaseFragmentComponentImplParam;
                this.id = id;
            }

            /**
             * The unchecked cast is sound only because each provider field is created with the id
             * whose case returns that field's type; pairing an id with the wrong type parameter
             * would surface as ClassCastException at the caller.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each presenter case first fetches its model through the component's memoized
                // model provider, then constructs the presenter with that model and its view, then
                // member-injects it. Each model case constructs the model from the repository
                // manager and then member-injects it.
                switch (id) {
                    case 0: // com.welsanex.lepucare.mvp.presenter.EcgProductBaseFragmentPresenter 
                    // Fields injected by injectEcgProductBaseFragmentPresenter are set after
                    // construction, so the presenter's constructor cannot use the error handler,
                    // application, image loader or app manager.
                    return (T) ecgProductBaseFragmentComponentImpl.injectEcgProductBaseFragmentPresenter(EcgProductBaseFragmentPresenter_Factory.createEcgProductBaseFragmentPresenter(ecgProductBaseFragmentComponentImpl.ecgProductBaseFragmentModelProvider.get(), ecgProductBaseFragmentComponentImpl.ecgProductBaseFragmentContractView));

                    case 1: // com.welsanex.lepucare.mvp.model.EcgProductBaseFragmentModel 
                    // checkNotNullFromComponent throws NullPointerException if the AppComponent
                    // returns a null repository manager, so a model is never built without one.
                    return (T) ecgProductBaseFragmentComponentImpl.injectEcgProductBaseFragmentModel(EcgProductBaseFragmentModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(ecgProductBaseFragmentComponentImpl.appComponent.repositoryManager())));

                    case 2: // com.welsanex.lepucare.mvp.presenter.AllEcgListPresenter 
                    // Uses the AllEcgContract.View captured at build time; the model comes from
                    // case 3 through its cached provider.
                    return (T) ecgProductBaseFragmentComponentImpl.injectAllEcgListPresenter(AllEcgListPresenter_Factory.newInstance(ecgProductBaseFragmentComponentImpl.allEcgFragmentModelProvider.get(), ecgProductBaseFragmentComponentImpl.allEcgContractView));

                    case 3: // com.welsanex.lepucare.mvp.model.AllEcgFragmentModel 
                    // Same construction as case 1, but each model type gets its own instance, so
                    // models are not shared across presenters.
                    return (T) ecgProductBaseFragmentComponentImpl.injectAllEcgFragmentModel(AllEcgFragmentModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(ecgProductBaseFragmentComponentImpl.appComponent.repositoryManager())));

                    case 4: // com.welsanex.lepucare.mvp.presenter.ZxEcgRecordPresenter 
                    // Receives the ZxEcgRecordModel from case 5 and the ZxEcgRecordContract.View.
                    return (T) ecgProductBaseFragmentComponentImpl.injectZxEcgRecordPresenter(ZxEcgRecordPresenter_Factory.newInstance(ecgProductBaseFragmentComponentImpl.zxEcgRecordModelProvider.get(), ecgProductBaseFragmentComponentImpl.zxEcgRecordContractView));

                    case 5: // com.welsanex.lepucare.mvp.model.ZxEcgRecordModel 
                    return (T) ecgProductBaseFragmentComponentImpl.injectZxEcgRecordModel(ZxEcgRecordModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(ecgProductBaseFragmentComponentImpl.appComponent.repositoryManager())));

                    case 6: // com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter 
                    // Er1InfoModel comes from the model.entity package, unlike the other models,
                    // but is built and injected the same way in case 7.
                    return (T) ecgProductBaseFragmentComponentImpl.injectEr1InfoPresenter(Er1InfoPresenter_Factory.newEr1InfoPresenter(ecgProductBaseFragmentComponentImpl.er1InfoModelProvider.get(), ecgProductBaseFragmentComponentImpl.er1InfoContractView));

                    case 7: // com.welsanex.lepucare.mvp.model.entity.Er1InfoModel 
                    return (T) ecgProductBaseFragmentComponentImpl.injectEr1InfoModel(Er1InfoModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(ecgProductBaseFragmentComponentImpl.appComponent.repositoryManager())));

                    case 8: // com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter 
                    // Receives the Er1BaseHealthModel from case 9 and the
                    // Er1BaseHealthContract.View.
                    return (T) ecgProductBaseFragmentComponentImpl.injectEr1BaseHealthPresenter(Er1BaseHealthPresenter_Factory.newInstance(ecgProductBaseFragmentComponentImpl.er1BaseHealthModelProvider.get(), ecgProductBaseFragmentComponentImpl.er1BaseHealthContractView));

                    case 9: // com.welsanex.lepucare.mvp.model.Er1BaseHealthModel 
                    return (T) ecgProductBaseFragmentComponentImpl.injectEr1BaseHealthModel(Er1BaseHealthModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(ecgProductBaseFragmentComponentImpl.appComponent.repositoryManager())));

                    case 10: // com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter 
                    // Receives the Er1EcgListModel from case 11 and the Er1EcgListContract.View.
                    return (T) ecgProductBaseFragmentComponentImpl.injectEr1EcgListPresenter(Er1EcgListPresenter_Factory.newInstance(ecgProductBaseFragmentComponentImpl.er1EcgListModelProvider.get(), ecgProductBaseFragmentComponentImpl.er1EcgListContractView));

                    case 11: // com.welsanex.lepucare.mvp.model.Er1EcgListModel 
                    return (T) ecgProductBaseFragmentComponentImpl.injectEr1EcgListModel(Er1EcgListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(ecgProductBaseFragmentComponentImpl.appComponent.repositoryManager())));

                    case 12: // com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter 
                    // Receives the Er2EcgListModel from case 13 and the Er2EcgListContract.View.
                    return (T) ecgProductBaseFragmentComponentImpl.injectEr2EcgListPresenter(Er2EcgListPresenter_Factory.newInstance(ecgProductBaseFragmentComponentImpl.er2EcgListModelProvider.get(), ecgProductBaseFragmentComponentImpl.er2EcgListContractView));

                    case 13: // com.welsanex.lepucare.mvp.model.Er2EcgListModel 
                    return (T) ecgProductBaseFragmentComponentImpl.injectEr2EcgListModel(Er2EcgListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(ecgProductBaseFragmentComponentImpl.appComponent.repositoryManager())));

                    case 14: // com.welsanex.lepucare.mvp.presenter.EcgListPresenter 
                    // Receives the EcgListModel from case 15 and the EcgListContract.View.
                    return (T) ecgProductBaseFragmentComponentImpl.injectEcgListPresenter(EcgListPresenter_Factory.createEcgListPresenter(ecgProductBaseFragmentComponentImpl.ecgListModelProvider.get(), ecgProductBaseFragmentComponentImpl.ecgListContractView));

                    case 15: // com.welsanex.lepucare.mvp.model.EcgListModel 
                    return (T) ecgProductBaseFragmentComponentImpl.injectEcgListModel(EcgListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(ecgProductBaseFragmentComponentImpl.appComponent.repositoryManager())));

                    case 16: // com.welsanex.lepucare.mvp.presenter.HealthPresenter 
                    // Receives the HealthModel from case 17 and the HealthContract.View.
                    return (T) ecgProductBaseFragmentComponentImpl.injectHealthPresenter(HealthPresenter_Factory.newInstance(ecgProductBaseFragmentComponentImpl.healthModelProvider.get(), ecgProductBaseFragmentComponentImpl.healthContractView));

                    case 17: // com.welsanex.lepucare.mvp.model.HealthModel 
                    return (T) ecgProductBaseFragmentComponentImpl.injectHealthModel(HealthModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(ecgProductBaseFragmentComponentImpl.appComponent.repositoryManager())));

                    // Only reached if a SwitchingProvider is built with an id outside 0 to 17; the
                    // error carries that id.
                    default: throw new AssertionError(id);
                }
            }
        }

        /**
         * Presenter member injection runs after construction and sets four app-wide services, each
         * fetched fresh from the AppComponent and rejected with NullPointerException if null. The
         * other presenter inject methods below follow the same four steps with their own injector
         * classes.
         */
        @CanIgnoreReturnValue
        public final EcgListPresenter injectEcgListPresenter(EcgListPresenter instance) {
            EcgListPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
            EcgListPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            EcgListPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
            EcgListPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
            return instance;
        }

        /**
         * Model member injection sets Gson and the application after the repository-manager
         * constructor; every model inject method below follows this two-step pattern.
         */
        @CanIgnoreReturnValue
        public final EcgListModel injectEcgListModel(EcgListModel instance) {
            EcgListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
            EcgListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            return instance;
        }

        /**
         * Same four services as the other presenters; this injector's setter names lack the m
         * prefix, but the values injected are the same.
         */
        @CanIgnoreReturnValue
        public final HealthPresenter injectHealthPresenter(HealthPresenter instance) {
            HealthPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
            HealthPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            HealthPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
            HealthPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
            return instance;
        }

        /**
         * Runs from case 17 before the HealthModel is cached and handed to HealthPresenter.
         */
        @CanIgnoreReturnValue
        public final HealthModel injectHealthModel(HealthModel instance) {
            HealthModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
            HealthModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            return instance;
        }

        /**
         * Runs from case 0 on the presenter that the fragment receives as its base-class
         * mPresenter.
         */
        @CanIgnoreReturnValue
        public final EcgProductBaseFragmentPresenter injectEcgProductBaseFragmentPresenter(EcgProductBaseFragmentPresenter instance) {
            EcgProductBaseFragmentPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
            EcgProductBaseFragmentPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            EcgProductBaseFragmentPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
            EcgProductBaseFragmentPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
            return instance;
        }

        /**
         * Runs from case 1 before the model is cached and passed to the case 0 presenter.
         */
        @CanIgnoreReturnValue
        public final EcgProductBaseFragmentModel injectEcgProductBaseFragmentModel(EcgProductBaseFragmentModel instance) {
            EcgProductBaseFragmentModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
            EcgProductBaseFragmentModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            return instance;
        }

        /**
         * Runs from case 2; like HealthPresenter, its injector uses setter names without the m
         * prefix.
         */
        @CanIgnoreReturnValue
        public final AllEcgListPresenter injectAllEcgListPresenter(AllEcgListPresenter instance) {
            AllEcgListPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
            AllEcgListPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            AllEcgListPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
            AllEcgListPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
            return instance;
        }

        /**
         * Runs from case 3 before the model reaches AllEcgListPresenter.
         */
        @CanIgnoreReturnValue
        public final AllEcgFragmentModel injectAllEcgFragmentModel(AllEcgFragmentModel instance) {
            AllEcgFragmentModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
            AllEcgFragmentModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            return instance;
        }

        /**
         * Runs from case 4 on the presenter stored in the fragment's ZxEcgRecordPresenter field.
         */
        @CanIgnoreReturnValue
        public final ZxEcgRecordPresenter injectZxEcgRecordPresenter(ZxEcgRecordPresenter instance) {
            ZxEcgRecordPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
            ZxEcgRecordPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            ZxEcgRecordPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
            ZxEcgRecordPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
            return instance;
        }

        /**
         * Runs from case 5 before the model reaches ZxEcgRecordPresenter.
         */
        @CanIgnoreReturnValue
        public final ZxEcgRecordModel injectZxEcgRecordModel(ZxEcgRecordModel instance) {
            ZxEcgRecordModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
            ZxEcgRecordModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            return instance;
        }

        /**
         * Runs from case 6 on the presenter stored in the fragment's Er1InfoPresenter field.
         */
        @CanIgnoreReturnValue
        public final Er1InfoPresenter injectEr1InfoPresenter(Er1InfoPresenter instance) {
            Er1InfoPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
            Er1InfoPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            Er1InfoPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
            Er1InfoPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
            return instance;
        }

        /**
         * Runs from case 7 before the model reaches Er1InfoPresenter.
         */
        @CanIgnoreReturnValue
        public final Er1InfoModel injectEr1InfoModel(Er1InfoModel instance) {
            Er1InfoModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
            Er1InfoModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            return instance;
        }

        /**
         * Runs from case 8 on the presenter stored in the fragment's Er1BaseHealthPresenter field.
         */
        @CanIgnoreReturnValue
        public final Er1BaseHealthPresenter injectEr1BaseHealthPresenter(Er1BaseHealthPresenter instance) {
            Er1BaseHealthPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
            Er1BaseHealthPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            Er1BaseHealthPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
            Er1BaseHealthPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
            return instance;
        }

        /**
         * Runs from case 9 before the model reaches Er1BaseHealthPresenter.
         */
        @CanIgnoreReturnValue
        public final Er1BaseHealthModel injectEr1BaseHealthModel(Er1BaseHealthModel instance) {
            Er1BaseHealthModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
            Er1BaseHealthModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            return instance;
        }

        /**
         * Runs from case 10 on the presenter stored in the fragment's Er1EcgListPresenter field.
         */
        @CanIgnoreReturnValue
        public final Er1EcgListPresenter injectEr1EcgListPresenter(Er1EcgListPresenter instance) {
            Er1EcgListPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
            Er1EcgListPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            Er1EcgListPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
            Er1EcgListPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
            return instance;
        }

        /**
         * Runs from case 11 before the model reaches Er1EcgListPresenter.
         */
        @CanIgnoreReturnValue
        public final Er1EcgListModel injectEr1EcgListModel(Er1EcgListModel instance) {
            Er1EcgListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
            Er1EcgListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            return instance;
        }

        /**
         * Runs from case 12 on the presenter stored in the fragment's Er2EcgListPresenter field.
         */
        @CanIgnoreReturnValue
        public final Er2EcgListPresenter injectEr2EcgListPresenter(Er2EcgListPresenter instance) {
            Er2EcgListPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
            Er2EcgListPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            Er2EcgListPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
            Er2EcgListPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
            return instance;
        }

        /**
         * Runs from case 13, the last model binding, before the model reaches Er2EcgListPresenter.
         */
        @CanIgnoreReturnValue
        public final Er2EcgListModel injectEr2EcgListModel(Er2EcgListModel instance) {
            Er2EcgListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
            Er2EcgListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
            return instance;
        }
    }
}
