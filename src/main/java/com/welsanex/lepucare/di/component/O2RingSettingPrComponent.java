/*
 * Injects O2RingSettingPrActivity using O2RingSettingPrModule and the objects that AppComponent
 * exposes.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.O2RingSettingPrModule;
import com.welsanex.lepucare.mvp.contract.O2RingSettingPrContract;
import com.welsanex.lepucare.mvp.ui.activity.O2RingSettingPrActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 血氧戒指设置页面
 */
@ActivityScope
@Component(modules = O2RingSettingPrModule.class, dependencies = AppComponent.class)
public interface O2RingSettingPrComponent {
    void inject(O2RingSettingPrActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Lets any binding in the graph request O2RingSettingPrContract.View as a dependency. A
         * null argument is rejected.
         */
        @BindsInstance
        Builder view(O2RingSettingPrContract.View view);

        Builder appComponent(AppComponent appComponent);

        O2RingSettingPrComponent build();
    }
}
