/*
 * Declares the injector for the ER2 dashboard activity. Its builder binds the given view directly
 * as an injectable instance and takes AppComponent, whose exposed services back the bindings in
 * DashboardEr2Module. Activity-scoped bindings live once per built component.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.DashboardEr2Module;
import com.welsanex.lepucare.mvp.contract.DashboardEr2Contract;
import com.evvelor.lib.vbeat.activity.DashboardEr2Activity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Dashboard页面
 */
@ActivityScope
@Component(modules = DashboardEr2Module.class, dependencies = AppComponent.class)
public interface DashboardEr2Component {
    void inject(DashboardEr2Activity view);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DashboardEr2Contract.View view);

        Builder appComponent(AppComponent appComponent);

        DashboardEr2Component build();
    }
}
