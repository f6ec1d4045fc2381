/*
 * Dagger graph for ServicePackActivity: the builder takes the view and AppComponent, build()
 * creates the graph, and inject fills the activity's @Inject fields from ServicePackModule
 * bindings.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.ServicePackModule;
import com.welsanex.lepucare.mvp.contract.ServicePackContract;
import com.welsanex.lepucare.mvp.ui.activity.ServicePackActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ServicePackModule.class, dependencies = AppComponent.class)
public interface ServicePackComponent {
    void inject(ServicePackActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as given, so module providers can take it as a parameter without a
         * provider method of their own.
         */
        @BindsInstance
        Builder view(ServicePackContract.View view);

        Builder appComponent(AppComponent appComponent);

        ServicePackComponent build();
    }
}
