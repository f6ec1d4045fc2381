/*
 * Fragment-scoped module for the O2 ring dashboard that exposes the view given to its constructor
 * and binds O2RingDashboardModel as the contract's Model for the presenter.
 */
package com.welsanex.lepucare.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.mvp.contract.O2RingDashboardContract;
import com.welsanex.lepucare.mvp.model.O2RingDashboardModel;
import dagger.Module;
import dagger.Provides;

@Module
public class O2RingDashboardModule {
    /**
     * Immutable after construction, so one module instance serves exactly one fragment.
     */
    private final O2RingDashboardContract.View view;

    public O2RingDashboardModule(O2RingDashboardContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    O2RingDashboardContract.View provideO2RingDashboardView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    O2RingDashboardContract.Model provideO2RingDashboardModel(O2RingDashboardModel model) {
        return model;
    }
}
