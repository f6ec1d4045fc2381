/*
 * Dagger graph for TrendChartActivity: the view and AppComponent go in through the builder,
 * build() creates it, and inject fills the activity from TrendChartModule bindings.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.TrendChartModule;
import com.welsanex.lepucare.mvp.contract.TrendChartContract;
import com.welsanex.lepucare.mvp.ui.activity.TrendChartActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TrendChartModule.class, dependencies = AppComponent.class)
public interface TrendChartComponent {
    void inject(TrendChartActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound directly, so no module needs a provider method for
         * TrendChartContract.View.
         */
        @BindsInstance
        Builder view(TrendChartContract.View view);

        Builder appComponent(AppComponent appComponent);

        TrendChartComponent build();
    }
}
