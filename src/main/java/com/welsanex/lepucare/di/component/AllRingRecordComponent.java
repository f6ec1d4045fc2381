/*
 * Fills AllOxyListFragment's @Inject members from AllOxyRecordModule, AppComponent's exposed
 * bindings and the AllOxyRecordContract.View given to the builder, with one graph per component
 * instance.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.AllOxyRecordModule;
import com.welsanex.lepucare.mvp.contract.AllOxyRecordContract;
import com.welsanex.lepucare.mvp.ui.fragment.AllOxyListFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for the SpO2 list of the Data tab (all oximeter records).
 */
@FragmentScope
@Component(modules = AllOxyRecordModule.class, dependencies = AppComponent.class)
public interface AllRingRecordComponent {
    void inject(AllOxyListFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The bound type is AllOxyRecordContract.View, so the object passed must implement that
         * interface.
         */
        @BindsInstance
        Builder view(AllOxyRecordContract.View view);

        Builder appComponent(AppComponent appComponent);

        AllRingRecordComponent build();
    }
}
