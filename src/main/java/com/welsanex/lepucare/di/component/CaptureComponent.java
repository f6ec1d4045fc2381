/*
 * Injects CaptureActivity using CaptureModule plus AppComponent's exported objects, under
 * ActivityScope.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.CaptureModule;
import com.welsanex.lepucare.mvp.contract.CaptureContract;
import com.welsanex.lepucare.mvp.ui.activity.CaptureActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CaptureModule.class, dependencies = AppComponent.class)
public interface CaptureComponent {

    void inject(CaptureActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the capture view instance so CaptureModule can pass it on; both it and
         * appComponent must be set before build().
         */
        @BindsInstance
        Builder view(CaptureContract.View view);

        Builder appComponent(AppComponent appComponent);

        CaptureComponent build();

    }
}
