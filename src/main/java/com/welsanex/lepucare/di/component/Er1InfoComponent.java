/*
 * One Dagger graph serves both Er1InfoActivity and Bp2InfoActivity, each drawing from
 * Er1InfoModule, the bound Er1InfoContract.View and AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.Er1InfoModule;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.ui.activity.Bp2InfoActivity;
import com.welsanex.lepucare.mvp.ui.activity.Er1InfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = Er1InfoModule.class, dependencies = AppComponent.class)
public interface Er1InfoComponent {
    void inject(Er1InfoActivity activity);

    void inject(Bp2InfoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(Er1InfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        Er1InfoComponent build();
    }
}
