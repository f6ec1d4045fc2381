/*
 * Injects RemindActivity using RemindModule and AppComponent, binding a RemindContract.View
 * supplied at build time.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.RemindModule;
import com.welsanex.lepucare.mvp.contract.RemindContract;
import com.welsanex.lepucare.mvp.ui.activity.RemindActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 *  提醒页面
 */
@ActivityScope
@Component(modules = RemindModule.class, dependencies = AppComponent.class)
public interface RemindComponent {
    /**
     * Call after build(). The builder setters may be called in any order before that.
     */
    void inject(RemindActivity activity);

    @dagger.Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RemindContract.View view);

        Builder appComponent(AppComponent appComponent);

        RemindComponent build();
    }
}
