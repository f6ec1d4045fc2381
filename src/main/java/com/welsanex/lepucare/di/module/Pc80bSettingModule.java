/*
 * Activity-scoped module for Pc80b settings; it exposes the view passed to its constructor and
 * binds Pc80bSettingModel as the contract's Model.
 */
package com.welsanex.lepucare.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.mvp.contract.Pc80bSettingContract;
import com.welsanex.lepucare.mvp.model.Pc80bSettingModel;
import dagger.Module;
import dagger.Provides;

@Module
public class Pc80bSettingModule {
    /**
     * Set at construction and never changed afterwards.
     */
    private final Pc80bSettingContract.View view;

    public Pc80bSettingModule(Pc80bSettingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    Pc80bSettingContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    Pc80bSettingContract.Model provideModel(Pc80bSettingModel model) {
        return model;
    }
}
