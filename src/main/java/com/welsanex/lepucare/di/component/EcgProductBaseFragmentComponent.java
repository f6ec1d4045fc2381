/*
 * Builds one Dagger graph for EcgProductBaseFragment that merges nine modules with AppComponent,
 * so a single inject() call can satisfy dependencies tied to every listed contract. The builder
 * binds nine separate View instances, one per contract type, plus AppComponent, and all must be
 * supplied before build(). ActivityScope bindings in any of the modules are shared across the
 * whole graph for one component instance.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.AllEcgFragmentModule;
import com.welsanex.lepucare.di.module.EcgProductBaseFragmentModule;
import com.welsanex.lepucare.di.module.Er1BaseHealthModule;
import com.welsanex.lepucare.di.module.Er1EcgListModule;
import com.welsanex.lepucare.di.module.Er1InfoModule;
import com.welsanex.lepucare.di.module.Er2EcgListModule;
import com.welsanex.lepucare.di.module.HealthModule;
import com.welsanex.lepucare.di.module.WatchEcgListModule;
import com.welsanex.lepucare.di.module.ZxEcgRecordModule;
import com.welsanex.lepucare.mvp.contract.AllEcgContract;
import com.welsanex.lepucare.mvp.contract.EcgListContract;
import com.welsanex.lepucare.mvp.contract.EcgProductBaseFragmentContract;
import com.welsanex.lepucare.mvp.contract.Er1BaseHealthContract;
import com.welsanex.lepucare.mvp.contract.Er1EcgListContract;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.contract.Er2EcgListContract;
import com.welsanex.lepucare.mvp.contract.HealthContract;
import com.welsanex.lepucare.mvp.contract.ZxEcgRecordContract;
import com.welsanex.lepucare.mvp.ui.fragment.EcgProductBaseFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * A type may be bound only once across all these modules and the builder's instances; two bindings
 * for the same type fail at compile time.
 */
@ActivityScope
@Component(
        modules = {
                EcgProductBaseFragmentModule.class,
                ZxEcgRecordModule.class,
                Er1BaseHealthModule.class,
                Er1InfoModule.class,
                Er1EcgListModule.class,
                Er2EcgListModule.class,
                WatchEcgListModule.class,
                HealthModule.class,
                AllEcgFragmentModule.class
        },
        dependencies = AppComponent.class
)
public interface EcgProductBaseFragmentComponent {
    // One call resolves the fragment's @Inject members from all nine modules and the bound views.
    void inject(EcgProductBaseFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(EcgProductBaseFragmentContract.View view);
        Builder appComponent(AppComponent appComponent);
        EcgProductBaseFragmentComponent build();

        /**
         * Each setter binds a distinct contract View type, so none overwrites another; skipping
         * any of them makes build() throw IllegalStateException.
         */
        @BindsInstance
        Builder zxEcgRecordView(ZxEcgRecordContract.View view);

        @BindsInstance
        Builder er1BaseHealthView(Er1BaseHealthContract.View view);

        @BindsInstance
        Builder er1InfoView(Er1InfoContract.View view);

        @BindsInstance
        Builder er1EcgListView(Er1EcgListContract.View view);

        @BindsInstance
        Builder allEcgView(AllEcgContract.View view);

        @BindsInstance
        Builder er2EcgListView(Er2EcgListContract.View view);

        @BindsInstance
        Builder healthView(HealthContract.View view);

        @BindsInstance
        Builder ecgListView(EcgListContract.View view);
    }
}
