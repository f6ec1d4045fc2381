/*
 * Dagger component with activity scope that injects O2RingSettingOxygenActivity from
 * O2RingSettingOxygenModule and AppComponent's exposed bindings. Call view and appComponent on the
 * builder before build().
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.O2RingSettingOxygenModule;
import com.welsanex.lepucare.mvp.contract.O2RingSettingOxygenContract;
import com.welsanex.lepucare.mvp.ui.activity.O2RingSettingOxygenActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = O2RingSettingOxygenModule.class, dependencies = AppComponent.class)
public interface O2RingSettingOxygenComponent {
    /**
     * Fills the activity's injected fields; call it after build().
     */
    void inject(O2RingSettingOxygenActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(O2RingSettingOxygenContract.View view);

        /**
         * Required dependency; build() fails without it.
         */
        Builder appComponent(AppComponent appComponent);

        O2RingSettingOxygenComponent build();
    }
}
