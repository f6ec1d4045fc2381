/*
 * Injects BpmEr2SettingsActivity using BpmEr2SettingsActivityModule and the shared objects from
 * AppComponent, scoped to ActivityScope.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BpmEr2SettingsActivityModule;
import com.welsanex.lepucare.mvp.contract.BpmEr2SettingsContract;
import com.welsanex.lepucare.mvp.ui.activity.BpmEr2SettingsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BpmEr2SettingsActivityModule.class, dependencies = AppComponent.class)
public interface BpmEr2SettingsComponent {

    void inject(BpmEr2SettingsActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the settings screen's view contract instance for the module's providers; build()
         * requires this and appComponent, so set both first.
         */
        @BindsInstance
        Builder view(BpmEr2SettingsContract.View view);

        Builder appComponent(AppComponent appComponent);

        BpmEr2SettingsComponent build();

    }
}
