/*
 * Component for EcgDiagnosisActivity: the builder takes the view and AppComponent, build() yields
 * the injector, and inject() fills the activity's fields.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.EcgDiagnosisModule;
import com.welsanex.lepucare.mvp.contract.EcgDiagnosisContract;
import com.welsanex.lepucare.mvp.ui.activity.EcgDiagnosisActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EcgDiagnosisModule.class, dependencies = AppComponent.class)
public interface EcgDiagnosisComponent {
    void inject(EcgDiagnosisActivity activity);
    @Component.Builder
    interface Builder {
        /**
         * Both this and appComponent must be set before build(); a null view throws
         * NullPointerException.
         */
        @BindsInstance
        Builder view(EcgDiagnosisContract.View view);
        Builder appComponent(AppComponent appComponent);
        EcgDiagnosisComponent build();
    }
}
