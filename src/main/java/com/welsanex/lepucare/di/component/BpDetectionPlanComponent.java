/*
 * Builds the activity-scoped graph for BpDetectionPlanActivity, combining BpDetectionPlanModule,
 * AppComponent's exposed bindings and the BpDetectionPlanContract.View set on the builder.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BpDetectionPlanModule;
import com.welsanex.lepucare.mvp.contract.BpDetectionPlanContract;
import com.welsanex.lepucare.mvp.ui.activity.BpDetectionPlanActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BpDetectionPlanModule.class, dependencies = AppComponent.class)
public interface BpDetectionPlanComponent {
    void inject(BpDetectionPlanActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        @BindsInstance
        Builder view(BpDetectionPlanContract.View view);

        BpDetectionPlanComponent build();
    }
}
