/*
 * Dagger graph for ZxEcgDetailActivity: zxEcgDetailView and appComponent are set on the builder,
 * build() creates it, and injectZxEcgDetailActivity fills the activity from ZxEcgDetailModule.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.ZxEcgDetailModule;
import com.welsanex.lepucare.mvp.contract.ZxEcgDetailContract;
import com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ZxEcgDetailModule.class, dependencies = AppComponent.class)
public interface ZxEcgDetailComponent {
    void injectZxEcgDetailActivity(ZxEcgDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Dagger's generated build() rejects the graph if this view or appComponent was never set.
         */
        @BindsInstance
        Builder zxEcgDetailView(ZxEcgDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        ZxEcgDetailComponent build();
    }
}
