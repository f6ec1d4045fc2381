/*
 * Injector for HistoryWeeklyActivity built from HistoryWeeklyModule, the caller's
 * HistoryWeeklyContract.View and AppComponent, all of which must be supplied before build().
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.HistoryWeeklyModule;
import com.welsanex.lepucare.mvp.contract.HistoryWeeklyContract;
import com.welsanex.lepucare.mvp.ui.activity.HistoryWeeklyActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HistoryWeeklyModule.class, dependencies = AppComponent.class)
public interface HistoryweeklyComponent {
    void inject(HistoryWeeklyActivity activity);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HistoryWeeklyContract.View view);
        Builder appComponent(AppComponent appComponent);
        /**
         * Each call yields a fresh graph with its own ActivityScope instances.
         */
        HistoryweeklyComponent build();
    }
}
