/*
 * Fragment-scoped component that injects Pc60fwDashboardFragment, with Pc60fwDashboardModule
 * providing the view and model and AppComponent providing shared objects.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.Pc60fwDashboardModule;
import com.welsanex.lepucare.mvp.ui.fragment.Pc60fwDashboardFragment;
import dagger.Component;

@FragmentScope
@Component(modules = Pc60fwDashboardModule.class, dependencies = AppComponent.class)
public interface Pc60fwDashboardComponent {
    /**
     * The module's provided view must be this same fragment for presenter callbacks to reach it.
     */
    void inject(Pc60fwDashboardFragment pc60fwDashboardFragment);
}
