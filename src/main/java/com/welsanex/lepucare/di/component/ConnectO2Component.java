/*
 * Dagger component in fragment scope that injects ConnectO2Fragment using ConnectO2Module plus
 * what the AppComponent dependency exposes. Before build(), its builder must receive the
 * ConnectO2Contract.View, which is bound as an instance, and the AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.ConnectO2Module;
import com.welsanex.lepucare.mvp.contract.ConnectO2Contract;
import com.welsanex.lepucare.bind.ConnectO2Fragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ConnectO2Module.class)
public interface ConnectO2Component {
    void inject(ConnectO2Fragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ConnectO2Contract.View view);

        Builder appComponent(AppComponent appComponent);

        ConnectO2Component build();
    }
}
