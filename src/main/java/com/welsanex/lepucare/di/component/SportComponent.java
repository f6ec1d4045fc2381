/*
 * Dagger graph for SportFragment, combining SportModule bindings with the bound SportContract.View
 * and AppComponent's exposed objects; the fragment builds it and calls inject.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.SportModule;
import com.welsanex.lepucare.mvp.contract.SportContract;
import com.welsanex.lepucare.mvp.ui.fragment.SportFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SportModule.class, dependencies = AppComponent.class)
public interface SportComponent {
    void inject(SportFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * SportNewComponent binds the same View type against the same module, so changes to
         * SportModule reach both fragments.
         */
        @BindsInstance
        Builder view(SportContract.View view);

        Builder appComponent(AppComponent appComponent);

        SportComponent build();
    }
}
