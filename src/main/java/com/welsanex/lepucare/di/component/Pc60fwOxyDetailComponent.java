/*
 * Builds the activity-scoped graph that injects Pc60fwOxyDetailActivity from Pc60fwOxyDetailModule
 * and AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.Pc60fwOxyDetailModule;
import com.welsanex.lepucare.mvp.contract.Pc60fwOxyDetailContract;
import com.welsanex.lepucare.mvp.ui.activity.Pc60fwOxyDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 *  血氧数据详情页面
 */
@ActivityScope
@Component(modules = Pc60fwOxyDetailModule.class, dependencies = AppComponent.class)
public interface Pc60fwOxyDetailComponent {
    /**
     * Call once the component is built. Fields are injected by the declared
     * Pc60fwOxyDetailActivity type.
     */
    void inject(Pc60fwOxyDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(Pc60fwOxyDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        Pc60fwOxyDetailComponent build();
    }
}
