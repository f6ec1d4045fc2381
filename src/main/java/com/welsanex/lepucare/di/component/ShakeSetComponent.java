/*
 * Dagger graph for ShakeSetActivity, joining ShakeSetModule bindings, the bound
 * ShakeSetContract.View and the objects AppComponent exposes; inject is called once build()
 * succeeds.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.ShakeSetModule;
import com.welsanex.lepucare.mvp.contract.ShakeSetContract;
import com.welsanex.lepucare.mvp.ui.activity.ShakeSetActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ShakeSetModule.class, dependencies = AppComponent.class)
public interface ShakeSetComponent {
    void inject(ShakeSetActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ShakeSetContract.View view);

        /**
         * Inside this graph, only what AppComponent declares as provision methods is visible.
         */
        Builder appComponent(AppComponent appComponent);

        ShakeSetComponent build();
    }
}
