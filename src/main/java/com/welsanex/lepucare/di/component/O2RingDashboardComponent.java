/*
 * Fragment-scoped component that injects O2RingDashboardFragment, taking the view and model
 * bindings from an O2RingDashboardModule and shared objects from AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.O2RingDashboardModule;
import com.welsanex.lepucare.mvp.ui.fragment.O2RingDashboardFragment;
import dagger.Component;

@FragmentScope
@Component(modules = O2RingDashboardModule.class, dependencies = AppComponent.class)
public interface O2RingDashboardComponent {
    /**
     * The fragment must supply a module holding its own view, because the dashboard model and
     * presenter are wired to that view.
     */
    void inject(O2RingDashboardFragment o2RingDashboardFragment);
}
