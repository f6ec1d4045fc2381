/*
 * Builds the Dagger graph for DeviceInfoActivity from DeviceInfoModule, the supplied view and the
 * objects AppComponent exposes.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.DeviceInfoModule;
import com.welsanex.lepucare.mvp.contract.DeviceInfoContract;
import com.welsanex.lepucare.mvp.ui.activity.DeviceInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DeviceInfoModule.class, dependencies = AppComponent.class)
public interface DeviceInfoComponent {
    void inject(DeviceInfoActivity activity);
    @Component.Builder
    interface Builder {
        /**
         * Binds the passed object as DeviceInfoContract.View; null is rejected, and build() fails
         * if this is never called.
         */
        @BindsInstance
        Builder view(DeviceInfoContract.View view);
        Builder appComponent(AppComponent appComponent);
        DeviceInfoComponent build();
    }
}
