/*
 * Dagger graph for ZxEcgGetAiActivity, joining ZxEcgGetAiModule bindings with the bound
 * ZxEcgGetAiContract.View and what AppComponent exposes; the activity builds it, then calls
 * injectZxEcgGetAiActivity.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.ZxEcgGetAiModule;
import com.welsanex.lepucare.mvp.contract.ZxEcgGetAiContract;
import com.welsanex.lepucare.mvp.ui.activity.ZxEcgGetAiActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope here must match any scoped binding in ZxEcgGetAiModule, and such a binding then
 * exists once per built component.
 */
@ActivityScope
@Component(modules = ZxEcgGetAiModule.class, dependencies = AppComponent.class)
public interface ZxEcgGetAiComponent {
    void injectZxEcgGetAiActivity(ZxEcgGetAiActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder zxEcgGetAiView(ZxEcgGetAiContract.View view);

        Builder appComponent(AppComponent appComponent);

        ZxEcgGetAiComponent build();
    }
}
