/*
 * FragmentScope component that injects Pc80bDashboardFragment from Pc80bDashboardModule,
 * AppComponent and a bound Pc80bDashboardContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.Pc80bDashboardModule;
import com.welsanex.lepucare.mvp.contract.Pc80bDashboardContract;
import com.welsanex.lepucare.mvp.ui.fragment.Pc80bDashboardFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = Pc80bDashboardModule.class, dependencies = AppComponent.class)
public interface Pc80bDashboardComponent {
    void inject(Pc80bDashboardFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(Pc80bDashboardContract.View view);

        /**
         * This dependency is mandatory: build() fails if it is skipped.
         */
        Builder appComponent(AppComponent appComponent);

        Pc80bDashboardComponent build();
    }
}
