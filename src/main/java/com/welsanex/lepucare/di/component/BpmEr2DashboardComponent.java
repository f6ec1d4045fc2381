/*
 * Injects BpmEr2DashboardFragment from two modules at once, BpmEr2DashboardModule and
 * BpmListModule, both drawing on AppComponent, so one fragment receives what both contracts'
 * modules provide.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BpmEr2DashboardModule;
import com.welsanex.lepucare.di.module.BpmListModule;
import com.welsanex.lepucare.mvp.contract.BpmEr2DashboardContract;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.ui.fragment.BpmEr2DashboardFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {BpmEr2DashboardModule.class, BpmListModule.class}, dependencies = AppComponent.class)
public interface BpmEr2DashboardComponent {

    void inject(BpmEr2DashboardFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(BpmEr2DashboardContract.View view);

        @BindsInstance
        Builder bpmListView(BpmListContract.View view);

        Builder appComponent(AppComponent appComponent);

        BpmEr2DashboardComponent build();

    }
}
