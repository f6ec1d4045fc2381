/*
 * Injects ScaleEcgDetailActivity using EcgListModule, the same module EcgListComponent uses for
 * its own activity.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.EcgListModule;
import com.welsanex.lepucare.mvp.contract.EcgListContract;
import com.welsanex.lepucare.mvp.ui.activity.ScaleEcgDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EcgListModule.class, dependencies = AppComponent.class)
public interface EcgHealthListComponent {
    void inject(ScaleEcgDetailActivity activity);
    @Component.Builder
    interface Builder {
        /**
         * The object is bound as EcgListContract.View, whatever its concrete class.
         */
        @BindsInstance
        Builder view(EcgListContract.View view);
        Builder appComponent(AppComponent appComponent);
        EcgHealthListComponent build();
    }
}
