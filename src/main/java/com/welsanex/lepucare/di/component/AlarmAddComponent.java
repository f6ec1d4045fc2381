/*
 * Wires AlarmAddActivity's @Inject members from AlarmAddModule, the AppComponent dependency and
 * the bound AlarmAddContract.View, with one graph per component instance.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.AlarmAddModule;
import com.welsanex.lepucare.mvp.contract.AlarmAddContract;
import com.welsanex.lepucare.mvp.ui.activity.AlarmAddActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AlarmAddModule.class, dependencies = AppComponent.class)
public interface AlarmAddComponent {
    void inject(AlarmAddActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AlarmAddContract.View view);

        /**
         * Dagger ignores setter order, both in this interface and at the call site.
         */
        Builder appComponent(AppComponent appComponent);

        AlarmAddComponent build();
    }
}
