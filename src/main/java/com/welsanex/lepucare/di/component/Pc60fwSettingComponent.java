/*
 * Activity-scoped component that injects Pc60fwSettingActivity, getting the view and model from
 * Pc60fwSettingModule and shared objects from AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.Pc60fwSettingModule;
import com.welsanex.lepucare.mvp.ui.activity.Pc60fwSettingActivity;
import dagger.Component;

@ActivityScope
@Component(modules = Pc60fwSettingModule.class, dependencies = AppComponent.class)
public interface Pc60fwSettingComponent {
    /**
     * The module passed to the builder must carry the activity as its view so that the setting
     * presenter reports back to it.
     */
    void inject(Pc60fwSettingActivity activity);
}
