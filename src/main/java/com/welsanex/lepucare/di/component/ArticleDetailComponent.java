/*
 * Builds the activity-scoped graph for ArticleDetailActivity from ArticleDetailModule,
 * AppComponent's exposed bindings and the bound ArticleDetailContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.ArticleDetailModule;
import com.welsanex.lepucare.mvp.contract.ArticleDetailContract;
import com.welsanex.lepucare.mvp.ui.activity.ArticleDetailActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ArticleDetailModule.class, dependencies = AppComponent.class)
public interface ArticleDetailComponent {
    void inject(ArticleDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ArticleDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated build() throws when the view or the AppComponent was never set, so
         * both calls must come first.
         */
        ArticleDetailComponent build();
    }
}
