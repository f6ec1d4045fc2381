/*
 * Builds the MyScoreActivity graph from MyScoreModule, AppComponent and a bound
 * MyScoreContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.MyScoreModule;
import com.welsanex.lepucare.mvp.contract.MyScoreContract;
import com.welsanex.lepucare.mvp.ui.activity.MyScoreActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MyScoreModule.class, dependencies = AppComponent.class)
public interface MyScoreComponent {
    void inject(MyScoreActivity activity);

    @dagger.Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MyScoreContract.View view);

        /**
         * Dagger recognizes this method as the AppComponent dependency setter by its parameter
         * type. If it is never called, build() throws.
         */
        Builder setAppComponent(AppComponent appComponent);

        MyScoreComponent build();
    }
}
