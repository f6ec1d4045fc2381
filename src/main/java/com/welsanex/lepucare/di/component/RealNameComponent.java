/*
 * Builds the RealNameActivity graph from RealNameModule, AppComponent and a bound
 * RealNameContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.RealNameModule;
import com.welsanex.lepucare.mvp.contract.RealNameContract;
import com.welsanex.lepucare.mvp.ui.activity.RealNameActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 *  身份验证页面
 */
@ActivityScope
@Component(modules = RealNameModule.class, dependencies = AppComponent.class)
public interface RealNameComponent {
    void inject(RealNameActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RealNameContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Returns a fresh component on each call. Both builder setters must have been called
         * first, or it throws IllegalStateException.
         */
        RealNameComponent build();
    }
}
