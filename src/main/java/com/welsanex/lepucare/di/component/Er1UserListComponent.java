/*
 * Injector for Er1UserListActivity, built from Er1UserListModule, a caller-supplied view and
 * AppComponent, with scoped bindings tied to one component instance.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.Er1UserListModule;
import com.welsanex.lepucare.mvp.contract.Er1UserListContract;
import com.welsanex.lepucare.mvp.ui.activity.Er1UserListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = Er1UserListModule.class, dependencies = AppComponent.class)
public interface Er1UserListComponent {
    void inject(Er1UserListActivity activity);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(Er1UserListContract.View view);
        /**
         * Without this, build() throws IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);
        Er1UserListComponent build();
    }
}
