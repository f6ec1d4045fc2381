/*
 * Fragment-scoped module for the Pc102 dashboard; it exposes the view passed to its constructor
 * and binds Pc102DashBoardModel as the contract's Model.
 */
package com.welsanex.lepucare.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.mvp.contract.Pc102DashBoardContract;
import com.welsanex.lepucare.mvp.model.Pc102DashBoardModel;
import dagger.Module;
import dagger.Provides;

@Module
public class Pc102DashBoardModule {
    /**
     * Supplied by the fragment at construction and never replaced.
     */
    private final Pc102DashBoardContract.View view;

    public Pc102DashBoardModule(Pc102DashBoardContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    Pc102DashBoardContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    Pc102DashBoardContract.Model provideModel(Pc102DashBoardModel model) {
        return model;
    }
}
