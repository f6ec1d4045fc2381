/*
 * Builds the activity-scoped graph that fills BleBfsRealMeasureActivity's @Inject members from
 * BleBfsRealMeasureModule, AppComponent's exposed bindings and the bound
 * BleBfsRealMeasureContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BleBfsRealMeasureModule;
import com.welsanex.lepucare.mvp.contract.BleBfsRealMeasureContract;
import com.welsanex.lepucare.mvp.ui.activity.BleBfsRealMeasureActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BleBfsRealMeasureModule.class, dependencies = AppComponent.class)
public interface BleBfsRealMeasureComponent {
    void inject(BleBfsRealMeasureActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BleBfsRealMeasureContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated build() throws unless both the view and the AppComponent were set
         * beforehand.
         */
        BleBfsRealMeasureComponent build();
    }
}
