/*
 * Fills Bp2pNetConfigActivity's @Inject members from Bp2pNetConfigModule and AppComponent; with no
 * custom Builder, Dagger's generated builder takes the AppComponent and no view.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.Bp2pNetConfigModule;
import com.welsanex.lepucare.mvp.ui.activity.Bp2pNetConfigActivity;
import dagger.Component;

@ActivityScope
@Component(modules = Bp2pNetConfigModule.class, dependencies = AppComponent.class)
public interface Bp2pNetConfigComponent {
    void inject(Bp2pNetConfigActivity activity);
}
