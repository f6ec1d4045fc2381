/*
 * Dagger graph for WeeklyDetailsActivity: weeklyDetailsView and appComponent feed the builder,
 * build() creates it, and injectWeeklyDetailsActivity fills the activity from WeeklyDetailsModule.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.WeeklyDetailsModule;
import com.welsanex.lepucare.mvp.contract.WeeklyDetailsContract;
import com.welsanex.lepucare.mvp.ui.activity.WeeklyDetailsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WeeklyDetailsModule.class, dependencies = AppComponent.class)
public interface WeeklyDetailsComponent {
    /**
     * Dagger treats any single-argument void method as members injection, so this longer name
     * works just like inject.
     */
    void injectWeeklyDetailsActivity(WeeklyDetailsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder weeklyDetailsView(WeeklyDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        WeeklyDetailsComponent build();
    }
}
