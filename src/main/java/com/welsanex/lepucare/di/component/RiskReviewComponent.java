/*
 * Builds the activity-scoped graph for RiskReviewActivity from RiskReviewModule and AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.RiskReviewModule;
import com.welsanex.lepucare.mvp.contract.RiskReviewContract;
import com.welsanex.lepucare.mvp.ui.activity.RiskReviewActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RiskReviewModule.class, dependencies = AppComponent.class)
public interface RiskReviewComponent {
    void inject(RiskReviewActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view as RiskReviewContract.View for this graph. It cannot be null and must be
         * set before build().
         */
        @BindsInstance
        Builder view(RiskReviewContract.View view);

        Builder appComponent(AppComponent appComponent);

        RiskReviewComponent build();
    }
}
