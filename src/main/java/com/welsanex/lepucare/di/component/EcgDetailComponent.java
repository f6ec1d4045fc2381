/*
 * Wires EcgDetailActivity by combining EcgDetailModule, a bound EcgDetailContract.View and
 * whatever AppComponent exposes.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.EcgDetailModule;
import com.welsanex.lepucare.mvp.contract.EcgDetailContract;
import com.welsanex.lepucare.mvp.ui.activity.EcgDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EcgDetailModule.class, dependencies = AppComponent.class)
public interface EcgDetailComponent {
    /**
     * Call after build(); injection happens into an existing activity instance.
     */
    void inject(EcgDetailActivity activity);
    @Component.Builder
    interface Builder {
        /**
         * Anything in the graph that asks for EcgDetailContract.View receives exactly this object.
         */
        @BindsInstance
        Builder view(EcgDetailContract.View view);
        Builder appComponent(AppComponent appComponent);
        EcgDetailComponent build();
    }
}
