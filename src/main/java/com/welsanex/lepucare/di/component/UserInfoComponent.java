/*
 * Dagger graph for UserInfoActivity: after the view and AppComponent are set, build() creates it
 * and inject supplies the activity's @Inject fields from UserInfoModule.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.UserInfoModule;
import com.welsanex.lepucare.mvp.contract.UserInfoContract;
import com.welsanex.lepucare.mvp.ui.activity.UserInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = UserInfoModule.class, dependencies = AppComponent.class)
public interface UserInfoComponent {
    void inject(UserInfoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UserInfoContract.View view);

        /**
         * Without this call build() fails; it gives UserInfoModule access to AppComponent's
         * provision methods.
         */
        Builder appComponent(AppComponent appComponent);

        UserInfoComponent build();
    }
}
