/*
 * Builds the activity-scoped graph for BalanceRechargeActivity, combining BalanceRechargeModule,
 * AppComponent's exposed bindings and the BalanceRechargeContract.View set on the builder.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BalanceRechargeModule;
import com.welsanex.lepucare.mvp.contract.BalanceRechargeContract;
import com.welsanex.lepucare.mvp.ui.activity.BalanceRechargeActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BalanceRechargeModule.class, dependencies = AppComponent.class)
public interface BalanceRechargeComponent {
    void inject(BalanceRechargeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BalanceRechargeContract.View view);

        Builder appComponent(AppComponent appComponent);

        BalanceRechargeComponent build();
    }
}
