/*
 * Dagger graph injected into WatchSleepFragment, supplying SleepListModule bindings that can use
 * the bound WatchSleepListContract.View and the objects exposed by AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.SleepListModule;
import com.welsanex.lepucare.mvp.contract.WatchSleepListContract;
import com.welsanex.lepucare.mvp.ui.fragment.WatchSleepFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings here exist once per built component, not once per app.
 */
@FragmentScope
@Component(modules = SleepListModule.class, dependencies = AppComponent.class)
public interface SleepListComponent {
    void inject(WatchSleepFragment activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(WatchSleepListContract.View view);

        Builder appComponent(AppComponent appComponent);

        SleepListComponent build();
    }
}
