/*
 * Dagger component that injects Er1AiAnalysisActivity, drawing on Er1AiAnalysisModule, the bound
 * view and objects exported by AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.Er1AiAnalysisModule;
import com.welsanex.lepucare.mvp.contract.Er1AiAnalysisContract;
import com.welsanex.lepucare.mvp.ui.activity.Er1AiAnalysisActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = Er1AiAnalysisModule.class, dependencies = AppComponent.class)
public interface Er1AiAnalysisComponent {
    /**
     * Only fills members of an existing activity; it returns nothing and creates no activity.
     */
    void inject(Er1AiAnalysisActivity activity);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(Er1AiAnalysisContract.View view);
        Builder appComponent(AppComponent appComponent);
        Er1AiAnalysisComponent build();
    }
}
