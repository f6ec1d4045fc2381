/*
 * Activity-scoped module for birthday setting that exposes the view passed to its constructor and
 * binds BirthdaySetModel as the contract's Model.
 */
package com.welsanex.lepucare.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.mvp.contract.BirthdaySetContract;
import com.welsanex.lepucare.mvp.model.BirthdaySetModel;
import dagger.Module;
import dagger.Provides;

@Module
public class BirthdaySetModule {
    /**
     * Fixed when the module is built, so the activity must construct the module with itself.
     */
    private final BirthdaySetContract.View view;

    public BirthdaySetModule(BirthdaySetContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BirthdaySetContract.View provideBirthdaySetView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BirthdaySetContract.Model provideBirthdaySetModel(BirthdaySetModel model) {
        return model;
    }
}
