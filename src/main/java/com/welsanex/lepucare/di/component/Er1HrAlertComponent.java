/*
 * Wires Er1HrAlertActivity: the builder collects the view and AppComponent, build() produces the
 * graph, and inject() fills the activity.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.Er1HrAlertModule;
import com.welsanex.lepucare.mvp.contract.Er1HrAlertContract;
import com.welsanex.lepucare.mvp.ui.activity.Er1HrAlertActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = Er1HrAlertModule.class, dependencies = AppComponent.class)
public interface Er1HrAlertComponent {
    void inject(Er1HrAlertActivity activity);
    @Component.Builder
    interface Builder {
        /**
         * Binds this object as Er1HrAlertContract.View for the whole graph.
         */
        @BindsInstance
        Builder view(Er1HrAlertContract.View view);
        Builder appComponent(AppComponent appComponent);
        /**
         * Throws IllegalStateException if the view or AppComponent setter was skipped.
         */
        Er1HrAlertComponent build();
    }
}
