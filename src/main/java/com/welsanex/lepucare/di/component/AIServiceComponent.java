/*
 * Declares the activity-scoped Dagger graph that fills AIServiceActivity from AIServiceModule plus
 * the app-wide AppComponent; callers set both inputs on the Builder, build, then call inject.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.AIServiceModule;
import com.welsanex.lepucare.mvp.contract.AIServiceContract;
import com.welsanex.lepucare.mvp.ui.activity.AIServiceActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以获取 Dagger 在 {@link AIServiceActivity} 中需要的对象
 */
@ActivityScope
@Component(modules = AIServiceModule.class, dependencies = AppComponent.class)
public interface AIServiceComponent {
    void inject(AIServiceActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view object directly into the graph; build fails if it or appComponent
         * is missing.
         */
        @BindsInstance Builder view(AIServiceContract.View view);
        Builder appComponent(AppComponent appComponent);
        AIServiceComponent build();
    }
}
