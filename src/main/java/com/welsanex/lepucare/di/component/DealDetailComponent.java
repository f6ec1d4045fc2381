/*
 * Declares an activity-scoped component for DealDetailActivity that depends on AppComponent for
 * app-wide services and on DealDetailModule for its own bindings.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.DealDetailModule;
import com.welsanex.lepucare.mvp.contract.DealDetailContract.View;
import com.welsanex.lepucare.mvp.contract.DealDetailContract;
import com.welsanex.lepucare.mvp.ui.activity.DealDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = DealDetailModule.class)
public interface DealDetailComponent {
    void inject(DealDetailActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds this exact view instance, so it is what gets injected wherever
         * DealDetailContract.View is required.
         */
        @BindsInstance
        Builder setView(DealDetailContract.View view);

        /**
         * Required along with setView(); build() fails if either is missing.
         */
        Builder setAppComponent(AppComponent appComponent);

        DealDetailComponent build();

    }
}
