/*
 * Builds the graph that injects BalanceActivity, drawing on BalanceModule, AppComponent's exposed
 * bindings and the BalanceContract.View passed in.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BalanceModule;
import com.welsanex.lepucare.mvp.contract.BalanceContract;
import com.welsanex.lepucare.mvp.ui.activity.BalanceActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BalanceModule.class, dependencies = AppComponent.class)
public interface BalanceComponent {
    /**
     * Members are set only when this runs, after build(); anything that reads them earlier sees no
     * injected value.
     */
    void inject(BalanceActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BalanceContract.View view);

        Builder appComponent(AppComponent appComponent);

        BalanceComponent build();
    }
}
