/*
 * Gives BindNewDeviceActivity an activity-scoped graph with no module. Injected members come from
 * AppComponent's exposed bindings, @Inject constructors and the bound Er1InfoContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.ui.activity.BindNewDeviceActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface BindNewDeviceComponent {
    void inject(BindNewDeviceActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The object bound here must implement Er1InfoContract.View.
         */
        @BindsInstance
        Builder view(Er1InfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        BindNewDeviceComponent build();
    }
}
