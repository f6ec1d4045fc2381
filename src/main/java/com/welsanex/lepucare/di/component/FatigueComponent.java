/*
 * Dagger injector for FatigueActivity built from FatigueModule, a supplied FatigueContract.View
 * and AppComponent's provisions.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.FatigueModule;
import com.welsanex.lepucare.mvp.contract.FatigueContract;
import com.welsanex.lepucare.mvp.ui.activity.FatigueActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FatigueModule.class, dependencies = AppComponent.class)
public interface FatigueComponent {
    /**
     * Fills the members of an existing activity; it does not construct the activity.
     */
    void inject(FatigueActivity activity);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FatigueContract.View view);
        Builder appComponent(AppComponent appComponent);
        /**
         * Fails with IllegalStateException unless both setters were called first.
         */
        FatigueComponent build();
    }
}
