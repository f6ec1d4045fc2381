/*
 * Dagger graph for Er1GetAiActivity assembled from Er1GetAiModule, one supplied view and
 * AppComponent, with ActivityScope bindings cached per component instance.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.Er1GetAiModule;
import com.welsanex.lepucare.mvp.contract.Er1GetAiContract;
import com.welsanex.lepucare.mvp.ui.activity.Er1GetAiActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = Er1GetAiModule.class, dependencies = AppComponent.class)
public interface Er1GetAiComponent {
    /**
     * Populates the activity's injectable members; call once the component is built.
     */
    void inject(Er1GetAiActivity activity);
    @Component.Builder
    interface Builder {
        /**
         * Supplies the Er1GetAiContract.View binding, which must be non-null.
         */
        @BindsInstance
        Builder view(Er1GetAiContract.View view);
        Builder appComponent(AppComponent appComponent);
        Er1GetAiComponent build();
    }
}
