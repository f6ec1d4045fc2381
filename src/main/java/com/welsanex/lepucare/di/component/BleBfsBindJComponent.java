/*
 * Builds the activity-scoped graph for BleBfsBindJActivity from BleBfsBindJModule, AppComponent's
 * exposed bindings and two caller-supplied views, a BleBfsBindJContract.View and a
 * MainContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BleBfsBindJModule;
import com.welsanex.lepucare.mvp.contract.BleBfsBindJContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.ui.activity.BleBfsBindJActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BleBfsBindJModule.class, dependencies = AppComponent.class)
public interface BleBfsBindJComponent {
    void inject(BleBfsBindJActivity ble);

    @Component.Builder
    interface Builder {
        /**
         * The two views are different types, so both bind side by side without qualifiers, and
         * both must be set before build().
         */
        @BindsInstance
        Builder bleBfsBindJView(BleBfsBindJContract.View view);

        @BindsInstance
        Builder mainView(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        BleBfsBindJComponent build();
    }
}
