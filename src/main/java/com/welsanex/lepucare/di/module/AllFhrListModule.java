/*
 * Fragment-scoped module that exposes the FHR list view given to its constructor, and exposes
 * AllFhrListModel as the contract's Model, so a presenter can ask for the interfaces only.
 */
package com.welsanex.lepucare.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.mvp.contract.AllFhrListContract;
import com.welsanex.lepucare.mvp.model.AllFhrListModel;
import dagger.Module;
import dagger.Provides;

@Module
public class AllFhrListModule {
    /**
     * Set once in the constructor; a module built with null would inject null as the view.
     */
    private final AllFhrListContract.View view;

    public AllFhrListModule(AllFhrListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AllFhrListContract.View provideAllFhrListView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    AllFhrListContract.Model provideAllFhrListModel(AllFhrListModel model) {
        return model;
    }
}
