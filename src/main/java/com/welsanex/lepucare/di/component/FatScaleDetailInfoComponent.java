/*
 * One Dagger graph injects BodyFatScaleDetailActivity, FatScaleDetailInfoActivity and
 * BodyFatScaleDetailInfoActivity, all from FatScaleDetailInfoModule, a bound
 * FatScaleDetailInfoContract.View and AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.FatScaleDetailInfoModule;
import com.welsanex.lepucare.mvp.contract.FatScaleDetailInfoContract;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleDetailActivity;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleDetailInfoActivity;
import com.welsanex.lepucare.mvp.ui.activity.FatScaleDetailInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FatScaleDetailInfoModule.class, dependencies = AppComponent.class)
public interface FatScaleDetailInfoComponent {
    void inject(BodyFatScaleDetailActivity activity);

    void inject(FatScaleDetailInfoActivity activity);

    void inject(BodyFatScaleDetailInfoActivity activity);
    @Component.Builder
    interface Builder {
        /**
         * The object passed here is the only FatScaleDetailInfoContract.View in this component
         * instance.
         */
        @BindsInstance
        Builder view(FatScaleDetailInfoContract.View view);
        Builder appComponent(AppComponent appComponent);
        FatScaleDetailInfoComponent build();
    }
}
