/*
 * Builds the activity-scoped graph for BodyWeightRecentChangeActivity from
 * BodyWeightRecentChangeModule, AppComponent's exposed bindings and the bound
 * BodyWeightRecentChangeContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BodyWeightRecentChangeModule;
import com.welsanex.lepucare.mvp.contract.BodyWeightRecentChangeContract;
import com.welsanex.lepucare.mvp.ui.activity.BodyWeightRecentChangeActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BodyWeightRecentChangeModule.class, dependencies = AppComponent.class)
public interface BodyWeightRecentChangeComponent {
    void inject(BodyWeightRecentChangeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's own object; Dagger constructs no BodyWeightRecentChangeContract.View,
         * so leaving this call out makes build() throw.
         */
        @BindsInstance
        Builder view(BodyWeightRecentChangeContract.View view);

        Builder appComponent(AppComponent appComponent);

        BodyWeightRecentChangeComponent build();
    }
}
