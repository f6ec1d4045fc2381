/*
 * Injects NoticeAiResultActivity using AiResultModule, AiResultContract.View and AppComponent,
 * despite the component's NewAiResult name.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.AiResultModule;
import com.welsanex.lepucare.mvp.contract.AiResultContract;
import com.welsanex.lepucare.mvp.ui.activity.NoticeAiResultActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * AI结果呈现
 */
@ActivityScope
@Component(modules = AiResultModule.class, dependencies = AppComponent.class)
public interface NewAiResultComponent {
    void inject(NoticeAiResultActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AiResultContract.View view);

        /**
         * Named setAppComponent, so callers of this builder cannot use appComponent().
         */
        Builder setAppComponent(AppComponent appComponent);

        NewAiResultComponent build();
    }
}
