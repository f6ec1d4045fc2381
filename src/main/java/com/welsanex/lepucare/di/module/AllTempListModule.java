/*
 * Fragment-scoped module that exposes the temperature list view passed to its constructor and
 * binds AllTempListModel as the contract's Model, so a presenter depends only on the interfaces.
 */
package com.welsanex.lepucare.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.mvp.contract.AllTempListContract;
import com.welsanex.lepucare.mvp.model.AllTempListModel;
import dagger.Module;
import dagger.Provides;

@Module
public class AllTempListModule {
    /**
     * Fixed at construction, so each fragment needs its own module instance.
     */
    private final AllTempListContract.View view;

    public AllTempListModule(AllTempListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AllTempListContract.View provideAllTemListFragmentView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    AllTempListContract.Model provideAllTemListFragmentModel(AllTempListModel model) {
        return model;
    }
}
