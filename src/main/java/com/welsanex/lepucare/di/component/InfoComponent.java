/*
 * Dagger graph that injects InfoFragment from InformationModule, a bound InformationContract.View
 * and AppComponent, under ActivityScope.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.InformationModule;
import com.welsanex.lepucare.mvp.contract.InformationContract;
import com.welsanex.lepucare.mvp.ui.fragment.InfoFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = InformationModule.class, dependencies = AppComponent.class)
public interface InfoComponent {
    void inject(InfoFragment fragment);
    @Component.Builder
    interface Builder {
        /**
         * Null is rejected, and build() fails if this setter is skipped.
         */
        @BindsInstance
        Builder view(InformationContract.View view);
        Builder appComponent(AppComponent appComponent);
        InfoComponent build();
    }
}
