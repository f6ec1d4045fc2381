/*
 * Activity-scoped component that injects Pc80bSettingActivity, with Pc80bSettingModule providing
 * the view and model and AppComponent providing shared objects.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.Pc80bSettingModule;
import com.welsanex.lepucare.mvp.ui.activity.Pc80bSettingActivity;
import dagger.Component;

@ActivityScope
@Component(modules = Pc80bSettingModule.class, dependencies = AppComponent.class)
public interface Pc80bSettingComponent {
    /**
     * The module passed in must carry the activity as its view, since the module's constructor is
     * the only source of that binding.
     */
    void inject(Pc80bSettingActivity activity);
}
