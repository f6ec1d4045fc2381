/*
 * Activity-scoped module for Pc102 settings that exposes the view given to its constructor and
 * binds Pc102SettingModel as the contract's Model.
 */
package com.welsanex.lepucare.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.mvp.contract.Pc102SettingContract;
import com.welsanex.lepucare.mvp.model.Pc102SettingModel;
import dagger.Module;
import dagger.Provides;

@Module
public class Pc102SettingModule {
    /**
     * Set once by the constructor and returned as-is on every request for the view.
     */
    private final Pc102SettingContract.View view;

    public Pc102SettingModule(Pc102SettingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    Pc102SettingContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    Pc102SettingContract.Model provideModel(Pc102SettingModel model) {
        return model;
    }
}
