/*
 * Builds a fragment-scoped graph that fills BodyFatMainFragment's @Inject members from
 * BodyFatMainModule, AppComponent's exposed bindings and the bound BodyFatMainContract.View.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welsanex.lepucare.di.module.BodyFatMainModule;
import com.welsanex.lepucare.mvp.contract.BodyFatMainContract;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatMainFragment;
import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = BodyFatMainModule.class, dependencies = AppComponent.class)
public interface BodyFatMainComponent {
    void inject(BodyFatMainFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BodyFatMainContract.View view);

        Builder appComponent(AppComponent appComponent);

        BodyFatMainComponent build();
    }
}
