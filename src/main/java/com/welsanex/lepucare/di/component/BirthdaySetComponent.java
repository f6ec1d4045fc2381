/*
 * Fills BirthdaySettingActivity's @Inject members from BirthdaySetModule and AppComponent; with no
 * custom Builder, Dagger's generated builder takes the AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BirthdaySetModule;
import com.welsanex.lepucare.mvp.ui.activity.BirthdaySettingActivity;
import dagger.Component;

@ActivityScope
@Component(modules = BirthdaySetModule.class, dependencies = AppComponent.class)
public interface BirthdaySetComponent {
    void inject(BirthdaySettingActivity activity);
}
