/*
 * Dagger graph for SpecialActivity: the builder takes the SpecialContract.View and AppComponent,
 * build() checks that both were set, and inject fills the activity's fields.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.SpecialModule;
import com.welsanex.lepucare.mvp.contract.SpecialContract;
import com.welsanex.lepucare.mvp.ui.activity.SpecialActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SpecialModule.class, dependencies = AppComponent.class)
public interface SpecialComponent {
    void inject(SpecialActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * A null view is rejected at this call, since the parameter is not marked nullable.
         */
        @BindsInstance
        Builder view(SpecialContract.View view);

        Builder appComponent(AppComponent appComponent);

        SpecialComponent build();
    }
}
