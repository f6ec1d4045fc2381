/*
 * Activity-scoped component for ScanActivity whose builder binds three separate views: scan, main
 * and Er1 info. Anything built for the scan screen can therefore ask for any of the three, while
 * AppComponent supplies the shared objects.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.contract.ScanContract;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ScanComponent {
    void inject(ScanActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder scanView(ScanContract.View view);

        /**
         * Lets objects that need MainContract.View be injected while the scan screen is active.
         */
        @BindsInstance
        Builder mainView(MainContract.View view);

        /**
         * Lets objects that need Er1InfoContract.View be injected while the scan screen is active.
         */
        @BindsInstance
        Builder er1InfoView(Er1InfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        ScanComponent build();
    }
}
