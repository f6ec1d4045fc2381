/*
 * Injects Er1EcgDetailActivity using Er1EcgListModule, so its dependencies come from that module,
 * the bound Er1EcgListContract.View and AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.Er1EcgListModule;
import com.welsanex.lepucare.mvp.contract.Er1EcgListContract;
import com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = Er1EcgListModule.class, dependencies = AppComponent.class)
public interface Er1EcgDetailComponent {
    void inject(Er1EcgDetailActivity activity);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(Er1EcgListContract.View view);
        /**
         * Mandatory before build().
         */
        Builder appComponent(AppComponent appComponent);
        Er1EcgDetailComponent build();
    }
}
