/*
 * Injects ConnectBleActivity from ConnectBleModule and MainModule together with AppComponent, so
 * the activity can receive bindings from both modules.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.ConnectBleModule;
import com.welsanex.lepucare.di.module.MainModule;
import com.welsanex.lepucare.mvp.contract.ConnectBleContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.ui.activity.ConnectBleActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {ConnectBleModule.class, MainModule.class}, dependencies = AppComponent.class)
public interface ConnectBleComponent {

    void inject(ConnectBleActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Two view contracts are bound: this one for ConnectBleModule and mainView for MainModule,
         * so the caller must also supply a MainContract.View; build() needs both plus
         * appComponent.
         */
        @BindsInstance
        Builder view(ConnectBleContract.View view);
        @BindsInstance
        Builder mainView(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        ConnectBleComponent build();

    }
}
