/*
 * Activity-scoped component that injects Er1DiagnosisActivity, drawing shared objects from
 * AppComponent and receiving the diagnosis view through its builder instead of through a module.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.mvp.contract.Er1DiagnosisContract;
import com.welsanex.lepucare.mvp.ui.activity.Er1DiagnosisActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface Er1DiagnosisComponent {
    void inject(Er1DiagnosisActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(Er1DiagnosisContract.View view);

        Builder appComponent(AppComponent appComponent);

        Er1DiagnosisComponent build();
    }
}
