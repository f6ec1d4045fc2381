/*
 * Combines MedicalOrganizationModule and DiscoveryModule with AppComponent to inject
 * MedicalOrganizationActivity, under FragmentScope rather than the ActivityScope used by most
 * sibling components.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.DiscoveryModule;
import com.welsanex.lepucare.di.module.MedicalOrganizationModule;
import com.welsanex.lepucare.mvp.contract.MedicalOrganizationContract;
import com.welsanex.lepucare.mvp.ui.activity.MedicalOrganizationActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Both modules feed one graph, so neither may provide a binding that the other module or
 * AppComponent already provides.
 */
@FragmentScope
@Component(modules = {MedicalOrganizationModule.class, DiscoveryModule.class}, dependencies = AppComponent.class)
public interface MedicalOrganizationComponent {
    void inject(MedicalOrganizationActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MedicalOrganizationContract.View view);

        Builder appComponent(AppComponent appComponent);

        MedicalOrganizationComponent build();
    }
}
