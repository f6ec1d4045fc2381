/*
 * Declares the injector for the feedback activity. The builder binds the supplied view as an
 * instance and takes AppComponent as a dependency feeding FeedBackModule's bindings.
 * Activity-scoped objects are shared only within one built component.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.FeedBackModule;
import com.welsanex.lepucare.mvp.contract.FeedBackContract;
import com.welsanex.lepucare.mvp.ui.activity.FeedBackActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FeedBackModule.class, dependencies = AppComponent.class)
public interface FeedBackComponent {
    void inject(FeedBackActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FeedBackContract.View view);

        Builder appComponent(AppComponent appComponent);

        FeedBackComponent build();
    }
}
