/*
 * Wires BpTestActivity's dependencies from BpTestModule plus the objects AppComponent exposes,
 * within ActivityScope.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BpTestModule;
import com.welsanex.lepucare.mvp.contract.BpTestContract;
import com.welsanex.lepucare.mvp.ui.activity.BpTestActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BpTestModule.class, dependencies = AppComponent.class)
public interface BpTestComponent {

    void inject(BpTestActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view supplied here is bound as-is for injection; both it and appComponent must be
         * set before build() returns a component.
         */
        @BindsInstance
        Builder view(BpTestContract.View view);

        Builder appComponent(AppComponent appComponent);

        BpTestComponent build();

    }
}
