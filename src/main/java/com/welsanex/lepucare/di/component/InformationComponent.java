/*
 * Dagger component that injects InformationActivity using InformationModule, the AppComponent
 * graph and the view that is bound in its builder.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.InformationModule;
import com.welsanex.lepucare.mvp.contract.InformationContract;
import com.welsanex.lepucare.mvp.ui.activity.InformationActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 *  信息页面
 */
@ActivityScope
@Component(modules = InformationModule.class, dependencies = AppComponent.class)
public interface InformationComponent
{
    void inject(InformationActivity mActivity);

    @dagger.Component.Builder
    interface Builder
    {
        @BindsInstance
        Builder view(InformationContract.View view);

        Builder appComponent(AppComponent appComponent);

        InformationComponent build();
    }
}
