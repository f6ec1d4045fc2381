/*
 * Builds the activity-scoped graph that fills BpActivity's @Inject members from BpModule,
 * AppComponent's exposed bindings and the BpContract.View handed to the builder.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BpModule;
import com.welsanex.lepucare.mvp.contract.BpContract;
import com.welsanex.lepucare.mvp.ui.activity.BpActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BpModule.class, dependencies = AppComponent.class)
public interface BpComponent {
    void inject(BpActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Setter order does not matter to Dagger, but both this and view must be called before
         * build().
         */
        Builder appComponent(AppComponent appComponent);

        @BindsInstance
        Builder view(BpContract.View view);

        BpComponent build();
    }
}
