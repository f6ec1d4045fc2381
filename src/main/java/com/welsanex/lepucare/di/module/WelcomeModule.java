/*
 * Activity-scoped module for WelcomeActivity that exposes the view held since construction and
 * binds WelcomeModel as the contract's Model.
 */
package com.welsanex.lepucare.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.mvp.contract.WelcomeContract;
import com.welsanex.lepucare.mvp.model.WelcomeModel;

import dagger.Module;
import dagger.Provides;

/**
 * 启动页: unlike its siblings, the view comes in through the module's constructor, not through a
 * @BindsInstance builder method.
 */
@Module
public class WelcomeModule {
    /**
     * A null view passed to the constructor would simply be injected as null, because nothing here
     * checks it.
     */
    private final WelcomeContract.View view;

    public WelcomeModule(WelcomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WelcomeContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    WelcomeContract.Model provideModel(WelcomeModel model) {
        return model;
    }
}
