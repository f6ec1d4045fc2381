/*
 * Builds the activity-scoped graph for BodyFatDataShareActivity, combining BodyFatDataShareModule,
 * AppComponent's exposed bindings and the BodyFatDataShareContract.View passed in.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BodyFatDataShareModule;
import com.welsanex.lepucare.mvp.contract.BodyFatDataShareContract;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatDataShareActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BodyFatDataShareModule.class, dependencies = AppComponent.class)
public interface BodyFatDataShareComponent {
    void inject(BodyFatDataShareActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BodyFatDataShareContract.View view);

        Builder appComponent(AppComponent appComponent);

        BodyFatDataShareComponent build();
    }
}
