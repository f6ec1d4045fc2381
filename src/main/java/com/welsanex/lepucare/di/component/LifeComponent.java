/*
 * Injects LifeFragment using LifeModule, AppComponent and a LifeContract.View supplied at build
 * time.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.LifeModule;
import com.welsanex.lepucare.mvp.contract.LifeContract;
import com.welsanex.lepucare.mvp.ui.fragment.LifeFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment：生活
 */
@ActivityScope
@Component(modules = LifeModule.class, dependencies = AppComponent.class)
public interface LifeComponent {
    void inject(LifeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LifeContract.View view);

        /**
         * This dependency is required: build() throws IllegalStateException if it was never set.
         */
        Builder appComponent(AppComponent appComponent);

        LifeComponent build();
    }
}
