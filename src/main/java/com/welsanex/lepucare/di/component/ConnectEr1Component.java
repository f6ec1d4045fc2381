/*
 * Declares the activity-scoped Dagger graph for ConnectER1Activity, combining ConnectEr1Module,
 * Er1InfoModule and MainModule with the app-wide AppComponent. The Builder needs one view for each
 * of the three contracts plus AppComponent before build, and inject then fills the activity.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.ConnectEr1Module;
import com.welsanex.lepucare.di.module.Er1InfoModule;
import com.welsanex.lepucare.di.module.MainModule;
import com.welsanex.lepucare.mvp.contract.ConnectEr1Contract;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.ui.activity.ConnectER1Activity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {ConnectEr1Module.class, Er1InfoModule.class, MainModule.class}, dependencies = AppComponent.class)
public interface ConnectEr1Component {
    void inject(ConnectER1Activity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ConnectEr1Contract.View view);

        /**
         * Bound under its own contract type, so it coexists with the other two views without a
         * duplicate-binding clash.
         */
        @BindsInstance
        Builder view2(Er1InfoContract.View view);

        @BindsInstance
        Builder viewMain(MainContract.View view);

        Builder appComponent(AppComponent appComponent);
        ConnectEr1Component build();
    }
}
