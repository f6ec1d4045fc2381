/*
 * Injects DashboardNewFragment from MarkModule and AppComponent and binds a MarkDataContract.View.
 * MarkListComponent uses the same module and view type for an activity.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.MarkModule;
import com.welsanex.lepucare.mvp.contract.MarkDataContract;
import com.welsanex.lepucare.mvp.ui.fragment.DashboardNewFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MarkModule.class, dependencies = AppComponent.class)
public interface MarkDataListComponent {
    void inject(DashboardNewFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MarkDataContract.View view);

        Builder appComponent(AppComponent appComponent);

        MarkDataListComponent build();
    }
}
