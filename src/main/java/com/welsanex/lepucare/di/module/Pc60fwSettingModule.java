/*
 * Activity-scoped module for Pc60fw settings that exposes the view given to its constructor and
 * binds Pc60fwSettingModel as the contract's Model.
 */
package com.welsanex.lepucare.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.mvp.contract.Pc60fwSettingContract;
import com.welsanex.lepucare.mvp.model.Pc60fwSettingModel;
import dagger.Module;
import dagger.Provides;

@Module
public class Pc60fwSettingModule {
    /**
     * Stored once; every request for Pc60fwSettingContract.View gets this object.
     */
    private final Pc60fwSettingContract.View view;

    public Pc60fwSettingModule(Pc60fwSettingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    Pc60fwSettingContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    Pc60fwSettingContract.Model provideModel(Pc60fwSettingModel model) {
        return model;
    }
}
