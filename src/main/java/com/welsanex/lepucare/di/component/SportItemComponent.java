/*
 * Dagger graph for SportItemFragment; once view and appComponent are supplied, build() returns a
 * component whose inject fills the fragment's @Inject fields from SportItemModule.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.SportItemModule;
import com.welsanex.lepucare.mvp.contract.SportItemContract;
import com.welsanex.lepucare.mvp.ui.fragment.SportItemFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SportItemModule.class, dependencies = AppComponent.class)
public interface SportItemComponent {
    void inject(SportItemFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SportItemContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated build() fails if either builder method above was skipped.
         */
        SportItemComponent build();
    }
}
