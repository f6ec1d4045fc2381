/*
 * FragmentScope graph for FhrDashBoardFragment combining FhrDashModule, the bound
 * FhrDashContract.View and AppComponent's exported objects.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.FhrDashModule;
import com.welsanex.lepucare.mvp.contract.FhrDashContract;
import com.welsanex.lepucare.mvp.ui.fragment.FhrDashBoardFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = FhrDashModule.class, dependencies = AppComponent.class)
public interface FhrDashComponent {
    void inject(FhrDashBoardFragment fragment);
    @Component.Builder
    interface Builder {
        /**
         * Non-null view binding for the whole graph.
         */
        @BindsInstance
        Builder view(FhrDashContract.View view);
        Builder appComponent(AppComponent appComponent);
        FhrDashComponent build();
    }
}
