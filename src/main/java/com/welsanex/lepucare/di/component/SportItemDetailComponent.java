/*
 * Dagger graph for SportItemDetailActivity, wiring SportItemDetailModule bindings to the bound
 * SportItemDetailContract.View and the objects AppComponent exposes; the activity builds it and
 * then calls inject.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.SportItemDetailModule;
import com.welsanex.lepucare.mvp.contract.SportItemDetailContract;
import com.welsanex.lepucare.mvp.ui.activity.SportItemDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings in SportItemDetailModule must also use ActivityScope, and each exists once per
 * built component.
 */
@ActivityScope
@Component(modules = SportItemDetailModule.class, dependencies = AppComponent.class)
public interface SportItemDetailComponent {
    void inject(SportItemDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SportItemDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        SportItemDetailComponent build();
    }
}
