/*
 * Fills BabyO2DashboardFragment's @Inject members from BabyO2DashboardModule and AppComponent;
 * since no custom Builder binds a view, Dagger's generated builder takes the AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.BabyO2DashboardModule;
import com.welsanex.lepucare.mvp.ui.fragment.BabyO2DashboardFragment;
import dagger.Component;

@FragmentScope
@Component(modules = BabyO2DashboardModule.class, dependencies = AppComponent.class)
public interface BabyO2DashboardComponent {
    void inject(BabyO2DashboardFragment fragment);
}
