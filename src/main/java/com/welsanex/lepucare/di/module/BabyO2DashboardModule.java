/*
 * Fragment-scoped module for the baby oxygen dashboard; it exposes the view given to its
 * constructor and binds BabyO2DashboardModel as the contract's Model for the presenter.
 */
package com.welsanex.lepucare.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.mvp.contract.BabyO2DashboardContract;
import com.welsanex.lepucare.mvp.model.BabyO2DashboardModel;
import dagger.Module;
import dagger.Provides;

@Module
public class BabyO2DashboardModule {
    /**
     * Held for the module's lifetime; the same view object is returned on every request within the
     * scope.
     */
    private final BabyO2DashboardContract.View view;

    public BabyO2DashboardModule(BabyO2DashboardContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    BabyO2DashboardContract.View provideBabyO2DashboardView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    BabyO2DashboardContract.Model provideBabyO2DashboardModel(BabyO2DashboardModel model) {
        return model;
    }
}
