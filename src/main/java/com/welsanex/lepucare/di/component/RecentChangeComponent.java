/*
 * FragmentScope component that injects RecentChangeFragment from RecentChangeModule and
 * AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.RecentChangeModule;
import com.welsanex.lepucare.mvp.contract.RecentChangeContract;
import com.welsanex.lepucare.mvp.ui.fragment.RecentChangeFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = RecentChangeModule.class, dependencies = AppComponent.class)
public interface RecentChangeComponent {
    void inject(RecentChangeFragment fragment);

    @Component.Builder
    interface Builder{
        /**
         * Exposes the given view to the graph as RecentChangeContract.View. Dagger's generated
         * null check rejects a null argument.
         */
        @BindsInstance
        Builder view(RecentChangeContract.View view);

        Builder appComponent(AppComponent appComponent);

        RecentChangeComponent build();
    }
}
