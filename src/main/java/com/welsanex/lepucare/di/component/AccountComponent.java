/*
 * Builds the activity-scoped graph that fills AccountActivity's @Inject members from
 * AccountModule, AppComponent's exposed bindings and the view handed to the builder.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.AccountModule;
import com.welsanex.lepucare.mvp.contract.AccountContract;
import com.welsanex.lepucare.mvp.ui.activity.AccountActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AccountModule.class, dependencies = AppComponent.class)
public interface AccountComponent {
    void inject(AccountActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        @BindsInstance
        Builder view(AccountContract.View view);

        /**
         * The AppComponent and the view must both be set first, in any order, or Dagger's
         * generated build() throws.
         */
        AccountComponent build();
    }
}
