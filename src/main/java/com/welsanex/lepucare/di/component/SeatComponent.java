/*
 * Injects SeatActivity from SeatModule, AppComponent and a SeatContract.View bound through the
 * builder.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.SeatModule;
import com.welsanex.lepucare.mvp.contract.SeatContract;
import com.welsanex.lepucare.mvp.ui.activity.SeatActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SeatModule.class, dependencies = AppComponent.class)
public interface SeatComponent
{
    void inject(SeatActivity mActivity);

    @dagger.Component.Builder
    interface Builder
    {
        @BindsInstance
        Builder view(SeatContract.View view);

        /**
         * This dependency is required: build() throws if it was never supplied.
         */
        Builder appComponent(AppComponent appComponent);

        SeatComponent build();
    }
}
