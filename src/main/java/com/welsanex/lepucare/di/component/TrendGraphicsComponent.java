/*
 * Dagger graph for TrendGraphicsActivity, joining TrendGraphicsModule bindings with the bound
 * TrendGraphicsContract.View and the objects exposed by AppComponent; the activity builds it, then
 * calls inject.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.TrendGraphicsModule;
import com.welsanex.lepucare.mvp.contract.TrendGraphicsContract;
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope must match the scope of any scoped binding in TrendGraphicsModule.
 */
@ActivityScope
@Component(modules = TrendGraphicsModule.class, dependencies = AppComponent.class)
public interface TrendGraphicsComponent {
    void inject(TrendGraphicsActivity fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TrendGraphicsContract.View view);

        Builder appComponent(AppComponent appComponent);

        TrendGraphicsComponent build();
    }
}
