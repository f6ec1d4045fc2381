/*
 * Wires the injected fields of LogOutAccountActivity from LogOutAccountModule and the
 * application-wide AppComponent graph.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.LogOutAccountModule;
import com.welsanex.lepucare.mvp.contract.LogOutAccountContract;
import com.welsanex.lepucare.mvp.ui.activity.LogOutAccountActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 *  注销账户页面
 */
@ActivityScope
@Component(modules = LogOutAccountModule.class, dependencies = AppComponent.class)
public interface LogOutAccountComponent {
    void inject(LogOutAccountActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LogOutAccountContract.View view);

        Builder appComponent(AppComponent appComponent);

        LogOutAccountComponent build();
    }
}
