/*
 * Declares a fragment-scoped component for DatasChangeWeightFragment that draws app-wide services
 * from AppComponent and its own bindings from DatasChangeWeightModule.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.DatasChangeWeightModule;
import com.welsanex.lepucare.mvp.contract.DatasChangeWeightContract.View;
import com.welsanex.lepucare.mvp.contract.DatasChangeWeightContract;
import com.welsanex.lepucare.mvp.ui.fragment.DatasChangeWeightFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = DatasChangeWeightModule.class)
public interface DatasChangeWeightComponent {
    void inject(DatasChangeWeightFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Binds this exact view instance, so it is what gets injected wherever
         * DatasChangeWeightContract.View is required.
         */
        @BindsInstance
        Builder setView(DatasChangeWeightContract.View view);

        /**
         * Required along with setView(); build() fails if either was not called.
         */
        Builder setAppComponent(AppComponent appComponent);

        DatasChangeWeightComponent build();

    }
}
