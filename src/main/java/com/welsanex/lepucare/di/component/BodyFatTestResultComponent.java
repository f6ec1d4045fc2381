/*
 * Builds the activity-scoped graph for BodyFatTestResultActivity, combining
 * BodyFatTestResultModule, AppComponent's exposed bindings and the BodyFatTestResultContract.View
 * passed to the builder.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BodyFatTestResultModule;
import com.welsanex.lepucare.mvp.contract.BodyFatTestResultContract;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatTestResultActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BodyFatTestResultModule.class, dependencies = AppComponent.class)
public interface BodyFatTestResultComponent {
    void inject(BodyFatTestResultActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BodyFatTestResultContract.View view);

        Builder appComponent(AppComponent appComponent);

        BodyFatTestResultComponent build();
    }
}
