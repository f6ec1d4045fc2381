/*
 * Builds the activity-scoped graph for LanguageActivity from LanguageModule and the objects that
 * AppComponent exposes.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.LanguageModule;
import com.welsanex.lepucare.mvp.contract.LanguageContract;
import com.welsanex.lepucare.mvp.ui.activity.LanguageActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 *  语言页面
 */
@ActivityScope
@Component(modules = LanguageModule.class, dependencies = AppComponent.class)
public interface LanguageComponent {
    void inject(LanguageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed view as LanguageContract.View so that providers in the graph can
         * request it. Dagger rejects a null argument.
         */
        @BindsInstance
        Builder view(LanguageContract.View view);

        Builder appComponent(AppComponent appComponent);

        LanguageComponent build();
    }
}
