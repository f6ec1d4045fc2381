/*
 * Injects Er2EcgDetailActivity from Er2EcgListModule, the bound Er2EcgListContract.View and
 * AppComponent's exported objects.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.Er2EcgListModule;
import com.welsanex.lepucare.mvp.contract.Er2EcgListContract;
import com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = Er2EcgListModule.class, dependencies = AppComponent.class)
public interface Er2EcgDetailComponent {
    void inject(Er2EcgDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Must be non-null; binds the view for the whole graph.
         */
        @BindsInstance
        Builder view(Er2EcgListContract.View view);

        Builder appComponent(AppComponent appComponent);

        Er2EcgDetailComponent build();
    }
}
