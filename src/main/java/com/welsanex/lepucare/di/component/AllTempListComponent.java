/*
 * Fills AllTempListFragment's @Inject members from AllTempListModule and AppComponent; with no
 * custom Builder, nothing is bound by instance.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.AllTempListModule;
import com.welsanex.lepucare.mvp.ui.fragment.AllTempListFragment;
import dagger.Component;

@FragmentScope
@Component(modules = AllTempListModule.class, dependencies = AppComponent.class)
public interface AllTempListComponent {
    void inject(AllTempListFragment fragment);
}
