/*
 * Injects BpmListFragment from BpmListModule plus AppComponent; BpmListModule is also listed in
 * BpmEr2DashboardComponent, so changes to that module affect both components.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BpmListModule;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.ui.fragment.BpmListFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BpmListModule.class, dependencies = AppComponent.class)
public interface BpmListComponent {

    void inject(BpmListFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * The list view instance given here is bound for BpmListModule; omitting it or
         * appComponent makes build() fail.
         */
        @BindsInstance
        Builder view(BpmListContract.View view);

        Builder appComponent(AppComponent appComponent);

        BpmListComponent build();

    }
}
