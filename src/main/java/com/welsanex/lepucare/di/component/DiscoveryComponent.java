/*
 * Dagger graph for DiscoveryFragment under FragmentScope, so scoped bindings in DiscoveryModule
 * are shared only within one built component instance.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.DiscoveryModule;
import com.welsanex.lepucare.mvp.contract.DiscoveryContract;
import com.welsanex.lepucare.mvp.ui.fragment.DiscoveryFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = DiscoveryModule.class, dependencies = AppComponent.class)
public interface DiscoveryComponent {
    void inject(DiscoveryFragment fragment);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DiscoveryContract.View view);
        /**
         * Required, because build() throws IllegalStateException when AppComponent was not set.
         */
        Builder appComponent(AppComponent appComponent);
        DiscoveryComponent build();
    }
}
