/*
 * Wires ModifyPwdActivity from ModifyPwdModule, AppComponent and the ModifyPwdContract.View passed
 * to the builder.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.ModifyPwdModule;
import com.welsanex.lepucare.mvp.contract.ModifyPwdContract;
import com.welsanex.lepucare.mvp.ui.activity.ModifyPwdActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ModifyPwdModule.class, dependencies = AppComponent.class)
public interface ModifyPwdComponent {
    void inject(ModifyPwdActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ModifyPwdContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Checks that the view and the AppComponent were both set before it returns the component.
         */
        ModifyPwdComponent build();
    }
}
