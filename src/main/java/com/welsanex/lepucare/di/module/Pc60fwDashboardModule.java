/*
 * Fragment-scoped module for the Pc60fw dashboard; it exposes the view passed to its constructor
 * and binds Pc60fwDashboardModel as the contract's Model.
 */
package com.welsanex.lepucare.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.mvp.contract.Pc60fwDashboardContract;
import com.welsanex.lepucare.mvp.model.Pc60fwDashboardModel;
import dagger.Module;
import dagger.Provides;

@Module
public class Pc60fwDashboardModule {
    /**
     * Immutable after construction, so the fragment must build a new module for each component.
     */
    private final Pc60fwDashboardContract.View view;

    public Pc60fwDashboardModule(Pc60fwDashboardContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    Pc60fwDashboardContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    Pc60fwDashboardContract.Model provideModel(Pc60fwDashboardModel model) {
        return model;
    }
}
