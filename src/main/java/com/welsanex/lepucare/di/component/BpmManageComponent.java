/*
 * Injects BpmManageActivity from BpmManageModule together with AppComponent's exported objects,
 * under ActivityScope.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BpmManageModule;
import com.welsanex.lepucare.mvp.contract.BpmManageContract;
import com.welsanex.lepucare.mvp.ui.activity.BpmManageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BpmManageModule.class, dependencies = AppComponent.class)
public interface BpmManageComponent {

    void inject(BpmManageActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the manage screen's view contract instance for the module's providers; build()
         * needs both this and appComponent set.
         */
        @BindsInstance
        Builder view(BpmManageContract.View view);

        Builder appComponent(AppComponent appComponent);

        BpmManageComponent build();

    }
}
