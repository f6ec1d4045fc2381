/*
 * Activity-scoped Dagger component that injects BodyFatScaleConnActivity from two modules and the
 * app-wide AppComponent. Its builder binds two view instances, one for each contract, so the
 * scale-connection side and the MainModule side can each receive a view. The AppComponent is
 * passed as a dependency, not as a bound instance.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.BodyFatScaleConnModule;
import com.welsanex.lepucare.di.module.MainModule;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleConnContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleConnActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {BodyFatScaleConnModule.class, MainModule.class}, dependencies = AppComponent.class)
public interface BodyFatScaleConnComponent {
    void inject(BodyFatScaleConnActivity activity);

    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder scaleConnView(BodyFatScaleConnContract.View view);

        @BindsInstance
        Builder mainView(MainContract.View mainView);
        Builder appComponent(AppComponent appComponent);
        BodyFatScaleConnComponent build();
    }
}
