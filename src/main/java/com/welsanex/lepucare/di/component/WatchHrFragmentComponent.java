/*
 * Dagger graph for WatchHrFragment: the builder takes the view and AppComponent, build() checks
 * both, and inject fills the fragment's fields from WatchHrFragmentModule.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.WatchHrFragmentModule;
import com.welsanex.lepucare.mvp.contract.WatchHrFragmentContract;
import com.welsanex.lepucare.mvp.ui.fragment.WatchHrFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = WatchHrFragmentModule.class, dependencies = AppComponent.class)
public interface WatchHrFragmentComponent {
    void inject(WatchHrFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * A null view is rejected here because the parameter is not marked nullable.
         */
        @BindsInstance
        Builder view(WatchHrFragmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        WatchHrFragmentComponent build();
    }
}
