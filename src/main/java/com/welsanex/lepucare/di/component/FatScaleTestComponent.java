/*
 * Shared Dagger graph that injects either BodyFatScaleTestActivity or FatScaleTestActivity from
 * FatScaleTestModule, one bound view and AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.FatScaleTestModule;
import com.welsanex.lepucare.mvp.contract.FatScaleTestContract;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleTestActivity;
import com.welsanex.lepucare.mvp.ui.activity.FatScaleTestActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FatScaleTestModule.class, dependencies = AppComponent.class)
public interface FatScaleTestComponent {
    void inject(BodyFatScaleTestActivity activity);

    /**
     * There is one overload per activity type; adding another activity needs its own inject method
     * here.
     */
    void inject(FatScaleTestActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds FatScaleTestContract.View; a null argument throws NullPointerException.
         */
        @BindsInstance
        Builder view(FatScaleTestContract.View view);
        Builder appComponent(AppComponent appComponent);
        FatScaleTestComponent build();
    }
}
