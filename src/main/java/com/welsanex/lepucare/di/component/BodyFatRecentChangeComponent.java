/*
 * Builds the activity-scoped graph for BodyFatRecentChangeActivity, combining
 * BodyFatRecentChangeModule, AppComponent's exposed bindings and the
 * BodyFatRecentChangeContract.View set on the builder.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BodyFatRecentChangeModule;
import com.welsanex.lepucare.mvp.contract.BodyFatRecentChangeContract;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatRecentChangeActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BodyFatRecentChangeModule.class, dependencies = AppComponent.class)
public interface BodyFatRecentChangeComponent {
    void inject(BodyFatRecentChangeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BodyFatRecentChangeContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Both setters must be called first, in any order; the generated build() throws when
         * either value is missing.
         */
        BodyFatRecentChangeComponent build();
    }
}
