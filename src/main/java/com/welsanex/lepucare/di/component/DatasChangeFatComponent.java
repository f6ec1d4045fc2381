/*
 * Declares a fragment-scoped component for DatasChangeFatFragment that depends on AppComponent for
 * app-wide services and takes further bindings from DatasChangeFatModule.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.DatasChangeFatModule;
import com.welsanex.lepucare.mvp.contract.DatasChangeFatContract.View;
import com.welsanex.lepucare.mvp.contract.DatasChangeFatContract;
import com.welsanex.lepucare.mvp.ui.fragment.DatasChangeFatFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = DatasChangeFatModule.class)
public interface DatasChangeFatComponent {
    void inject(DatasChangeFatFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given view instance into the graph, so anything needing
         * DatasChangeFatContract.View receives this object.
         */
        @BindsInstance
        Builder view(DatasChangeFatContract.View view);

        /**
         * Both this and view() must be called before build(), or build() fails.
         */
        Builder appComponent(AppComponent appComponent);

        DatasChangeFatComponent build();

    }
}
