/*
 * Injects RecentDataChangeActivity from RecentDataChangeModule, the shared AppComponent graph and
 * a RecentDataChangeContract.View bound at build time.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.RecentDataChangeModule;
import com.welsanex.lepucare.mvp.contract.RecentDataChangeContract;
import com.welsanex.lepucare.mvp.ui.activity.RecentDataChangeActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 *  最近的数据变化
 */
@ActivityScope
@Component(modules = RecentDataChangeModule.class, dependencies = AppComponent.class)
public interface RecentDataChangeComponent {
    /**
     * Fields declared only in subclasses of RecentDataChangeActivity are not injected through this
     * method.
     */
    void inject(RecentDataChangeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RecentDataChangeContract.View view);

        Builder appComponent(AppComponent appComponent);

        RecentDataChangeComponent build();
    }
}
