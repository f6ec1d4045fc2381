/*
 * Injects MyDeviceActivity from MyDeviceActivityModule and AppComponent, with a
 * MyDeviceActivityContract.View bound at build time.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.MyDeviceActivityModule;
import com.welsanex.lepucare.mvp.contract.MyDeviceActivityContract;
import com.welsanex.lepucare.mvp.ui.activity.MyDeviceActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 *  我的设备
 */
@ActivityScope
@Component(modules = MyDeviceActivityModule.class, dependencies = AppComponent.class)
public interface MyDeviceActivityComponent {
    void inject(MyDeviceActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MyDeviceActivityContract.View view);

        /**
         * Named setAppComponent, unlike most sibling builders. Dagger matches dependency setters
         * by parameter type, so callers must use this name here.
         */
        Builder setAppComponent(AppComponent appComponent);

        MyDeviceActivityComponent build();
    }
}
