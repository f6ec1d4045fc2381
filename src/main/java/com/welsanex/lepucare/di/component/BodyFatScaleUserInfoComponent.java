/*
 * Declares the activity-scoped Dagger graph for BodyFatScaleUserInfoActivity, drawing on
 * BodyFatScaleUserInfoModule and the app-wide AppComponent; a caller gives the view and
 * AppComponent to the Builder, builds, then calls inject.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BodyFatScaleUserInfoModule;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleUserInfoContract;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleUserInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以获取 Dagger 在 {@link BodyFatScaleUserInfoActivity} 中需要的对象
 */
@ActivityScope
@Component(modules = BodyFatScaleUserInfoModule.class, dependencies = AppComponent.class)
public interface BodyFatScaleUserInfoComponent {
    void inject(BodyFatScaleUserInfoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as-is into the graph, where the presenter receives it.
         */
        @BindsInstance Builder view(BodyFatScaleUserInfoContract.View view);
        Builder appComponent(AppComponent appComponent);
        BodyFatScaleUserInfoComponent build();
    }
}
