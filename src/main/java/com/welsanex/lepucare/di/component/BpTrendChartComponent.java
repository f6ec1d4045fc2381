/*
 * Supplies BpTrendChartFragment's injected fields from BpTrendChartModule and AppComponent; here
 * the injection target is a fragment, not an activity.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BpTrendChartModule;
import com.welsanex.lepucare.mvp.contract.BpTrendChartContract;
import com.welsanex.lepucare.mvp.ui.fragment.BpTrendChartFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BpTrendChartModule.class, dependencies = AppComponent.class)
public interface BpTrendChartComponent {

    void inject(BpTrendChartFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Binds the fragment's view contract instance so BpTrendChartModule can hand it to the
         * objects it creates; build() needs it and an AppComponent.
         */
        @BindsInstance
        Builder view(BpTrendChartContract.View view);

        Builder appComponent(AppComponent appComponent);

        BpTrendChartComponent build();

    }
}
