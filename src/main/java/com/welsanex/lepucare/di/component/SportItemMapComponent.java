/*
 * Dagger graph for SportItemMapFragment: it binds the SportItemMapContract.View, takes
 * AppComponent as a dependency, and inject fills the fragment's fields from SportItemMapModule.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.SportItemMapModule;
import com.welsanex.lepucare.mvp.contract.SportItemMapContract;
import com.welsanex.lepucare.mvp.ui.fragment.SportItemMapFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SportItemMapModule.class, dependencies = AppComponent.class)
public interface SportItemMapComponent {
    void inject(SportItemMapFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SportItemMapContract.View view);

        /**
         * Required; through it, SportItemMapModule can reach only AppComponent's provision
         * methods.
         */
        Builder appComponent(AppComponent appComponent);

        SportItemMapComponent build();
    }
}
