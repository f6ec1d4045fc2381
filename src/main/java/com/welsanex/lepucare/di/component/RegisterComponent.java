/*
 * Wires RegisterActivity from RegisterModule, AppComponent and the RegisterContract.View passed to
 * the builder.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.RegisterModule;
import com.welsanex.lepucare.mvp.contract.RegisterContract;
import com.welsanex.lepucare.mvp.ui.activity.RegisterActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RegisterContract.View view);

        /**
         * This graph can see only the objects that AppComponent exposes through its provision
         * methods.
         */
        Builder appComponent(AppComponent appComponent);

        RegisterComponent build();
    }
}
