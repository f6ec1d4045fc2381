/*
 * Builds a fragment-scoped graph that fills BfTrendChartFragment's @Inject members from
 * BfTrendChartModule, AppComponent's exposed bindings and the bound BfTrendChartContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.BfTrendChartModule;
import com.welsanex.lepucare.mvp.contract.BfTrendChartContract;
import com.welsanex.lepucare.mvp.ui.fragment.BfTrendChartFragment;
import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = BfTrendChartModule.class, dependencies = AppComponent.class)
public interface BfTrendChartComponent {
    /**
     * Only bindings that AppComponent exposes as provision methods are visible here; anything else
     * must come from the module.
     */
    void inject(BfTrendChartFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BfTrendChartContract.View view);

        Builder appComponent(AppComponent appComponent);

        BfTrendChartComponent build();
    }
}
