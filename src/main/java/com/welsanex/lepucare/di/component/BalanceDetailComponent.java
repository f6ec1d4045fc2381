/*
 * Builds the activity-scoped graph for BalanceDetailActivity from BalanceDetailModule,
 * AppComponent's exposed bindings and the bound BalanceDetailContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BalanceDetailModule;
import com.welsanex.lepucare.mvp.contract.BalanceDetailContract;
import com.welsanex.lepucare.mvp.ui.activity.BalanceDetailActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BalanceDetailModule.class, dependencies = AppComponent.class)
public interface BalanceDetailComponent {
    void inject(BalanceDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's object as it is; Dagger constructs no BalanceDetailContract.View, so
         * a missing call fails at build().
         */
        @BindsInstance
        Builder view(BalanceDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        BalanceDetailComponent build();
    }
}
