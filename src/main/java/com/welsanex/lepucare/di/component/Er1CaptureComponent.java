/*
 * Injector for Er1CaptureActivity combining Er1CaptureModule with the caller's
 * Er1CaptureContract.View and AppComponent's provisions.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.Er1CaptureModule;
import com.welsanex.lepucare.mvp.contract.Er1CaptureContract;
import com.welsanex.lepucare.mvp.ui.activity.Er1CaptureActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = Er1CaptureModule.class, dependencies = AppComponent.class)
public interface Er1CaptureComponent {
    void inject(Er1CaptureActivity activity);
    @Component.Builder
    interface Builder {
        /**
         * Any binding in this graph that asks for Er1CaptureContract.View receives this object.
         */
        @BindsInstance
        Builder view(Er1CaptureContract.View view);
        Builder appComponent(AppComponent appComponent);
        /**
         * Each build() call creates a separate graph with its own ActivityScope instances.
         */
        Er1CaptureComponent build();
    }
}
