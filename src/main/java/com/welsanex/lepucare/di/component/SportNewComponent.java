/*
 * Dagger graph for SportNewFragment that reuses SportModule and SportContract.View, so it yields
 * the same kinds of objects as SportComponent but injects a different fragment.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.SportModule;
import com.welsanex.lepucare.mvp.contract.SportContract;
import com.welsanex.lepucare.mvp.ui.fragment.SportNewFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SportModule.class, dependencies = AppComponent.class)
public interface SportNewComponent {
    void inject(SportNewFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SportContract.View view);

        Builder appComponent(AppComponent appComponent);

        SportNewComponent build();
    }
}
