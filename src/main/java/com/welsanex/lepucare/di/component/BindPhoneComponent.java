/*
 * Builds the activity-scoped graph for BindPhoneActivity from BindPhoneModule, AppComponent's
 * exposed bindings and a BindPhoneContract.View given to the builder.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BindPhoneModule;
import com.welsanex.lepucare.mvp.contract.BindPhoneContract;
import com.welsanex.lepucare.mvp.ui.activity.BindPhoneActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BindPhoneModule.class, dependencies = AppComponent.class)
public interface BindPhoneComponent {
    void inject(BindPhoneActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the BindPhoneContract.View instance; the setter name only labels the builder call,
         * and build() throws if it was never made.
         */
        @BindsInstance
        Builder bindPhoneModel(BindPhoneContract.View view);

        Builder appComponent(AppComponent appComponent);

        BindPhoneComponent build();
    }
}
