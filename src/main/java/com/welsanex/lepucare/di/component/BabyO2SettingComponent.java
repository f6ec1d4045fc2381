/*
 * Activity-scoped Dagger component that injects BabyO2SettingActivity from BabyO2SettingModule and
 * the app-wide AppComponent. Its builder binds the setting view as an instance and takes the
 * AppComponent as a dependency before build().
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BabyO2SettingModule;
import com.welsanex.lepucare.mvp.contract.BabyO2SettingContract;
import com.welsanex.lepucare.mvp.ui.activity.BabyO2SettingActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BabyO2SettingModule.class, dependencies = AppComponent.class)
public interface BabyO2SettingComponent {
    void inject(BabyO2SettingActivity activity);

    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder settingView(BabyO2SettingContract.View view);

        Builder appComponent(AppComponent appComponent);

        BabyO2SettingComponent build();
    }
}
