/*
 * Fills AllFhrListFragment's @Inject members from AllFhrListModule and AppComponent; with no
 * custom Builder, Dagger's generated builder takes the AppComponent and the module.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.AllFhrListModule;
import com.welsanex.lepucare.mvp.ui.fragment.AllFhrListFragment;
import dagger.Component;

@FragmentScope
@Component(modules = AllFhrListModule.class, dependencies = AppComponent.class)
public interface AllFhrListComponent {
    void inject(AllFhrListFragment fragment);
}
