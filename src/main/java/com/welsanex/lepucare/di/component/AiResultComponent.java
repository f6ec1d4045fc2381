/*
 * Builds the activity-scoped graph for AiResultActivity, combining AiResultModule, AppComponent's
 * exposed bindings and the AiResultContract.View given to the builder.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.AiResultModule;
import com.welsanex.lepucare.mvp.contract.AiResultContract;
import com.welsanex.lepucare.mvp.ui.activity.AiResultActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AiResultModule.class, dependencies = AppComponent.class)
public interface AiResultComponent {
    void inject(AiResultActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * The object passed here is the one injected wherever AiResultContract.View is requested
         * in this graph; Dagger does not create it.
         */
        @BindsInstance
        Builder view(AiResultContract.View view);

        AiResultComponent build();
    }
}
