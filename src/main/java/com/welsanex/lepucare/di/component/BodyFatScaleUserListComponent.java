/*
 * Builds the activity-scoped graph that fills BodyFatScaleUserListActivity's @Inject members from
 * BodyFatScaleUserListModule, AppComponent's exposed bindings and the bound
 * BodyFatScaleUserListContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BodyFatScaleUserListModule;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleUserListContract;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleUserListActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BodyFatScaleUserListModule.class, dependencies = AppComponent.class)
public interface BodyFatScaleUserListComponent {
    /**
     * Members are only filled once this runs, after build() has succeeded with both the view and
     * the AppComponent set.
     */
    void inject(BodyFatScaleUserListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BodyFatScaleUserListContract.View view);

        Builder appComponent(AppComponent appComponent);

        BodyFatScaleUserListComponent build();
    }
}
