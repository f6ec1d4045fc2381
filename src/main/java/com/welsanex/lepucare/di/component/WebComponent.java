/*
 * Dagger graph for WebActivity that draws on ArticleDetailModule and ArticleDetailContract.View,
 * so whatever calls view() must pass an ArticleDetailContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.ArticleDetailModule;
import com.welsanex.lepucare.mvp.contract.ArticleDetailContract;
import com.welsanex.lepucare.mvp.ui.activity.WebActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ArticleDetailModule.class, dependencies = AppComponent.class)
public interface WebComponent {
    void inject(WebActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Changes to ArticleDetailModule or ArticleDetailContract.View affect what this graph
         * gives WebActivity.
         */
        @BindsInstance
        Builder view(ArticleDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        WebComponent build();
    }
}
