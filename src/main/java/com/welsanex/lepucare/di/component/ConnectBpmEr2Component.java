/*
 * Injects ConnectBpmEr2Activity from ConnectBpmEr2Module and MainModule plus AppComponent, the
 * same two-module shape as ConnectBleComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.ConnectBpmEr2Module;
import com.welsanex.lepucare.di.module.MainModule;
import com.welsanex.lepucare.mvp.contract.ConnectBpmEr2Contract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.ui.activity.ConnectBpmEr2Activity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {ConnectBpmEr2Module.class, MainModule.class}, dependencies = AppComponent.class)
public interface ConnectBpmEr2Component {

    void inject(ConnectBpmEr2Activity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the ConnectBpmEr2Contract view here and a MainContract.View through mainView, so
         * each module has its view; build() needs both plus appComponent.
         */
        @BindsInstance
        Builder view(ConnectBpmEr2Contract.View view);
        @BindsInstance
        Builder mainView(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        ConnectBpmEr2Component build();

    }
}
