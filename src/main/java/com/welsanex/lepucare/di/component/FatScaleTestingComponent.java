/*
 * FragmentScope graph that injects FatScaleTestingFragment from FatScaleTestingModule, the
 * caller's view and AppComponent; scoped objects live as long as one component instance.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.FatScaleTestingModule;
import com.welsanex.lepucare.mvp.contract.FatScaleTestingContract;
import com.welsanex.lepucare.mvp.ui.fragment.FatScaleTestingFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = FatScaleTestingModule.class, dependencies = AppComponent.class)
public interface FatScaleTestingComponent {
    void inject(FatScaleTestingFragment fragment);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FatScaleTestingContract.View view);
        /**
         * Required before build(), which otherwise throws IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);
        FatScaleTestingComponent build();
    }
}
