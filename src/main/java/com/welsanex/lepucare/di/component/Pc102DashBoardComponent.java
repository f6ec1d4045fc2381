/*
 * Fragment-scoped component that injects Pc102DashBoardFragment, using Pc102DashBoardModule for
 * the view and model and AppComponent for shared objects.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.Pc102DashBoardModule;
import com.welsanex.lepucare.mvp.ui.fragment.Pc102DashBoardFragment;
import dagger.Component;

@FragmentScope
@Component(modules = Pc102DashBoardModule.class, dependencies = AppComponent.class)
public interface Pc102DashBoardComponent {
    /**
     * Depends on the module instance carrying the fragment's view, since the module's constructor
     * is the only source of that binding.
     */
    void inject(Pc102DashBoardFragment pc102DashBoardFragment);
}
