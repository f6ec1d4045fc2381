/*
 * Dagger graph for SleepActivity: after view and appComponent are set, build() creates it and
 * inject fills the activity's fields from SleepModule.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.SleepModule;
import com.welsanex.lepucare.mvp.contract.SleepContract;
import com.welsanex.lepucare.mvp.ui.activity.SleepActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Any scoped binding in SleepModule must also carry ActivityScope, or Dagger rejects the
 * component.
 */
@ActivityScope
@Component(modules = SleepModule.class, dependencies = AppComponent.class)
public interface SleepComponent {
    void inject(SleepActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SleepContract.View view);

        Builder appComponent(AppComponent appComponent);

        SleepComponent build();
    }
}
