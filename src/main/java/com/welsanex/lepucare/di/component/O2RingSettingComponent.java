/*
 * Activity-scoped component that injects O2RingSettingActivity, with AppComponent supplying shared
 * objects and the builder supplying the setting view directly instead of through a module.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.mvp.contract.O2RingSettingContract;
import com.welsanex.lepucare.mvp.ui.activity.O2RingSettingActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface O2RingSettingComponent {
    void inject(O2RingSettingActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound view becomes injectable as O2RingSettingContract.View; build() needs both this
         * and appComponent set first.
         */
        @BindsInstance
        Builder view(O2RingSettingContract.View view);

        Builder appComponent(AppComponent appComponent);

        O2RingSettingComponent build();
    }
}
