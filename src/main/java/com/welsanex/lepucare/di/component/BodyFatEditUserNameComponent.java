/*
 * Builds the activity-scoped graph for BodyFatEditUserNameActivity from BodyFatEditUserNameModule,
 * AppComponent's exposed bindings and the bound BodyFatEditUserNameContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BodyFatEditUserNameModule;
import com.welsanex.lepucare.mvp.contract.BodyFatEditUserNameContract;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatEditUserNameActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BodyFatEditUserNameModule.class, dependencies = AppComponent.class)
public interface BodyFatEditUserNameComponent {
    void inject(BodyFatEditUserNameActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The object bound here is the one handed to every consumer of
         * BodyFatEditUserNameContract.View in this graph; Dagger creates no view of its own.
         */
        @BindsInstance
        Builder view(BodyFatEditUserNameContract.View view);

        Builder appComponent(AppComponent appComponent);

        BodyFatEditUserNameComponent build();
    }
}
