/*
 * Dagger graph for WatchFatigueLevelFragment, merging WatchFatigueLevelModule bindings with the
 * bound WatchFatigueLevelContract.View and the objects AppComponent exposes; the fragment builds
 * it and calls inject.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.WatchFatigueLevelModule;
import com.welsanex.lepucare.mvp.contract.WatchFatigueLevelContract;
import com.welsanex.lepucare.mvp.ui.fragment.WatchFatigueLevelFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings are shared within one built component only, so building a new component yields
 * new instances.
 */
@FragmentScope
@Component(modules = WatchFatigueLevelModule.class, dependencies = AppComponent.class)
public interface WatchFatigueLevelComponent {
    void inject(WatchFatigueLevelFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(WatchFatigueLevelContract.View view);

        Builder appComponent(AppComponent appComponent);

        WatchFatigueLevelComponent build();
    }
}
