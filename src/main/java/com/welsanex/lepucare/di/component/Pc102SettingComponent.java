/*
 * Activity-scoped component that injects Pc102SettingActivity, taking the view and model from
 * Pc102SettingModule and shared objects from AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.Pc102SettingModule;
import com.welsanex.lepucare.mvp.ui.activity.Pc102SettingActivity;
import dagger.Component;

@ActivityScope
@Component(modules = Pc102SettingModule.class, dependencies = AppComponent.class)
public interface Pc102SettingComponent {
    /**
     * The activity passes in a module built with its own view so that the setting presenter
     * reports back to it.
     */
    void inject(Pc102SettingActivity pc102SettingActivity);
}
