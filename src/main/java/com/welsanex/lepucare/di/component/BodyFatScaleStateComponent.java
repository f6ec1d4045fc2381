/*
 * Builds the activity-scoped graph for BodyFatScaleStateActivity from BodyFatScaleStateModule,
 * AppComponent's exposed bindings and two caller-supplied views, a BodyFatScaleStateContract.View
 * and a MainContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BodyFatScaleStateModule;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleStateContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleStateActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BodyFatScaleStateModule.class, dependencies = AppComponent.class)
public interface BodyFatScaleStateComponent {
    void inject(BodyFatScaleStateActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BodyFatScaleStateContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * This second view is a different type from the one above, so both bind without
         * qualifiers. It must be set as well, even though its setter comes after appComponent.
         */
        @BindsInstance
        Builder mainView(MainContract.View view);

        BodyFatScaleStateComponent build();
    }
}
