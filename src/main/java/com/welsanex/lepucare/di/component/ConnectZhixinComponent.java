/*
 * Injects ConnectZhixinActivity from ConnectZhixinModule and MainModule, with AppComponent
 * supplying shared objects, so one activity gets bindings from both modules.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.ConnectZhixinModule;
import com.welsanex.lepucare.di.module.MainModule;
import com.welsanex.lepucare.mvp.contract.ConnectZhixinContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.ui.activity.ConnectZhixinActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {ConnectZhixinModule.class, MainModule.class}, dependencies = AppComponent.class)
public interface ConnectZhixinComponent {

    void inject(ConnectZhixinActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the ConnectZhixinContract view; mainView separately binds a MainContract.View for
         * MainModule, and build() needs both views and appComponent set.
         */
        @BindsInstance
        Builder view(ConnectZhixinContract.View view);
        @BindsInstance
        Builder mainView(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        ConnectZhixinComponent build();

    }
}
