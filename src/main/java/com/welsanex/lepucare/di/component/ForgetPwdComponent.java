/*
 * Wires ForgetPwdActivity from ForgetPwdModule, one ForgetPwdContract.View and AppComponent, with
 * ActivityScope bindings cached per built component.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.ForgetPwdModule;
import com.welsanex.lepucare.mvp.contract.ForgetPwdContract;
import com.welsanex.lepucare.mvp.ui.activity.ForgetPwdActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ForgetPwdModule.class, dependencies = AppComponent.class)
public interface ForgetPwdComponent {
    void inject(ForgetPwdActivity activity);
    @Component.Builder
    interface Builder {
        /**
         * Any binding that asks for ForgetPwdContract.View receives this object.
         */
        @BindsInstance
        Builder view(ForgetPwdContract.View view);
        Builder appComponent(AppComponent appComponent);
        ForgetPwdComponent build();
    }
}
