/*
 * Dagger component with activity scope that injects ServiceGetActivity. Its graph comes from
 * ServiceGetModule, the bound view instance and AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.ServiceGetModule;
import com.welsanex.lepucare.mvp.contract.ServiceGetContract;
import com.welsanex.lepucare.mvp.ui.activity.ServiceGetActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ServiceGetModule.class, dependencies = AppComponent.class)
public interface ServiceGetComponent {
    /**
     * Populates the activity's injected fields from this component's graph.
     */
    void inject(ServiceGetActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ServiceGetContract.View view);

        Builder appComponent(AppComponent appComponent);

        ServiceGetComponent build();
    }
}
